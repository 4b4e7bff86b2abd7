/*
 * Hosts three child tabs in one container and switches between them with a RadioGroup. Each child
 * is added on its first selection and hidden or shown after that, so it keeps its state and list
 * while another tab is in front. The bottom bar is shown only for the first tab, and its dispatch
 * button sends page1's selected ids to SelectDriverActivity. removeRestoredChildren runs only when
 * the fragment is being restored from saved state.
 */
package com.lorvalin.warehouse.fragment

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentTransaction
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.lorvalin.warehouse.R
import com.lorvalin.warehouse.activity.SelectDriverActivity
import com.lorvalin.warehouse.extend.removeRestoredChildren
import com.lorvalin.warehouse.extend.toast
import com.lorvalin.warehouse.widget.TabRadioButton

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [Page3Fragment.newInstance] factory method to
 * create an instance of this fragment.
 * 运输单管理
 */
class Page3Fragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * The children are created with this fragment but not added. A tab that has never been
     * selected has no view, and isAdded is false for it.
     */
    private val page1: Page3Child1Fragment = Page3Child1Fragment.newInstance("", "")
    private val page2: Page3Child2Fragment = Page3Child2Fragment.newInstance("", "")
    private val page3: Page3Child3Fragment = Page3Child3Fragment.newInstance("", "")


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is true only when the system recreates the fragment, not on a first creation.
        if (savedInstanceState != null) {
            removeRestoredChildren()
        }
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_page3, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is registered before page3_rb1 is checked, so that check fires it and adds
        // page1 as the first visible tab.
        view.findViewById<RadioGroup>(R.id.page3_rg)
            .setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
                override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
                    if (checkedId == R.id.page3_rb1) {
                        handlePage(page1)
                        // The bottom bar holds the dispatch action, which works only with page1's
                        // selection, so it is hidden on the other two tabs.
                        this@Page3Fragment.view!!.findViewById<RelativeLayout>(R.id.page3_bottom).visibility = View.VISIBLE
                    } else if (checkedId == R.id.page3_rb2) {
                        handlePage(page2)
                        this@Page3Fragment.view!!.findViewById<RelativeLayout>(R.id.page3_bottom).visibility = View.GONE
                    } else if (checkedId == R.id.page3_rb3) {
                        handlePage(page3)
                        this@Page3Fragment.view!!.findViewById<RelativeLayout>(R.id.page3_bottom).visibility = View.GONE
                    }
                }
            })
        view.findViewById<TabRadioButton>(R.id.page3_rb1).isChecked = true
        view.findViewById<TextView>(R.id.page3_bottom_dispatch).setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                // A null or empty ids list only shows a toast. Otherwise the list goes to
                // SelectDriverActivity as an Integer ArrayList under the key "ids".
                if (page1.ids.isNullOrEmpty()){
                    context?.toast("请至少选择一个运单")
                }else {// 选择司机 去调度
                    startActivity(Intent(context, SelectDriverActivity::class.java).putIntegerArrayListExtra("ids",page1.ids))
                }
            }
        })

    }

    /**
     * Every added child is hidden first, and then the target is shown or added into page3_content,
     * all in one commit. For example, on the first switch to tab 3, page1 is hidden and page3 is
     * added. Returning to tab 1 hides page3 and shows page1 again.
     */
    private fun handlePage(page: Fragment) {
        if (page.isAdded) {
            hideAll().show(page)
        } else {
            hideAll().add(R.id.page3_content, page)
        }.commit()
    }

    private fun hideAll(): FragmentTransaction {
        // The children are added through childFragmentManager, so they follow this fragment's
        // lifecycle and view.
        val transaction = childFragmentManager.beginTransaction()
        // The target page may be hidden here too. The later show or add in the same transaction
        // leaves it visible.
        if (page1.isAdded) {
            transaction.hide(page1)
        }
        if (page2.isAdded) {
            transaction.hide(page2)
        }
        if (page3.isAdded) {
            transaction.hide(page3)
        }
        return transaction
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment Page3Fragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            Page3Fragment().apply {
                // Same argument Bundle pattern as the child fragments. onCreate reads it back
                // after recreation.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
