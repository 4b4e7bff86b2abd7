/*
 * Shows each EntrustStock record as a stock movement row. Action picks the heading and the before,
 * change and after labels for stock in, stock out or update. The three quantity lines then show
 * the old level, the difference and the new level in litres.
 */
package com.lorvalin.oil.entrustoil.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvalin.oil.R;
import com.lorvalin.oil.entrustoil.bean.EntrustStock;

import java.util.List;

public class EntrustStockAdpter extends BaseQuickAdapter<EntrustStock, BaseViewHolder> {
    public EntrustStockAdpter(List<EntrustStock> data) {
        super(R.layout.iv_entrustst_stock, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EntrustStock item) {
        // Action is compared as a String; any value other than "1", "2" or "3" sets none of the
        // four labels.
        switch (item.Action) {
            case "1":
                helper.setText(R.id.tv_client_name, "入库");
                helper.setText(R.id.tv_client_time_label, "入库前：");
                helper.setText(R.id.tv_order_cancel_label, "入 库：");
                helper.setText(R.id.tv_client_contract, "入库后：");
                break;
            case "2":
                helper.setText(R.id.tv_client_name, "出库");
                helper.setText(R.id.tv_client_time_label, "出库前：");
                helper.setText(R.id.tv_order_cancel_label, "出 库：");
                helper.setText(R.id.tv_client_contract, "出库后：");
                break;
            case "3":
                helper.setText(R.id.tv_client_name, "更新");
                helper.setText(R.id.tv_client_time_label, "更新前：");
                helper.setText(R.id.tv_order_cancel_label, "更 新：");
                helper.setText(R.id.tv_client_contract, "更新后：");
                break;
        }
        helper.setText(R.id.tv_remark_label, item.Remark);
        helper.setText(R.id.tv_opt_time, item.CreateTime);
        helper.setText(R.id.tv_befqty, item.StorageOld + " 升");
        // StorageOld and StorageNew must parse as floats, and the change is new minus old: old
        // "100" and new "150" shows 50.0 升, while a drop from 150 to 100 shows -50.0 升.
        helper.setText(R.id.bf_opt_qty,
                (Float.parseFloat(item.StorageNew) - Float.parseFloat(item.StorageOld)) + " 升");
        helper.setText(R.id.tv_after_qty, item.StorageNew + " 升");
    }
}
