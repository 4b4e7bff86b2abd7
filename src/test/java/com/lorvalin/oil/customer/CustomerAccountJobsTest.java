/*
 * Robolectric tests that drive the customer's order rows and 我的 screens by clicking views and
 * taking each next started activity, then check toasts, row counts and texts on screen. Server
 * state is also read or changed directly through token() and post() on the app's API paths, as the
 * dispatcher, driver or customer, so each action is checked on the server as well as on screen.
 * Every test opens customerHome() first. The helpers at the bottom record a delivery for order
 * 103, open the 我的 tab and the edit screen, fetch URLs, and feed album and camera results back
 * into CheckImgActivity. Counts depend on the seeded data, such as six current orders, two
 * finished ones and six iron buckets.
 */
package com.lorvalin.oil.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.commonlib.base.WebActivity;
import com.huantansheng.easyphotos.EasyPhotosActivity;
import com.lorvalin.oil.AppTestBase;
import com.lorvalin.oil.MainActivity;
import com.lorvalin.oil.R;
import com.lorvalin.oil.customer.view.LookImgActivity;
import com.lorvalin.oil.customer.view.main.CustomOrderChildFragment;
import com.lorvalin.oil.customer.view.person.BalanceActivity;
import com.lorvalin.oil.customer.view.person.CheckImgActivity;
import com.lorvalin.oil.customer.view.person.EditInfoActivity;
import com.lorvalin.oil.customer.view.person.OilNumberActivity;
import com.lorvalin.oil.customer.view.person.RechargeRecordActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Scanner;

/** Customer jobs on the 订单 rows and the 我的 tab. */
@Config(qualifiers = "w400dp-h3000dp")
public class CustomerAccountJobsTest extends AppTestBase {

