/*
 * Form screen for recording bucket pickup. It fills the phone, nozzle and quantity fields from
 * Intent extras and shows tags parsed from a JSON "nameList" extra. The commit button checks only
 * the phone, then sends all four trimmed fields to the presenter's saveReciveBacketInfo. The
 * presenter reports back through showDialog, hideDialog, showMsg and saveSuccess, and saveSuccess
 * closes the screen. The presenter is attached in findId and must be attached before the commit
 * button is used.
 */
package com.lorvalin.oil.driver.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.widget.flowlayout.FlowLayout;
import com.example.commonlib.widget.flowlayout.TagAdapter;
import com.example.commonlib.widget.flowlayout.TagFlowLayout;
import com.lorvalin.oil.AppApplication;
import com.lorvalin.oil.R;
import com.lorvalin.oil.dagger.component.DaggerActivityComponent;
import com.lorvalin.oil.dagger.module.ActivityModule;
import com.lorvalin.oil.driver.presenter.IReciverBacketContact;
import com.lorvalin.oil.driver.presenter.ReciverBacketPresenter;

import javax.inject.Inject;

/**
 * 我要收桶
 */

public class ReciveBacketActivity extends BaseActivity implements IReciverBacketContact.IReciverBacketView {
    @BindView(R.id.tag_flow_layout)
    TagFlowLayout flowlayout;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_iron_num)
    EditText etIronNum;
    @BindView(R.id.et_ton_num)
    EditText etTonNum;
    @BindView(R.id.et_gun_num)
    EditText etGunNum;

    @Inject
    ReciverBacketPresenter presenter;

    private TagAdapter adapter;
    private String selectStr;

    @Override
    public void initInjector() {
        DaggerActivityComponent.builder()
                .applicationComponent(AppApplication.getAppComponent())
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void loadActivityLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_recive_backet);
        setShownTitle("我要收桶");
        ButterKnife.bind(this);

        // A missing extra gives null, and setText(null) leaves the field empty.
        etPhone.setText(getIntent().getStringExtra("phone_num"));
        etGunNum.setText(getIntent().getStringExtra("nozzle_num"));
        // A product_type of "ibc" puts the ordered quantity into the ton field; any other value,
        // or none, puts it into the iron field. Putting the constant first avoids a null
        // dereference when the extra is absent.
        if ("ibc".equals(getIntent().getStringExtra("product_type"))) {
            etTonNum.setText(getIntent().getStringExtra("order_buy_num"));
        } else {
            etIronNum.setText(getIntent().getStringExtra("order_buy_num"));
        }
    }

    @Override
    protected void addOnListener() {


    }

    @Override
    protected void findId() {
        presenter.attachView(this, this);
    }

    @Override
    protected void processData() {
        String nameList = getIntent().getStringExtra("nameList");
        if (nameList != null) {
            // nameList must be a JSON array of strings; for example ["a","b"] gives two tags.
            // Invalid JSON makes fastjson throw. If the extra is absent, no adapter is set.
            String[] array = JSON.parseArray(nameList, String.class).toArray(new String[0]);
            initAdapter(array);
        }

    }

    /**
     * 初始化适配器
     */
    public void initAdapter(final String[] tagList) {
        // The selection limit equals the tag count, so any number of tags can be selected.
        flowlayout.setMaxSelectCount(tagList.length);
        adapter = new TagAdapter<String>(tagList) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Each tag gets its own inflated item view with its text set from the array entry.
                View inflate = LayoutInflater.from(ReciveBacketActivity.this).inflate(R.layout
                        .item_flowlayout_circle, null);
                TextView viewById = (TextView) inflate.findViewById(R.id.tv_tag_text);
                viewById.setText(s);
                return inflate;
            }
        };
        flowlayout.setAdapter(adapter);
        flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Keeps only the text of the tag tapped most recently.
                selectStr = tagList[position];
                return true;
            }
        });
    }

    @Override
    protected void exceptionAgainRequest() {

    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        String phone = etPhone.getText().toString().trim();
        String iron = etIronNum.getText().toString().trim();
        String ton = etTonNum.getText().toString().trim();
        String gun = etGunNum.getText().toString().trim();
        // Only the phone is required; an empty iron, ton or nozzle field is passed on as an empty
        // string.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil("客户电话不能为空");
            return;
        }
        presenter.saveReciveBacketInfo(phone, iron, ton, gun);
    }

    @Override
    public void exceptionRequest(boolean isShow, String msg) {

    }

    @Override
    public void saveSuccess() {
        // Closes the form once the presenter reports the save succeeded.
        finish();
    }

    @Override
    public void showDialog() {
        showLoadingDialog();
    }

    @Override
    public void hideDialog() {
        hideLoadingDialog();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil(msg);

    }
}
