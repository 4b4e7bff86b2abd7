/*
 * Checks the warehouse keeper's screens end to end: stock-in records, order verification, waybills
 * awaiting dispatch, dispatch to a driver, dispatched and self-pickup waybills, assets, profile,
 * stock log, storage address and notices. The data the keeper works on is made by posting the
 * requests the customer and dispatcher screens send, through customerBuys and placeAndDispatch.
 * Results are checked both on the keeper's views and by posting other roles' queries to the
 * StubServer. recycler() and rows() force a tall layout so RecyclerView rows exist without a real
 * screen, and layout() does the same for dialogs. tab() and view() switch tabs and fetch a
 * fragment's root view.
 */
package com.lorvalin.warehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorvalin.oil.AppTestBase;
import com.lorvalin.warehouse.activity.EditWarehouseActivity;
import com.lorvalin.warehouse.activity.NoticeActivity;
import com.lorvalin.warehouse.activity.SelectDriverActivity;
import com.lorvalin.warehouse.activity.WarehouseAddressActivity;
import com.lorvalin.warehouse.activity.WarehouseStockActivity;
import com.lorvalin.warehouse.fragment.Page1Fragment;
import com.lorvalin.warehouse.fragment.Page2Fragment;
import com.lorvalin.warehouse.fragment.Page3Child1Fragment;
import com.lorvalin.warehouse.fragment.Page3Child2Fragment;
import com.lorvalin.warehouse.fragment.Page3Child3Fragment;
import com.lorvalin.warehouse.fragment.Page3Fragment;
import com.lorvalin.warehouse.fragment.Page4Child1Fragment;
import com.lorvalin.warehouse.fragment.Page4Child2Fragment;
import com.lorvalin.warehouse.fragment.Page4Fragment;
import com.lorvalin.warehouse.fragment.Page5Fragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import stubserver.State;

/** The warehouse keeper's jobs, from login on, on orders and waybills made the way the other roles' screens make them. */
public class WarehouseJobsTest extends AppTestBase {

    @Test
    public void stockInRecordsAndTotalsShowOnFirstTab() {
        AppCompatActivity home = keeperHome();
        View page = view(home, Page1Fragment.class);
        // Waits for three rows; the first row's order number and the third row's weight are then
        // checked.
        List<String> rows = rows(page, R.id.page1_recycler, 3);
        assertTrue(rows.toString(), rows.get(0).contains("进货单号：JH20240505001"));
        assertTrue(rows.toString(), rows.get(2).contains("总重量：16800KG"));
        // The totals are compared as exact strings, so any change to how the counts are formatted
        // breaks these checks.
        assertEquals("29350", text(page, R.id.page1_barrel_num));
        assertEquals("35000", text(page, R.id.page1_oil_volume));
    }

