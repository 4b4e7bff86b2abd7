/*
 * Robolectric tests of the driver's screens, fed with waybills made by posting the requests of the
 * other roles: assignedWaybill has the customer buy, the dispatcher send to a keeper and the
 * keeper hand the waybill to driver 2. The main tab's pending and history lists, the photo tab's
 * picker, measurement dialogs, photo upload and submission, and the 我的 tab's profile, car, notice,
 * collection and lending screens are each driven through their views. Results are checked from the
 * other side through customerOrder, customerReturns and keeper queries. photoTab, meTab, row,
 * enter and takePhoto hold the view steps the tests share, and confirm replays the photo tab's
 * submission for the history case.
 */
package com.lorvalin.oil.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/** Driver jobs (role 2) on waybills made by the customer, dispatcher and keeper requests. */
public class DriverJobsTest extends AppTestBase {

    // ---- the driver's jobs ----

    @Test
    public void browsesPendingAndHistoryWaybills() {
        // Two waybills for product 1; confirming the second moves it to history while the first
        // stays pending.
        String pending = assignedWaybill(1);
        String done = assignedWaybill(1);
        confirm(done);
        MainActivity home = (MainActivity) login(DRIVER, PASSWORD);
        DriverMainFragment main = fragment(home, DriverMainFragment.class);
        // Child fragment 0 is the pending page and child 1 the history page.
        View todo = main.getChildFragmentManager().getFragments().get(0).getView();
        View history = main.getChildFragmentManager().getFragments().get(1).getView();
        // Each list is expected to hold its new waybill plus one seeded waybill, hence 2 rows.
        waitFor("pending rows", () -> rows(todo) == 2);
        assertTrue(texts(todo).contains("送货单号：" + pending));
        assertTrue(texts(todo).contains("送货单号：WB20240506203"));
        waitFor("history rows", () -> rows(history) == 2);
        assertTrue(texts(history).contains("送货单号：" + done));
        assertTrue(texts(history).contains("送货单号：WB20240502205"));
        search(history, done);
        waitFor("the new delivery alone", () -> rows(history) == 1);
        // Earlier toasts are cleared so the toast awaited below can only come from this load-more.
        ShadowToast.reset();
        ((SmartRefreshLayout) history.findViewById(R.id.smart_fresh)).autoLoadMore();
        waitForToast("已经到底了");
        // The end of the list adds no rows, so the filtered count stays 1.
        assertEquals(1, rows(history));

        search(todo, "无此运单");
        waitFor("empty search", () -> rows(todo) == 0 && todo.findViewById(R.id.tv_empty).isShown());
    }

    @Test
    public void picksTheWaybillToConfirm() {
        // Product 2 gives an IBC waybill; the photo tab preselects it on opening.
        String code = assignedWaybill(2);
        MainActivity home = (MainActivity) login(DRIVER, PASSWORD);
        TakePictureFragment photo = photoTab(home);
        waitFor("first waybill", () -> code.equals(text(photo.getView(), R.id.tv_select_btn)));

        tap(photo.getView().findViewById(R.id.rl_select_order));
        // Robolectric records the start instead of launching the picker, so the test starts it
        // with the captured intent and hands its result back to home.
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        SelectSendOrderActivity picker = start(SelectSendOrderActivity.class, request.intent);
        View list = picker.findViewById(R.id.m_recycle_view);
        waitFor("both waybills", () -> rows(list) == 2);
        search(picker.getWindow().getDecorView(), "无此运单");
        waitFor("empty search", () -> rows(list) == 0 && picker.findViewById(R.id.tv_empty).isShown());
        search(picker.getWindow().getDecorView(), "WB20240506203");
        waitFor("the seeded waybill", () -> rows(list) == 1);
        tap(((ViewGroup) list).getChildAt(0).findViewById(R.id.tv_select_btn));
        returnResult(home, picker);
        waitFor("the picked waybill", () -> "WB20240506203".equals(text(photo.getView(), R.id.tv_select_btn)));
        assertEquals("张三", text(photo.getView(), R.id.tv_name));
        // The bucket row is re-read because picking a waybill rebinds the list.
        waitFor("its bucket row", () -> "铁桶柴油".equals(text(row(photo), R.id.tv_head)));
    }

