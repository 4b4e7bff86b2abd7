package com.lorvalin.oil.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.commonlib.tools.store.SharePrefrenceUtil;
import com.lorvalin.oil.AppTestBase;
import com.lorvalin.oil.MainActivity;
import com.lorvalin.oil.R;
import com.lorvalin.oil.customer.view.person.EditInfoActivity;
import com.lorvalin.oil.driver.view.BorrowGunActivity;
import com.lorvalin.oil.driver.view.CarInfoActivity;
import com.lorvalin.oil.driver.view.DriverMainFragment;
import com.lorvalin.oil.driver.view.DriverMeFragment;
import com.lorvalin.oil.driver.view.DriverNewsActivity;
import com.lorvalin.oil.driver.view.ReciveBacketActivity;
import com.lorvalin.oil.driver.view.SelectSendOrderActivity;
import com.lorvalin.oil.driver.view.TakePictureFragment;
import com.lorvalin.oil.view.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.imageio.ImageIO;

/** Driver jobs (role 2) on waybills made by the customer, dispatcher and keeper requests. */
public class DriverJobsTest extends AppTestBase {

    // ---- the driver's jobs ----

    @Test
    public void browsesPendingAndHistoryWaybills() {
        String pending = assignedWaybill(1);
        String done = assignedWaybill(1);
        confirm(done);
        MainActivity home = driverHome().get();
        DriverMainFragment main = fragment(home, DriverMainFragment.class);
        View todo = main.getChildFragmentManager().getFragments().get(0).getView();
        View history = main.getChildFragmentManager().getFragments().get(1).getView();
        waitFor("pending rows", () -> rows(todo) == 2);
        assertTrue(texts(todo).contains("送货单号：" + pending));
        assertTrue(texts(todo).contains("送货单号：WB20240506203"));
        waitFor("history rows", () -> rows(history) == 2);
        assertTrue(texts(history).contains("送货单号：" + done));
        assertTrue(texts(history).contains("送货单号：WB20240502205"));

        ((TextView) todo.findViewById(R.id.search_textkey)).setText("无此运单");
        click(todo.findViewById(R.id.search_button));
        waitFor("empty search", () -> rows(todo) == 0 && todo.findViewById(R.id.tv_empty).isShown());
    }

    @Test
    public void picksTheWaybillToConfirm() {
        String code = assignedWaybill(2);
        MainActivity home = driverHome().get();
        TakePictureFragment photo = photoTab(home);
        waitFor("first waybill", () -> code.equals(text(photo.getView(), R.id.tv_select_btn)));

        click(photo.getView().findViewById(R.id.rl_select_order));
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        SelectSendOrderActivity picker = start(SelectSendOrderActivity.class, request.intent);
        View list = picker.findViewById(R.id.m_recycle_view);
        waitFor("both waybills", () -> rows(list) == 2);
        ((TextView) picker.findViewById(R.id.search_textkey)).setText("无此运单");
        click(picker.findViewById(R.id.search_button));
        waitFor("empty search", () -> rows(list) == 0 && picker.findViewById(R.id.tv_empty).isShown());
        ((TextView) picker.findViewById(R.id.search_textkey)).setText("WB20240506203");
        click(picker.findViewById(R.id.search_button));
        waitFor("the seeded waybill", () -> rows(list) == 1);
        click(((ViewGroup) list).getChildAt(0).findViewById(R.id.tv_select_btn));
        assertTrue(picker.isFinishing());
        shadowOf(home).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitFor("the picked waybill", () -> "WB20240506203".equals(text(photo.getView(), R.id.tv_select_btn)));
        assertEquals("张三", text(photo.getView(), R.id.tv_name));
        waitFor("its bucket row", () -> "铁桶柴油".equals(text(row(photo), R.id.tv_head)));
    }

    @Test
    public void entersMeasurementsAndRecoveredCounts() {
        String code = assignedWaybill(2);
        TakePictureFragment photo = photoTab(driverHome().get());
        waitFor("the ibc waybill", () -> code.equals(text(photo.getView(), R.id.tv_select_btn)));
        View row = row(photo);
        enter(row, R.id.tv_volume, "填写体积", "1000");
        assertEquals("without a density no weight is worked out", "", text(row, R.id.tv_jin_weight));
        enter(row, R.id.tv_density, "填写密度", "0.85");
        enter(row, R.id.tv_back_tong, "回收铁通数量", "2");
        enter(row, R.id.tv_back_dong, "回收吨桶数量", "1");
        enter(row, R.id.tv_back_jiayouqiang, "回收加油枪数量", "3");
        View shown = row(photo);
        assertEquals("850.00", text(shown, R.id.tv_jin_weight));
        assertEquals("908.0", text(shown, R.id.tv_mao_weight));
        assertEquals("2", text(shown, R.id.tv_back_tong));
        assertEquals("1", text(shown, R.id.tv_back_dong));
        assertEquals("3", text(shown, R.id.tv_back_jiayouqiang));
    }

