/*
 * Shows a store's customer index page and a menu of actions for that store. Every store value
 * emitted by mStoreLiveData runs doOnStoreChanged, which shows a loading fragment, fetches a
 * Result from the data source, saves three menu flags and then pushes a CSTFilterIndexFm. Both
 * fragments go through the fm LiveData, whose observer swaps them into the container. openMenu
 * builds its entries from those flags and from the current store, and on the first load it can
 * show a one-time guide mask. Touches outside an EditText hide the soft keyboard.
 */
package com.dortano.haoban.customer.ui.act

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.dortano.haoban.base.biz.common.editGlobalPrefs
import com.dortano.haoban.base.biz.common.globalPrefs
import com.dortano.haoban.base.biz.ui.AbstractAppIndex
import com.dortano.haoban.base.biz.ui.WebAct
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.extension.fullSubscribe
import com.dortano.haoban.common.extension.findPointerInView
import com.dortano.haoban.common.extension.navigator
import com.dortano.haoban.common.extension.hideKeyBoard
import com.dortano.haoban.common.extension.invalidate
import com.dortano.haoban.common.extension.updateValue
import com.dortano.haoban.common.repository.http.IRefresh
import com.dortano.haoban.common.repository.http.simpleHttp
import com.dortano.haoban.common.ui.fm.LoadFm
import com.dortano.haoban.common.ui.pop.MenuPop
import com.dortano.haoban.customer.R
import com.dortano.haoban.customer.model.SortAndFilterModel
import com.dortano.haoban.customer.repository.CSTDataSource
import com.dortano.haoban.customer.repository.IDataSource
import com.dortano.haoban.customer.repository.http.Api
import com.dortano.haoban.customer.ui.fm.CSTFilterIndexFm
import com.dortano.haoban.customer.ui.pop.MaskPop
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindToLifecycle
import io.reactivex.android.schedulers.AndroidSchedulers

class CSTFilterAct : AbstractAppIndex(), IRefresh {

    companion object {

        const val REQUEST_CODE_CHOOSE_STORE = 1000

        /**
         * Global preference key. openMenu sets it to true when the guide mask is shown, and after
         * that the guide is not opened automatically again.
         */
        const val KEY_MASK = "mask_to_add_customer"

        /**
         * Builds the extras this activity reads, including the data source class that mDataSource
         * instantiates.
         */
        fun getRequireBundle(
                userId: String,
                enterpriseId: String,
                store: Store,
                dataSource: Class<out IDataSource>
        ): Bundle = Bundle().apply {
            putString("userId", userId)
            putString("prefName", "com.dortano.haoban.customer")
            putString("enterpriseId", enterpriseId)

            putSerializable("dataSource", dataSource)
            putParcelable(KeyConst.KEY_STORE, store)
        }

    }

    /**
     * Creates the class passed under "dataSource" through its no-argument constructor and falls
     * back to CSTDataSource when the extra is absent. If the class cannot be instantiated that
     * way, newInstance throws.
     */
    private val mDataSource by lazy {
        intent.getSerializableExtra("dataSource")?.let {
            (it as Class<IDataSource>).newInstance() as IDataSource
        } ?: CSTDataSource()
    }

    /**
     * These flags are null until the fetch for the current store completes. The menu checks them
     * with == true, so null and false both hide the matching entry.
     */
    private var allBrandSearchGranted: Boolean? = null

    private var canSendCardCoup: Boolean? = null

    private var isFaceIdOpen: Boolean? = null

    /**
     * Incremented on each store change. Each response keeps the value it started with, and stale
     * responses are dropped: store A gets seq 1, then store B gets seq 2, and if A's result
     * arrives last, 1 != 2, so it is ignored.
     */
    private var storeRequestSeq = 0

