/*
 * Robolectric tests that log in as the dispatcher and drive each of its screens: the client order
 * list with search, station orders, the three waybill pages, sending waybills to a warehouse
 * keeper, self-pickup codes and the profile page. Each test first seeds data through customerBuys
 * or a direct post to the API, then works the screens, then often posts as another role (station
 * or keeper) to check that the change reached the server. waybillPage finds a page by its "type"
 * argument, and pickWaybills builds on it to tick rows and open the keeper picker for the two
 * sending tests.
 */
package com.lorvalin.oil.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorvalin.oil.AppTestBase;
import com.lorvalin.oil.MainActivity;
import com.lorvalin.oil.R;
import com.lorvalin.oil.dispatch.view.DispatchGasFragment;
import com.lorvalin.oil.dispatch.view.DispatchSelectDriverActivity;
import com.lorvalin.oil.dispatch.view.DispatchSelectFragment;
import com.lorvalin.oil.dispatch.view.LookDispatchActivity;
import com.lorvalin.oil.widget.ConfirmDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The dispatcher's jobs (role 3), on orders the customer placed through the app's requests. */
@Config(qualifiers = "h2400dp")
public class DispatcherJobsTest extends AppTestBase {
    /**
     * Relies on the generic findViewById to cast; when root has no view with that id the result is
     * null and the caller fails on first use.
     */
    public static RecyclerView list(View root, int id) {
        return root.findViewById(id);
    }

