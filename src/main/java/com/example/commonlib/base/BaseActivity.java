/*
 * Base screen for the app's activities. onCreate installs a shared shell layout (title bar,
 * content frame, loading overlay and exception view) and then drives the subclass hooks. Subclass
 * layouts go through the overridden setContentView into base_content, so the shell's title bar and
 * overlays stay around them. Public setters show, hide and style the title bar parts, and control
 * the status bar color and text, orientation and full screen. Runtime permission requests go
 * through PermissionManager with the listener kept in a field, so the result callback and the
 * retry dialog reach the same listener. Lifecycle callbacks report the activity to
 * ActivityPageManager.
 */
package com.example.commonlib.base;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.example.commonlib.R;
import com.example.commonlib.tools.immersivebar.StatusBarUtil;
import com.example.commonlib.tools.system.ActivityPageManager;
import com.example.commonlib.tools.system.AppStatusManager;
import com.example.commonlib.tools.system.AppUtil;
import com.example.commonlib.tools.system.ContextUtils;
import com.example.commonlib.tools.system.DensityUtil;
import com.example.commonlib.tools.system.PermissionManager;
import com.example.commonlib.tools.text.TextSizeUtil;
import com.example.commonlib.widget.dialog.DialogAlertView;
import com.example.commonlib.widget.dialog.ProgressDialog;
import com.example.commonlib.widget.loadsir.callback.Callback;
import com.example.commonlib.widget.loadsir.core.LoadService;
import com.example.commonlib.widget.loadsir.core.LoadSir;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * T is the presenter type, so subclasses get a typed mPresenter; this class never assigns it.
 */
public abstract class BaseActivity<T extends IPresenterManager> extends FragmentActivity {
    public T mPresenter;

    protected FrameLayout base_content;
    public FrameLayout fl_main_root;
    public View inflate;
    /**
     * Weak handle on this activity that the status bar helpers read. onDestroy clears it.
     */
    private WeakReference<Activity> mActivity;
    /**
     * Holds the most recent loading animation so hideLoadingDialog can cancel it; it is null until
     * the first showLoadingDialog.
     */
    private Animation mAnimation = null;
    protected LinearLayout rl_back_icon;
    protected ImageView img_back;
    protected ImageView iv_right;
    protected ImageView iv_car;
    protected RelativeLayout rl_title;
    protected TextView tv_title;
    protected TextView tv_title_r;
    protected TextView tv_right;
    protected TextView tv_back;
    private boolean isShowTitleBar = true;
    private boolean isAllowFullScreen = false;
    /**
     * Mirrors the last value passed to setStatusTopIsShow; it starts as true.
     */
    private boolean fitsSystemWindows = true;
    protected TextView tv_base_car_number;
    protected RelativeLayout rl_base_car;
    public View view_line_break_up;
    /**
     * Non-null from setLoadingSir until unRegistLoadService drops it.
     */
    public LoadService loadService;
    /**
     * Gates registration in setLoadingSir; this class only ever resets it to false.
     */
    public boolean isEmptyView;
    /**
     * Shorthand for subclasses building arrays for requestRunPermission; these four are the
     * permissions permissionCancelStr can label.
     */
    protected static final String READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
    protected static final String CAMERA = Manifest.permission.CAMERA;
    protected static final String ACCESS_COARSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION;
    protected static final String CALL_PHONE = Manifest.permission.CALL_PHONE;
    /**
     * Listener from the latest requestRunPermission call, reused by onRequestPermissionsResult and
     * by the retry button in cancelPermissionDialog.
     */
    private PermissionManager.PermissionListener mListener;
    /**
     * Recreated on every tint call from the activity held in mActivity.
     */
    private StatusBarUtil statusBarUtil;
    protected RelativeLayout rlExceptionView;// 异常白屏
    /**
     * The no-network dialog, built at most once and kept so a later call can dismiss it.
     */
    private DialogAlertView dialogAlertView;
    private boolean isRecoveryNetWork = false;
    private ProgressDialog dialog;