    @Test
    public void entersMeasurementsAndRecoveredCounts() {
        String code = assignedWaybill(2);
        TakePictureFragment photo = photoTab((MainActivity) login(DRIVER, PASSWORD));
        waitFor("the ibc waybill", () -> code.equals(text(photo.getView(), R.id.tv_select_btn)));
        View row = row(photo);
        enter(row, R.id.tv_volume, "填写体积", "1000");
        // The net weight stays blank until both volume and density are known.
        assertEquals("without a density no weight is worked out", "", text(row, R.id.tv_jin_weight));
        enter(row, R.id.tv_density, "填写密度", "0.85");
        enter(row, R.id.tv_back_tong, "回收铁通数量", "2");
        enter(row, R.id.tv_back_dong, "回收吨桶数量", "1");
        enter(row, R.id.tv_back_jiayouqiang, "回收加油枪数量", "3");
        // A decimal count is refused with a toast, and the earlier 2 stays on the row.
        enter(row, R.id.tv_back_tong, "回收铁通数量", "1.5");
        assertEquals("请输入整数", lastToast());
        View shown = row(photo);
        // Net weight is volume times density, 1000 × 0.85 = 850, shown with two decimals; the
        // gross weight is shown with one.
        assertEquals("850.00", text(shown, R.id.tv_jin_weight));
        assertEquals("908.0", text(shown, R.id.tv_mao_weight));
        assertEquals("2", text(shown, R.id.tv_back_tong));
        assertEquals("1", text(shown, R.id.tv_back_dong));
        assertEquals("3", text(shown, R.id.tv_back_jiayouqiang));
        // Each dialog opens with the row's own value, which 确定 takes as it is.
        for (int field : new int[] {R.id.tv_volume, R.id.tv_mao_weight, R.id.tv_back_tong, R.id.tv_back_dong, R.id.tv_back_jiayouqiang}) {
            String value = text(row(photo), field);
            row(photo).findViewById(field).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals(value, ((TextView) dialog.findViewById(R.id.commonlib_dialog_edit)).getText().toString());
            tap(dialog.findViewById(R.id.commonlib_dialog_positive));
        }
    }

    @Test
    public void takesAndUploadsDeliveryPhoto() throws Exception {
        String code = assignedWaybill(1);
        MainActivity home = (MainActivity) login(DRIVER, PASSWORD);
        TakePictureFragment photo = photoTab(home);
        waitFor("the waybill", () -> code.equals(text(photo.getView(), R.id.tv_select_btn)));

        // takePhoto captures the camera request, and answerCamera returns a picture for it, which
        // the tab then uploads.
        answerCamera(home, takePhoto(home, row(photo).findViewById(R.id.iv_one)));
        waitForToast("图片上传成功");
        // The driver's token is read from the app's own stored preferences, the one the screens
        // use.
        JSONObject bucket = waybill(SharePrefrenceUtil.getString(home, "token"), code).getJSONArray("bucket_info_list").getJSONObject(0);
        // The stored image URL is fetched directly; a 200 reply with a non-empty body shows the
        // upload reached the server.
        HttpURLConnection get = (HttpURLConnection) new URL(bucket.getJSONArray("bucket_do_img_urls").getString(0)).openConnection();
        assertEquals(200, get.getResponseCode());
        assertTrue(get.getContentLength() > 0);

        // A cancelled camera clears the form and goes back to the 主页 tab.
        shadowOf(home).receiveResult(takePhoto(home, row(photo).findViewById(R.id.iv_tow)), Activity.RESULT_CANCELED, null);
        waitFor("the home tab", () -> fragment(home, DriverMainFragment.class).isVisible() && photo.isHidden());
    }

