/*
 * List adapter for sub-accounts. Each row shows a phone number and a money value, and a tap passes
 * that phone number to a listener.
 */
package com.lorvalin.oil.customer.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvalin.oil.R;
import com.lorvalin.oil.customer.bean.AddressInfoShow;

import java.util.List;

public class CustomerChildAccountAdapter extends BaseQuickAdapter<AddressInfoShow.SubAccountBean, BaseViewHolder> {
    /**
     * Must be set through setItemClickLis before any tap, because the click handler calls it
     * without a check.
     */
    public OnAccountItemClickLis itemClickLis;

    public CustomerChildAccountAdapter(List<AddressInfoShow.SubAccountBean> data) {
        super(R.layout.item_customer_account, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final AddressInfoShow.SubAccountBean item) {
        helper.setText(R.id.ic_account_num, item.phone_num);
        helper.setText(R.id.ic_account_money, item.money);
        // Only the phone number view reacts to taps, not the whole row. The handler captures this
        // row's item, so it reports that row's number.
        helper.getView(R.id.ic_account_num).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickLis.ReqRechargeAccountInfo(item.phone_num);
            }
        });
    }

    public void setItemClickLis(OnAccountItemClickLis itemClickLis) {
        this.itemClickLis = itemClickLis;
    }

    public interface OnAccountItemClickLis {
        void ReqRechargeAccountInfo(String phone_num);
    }
}
