/*
 * Shows the detail screen for one store member and loads its summary on each pull-to-refresh. The
 * companion's start packs ids, the store and an optional data source class into the intent.
 * onCreate sizes the header, disables the contact tabs, wires listeners and then starts a refresh.
 * Each refresh runs fetchData, whose success calls bind to fill the header, enable tabs per the
 * model and build the pager once. The intent also serves as shared state: bind writes memberName
 * and phoneNumber into it, call reads phoneNumber back, and its extras go to the avatar screen and
 * the pager fragments.
 */
package com.dortano.haoban.customer.ui.act

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.base.api.ServiceFactory
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.arms.modules.hBApp
import com.dortano.haoban.common.extension.INavigator
import com.dortano.haoban.common.extension.alert2
import com.dortano.haoban.common.extension.callDirectly
import com.dortano.haoban.common.extension.evaluateOfArgb
import com.dortano.haoban.common.extension.from
import com.dortano.haoban.common.extension.get
import com.dortano.haoban.common.extension.ifNullOrEmpty
import com.dortano.haoban.common.extension.loadCustomerAvatar
import com.dortano.haoban.common.extension.measure
import com.dortano.haoban.common.extension.openSMSApp
import com.dortano.haoban.common.extension.topMargin
import com.dortano.haoban.common.repository.http.Http
import com.dortano.haoban.common.repository.http.getExceptionMessage
import com.dortano.haoban.common.repository.http.http
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.common.ui.dialog.Toast
import com.dortano.haoban.common.widget.pullRefreshLayout.RefreshLayout
import com.dortano.haoban.customer.R
import com.dortano.haoban.customer.model.CSTShortModel
import com.dortano.haoban.customer.repository.IDataSource
import com.dortano.haoban.customer.repository.http.Api
import com.dortano.haoban.customer.ui.adapter.CSTDetailPagerAdapter
import com.dortano.haoban.customer.ui.fm.IFmRefresh
import com.dortano.haoban.message.hapi.IMessageService
import com.google.android.material.appbar.AppBarLayout
import com.pelveto.lib.permission.PermissionCompat
import com.pelveto.lib.permission.annotation.OnGrant
import kotlinx.android.synthetic.main.act_customer_detail.*
import kotlin.math.abs
import kotlin.math.roundToInt

class CSTDetailAct : BaseAct() {

    companion object {

        const val REQUEST_CODE_AVATAR = 1000

        const val REQUEST_CODE_SG = 1001

        const val REQUEST_CODE_TAG = 1002

        const val REQUEST_CODE_REMARK = 1003

        const val REQUEST_CODE_CALL_PHONE = 1004

        /**
         * The caller's extras are copied into the intent before the named entries are added. The
         * store argument is required, while memberId defaults to an empty string.
         */
        fun start(navigator: INavigator,
                  enterpriseId: String? = null,
                  userId: String? = null,
                  memberId: String = "",
                  store: Store,
                  extras: Bundle? = null,
                  dataSourceClazz: Class<out IDataSource>? = null) {
            val intent = Intent(hBApp, CSTDetailAct::class.java)
            extras?.let { intent.putExtras(it) }

            intent.from(
                    "memberId" to memberId,
                    "userId" to userId,
                    "enterpriseId" to enterpriseId,
                    "store" to store,
                    "dataSource" to dataSourceClazz)

            navigator.start(intent)
        }

    }

    /**
     * Read lazily from the intent on first use and may be null, so callers below fall back to an
     * empty string.
     */
    private val memberId: String? by lazy { intent.get("memberId") }

    /**
     * Taken from the login session rather than from the userId extra that start puts into the
     * intent.
     */
    val userId = LoginInformation.userIdSafely

    /**
     * Resolved lazily from the intent and typed non-null, so it relies on start always supplying a
     * store.
     */
    private val store: Store by lazy { intent.getParcelableExtra<Store>("store") }

