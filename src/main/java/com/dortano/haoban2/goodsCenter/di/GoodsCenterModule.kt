/*
 * Koin module that provides InputGoodsViewModel, built with HBApp, to viewModel injection.
 */
package com.dortano.haoban2.goodsCenter.di

import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban2.goodsCenter.mvvm.viewModel.InputGoodsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val goodsCenterModule = module {
    viewModel {
        InputGoodsViewModel(HBApp)
    }
}
