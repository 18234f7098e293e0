/*
 * Implements RepositoryComponent, mapping each of its five accessors (repository manager, OkHttp
 * client, RxJava error handler, shared extras cache and RxCache directory) to an override in one
 * class.
 */
package com.dortano.haoban.common.arms.modules.respository

import com.dortano.haoban.common.arms.modules.cache.Cache
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import okhttp3.OkHttpClient
import java.io.File

/**
 * The class has no constructor parameters or fields, so it holds no state of its own.
 */
class RepositoryComponentImpl : RepositoryComponent{
    override fun okHttpClient(): OkHttpClient {
        TODO("not implemented")
    }

    override fun rxErrorHandler(): RxErrorHandler {
        TODO("not implemented")
    }

    override fun cacheFile(): File {
        TODO("not implemented")
    }

    override fun extras(): Cache<String, Any> {
        TODO("not implemented")
    }

    override fun repositoryManager(): IRepositoryManager {
        TODO("not implemented")
    }

}