    @Test
    public void submitsConfirmationAndCustomerSeesDelivery() {
        String code = assignedWaybill(1);
        MainActivity home = (MainActivity) login(DRIVER, PASSWORD);
        TakePictureFragment photo = photoTab(home);
        waitFor("the waybill", () -> code.equals(text(photo.getView(), R.id.tv_select_btn)));
        enter(row(photo), R.id.tv_density, "填写密度", "0.84");
        View form = photo.getView();
        // The nozzle counter starts at 0 and refuses to go below it, so minus only shows a toast
        // and two taps on plus leave 2.
        assertEquals("0", text(form, R.id.et_input));
        tap(form.findViewById(R.id.iv_minus));
        assertEquals("不能再减了", lastToast());
        tap(form.findViewById(R.id.iv_plus));
        tap(form.findViewById(R.id.iv_plus));
        // tv_right submits the form; success returns to the 主页 tab.
        tap(form.findViewById(R.id.tv_right));
        waitForToast("送货完成！");
        waitFor("the home tab", () -> fragment(home, DriverMainFragment.class).isVisible());

        JSONObject order = customerOrder(code);
        // The customer sees the order as delivered, with the density entered on the photo tab.
        assertEquals("已送达", order.getString("wb_state_desc"));
        assertEquals("0.84", order.getJSONArray("pic_list").getJSONObject(0).getString("density"));
        JSONObject ledger = post(token(CUSTOMER), "api/v1/clients/qry_returned_bucket_info.do", "{\"return_time\":\"\"}").getJSONObject("data");
        // The ledger totals include the customer's earlier entries, not just this delivery.
        assertEquals("two drums and two nozzles delivered", 8, ledger.getIntValue("no_returned_bucket_num"));
        assertEquals(3, ledger.getIntValue("no_returned_nozzle_num"));
    }

    @Test
    public void showsTheMePage() {
        MainActivity home = (MainActivity) login(DRIVER, PASSWORD);
        // false skips the wait for loaded data, so the name is awaited here instead.
        DriverMeFragment me = meTab(home, false);
        waitFor("my data", () -> "刘司机".equals(text(me.getView(), R.id.tv_person_name)));
        assertEquals("13800000002", text(me.getView(), R.id.tv_person_phone));
        assertEquals("刘司机 粤B11111", text(me.getView(), R.id.tv_car_info));
        // One unread notice gives a badge of 1, and the badge is visible.
        assertEquals("1", text(me.getView(), R.id.tv_news_num));
        assertTrue(me.getView().findViewById(R.id.tv_news_num).isShown());
        assertTrue(text(me.getView(), R.id.tv_version).startsWith("版本："));
        tap(me.getView().findViewById(R.id.ll_call));
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The call row dials the number shown in tv_phone.
        assertEquals("tel:" + text(me.getView(), R.id.tv_phone), dial.getDataString());
    }

    @Test
    public void carInfoWaitsForMyData() {
        MainActivity home = (MainActivity) login(DRIVER, PASSWORD);
        // With the server stopped, the 我的 tab's data request fails before the car row is tapped.
        server.stop();
        DriverMeFragment me = meTab(home, false);
        me.getView().findViewById(R.id.rl_car_info).performClick();
        assertEquals("信息未请求成功", lastToast());
        // Car info refuses to open while that data is missing, and no activity is started.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void opensProfileAndAddsSubAccount() {
        MainActivity home = (MainActivity) login(DRIVER, PASSWORD);
        DriverMeFragment me = meTab(home, true);
        tap(me.getView().findViewById(R.id.rl_header_info));
        EditInfoActivity profile = next(home, EditInfoActivity.class);
        assertEquals("刘司机", text(profile.getWindow().getDecorView(), R.id.et_name));
        // The child-account section is hidden for this driver.
        assertFalse(profile.findViewById(R.id.ll_child).isShown());
        tap(profile.findViewById(R.id.btn_commit));
        // Committing with an empty sub-account field is refused with a toast.
        assertEquals("请输入子账号/手机号", lastToast());
        ((TextView) profile.findViewById(R.id.et_new_account)).setText("13900000002");
        tap(profile.findViewById(R.id.btn_commit));
        waitForToast("编辑成功");
    }

