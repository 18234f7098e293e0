/*
 * Declares an adapter where each row is an ItemImageBox bound to one list of SkuTotal.
 */
package com.dortano.haoban2.goodsCenter.mvvm.view.adapter

import com.dortano.haoban.base.view.adapter.BaseAnkoAdapter
import com.dortano.haoban2.goodsCenter.mvvm.model.response.SkuTotal

class ImageBoxAdapter : BaseAnkoAdapter<List<SkuTotal>, ItemImageBox>(layoutCreator = { ItemImageBox() })
