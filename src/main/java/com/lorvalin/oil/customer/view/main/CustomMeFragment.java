/*
 * Shows the buyer's "me" page. Each onResume and each pull-to-refresh asks the presenter for the
 * person info. setShowPersonInfo fills the header, balance, bucket count, upload state, address,
 * unread badge and hotline from that one result, and keeps it in personInfo for later taps. Row
 * taps open their screens: the header and verification-picture taps read personInfo, while the
 * address tap goes through the presenter and opens the editor only when setAddressInfo is called
 * back. The presenter drives the loading dialog through showDialog and hideDialog, and hideDialog
 * also ends a running pull-to-refresh.
 */
package com.lorvalin.oil.customer.view.main;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.example.commonlib.base.BaseFragment;
import com.example.commonlib.tools.image.GlideUtil;
import com.example.commonlib.tools.system.AppUtil;
import com.example.commonlib.widget.dialog.CommonDialog;
import com.example.commonlib.widget.load.PinPianYiView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorvalin.oil.AppApplication;
import com.lorvalin.oil.R;
import com.lorvalin.oil.customer.bean.PersonAddressBean;
import com.lorvalin.oil.customer.bean.PersonInfo;
import com.lorvalin.oil.customer.presenter.person.CustomMePresenter;
import com.lorvalin.oil.customer.presenter.person.ICustomMeContact;
import com.lorvalin.oil.customer.view.NewsNoticeActivity;
import com.lorvalin.oil.customer.view.person.BalanceActivity;
import com.lorvalin.oil.customer.view.person.CheckImgActivity;
import com.lorvalin.oil.customer.view.person.DeliveryAddrEditActivity;
import com.lorvalin.oil.customer.view.person.EditInfoActivity;
import com.lorvalin.oil.customer.view.person.OilNumberActivity;
import com.lorvalin.oil.dagger.component.DaggerFragmentComponent;
import com.lorvalin.oil.dagger.module.FragmentModule;
import com.lorvalin.oil.view.login.LoginActivity;

import javax.inject.Inject;

/**
 * 买家 - 我的: profile, balance, buckets, verification pictures, address, notices and hotline
 * from one PersonInfo result, and the row taps to their screens.
 */
public class CustomMeFragment extends BaseFragment implements ICustomMeContact.ICustomMeView {

