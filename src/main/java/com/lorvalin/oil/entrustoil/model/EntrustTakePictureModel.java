/*
 * Drives the photo step for an order: it loads the photo record, submits it, and handles image
 * upload through three calls that fetch upload URLs, send a file part to a given URL and report
 * the upload state. Each request runs on the schedulers from TransformUtils and reports to one
 * ITakePicturePresenter. All five write their subscription to one shared field, and each returns
 * that field. Only reqUpImg reports failure through upImgToServiceFail; the others send errors to
 * respondError.
 */
package com.lorvalin.oil.entrustoil.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.commonlib.http.BaseSubscriber;
import com.example.commonlib.http.RetrofitManager;
import com.example.commonlib.http.TransformUtils;
import com.lorvalin.oil.bean.UploadUrlBean;
import com.lorvalin.oil.entrustoil.bean.EntrustTakePicture;
import com.lorvalin.oil.entrustoil.presenter.IEntrustTakePictureContact;

import java.util.List;
import java.util.WeakHashMap;

import javax.inject.Inject;

import okhttp3.MultipartBody;

import org.reactivestreams.Subscription;

public class EntrustTakePictureModel {

    @Inject
    public EntrustTakePictureModel() {}
    RetrofitManager mRetrofitManager;
    /**
     * Overwritten by the getSubscription of every request; the value returned is whatever is
     * stored when subscribe returns.
     */
    private Subscription msubscription;

    /**
     * Posts the caller's map to the photo-info endpoint and hands the parsed record to
     * respondTakePictureInfo.
     */
    public Subscription reqTakePictureData(WeakHashMap map, IEntrustTakePictureContact.ITakePicturePresenter callBack) {

        RetrofitManager.getInstance().postSignBefore( "api/v1/farp/qry_farp_photo_info.do", map)
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(new BaseSubscriber(1) {
                    @Override
                    public void onSuccess(JSONObject requestBodyJson) {
                        String dataStr = requestBodyJson.getString("data");
                        // Unlike the address and home requests, missing data here calls no
                        // callback at all, and neither does a null parse result.
                        if (dataStr != null) {
                            // Binds farp_info and the farp_file list; the farp_car_info of each
                            // file uses the top-level FarpCarInfoBean.
                            EntrustTakePicture result = JSON.parseObject(dataStr, EntrustTakePicture.class);
                            if (result != null) {
                                callBack.respondTakePictureInfo(result);
                            }
                        }

                    }

                    @Override
                    public void onError(int errCode, String errMsg) {
                        callBack.respondError(errMsg);
                    }

                    @Override
                    public void getSubscription(Subscription s) {
                        msubscription = s;
                    }
                });

        return msubscription;
    }

    public Subscription reqCommitData(WeakHashMap map, IEntrustTakePictureContact.ITakePicturePresenter callBack) {

        RetrofitManager.getInstance().postSignBefore( "api/v1/farp/sub_farp_photo_info.do", map)
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(new BaseSubscriber(1) {
                    // The response body is ignored, so any success from the submit endpoint counts
                    // as committed.
                    @Override
                    public void onSuccess(JSONObject requestBodyJson) {

                        callBack.respondCommitSuccess();

                    }

                    @Override
                    public void onError(int errCode, String errMsg) {
                        callBack.respondError(errMsg);
                    }

                    @Override
                    public void getSubscription(Subscription s) {
                        msubscription = s;
                    }
                });

        return msubscription;
    }

    public Subscription reqUpImgUrl(WeakHashMap map, IEntrustTakePictureContact.ITakePicturePresenter callBack) {

        // Asks the verify-pic-url endpoint for upload URLs; the caller sets the map's contents.
        RetrofitManager.getInstance().postSignBefore( "api/v1/clients/get_verify_pic_url.do", map)
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(new BaseSubscriber(1) {
                    @Override
                    public void onSuccess(JSONObject requestBodyJson) {
                        String dataStr = requestBodyJson.getString("data");
                        // The data value is read as a JSON array of UploadUrlBean entries and
                        // passed on as parsed.
                        List<UploadUrlBean> result = JSON.parseArray(dataStr,UploadUrlBean.class);
                              callBack.respondUrlListSuccess(result);
                    }

                    @Override
                    public void onError(int errCode, String errMsg) {
                        callBack.respondError(errMsg);
                    }

                    @Override
                    public void getSubscription(Subscription s) {
                        msubscription = s;
                    }
                });

        return msubscription;
    }

    /**
     * filePart is the multipart file built by the caller and url the destination; both go to
     * RetrofitManager.commitPic, and only success or the error text comes back.
     */
    public Subscription reqUpImg(MultipartBody.Part filePart,String url, IEntrustTakePictureContact.ITakePicturePresenter callBack) {

        RetrofitManager.getInstance().commitPic(url,filePart)
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(new BaseSubscriber(1) {
                    @Override
                    public void onSuccess(JSONObject requestBodyJson) {

                        // Success carries no data; the presenter learns only that the upload went
                        // through.
                        callBack.upImgToServiceSuccess();
                    }

                    @Override
                    public void onError(int errCode, String errMsg) {
                        // Failures go to upImgToServiceFail, which keeps upload errors apart from
                        // respondError.
                        callBack.upImgToServiceFail(errMsg);
                    }

                    @Override
                    public void getSubscription(Subscription s) {
                        msubscription = s;
                    }
                });

        return msubscription;
    }

    /**
     * Reports the upload state with the caller's map; on success only lastUpImgStateSuccess fires,
     * and the body is ignored.
     */
    public Subscription reqUpImgStatus(WeakHashMap map, IEntrustTakePictureContact.ITakePicturePresenter callBack) {

        RetrofitManager.getInstance().postSignBefore( "api/v1/clients/report_upload_state.do", map)
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(new BaseSubscriber(1) {
                    @Override
                    public void onSuccess(JSONObject requestBodyJson) {

                        callBack.lastUpImgStateSuccess();
                    }

                    @Override
                    public void onError(int errCode, String errMsg) {
                        callBack.respondError(errMsg);
                    }

                    @Override
                    public void getSubscription(Subscription s) {
                        msubscription = s;
                    }
                });

        return msubscription;
    }
}
