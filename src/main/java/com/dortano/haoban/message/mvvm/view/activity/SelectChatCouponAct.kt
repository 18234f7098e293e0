/*
 * Shows a searchable, paged list of coupons for one message and returns the selected coupon to the
 * caller. A caller opens it through the companion's start, which passes the message id in the
 * intent and hands the parcelled result to a callback. In onCreate the search bar writes the typed
 * text into the keyword LiveData. Each keyword change refreshes the list, whose request reads the
 * current keyword and the page state held by the PageHelper2. CouponItem binds each row by pushing
 * its CouponModel into a per-row LiveData that the row's text views observe.
 */
package com.dortano.haoban.message.mvvm.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dortano.haoban.common.arms.modules.getHBApp
import com.dortano.haoban.common.extension.INavigator
import com.dortano.haoban.common.extension.Stroke
import com.dortano.haoban.common.extension.bold
import com.dortano.haoban.common.extension.buttonPrettyBackground
import com.dortano.haoban.common.extension.center
import com.dortano.haoban.common.extension.color
import com.dortano.haoban.common.extension.createGradientDrawable
import com.dortano.haoban.common.extension.createStateListDrawable
import com.dortano.haoban.common.extension.density
import com.dortano.haoban.common.extension.dipF
import com.dortano.haoban.common.extension.format
import com.dortano.haoban.common.extension.from
import com.dortano.haoban.common.extension.getDrawable
import com.dortano.haoban.common.extension.selectableItemBackground
import com.dortano.haoban.common.extension.sizeByRatio
import com.dortano.haoban.common.extension.textSizeDip
import com.dortano.haoban.common.page.PageHelper2
import com.dortano.haoban.common.ui.act.BaseAnimAct
import com.dortano.haoban.common.ui.adapter.AnkoType
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter
import com.dortano.haoban.common.widget.SearchBar
import com.dortano.haoban.common.widget._Toolbar
import com.dortano.haoban.common.widget.anko.IComponent
import com.dortano.haoban.common.widget.anko._SmartRefreshLayout
import com.dortano.haoban.message.R
import com.dortano.haoban.message.mvvm.model.api.MessageApi
import com.dortano.haoban.message.mvvm.model.api.response.CouponModel
import com.dortano.haoban.message.mvvm.model.api.response.ImageTextModel

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.button
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent

/**
 * Builds its whole UI in code with Anko DSL blocks inside onCreate, so there is no layout resource
 * and no view lookup by id except the generated bottom-bar id.
 */
class SelectChatCouponAct : BaseAnimAct() {

    companion object {
        /**
         * The callback runs only when the returned intent carries a non-null "result" parcelable.
         * If the user cancels, or sends with nothing selected (the extra is then null), onResult
         * is never called.
         */
        fun start(navigator: INavigator, messageId: String?, onResult: (CouponModel) -> Unit) {
            val intent = Intent(getHBApp(), SelectChatCouponAct::class.java)
            intent.from("messageId" to messageId)
            navigator.startForResult(intent) { data: Intent? ->
                data?.getParcelableExtra<CouponModel>("result")?.let { onResult(it) }
            }
        }
    }

    /**
     * Registered for CouponModel in onCreate before the list is built. The send button reads its
     * data to find the selected coupon.
     */
    private val adapter = MultiTypeAdapter()

    /**
     * Lazy, so the extra is read on first use inside the request lambda, after the intent is
     * available. It is null when the caller passed a null id.
     */
    private val messageId by lazy {
        intent.getStringExtra("messageId")
    }

    /**
     * Holds the current search text. Every assignment, including a repeat of the same text or
     * null, notifies the observer and triggers a refresh.
     */
    private val keyword = MutableLiveData<String>()

    /**
     * Supplies mCurrentPage and mPageSize to each request. These are read at call time, so every
     * page load uses the helper's current values.
     */
    private val helper = PageHelper2()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Every CouponModel row gets a new CouponItem bound to this activity's lifecycle. The
        // empty listener means a row itself reacts to nothing beyond binding.
        adapter.register(CouponModel::class.java, object : AnkoType<CouponModel, IComponent<CouponModel>>() {
            override fun onCreateComponent(parent: ViewGroup): IComponent<CouponModel> =
                CouponItem(this@SelectChatCouponAct) {}
        })

