/*
 * Startup screen that gets storage and camera permission, makes sure the user has accepted the
 * service agreement, and then routes to the next screen after a one second pause. On Android M and
 * later, requestRunPermission stores a listener that onRequestPermissionsResult later feeds. That
 * listener picks the next step: a grant leads to the agreement check, a plain denial to a dialog
 * that asks again, and a never-ask-again denial to a dialog that opens the app settings. The
 * isSetPermission flag links that settings trip to onResume, which asks again when the user
 * returns. Acceptance is stored under the key "secretdialog", and the stored "token" decides the
 * target screen.
 */
package com.lorvalin.oil;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.commonlib.config.RouterPath;
import com.example.commonlib.tools.store.SharePrefrenceUtil;
import com.example.commonlib.tools.system.AppStatusManager;
import com.example.commonlib.tools.system.PermissionManager;
import com.example.commonlib.tools.text.TextSizeUtil;
import com.example.commonlib.widget.dialog.DialogAlertView;
import com.lorvalin.oil.view.login.LoginActivity;
import com.lorvalin.oil.widget.SecretPerDialog;
import com.lorvalin.warehouse.WarehouseMainActivity;

import java.util.List;

@Route(path = RouterPath.SplashActivity)
public class SplashActivity extends FragmentActivity {
    /**
     * Plain permission strings, used both for the request and for matching denied names to labels
     * in permissionCancelStr.
     */
    protected static final String ACCESS_COARSE_LOCATION = "android.permission.ACCESS_COARSE_LOCATION";
    protected static final String READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
    protected static final String CAMERA = "android.permission.CAMERA";
    protected static final String CALL_PHONE = "android.permission.CALL_PHONE";
    /**
     * Listener of the latest request. Each requestRunPermission call replaces it, and it is handed
     * to PermissionManager again when the system result arrives.
     */
    private PermissionManager.PermissionListener mListener;
    /**
     * True only between tapping the settings button and the next onResume, which clears it before
     * asking again.
     */
    private boolean isSetPermission = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When this launch only brought an existing task to the front, the splash closes at once,
        // so the permission and routing flow is not started again.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        TextSizeUtil.setSlideTextSize(this);
        AppStatusManager.getInstance().setAppStatus(1);
        // Null means the agreement has never been accepted; the agree button in secretDialog
        // stores "sure" under this key. The value is read once here and captured by the listener
        // below.
        final String secretInfo = SharePrefrenceUtil.getString(this, "secretdialog");
        // Below Android M, permissions are granted at install time, so only the agreement check
        // runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestRunPermission(new String[]{READ_EXTERNAL_STORAGE, CAMERA}, new PermissionManager.PermissionListener() {
                @Override
                public void onGranted() {
                    // On grant, a stored acceptance skips the agreement dialog; otherwise the
                    // dialog is shown. Either way, leaving the splash happens only through
                    // intentToPage.
                    if (secretInfo != null) {
                        intentToPage();
                    } else {
                        secretDialog();
                    }
                }

                @Override
                public void onDenied(List<String> deniedPermission) {
                    //用户禁止了权限，没有勾选不在提示
                    cancelPermissionDialog(deniedPermission);
                }