    /**
     * Clears the flags before fetching so the menu hides store-specific entries while loading.
     * singleOrError makes the stream fail unless the data source emits exactly one Result. The
     * result is handled on the main thread, where the LiveData and menu are touched.
     */
    @SuppressLint("AutoDispose")
    val doOnStoreChanged: (Store) -> Unit = { store: Store ->
        val seq = ++storeRequestSeq
        allBrandSearchGranted = null
        canSendCardCoup = null
        isFaceIdOpen = null

        fm.updateValue(LoadFm())

        mDataSource
                .fetchIndexResult(store, enterpriseId)
                .bindToLifecycle(this)
                .singleOrError()
                .observeOn(AndroidSchedulers.mainThread())
                .fullSubscribe { result ->
                    // Only the latest store request may update the page.
                    if (seq != storeRequestSeq) return@fullSubscribe
                    allBrandSearchGranted = result.allBrandSearchGranted
                    canSendCardCoup = result.canSendCardCoup
                    isFaceIdOpen = result.isFaceIdOpen
                    // The guide opens only when it has never been shown and the data source is not
                    // in isNearly mode, which also hides the menu button.
                    if (!globalPrefs.getBoolean(KEY_MASK, false) && !mDataSource.isNearly()) {
                        openMenu(true)                  // 显示引导界面
                    }
                    // The fragment receives the data source class rather than the instance,
                    // together with the sort and filter lists of this store's result.
                    fm.updateValue(CSTFilterIndexFm.newInstance(
                            sortList = result.sf.sortList,
                            filterList = result.sf.filterList,
                            dataSource = mDataSource::class.java,
                            noBelongCount = result.sf.noBelongCount,
                            store = store
                    ))
                }
    }

    /**
     * Opens the staff QR code screen only after the allot check passes. It throws
     * IllegalStateException if no store is set at that point.
     */
    private val addCST = {

        checkAllotPermission {
            StaffQRCodeAct.start(this, mStoreLiveData.value ?: error("store is null"))
        }
    }


    /**
     * Invalidating the store LiveData re-runs doOnStoreChanged, so a refresh repeats the loading
     * and fetch cycle for the same store.
     */
    override fun onRefresh() = mStoreLiveData.invalidate()        // 触发页面刷新