    @Test
    public void editsDriverAndVehicleInfo() {
        // The controller is kept so the test can pause and resume home, which makes the 我的 tab
        // reload.
        ActivityController<MainActivity> controller = loggedIn(DRIVER, PASSWORD);
        MainActivity home = controller.get();
        DriverMeFragment me = meTab(home, true);
        tap(me.getView().findViewById(R.id.rl_car_info));
        CarInfoActivity car = next(home, CarInfoActivity.class);
        assertEquals("粤B11111", text(car.getWindow().getDecorView(), R.id.et_car_code));
        ((TextView) car.findViewById(R.id.et_name)).setText(" ");
        tap(car.findViewById(R.id.btn_commit));
        assertEquals("姓名不能为空", lastToast());
        ((TextView) car.findViewById(R.id.et_name)).setText("刘师傅");
        ((TextView) car.findViewById(R.id.et_car_code)).setText("粤B33333");
        tap(car.findViewById(R.id.btn_commit));
        waitFor("the car screen to close", car::isFinishing);
        controller.pause().resume();
        waitFor("the new car", () -> "刘师傅 粤B33333".equals(text(me.getView(), R.id.tv_car_info)));
        JSONArray drivers = post(token(KEEPER), "api/v1/storage/qry_dispatch_driver.do", "{}").getJSONArray("data");
        // The keeper's driver list shows the new plate for driver_id 2, so the edit reached the
        // server.
        assertEquals("粤B33333", find(drivers, "driver_id", 2).getString("car_num"));
    }

    @Test
    public void readsNoticeAndMarksItRead() {
        ActivityController<MainActivity> controller = loggedIn(DRIVER, PASSWORD);
        MainActivity home = controller.get();
        DriverMeFragment me = meTab(home, true);
        tap(me.getView().findViewById(R.id.rl_news));
        DriverNewsActivity news = next(home, DriverNewsActivity.class);
        List<Fragment> tabs = news.getSupportFragmentManager().getFragments();
        View system = tabs.get(0).getView();
        waitFor("system notices", () -> texts(system).contains("司机安全培训"));
        // The system notice shows no red dot, so it counts as read already.
        assertFalse(system.findViewById(R.id.view_red_point).isShown());
        ((ViewPager) news.findViewById(R.id.m_viewPager)).setCurrentItem(1);
        View fines = tabs.get(1).getView();
        waitFor("fine notices", () -> texts(fines).contains("超速罚款通知"));
        View notice = ((ViewGroup) fines.findViewById(R.id.m_recycle_view)).getChildAt(0);
        assertTrue(notice.findViewById(R.id.view_red_point).isShown());
        // A fine notice's body stays hidden until the row is tapped.
        assertFalse(texts(fines).contains("4月30日于广园快速路超速，罚款200元。"));
        tap(notice);
        View opened = ((ViewGroup) fines.findViewById(R.id.m_recycle_view)).getChildAt(0);
        // Tapping expands the row to show the body and clears its red dot.
        assertTrue(texts(opened).contains("4月30日于广园快速路超速，罚款200元。"));
        assertFalse(opened.findViewById(R.id.view_red_point).isShown());
        answered();
        controller.pause().resume();
        // After the notice is read, resuming home reloads the count and the badge disappears.
        waitFor("the badge to go", () -> !me.getView().findViewById(R.id.tv_news_num).isShown());
    }

    @Test
    public void recordsBucketCollectionForCustomer() {
        MainActivity home = (MainActivity) login(DRIVER, PASSWORD);
        tap(meTab(home, true).getView().findViewById(R.id.rl_oil_num));
        ReciveBacketActivity collect = next(home, ReciveBacketActivity.class);
        ((TextView) collect.findViewById(R.id.et_iron_num)).setText("2");
        ((TextView) collect.findViewById(R.id.et_ton_num)).setText("1");
        tap(collect.findViewById(R.id.btn_commit));
        // Counts without a customer phone are refused with a toast.
        assertEquals("客户电话不能为空", lastToast());
        ((TextView) collect.findViewById(R.id.et_phone)).setText(CUSTOMER);
        tap(collect.findViewById(R.id.btn_commit));
        waitFor("the screen to close", collect::isFinishing);

        // The driver's entry waits for the customer's confirmation and is looked up by
        // recovery_num 3.
        JSONObject ledger = customerReturns(3);
        assertEquals(4, ledger.getIntValue("no_returned_bucket_num"));
        assertEquals(1, ledger.getIntValue("no_returned_ibc_num"));
        assertEquals(1, ledger.getIntValue("no_returned_nozzle_num"));
    }

