/*
 * Shows the fragment's slide popup on any click of the attached view.
 */
package com.dortano.haoban.call.task.ui.fm

import android.view.View

class SlidePopClickListener(private val fm: TaskIndexFm) : View.OnClickListener {

    override fun onClick(v: View?) {
        fm.slidePop.show()
    }

}
