/*
 * Declares a RecyclerView adapter whose rows are ItemFAB layouts, each bound to one FAB entry.
 */
package com.dortano.haoban2.goodsCenter.mvvm.view.adapter

import com.dortano.haoban.base.view.adapter.BaseAnkoAdapter
import com.dortano.haoban2.goodsCenter.mvvm.entity.FAB

class FabAdapter : BaseAnkoAdapter<FAB, ItemFAB>(layoutCreator = { ItemFAB() })
