/*
 * Returns a reference to item bound to the given view model.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.layout

import com.dortano.haoban2.guanyuntai.mvvm.viewModel.RankDetailViewModel

internal inline fun rankDetailItemRef(model: RankDetailViewModel) =
    model::item