                @Override
                public void onNoAsked(List<String> neverAsked) {
                    //用户禁止了，并勾选不在提示用户
                    permissionDialog(neverAsked);
                }
            });

        } else {
            if (secretInfo != null) {
                intentToPage();
            } else {
                secretDialog();
            }
        }
    }

    /**
     * Shows the agreement dialog, configured as not cancelable. Declining finishes the splash with
     * nothing stored, so the dialog appears again on the next launch. Agreeing starts the delayed
     * navigation and stores the acceptance.
     */
    private void secretDialog() {
        SecretPerDialog dialog = new SecretPerDialog(this);

        SecretPerDialog builder = dialog.builder();
        builder.setTitle("服务协议和隐私政策")
                .setMsg("请你务必阅读和理解“服务协议”和“隐私政策”的条款，包括向你提供的商品等服务，我们需要你的拍照权限等。你可以在“设置中”查看并管理你的权限。你可阅读")
                .setCancelable(false)
                .setDialogOnTouchClose(false, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {

                    }
                });

        dialog.setNegativeButton("暂不使用", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).setPositiveButton("同意", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // intentToPage only posts a delayed task, so the acceptance below is written well
                // before the next screen starts.
                intentToPage();
                SharePrefrenceUtil.putString(SplashActivity.this, "secretdialog", "sure");
            }
        })
                .show();
    }

    /**
     * Handles a plain denial: it names the missing permissions and asks again when 确定 is tapped,
     * the only button offered. An IllegalStateException from building or showing the dialog is
     * printed and ignored, which leaves the splash open with no dialog.
     */
    private void cancelPermissionDialog(List<String> msg) {
        try {
            DialogAlertView dialog = new DialogAlertView(this);
            dialog.builder();
            dialog.setTitle("权限申请");
            dialog.setPositiveButton("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setRequestPermissions();
                }
            })
                    .setMsg("需要开启" + permissionCancelStr(msg) + "权限才能使用此应用功能，确定开启")
                    .show();
            dialog.setCancelable(false);
            dialog.setDialogOnTouchClose(false);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求权限
     */
    private void setRequestPermissions() {
        // This re-request path reads the agreement key again on grant before opening the next
        // page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestRunPermission(new String[]{READ_EXTERNAL_STORAGE, CAMERA}, new PermissionManager.PermissionListener() {
                @Override
                public void onGranted() {
                    if (SharePrefrenceUtil.getString(SplashActivity.this, "secretdialog") != null) {
                        intentToPage();
                    } else {
                        secretDialog();
                    }
                }

                @Override
                public void onDenied(List<String> deniedPermission) {
                    //用户禁止了权限，没有勾选不在提示
                    cancelPermissionDialog(deniedPermission);
                }

                @Override
                public void onNoAsked(List<String> neverAsked) {
                    //用户禁止了，并勾选不在提示用户
                    permissionDialog(neverAsked);
                }
            });

        } else {
            intentToPage();
        }
    }

    /**
     * 页面跳转
     */
    public void intentToPage() {
        // Routing waits 1000 ms. The Handler takes the looper of the calling thread, so this must
        // run on a thread that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A missing token sends the user to LoginActivity. Otherwise the stored roleId
                // picks the home screen: "6" opens WarehouseMainActivity, and any other value,
                // null included, opens MainActivity.
                if (SharePrefrenceUtil.getString(SplashActivity.this, "token") != null) {
                    if ("6".equals(SharePrefrenceUtil.getString(SplashActivity.this, "roleId"))) {
                        Intent intent = new Intent(SplashActivity.this, WarehouseMainActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
                // The splash finishes on every branch, so pressing back on the next screen does
                // not return here.
                finish();
            }
        }, 1000);
    }

    /**
     * 提示去设置权限
     */
    private void permissionDialog(List<String> msg) {
        try {
            DialogAlertView dialog = new DialogAlertView(this);
            dialog.builder();
            dialog.setTitle("无权限申请");
            // 去设置 opens this app's detail page in system settings, addressed by a package: URI
            // built from getPackageName(). 取消 closes the splash without asking again.
            dialog.setPositiveButton("去设置", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                    // This flag is set when the settings page opens and is read back in onResume.
                    isSetPermission = true;
                }
            })
                    .setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //取消权限申请
                            finish();
                        }
                    })
                    .setMsg("需要去开启" + permissionCancelStr(msg) + "权限才能使用此应用的某些功能，否则无法正常使用")
                    .show();

        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps each known permission to a bracketed label, in list order; unknown names add nothing.
     * For example, [READ_EXTERNAL_STORAGE, CAMERA] gives "[读写手机存储][照相机]".
     */
    private String permissionCancelStr(List<String> permissions) {
        StringBuilder permissionStr = new StringBuilder();

        for (int i = 0; i < permissions.size(); i++) {
            if (permissions.get(i).equals(READ_EXTERNAL_STORAGE)) {
                permissionStr.append("[读写手机存储]");
            } else if (permissions.get(i).equals(ACCESS_COARSE_LOCATION)) {
                permissionStr.append("[定位]");
            } else if (permissions.get(i).equals(CAMERA)) {
                permissionStr.append("[照相机]");
            } else if (permissions.get(i).equals(Manifest.permission.READ_PHONE_STATE)) {
                permissionStr.append("[手机信息]");
            }
        }
        return permissionStr.toString();
    }

    /**
     * 封装权限申请的逻辑
     */
    public void requestRunPermission(String[] permissions, PermissionManager.PermissionListener listener) {
        // The listener must be stored before the request, because onRequestPermissionsResult
        // passes mListener on. The result therefore reaches whichever listener was set last.
        mListener = listener;
        PermissionManager.requestRunPermission(permissions, mListener, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the flag first stops a later onResume, such as the one after the system
        // permission dialog closes, from starting yet another request.
        if (isSetPermission) {
            isSetPermission = false;
            setRequestPermissions();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system result to PermissionManager together with the stored listener, so
        // that listener can receive the outcome.
        PermissionManager.onRequestPermissionsResult(this, requestCode, permissions, grantResults, mListener);
    }

}
