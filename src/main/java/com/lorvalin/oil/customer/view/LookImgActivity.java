/*
 * Builds a sectioned list from the "imgList" extra, which is a JSON array of PicListBean. Each
 * order item first adds a header entry with its name. If the item has a pic_url list, a child
 * entry follows, holding up to three image URLs with density, volume, weight and a computed gross
 * weight. Tapping one of a child's three image views opens PictureSelector's preview on that
 * child's non-empty URLs, starting at the tapped slot.
 */
package com.lorvalin.oil.customer.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.base.BaseActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lorvalin.oil.R;
import com.lorvalin.oil.customer.adapter.LookImgAdapter;
import com.lorvalin.oil.customer.bean.LookImgBean;
import com.lorvalin.oil.customer.bean.LookImgChild;
import com.lorvalin.oil.customer.bean.PicListBean;

import java.util.ArrayList;
import java.util.List;

public class LookImgActivity extends BaseActivity {
    LookImgAdapter adapter;
    @BindView(R.id.m_recycle_view)
    RecyclerView mRecycleView;

    List<String> imgList;

    @Override
    protected void findId() {

    }

    @Override
    public void initInjector() {

    }

    /**
     * Backing list of the adapter; the position given to the click callback indexes straight into
     * it.
     */
    private List<LookImgBean> imgBeanList;

    @Override
    protected void loadActivityLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_look_img);
        setShownTitle("查看图片");
        ButterKnife.bind(this);
    }

    @Override
    protected void addOnListener() {

    }

    @Override
    protected void processData() {
        imgBeanList = new ArrayList<>();
        imgList = new ArrayList<>();
        String imgStr = getIntent().getStringExtra("imgList");
        // A missing extra leaves the list empty, and the adapter shows nothing.
        if (imgStr!=null){
            List<PicListBean> data =  JSON.parseArray(imgStr, PicListBean.class);
            if (data!=null){
                for (PicListBean item:data) {
                    imgBeanList.add(new LookImgBean(true,item.order_item_name));
                    // An item without pic_url adds only its header, so its weight figures are not
                    // shown either.
                    if (item.pic_url!=null){
                        LookImgChild child = new LookImgChild();
                        // Sizes 1 to 3 fill the URL slots in order; any other size, including 0 or
                        // more than 3, leaves all three URLs null but still adds the child with
                        // its numbers.
                        switch (item.pic_url.size()){
                            case 3:
                                child.urlOne=item.pic_url.get(0);
                                child.urlTow=item.pic_url.get(1);
                                child.urlThree=item.pic_url.get(2);
                                break;
                            case 2:
                                child.urlOne=item.pic_url.get(0);
                                child.urlTow=item.pic_url.get(1);
                                break;
                            case 1:
                                child.urlOne=item.pic_url.get(0);
                                break;
                        }
                        child.density = item.density;
                        child.volume = item.volume;
                        child.weight = item.weight;
                        // Gross weight is set only when weight has text; Float.parseFloat throws
                        // NumberFormatException if that text is not a number.
                        if (!TextUtils.isEmpty(item.weight)){
                            boolean isIBC = "ibc".equals(getIntent().getStringExtra("product_type"));
                            String weight = item.weight;
                            // For "ibc" products, 58 is added. Example: weight "1000" becomes
                            // "1058.0" through String.valueOf(float); for other product types the
                            // weight text is used unchanged.
                            if (isIBC)weight = String.valueOf((Float.parseFloat(weight)+58));//如果是IBC +58
                            child.gross_weight = weight;
                        }
                        imgBeanList.add(new LookImgBean(child));
                    }
                }
            }
        }
        adapter = new LookImgAdapter(imgBeanList);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Header entries carry no child, so a tap that lands on one returns here.
                LookImgChild item = imgBeanList.get(position).t;
                if (item == null)return;
                // Empty slots are skipped, so the index passed below counts within this compacted
                // list.
                List<LocalMedia> imgs = new ArrayList<>();
                if (!TextUtils.isEmpty(item.urlOne)){
                    LocalMedia media = new LocalMedia();
                    media.setPath(item.urlOne);
                    imgs.add(media);
                }
                if (!TextUtils.isEmpty(item.urlTow)){
                    LocalMedia media = new LocalMedia();
                    media.setPath(item.urlTow);
                    imgs.add(media);
                }
                if (!TextUtils.isEmpty(item.urlThree)){
                    LocalMedia media = new LocalMedia();
                    media.setPath(item.urlThree);
                    imgs.add(media);
                }
                // iv_one, iv_tow and iv_three map to preview start positions 0, 1 and 2.
                switch (view.getId()){
                    case R.id.iv_one:
                        toPhotoView(imgs,0);
                        break;
                    case R.id.iv_tow:
                        toPhotoView(imgs,1);
                        break;
                    case R.id.iv_three:
                        toPhotoView(imgs,2);
                        break;
                }

            }
        });
    }

    public void toPhotoView(List<LocalMedia> imgList,int position) {
        PictureSelector.create(this).externalPicturePreview(position, imgList);
    }

    @Override
    protected void exceptionAgainRequest() {

    }
}
