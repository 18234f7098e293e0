package com.dortano.haoban.function

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.account.LoginSide
import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.base.entitiy.District
import com.dortano.haoban.base.entitiy.SearchHistory
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.function.di.main.functionInterfaceModule
import com.dortano.haoban.function.district.getCityByCode
import com.dortano.haoban.function.mvvm.model.AreaSelectionModel
import com.dortano.haoban.function.mvvm.view.activity.CitySelectAct
import com.dortano.haoban.function.mvvm.view.activity.CountryCodeActivity
import com.dortano.haoban.function.mvvm.view.activity.EditActivity
import com.dortano.haoban.function.mvvm.view.activity.ProvinceSelectAct
import com.dortano.haoban.function.mvvm.view.adapter.CountryCodeAdapter.CountryCodeEntity
import com.dortano.haoban.function.mvvm.view.fragment.WebLoginResultActivity
import com.dortano.haoban.function.mvvm.viewModel.CountryCodeSearchViewModel
import com.dortano.haoban.function.mvvm.viewModel.SearchViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.BasePart
import stubs.server.Store

@RunWith(RobolectricTestRunner::class)
class FunctionJobsTest {

    private lateinit var app: android.app.Application

    @Before
    fun setUp() {
        app = LoginSide.start()
        LoginInformation.saveToken(Store.login(Store.users.first { it["userId"] == "user-1" }))
    }

    @After
    fun tearDown() = LoginSide.stop()

    private fun find(root: View, text: String): TextView? {
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun layout(v: View) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        v.layout(0, 0, 1080, 4000)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // job 1: edit one field; the changed text comes back to the caller after the confirmation
    @Test
    fun editReturnsTheChangedText() {
        val intent = Intent(app, EditActivity::class.java).putExtra("KEY_TYPE", 2).putExtra("KEY_CONTENT", "小王")
        val act = Robolectric.buildActivity(EditActivity::class.java, intent).setup().get()
        idle()
        assertEquals(act.getString(R.string.nick_name), act.binding.actionBar.mainTitle.text.toString())
        assertEquals("小王", act.binding.editText.text.toString())

        act.binding.editText.setText("小李")
        idle()
        act.binding.actionBar.rightButton.performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        find(dialog.window!!.decorView, app.getString(com.dortano.haoban.common.R.string.ok_button))!!.performClick()
        idle()
        assertEquals(Activity.RESULT_OK, shadowOf(act).resultCode)
        assertEquals("小李", shadowOf(act).resultIntent.getStringExtra("KEY_CONTENT"))
    }

    // job 2: calling-code picker; a row of the hot list returns its code
    @Test
    fun countryCodePickerReturnsTheCode() {
        val act = Robolectric.buildActivity(CountryCodeActivity::class.java).setup().get()
        idle()
        val list = act.binding.indexAbleLayout.recyclerView
        layout(list)
        LoginSide.waitFor { list.adapter!!.itemCount > 10 }
        layout(list)
        // row 0 is the hot list's title, row 1 its first entry (CN)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        assertEquals(Activity.RESULT_OK, shadowOf(act).resultCode)
        assertEquals("86", shadowOf(act).resultIntent.getStringExtra("countryCode"))
    }

    // job 4: region picker, provinces from the shipped assets, then the chosen province's cities
    @Test
    fun regionPickerGoesFromProvinceToCity() {
        val act = Robolectric.buildActivity(ProvinceSelectAct::class.java).setup().get()
        val list = act.findViewById<RecyclerView>(R.id.recyclerView)
        LoginSide.waitFor { (list.adapter?.itemCount ?: 0) == 34 }
        layout(list)
        // the rows' data bindings set their text on the next frame
        for (i in 0 until list.childCount) androidx.databinding.DataBindingUtil.findBinding<androidx.databinding.ViewDataBinding>(list.getChildAt(i))?.executePendingBindings()
        val row = (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
            .first { find(it, "浙江省") != null }
        row.performClick()
        val next = shadowOf(act).nextStartedActivity
        assertEquals(CitySelectAct::class.java.name, next.component!!.className)
        assertEquals(District("330000", "浙江省"), next.getParcelableExtra<District>("parent_selected"))
    }

    // job 5: staff search against the server, with its history kept in Room
    @Test
    fun searchFindsStaffAndKeepsHistory() {
        val vm = GlobalContext.get().koin.get<SearchViewModel>()
        vm.search("张")
        LoginSide.waitFor { vm.searchStaffList.value?.isNotEmpty() == true }
        assertEquals("张三", vm.searchStaffList.value!!.single().staffName)

        vm.saveHistory(SearchHistory("user-1", null, "张三", 32, "user-1"))
        LoginSide.waitFor { vm.init(); Thread.sleep(50); vm.recentSearch.value.orEmpty().any { it.name == "张三" } }
    }

    // job 6: confirming a web login from a scanned code logs the computer in as this user
    @Test
    fun webLoginConfirmLogsTheComputerIn() {
        val intent = Intent(app, WebLoginResultActivity::class.java)
            .putExtra(KeyConst.KEY_QRCODE, "web-login-1").putExtra(KeyConst.KEY_HAS_PERMISSION, true)
        val act = Robolectric.buildActivity(WebLoginResultActivity::class.java, intent).setup().get()
        idle()
        act.binding.loginButton.performClick()
        LoginSide.waitFor { act.isFinishing }
        assertEquals("user-1", BasePart.webLoginCodes["web-login-1"])
    }

    // rules the pickers rest on: the region data, and the calling-code search by pinyin, name or code
    @Test
    fun regionDataAndCodeSearchRules() {
        val model = AreaSelectionModel(app)
        assertEquals(34, model.getAllProvinces()!!.size)
        assertTrue(model.getCityByProvince(330000)!!.any { it.name == "杭州市" })
        assertTrue(model.getAreaByCity(330100)!!.any { it.name == "西湖区" })
        assertEquals(District("440300", "深圳市"), app.getCityByCode("440000", "440300"))

        val vm = GlobalContext.get().koin.get<CountryCodeSearchViewModel>()
        val all = listOf(CountryCodeEntity("中国", 86).apply { pinyin = "zhongguo" },
            CountryCodeEntity("美国", 1).apply { pinyin = "meiguo" })
        vm.filterList(all, "zh"); assertEquals(listOf(86), vm.searchResult.value!!.map { it.countryCode })
        vm.filterList(all, "美"); assertEquals(listOf(1), vm.searchResult.value!!.map { it.countryCode })
        vm.filterList(all, "86"); assertEquals(listOf(86), vm.searchResult.value!!.map { it.countryCode })
    }
}