    static int count(String text, String part) {
        // Quoting makes part match literally, and the limit of -1 keeps trailing empty pieces so a
        // match at the very end still counts: "a吨桶b吨桶" splits into ["a","b",""], giving 3 - 1 = 2.
        return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    /** The 运单 tab's child page of the given type (0 未派单, 1 已派单, 2 自提单). */
    static View waybillPage(MainActivity home, int type) {
        // The tab is selected first because the loop below only sees fragments the manager already
        // holds.
        tab(home, 2);
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof DispatchSelectFragment)) continue;
            // getInt returns 0 when the "type" key is absent, so a child without that key would be
            // taken as page 0.
            for (Fragment child : f.getChildFragmentManager().getFragments())
                if (child.getArguments().getInt("type") == type) return child.getView();
        }
        // Reached when no child carries the type, for instance when the child pages have not been
        // added yet.
        throw new AssertionError("no waybill page " + type);
    }

    @Test
    public void dispatcherBrowsesAndSearchesClientOrders() {
        // One order of product 2, quantity 3; the count of 7 awaited below includes it along with
        // the orders already there.
        customerBuys(CUSTOMER, 2, "ibc", 3, 0);
        MainActivity home = (MainActivity) login(DISPATCHER, PASSWORD);
        RecyclerView rows = list(home.getWindow().getDecorView(), R.id.m_recycle_view);
        waitFor("client orders", () -> rows.getAdapter().getItemCount() == 7);
        // The new order is expected in the first row, shown with its quantity and unit.
        assertTrue(shown(rows), shown(rows.getChildAt(0)).contains("吨桶柴油 x 3吨"));

        search(home.getWindow().getDecorView(), "吨桶");
        waitFor("found orders", () -> rows.getAdapter().getItemCount() == 2);
        // Counting occurrences checks that each of the 2 found rows shows the product name once.
        assertEquals(2, count(shown(rows), "吨桶柴油"));

        search(home.getWindow().getDecorView(), "没有这个客户");
        waitFor("no orders", () -> rows.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void dispatcherSendsStationOrderToItsStation() {
        // Posted as the customer with one station id and two car ids; the station tab is then
        // expected to list 3 orders.
        post(token(CUSTOMER), "api/v1/clients/confirm_farp_order.do", "{\"farp_id\":1,\"car_info_id\":[21,22]}");
        MainActivity home = (MainActivity) login(DISPATCHER, PASSWORD);
        tab(home, 1);
        RecyclerView rows = list(home.getWindow().getDecorView(), R.id.dispatch_gas_recycler);
        // Both counts are awaited because the adapter can hold items before row views are laid
        // out, and getChildAt(0) is read next.
        waitFor("station orders", () -> rows.getAdapter().getItemCount() == 3 && rows.getChildCount() == 3);
        // The first row's order number is kept to find the same order later in the station's own
        // query.
        String first = ((TextView) rows.getChildAt(0).findViewById(R.id.item_dispatch_gas_order_no)).getText().toString();
        assertTrue(shown(rows), shown(rows).contains("车牌号：粤A67890") && shown(rows).contains("加油站联系人：赵站长"));

        clickIn(rows, 0, R.id.item_dispatch_gas_confirm);
        waitFor("the confirm dialog", () -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The confirmed row is already gone from the list while the dialog is still showing.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertFalse(shown(rows).contains(first));
        dialog.findViewById(R.id.dialog_confirm_know).performClick();
        assertFalse(dialog.isShowing());
        String station = post(token(STATION), "api/v1/farp/qry_farp_home.do",
                "{\"order_type\":1,\"order_time\":\"\",\"search_key\":\"\"}").getJSONObject("data").toJSONString();
        // The station's home query returns the number without its "订单号：" label, so the label is
        // stripped before matching.
        assertTrue(station, station.contains(first.replace("订单号：", "")));

        search(fragment(home, DispatchGasFragment.class).getView(), "没有这个加油站");
        // An unmatched search leaves one placeholder row with no confirm button, not an empty
        // list.
        waitFor("the empty row", () -> rows.getChildCount() == 1 && rows.getChildAt(0).findViewById(R.id.item_dispatch_gas_confirm) == null);
    }

    @Test
    public void dispatcherBrowsesWaybillsByState() {
        customerBuys(CUSTOMER, 1, "bucket", 5, 0);
        customerBuys(CUSTOMER, 2, "ibc", 3, 0);
        MainActivity home = (MainActivity) login(DISPATCHER, PASSWORD);
        // waybillPage selects tab 2 again on each call; all three pages are fetched before any
        // rows are awaited.
        View waiting = waybillPage(home, 0), sent = waybillPage(home, 1), self = waybillPage(home, 2);
        RecyclerView rows = list(waiting, R.id.m_recycle_view);
        // The seeded rows and the two new orders give 3 rows waiting, 3 sent and 1 self-pickup.
        waitFor("all pages", () -> rows.getChildCount() == 3 && list(sent, R.id.m_recycle_view).getChildCount() == 3
                && list(self, R.id.m_recycle_view).getChildCount() == 1);
        assertTrue(shown(rows), shown(rows).contains("铁桶柴油 x 5桶") && shown(rows).contains("吨桶柴油 x 3吨"));
        assertTrue(shown(sent), shown(sent).contains("订单号：OD20240506103"));
        assertTrue(shown(self), shown(self).contains("订单号：OD20240506104"));

        search(waiting, "吨桶");
        waitFor("found waybills", () -> rows.getAdapter().getItemCount() == 1);
        search(waiting, "没有这个运单");
        waitFor("no waybills", () -> rows.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, waiting.findViewById(R.id.tv_empty).getVisibility());
    }

    /** Ticks the rows of 未派单 whose text has the part, and opens 选择仓库. */
    static DispatchSelectDriverActivity pickWaybills(MainActivity home, String... parts) {
        View waiting = waybillPage(home, 0);
        RecyclerView rows = list(waiting, R.id.m_recycle_view);
        // The guard only ensures more rows are laid out than parts given; it does not check that
        // each part is present.
        waitFor("waybills", () -> rows.getChildCount() > parts.length);
        for (int i = 0; i < rows.getChildCount(); i++)
            for (String part : parts) if (shown(rows.getChildAt(i)).contains(part)) clickIn(rows, i, 0);
        waiting.findViewById(R.id.tv_to_dispatch).performClick();
        DispatchSelectDriverActivity select = next(home, DispatchSelectDriverActivity.class);
        RecyclerView keepers = select.findViewById(R.id.m_recycle_view);
        // The picker is returned only after both keeper rows are shown, so callers can click them
        // at once.
        waitFor("keepers", () -> keepers.getChildCount() == 2);
        return select;
    }

    @Test
    public void dispatcherSendsWaybillsToWarehouseKeeper() {
        customerBuys(CUSTOMER, 1, "bucket", 5, 0);
        customerBuys(CUSTOMER, 2, "ibc", 3, 0);
        MainActivity home = (MainActivity) login(DISPATCHER, PASSWORD);
        View waiting = waybillPage(home, 0);
        waitFor("waybills", () -> list(waiting, R.id.m_recycle_view).getChildCount() == 3);
        waiting.findViewById(R.id.tv_to_dispatch).performClick();
        // Pressing dispatch with nothing ticked is refused with a toast.
        waitForToast("请先选择订单再进行派单");

        DispatchSelectDriverActivity select = pickWaybills(home, "铁桶柴油 x 5桶", "吨桶柴油 x 3吨");
        RecyclerView keepers = select.findViewById(R.id.m_recycle_view);
        assertTrue(shown(keepers), shown(keepers).contains("仓库：番禺油库"));
        select.findViewById(R.id.btn_commit).performClick();
        // Committing before a keeper is chosen is refused the same way.
        waitForToast("请先选择仓库");
        clickIn(keepers, 1, R.id.ll_select);
        select.findViewById(R.id.btn_commit).performClick();
        waitForToast("派单成功");
        // A successful dispatch finishes the picker.
        assertTrue(select.isFinishing());

        // The token is for the keeper in row 1, who should now hold both quantities.
        String keeper = post(token("13800000008"), "api/v1/storage/qry_dispatch_waybill.do",
                "{\"dispatch_time\":\"\",\"search_key\":\"\"}").getJSONObject("data").toJSONString();
        assertTrue(keeper, keeper.contains("\"buy_num\":5") && keeper.contains("\"buy_num\":3"));
        RecyclerView rows = list(waiting, R.id.m_recycle_view);
        // Once the two new waybills leave, the waiting list reloads to a single seeded row.
        waitFor("the reloaded list", () -> rows.getAdapter().getItemCount() == 1);
        assertTrue(shown(rows), shown(rows).contains("订单号：OD20240505101"));
    }

    @Test
    public void dispatcherLooksAtKeeperWaybillsAndSendsToHim() {
        customerBuys(CUSTOMER, 2, "ibc", 3, 0);
        MainActivity home = (MainActivity) login(DISPATCHER, PASSWORD);
        DispatchSelectDriverActivity select = pickWaybills(home, "吨桶柴油 x 3吨");
        RecyclerView keepers = select.findViewById(R.id.m_recycle_view);
        assertTrue(shown(keepers), shown(keepers.getChildAt(0)).contains("运单2单"));
        clickIn(keepers, 0, R.id.ll_look_order);
        LookDispatchActivity look = next(select, LookDispatchActivity.class);
        RecyclerView bills = look.findViewById(R.id.m_recycle_view);
        waitFor("the keeper's waybills", () -> bills.getChildCount() == 2);
        assertTrue(shown(bills), shown(bills).contains("运单号：WB20240505202") && shown(bills).contains("送货司机：孙仓管"));

        // No keeper is ticked before this commit, yet it succeeds and the waybill reaches KEEPER,
        // so opening row 0's waybills is expected to leave that keeper chosen.
        select.findViewById(R.id.btn_commit).performClick();
        waitForToast("派单成功");
        String keeper = post(token(KEEPER), "api/v1/storage/qry_dispatch_waybill.do",
                "{\"dispatch_time\":\"\",\"search_key\":\"\"}").getJSONObject("data").toJSONString();
        assertTrue(keeper, keeper.contains("吨桶柴油") && keeper.contains("\"buy_num\":3"));
    }

    @Test
    public void dispatcherSavesSelfPickupCode() {
        // The last argument is 1 here and 0 elsewhere; this order is expected on the self-pickup
        // page, which then shows 2 rows.
        customerBuys(CUSTOMER, 4, "car", 1, 1);
        MainActivity home = (MainActivity) login(DISPATCHER, PASSWORD);
        View self = waybillPage(home, 2);
        RecyclerView rows = list(self, R.id.m_recycle_view);
        waitFor("self-pickup waybills", () -> rows.getChildCount() == 2);
        clickIn(rows, 0, R.id.tv_save);
        // Saving a row with no code yet is refused with a toast.
        waitForToast("请输入自提单号");

        clickIn(rows, 0, R.id.tv_order_code);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("填写单号", ((TextView) dialog.findViewById(R.id.commonlib_dialog_title)).getText().toString());
        ((TextView) dialog.findViewById(R.id.commonlib_dialog_edit)).setText("ZT20240601");
        dialog.findViewById(R.id.commonlib_dialog_positive).performClick();
        // The dialog's code is saved at once for an order not saved yet.
        waitForToast("保存成功");
        // After the save the row shows the code and its button reads "修改".
        waitFor("the saved row", () -> shown(rows.getChildAt(0)).contains("ZT20240601") && shown(rows.getChildAt(0)).contains("修改"));
        String keeper = post(token(KEEPER), "api/v1/storage/qry_mention_dispatch_waybill.do",
                "{\"dispatch_time\":\"\",\"search_key\":\"\"}").getJSONObject("data").toJSONString();
        assertTrue(keeper, keeper.contains("\"MentionCode\":\"ZT20240601\""));
        ((SmartRefreshLayout) self.findViewById(R.id.smart_fresh)).autoRefresh();
        waitFor("the reloaded row", () -> shown(rows.getChildAt(0)).contains("保存"));
        assertTrue(shown(rows.getChildAt(0)), shown(rows.getChildAt(0)).contains("ZT20240601"));
    }

    @Test
    public void dispatcherSeesOwnPage() {
        MainActivity home = (MainActivity) login(DISPATCHER, PASSWORD);
        tab(home, 3);
        // The profile root is taken from a view inside the page so that texts can collect every
        // label on it.
        View page = home.findViewById(R.id.tv_person_name).getRootView();
        waitFor("the profile", () -> "陈调度".equals(((TextView) home.findViewById(R.id.tv_person_name)).getText().toString()));
        List<String> texts = texts(page);
        assertTrue(texts.toString(), texts.contains("13800000003") && texts.contains("400-820-8820"));
    }
}
