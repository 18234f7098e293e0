/*
 * The Parcelable variant of the data-flow LiveData. Each hook reads or writes the value under KEY
 * in the given Intent or Bundle.
 */
package com.dortano.haoban.common.tools.data

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

class ParcelableLiveData<T : Parcelable>(key: String?, @DataFlowType supportDataFlow: Int, requestCode: Int): AbstractDataFlowLiveData<T>(key, supportDataFlow, requestCode){

    override fun handleActivityResult(data: Intent) {
        logAndSet(data.getParcelableExtra<T>(KEY) as T)
    }

    override fun handleWriteTo(bundle: Bundle) {
        bundle.putParcelable(KEY, logAndGet())
    }

    override fun handleReadFrom(bundle: Bundle) {
        // A missing key leaves the current value unchanged. handleActivityResult, by contrast,
        // sets whatever it reads.
        bundle.getParcelable<T>(KEY)?.also { logAndSet(it) }
    }

    override fun handleTransfer(intent: Intent) {
        intent.getParcelableExtra<T>(KEY)?.also { logAndSet(it) }
    }
}
