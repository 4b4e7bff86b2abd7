/*
 * Binds goods rows on a delegate-layout page, drawing only "car" items, each with a picture,
 * price, unit, a plus/minus quantity box, a pickup-or-delivery switch and an add button. The
 * quantity lives only in the on-screen text box until the add button copies it into item.addCarNum
 * and passes the item to the onAddGoodsListener. The delivery choice is stored on the item as
 * distribution_state, and each tap refreshes the whole adapter so every row redraws its icons from
 * that field.
 */
package com.lorvalin.oil.customer.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.tools.image.GlideUtil;
import com.example.commonlib.widget.adapter.BaseDelegateAdapter;
import com.lorvalin.oil.R;
import com.lorvalin.oil.customer.bean.GoodsList;

import java.util.ArrayList;
import java.util.List;

/**
 * Delegate adapter showing only goods whose product_type_name is "car"; other items are hidden.
 */
public class ModelCarBuyAdapter extends BaseDelegateAdapter {
    private Context mContext;
    /**
     * Written into an empty quantity box and shown in the minimum-count toast; nothing here
     * changes it, so it stays 0.
     */
    private int lastBuyCount=0;   //最后一次购买数量，默认为0
    /**
     * Cap for the plus button: a box showing 10000 is not increased.
     */
    private int mostBuyCount=10000;    //最多购买数量，默认为10000
    /**
     * The adapter's own list, filled by copying the caller's elements in setNewGoodsLists.
     */
    private List<GoodsList> mNewGoodsLists;

    public ModelCarBuyAdapter(Context mContext, LayoutHelper layoutHelper, int layoutId, int viewType, int count) {
        super(mContext, layoutHelper, layoutId, viewType, count);
        this.mContext = mContext;
        mNewGoodsLists=new ArrayList<>();
    }

    private onIntentDetailListener mOnIntentDetailListener;

    public void setOnIntentDetailListener(onIntentDetailListener mOnIntentDetailListener) {
        this.mOnIntentDetailListener = mOnIntentDetailListener;
    }

    private onAddGoodsListener mOnAddGoodsListener;

    public void setOnAddGoodsListener(onAddGoodsListener mOnAddGoodsListener) {
        this.mOnAddGoodsListener = mOnAddGoodsListener;
    }


