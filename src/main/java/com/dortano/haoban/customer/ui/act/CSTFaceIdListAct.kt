/*
 * Shows a paged list of face-ID records for one store, in one of two modes chosen by the
 * "selectable" extra. In display mode each row can open a binding screen, an image viewer or a
 * visit-record screen, and a finished binding reloads the list through srl.autoRefresh. In select
 * mode rows are single-choice, the bottom button is enabled by the first pick, and bind() sends
 * the chosen record with memberId and closes with RESULT_OK. Both modes fill the shared adapter
 * through bindPageHelper, which pages the request via PageHelper2 and shows an empty-state row
 * when nothing comes back. Callers open it through start, which packs the extras and hands the
 * callback to navigator.startForResult.
 */
package com.dortano.haoban.customer.ui.act

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.SimpleDividerDecoration
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.arms.modules.http.bindPrompt
import com.dortano.haoban.common.extension.INavigator
import com.dortano.haoban.common.extension.from
import com.dortano.haoban.common.extension.fullSubscribe
import com.dortano.haoban.common.extension.navigator
import com.dortano.haoban.common.extension.showSuccessToast
import com.dortano.haoban.common.extension.textSizeDip
import com.dortano.haoban.common.page.EmptyType
import com.dortano.haoban.common.page.PageHelper2
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.common.ui.adapter.AnkoType
import com.dortano.haoban.common.ui.adapter.AnkoViewHolder
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter
import com.dortano.haoban.common.widget._Toolbar
import com.dortano.haoban.common.widget.anko.IComponent
import com.dortano.haoban.common.widget.anko._SmartRefreshLayout
import com.dortano.haoban.customer.R
import com.dortano.haoban.customer.model.FaceIdModel
import com.dortano.haoban.customer.repository.http.FaceIdApi
import com.dortano.haoban.customer.ui.component.FaceIdItem
import com.dortano.haoban.customer.ui.component.FaceIdSelectableItem
import com.dortano.haoban.viewer.ImageViewerActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.jetbrains.anko.above
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.alignParentTop
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.button
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalMargin
import org.jetbrains.anko.view
import kotlin.math.roundToInt

class CSTFaceIdListAct : BaseAct() {

    /**
     * The extras are read lazily, on first access after the Activity has its intent; onCreate
     * reads selectable first to pick the layout.
     */
    private val selectable by lazy { intent.getBooleanExtra("selectable", false) }
    private val memberId by lazy { intent.getStringExtra("memberId") }
    private val enterpriseId by lazy { intent.getStringExtra("enterpriseId") }
    private val userId by lazy { intent.getStringExtra("userId") }
    /**
     * start always puts a Store here, and bindPageHelper and bind read its ids with no null check.
     */
    private val store by lazy { intent.getParcelableExtra<Store>("store") }
    /**
     * Both modes register their row type on this one adapter, and handleEmpty later registers the
     * empty-state type on it too.
     */
    internal val adapter = MultiTypeAdapter()
    private val helper = PageHelper2()
    lateinit var srl: SmartRefreshLayout
    /**
     * Assigned only in select mode, where the click handler uses it to find the previously
     * selected row.
     */
    lateinit var recyclerView: RecyclerView

