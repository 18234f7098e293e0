/*
 * Robolectric tests that drive the function module's screens and pickers against the stub server
 * in stubs.server (Store for users and logins, BasePart for web-login codes). Before each test
 * setUp starts the login side and saves the token of the store's user-1, so every screen runs as
 * that user. A test builds an activity or adds a routed fragment, runs the main looper with idle,
 * lays the views out at a fixed size with layout so lists bind their rows, and polls with waitFor
 * until data loaded in the background is on screen. Results are read back from Robolectric
 * shadows: result codes and intents, the next started activity and the latest dialog. The last
 * test checks the region data and the calling-code search directly on the model and view model.
 */
package com.dortano.haoban.function

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.account.LoginSide
import com.dortano.haoban.app.AppSide
import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.base.entitiy.District
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.constant.common.CommonConst
import com.dortano.haoban.common.constant.function.FunctionConst
import com.dortano.haoban.common.tools.arouter.ARouterExt
import com.dortano.haoban.common.test.all
import com.dortano.haoban.common.test.clickableUp
import com.dortano.haoban.base.entitiy.HBStaff
import com.dortano.haoban.phonebook.mvvm.view.activity.BusinessCardActivity
import com.alibaba.android.arouter.launcher.ARouter
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import android.widget.EditText
import java.time.Duration
import com.dortano.haoban.common.test.find
import com.dortano.haoban.common.test.texts
import com.dortano.haoban.common.test.waitFor
import com.dortano.haoban.function.di.main.functionInterfaceModule
import com.dortano.haoban.function.district.getCityByCode
import com.dortano.haoban.function.district.Source
import com.ms.lib.widget.district.DistrictDialog
import com.ms.lib.widget.district.Node
import com.dortano.haoban.function.mvvm.model.AreaSelectionModel
import com.dortano.haoban.function.mvvm.view.activity.CitySelectAct
import com.dortano.haoban.function.mvvm.view.activity.CountryCodeActivity
import com.dortano.haoban.function.mvvm.view.activity.EditActivity
import com.dortano.haoban.function.mvvm.view.activity.SearchStaffDetailActivity
import com.dortano.haoban.function.mvvm.view.activity.ProvinceSelectAct
import com.dortano.haoban.function.mvvm.view.adapter.CountryCodeAdapter.CountryCodeEntity
import com.dortano.haoban.function.mvvm.view.fragment.WebLoginResultActivity
import com.dortano.haoban.function.mvvm.viewModel.CountryCodeSearchViewModel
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

    /**
     * Set anew by setUp before each test; the tests use it for string resources and read screens
     * started through it from its shadow.
     */
    private lateinit var app: android.app.Application

    @Before
    fun setUp() {
        app = LoginSide.start()
        // Store.login gives the token for the user whose userId is user-1; first throws
        // NoSuchElementException if the store holds no such user, failing every test at setup.
        LoginInformation.saveToken(Store.login(Store.users.first { it["userId"] == "user-1" }))
    }

    /**
     * A RecyclerView only makes view holders for positions that fit its bounds, so
     * findViewHolderForAdapterPosition stays null until this exact 1080 by 4000 measure and layout
     * has run; the tall height leaves room for many rows.
     */
    private fun layout(v: View) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        v.layout(0, 0, 1080, 4000)
    }

    /**
     * Runs the tasks now queued on the paused main looper, such as posted UI updates, without
     * which results and dialogs would not yet exist.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // edit one field; the changed text comes back to the caller after the confirmation
    @Test
    fun editReturnsTheChangedText() {
        // as the personal centre opens it: its route, for a result
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Type 2 opens the nickname editor, as the title check below shows; passing request code 7
        // makes the route start the screen for a result, so it is read from
        // nextStartedActivityForResult.
        ARouter.getInstance().build(CommonConst.EditConst.URL).withInt("KEY_TYPE", 2).withString("KEY_CONTENT", "小王")
            .navigation(host, 7)
        val intent = shadowOf(host).nextStartedActivityForResult.intent
        assertEquals(EditActivity::class.java.name, intent.component!!.className)
        // The route only records the intent in the host's shadow; the edit screen is built here
        // from that same intent so it gets the type and content extras.
        val act = Robolectric.buildActivity(EditActivity::class.java, intent).setup().get()
        idle()
        assertEquals(act.getString(R.string.nick_name), act.binding.actionBar.mainTitle.text.toString())
        assertEquals("小王", act.binding.editText.text.toString())

        // the field keeps at most 30 characters
        act.binding.editText.setText("小".repeat(40))
        // 40 characters go in and 30 stay, so the field's limit trims the text rather than
        // rejecting it.
        assertEquals(30, act.binding.editText.text.length)
        act.binding.editText.setText("小李")
        idle()
        // The right button does not return at once; it opens a confirmation dialog, and the result
        // is only set after that dialog's ok button.
        act.binding.actionBar.rightButton.performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        // find looks through the dialog's own decor view for the common ok text; the dialog is not
        // part of the activity's view tree.
        find(dialog.window!!.decorView, app.getString(com.dortano.haoban.common.R.string.ok_button))!!.performClick()
        idle()
        assertEquals(Activity.RESULT_OK, shadowOf(act).resultCode)
        assertEquals("小李", shadowOf(act).resultIntent.getStringExtra("KEY_CONTENT"))
    }

    // calling-code picker; a row of the hot list returns its code
    @Test
    fun countryCodePickerReturnsTheCode() {
        val act = Robolectric.buildActivity(CountryCodeActivity::class.java).setup().get()
        idle()
        val list = act.binding.indexAbleLayout.recyclerView
        // The first layout runs before the list has data; it is repeated once waitFor sees more
        // than 10 items so the loaded rows get view holders.
        layout(list)
        waitFor { list.adapter!!.itemCount > 10 }
        layout(list)
        // row 0 is the hot list's title, row 1 its first entry (CN)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        assertEquals(Activity.RESULT_OK, shadowOf(act).resultCode)
        // The code comes back as the String extra "86", not as a number.
        assertEquals("86", shadowOf(act).resultIntent.getStringExtra("countryCode"))
    }

    // the hot list names Hong Kong, Macao and Taiwan in Simplified Chinese, as its title is
    @Test
    fun countryCodeHotListIsInSimplifiedChinese() {
        val act = Robolectric.buildActivity(CountryCodeActivity::class.java).setup().get()
        idle()
        val list = act.binding.indexAbleLayout.recyclerView
        layout(list)
        waitFor { list.adapter!!.itemCount > 10 }
        layout(list)
        // rows 2 to 4 of the hot list: HK, MO, TW
        val names = (2..4).flatMap { texts(list.findViewHolderForAdapterPosition(it)!!.itemView, shownOnly = true) }
        assertTrue(names.toString(), names.containsAll(listOf("中国香港特别行政区", "中国澳门特别行政区", "台湾")))
    }

    // region picker, provinces from the shipped assets, then the chosen province's cities
    @Test
    fun regionPickerGoesFromProvinceToCity() {
        val act = Robolectric.buildActivity(ProvinceSelectAct::class.java).setup().get()
        val list = act.findViewById<RecyclerView>(R.id.recyclerView)
        // The adapter may not be set yet, hence the 0 fallback; waiting for exactly 34 items means
        // the whole province list has loaded.
        waitFor { (list.adapter?.itemCount ?: 0) == 34 }
        layout(list)
        // the rows' data bindings set their text on the next frame
        for (i in 0 until list.childCount) androidx.databinding.DataBindingUtil.findBinding<androidx.databinding.ViewDataBinding>(list.getChildAt(i))?.executePendingBindings()
        // mapNotNull skips positions that have no laid-out view; first throws if no bound row
        // shows the province.
        val row = (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
            .first { find(it, "浙江省") != null }
        row.performClick()
        val next = shadowOf(act).nextStartedActivity
        assertEquals(CitySelectAct::class.java.name, next.component!!.className)
        // District is compared by value, so both the code 330000 and the name must match what the
        // row carried.
        assertEquals(District("330000", "浙江省"), next.getParcelableExtra<District>("parent_selected"))
    }

    // the regions feed the district picker (as the address screens open it): province, city, then district
    @Test
    fun regionsFeedTheDistrictPicker() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var picked: List<Node<District>>? = null
        // The dialog takes a label function, the region Source and a callback that receives the
        // chain of chosen nodes, one per level.
        val dialog = DistrictDialog(host, { it.name }, Source(), { picked = it })
        dialog.show()
        val root = dialog.window!!.decorView
        // one page of the picker per level
        val pages = all(root, RecyclerView::class.java).first()
        // The first name appears twice because it is chosen both as the province and, on the next
        // page, as the city.
        listOf("北京市", "北京市", "东城区").forEachIndexed { level, name ->
            val row = { pages.findViewHolderForAdapterPosition(level)?.itemView?.let { find(it, name) } }
            waitFor(step = Duration.ofSeconds(2)) { AppSide.layOut(root); row() != null }
            // The click goes to the view clickableUp returns for the found text, not to the text
            // view itself.
            clickableUp(row()!!).performClick()
        }
        waitFor(step = Duration.ofSeconds(2)) { picked != null }
        // picked is only set once all three levels have been chosen; each node's selected district
        // gives the name compared here.
        assertEquals(listOf("北京市", "北京市", "东城区"), picked!!.map { it.selected.name })
    }

    // the search screen (/search2/main) lists the staff a typed name finds; picking one opens their card and
    // keeps them among the recent searches (Room), shown when the search opens again
    @Test
    fun searchFindsStaffAndKeepsHistory() {
        // Each call builds a fresh host and adds the fragment routed at the search URL; commitNow
        // attaches it at once, so idle can run its first work before the decor view is returned.
        fun open(): View {
            val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            host.supportFragmentManager.beginTransaction()
                .add(android.R.id.content, ARouterExt.fragment(FunctionConst.SearchConst.URL) as Fragment).commitNow()
            idle()
            return host.window.decorView
        }
        val root = open()
        // The first EditText in the tree is taken as the search box; typing a single character
        // starts the search.
        all(root, EditText::class.java).first().setText("张")
        waitFor(step = Duration.ofMillis(50)) { layout(root); find(root, "张三") != null }
        clickableUp(find(root, "张三")!!).performClick()
        // The card start is read from the application's shadow, not the host's.
        val card = shadowOf(app).nextStartedActivity
        assertEquals(BusinessCardActivity::class.java.name, card.component!!.className)
        assertEquals("张三", card.getParcelableExtra<HBStaff>(KeyConst.KEY_STAFF)!!.staffName)

        // Nothing is typed on the second opening, so finding the same name there depends on the
        // recent search kept from the first pass.
        val again = open()
        waitFor(step = Duration.ofMillis(50)) { layout(again); find(again, "张三") != null }
    }

    // 查看更多共享联系人 lists the shared contacts found; a row opens its clerk's business card
    @Test
    fun sharedContactOpensItsBusinessCard() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, ARouterExt.fragment(FunctionConst.SearchConst.URL) as Fragment).commitNow()
        val root = host.window.decorView
        // The term is a shop name, so the results also hold that shop's shared contacts, which is
        // where the more-contacts entry appears.
        all(root, EditText::class.java).first().setText("合作企业二店")
        waitFor(step = Duration.ofMillis(50)) { layout(root); find(root, "王五") != null }
        val more = clickableUp(find(root, "查看更多共享联系人")!!)
        // Visible and enabled are checked first, since performClick would also work on a view a
        // user could not reach.
        assertTrue(more.isShown && more.isEnabled)
        more.performClick()
        // The next started intent is built straight into SearchStaffDetailActivity without
        // checking its component.
        val list = Robolectric.buildActivity(SearchStaffDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        waitFor(step = Duration.ofMillis(50)) { layout(list.window.decorView); find(list.window.decorView, "王五") != null }
        val row = clickableUp(find(list.window.decorView, "王五")!!)
        assertTrue(row.isShown && row.isEnabled)
        row.performClick()
        val card = shadowOf(app).nextStartedActivity
        assertEquals(BusinessCardActivity::class.java.name, card.component!!.className)
        // The card screen is built from the started intent to check it shows the same contact's
        // name.
        val shown = Robolectric.buildActivity(BusinessCardActivity::class.java, card).setup().get()
        waitFor(step = Duration.ofMillis(50)) { layout(shown.window.decorView); find(shown.window.decorView, "王五") != null }
    }

    // confirming a web login from a scanned code logs the computer in as this user
    @Test
    fun webLoginConfirmLogsTheComputerIn() {
        // The code string stands for the scanned QR code; the permission extra is set true so the
        // screen offers the login.
        val intent = Intent(app, WebLoginResultActivity::class.java)
            .putExtra(KeyConst.KEY_QRCODE, "web-login-1").putExtra(KeyConst.KEY_HAS_PERMISSION, true)
        val act = Robolectric.buildActivity(WebLoginResultActivity::class.java, intent).setup().get()
        idle()
        act.binding.loginButton.performClick()
        // The screen finishing is the sign that the confirmation call has returned.
        waitFor { act.isFinishing }
        // The stub server maps each web-login code to the user that confirmed it, so this checks
        // the login was made as the user saved in setUp.
        assertEquals("user-1", BasePart.webLoginCodes["web-login-1"])
    }

    // rules the pickers rest on: the region data, and the calling-code search by pinyin, name or code
    @Test
    fun regionDataAndCodeSearchRules() {
        val model = AreaSelectionModel(app)
        // The model reads the bundled region data: 34 provinces, then cities by province code
        // 330000 and districts by city code 330100.
        assertEquals(34, model.getAllProvinces()!!.size)
        assertTrue(model.getCityByProvince(330000)!!.any { it.name == "杭州市" })
        assertTrue(model.getAreaByCity(330100)!!.any { it.name == "西湖区" })
        // getCityByCode takes the province code and the city code and returns the matching
        // District.
        assertEquals(District("440300", "深圳市"), app.getCityByCode("440000", "440300"))

        // Taken from Koin's global container, where the function module's view models are
        // declared.
        val vm = GlobalContext.get().koin.get<CountryCodeSearchViewModel>()
        val all = listOf(CountryCodeEntity("中国", 86).apply { pinyin = "zhongguo" },
            CountryCodeEntity("美国", 1).apply { pinyin = "meiguo" })
        // "zh" finds only the entry whose pinyin is zhongguo, "美" matches by name and "86" by
        // code; each assertion reads searchResult straight after its filterList call.
        vm.filterList(all, "zh"); assertEquals(listOf(86), vm.searchResult.value!!.map { it.countryCode })
        vm.filterList(all, "美"); assertEquals(listOf(1), vm.searchResult.value!!.map { it.countryCode })
        vm.filterList(all, "86"); assertEquals(listOf(86), vm.searchResult.value!!.map { it.countryCode })
    }
}
