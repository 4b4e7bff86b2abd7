/*
 * Hosts two child pages under a radio group and switches between them with child fragment
 * transactions. Each switch hides the current page and then shows or adds the chosen one. Checking
 * the first radio button in onViewCreated fires the listener, so page1 is added on first display.
 * Three buttons open a PropertyDialog over page1's property list; they differ only in the operate
 * type they pass. A confirmed dialog reloads page1 through its requestData.
 */
package com.lorvalin.warehouse.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentTransaction
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup

import com.lorvalin.warehouse.R
import com.lorvalin.warehouse.extend.removeRestoredChildren
import com.lorvalin.warehouse.widget.PropertyDialog

import kotlin.jvm.JvmStatic

import kotlinx.android.synthetic.main.fragment_page4.view.*

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class Page4Fragment : Fragment() {

    private var param1: String? = null
    private var param2: String? = null
    /**
     * Each Page4Fragment creates fresh child instances, so their isAdded state starts out false.
     */
    private val page1 = Page4Child1Fragment.newInstance("","")
    private val page2 = Page4Child2Fragment.newInstance("","")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null state means the fragment is being recreated. removeRestoredChildren runs only
        // then, before the new page1 and page2 are added.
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
        return inflater.inflate(R.layout.fragment_page4, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.view!!.page4_rg.setOnCheckedChangeListener(object :RadioGroup.OnCheckedChangeListener{
            override fun onCheckedChanged(radioGroup: RadioGroup?, checkId: Int) {
                if (checkId == R.id.page4_rb1) handlePage(page1)
                else if (checkId == R.id.page4_rb2) handlePage(page2)
            }
        })

        // Set after the listener is registered so that the change reaches handlePage. If it were
        // set earlier, no page would be added.
        this.view!!.page4_rb1.isChecked = true

        this.view!!.page4_delete.setOnClickListener {
            // The delete button passes operate type 1, add passes 2, and update passes 3. Each one
            // hands the dialog page1.myPropertyList at the moment it is clicked.
            PropertyDialog(context!!, object :PropertyDialog.OnSureListener{
                override fun onSure() {
                    page1.requestData()
                }
            }).apply {
                setOperateType(1)
                setStorageList(page1.myPropertyList)
                show()
            }
        }

        this.view!!.page4_add.setOnClickListener {
            PropertyDialog(context!!, object :PropertyDialog.OnSureListener{
                override fun onSure() {
                    page1.requestData()
                }
            }).apply {
                setOperateType(2)
                setStorageList(page1.myPropertyList)
                show()
            }
        }

        this.view!!.page4_update.setOnClickListener {
            PropertyDialog(context!!, object :PropertyDialog.OnSureListener{
                override fun onSure() {
                    page1.requestData()
                }
            }).apply {
                setOperateType(3)
                setStorageList(page1.myPropertyList)
                show()
            }
        }

    }

    /**
     * Example: tapping the second button first hides page1 and adds page2 into page4_content.
     * Tapping the first button again hides both and shows page1, since both are now added.
     */
    private fun handlePage(page: Fragment) {
        hideAll().apply {
            if (page.isAdded) show(page) else add(R.id.page4_content, page)
        }.commit()
    }

    /**
     * Returns an uncommitted transaction of childFragmentManager, so the children follow this
     * fragment's lifecycle and view; the caller must commit it.
     */
    private fun hideAll(): FragmentTransaction {
        // run lets the block return the transaction itself. hide is queued only for pages already
        // added to childFragmentManager.
        childFragmentManager.beginTransaction().run {
            if (page1.isAdded) this.hide(page1)
            if (page2.isAdded) this.hide(page2)
            return this
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            Page4Fragment().apply {
                // onCreate reads this Bundle back into param1 and param2.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