    @Test
    public void lendsFuelGunsToCustomer() {
        MainActivity home = (MainActivity) login(DRIVER, PASSWORD);
        tap(meTab(home, true).getView().findViewById(R.id.borrow_gun));
        BorrowGunActivity lend = next(home, BorrowGunActivity.class);
        ((TextView) lend.findViewById(R.id.borrow_gun_phone)).setText(CUSTOMER);
        tap(lend.findViewById(R.id.borrow_gun_save));
        // A phone without a count is refused with a toast.
        assertEquals("请输入加油枪数量", lastToast());
        ((TextView) lend.findViewById(R.id.borrow_gun_num)).setText("2");
        tap(lend.findViewById(R.id.borrow_gun_save));
        waitForToast("借加油枪成功");
        assertTrue(lend.isFinishing());

        // The lent guns are expected as an entry with recovery_num -2.
        JSONObject ledger = customerReturns(-2);
        assertEquals(3, ledger.getIntValue("no_returned_nozzle_num"));
        assertEquals(6, ledger.getIntValue("no_returned_bucket_num"));
    }

    // ---- screens ----

    private static TakePictureFragment photoTab(MainActivity home) {
        // Tab 1 is where the TakePictureFragment is shown.
        tab(home, 1);
        return fragment(home, TakePictureFragment.class);
    }

    /** The 我的 tab; loaded = wait until its data is on screen. */
    private static DriverMeFragment meTab(MainActivity home, boolean loaded) {
        tab(home, 2);
        DriverMeFragment me = fragment(home, DriverMeFragment.class);
        // Loaded is judged by the phone number being filled in.
        if (loaded) waitFor("my data", () -> text(me.getView(), R.id.tv_person_phone).length() > 0);
        return me;
    }

