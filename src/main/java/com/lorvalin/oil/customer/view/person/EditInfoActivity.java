/*
 * Shows the name and main account from the user info JSON passed in the intent, lists its sub
 * accounts, lets the user add a sub account by number, and lets a tapped sub account be recharged.
 * The injected presenter carries the work: processData parses the "info" extra and asks the
 * presenter for account info, which returns through setInfoData and builds the list adapter. The
 * commit button sends the new account to saveEditInfoNew, and editSuccess reloads the screen by
 * running processData again. Recharge starts from the adapter callback ReqRechargeAccountInfo,
 * which saves the phone in _tempPhone, opens an amount dialog and posts the request directly
 * through RetrofitManager.
 */
package com.lorvalin.oil.customer.view.person;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.http.BaseSubscriber;
import com.example.commonlib.http.RetrofitManager;
import com.example.commonlib.http.TransformUtils;
import com.example.commonlib.widget.load.PinPianYiView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorvalin.oil.AppApplication;
import com.lorvalin.oil.R;
import com.lorvalin.oil.customer.adapter.CustomerChildAccountAdapter;
import com.lorvalin.oil.customer.bean.AddressInfoShow;
import com.lorvalin.oil.customer.bean.PersonInfo;
import com.lorvalin.oil.customer.presenter.person.EditInfoPresenter;
import com.lorvalin.oil.customer.presenter.person.IEditInfoContact;
import com.lorvalin.oil.dagger.component.DaggerActivityComponent;
import com.lorvalin.oil.dagger.module.ActivityModule;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

/**
 * 功能说明：编辑资料
 */