    @Override
    public void onBindViewHolder(final BaseViewHolder helper, int position) {
        // Nothing is bound while the list is empty.
        if (mNewGoodsLists == null||mNewGoodsLists.size()==0) {
            return;
        }
        final GoodsList item = mNewGoodsLists.get(position);

        //不是车辆类型，返回
        if(!item.product_type_name.equals("car")){
            helper.itemView.setVisibility(View.GONE);
            return;
        }
        // Holders are reused, so a view hidden earlier for a non-car item has to be made visible
        // again.
        helper.itemView.setVisibility(View.VISIBLE);
        helper.setVisible(R.id.layout_peisong,true);

        ImageView iv_img = helper.getView(R.id.iv_img);
        GlideUtil.setImageView(mContext, item.bucket_pic, iv_img);

        helper.setText(R.id.tv_type, item.bucket_type + "(" + item.bucket_desc + ")");
        helper.setText(R.id.tv_price, mContext.getString(R.string.rmb_money) + item.unit_price + "/" + item.unit_type);
        // If setting the unit text throws, a fixed unit label is shown instead and the error is
        // logged.
        try {
            helper.setText(R.id.iv_unittype_text, item.unit_type);
        } catch (Exception o) {
            helper.setText(R.id.iv_unittype_text,"吨");
            Log.d("吨桶报错了",o.getMessage());
        }

        try{
            //自提 或者 配送
            helper.setText(R.id.tv_choose_one,"自提");
            // Prefixing "" turns distribution_fee into text.
            helper.setText(R.id.tv_choose_tow,""+item.distribution_fee);
        }catch (Exception e){
            Log.d("自提这里",e.getMessage());
        }

        final ImageView iv_minus = helper.getView(R.id.iv_minus);
        final ImageView iv_plus = helper.getView(R.id.iv_plus);

        // These listeners capture this row's holder and item. They are set again on each bind, so
        // a reused view acts on its current item.
        iv_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleMinesGoodsNum(iv_minus,helper,item);
            }
        });

        iv_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handlePlusGoodsNum(iv_plus,helper,item);
            }
        });



        final LinearLayout addLayout = helper.getView(R.id.ll_add);

        final TextView num = helper.getView(R.id.et_input);

        addLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quantity box must hold a number; empty or non-numeric text is ignored.
                int carnum;
                try {
                    carnum =Integer.parseInt(num.getText().toString());
                } catch (NumberFormatException e) {
                    return;
                }
                // The parsed count is stored on the item so the listener receives it together with
                // the goods. mOnAddGoodsListener must be set before this tap.
                item.addCarNum=carnum;
                mOnAddGoodsListener.clickListener(item);
            }
        });

        final LinearLayout chooseOneLayout = helper.getView(R.id.ll_choose_one);
        final LinearLayout chooseTwoLayout = helper.getView(R.id.ll_choose_tow);


        // Keeping the choice on the item preserves it when rows are rebound or recycled.
        // notifyDataSetChanged then redraws the icons through the branch below.
        chooseOneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.distribution_state=1;//自提
                notifyDataSetChanged();
            }
        });
        chooseTwoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.distribution_state=0;//配送
                notifyDataSetChanged();
            }
        });

        // Any value other than 1 draws delivery as the selected option.
        if(item.distribution_state==1){//自提
            helper.setImageResource(R.id.iv_choose_one, R.drawable.item_main_shoppingcart_choose);
            helper.setTextColor(R.id.tv_choose_one,mContext.getResources().getColor(R.color.color_main));
            helper.setImageResource(R.id.iv_choose_tow, R.drawable.ic_unselect_n);
            helper.setTextColor(R.id.tv_choose_tow,mContext.getResources().getColor(R.color.color_99));
            Log.d("加载商品了",item.bucket_type+"自提");
        }else {
            Log.d("加载商品了",item.bucket_type+"配送");
            helper.setImageResource(R.id.iv_choose_tow, R.drawable.item_main_shoppingcart_choose);
            helper.setTextColor(R.id.tv_choose_tow,mContext.getResources().getColor(R.color.color_main));
            helper.setImageResource(R.id.iv_choose_one, R.drawable.ic_unselect_n);
            helper.setTextColor(R.id.tv_choose_one,mContext.getResources().getColor(R.color.color_99));
        }
    }

    /**
     * 减号点击 处理
     *
     * @param iv_minus
     * @param holder
     */
    private void handleMinesGoodsNum(ImageView iv_minus, BaseViewHolder holder, GoodsList item) {

        TextView numText = holder.getView(R.id.et_input);
        String numStr = numText.getText().toString();
        // E.g. a box showing 3 becomes 2. At 0 the value stays 0 and a toast is shown. An empty
        // box is set to lastBuyCount. Non-empty text must parse as an int.
        if (!TextUtils.isEmpty(numStr)) {
            int num = Integer.parseInt(numStr);
            if (num > 0) {
                num--;
            }else {
                Toast.makeText(mContext,"数量不能小于最小数量"+lastBuyCount,Toast.LENGTH_SHORT).show();
            }
            numText.setText(String.valueOf(num));
        }else {
            numText.setText(String.valueOf(lastBuyCount));
        }
    }

    /**
     * 加号点击 处理
     *
     * @param iv_plus
     * @param holder
     */
    private void handlePlusGoodsNum(ImageView iv_plus, BaseViewHolder holder, GoodsList item) {

        TextView numText = holder.getView(R.id.et_input);
        String numStr = numText.getText().toString();
        // E.g. 9999 becomes 10000. At 10000 the value stays and a toast names the cap. An empty
        // box is set to lastBuyCount.
        if (!TextUtils.isEmpty(numStr)) {
            int num = Integer.parseInt(numStr);
            if (num < mostBuyCount) {
                num++;
            } else {
                Toast.makeText(mContext,"数量不能大于最大数量"+mostBuyCount,Toast.LENGTH_SHORT).show();
            }
            numText.setText(String.valueOf(num));
        }else {
            numText.setText(String.valueOf(lastBuyCount));
        }
    }


    public void setNewGoodsLists(List<GoodsList> goodsLists) {
        // Elements are copied into the adapter's own list, so later changes to the caller's list
        // object do not show until this is called again.
        mNewGoodsLists.clear();
        mNewGoodsLists.addAll(goodsLists);
        notifyDataSetChanged();
    }


    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes when items before it are added or removed.
        return position;
    }

    public interface onIntentDetailListener {
        public void onClickListener(GoodsList goodsList);
    }

    /**
     * Receives the goods with addCarNum already set from the quantity box.
     */
    public interface onAddGoodsListener {
        public void clickListener(GoodsList goodsList);
    }

}