    /**
     * Each new value replaces the fragment shown in fm_container.
     */
    internal val fm = MutableLiveData<Fragment>()



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_customer_main)

        findViewById<Toolbar>(R.id.toolbar).title = mDataSource.indexTitle()
        findViewById<View>(R.id.tv_menu).visibility = if (mDataSource.isNearly()) View.GONE else View.VISIBLE

        // The store observer is registered before the fm observer.
        mStoreLiveData.observe(this, Observer(doOnStoreChanged))

        // commitNow applies the replacement synchronously, so the new fragment is attached when
        // the observer returns.
        fm.observe(this, Observer {
            supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.fm_container, it)
                    .commitNow()
        })

    }


    /**
     * View-taking variant that delegates to the inherited switchStore().
     */
    fun switchStore(v: View) = switchStore()




    /**
     * 检查分配会员权限
     */
    private fun checkAllotPermission(task: () -> Unit) {
        // With no store, all three ids are null and are sent as null.
        val storeId: String? = mStoreLiveData.value?.storeId
        val gicStoreId: String? = mStoreLiveData.value?.gicStoreId;
        val gicEnterpriseId: String? = mStoreLiveData.value?.gicEnterpriseId;
        simpleHttp<Boolean> {
            f = Api.releaseInstance.distributeStatus(storeId, enterpriseId,gicStoreId,gicEnterpriseId)
            this.doOnSuccess {
                // The request returns true while a distribution is in progress. The toast is then
                // shown and task is skipped; only false runs task.
                if (it) {                   // 判断当前是否有会员处于分配状态，如果有就提示不可以进行分配
                    showToastMsg("您当前有会员分配中，请等待上次会员分配完成再进行分配操作")
                } else {                    // 允许分配会员
                    task()
                }
            }
        }
    }

    /**
     * View-taking variant that opens the menu without the guide mask.
     */
    fun openMenu(v: View) = openMenu(false)


    /**
     * "添加会员" is always added first. "分配会员" is added only for store managers, and the remaining
     * three entries only when their flag is true; entries appear in the order added.
     */
    private fun openMenu(displayMask: Boolean) {


        val menu = MenuPop.Builder(this)
                .setAttachView(findViewById<ImageView>(R.id.tv_menu))
                .apply {
                    if (displayMask) {
                        // The preference is written before the mask appears, so the guide shows
                        // once even if it is closed early. The mask attaches to the add-member
                        // item, found by its tag, and its button dismisses the mask and clicks
                        // that item, which runs addCST.
                        setShowAction { pop ->
                            // 记录蒙层已显示
                            editGlobalPrefs {
                                putBoolean(KEY_MASK, true)
                            }
                            // 显示蒙层
                            pop.findMenuItemByTag(R.drawable.ic_vec_add_mem)?.apply {
                                MaskPop().show(
                                        attach = this,
                                        act = this@CSTFilterAct,
                                        indicator = MaskPop.ImageDesc(R.drawable.guide_tip_01, 0.648F),
                                        button = MaskPop.ImageDesc(R.drawable.guide_tip_btn_01, 0.300F)
                                ) {
                                    it.dismiss()
                                    performClick()
                                }
                            }
                        }
                    }
                }
                .addOption(MenuPop.MenuOption(
                        text = "添加会员",
                        icon = R.drawable.ic_vec_add_mem,
                        tag = R.drawable.ic_vec_add_mem
                ) {
                    it.dismiss()
                    addCST()
                })
                .apply {

                    if (mStoreLiveData.value?.isStoreManager() == true) {
                        addOption(MenuPop.MenuOption(
                                text = "分配会员",
                                icon = R.drawable.ic_vec_allot,
                                tag = R.drawable.ic_vec_allot
                        ) {
                            it.dismiss()
                            // 如果正在分配, 则显示msg提示
                            checkAllotPermission {

                                // Allotting acts only when the current fragment is
                                // CSTFilterIndexFm. While LoadFm is shown, the tap does nothing.
                                fm.value.let { fragment ->
                                    if (fragment is CSTFilterIndexFm) fragment.allot()
                                }



                            }
                        })
                    }

                    if (allBrandSearchGranted == true) {
                        addOption(MenuPop.MenuOption(
                                text = "全品牌搜索",
                                icon = R.drawable.ic_vec_search_18_black,
                                tag = R.drawable.ic_vec_search_18_black
                        ) {
                            it.dismiss()
                            AllBrandSearchAct.start(this@CSTFilterAct, enterpriseId, userId, mStoreLiveData.value, intent.extras)

                        })
                    }

                    if (canSendCardCoup == true) {
                        addOption(MenuPop.MenuOption(
                                text = "卡券赠送",
                                icon = R.drawable.ic_vec_give_coupon,
                                tag = R.drawable.ic_vec_give_coupon
                        ) {
                            it.dismiss {

                                // Missing store fields are sent as empty strings, not null. The
                                // "卡券记录" button opens CouponRecordAct with the current store,
                                // which may be null.
                                WebAct.start(navigator,
                                        url = "https://www.coupon-portal.example/haoban-html/consumer/coupon/record/vouchergive.html",
                                        title = "卡券赠送",
                                        pairs = arrayListOf("clerkId" to mStoreLiveData.value?.clerkId.orEmpty(),
                                                "storeId" to mStoreLiveData.value?.storeId.orEmpty(),
                                                "enterpriseId" to enterpriseId,
                                                "brandId" to mStoreLiveData.value?.brandId.orEmpty(),
                                                "gicEnterpriseId" to mStoreLiveData.value?.gicEnterpriseId.orEmpty()),
                                        rbs = arrayListOf("卡券记录" to object : WebAct.ButtonAction {
                                            override fun onClick(act: WebAct, button: TextView) {
                                                CouponRecordAct.start(navigator, mStoreLiveData.value)
                                            }
                                        })
                                )
                            }
                        })
                    }

                    if (isFaceIdOpen == true) {
                        addOption(MenuPop.MenuOption(
                                text = "会员绑定",
                                icon = R.drawable.ic_vec_bind_customer,
                                tag = R.drawable.ic_vec_bind_customer
                        ) {
                            it.dismiss {
                                // checkNotNull throws IllegalStateException if no store is set.
                                CSTFaceIdListAct.start(navigator, enterpriseId = enterpriseId, userId = userId, store = checkNotNull(mStoreLiveData.value))
                            }
                        })
                    }


                }.build()

        menu.show()
    }

    /**
     * On each ACTION_DOWN it looks for the view under the touch point inside the first child of
     * the content root, which it casts to ViewGroup. If that view is not an EditText, the focused
     * view hides the keyboard. The event is always passed on to super unchanged.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val x = ev.x;
            val y = ev.y;
            val pointerView = (findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).findPointerInView(x, y)
            if (pointerView !is EditText) {
                currentFocus?.hideKeyBoard()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Values produced by fetchIndexResult for one store. The coupon and face-id flags default to
     * false when not supplied.
     */
    class Result(
            val allBrandSearchGranted: Boolean,
            val sf: SortAndFilterModel,
            val canSendCardCoup: Boolean = false,
            val isFaceIdOpen: Boolean = false
    )


    /**
     * Name this page reports for tracking.
     */
    override val trackName = "page_enterMycustomer"
}
