/*
 * Shows a searchable, paged list of image-text entries for one message, lets the user tick up to
 * six of them, and returns the ticked models to the caller. `start` launches the screen for a
 * result, and the send button hands back the selected models under "result". `onCreate` registers
 * the row type and builds the toolbar, search bar, list and bottom bar. Two shared LiveData values
 * connect everything: `kw` holds the search keyword, and each change reloads the list from the
 * first page; `count` holds how many rows are selected and drives the counter text and the send
 * button. Rows flip `isSelected` on their own model and then ask the activity to recount.
 */
package com.dortano.haoban.message.mvvm.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dortano.haoban.common.SimpleDividerDecoration
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.extension.INavigator
import com.dortano.haoban.common.extension.centerVertical
import com.dortano.haoban.common.extension.createGradientDrawable
import com.dortano.haoban.common.extension.density
import com.dortano.haoban.common.extension.from
import com.dortano.haoban.common.extension.load
import com.dortano.haoban.common.extension.selectableItemBackground
import com.dortano.haoban.common.extension.sizeByRatio
import com.dortano.haoban.common.extension.sizeByRatioF
import com.dortano.haoban.common.extension.textColorStr
import com.dortano.haoban.common.extension.textSizeDip
import com.dortano.haoban.common.page.PageHelper2
import com.dortano.haoban.common.ui.act.BaseAnimAct
import com.dortano.haoban.common.ui.adapter.AnkoType
import com.dortano.haoban.common.ui.adapter.AnkoViewHolder
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter
import com.dortano.haoban.common.widget.SearchBar
import com.dortano.haoban.common.widget._Toolbar
import com.dortano.haoban.common.widget.anko.IComponent
import com.dortano.haoban.common.widget.anko._SmartRefreshLayout
import com.dortano.haoban.message.R
import com.dortano.haoban.message.mvvm.model.api.MessageApi
import com.dortano.haoban.message.mvvm.model.api.response.ImageTextModel

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.above
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.button
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent

class SelectChatImageTextAct : BaseAnimAct() {

    /**
     * Read lazily because the launching intent is only available once the activity exists; it may
     * be null and is passed unchanged to every list request.
     */
    private val messageId by lazy {
        intent.getStringExtra("messageId")
    }

    private val adapter = MultiTypeAdapter()

    /**
     * Number of selected rows, recomputed from the adapter data rather than tracked incrementally;
     * reset to 0 whenever the keyword changes.
     */
    private val count = MutableLiveData<Int>()

    /**
     * Current search keyword; null means no keyword, and every assignment, even to the same value,
     * reloads the list through the observer registered below.
     */
    private val kw = MutableLiveData<String>()

    private val helper = PageHelper2()

