/*
 * Drives the salesman through his screens: the client list on the home tab, the order pages under
 * the 订单 tab, and the me tab with its profile and notices. Each test checks the shown texts,
 * toasts and the activities that open. orderPage switches to the order tab and ViewPager page,
 * then finds the child fragment by its type argument. mePage logs in and waits for the profile
 * name before a test reads the me-tab fields. The 2400dp screen height matters because several
 * checks count RecyclerView children, and only laid-out rows are children.
 */
package com.lorvalin.oil.saler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorvalin.oil.AppTestBase;
import com.lorvalin.oil.MainActivity;
import com.lorvalin.oil.R;
import com.lorvalin.oil.customer.view.AgreementActivity;
import com.lorvalin.oil.customer.view.person.EditInfoActivity;
import com.lorvalin.oil.saler.view.SalerNewsActivity;
import com.lorvalin.oil.saler.view.SalerOrderFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The salesman's jobs (role 4); his clients are the two seeded customers registered with his invite code. */
@Config(qualifiers = "h2400dp")
public class SalesmanJobsTest extends AppTestBase {
    /**
     * Works like the base helper, but reads a TextView by id from an Activity.
     */
    static String text(android.app.Activity root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The 订单 tab's page of the given type (0 未下单, 1 已下单, 2 已完成, 3 已取消), brought into view. */
    static View orderPage(MainActivity home, int type) {
        // Tab 1 is 订单; the page is then picked by its type, which is also its ViewPager index.
        tab(home, 1);
        ((ViewPager) home.findViewById(R.id.m_viewPager)).setCurrentItem(type);
        // Only the SalerOrderFragment is searched, and within it the child whose type argument
        // matches.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof SalerOrderFragment)) continue;
            for (Fragment child : f.getChildFragmentManager().getFragments())
                if (child.getArguments().getInt("type") == type) return child.getView();
        }
        throw new AssertionError("no order page " + type);
    }

    MainActivity mePage() {
        // Logs in as the salesman and opens tab 2, the me page.
        MainActivity home = (MainActivity) login(SALESMAN, PASSWORD);
        tab(home, 2);
        waitFor("the profile", () -> "周业务".equals(text(home, R.id.tv_person_name)));
        return home;
    }

    @Test
    public void salesmanVisitsClient() {
        MainActivity home = (MainActivity) login(SALESMAN, PASSWORD);
        RecyclerView rows = home.findViewById(R.id.m_recycle_view);
        waitFor("clients", () -> rows.getChildCount() == 2);
        // The two clients may come in either order, so li is the index of 张三 and 1 - li is the
        // other client.
        int li = shown(rows.getChildAt(0)).contains("张三") ? 0 : 1;
        assertTrue(shown(rows), shown(rows.getChildAt(li)).contains("已下单") && shown(rows.getChildAt(1 - li)).contains("已流失"));

        clickIn(rows, li, R.id.tv_btn_visit);
        waitForToast("拜访成功");
        TextView visit = rows.getChildAt(li).findViewById(R.id.tv_btn_visit);
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        // The visit time shown must carry today's date in yyyy-MM-dd form.
        waitFor("the visit time", () -> shown(rows.getChildAt(li)).contains(today));
        assertEquals("已拜访", visit.getText().toString());
        // After a visit the button reads 已拜访 and is faded to half opacity.
        assertEquals(0.5f, visit.getAlpha(), 0.01f);

        // A visited client takes no second visit: a visit sent at this tap would be answered first.
        ShadowToast.reset();
        clickIn(rows, li, R.id.tv_btn_visit);
        answered();
        assertNull(lastToast());
    }

