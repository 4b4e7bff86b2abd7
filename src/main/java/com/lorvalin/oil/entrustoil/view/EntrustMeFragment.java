/*
 * Shows a profile page with an avatar chosen by sex, a name, a phone number, an oil reserve amount
 * and an address, and offers dial, address edit, stock detail and logout actions. Dagger fills the
 * presenter in initInjector, initView binds the views and attaches the presenter, and processData
 * sets up pull-to-refresh. The presenter then answers through setMineInfo, setAddrInfo and the
 * dialog methods. Both data requests start in onResume, so the page reloads each time it comes
 * back to the front, for example after the address or stock screen closes.
 */
package com.lorvalin.oil.entrustoil.view;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.commonlib.base.BaseFragment;
import com.example.commonlib.tools.image.GlideUtil;
import com.example.commonlib.widget.dialog.CommonDialog;
import com.example.commonlib.widget.load.PinPianYiView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorvalin.oil.AppApplication;
import com.lorvalin.oil.R;
import com.lorvalin.oil.dagger.component.DaggerFragmentComponent;
import com.lorvalin.oil.dagger.module.FragmentModule;
import com.lorvalin.oil.entrustoil.bean.EntrustMe;
import com.lorvalin.oil.entrustoil.bean.EutrstAddr;
import com.lorvalin.oil.entrustoil.presenter.EntrustMePresenter;
import com.lorvalin.oil.entrustoil.presenter.IEntrustMeContact;
import com.lorvalin.oil.view.login.LoginActivity;

import javax.inject.Inject;

//个人中心——————司机版
public class EntrustMeFragment extends BaseFragment implements IEntrustMeContact.IDriverMeView {

    @BindView(R.id.iv_head_bg)
    ImageView ivHeadBg;
    @BindView(R.id.iv_person_header)
    ImageView ivPersonHeader;
    @BindView(R.id.tv_person_name)
    TextView tvPersonName;
    @BindView(R.id.tv_person_phone)
    TextView tvPersonPhone;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    @BindView(R.id.rl_header_info)
    RelativeLayout rlHeaderInfo;
    @BindView(R.id.ll_me_car_info)
    LinearLayout llMeCarInfo;//中部——我的车辆
    @BindView(R.id.rl_car_info)
    RelativeLayout rlCarInfo;
    @BindView(R.id.tv_car_info)
    TextView tvCarInfo;

