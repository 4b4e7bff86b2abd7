/*
 * Lists returned-bucket records, each showing the return time and the returned count with a unit
 * suffix.
 */
package com.lorvalin.oil.customer.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvalin.oil.R;
import com.lorvalin.oil.customer.bean.ReturnedRecordListBean;

import java.util.List;

public class OilBucketRecordAdapter extends BaseQuickAdapter<ReturnedRecordListBean, BaseViewHolder> {


    public OilBucketRecordAdapter(List<ReturnedRecordListBean> data) {
        super(R.layout.item_oil_bucket_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReturnedRecordListBean item) {
        helper.setText(R.id.tv_return_text,item.returned_time);
        // returned_num is joined to the suffix, so a count of 5 is shown as "5个".
        helper.setText(R.id.tv_num,item.returned_num+"个");
    }



}
