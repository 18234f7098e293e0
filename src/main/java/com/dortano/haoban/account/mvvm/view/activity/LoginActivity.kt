/*
 * Hosts a two-page login screen: a ViewPager with a verification-code page and a password page,
 * kept in step with a TabLayout in both directions. A shared LoginViewModel, created lazily with
 * phoneNumber prefilled from getPhone(), emits UI events that the activity turns into
 * registration, password-reset or region-picker navigation. Keyboard show and dismiss callbacks
 * reach only the page whose userVisibleHint is set. Window focus changes reach every attached
 * fragment that implements IFocusChangeListener. In onCreate, observers are registered before
 * vm.init() is called.
 */
package com.dortano.haoban.account.mvvm.view.activity

import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.dortano.getPhone
import com.dortano.haoban.account.R
import com.dortano.haoban.account.mvvm.view.fragment.PasswordLoginFragment
import com.dortano.haoban.account.mvvm.view.fragment.VerificationCodeFragment
import com.dortano.haoban.account.mvvm.viewModel.LoginViewModel
import com.dortano.haoban.common.extension.bindKeyboardListener
import com.dortano.haoban.common.extension.hideKeyBoard
import com.dortano.haoban.common.extension.navigator
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.function.mvvm.view.activity.CountryCodeActivity
import com.google.android.material.tabs.TabLayout
import org.jetbrains.anko.startActivity
import org.koin.androidx.viewmodel.ext.android.getViewModel

class LoginActivity : BaseAct() {

    interface IKeyboardChangeListener {
        fun onKeyboardShow(keyboardHeight: Int, windowVisibleDisplayFrame: Rect)
        fun onKeyboardDismiss()
    }

    interface IFocusChangeListener {
        fun onFocusChange(hasFocus: Boolean)
    }

    /**
     * List index equals pager position: 0 is the verification-code page and 1 is the password
     * page.
     */
    private val fragments = arrayListOf<Fragment>()

    /**
     * The first access, in registerObservers, creates the view model and seeds phoneNumber before
     * anything else reads it.
     */
    val vm by lazy {
        getViewModel<LoginViewModel>().apply {
            phoneNumber.value = getPhone()
        }
    }

    val tabLayout: TabLayout by lazy { findViewById<TabLayout>(R.id.tab_layout) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        registerObservers()

        // 设置渐变色背景
        findViewById<View>(R.id.title_bg).background = GradientDrawable(
            GradientDrawable.Orientation.TL_BR,
            intArrayOf(
                0xFF00CCFF.toInt(),
                0xFF448CFA.toInt()
            )
        )

        val pager = findViewById<ViewPager>(R.id.viewPager)

        // FragmentPagerAdapter tags the fragments it adds as
        // "android:switcher:<pagerId>:<position>". After recreation the manager restores them, so
        // reusing them by tag keeps the list pointing at the instances the adapter actually shows.
        // New instances receive the intent extras as arguments.
        fragments.add(
            supportFragmentManager.findFragmentByTag("android:switcher:${pager.id}:0")
                ?: VerificationCodeFragment().apply { arguments = intent.extras })
        fragments.add(
            supportFragmentManager.findFragmentByTag("android:switcher:${pager.id}:1")
                ?: PasswordLoginFragment().apply { arguments = intent.extras })

        pager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            // Every page reports an empty title.
            override fun getPageTitle(position: Int) = ""

            override fun getItem(position: Int): Fragment = fragments[position]

            override fun getCount(): Int = fragments.size
        }

        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Paired with the tab listener below. Selecting a tab that is already selected goes to
            // onTabReselected, which does nothing, so the two listeners do not call each other in
            // a loop.
            override fun onPageSelected(position: Int) {
                tabLayout.selectTab(tabLayout.getTabAt(position))
            }

        })

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {}

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabSelected(tab: TabLayout.Tab) {
                pager.currentItem = tab.position
            }
        })

        vm.init()

        // Tapping the bare content area hides the keyboard for the focused view; if nothing has
        // focus, nothing happens.
        findViewById<View>(android.R.id.content).setOnClickListener { currentFocus?.hideKeyBoard() }

        // The first lambda handles keyboard show and the second handles dismiss. Each forwards to
        // the first fragment with userVisibleHint true; if no page is marked visible, or that page
        // lacks IKeyboardChangeListener, the event is dropped.
        bindKeyboardListener(
            { keyboardHeight, windowVisibleDisplayFrame ->
                fragments.firstOrNull { it.userVisibleHint }?.let {
                    if (it is IKeyboardChangeListener) {
                        it.onKeyboardShow(
                            keyboardHeight,
                            windowVisibleDisplayFrame
                        )
                    }
                }
            },
            {
                fragments.firstOrNull { it.userVisibleHint }?.let {
                    if (it is IKeyboardChangeListener) {
                        it.onKeyboardDismiss()
                    }
                }
            })
    }

    private fun registerObservers() {
        vm.uiEventLiveData.observe(this, Observer {
            when (it) {
                LoginViewModel.UIEvent.GOTO_REGISTER -> startActivity<RegisterActivity>()
                // Opens RegisterActivity in forgot-password mode, passing the current phone
                // number, which may be null.
                LoginViewModel.UIEvent.FORGET_PWD -> RegisterActivity.start(
                    navigator,
                    true,
                    vm.phoneNumber.value
                )
                LoginViewModel.UIEvent.REQUEST_REGION -> {
                    // The region picked in CountryCodeActivity is written back to the shared view
                    // model.
                    CountryCodeActivity.start(this) {
                        vm.phoneNumberRegion.value = it
                    }
                }
            }
        })
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Iterates every fragment in the manager, not only the two pager pages.
        supportFragmentManager.fragments.forEach {
            if (it is IFocusChangeListener) it.onFocusChange(hasFocus)
        }
    }

}
