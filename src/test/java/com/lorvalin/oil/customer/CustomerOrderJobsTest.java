/*
 * Robolectric tests that drive the customer's 主页, 订单 and 购物车 screens by tapping views and filling
 * fields, then check toasts, row counts and texts. Some checks reopen a screen to show that a
 * change was stored. Every test starts from customerHome(). The home list holds the product rows,
 * a notice row and a station-booking card, which card() finds by its 可加油量:800 text. fillCart()
 * puts two drums and one IBC in the cart, and several cart and order tests count from it;
 * openPlates() opens plate selection from the card. Counts depend on the seeded data, such as six
 * current orders and two plates.
 */
package com.lorvalin.oil.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorvalin.oil.AppTestBase;
import com.lorvalin.oil.MainActivity;
import com.lorvalin.oil.R;
import com.lorvalin.oil.customer.view.CustomAddCarCodeActivity;
import com.lorvalin.oil.customer.view.CustomSelectCarCodeActivity;
import com.lorvalin.oil.customer.view.CustomSelectOilPointActivity;
import com.lorvalin.oil.customer.view.CustomSureOilPiontActivity;
import com.lorvalin.oil.customer.view.NewsNoticeActivity;
import com.lorvalin.oil.customer.view.SureOrderActivity;
import com.lorvalin.oil.customer.view.main.CustomOrderChildFragment;
import com.lorvalin.oil.customer.view.person.DeliveryAddrEditActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** Customer jobs on the 主页, 订单 and 购物车 tabs. */
@Config(qualifiers = "w400dp-h6000dp")
public class CustomerOrderJobsTest extends AppTestBase {

    /**
     * The home list must show the price 7.25, the three products, a notice text, and the selected
     * station and a plate on the card.
     */
    @Test
    public void homeShowsBannerPriceProductsAndStationCard() {
        MainActivity main = customerHome();
        List<String> shown = texts(main.findViewById(R.id.recycle_view_main));
        assertTrue(shown.toString(), shown.contains("7.25"));
        assertTrue(shown.toString(), shown.contains("铁桶柴油(200L)"));
        assertTrue(shown.toString(), shown.contains("吨桶柴油(1000L)"));
        assertTrue(shown.toString(), shown.contains("按车批发柴油(10吨/车)"));
        assertTrue(shown.toString(), shown.contains("下单后请保持电话畅通，配送员将提前与您联系。"));
        assertTrue(shown.toString(), shown.contains("天河加油点"));
        assertTrue(shown.toString(), shown.contains("粤A12345"));
    }

    @Test
    public void addProductToCart() {
        MainActivity main = customerHome();
        View row = row(main.findViewById(R.id.recycle_view_main), "铁桶柴油(200L)");
        // Minus at zero is refused with the minimum-quantity toast, and adding a zero quantity is
        // refused too.
        tap(row.findViewById(R.id.iv_minus));
        waitForToast("数量不能小于最小数量0");
        tap(row.findViewById(R.id.ll_add));
        waitForToast("下单数量不能等于0");
        // After two plus taps the add succeeds; toasts are then reset so the truck product's
        // success toast is a new one.
        tap(row.findViewById(R.id.iv_plus));
        tap(row.findViewById(R.id.iv_plus));
        tap(row.findViewById(R.id.ll_add));
        waitForToast("加入购物车成功");
        ShadowToast.reset();
        View car = row(main.findViewById(R.id.recycle_view_main), "按车批发柴油(10吨/车)");
        tap(car.findViewById(R.id.iv_plus));
        tap(car.findViewById(R.id.ll_add));
        waitForToast("加入购物车成功");
        // Index 2 is the 购物车 tab, which must list the drum line with x 2 and the truck line with x
        // 1.
        tab(main, 2);
        waitFor("cart rows", () -> texts(main.findViewById(R.id.m_recycle_view)).containsAll(Arrays.asList(" x 2", "按车批发柴油", " x 1")));
    }