    @Test
    public void salesmanBrowsesClientOrdersByState() {
        // The customer buys first, so the order pages have orders to show.
        customerBuys(CUSTOMER, 2, "ibc", 3, 0);
        MainActivity home = (MainActivity) login(SALESMAN, PASSWORD);
        View none = orderPage(home, 0);
        waitFor("clients without orders", () -> shown(none).contains("李四"));
        assertTrue(shown(none), shown(none).contains("注册时间："));
        View open = orderPage(home, 1);
        RecyclerView rows = open.findViewById(R.id.m_recycle_view);
        // The open-orders page shows seven rows; the first is waiting for dispatch.
        waitFor("open orders", () -> rows.getChildCount() == 7);
        assertTrue(shown(rows), shown(rows.getChildAt(0)).contains("待派单") && shown(rows).contains("下单时间："));
        View done = orderPage(home, 2);
        // Both finished orders show their amounts, ¥43.50 and ¥14.20.
        waitFor("finished orders", () -> shown(done).contains("¥43.50") && shown(done).contains("¥14.20"));
        View cancelled = orderPage(home, 3);
        waitFor("cancelled orders", () -> shown(cancelled).contains("客户取消"));
        assertTrue(shown(cancelled), shown(cancelled).contains("取消时间："));
    }

    @Test
    public void salesmanOpensOrderContract() {
        MainActivity home = (MainActivity) login(SALESMAN, PASSWORD);
        RecyclerView rows = orderPage(home, 2).findViewById(R.id.m_recycle_view);
        // The contract link is tapped on the first of the two finished orders.
        waitFor("finished orders", () -> rows.getChildCount() == 2);
        clickIn(rows, 0, R.id.tv_client_contract);
        AgreementActivity contract = next(home, AgreementActivity.class);
        assertTrue(texts(contract.getWindow().getDecorView()).contains("合同"));
        // The contract screen shows the buy_agreement string text.
        assertEquals(contract.getString(R.string.buy_agreement), text(contract, R.id.tv_agreement));
    }

    @Test
    public void salesmanSeesOwnPage() {
        MainActivity home = mePage();
        assertEquals("13800000004", text(home, R.id.tv_person_phone));
        assertEquals("YQ0004", text(home, R.id.tv_invite_code));
        assertEquals("1", text(home, R.id.tv_news_num));
        assertEquals("400-820-8820", text(home, R.id.tv_phone));
    }

    @Test
    public void salesmanOpensProfile() {
        MainActivity home = mePage();
        home.findViewById(R.id.rl_header_info).performClick();
        EditInfoActivity profile = next(home, EditInfoActivity.class);
        assertEquals("周业务", text(profile, R.id.et_name));
        // The child-account section is hidden, yet saving still needs a new account or phone
        // number.
        assertEquals(View.GONE, profile.findViewById(R.id.ll_child).getVisibility());
        profile.findViewById(R.id.btn_commit).performClick();
        waitForToast("请输入子账号/手机号");
        ((TextView) profile.findViewById(R.id.et_new_account)).setText("13900000044");
        profile.findViewById(R.id.btn_commit).performClick();
        waitForToast("编辑成功");
    }

    @Test
    public void salesmanReadsNotice() {
        MainActivity home = mePage();
        home.findViewById(R.id.rl_news).performClick();
        SalerNewsActivity news = next(home, SalerNewsActivity.class);
        RecyclerView rows = news.findViewById(R.id.m_recycle_view);
        waitFor("notices", () -> rows.getChildCount() == 1);
        View row = rows.getChildAt(0);
        // Collapsed, the notice shows its title but not its body, and its red dot marks it as
        // unread.
        assertTrue(shown(row), shown(row).contains("本月业绩考核") && !shown(row).contains("本月新增客户目标为10家。"));
        assertEquals(View.VISIBLE, row.findViewById(R.id.view_red_point).getVisibility());

        // Tapping the row expands the body and clears the red dot.
        clickIn(rows, 0, 0);
        waitFor("the open notice", () -> shown(rows.getChildAt(0)).contains("本月新增客户目标为10家。"));
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.view_red_point).getVisibility());
        String salesman = token(SALESMAN);
        // On the server, the salesman's unread-notice count must also fall to zero.
        waitFor("the notice read", () -> post(salesman, "api/v1/sale/qry_sale_mine.do", "{}")
                .getJSONObject("data").getIntValue("notice_un_read_num") == 0);
    }
}