    @Test
    public void takesAndUploadsDeliveryPhoto() throws Exception {
        String code = assignedWaybill(1);
        MainActivity home = driverHome().get();
        TakePictureFragment photo = photoTab(home);
        waitFor("the waybill", () -> code.equals(text(photo.getView(), R.id.tv_select_btn)));

        ShadowActivity.IntentForResult camera = takePhoto(home, row(photo).findViewById(R.id.iv_one));
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.lorvalin.oil.FileProvider", output.getAuthority());
        try (OutputStream out = new FileOutputStream(new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment()))) {
            ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", out);
        }
        shadowOf(home).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        waitForToast("图片上传成功");
        JSONObject bucket = waybill(SharePrefrenceUtil.getString(home, "token"), code).getJSONArray("bucket_info_list").getJSONObject(0);
        HttpURLConnection get = (HttpURLConnection) new URL(bucket.getJSONArray("bucket_do_img_urls").getString(0)).openConnection();
        assertEquals(200, get.getResponseCode());
        assertTrue(get.getContentLength() > 0);

        // A cancelled camera clears the form and goes back to the 主页 tab.
        camera = takePhoto(home, row(photo).findViewById(R.id.iv_tow));
        shadowOf(home).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
        waitFor("the home tab", () -> fragment(home, DriverMainFragment.class).isVisible() && photo.isHidden());
    }

    @Test
    public void submitsConfirmationAndCustomerSeesDelivery() {
        String code = assignedWaybill(1);
        MainActivity home = driverHome().get();
        TakePictureFragment photo = photoTab(home);
        waitFor("the waybill", () -> code.equals(text(photo.getView(), R.id.tv_select_btn)));
        enter(row(photo), R.id.tv_density, "填写密度", "0.84");
        View form = photo.getView();
        assertEquals("0", text(form, R.id.et_input));
        click(form.findViewById(R.id.iv_minus));
        assertEquals("不能再减了", lastToast());
        click(form.findViewById(R.id.iv_plus));
        click(form.findViewById(R.id.iv_plus));
        click(form.findViewById(R.id.tv_right));
        waitForToast("送货完成！");
        waitFor("the home tab", () -> fragment(home, DriverMainFragment.class).isVisible());

        JSONObject order = customerOrder(code);
        assertEquals("已送达", order.getString("wb_state_desc"));
        assertEquals("0.84", order.getJSONArray("pic_list").getJSONObject(0).getString("density"));
        JSONObject ledger = call(token(CUSTOMER), "api/v1/clients/qry_returned_bucket_info.do", "{\"return_time\":\"\"}");
        assertEquals("two drums and two nozzles delivered", 8, ledger.getIntValue("no_returned_bucket_num"));
        assertEquals(3, ledger.getIntValue("no_returned_nozzle_num"));
    }

    @Test
    public void showsTheMePage() {
        MainActivity home = driverHome().get();
        DriverMeFragment me = meTab(home, false);
        click(me.getView().findViewById(R.id.rl_car_info));
        assertEquals("信息未请求成功", lastToast());
        waitFor("my data", () -> "刘司机".equals(text(me.getView(), R.id.tv_person_name)));
        assertEquals("13800000002", text(me.getView(), R.id.tv_person_phone));
        assertEquals("刘司机 粤B11111", text(me.getView(), R.id.tv_car_info));
        assertEquals("1", text(me.getView(), R.id.tv_news_num));
        assertTrue(me.getView().findViewById(R.id.tv_news_num).isShown());
        assertTrue(text(me.getView(), R.id.tv_version).startsWith("版本："));
        click(me.getView().findViewById(R.id.ll_call));
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + text(me.getView(), R.id.tv_phone), dial.getDataString());
    }

    @Test
    public void opensProfileAndAddsSubAccount() {
        MainActivity home = driverHome().get();
        DriverMeFragment me = meTab(home, true);
        click(me.getView().findViewById(R.id.rl_header_info));
        EditInfoActivity profile = next(home, EditInfoActivity.class);
        assertEquals("刘司机", text(profile.getWindow().getDecorView(), R.id.et_name));
        assertFalse(profile.findViewById(R.id.ll_child).isShown());
        click(profile.findViewById(R.id.btn_commit));
        assertEquals("请输入子账号/手机号", lastToast());
        ((TextView) profile.findViewById(R.id.et_new_account)).setText("13900000002");
        click(profile.findViewById(R.id.btn_commit));
        waitForToast("编辑成功");
    }

    @Test
    public void editsDriverAndVehicleInfo() {
        ActivityController<MainActivity> controller = driverHome();
        MainActivity home = controller.get();
        DriverMeFragment me = meTab(home, true);
        click(me.getView().findViewById(R.id.rl_car_info));
        CarInfoActivity car = next(home, CarInfoActivity.class);
        assertEquals("粤B11111", text(car.getWindow().getDecorView(), R.id.et_car_code));
        ((TextView) car.findViewById(R.id.et_name)).setText(" ");
        click(car.findViewById(R.id.btn_commit));
        assertEquals("姓名不能为空", lastToast());
        ((TextView) car.findViewById(R.id.et_name)).setText("刘师傅");
        ((TextView) car.findViewById(R.id.et_car_code)).setText("粤B33333");
        click(car.findViewById(R.id.btn_commit));
        waitFor("the car screen to close", car::isFinishing);
        controller.pause().resume();
        waitFor("the new car", () -> "刘师傅 粤B33333".equals(text(me.getView(), R.id.tv_car_info)));
        JSONArray drivers = call(token(KEEPER), "api/v1/storage/qry_dispatch_driver.do", "{}");
        assertEquals("粤B33333", find(drivers, "driver_id", 2).getString("car_num"));
    }

    @Test
    public void readsNoticeAndMarksItRead() {
        ActivityController<MainActivity> controller = driverHome();
        MainActivity home = controller.get();
        DriverMeFragment me = meTab(home, true);
        click(me.getView().findViewById(R.id.rl_news));
        DriverNewsActivity news = next(home, DriverNewsActivity.class);
        List<Fragment> tabs = news.getSupportFragmentManager().getFragments();
        View system = tabs.get(0).getView();
        waitFor("system notices", () -> texts(system).contains("司机安全培训"));
        assertFalse(system.findViewById(R.id.view_red_point).isShown());
        ((ViewPager) news.findViewById(R.id.m_viewPager)).setCurrentItem(1);
        View fines = tabs.get(1).getView();
        waitFor("fine notices", () -> texts(fines).contains("超速罚款通知"));
        View notice = ((ViewGroup) fines.findViewById(R.id.m_recycle_view)).getChildAt(0);
        assertTrue(notice.findViewById(R.id.view_red_point).isShown());
        assertFalse(texts(fines).contains("4月30日于广园快速路超速，罚款200元。"));
        notice.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View opened = ((ViewGroup) fines.findViewById(R.id.m_recycle_view)).getChildAt(0);
        assertTrue(texts(opened).contains("4月30日于广园快速路超速，罚款200元。"));
        assertFalse(opened.findViewById(R.id.view_red_point).isShown());
        controller.pause().resume();
        waitFor("the badge to go", () -> !me.getView().findViewById(R.id.tv_news_num).isShown());
    }

    @Test
    public void recordsBucketCollectionForCustomer() {
        MainActivity home = driverHome().get();
        click(meTab(home, true).getView().findViewById(R.id.rl_oil_num));
        ReciveBacketActivity collect = next(home, ReciveBacketActivity.class);
        ((TextView) collect.findViewById(R.id.et_iron_num)).setText("2");
        ((TextView) collect.findViewById(R.id.et_ton_num)).setText("1");
        click(collect.findViewById(R.id.btn_commit));
        assertEquals("客户电话不能为空", lastToast());
        ((TextView) collect.findViewById(R.id.et_phone)).setText(CUSTOMER);
        click(collect.findViewById(R.id.btn_commit));
        waitFor("the screen to close", collect::isFinishing);

        JSONObject ledger = customerReturns(3);
        assertEquals(4, ledger.getIntValue("no_returned_bucket_num"));
        assertEquals(1, ledger.getIntValue("no_returned_ibc_num"));
        assertEquals(1, ledger.getIntValue("no_returned_nozzle_num"));
    }

    @Test
    public void lendsFuelGunsToCustomer() {
        MainActivity home = driverHome().get();
        click(meTab(home, true).getView().findViewById(R.id.borrow_gun));
        BorrowGunActivity lend = next(home, BorrowGunActivity.class);
        ((TextView) lend.findViewById(R.id.borrow_gun_phone)).setText(CUSTOMER);
        click(lend.findViewById(R.id.borrow_gun_save));
        assertEquals("请输入加油枪数量", lastToast());
        ((TextView) lend.findViewById(R.id.borrow_gun_num)).setText("2");
        click(lend.findViewById(R.id.borrow_gun_save));
        waitForToast("借加油枪成功");
        assertTrue(lend.isFinishing());

        JSONObject ledger = customerReturns(-2);
        assertEquals(3, ledger.getIntValue("no_returned_nozzle_num"));
        assertEquals(6, ledger.getIntValue("no_returned_bucket_num"));
    }

    // ---- screens ----

    /** Logs the driver in on the login screen and keeps the home screen's controller (for resumes). */
    private static ActivityController<MainActivity> driverHome() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        ((TextView) login.findViewById(R.id.et_phone)).setText(DRIVER);
        ((TextView) login.findViewById(R.id.et_pwd)).setText(PASSWORD);
        click(login.findViewById(R.id.btn_commit));
        waitFor("the home screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup();
    }

    /** Taps and lets the main looper run (ButterKnife takes one tap per looper turn). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tab(MainActivity home, int index) {
        ((ViewGroup) home.findViewById(R.id.bottom_navi)).getChildAt(index).performClick();
        home.getSupportFragmentManager().executePendingTransactions();
    }

    private static TakePictureFragment photoTab(MainActivity home) {
        tab(home, 1);
        return fragment(home, TakePictureFragment.class);
    }

    /** The 我的 tab; loaded = wait until its data is on screen. */
    private static DriverMeFragment meTab(MainActivity home, boolean loaded) {
        tab(home, 2);
        DriverMeFragment me = fragment(home, DriverMeFragment.class);
        if (loaded) waitFor("my data", () -> text(me.getView(), R.id.tv_person_phone).length() > 0);
        return me;
    }

    private static <T extends Fragment> T fragment(MainActivity home, Class<T> type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int rows(View root) {
        RecyclerView list = root instanceof RecyclerView ? (RecyclerView) root : root.findViewById(R.id.m_recycle_view);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The first bucket row of the 拍照 tab, as shown now. */
    private static View row(TakePictureFragment photo) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = photo.getView().findViewById(R.id.rv_recycle);
        waitFor("a bucket row", () -> list.getChildCount() > 0);
        return list.getChildAt(0);
    }

    /** Taps a value of the row and types into the input dialog it opens. */
    private static void enter(View row, int field, String title, String value) {
        row.findViewById(field).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(title, ((TextView) dialog.findViewById(R.id.commonlib_dialog_title)).getText().toString());
        ((TextView) dialog.findViewById(R.id.commonlib_dialog_edit)).setText(value);
        click(dialog.findViewById(R.id.commonlib_dialog_positive));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a photo slot and "拍照" in the sheet; returns the camera request. */
    private ShadowActivity.IntentForResult takePhoto(MainActivity home, View slot) {
        slot.performClick();
        View sheet = shadowOf(app).getLatestPopupWindow().getContentView();
        for (View v : sheet.getTouchables()) if (v instanceof TextView && "拍照".equals(((TextView) v).getText().toString())) v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(home).getNextStartedActivityForResult();
    }

    // ---- the other roles, by the requests their screens send ----

    /** Posts like the app (JSON body, "token" header) and returns the reply's data. */
    private <T> T call(String token, String path, String body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            if (token != null) c.setRequestProperty("token", token);
            c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                for (int b; (b = in.read()) >= 0; ) out.write(b);
            }
            JSONObject reply = JSON.parseObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
            assertEquals(path + ": " + reply.getString("msg"), "success", reply.getString("code"));
            @SuppressWarnings("unchecked") T data = (T) reply.get("data");
            return data;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private String token(String phone) {
        JSONObject data = call(null, "api/v1/user/login.do",
                "{\"user_phone\":\"" + phone + "\",\"user_pwd\":\"" + PASSWORD + "\",\"verify_type\":\"pwd\"}");
        return data.getString("access_token");
    }

    private static JSONObject find(JSONArray rows, String key, Object value) {
        for (int i = 0; i < rows.size(); i++) if (String.valueOf(value).equals(rows.getJSONObject(i).getString(key))) return rows.getJSONObject(i);
        throw new AssertionError("no " + key + " " + value + " in " + rows);
    }

    /**
     * The customer orders product 1 (iron drums) or 2 (IBC) from the cart, the dispatcher sends the waybill to
     * keeper 13800000006 and he gives it to this driver; returns the waybill code.
     */
    private String assignedWaybill(int product) {
        String customer = token(CUSTOMER);
        call(customer, "api/v1/clients/add_to_shopping_car.do", "{\"bucket_type_id\":" + product + ",\"buy_num\":2,"
                + "\"product_type\":\"" + (product == 1 ? "bucket" : "ibc") + "\",\"tax_include_state\":1}");
        JSONArray cart = this.<JSONObject>call(customer, "api/v1/clients/qry_client_shopping_car.do", "{}").getJSONArray("shopping_car_list");
        call(customer, "api/v1/clients/sub_shopping_car_info.do", "{\"sub_type\":\"submit\",\"sub_car_id_list\":["
                + cart.getJSONObject(0).getLongValue("shopping_car_id") + "],\"receipt_addr_id\":11,\"warehouse_id\":0,"
                + "\"pay_type\":\"1\",\"od_order_remark\":\"\"}");
        String dispatcher = token(DISPATCHER);
        JSONObject bill = this.<JSONObject>call(dispatcher, "api/v1/dispatch/qry_dispatch_waybill.do", "{\"search_key\":\"\"}")
                .getJSONArray("dispatch_waybill_model").getJSONObject(0).getJSONObject("waybill_info");
        call(dispatcher, "api/v1/dispatch/dispatch_to_driver.do", "{\"storekeeper_id\":6,\"way_bill_id\":[" + bill.getLongValue("Id") + "]}");
        call(token(KEEPER), "api/v1/storage/dispatch_to_driver.do",
                "{\"driver_id\":2,\"storekeeper_id\":6,\"way_bill_id\":[" + bill.getLongValue("Id") + "]}");
        return bill.getString("WbCode");
    }

    /** The driver's waybill awaiting confirmation, as the 拍照 tab's picker gets it. */
    private JSONObject waybill(String driverToken, String code) {
        return find(this.<JSONObject>call(driverToken, "api/v1/driver/qry_photo_confirm.do", "{\"search_key\":\"\"}")
                .getJSONArray("warehouse_model_list"), "way_bill_code", code);
    }

    /** Confirms delivery with the request the 拍照 tab sends. */
    private void confirm(String code) {
        String driver = token(DRIVER);
        JSONObject w = waybill(driver, code);
        call(driver, "api/v1/driver/sub_photo_confirm.do", "{\"waybill_id\":" + w.getLongValue("waybill_id") + ",\"nozzle_num\":0,"
                + "\"nozzle_order_id\":" + w.getLongValue("nozzle_order_id") + ",\"sub_bucket_info_list\":[{\"bucket_code\":\""
                + w.getJSONArray("bucket_info_list").getJSONObject(0).getString("bucket_code") + "\",\"density\":\"0.85\"}]}");
    }

    /** The customer's open order behind the waybill, from the customer's order query. */
    private JSONObject customerOrder(String waybillCode) {
        JSONArray orders = this.<JSONObject>call(token(CUSTOMER), "api/v1/clients/qry_client_order.do",
                "{\"order_time\":\"\",\"order_type\":1,\"search_key\":\"\"}").getJSONArray("shopping_car_list");
        String dispatcher = token(DISPATCHER);
        JSONArray bills = this.<JSONObject>call(dispatcher, "api/v1/dispatch/qry_have_dispatch_waybill.do",
                "{\"search_key\":\"\",\"dispatch_time\":\"\"}").getJSONArray("dispatch_waybill_model");
        for (int i = 0; i < bills.size(); i++)
            if (waybillCode.equals(bills.getJSONObject(i).getJSONObject("waybill_info").getString("WbCode")))
                return find(orders, "order_code", bills.getJSONObject(i).getJSONObject("order_info").getString("order_code"));
        throw new AssertionError("no waybill " + waybillCode);
    }

    /** The customer finds the driver's entry (recovery_num) among those to confirm, confirms it and gets the counts. */
    private JSONObject customerReturns(int recovered) {
        String customer = token(CUSTOMER);
        String query = "{\"return_time\":\"\"}";
        JSONArray waiting = this.<JSONObject>call(customer, "api/v1/clients/qry_returned_bucket_info.do", query).getJSONArray("wait_confirm_info");
        JSONObject entry = find(waiting, "recovery_num", recovered);
        assertEquals("刘司机", entry.getString("driver_name"));
        call(customer, "api/v1/clients/returned_bucket_info.do", "{\"confirm_info_id\":" + entry.getLongValue("confirm_info_id") + "}");
        return call(customer, "api/v1/clients/qry_returned_bucket_info.do", query);
    }
}
