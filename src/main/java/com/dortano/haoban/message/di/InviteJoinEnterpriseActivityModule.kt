/*
 * Registers with Koin the view model and the model for the invite-to-join-enterprise screen.
 */
package com.dortano.haoban.message.di

import com.dortano.haoban.message.mvvm.model.InviteJoinEnterpriseModel
import com.dortano.haoban.message.mvvm.view.fragment.InviteJoinEnterpriseViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val inviteJoinEnterpriseActivityModule  = module {
    viewModel { InviteJoinEnterpriseViewModel(get(), get()) }
    // Because this is a single, one model instance is shared by every resolution for as long as
    // Koin runs.
    single { InviteJoinEnterpriseModel(get()) }
}
