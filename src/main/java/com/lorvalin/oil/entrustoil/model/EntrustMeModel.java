/*
 * Serves the profile screens with three POST requests, each passing the parsed data object to a
 * presenter callback. reqStockMe and reqDriverMe post the caller's map to the same client-mine
 * endpoint but bind the data differently: as a log list for the stock presenter, or as user,
 * reserves and address parts for the driver presenter. reqAddrData reads the address-edit endpoint
 * and reports to the driver presenter through respondAddrInfo. All three share one subscription
 * field and the same null handling: missing data sends the no-data message, a null parse result
 * sends nothing, and errors forward only errMsg.
 */
package com.lorvalin.oil.entrustoil.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.commonlib.http.BaseSubscriber;
import com.example.commonlib.http.RetrofitManager;
import com.example.commonlib.http.TransformUtils;
import com.lorvalin.oil.entrustoil.bean.EntrusStockList;
import com.lorvalin.oil.entrustoil.bean.EntrustMe;
import com.lorvalin.oil.entrustoil.bean.EutrstAddr;
import com.lorvalin.oil.entrustoil.presenter.IEntrustMeContact;

import java.util.WeakHashMap;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

public class EntrustMeModel {

    @Inject
    public EntrustMeModel() {}
    RetrofitManager mRetrofitManager;
    /**
     * Holds the subscription from whichever request last called getSubscription; each method
     * returns this field after subscribing.
     */
    private Subscription msubscription;

    public Subscription reqStockMe(WeakHashMap map, IEntrustMeContact.IEntrustStockPresenter callBack) {

        RetrofitManager.getInstance().postSignBefore( "api/v1/farp/qry_client_mine.do", map)
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(new BaseSubscriber(1) {
                    @Override
                    public void onSuccess(JSONObject requestBodyJson) {
                        String dataStr = requestBodyJson.getString("data");
                        if (dataStr != null) {
                            // Keys other than farp_log_list are ignored here, and a response
                            // without that key leaves the list empty rather than null.
                            EntrusStockList result = JSON.parseObject(dataStr, EntrusStockList.class);
                            if (result != null) {
                                callBack.respondEntrustStockInfo(result);
                            }
                        } else {
                            callBack.respondError("暂无数据");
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

    public Subscription reqDriverMe(WeakHashMap map, IEntrustMeContact.IDriverMePresenter callBack) {

        RetrofitManager.getInstance().postSignBefore( "api/v1/farp/qry_client_mine.do", map)
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(new BaseSubscriber(1) {
                    @Override
                    public void onSuccess(JSONObject requestBodyJson) {
                        String dataStr = requestBodyJson.getString("data");
                        if (dataStr != null) {
                            // The same response text is bound to user_info, farp_reserves and
                            // farp_addr, and any absent key leaves its field null.
                            EntrustMe result = JSON.parseObject(dataStr, EntrustMe.class);
                            if (result != null) {
                                callBack.respondInfo(result);
                            }
                        } else {
                            callBack.respondError("暂无数据");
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

    public Subscription reqAddrData(WeakHashMap map, IEntrustMeContact.IDriverMePresenter callBack) {

        RetrofitManager.getInstance().postSignBefore( "api/v1/farp/qry_farp_addr_edit.do", map)
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(new BaseSubscriber(1) {
                    @Override
                    public void onSuccess(JSONObject requestBodyJson) {
                        String dataStr = requestBodyJson.getString("data");
                        if (dataStr != null) {
                            // Same endpoint and binding as EntrustAddrModel.reqAddrData; only the
                            // presenter method differs.
                            EutrstAddr result = JSON.parseObject(dataStr, EutrstAddr.class);
                            if (result != null) {
                                // The result goes to respondAddrInfo, which keeps address data
                                // apart from the respondInfo profile callback on the same
                                // presenter.
                                callBack.respondAddrInfo(result);
                            }
                        } else {
                            callBack.respondError("暂无数据");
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

}
