/*
 * Binds every goods row of a delegate-layout section with a picture, price, unit, a plus/minus
 * quantity box and an add button, without the car filter or the pickup/delivery switch. The count
 * is held only in the on-screen box. Tapping add parses it into item.addCarNum and hands the item
 * to the onAddGoodsListener. setNewGoodsLists replaces the data.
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

public class ModelRecommendAdapter extends BaseDelegateAdapter {
    private Context mContext;
    /**
     * Written into an empty quantity box by the buttons or on add; nothing here changes it, so it
     * stays 0.
     */
    private int lastBuyCount=0;   //最后一次购买数量，默认为0
    /**
     * Cap for the plus button.
     */
    private int mostBuyCount=10000;    //最多购买数量，默认为10000
    private List<GoodsList> mNewGoodsLists;

    public ModelRecommendAdapter(Context mContext, LayoutHelper layoutHelper, int layoutId, int viewType, int count) {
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

        ImageView iv_img = helper.getView(R.id.iv_img);
        GlideUtil.setImageView(mContext, item.bucket_pic, iv_img);

        helper.setText(R.id.tv_type, item.bucket_type + "(" + item.bucket_desc + ")");
        helper.setText(R.id.tv_price, mContext.getString(R.string.rmb_money) + item.unit_price + "/" + item.unit_type);
        // If setting the unit text throws, a fixed unit label is used and the error is logged.
        try {
            helper.setText(R.id.iv_unittype_text, item.unit_type);
        } catch (Exception o) {
            helper.setText(R.id.iv_unittype_text,"桶");
            Log.d("桶装报错了",o.getMessage());
        }

        final ImageView iv_minus = helper.getView(R.id.iv_minus);
        final ImageView iv_plus = helper.getView(R.id.iv_plus);

        // Listeners are attached again on every bind so a reused view acts on its current holder
        // and item.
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
                // An empty box is reset to lastBuyCount; non-numeric text makes parseInt throw here.
                String numStr = num.getText().toString();
                if (TextUtils.isEmpty(numStr)) {
                    num.setText(String.valueOf(lastBuyCount));
                    return;
                }
                // E.g. a box showing "12" sets addCarNum to 12 before the listener runs.
                // mOnAddGoodsListener must be set before this tap.
                int carnum =Integer.parseInt(numStr);
                item.addCarNum=carnum;
                mOnAddGoodsListener.clickListener(item);
            }
        });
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
        // E.g. 3 becomes 2. At 0 the value stays 0 and a toast is shown. An empty box becomes
        // lastBuyCount. Non-empty text must parse as an int.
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
        // box becomes lastBuyCount.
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
        // Copies the elements into the adapter's own list, so the caller's list object is not
        // kept.
        mNewGoodsLists.clear();
        mNewGoodsLists.addAll(goodsLists);
        notifyDataSetChanged();
    }


    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they shift when earlier items are added or removed.
        return position;
    }

    public interface onIntentDetailListener {
        public void onClickListener(GoodsList goodsList);
    }

    /**
     * Receives the goods with addCarNum set from the quantity box.
     */
    public interface onAddGoodsListener {
        public void clickListener(GoodsList goodsList);
    }

}