    @BindView(R.id.tv_oil_num)
    TextView tvOilNum;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.iv_num_arrow)
    ImageView ivNumArrow;
    @BindView(R.id.rl_oil_num)
    RelativeLayout rlOilNum;
    @BindView(R.id.rl_person_head_item)
    RelativeLayout rlPersonHeadItem;
    @BindView(R.id.trl_frag_me)
    SmartRefreshLayout smartFresh;
    @BindView(R.id.ll_me_root)
    LinearLayout llMeRoot;
    @BindView(R.id.ll_me_top_item)
    LinearLayout llMeTopItem;
    /**
     * Holds the binding made in initView, which clears the view fields and click listeners when
     * unbind is called.
     */
    Unbinder unbinder;
    @Inject
    EntrustMePresenter presenter;
    /**
     * Set only when a profile arrives with user_info; a response without it leaves the earlier
     * value in place.
     */
    private EntrustMe driverMine;

    @Override
    public int getLayoutId() {
        return R.layout.entrust_me_fragment;
    }

    @Override
    protected void initInjector() {
        DaggerFragmentComponent.builder()
                .applicationComponent(AppApplication.getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initView(View view) {
        // Binding must come before any view is touched, and presenter must already be set by
        // initInjector or attachView would fail on null; attachView gives the presenter this
        // fragment to call back.
        unbinder = ButterKnife.bind(this, rootView);
        presenter.attachView(mContext, this);

    }

    @Override
    public void processData() {
        // Only the refresh header is configured here; the first data request comes from onResume,
        // not from this method.
        setRefresh();
    }

    @Override
    public void exceptionRequest(boolean exception, String msg) {

    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the profile and address are fetched again whenever the page
        // returns to the front; pull refresh passes true instead of false to the same method.
        presenter.getMineData(false);
        presenter.getData();

    }

    private void setRefresh() {//刷新
        // Only pull-down refresh is used: the header is 90 high with an 800 ms rebound, and both
        // bounce and load-more are turned off.
        smartFresh.setRefreshHeader(new PinPianYiView(mContext));
        smartFresh.setReboundDuration(800);
        smartFresh.setHeaderHeight(90);
        smartFresh.setEnableOverScrollBounce(false);
        smartFresh.setEnableLoadMore(false);
        smartFresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull refresh reloads only the profile; the address is fetched only in onResume
                // through getData.
                presenter.getMineData(true);

            }
        });


    }

    //事件分发
    @OnClick({R.id.rl_header_info, R.id.rl_car_info, R.id.rl_oil_stock, R.id.tv_quit, R.id.ll_call})
    public void onViewClicked(View view) {
        // rl_header_info is routed to this handler but matches no case, so a tap on it does
        // nothing.
        switch (view.getId()) {
            case R.id.ll_call://打电话
                String phone = tvPhone.getText().toString().trim();
                // An empty or blank phone text makes the tap do nothing; ACTION_DIAL opens the
                // dialer with the number filled in but does not place the call.
                if (!TextUtils.isEmpty(phone)) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    mContext.startActivity(intent);
                }
                break;
            case R.id.rl_car_info:
                startActivity(new Intent(mContext, EntrustAddrEditActivity.class));
                break;
            case R.id.rl_oil_stock://库存明细
                showMsg("来这里了");
                startActivity(new Intent(mContext, EntrustStockActivity.class));
                break;
            case R.id.tv_quit://退出
                dialogQuit();
                break;
        }
    }

    /**
     * Asks for confirmation before logging out; only the positive button acts, and the negative
     * button's listener has an empty body.
     */
    public void dialogQuit() {
        CommonDialog commonDialog = new CommonDialog(mContext).builder().setTitle("提示").setMsg("确定退出登录吗？")
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The login screen clears the stored session; this screen is finished so
                        // back does not return to it.
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                        getActivity().finish();
                    }
                });
        commonDialog.show();
    }


    @Override
    public void setMineInfo(EntrustMe driverMine) {
        // With user info present, the avatar, name and phone are filled from it; without it, the
        // default avatar and default name are shown and the phone text is left unchanged.
        if ( driverMine.user_info!= null) {
            this.driverMine = driverMine;
            int headIcon;
            String useName;

            // Any non-zero sex picks the girl avatar and only 0 picks the default one, so sex 1
            // and sex 2 both give ic_me_header_girl.
            if (driverMine.user_info.sex!=0){
                headIcon = R.drawable.ic_me_header_girl;
            }else {
                headIcon = R.drawable.ic_me_header;
            }
            GlideUtil.setImageView(mContext, headIcon, ivPersonHeader);
            // A null or empty user_name falls back to the fixed default nickname.
            if (!TextUtils.isEmpty(driverMine.user_info.user_name)){
                useName = driverMine.user_info.user_name;
            }else {
                useName = "默认昵称";
            }
            //判断性别和昵称
            tvPersonName.setText(useName);
            tvPersonPhone.setText(driverMine.user_info.phone_num);


        } else {
            //默认头像
            GlideUtil.setImageView(mContext, R.drawable.ic_me_header, ivPersonHeader);
            tvPersonName.setText("默认昵称");
        }
        // Runs on both branches and joins amount and unit with no space, so a reserve of "120"
        // with unit "L" shows "120L".
        tvOilNum.setText(driverMine.farp_reserves.reserves + driverMine.farp_reserves.reserves_unit);
    }

    @Override
    public void setAddrInfo(EutrstAddr value) {
        // With no address value the previous text stays; region and complete_address are joined
        // with no separator.
        if (value.frap_addr_edit_value != null) {
            tvCarInfo.setText(value.frap_addr_edit_value.region + value.frap_addr_edit_value.complete_address);
        }

    }

    @Override
    public void showDialog() {
        showLoadingDialog();
    }

    @Override
    public void hideDialog() {
        hideLoadingDialog();
        // Ends the refresh animation as well, so the pull header stops whichever request path
        // started the load.
        smartFresh.finishRefresh();
        smartFresh.finishLoadMore();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil(msg);
    }
}
