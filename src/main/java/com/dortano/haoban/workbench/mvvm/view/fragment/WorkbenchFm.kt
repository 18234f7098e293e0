/*
 * Shows the workbench screen as one RecyclerView: a banner, an applications title row, the current
 * enterprise's app grid (or an empty block), and an optional shortcuts section. WorkbenchVM
 * supplies banner, app and enterprise LiveData, and each change rebuilds the whole list in
 * resetData. resetData reads the current values of the other LiveData, a collapse flag from
 * SharedPreferences and the stored shortcut rows. Taps on grid items go through startApp, which
 * dispatches on the item id. The sort map in `sorted` must be loaded by refreshAppSortMap before
 * bindLiveData, because the enterprise observer passes it to loadApplications.
 */
package com.dortano.haoban.workbench.mvvm.view.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.XSGridLayoutManager
import com.dortano.haoban.base.api.ICustomerService
import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.base.api.ServiceFactory
import com.dortano.haoban.base.biz.GlobalBizApi
import com.dortano.haoban.base.biz.common.editPrefs
import com.dortano.haoban.base.biz.ui.AppEntryActImpl
import com.dortano.haoban.base.biz.ui.WebAct
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.base.entitiy.InnerApplication
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.api.IMonthlyService
import com.dortano.haoban.common.api.INoticeDetail
import com.dortano.haoban.common.api.ISignIn
import com.dortano.haoban.common.api.ITaskDetail
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.extension.ActivityNavigator
import com.dortano.haoban.common.extension.FragmentNavigator
import com.dortano.haoban.common.extension.INavigator
import com.dortano.haoban.common.extension.inflate
import com.dortano.haoban.common.extension.invalidate
import com.dortano.haoban.common.extension.navigator
import com.dortano.haoban.common.extension.showErrorToast
import com.dortano.haoban.common.extension.widthPercent
import com.dortano.haoban.common.lifecycle.observer.bindPrompt
import com.dortano.haoban.common.lifecycle.observer.getPromptMessage
import com.dortano.haoban.common.page.BlockEmptyType
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter
import com.dortano.haoban.common.ui.dialog.Toast
import com.dortano.haoban.common.widget.SwipeMenuLayout
import com.dortano.haoban.workbench.R
import com.dortano.haoban.workbench.mvvm.model.Shortcut
import com.dortano.haoban.workbench.mvvm.model.api.WorkbenchDatabase
import com.dortano.haoban.workbench.mvvm.view.activity.AppManageAct
import com.dortano.haoban.workbench.mvvm.view.activity.SelectEnterpriseAct
import com.dortano.haoban.workbench.mvvm.viewModel.WorkbenchVM
import org.jetbrains.anko.internals.AnkoInternals
import org.json.JSONObject
import java.util.HashMap
import java.util.LinkedList
import kotlin.math.roundToInt

class WorkbenchFm: Fragment() {

    /**
     * Maps appCode to a sort weight parsed from preferences. It is lateinit, so reading it before
     * refreshAppSortMap has run throws.
     */
    private lateinit var sorted: Map<String, Int>

    /**
     * Built lazily by calling the constructor, so each fragment instance holds its own view model.
     * The first access needs an attached activity because requireActivity throws otherwise.
     */
    val vm by lazy {
        WorkbenchVM(requireActivity().application)
    }

    /**
     * Keyed per enterprise and user so each pair keeps its own collapse state. Null ids are
     * printed as "null" by the string template, e.g. "apps_collapse_null_null".
     */
    fun getAppCollapseKey(): String {
        return "apps_collapse_${vm.mEnterpriseLiveData.value?.enterpriseId}_${LoginInformation.user?.id}"
    }

    /**
     * Takes the enterprise id from LoginInformation.enterpriseLiveData and the user id from
     * LoginInformation.user, giving one saved order per enterprise and user.
     */
    private fun getAppsSortedKey(): String {
        return "apps_sorted_${LoginInformation.enterpriseLiveData.value?.enterpriseId}_${LoginInformation.user?.id}"
    }

