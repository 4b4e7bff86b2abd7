/*
 * Checks that HttpConsManager uses a pool URL set at run time as its head URL in place of
 * RELEASE_HEAD. It also checks that SharePrefrenceUtil.clearAllData erases stored values such as
 * the token without erasing that URL.
 */
package com.example.commonlib.config;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.example.commonlib.tools.store.SharePrefrenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The saved server address points the app at a server; logging in or out must not lose it. */
@RunWith(RobolectricTestRunner.class)
public class HttpConsManagerTest {

    @Test
    public void savedAddressWinsAndSurvivesClearingAccountData() {
        Context context = RuntimeEnvironment.getApplication();
        HttpConsManager manager = HttpConsManager.getInstance();
        assertEquals(HttpConsManager.RELEASE_HEAD, manager.getHeadUrl(context));

        manager.setPoolUrl("http://127.0.0.1:9/");
        SharePrefrenceUtil.putString(context, "token", "t");
        // Storing a token first shows that clearing really removes account data while the address
        // stays.
        SharePrefrenceUtil.clearAllData(context);

        assertEquals("http://127.0.0.1:9/", manager.getHeadUrl(context));
        assertEquals(null, SharePrefrenceUtil.getString(context, "token"));
    }
}
