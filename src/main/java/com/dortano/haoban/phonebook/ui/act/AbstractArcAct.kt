/*
 * An abstract activity that shows a breadcrumb trail and one fragment per crumb, driven by its
 * view model. onCreate sets the layout, makes the toolbar finish the activity, and hands back
 * presses to vm.onBackPressed and crumb clicks to vm.subToIndex. Each transaction the view model
 * emits refreshes the crumbs and switches the visible fragment. Subclasses supply the layout, the
 * container id and the fragment for a crumb.
 */
package com.dortano.haoban.phonebook.ui.act

import android.os.Bundle
import com.dortano.haoban.phonebook.BackPressHandler
import com.dortano.haoban.phonebook.addOnBackPressedCallback
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.dortano.haoban.base.api.Option
import com.dortano.haoban.base.entitiy.BreadCrumb
import com.dortano.haoban.base.entitiy.CrumbRequest
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.extension.INavigator
import com.dortano.haoban.common.extension.createBundleFromPairs
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.common.widget.breadCrumb.BreadCrumbView
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.view.fragment.vm.AbstractArcVM
import com.dortano.haoban.phonebook.ui.fm.AbstractDisplayFm

abstract class AbstractArcAct<T : AbstractArcVM> : BaseAct() {

    companion object {
        /**
         * Launches DisplayWithManageArcAct with the request and a new Option in its extras, which
         * req and option read back.
         */
        fun start(navigator: INavigator, request: CrumbRequest) {
            navigator.start(
                createBundleFromPairs(
                    KeyConst.KEY_CRUMB_REQUEST to request,
                    KeyConst.KEY_STAFF_OPTION to Option()
                ), DisplayWithManageArcAct::class.java
            )
        }
    }

    //请求Request
    val req by lazy { intent.getParcelableExtra<CrumbRequest>(KeyConst.KEY_CRUMB_REQUEST) }

    val option by lazy { intent.getParcelableExtra<Option>(KeyConst.KEY_STAFF_OPTION) }

    /**
     * Called only when no fragment tagged with this crumb's id exists yet.
     */
    abstract fun createFragment(crumb: BreadCrumb): Fragment

    //vm
    open val vm: T by lazy { AbstractArcVM(application, req, option) as T }

    @LayoutRes
    abstract fun getLayoutId(): Int

    @IdRes
    abstract fun getFragmentContainerId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())

        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            finish()
        }

        addOnBackPressedCallback(object : BackPressHandler {
            override fun handleOnBackPressed(): Boolean {
                // Whatever the view model returns is passed back as the handler's result.
                return vm.onBackPressed()
            }
        })

        findViewById<BreadCrumbView>(R.id.bread_crumb).setOnCrumbClickListener { vm.subToIndex(it) }

        vm.transaction.observe(this, Observer { tran ->
            findViewById<BreadCrumbView>(R.id.bread_crumb).setCrumbs(tran.titles)

            val id = tran.display.obj.id

            val fm = supportFragmentManager
            // Fragments are tagged by crumb id, so returning to a crumb reuses its fragment and
            // keeps its state.
            val target = fm.findFragmentByTag(id)
            // commitNow runs at once, so the next emission's tag lookup already sees this
            // transaction's fragments.
            fm.beginTransaction().apply {
                // Other fragments are hidden, not removed, leaving only the target visible.
                fm.fragments.forEach {
                    if (target != it) {
                        hide(it)
                    }
                }
                if (target == null) {
                    // A new fragment starts with manage permission cleared.
                    vm.hasManagePermission.value = false
                    val fra = createFragment(tran.display.obj)
                    // Arguments copy the activity's extras and add the displayed crumb under
                    // KEY_BREAD_CRUMB.
                    val bundle = Bundle(intent.extras)
                    bundle.putParcelable(KeyConst.KEY_BREAD_CRUMB, tran.display.obj)
                    fra.arguments = bundle

                    add(getFragmentContainerId(), fra, id)
                } else {
                    val displayFm = target as? AbstractDisplayFm<*>

                    displayFm?.apply {
                        // On revisit, manage permission mirrors the fragment's own hasPermission,
                        // false if unset. Other fragment types leave it unchanged.
                        this@AbstractArcAct.vm.hasManagePermission.value = this.vm.hasPermission.value ?: false
                    }


                    show(target)
                }
            }.commitNowAllowingStateLoss()
        })
    }
}
