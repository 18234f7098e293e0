/*
 * Base fragment for the store-radio screens that holds an optional selected IStoreRadio and
 * defines the interface that items shown by StoreRadioAdapter implement.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.storeRadio.mvvm.view.fragment

import androidx.databinding.ViewDataBinding
import com.dortano.haoban.base.BaseFragment
import com.dortano.haoban.base.BaseViewModel
import kotlin.reflect.KClass

abstract class AbstractStoreRadioFragment<DB : ViewDataBinding, VM : BaseViewModel<*>> : BaseFragment<DB, VM> {

    /**
     * Null until a subclass assigns it; nothing in this class sets it.
     */
    protected var iStoreRadio: AbstractStoreRadioFragment.IStoreRadio? = null

    constructor(clazz: KClass<VM>) : super(clazz)

    interface IStoreRadio {
        // Joins type and id, so type 16 with id "a1" gives "16:a1"; equal ids of different types
        // still give distinct signs.
        fun getSign(): String {
            return "${getType()}:${getId()}"
        }

        fun getId(): String
        fun getType(): Int
        fun getTitle(): String

        // Defaults to allowed; implementers may override it.
        fun permission(): Boolean {
            return true
        }
    }
}
