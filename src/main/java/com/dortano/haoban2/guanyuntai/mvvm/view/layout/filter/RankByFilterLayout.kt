/*
 * Builds a filter panel: a frame whose height comes from the size_200 dimension holds a vertical
 * panel, which wraps a recycler view list with dividers between rows. The caller's adapter is read
 * only when createView runs, so assigning customAdapter afterwards does not change a list that is
 * already built.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.layout.filter

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban2.guanyuntai.R
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.dimen
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

class RankByFilterLayout(var customAdapter: RecyclerView.Adapter<*>) : AnkoComponent<Any> {
    override fun createView(ui: AnkoContext<Any>): View {
        return with(ui) {
            frameLayout {
                layoutParams = FrameLayout.LayoutParams(matchParent, dimen(R.dimen.size_200))

                verticalLayout {
                    backgroundColorResource = R.color.c9_color

                    setOnClickListener(RankByFilterClickListener)

                    recyclerView {
                        adapter = customAdapter
                        // The AnkoContext owner must be a Context, because any other owner makes
                        // this cast throw a ClassCastException.
                        layoutManager = LinearLayoutManager(owner as Context)
                        addLine(this)
                    }

                }.lparams {
                    width = matchParent
                    height = wrapContent
                }

            }
        }
    }

    /**
     * Adds one vertical divider decoration to each created list, built from that list's own
     * context.
     */
    private fun addLine(recyclerView: RecyclerView) {
        recyclerView.addItemDecoration(
            DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL)
        )
    }
}