    @Test
    public void verifyOrderIsAgreedOrRejectedOnce() {
        // Keeper 13800000008 (user 8) decides both of his orders; a later one comes in undecided.
        long rejected = placeAndDispatch(CUSTOMER, 1, "bucket", 3, 8).get(0).getJSONObject("waybill_info").getLongValue("WbOrderId");
        // The later order is listed first. Row 0 shows its 吨桶 count of 2 and gets agreed below,
        // while row 1, the first order, gets rejected.
        long agreed = placeAndDispatch(CUSTOMER, 2, "ibc", 2, 8).get(0).getJSONObject("waybill_info").getLongValue("WbOrderId");
        AppCompatActivity home = (AppCompatActivity) login("13800000008", PASSWORD);
        tab(home, R.id.home_rb2);
        View page = view(home, Page2Fragment.class);
        RecyclerView list = recycler(page, R.id.page2_recycler, 2);
        assertEquals("吨桶x20", text(page, R.id.page2_count_left));
        assertTrue(texts(list.getChildAt(0)).contains("下单吨桶：2"));
        TextView agree = list.getChildAt(0).findViewById(R.id.item_page2_agree);
        TextView overrule = list.getChildAt(0).findViewById(R.id.item_page2_overrule);
        agree.performClick();
        overrule.performClick(); // a second decision on the same row is ignored
        assertEquals("已同意", agree.getText().toString());
        // After agree, the overrule button on the same row must not switch to its decided text.
        assertFalse("已否决".equals(overrule.getText().toString()));
        TextView reject = list.getChildAt(1).findViewById(R.id.item_page2_overrule);
        reject.performClick();
        assertEquals("已否决", reject.getText().toString());
        // Server state is read under its own lock, because the server updates it while this test
        // polls.
        waitFor("both decisions on the stand-in", () -> {
            synchronized (server.state()) {
                return "agree".equals(State.find(server.state().orders, "order_id", agreed).getString("verify_type"))
                        && "overrule".equals(State.find(server.state().orders, "order_id", rejected).getString("verify_type"));
            }
        });
        list.getAdapter().notifyDataSetChanged();
        assertTrue(rows(page, R.id.page2_recycler, 2).get(0).contains("已同意")); // a rebound row keeps its decision
        // A third order for the same keeper is placed after both decisions, so it is the only
        // undecided one when the list refreshes.
        long withdrawn = placeAndDispatch(CUSTOMER, 1, "bucket", 1, 8).get(0).getJSONObject("waybill_info").getLongValue("WbOrderId");
        ((SmartRefreshLayout) page.findViewById(R.id.smart_refresh)).autoRefresh();
        // Only the new order is left, in a row that showed a decision before.
        waitFor("the undecided order alone", () -> rows(page, R.id.page2_recycler, 1).size() == 1);
        List<String> row = texts(list.getChildAt(0));
        assertTrue(row.toString(), row.containsAll(Arrays.asList("下单铁桶：1", "否决", "同意")));
        TextView undecided = list.getChildAt(0).findViewById(R.id.item_page2_overrule);
        // The reused row has to reset to the undecided look: overrule text in the main colour, and
        // the main button background on agree.
        assertEquals(ContextCompat.getColor(app, R.color.color_main), undecided.getCurrentTextColor());
        assertEquals(R.drawable.warehouse_bg_btn_main, shadowOf(list.getChildAt(0).findViewById(R.id.item_page2_agree).getBackground()).getCreatedFromResId());
        // A refused decision is shown and the row can be decided again.
        synchronized (server.state()) {
            // Removing the order from server state makes the next agree fail with 订单不存在.
            server.state().orders.remove(State.find(server.state().orders, "order_id", withdrawn));
        }
        list.getChildAt(0).findViewById(R.id.item_page2_agree).performClick();
        waitForToast("订单不存在");
        recycler(page, R.id.page2_recycler, 1);
        // After the failure the button reads 同意 again, so the row can still be decided.
        assertEquals("同意", text(list.getChildAt(0), R.id.item_page2_agree));
    }

    @Test
    public void waybillsAwaitingDispatchAreListedAndSearched() {
        List<JSONObject> made = placeAndDispatch(CUSTOMER, 1, "bucket", 1);
        made.addAll(placeAndDispatch(CUSTOMER, 3, "gun", 1));
        // Ten orders are placed in all. The first load shows exactly 10 rows, and load-more must
        // add more, so the list is longer than one page.
        for (int i = 0; i < 8; i++) placeAndDispatch(CUSTOMER, 1, "bucket", 1);
        AppCompatActivity home = keeperHome();
        tab(home, R.id.home_rb3);
        Fragment child = fragment(home, Page3Child1Fragment.class);
        // atLeast 3 only waits for the first rows; the full item count is checked after
        // answered().
        RecyclerView list = recycler(child.getView(), R.id.page3_child1_recycler, 3);
        answered();
        assertEquals(10, list.getAdapter().getItemCount());
        // A load-more adds the next page after the first one.
        ((SmartRefreshLayout) child.getView().findViewById(R.id.smart_refresh)).autoLoadMore();
        answered();
        assertTrue(String.valueOf(list.getAdapter().getItemCount()), list.getAdapter().getItemCount() > 10);
        // The second made order, product 3 of type "gun", is searched by its order code and must
        // come back as the only row, showing 加油机X1.
        String code = made.get(1).getJSONObject("order_info").getString("order_code");
        search(child.getView(), code);
        answered();
        List<String> rows = rows(child.getView(), R.id.page3_child1_recycler, 1);
        assertEquals(rows.toString(), 1, rows.size());
        assertTrue(rows.toString(), rows.get(0).contains("订单号：" + code) && rows.get(0).contains("加油机X1"));
    }

