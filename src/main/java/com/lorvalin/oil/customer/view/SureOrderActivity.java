/*
 * Shows an order-confirmation screen for goods passed in as JSON, totals their expected amounts,
 * and lets the user pick a delivery address, accept the purchase agreement and submit. The
 * injected presenter loads the saved address and submits the order, and calls back into
 * setPersonAddress, commitOrderSuccess and the dialog and message methods. addressBean,
 * goodsLists, isReadBuyAgreement and isPayType are the state that the commit button checks and
 * passes on. The address can be replaced either by the presenter's callback or by the result from
 * the address editor.
 */
package com.lorvalin.oil.customer.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.manager.EventBusManager;
import com.example.commonlib.tools.string.DoubleUtil;
import com.example.commonlib.tools.string.PriceUtil;
import com.example.commonlib.widget.checkbox.SmoothCheckBox;
import com.example.commonlib.widget.dialog.BuySuccessDialog;
import com.example.commonlib.widget.dialog.CommonDialog;
import com.example.commonlib.widget.popup.PopupTop;
import com.lorvalin.oil.AppApplication;
import com.lorvalin.oil.MainActivity;
import com.lorvalin.oil.R;
import com.lorvalin.oil.customer.adapter.SureOrderListAdapter;
import com.lorvalin.oil.customer.bean.AddressBean;
import com.lorvalin.oil.customer.bean.GoodsList;
import com.lorvalin.oil.customer.bean.PersonAddressBean;
import com.lorvalin.oil.customer.presenter.ISureOrderContact;
import com.lorvalin.oil.customer.presenter.SureOrderPresenter;
import com.lorvalin.oil.customer.view.person.DeliveryAddrEditActivity;
import com.lorvalin.oil.dagger.component.DaggerActivityComponent;
import com.lorvalin.oil.dagger.module.ActivityModule;

import java.util.List;

import javax.inject.Inject;

public class SureOrderActivity extends BaseActivity implements ISureOrderContact.ISureOrderView, SmoothCheckBox.OnCheckedChangeListener {
    /**
     * Request code for the address editor; onActivityResult accepts a result only when it carries
     * this code.
     */
    private static final int FIXADDRESS = 1010;
    @Inject
    SureOrderPresenter presenter;
    /**
     * Payment type sent with the order; it starts at 1 and is set to 1 again whenever cbPayOne
     * becomes checked, and nothing here assigns another value.
     */
    int isPayType = 1;

    @Override
    public void initInjector() {
        // Fills presenter from the application-wide component; findId uses presenter, so this
        // injection must already have run.
        DaggerActivityComponent.builder()
                .applicationComponent(AppApplication.getAppComponent())
                .activityModule(new ActivityModule(this))
                .build().inject(this);
    }

    TextView tvCity;
    TextView tvAddress;
    TextView tvName;
    TextView tvPhone;
    RelativeLayout rlAddress;
    RecyclerView mRecycleView;
    TextView tvStores;
    TextView tvTotalCash;
    SmoothCheckBox checkbox;
    TextView tvAgreement;
    Button btnCommit;
    EditText orderRemark;
    SmoothCheckBox cbPayOne;
    RelativeLayout rlPayOne;

    private PopupTop popupTop;
    private SureOrderListAdapter adapter;
    private List<GoodsList> goodsLists;
    /**
     * Address used for the order; it stays null until the presenter or the address editor supplies
     * one, and its rec_addr_id is what gets submitted.
     */
    private AddressBean addressBean;
    private String goodsData;
    /**
     * Mirrors the agreement checkbox; commit is refused while this is false.
     */
    private boolean isReadBuyAgreement;


    @Override
    protected void exceptionAgainRequest() {

    }

    @Override
    public void exceptionRequest(boolean isLogin, String msg) {
    }

