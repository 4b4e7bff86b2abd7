/*
 * Renders order rows for either the unfinished or the finished order page. Each bind runs two
 * steps. The first step sets the photo link, the bottom buttons and their labels by page type. The
 * second step is a switch on product_type that fills quantity, address, price and the coloured
 * flag, and it may override the first step. Rows are recycled, so the first step resets these
 * views on every bind before any product-specific change.
 */
package com.lorvalin.oil.customer.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.tools.image.GlideUtil;
import com.lorvalin.oil.R;
import com.lorvalin.oil.customer.bean.OrderBean;

import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {
    //0.未完成，1.已完成
    private int pageType;

    /**
     * pageType is fixed for the adapter's life: 0 selects the unfinished layout, and any other
     * value is treated as finished.
     */
    public OrderListAdapter(List<OrderBean> orderList, int pageType) {
        super(R.layout.item_order_list, orderList);
        this.pageType = pageType;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {
        ImageView iv_img = helper.getView(R.id.iv_img);
        GlideUtil.setImageView(mContext,item.pic_url,iv_img);
        helper.setText(R.id.tv_order_number,"订单号：" + item.order_code);
        helper.setText(R.id.tv_time,"订单时间：" + item.shopping_time);
        // The oil volume text is blanked on every row and no branch below fills it.
        helper.setText(R.id.tv_oil_volume,"");
        // In BRVAH, setGone(id, true) makes a view visible and false removes it from layout. So
        // this shows the photo link and both buttons, labelled cancel order and confirm receipt.
        if (pageType == 0){//未完成
            helper.setGone(R.id.tv_photo,true);
            helper.setGone(R.id.tv_cancel_order,true);
            helper.setGone(R.id.tv_sure_order,true);
            helper.setText(R.id.tv_status,item.distribution_state_desc);
            helper.setText(R.id.tv_cancel_order,"取消订单");
            helper.setText(R.id.tv_sure_order,"确认收货");
        }else {//已完成
            // The finished page removes the photo link, shows the bottom group and relabels the
            // buttons as view contract and arrival photos.
            helper.setGone(R.id.tv_photo,false);
            helper.setGone(R.id.ll_bottom_group,true);
            helper.setGone(R.id.tv_cancel_order,true);
            helper.setGone(R.id.tv_sure_order,true);
            helper.setText(R.id.tv_cancel_order,"查看合同");
            helper.setText(R.id.tv_sure_order,"到货照片");
            helper.setText(R.id.tv_status,item.distribution_state_desc);
        }

        // A null product_type throws NullPointerException from the string switch. An unknown type
        // keeps the first step and only makes the flag invisible, which still reserves its space.
        switch (item.product_type){
            case "car":
                // For bucket_type "92#", buy_num 2 and commodity_unit "t", the line ends "92# x
                // 2t".
                helper.setText(R.id.tv_num,"油数量：" + item.bucket_type +" x " + item.buy_num +item.commodity_unit);
                helper.setText(R.id.tv_addr,"收货地址：" + item.rec_complete_address);
                helper.setText(R.id.tv_price,"金额：" + mContext.getResources().getString(R.string.rmb_money) + item.expect_amount);
                helper.setVisible(R.id.tv_flag,true);
                helper.setBackgroundRes(R.id.tv_flag,R.drawable.shape_blue_circle_1);
                helper.setText(R.id.tv_flag,item.distribution_state_desc);
                break;
            case "bucket":
            case "ibc":
                helper.setText(R.id.tv_num,"油数量：" + item.bucket_type +" x " + item.buy_num +item.commodity_unit);
                helper.setText(R.id.tv_price,"金额：" + mContext.getResources().getString(R.string.rmb_money) + item.expect_amount);
                helper.setVisible(R.id.tv_flag,true);
                helper.setBackgroundRes(R.id.tv_flag,R.drawable.shape_yellow_circle_1);
                // Bucket and IBC orders share one branch. Their yellow flag shows the tax state
                // text instead of the delivery state used by car orders.
                helper.setText(R.id.tv_flag,item.tax_include_state_desc);
                helper.setText(R.id.tv_addr,"收货地址:"+item.rec_complete_address);
                break;
            case "farp":
                helper.setGone(R.id.tv_photo,false);
                // On the unfinished page, refuel point bookings drop the cancel button and reuse
                // the confirm slot as cancel reservation.
                if (pageType == 0){
                    helper.setText(R.id.tv_status,"");
                    helper.setGone(R.id.tv_cancel_order,false);
                    helper.setText(R.id.tv_sure_order,"取消预订");
                }else {
                    helper.setText(R.id.tv_status,item.distribution_state_desc);
                    helper.setText(R.id.tv_cancel_order,"查看合同");
                    helper.setText(R.id.tv_sure_order,"查看照片");
                }
                helper.setText(R.id.tv_num,"类型：" + item.bucket_type);
                helper.setText(R.id.tv_addr,"加油站地址：" + item.farp_address);
                // Only the first car entry is shown. A null or empty list writes blank text, so a
                // recycled row shows no stale car.
                if (item.car_info != null && !item.car_info.isEmpty()){
                    helper.setText(R.id.tv_price,"车辆：" + item.car_info.get(0));
                }else {
                    helper.setText(R.id.tv_price,"");
                }
                helper.setVisible(R.id.tv_flag,false);
                // Status ends up empty for every refuel point row, whichever page it is on.
                helper.setText(R.id.tv_status,"");
                break;
            case "gun":
                helper.setGone(R.id.tv_photo,false);
                helper.setText(R.id.tv_num,"加油机： x " + item.buy_num+item.commodity_unit);
                helper.setText(R.id.tv_addr,"收货地址："+item.rec_complete_address);
                helper.setText(R.id.tv_price,"");
                helper.setVisible(R.id.tv_flag,false);
                break;
            default:
                helper.setVisible(R.id.tv_flag,false);
                break;
        }
        //照片添加点击事件
        helper.addOnClickListener(R.id.tv_photo);
        //底部按钮点击事件
        helper.addOnClickListener(R.id.tv_sure_order);
        // The three ids are registered on each bind, so one item-child listener serves all rows.
        // The meaning of a tap on either button depends on pageType and product_type.
        helper.addOnClickListener(R.id.tv_cancel_order);
    }
}