public class EditInfoActivity extends BaseActivity implements IEditInfoContact.IEditInfoView, View.OnClickListener, CustomerChildAccountAdapter.OnAccountItemClickLis {
    @BindView(R.id.m_recycle_view)
    RecyclerView mRecycleView;
    @BindView(R.id.smart_fresh)
    SmartRefreshLayout smartFresh;
    @BindView(R.id.et_new_account)
    EditText etNewAccount;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_main_account)
    TextView tvMainAccount;
    @BindView(R.id.et_one_account)
    EditText etOneAccount;
    @BindView(R.id.et_tow_account)
    EditText etTowAccount;
    @BindView(R.id.ll_child)
    LinearLayout llChild;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    /**
     * Set through the Dagger component built in initInjector. It must be present before findId
     * attaches this view and before processData or the refresh listeners call it.
     */
    @Inject
    EditInfoPresenter presenter;
    /**
     * Parsed from the "info" intent extra. It stays null when the extra is missing, so its fields
     * are read only inside the null check in processData.
     */
    private PersonInfo.UserInfo info;
    private String infoStr;
    /**
     * Set to this activity in loadActivityLayout and read by initRefresh to build the refresh
     * header, so the layout must load before processData runs.
     */
    protected Context mContext;
    /**
     * Holds the "resource" intent extra. When present, the sub account section is hidden, this
     * text overwrites the name, and no account info request is made.
     */
    private String resource;

    @Override
    public void initInjector() {
        DaggerActivityComponent
                .builder()
                .applicationComponent(AppApplication.getAppComponent())
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void loadActivityLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_edit_person_info);
        setBaseBackgroundColor(R.color.bg_main_2);
        setShownTitle("编辑资料");
        mContext = this;
        ButterKnife.bind(this);
        // Disabling the field, dropping its key listener and blocking focus and clicks makes the
        // name visible but not editable. The commit handler still reads its text.
        etName.setEnabled(false);
        etName.setFocusableInTouchMode(false);
        etName.setKeyListener(null);
        etName.setClickable(false);
        etName.setFocusable(false);
    }

    @Override
    protected void findId() {
        presenter.attachView(this,this);
    }

    @Override
    protected void processData() {
        // Runs on first load and again after a successful edit or recharge. Each run re-reads both
        // extras and sets the refresh header and listeners again.
        infoStr = getIntent().getStringExtra("info");
        resource = getIntent().getStringExtra("resource");
        initRefresh();
        if (infoStr != null) {
            info = JSON.parseObject(infoStr, PersonInfo.UserInfo.class);
            etName.setText(info.user_name);
            tvMainAccount.setText(info.phone_num);
        }
        // Exactly one path is taken: the resource text, or a new account info request whose answer
        // arrives in setInfoData.
        if (resource != null) {
            llChild.setVisibility(View.GONE);
            etName.setText(resource);
        } else
            presenter.getAccountInfo();
    }

    @Override
    protected void addOnListener() {

    }

    private void ShowChildPop() {
        // The field accepts digits only and is capped at 8 characters by LengthFilter, so the
        // largest entry is 99999999. An empty entry is passed on as an empty string.
        final EditText inputServer = new EditText(this);
        inputServer.setInputType(InputType.TYPE_CLASS_NUMBER);
        inputServer.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("分配金额").setIcon(
                android.R.drawable.ic_dialog_info).setView(
                inputServer).setNegativeButton("取消", null);
        // Confirm sends the typed amount with the phone saved in _tempPhone. Cancel has no
        // listener and only closes the dialog.
        builder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String input = inputServer.getText().toString();
                        simpleRequest( input,_tempPhone);

                    }
                });
        builder.show();
    }

    /**
     * Only an exactly empty new account field is rejected, with a toast and its text selected;
     * spaces pass because this check does not trim. The same new account text is sent twice, as
     * the only item of orderParams and as phone_num. The name comes from the read-only field and
     * the account from the main account label. residentType and the count argument are fixed at 1,
     * and the type name and remark are empty.
     */
    @OnClick(R.id.btn_commit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                String belonger = etName.getText().toString().trim();
                String account = tvMainAccount.getText().toString();
                int residentType = 1;
                String residentTypeName = "";
                String remark = "";
                ArrayList<String> orderParams = new ArrayList<>();
                if (etNewAccount.getText().toString().equals("")) {
                    showMsg("请输入子账号/手机号");
                    etNewAccount.selectAll();
                    return;
                }
                orderParams.add(etNewAccount.getText().toString());
                String phone_num = etNewAccount.getText().toString();

                presenter.saveEditInfoNew(account, residentType, residentTypeName, remark, belonger,
                        1, orderParams, phone_num);
                // The sent text is left in the field, selected, rather than cleared.
                etNewAccount.selectAll();
                break;
            case R.id.iv_right:
                break;
            default:
                showMsg("11111");
                break;
        }
    }

    /**
     * Pull-to-refresh switches the presenter to refresh mode, clears its last return time and
     * reloads account info. Load more is switched off on this layout, so its listener stays idle
     * unless load more is enabled again.
     */
    private void initRefresh() {
        smartFresh.setRefreshHeader(new PinPianYiView(mContext));
        smartFresh.setReboundDuration(800);
        smartFresh.setHeaderHeight(60);
        smartFresh.setFooterHeight(30);
        smartFresh.setEnableOverScrollBounce(false);
        smartFresh.setEnableLoadMore(false);

        smartFresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.setRefresh(true);
                presenter.setLastReturnTime("");
                presenter.getAccountInfo();
            }
        });
        smartFresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                presenter.setLoadMore(true);
                presenter.getAccountInfo();
            }
        });
    }

    @Override
    public void showDialog() {
        showLoadingDialog();
    }

    /**
     * Besides the loading dialog, this ends the pull-to-refresh animation. Only finishRefresh is
     * needed because load more is disabled here.
     */
    @Override
    public void hideDialog() {
        hideLoadingDialog();
        smartFresh.finishRefresh();
    }

    @Override
    public void exceptionRequest(boolean isNetError, String msg) {

    }

    @Override
    protected void exceptionAgainRequest() {

    }

    @Override
    public void showMsg(String msg) {
        ToastUtil(msg);
    }

    /**
     * Reloads through processData, then hides the soft keyboard using the new account field's
     * window token.
     */
    @Override
    public void editSuccess() {
        ToastUtil("编辑成功");
        processData();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
         imm.hideSoftInputFromWindow(etNewAccount.getWindowToken(), 0);
    }

    /**
     * Replaced by a new adapter on every setInfoData call that carries user_edit_value. This
     * activity receives its item callbacks through itemClickLis.
     */
    CustomerChildAccountAdapter adp = null;


    /**
     * A null user_edit_value changes nothing, so any earlier list stays. An account_type other
     * than 1 hides the commit button and the new account field. Nothing here shows them again when
     * a later result has type 1.
     */
    @Override
    public void setInfoData(AddressInfoShow data) {
        if (data.user_edit_value != null) {
            if (data.user_edit_value.account_type != 1) {
                btnCommit.setVisibility(View.GONE);
                etNewAccount.setVisibility(View.GONE);
            }
            adp = new CustomerChildAccountAdapter(data.user_edit_value.sub_account_list);
            adp.itemClickLis = this;

            mRecycleView.setLayoutManager(new LinearLayoutManager(this));

            mRecycleView.setAdapter(adp);
        }
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Phone of the sub account picked for recharge. ReqRechargeAccountInfo writes it before the
     * dialog opens, and the dialog's confirm button reads it.
     */
    String _tempPhone = "";
    /**
     * 子账号充值
     */
    public void simpleRequest(String money, String phone) {
        Map<String, Object> params = new WeakHashMap<>();
        params.put("recharge_money", money);
        params.put("recharge_account_id", 0);
        params.put("recharge_phone", phone);

        RetrofitManager.getInstance().postSignBefore("api/v1/clients/recharge_by_account_id.do",
                params)
                .compose(TransformUtils.flowableSchedulers())
                .subscribe(new BaseSubscriber(1) {
                    @Override
                    public void onError(int code, String errMsg) {
                        ToastUtil(errMsg);
                    }

                    @Override
                    public void getSubscription(Subscription s) {
                    }

                    @Override
                    public void onSuccess(JSONObject o) {
                        setResult(RESULT_OK);
                        ToastUtil("设置成功");
                        processData();
                    }
                });
    }

    /**
     * Callback from the sub account adapter, registered via itemClickLis in setInfoData, with the
     * tapped account's phone.
     */
    @Override
    public void ReqRechargeAccountInfo(String phone) {
        _tempPhone = phone;
        ShowChildPop();
    }
}