    @Override
    protected void loadActivityLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sure_order);
        setShownTitle("确认订单");
        // Binds the view fields and click handlers to the layout, so it must come after
        // setContentView.
        ButterKnife.bind(this);
    }

    @Override
    protected void findId() {
        // Registers this activity as the presenter's view so the presenter's callbacks land here.
        presenter.attachView(this, this);

    }

    @Override
    protected void addOnListener() {
        checkbox.setOnCheckedChangeListener(this);
        // Pay option one starts checked, which matches the initial isPayType of 1.
        cbPayOne.setChecked(true);
        cbPayOne.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                if (isChecked) {
                    isPayType = 1;
                }
            }
        });

    }


    @Override
    protected void processData() {
        // The saved address comes back later through setPersonAddress.
        presenter.getAddressInfo();
        goodsData = getIntent().getStringExtra("goodsList");
        getIntent().getStringExtra("wareList");
        // Without a goodsList extra the list and total stay empty and goodsLists remains null.
        if (goodsData != null) {
            goodsLists = JSON.parseArray(goodsData, GoodsList.class);
            mRecycleView.setNestedScrollingEnabled(false);
            adapter = new SureOrderListAdapter(goodsLists);
            mRecycleView.setLayoutManager(new LinearLayoutManager(this));
            mRecycleView.setAdapter(adapter);
            //总金额
            double sumPrice = 0;
            // Adds up each item's expect_amount; for example, "12.5" and "3.25" give 15.75, which
            // is shown with two decimals as 15.75.
            for (GoodsList list : goodsLists) {
                double par = PriceUtil.changeStrToDouble(list.expect_amount);
                sumPrice += par;
            }
            //保留两位小数
            tvTotalCash.setText(DoubleUtil.roundToStr(sumPrice, 2));
        }
    }

    @Override
    public void commitOrderSuccess() {
        buySuccess();
    }

    @Override
    public void setPersonAddress(PersonAddressBean bean) {
        // A response without rec_addr_edit_value leaves the current address and labels unchanged;
        // otherwise that value becomes the address used at commit.
        if (bean.rec_addr_edit_value != null) {
            addressBean = bean.rec_addr_edit_value;
            tvName.setText(bean.rec_addr_edit_value.consignee);
            tvCity.setText(bean.rec_addr_edit_value.region);
            // An empty complete address is shown as a prompt asking the user to set a delivery
            // address first.
            String complete_address = TextUtils.isEmpty(bean.rec_addr_edit_value.complete_address) ? "请先设置自己的收货地址" : bean.rec_addr_edit_value.complete_address;
            tvAddress.setText(complete_address);
            tvPhone.setText(bean.rec_addr_edit_value.phone_num);
        }
    }

    /**
     * Runs once the presenter reports that the order was committed.
     */
    public void buySuccess() {
        final BuySuccessDialog dialog = new BuySuccessDialog(this);
        dialog.setBtnCommit(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //go back to mainActivity
                Intent intent = new Intent(SureOrderActivity.this, MainActivity.class);
                intent.putExtra("roleType", "1");
                intent.putExtra("tabType", 1);
                // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing MainActivity
                // in the task, this screen included.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        dialog.setCloseDialog(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the dialog finishes this screen and then sends the clear-car and
                // refresh-order events.
                finish();
                EventBusManager.sendClearCar();
                EventBusManager.sendRefreshOrder();

            }
        });
        dialog.show();
    }


    /**
     * Click handler that the view binding attaches to rl_address, tv_agreement and btn_commit.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_address:
                Intent intent = new Intent(this, DeliveryAddrEditActivity.class);
                // The editor receives the current address, which may be null, wrapped in a
                // PersonAddressBean under rec_addr_edit_value and sent as JSON.
                PersonAddressBean bean = new PersonAddressBean();
                bean.rec_addr_edit_value = addressBean;
                intent.putExtra("addressBean", JSON.toJSONString(bean));
                startActivityForResult(intent, FIXADDRESS);
                break;
            case R.id.tv_agreement:
                Intent intent2 = new Intent(this, AgreementActivity.class);
                intent2.putExtra("agreementType", "0");
                startActivity(intent2);
                break;
            case R.id.btn_commit:
                // Checks run in order: first an address with a non-zero rec_addr_id, then the
                // agreement checkbox, and only after both the confirmation dialog.
                if (addressBean == null || addressBean.rec_addr_id == 0) {
                    ToastUtil("请先设置收货地址");

                } else if (!isReadBuyAgreement) {
                    ToastUtil("您确认同意购买协议后才能下单");

                } else {
                    dialogQuit();
                }
                break;
        }
    }

    public void dialogQuit() {
        new CommonDialog(this).builder()
                .setTitle("确认订单提示")
                .setMsg("确认提交订单吗？")
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The remark reaches the presenter through a field rather than an
                        // argument, so it has to be set before sureCommitOrder runs.
                        presenter.orderRemark = orderRemark.getText().toString();
                        presenter.sureCommitOrder(addressBean.rec_addr_id, goodsLists, 0L, isPayType);
                    }
                })
                .show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Skips cancelled results, other request codes and results with no data.
        if (requestCode == FIXADDRESS && resultCode == RESULT_OK && data != null) {
            String addressString = data.getStringExtra("addressBean");
            if (addressString != null) {
                // Also asks the presenter to reload the address, which then arrives again through
                // setPersonAddress.
                presenter.getAddressInfo();
                // The editor returns a bare AddressBean, not the PersonAddressBean wrapper that
                // was sent to it.
                addressBean = JSON.parseObject(addressString, AddressBean.class);
                if (addressBean != null) {
                    tvCity.setText(addressBean.region);
                    tvAddress.setText(addressBean.complete_address);
                    tvName.setText(addressBean.consignee);
                    tvPhone.setText(addressBean.phone_num);
                }
            }
        }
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

    @Override
    public void onCheckedChanged(SmoothCheckBox smoothCheckBox, boolean isChecked) {
        // Listener for the agreement checkbox only; the stored state gates commit in
        // onViewClicked.
        isReadBuyAgreement = isChecked;
    }
}
