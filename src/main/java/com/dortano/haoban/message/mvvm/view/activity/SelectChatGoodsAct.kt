/*
 * Lets the user pick up to six goods from a searchable, category-filtered, paged list and returns
 * them to the caller. The activity's ui LiveData switches one frame between loading, error and
 * goods content. Inside GoodsUI, the search words and category live in rm, and every change to it
 * clears the selection count and reloads the list through req. GoodsItem rows toggle their own
 * selection and call back so the shared count is recomputed from the adapter data. That count
 * drives the "n/6" label and the send button, whose click hands the selected goods and category
 * code back to the activity as its result.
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
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dortano.haoban.base.base2.drawable.muteTint
import com.dortano.haoban.common.SimpleDividerDecoration
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.extension.INavigator
import com.dortano.haoban.common.extension.center
import com.dortano.haoban.common.extension.centerVertical
import com.dortano.haoban.common.extension.color
import com.dortano.haoban.common.extension.createGradientDrawable
import com.dortano.haoban.common.extension.density
import com.dortano.haoban.common.extension.format
import com.dortano.haoban.common.extension.from
import com.dortano.haoban.common.extension.fullSubscribe
import com.dortano.haoban.common.extension.getSelectableItemBackground
import com.dortano.haoban.common.extension.loadGoodsImage
import com.dortano.haoban.common.extension.textColorStr
import com.dortano.haoban.common.extension.textSizeDip
import com.dortano.haoban.common.extension.sizeByRatio
import com.dortano.haoban.common.extension.updateValue
import com.dortano.haoban.common.model.Page
import com.dortano.haoban.common.page.PageHelper2
import com.dortano.haoban.common.ui.act.BaseAnimAct
import com.dortano.haoban.common.ui.adapter.AnkoType
import com.dortano.haoban.common.ui.adapter.AnkoViewHolder
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter
import com.dortano.haoban.common.widget.AbstractUI
import com.dortano.haoban.common.widget.ErrorUI
import com.dortano.haoban.common.widget.LoadingUI
import com.dortano.haoban.common.widget.SearchBar
import com.dortano.haoban.common.widget.UIWrapper
import com.dortano.haoban.common.widget._Toolbar
import com.dortano.haoban.common.widget.anko.IComponent
import com.dortano.haoban.common.widget.anko._SmartRefreshLayout
import com.dortano.haoban.common.widget.toWrapper
import com.dortano.haoban.message.R
import com.dortano.haoban.message.entity.Category
import com.dortano.haoban.message.mvvm.model.api.MessageApi
import com.dortano.haoban.message.mvvm.model.api.response.GoodsModel
import com.pelveto.lib.dialog.ActionSheetDialog

import io.reactivex.Single

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko._FrameLayout
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.button
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

/**
 * 选取商品 页面 activity
 */
class SelectChatGoodsAct : BaseAnimAct() {

    companion object {
        /**
         * Launches the screen for a result, passing messageId as an extra. The callback fires only
         * when the returned intent carries a "result" goods list. A missing intent or missing
         * "type" extra yields type 0.
         */
        fun start(navigator: INavigator, messageId: String?, onResult: (List<GoodsModel>, Int?) -> Unit) {
            val intent = Intent(HBApp, SelectChatGoodsAct::class.java).apply {
                from("messageId" to messageId)
            }
            navigator.startForResult(intent) {
                val goods = it?.getParcelableArrayListExtra<GoodsModel>("result")
                val type = it?.getIntExtra("type", 0) ?: 0
                if (goods != null) {
                    onResult(goods, type)
                }
            }
        }
    }

    /**
     * Holds the content currently shown below the toolbar. Each value posted here is rendered into
     * the frame by the observer in onCreate.
     */
    val ui = MutableLiveData<UIWrapper<*, _FrameLayout>>()

