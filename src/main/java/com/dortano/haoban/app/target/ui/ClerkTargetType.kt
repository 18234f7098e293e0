/*
 * A list item type for each clerk's avatar, name, manager marker and target amount, with the
 * amount editable when editable is true. Editing goes through one FocusListener per holder, whose
 * item is pointed at the bound ClerkTarget on every bind. Gaining focus swaps the grouped display
 * for a plain "0.00" value. Losing focus parses the text, writes the rounded value into the
 * ClerkTarget, and posts the sum of every target in items to inputTotalTargetLiveData. For the sum
 * to include an edit, the bound items must be the same objects held in items.
 */
package com.dortano.haoban.app.target.ui

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.app.target.R
import com.dortano.haoban.app.target.model.TargetDetailModel
import com.dortano.haoban.common.extension.format
import com.dortano.haoban.common.extension.getScreenWidthByRatio
import com.dortano.haoban.common.extension.inflate
import com.dortano.haoban.common.extension.loadClerkAvatar
import com.dortano.haoban.common.extension.trimString
import com.dortano.haoban.common.repository.DecimalInputFilter
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter

class ClerkTargetType(val editable: Boolean = true,
                      val items: List<TargetDetailModel.ClerkTarget>,
                      val inputTotalTargetLiveData: MutableLiveData<Float>) : MultiTypeAdapter.IType<ClerkTargetType.VH, TargetDetailModel.ClerkTarget> {

    private val watchers = SparseArray<Watcher>()

    override fun onViewRecycled(holder: VH) {
        super.onViewRecycled(holder)
    }

    /**
     * Holds no per-row state apart from item, so one instance can be reused as a holder is
     * rebound.
     */
    class FocusListener(private val items: List<TargetDetailModel.ClerkTarget>, private val inputTotalTargetLiveData: MutableLiveData<Float>)
        : View.OnFocusChangeListener {
        /**
         * This must be assigned before the field can take focus. onBindViewHolder does that on
         * every bind.
         */
        lateinit var item: TargetDetailModel.ClerkTarget


        override fun onFocusChange(v: View, hasFocus: Boolean) {
            val view = v as EditText
            if (hasFocus) {
                // A zero target gives an empty box, so the user does not have to delete "0.00"
                // before typing.
                if (item.target == 0f) {
                    view.text.clear()
                } else {
                    // Ungrouped text keeps the value parseable when focus leaves. The cursor goes
                    // to the end.
                    view.setText(item.target.format("0.00"))
                    view.setSelection(view.text.length)
                }
            } else {
                // Input of "1234.567" becomes 1234.57. Empty or unparseable text becomes 0. The
                // total of all items is recalculated afterwards.
                item.target = (view.trimString().toFloatOrNull() ?: 0f).format("0.00").toFloat()
                view.setText(item.target.format(",##0.00"))
                //计算总店目标
                inputTotalTargetLiveData.value = items.fold(0f) { acc, it -> acc + it.target }
            }
        }
    }

    /**
     * Like FocusListener, but it updates the target and the total on every text change.
     */
    class Watcher(val items: List<TargetDetailModel.ClerkTarget>, val inputTotalTargetLiveData: MutableLiveData<Float>, val view: View) : TextWatcher {
        lateinit var item: TargetDetailModel.ClerkTarget

        override fun afterTextChanged(s: Editable?) {
            // A non-null tag marks a change that is skipped. The tag is cleared afterwards, so
            // only one change is skipped.
            if (view.tag == null) {
                Log.d("TargetLog", "${item.clerkName} 设-置 ${item.target}")
                item.target = (s.toString().toFloatOrNull() ?: 0f).format("0.00").toFloat()

                //计算总店目标
                inputTotalTargetLiveData.value = items.fold(0f) { acc, it -> acc + it.target }
            }
            view.tag = null
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }
    }


    class VH(v: View) : RecyclerView.ViewHolder(v) {
        val iv_avatar = itemView.findViewById<ImageView>(R.id.iv_avatar)
        val tv_clerk_name = itemView.findViewById<TextView>(R.id.tv_clerk_name)
        val tv_is_manager = itemView.findViewById<TextView>(R.id.tv_is_manager)
        /**
         * A CustomEditText, so the Back key hides the keyboard while this field has focus.
         */
        val et_clerk_target = itemView.findViewById<CustomEditText>(R.id.et_clerk_target)

        init {
            et_clerk_target.layoutParams.width = itemView.resources.getScreenWidthByRatio(0.525f)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): VH = VH(parent.inflate(R.layout.item_target_clerk, false))


    override fun onBindViewHolder(holder: VH, item: TargetDetailModel.ClerkTarget) {
        holder.iv_avatar.loadClerkAvatar(item.headPicUrl, item.clerkName)
        holder.tv_clerk_name.text = item.clerkName
        holder.tv_is_manager.visibility = if (item.storeManager == 1) View.VISIBLE else View.INVISIBLE
        // Shows the grouped form, for example "1,500.00". FocusListener swaps it for the plain
        // form while editing.
        holder.et_clerk_target.setText(item.target.format(",##0.00"))

        if (editable) {
            holder.et_clerk_target.filters = arrayOf(DecimalInputFilter())
            // The listener is created once per holder and reused. Only its item is changed on each
            // bind, which sends edits to the current clerk.
            if (holder.et_clerk_target.onFocusChangeListener !is FocusListener) {
                holder.et_clerk_target.onFocusChangeListener = FocusListener(items, inputTotalTargetLiveData)
            }
            (holder.et_clerk_target.onFocusChangeListener as FocusListener).item = item
        }


        // When not editable, no listener is attached and the field cannot take input.
        holder.et_clerk_target.isEnabled = editable

    }

}
