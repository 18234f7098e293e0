/*
 * Obtains a RepositoryManager lazily from Koin through HBApp, resolving it on first access to
 * manager.
 */
package com.dortano.haoban.common.arms.modules.components

import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.arms.modules.respository.RepositoryManager
import org.koin.android.ext.android.inject

class xx {
    val manager: RepositoryManager by HBApp.inject()
}
