/*
 * Holds one value as LiveData under KEY and moves it between screens through four entry points.
 * load reads an incoming Intent, writeTo and readFrom save and restore it in a Bundle, and
 * activityResult takes a returned Intent. Each entry point first tests its bit in supportDataFlow,
 * then drops null input with a log, and only then calls the matching abstract handle hook that a
 * subclass implements. Because of this, the hooks never receive null.
 */
package com.dortano.haoban.common.tools.data

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.dortano.haoban.common.tools.data.inter.IDataFlow
import timber.log.Timber

/**
 * T:存放的数据
 * 1.@param(data) intent中存放的数据首先应该是Serializable
 * 2.关注点应该在于，所有需要从Intent中传递的数据
 * 只要实现了Serializable, 那么就能够进行数据传递
 */
abstract class AbstractDataFlowLiveData<T> (
    protected val KEY: String?,
    @DataFlowType private val supportDataFlow: Int,
    private val requestCode:Int
)  : MutableLiveData<T>(), IDataFlow {

    /**
     * Three gates run in order. First, the activity-result bit must be set and requestCode must
     * equal this instance's. Then resultCode must be RESULT_OK, and data must be non-null. For
     * example, with requestCode 3, a result for request 4 returns silently without logging.
     */
    open override fun activityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (!activityResultSupport()
            || this.requestCode != requestCode
        ) return

        if(resultCode != Activity.RESULT_OK) {
            Timber.w("Result code is not OK, This won't be handled in StateLiveData")
            return
        }

        if (data == null) {
            Timber.w("Result code is ok, but data is null")
            return
        }

        handleActivityResult(data)

    }

    open override fun writeTo(bundle: Bundle?) {
        if (!saveInstanceSupport()) return

        if (bundle == null) {
            Timber.d("Try to write to bundle, but bundle is null")
            return
        }
        handleWriteTo(bundle)
    }

    open override fun readFrom(bundle: Bundle?) {
        if (!saveInstanceSupport()) return

        if (bundle == null) {
            Timber.d("Try to read from bundle, but bundle is null")
            return
        }
        handleReadFrom(bundle)
    }



    open override fun load(intent: Intent?) {
        if (!transferSupport()) return

        if (intent == null) {
            Timber.d("Try to read transfer data, but intent is null")
            return
        }
        handleTransfer(intent)
    }

    protected abstract fun handleActivityResult(data: Intent)

    protected abstract fun handleReadFrom(bundle: Bundle)

    protected abstract fun handleWriteTo(data: Bundle)

    protected abstract fun handleTransfer(intent: Intent)

    /**
     * The infix and binds tighter than !=, so the mask is applied first. For example, flags 6
     * (save plus transfer) and 1 gives 0, so results are ignored.
     */
    private fun activityResultSupport() = supportDataFlow and DataFlowType.ACTIVITY_RESULT_SUPPORT != 0

    private fun saveInstanceSupport() = supportDataFlow and DataFlowType.SAVE_INSTANCE_SUPPORT != 0

    private fun transferSupport() = supportDataFlow and DataFlowType.TRANSFER_SUPPORT != 0

    /**
     * Logs and returns the current value, which is null until something has been set.
     */
    fun logAndGet() = value.also { Timber.d("get value, key: %s, value: %s", KEY, value) }

    fun logAndSet(value: T) {
        Timber.d("set value, key: %s, value: %s", KEY, value)
        this.value = value
    }
}
