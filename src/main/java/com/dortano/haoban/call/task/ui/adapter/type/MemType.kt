/*
 * Renders a member card row whose bottom gap comes from the constructor and whose taps are
 * reported through listener. onCreateViewHolder sets the margin once for each created view. The
 * holder caches nothing, so onBindViewHolder looks up every view on each bind. It then fills the
 * avatar, name, age line, clerk name, six key-value fields and a gender icon.
 */
package com.dortano.haoban.call.task.ui.adapter.type

import android.app.Activity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dortano.haoban.call.task.R
import com.dortano.haoban.call.task.model.TaskDetailModel
import com.dortano.haoban.common.extension.inflate
import com.dortano.haoban.common.extension.loadClerkAvatar
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter
import com.dortano.haoban.common.widget.KVView

class MemType(
    private val activity: Activity,
    private val bottomMargin: Int = 0,
    val listener: (TaskDetailModel.Mem) -> Unit
) : MultiTypeAdapter.IType<RecyclerView.ViewHolder, TaskDetailModel.Mem> {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val v = parent.inflate(R.layout.item_cst_info, false)
        // The cast requires the inflated root to carry margin layout params; with the default
        // bottomMargin of 0, rows sit flush against each other.
        val vvv = v.layoutParams as ViewGroup.MarginLayoutParams
        vvv.bottomMargin = bottomMargin
        return object : RecyclerView.ViewHolder(v) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: TaskDetailModel.Mem) {
        val v = holder.itemView
        val avatar = v.findViewById<ImageView>(R.id.iv_avatar)
        val name = v.findViewById<TextView>(R.id.tv_name)
        val shortInfo = v.findViewById<TextView>(R.id.tv_short)
        val clerkName = v.findViewById<TextView>(R.id.tv_clerk_name)

        val c1 = v.findViewById<KVView>(R.id.c1)
        val c2 = v.findViewById<KVView>(R.id.c2)
        val c3 = v.findViewById<KVView>(R.id.c3)
        val c4 = v.findViewById<KVView>(R.id.c4)
        val c5 = v.findViewById<KVView>(R.id.c5)
        val c6 = v.findViewById<KVView>(R.id.c6)

        avatar.loadClerkAvatar(item.imgUrl, item.getMemberName())
        name.text = item.getMemberName()
        shortInfo.text = activity.getString(R.string.age_birthday, item.memberAge, item.getBirthday())
        clerkName.text = item.getClerkNameSafely()

        // c1 to c6 take attention time, cost fee, card-open time, cost count, car number and last
        // cost fee; the two fees are formatted through price_rmb_f.
        c1.setValue(item.attentionTime)
        c2.setValue(activity.getString(R.string.price_rmb_f, item.costFee))
        c3.setValue(item.openCardTime)
        c4.setValue(item.costTimes.toString())
        c5.setValue(item.getCarNum())
        c6.setValue(activity.getString(R.string.price_rmb_f, item.lastCostFee))
        // The listener is set again on every bind, so a recycled row reports the item it currently
        // shows.
        v.setOnClickListener {
            listener.invoke(item)
        }

        // Gender 1 puts the man icon at the right of the name and 2 puts the women icon there; any
        // other value passes 0, which clears an icon left by a previous bind.
        name.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            when (item.memberGender) {
                1 -> R.drawable.ic_vec_sex_man
                2 -> R.drawable.ic_vec_sex_women
                else -> 0
            },
            0
        )
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
    }
}
