/*
 * List adapter that fills one item_custom_balance row per BalanceInfo purchase record. Each row
 * shows a title, payment time, amount and payment type, followed by nine labelled detail lines.
 */
package com.lorvalin.oil.customer.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvalin.oil.R;
import com.lorvalin.oil.customer.bean.BalanceInfo;

import java.util.List;

public class CustomBalanceAdapter extends BaseQuickAdapter<BalanceInfo, BaseViewHolder> {

    public CustomBalanceAdapter(List<BalanceInfo> data) {
        super(R.layout.item_custom_balance, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BalanceInfo item) {
        // The title joins product type and quantity; for example, bucket_type "A" with buy_num 3
        // shows as "A x 3".
        helper.setText(R.id.tv_name, item.bucket_type + " x " + item.buy_num);
        helper.setText(R.id.tv_time, item.pay_time);
        helper.setText(R.id.tv_balance, item.amount + "元");
        helper.setText(R.id.tv_status, item.pay_type);
        // Each label is joined to its field by string concatenation, so a null field shows as the
        // text "null" after the label.
        helper.setText(R.id.text_view1, "买油的升数：" + item.real_volume);
        helper.setText(R.id.text_view2, "价格：" + item.unit_price);
        helper.setText(R.id.text_view3, "是否需要加油枪：" + item.buy_nozzle);
        helper.setText(R.id.text_view4, "欠加油机数：" + item.owe_nozzle_number);
        helper.setText(R.id.text_view5, "送货司机姓名：" + item.driver_name);
        helper.setText(R.id.text_view6, "欠吨桶数量：" + item.owe_ibc_number);
        helper.setText(R.id.text_view7, "下单时间：" + item.buy_time);
        helper.setText(R.id.text_view8, "欠铁桶数量：" + item.owe_bucket_number);
        helper.setText(R.id.text_view9, "送货时间：" + item.operate_time);
    }

}
