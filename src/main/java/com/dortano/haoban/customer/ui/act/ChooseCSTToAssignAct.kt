/*
 * Shows a toolbar, a thin divider and a full-size container, then puts a CSTFilterAssignFm into
 * the container in onCreate. The fragment is built from a store, a sort list, a filter list and an
 * optional keyword taken from the intent. There is no loading step here, so the sort and filter
 * lists must already be in the intent when the screen opens.
 */
package com.dortano.haoban.customer.ui.act

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.R
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.common.widget._Toolbar
import com.dortano.haoban.customer.model.SortAndFilterModel
import com.dortano.haoban.customer.repository.CSTDataSource
import com.dortano.haoban.customer.ui.fm.CSTFilterAssignFm
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view

class ChooseCSTToAssignAct : BaseAct() {

    /**
     * store, sortList and filterList throw when missing; all three are read while the fragment is
     * built in onCreate, so a missing extra fails on open.
     */
    private val store by lazy {
        intent.getParcelableExtra<Store>("store")?: throw RuntimeException("store is null")
    }

    private val sortList by lazy {
        intent.getParcelableArrayListExtra<SortAndFilterModel.Sort>("sortList")?: throw RuntimeException("sortList is null")
    }

    private val filterList by lazy {
        intent.getParcelableArrayListExtra<SortAndFilterModel.Filter>("filterList")?: throw RuntimeException("filterList is null")
    }

    /**
     * May be null; it is passed to the fragment unchanged.
     */
    private val keyword by lazy {
        intent.getStringExtra("keyword")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        verticalLayout {

            ankoView({ _Toolbar(it) }, theme = 0) {
                setBackgroundColor(Color.WHITE)
                val title = "\u5206\u914d\u4f1a\u5458"
                if (title.isNotEmpty()) {
                    setTitle(title)
                }
            }

            // The divider's height comes from the line_size dimension.
            view {
                backgroundColorResource = R.color.divider_color
            }.lparams(width = matchParent, height = dimen(R.dimen.line_size))

            val fl = frameLayout {
                id = View.generateViewId()
            }.lparams(width = matchParent, height = matchParent)

            // A new fragment is created and added each time onCreate runs; commitNow adds it at
            // once.
            supportFragmentManager.beginTransaction()
                    .add(fl.id, CSTFilterAssignFm.newInstance(
                            sortList,
                            filterList,
                            CSTDataSource::class.java,
                            store = store,
                            keyword = keyword
                    )).commitNow()

        }
    }

}