    /**
     * Set once the pager adapter exists, so later refreshes only rebind the header and do not
     * rebuild the pages.
     */
    private var initialized = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_customer_detail)

        initUI()
        // Contact tabs stay disabled until bind enables each one according to the loaded model.
        invalidateTab(false)
        bindListener()

        // Runs after bindListener so the refresh listener that calls fetchData is already
        // registered.
        srl.setToRefreshDirectly()
    }

    private fun bindListener() {

        val endColor = Color.parseColor("#222222")
        // mutate gives this screen its own drawable state, so tinting it does not change other
        // users of the same icon.
        val drawable = DrawableCompat.wrap(this.getDrawable(R.drawable.ic_vec_navi).mutate())
        toolbar.navigationIcon = drawable

        appBar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(layout: AppBarLayout, i: Int) {
                // Pull-to-refresh is allowed only while the app bar is fully expanded, that is, at
                // offset 0.
                srl.isEnabled = i == 0

                val range = ctl.height - ViewCompat.getMinimumHeight(ctl)
                // percent runs from 0 when expanded to 1 when fully collapsed. For example, ctl
                // height 600 and minimum 150 give a range of 450, and an offset of -225 gives 0.5.
                val percent: Float = abs(i).toFloat() / range
                DrawableCompat.setTint(drawable, Color.WHITE.evaluateOfArgb(percent, endColor))
                toolbar.setTitleTextColor(Color.TRANSPARENT.evaluateOfArgb(percent, endColor))
            }

        })

        srl.setOnRefreshListener(object : RefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                fetchData()
                // The adapter is null until the first successful bind. Only the current page is
                // refreshed, and only if it implements IFmRefresh and is visible.
                if (viewPager.adapter != null) {
                    val adapter = viewPager.adapter as CSTDetailPagerAdapter
                    val fragment = adapter.getItem(viewPager.currentItem)
                    if (fragment is IFmRefresh && fragment.userVisibleHint) fragment.refresh()
                }
            }

        })

    }

    private fun initUI() {
        val resources = this.resources
        // header background height is 416/1000 of the screen width
        val defaultHeight = (resources.displayMetrics.widthPixels / 1000f * 416).roundToInt()

        iv_head_bg.layoutParams.height = defaultHeight

        val v_temp = measure(R.layout.layout_customer_info_card, View.MeasureSpec.EXACTLY)
        // The card is measured off-screen to get its height. A 200 px card on that 449 px header
        // gets a top margin of 449 - 120 = 329.
        val height = v_temp.measuredHeight
        // the info card overlaps the header by 60% of its own height
        rl_card.topMargin(defaultHeight - (height * 0.6f).toInt())
        // Keeps two pages on each side of the current one alive so switching tabs does not
        // recreate them.
        viewPager.offscreenPageLimit = 2
    }

    /**
     * Invoked after the CALL_PHONE grant for REQUEST_CODE_CALL_PHONE. It reads the number that the
     * call tab's click stored in the intent.
     */
    @OnGrant(REQUEST_CODE_CALL_PHONE)
    @SuppressLint("MissingPermission")
    fun call() {
        val number = intent.get("phoneNumber")
        callDirectly(number)
    }

    private fun fetchData() {

        // onEnd stops the refresh indicator, onError shows the error message as a toast, and a
        // successful result goes to bind.
        http<CSTShortModel> {
            f = Api.releaseInstance.findMemberUserInfo(store.gicEnterpriseId, store.gicStoreId, null, null, null, memberId, userId)

            registerCallback(Int.MAX_VALUE, object : Http.Callback<CSTShortModel> {
                override fun onEnd() {
                    srl.finishRefresh()
                }

                override fun onError(t: Throwable) {
                    Toast.makeErrorToast(this@CSTDetailAct, t.getExceptionMessage(resources), 0).show()
                }
            })

            doOnSuccess { bind(it) }
        }

    }

    internal fun bind(model: CSTShortModel) {

        // The name is also stored as memberName so that the extras passed on to the avatar screen
        // and the pager include it.
        tv_name.text = model.name.apply {
            intent.putExtra("memberName", this)
        }

        tv_short.text = "${model.memberAge}岁 · 生日 ${model.birthdayDesc.format}"
        // The birthday icon is set only when mode is 0.
        if (model.birthdayDesc.mode == 0) {
            tv_short.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_vec_birthday, 0)
        }

        tv_gradle.text = model.gradeName.ifNullOrEmpty("--")

        iv_avatar.loadCustomerAvatar(model.thirdImgUrl)

        iv_avatar.setOnClickListener {
            val oldUrl = model.thirdImgUrl
            val params = intent?.extras ?: Bundle()
            CSTAvatarAct.request(this@CSTDetailAct, oldUrl, params, REQUEST_CODE_AVATAR)
        }

        tab_call.setOnClickListener {

            // The number is parked in the intent because call runs later, after the asynchronous
            // permission result.
            intent.putExtra("phoneNumber", model.phoneNumber)

            PermissionCompat.create(this@CSTDetailAct)
                    .permissions("android.permission.CALL_PHONE")
                    .compactCallBack(this@CSTDetailAct, REQUEST_CODE_CALL_PHONE)
                    .build()
                    .request()
        }

        tab_msg.setOnClickListener {

            // Only members from WeChat can open a conversation; others get an alert instead.
            // memberId and memberName fall back to empty strings.
            if (model.fromWechat) {
                with(ServiceFactory.alias(IMessageService::class)) {
                        this@CSTDetailAct.startConversation(memberId ?: "", model.memberName ?: "", 1) }
            } else {
                alert2("非微信会员不能发送消息", posText = "知道了")
            }
        }

        tab_sms.setOnClickListener { openSMSApp(model.phoneNumber) }

        // These values replace the all-disabled state that invalidateTab(false) set in onCreate.
        tab_call.isEnabled = model.isCallEnable()
        tab_msg.isEnabled = model.isChatEnable()
        tab_sms.isEnabled = model.isMessageEnable()

        // The avatar is clickable only when isOperationHeadImg is exactly 1.
        iv_avatar.isEnabled = model.isOperationHeadImg == 1

        if (!initialized) {

            val v_temp = measure(R.layout.layout_cst_detail_bottom_tab, View.MeasureSpec.EXACTLY)

            // The pager receives the measured height of the bottom tab layout and the intent
            // extras as they stand at this first bind.
            val adapter = CSTDetailPagerAdapter(supportFragmentManager, (v_temp.measuredHeight * 1f).toInt(), intent.extras
                    ?: Bundle())

            viewPager.adapter = adapter

            slidingTabStrip.setViewPager(viewPager)
            initialized = true
        }

    }

    private fun invalidateTab(enable: Boolean) {
        tab_call.isEnabled = enable
        tab_sms.isEnabled = enable
        tab_msg.isEnabled = enable
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful avatar results are handled, and the new picture is read from the "image"
        // extra.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_AVATAR) {
            iv_avatar.loadCustomerAvatar(data.get("image"))
        }
    }

}
