/*
 * Drives the filling-station staff through their screens under Robolectric, against a server
 * reached through post and token. Each test first seeds orders by calling the server the way the
 * customer and dispatcher screens would. It then logs in as the station, waits for a tab to load,
 * taps views and checks the texts, toasts, dialogs and started activities that follow. The locator
 * helpers find fragments and wait on their content. station keeps the home controller in a field,
 * so a test can pause and resume the home screen around a screen opened on top of it.
 */
package com.lorvalin.oil.entrustoil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorvalin.oil.AppTestBase;
import com.lorvalin.oil.MainActivity;
import com.lorvalin.oil.R;
import com.lorvalin.oil.entrustoil.view.ESelectCarCodeActivity;
import com.lorvalin.oil.entrustoil.view.EntrustAddrEditActivity;
import com.lorvalin.oil.entrustoil.view.EntrustMainFragment;
import com.lorvalin.oil.entrustoil.view.EntrustStockActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/** The filling-station staff's jobs (role 5): refuel orders, photo confirmation, "me", address and stock log. */
public class StationJobsTest extends AppTestBase {

    // ---- the server, as the other roles' screens call it ----

    /** The customer books the station for his cars and the dispatcher sends the new orders to it. */
    private void bookAndDispatch(int... cars) {
        // Takes the dispatcher's waiting list before and after the booking and keeps only the
        // difference, so orders that were already waiting are never dispatched by this call; for
        // example, before [3] and after [3, 7, 8] give made = [7, 8].
        String dispatcher = token(DISPATCHER);
        List<Integer> before = waitingFarpOrders(dispatcher);
        post(token(CUSTOMER), "api/v1/clients/confirm_farp_order.do",
                "{\"farp_id\":1,\"car_info_id\":" + JSON.toJSONString(cars) + "}");
        List<Integer> made = waitingFarpOrders(dispatcher);
        made.removeAll(before);
        // One new order per booked car is required; any other count fails here, before anything is
        // dispatched.
        assertEquals(cars.length, made.size());
        // The ids go out as a JSON array, such as {"order_id":[7,8]}.
        post(dispatcher, "api/v1/dispatch/dispatch_farp_order.do", "{\"order_id\":" + JSON.toJSONString(made) + "}");
    }

    private List<Integer> waitingFarpOrders(String dispatcher) {
        List<Integer> ids = new ArrayList<>();
        // Reads data.order_info and collects each element's order_id; a missing key throws, which
        // fails the test.
        for (Object o : post(dispatcher, "api/v1/dispatch/qry_farp_order.do", "{}").getJSONObject("data").getJSONArray("order_info"))
            ids.add(((JSONObject) o).getIntValue("order_id"));
        return ids;
    }

    // ---- the screens ----

    private static List<View> rows(RecyclerView rv) {
        // Measuring and laying out by hand at 1080 by 8000 pixels makes the RecyclerView bind a
        // holder for every item that fits; an item past that height would have no holder, and
        // findViewHolderForAdapterPosition would then give null and throw below.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) out.add(rv.findViewHolderForAdapterPosition(i).itemView);
        return out;
    }

    private static EntrustMainFragment ordersTab(MainActivity main, int type) {
        // The order tabs are told apart only by their "type" argument, which these tests use as 0
        // for current orders and 1 for history.
        for (Fragment f : main.entrustMainFragment.getChildFragmentManager().getFragments())
            if (f.getArguments().getInt("type") == type) return (EntrustMainFragment) f;
        throw new AssertionError("no orders tab " + type);
    }

    private static List<View> orderRows(MainActivity main, int type, int count) {
        RecyclerView rv = ordersTab(main, type).getView().findViewById(R.id.m_recycle_view);
        // Waits for an exact count, so it also catches a list shrinking after a search, down to 0
        // rows.
        waitFor(count + " order rows", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count);
        return rows(rv);
    }

    private ActivityController<MainActivity> home;

    /** Logs in as the station staff from the login screen and keeps the home screen's lifecycle at hand. */
    private MainActivity station() {
        // Kept in the field so editsStationAddress can pause and resume this same home screen.
        home = loggedIn(STATION, PASSWORD);
        MainActivity main = home.get();
        // The orders fragment is null until the home screen has built it, so its view cannot be
        // read before this wait.
        waitFor("the orders tab", () -> main.entrustMainFragment != null && main.entrustMainFragment.getView() != null);
        return main;
    }

    private static View photoTab(MainActivity main) {
        // Index 1 of the bottom navigation is the photo tab, and index 2 is the me tab.
        main.bottomNavi.check(1);
        return shownPhotoTab(main);
    }

