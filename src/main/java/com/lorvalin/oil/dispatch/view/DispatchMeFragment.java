/*
 * Shows the user's profile page: avatar, name, phone, a service hotline and the app version, with
 * actions to dial the hotline or quit to the login screen. initView binds the views and attaches
 * this fragment to DispatchMePresenter. processData writes the version and requests the profile,
 * which setMineInfo displays. Clicks on the phone and quit views reach onViewClicked through
 * listeners that the view binding installs.
 */
package com.lorvalin.oil.dispatch.view;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.commonlib.base.BaseFragment;
import com.example.commonlib.tools.image.GlideUtil;
import com.example.commonlib.tools.system.AppUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorvalin.oil.AppApplication;
import com.lorvalin.oil.R;
import com.lorvalin.oil.dagger.component.DaggerFragmentComponent;
import com.lorvalin.oil.dagger.module.FragmentModule;
import com.lorvalin.oil.dispatch.bean.DispatchMe;
import com.lorvalin.oil.dispatch.presenter.DispatchMePresenter;
import com.lorvalin.oil.dispatch.presenter.IDispatchMeContact;
import com.lorvalin.oil.view.login.LoginActivity;

import javax.inject.Inject;

public class DispatchMeFragment extends BaseFragment implements IDispatchMeContact.IDispatchMeView {
    @Inject
    DispatchMePresenter presenter;
    LinearLayout llMeTopItem;
    ImageView ivHeadBg;
    ImageView ivPersonHeader;
    LinearLayout llHeader;
    TextView tvPersonName;
    TextView tvPersonPhone;
    RelativeLayout rlHeaderInfo;
    TextView tvQuit;
    TextView tvPhone;
    LinearLayout llCall;
    RelativeLayout rlPersonHeadItem;
    SmartRefreshLayout trlFragMe;
    LinearLayout llMeRoot;
    TextView tvVersion;
    /**
     * Holds the binding made in initView; releasing it sets the view fields to null and removes
     * the two click listeners.
     */
    Unbinder unbinder;

    @Override
    protected void initInjector() {
        DaggerFragmentComponent.builder()
                .applicationComponent(AppApplication.getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dispatch_me;
    }

    @Override
    protected void initView(View view) {
        // The view fields stay null until this runs, and the presenter must already be injected
        // for the next line.
        unbinder = ButterKnife.bind(this, rootView);

        presenter.attachView(mContext, this);
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_phone:
                // The hotline text is trimmed, and a blank or whitespace-only value skips dialing.
                // For example, ' 400 123 ' becomes 'tel:400 123'.
                String phone_num = tvPhone.getText().toString().trim();
                if (!TextUtils.isEmpty(phone_num)) {
                    // ACTION_DIAL opens the dialer with the number filled in and leaves placing
                    // the call to the user.
                    Intent mIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone_num));
                    mContext.startActivity(mIntent);
                }
                break;

            case R.id.tv_quit:
                // This opens the login screen and finishes this fragment's activity, so back
                // does not return to it.
                startActivity(new Intent(mContext, LoginActivity.class));
                getActivity().finish();
                break;
        }
    }

    @Override
    public void processData() {
        //版本
        tvVersion.setText("版本：" + AppUtil.getVersionName(mContext));
        // Requests profile data from the presenter; setMineInfo is the view method that displays
        // it.
        presenter.getMineData(true);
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
    public void setMineInfo(DispatchMe me) {
        // me must be non-null here; the hotline is shown even when user_info is absent.
        tvPhone.setText(me.sales_service_hotline);

        int defaultHeader = R.drawable.ic_me_header;
        String defaultNickName = "默认昵称";
        if (me.user_info != null) {

            // Any non-zero sex selects the girl avatar: 0 gives ic_me_header, while 1 or 2 give
            // ic_me_header_girl.
            if (me.user_info.sex != 0) {
                defaultHeader = R.drawable.ic_me_header_girl;
            }
            GlideUtil.setImageView(mContext,
                    defaultHeader,
                    ivPersonHeader);

            // TextUtils.isEmpty treats null and '' alike, so either one falls back to the default
            // nickname.
            tvPersonName.setText(!TextUtils.isEmpty(me.user_info.user_name) ? me.user_info.user_name : defaultNickName);
            tvPersonPhone.setText(me.user_info.phone_num);
        } else {
            // Without user_info, the default avatar and nickname are shown, and tvPersonPhone
            // keeps whatever text it already had.
            GlideUtil.setImageView(mContext,
                    defaultHeader,
                    ivPersonHeader);

            tvPersonName.setText(defaultNickName);
        }
    }

    @Override
    public void exceptionRequest(boolean isSuccess, String error) {

    }
}
