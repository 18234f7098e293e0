/*
 * Lets the user pick tags for a member from grouped lists and saves the picks to the server.
 * Groups and their child tags are flattened into one list. In that list a group takes a full row
 * of a four-column grid, and each child takes one cell. Each child's starting selection is
 * recorded, so the reset button can restore it. Tapping a tag changes the shared model objects
 * directly. The done button sends every selected child and, once the save succeeds, finishes with
 * RESULT_OK.
 */
package com.dortano.haoban.customer.ui.act

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.XSGridLayoutManager
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.R
import com.dortano.haoban.common.extension.get
import com.dortano.haoban.common.extension.selectableItemBackground
import com.dortano.haoban.common.extension.center
import com.dortano.haoban.common.extension.setBackgroundColorStr
import com.dortano.haoban.common.extension.setTextColorStr
import com.dortano.haoban.common.extension.setTextSizeDip
import com.dortano.haoban.common.extension.setTextSizeDipInt
import com.dortano.haoban.common.repository.http.simpleHttp
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.common.ui.adapter.AnkoType
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter
import com.dortano.haoban.common.widget._Toolbar
import com.dortano.haoban.common.widget.anko.IComponent
import com.dortano.haoban.customer.R as CustomerR
import com.dortano.haoban.customer.model.RemarkModel
import com.dortano.haoban.customer.repository.http.Api
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import org.json.JSONArray
import org.json.JSONObject

class EditTagAct : BaseAct() {

