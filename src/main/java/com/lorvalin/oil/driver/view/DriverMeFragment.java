/*
 * Shows the driver's own profile screen: avatar, name and phone, a car summary, an unread-notice
 * badge, the service hotline and the app version. It also has entries to other driver screens and
 * a logout prompt. Dagger supplies the DriverMePresenter, and ButterKnife binds the views in
 * initView; the presenter is then attached so it can call back through the IDriverMeView methods.
 * Data is requested on every onResume and on each pull-to-refresh. The presenter brackets requests
 * with showDialog and hideDialog and hands the result to setMineInfo, which caches it in
 * driverMine for the click handlers.
 */
package com.lorvalin.oil.driver.view;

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
import com.lorvalin.oil.customer.view.person.EditInfoActivity;
import com.lorvalin.oil.dagger.component.DaggerFragmentComponent;
import com.lorvalin.oil.dagger.module.FragmentModule;
import com.lorvalin.oil.driver.bean.DriverMine;
import com.lorvalin.oil.driver.presenter.DriverMePresenter;
import com.lorvalin.oil.driver.presenter.IDriverMeContact;
import com.lorvalin.oil.view.login.LoginActivity;

import javax.inject.Inject;

public class DriverMeFragment extends BaseFragment implements IDriverMeContact.IDriverMeView {

    /**
     * Filled in initInjector and dereferenced in initView, so injection has to have run before
     * view setup.
     */
    @Inject
    DriverMePresenter presenter;
    @BindView(R.id.ll_me_top_item)
    LinearLayout llMeTopItem;
    @BindView(R.id.iv_head_bg)
    ImageView ivHeadBg;
    @BindView(R.id.iv_person_header)
    ImageView ivPersonHeader;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    @BindView(R.id.tv_person_name)
    TextView tvPersonName;
    @BindView(R.id.tv_person_phone)
    TextView tvPersonPhone;
    @BindView(R.id.rl_header_info)
    RelativeLayout rlHeaderInfo;
    @BindView(R.id.ll_me_car_info)
    LinearLayout llMeCarInfo;
    @BindView(R.id.tv_car_info)
    TextView tvCarInfo;
    @BindView(R.id.rl_car_info)
    RelativeLayout rlCarInfo;
    @BindView(R.id.tv_news_num)
    TextView tvNewsNum;
    @BindView(R.id.iv_news_arrow)
    ImageView ivNewsArrow;
    @BindView(R.id.rl_news)
    RelativeLayout rlNews;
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

    @BindView(R.id.tv_version)
    TextView tvVersion;
    Unbinder unbinder;
    /**
     * Last result passed to setMineInfo; it stays null until a request succeeds, which is why two
     * click branches check it before opening detail screens.
     */
    private DriverMine driverMine;

    @Override
    public int getLayoutId() {
        return R.layout.driver_me_fragment;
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
        // Binds against rootView from the base class rather than the view argument, and keeps the
        // returned Unbinder in unbinder.
        this.unbinder = ButterKnife.bind(this, rootView);
        // Attaching gives the presenter this fragment to call back. It follows binding, because
        // the callbacks write to the bound view fields.
        presenter.attachView(mContext,this);
    }

    @Override
    public void processData() {
        setRefresh();
        // The label is the version prefix followed by the version name that AppUtil reports for
        // the app.
        tvVersion.setText("版本："+AppUtil.getVersionName(mContext));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so data changed on another screen is fetched again.
        // This call passes false while pull-to-refresh passes true; only the presenter decides
        // what the flag changes.
        presenter.getMineData(false);
    }