    @Inject
    CustomMePresenter presenter;
    @BindView(R.id.iv_person_header)
    ImageView ivPersonHeader;
    @BindView(R.id.tv_person_name)
    TextView tvPersonName;
    @BindView(R.id.tv_person_phone)
    TextView tvPersonPhone;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_oil_num)
    TextView tvOilNum;
    @BindView(R.id.tv_check_img)
    TextView tvCheckImg;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_news_num)
    TextView tvNewsNum;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.trl_frag_me)
    SmartRefreshLayout smartFresh;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    Unbinder unbinder;
    /**
     * Last result passed to setShowPersonInfo. It is null until the first request succeeds, and
     * the header tap checks for that before opening the edit screen.
     */
    private PersonInfo personInfo;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_custom_me;
    }

    @Override
    protected void initInjector() {
        DaggerFragmentComponent.builder()
                .applicationComponent(AppApplication.getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build().inject(this);
    }

    @Override
    protected void initView(View view) {
        // The views bound here are what setShowPersonInfo and hideDialog write to, so binding has
        // to happen before the presenter is attached and can call back.
        this.unbinder = ButterKnife.bind(this, rootView);
        presenter.attachView(mContext, this);
    }

    @Override
    public void processData() {
        setRefresh();
        tvVersion.setText("版本：" + AppUtil.getVersionName(mContext));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the balance, counts and unread badge after the user
        // returns from any of the screens opened below.
        presenter.getPersonInfo();
    }

    private void setRefresh() {
        smartFresh.setRefreshHeader(new PinPianYiView(mContext));
        smartFresh.setReboundDuration(800);
        smartFresh.setHeaderHeight(90);
        smartFresh.setEnableOverScrollBounce(false);
        // Load-more is switched off, so the only way to re-request this single record is the
        // pull-down refresh set up here.
        smartFresh.setEnableLoadMore(false);
        smartFresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.getPersonInfo();
            }
        });
    }

    @OnClick({R.id.rl_header_info, R.id.rl_balance, R.id.rl_oil_num, R.id.rl_check_img, R.id.rl_address, R.id.rl_news, R.id.ll_call, R.id.tv_quit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_header_info:
                if (personInfo == null || personInfo.user_info == null) {
                    ToastUtil("信息未请求成功");
                    return;
                }
                // No "resource" extra, so the edit screen loads the sub-account list.
                Intent intentPerson = new Intent(mContext, EditInfoActivity.class);
                // user_info is passed as a JSON string under "info", for the edit screen to parse.
                intentPerson.putExtra("info", JSON.toJSONString(personInfo.user_info));
                startActivity(intentPerson);
                break;
            case R.id.rl_balance:
                startActivity(new Intent(mContext, BalanceActivity.class));
                break;
            case R.id.rl_oil_num:
                startActivity(new Intent(mContext, OilNumberActivity.class));
                break;
            case R.id.rl_check_img:
                Intent intentImg = new Intent(mContext, CheckImgActivity.class);
                // Only the first verification picture URL is passed. When the list is null or
                // empty, the screen opens without the "checkImg" extra.
                if (personInfo != null && personInfo.verify_pic_url != null && !personInfo.verify_pic_url.isEmpty()) {
                    intentImg.putExtra("checkImg", personInfo.verify_pic_url.get(0));
                }
                startActivity(intentImg);
                break;
            case R.id.rl_address:
                // setAddressInfo opens the edit screen once the address arrives.
                presenter.getAddressInfo();
                break;
            case R.id.rl_news:
                startActivity(new Intent(mContext, NewsNoticeActivity.class));
                break;
            case R.id.ll_call:
                // The number is read back from the hotline text that setShowPersonInfo filled in,
                // so a tap before the first result does nothing. ACTION_DIAL only opens the dialer
                // with the number filled in; it does not place the call.
                String phone = tvPhone.getText().toString().trim();
                if (!TextUtils.isEmpty(phone)) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    mContext.startActivity(intent);
                }
                break;
            case R.id.tv_quit:
                dialogQuit();
                break;
        }
    }

    public void dialogQuit() {
        new CommonDialog(mContext).builder()
                .setTitle("提示")
                .setMsg("确定退出登录吗？")
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Starting login and then finishing the host activity takes the logged-in
                        // screen off the back stack.
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                        getActivity().finish();
                    }
                }).show();
    }

    @Override
    public void setShowPersonInfo(PersonInfo info) {
        this.personInfo = info;
        if (info.user_info != null) {
            // sex 0 picks ic_me_header and any other value picks ic_me_header_girl. In this method
            // the header is set from a local drawable in both branches, never from a URL.
            int defaultHeadResource = (info.user_info.sex == 0) ? R.drawable.ic_me_header : R.drawable.ic_me_header_girl;
            GlideUtil.setImageView(mContext, defaultHeadResource, ivPersonHeader);
            tvPersonName.setText(TextUtils.isEmpty(info.user_info.user_name) ? "默认昵称" : info.user_info.user_name);
            tvPersonPhone.setText(info.user_info.phone_num);
        } else {
            // Without user_info the name falls back to the default nickname and the phone text is
            // left as it was.
            GlideUtil.setImageView(mContext, R.drawable.ic_me_header, ivPersonHeader);
            tvPersonName.setText("默认昵称");
        }
        tvBalance.setText(info.balance);
        // Appending "" turns the count into text. A bare int passed to setText would be taken as a
        // string resource id.
        tvOilNum.setText(info.not_returned_bucket_num + "");
        tvCheckImg.setText(info.user_file_upload ? "已上传" : "未上传");
        // A null region or complete_address each becomes "", so region "A" with no
        // complete_address shows "A". A missing receipt_addr shows an empty string.
        tvAddress.setText(info.receipt_addr == null ? "" : (info.receipt_addr.region == null ? "" : info.receipt_addr.region)
                + (info.receipt_addr.complete_address == null ? "" : info.receipt_addr.complete_address));
        // The badge is hidden at zero unread notices, but its text is still updated on the next
        // line.
        tvNewsNum.setVisibility(info.notice_un_read_num == 0 ? View.GONE : View.VISIBLE);
        tvNewsNum.setText(info.notice_un_read_num + "");
        tvPhone.setText(info.sales_service_hotline);
    }

    @Override
    public void setAddressInfo(PersonAddressBean reason) {
        // Called back after the address tap has gone through the presenter. The bean is passed as
        // a JSON string under "addressBean".
        Intent intent = new Intent(mContext, DeliveryAddrEditActivity.class);
        intent.putExtra("addressBean", JSON.toJSONString(reason));
        startActivity(intent);
    }

    @Override
    public void showDialog() {
        showLoadingDialog();
    }

    @Override
    public void hideDialog() {
        hideLoadingDialog();
        // Ending the refresh here means every request that closes the loading dialog also stops
        // the pull-to-refresh header.
        smartFresh.finishRefresh();
        smartFresh.finishLoadMore();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil(msg);
    }

    @Override
    public void exceptionRequest(boolean value, String msg) {

    }
}
