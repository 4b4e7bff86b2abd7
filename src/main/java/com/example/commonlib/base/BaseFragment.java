/*
 * Base fragment that inflates its layout once, binds views with ButterKnife and calls subclass
 * hooks in a fixed order: initInjector in onCreate, then initView and processData in onCreateView,
 * so the presenter exists before view code runs. One dialog field is shared by the loading-dialog
 * methods. Permission requests go through PermissionManager with a stored listener that the result
 * callback and the retry dialog reuse, while permissionCancelStr labels permissions for the two
 * explanation dialogs.
 */
package com.example.commonlib.base;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.example.commonlib.R;
import com.example.commonlib.tools.system.PermissionManager;
import com.example.commonlib.widget.dialog.DialogAlertView;
import com.example.commonlib.widget.dialog.ProgressDialog;

import java.util.List;

/**
 * MVP模式 fragment基类
 *  核心是接口 IPresenterManager
 * @param <T> 处理catch,网络请求等
 */
public abstract class BaseFragment<T extends IPresenterManager> extends Fragment implements View.OnTouchListener {

    /**
     * Kept across view recreation: onCreateView inflates only while this is null, so later calls
     * return the same View instance.
     */
    public View rootView;
    /**
     * Cast from the host in onCreateView, so it is null before the first view exists, and a host
     * that is not a BaseActivity throws ClassCastException.
     */
    public BaseActivity mactivity;
    public Context mContext;
    /**
     * Null means no dialog is held; hideLoadingDialog resets it so the next show builds a fresh
     * ProgressDialog.
     */
    private ProgressDialog dialog;

    protected T mPresenter;

