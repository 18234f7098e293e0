/*
 * Adds multi-selection and an assign bar to the customer filter list that it inherits. It
 * registers a selectable row component on the inherited adapter, and each checkbox toggle feeds
 * selectedList. That list's overridden mutators push its size into selectedSizeLiveData, which
 * sets the assign button's label and enabled state. The "全选" toggle is stored in isSelectedAll: it
 * marks every row as selected and sets the count to the inherited total. The assign button opens
 * the clerk chooser with the selection. On return it shows a notice and invalidates the view
 * model's argument LiveData once the user dismisses it.
 */
package com.dortano.haoban.customer.ui.fm

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.extension.centerVertical
import com.dortano.haoban.common.extension.createBundleFromPairs
import com.dortano.haoban.common.extension.center
import com.dortano.haoban.common.extension.inflate
import com.dortano.haoban.common.extension.invalidate
import com.dortano.haoban.common.extension.navigator
import com.dortano.haoban.common.extension.textSizeDip
import com.dortano.haoban.common.extension.updateValue
import com.dortano.haoban.common.page.EmptyType
import com.dortano.haoban.common.ui.adapter.AnkoType
import com.dortano.haoban.common.widget.anko.IComponent
import com.dortano.haoban.customer.R
import com.dortano.haoban.customer.model.Customer
import com.dortano.haoban.customer.model.SortAndFilterModel
import com.dortano.haoban.customer.ui.act.ChooseClerkAct
import com.dortano.haoban.customer.ui.component.CSTSelectableItem
import com.pelveto.lib.dialog.AlertDialog
import java.util.ArrayList
import java.util.LinkedList
import org.jetbrains.anko.above
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.alignParentTop
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dimen
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.support.v4.UI
import kotlin.math.roundToInt

class CSTFilterAssignFm :CSTFilterIndexFm(){
    companion object {
        /**
         * All inputs travel in the fragment's arguments bundle rather than constructor fields, so
         * Android keeps them when it re-creates the fragment; keyword defaults to null.
         */
        fun newInstance(
            sortList: ArrayList<SortAndFilterModel.Sort>,
            filterList: ArrayList<SortAndFilterModel.Filter>,
            dataSource: Class<*>,
            store: Store,
            keyword: String? = null
        ): Fragment {
            return CSTFilterAssignFm().apply {
                arguments = createBundleFromPairs(
                    "store" to store,
                    "dataSource" to dataSource,
                    "keyword" to keyword,
                    "filterList" to filterList,
                    "sortList" to sortList
                )
            }
        }
    }
    /**
     * Holds no value until the first toggle, so every reader treats null as false: the click
     * handler uses `?: false` and the row check uses `== true`.
     */
    private val isSelectedAll: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Seeded with 0 so the assign button first shows "去分配(0)" and is disabled.
     */
    private val selectedSizeLiveData = MutableLiveData<Int>().apply {
        this.updateValue(0)
    }

    // Keeps selectedSizeLiveData in sync with the number of selected customers
    private val selectedList = object :LinkedList<Customer>(){
        // Every mutator that changes the size publishes the new size right after the super call,
        // so observers never see a stale count.
        override fun add(element: Customer): Boolean {
            val result = super.add(element)
            selectedSizeLiveData.updateValue(size)
            return result
        }

        override fun remove(element: Customer): Boolean {
            val result = super.remove(element)
            selectedSizeLiveData.updateValue(size)
            return result
        }

        override fun addAll(elements: Collection<Customer>): Boolean {
            val result = super.addAll(elements)
            selectedSizeLiveData.updateValue(size)
            return result
        }

        // Publishes 0 directly, because the list is known to be empty after clearing.
        override fun clear() {
            super.clear()
            selectedSizeLiveData.updateValue(0)
        }
    }

    /**
     * Swaps the list contents for a single placeholder option when nothing is found.
     */
    override fun handleEmpty() {
        adapter.register(EmptyType.Option::class.java, EmptyType())
        adapter.setData(arrayListOf(
            EmptyType.Option("暂无数据")
        ))
    }