    /**
     * Created with the fragment so the span lookup below can read its data. Item types are
     * registered in onActivityCreated.
     */
    private val adapter = MultiTypeAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Returns null when there is no container. The view?.run block in onActivityCreated then
        // skips all setup.
        return container?.inflate(R.layout.fm_work_bench, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Must run before bindLiveData, because the enterprise observer reads `sorted`.
        refreshAppSortMap()
        view?.run {
            findViewById<TextView>(R.id.tv_enterprise_name).setOnClickListener {
                // The chosen enterprise comes back through onActivityResult under
                // REQUEST_CODE_ENTERPRISE.
                startActivityForResult(AnkoInternals.createIntent(requireActivity(), SelectEnterpriseAct::class.java, arrayOf()), REQUEST_CODE_ENTERPRISE)
            }

            val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
            // Four columns. App items take one column each, and every other row (banner, title,
            // empty block) takes the full width of 4.
            recyclerView.layoutManager = XSGridLayoutManager(requireContext(), 4).apply {
                // The horizontal gap is 10% of the RecyclerView width.
                setHorizontalSpace(recyclerView.widthPercent(0.1f))
                setStyle(XSGridLayoutManager.SPACE_BETWEEN)
                setSpanSizeLookup(object : XSGridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return if (adapter.data?.get(position) is AppType.App) {
                            1
                        } else {
                            4
                        }
                    }
                })
            }

            // Placeholder content shown until the LiveData observers deliver data: an empty banner
            // and a title with no collapse or manage controls.
            val list = LinkedList<Any>()
            list.run {
                clear()
                add(BannerType.Data(emptyList()))
                add(AppTitleType.Option("应用", collapsible = false, manage = false))
            }
            adapter.run {
                register(BannerType.Data::class.java, BannerType())
                // The first callback receives the new collapsed state and saves it under the
                // collapse key. Invalidating the apps LiveData then re-runs its observer, so
                // resetData reads the saved flag back.
                register(AppTitleType.Option::class.java, AppTitleType({
                    editPrefs("com.dortano.haoban.workbench") {
                        putBoolean(getAppCollapseKey(), it)
                    }
                    vm.mAppsLiveData.invalidate()
                }, {
                    // The second callback opens the manage screen with the current app list. The
                    // `!!` throws if that list was never set. When the screen returns, the saved
                    // order is reloaded and applied.
                    AppManageAct.start(ActivityNavigator(requireActivity()), vm.mAppsLiveData.value!!) {
                        refreshAppSortMap()
                        // Compares the weight of o2 to that of o1, so higher weights come first,
                        // and an appCode missing from the map counts as 0. Example: A=3, B=1 gives
                        // A before B. sortedWith is stable, so apps with equal weights keep their
                        // order.
                        vm.mAppsLiveData.value = vm.mAppsLiveData.value?.sortedWith(Comparator { o1, o2 ->
                            val sort1 = sorted[o2.appCode] ?: 0
                            val sort2 = sorted[o1.appCode] ?: 0
                            sort1.compareTo(sort2)
                        })
                    }
                })
                )
                // Both app grid items and shortcut items use this type, so taps on either go
                // through startApp.
                register(AppType.App::class.java, AppType { startApp(it) })
                register(BlockEmptyType.Option::class.java, BlockEmptyType())
                setData(list)
                // Lets the swipe-menu rows handle touches inside the list.
                recyclerView.addOnItemTouchListener(SwipeMenuLayout.ItemTouchListener())
                recyclerView.adapter = this
            }

