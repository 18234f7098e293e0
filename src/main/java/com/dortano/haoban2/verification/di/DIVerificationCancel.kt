/*
 * Registers the cancellation history view model with Koin through its viewModel factory.
 */
package com.dortano.haoban2.verification.di

import com.dortano.haoban2.verification.mvvm.viewModel.VerifycationCancelHistoryVM

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val verificationCancelModule = module {
    viewModel { VerifycationCancelHistoryVM() }
}
