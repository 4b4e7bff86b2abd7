/*
 * Binds SalerOrderBean rows for one of four order lists, chosen once per adapter by type. It fills
 * the client name and operate time, and shows or hides the status, contract, reward and
 * cancel-reason views for that list.
 */
package com.lorvalin.oil.saler.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvalin.oil.R;
import com.lorvalin.oil.saler.bean.SalerOrderBean;

import java.util.List;

public class SalerOrderAdapter extends BaseQuickAdapter<SalerOrderBean, BaseViewHolder> {

    /**
     * Fixed at construction, so every row takes the same switch branch, and views that a branch
     * leaves untouched keep their inflated state across recycling.
     */
    private int type;// 0注册客户 1签约订单 2已完成 3已取消

    public SalerOrderAdapter(List<SalerOrderBean> data, int type) {
        super(R.layout.item_saler_order, data);

        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, SalerOrderBean item) {
        helper.setText(R.id.tv_client_name, item.client_name);

        switch (type) {
            // Registered clients show only the name and registration time; the status, contract
            // and cancel-reason views are hidden.
            case 0:// 注册客户
                helper.setText(R.id.tv_client_time_label, "注册时间：");
                helper.setText(R.id.tv_client_time, item.operate_time);

                helper.setGone(R.id.tv_order_status, false);   // 订单情况

                helper.setGone(R.id.tv_layout_contract, false);  // 合同

                helper.setGone(R.id.tv_layout_cancel_order, false);  // 取消原因
                break;
            // Signed orders show the status text and the contract area without the reward, and
            // make the contract view clickable.
            case 1:// 签约订单
                helper.setText(R.id.tv_client_time_label, "下单时间：");
                helper.setText(R.id.tv_client_time, item.operate_time);

                helper.setGone(R.id.tv_order_status, true);
                helper.setText(R.id.tv_order_status, item.order_state_desc);   // 订单情况

                helper.setGone(R.id.tv_layout_contract, true);   // 合同
                helper.setGone(R.id.tv_order_reward_label, false);  // 有没有奖励
                helper.setGone(R.id.tv_order_reward, false);
                helper.setGone(R.id.tv_layout_cancel_order, false);  // 取消原因
                helper.addOnClickListener(R.id.tv_client_contract);

                break;
            // Completed orders show the contract area and the reward with a ¥ prefix; for example,
            // a bonus of 30 displays "¥30".
            case 2:// 已完成
                helper.setText(R.id.tv_client_time_label, "完成时间：");
                helper.setText(R.id.tv_client_time, item.operate_time);

                helper.setGone(R.id.tv_order_status, false);   // 订单情况
                helper.setGone(R.id.tv_layout_contract, true);   // 合同
                helper.setGone(R.id.tv_order_reward_label, true);  // 有没有奖励
                helper.setGone(R.id.tv_order_reward, true);
                helper.setText(R.id.tv_order_reward, "¥"+item.bonus);
                helper.setGone(R.id.tv_layout_cancel_order, false);  // 取消原因
                helper.addOnClickListener(R.id.tv_client_contract);

                break;
            // Covers type 3 and any other value: the cancel reason is filled in and its layout
            // shown, while the status and contract views are hidden.
            default:// 已取消
                helper.setText(R.id.tv_client_time_label, "取消时间：");
                helper.setText(R.id.tv_client_time, item.operate_time);

                helper.setText(R.id.tv_order_cancel, item.order_cancel_reason);
                helper.setGone(R.id.tv_order_status, false);   // 订单情况
                helper.setGone(R.id.tv_layout_cancel_order, true);  // 取消原因
                helper.setGone(R.id.tv_layout_contract, false);   // 合同
                break;
        }



    }
}
