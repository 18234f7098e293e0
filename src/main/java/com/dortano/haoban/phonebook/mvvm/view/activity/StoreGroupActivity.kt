package com.dortano.haoban.phonebook.mvvm.view.activity

import android.graphics.Color
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.dortano.haoban.common.constant.phoneBook.GroupSelectionConst
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.common.widget._Toolbar
import com.dortano.haoban.phonebook.R
import org.jetbrains.anko.verticalLayout

/**
 * The store filter's "group" row opens this screen by its path (StoreFilterFragment). Like its sibling
 * StoreTypeActivity, it is a titled screen with nothing under its bar yet.
 */
@Route(path = GroupSelectionConst.StoreGroup.URL)
class StoreGroupActivity : BaseAct() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        verticalLayout {
            _Toolbar(context).apply {
                setBackgroundColor(Color.WHITE)
                setTitle(getString(R.string.of_group))
            }.let(::addView)
        }
    }
}