    @Test
    public void readNoticeClearsItsRedDot() {
        MainActivity main = customerHome();
        // The notice entry sits in the home row that shows the 7.25 price.
        tap(row(main.findViewById(R.id.recycle_view_main), "7.25").findViewById(R.id.rl_main_notice));
        NewsNoticeActivity notices = next(main, NewsNoticeActivity.class);
        RecyclerView list = notices.findViewById(R.id.m_recycle_view);
        waitFor("notices", () -> list.getChildCount() >= 3);
        // Of the seeded notices, the upgrade notice carries the red point and the other one
        // checked does not.
        View unread = row(list, "系统升级通知");
        assertEquals(View.VISIBLE, unread.findViewById(R.id.view_red_point).getVisibility());
        assertFalse(row(list, "五一期间配送安排").findViewById(R.id.view_red_point).getVisibility() == View.VISIBLE);
        // After the tap and answered(), the same row must show the notice body and no red point.
        tap(unread);
        answered();
        View opened = row(list, "系统升级通知");
        assertTrue(texts(opened).contains("系统将于5月8日凌晨2点至4点升级，期间暂停下单。"));
        assertFalse(opened.findViewById(R.id.view_red_point).getVisibility() == View.VISIBLE);
        // A fresh NewsNoticeActivity reloads the list, so a point that stays cleared shows the
        // read state was stored, not just redrawn.
        NewsNoticeActivity again = start(NewsNoticeActivity.class, new Intent());
        RecyclerView list2 = again.findViewById(R.id.m_recycle_view);
        waitFor("notices again", () -> list2.getChildCount() >= 3);
        assertFalse(row(list2, "系统升级通知").findViewById(R.id.view_red_point).getVisibility() == View.VISIBLE);
    }

    @Test
    public void chooseStationForBooking() {
        MainActivity main = customerHome();
        tap(card(main).findViewById(R.id.rl_select_oil_point));
        CustomSelectOilPointActivity pick = next(main, CustomSelectOilPointActivity.class);
        RecyclerView list = pick.findViewById(R.id.m_recycle_view);
        // Two stations are seeded.
        waitFor("stations", () -> list.getChildCount() == 2);
        tap(row(list, "白云加油点"));
        // Advances the main looper by 600 ms of fake time, so work posted with a delay after the
        // tap runs before the result goes back to main.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        returnResult(main, pick);
        assertTrue(texts(card(main)).contains("白云加油点"));
    }

    @Test
    public void choosePlates() {
        MainActivity main = customerHome();
        CustomSelectCarCodeActivity pick = openPlates(main);
        // Committing with no plate ticked still returns to main, and the booking button then
        // refuses with 请选择车牌号.
        tap(pick.findViewById(R.id.btn_commit));
        returnResult(main, pick);
        tap(card(main).findViewById(R.id.btn_handle));
        waitForToast("请选择车牌号");

        pick = openPlates(main);
        RecyclerView list = pick.findViewById(R.id.m_recycle_view);
        // Ticking both plates makes the card show them joined by a comma.
        tap(row(list, "粤A12345"));
        tap(row(list, "粤A67890"));
        tap(pick.findViewById(R.id.btn_commit));
        returnResult(main, pick);
        assertTrue(texts(card(main)).toString(), texts(card(main)).contains("粤A12345,粤A67890"));
    }

    @Test
    public void addPlate() {
        MainActivity main = customerHome();
        CustomSelectCarCodeActivity pick = openPlates(main);
        // tv_right is tapped before btn_add, the same order deletePlates uses before btn_del.
        tap(pick.findViewById(R.id.tv_right));
        tap(pick.findViewById(R.id.btn_add));
        CustomAddCarCodeActivity add = next(pick, CustomAddCarCodeActivity.class);
        // Empty input is refused first.
        tap(add.findViewById(R.id.btn_commit));
        waitForToast("请输入车牌号");
        ((TextView) add.findViewById(R.id.et_car_code)).setText(" 粤C33333 ");
        tap(add.findViewById(R.id.btn_commit));
        waitForToast("添加成功");
        // The add screen finishes on success; its result is handed to the pick screen, which must
        // then list three plates.
        assertTrue(add.isFinishing());
        returnResult(pick, add);
        RecyclerView list = pick.findViewById(R.id.m_recycle_view);
        waitFor("three plates", () -> texts(list).contains("粤C33333") && list.getChildCount() == 3);
    }

