/*
 * Wraps the network calls behind the driver's photo-confirmation page: loading the page data,
 * asking for upload addresses, uploading each image as a multipart part, reporting the upload
 * state and committing the confirmation. Each method sends its request through the RetrofitManager
 * instance and applies TransformUtils.flowableSchedulers(). It then subscribes a BaseSubscriber
 * whose success and error callbacks forward results to the ITakePictureContact presenter passed
 * in. All five methods write the same msubscription field from getSubscription and return it, so
 * the field holds whichever subscription was handed over last. Parsed data reaches the caller only
 * through the presenter callbacks.
 */
package com.lorvalin.oil.driver.model;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.commonlib.http.BaseSubscriber;
import com.example.commonlib.http.RetrofitManager;
import com.example.commonlib.http.TransformUtils;
import com.lorvalin.oil.bean.UploadUrlBean;
import com.lorvalin.oil.driver.bean.TakePictureSureInfo;
import com.lorvalin.oil.driver.presenter.ITakePictureContact;

import java.util.List;
import java.util.WeakHashMap;

import javax.inject.Inject;

import okhttp3.MultipartBody;

import org.reactivestreams.Subscription;

public class TakePictureModel {

    /**
     * Entry point for every request below, reached through getInstance().
     */
    RetrofitManager mRetrofitManager;
    /**
     * Shared by all request methods: each getSubscription callback overwrites it, and each method
     * returns its value.
     */
    private Subscription msubscription;

    /**
     * Empty injectable constructor, so the model can be created with no arguments; it sets no
     * fields.
     */
    @Inject
    public TakePictureModel() {

    }

    /**
     * 请求拍照页面数据
     */
    public Subscription reqTakePictureData(WeakHashMap map, final ITakePictureContact.ITakePicturePresenter callBack) {
        // Sends the caller's map to the photo-confirm query path through postSignBefore.
        mRetrofitManager.getInstance().postSignBefore("api/v1/driver/qry_photo_confirm.do", map)
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(new BaseSubscriber(1) {
                    /**
                     * 订阅自动回调
                     */
                    @Override
                    public void onSuccess(JSONObject object) {
                        // The payload is read as a string under "data"; a missing key gives null
                        // and is reported as no data below.
                        String string = object.getString("data");
                        // Logs the raw payload before parsing, printing "null" when it is absent.
                        Log.d("----opop", String.valueOf(string));
                        if (string != null) {
                            JSONObject jsonObject = JSON.parseObject(string);
                            // Data without "warehouse_model_list", empty data included, is
                            // reported as no data.
                            if (jsonObject == null || jsonObject.getJSONArray("warehouse_model_list") == null) {
                                callBack.respondError("暂无数据");
                            } else {
                                // Re-serialises the array so JSON.parseArray can bind each element
                                // to TakePictureSureInfo; for example, an array of two objects
                                // gives a two-item list.
                                String listJson = jsonObject.getJSONArray("warehouse_model_list").toJSONString();
                                List<TakePictureSureInfo> pictureInfoList = JSON.parseArray(listJson, TakePictureSureInfo.class);

                                // When the list is null, neither the info callback nor
                                // respondError runs.
                                if (pictureInfoList != null) {
                                    callBack.respondTakePictureInfo(pictureInfoList);
                                }
                            }
                        } else {
                            // Reached when "data" is absent or null.
                            callBack.respondError("暂无数据");
                        }
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        // The numeric code is not passed on; only the message reaches the
                        // presenter.
                        callBack.respondError(errorMsg);
                    }

                    @Override
                    public void getSubscription(Subscription s) {
                        // Stores the subscription in the shared field so the method can return it.
                        msubscription = s;
                    }
                });

        // Returns the field's value at this point, which is this request's subscription only if
        // getSubscription has already run.
        return msubscription;
    }

    /**
     * 提交拍照信息
     */
    public Subscription reqCommitData(WeakHashMap map, final ITakePictureContact.ITakePicturePresenter callBack) {
        // Posts the confirmation submit; the response body is not read, so any success counts as
        // committed.
        mRetrofitManager.getInstance().postSignBefore("api/v1/driver/sub_photo_confirm.do", map)
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(new BaseSubscriber(1) {
                    /**
                     * 订阅自动回调
                     */
                    @Override
                    public void onSuccess(JSONObject object) {
                         callBack.respondCommitSuccess();
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        callBack.respondError(errorMsg);
                    }

                    @Override
                    public void getSubscription(Subscription s) {
                        msubscription = s;
                    }
                });

        return msubscription;
    }

    /**
     * 请求图片上传地址
     */
    public Subscription reqUpImgUrl(WeakHashMap map, final ITakePictureContact.ITakePicturePresenter callBack) {
        // Asks for upload addresses; the "data" string is parsed as an array of UploadUrlBean.
        mRetrofitManager.getInstance().postSignBefore("api/v1/clients/get_verify_pic_url.do", map)
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(new BaseSubscriber(1) {
                    /**
                     * 订阅自动回调
                     */
                    @Override
                    public void onSuccess(JSONObject object) {
                        String string = object.getString("data");
                        // The parsed list goes to the presenter without a null or empty check.
                        List<UploadUrlBean> uploadUrlBeanList = JSON.parseArray(string, UploadUrlBean.class);
                        callBack.respondUrlListSuccess(uploadUrlBeanList);
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        callBack.respondError(errorMsg);
                    }

                    @Override
                    public void getSubscription(Subscription s) {
                        msubscription = s;
                    }
                });

        return msubscription;
    }



    /**
     * 上传图片
     */
    public Subscription reqUpImg(MultipartBody.Part part, String url, final ITakePictureContact.ITakePicturePresenter callBack) {
        // The target url comes from the caller rather than from a fixed path, and the single part
        // is sent through commitPic.
        mRetrofitManager.getInstance().commitPic(url, part)
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(new BaseSubscriber(1) {
                    /**
                     * 订阅自动回调
                     */
                    @Override
                    public void onSuccess(JSONObject object) {
                        callBack.upImgToServiceSuccess();
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        // Unlike the other methods, failures here go to upImgToServiceFail rather
                        // than respondError.
                        callBack.upImgToServiceFail(errorMsg);

                    }

                    @Override
                    public void getSubscription(Subscription s) {
                        msubscription = s;
                    }
                });

        return msubscription;
    }


    /**
     * 上报图片上传状态
     */
    public Subscription reqUpImgStatus(WeakHashMap map, final ITakePictureContact.ITakePicturePresenter callBack) {
        // Reports the upload state with the caller's map; success calls lastUpImgStateSuccess
        // without reading the body.
        mRetrofitManager.getInstance().postSignBefore("api/v1/clients/report_upload_state.do", map)
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(new BaseSubscriber(1) {
                    /**
                     * 订阅自动回调
                     */
                    @Override
                    public void onSuccess(JSONObject object) {
                        callBack.lastUpImgStateSuccess();
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        callBack.respondError(errorMsg);
                    }

                    @Override
                    public void getSubscription(Subscription s) {
                        msubscription = s;
                    }
                });

        return msubscription;
    }



}
