/*
 * Declares Koin bindings for the manage center screen, and the view model's two arguments are
 * resolved by type from the container.
 */
package com.dortano.haoban.personalcenter.di

import com.dortano.haoban.personalcenter.mvvm.model.ManageCenterModel
import com.dortano.haoban.personalcenter.mvvm.view.adapter.ActiveStaffTypeAdapter
import com.dortano.haoban.personalcenter.mvvm.viewmodel.ManageCenterViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**ProjectName: Haoban
 * Description:管理中心的依赖注入配置 */
val manageCenterFragmentModule = module {
    viewModel { ManageCenterViewModel(get(), get()) }

    factory { ManageCenterModel(get()) }
    // The adapter takes no arguments, and factory gives each requester its own instance.
    factory { ActiveStaffTypeAdapter() }
}