    companion object {
        // `onResult` runs only when the returned intent is non-null and carries a "result" list,
        // so cancelling or backing out leaves it uncalled.
        fun start(navigator: INavigator, messageId: String?, onResult: (list: List<ImageTextModel>) -> Unit) {
            val intent = Intent(HBApp, SelectChatImageTextAct::class.java)
            intent.from(
                "messageId" to messageId
            )

            navigator.startForResult(intent) {
                val result = it?.getParcelableArrayListExtra<ImageTextModel>("result") ?: return@startForResult
                onResult(result)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each view holder gets its own `ImageTextItem` sharing `count`; after a tap the callback
        // recounts flagged models across all adapter data, e.g. three already selected plus one
        // tap gives 4, so `count` always matches the model flags.
        adapter.register(ImageTextModel::class.java, object : AnkoType<ImageTextModel, IComponent<ImageTextModel>>() {
            override fun onCreateComponent(parent: ViewGroup): IComponent<ImageTextModel> {
                return ImageTextItem(count, this@SelectChatImageTextAct) {
                    count.value = adapter.data?.count { it is ImageTextModel && it.isSelected } ?: 0
                }
            }
        })

        verticalLayout {
            // The default navigation icon is removed and a text "cancel" view placed at the start
            // of the toolbar acts as back instead.
            ankoView({ _Toolbar(it) }, theme = 0) {
                setBackgroundColor(Color.WHITE)
                title = "选择图文"
                navigationIcon = null
                textView("取消") {
                    backgroundDrawable = selectableItemBackground
                    textSizeDip = 17f
                    padding = sizeByRatio(12)
                    setOnClickListener {
                        onBackPressed()
                    }
                }.apply {
                    layoutParams = Toolbar.LayoutParams(wrapContent, wrapContent).apply {
                        gravity = Gravity.LEFT or Gravity.START
                    }
                }
            }.lparams(width = matchParent, height = wrapContent)

            frameLayout {
                horizontalPadding = sizeByRatio(15)
                verticalPadding = sizeByRatio(10)
                ankoView({ SearchBar(it) }, theme = 0) {
                    hint = "输入图文标题/摘要"
                    editable = true
                    setHint("输入图文标题/摘要", true)

                    backgroundDrawable = createGradientDrawable(Color.WHITE, 0, null, 4f, null, null, null, density)

                    // Submitting a search writes the keyword into `kw`, whose observer clears the
                    // count and reloads the list.
                    setSearchAction {
                        kw.value = it
                    }
                }
            }


            relativeLayout {
                // A generated id lets the refresh layout be positioned above the bottom bar inside
                // the relative layout.
                val bottom = View.generateViewId()

                ankoView({ _SmartRefreshLayout(it) }, theme = 0) refresh@{
                    ankoView({ RecyclerView(it) }, theme = 0) {
                        layoutManager = LinearLayoutManager(context)
                        backgroundColor = Color.WHITE
                        verticalPadding = sizeByRatio(6)
                        clipToPadding = false
                        addItemDecoration(Divider(context))
                        adapter = this@SelectChatImageTextAct.adapter
                        layoutParams = ViewGroup.LayoutParams(matchParent, matchParent)

                        // The request lambda reads `kw.value` and the helper's current page and
                        // page size each time it runs, so the active keyword applies to every page
                        // loaded; a null list in the response becomes an empty list.
                        helper.wrap2(this@SelectChatImageTextAct, this@refresh, this@SelectChatImageTextAct.adapter,
                            req = {
                                MessageApi.api.imageTextList(messageId, kw.value, helper.mCurrentPage, helper.mPageSize)
                                    .map { it.list ?: listOf() }
                            })
                    }
                    // Every keyword change, including the initial null set at the end of
                    // `onCreate`, triggers a refresh back to the first page and resets the count.
                    kw.observe(this@SelectChatImageTextAct) { count.value = 0; autoRefresh() }
                }.lparams(width = matchParent, height = matchParent) {
                    above(bottom)
                }


                frameLayout {
                    id = bottom
                    horizontalPadding = sizeByRatio(15)
                    textView("0/0") {
                        count.observe(this@SelectChatImageTextAct) {
                            // Displays selected/limit, e.g. "4/6"; the 6 matches the cap checked
                            // in `ImageTextItem`.
                            text = "${it ?: 0}/6"
                        }
                        textColorStr = "#606266"
                    }.lparams(width = wrapContent, height = wrapContent) {
                        gravity = Gravity.LEFT or Gravity.START or Gravity.CENTER_VERTICAL
                    }

                    button("发送") {
                        textSizeDip = 12f
                        setOnClickListener {
                            // Only models flagged selected are returned, copied into an
                            // `ArrayList` so they can go into the result intent as a parcelable
                            // list extra.
                            adapter.data?.filter { it is ImageTextModel && it.isSelected }?.let {
                                setResult(Activity.RESULT_OK, Intent().apply { from("result" to ArrayList(it)) })
                                finish()
                            }

                        }
                        // The button is enabled only while at least one row is selected, which
                        // normally keeps an empty result from being sent.
                        count.observe(this@SelectChatImageTextAct) { isEnabled = (it ?: 0) > 0 }
                    }.lparams(width = sizeByRatio(80), height = sizeByRatio(30)) {
                        gravity = Gravity.RIGHT or Gravity.END or Gravity.CENTER_VERTICAL
                    }
                }.lparams(width = matchParent, height = sizeByRatio(45)) {
                    alignParentBottom()
                }

            }.lparams(width = matchParent, height = matchParent)

        }

        kw.value = null
        // Runs after the `kw` observer has already zeroed `count`; it makes the counter read "0/6"
        // and the send button disabled before any row is tapped.
        count.value = 0
    }

    /**
     * Renders one row; `model` holds the currently bound entry, and every view observes it with
     * the activity as lifecycle owner, so rebinding a recycled row only replaces `model.value` and
     * all observers redraw it.
     */
    class ImageTextItem(val count: MutableLiveData<Int>, val lo: LifecycleOwner, val listener: () -> Unit) : IComponent<ImageTextModel>() {
        val model = MutableLiveData<ImageTextModel>()

        override fun onCreateView(ui: AnkoContext<Context>): View {
            return with(ui) {
                ankoView({ _LinearLayout(it) }, theme = 0) {
                    orientation = LinearLayout.HORIZONTAL
                    centerVertical()
                    // The row's selected state mirrors the model, so a recycled row shows the
                    // correct tick for its new entry.
                    model.observe(lo) { isSelected = it.isSelected }
                    setPadding(sizeByRatio(15), sizeByRatio(5), sizeByRatio(15), 0)

                    imageView(R.drawable.check_box) {
                        // The checkbox image takes its state from the row, so its drawable follows
                        // the row's selected state without its own listener.
                        isDuplicateParentStateEnabled = true
                    }.lparams(width = sizeByRatio(22), height = sizeByRatio(22))

                    imageView {
                        backgroundDrawable = createGradientDrawable(Color.parseColor("#DCDCDC"), 0, null, 4f, null, null, null, density)
                        scaleType = ImageView.ScaleType.CENTER_CROP
                        model.observe(lo) { load(it.image, radius = sizeByRatioF(4f)) }

                    }.lparams(width = sizeByRatio(90), height = sizeByRatio(60)) {
                        leftMargin = sizeByRatio(18)
                    }

                    verticalLayout {
                        textView {
                            textSizeDip = 13f
                            maxLines = 1
                            ellipsize = TextUtils.TruncateAt.END
                            model.observe(lo) { text = it.title }
                        }

                        textView {
                            textSizeDip = 12f
                            textColorStr = "#88949C"
                            maxLines = 1
                            ellipsize = TextUtils.TruncateAt.END
                            model.observe(lo) { text = it.content }
                        }.lparams(width = wrapContent, height = wrapContent) {
                            topMargin = sizeByRatio(8)
                        }
                    }.lparams(width = matchParent, height = wrapContent) {
                        leftMargin = sizeByRatio(10)
                    }.run {
                        // Kept so `Divider` can align the separator with the text column; it is
                        // assigned during view creation, before any decoration reads it.
                        descView = this
                    }

                    setOnClickListener {
                        // at most six items may be selected; a selected item can still be deselected
                        if ((count.value ?: 0) == 6 && !isSelected) {
                            return@setOnClickListener
                        }

                        // The new state is written into the model as well as the view, so it
                        // survives recycling and is seen by the recount and by the send filter;
                        // e.g. with count at 6, tapping an unselected row does nothing, while
                        // tapping a selected one drops the count to 5.
                        isSelected = !isSelected
                        model.value?.isSelected = isSelected

                        listener()
                    }
                    layoutParams = ViewGroup.LayoutParams(matchParent, wrapContent)
                }
            }
        }

        /**
         * Binding only swaps the observed model; the observers set up in `onCreateView` update the
         * views.
         */
        override fun bindView(data: ImageTextModel, position: Int) {
            model.value = data
        }

        /**
         * `lateinit` because it is set inside `onCreateView`; reading it before the view is
         * created throws.
         */
        lateinit var descView: View
    }

    private class Divider(context: Context): SimpleDividerDecoration(context) {
        /**
         * For image-text rows the separator keeps the given top and bottom but spans only the text
         * column's left-to-right extent; other rows fall back to the default bounds.
         */
        override fun getBounds(l: Int, t: Int, r: Int, b: Int, child: View, parent: RecyclerView): Rect? {
            val h = parent.findContainingViewHolder(child)

            return if (h is AnkoViewHolder<*, *> && h.component is ImageTextItem) {
                val im = h.component

                Rect(im.descView.left, t, im.descView.right, b)
            } else {
                super.getBounds(l, t, r, b, child, parent)
            }
        }
    }
}