    /**
     * Assigned only in select mode; it starts disabled and is enabled by the first row pick.
     */
    lateinit var button: Button
    /**
     * The last picked record, null until a row is chosen; bind sends current?.id.
     */
    internal var current: FaceIdModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (selectable) {
            setupUIForSelect()
        } else {
            setupUIForDisplay()
        }
    }

    private fun setupUIForDisplay() {
        adapter.register(FaceIdModel::class.java, object : AnkoType<FaceIdModel, IComponent<FaceIdModel>>() {
            override fun onCreateComponent(parent: ViewGroup): IComponent<FaceIdModel> {
                return FaceIdItem(this@CSTFaceIdListAct, {
                    // When the binding screen returns, autoRefresh makes the list reload through
                    // the page helper.
                    CSTFilterFaceIdBindAct.start(this@CSTFaceIdListAct.navigator, it.id, enterpriseId, userId, store) {
                        srl.autoRefresh()
                    }
                }, {
                    // Records without an image open nothing.
                    it.image?.let {
                        ImageViewerActivity.startImageViewer(this@CSTFaceIdListAct.navigator, arrayListOf(Uri.parse(it)), 0)
                    }
                }) {
                    // The trailing lambda is the fourth handler passed to FaceIdItem and opens the
                    // visit records for this record's id.
                    CSTVisitStoreRecordsAct.start(this@CSTFaceIdListAct.navigator, it.id, enterpriseId, store)
                }
            }
        })

        verticalLayout {
            ankoView(::_Toolbar, 0) {
                setBackgroundColor(Color.WHITE)
                title = "新顾客列表"
            }
            view {
                backgroundColorResource = com.dortano.haoban.common.R.color.divider_color
            }.lparams(matchParent, dimen(com.dortano.haoban.common.R.dimen.line_size))
            // Kept in a field so the binding callback above can trigger a refresh.
            srl = ankoView(::_SmartRefreshLayout, 0) {
                ankoView(::RecyclerView, 0) {
                    layoutManager = LinearLayoutManager(context)
                    addItemDecoration(Divider())
                    adapter = this@CSTFaceIdListAct.adapter
                }.lparams(matchParent, matchParent)
                // Called after the RecyclerView is added, so the helper is wired to a layout that
                // already holds the list.
                bindPageHelper(this)
            }.lparams(matchParent, matchParent)
        }
    }

    private fun bindPageHelper(srl: SmartRefreshLayout) {
        // req builds each page from helper.mCurrentPage and helper.mPageSize and maps a null list
        // to an empty one. handleEmpty registers EmptyType and replaces the data with a single
        // option row.
        helper.wrap2(this, srl, adapter, req = {
            FaceIdApi.instance.queryFaceIdList(
                    store.gicStoreId, store.storeId,
                    store.gicEnterpriseId, enterpriseId,
                    helper.mCurrentPage, helper.mPageSize)
                    .map { it.list ?: emptyList() }
        }, handleEmpty = {
            adapter.register(EmptyType.Option::class.java, EmptyType())
            adapter.data = arrayListOf<Any>(EmptyType.Option("暂无FaceId记录~", R.drawable.record_null_image))
        })
    }

    private fun setupUIForSelect() {
        adapter.register(FaceIdModel::class.java, object : AnkoType<FaceIdModel, IComponent<FaceIdModel>>() {
            override fun onCreateComponent(parent: ViewGroup): IComponent<FaceIdModel> {
                return FaceIdSelectableItem({ false }, {
                    // Any pick enables confirmation, because from here on current is non-null.
                    button.isEnabled = true
                    // 清空上次的选择
                    current.let { c ->
                        if (c == null || c == it) return@let

                        // indexOf matches by equals. If the adapter has no data or the old record
                        // is no longer in it, nothing is cleared.
                        val lastIndex = adapter.data?.indexOf(c) ?: return@let
                        if (lastIndex == -1) return@let
                        // Only a row that is bound on screen is cleared. If the old record sits at
                        // position 3 and has scrolled off, findViewHolderForAdapterPosition
                        // returns null and nothing changes.
                        recyclerView.findViewHolderForAdapterPosition(lastIndex)?.itemView?.isSelected = false
                    }
                    // Set after the old row is cleared, so the comparison above still sees the
                    // previous pick.
                    current = it
                }, {
                    it.image?.let {
                        ImageViewerActivity.startImageViewer(this@CSTFaceIdListAct.navigator, arrayListOf(Uri.parse(it)), 0)
                    }
                }, this@CSTFaceIdListAct)
            }
        })

        verticalLayout {
            ankoView(::_Toolbar, 0) {
                setBackgroundColor(Color.WHITE)
                title = "新顾客列表"
            }
            view {
                backgroundColorResource = com.dortano.haoban.common.R.color.divider_color
            }.lparams(matchParent, dimen(com.dortano.haoban.common.R.dimen.line_size))
            relativeLayout {
                // A generated id lets the refresh layout be placed above the bottom bar inside
                // this RelativeLayout.
                val barId = View.generateViewId()
                srl = ankoView(::_SmartRefreshLayout, 0) {
                    ankoView(::RecyclerView, 0) {
                        layoutManager = LinearLayoutManager(context)
                        adapter = this@CSTFaceIdListAct.adapter
                        addItemDecoration(Divider())
                        this@CSTFaceIdListAct.recyclerView = this
                    }.lparams(matchParent, matchParent)
                    bindPageHelper(this)
                }.lparams(matchParent, matchParent) {
                    // Anchored to the parent's top and to the bar's top, the list fills the space
                    // between them and does not slide under the button.
                    above(barId)
                    alignParentTop()
                }

                verticalLayout {
                    id = barId
                    backgroundColor = Color.WHITE
                    view {
                        backgroundColorResource = com.dortano.haoban.common.R.color.divider_color
                    }.lparams(matchParent, dimen(com.dortano.haoban.common.R.dimen.line_size))

                    this@CSTFaceIdListAct.button = button {
                        text = "确认绑定"
                        textSizeDip = 14.0f
                        // Starts disabled so bind is not reached before any record has been
                        // picked.
                        isEnabled = false
                        setOnClickListener {
                            bind()
                        }
                    }.lparams(matchParent, (HBApp.resources.displayMetrics.density * 44).roundToInt()) {
                        // margins scale with screen width against a 375-wide design
                        horizontalMargin = (HBApp.resources.displayMetrics.widthPixels / 375.0f * 15).roundToInt()
                        // The button height is density*44, so 132 px at density 3. On a 1080 px
                        // wide screen the margins are 1080/375*15 = 43.2 → 43 px and 1080/375*8 =
                        // 23.04 → 23 px.
                        verticalMargin = (HBApp.resources.displayMetrics.widthPixels / 375.0f * 8).roundToInt()
                    }
                }.lparams(matchParent, ViewGroup.LayoutParams.WRAP_CONTENT) {
                    alignParentBottom()
                }
                // Makes the RelativeLayout fill the rest of the vertical layout below the toolbar
                // and divider.
                lparams(matchParent, matchParent)
            }
        }
    }


    /**
     * For FaceIdItem rows the divider runs from comp.lv.left to comp.rv.right and keeps the given
     * top and bottom. Every other holder, such as the empty-state row or selectable items, gets
     * the default bounds.
     */
    private class Divider : SimpleDividerDecoration(HBApp) {
        override fun getBounds(l: Int, t: Int, r: Int, b: Int, child: View, parent: RecyclerView): Rect? {
            val holder = parent.findContainingViewHolder(child)
            if (holder is AnkoViewHolder<*, *>) {
                val comp = holder.component
                if (comp is FaceIdItem) {
                    return Rect(comp.lv.left, t, comp.rv.right, b)
                }
            }
            return super.getBounds(l, t, r, b, child, parent)
        }
    }

    /**
     * Sends the selected id, or null if none is picked, with the memberId given to start. On
     * success it shows a toast, reports RESULT_OK and finishes.
     */
    internal fun bind() {
        FaceIdApi.instance.faceIdBind(
                store.gicStoreId, store.storeId,
                store.gicEnterpriseId, enterpriseId,
                current?.id, memberId)
                .bindPrompt(this)
                .fullSubscribe {
                    showSuccessToast("绑定成功")
                    setResult(Activity.RESULT_OK)
                    finish()
                }

    }

    companion object {
        /**
         * With the defaults, selectable false gives display mode and memberId stays null. Only
         * select mode sends memberId to bind.
         */
        fun start(navigator: INavigator,
                  selectable: Boolean = false,
                  enterpriseId: String,
                  userId: String,
                  store: Store,
                  memberId: String? = null,
                  callback: (() -> Unit)? = null) {
            // The intent is built on the HBApp application context, and navigator is what actually
            // starts it.
            val intent = Intent(HBApp, CSTFaceIdListAct::class.java)
            intent.from(
                    "selectable" to selectable,
                    "store" to store,
                    "enterpriseId" to enterpriseId,
                    "userId" to userId,
                    "memberId" to memberId)
            // The callback runs from the navigator's result handler, which receives no arguments,
            // so it gets no result code or data.
            navigator.startForResult(intent) {
                callback?.invoke()
            }
        }
    }
}
