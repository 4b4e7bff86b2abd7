package com.lorvalin.oil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.commonlib.config.HttpConsManager;
import com.example.commonlib.tools.btn.NoDoubleClick;
import com.example.commonlib.widget.picker.domian.ListBean;
import com.lorvalin.oil.customer.view.main.CustomOrderChildFragment;
import com.lorvalin.oil.view.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.subscribers.StrictSubscriber;
import io.reactivex.plugins.RxJavaPlugins;

import stubserver.StubServer;

/**
 * Runs the app on Robolectric against the server stand-in on a loopback port, which the app reaches
 * through its saved server address.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Login phones, one per role. token() signs any of them in with PASSWORD, so each one must
     * accept it.
     */
    public static final String CUSTOMER = "13800000001";
    public static final String DRIVER = "13800000002";
    public static final String DISPATCHER = "13800000003";
    public static final String SALESMAN = "13800000004";
    public static final String STATION = "13800000005";
    public static final String KEEPER = "13800000006";
    public static final String PASSWORD = "123456";

    protected StubServer server;
    protected Application app;

    @Before
    public void startServer() {
        // Port 0 takes any free port, so runs don't clash on a fixed one. The app learns the port
        // only through baseUrl() on the next lines.
        server = StubServer.start(0);
        app = RuntimeEnvironment.getApplication();
        // Granted up front so screens that check storage or camera permission go on without a
        // prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Must run before any screen starts, since the app reaches the server only through this
        // saved address.
        HttpConsManager.getInstance().setPoolUrl(server.baseUrl());
        // Static state survives from one test to the next in the same process: the tap throttle,
        // FileProvider's roots, and a request count left by a test that timed out.
        afterTapThrottle();
        forgetFileRoots();
        requests.set(0);
        // Flowable.subscribe wraps plain Subscribers in StrictSubscriber. That is how the app's
        // own subscribe calls are told apart from RxJava's inner chains, and only those are
        // counted.
        RxJavaPlugins.setOnFlowableSubscribe((flowable, subscriber) ->
                subscriber instanceof StrictSubscriber ? new Request<>(subscriber) : subscriber);
    }

    /** Static state that outlives a test: FileProvider's cached roots point into the last test's (deleted) folders. */
    private static void forgetFileRoots() {
        try {
            // "sCache" is FileProvider's private static field. If it is renamed, every test fails
            // here with the AssertionError below.
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @After
    public void stopServer() {
        // Every answer is handled before the server stops, so none reaches the next test; this also
        // runs what the last click left queued, such as Butterknife re-enabling clicks, which would
        // otherwise be dropped with the looper and swallow the next test's clicks.
        answered();
        server.stop();
    }

    /** Runs the main looper until every request the app has sent is answered and its answer handled. */
    public static void answered() {
        // Zero means every counted subscriber has handled an item, an error or completion, or was
        // cancelled. waitFor fails after 30 s otherwise.
        waitFor("the app's requests", () -> requests.get() == 0);
    }

    /** The app's requests (its subscribe calls) whose answer the main thread has not handled yet. */
    private static final AtomicInteger requests = new AtomicInteger();

    /** Counts one of the app's requests until its answer or failure has been handled, or it is cancelled. */
    private static final class Request<T> implements FlowableSubscriber<T>, Subscription {
        private final Subscriber<? super T> app;
        /**
         * Lets end() count down only once. Without it, an item then completion, or a cancel after
         * an answer, would drive the count below zero, and answered() would wait out its 30 s.
         */
        private final AtomicBoolean open = new AtomicBoolean(true);
        private Subscription upstream;

        Request(Subscriber<? super T> app) {
            this.app = app;
            // Counted at subscribe time, before any answer can arrive.
            requests.incrementAndGet();
        }

        private void end() {
            if (open.compareAndSet(true, false)) {
                requests.decrementAndGet();
            }
        }

        @Override
        public void onSubscribe(Subscription s) {
            upstream = s;
            // Hands the app this wrapper, not upstream, so a cancel by the app goes through
            // cancel() and ends the count.
            app.onSubscribe(this);
        }

        @Override
        public void onNext(T t) {
            try {
                // The count drops at the first item, after the app has handled it. finally makes
                // it drop even if the handler throws, so a failure isn't waited out.
                app.onNext(t);
            } finally {
                end();
            }
        }

        @Override
        public void onError(Throwable t) {
            try {
                app.onError(t);
            } finally {
                end();
            }
        }

        @Override
        public void onComplete() {
            try {
                app.onComplete();
            } finally {
                end();
            }
        }

        @Override
        public void request(long n) {
            // Demand passes straight through; only the end of a request is tracked.
            upstream.request(n);
        }

        @Override
        public void cancel() {
            upstream.cancel();
            end();
        }
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void waitFor(String what, Callable<Boolean> condition) {
        // 30 s cap, so a request that never returns fails the test instead of hanging it.
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            // Idled before each check, so answers posted to the main thread are handled before the
            // condition is read.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                // Answers arrive on other threads; sleeping gives them time without spinning.
                Thread.sleep(10);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        // setup() takes the activity through create to resume and makes it visible, so its views
        // can be clicked.
        return controller.setup().get();
    }

    /** Starts the activity that the given one asked for last, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // This takes the intent off the queue; a second call returns the one after it, or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from, intent);
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName() + ", not " + type.getName());
        }
        return start(type, intent);
    }

    /** Logs in on the login screen, as a user would, and returns the home screen that opens. */
    public static Activity login(String phone, String password) {
        return login(loginScreen(), phone, password);
    }

    public static Activity login(LoginActivity login, String phone, String password) {
        return loggedIn(login, phone, password).get();
    }

    /** Logs in from a new login screen and keeps the home screen's controller (to pause and resume it). */
    public static <T extends Activity> ActivityController<T> loggedIn(String phone, String password) {
        return loggedIn(loginScreen(), phone, password);
    }

    /** A new login screen, once the last screen's requests are answered: it clears the token they send. */
    private static LoginActivity loginScreen() {
        answered();
        return start(LoginActivity.class, new Intent());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> ActivityController<T> loggedIn(LoginActivity login, String phone, String password) {
        ((TextView) login.findViewById(R.id.et_phone)).setText(phone);
        ((TextView) login.findViewById(R.id.et_pwd)).setText(password);
        // Clears the throttle so the login tap isn't dropped when another tap came less than a
        // second ago.
        afterTapThrottle();
        login.findViewById(R.id.btn_commit).performClick();
        // peek leaves the intent queued for the next line to take.
        waitFor("the home screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        Intent intent = shadowOf(login).getNextStartedActivity();
        try {
            // The home screen's class depends on the role, so it is read from the intent.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Submit buttons take one tap a second app-wide (NoDoubleClick): a user's next tap comes later,
     * when the last accepted one no longer counts.
     */
    public static void afterTapThrottle() {
        try {
            Field last = NoDoubleClick.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            // 0 puts the last accepted tap far in the past, so the next tap passes the one-second
            // check.
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Every shown text under the view, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A hidden view is skipped with everything under it: a visible label inside a GONE layout
        // is not listed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews are left out. Buttons and EditTexts are TextViews and are listed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Every shown text under the view, joined by "|". */
    public static String shown(View view) {
        // E.g. texts ["A", "B"] give "A|B"; nothing shown gives "".
        return String.join("|", texts(view));
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks and lets the main thread run what the click posted (ButterKnife takes one click per frame). */
    public static void tap(View view) {
        view.performClick();
        // Runs what the click posted, such as ButterKnife re-enabling clicks, so the next tap is
        // not dropped.
        idle();
    }

    /** Types the key into the page's search box and taps its search button. */
    public static void search(View page, String key) {
        ((TextView) page.findViewById(R.id.search_textkey)).setText(key);
        tap(page.findViewById(R.id.search_button));
    }

    /** Clicks the shown view whose text is exactly the given one. */
    public static void clickText(View root, String text) {
        // First match depth-first; hidden views never match.
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in " + texts(root));
        }
        tap(view);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row (direct child) that shows the text. */
    public static View row(View list, String text) {
        idle();
        ViewGroup group = (ViewGroup) list;
        for (int i = 0; i < group.getChildCount(); i++) {
            // Matches part of the row's joined text, e.g. "[A, B]", so the text may be part of a
            // label. The first such row wins.
            if (texts(group.getChildAt(i)).toString().contains(text)) {
                return group.getChildAt(i);
            }
        }
        throw new AssertionError("no row with " + text + " in " + texts(list));
    }

    /** Clicks the view of the given id (0: the row itself) inside list row i. */
    public static void clickIn(RecyclerView list, int row, int id) {
        // Only bound rows have a holder; a row that is never laid out makes this time out.
        waitFor("row " + row, () -> list.findViewHolderForAdapterPosition(row) != null);
        View item = list.findViewHolderForAdapterPosition(row).itemView;
        (id == 0 ? item : item.findViewById(id)).performClick();
    }

    public static <T extends Fragment> T fragment(FragmentActivity screen, Class<T> type) {
        // Lets pending fragment transactions commit before searching.
        idle();
        T found = fragment(screen.getSupportFragmentManager(), type);
        if (found == null) {
            throw new AssertionError("no " + type.getSimpleName());
        }
        return found;
    }

    /** The fragment of the given type in this manager, or in the child manager of one of its fragments. */
    private static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            // Searches each fragment and its children before the next fragment, so the first match
            // depth-first wins.
            T found = type.isInstance(f) ? type.cast(f) : fragment(f.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Selects a tab of the bottom bar and returns the fragment it shows. */
    public static Fragment tab(MainActivity home, int index) {
        tap(home.bottomNavi.getChildAt(index));
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            // The first visible fragment of the activity's own manager is taken as the tab's page.
            if (f.isVisible()) {
                return f;
            }
        }
        throw new AssertionError("no tab shown");
    }

    /** Hands the finished activity's result to the one that started it for result. */
    public static void returnResult(Activity to, Activity from) {
        // Only a finished activity has its final result code and intent.
        assertTrue(from.isFinishing());
        // Robolectric finds the request code by this intent, so it must be the very intent the
        // starting screen sent.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        idle();
    }

    /** Picks the named item of a list of the address picker. */
    public static void pick(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Compared by name only; the first item with that name is picked.
            if (name.equals(((ListBean) list.getAdapter().getItem(i)).name)) {
                shadowOf(list).performItemClick(i);
                return;
            }
        }
        throw new AssertionError("no " + name);
    }

    /**
     * Answers the screen's camera request as a camera app would: a JPEG in the app's file behind the
     * FileProvider address, then RESULT_OK.
     */
    public static void answerCamera(Activity screen, Intent camera) throws IOException {
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.lorvalin.oil.FileProvider", output.getAuthority());
        // The file is found by the address's last segment in the pictures folder. The app must
        // have created it there before asking.
        File photo = new File(screen.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        assertTrue(photo.exists());
        try (OutputStream out = new FileOutputStream(photo)) {
            // Any valid JPEG will do: a 64×48 blank bitmap at quality 90 gives the app a real
            // image to decode.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // No data intent: given EXTRA_OUTPUT, the photo comes back through the file.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
    }

    // ---- the customer's screens ----

    public static MainActivity customerHome() {
        MainActivity main = (MainActivity) login(CUSTOMER, PASSWORD);
        // Login alone isn't enough: this waits until the home list shows a product loaded from the
        // server.
        waitFor("home data", () -> texts(main.findViewById(R.id.recycle_view_main)).contains("铁桶柴油(200L)"));
        return main;
    }

    /** A page of the 订单 tab (0 current, 1 history). */
    public static CustomOrderChildFragment orders(MainActivity main, int page) {
        tab(main, 1);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                // Pages are children of the tab's fragment, told apart by their "type" argument.
                if (c instanceof CustomOrderChildFragment && c.getArguments().getInt("type") == page) {
                    return (CustomOrderChildFragment) c;
                }
            }
        }
        throw new AssertionError("no order page " + page);
    }

    public static int rows(CustomOrderChildFragment page) {
        // -1 means the page has no view yet, unlike 0 rows. Only rows laid out are counted, not
        // the adapter's size.
        return page.getView() == null ? -1 : ((RecyclerView) page.getView().findViewById(R.id.m_recycle_view)).getChildCount();
    }

    // ---- the other roles, by the requests their screens send ----

    /** Posts a request as the app does (JSON body, "token" header) and returns the answer, failing on an error answer. */
    public JSONObject post(String token, String path, Object jsonBody) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            if (token != null) {
                c.setRequestProperty("token", token);
            }
            try (OutputStream out = c.getOutputStream()) {
                out.write(jsonBody.toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            // An HTTP error status makes getInputStream throw, which fails the test below.
            try (InputStream in = c.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    answer.write(buffer, 0, n);
                }
            }
            JSONObject reply = JSON.parseObject(answer.toString("UTF-8"));
            // Any code other than "success" fails, with the path and the server's msg.
            assertEquals(path + ": " + reply.getString("msg"), "success", reply.getString("code"));
            return reply;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    public String token(String phone) {
        return post(null, "api/v1/user/login.do", "{\"user_phone\":\"" + phone + "\",\"user_pwd\":\"" + PASSWORD
                + "\",\"verify_type\":\"pwd\"}").getJSONObject("data").getString("access_token");
    }

    /** The buyer adds a product to the cart (home page) and submits the cart to his address (确认订单). */
    public void customerBuys(String buyer, int product, String type, int num, int distribution) {
        String customer = token(buyer);
        post(customer, "api/v1/clients/add_to_shopping_car.do", new JSONObject().fluentPut("bucket_type_id", product)
                .fluentPut("buy_num", num).fluentPut("product_type", type).fluentPut("tax_include_state", 1)
                .fluentPut("distribution_state", distribution));
        // Every row in the cart is submitted, including rows left there earlier for the same
        // buyer.
        JSONArray ids = new JSONArray();
        for (Object row : post(customer, "api/v1/clients/qry_client_shopping_car.do", "{}")
                .getJSONObject("data").getJSONArray("shopping_car_list")) {
            ids.add(((JSONObject) row).getLongValue("shopping_car_id"));
        }
        // Ships to the address shown on the buyer's address edit page.
        long address = post(customer, "api/v1/clients/qry_receipt_addr_edit.do", "{}").getJSONObject("data")
                .getJSONObject("rec_addr_edit_value").getLongValue("rec_addr_id");
        post(customer, "api/v1/clients/sub_shopping_car_info.do", new JSONObject().fluentPut("sub_type", "submit")
                .fluentPut("sub_car_id_list", ids).fluentPut("receipt_addr_id", address).fluentPut("warehouse_id", 0)
                .fluentPut("pay_type", "1").fluentPut("od_order_remark", ""));
    }
}
