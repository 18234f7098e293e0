/*
 * Hooks into application start to register a factory that answers requests for IUDESKService with
 * a new UDESKServiceImpl.
 */
package cn.udesk

import android.app.Application

import com.dortano.haoban.base.api.IUDESKService
import com.dortano.haoban.base.api.ServiceFactory
import com.dortano.haoban.common.ILikeApplication

/**
 * Registers the Udesk service implementation with the service factory.
 */
class UDESKApplication : ILikeApplication {

    override fun onCreate(app: Application) {
        ServiceFactory.registerService {
            // The requested type arrives as this, and any other type gets null.
            when (this) {
                IUDESKService::class -> UDESKServiceImpl()
                else -> null
            }
        }
    }
}
