/*
 * Binds a single dispatch-oil card showing the available volume, the price, the chosen refuelling
 * point and the chosen plates, and passes taps on those three areas to an OnItemClickLis. setData
 * supplies the backing list. The three update methods each read entry 0, build a fresh
 * MainDisOilItem that keeps its price and volume but swaps the point or the plates, then clear the
 * list so it holds only that entry before refreshing. setData keeps the caller's list instead of
 * copying it, so those clear/add steps also change the caller's list, and it must supply at least
 * one entry before any update runs.
 */
package com.lorvalin.oil.customer.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.widget.adapter.BaseDelegateAdapter;
import com.lorvalin.oil.R;
import com.lorvalin.oil.customer.bean.FarpCarCode;
import com.lorvalin.oil.customer.bean.FarpOilPointAddr;
import com.lorvalin.oil.customer.bean.MainDisOilItem;
import com.lorvalin.oil.customer.bean.MainSelectCarCode;
import com.lorvalin.oil.customer.bean.SelectOilPoint;

import java.util.ArrayList;
import java.util.List;

public class DispatchOilAdapter extends BaseDelegateAdapter{

    /**
     * Replaced by reference in setData and cut down to a single entry by each update method.
     */
    private List<MainDisOilItem> bottombeans;
    public DispatchOilAdapter(Context mContext, LayoutHelper layoutHelper, int layoutId, int viewType, int count) {
        super(mContext, layoutHelper, layoutId, viewType, count);
        this.mContext=mContext;
        this.bottombeans=new ArrayList<>();
    }




    @Override
    public void onBindViewHolder(BaseViewHolder helper, int position) {
        // position indexes bottombeans directly, so the list needs an entry for every bound
        // position. farp_addr_list and farp_car_list must be non-null because their fields are
        // read below.
        MainDisOilItem item=bottombeans.get(position);
        helper.setText(R.id.tv_farp_oil_volume,"可加油量:"+item.farp_oil_volume);
        helper.setText(R.id.tv_oil_price,mContext.getString(R.string.rmb_money)+item.farp_oil_price);
        // An empty point name or plate string falls back to a prompt, so a missing selection still
        // shows guidance.
        helper.setText(R.id.tv_select_oil_point, TextUtils.isEmpty(item.farp_addr_list.farp_name)?"请选择加油点":item.farp_addr_list.farp_name);
        helper.setText(R.id.tv_select_car_code,TextUtils.isEmpty(item.farp_car_list.car_number)?"请选择车牌号(可多选)":item.farp_car_list.car_number);

        RelativeLayout mLayoutOilPoint=helper.getView(R.id.rl_select_oil_point);//加油点
        RelativeLayout mLayoutCarCode=helper.getView(R.id.rl_select_car_code);//车牌号

        Button mBtn=helper.getView(R.id.btn_handle);


        // The listener is called without a null check, so setItemClickLis must run before the user
        // can tap. The adapter only reports the tap and leaves the actual choosing to the
        // listener.
        mLayoutOilPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickLis.onOilPoint();
            }
        });
        mLayoutCarCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickLis.onCarCode();
            }
        });
        mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickLis.onBtnHandle();
            }
        });
    }

    public void setData(List<MainDisOilItem> bottombeans) {
        this.bottombeans=bottombeans;
        notifyDataSetChanged();
    }

    //设置onItem点击事件
    public OnItemClickLis itemClickLis;
    public void setItemClickLis(OnItemClickLis itemClickLis) {
        this.itemClickLis = itemClickLis;
    }
    public interface OnItemClickLis{
        public void onBtnHandle();
        public void onOilPoint();
        public void onCarCode();
    }

    public void setOilPointDataInfo(String oilJson) {
        // Only farp_name is taken from the parsed selection.
        SelectOilPoint selectOilPoint=JSON.parseObject(oilJson,SelectOilPoint.class);
        MainDisOilItem disOilItem=bottombeans.get(0);//原来的数据不能变

        //加油点
        FarpOilPointAddr farpOilPointAddr=new FarpOilPointAddr();
        farpOilPointAddr.farp_name=selectOilPoint.farp_name;

        //车辆
        MainDisOilItem mainDisOilItem=new MainDisOilItem();
        mainDisOilItem.farp_addr_list=farpOilPointAddr;
        mainDisOilItem.farp_oil_price=disOilItem.farp_oil_price;
        mainDisOilItem.farp_car_list=disOilItem.farp_car_list;
        mainDisOilItem.farp_oil_volume=disOilItem.farp_oil_volume;

        bottombeans.clear();
        bottombeans.add(mainDisOilItem);

        notifyDataSetChanged();


    }

    public void setCarCodeData(List<MainSelectCarCode> selectCarCodeList) {
        if(selectCarCodeList==null){
            return;
        }
        StringBuffer buffer=new StringBuffer();
        String selectCarCode="";
        // A single plate is used as is; otherwise the plates are joined with commas, e.g. A1, B2,
        // C3 give "A1,B2,C3". An empty list skips the loop and yields "", which onBindViewHolder
        // replaces with the prompt text.
        if(selectCarCodeList.size()==1){
            selectCarCode=selectCarCodeList.get(0).car_number;
        }else {
            for(int i=0;i<selectCarCodeList.size();i++){
                if(i==(selectCarCodeList.size()-1)){//最后一个
                    buffer.append(""+selectCarCodeList.get(i).car_number);
                }else{
                    buffer.append(""+selectCarCodeList.get(i).car_number);
                    buffer.append(",");
                }
            }
            selectCarCode=buffer.toString();
        }

        // The new plate string replaces the previous selection entirely instead of adding to it.
        MainDisOilItem disOilItem=bottombeans.get(0);//原来的数据不能变

        //车牌号
        FarpCarCode farpCarCode=new FarpCarCode();
        farpCarCode.car_number=selectCarCode;
        //车辆
        MainDisOilItem mainDisOilItem=new MainDisOilItem();
        mainDisOilItem.farp_addr_list=disOilItem.farp_addr_list;
        mainDisOilItem.farp_oil_price=disOilItem.farp_oil_price;
        mainDisOilItem.farp_car_list=farpCarCode;
        mainDisOilItem.farp_oil_volume=disOilItem.farp_oil_volume;

        bottombeans.clear();
        bottombeans.add(mainDisOilItem);

        notifyDataSetChanged();

    }

    /**
     * Resets both selections while keeping the price and volume of entry 0, which must exist.
     */
    public void setClearData() {
        //获取原来的后台加油量,按量加
        MainDisOilItem disOilItem=bottombeans.get(0);//原来的数据不能变

        //加油点
        FarpOilPointAddr farpOilPointAddr=new FarpOilPointAddr();
        // The prompt strings are stored as real values, and because they are non-empty
        // onBindViewHolder shows them directly; they match its fallback text.
        farpOilPointAddr.farp_name="请选择加油点";
        //车牌号
        FarpCarCode farpCarCode=new FarpCarCode();
        farpCarCode.car_number="请选择车牌号(可多选)";
        //车辆
        MainDisOilItem mainDisOilItem=new MainDisOilItem();
        mainDisOilItem.farp_car_list=farpCarCode;
        mainDisOilItem.farp_addr_list=farpOilPointAddr;
        mainDisOilItem.farp_oil_price=disOilItem.farp_oil_price;
        mainDisOilItem.farp_oil_volume=disOilItem.farp_oil_volume;

        bottombeans.clear();
        bottombeans.add(mainDisOilItem);


        notifyDataSetChanged();
    }
}
