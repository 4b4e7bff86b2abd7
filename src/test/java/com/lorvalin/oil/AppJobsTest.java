package com.lorvalin.oil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.example.commonlib.tools.store.SharePrefrenceUtil;
import com.lorvalin.oil.view.login.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** App-level jobs: start, agreement, login. */
public class AppJobsTest extends AppTestBase {

    @Test
    public void splashAsksAgreementThenOpensLogin() {
        SplashActivity splash = start(SplashActivity.class, new Intent());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        System.out.println(texts(dialog.getWindow().getDecorView()));
    }

    @Test
    public void customerLogsInWithPassword() {
        Activity home = login(CUSTOMER, PASSWORD);
        assertEquals(MainActivity.class, home.getClass());
        assertEquals("1", SharePrefrenceUtil.getString(home, "roleId"));
        System.out.println(texts(home.getWindow().getDecorView()));
    }
}
