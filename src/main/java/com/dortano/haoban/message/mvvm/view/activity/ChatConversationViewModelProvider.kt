/*
 * Resolves a ChatConversationViewModel through Koin whenever it is invoked. It uses the owner's
 * Koin instance and packs the stored owner, scope, qualifier and parameter definition into
 * ViewModelParameters.
 */
package com.dortano.haoban.message.mvvm.view.activity

import androidx.lifecycle.LifecycleOwner
import com.dortano.haoban.message.mvvm.viewmodel.ChatConversationViewModel
import org.koin.androidx.viewmodel.ViewModelParameters
import org.koin.androidx.viewmodel.ext.android.getKoin
import org.koin.androidx.viewmodel.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class ChatConversationViewModelProvider(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier?,
    private val scope: Scope,
    private val function: ParametersDefinition?
) : () -> ChatConversationViewModel {
    /**
     * Nothing is cached here, because every call goes back to Koin. Whether the same instance is
     * returned is therefore decided by Koin and the lifecycle owner.
     */
    override fun invoke(): ChatConversationViewModel = owner.getKoin().getViewModel(
        ViewModelParameters(
            clazz = ChatConversationViewModel::class,
            owner = owner,
            scope = scope,
            qualifier = qualifier,
            parameters = function
        )
    )
}
