/*
 * Forwards a click to the fragment's selectDate, ignoring which view was clicked.
 */
package com.dortano.haoban.call.task.ui.fm

import android.view.View

class SelectDateClickListener(private val fm: TaskIndexFm) : View.OnClickListener {

    override fun onClick(v: View?) {
        fm.selectDate()
    }

}
