/*
 * Shows a popup filter pane of three tag groups, each choosing all (null), 0 or 1, and reports the
 * choice back. Each group keeps three values: the caller's preset tabN index, the confirmed bar
 * index and the draft selectedIndex that tag clicks change, while selectTabN repaints a group from
 * its draft. The caller sets activity and anchor, then calls show, which builds the pane only
 * once. Complete copies the drafts into the confirmed values and hands them to onComplete after
 * hiding. Any dismissal reports whether the drafts differ from the presets, then rolls the drafts
 * back to the confirmed values.
 */
package com.dortano.haoban.call.task.ui.pop

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.dortano.haoban.call.task.R
import com.dortano.haoban.common.ui.pop.XPop

class TaskStatePop {

    lateinit var activity: Activity
    lateinit var anchor: View
    private lateinit var pop: XPop
    private var initialized = false

    /**
     * Setting a preset also overwrites the draft and confirmed values of its group, so
     * tab1SelectedIndex = 1 makes selectedIndex and barSelectedIndex 1 as well; tag highlights are
     * not repainted here.
     */
    var tab1SelectedIndex: Int? = null
        set(value) {
            field = value
            selectedIndex = value
            barSelectedIndex = value
        }
    var tab2SelectedIndex: Int? = null
        set(value) {
            field = value
            selectedIndex2 = value
            barSelectedIndex2 = value
        }
    var tab3SelectedIndex: Int? = null
        set(value) {
            field = value
            selectedIndex3 = value
            barSelectedIndex3 = value
        }
    // 已确认的索引
    internal var barSelectedIndex: Int? = null
    internal var barSelectedIndex2: Int? = null
    internal var barSelectedIndex3: Int? = null
    // 当前的Tab索引
    internal var selectedIndex: Int? = null  // null全部
    internal var selectedIndex2: Int? = null  // null全部
    internal var selectedIndex3: Int? = null  // null全部

    /**
     * pop is lateinit, so calling this or dismiss before the first show throws.
     */
    fun isShow() = pop.isShow

    fun show() {
        // init creates the pane and attaches listeners, so it runs only once, and activity and
        // anchor must already be set.
        if (!initialized) {
            init()
            initialized = true
        }

        pop.show()
    }

    /**
     * Receives true when any draft differs from its preset at dismissal, and false otherwise.
     */
    var onDismissListener: ((Boolean) -> Unit) = {}

    var onComplete: (Int?, Int?, Int?) -> Unit = { _, _, _ -> }

    private lateinit var tv_tag_0: TextView
    private lateinit var tv_tag_1: TextView
    private lateinit var tv_tag_2: TextView
    private lateinit var tv_tag_3: TextView
    private lateinit var tv_tag_4: TextView
    private lateinit var tv_tag_5: TextView
    private lateinit var tv_tag_6: TextView
    private lateinit var tv_tag_7: TextView
    private lateinit var tv_tag_8: TextView
    fun init() {
        //初始化XPop
        pop = XPop.Builder()
            .setActivity(activity)
            .setLayoutResId(R.layout.layout_task_status_pane)
            .setAttachView(anchor)
            .build()

        tv_tag_0 = pop.target.findViewById(R.id.tv_tag_0)
        tv_tag_1 = pop.target.findViewById(R.id.tv_tag_1)
        tv_tag_2 = pop.target.findViewById(R.id.tv_tag_2)

        tv_tag_3 = pop.target.findViewById(R.id.tv_tag_3)
        tv_tag_4 = pop.target.findViewById(R.id.tv_tag_4)
        tv_tag_5 = pop.target.findViewById(R.id.tv_tag_5)

        tv_tag_6 = pop.target.findViewById(R.id.tv_tag_6)
        tv_tag_7 = pop.target.findViewById(R.id.tv_tag_7)
        tv_tag_8 = pop.target.findViewById(R.id.tv_tag_8)

        // body 区域消费触摸事件
        pop.target.setOnTouchListener { _, _ -> true }
        // Paint the starting highlights from the drafts before any click happens.
        selectTab1()
        selectTab2()
        selectTab3()

        tv_tag_0.setOnClickListener {
            selectedIndex = null
            selectTab1()
        }
        tv_tag_1.setOnClickListener {
            selectedIndex = 0
            selectTab1()
        }
        tv_tag_2.setOnClickListener {
            selectedIndex = 1
            selectTab1()
        }

        tv_tag_3.setOnClickListener {
            selectedIndex2 = null
            selectTab2()
        }
        tv_tag_4.setOnClickListener {
            selectedIndex2 = 0
            selectTab2()
        }
        tv_tag_5.setOnClickListener {
            selectedIndex2 = 1
            selectTab2()
        }

        // In this group the second tag sets 1 and the third sets 0, matching selectTab3.
        tv_tag_6.setOnClickListener {
            selectedIndex3 = null
            selectTab3()
        }
        tv_tag_7.setOnClickListener {
            selectedIndex3 = 1
            selectTab3()
        }
        tv_tag_8.setOnClickListener {
            selectedIndex3 = 0
            selectTab3()
        }

        // The flag is computed before reset replaces the drafts. It compares against the presets,
        // not the confirmed values, so after completing with new values a later dismissal still
        // reports true.
        pop.onDismissListener = {
            onDismissListener.invoke((selectedIndex != tab1SelectedIndex || selectedIndex2 != tab2SelectedIndex || selectedIndex3 != tab3SelectedIndex))
            reset()
        }

        // 重置
        pop.target.findViewById<TextView>(R.id.tv_reset)
            .setOnClickListener {
                // Drafts go back to the presets, not to the confirmed values, which stay unchanged
                // until Complete.
                selectedIndex = tab1SelectedIndex
                selectedIndex2 = tab2SelectedIndex
                selectedIndex3 = tab3SelectedIndex
                selectTab1()
                selectTab2()
                selectTab3()
            }

        // 完成
        pop.target.findViewById<TextView>(R.id.tv_complete)
            .setOnClickListener {
                // Confirm before hiding so onComplete, run from the hide callback, receives the
                // new values.
                barSelectedIndex = selectedIndex
                barSelectedIndex2 = selectedIndex2
                barSelectedIndex3 = selectedIndex3
                pop.hide {
                    onComplete.invoke(barSelectedIndex, barSelectedIndex2, barSelectedIndex3)
                }
            }
    }

    /**
     * Choices made without pressing Complete are dropped here, because the drafts are restored
     * from the confirmed values.
     */
    private fun reset() {
        selectedIndex = barSelectedIndex
        selectedIndex2 = barSelectedIndex2
        selectedIndex3 = barSelectedIndex3
        selectTab1()
        selectTab2()
        selectTab3()
    }

    /**
     * Exactly one tag lights for null, 0 or 1, and any other value leaves all three unselected.
     */
    private fun selectTab1() {
        tv_tag_0.isSelected = selectedIndex == null
        tv_tag_1.isSelected = selectedIndex == 0
        tv_tag_2.isSelected = selectedIndex == 1
    }
    private fun selectTab2() {
        tv_tag_3.isSelected = selectedIndex2 == null
        tv_tag_4.isSelected = selectedIndex2 == 0
        tv_tag_5.isSelected = selectedIndex2 == 1
    }
    private fun selectTab3() {
        tv_tag_6.isSelected = selectedIndex3 == null
        tv_tag_7.isSelected = selectedIndex3 == 1
        tv_tag_8.isSelected = selectedIndex3 == 0
    }

    fun dismiss() {
        pop.hide()
    }
}