    private static int rows(View root) {
        // Takes either the list itself or a root that contains one.
        RecyclerView list = root instanceof RecyclerView ? (RecyclerView) root : root.findViewById(R.id.m_recycle_view);
        // Reports 0 while no adapter is set, so waits can poll before the list first loads.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The first bucket row of the 拍照 tab, as shown now. */
    private static View row(TakePictureFragment photo) {
        // Child 0 is looked up anew on each call, after idle(), because dialog entries can rebind
        // the list and replace the row view.
        idle();
        RecyclerView list = photo.getView().findViewById(R.id.rv_recycle);
        waitFor("a bucket row", () -> list.getChildCount() > 0);
        return list.getChildAt(0);
    }

    /** Taps a value of the row and types into the input dialog it opens. */
    private static void enter(View row, int field, String title, String value) {
        row.findViewById(field).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The title check makes a tap on the wrong field fail here, not at the value checks.
        assertEquals(title, ((TextView) dialog.findViewById(R.id.commonlib_dialog_title)).getText().toString());
        ((TextView) dialog.findViewById(R.id.commonlib_dialog_edit)).setText(value);
        tap(dialog.findViewById(R.id.commonlib_dialog_positive));
    }

    /** Taps a photo slot and "拍照" in the sheet; returns the camera request. */
    private Intent takePhoto(MainActivity home, View slot) {
        slot.performClick();
        // The photo slot opens a popup sheet whose "拍照" item starts the camera for a result.
        clickText(shadowOf(app).getLatestPopupWindow().getContentView(), "拍照");
        return shadowOf(home).getNextStartedActivityForResult().intent;
    }

    // ---- the other roles, by the requests their screens send ----

    private static JSONObject find(JSONArray rows, String key, Object value) {
        // Values are compared as strings, so an int such as 2 matches a JSON field holding 2 or
        // "2"; the first match is returned.
        for (int i = 0; i < rows.size(); i++) if (String.valueOf(value).equals(rows.getJSONObject(i).getString(key))) return rows.getJSONObject(i);
        throw new AssertionError("no " + key + " " + value + " in " + rows);
    }

    /**
     * The customer orders product 1 (iron drums) or 2 (IBC) from the cart, the dispatcher sends the waybill to
     * keeper 13800000006 and he gives it to this driver; returns the waybill code.
     */
    private String assignedWaybill(int product) {
        // Quantity 2 of product 1 ("bucket") or any other number ("ibc"), with 0 as the last
        // argument.
        customerBuys(CUSTOMER, product, product == 1 ? "bucket" : "ibc", 2, 0);
        String dispatcher = token(DISPATCHER);
        // The first row of the dispatcher's list is taken as the new waybill.
        JSONObject bill = post(dispatcher, "api/v1/dispatch/qry_dispatch_waybill.do", "{\"search_key\":\"\"}").getJSONObject("data")
                .getJSONArray("dispatch_waybill_model").getJSONObject(0).getJSONObject("waybill_info");
        // The same waybill Id is sent by the dispatcher to keeper 6 and then by the keeper to
        // driver 2; the driver sees it only after both steps.
        post(dispatcher, "api/v1/dispatch/dispatch_to_driver.do", "{\"storekeeper_id\":6,\"way_bill_id\":[" + bill.getLongValue("Id") + "]}");
        post(token(KEEPER), "api/v1/storage/dispatch_to_driver.do",
                "{\"driver_id\":2,\"storekeeper_id\":6,\"way_bill_id\":[" + bill.getLongValue("Id") + "]}");
        return bill.getString("WbCode");
    }

    /** The driver's waybill awaiting confirmation, as the 拍照 tab's picker gets it. */
    private JSONObject waybill(String driverToken, String code) {
        // Throws through find when the driver has no waybill with that code awaiting confirmation.
        return find(post(driverToken, "api/v1/driver/qry_photo_confirm.do", "{\"search_key\":\"\"}").getJSONObject("data")
                .getJSONArray("warehouse_model_list"), "way_bill_code", code);
    }

    /** Confirms delivery with the request the 拍照 tab sends. */
    private void confirm(String code) {
        String driver = token(DRIVER);
        JSONObject w = waybill(driver, code);
        // Sends no nozzles and a density of 0.85 for the first bucket only, which is enough to
        // move the waybill to history.
        post(driver, "api/v1/driver/sub_photo_confirm.do", "{\"waybill_id\":" + w.getLongValue("waybill_id") + ",\"nozzle_num\":0,"
                + "\"nozzle_order_id\":" + w.getLongValue("nozzle_order_id") + ",\"sub_bucket_info_list\":[{\"bucket_code\":\""
                + w.getJSONArray("bucket_info_list").getJSONObject(0).getString("bucket_code") + "\",\"density\":\"0.85\"}]}");
    }

    /** The customer's open order behind the waybill, from the customer's order query. */
    private JSONObject customerOrder(String waybillCode) {
        // Only open orders (order_type 1) are searched.
        JSONArray orders = post(token(CUSTOMER), "api/v1/clients/qry_client_order.do",
                "{\"order_time\":\"\",\"order_type\":1,\"search_key\":\"\"}").getJSONObject("data").getJSONArray("shopping_car_list");
        String dispatcher = token(DISPATCHER);
        // The customer's orders carry no waybill code, so the dispatcher's sent list maps the
        // waybill code to its order_code.
        JSONArray bills = post(dispatcher, "api/v1/dispatch/qry_have_dispatch_waybill.do",
                "{\"search_key\":\"\",\"dispatch_time\":\"\"}").getJSONObject("data").getJSONArray("dispatch_waybill_model");
        for (int i = 0; i < bills.size(); i++)
            if (waybillCode.equals(bills.getJSONObject(i).getJSONObject("waybill_info").getString("WbCode")))
                return find(orders, "order_code", bills.getJSONObject(i).getJSONObject("order_info").getString("order_code"));
        // Reached when the dispatcher's sent list has no waybill with that code.
        throw new AssertionError("no waybill " + waybillCode);
    }

    /** The customer finds the driver's entry (recovery_num) among those to confirm, confirms it and gets the counts. */
    private JSONObject customerReturns(int recovered) {
        String customer = token(CUSTOMER);
        String query = "{\"return_time\":\"\"}";
        JSONArray waiting = post(customer, "api/v1/clients/qry_returned_bucket_info.do", query).getJSONObject("data").getJSONArray("wait_confirm_info");
        // Entries are told apart by recovery_num, so each test passes a value no other waiting
        // entry has.
        JSONObject entry = find(waiting, "recovery_num", recovered);
        assertEquals("刘司机", entry.getString("driver_name"));
        post(customer, "api/v1/clients/returned_bucket_info.do", "{\"confirm_info_id\":" + entry.getLongValue("confirm_info_id") + "}");
        // The query is sent again so the returned counts include the confirmation just made.
        return post(customer, "api/v1/clients/qry_returned_bucket_info.do", query).getJSONObject("data");
    }
}
