/*
 * Turns each pending bucket recovery into one row saying the driver is recovering recovery_num
 * buckets from you. The confirm button is registered so its taps reach the adapter's item-child
 * click listener.
 */
package com.lorvalin.oil.customer.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvalin.oil.R;
import com.lorvalin.oil.customer.bean.WaitConfirmInfoBean;

import java.util.List;

public class OilBucketSureAdapter extends BaseQuickAdapter<WaitConfirmInfoBean, BaseViewHolder> {
    public OilBucketSureAdapter(List<WaitConfirmInfoBean> waitConfirmList) {
        super(R.layout.item_oil_bucket_sure,waitConfirmList);
    }

    @Override
    protected void convert(BaseViewHolder helper, WaitConfirmInfoBean item) {
        helper.setText(R.id.tv_return_text,item.driver_name+"向你回收"+item.recovery_num+"个油桶");
        helper.addOnClickListener(R.id.btn_sure);
    }
}