    @Test
    public void deletePlates() {
        MainActivity main = customerHome();
        CustomSelectCarCodeActivity pick = openPlates(main);
        tap(pick.findViewById(R.id.tv_right));
        RecyclerView list = pick.findViewById(R.id.m_recycle_view);
        // One of the two seeded plates is ticked and deleted, leaving only the other.
        tap(row(list, "粤A67890"));
        tap(pick.findViewById(R.id.btn_del));
        waitForToast("删除成功");
        waitFor("one plate", () -> list.getChildCount() == 1);
        assertTrue(texts(list).contains("粤A12345"));
    }

    @Test
    public void confirmStationBooking() {
        MainActivity main = customerHome();
        // The card's handle button opens booking confirmation, which lists the card's plate.
        tap(card(main).findViewById(R.id.btn_handle));
        CustomSureOilPiontActivity sure = next(main, CustomSureOilPiontActivity.class);
        assertTrue(texts(sure.findViewById(R.id.m_recycle_view)).toString().contains("粤A12345"));
        // Without the ll_cb agreement tick the booking is refused.
        tap(sure.findViewById(R.id.btn_commit));
        waitForToast("请同意购买协议");
        tap(sure.findViewById(R.id.ll_cb));
        tap(sure.findViewById(R.id.btn_commit));
        waitForToast("加油点下单成功");
        returnResult(main, sure);
        // After booking, the card resets to its 请选择加油点 prompt, and the current orders go from 6 to
        // 7.
        assertTrue(texts(card(main)).contains("请选择加油点"));
        CustomOrderChildFragment current = orders(main, 0);
        waitFor("booking on 订单", () -> rows(current) == 7);
    }

    @Test
    public void cartTotalsTickedItems() {
        MainActivity main = customerHome();
        View cart = fillCart(main);
        RecyclerView list = cart.findViewById(R.id.m_recycle_view);
        TextView total = cart.findViewById(R.id.tv_total_cash);
        // With both lines ticked the total is 10000.00. Unticking the IBC leaves 2900.00 for the
        // two drums, so the IBC line is 10000.00 − 2900.00 = 7100.00.
        waitFor("total of both", () -> amount(total).equals("10000.00"));
        tap(row(list, "吨桶柴油"));
        assertEquals("2900.00", amount(total));
        // All-select ticks everything when something is unticked and unticks everything when all
        // are ticked, so the total goes to 10000.00 and then to 0.00.
        tap(cart.findViewById(R.id.iv_all_select));
        assertEquals("10000.00", amount(total));
        tap(cart.findViewById(R.id.iv_all_select));
        assertEquals("0.00", amount(total));
    }

    @Test
    public void deleteFromCart() {
        MainActivity main = customerHome();
        View cart = fillCart(main);
        RecyclerView list = cart.findViewById(R.id.m_recycle_view);
        // The rows come ticked, so in edit mode all-select unticks them and delete is refused with
        // 请选择商品.
        tap(cart.findViewById(R.id.tv_car_edit));
        tap(cart.findViewById(R.id.iv_all_select));
        tap(cart.findViewById(R.id.btn_del));
        waitForToast("请选择商品");
        // Ticking only the drum line and deleting it leaves just the IBC line.
        tap(row(list, "铁桶柴油"));
        tap(cart.findViewById(R.id.btn_del));
        waitFor("one line", () -> list.getChildCount() == 1);
        assertTrue(texts(list).contains("吨桶柴油"));
    }

    @Test
    public void submitOrderFromCart() {
        MainActivity main = customerHome();
        View cart = fillCart(main);
        RecyclerView list = cart.findViewById(R.id.m_recycle_view);
        // Unticking everything makes commit refuse; ticking everything again lets commit open
        // SureOrderActivity.
        tap(cart.findViewById(R.id.iv_all_select));
        tap(cart.findViewById(R.id.btn_commit));
        waitForToast("请选择要购买商品");
        tap(cart.findViewById(R.id.iv_all_select));
        tap(cart.findViewById(R.id.btn_commit));
        SureOrderActivity sure = next(main, SureOrderActivity.class);
        waitFor("address", () -> texts(sure.getWindow().getDecorView()).contains("天河区体育西路1号"));
        // The order carries the full 10000.00 of both lines.
        assertTrue(texts(sure.findViewById(R.id.tv_total_cash)).contains("10000.00"));
        tap(sure.findViewById(R.id.btn_commit));
        waitForToast("您确认同意购买协议后才能下单");
        tap(sure.findViewById(R.id.checkbox));
        // With the agreement ticked, commit shows a dialog; 确定 submits, and a dialog containing 成功
        // follows. The two cart lines become two orders: 6 + 2 = 8.
        tap(sure.findViewById(R.id.btn_commit));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitFor("success dialog", () -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains("成功"));
        CustomOrderChildFragment current = orders(main, 0);
        waitFor("two new orders", () -> rows(current) == 8);
    }