    @Test
    public void waybillsAreDispatchedToADriver() {
        String wbCode = placeAndDispatch(CUSTOMER, 1, "bucket", 2).get(0).getJSONObject("waybill_info").getString("WbCode");
        AppCompatActivity home = keeperHome();
        tab(home, R.id.home_rb3);
        View page = view(home, Page3Fragment.class);
        // Dispatch with no waybill selected is refused on the screen.
        page.findViewById(R.id.page3_bottom_dispatch).performClick();
        assertEquals("请至少选择一个运单", lastToast());
        RecyclerView list = recycler(fragment(home, Page3Child1Fragment.class).getView(), R.id.page3_child1_recycler, 2);
        // Tapping a row's content selects that waybill for dispatch.
        list.getChildAt(0).findViewById(R.id.item_page3_child1_content).performClick();
        page.findViewById(R.id.page3_bottom_dispatch).performClick();
        SelectDriverActivity select = next(home, SelectDriverActivity.class);
        // Confirming before any driver is checked is refused on the screen.
        select.findViewById(R.id.select_driver_sure).performClick();
        assertEquals("请选择司机", lastToast());
        RecyclerView drivers = recycler(select.getWindow().getDecorView(), R.id.select_driver_recycler, 1);
        assertTrue(texts(drivers).toString(), texts(drivers).contains("司机：刘司机 粤B11111"));
        ((CompoundButton) drivers.getChildAt(0).findViewById(R.id.item_select_driver_check)).setChecked(true);
        select.findViewById(R.id.select_driver_sure).performClick();
        waitForToast("派车成功");
        assertTrue(select.isFinishing());
        // The driver's home query, searched by this waybill's code, must now return exactly this
        // waybill.
        JSONArray driverHome = post(token(DRIVER), "api/v1/driver/qry_driver_home.do",
                new JSONObject().fluentPut("waybill_time", "").fluentPut("waybill_type", 1).fluentPut("search_key", wbCode))
                .getJSONObject("data").getJSONArray("warehouse_model_list");
        assertEquals(1, driverHome.size());
    }

    @Test
    public void dispatchedWaybillsShowTheirDriver() {
        String keeper = token(KEEPER);
        for (JSONObject row : placeAndDispatch(CUSTOMER, 1, "bucket", 1)) {
            // Posts the keeper's dispatch_to_driver for each new waybill with the same driver and
            // storekeeper ids, which moves it onto the dispatched sub-tab.
            post(keeper, "api/v1/storage/dispatch_to_driver.do", new JSONObject().fluentPut("driver_id", 2)
                    .fluentPut("storekeeper_id", 6).fluentPut("way_bill_id", new JSONArray().fluentAdd(row.getJSONObject("waybill_info").getIntValue("Id"))));
        }
        AppCompatActivity home = keeperHome();
        tab(home, R.id.home_rb3);
        ((CompoundButton) view(home, Page3Fragment.class).findViewById(R.id.page3_rb2)).setChecked(true);
        // idle() lets the checked button swap in the second child fragment before it is looked up.
        idle();
        List<String> rows = rows(fragment(home, Page3Child2Fragment.class).getView(), R.id.page3_child2_recycler, 3);
        assertTrue(rows.toString(), rows.get(0).contains("送货司机：刘司机") && rows.get(0).contains("配送中"));
    }

    @Test
    public void selfPickupCodeIsEnteredAndLocked() {
        // The last argument differs from the 0 that placeAndDispatch passes, and this order is
        // then found on the third sub-tab.
        customerBuys(CUSTOMER, 4, "car", 1, 1);
        AppCompatActivity home = keeperHome();
        tab(home, R.id.home_rb3);
        ((CompoundButton) view(home, Page3Fragment.class).findViewById(R.id.page3_rb3)).setChecked(true);
        idle();
        RecyclerView list = recycler(fragment(home, Page3Child3Fragment.class).getView(), R.id.page3_child3_recycler, 2);
        View row = list.getChildAt(0);
        assertTrue(texts(row).toString(), texts(row).contains("单价：¥6.90/升"));
        TextView action = row.findViewById(R.id.item_page3_child1_mention_action);
        action.performClick();
        // An empty pickup code is refused before any request is sent.
        assertEquals("请输入自提单号", lastToast());
        ((EditText) row.findViewById(R.id.item_page3_child1_mention)).setText("TH240501001");
        action.performClick();
        // Once saved, the action reads 修改 and the input is disabled, so the code is locked until
        // the action is used again.
        waitFor("the code saved", () -> "修改".equals(action.getText().toString()));
        assertFalse(row.findViewById(R.id.item_page3_child1_mention).isEnabled());
        // The dispatcher's self-pickup query must carry the saved code as MentionCode.
        JSONArray dispatch = post(token(DISPATCHER), "api/v1/dispatch/qry_mention_dispatch_waybill.do",
                new JSONObject().fluentPut("search_key", "").fluentPut("dispatch_time", ""))
                .getJSONObject("data").getJSONArray("dispatch_waybill_model");
        assertTrue(dispatch.toString(), dispatch.toString().contains("\"MentionCode\":\"TH240501001\""));
    }

