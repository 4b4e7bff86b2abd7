/*
 * Builds one lazily created Retrofit service and wraps its calls as Flowables of JSONObject.
 * getService creates the OkHttp client and the Retrofit instance on first use, and reads the
 * server address once at that moment. resetInit drops the service, so the next call rebuilds it
 * with whatever address is saved by then. Both methods lock the shared instance, so a rebuild
 * never overlaps a reset. Every public request method ends in TO_JSON, which turns the raw String
 * reply into an object.
 */
package com.example.commonlib.http;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.commonlib.base.BaseApplication;
import com.example.commonlib.config.HttpConsManager;
import com.example.commonlib.config.PreferencesCons;
import com.example.commonlib.tools.store.SharePrefrenceUtil;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * One Retrofit client for the whole app. Every request goes to the saved server address
 * (HttpConsManager.getHeadUrl), carries the stored login token in the "token" header, and its
 * String reply is handed on as a JSONObject. Scheduling is left to TransformUtils.
 */
public class RetrofitManager {
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=UTF-8");
    public static final RetrofitManager instance = new RetrofitManager();

    /**
     * Null until the first request and again after resetInit; read and written only under the
     * instance lock.
     */
    private IServerService serverService;

    public static RetrofitManager getInstance() {
        return instance;
    }

    /**
     * 重新初始化：下一次请求时按当前保存的地址重建 OkHttp 与 Retrofit
     */
    public static void resetInit() {
        synchronized (instance) {
            instance.serverService = null;
        }
    }

    /**
     * Synchronized on the same object that resetInit locks, so a caller never sees a half-built
     * service.
     */
    private synchronized IServerService getService() {
        if (serverService == null) {
            // Connecting may take up to 15 s, and reading or writing a body up to 30 s each.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            // The token is read per request, so a login takes effect at once.
                            Request.Builder builder = chain.request().newBuilder();
                            String token = SharePrefrenceUtil.getString(BaseApplication.getContext(), PreferencesCons.TOKEN);
                            // With no stored token the request goes out unchanged; header()
                            // replaces any header of the same name that the service method already
                            // set.
                            if (token != null) {
                                builder.header(PreferencesCons.TOKEN, token);
                            }
                            return chain.proceed(builder.build());
                        }
                    })
                    .build();
            // The base address is fixed into this instance, so a later change takes effect only
            // after resetInit.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(HttpConsManager.getInstance().getHeadUrl(BaseApplication.getContext()))
                    .client(client)
                    .addConverterFactory(new Converter.Factory() {
                        // String bodies are JSON text: send them as application/json.
                        @Override
                        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                                              Annotation[] methodAnnotations, Retrofit retrofit) {
                            // Returning null lets Retrofit try the next factory, which is the
                            // scalars one. This factory must stay ahead of it, because Retrofit
                            // uses the first factory that accepts a type and the scalars converter
                            // would send a String as text/plain.
                            if (type != String.class) {
                                return null;
                            }
                            return new Converter<String, RequestBody>() {
                                @Override
                                public RequestBody convert(String value) {
                                    return RequestBody.create(JSON_TYPE, value);
                                }
                            };
                        }
                    })
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            // The service is cached here and reused by every later call until resetInit.
            serverService = retrofit.create(IServerService.class);
        }
        return serverService;
    }

    /**
     * POST：参数表序列化为一个 JSON 对象作为请求体
     */
    public Flowable<JSONObject> postSignBefore(String path, Map<String, Object> params) {
        // fastjson serializes the map, e.g. one entry id=5 becomes {"id":5}, which is then posted
        // like any other JSON string.
        return postJsonStr(path, JSON.toJSONString(params));
    }

    /**
     * POST：已序列化的 JSON 字符串作为请求体
     */
    public Flowable<JSONObject> postJsonStr(String path, String json) {
        // getService runs when this method is called, not on subscription, so the base address
        // used is the one current at call time.
        return getService().postParamsData(path, json).map(TO_JSON);
    }

    /**
     * 上传文件（multipart PUT 到给定地址）
     */
    public Flowable<JSONObject> commitPic(String url, MultipartBody.Part file) {
        // url is passed to the service method as given, and the reply goes through the same
        // TO_JSON mapping.
        return getService().upload(url, file).map(TO_JSON);
    }

    /**
     * A shared, stateless mapper. A reply that is malformed JSON makes parseObject throw, and map
     * passes that to the subscriber as an error.
     */
    private static final Function<String, JSONObject> TO_JSON = new Function<String, JSONObject>() {
        @Override
        public JSONObject apply(String s) {
            // An empty reply becomes an empty object, which BaseSubscriber reports as no data.
            JSONObject jsonObject = JSON.parseObject(s);
            return jsonObject != null ? jsonObject : new JSONObject();
        }
    };
}