    /**
     * Lazy so the intent extra is read on first use, which happens after the activity has been
     * created. It is null when the caller passed no id.
     */
    val messageId by lazy { intent.getStringExtra("messageId") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        verticalLayout {
            ankoView({ _Toolbar(it) }, 0) {
                setBackgroundColor(Color.WHITE)
                val toolbarTitle: CharSequence = "选择商品"
                if (toolbarTitle.isNotEmpty()) {
                    title = toolbarTitle
                }
            }

            frameLayout {
                // Every wrapper posted to ui builds its view into this same frame, so loading,
                // error and goods screens replace each other in one place.
                ui.observe(this@SelectChatGoodsAct, Observer {
                    it.createView(this)
                })
            }.lparams(matchParent, matchParent)

        }

        // Loads categories first; the goods list itself is only requested later by GoodsUI, once a
        // category is known.
        refresh()
    }

    private fun refresh() {
        // Shows the loading state before the request, so a retry from the error screen also passes
        // through loading.
        ui.updateValue(LoadingUI<_FrameLayout>().toWrapper(""))
        MessageApi.api.mallCategory(messageId)
            .doOnError {
                // The error screen's retry action calls refresh again, which restarts from the
                // loading state.
                ui.updateValue(UIWrapper(ErrorUI<_FrameLayout> {
                    refresh()
                }, it))
            }
            .fullSubscribe {
                // On success the category list becomes GoodsUI's data. Its send callback stores
                // the chosen goods under "result" and the category code under "type", which are
                // the keys start reads back, then closes the screen.
                ui.updateValue(UIWrapper(GoodsUI(this, messageId) { goods, type ->
                    setResult(Activity.RESULT_OK, Intent().apply {
                        from(
                            "result" to goods,
                            "type" to type
                        )
                    })
                    finish()
                }, it.list))
            }
    }