    @Test
    public void editDeliveryAddressWithPicker() {
        MainActivity main = customerHome();
        View cart = fillCart(main);
        tap(cart.findViewById(R.id.btn_commit));
        SureOrderActivity sure = next(main, SureOrderActivity.class);
        waitFor("address", () -> texts(sure.getWindow().getDecorView()).contains("天河区体育西路1号"));
        tap(sure.findViewById(R.id.rl_address));
        DeliveryAddrEditActivity edit = next(sure, DeliveryAddrEditActivity.class);
        ((TextView) edit.findViewById(R.id.et_name)).setText("");
        tap(edit.findViewById(R.id.btn_commit));
        waitForToast("收货人不能为空");
        ((TextView) edit.findViewById(R.id.et_name)).setText("李四");
        ((TextView) edit.findViewById(R.id.et_detail_address)).setText("越秀区中山五路2号");
        // The region picker is a popup window holding commonlib's province and city lists, and
        // each must offer more than one entry.
        tap(edit.findViewById(R.id.tv_select_dic));
        PopupWindow picker = shadowOf(app).getLatestPopupWindow();
        View content = picker.getContentView();
        ListView provinces = content.findViewById(com.example.commonlib.R.id.commonlib_picker_list1);
        assertTrue(provinces.getAdapter().getCount() > 1);
        pick(provinces, "浙江省");
        ListView cities = content.findViewById(com.example.commonlib.R.id.commonlib_picker_list2);
        assertTrue(cities.getAdapter().getCount() > 1);
        pick(cities, "杭州市");
        tap(content.findViewById(com.example.commonlib.R.id.commonlib_picker_confirm));
        // The confirmed picker writes province and city joined by one space.
        assertEquals("浙江省 杭州市", ((TextView) edit.findViewById(R.id.tv_select_dic)).getText().toString());
        tap(edit.findViewById(R.id.btn_commit));
        waitForToast("保存成功");
        // The saved address is handed back to the order screen, which must show the new name,
        // region and street.
        returnResult(sure, edit);
        waitFor("new address", () -> texts(sure.getWindow().getDecorView()).containsAll(Arrays.asList("李四", "浙江省 杭州市", "越秀区中山五路2号")));

        // 13800000007 has no address: he sets his first one from a blank form.
        MainActivity other = (MainActivity) login("13800000007", PASSWORD);
        // The second customer's home list must load before fillCart() can find the product rows.
        waitFor("home data", () -> texts(other.findViewById(R.id.recycle_view_main)).contains("铁桶柴油(200L)"));
        tap(fillCart(other).findViewById(R.id.btn_commit));
        SureOrderActivity first = next(other, SureOrderActivity.class);
        tap(first.findViewById(R.id.rl_address));
        DeliveryAddrEditActivity add = next(first, DeliveryAddrEditActivity.class);
        ((TextView) add.findViewById(R.id.et_name)).setText("王五");
        ((TextView) add.findViewById(R.id.et_phone)).setText("13800000007");
        ((TextView) add.findViewById(R.id.et_detail_address)).setText("海珠区新港中路3号");
        tap(add.findViewById(R.id.tv_select_dic));
        View region = shadowOf(app).getLatestPopupWindow().getContentView();
        pick(region.findViewById(com.example.commonlib.R.id.commonlib_picker_list1), "广东省");
        pick(region.findViewById(com.example.commonlib.R.id.commonlib_picker_list2), "广州市");
        tap(region.findViewById(com.example.commonlib.R.id.commonlib_picker_confirm));
        // Earlier toasts are cleared so the 保存成功 check matches this save and not the first
        // customer's.
        ShadowToast.reset();
        tap(add.findViewById(R.id.btn_commit));
        waitForToast("保存成功");
        returnResult(first, add);
        // The first address, made from a blank form, must show on the order screen.
        waitFor("first address", () -> texts(first.getWindow().getDecorView()).containsAll(Arrays.asList("王五", "广东省 广州市", "海珠区新港中路3号")));
    }