    companion object {
        /**
         * Callers must use this instead of a plain intent so the result comes back to the fragment
         * under requestCode. When args is given, the tags are added into that same bundle, which
         * then replaces all extras. Other extras such as memberId, enterpriseId and store can
         * travel with the tags this way.
         */
        fun start(fragment: Fragment, tags: ArrayList<RemarkModel.TagGroup>, args: Bundle?, requestCode: Int) {
            val intent = Intent(fragment.context, EditTagAct::class.java)
            if (args != null) {
                args.putParcelableArrayList("tags", tags)
                intent.replaceExtras(args)
            } else {
                intent.putParcelableArrayListExtra("tags", tags)
            }
            fragment.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * These group objects are the same instances that the adapter rows show. Selection changes
     * made through the rows are therefore seen here by reset and commit.
     */
    val tags: List<RemarkModel.TagGroup> by lazy {
        intent.getParcelableArrayListExtra<RemarkModel.TagGroup>("tags")
    }

    val adapter = MultiTypeAdapter()

    private val memberId: String? by lazy {
        intent.get("memberId")
    }

    private val enterpriseId: String? by lazy {
        intent.get("enterpriseId")
    }

    private val store by lazy { intent.getParcelableExtra<Store>("store") }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is set before super.onCreate so the slide-down enter animation is used for this
        // activity.
        overridePendingTransition(CustomerR.anim.act_anim_down_in, CustomerR.anim.act_no_anim)
        super.onCreate(savedInstanceState)

        // Flattening keeps each group directly before its children. For example, group A with
        // children a1 and a2, and group B with child b1, give [A, a1, a2, B, b1].
        val temp = mutableListOf<Any>()
        tags.forEach {
            temp += it
            val c = it.childList ?: emptyList()
            temp.addAll(c)
            // remember the initial state so reset can restore it
            c.forEach {item ->
                item.barkChecked = item.checked == 1
            }
        }
        // One row type is registered per model class. The adapter picks the component by the class
        // of each item in the flattened list.
        adapter.register(RemarkModel.TagGroup::class.java, object : AnkoType<RemarkModel.TagGroup, IComponent<RemarkModel.TagGroup>>() {
            override fun onCreateComponent(parent: ViewGroup): IComponent<RemarkModel.TagGroup> {
                return TitleComponent()
            }
        })
        adapter.register(RemarkModel.TagChild::class.java, object : AnkoType<RemarkModel.TagChild, IComponent<RemarkModel.TagChild>>() {
            override fun onCreateComponent(parent: ViewGroup): IComponent<RemarkModel.TagChild> {
                return TagComponent()
            }
        })
        adapter.setData(temp, false)
        verticalLayout {
            ankoView({ _Toolbar(it) }, theme = 0) {
                setBackgroundColor(Color.WHITE)
                val toolbarTitle: CharSequence = "编辑标签"
                if (toolbarTitle.isNotEmpty()) {
                    title = toolbarTitle
                }
                // The navigation icon is removed and replaced by a cancel image at the end of the
                // toolbar. That image goes through onBackPressed, so no result is set.
                setNavigationIcon(null as Drawable?)
                imageView(CustomerR.drawable.ic_cst_cancel) {
                    padding = dip(16)
                    setOnClickListener {
                        onBackPressed()
                    }
                    backgroundDrawable = context.selectableItemBackground()
                }.lparams(wrapContent, matchParent) {
                    gravity = Gravity.END
                }
            }
            view {
                backgroundColorResource = R.color.divider_color
            }.lparams(matchParent, dimen(R.dimen.line_size))
            ankoView({ RecyclerView(it) }, theme = 0) {
                // The grid has four spans. Each tag fills one span, so four tags fit per row.
                val layoutManager = XSGridLayoutManager(context, 4)
                layoutManager.style = XSGridLayoutManager.SPACE_AROUND
                this.layoutManager = layoutManager
                verticalPadding = dip(10)
                clipToPadding = false
                backgroundColor = Color.WHITE
                layoutManager.horizontalSpace = dip(14)
                layoutManager.spanSizeLookup = object : XSGridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // A group header takes all 4 spans, which forces it onto its own row. In
                        // the list [A, a1, a2, B, b1], positions 0 and 3 take a full row, and the
                        // others take a quarter row each. If the adapter has no data, this falls
                        // back to 1.
                        return if (this@EditTagAct.adapter.data?.get(position) is RemarkModel.TagGroup) {
                            4
                        } else {
                            1
                        }
                    }
                }
                this.adapter = this@EditTagAct.adapter
            }.lparams(matchParent, matchParent) {
                weight = 1f
            }
            // The bottom bar is 46dp tall. Both buttons have zero width and weight 1, so each
            // takes half the width.
            ankoView({ _LinearLayout(it) }, theme = 0) {
                orientation = LinearLayout.HORIZONTAL
                textView("重置") {
                    center()
                    setTextColorStr("#5E9CFB")
                    setBackgroundColorStr("#D9E8FE")
                    setTextSizeDipInt(16)
                    setOnClickListener {
                        reset()
                    }
                }.lparams(0, matchParent) {
                    weight = 1f
                }
                textView("完成") {
                    center()
                    setTextSizeDipInt(16)
                    textColor = Color.WHITE
                    backgroundColorResource = CustomerR.color.deep_green
                    setOnClickListener {
                        commit()
                    }
                }.lparams(0, matchParent) {
                    weight = 1f
                }
            }.lparams(matchParent, dip(46))
        }
    }

    /**
     * Each child is set back to the state recorded in onCreate, however many taps happened since.
     */
    private fun reset() {
        tags.forEach {
            it.childList?.forEach {
                if (it.barkChecked) {
                    it.select()
                } else {
                    it.unSelect()
                }
            }
        }
        // reset changes only the models. A full refresh is needed so every bound tag view reads
        // its selected state again.
        adapter.notifyDataSetChanged()
    }

    /**
     * Only selected children are sent, and each is marked checked 1. Unselected tags are left out
     * of the array entirely. For example, if two of A's three tags and one of B's tags are
     * selected, the array holds three objects. If nothing is selected, an empty array is sent.
     */
    private fun commit() {
        val jsonMembers = JSONArray()

        tags.forEach {
            // Each tag carries the enterprise id of its parent group, not one of its own.
            val gicId = it.gicEnterpriseId
            it.childList?.forEach {
                if (it.isSelected()) {
                    val json = JSONObject()
                    json.put("tagsId", it.tagsId)
                    json.put("tagsName", it.tagsName)
                    json.put("enterpriseId", gicId)
                    json.put("checked", 1)
                    jsonMembers.put(json)
                }
            }
        }
        simpleHttp<String> {
            f = Api.releaseInstance.memberTagSave(jsonMembers.toString(), memberId, enterpriseId, store.gicEnterpriseId, store.gicClerkId, store.clerkId)

            // The result is set and the screen closes only when the request succeeds. This code
            // does nothing else for any other outcome.
            doOnEmptySuccess {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    /**
     * The exit animation is applied after super.finish so it replaces the default close
     * transition. It runs whether the screen closes through cancel or through a successful save.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, CustomerR.anim.act_anim_down_out)
    }

    /**
     * A full-width header that shows the group name. The 20dp top margin separates it from the
     * previous group's tags.
     */
    private class TitleComponent()  : IComponent<RemarkModel.TagGroup>() {
        lateinit var titleView : TextView

        override fun onCreateView(ui: AnkoContext<out Context>): View {
            return ui.run {
                frameLayout { textView {
                    titleView = this
                    setTextSizeDip(14f)
                    // Bold is drawn through the paint, so no bold typeface is needed.
                    paint.isFakeBoldText = true
                }.lparams(matchParent, wrapContent) {
                    topMargin = dip(20)
                } }
            }
        }

        override fun bindView(data: RemarkModel.TagGroup, position: Int) {
            titleView.text = data.tagsName
        }
    }

    /**
     * A selectable tag cell. Its background selector follows the view's selected flag.
     */
    private class TagComponent() : IComponent<RemarkModel.TagChild>() {
        lateinit var tagView : TextView
        override fun onCreateView(ui: AnkoContext<out Context>): View {
            return ui.run {
                frameLayout { textView {
                    horizontalPadding = dip(2)
                    backgroundResource = CustomerR.drawable.selector_tag_bg
                    center()
                    tagView = this

                    setTextSizeDip(12f)
                    maxLines = 2
                    ellipsize = TextUtils.TruncateAt.END
                }.lparams(matchParent, dip(36)) {
                    topMargin = dip(8)
                } }
            }
        }

        /**
         * The selected flag is copied from the model on every bind, so recycled views show the
         * state of the current item.
         */
        override fun bindView(data: RemarkModel.TagChild, position: Int) {
            tagView.text = data.tagsName
            tagView.isSelected = data.isSelected()
            // The listener is set again on each bind, so a recycled view never changes the item it
            // showed before. A tap flips the view and then updates the model to match. No adapter
            // refresh is needed because the view is already updated.
            tagView.setOnClickListener {
                it.isSelected = !it.isSelected
                if (it.isSelected) {
                    data.select()
                } else {
                    data.unSelect()
                }
            }
        }
    }
}