            bindLiveData()

        }
    }

    fun refreshAppSortMap() {
        val key = getAppsSortedKey()
        // A missing key falls back to "{}", which yields an empty map, so every app then sorts
        // with weight 0.
        val jsonStr = activity?.getSharedPreferences("com.dortano.haoban.workbench", Context.MODE_PRIVATE)?.run { getString(key, null) ?: "{}" }
        val jsonObject = JSONObject(jsonStr)
        val hashMap = HashMap<String, Int>()
        jsonObject.keys().iterator().forEach {
            // optInt returns 0 for values that are not numbers.
            hashMap[it] = jsonObject.optInt(it)
        }
        sorted = hashMap
    }

    private fun bindLiveData() {
        // The banner and apps observers each combine their new value with the other's current
        // value, using an empty list when it is null. Whichever fires, the whole list is rebuilt.
        vm.mBannerLiveData.observe(viewLifecycleOwner, Observer {
            resetData(vm.mAppsLiveData.value ?: emptyList(), it)
        })

        vm.mAppsLiveData.observe(viewLifecycleOwner, Observer {
            resetData(it, vm.mBannerLiveData.value ?: emptyList())
        })

        // A null enterprise clears the apps, which shows the empty block. An enterprise with a
        // null id loads nothing, so the previous apps stay on screen.
        vm.mEnterpriseLiveData.observe(viewLifecycleOwner, Observer<HBEnterprise?> {
            val tv = view?.findViewById<TextView>(R.id.tv_enterprise_name)
            if (it == null) {
                tv?.text = "暂无企业"
                vm.mAppsLiveData.value = listOf()
            } else {
                tv?.text = it.enterpriseName ?: "暂无企业"
                it.enterpriseId?.let { enterpriseId ->
                    vm.loadApplications(enterpriseId, sorted)
                }
            }
        })

        // Forwards the view model's state LiveData to bindPrompt.
        bindPrompt(vm.mStateLiveData)
    }

    /**
     * Rebuilds the full item list on every call, in this order: banner, app title, apps or empty
     * block, then the shortcut title and items. It replaces the adapter data and notifies the
     * adapter.
     */
    private fun resetData(apps: List<InnerApplication>, banners: List<String>) {
        val finals = LinkedList<Any>()
        val sp = activity?.getSharedPreferences("com.dortano.haoban.workbench", Context.MODE_PRIVATE)
        finals.add(BannerType.Data(banners))

        // The result is true only when the key is stored with value true. A missing key or a null
        // activity gives false.
        val isCollapse = sp?.run {
            getAppCollapseKey().run {
                if (sp.contains(this)) {
                    sp.getBoolean(this, false)
                } else {
                    null
                }
            }
        } == true

        // Collapsing is offered only when there are more than 8 apps. The manage control is shown
        // whenever at least one app exists.
        finals.add(AppTitleType.Option("应用", collapsible = apps.size > 8, collapsed = isCollapse, manage = apps.isNotEmpty()))
        if (apps.isEmpty()) {
            finals.add(BlockEmptyType.Option("当前企业没有可使用的应用", R.drawable.app_null_image))
        } else {
            // When collapsed, only the first 8 apps are shown. For example, 12 apps collapsed show
            // 8. With 8 or fewer apps, take(8) shows them all.
            val list = if (isCollapse) {
                apps.take(8)
            } else {
                apps
            }
            finals.addAll(list.map {
                AppType.App(
                        logo = it.logo,
                        name = it.name ?: "",
                        id = it.appCode
                )
            })
        }

        val shortcuts = ArrayList<Shortcut>()

        // This built-in shortcut is offered unless the database holds an equal record marked
        // deleted.
        val fixedShortcuts = arrayListOf(
                Shortcut(logo = "ic_shortcut_add_cst", name = "添加会员", id = "SHORTCUT_ADD_CUSTOMER", appCode = "CUSTOMER_MANAGEMENT")
        )

        // When stored rows exist, the result is the non-deleted stored shortcuts plus each fixed
        // shortcut that is not equal (by equals, through `in`) to a deleted stored row.
        val datas = WorkbenchDatabase.shortcutDao.queryAll()
        if (!datas.isNullOrEmpty()) {
            shortcuts.addAll(datas.filter {
                !it.deleted
            })
            shortcuts.addAll(
                fixedShortcuts.filter {
                    it !in datas.filter { data -> data.deleted }
                }
            )
            finals.addAll(getShortcutsList(shortcuts, apps))
        } else {
            // With no stored rows, only the fixed shortcuts are candidates.
            finals.addAll(getShortcutsList(fixedShortcuts, apps))
        }

        adapter.setData(finals, notify = true)
    }

    /**
     * Removes duplicates, keeps only shortcuts whose appCode matches one of the given apps, drops
     * deleted ones and orders the rest by `sort`, highest first. Returns an empty list when
     * nothing survives, so the shortcuts title is not added either.
     */
    private fun getShortcutsList(shortcuts: List<Shortcut>, apps: List<InnerApplication>): List<Any> {
        val finals = ArrayList<Any>()
        val realShortcuts = ArrayList<Shortcut>().apply {
            addAll(shortcuts.distinct().mapNotNull {
                // The matched app only gates inclusion. The run block returns the shortcut itself,
                // not the app.
                apps.find { app ->
                    app.appCode == it.appCode
                }?.run {
                    if (!it.deleted) {
                        it
                    } else {
                        null
                    }
                }
            })
        }.sortedByDescending { it.sort }

        if (realShortcuts.isNotEmpty()) {
            // A 40dp top margin converted to pixels. For example, a density of 3.0 gives 120.
            finals.add(AppTitleType.Option("快捷方式", collapsible = false, collapsed = true, manage = true, marginTop = (HBApp.resources.displayMetrics.density * 40).roundToInt()))
            finals.addAll(realShortcuts.map {
                // The shortcut logo is a mipmap resource name. getIdentifier returns 0 when no
                // resource with that name exists, and the result is turned into an
                // android.resource URI for the item.
                val target = HBApp.resources.getIdentifier(it.logo, "mipmap", HBApp.packageName)
                val url = "android.resource://${HBApp.packageName}/$target"
                // Uses the shortcut id, not its appCode, so startApp receives ids such as
                // "SHORTCUT_ADD_CUSTOMER".
                AppType.App(logo = url, name = it.name, id = it.id)
            })
        }
        return finals
    }

    private fun startApp(item: AppType.App) {
        // Ids that match no branch do nothing.
        when (item.id) {
            "TIME_CLOCK" -> {
                ServiceFactory.alias(ISignIn::class).start(navigator)
            }
            "EDAIXI" -> {
                AppEntryActImpl.start(navigator, "com.dortano.haoban.app.ewash", destClassPath = "com.dortano.haoban.app.ewash.ui.EWashIndexAct")
            }
            "ORDER_EVALUATION" -> {
                AppEntryActImpl.start(navigator, "com.dortano.haoban.app.evaluate", destClassPath = "com.dortano.haoban.app.evaluate.EvaluateIndexAct")
            }
            "MONTHLY_TARGET" -> {
                AppEntryActImpl.start(navigator, "com.dortano.haoban.app.target",
                        destClassPath = "com.dortano.haoban.app.target.ui.TargetIndexAct")
            }
            "NEARBY_PEOPLE" -> {
                ServiceFactory.alias(ICustomerService::class).startNearlyIndexDirectly(requireActivity())
            }
            "CUSTOMER_MANAGEMENT" -> {
                ServiceFactory.alias(ICustomerService::class).startIndexDirectly(requireActivity())
            }
            "COMMISION" -> {
                startCommissionIndex()
            }
            "CALLING_TASK" -> {
                ServiceFactory.alias(ITaskDetail::class).startIndex(navigator)
            }
            "SCAN_AUDIT" -> {
                AppEntryActImpl.start(navigator, "com.dortano.haoban2.verification",
                    destClassPath = "com.dortano.haoban2.verification.mvvm.view.VerificationCancelAct")
            }
            "ANNOUNCEMENT" -> {
                // Opens the notice index only when checkLogin finds both ids. Otherwise checkLogin
                // shows an error toast and nothing opens.
                checkLogin()?.run {
                    ServiceFactory.alias(INoticeDetail::class).startNoticeAppIndex(FragmentNavigator(this@WorkbenchFm), userId, enterpriseId)
                }
            }
            "DAILY_REPORT" -> {
                AppEntryActImpl.start(navigator, "com.dortano.haoban.daily",
                    destClassPath = "com.dortano.haoban.daily.mvvm.view.DailyActivity")
            }
            "STORE_ACTIVITY" -> {
                AppEntryActImpl.start(navigator, "com.dortano.haoban.app.stroe.act",
                    destClassPath = "com.dortano.haoban.app.stroe.act.ui.StoreActivityIndexAct")
            }
            "BUSINESS_CENTER" -> {
                AppEntryActImpl.start(navigator, "com.dortano.haoban2.goodsCenter",
                    destClassPath = "com.dortano.haoban2.goodsCenter.mvvm.view.GoodsCenterActivity")
            }
            "DATA_REPORT_CENTER" -> {
                // Failures reported by the service are shown as an error toast on the hosting
                // activity.
                ServiceFactory.alias(IMonthlyService::class).start(FragmentNavigator(this), viewLifecycleOwner) {
                    activity?.showErrorToast(it.getPromptMessage())
                }
            }
            "SHORTCUT_ADD_CUSTOMER" -> {
                ServiceFactory.alias(ICustomerService::class).startClerkQRCode(FragmentNavigator(this))
            }
        }
    }

    /**
     * Stops the banner type when the fragment's view is torn down.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter as? MultiTypeAdapter)?.run {
            getType(BannerType::class.java)?.onStop()
        }
    }

    /**
     * Hiding the fragment stops the banner, and showing it again restarts it.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        (view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter as? MultiTypeAdapter)?.run {
            val type = getType(BannerType::class.java)
            if (hidden) {
                type?.onStop()
            } else {
                type?.onStart()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed results are ignored.
        if (resultCode != Activity.RESULT_OK)
            return

        if (requestCode == REQUEST_CODE_ENTERPRISE) {
            // Acts only when the result carries an HBEnterprise parcelable under "enterprise".
            // Without it, nothing changes.
            data?.getParcelableExtra<HBEnterprise>("enterprise")?.run {
                // 切换企业
                vm.switchEnterprise(this)
            }
        }
    }

    /**
     * With no argument it opens from this fragment. When called from the title button of an open
     * commission WebAct, that activity is passed as `last`: the store picker is forced to
     * reselect, and after the new page starts the old one is finished so only one stays open.
     */
    fun startCommissionIndex(last: Activity? = null) {
        val nav: INavigator = if (last != null) {
            last.navigator
        } else {
            navigator
        }
        GlobalBizApi.getStore("commission", navigator = nav, reselect = last != null) { store: Store ->
            val nav: INavigator = if (last != null) {
                last.navigator
            } else {
                navigator
            }
            // Nullable store fields become empty strings and isManager is sent as text. The title
            // button re-enters this method with the current WebAct.
            WebAct.start(nav, "https://web.app.example/haoban-html/consumer/commission/html/index.html",
                    ribs = arrayListOf(R.drawable.ic_vec_title_exchange to object : WebAct.ImageButtonAction {
                        override fun onClick(act: WebAct, button: ImageView) {
                            startCommissionIndex(act)
                        }
                    }),
                    pairs = arrayListOf(
                        "enterpriseId" to LoginInformation.enterpriseIdSafely,
                        "gicEnterpriseId" to store.gicEnterpriseId.orEmpty(),
                        "gicStoreId" to store.gicStoreId.orEmpty(),
                        "clerkId" to store.clerkId,
                        "gicClerkId" to store.gicClerkId.orEmpty(),
                        "isManager" to store.isManager.toString(),
                        "storeId" to store.storeId.orEmpty()
                    ))

            // Runs after the new page is started, so the user sees the replacement page rather
            // than the one underneath.
            last?.finish()
        }
    }

    /**
     * Returns both ids only when neither is empty. The enterprise id is checked first, so when
     * both are missing only the enterprise error toast appears.
     */
    private fun checkLogin(): Login? {
        val enterpriseId = LoginInformation.enterprise?.enterpriseId.orEmpty()
        val userId = LoginInformation.user?.id.orEmpty()
        if (enterpriseId.isNullOrEmpty()) {
            Toast.makeErrorToast(requireContext(), "enterpriseId is NULL", 0).show()
            return null
        } else if (userId.isNullOrEmpty()) {
            Toast.makeErrorToast(requireContext(), "userId is NULL", 0).show()
            return null
        } else {
            return Login(userId, enterpriseId)
        }
    }

    /**
     * Holds the two ids that checkLogin has confirmed are non-empty.
     */
    data class Login(val userId: String, val enterpriseId: String)

    companion object {

        /**
         * Matched in onActivityResult to recognise the result of the enterprise selection screen.
         */
        const val REQUEST_CODE_ENTERPRISE = 1000

    }

}