    @Test
    public void browseAndSearchOrders() {
        MainActivity main = customerHome();
        CustomOrderChildFragment current = orders(main, 0);
        waitFor("current orders", () -> rows(current) == 6);
        assertTrue(texts(current.getView()).contains("订单号：OD20240505101"));
        TextView key = current.getView().findViewById(R.id.id_title);
        // A prefix of order numbers keeps three of the six current orders; a key with no match
        // shows the empty view.
        key.setText("OD20240506");
        tap(current.getView().findViewById(R.id.search_button));
        waitFor("search result", () -> rows(current) == 3);
        key.setText("无此订单");
        tap(current.getView().findViewById(R.id.search_button));
        waitFor("empty", () -> current.getView().findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        // With the key cleared, refresh restores all six, and loading more reports 已经到底了 without
        // adding rows, so six fit on one page.
        key.setText("");
        SmartRefreshLayout refresh = current.getView().findViewById(R.id.smart_fresh);
        refresh.autoRefresh();
        waitFor("refreshed orders", () -> rows(current) == 6);
        refresh.autoLoadMore();
        waitForToast("已经到底了");
        assertEquals(6, rows(current));
        // Two orders are bought through customerBuys with the same arguments, and searching 加油机
        // must find just those two.
        customerBuys(CUSTOMER, 3, "gun", 1, 0);
        customerBuys(CUSTOMER, 3, "gun", 1, 0);
        key.setText("加油机");
        tap(current.getView().findViewById(R.id.search_button));
        waitFor("the two new orders", () -> rows(current) == 2);
        ShadowToast.reset();
        // Toasts are reset so the bottom-reached toast has to appear again for the filtered list.
        refresh.autoLoadMore();
        waitForToast("已经到底了");
        assertEquals(2, rows(current));
        // Index 1 of orders() is the history page, which has two seeded finished orders.
        CustomOrderChildFragment history = orders(main, 1);
        waitFor("history orders", () -> rows(history) == 2);
        assertTrue(texts(history.getView()).contains("订单号：OD20240502107"));
    }

    // ---- helpers ----

    private static String amount(TextView total) {
        // Strips everything but digits and dots, so a label such as ¥10000.00 compares as
        // 10000.00.
        return total.getText().toString().replaceAll("[^0-9.]", "");
    }

    /** Adds 2 drums and 1 IBC on the home page; returns the 购物车 tab once it lists both. */
    private static View fillCart(MainActivity main) {
        View list = main.findViewById(R.id.recycle_view_main);
        for (String product : new String[] {"铁桶柴油(200L)", "吨桶柴油(1000L)"}) {
            View row = row(list, product);
            tap(row.findViewById(R.id.iv_plus));
            // Drums get a second plus tap, so the cart holds 2 drums and 1 IBC.
            if (product.startsWith("铁")) {
                tap(row.findViewById(R.id.iv_plus));
            }
            tap(row.findViewById(R.id.ll_add));
            waitForToast("加入购物车成功");
            // Resetting toasts each round keeps the second product's wait from matching the first
            // success toast.
            ShadowToast.reset();
        }
        View cart = tab(main, 2).getView();
        // The cart must show two lines before it is returned.
        waitFor("two lines", () -> ((RecyclerView) cart.findViewById(R.id.m_recycle_view)).getChildCount() == 2);
        answered(); // the cart loads again for the sticky RefreshCar; its rows come ticked
        return cart;
    }

    private static View card(MainActivity main) {
        // The station card is the home row that shows 可加油量:800.
        return row(main.findViewById(R.id.recycle_view_main), "可加油量:800");
    }

    private static CustomSelectCarCodeActivity openPlates(MainActivity main) {
        tap(card(main).findViewById(R.id.rl_select_car_code));
        CustomSelectCarCodeActivity pick = next(main, CustomSelectCarCodeActivity.class);
        RecyclerView list = pick.findViewById(R.id.m_recycle_view);
        // Both seeded plates must be listed before the screen is used.
        waitFor("plates", () -> list.getChildCount() >= 2);
        return pick;
    }
}