    @Test
    public void cancelOrderAndBooking() throws Exception {
        // The dispatcher's two lists are read before and after the cancellations: waybill 201 and
        // booking 105 must be present now and gone at the end.
        String dispatcher = token(DISPATCHER);
        assertTrue(post(dispatcher, "api/v1/dispatch/qry_dispatch_waybill.do", "{}").getJSONObject("data").toString().contains("WB20240505201"));
        assertTrue(post(dispatcher, "api/v1/dispatch/qry_farp_order.do", "{}").getJSONObject("data").toString().contains("OD20240506105"));
        MainActivity main = customerHome();
        CustomOrderChildFragment current = orders(main, 0);
        // Six current orders are seeded, and every count below derives from that: 6 − 1 cancelled
        // order = 5, then − 1 cancelled booking = 4.
        waitFor("current orders", () -> rows(current) == 6);
        View list = current.getView().findViewById(R.id.m_recycle_view);
        row(list, "OD20240505101").findViewById(R.id.tv_cancel_order).performClick();
        // Dismissing the dialog with 取消 must leave the order in place, so the count is still 6
        // before the real cancellation.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消");
        assertEquals(6, rows(current));
        row(list, "OD20240505101").findViewById(R.id.tv_cancel_order).performClick();
        // The same button opens a confirmation whose text is checked before 确定 is clicked.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("确定要取消订单吗？"));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitForToast("取消成功");
        waitFor("order gone", () -> rows(current) == 5);
        // On a booking row, tv_sure_order rather than tv_cancel_order opens the cancel-booking
        // confirmation.
        row(list, "OD20240506105").findViewById(R.id.tv_sure_order).performClick();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("确定要取消预订吗？"));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // A count of 4 alone could be reached with another row leaving, so the booking's
        // order-number line must also be gone.
        waitFor("booking gone", () -> rows(current) == 4 && !texts(list).contains("订单号：OD20240506105"));
        assertFalse(post(dispatcher, "api/v1/dispatch/qry_dispatch_waybill.do", "{}").getJSONObject("data").toString().contains("WB20240505201"));
        assertFalse(post(dispatcher, "api/v1/dispatch/qry_farp_order.do", "{}").getJSONObject("data").toString().contains("OD20240506105"));
    }

    @Test
    public void confirmReceiptOpensContract() throws Exception {
        // Delivery of order 103 is recorded before the customer home loads, so the home loads that
        // order already delivered.
        deliver();
        MainActivity main = customerHome();
        CustomOrderChildFragment current = orders(main, 0);
        CustomOrderChildFragment history = orders(main, 1);
        // Both pages' first answers are in before the confirmation, so no earlier answer overtakes a reload.
        waitFor("current and history orders", () -> rows(current) == 6 && rows(history) == 2);
        // On this delivered row tv_sure_order confirms receipt, and success opens the contract in
        // a WebActivity.
        row(current.getView().findViewById(R.id.m_recycle_view), "OD20240506103").findViewById(R.id.tv_sure_order).performClick();
        waitForToast("确认成功");
        WebActivity web = next(main, WebActivity.class);
        // The URL the web view last loaded is fetched directly, and its body must name order 103;
        // the body also serves as the failure message.
        String url = shadowOf((WebView) web.findViewById(R.id.commonlib_web_view)).getLastLoadedUrl();
        assertTrue(get(url), get(url).contains("OD20240506103"));
        // Order 103 then leaves the current list (6 − 1 = 5) and appears on the history page.
        waitFor("order left current", () -> rows(current) == 5);
        waitFor("order in history", () -> texts(history.getView()).contains("订单号：OD20240506103"));
    }

    @Test
    public void viewDeliveryPhotos() throws Exception {
        deliver();
        MainActivity main = customerHome();
        CustomOrderChildFragment current = orders(main, 0);
        waitFor("current orders", () -> rows(current) == 6);
        // tv_photo on order 103 opens the photo list built from the delivery that deliver()
        // submitted.
        row(current.getView().findViewById(R.id.m_recycle_view), "OD20240506103").findViewById(R.id.tv_photo).performClick();
        LookImgActivity look = next(main, LookImgActivity.class);
        assertTrue(texts(row(look.findViewById(R.id.m_recycle_view), "铁桶柴油")).contains("铁桶柴油"));
        // The bucket row is found by its density. deliver() sent density 0.84 with volume 400.00
        // and weight 336.00, and 0.84 × 400 = 336, so the row must show both figures.
        View item = row(look.findViewById(R.id.m_recycle_view), "0.84");
        assertTrue(texts(item).toString(), texts(item).containsAll(java.util.Arrays.asList("400.00", "336.00")));
        // Tapping the first image must leave a dialog showing.
        item.findViewById(R.id.iv_one).performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void viewContractOfFinishedOrder() throws Exception {
        MainActivity main = customerHome();
        CustomOrderChildFragment history = orders(main, 1);
        waitFor("history orders", () -> rows(history) == 2);
        // On a finished row, tv_cancel_order opens the contract page in a WebActivity.
        row(history.getView().findViewById(R.id.m_recycle_view), "OD20240502107").findViewById(R.id.tv_cancel_order).performClick();
        WebActivity web = next(main, WebActivity.class);
        String url = shadowOf((WebView) web.findViewById(R.id.commonlib_web_view)).getLastLoadedUrl();
        // The fetched page must contain 购销合同; it is also the failure message.
        assertTrue(get(url), get(url).contains("购销合同"));
    }

    @Test
    public void meTabShowsProfileAndOpensScreens() {
        MainActivity main = customerHome();
        View me = me(main);
        // Each listed value must appear among the tab's texts: phone, balance 20000.00, bucket
        // count 6, the picture state 已上传, the address and the service number.
        List<String> shown = texts(me);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("13800000001", "20000.00", "6", "已上传",
                "广东省 广州市天河区体育西路1号", "400-820-8820")));
        me.findViewById(R.id.rl_oil_num).performClick();
        next(main, OilNumberActivity.class);
        // The header row opens the edit screen, whose name field holds the same profile's name.
        me.findViewById(R.id.rl_header_info).performClick();
        EditInfoActivity edit = next(main, EditInfoActivity.class);
        assertEquals("张三", ((TextView) edit.findViewById(R.id.et_name)).getText().toString());
    }

    @Test
    public void balanceStatementAndRechargeRecords() {
        MainActivity main = customerHome();
        View me = me(main);
        me.findViewById(R.id.rl_balance).performClick();
        BalanceActivity balance = next(main, BalanceActivity.class);
        RecyclerView bills = balance.findViewById(R.id.m_recycle_view);
        // The statement needs at least two rows before the balance and the entries are read.
        waitFor("statement", () -> bills.getChildCount() >= 2);
        assertEquals("20000.00", ((TextView) balance.findViewById(R.id.tv_balance)).getText().toString());
        assertTrue(texts(bills).toString(), texts(bills).toString().contains("-4350.00"));
        // No row may show the literal text null.
        assertFalse(texts(bills).toString(), texts(bills).toString().contains("null"));
        balance.findViewById(R.id.recharge_record).performClick();
        RechargeRecordActivity records = next(balance, RechargeRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.recharge_record_recycler);
        // Exactly three recharge records are seeded; one must read 充值金额: 30000.00元 and one must
        // show 加油卡充值.
        waitFor("records", () -> list.getChildCount() == 3);
        assertTrue(texts(list).toString(), texts(list).contains("充值金额: 30000.00元"));
        assertTrue(texts(list).contains("加油卡充值"));
    }

    @Test
    public void confirmBucketReturn() {
        MainActivity main = customerHome();
        View me = me(main);
        me.findViewById(R.id.rl_oil_num).performClick();
        OilNumberActivity buckets = next(main, OilNumberActivity.class);
        TextView iron = buckets.findViewById(R.id.tv_iron_num);
        // Six iron and two ton buckets are seeded, and the iron count reaching 6 marks that the
        // counts arrived.
        waitFor("counts", () -> "6".equals(iron.getText().toString()));
        assertEquals("2", ((TextView) buckets.findViewById(R.id.tv_ton_num)).getText().toString());
        RecyclerView pending = buckets.findViewById(R.id.m_recycle_view_sure);
        RecyclerView history = buckets.findViewById(R.id.m_recycle_view_record);
        // One return waits for confirmation, and two are already in the history.
        waitFor("pending return and history", () -> pending.getChildCount() == 1 && history.getChildCount() == 2);
        row(pending, "刘司机向你回收2个油桶").findViewById(R.id.btn_sure).performClick();
        waitForToast("还桶成功");
        // Confirming the pending return of 2 buckets takes the iron count from 6 to 4 and empties
        // the pending list.
        waitFor("return confirmed", () -> pending.getChildCount() == 0 && "4".equals(iron.getText().toString()));
        String driver = token(DRIVER), customer = token(CUSTOMER);
        // The driver files ten single-bucket returns through the API, and the customer confirms
        // each listed one, so the history gains ten newer entries without the screen being used.
        for (int i = 0; i < 10; i++) post(driver, "api/v1/driver/recovery_bucket.do", "{\"phone_num\":\"" + CUSTOMER + "\",\"bucket_num\":1}");
        for (Object e : post(customer, "api/v1/clients/qry_returned_bucket_info.do", "{}").getJSONObject("data").getJSONArray("wait_confirm_info"))
            post(customer, "api/v1/clients/returned_bucket_info.do", "{\"confirm_info_id\":" + ((JSONObject) e).getLongValue("confirm_info_id") + "}");
        SmartRefreshLayout refresh = buckets.findViewById(R.id.smart_fresh);
        refresh.autoRefresh();
        // A refresh loads the first page of ten, all of them new. Loading more adds the three
        // earlier returns (two seeded plus the one confirmed above): 10 + 3 = 13.
        waitFor("a page of ten new returns", () -> history.getAdapter().getItemCount() == 10);
        refresh.autoLoadMore();
        waitFor("the three earlier returns after them", () -> history.getAdapter().getItemCount() == 13);
    }

    @Test
    public void replaceVerificationPictureFromAlbum() throws Exception {
        MainActivity main = customerHome();
        View me = me(main);
        me.findViewById(R.id.rl_check_img).performClick();
        CheckImgActivity check = next(main, CheckImgActivity.class);
        TextView first = check.findViewById(R.id.tv_empty);
        // The seeded picture counts as shown once the first slot's empty label is gone and
        // tv_right is visible.
        waitFor("picture shown", () -> first.getVisibility() == View.GONE && check.findViewById(R.id.tv_right).getVisibility() == View.VISIBLE);
        // tv_right unlocks replacement: a toast appears and the first slot's label turns into the
        // replace prompt.
        check.findViewById(R.id.tv_right).performClick();
        waitForToast("可再次更换图片");
        assertEquals("点击字体，更换第一张图片", first.getText().toString());

        // A picker result with no data must be refused with 图片选择数据异常; toasts are reset afterwards
        // so the later success toasts cannot match stale ones.
        pickFromAlbum(check, null);
        waitForToast("图片选择数据异常");
        ShadowToast.reset();
        File picture = new File(app.getCacheDir(), "licence.png");
        try (OutputStream out = new FileOutputStream(picture)) {
            // A 40×30 solid-colour PNG in the cache dir gives the album a real file to hand back;
            // PNG ignores the quality value 100.
            Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(0xFF3366CC);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        pickFromAlbum(check, Uri.fromFile(picture));
        waitForToast("上传图片成功");
        // After the upload, the first slot's empty label stays hidden.
        assertEquals(View.GONE, first.getVisibility());
        ShadowToast.reset();
        // The second slot is replaced through the 拍照 menu item, and the intent that item started
        // is handed to answerCamera.
        answerCamera(check, choose(check, R.id.tv_empty_tow, "拍照"));
        waitForToast("上传图片成功");
        assertEquals(View.GONE, check.findViewById(R.id.tv_empty_tow).getVisibility());

        // The server must now list two verify pictures, and the first file URL, under verify/,
        // must answer with status 200.
        JSONObject pics = post(token(CUSTOMER), "api/v1/clients/get_verify_pic_load_url.do", "{}").getJSONObject("data");
        assertEquals(2, pics.getJSONArray("verify_pic_urls").size());
        String url = pics.getJSONArray("verify_pic_urls").getJSONObject(0).getString("file_url");
        assertTrue(url, url.contains("verify/"));
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, c.getResponseCode());
        // A fresh CheckImgActivity shows that the pictures are read back from the server, since
        // both slots' empty labels must be hidden.
        CheckImgActivity again = start(CheckImgActivity.class, new Intent());
        waitFor("new pictures shown", () -> again.findViewById(R.id.tv_empty).getVisibility() == View.GONE
                && again.findViewById(R.id.tv_empty_tow).getVisibility() == View.GONE);
        // Earlier dialogs are cleared, so a dialog found afterwards comes from tapping the second
        // picture.
        ShadowDialog.reset();
        tap(again.findViewById(R.id.iv_img_tow));
        assertTrue("second picture's preview", ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void addSubAccount() {
        EditInfoActivity edit = editInfo();
        RecyclerView subs = edit.findViewById(R.id.m_recycle_view);
        edit.findViewById(R.id.btn_commit).performClick();
        // Committing with the field empty is refused first.
        waitForToast("请输入子账号/手机号");
        ((TextView) edit.findViewById(R.id.et_new_account)).setText("13900000002");
        edit.findViewById(R.id.btn_commit).performClick();
        waitForToast("编辑成功");
        // editInfo() waited for one sub-account, so success means two rows, one of them showing
        // the new number.
        waitFor("two sub-accounts", () -> subs.getChildCount() == 2 && texts(subs).contains("13900000002"));
    }

    @Test
    public void allocateMoneyToSubAccount() throws Exception {
        EditInfoActivity edit = editInfo();
        RecyclerView subs = edit.findViewById(R.id.m_recycle_view);
        // Confirming the amount dialog while it is empty is refused with 请输入分配金额.
        row(subs, "13900000001").findViewById(R.id.ic_account_num).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitForToast("请输入分配金额");
        row(subs, "13900000001").findViewById(R.id.ic_account_num).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) find(dialog.getWindow().getDecorView(), android.widget.EditText.class)).setText("200");
        clickText(dialog.getWindow().getDecorView(), "确定");
        waitForToast("设置成功");
        // The sub-account must reach 500.00 after 200 is added, and the main balance must drop
        // from 20000.00 to 20000.00 − 200 = 19800.00.
        waitFor("money on the sub-account", () -> texts(row(subs, "13900000001")).contains("500.00"));
        assertEquals("19800.00", post(token(CUSTOMER), "api/v1/clients/qry_account_info.do", "{}").getJSONObject("data").getString("account_balance"));
    }

    // ---- helpers ----

    /** The 我的 tab's view, once the profile is on it. */
    private static View me(MainActivity main) {
        // Index 3 is the 我的 tab; its view is returned only once the profile name appears on it.
        View me = tab(main, 3).getView();
        waitFor("profile", () -> texts(me).contains("张三"));
        return me;
    }

    /**
     * Opens EditInfoActivity from the 我的 header and waits for the single seeded sub-account, the
     * baseline both sub-account tests count from.
     */
    private EditInfoActivity editInfo() {
        MainActivity main = customerHome();
        View me = me(main);
        me.findViewById(R.id.rl_header_info).performClick();
        EditInfoActivity edit = next(main, EditInfoActivity.class);
        RecyclerView subs = edit.findViewById(R.id.m_recycle_view);
        waitFor("sub-accounts", () -> subs.getChildCount() == 1);
        return edit;
    }

    /** Driver 13800000002 photographs and confirms the delivery of seeded order 103 (waybill 203), as his 拍照 tab does. */
    private void deliver() throws Exception {
        String driver = token(DRIVER);
        // The driver's first pending photo confirmation must be waybill 203; the first upload URL
        // of its first bucket receives the photo.
        JSONObject bill = post(driver, "api/v1/driver/qry_photo_confirm.do", "{}").getJSONObject("data").getJSONArray("warehouse_model_list").getJSONObject(0);
        assertEquals("WB20240506203", bill.getString("way_bill_code"));
        JSONObject bucket = bill.getJSONArray("bucket_info_list").getJSONObject(0);
        // The photo is a three-byte PUT straight to the upload URL, and status 200 is required.
        HttpURLConnection put = (HttpURLConnection) new URL(bucket.getJSONArray("bucket_up_img_urls").getString(0)).openConnection();
        put.setDoOutput(true);
        put.setRequestMethod("PUT");
        put.getOutputStream().write(new byte[] {1, 2, 3});
        assertEquals(200, put.getResponseCode());
        // The confirmation submits density 0.84, volume 400.00 and weight 336.00 for that bucket,
        // with every back count at 0; viewDeliveryPhotos reads these figures back.
        post(driver, "api/v1/driver/sub_photo_confirm.do", "{\"waybill_id\":" + bill.getLongValue("waybill_id")
                + ",\"nozzle_order_id\":" + bill.getLongValue("nozzle_order_id") + ",\"nozzle_num\":0,\"sub_bucket_info_list\":[{\"bucket_code\":\""
                + bucket.getString("bucket_code") + "\",\"density\":\"0.84\",\"volume\":\"400.00\",\"weight\":\"336.00\",\"gross_weight\":\"372.0\","
                + "\"backTongCount\":\"0\",\"backDongCount\":\"0\",\"backGunCount\":\"0\"}]}");
    }

    /**
     * Reads a URL's whole body as UTF-8 text.
     */
    private static String get(String url) throws Exception {
        return read(new URL(url).openStream());
    }

    private static String read(InputStream in) {
        // The delimiter \A matches only at the start of input, so next() returns the whole stream;
        // an empty stream makes hasNext() false and gives the empty string.
        try (Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }

    /** Taps a prompt and chooses an item of the bottom menu; returns the screen it started. */
    private static Intent choose(CheckImgActivity check, int prompt, String item) {
        // The prompt opens a popup menu, and the item is clicked in the latest popup window; the
        // activity that click started for result is taken and its intent returned.
        check.findViewById(prompt).performClick();
        clickText(shadowOf(check.getApplication()).getLatestPopupWindow().getContentView(), item);
        return shadowOf(check).getNextStartedActivityForResult().intent;
    }

    /** Picks the picture (null: the picker returns nothing) in the album for the first slot. */
    private static void pickFromAlbum(CheckImgActivity check, Uri picture) {
        // The album screen is started with the request intent and itself starts an
        // ACTION_GET_CONTENT picker, whose answer is faked as RESULT_OK with the URI, or with no
        // data when picture is null.
        Intent request = choose(check, R.id.tv_empty, "从相册选择");
        EasyPhotosActivity album = start(EasyPhotosActivity.class, request);
        Intent picker = shadowOf(album).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(album).receiveResult(picker, Activity.RESULT_OK, picture == null ? null : new Intent().setData(picture));
        // The album must finish on that answer, and its result code and intent are delivered to
        // CheckImgActivity as the result of the original request.
        assertTrue(album.isFinishing());
        shadowOf(check).receiveResult(request, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
        idle();
    }

    /**
     * Depth-first pre-order search: the view itself is checked before its children, the first
     * match wins, and null means the subtree holds no match.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
