/*
 * Opens the activity's album picker whenever the add-image tile is tapped.
 */
package com.dortano.haoban.call.task.ui.act

import android.view.View

/**
 * 添加图片的点击
 */
internal class AddImageClickListener(private val act: ForceFinishTaskAct) : View.OnClickListener {
    override fun onClick(v: View?) {
        act.mAlbumPresenter.start()
    }
}