    /**
     * Renders the goods picker for a list of categories. It owns the adapter, the selection count
     * and the refresh mode shared by the search bar, category chooser, list and bottom bar.
     */
    class GoodsUI(val owner: SelectChatGoodsAct, val messageId: String,
                  val listener: (List<Any>, Int?) -> Unit) : AbstractUI<List<Category>, _FrameLayout>() {

        val adapter = MultiTypeAdapter()
        /**
         * Number of selected goods currently in the adapter. It is reset to 0 whenever rm changes
         * and recomputed after every row click.
         */
        val count = MutableLiveData<Int>()

        /**
         * Current query: search words plus selected category. Setting it triggers a reload of the
         * list.
         */
        val rm = MutableLiveData<RefreshMode>()
        private val helper = PageHelper2()
        init {
            adapter.register(GoodsModel::class.java, object : AnkoType<GoodsModel, IComponent<GoodsModel>>() {
                override fun onCreateComponent(parent: ViewGroup): IComponent<GoodsModel> =
                    GoodsItem(owner, count) {
                        // Recounts from the adapter data rather than incrementing, so the value
                        // always matches the rows' isSelected flags. It is 0 when the adapter has
                        // no data.
                        count.value = adapter.data?.count { it is GoodsModel && it.isSelected } ?: 0
                    }
            })
        }

        override fun onCreateView(parent: _FrameLayout, data: List<Category>) {
            // Starts with the first category and no words. An empty category list makes first()
            // throw, so at least one category is expected here.
            rm.value = RefreshMode(null, data.first())
            with(parent) {
                verticalLayout {
                    frameLayout {
                        horizontalPadding = sizeByRatio(15)
                        verticalPadding = sizeByRatio(10)
                        val hintText: CharSequence = "输入货号/商品名称"
                        ankoView({ SearchBar(it) }, 0) {
                            hint = hintText
                            editable = true
                            setHint(hintText, true)
                            backgroundDrawable = createGradientDrawable(-1, 0, null, 4f, null, null, null, density)
                            setSearchAction {
                                // A new search keeps the current category and only replaces the
                                // words. copy returns null if rm was never set.
                                rm.value = rm.value?.copy(words = it)
                            }
                        }
                    }

                    ankoView({ _LinearLayout(it) }, 0) {
                        orientation = LinearLayout.HORIZONTAL
                        backgroundDrawable = getSelectableItemBackground()

                        // 点击弹出分类选择
                        setOnClickListener {
                            val builder = ActionSheetDialog.Builder(context)
                            // One action per category, marked checked when it equals the current
                            // one. The tapped action's index picks the new category from the same
                            // list, so the order must stay in step with data.
                            data.forEach { category ->
                                builder.addAction(category.name, rm.value?.category == category,
                                    ActionSheetDialog.Action { dialog, i ->
                                        dialog.dismiss()
                                        rm.value = rm.value?.copy(category = data[i.index])
                                    })
                            }
                            builder.build().show()
                        }

                        center()

                        textView {
                            textSizeDip = 14f
                            textColorResource = R.color.deep_green

                            // Keeps the chooser's label in sync with the selected category,
                            // including the initial value set in onCreateView.
                            rm.observe(this@GoodsUI.owner, Observer {
                                this@textView.text = it.category.name
                            })
                        }

                        imageView(owner.getDrawable(R.drawable.ic_vec_sort_arr_down)?.muteTint(color(R.color.deep_green)))
                            .lparams(wrapContent, wrapContent) {
                                leftMargin = sizeByRatio(4)
                            }
                    }.lparams(matchParent, sizeByRatio(40))

                    view {
                        backgroundColorResource = com.dortano.haoban.common.R.color.divider_color
                    }.lparams(matchParent, dimen(com.dortano.haoban.common.R.dimen.line_size))

                    relativeLayout {
                        val divId = View.generateViewId()
                        ankoView({ _SmartRefreshLayout(it) }, 0) refreshLayout@{
                            ankoView({ RecyclerView(it) }, 0) {
                                layoutManager = LinearLayoutManager(context)
                                backgroundColor = Color.WHITE
                                verticalPadding = sizeByRatio(6)
                                clipToPadding = false
                                addItemDecoration(Divider(context))

                                adapter = this@GoodsUI.adapter
                                layoutParams = ViewGroup.LayoutParams(matchParent, matchParent)

                                // autoRefresh is off so the list does not load before rm is
                                // observed below. Pages come from req, with a missing page list
                                // treated as empty.
                                helper.wrap2(owner, this@refreshLayout, this@GoodsUI.adapter, autoRefresh = false, req = {
                                    req().map { it.list ?: emptyList() }
                                })
                            }

                            // LiveData delivers the current value once the owner is started, so
                            // this also performs the first load. Every later category or search
                            // change clears the count and reloads the list.
                            rm.observe(owner, Observer {
                                this@GoodsUI.count.value = 0
                                autoRefresh()
                            })
                        }.lparams(matchParent, matchParent) {
                            addRule(RelativeLayout.ABOVE, divId)
                        }

                        frameLayout {
                            id = divId
                            horizontalPadding = sizeByRatio(15)
                            textView {
                                textColorStr = "#606266"
                                // Shows the selected count out of the six-item limit; a null count
                                // is shown as 0.
                                this@GoodsUI.count.observe(this@GoodsUI.owner, Observer {
                                    text = "${it ?: 0}/6"
                                })
                                text = "0/6"
                            }.lparams(wrapContent, wrapContent) {
                                gravity = Gravity.START or Gravity.CENTER
                            }

                            button {
                                textSizeDip = 12f
                                setOnClickListener {
                                    // Sends only the rows currently flagged as selected, together
                                    // with the current category code. Nothing is sent if the
                                    // adapter has no data.
                                    this@GoodsUI.listener(this@GoodsUI.adapter.data?.filter {
                                        it is GoodsModel && it.isSelected
                                    } ?: return@setOnClickListener, this@GoodsUI.rm.value?.category?.code)
                                }
                                // Disabled until at least one item is selected; the count observer
                                // below keeps this in step afterwards.
                                isEnabled = false
                                this@GoodsUI.count.observe(this@GoodsUI.owner, Observer {
                                    isEnabled = (it ?: 0) > 0
                                })
                                text = "发送"
                            }.lparams(sizeByRatio(80), sizeByRatio(30)) {
                                gravity = Gravity.END or Gravity.CENTER
                            }

                        }.lparams(matchParent, sizeByRatio(45)) {
                            alignParentBottom()
                        }

                    }.lparams(matchParent, matchParent)
                }.lparams(matchParent, matchParent)
            }
        }

        /**
         * Builds the page request from rm and the helper's current page and size. Category code 0
         * uses goodList, and any other code or a null code uses integralGoodList.
         */
        internal fun req(): Single<Page<GoodsModel>> {
            return when (rm.value?.category?.code) {
                0 -> {
                    MessageApi.api.goodList(messageId, rm.value?.words, helper.mCurrentPage, helper.mPageSize)
                }
                else -> {
                    MessageApi.api.integralGoodList(messageId, rm.value?.words, helper.mCurrentPage, helper.mPageSize)
                }
            }
        }
    }

