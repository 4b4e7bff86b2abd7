/*
 * Drives the app's account-level flows end to end under Robolectric. They cover the splash
 * agreement and permission prompts, the agreement pages, password and SMS-code login for each
 * role, registration, password reset, double-back exit, tab switching, an unknown token, logout,
 * and the camera permission before an upload. Each test starts or logs into screens through the
 * AppTestBase helpers, then checks toasts, dialog texts, the next started activity and stored
 * preferences. SMS codes are read from the StubServer's state rather than guessed. Permission
 * prompts are answered by hand: setRationale sets the rationale flag on the shadow package
 * manager, answerPermissions feeds back the result, and dialog() finds the newest dialog that is
 * still open.
 */
package com.lorvalin.oil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.example.commonlib.tools.store.SharePrefrenceUtil;
import com.lorvalin.oil.customer.view.main.CustomMainFragment;
import com.lorvalin.oil.customer.view.main.CustomOrderFragment;
import com.lorvalin.oil.customer.view.person.CheckImgActivity;
import com.lorvalin.oil.view.login.LoginActivity;
import com.lorvalin.oil.view.login.RegisterActivity;
import com.lorvalin.oil.view.login.ResetPasswordActivity;
import com.lorvalin.oil.view.login.SecretActivity;
import com.lorvalin.warehouse.WarehouseMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

/** App-level jobs: start, agreement, login, register, reset, back, tabs, expiry, logout, hotline, camera. */
public class AppJobsTest extends AppTestBase {
    /**
     * The two permissions the splash requests. The deny, grant and rationale calls all use this
     * same pair, so the splash dialogs name both.
     */
    private static final String[] SPLASH_PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    @Test
    public void splashAsksAgreementThenOpensLogin() {
        SplashActivity splash = start(SplashActivity.class, new Intent());
        clickText(dialog(), "同意");
        // Advancing the main looper by one second lets any delayed start of the login screen run
        // before next() checks for it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        next(splash, LoginActivity.class);
        assertTrue(splash.isFinishing());

        // A fresh splash shows the agreement again. Refusing it finishes the screen without
        // starting anything.
        SplashActivity refused = start(SplashActivity.class, new Intent());
        clickText(dialog(), "暂不使用");
        assertTrue(refused.isFinishing());
        assertNull(shadowOf(refused).getNextStartedActivity());
    }

    @Test
    public void splashAsksAgainAfterDenialAndOffersSettingsAfterNeverAsk() {
        shadowOf(app).denyPermissions(SPLASH_PERMISSIONS);
        // With rationale allowed, the denial leads to the ask-again dialog rather than the
        // settings one.
        setRationale(true);
        SplashActivity splash = start(SplashActivity.class, new Intent());
        answerPermissions(splash, PackageManager.PERMISSION_DENIED);
        assertTrue(texts(dialog()).contains("需要开启[读写手机存储][照相机]权限才能使用此应用功能，确定开启"));
        // Granting before pressing 确定 lets the repeated request succeed, so the agreement dialog
        // follows.
        shadowOf(app).grantPermissions(SPLASH_PERMISSIONS);
        clickText(dialog(), "确定");
        clickText(dialog(), "同意");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        next(splash, LoginActivity.class);

        shadowOf(app).denyPermissions(SPLASH_PERMISSIONS);
        // With rationale false, the same denial is treated as never-ask-again, which leads to the
        // dialog offering the settings page.
        setRationale(false);
        // This screen is built through a controller rather than start(), so the test can later
        // pause and resume it.
        ActivityController<SplashActivity> neverScreen = Robolectric.buildActivity(SplashActivity.class, new Intent()).setup();
        SplashActivity never = neverScreen.get();
        answerPermissions(never, PackageManager.PERMISSION_DENIED);
        assertTrue(texts(dialog()).contains("需要去开启[读写手机存储][照相机]权限才能使用此应用的某些功能，否则无法正常使用"));
        clickText(dialog(), "去设置");
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(never).getNextStartedActivity().getAction());
        // Granted in the settings page, the splash goes on when the user comes back.
        shadowOf(app).grantPermissions(SPLASH_PERMISSIONS);
        while (shadowOf(never).getNextStartedActivity() != null) ;
        // Pausing and resuming is how the screen notices the return from the settings page and
        // checks the permissions again.
        neverScreen.pause().resume();
        clickText(dialog(), "同意");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        next(never, LoginActivity.class);

