package com.lorvalin.oil;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.lorvalin.oil.view.login.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The start, not a test: the host's part. Runs the server stand-in on a loopback port, points the app
 * at it, launches SplashActivity, accepts the agreement (the permissions are granted) and prints the
 * screen it reaches; given -Dphone and -Dpassword it logs in there and prints the role's home screen.
 */
public class StartApp extends AppTestBase {

    @Test
    public void start() {
        SplashActivity splash = start(SplashActivity.class, new Intent());
        // Accepts the splash's agreement dialog by tapping the button with this text.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意");
        // Moves the main looper's clock on one second so the splash's delayed step runs and starts
        // login.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        LoginActivity login = next(splash, LoginActivity.class);
        show(login);
        String phone = System.getProperty("phone");
        String password = System.getProperty("password");
        // Both are needed; otherwise only the login screen is printed.
        if (phone != null && password != null) {
            Activity home = login(login, phone, password);
            long from = System.currentTimeMillis();
            // There is nothing to wait on, so this idles for two seconds of wall-clock time while
            // the home data loads.
            waitFor("the home data", () -> System.currentTimeMillis() - from > 2000);
            show(home);
        }
    }

    private static void show(Activity screen) {
        System.out.println("SCREEN " + screen.getClass().getName());
        System.out.println("TEXTS  " + texts(screen.getWindow().getDecorView()));
    }
}