        verticalLayout {

            ankoView({ _Toolbar(it) }, theme = 0) {
                setBackgroundColor(Color.WHITE)
                val titleText: CharSequence = "选择卡券"
                if (titleText.isNotEmpty()) {
                    title = titleText
                }
                // Clearing the navigation icon removes the default back arrow. The start-aligned
                // "取消" (cancel) text below takes its place and calls onBackPressed.
                navigationIcon = null

                textView("取消") {
                    backgroundDrawable = selectableItemBackground

                    textSizeDip = 17f

                    padding = sizeByRatio(12)

                    setOnClickListener {
                        onBackPressed()
                    }
                }.layoutParams = Toolbar.LayoutParams(wrapContent, wrapContent).apply {
                    gravity = Gravity.START
                }
            }.lparams(matchParent, wrapContent)

            frameLayout {
                horizontalPadding = sizeByRatio(15)
                verticalPadding = sizeByRatio(10)

                ankoView({ SearchBar(it) }, theme = 0) {
                    val hintText: CharSequence = "输入卡券名称"
                    setHint(hintText)
                    setEditable(true)
                    setHint(hintText, true)

                    backgroundDrawable = createGradientDrawable(Color.WHITE, 0, null, 4f, null, null, null, density)

                    // The search action fires with the entered text and feeds it to keyword, which
                    // starts a fresh list load through the observer set up below.
                    setSearchAction {
                        keyword.value = it
                    }
                }
            }

            // The list and the bottom bar are siblings here, so the list can be constrained to end
            // above the bar.
            relativeLayout {
                // id of the bottom bar; the list is laid out above it
                val bid = View.generateViewId()

                // Wraps the RecyclerView so the PageHelper2 can drive pull-to-refresh and paging
                // on it.
                ankoView({ _SmartRefreshLayout(it) }, theme = 0) {
                    val refreshLayout = this

                    ankoView({ RecyclerView(it) }, theme = 0) {
                        layoutManager = LinearLayoutManager(context)
                        backgroundColor = Color.WHITE
                        verticalPadding = sizeByRatio(6)

                        clipToPadding = false
                        adapter = this@SelectChatCouponAct.adapter

                        layoutParams = ViewGroup.LayoutParams(matchParent, matchParent)

                        // autoRefresh = false leaves the first load to the keyword observer. The
                        // request maps the response to its list, with a null list becoming empty,
                        // so a missing list shows no rows instead of failing.
                        helper.wrap2(
                            this@SelectChatCouponAct,
                            refreshLayout,
                            this@SelectChatCouponAct.adapter,
                            autoRefresh = false,
                            req = {
                                MessageApi.api.couponList(messageId, keyword.value, helper.mCurrentPage, helper.mPageSize)
                                    .map { it.list.orEmpty() }
                            }
                        )
                    }

                    // Registered with the activity as owner, so it is delivered only while the
                    // activity is at least started. The value set at the end of onCreate therefore
                    // produces the first refresh once the activity starts.
                    keyword.observe(this@SelectChatCouponAct, Observer {
                        autoRefresh()
                    })
                }.lparams(matchParent, matchParent) {
                    // RelativeLayout resolves this rule at layout time. It works even though the
                    // bar receiving the id bid is declared after this view.
                    addRule(RelativeLayout.ABOVE, bid)
                }

                frameLayout {
                    id = bid

                    horizontalPadding = sizeByRatio(15)

                    button("发送") {

                        textSizeDip = 12f

                        setOnClickListener {
                            // filter always returns a list, possibly empty, so whenever the
                            // adapter data is non-null the activity finishes with RESULT_OK. With
                            // no row selected, firstOrNull yields null and the caller's callback
                            // is skipped.
                            adapter.data?.filter {
                                it is CouponModel && it.isSelected
                            }?.let {
                                val result = Intent()
                                // Only the first selected coupon is returned, even if several are
                                // marked selected.
                                result.from("result" to it.firstOrNull() as CouponModel?)
                                setResult(Activity.RESULT_OK, result)
                                finish()
                            }
                        }
                    }.lparams(sizeByRatio(80), sizeByRatio(30)) {
                        gravity = Gravity.END or Gravity.CENTER_VERTICAL
                    }

                }.lparams(matchParent, sizeByRatio(45)) {
                    alignParentBottom()
                }
            }.lparams(matchParent, matchParent)
        }