    private static View shownPhotoTab(MainActivity main) {
        // Waits until the plate button has text, not just until the fragment is visible, so an
        // order is already chosen when the caller reads the tab.
        waitFor("the photo tab", () -> main.entrustTakePictureFragment != null && main.entrustTakePictureFragment.isVisible()
                && ((TextView) main.entrustTakePictureFragment.getView().findViewById(R.id.tv_select_btn)).length() > 0);
        return main.entrustTakePictureFragment.getView();
    }

    private static View meTab(MainActivity main) {
        main.bottomNavi.check(2);
        // Waits for the litre count, which is the sign that the station's figures have loaded.
        waitFor("the me tab", () -> main.entrustMeFragment != null && main.entrustMeFragment.getView() != null
                && ((TextView) main.entrustMeFragment.getView().findViewById(R.id.tv_oil_num)).length() > 0);
        return main.entrustMeFragment.getView();
    }

    @Test
    public void browsesAndSearchesRefuelOrders() {
        // Two cars are booked, yet the checks below expect three current rows, so one current
        // order already exists before this call.
        bookAndDispatch(21, 22);
        MainActivity main = station();
        List<View> current = orderRows(main, 0, 3);
        assertTrue(texts(current.get(0)).toString(), texts(current.get(0)).contains("剩余可加油：800"));
        assertTrue(texts(current.get(0)).contains("加油点地址：天河区黄埔大道西100号"));
        List<String> history = texts(orderRows(main, 1, 1).get(0));
        assertTrue(history.toString(), history.contains("加油单号：OD20240501108") && history.contains("加油升数：200升"));

        View tab = ordersTab(main, 0).getView();
        // Searching by plate narrows the current tab to the rows for that car only.
        search(tab, "粤A12345");
        for (View row : orderRows(main, 0, 1)) assertTrue(texts(row).contains("车辆信息：粤A12345"));

        // A plate with no orders empties the list and brings up the empty hint.
        search(tab, "粤Z00000");
        orderRows(main, 0, 0);
        waitFor("the empty hint", () -> tab.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void sendsCurrentOrderToPhotoTab() {
        bookAndDispatch(21, 22);
        MainActivity main = station();
        // A history row can be tapped, but it does not open the photo tab.
        orderRows(main, 1, 1).get(0).performClick();
        assertNull("a history row is not handed over", main.entrustTakePictureFragment);

        List<View> current = orderRows(main, 0, 3);
        // The plate is the row's first text with its "车辆信息：" prefix removed, which is the form the
        // photo tab shows.
        String plate = texts(current.get(2)).get(0).replace("车辆信息：", "");
        current.get(2).performClick();
        View photo = shownPhotoTab(main);
        assertEquals(plate, text(photo, R.id.tv_select_btn));
        assertEquals("天河区黄埔大道西100号", text(photo, R.id.tv_address));

        // Idling lets the tab switch finish before the photo fragment is checked as hidden.
        main.bottomNavi.check(0);
        idle();
        String other = texts(current.get(0)).get(0).replace("车辆信息：", "");
        assertFalse(main.entrustTakePictureFragment.isVisible());
        current.get(0).performClick();
        assertEquals(other, text(shownPhotoTab(main), R.id.tv_select_btn));
        // The photo tab shows a single row for the newly handed-over order.
        assertEquals(1, ((RecyclerView) photo.findViewById(R.id.rv_recycleView)).getAdapter().getItemCount());
    }

    /** Taps the first photo slot of the row and "拍照" in the sheet; returns the camera request. */
    private Intent takePhoto(MainActivity main, View row) {
        // Tapping the first photo slot opens a sheet; choosing "拍照" there starts the camera for a
        // result, which is the intent returned here.
        row.findViewById(R.id.iv_one).performClick();
        clickText(shadowOf(app).getLatestPopupWindow().getContentView(), "拍照");
        return shadowOf(main).getNextStartedActivityForResult().intent;
    }

    /** Taps the view and waits for the next toast. */
    private static String toastAfter(View v) {
        // The toast count is taken before the tap, so a toast shown earlier cannot satisfy the
        // wait.
        int shown = ShadowToast.shownToastCount();
        v.performClick();
        waitFor("a toast", () -> ShadowToast.shownToastCount() > shown);
        return lastToast();
    }

    @Test
    public void selectsOrderOnPhotoTab() {
        bookAndDispatch(21, 22);
        MainActivity main = station();
        View photo = photoTab(main);
        // Opened straight from the navigation, the photo tab has already chosen 粤A67890.
        assertEquals("粤A67890", text(photo, R.id.tv_select_btn));
        photo.findViewById(R.id.rl_select_order).performClick();
        ESelectCarCodeActivity select = next(main, ESelectCarCodeActivity.class);
        assertTrue(texts(select.getWindow().getDecorView()).contains("选择车牌号"));
        RecyclerView rv = select.findViewById(R.id.m_recycle_view);
        waitFor("three plates", () -> rv.getAdapter().getItemCount() == 3);
        EditText input = select.findViewById(R.id.et_input);
        input.setText("粤Z00000");
        waitFor("the empty hint", () -> rv.getAdapter().getItemCount() == 0
                && select.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        input.setText("粤A12345");
        waitFor("one plate", () -> rv.getAdapter().getItemCount() == 1);
        View row = rows(rv).get(0);
        assertEquals("粤A12345", text(row, R.id.tv_name));
        row.findViewById(R.id.tv_select_btn).performClick();
        // Hands the selector's result back to the home screen, where the photo tab takes the
        // chosen plate.
        returnResult(main, select);
        assertEquals("粤A12345", text(photo, R.id.tv_select_btn));
        assertEquals(1, ((RecyclerView) photo.findViewById(R.id.rv_recycleView)).getAdapter().getItemCount());
    }

    @Test
    public void takesAndUploadsRefuelPhoto() throws Exception {
        bookAndDispatch(21);
        MainActivity main = station();
        RecyclerView rv = photoTab(main).findViewById(R.id.rv_recycleView);
        Intent camera = takePhoto(main, rows(rv).get(0));
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        int shown = ShadowToast.shownToastCount();
        // A cancelled capture comes back with null data; idling the main looper runs its handling
        // before the toast count is compared.
        shadowOf(main).receiveResult(camera, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("a cancelled capture is ignored", shown, ShadowToast.shownToastCount());

        // The second capture is answered with a picture, and its upload ends in the success toast.
        answerCamera(main, takePhoto(main, rows(rv).get(0)));
        waitForToast("图片上传成功");

        // The server's record of the station's photos is read to confirm that the upload was
        // attached to the right car.
        JSONObject file = post(token(STATION), "api/v1/farp/qry_farp_photo_info.do", "{}")
                .getJSONObject("data").getJSONArray("farp_file").getJSONObject(0);
        assertEquals("粤A12345", file.getJSONObject("farp_car_info").getString("car_number"));
        // Fetches the stored picture by its URL; it must answer 200 and its first byte must be
        // 0xFF.
        HttpURLConnection c = (HttpURLConnection) new URL(file.getJSONArray("oil_photo_do_pic_urls").getString(0)).openConnection();
        assertEquals(200, c.getResponseCode());
        assertEquals((byte) 0xFF, (byte) c.getInputStream().read());
    }

    @Test
    public void submitsLitresAndConfirmsRefuel() {
        bookAndDispatch(21);
        MainActivity main = station();
        View photo = photoTab(main);
        assertEquals("粤A12345", text(photo, R.id.tv_select_btn));
        RecyclerView rv = photo.findViewById(R.id.rv_recycleView);
        // Tapping the volume field opens the "填写体积" input dialog.
        rows(rv).get(0).findViewById(R.id.tv_volume).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("填写体积"));
        ((EditText) dialog.findViewById(R.id.commonlib_dialog_edit)).setText("50");
        dialog.findViewById(R.id.commonlib_dialog_positive).performClick();
        assertEquals("50", text(rows(rv).get(0), R.id.tv_volume));
        // Confirming the photo moves the tab on to the next open order, 粤A67890.
        assertEquals("这单拍照确认成功，已为您切换下一单可继续操作", toastAfter(photo.findViewById(R.id.tv_right)));
        waitFor("the next order", () -> "粤A67890".equals(text(photo, R.id.tv_select_btn)));
        // The station's stock falls from 12000 to 11950 litres, which is 12000 minus the 50
        // entered.
        assertEquals("11950升", text(meTab(main), R.id.tv_oil_num));

        String customer = token(CUSTOMER);
        JSONObject done = post(customer, "api/v1/clients/qry_client_order.do", "{\"order_type\":3}")
                .getJSONObject("data").getJSONArray("shopping_car_list").getJSONObject(0);
        assertEquals("[\"粤A12345\"]", done.getJSONArray("car_info").toJSONString());
        assertEquals("50", done.getJSONArray("pic_list").getJSONObject(0).getString("volume"));
        // The customer's remaining volume drops from 800 to 750, again by the 50 litres entered.
        assertEquals("750", post(customer, "api/v1/clients/qry_client_home.do", "{}").getJSONObject("data")
                .getJSONObject("farp_product").getString("farp_oil_volume"));

        // The last open order done, a fresh home screen has none to submit.
        assertEquals("这单拍照确认成功，已为您切换下一单可继续操作", toastAfter(photoTab(main).findViewById(R.id.tv_right)));
        // Logging in again builds a new home screen, whose photo tab starts with no order chosen.
        MainActivity again = station();
        again.bottomNavi.check(1);
        waitFor("the empty photo tab", () -> again.entrustTakePictureFragment != null
                && again.entrustTakePictureFragment.getView() != null);
        // With no order chosen, submitting only shows the "未选择订单" toast.
        assertEquals("未选择订单", toastAfter(again.entrustTakePictureFragment.getView().findViewById(R.id.tv_right)));
    }

    @Test
    public void showsMePage() {
        MainActivity main = station();
        View me = meTab(main);
        // These are the station staff's seeded profile values.
        assertEquals("赵站长", text(me, R.id.tv_person_name));
        assertEquals("13800000005", text(me, R.id.tv_person_phone));
        assertEquals("12000升", text(me, R.id.tv_oil_num));
        waitFor("the address", () -> "广东省 广州市天河区黄埔大道西100号".equals(text(me, R.id.tv_car_info)));
        tap(me.findViewById(R.id.ll_call));
        assertNull("no number, no call", shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void editsStationAddress() {
        MainActivity main = station();
        View me = meTab(main);
        me.findViewById(R.id.rl_car_info).performClick();
        // The home screen is paused while the edit screen is in front and resumed below; the later
        // check waits for the me tab to show the saved address after that resume.
        home.pause();
        EntrustAddrEditActivity edit = next(main, EntrustAddrEditActivity.class);
        EditText name = edit.findViewById(R.id.et_name);
        waitFor("the saved address", () -> "赵站长".equals(name.getText().toString()));
        assertEquals("广东省 广州市", text(edit.getWindow().getDecorView(), R.id.tv_select_dic));
        name.setText("");
        // An empty receiver name is refused with a toast, and the screen stays open.
        assertEquals("收货人不能为空", toastAfter(edit.findViewById(R.id.btn_commit)));
        name.setText("孙站长");

        edit.findViewById(R.id.tv_select_dic).performClick();
        PopupWindow picker = shadowOf(app).getLatestPopupWindow();
        View sheet = picker.getContentView();
        // The picker refuses to confirm until a province is picked, and then until a city is
        // picked.
        assertEquals("请选择省", toastAfter(sheet.findViewById(R.id.commonlib_picker_confirm)));
        pick(sheet.findViewById(R.id.commonlib_picker_list1), "浙江省");
        assertEquals("请选择市", toastAfter(sheet.findViewById(R.id.commonlib_picker_confirm)));
        pick(sheet.findViewById(R.id.commonlib_picker_list2), "杭州市");
        sheet.findViewById(R.id.commonlib_picker_confirm).performClick();
        assertFalse(picker.isShowing());
        assertEquals("浙江省 杭州市", text(edit.getWindow().getDecorView(), R.id.tv_select_dic));
        ((EditText) edit.findViewById(R.id.et_detail_address)).setText("西湖区文三路1号");
        edit.findViewById(R.id.btn_commit).performClick();
        // A successful save closes the edit screen.
        waitFor("the screen to close", edit::isFinishing);

        home.resume();
        waitFor("the new address", () -> "浙江省 杭州市西湖区文三路1号".equals(text(me, R.id.tv_car_info)));
        JSONArray stations = post(token(CUSTOMER), "api/v1/clients/qry_farp_list.do", "{}").getJSONObject("data")
                .getJSONArray("farp_addr_list");
        // The server keeps province, city and street separated by spaces, while the me tab runs
        // the city and street together.
        assertEquals("浙江省 杭州市 西湖区文三路1号", stations.getJSONObject(0).getString("farp_address"));
    }

    @Test
    public void viewsStockLog() {
        MainActivity main = station();
        // Tapping the stock row shows the toast "来这里了" and also opens the stock log.
        assertEquals("来这里了", toastAfter(meTab(main).findViewById(R.id.rl_oil_stock)));
        EntrustStockActivity stock = next(main, EntrustStockActivity.class);
        RecyclerView rv = stock.findViewById(R.id.m_recycle_view);
        waitFor("two log rows", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        List<View> rows = rows(rv);
        // The newest entry is the 200-litre refuel of 粤A12345: 12200 before, minus 200, leaves
        // 12000 after.
        assertEquals("[出库, 2024-05-01 12:30:00, 出库前：, 12200 升, 出 库：, -200.0 升, 出库后：, 12000 升, 粤A12345 加油]",
                texts(rows.get(0)).toString());
        // The older entry is a 2200-litre delivery into the tank.
        assertTrue(texts(rows.get(1)).toString(), texts(rows.get(1)).containsAll(java.util.Arrays.asList("入库", "2200.0 升", "油库补给")));
    }
}
