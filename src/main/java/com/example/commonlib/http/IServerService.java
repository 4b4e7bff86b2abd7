/*
 * Declares Retrofit calls that each take the target URL as an argument and emit the response body
 * as a String in a Flowable, a shape that BaseSubscriber's onNext can parse.
 */
package com.example.commonlib.http;

import io.reactivex.Flowable;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.HTTP;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface IServerService {
    @POST
    @Streaming
    Flowable<String> postParamsData(@Url String url, @Body String requestBody);//带参数的请求

    @POST
    @Streaming
    Flowable<String> postNoParamsData(@Url String url);//无参的请求

    @Multipart
    @PUT
    Flowable<String> upload(@Url String url, @Part MultipartBody.Part file);//上传文件

    @POST
    @Streaming
    Flowable<String> POSTServiceLoginBefore(@Url String url, @Body String requestBody);//登陆前服务

    @POST
    @Streaming
    Flowable<String> POSTServiceLoginAfter(@Url String url, @Body String requestBody);//登陆后服务

    @PUT
    Flowable<String> PUTServiceReq(@Url String url, @Body String orderID);//订单操作

    /**
     * The only argument is used as the request URL itself.
     */
    @PUT
    Flowable<String> PUTCancelOrder(@Url String baseInfoID);//取消订单

    @HTTP(hasBody = true, method = "DELETE")
    Flowable<String> DELETEGroupReq(@Url String url);//DELETE 请求

}