        // Gives the LiveData a value so the observer refreshes the list with a null keyword,
        // meaning no search filter is sent. Without it, nothing would load until the user
        // searched.
        keyword.value = null

    }

    /**
     * The row's views are created once in onCreateView. Later bindings only replace the LiveData
     * value, so the views update through their observers instead of being looked up again.
     */
    class CouponItem(val lo: LifecycleOwner, val listener: () -> Unit) : IComponent<CouponModel>() {

        /**
         * One per row instance. Each text view below registers its own observer on it, using the
         * activity lifecycle passed in as lo.
         */
        val model = MutableLiveData<CouponModel>()

        /**
         * The row has a fixed-width left panel (125 by ratio) showing type, value and use
         * condition in white, and a right panel with name, limit badge, date and a round check
         * indicator.
         */
        override fun onCreateView(ui: AnkoContext<Context>): View = with(ui) {
            ankoView({ _LinearLayout(it) }, theme = 0) {
                orientation = LinearLayout.HORIZONTAL

                verticalLayout {
                    center()

                    backgroundDrawable = buttonPrettyBackground()

                    ankoView({ _LinearLayout(it) }, theme = 0) {
                        orientation = LinearLayout.HORIZONTAL
                        gravity = Gravity.BOTTOM

                        textView {
                            textColor = Color.WHITE

                            textSizeDip = 20f

                            model.observe(lo, Observer {
                                text = it.cardTypeDesc
                            })

                        }

                        textView {
                            textColor = Color.WHITE

                            textSizeDip = 44f

                            model.observe(lo, Observer {
                                // cardValue is nullable, so a missing value clears the text rather
                                // than throwing.
                                text = it.cardValue?.format()
                            })

                        }.lparams {
                            leftMargin = sizeByRatio(6)
                        }
                    }

                    textView {
                        textColor = Color.WHITE

                        textSizeDip = 12f

                        model.observe(lo, Observer {
                            text = it.useCondition
                        })

                    }.lparams {
                        topMargin = sizeByRatio(10)
                    }
                }.lparams(width = sizeByRatio(125))

                relativeLayout {
                    setPadding(sizeByRatio(10), sizeByRatio(10), sizeByRatio(15), sizeByRatio(10))

                    verticalLayout {
                        textView {
                            textSizeDip = 14f
                            bold = true

                            model.observe(lo, Observer {
                                text = it.cardName
                            })
                        }

                        textView {
                            center()
                            textColor = Color.WHITE
                            textSizeDip = 10f

                            backgroundDrawable = createGradientDrawable(
                                color(R.color.deep_green), 0, null, 8f, null, null, null, density
                            )

                            model.observe(lo, Observer {
                                text = it.limitDesc
                            })
                        }.lparams(sizeByRatio(65), sizeByRatio(16)) {
                            topMargin = sizeByRatio(5)
                        }

                        textView {
                            textSizeDip = 12f

                            model.observe(lo, Observer {
                                text = it.cardDateString
                            })
                        }.lparams {
                            topMargin = sizeByRatio(16)
                        }
                    }

                    imageView {
                        // Takes its drawable state from the enclosing layout, so the state list
                        // below follows that parent's pressed, checked or selected state rather
                        // than the image's own.
                        isDuplicateParentStateEnabled = true

                        val outline = createGradientDrawable(
                            null, 1, null, null, Stroke(dipF(0.8f), Color.parseColor("#88949C"))
                        )
                        val stroke = Stroke(dipF(0.8f), Color.parseColor("#DFDFDF"))
                        val grayed = createGradientDrawable(Color.parseColor("#F5F5F5"), 1, null, null, stroke)
                        // Layer 0 is a deep-green shape and layer 1 is the tick icon. The 6dp
                        // inset on every side keeps the tick inside the coloured shape.
                        val checked = LayerDrawable(
                            arrayOf(
                                createGradientDrawable(color(R.color.deep_green), 1),
                                getDrawable(R.drawable.ic_vec_right)
                            )
                        ).apply {
                            val inset = dip(6)
                            setLayerInset(1, inset, inset, inset, inset)
                        }
                        // Combines the outline, the grey stroked shape and the green-with-tick
                        // layer into one state-dependent background, chosen by the drawable state
                        // the image inherits.
                        backgroundDrawable = createStateListDrawable(null, grayed, checked, outline)
                    }.lparams(sizeByRatio(22), sizeByRatio(22)) {
                        addRule(RelativeLayout.ALIGN_PARENT_END)
                        addRule(RelativeLayout.CENTER_VERTICAL)
                    }
                }.lparams(matchParent, matchParent)

                // Each row is a fixed height of 100 by ratio. The 15-by-ratio top margin spaces
                // rows apart within the list's vertical padding.
                layoutParams = ViewGroup.MarginLayoutParams(matchParent, sizeByRatio(100)).apply {
                    topMargin = sizeByRatio(15)
                }
            }
        }

        /**
         * Setting the value from the main thread makes every registered observer update its text
         * at once when the lifecycle owner is active. Otherwise the update is delivered when it
         * becomes active.
         */
        override fun bindView(data: CouponModel, position: Int) {
            model.value = data
        }
    }

}