    private TextView tv_progress_loading;
    private RelativeLayout loading_root;
    private EmptyViewListener emptyViewListener;
    private ImageView iv_load_logo;
    private Button btn_empty_again_loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any view exists, so an implementation must not touch the shell views.
        initInjector();
        // requestWindowFeature must come before any content view is set, and setTopTitleBar sets
        // one, so this call cannot move below it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Must be set before the status bar calls below, which read the activity through this
        // reference.
        mActivity = new WeakReference<>(this);
        setScreenOrientation(true);
        initAppStatus();
        // White status bar tint, applied only on API 23 and above; the next call sets the text
        // color.
        setOpenStatusBar(true, R.color.white);
        setStatusBarTextColor(true);
        // Builds the shell and looks up base_content, which the setContentView override needs
        // before any subclass layout is added.
        setTopTitleBar();
        // The hooks run in a fixed order: layout, then view lookup, then listeners, then data.
        // findId therefore sees the inflated child layout.
        // ARouter fields are injected before the initView hooks, so injected extras are already
        // set inside them.
        ARouter.getInstance().inject(this);
        initView(savedInstanceState);
        // Runs last so the text size adjustment sees the fully built view tree.
        TextSizeUtil.setSlideTextSize(this);
    }

    public void initAppStatus() {
        // The returned status is discarded; being public, this can be overridden by a subclass.
        AppStatusManager.getInstance().getAppStatus();
    }

    private void setTopTitleBar() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // super.setContentView bypasses this class's override, which would otherwise add the shell
        // into base_content while base_content is still null.
        super.setContentView(R.layout.activity_base);
        fl_main_root = findViewById(R.id.fl_main_root);
        base_content = findViewById(R.id.base_content);
        rl_back_icon = findViewById(R.id.rl_back_icon);
        img_back = findViewById(R.id.img_back);
        tv_right = findViewById(R.id.tv_right);
        rl_title = findViewById(R.id.rl_title);
        tv_title = findViewById(R.id.tv_title);
        tv_title_r = findViewById(R.id.tv_title_r);
        iv_right = findViewById(R.id.iv_right);
        iv_car = findViewById(R.id.iv_car);
        tv_back = findViewById(R.id.tv_back);
        tv_base_car_number = findViewById(R.id.tv_base_car_number);
        rl_base_car = findViewById(R.id.rl_base_car);
        view_line_break_up = findViewById(R.id.view_line_break_up);
        rl_back_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        loading_root = findViewById(R.id.loading_root);
        tv_progress_loading = findViewById(R.id.tv_progress_loading);
        iv_load_logo = findViewById(R.id.iv_load_logo);
        // The loading overlay gets a transparent background, so the content underneath stays
        // visible while it spins.
        loading_root.setBackgroundColor(getResources().getColor(R.color.transparent));
        rlExceptionView = findViewById(R.id.rl_exception_view);
        btn_empty_again_loading = findViewById(R.id.btn_empty_again_loading);
        // The retry button inside the exception view hands off to the subclass through
        // exceptionAgainRequest.
        btn_empty_again_loading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exceptionAgainRequest();
            }
        });
    }

    /**
     * 异常状态再次加载当前数据
     */
    protected abstract void exceptionAgainRequest();


    public void setLoadingSir(EmptyViewListener emptyViewListener){
        // LoadSir registers over this activity whenever isEmptyView is false, and this method
        // leaves the flag unchanged. The reload callback captures the parameter, not the field of
        // the same name.
        if(!isEmptyView){
            loadService= LoadSir.getDefault().register(this,new Callback.OnReloadListener() {
                @Override
                public void onReload(View v) {
                    emptyViewListener.requestDataAgin();
                }
            });
        }
    }

    public void unRegistLoadService(){
        if(loadService!=null){
            // showSuccess restores the normal content before the reference is dropped. With no
            // registration, nothing happens.
            loadService.showSuccess();
            loadService = null;
            isEmptyView = false;
        }
    }

    /**
     * 初始化View
     *
     * @param savedInstanceState
     */
    private void initView(Bundle savedInstanceState) {
        loadActivityLayout(savedInstanceState);
        findId();
        addOnListener();
        processData();
    }

    public void noNetWorkShowDialog(boolean isDismiss) {
        if (!isDismiss) {
            // On systems that AppUtil reports as "sys_miui" only a short toast is shown, and no
            // dialog.
            if (AppUtil.getSystem().equals("sys_miui")) {
                ToastUtil("请开启网络，已经无法正常使用了");
            } else {
                // The dialog is built only while dialogAlertView is null. The field stays set
                // after dismissal, so a later call with false does not show it again.
                if (null == dialogAlertView) {
                    // The inner check reads the dialog field, which this class never assigns, so
                    // it passes whenever it is reached.
                    synchronized (ProgressDialog.class) {
                        if (null == dialog) {
                            isRecoveryNetWork = true;
                            dialogAlertView = new DialogAlertView(this);
                            dialogAlertView.builder();
                            dialogAlertView.setTitle("无网络状态");
                            dialogAlertView.setDialogOnTouchClose(false);
                            dialogAlertView.setPositiveButton("去设置", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Opens the general system settings screen so the user can
                                    // turn networking on.
                                    Intent intent = new Intent();
                                    intent.setAction(Settings.ACTION_SETTINGS);
                                    startActivity(intent);
                                }
                            }).setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            }).setMsg("请去设置开启网络，否则无法正常使用").show();
                        }
                    }
                }

            }
        } else {
            // Dismissal only happens if the dialog was ever created.
            if (null != dialogAlertView) {
                dialogAlertView.dismissDialog();
            }
        }
    }

    /**
     * 获取子布局的layouID
     *
     * @param layoutResID
     */
    @Override
    public void setContentView(final int layoutResID) {
        // The inflated view is kept in inflate, and the View overload below adds it as its
        // argument.
        this.inflate = getLayoutInflater().inflate(layoutResID, null);
        setContentView(inflate);
    }

    /**
     * The passed view replaces whatever base_content showed before.
     */
    @Override
    public void setContentView(View view) {
        base_content.removeAllViews();
        // The layout was inflated with a null parent, so its root has no layout params.
        // FrameLayout then supplies MATCH_PARENT in both directions, and the root's own width and
        // height attributes are ignored.
        base_content.addView(view);
    }

    /**
     * 设置顶部状态栏显示隐藏
     *
     * @param fitsSystemWindows
     */
    public void setStatusTopIsShow(final Boolean fitsSystemWindows) {
        // The parameter is a boxed Boolean, so passing null throws a NullPointerException when it
        // is unboxed here.
        this.fitsSystemWindows = fitsSystemWindows;
        fl_main_root.setFitsSystemWindows(this.fitsSystemWindows);
    }

    /**
     * 控制标题栏显示
     *
     * @param isShowTitleBar
     */
    public void setTitleBarIsShow(boolean isShowTitleBar) {
        this.isShowTitleBar = isShowTitleBar;
        if (isShowTitleBar) {
            rl_title.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE removes the bar from layout, so the content moves up into
            // its space.
            rl_title.setVisibility(View.GONE);
        }
    }

    /**
     * 控制返回按钮是否显示
     *
     * @param isBack
     */
    public void setBackIconVisibility(boolean isBack) {
        if (rl_back_icon != null) {
            if (isBack) {
                rl_back_icon.setVisibility(View.VISIBLE);
            } else {
                rl_back_icon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置异常布局是否显示
     */
    public void setExceptionViewShow(boolean isShow) {
        if (isShow) {
            // Showing the exception view exposes its retry button; hiding it again is left to the
            // caller.
            rlExceptionView.setVisibility(View.VISIBLE);
        } else {
            rlExceptionView.setVisibility(View.GONE);
        }
    }


    /**
     * 设置返回图标
     */
    public void setBackIconResource(int resID) {
        img_back.setImageResource(resID);
    }

    /**
     * 设置返回图标可见性
     */
    public void setBackIconVisible(boolean isVisible) {
        if (isVisible) {
            img_back.setVisibility(View.VISIBLE);
        } else {
            img_back.setVisibility(View.GONE);
        }
    }

    /**
     * 设置返回文字
     *
     * @param text
     */
    public void setBackTvText(String text) {
        tv_back.setText(text);
    }

    /**
     * 设置返回文字颜色
     *
     * @param resId
     */
    public void setBackTvTextColor(int resId) {
        // resId is a color resource id that is resolved here. A raw ARGB value makes getColor
        // throw Resources.NotFoundException.
        tv_back.setTextColor(getResources().getColor(resId));
    }

    /**
     * 设置底部分隔线是否可见
     *
     * @param isVisible
     */
    public void setBottomLineVisible(boolean isVisible) {
        if (isVisible) {
            view_line_break_up.setVisibility(View.VISIBLE);
        } else {
            view_line_break_up.setVisibility(View.GONE);
        }
    }

    /**
     * 控制右边文字是否显示
     *
     * @param isVisibility
     */
    public void setRightTextVisibility(boolean isVisibility) {
        if (tv_right != null) {
            if (isVisibility) {
                tv_right.setVisibility(View.VISIBLE);
            } else {
                tv_right.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置标题文字s
     *
     * @param title
     */
    @JavascriptInterface
    public void setShownTitle(final String title) {
        // When this is invoked through a WebView JavaScript bridge, the call arrives on the
        // WebView's bridge thread rather than the main thread.
        tv_title.setText(title);
    }

    /**
     * 设置标题文字
     *
     * @param title
     */
    public void setShownTitle(final SpannableString title) {
        tv_title.setText(title);
    }

    /**
     * 设置标题文字
     *
     * @param title
     */
    public void setShownTitleR(final String title) {
        tv_title_r.setText(title);
    }

    /**
     * 设置标题文字
     *
     * @param title
     */
    public void setShownTitleR(final SpannableString title) {
        tv_title_r.setText(title);
    }

    /**
     * 设置标题文字
     *
     * @param title
     */
    public void setShownTitle(int title) {
        // title is a string resource id and is looked up, not printed as a number.
        tv_title.setText(title);
    }

    /**
     * 设置标题文字颜色
     *
     * @param resId
     */
    public void setTitleTextColor(int resId) {
        tv_title.setTextColor(getResources().getColor(resId));
    }

    /**
     * 设置根布局背景
     *
     * @param resId
     */
    public void setBaseBackgroundColor(int resId) {
        // setBackgroundResource accepts either a color or a drawable resource id.
        base_content.setBackgroundResource(resId);
    }

    /**
     * 设置右侧文字
     *
     * @param text String
     */
    public void setRightText(String text) {
        // Unlike the int overload, this leaves iv_right as it is. Neither overload makes tv_right
        // visible again after setRightImage hid it.
        tv_right.setText(text);
    }

    /**
     * 设置右侧文字 r.string
     *
     * @param res int
     */
    public void setRightText(int res) {
        // Hides the right image first, so the text-only variant never shows both.
        iv_right.setVisibility(View.GONE);
        tv_right.setText(res);
    }

    /**
     * 设置右侧文字颜色
     *
     * @param resId
     */
    public void setRightTextColor(int resId) {
        tv_right.setTextColor(getResources().getColor(resId));
    }

    /**
     * 设置右侧imageView
     *
     * @param resId
     */
    public void setRightImage(int resId) {
        // The image and the text share the right slot, so showing one hides the other.
        iv_right.setVisibility(View.VISIBLE);
        tv_right.setVisibility(View.GONE);
        iv_right.setImageResource(resId);
    }

    /**
     * 设置右上角带有数字的购物车
     * @param s
     */
    public void setRightCarTextNum(String s){
        // The cart container replaces the right text. s must be empty or a decimal integer: "12"
        // shows a badge reading 12, and non-numeric text makes Integer.valueOf throw
        // NumberFormatException.
        rl_base_car.setVisibility(View.VISIBLE);
        tv_right.setVisibility(View.GONE);
        // For empty or "0", the badge is hidden, so a count that was shown earlier is cleared.
        if(TextUtils.isEmpty(s)||Integer.valueOf(s)==0){
            tv_base_car_number.setVisibility(View.GONE);
        }else{
            tv_base_car_number.setVisibility(View.VISIBLE);
            tv_base_car_number.setText(s);
            // Red pill, 10 dp corner radius with a 1 px border of the same color.
            setShape(tv_base_car_number,10,1,getResources().getColor(R.color.red_a),getResources().getColor(R.color.red_a));
        }
    }

    /**
     * 设置右侧ImageView是否显示
     *
     * @param isVisibility boolean
     */
    public void setRightImageVisibility(boolean isVisibility) {
        if (isVisibility) {
            iv_right.setVisibility(View.VISIBLE);
        } else {
            iv_right.setVisibility(View.GONE);
        }
    }

    /**
     * 设置标题背景
     *
     * @param res id
     */
    public void setTitleBackground(int res) {
        rl_title.setBackgroundResource(res);
    }

    /**
     * 是否允许全屏
     *
     * @param allowFullScreen true允许全屏
     */
    public void setAllowFullScreen(boolean allowFullScreen) {
        this.isAllowFullScreen = allowFullScreen;
        // Turning full screen on tints the status bar transparent, hides the title and sets
        // FLAG_FULLSCREEN. Turning it off only shows the title again; the window flag and the tint
        // stay.
        if (isAllowFullScreen) {
            // 设置全屏
            setOpenStatusBar(true, R.color.transparent);
            rl_title.setVisibility(View.GONE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            rl_title.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 状态栏染色
     *
     * @param isOpenStatusBar 是否开启
     * @param resId           要状态栏染成的颜色
     */
    public void setOpenStatusBar(boolean isOpenStatusBar, int resId) {
        // 是否允许状态栏沉浸
        if (isOpenStatusBar && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Below API 23 nothing happens, and the status bar keeps its default look.
            setStatusBar(resId);
        }
    }

    public void setOpenStatusBar(boolean isOpenStatusBar, String colorStr) {
        // Same API 23 gate as the resource variant, but the color comes as a string.
        if (isOpenStatusBar && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setOpenStatusBar(colorStr);
        }
    }

    public void setOpenStatusBar(String colorStr) {
        // This public overload has no version gate. Color.parseColor accepts forms like "#FF0000"
        // (giving 0xFFFF0000) and throws IllegalArgumentException for unparsable text.
        int color = Color.parseColor(colorStr);
        // On API 19 and 20, which have no window status bar color, the bar is made translucent so
        // that StatusBarUtil's tint can show through.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setTranslucentStatus(true);
        }
        Activity activity = mActivity.get();
        if (activity != null) {
            statusBarUtil = new StatusBarUtil(activity);
        }
        statusBarUtil.setStatusBarTintEnabled(true);
        statusBarUtil.setStatusBarTintColor(color);
        setStatusBarColor(color);
    }

    /**
     * 设置是否横竖屏
     */
    public void setScreenOrientation(boolean bool) {
        if (bool) {
            // true locks portrait and false locks landscape. onCreate passes true and
            // setTopTitleBar requests portrait again, so a subclass that wants landscape must call
            // this after onCreate.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * 设置状态栏字体颜色
     *
     * @param isDest
     */
    public void setStatusBarTextColor(boolean isDest) {
        // Applied only on API 23 and above. isDest is passed through unchanged to StatusBarUtil.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Activity activity = mActivity.get();
            if (activity != null) {
                StatusBarUtil.setStatusTextColor(isDest, activity);
            }
        }
    }

    /**
     * Activity 初始化数据前必须注入
     */
    public abstract void initInjector();

    /**
     * 加载Activity显示布局
     *
     * @param savedInstanceState Bundle
     */
    protected abstract void loadActivityLayout(Bundle savedInstanceState);

    protected abstract void findId();

    protected abstract void addOnListener();

    protected abstract void processData();


    /**
     * 状态栏染色
     *
     * @param resId
     */
    private void setStatusBar(int resId) {
        // resId is a color resource id. The tint takes it as a resource, and the window color gets
        // the resolved value.
        int color = resId;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setTranslucentStatus(true);
        }
        Activity activity = mActivity.get();
        if (activity != null) {
            statusBarUtil = new StatusBarUtil(activity);
        }
        statusBarUtil.setStatusBarTintEnabled(true);
        statusBarUtil.setStatusBarTintResource(color);
        setStatusBarColor(getResources().getColor(color));
    }

    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            // Sets or clears only the translucent bit and leaves the other window flags alone.
            // setAttributes is needed because changing the fetched params alone has no effect.
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    protected void setStatusBarColor(int statusColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // On API 21 and above the translucent flag is cleared, because the window ignores
            // setStatusBarColor while it is set. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must also be
            // added for the color to be drawn.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Lets content extend under the status bar. setSystemUiVisibility replaces the whole
            // flag set instead of adding to it.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(statusColor);
        }
    }

    /**
     * 申请权限
     *
     * @param permissions
     * @param listener
     */
    public void requestRunPermission(String[] permissions, PermissionManager.PermissionListener listener) {
        // Each request replaces the stored listener, so when requests overlap, results go to the
        // last listener passed.
        this.mListener = listener;
        PermissionManager.requestRunPermission(permissions, mListener, this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards to PermissionManager after the framework call, together with the listener
        // stored by the latest request.
        PermissionManager.onRequestPermissionsResult(this, requestCode, permissions, grantResults, mListener);

    }

    /**
     * 弹框提示权限
     *
     * @param permissionCancelArray 权限已申请但部分被取消
     * @param permissions
     */
    public void cancelPermissionDialog(List<String> permissionCancelArray, final String[] permissions) {
        DialogAlertView dialogAlertView = null;
        // Confirming re-runs the same permission array with the stored listener. An
        // IllegalStateException from building or showing the dialog is only logged, and no dialog
        // appears.
        try {
            dialogAlertView = new DialogAlertView(this);
            dialogAlertView.builder();
            dialogAlertView.setTitle("权限申请");
            dialogAlertView.setPositiveButton("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestRunPermission(permissions, mListener);
                }
            }).setMsg("需要开启" + permissionCancelStr(permissionCancelArray) + "权限才能使用此应用功能，确定开启").show();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * 弹框提示用户手动打开权限
     *
     * @param permissionRefuseArray
     */
    public void userRefusePermissionsDialog(List<String> permissionRefuseArray) {
        DialogAlertView dialogAlertView = null;
        try {
            dialogAlertView = new DialogAlertView(this);
            dialogAlertView.builder();
            dialogAlertView.setTitle("无权限申请");
            dialogAlertView.setPositiveButton("去设置", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // Opens this app's own details page in system settings, using a "package:" uri
                    // built from getPackageName.
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                }
            }).setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            }).setMsg("需要去开启" + permissionCancelStr(permissionRefuseArray) + "权限才能使用此功能，否则无法正常使用").show();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    protected String permissionCancelStr(List<String> permissionCancelArray) {
        StringBuilder stringBuilder = new StringBuilder();
        // Each known permission becomes a bracketed label, appended in list order, and unknown
        // entries are skipped. For example, [CAMERA, CALL_PHONE] gives "[照相机][呼叫电话]"; an empty
        // list gives "" and a null list throws.
        for (int i = 0; i < permissionCancelArray.size(); i++) {
            if (permissionCancelArray.get(i).equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                stringBuilder.append("[读写手机存储]");
            } else if (permissionCancelArray.get(i).equals(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                stringBuilder.append("[定位]");
            } else if (permissionCancelArray.get(i).equals(Manifest.permission.CAMERA)) {
                stringBuilder.append("[照相机]");
            } else if (permissionCancelArray.get(i).equals(Manifest.permission.CALL_PHONE)) {
                stringBuilder.append("[呼叫电话]");
            }
        }
        return stringBuilder.toString();
    }

    public void showLoadingDialog() {
        loading_root.setVisibility(View.VISIBLE);
        // A fresh animation is loaded on every call and stored, so hideLoadingDialog cancels only
        // the latest one.
        mAnimation = AnimationUtils.loadAnimation(this, R.anim.loading_img_anim);
        iv_load_logo.setAnimation(mAnimation);
        mAnimation.start();
    }

    public void showLoadingDialog(String loadingTxt) {
        loading_root.setVisibility(View.VISIBLE);
        mAnimation = AnimationUtils.loadAnimation(this, R.anim.loading_img_anim);
        iv_load_logo.setAnimation(mAnimation);
        mAnimation.start();
    }

    public void forbidCancelDialog(boolean cancel) {
        // Only switches the overlay's visibility and never starts or cancels the animation.
        if (cancel) {
            loading_root.setVisibility(View.VISIBLE);
        } else {
            loading_root.setVisibility(View.GONE);
        }
    }

    public void hideLoadingDialog() {
        loading_root.setVisibility(View.GONE);
        // The null check covers a hide that comes before any show.
        if (mAnimation != null) {
            mAnimation.cancel();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // On resume this activity is popped from ActivityPageManager, and onPause pushes it back,
        // so the two calls pair up across the foreground period.
        ActivityPageManager.getInstance().popActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ActivityPageManager.getInstance().pushActivity(this);
    }

    @Override
    public void onBackPressed() {
        // The super call may finish the activity, and the loading overlay is still hidden and its
        // animation cancelled afterwards.
        super.onBackPressed();
        hideLoadingDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this point mActivity.get() returns null, so the null checks on the referent apply.
        mActivity.clear();
        ActivityPageManager.getInstance().destoryActivity(this);
    }

    protected DelegateAdapter initDelegateAdapter(RecyclerView recyclerView) {
// 初始化
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        // vlayout needs its VirtualLayoutManager on the RecyclerView before the DelegateAdapter
        // built from it is attached.
        recyclerView.setLayoutManager(layoutManager);

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Each call makes a pool of its own, so lists don't share recycled views. Only view type 0
        // is raised to 30 cached views, and other types keep RecyclerView's default of 5.
        viewPool.setMaxRecycledViews(0, 30);

// 由DelegateAdapter来设置recyclerView的adapter
        final DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
        return delegateAdapter;
    }


    /**
     * 设置shape
     *
     * @param view
     * @param round
     * @param stroke
     * @param strokeC
     * @param fillC
     */
    public void setShape(View view, int round, int stroke, int strokeC, int fillC) {
        GradientDrawable gd = new GradientDrawable();//创建drawable
        // round is in dp and converted to pixels (10 dp becomes about 30 px at density 3), while
        // the stroke width is used as raw pixels.
        gd.setCornerRadius(DensityUtil.dip2px(this, round));
        gd.setStroke(stroke, strokeC);
        gd.setColor(fillC);
        view.setBackgroundDrawable(gd);
    }

    /**
     * 显示Toast
     *
     * @param msg
     */
    public void ToastUtil(String msg) {
        // Uses the application context from ContextUtils, so the toast is not tied to this
        // activity's lifetime.
        Toast.makeText(ContextUtils.getContext(),
                msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示Toast
     *
     * @param msg
     */
    public void ToastUtilLong(String msg) {
        Toast.makeText(ContextUtils.getContext(),
                msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Callback for the reload taps registered by setLoadingSir.
     */
    public interface EmptyViewListener {
        void requestDataAgin(); // 重新加载数据
    }

}
