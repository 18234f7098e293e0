/*
 * Shows a help screen with four fixed FAQ entries, each opening its article in WebAct when tapped,
 * plus problems and navigation events that come from the view model. initData registers the FAQ
 * row type with the MultiTypeAdapter, attaches that adapter to the RecyclerView, fills it and then
 * asks the view model to load. registerLiveData copies each problems list into problemAdapter. It
 * turns each UI event into one action: finishing, opening the article category page, opening the
 * manual pager or starting the hotline service.
 */
package com.dortano.haoban.personalcenter.mvvm.view.activity

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Route
import com.dortano.haoban.base.BaseActivity
import com.dortano.haoban.base.api.IUDESKService
import com.dortano.haoban.base.api.ServiceFactory
import com.dortano.haoban.base.biz.ui.WebAct
import com.dortano.haoban.common.extension.ActivityNavigator
import com.dortano.haoban.common.extension.textSizeDip
import com.dortano.haoban.common.tools.PhoneUtils
import com.dortano.haoban.common.ui.adapter.AnkoType
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter
import com.dortano.haoban.common.ui.dialog.Prompt
import com.dortano.haoban.common.widget.anko.IComponent
import com.dortano.haoban.personalcenter.R
import com.dortano.haoban.personalcenter.databinding.ActivityHelpServiceBinding
import com.dortano.haoban.personalcenter.mvvm.view.adapter.ProblemAdapter
import com.dortano.haoban.personalcenter.mvvm.viewmodel.HelpServiceViewModel
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.dimen
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent

@Route(path = "/mine/helpService/main")
class HelpServiceActivity :
    BaseActivity<ActivityHelpServiceBinding, HelpServiceViewModel>(HelpServiceViewModel::class) {

    /**
     * Replaced wholesale by each problems list the view model posts.
     */
    val problemAdapter = ProblemAdapter()

    /**
     * Renders FAQ rows through the AnkoType registered for FAQ in initData; the registration
     * happens before the data is set.
     */
    private val adapter = MultiTypeAdapter()

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_help_service
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Binding the view model first lets the layout's expressions read it.
        binding.viewModel = mViewModel

        // Each component built for a FAQ row gets a callback that opens the tapped row's url in
        // WebAct, navigating from this activity.
        adapter.register(FAQ::class.java, object : AnkoType<FAQ, FAQComponent>() {
            override fun onCreateComponent(parent: ViewGroup) = FAQComponent {
                url ->
                WebAct.start(ActivityNavigator(this@HelpServiceActivity), url)
            }
        })
        binding.recyclerView.adapter = adapter
        // The list is fixed, and each FAQ pairs the question shown with its article url.
        adapter.setData(
            arrayListOf(
                FAQ("未上线门店的店员可以登陆好办吗？", "http://help.example/hc/articles/137811?api_name"),
                FAQ("会员通过公众号发消息给专属导购，好办会有提示吗？", "http://help.example/hc/articles/137881?api_name"),
                FAQ("好办2.0是否可以支持微信登录？", "http://help.example/hc/articles/138951?api_name"),
                FAQ("同一个手机号在好办2.0后台是否可以同时为行政架构和门店架构人员？", "http://help.example/hc/articles/138971?api_name")
            )
        )

        // Loading runs last, once the binding and the list are in place; its results arrive
        // through the observers in registerLiveData.
        mViewModel.loadData()
    }


    override fun registerLiveData() {
        mViewModel.apply {
            // Each emitted list replaces problemAdapter's contents outright rather than appending
            // to them.
            problems.observe(this@HelpServiceActivity, Observer {
                problemAdapter.replaceData(it)
            })
            uiEvent.observe(this@HelpServiceActivity, Observer {
                // A null event is skipped before it reaches the when.
                it ?: return@Observer
                when (it) {
                    HelpServiceViewModel.UIEvent.FINISH -> finish()
                    HelpServiceViewModel.UIEvent.MORE -> WebAct.start(
                        ActivityNavigator(this@HelpServiceActivity),
                        "http://help.example/hc/categories/76021?api_name"
                    )
                    HelpServiceViewModel.UIEvent.MANUAL -> startActivity<InstructionManualAct>()
                    HelpServiceViewModel.UIEvent.HOT_LINE -> {
                        // The hotline is handled by whichever IUDESKService ServiceFactory
                        // resolves, started with this activity as its context.
                        ServiceFactory.alias(IUDESKService::class).start(this@HelpServiceActivity)
                    }
                }
            })
        }
    }

    private fun callHotLine() {
        val provider = AndroidLifecycleScopeProvider.from(this)
        PhoneUtils.callPhone(this, "00000000000")
        .`as`(AutoDispose.autoDisposable(provider))
        .subscribe({

        }, {
            Prompt(this).toast(it.message)
        })
    }

    /**
     * One FAQ row: desc is the text shown and url is the page opened on tap.
     */
    class FAQ(val desc: String, val url: String)

    /**
     * Builds and binds one FAQ row; listener receives the url of the row that was tapped.
     */
    class FAQComponent(val listener: (String) -> Unit) : IComponent<FAQ>() {
        /**
         * The root is a single full-width white TextView with 14dip text and padding taken from
         * h_margin; bindView depends on that root being a TextView.
         */
        override fun onCreateView(ui: AnkoContext<Context>) = with(ui) {
            textView {
                layoutParams = ViewGroup.LayoutParams(matchParent, wrapContent)
                backgroundColor = Color.WHITE
                textSizeDip = 14f
                padding = dimen(R.dimen.h_margin)
            }
        }

        override fun bindView(data: FAQ, position: Int) {
            (root as TextView).apply {
                text = data.desc
                // The listener is set again on every bind, so a reused row reports the url of the
                // item bound to it now.
                setOnClickListener {
                    listener(data.url)
                }
            }
        }
    }
}
