/*
 * Declares Koin bindings for the enterprise guide screen, and each get() is resolved by its
 * inferred type from the loaded modules.
 */
package com.dortano.haoban.personalcenter.di

import com.dortano.haoban.personalcenter.mvvm.model.LoginEnterpriseGuideModel
import com.dortano.haoban.personalcenter.mvvm.viewmodel.LoginEnterpriseGuideViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**ProjectName: Haoban
 * Description:企业引导页相关依赖注入配置 */
val loginEnterpriseGuideActivityModule = module {
    viewModel {
        LoginEnterpriseGuideViewModel(
            get(), get()
        )
    }
    // factory builds a fresh model on every injection instead of sharing one instance.
    factory { LoginEnterpriseGuideModel(get()) }
}
