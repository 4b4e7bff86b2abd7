/*
 * Hosts five tab pages in one container and switches among them from a radio group. The five
 * fragments are built once with the activity object and then reused. onCheckedChanged maps the
 * checked button to a page, and handlePage starts a transaction from hideAll that hides every
 * attached page. It then either shows the chosen page or, the first time, adds it to the
 * container. onCreate checks the first button after registering the listener, so the first page is
 * added through this same path.
 */
package com.lorvalin.warehouse

import android.os.Build
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentTransaction
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.example.commonlib.config.RouterPath
import com.lorvalin.warehouse.extend.getCompactColor
import com.lorvalin.warehouse.fragment.Page1Fragment
import com.lorvalin.warehouse.fragment.Page2Fragment
import com.lorvalin.warehouse.fragment.Page3Fragment
import com.lorvalin.warehouse.fragment.Page4Fragment
import com.lorvalin.warehouse.fragment.Page5Fragment

@Route(path = RouterPath.WarehouseMainActivity)
class WarehouseMainActivity : AppCompatActivity(), RadioGroup.OnCheckedChangeListener {
    private val page1: Page1Fragment
    private val page2: Page2Fragment
    private val page3: Page3Fragment
    private val page4: Page4Fragment
    private val page5: Page5Fragment

    /**
     * This runs in the constructor, before onCreate, so every page field is set by the time the
     * radio listener can fire; each newInstance gets two empty strings.
     */
    init {
        page1 = Page1Fragment.newInstance("", "")
        page2 = Page2Fragment.newInstance("", "")
        page3 = Page3Fragment.newInstance("", "")
        page4 = Page4Fragment.newInstance("", "")
        page5 = Page5Fragment.newInstance("", "")

    }

    override fun onSaveInstanceState(outState: Bundle) {
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // An id not listed here leaves the current page unchanged.
        when (checkedId) {
            R.id.home_rb1 -> handlePage(page1)
            R.id.home_rb2 -> handlePage(page2)
            R.id.home_rb3 -> handlePage(page3)
            R.id.home_rb4 -> handlePage(page4)
            R.id.home_rb5 -> handlePage(page5)
        }
    }

    // Shows the page if it is already attached, otherwise adds it tagged by its class name
    private fun handlePage(page: Fragment) {
        if (page.isAdded || supportFragmentManager.findFragmentByTag(page.javaClass.simpleName) != null) {
            // Committing with state loss allowed avoids the exception a normal commit throws after
            // state is saved, though the change may then be lost.
            hideAll().show(page).commitAllowingStateLoss()
        } else {
            hideAll().add(R.id.home_content, page, page.javaClass.simpleName).commitAllowingStateLoss()
        }
    }

    /**
     * Builds, but does not commit, a transaction that hides each of the five pages currently
     * added; the caller appends its show or add and commits.
     */
    private fun hideAll(): FragmentTransaction {
        val transaction = supportFragmentManager.beginTransaction()
        if (page1.isAdded) {
            transaction.hide(page1)
        }
        if (page2.isAdded) {
            transaction.hide(page2)
        }
        if (page3.isAdded) {
            transaction.hide(page3)
        }
        if (page4.isAdded) {
            transaction.hide(page4)
        }
        if (page5.isAdded) {
            transaction.hide(page5)
        }
        return transaction

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.setBackgroundColor(getCompactColor(R.color.color_F7F7F7))
        // On API 23 and up the status bar icons are also switched to the dark variant for a light
        // bar; both branches apply the main colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            setStatusColor(getCompactColor(R.color.color_main))
        } else {
            setStatusColor(getCompactColor(R.color.color_main))
        }
        setContentView(R.layout.activity_warehouse_main)
        (findViewById<View>(R.id.home_rg) as RadioGroup).setOnCheckedChangeListener(this)
        val button = findViewById<View>(R.id.home_rb1) as RadioButton
        button.isChecked = true
    }


    private fun setStatusColor(color: Int) {
        // window.statusBarColor exists only from API 21, so older devices keep their default
        // status bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = color
        }
    }
}
