/*
 * Builds data-flow LiveData entries and fans lifecycle calls out to them. Each factory creates a
 * SerializableLiveData or ParcelableLiveData with a fixed set of DataFlowType bits, adds it to
 * list and returns it for the caller to keep. writeTo, readFrom, load and activityResult then
 * forward the same argument to every registered entry in registration order. Each entry applies
 * its own bit and key checks.
 */
package com.dortano.haoban.common.tools.data

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.dortano.haoban.common.tools.data.inter.IDataFlow
import java.io.Serializable
import timber.log.Timber

/**
 * 解析是否DataFlow都应该在Activity In Fragment或者Fragment In Activity的层面
 * 一个Fragment一定要明确地知道自己承载着从上个页面传递过来的数据，以及这个数据有哪些类型
 */
class DataFlowHelper: IDataFlow {

    /**
     * Kept public because the public inline factories add to it directly.
     */
    var list = mutableListOf<IDataFlow>()

    /**
     * 该Serializable数据只在savedInstance中进行保存
     * 并不包含在Activity之间传递的能力
     */
    inline fun <reified T : Serializable> defaultSerializable(key: String) =
            SerializableLiveData<T>(key, DataFlowType.SAVE_INSTANCE_SUPPORT, 0).also { list.add(it) }

    inline fun <reified T : Parcelable> defaultParcelable(key: String) =
            ParcelableLiveData<T>(key, DataFlowType.SAVE_INSTANCE_SUPPORT, 0).also { list.add(it) }


    /**
     * The bits are distinct powers of two, so adding them equals or-ing them: 4 + 2 = 6.
     */
    inline fun <reified T : Serializable> saveAndTransferSerializable(key: String) =
            SerializableLiveData<T>(
                    key,
                    DataFlowType.TRANSFER_SUPPORT + DataFlowType.SAVE_INSTANCE_SUPPORT,
                    0
            ).also { list.add(it) }

    inline fun <reified T : Parcelable> saveAndTransferParcelable(key: String) =
            ParcelableLiveData<T>(
                    key,
                    DataFlowType.TRANSFER_SUPPORT + DataFlowType.SAVE_INSTANCE_SUPPORT,
                    0
            ).also { list.add(it) }

    /**
     * Sets all three bits (1 + 2 + 4 = 7). Only entries from this factory and superSerializable
     * react to activityResult, and only for their own requestCode.
     */
    inline fun <reified T : Parcelable> superParcelable(key: String?, requestCode: Int) =
            ParcelableLiveData<T>(
                    key,
                    DataFlowType.TRANSFER_SUPPORT + DataFlowType.SAVE_INSTANCE_SUPPORT + DataFlowType
                            .ACTIVITY_RESULT_SUPPORT,
                    requestCode
            ).also { list.add(it) }

    inline fun <reified T : Serializable> superSerializable(key: String?, requestCode: Int) =
            SerializableLiveData<T>(
                    key,
                    DataFlowType.TRANSFER_SUPPORT + DataFlowType.SAVE_INSTANCE_SUPPORT + DataFlowType
                            .ACTIVITY_RESULT_SUPPORT,
                    requestCode
            ).also { list.add(it) }


    override fun writeTo(bundle: Bundle?) {
        Timber.i("DataFlow-writeTo:")
        // Every factory sets the save bit, so entries that share a key write to the same Bundle
        // slot, and the last registered one wins.
        list.forEach { it.writeTo(bundle) }
    }

    override fun readFrom(bundle: Bundle?) {
        Timber.i("DataFlow-readFrom:")
        list.forEach { it.readFrom(bundle) }
    }

    override fun load(intent: Intent?) {
        Timber.i("DataFlow-transfer:")
        list.forEach { it.load(intent) }
    }

    override fun activityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Timber.i("DataFlow-activityResult:")
        list.forEach { it.activityResult(requestCode, resultCode, data) }
    }
}