    private void setRefresh() {
        // Load-more is turned off, so a pull-down is the only gesture that starts a request; the
        // listener below forwards it to the presenter.
        smartFresh.setRefreshHeader(new PinPianYiView(mContext));
        smartFresh.setReboundDuration(800);
        smartFresh.setHeaderHeight(90);
        smartFresh.setEnableOverScrollBounce(false);//是否启用越界回弹
        smartFresh.setEnableLoadMore(false);
        smartFresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.getMineData(true);
            }
        });
    }

    @OnClick({R.id.rl_header_info, R.id.rl_car_info, R.id.rl_news, R.id.rl_oil_num, R.id.borrow_gun, R.id.tv_quit, R.id.ll_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_header_info:
                // Both the result and its user_info are needed here, because the user name is
                // passed on under the extra key "resource".
                if (driverMine == null || driverMine.user_info == null) {
                    ToastUtil("信息未请求成功");
                    return;
                }
                Intent intentPerson = new Intent(mContext, EditInfoActivity.class);
                intentPerson.putExtra("resource",driverMine.user_info.user_name);
                startActivity(intentPerson);
                break;
            case R.id.rl_car_info:
                // Only the cached result is checked. Its car_info is serialized to a JSON string
                // with fastjson and passed as the "carInfo" extra.
                if (driverMine==null){
                    ToastUtil("信息未请求成功");
                    return;
                }
                Intent intentCar = new Intent(mContext, CarInfoActivity.class);
                intentCar.putExtra("carInfo", JSON.toJSONString(driverMine.car_info));
                startActivity(intentCar);
                break;
            case R.id.rl_news:
                Intent intentNews = new Intent(mContext, DriverNewsActivity.class);
                startActivity(intentNews);
                break;
            case R.id.rl_oil_num:
                Intent intentOilNum = new Intent(mContext, ReciveBacketActivity.class);
                startActivity(intentOilNum);
                break;
            case R.id.borrow_gun:
                Intent intentGun = new Intent(mContext, BorrowGunActivity.class);
                startActivity(intentGun);
                break;
            case R.id.tv_quit:
                dialogQuit();
                break;

            case R.id.ll_call:
                // The number is read back from tvPhone, which setMineInfo fills with the sales
                // hotline. While that text is blank, the tap does nothing.
                String phone = tvPhone.getText().toString().trim();
                if (!TextUtils.isEmpty(phone)){
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // has to place the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    mContext.startActivity(intent);
                }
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
                        // LoginActivity clears the session data; this screen is finished so back
                        // does not return to it.
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                        getActivity().finish();
                    }
                }).show();
    }

    @Override
    public void setMineInfo(DriverMine driverMine) {
        this.driverMine = driverMine;
        if (driverMine.user_info != null) {
            // Default avatar by sex: 0 picks ic_me_header and any other value picks
            // ic_me_header_girl.
            int defaultHeadResource = (driverMine.user_info.sex == 0) ? R.drawable.ic_me_header : R.drawable.ic_me_header_girl;
            GlideUtil.setImageView(mContext, defaultHeadResource, ivPersonHeader);//头像按性别选择
            // A null or empty user_name falls back to the placeholder nickname.
            String name = TextUtils.isEmpty(driverMine.user_info.user_name) ? "默认昵称" : driverMine.user_info.user_name;
            tvPersonName.setText(name);
            tvPersonPhone.setText(driverMine.user_info.phone_num);
        } else {
            GlideUtil.setImageView(mContext, R.drawable.ic_me_header, ivPersonHeader);
            tvPersonName.setText("默认昵称");
        }
        // This hotline text is what a tap on ll_call later dials.
        tvPhone.setText(driverMine.sales_service_hotline);
        // The badge is hidden at zero and otherwise shows the count, e.g. 3 unread notices show
        // "3".
        tvNewsNum.setVisibility(driverMine.notice_un_read_num==0?View.GONE:View.VISIBLE);
        tvNewsNum.setText(driverMine.notice_un_read_num+"");
        if (driverMine.user_info != null) {
            tvPersonName.setText(driverMine.user_info.user_name);
            tvPersonPhone.setText(driverMine.user_info.phone_num);
        }
        // The car summary is the driver name and car number joined by one space, e.g. "D1" and
        // "A123" give "D1 A123". Without car_info, the previous text stays.
        if(driverMine.car_info!=null){
            tvCarInfo.setText(driverMine.car_info.driver_name+" "+driverMine.car_info.car_number);
        }
    }

    @Override
    public void showDialog() {
        showLoadingDialog();
    }

    @Override
    public void hideDialog() {
        hideLoadingDialog();
        // Both refresh states are finished here, so the pull header stops whether the request came
        // from a pull or from onResume.
        smartFresh.finishRefresh();
        smartFresh.finishLoadMore();
    }

    @Override
    public void showMsg(String msg) {
        // Presenter messages appear as a toast through the base class.
        ToastUtil(msg);
    }

    @Override
    public void exceptionRequest(boolean value, String msg) {

    }

}