    /**
     * One selectable goods row. It reads the shared count to enforce the limit and calls listener
     * after each toggle so GoodsUI can recount.
     */
    class GoodsItem(val lo: LifecycleOwner, val count: MutableLiveData<Int>,
                    val listener: () -> Unit) : IComponent<GoodsModel>() {

        val model = MutableLiveData<GoodsModel>()

        override fun onCreateView(ui: AnkoContext<Context>): View = with(ui) {
            ankoView({ _LinearLayout(it) }, 0) {
                orientation = LinearLayout.HORIZONTAL
                centerVertical()

                // The row's selected state mirrors the bound model, so recycled rows show the flag
                // of the goods they are now bound to.
                model.observe(lo, Observer {
                    isSelected = it.isSelected
                })

                setPadding(sizeByRatio(15), sizeByRatio(5), sizeByRatio(15), 0)

                imageView(R.drawable.check_box) {
                    // The check box takes its state from the row, so its drawable can follow the
                    // row's selected state.
                    isDuplicateParentStateEnabled = true
                }.lparams(sizeByRatio(22), sizeByRatio(22))

                imageView {
                    model.observe(lo, Observer {
                        loadGoodsImage(it.image)
                    })
                }.lparams(sizeByRatio(90), sizeByRatio(90)) {
                    leftMargin = sizeByRatio(18)
                }

                // Kept so Divider can align row separators with the text column instead of the
                // full row width.
                descView = verticalLayout {
                    textView {
                        textSizeDip = 13f
                        maxLines = 2
                        ellipsize = TextUtils.TruncateAt.END

                        model.observe(lo, Observer {
                            text = it.desc
                        })
                    }

                    textView {
                        textSizeDip = 12f

                        model.observe(lo, Observer {
                            // Goods with integral show points plus price; otherwise only the price
                            // is shown.
                            if (it.integral != null) {
                                text = "${it.integral}积分+￥${it.price.format()}"
                            } else {
                                text = "￥${it.price.format()}"
                            }
                        })
                    }.lparams(wrapContent, wrapContent) {
                        topMargin = sizeByRatio(6)
                    }
                }.lparams(matchParent, wrapContent) {
                    leftMargin = sizeByRatio(10)
                }

                // 最多只能选中 6 件商品
                setOnClickListener {
                    // Deselecting is always allowed (-1 never equals 6). Selecting is refused once
                    // six items are selected. For example, with count 6 a tap on an unselected row
                    // does nothing, while a tap on a selected row clears it.
                    val lastSelected = if (isSelected) -1 else (count.value ?: 0)
                    if (lastSelected != 6) {
                        isSelected = !isSelected
                        // Writing the flag into the model lets GoodsUI's recount and the send
                        // button read selection from the adapter data.
                        model.value?.isSelected = isSelected
                        listener()
                    }
                }

                layoutParams = ViewGroup.LayoutParams(matchParent, wrapContent)
            }
        }

        override fun bindView(data: GoodsModel, position: Int) {
            // Rebinding posts the new model, and the observers above refresh the image, texts and
            // selected state.
            model.value = data
        }

        lateinit var descView: View
    }

    /**
     * Narrows the separator under each goods row to the horizontal span of its description column.
     * Other rows keep the default bounds.
     */
    private class Divider(ctx: Context) : SimpleDividerDecoration(ctx) {
        override fun getBounds(l: Int, t: Int, r: Int, b: Int, child: View, parent: RecyclerView): Rect? {
            val holder = parent.findContainingViewHolder(child)
            if (holder is AnkoViewHolder<*, *>
                    && holder.component is GoodsItem) {
                val item = holder.component
                return Rect(item.descView.left, t, item.descView.right, b)
            }
            return super.getBounds(l, t, r, b, child, parent)
        }
    }

    /**
     * Immutable query state; changes are made with copy and posted to rm so observers reload.
     */
    data class RefreshMode(val words: String? = null,
                           val category: Category)
}
