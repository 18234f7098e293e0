/*
 * The Serializable variant of the data-flow LiveData. It reads and writes the value under KEY with
 * the serializable accessors of Intent and Bundle.
 */
package com.dortano.haoban.common.tools.data

import android.content.Intent
import android.os.Bundle
import java.io.Serializable

class SerializableLiveData<T: Serializable>(key: String?, @DataFlowType supportDataFlow: Int, requestCode: Int) :
        AbstractDataFlowLiveData<T>(key, supportDataFlow, requestCode) {

    override fun handleActivityResult(data: Intent) {
        val serialData =  data.getSerializableExtra(KEY) as T

        logAndSet(serialData)
    }

    override fun handleWriteTo(bundle: Bundle) {
        bundle.putSerializable(KEY, logAndGet())
    }

    override fun handleReadFrom(bundle: Bundle) {
        // Absent keys are skipped here and in handleTransfer, which keeps the previous value. The
        // cast to T is unchecked because T is erased.
        bundle.getSerializable(KEY)?.also { logAndSet(it as T) }
    }

    override fun handleTransfer(intent: Intent) {
        intent.getSerializableExtra(KEY)?.also { logAndSet(it as T) }
    }
}
