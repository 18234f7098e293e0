/*
 * Shows a store's call-task screen: on creation it puts a loading fragment in place, asks the API
 * for the store's query conditions, and swaps in either a task-list fragment or an error fragment.
 * All content changes go through the `fm` LiveData, whose observer replaces the fragment in the
 * lower container. The toolbar buttons appear only when the "selectable" extra is false. One
 * button reopens this screen in selectable mode for a result, and the other lets the user pick
 * another store and restarts the screen with it.
 */
package com.dortano.haoban.call.task.ui.act

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.base.biz.ui.AppEntryActImpl
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.call.task.R
import com.dortano.haoban.call.task.repository.Api
import com.dortano.haoban.call.task.ui.fm.TaskIndexFm
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.extension.INavigator
import com.dortano.haoban.common.extension.from
import com.dortano.haoban.common.extension.getNavigator
import com.dortano.haoban.common.extension.result
import io.reactivex.android.schedulers.AndroidSchedulers
import com.dortano.haoban.common.extension.fullSubscribe
import com.dortano.haoban.common.extension.getSelectableItemBackground
import com.dortano.haoban.common.extension.updateValue
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.common.ui.fm.ErrorFm
import com.dortano.haoban.common.ui.fm.LoadFm
import com.dortano.haoban.common.widget._Toolbar
import kotlin.math.roundToInt
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.verticalLayout

/**
 * The `selectable` flag decides both toolbar content and what is passed to `TaskIndexFm`, so the
 * same class serves as the normal screen and the picking screen.
 */
class TaskIndexActNew : BaseAct() {

    companion object {
        /**
         * The store goes in under the "store" key, which is the key the lazy `store` property
         * reads back.
         */
        fun start(navigator: INavigator, store: Store) {
            val intent = Intent(
                HBApp,
                TaskIndexActNew::class.java
            )
            intent.from(
                "store" to store
            )
            navigator.start(intent)
        }
    }

    /**
     * Holds whichever fragment should fill the content area; setting it is the only way content is
     * switched.
     */
    val fm = MutableLiveData<Fragment>()

    private val selectable by lazy {
        // Defaults to false, so instances opened through `start` show the toolbar buttons.
        intent.getBooleanExtra("selectable", false)
    }

    val store by lazy {
        intent.getParcelableExtra<Store>("store")
    }

    /**
     * Both ids are read once when the activity object is built and are later passed to the
     * store-switch request.
     */
    val userId = LoginInformation.userIdSafely
    val enterpriseId = LoginInformation.enterpriseIdSafely

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupUI()

        // The loading fragment stands in until the request below either succeeds or fails.
        fm.updateValue(LoadFm())

        Api.get()
            .findQueryCondition(
                store.isManager,
                store.storeId, store.gicEnterpriseId
            )
            .result
            // the answer comes on OkHttp's thread; the fragments are made on the main thread
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { error ->
                fm.updateValue(
                    ErrorFm.newInstance(error)
                )
            }
            .fullSubscribe { data ->
                val realData = data!!.filter { it.key != null && it.title != null }
                // Child status entries with a null id or text are removed too, so the fragment
                // only gets items whose key, title and children are all filled.
                realData.forEach {
                    it.statusList = it.statusList.filter { child ->
                        child.id != null && child.text != null
                    }
                }

                // Replaces the loading fragment; the `selectable` flag is passed through so the
                // list knows which mode it is in.
                fm.updateValue(
                    TaskIndexFm.newInstance(
                        store, realData, selectable
                    )
                )
            }
    }

    // Sizes are scaled against a 375-wide design.
    private fun setupUI() {
        verticalLayout {
            ankoView({ _Toolbar(it) }, theme = 0) {
                setBackgroundColor(Color.WHITE)
                if ("话务任务".isNotEmpty()) {
                    title = "话务任务"
                }

                // In selectable mode the whole button group is left out, so a picking screen
                // cannot open another picking screen or switch stores.
                if (!selectable) {
                    ankoView({ _LinearLayout(it) }, theme = 0) {
                        orientation = LinearLayout.HORIZONTAL

                        // The assign button is added only for store managers; the exchange button
                        // below is shown for every store.
                        if (store.isStoreManager()) {
                            imageView(R.drawable.ic_vec_assign_20) {
                                backgroundDrawable = getSelectableItemBackground()
                                horizontalPadding =
                                    (HBApp.resources.displayMetrics.widthPixels / 375f * 12).roundToInt()
                                setOnClickListener {
                                    getNavigator().startForResult(
                                        Intent(
                                            HBApp, TaskIndexActNew::class.java
                                        ).also {
                                            // All current extras, including "store", are copied so
                                            // the second instance shows the same store; only
                                            // "selectable" is added on top.
                                            val bundle = intent.extras
                                            if (bundle != null) {
                                                it.putExtras(bundle)
                                            }
                                            it.from(
                                                "selectable" to true
                                            )
                                        }
                                    ) {
                                        // When the picking screen returns, the list is refreshed,
                                        // but only if the task list is showing rather than the
                                        // loading or error fragment.
                                        val fragment = fm.value
                                        if (fragment is TaskIndexFm) {
                                            fragment.invalidate()
                                        }
                                    }
                                }
                            }.lparams(
                                width = (HBApp.resources.displayMetrics.widthPixels / 375f * 44).roundToInt(),
                                height = matchParent
                            )
                        }

                        imageView(R.drawable.ic_vec_title_exchange) {
                            backgroundDrawable = getSelectableItemBackground()
                            horizontalPadding =
                                (HBApp.resources.displayMetrics.widthPixels / 375f * 12).roundToInt()
                            setOnClickListener {
                                AppEntryActImpl.request(
                                    getNavigator(),
                                    userId,
                                    enterpriseId,
                                    "com.dortano.haoban.call.task",
                                    storeId = store.storeId
                                ) { intent ->
                                    val store =
                                        intent?.getParcelableExtra<Store>(KeyConst.KEY_STORE)
                                    // If the picker gives back no store, nothing happens.
                                    // Otherwise a new instance opens for the chosen store, and
                                    // this one finishes so it does not stay on the back stack.
                                    if (store != null) {
                                        start(getNavigator(), store)
                                        finish()
                                    }
                                }
                            }
                        }.lparams(
                            width = (HBApp.resources.displayMetrics.widthPixels / 375f * 44).roundToInt(),
                            height = matchParent
                        )
                    }.layoutParams = Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, matchParent).apply {
                        // Pushes the button group to the end side of the toolbar.
                        gravity = Gravity.END
                    }
                }
            }

            frameLayout {
                // A generated id gives the fragment transaction a container to target.
                id = View.generateViewId()

                // The observer is tied to this activity's lifecycle. `commitNow` runs each
                // replacement at once, so `fm.value` and the shown fragment stay in step when the
                // result callback checks it.
                fm.observe(this@TaskIndexActNew, Observer {
                    supportFragmentManager.beginTransaction().replace(id, it).commitNow()
                })
            }.lparams(matchParent, matchParent)
        }
    }
}
