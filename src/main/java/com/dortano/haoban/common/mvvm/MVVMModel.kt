/*
 * Base model that takes a RepositoryManager from the application's Koin container when constructed
 * and keeps it in mRepositoryManager, typed as IRepositoryManager.
 */
package com.dortano.haoban.common.mvvm

import android.app.Application
import com.dortano.haoban.common.arms.modules.respository.IRepositoryManager
import com.dortano.haoban.common.arms.modules.respository.RepositoryManager
import org.koin.android.ext.android.getKoin

/**
 * # MVVMModel
 *
 * abstract a model from MVVM pattern
 */
open class MVVMModel(application: Application) : IModel {

    /**
     * repository manager
     */
    var mRepositoryManager: IRepositoryManager

    init {
        // Koin must already hold a RepositoryManager definition, otherwise this lookup throws and
        // the model cannot be constructed.
        mRepositoryManager = application.getKoin().get<RepositoryManager>()
    }

    override fun onDestroy() {

    }

}
