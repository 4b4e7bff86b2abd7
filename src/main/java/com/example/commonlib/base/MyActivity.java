/*
 * Base activity that places every subclass layout inside a shared frame holding a title bar, back
 * button, car row, bottom line and loading overlay. onCreate first checks the app status, then
 * installs the frame and looks up its views, then runs the subclass hooks loadActivityLayout,
 * findId, addOnListener and processData in that order. The overridden setContentView methods put
 * the subclass layout into base_content instead of replacing the window content, which is why the
 * frame must be installed before loadActivityLayout runs.
 */
package com.example.commonlib.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.commonlib.R;
import com.example.commonlib.tools.system.AppStatusManager;
import com.example.commonlib.widget.load.ProgressWheel;

public abstract class MyActivity extends FragmentActivity {
    //对照Activity_Base
    protected RelativeLayout rl_base_car;

    protected ImageView iv_car;
    protected TextView tv_base_car_number;

    protected RelativeLayout rl_title;
    protected TextView tv_title;
    protected TextView tv_title_r;

    protected LinearLayout rl_back_icon;
    protected TextView tv_back;
    protected ImageView img_back;

    protected FrameLayout base_content;
    protected ImageView iv_right;
    protected TextView tv_right;
    public FrameLayout fl_main_root;
    /**
     * Last layout inflated through setContentView(int); it stays unchanged when a View is passed
     * directly.
     */
    public View inflate;

    /**
     * 设置底部视图
     */
    public View view_line_break_up;

    /**
     * 加载视图,成功失败等
     */
    private RelativeLayout loading_root;
    private TextView tv_progress_loading;
    private ProgressWheel loading_progress_wheel;
    private ImageView iv_load_logo;
    private Animation mAnimation = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // finish() does not end onCreate, so the frame and subclass hooks still run when the
        // status check fails.
        initAppStatus();
        // Must come before initView: base_content is looked up here, and setContentView(View)
        // would throw NullPointerException if loadActivityLayout ran first.
        setTopTitleBar();
        initView(savedInstanceState);
    }

    /**
     * 设置屏幕方向
     *
     * @param isPortrait true为竖向,false为横向
     */
    public void setScreenOrientation(boolean isPortrait) {
        if (isPortrait) {
            // Overrides the portrait lock that setTopTitleBar applies in onCreate.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }


    /**
     * 判断app状态
     */
    public void initAppStatus() {
        if (AppStatusManager.getInstance().getAppStatus() == -1) {
            finish();
        }
    }

    /**
     * 初始化控件
     */
    private void initView(Bundle savedInstanceState) {
        // The layout goes in first so findId can look views up, listeners are attached to those
        // views, and data processing runs last.
        loadActivityLayout(savedInstanceState);
        findId();
        addOnListener();
        processData();

    }

    /**
     * 获得跟布局文件
     * @param savedInstanceState
     */
    protected abstract void loadActivityLayout(Bundle savedInstanceState);




    /**
     * 解析数据
     */
    protected abstract void processData();

    /**
     * 初始化监听器
     */
    protected abstract void addOnListener();

    /**
     * 初始化控件
     */
    protected abstract void findId();

    /**
     * 公用头部
     */
    private void setTopTitleBar() {
        //设置竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // super is used because this class's own setContentView(int) would put the layout inside
        // base_content, which does not exist yet.
        super.setContentView(R.layout.activity_base);
        fl_main_root = (FrameLayout) findViewById(R.id.fl_main_root);
        base_content = (FrameLayout) findViewById(R.id.base_content);
        rl_back_icon = (LinearLayout) findViewById(R.id.rl_back_icon);
        img_back = (ImageView) findViewById(R.id.img_back);
        tv_right = (TextView) findViewById(R.id.tv_right);
        rl_title = (RelativeLayout) findViewById(R.id.rl_title);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title_r = (TextView) findViewById(R.id.tv_title_r);
        iv_right = (ImageView) findViewById(R.id.iv_right);
        iv_car = (ImageView) findViewById(R.id.iv_car);
        tv_back = (TextView) findViewById(R.id.tv_back);
        tv_base_car_number = (TextView) findViewById(R.id.tv_base_car_number);
        rl_base_car = (RelativeLayout) findViewById(R.id.rl_base_car);
        //底线
        view_line_break_up = findViewById(R.id.view_line_break_up);
        // The back area closes the activity without any further check.
        rl_back_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        loading_root = (RelativeLayout) findViewById(R.id.loading_root);
        tv_progress_loading = (TextView) findViewById(R.id.tv_progress_loading);
        loading_progress_wheel = (ProgressWheel) findViewById(R.id.loading_progress_wheel);
        iv_load_logo = (ImageView) findViewById(R.id.iv_load_logo);
        loading_root.setBackgroundColor(getResources().getColor(R.color.transparent));
    }



    @Override
    public void setContentView(int layoutResID) {
        // Inflated with no parent, so the root's layout_ attributes are ignored and the
        // FrameLayout's default parameters apply when it is added.
        inflate = getLayoutInflater().inflate(layoutResID, null);
        setContentView(inflate);
    }

    @Override
    public void setContentView(View view) {
        // Clearing first makes each call replace the current content instead of stacking layouts.
        base_content.removeAllViews();
        base_content.addView(view);

    }






}
