/*
 * Lets the user pick one of eight staff-size ranges and returns the chosen id to the caller. An
 * incoming id marks its row as selected. A tap on a row may set that row's id as the result, and
 * then always closes the screen.
 */
package com.dortano.haoban.phonebook.mvvm.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.dortano.haoban.base.entitiy.annotations.EnterpriseScale
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.constant.phoneBook.PhoneBookConst
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.common.ui.adapter.SimpleSingleTypeAdapter
import com.dortano.haoban.common.ui.adapter.SingleChooseHelper
import com.dortano.haoban.common.widget.DividerItemDecoration
import com.dortano.haoban.phonebook.R

@Route(path = PhoneBookConst.StaffSizeConst.URL)
class StaffSizeActivity : BaseAct() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_staff_size)

        // Shows the green check drawable at the end of the selected row and clears it from rows
        // that are deselected. Both callbacks cast itemView to TextView, so the root of
        // item_staff_size must be a TextView.
        val helper = object : SingleChooseHelper<RecyclerView.ViewHolder>() {
            override fun onUnSelect(vh: RecyclerView.ViewHolder) = (vh.itemView as TextView).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

            override fun onSelect(vh: RecyclerView.ViewHolder) = (vh.itemView as TextView).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_vec_choose_green, 0)
        }

        // Staff size ids start at 1, list positions at 0
        if (intent.extras?.containsKey(KeyConst.KEY_STAFF_SIZE_ID) == true) {
            // For example, id 3 maps to position 2, which holds item 3 in the list below.
            helper.choosePosition = intent.getIntExtra(KeyConst.KEY_STAFF_SIZE_ID, -1) - 1
        } else {
            // -1 lies outside positions 0..7, so it matches no row.
            helper.choosePosition = -1
        }

        findViewById<RecyclerView>(R.id.recycler_view).addItemDecoration(DividerItemDecoration(this, 1))

        // Items are the ids 1..8. Position p holds id p+1, which is the offset undone when
        // choosePosition is set above.
        findViewById<RecyclerView>(R.id.recycler_view).adapter = object : SimpleSingleTypeAdapter<Int>(arrayListOf(1, 2, 3, 4, 5, 6, 7, 8)) {
            override fun getLayoutId(): Int = R.layout.item_staff_size

            override fun onBind(holder: RecyclerView.ViewHolder, item: Int) {
                // EnterpriseScale.size turns the id into the label the row shows.
                val text = EnterpriseScale.size(item)
                (holder.itemView as TextView).text = text
                helper.bind(holder)
                holder.itemView.setOnClickListener {
                    // The result is set only when trySelect returns true. Otherwise the screen
                    // still finishes, without setting a result.
                    if (helper.trySelect(holder)) {
                        // Returns the id (1..8), not the position, under the same key used for the
                        // incoming id, so the caller can pass it back in next time.
                        setResult(Activity.RESULT_OK, Intent().putExtra(KeyConst.KEY_STAFF_SIZE_ID, item))
                    }
                    finish()
                }
            }
        }
    }
}
