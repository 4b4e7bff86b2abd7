/*
 * Lists the waybills of one storekeeper. Every row shows the same driver name, which is passed in
 * once at construction.
 */
package com.lorvalin.oil.dispatch.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvalin.oil.R;
import com.lorvalin.oil.dispatch.bean.WaybillNumBean;

import java.util.List;

/**
 * Waybills of one storekeeper, each shown with the driver picked for them.
 */
public class DispatchSelectChildAdapter extends BaseQuickAdapter<WaybillNumBean, BaseViewHolder> {
    private String driverName;

    public DispatchSelectChildAdapter(List<WaybillNumBean> data, int type, String driverName) {
        super(R.layout.item_dispatch_select_child, data);
        this.driverName = driverName;
    }

    @Override
    protected void convert(BaseViewHolder helper, WaybillNumBean item) {
        helper.setText(R.id.tv_code, "运单号：" + item.WbCode);
        helper.setText(R.id.tv_state, item.wb_state_desc);
        helper.setText(R.id.tv_receiver, "收货客户：" + item.WbReceiverName);
        // dispatche_time is used when present. Only a null value falls back to WbDispatchTime; an
        // empty string is shown as it is.
        helper.setText(R.id.tv_time, "派单时间：" + (item.dispatche_time == null ? item.WbDispatchTime : item.dispatche_time));
        // WbEstimateTime is printed as minutes, so 30 gives "预计耗时：30分钟".
        helper.setText(R.id.tv_estimate_time, "预计耗时：" + item.WbEstimateTime + "分钟");
        helper.setText(R.id.tv_driver, "送货司机：" + driverName);
    }
}
