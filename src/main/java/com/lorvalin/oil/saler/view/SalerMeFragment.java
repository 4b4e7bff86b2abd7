package com.lorvalin.oil.saler.view;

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
import com.example.commonlib.widget.dialog.CommonDialog;
import com.example.commonlib.widget.load.PinPianYiView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorvalin.oil.AppApplication;
import com.lorvalin.oil.R;
import com.lorvalin.oil.customer.view.person.EditInfoActivity;
import com.lorvalin.oil.dagger.component.DaggerFragmentComponent;
import com.lorvalin.oil.dagger.module.FragmentModule;
import com.lorvalin.oil.saler.bean.SalerMine;
import com.lorvalin.oil.saler.presenter.ISalerMeContact;
import com.lorvalin.oil.saler.presenter.SalerMePresenter;
import com.lorvalin.oil.view.login.LoginActivity;

import javax.inject.Inject;

/**
 * Profile screen for a salesperson: user info, invite code, unread notices and the service
 * hotline.
 */
public class SalerMeFragment extends BaseFragment implements ISalerMeContact.ISalerMeView {
    @Inject
    SalerMePresenter presenter;
    Unbinder unbinder;
    ImageView ivHeadBg;
    LinearLayout llHeader;
    RelativeLayout rlNews;
    TextView tvNewsNum;
    LinearLayout llMeRoot;
    SmartRefreshLayout smartFresh;
    ImageView ivNewsArrow;
    LinearLayout llMeTopItem;
    TextView tvInviteCode;
    LinearLayout llMeInviteCode;
    ImageView ivPersonHeader;
    TextView tvPersonName;
    TextView tvPersonPhone;
    RelativeLayout rlPersonHeadItem;
    TextView tvVersion;
    RelativeLayout rlHeaderInfo;
    TextView tvPhone;
    private SalerMine salerMine;
    @Override
    public int getLayoutId() {
        return R.layout.saler_me_fragment;
    }

    @Override
    protected void initInjector() {
        DaggerFragmentComponent.builder().applicationComponent(AppApplication.getAppComponent()).
                fragmentModule(new FragmentModule(this)).build()
                .inject(this);
    }

    @Override
    protected void initView(View view) {
        // Binds against rootView rather than the view argument passed to initView.
        unbinder = ButterKnife.bind(this, rootView);
        presenter.attachView(mContext, this);
    }

    @Override
    public void processData() {
        setRefresh();
        tvVersion.setText("版本：" + AppUtil.getVersionName(mContext));
    }

    /**
     * Profile data reloads on every resume so counts such as unread notices stay current.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.getMineData(false);
    }

    private void setRefresh() {
        smartFresh.setRefreshHeader(new PinPianYiView(mContext));
        smartFresh.setReboundDuration(800);
        smartFresh.setHeaderHeight(90);
        smartFresh.setEnableOverScrollBounce(false);
        smartFresh.setEnableLoadMore(false);
        smartFresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getMineData(true);
            }
        });
    }

    @Override
    public void exceptionRequest(boolean isNet, String error) {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_quit:
                dialogQuit();
                break;
            case R.id.ll_call: {
                // The number comes from the displayed hotline text; when it is empty no dial
                // intent is sent.
                String phone = tvPhone.getText().toString().trim();
                if (!TextUtils.isEmpty(phone)){
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    mContext.startActivity(intent);
                }
                break;
            }
            case R.id.rl_news:
                startActivity(new Intent(mContext, com.lorvalin.oil.saler.view.SalerNewsActivity.class));
                break;
            case R.id.rl_header_info: {
                Intent intent = new Intent(mContext, EditInfoActivity.class);
                // Reads salerMine, which is set only by setMineInfo, and user_info may be null.
                intent.putExtra("resource",salerMine.user_info.user_name);
                startActivity(intent);
                break;
            }
        }
    }

    /**
     * Confirms before going to the login screen; cancel just closes the dialog.
     */
    public void dialogQuit() {
        new CommonDialog(mContext).builder().setTitle("提示").setMsg("确定退出登录吗？")
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                        getActivity().finish();
                    }
                }).show();
    }

    @Override
    public void setMineInfo(SalerMine data) {
        salerMine = data;
        // Without user_info the default avatar and nickname are shown, and the phone text is left
        // as it was.
        if (salerMine.user_info != null){
            int headRes = R.drawable.ic_me_header;
            // Any sex value other than 0 selects the alternate avatar.
            if (salerMine.user_info.sex != 0){
                headRes = R.drawable.ic_me_header_girl;
            }
            GlideUtil.setImageView(mContext, headRes, ivPersonHeader);
            String userName = "默认昵称";
            if (!TextUtils.isEmpty(data.user_info.user_name)){
                userName = data.user_info.user_name;
            }
            tvPersonName.setText(userName);
            tvPersonPhone.setText(data.user_info.phone_num);
        }else{
            GlideUtil.setImageView(mContext, R.drawable.ic_me_header, ivPersonHeader);
            tvPersonName.setText("默认昵称");
        }
        tvInviteCode.setText(data.invite_code);
        tvPhone.setText(data.sales_service_hotline);

        // The badge is hidden at zero but its text is still set, so it is correct when it next
        // appears.
        tvNewsNum.setVisibility(data.notice_un_read_num == 0 ? View.GONE : View.VISIBLE);
        tvNewsNum.setText(data.notice_un_read_num + "");
        // This overwrites the name set above with the raw user_name, so an empty name replaces the
        // default nickname.
        if (data.user_info != null) {
            tvPersonName.setText(data.user_info.user_name);
            tvPersonPhone.setText(data.user_info.phone_num);
        }
    }

    @Override
    public void showDialog() {
        showLoadingDialog();
    }

    @Override
    public void hideDialog() {
        hideLoadingDialog();
        // Both finish calls run even though load-more is disabled on this layout.
        smartFresh.finishRefresh();
        smartFresh.finishLoadMore();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil(msg);
    }
}