    /**
     * Permission names that permissionCancelStr recognises; any other permission gets no label.
     */
    static final protected String CALL_PHONE = Manifest.permission.CALL_PHONE;
    static final protected String ACCESS_COARSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION;
    static final protected String READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
    static final protected String CAMERA = Manifest.permission.CAMERA;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /**
         * 子类初始化 mPresenter,保证在initView中使用到mPresenter 不为null
         */
        initInjector();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }
        mactivity = (BaseActivity) getActivity();
        mContext = getActivity();
        // Making the root clickable with a touch listener that returns true consumes every touch,
        // so taps on empty areas are not passed to views underneath.
        rootView.setClickable(true);
        rootView.setOnTouchListener(this);
        rootView.setAlpha(1.0f);
        rootView.setBackgroundResource(R.drawable.shape_bg_white);
        // Binding comes before initView so ButterKnife fields are already filled when the subclass
        // reads them; initView and processData run on every onCreateView, including when the
        // cached root is reused.
        ButterKnife.bind(this, rootView);
        initView(rootView);
        processData();
        return rootView;
    }

    public abstract int getLayoutId();

    protected abstract void initView(View rootView);

    public abstract void processData();

    protected abstract void initInjector();


    public void showLoadingDialog(){
        if(dialog==null){
            // The first call creates and shows the dialog; a later call while one is held shows it
            // again and logs an error.
            synchronized (ProgressDialog.class){
                if (dialog==null){
                    dialog=new ProgressDialog(getActivity());
                    dialog.show();
                }
            }
        }else{
            dialog.show();
            Log.e("ImageViewActivity","loadingDialog show Onerror:已经存在，但是没有show出来");
        }
    }

    public void showLoadingDialog(String text){
        if(dialog==null){
            dialog=new ProgressDialog(getActivity());
            dialog.setText(text);
            dialog.show();
        }else{
            dialog.setText(text);
            dialog.show();
        }
    }

    protected DelegateAdapter initDelegateAdapter(RecyclerView recyclerView){
        final VirtualLayoutManager virtualLayoutManager=new VirtualLayoutManager(getActivity());
        recyclerView.setLayoutManager(virtualLayoutManager);
        RecyclerView.RecycledViewPool recycledViewPool=new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(recycledViewPool);
        // Only view type 0 may keep up to 30 recycled views; other view types keep the pool's
        // default limit.
        recycledViewPool.setMaxRecycledViews(0,30);

        // The layout manager is attached before this adapter, which is built on that same manager
        // and returned so the caller can fill it.
        final DelegateAdapter delegateAdapter=new DelegateAdapter(virtualLayoutManager,true);
        recyclerView.setAdapter(delegateAdapter);
        return delegateAdapter;
    }

    /**
     * 禁止弹框可以点击
     */
    public void forbidCancelDialog(boolean forbidCancelDialog){
        // No-op until a dialog exists; the flag reaches only the current dialog, so it needs
        // setting again after each hideLoadingDialog.
        if(dialog!=null){
            dialog.setOnBackKeyClose(forbidCancelDialog);
        }
    }

    public void hideLoadingDialog(){
        if(dialog!=null){
            dialog.dismiss();
            dialog=null;
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter's own onDestroy runs first, then the reference is dropped; a subclass that
        // never set a presenter is skipped.
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
    }
    //权限请求
    private PermissionManager.PermissionListener mListener;
    /**
     * 请求权限
     *
     * @param permissions    权限列表
     * @param permissionList 权限监听者
     */
    public void requestRunPermission(final String[] permissions, PermissionManager.PermissionListener permissionList) {
        // The listener is stored so onRequestPermissionsResult and the retry button in
        // cancelPermissionDialog can reach it later; mactivity must already be set by
        // onCreateView.
        mListener = permissionList;
        PermissionManager.requestRunPermission(permissions, permissionList, mactivity);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.onRequestPermissionsResult(mactivity, requestCode, permissions, grantResults, mListener);
    }

    /**
     * 提示权限把
     */
    public void cancelPermissionDialog(List<String> permissionList, final String[] strings) {

        // An IllegalStateException while building or showing the dialog is printed and the dialog
        // is skipped.
        try {
            final DialogAlertView dialogAlertView = new DialogAlertView(mContext);
            dialogAlertView.builder();
            dialogAlertView.setTitle("权限申请");
            dialogAlertView.setPositiveButton("确定",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Retries with the same permission array and the listener from the
                            // last request.
                            requestRunPermission(strings, mListener);
                        }
                    });
            // Labels appear in list order, e.g. a list of CAMERA then CALL_PHONE puts [照相机][呼叫电话]
            // inside the message.
            dialogAlertView.setMsg("需要开启"
                    + permissionCancelStr(permissionList) + "权限才能使用此应用功能，确定开启");
            dialogAlertView.show();

        }catch (IllegalStateException e){
            e.printStackTrace();
        }

    }

    /**
     * 用户拒绝权限，去设置开启
     */
    public void userRefusePermissionsDialog(final List<String> permissionList) {

        try {
            final DialogAlertView dialogAlertView = new DialogAlertView(mContext);
            dialogAlertView.builder();
            dialogAlertView.setTitle("无权限申请");
            dialogAlertView.setPositiveButton("去设置",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent();
                            // Opens this app's details page in system settings, using a package
                            // Uri built from the context's package name.
                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            intent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
                            startActivity(intent);
                        }
                    }).setNegativeButton("取消",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    })
                        .setMsg("需要去开启"
                                + permissionCancelStr(permissionList)
                                + "权限才能使用此功能，否则无法正常使用");
                dialogAlertView.show();

        }catch (IllegalStateException e){
            e.printStackTrace();
        }

    }

    /**
     * Appends one bracketed label per recognised permission in list order; unknown permissions add
     * nothing, duplicates repeat, and an empty list yields an empty string. Example:
     * READ_EXTERNAL_STORAGE, RECORD_AUDIO, CAMERA gives [读写手机存储][照相机].
     */
    protected String permissionCancelStr(List<String> permissionList) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < permissionList.size(); i++) {
            if (permissionList.get(i).equals(READ_EXTERNAL_STORAGE)) {

                sb.append("[读写手机存储]");
            } else if (permissionList.get(i).equals(ACCESS_COARSE_LOCATION)) {

                sb.append("[定位]");
            } else if (permissionList.get(i).equals(CAMERA)) {

                sb.append("[照相机]");
            } else if (permissionList.get(i).equals(CALL_PHONE)) {

                sb.append("[呼叫电话]");
            }
        }
        return sb.toString();
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }

    //Toast工具方法
    public void ToastUtil(String mag) {
        // Uses the application context rather than the fragment's host.
        Toast.makeText(BaseApplication.getContext(), mag, Toast.LENGTH_SHORT).show();
    }

    public void ToastUtilLong(String mag) {

        Toast.makeText(BaseApplication.getContext(), mag, Toast.LENGTH_LONG).show();

    }

}
