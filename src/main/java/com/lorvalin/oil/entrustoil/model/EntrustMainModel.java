/*
 * Fetches the home-page order list and hands it to the main presenter as EntrustMainList entries.
 * The request posts to the home endpoint on the schedulers from TransformUtils. onSuccess pulls
 * the farp_order_list array out of the data object, and a missing data value or a missing list
 * both end in respondError with the no-data message. Network or server errors pass their text
 * straight through, and errCode is not used.
 */
package com.lorvalin.oil.entrustoil.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.commonlib.http.BaseSubscriber;
import com.example.commonlib.http.RetrofitManager;
import com.example.commonlib.http.TransformUtils;
import com.lorvalin.oil.entrustoil.bean.EntrustMainList;
import com.lorvalin.oil.entrustoil.presenter.IEntrustMainContact;

import java.util.List;
import java.util.WeakHashMap;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

public class EntrustMainModel {
    @Inject
    public EntrustMainModel() {
    }

    RetrofitManager mRetrofitManager;
    /**
     * Set from getSubscription and then returned; a later call replaces it.
     */
    private Subscription msubscription;

    public Subscription reqDriverMainData(WeakHashMap map, IEntrustMainContact.IEntrustMainPresenter callBack) {
        RetrofitManager.getInstance().postSignBefore("api/v1/farp/qry_farp_home.do", map)
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(new BaseSubscriber(1) {
                    @Override
                    public void onSuccess(JSONObject requestBodyJson) {
                        String dataStr = requestBodyJson.getString("data");
                        if (dataStr != null) {
                            // If data lacks farp_order_list, getJSONArray returns null and
                            // the presenter is told there is no data.
                            JSONArray orderList = JSON.parseObject(dataStr).getJSONArray("farp_order_list");
                            if (orderList == null) {
                                callBack.respondError("暂无数据");
                                return;
                            }
                            // The array is written back to text so parseArray can bind each
                            // element; for a list of two orders, result holds two entries, each
                            // with its car, address and order parts.
                            String string = orderList.toJSONString();
                            List<EntrustMainList> result = JSON.parseArray(string, EntrustMainList.class);
                            // A null result skips both callbacks.
                            if (result != null) {
                                callBack.respondMainData(result);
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