    @Test
    public void myAssetsAndClientAssetsAreListed() {
        // Posts a receipt address for the second buyer, who then places an order, so both buyers
        // appear in the client asset list.
        post(token("13800000007"), "api/v1/clients/receipt_addr.do", new JSONObject().fluentPut("consignee", "李四")
                .fluentPut("phone_num", "13800000007").fluentPut("region", "广东省 广州市").fluentPut("complete_address", "越秀区1号"));
        placeAndDispatch("13800000007", 1, "bucket", 1);
        AppCompatActivity home = keeperHome();
        tab(home, R.id.home_rb4);
        List<String> mine = rows(fragment(home, Page4Child1Fragment.class).getView(), R.id.page4_child1_recycler, 1);
        // The keeper's own assets show the warehouse name and an iron bucket count of 120.
        assertTrue(mine.toString(), mine.get(0).contains("黄埔油库") && mine.get(0).contains("铁桶：120"));
        ((CompoundButton) view(home, Page4Fragment.class).findViewById(R.id.page4_rb2)).setChecked(true);
        idle();
        List<String> clients = rows(fragment(home, Page4Child2Fragment.class).getView(), R.id.page4_child2_recycler, 2);
        assertTrue(clients.toString(), clients.get(0).contains("铁桶：6") && clients.get(0).contains("吨桶：2") && clients.get(1).contains("铁桶：0"));
    }

    @Test
    public void assetQuantityIsAddedThroughTheDialog() {
        AppCompatActivity home = keeperHome();
        tab(home, R.id.home_rb4);
        View page = view(home, Page4Fragment.class);
        rows(fragment(home, Page4Child1Fragment.class).getView(), R.id.page4_child1_recycler, 1);
        page.findViewById(R.id.page4_add).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog is laid out by hand before the spinner is used and again after the selection,
        // so its views have real sizes under Robolectric.
        layout(dialog.getWindow().getDecorView());
        ((Spinner) dialog.findViewById(R.id.dialog_property_spinner2)).setSelection(1);
        layout(dialog.getWindow().getDecorView());
        ((EditText) dialog.findViewById(R.id.dialog_property_et)).setText("5");
        // With item 1 chosen on the second spinner and 5 entered, the 吨桶 count on the first asset
        // row must reach 45.
        dialog.findViewById(R.id.dialog_property_sure).performClick();
        waitFor("the dialog closed", () -> !dialog.isShowing());
        // Each poll re-reads the rows, because the list reloads only after the dialog has closed.
        waitFor("the new count", () -> rows(fragment(home, Page4Child1Fragment.class).getView(), R.id.page4_child1_recycler, 1)
                .get(0).contains("吨桶：45"));
    }

    @Test
    public void assetDialogWithoutQuantitySendsKeeperToLogin() {
        AppCompatActivity home = keeperHome();
        tab(home, R.id.home_rb4);
        rows(fragment(home, Page4Child1Fragment.class).getView(), R.id.page4_child1_recycler, 1);
        view(home, Page4Fragment.class).findViewById(R.id.page4_update).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        layout(dialog.getWindow().getDecorView());
        // Confirming the update dialog with no quantity ends with the home finished and login
        // started.
        dialog.findViewById(R.id.dialog_property_sure).performClick();
        waitFor("the home closed", home::isFinishing);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Login lives in another package, so the started intent is checked by its class name
        // string.
        assertEquals("com.lorvalin.oil.view.login.LoginActivity", intent.getComponent().getClassName());
    }