        // Third case: with the permissions denied again, pressing 取消 in the permission dialog
        // finishes the splash.
        shadowOf(app).denyPermissions(SPLASH_PERMISSIONS);
        SplashActivity closed = start(SplashActivity.class, new Intent());
        answerPermissions(closed, PackageManager.PERMISSION_DENIED);
        clickText(dialog(), "取消");
        assertTrue(closed.isFinishing());
    }

    @Test
    public void agreementPagesShowTheirTexts() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        tap(login.findViewById(R.id.tv_secret));
        SecretActivity secret = next(login, SecretActivity.class);
        assertTrue(texts(secret.getWindow().getDecorView()).contains("老板加油服务协议及APP隐私权政策"));
        // Each entry point shows its own agreement text and its own bottom bar: ll_login from
        // login, ll_regist from register.
        assertEquals(View.VISIBLE, secret.findViewById(R.id.ll_login).getVisibility());

        RegisterActivity register = start(RegisterActivity.class, new Intent());
        tap(register.findViewById(R.id.tv_agreement));
        secret = next(register, SecretActivity.class);
        assertTrue(texts(secret.getWindow().getDecorView()).contains("老板加油APP用户注册和服务协议"));
        assertEquals(View.VISIBLE, secret.findViewById(R.id.ll_regist).getVisibility());
    }

    @Test
    public void eachRoleLogsInToItsHome() {
        // Each row holds the login phone, the roleId stored after login, and a label expected in
        // the home's bottom navigation. A null label marks the keeper, who lands on
        // WarehouseMainActivity instead of MainActivity.
        String[][] roles = {{CUSTOMER, "1", "购物车"}, {DRIVER, "2", "拍照"}, {DISPATCHER, "3", "运单"},
                {SALESMAN, "4", "首页"}, {STATION, "5", "加油"}, {KEEPER, "6", null}};
        for (String[] role : roles) {
            Activity home = login(role[0], PASSWORD);
            assertEquals(role[1], SharePrefrenceUtil.getString(home, "roleId"));
            if (role[2] == null) {
                assertEquals(WarehouseMainActivity.class, home.getClass());
            } else {
                assertEquals(MainActivity.class, home.getClass());
                assertTrue(role[0], texts(((MainActivity) home).bottomNavi).contains(role[2]));
            }
        }
    }

    @Test
    public void passwordLoginRefusesBadInput() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        type(login, R.id.et_phone, CUSTOMER);
        tap(login.findViewById(R.id.btn_commit));
        // A phone with no password produces no toast at all.
        assertNull(lastToast());
        type(login, R.id.et_pwd, "12345");
        tap(login.findViewById(R.id.btn_commit));
        // Five characters is below the 6 to 12 range the toast names.
        assertEquals("请输入密码6-12位的密码", lastToast());
        type(login, R.id.et_pwd, "654321");
        afterTapThrottle();
        tap(login.findViewById(R.id.btn_commit));
        waitForToast("手机号或密码错误");
        // A wrong password keeps the user on the login screen, with nothing started.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void smsCodeLoginOpensHome() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        tap(login.findViewById(R.id.tv_tab_code));
        // Asking for a code before any phone is typed is refused on the screen.
        tap(login.findViewById(R.id.tv_get_code));
        assertEquals("请输入正确的手机号", lastToast());
        type(login, R.id.et_phone, DRIVER);
        tap(login.findViewById(R.id.tv_get_code));
        waitForToast("获取验证码成功");
        TextView getCode = login.findViewById(R.id.tv_get_code);
        // Once the code request succeeds, the get-code button counts down with text ending in
        // "s后重试".
        waitFor("the countdown", () -> getCode.getText().toString().endsWith("s后重试"));
        type(login, R.id.et_code, "123");
        tap(login.findViewById(R.id.btn_commit));
        // A three-digit code is refused locally before any request is sent.
        assertEquals("请输入6位数的验证码", lastToast());
        type(login, R.id.et_code, server.state().lastCode(DRIVER, 2));
        afterTapThrottle();
        tap(login.findViewById(R.id.btn_commit));
        waitForToast("登录成功");
        next(login, MainActivity.class);
        assertEquals("2", SharePrefrenceUtil.getString(login, "roleId"));
    }

    @Test
    public void registerThenLogIn() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        tap(login.findViewById(R.id.tv_right));
        RegisterActivity register = next(login, RegisterActivity.class);
        String phone = "13900000011";
        type(register, R.id.et_phone, phone);
        tap(register.findViewById(R.id.tv_get_code));
        waitForToast("获取验证码成功");
        type(register, R.id.et_code, server.state().lastCode(phone, 1));
        type(register, R.id.et_pwd, "abc123");
        type(register, R.id.et_again_pwd, "abc124");
        type(register, R.id.et_name, "新用户");
        tap(register.findViewById(R.id.checkbox));
        tap(register.findViewById(R.id.btn_commit));
        // The confirmation differs from the password, so the first commit stops at the mismatch
        // check.
        assertEquals("两次输入的密码不一致，请重新输入", lastToast());
        type(register, R.id.et_again_pwd, "abc123");
        tap(register.findViewById(R.id.btn_commit));
        waitForToast("注册成功，请登录");
        // A successful registration finishes the register screen, which leaves login underneath.
        assertTrue(register.isFinishing());
        Activity home = login(login, phone, "abc123");
        assertEquals(MainActivity.class, home.getClass());
        // The name typed at registration is stored as userName after the first login.
        assertEquals("新用户", SharePrefrenceUtil.getString(home, "userName"));
    }

    @Test
    public void resetPasswordThenLogIn() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        tap(login.findViewById(R.id.tv_reset_pwd));
        ResetPasswordActivity reset = next(login, ResetPasswordActivity.class);
        tap(reset.findViewById(R.id.tv_get_code));
        assertEquals("请输入正确的手机号", lastToast());
        type(reset, R.id.et_phone, CUSTOMER);
        tap(reset.findViewById(R.id.tv_get_code));
        waitForToast("获取验证码成功");
        type(reset, R.id.et_code, server.state().lastCode(CUSTOMER, 3));
        type(reset, R.id.et_pwd, "654321");
        tap(reset.findViewById(R.id.btn_commit));
        waitForToast("密码修改成功");
        assertTrue(reset.isFinishing());
        // Logging in with the new password reaches the customer home.
        assertEquals(MainActivity.class, login(login, CUSTOMER, "654321").getClass());
    }

    @Test
    public void secondBackKeyLeavesTheApp() {
        Activity home = login(CUSTOMER, PASSWORD);
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The first back press only warns with a toast; the second one finishes the home.
        assertEquals("再按一次退出", lastToast());
        assertFalse(home.isFinishing());
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(home.isFinishing());
    }

    @Test
    public void tabsSwitchAndKeepTheirPages() {
        MainActivity home = (MainActivity) login(CUSTOMER, PASSWORD);
        Fragment main = fragment(home, CustomMainFragment.class);
        assertTrue(main.isVisible());
        assertTrue(tab(home, 1) instanceof CustomOrderFragment);
        // Going back to tab 0 returns the same fragment instance, so pages are kept rather than
        // recreated.
        assertSame(main, tab(home, 0));
    }

    @Test
    public void unknownTokenReturnsToLogin() {
        MainActivity home = (MainActivity) login(CUSTOMER, PASSWORD);
        int port = server.port();
        server.stop();
        // Restarting the StubServer on the same port leaves it without the session made at login,
        // so the saved token is no longer known.
        server = StubServer.start(port);
        // The first request from the fourth tab then meets the unknown token.
        tab(home, 3);
        waitFor("the login screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        LoginActivity login = next(home, LoginActivity.class);
        // The stored token has been cleared by the time login shows.
        assertNull(SharePrefrenceUtil.getString(login, "token"));
    }

    @Test
    public void driverLogsOut() {
        MainActivity home = (MainActivity) login(DRIVER, PASSWORD);
        View me = tab(home, 2).getView();
        TextView phone = me.findViewById(R.id.tv_phone);
        // Waits until the hotline text has loaded, so the quit button is pressed on a filled page.
        waitFor("the page", () -> phone.getText().length() > 0);
        tap(me.findViewById(R.id.tv_quit));
        assertTrue(texts(dialog()).contains("确定退出登录吗？"));
        clickText(dialog(), "确定");
        assertTrue(home.isFinishing());
        LoginActivity login = next(home, LoginActivity.class);
        assertNull(SharePrefrenceUtil.getString(login, "token"));
    }

    @Test
    public void cameraAsksPermissionThenUploadsThePhoto() throws Exception {
        login(CUSTOMER, PASSWORD);
        // Camera is denied with rationale allowed, so the first answer leads to the explanation
        // dialog.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        setRationale(true);
        CheckImgActivity check = start(CheckImgActivity.class, new Intent());
        waitFor("the first picture", () -> check.findViewById(R.id.tv_empty).getVisibility() == View.GONE);
        answered(); // the upload address too
        View empty = check.findViewById(R.id.tv_empty_tow);
        tap(empty);
        clickText(shadowOf(app).getLatestPopupWindow().getContentView(), "拍照");
        answerPermissions(check, PackageManager.PERMISSION_DENIED);
        // Each denial gives both a toast and a dialog offering to request again.
        assertEquals("需要照相机权限", lastToast());
        assertTrue(texts(dialog()).contains("需要开启[照相机]权限才能使用此应用功能，确定开启"));
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        clickText(dialog(), "确定");

        // Answers the camera intent started for a result once the permission was granted.
        answerCamera(check, shadowOf(check).getNextStartedActivityForResult().intent);
        waitFor("the uploaded picture", () -> empty.getVisibility() == View.GONE);

        // A new screen finds the uploaded picture through the server, which shows it was stored.
        CheckImgActivity again = start(CheckImgActivity.class, new Intent());
        waitFor("the stored picture", () -> again.findViewById(R.id.tv_empty_tow).getVisibility() == View.GONE);
    }

    /** The last shown dialog that is still open. */
    private static View dialog() {
        // Walks from the newest dialog back to the oldest, so a dialog that an earlier click
        // already closed is skipped.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i).getWindow().getDecorView();
            }
        }
        throw new AssertionError("no dialog open");
    }

    /**
     * Sets the text directly, without key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private void setRationale(boolean show) {
        for (String permission : SPLASH_PERMISSIONS) {
            // The rationale flag is set on the shadow package manager for both splash permissions
            // at once.
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permission, show);
        }
    }

    /** Answers the screen's last permission request as the system would. */
    private static void answerPermissions(Activity activity, int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Gives every requested permission the same result, sends them back to the activity under
        // the request's own code, then idles so whatever the activity posts in response runs.
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, result);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle();
    }
}
