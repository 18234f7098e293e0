/*
 * Shows three instruction manuals as pages of a ViewPager, each page a web view loading one
 * manual's address. TITLES and URLS are parallel arrays indexed by page position. The adapter
 * sizes itself from TITLES, so URLS needs an entry for each title. Each page's fragment receives
 * its address as the "url" argument and loads it once its activity is created.
 */
package com.dortano.haoban.personalcenter.mvvm.view.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.dortano.haoban.base.webview.HaobanWebView
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.personalcenter.R
import com.tencent.smtt.sdk.WebView

class InstructionManualAct : BaseAct() {

    companion object {
        val TITLES = arrayOf(
            "管理员使用手册",
            "员工使用手册",
            "店长帮助手册"
        )

        val URLS = arrayOf(
            "http://203.0.113.10:9529/",
            "http://203.0.113.10:9527/",
            "http://203.0.113.10:9528/"
        )

        /**
         * The setting (a system property, as `haoban.server` is) that names the manuals' host in place of [HOST], e.g.
         * stubs/server's `http://127.0.0.1:8080/manual/`; each manual's port follows it. Unset, the given address stays.
         */
        const val MANUAL_SETTING = "haoban.manual"
        const val HOST = "http://203.0.113.10:"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_help_pdf)
        findViewById<ViewPager>(R.id.viewPager).adapter = Adapter(supportFragmentManager)
    }

    class Adapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            val fm = PDFFm()
            fm.arguments = Bundle().apply {
                // When the setting is unset, HOST is replaced by itself and the address stays as
                // it is. When it is set, only the HOST prefix changes, and the port and path after
                // it remain. The property is read again on each call.
                putString("url", URLS[position].replace(HOST, System.getProperty(MANUAL_SETTING) ?: HOST))
            }
            return fm
        }

        override fun getCount(): Int {
            return TITLES.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            return TITLES[position]
        }
    }

    class PDFFm : Fragment() {
        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            // The container is dereferenced without a null check; the ViewPager hosting these
            // pages supplies one.
            return HaobanWebView(container!!.context)
        }

        override fun onActivityCreated(savedInstanceState: Bundle?) {
            super.onActivityCreated(savedInstanceState)
            // The argument is set by Adapter.getItem, and the view is cast to WebView, so the view
            // built in onCreateView must be one.
            val url = arguments!!.get("url") as String
            (view as WebView).loadUrl(url)
        }
    }
}
