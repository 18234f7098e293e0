/*
 * Shows a screen that first displays a loading fragment, then fetches sort and filter options for
 * a store and enterprise, and replaces the loader with a CSTFilterFaceIdBindFm built from those
 * options plus the face id, user and store. Callers open it through start, which puts the
 * arguments into the intent that the lazy properties read back. A LiveData of fragments connects
 * request to the container made in onCreate, so each new value replaces whatever fragment is
 * shown.
 */
package com.dortano.haoban.customer.ui.act

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.arms.modules.getHBApp
import com.dortano.haoban.common.extension.INavigator
import com.dortano.haoban.common.extension.from
import com.dortano.haoban.common.extension.get
import com.dortano.haoban.common.extension.fullSubscribe
import com.dortano.haoban.common.extension.updateValue
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.common.ui.fm.LoadFm
import com.dortano.haoban.common.widget._Toolbar
import com.dortano.haoban.customer.repository.CSTDataSource
import com.dortano.haoban.customer.ui.fm.CSTFilterFaceIdBindFm
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindToLifecycle
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.verticalLayout
import io.reactivex.android.schedulers.AndroidSchedulers

class CSTFilterFaceIdBindAct: BaseAct(){
    companion object {
        fun start(
            navigator: INavigator,
            faceId: String?,
            enterpriseId: String? = null,
            userId: String? = null,
            store: Store,
            callback: () -> Unit) {

            // The extra keys here must match the keys the lazy properties read back.
            val intent = Intent(getHBApp(), CSTFilterFaceIdBindAct::class.java)
            intent.from(
                    "userId" to userId,
                    "enterpriseId" to enterpriseId,
                    "store" to store,
                    "faceId" to faceId
            )
            // The callback takes no arguments, so any result data from the started screen is
            // ignored.
            navigator.startForResult(intent) {
                callback()
            }
        }
    }

    /**
     * Read only when the fetch succeeds and the fragment is built, so a missing faceId throws
     * after the loader has shown, not on open.
     */
    private val faceId by lazy { intent.get(
        "faceId"
    ) ?: throw java.lang.RuntimeException("faceId is null") }

    /**
     * Missing ids fall back to an empty string instead of throwing, unlike faceId and store.
     */
    private val enterpriseId by lazy { intent.get("enterpriseId") ?: "" }

    private val userId by lazy { intent.get("userId") ?: "" }

    /**
     * First read at the fetch call in request, so a missing store throws during onCreate.
     */
    private val store by lazy {
        intent.getParcelableExtra<Store>("store") ?: throw RuntimeException("store is null")
    }

    /**
     * Holds the fragment to show; the observer in onCreate swaps the container's content on every
     * update.
     */
    private val fragmentLiveData = MutableLiveData<Fragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        verticalLayout {
            ankoView({ _Toolbar(it) }, theme = 0) {
                setBackgroundColor(Color.WHITE)
                val title = "\u9009\u62e9\u4f1a\u5458"
                if (title.isNotEmpty()) {
                    setTitle(title)
                }
            }
            val fl = frameLayout {
                // A generated id gives the fragment transaction a container it can target.
                id = View.generateViewId()
            }.lparams(width = matchParent, height = matchParent)
            // With the activity as lifecycle owner, updates reach the observer only while the
            // activity is started, so a value set during onCreate is applied once it starts.
            fragmentLiveData.observe(this@CSTFilterFaceIdBindAct, Observer {
                // commitNow runs the replace at once, so the container holds only the newest
                // fragment.
                supportFragmentManager.beginTransaction().replace(fl.id, it).commitNow()
            })
        }

        // Called after the observer is registered, so the loader and the result both reach the
        // container.
        request()
    }

    @SuppressLint("AutoDispose", "CheckResult")
    private fun request(){

        fragmentLiveData.updateValue(LoadFm())

        // bindToLifecycle ties the request to the activity's lifecycle, singleOrError turns the
        // stream into one result, and observeOn moves the callback to the main thread, where the
        // fragment update must run.
        CSTDataSource().fetchIndexResult(store, enterpriseId).bindToLifecycle(this).singleOrError()
            .observeOn(AndroidSchedulers.mainThread()).fullSubscribe { result ->
            fragmentLiveData.updateValue(CSTFilterFaceIdBindFm.newInstance(
                result.sf.sortList,
                result.sf.filterList,
                enterpriseId,
                userId,
                CSTDataSource::class.java,
                0,
                faceId,
                store
            ))
        }
    }
}