    @Test
    public void profileShowsAndNameIsChanged() {
        AppCompatActivity home = keeperHome();
        tab(home, R.id.home_rb5);
        View page = view(home, Page5Fragment.class);
        waitFor("the profile", () -> "孙仓管".equals(text(page, R.id.page5_name)));
        assertEquals("联系方式:13800000006", text(page, R.id.page5_phone));
        assertEquals("2", text(page, R.id.page5_notice_count));
        page.findViewById(R.id.page5_name_layout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // An empty name is refused on the screen with a toast.
        dialog.findViewById(R.id.dialog_edit_name_sure).performClick();
        assertEquals("请输入新的名称", lastToast());
        ((EditText) dialog.findViewById(R.id.dialog_edit_name_et)).setText("孙主管");
        dialog.findViewById(R.id.dialog_edit_name_sure).performClick();
        // The new name shows on the page, the dialog closes, and the dispatcher's storekeeper
        // picker then lists the new name.
        waitFor("the new name", () -> "孙主管".equals(text(page, R.id.page5_name)));
        assertFalse(dialog.isShowing());
        // The dispatcher's warehouse picker names the keeper.
        assertTrue(post(token(DISPATCHER), "api/v1/dispatch/qry_dispatch_storekeeper.do", new JSONObject())
                .getJSONArray("data").toString().contains("孙主管"));
    }

    @Test
    public void stockLogIsListed() {
        AppCompatActivity home = keeperHome();
        tab(home, R.id.home_rb5);
        view(home, Page5Fragment.class).findViewById(R.id.page5_stock).performClick();
        WarehouseStockActivity stock = next(home, WarehouseStockActivity.class);
        List<String> rows = rows(stock.getWindow().getDecorView(), R.id.warehouse_stock_recycler, 3);
        // The first stock log row must be a stock-in tied to the same purchase number that the
        // first tab lists.
        assertTrue(rows.toString(), rows.get(0).contains("入库") && rows.get(0).contains("进货 JH20240505001"));
    }

    @Test
    public void storageAddressIsEdited() {
        AppCompatActivity home = keeperHome();
        tab(home, R.id.home_rb5);
        view(home, Page5Fragment.class).findViewById(R.id.page5_address).performClick();
        WarehouseAddressActivity address = next(home, WarehouseAddressActivity.class);
        assertTrue(rows(address.getWindow().getDecorView(), R.id.warehouse_address_recycler, 1).get(0).contains("黄埔油库"));
        address.findViewById(R.id.warehouse_address_edit).performClick();
        EditWarehouseActivity edit = next(address, EditWarehouseActivity.class);
        EditText name = edit.findViewById(R.id.edit_warehouse_name);
        assertEquals("黄埔油库", name.getText().toString());
        // An emptied name stops at the local check before any save request.
        name.setText("");
        edit.findViewById(R.id.edit_warehouse_save).performClick();
        assertEquals("请输入仓库名", lastToast());
        name.setText("黄埔二号库");
        edit.findViewById(R.id.edit_warehouse_save).performClick();
        waitForToast("保存成功");
        // A successful save finishes the edit screen, and the dispatcher's picker then shows the
        // new warehouse name.
        assertTrue(edit.isFinishing());
        // The dispatcher's warehouse picker shows the new name.
        assertTrue(post(token(DISPATCHER), "api/v1/dispatch/qry_dispatch_storekeeper.do", new JSONObject())
                .getJSONArray("data").toString().contains("黄埔二号库"));
    }

    @Test
    public void noticeIsOpenedAndMarkedRead() {
        AppCompatActivity home = keeperHome();
        tab(home, R.id.home_rb5);
        view(home, Page5Fragment.class).findViewById(R.id.page5_notice).performClick();
        NoticeActivity notices = next(home, NoticeActivity.class);
        RecyclerView list = recycler(notices.getWindow().getDecorView(), R.id.notice_recycler, 2);
        View row = list.getChildAt(0);
        assertEquals("仓库盘点通知", text(row, R.id.item_notice_title));
        // Tapping the arrow expands the row to show its content. Opening it also reports the
        // notice as read, which the poll below sees as an unread count of 1.
        row.findViewById(R.id.item_notice_arrow).performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.item_notice_content).getVisibility());
        String keeper = token(KEEPER);
        // Polls the keeper's own profile query, since marking the notice read happens in a request
        // that runs after the tap.
        waitFor("the notice read", () -> post(keeper, "api/v1/storage/qry_storage_mine.do", new JSONObject())
                .getJSONObject("data").getIntValue("notice_un_read_num") == 1);
    }

    // ---- the way there ----

    private AppCompatActivity keeperHome() {
        // Logs in as the keeper and checks that this role lands on the warehouse home rather than
        // MainActivity.
        Activity home = login(KEEPER, PASSWORD);
        assertEquals(WarehouseMainActivity.class, home.getClass());
        return (AppCompatActivity) home;
    }

    private static void tab(AppCompatActivity home, int id) {
        // Clicks the tab button by id, then idles so the fragment switch finishes before the page
        // is looked up.
        home.findViewById(id).performClick();
        idle();
    }

    private static View view(AppCompatActivity home, Class<? extends Fragment> type) {
        return fragment(home, type).getView();
    }

    private static void layout(View root) {
        // Measures at exactly 1080 wide and at most 20000 high, then lays out at the measured
        // height, so a dialog's views get real sizes even though no window ever draws them.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        idle();
    }

    /** The list, once it shows at least the given number of data rows (laid out tall enough to hold them). */
    private static RecyclerView recycler(View root, int id, int atLeast) {
        // Each poll re-measures and lays out the list at exactly 1080 by 20000, so the
        // RecyclerView creates a child for every item that fits. The wait ends once there are
        // atLeast children and item 0's view type is not 0; with atLeast 2 and one child present,
        // polling continues.
        RecyclerView list = root.findViewById(id);
        waitFor(atLeast + " rows", () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 20000);
            return list.getAdapter() != null && list.getChildCount() >= atLeast
                    && list.getAdapter().getItemViewType(0) != 0;
        });
        return list;
    }

    private static List<String> rows(View root, int id, int atLeast) {
        RecyclerView list = recycler(root, id, atLeast);
        List<String> out = new ArrayList<>();
        // Each row's texts are joined with spaces, so one contains() call can match text from any
        // of the row's TextViews.
        for (int i = 0; i < list.getChildCount(); i++) out.add(String.join(" ", texts(list.getChildAt(i))));
        return out;
    }

    // ---- other roles, by the requests their screens send ----

    private List<JSONObject> placeAndDispatch(String buyer, int productId, String type, int num) {
        // Without a keeper argument, the waybills are sent to user id 6.
        return placeAndDispatch(buyer, productId, type, num, 6);
    }

    /** A customer order whose waybill the dispatcher then sends to the keeper (user id); returns the dispatcher's rows for it. */
    private List<JSONObject> placeAndDispatch(String buyer, int productId, String type, int num, int keeper) {
        String dispatcher = token(DISPATCHER);
        // The ids already awaiting dispatch are recorded before the purchase, so only waybills
        // that appear afterwards are collected. For example, if 4 and 5 wait before and 4, 5 and 9
        // after, only 9 is dispatched and returned.
        Set<Integer> before = new HashSet<>();
        for (JSONObject row : awaiting(dispatcher)) before.add(row.getJSONObject("waybill_info").getIntValue("Id"));
        customerBuys(buyer, productId, type, num, 0);
        List<JSONObject> made = new ArrayList<>();
        JSONArray ids = new JSONArray();
        for (JSONObject row : awaiting(dispatcher))
            if (!before.contains(row.getJSONObject("waybill_info").getIntValue("Id"))) {
                made.add(row);
                ids.add(row.getJSONObject("waybill_info").getIntValue("Id"));
            }
        // One request sends all the new waybills to the given storekeeper. If the purchase created
        // none, an empty id array is posted and an empty list is returned.
        post(dispatcher, "api/v1/dispatch/dispatch_to_driver.do", new JSONObject().fluentPut("storekeeper_id", keeper).fluentPut("way_bill_id", ids));
        return made;
    }

    private List<JSONObject> awaiting(String dispatcher) {
        // An empty search_key asks for every waybill awaiting dispatch. The response's
        // dispatch_waybill_model array is turned into a list of JSONObject rows.
        return post(dispatcher, "api/v1/dispatch/qry_dispatch_waybill.do", new JSONObject().fluentPut("search_key", ""))
                .getJSONObject("data").getJSONArray("dispatch_waybill_model").toJavaList(JSONObject.class);
    }
}
