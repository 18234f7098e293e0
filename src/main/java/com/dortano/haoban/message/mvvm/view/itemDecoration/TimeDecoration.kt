/*
 * Works out extra spacing for message rows from the time gap between a message and the next one.
 * calculateHeight returns size_50 when that gap exceeds five minutes and 0 otherwise, and
 * caculateDateRange supplies the gap.
 */
package com.dortano.haoban.message.mvvm.view.itemDecoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.annotation.VisibleForTesting
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.im.entity.IMMessageEntity
import com.dortano.haoban.message.R
import org.jetbrains.anko.dimen

class TimeDecoration(val context: Context): RecyclerView.ItemDecoration(){
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
    }

    /**
     * For example, sendDates of 1,000,000 at position 2 and 600,000 at position 3 give 400,000 ms.
     * That is over 300,000, so the result is size_50.
     */
    @VisibleForTesting
    fun calculateHeight(position: Int, list: List<IMMessageEntity>) =
        when{
            position == list.size - 1 -> 0                      // 最后一项
            caculateDateRange(position, list) > 5 * 60 * 1000 -> {             // 与下一条间隔超过5分钟
                context.dimen(R.dimen.size_50)
            }
            else -> 0
        }

    /**
     * The gap is this date minus the next one, so it is positive only when the list runs newest
     * first. A negative gap never gets the spacing.
     */
    private fun caculateDateRange(position: Int, list: List<IMMessageEntity>): Long = when {
        // Position 0 or less always yields 0, so the first row never gets the spacing.
        position <= 0 -> {
            0L
        }
        // The last index has no next item. A null sendDate on either row also yields 0.
        position > list.size - 2 -> {       // 越界
            0L
        }
        else -> list[position].sendDate?.let { date ->
            list[position + 1].sendDate?.let { nextDate ->
                date - nextDate
            }
        } ?: 0
    }

}