    override fun setupAdapter() {
        adapter.register(Customer::class.java ,object : AnkoType<Customer,IComponent<Customer>>(){
            override fun onCreateComponent(parent: ViewGroup): IComponent<Customer> {
                // Unchecking a row also drops the select-all flag, because not every customer is
                // selected any more. Checking a row only adds it to selectedList.
                return CSTSelectableItem(multi = true ,listener = { target ,isChecked ->
                    if (isChecked) selectedList.add(target) else {
                        selectedList.remove(target)
                        isSelectedAll.value = false
                    }
                } ,isSelected = { it in selectedList || isSelectedAll.value == true} ,lifecycle = this@CSTFilterAssignFm.viewLifecycleOwner)
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return UI {
            relativeLayout {
                // A generated id lets the main layout be placed above the bottom bar that is
                // declared after it.
                val id = View.generateViewId()
                addView(inflate(R.layout.layout_cst_main ,false).lparams(matchParent ,matchParent) {
                    this.above(id)
                    this.alignParentTop()
                })
                verticalLayout {
                    backgroundColor = Color.WHITE
                    this.id = id
                    view {
                        backgroundColorResource = com.dortano.haoban.common.R.color.divider_color
                    }.layoutParams = LinearLayout.LayoutParams(matchParent ,dimen(com.dortano.haoban.common.R.dimen.line_size))
                    frameLayout {
                        // Sizes are scaled from a 375-unit design width to the screen width. For
                        // example, on a 1080 px wide screen, 1080 / 375 × 15 = 43.2, which rounds
                        // to 43 px of padding.
                        horizontalPadding = (HBApp.resources.displayMetrics.widthPixels / 375f * 15).roundToInt()
                        linearLayout {
                            orientation = LinearLayout.HORIZONTAL
                            centerVertical()

                            imageView(R.drawable.check_box) {
                                // Duplicating the parent's state lets the checkbox image and the
                                // label follow the selected flag that the observer sets on this
                                // row container.
                                this.isDuplicateParentStateEnabled = true
                            }.layoutParams = LinearLayout.LayoutParams(
                                (HBApp.resources.displayMetrics.widthPixels / 375f * 22).roundToInt(),
                                (HBApp.resources.displayMetrics.widthPixels / 375f * 22).roundToInt()
                            )

                            textView("全选") {
                                this.isDuplicateParentStateEnabled = true
                                textSizeDip = 18f
                            }.layoutParams = LinearLayout.LayoutParams(wrapContent ,wrapContent).apply {
                                leftMargin = (HBApp.resources.displayMetrics.widthPixels / 375f * 14).roundToInt()
                            }

                            isSelectedAll.observe(viewLifecycleOwner ,{
                                isSelected = it
                            })
                            setOnClickListener {
                                // Toggles select-all from its current value, with null counted as
                                // off.
                                val old = isSelectedAll.value ?: false
                                isSelectedAll.value = !old
                                if (!old) {
                                    selectedList.apply {
                                        // Adds only the loaded customers that are not already
                                        // selected, so turning select-all on does not add
                                        // duplicates.
                                        addAll(adapter.data?.filterIsInstance<Customer>()?.filter { it !in this } ?: emptyList())
                                        // Runs after addAll has already published the list size
                                        // and overrides it with the inherited total. For example,
                                        // with 20 rows loaded and a total of 135, the button reads
                                        // "去分配(135)".
                                        selectedSizeLiveData.updateValue(this@CSTFilterAssignFm.total.value)
                                    }
                                } else selectedList.clear()
                                // Forces every row to re-run its isSelected check, so the
                                // checkboxes match the new select-all state.
                                adapter.notifyDataSetChanged()
                            }
                            this.layoutParams = FrameLayout.LayoutParams(wrapContent ,matchParent)
                        }

                        textView {
                            center()
                            verticalPadding = (8 * HBApp.resources.displayMetrics.density).roundToInt()
                            // With the same scaling, a 1080 px screen gives a minimum width of
                            // 1080 / 375 × 80 = 230.4, which rounds to 230 px.
                            minWidth = (HBApp.resources.displayMetrics.widthPixels / 375f * 80).roundToInt()
                            textColor = Color.WHITE
                            backgroundResource = R.drawable.selector_bt_pretty_bg_corner
                            textSizeDip = 12f

                            setOnClickListener {
                                assign()
                            }

                            selectedSizeLiveData.observe(this@CSTFilterAssignFm.viewLifecycleOwner ,{
                                // The button can only be tapped once at least one customer is
                                // counted.
                                this.isEnabled = it > 0
                                this.text = "去分配($it)"
                            })
                        }.layoutParams = FrameLayout.LayoutParams(
                            wrapContent ,
                            wrapContent
                        ).apply {
                            this.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                        }

                    }.layoutParams = LinearLayout.LayoutParams(matchParent ,matchParent)

                }.layoutParams = RelativeLayout.LayoutParams(matchParent ,(HBApp.resources.displayMetrics.density * 50).roundToInt()).apply {
                    // The bar is 50 dp high (density × 50, rounded) and pinned to the bottom of
                    // the screen, and the main layout sits above it.
                    this.alignParentBottom()
                }
                layoutParams = RelativeLayout.LayoutParams(matchParent ,matchParent)
            }
        }.view
    }

    private fun assign() {
        // Sends the displayed count, the memberIds of selectedList joined with commas, the
        // select-all flag, the current query arguments as a string and the store. When select-all
        // is on, the joined ids cover only the rows that were loaded, which is why the flag and
        // the arguments are sent with them.
        ChooseClerkAct.start(navigator ,
            selectedSizeLiveData.value ,
            selectedList.joinToString(",") { it.memberId } ,
            isSelectedAll.value ,
            vm.mArgsLiveData.value?.toString() ,
            store
        ) {
            // The dialog is only shown while the fragment is still attached to an activity; if it
            // has been detached, the callback does nothing.
            activity ?.let { activity ->
                AlertDialog.Builder(activity)
                    .setTitle("提示")
                    .setMessage("顾客分配是异步操作，数据刷新可能不及时")
                    .setPositiveButton("已知道") {dialog ->
                        dialog.dismiss()
                        // The argument LiveData is invalidated only after the user acknowledges
                        // the notice, which warns that the refreshed data may lag behind the
                        // asynchronous assignment.
                        vm.mArgsLiveData.invalidate()
                    }
                    .build().show()
            }
        }
    }

}
