/*
 * Binds each SalerMainBean to one item_saler_main_list row. It fills the client name, state and
 * times, shows either the visited or the lost layout, and styles the visit button by visit_state.
 */
package com.lorvalin.oil.saler.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvalin.oil.R;
import com.lorvalin.oil.saler.bean.SalerMainBean;

import java.util.List;

public class SalerMainListAdapter extends BaseQuickAdapter<SalerMainBean, BaseViewHolder> {
    public SalerMainListAdapter(List<SalerMainBean> data) {
        super(R.layout.item_saler_main_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SalerMainBean item) {
        helper.setText(R.id.tv_client_name,item.client_name);
        helper.setText(R.id.tv_client_state, item.client_state_desc);
        helper.setText(R.id.tv_client_reg_time, item.client_regist_time);
        helper.setText(R.id.tv_client_last_visit_time, item.recently_visit_time);
        helper.setText(R.id.tv_client_lost_time, item.client_lost_time);
        // A state text containing "流失" shows tv_layout_lost and hides tv_layout_visited, and any
        // other text does the reverse, so exactly one of the two is visible.
        helper.setGone(R.id.tv_layout_visited, !item.client_state_desc.contains("流失"));
        helper.setGone(R.id.tv_layout_lost, item.client_state_desc.contains("流失"));

        // 0未拜访，1拜访
        helper.setText(R.id.tv_btn_visit, item.visit_state.equals("1")?"已拜访":"拜访");
        // Only "1" dims the button to half opacity. "0" or any other value sets full opacity,
        // which also undoes the dimming on recycled rows.
        if (item.visit_state.equals("1")) {
            helper.setText(R.id.tv_btn_visit, "已拜访");
            helper.setAlpha(R.id.tv_btn_visit, 0.5f);
        } else {
            helper.setText(R.id.tv_btn_visit, "拜访");
            helper.setAlpha(R.id.tv_btn_visit, 1f);
        }
        // Registered in both states, so the adapter's child-click listener receives taps on the
        // button whether or not the client was visited.
        helper.addOnClickListener(R.id.tv_btn_visit);
    }
}
