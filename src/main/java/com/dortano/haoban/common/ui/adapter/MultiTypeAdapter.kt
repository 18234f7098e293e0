/*
 * Shows a list of mixed objects in one RecyclerView by choosing a handler per item class. register
 * wraps each handler so it accepts any holder and item, and stores it under a key that mViewType
 * computes from the class. getItemViewType computes the same key from each item's class, and
 * RecyclerView passes that key back to creation, binding and recycling, which all look the handler
 * up by it. A handler must be registered before items of its class are shown, or view creation
 * throws.
 */
package com.dortano.haoban.common.ui.adapter

import android.util.SparseArray
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.util.LinkedList

class MultiTypeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface IType<VH : RecyclerView.ViewHolder, T> {
        fun onCreateViewHolder(parent: ViewGroup): VH
        fun onBindViewHolder(holder: VH, item: T)

        /**
         * Does nothing by default, so handlers override it only when their holders need cleanup.
         */
        fun onViewRecycled(holder: VH) {

        }
    }

    private var dataSet: List<Any>? = null
        get() = field

    var data: List<Any>?
        get() = if (dataSet == null || dataSet is MutableList) dataSet
        else ArrayList(dataSet!!)
        set(value) {
            dataSet = value
            notifyDataSetChanged()
        }

    /**
     * Maps keys back to classes only so the creation error can name the class.
     */
    private val clazzForKey = SparseArray<Class<*>>()

    interface IViewType {
        fun getKey(clazz: Class<*>): Int
    }

    var mViewType: IViewType = object : IViewType {
        override fun getKey(clazz: Class<*>): Int {
            // The default key is the class's identity hash, so the same class always yields the
            // same view type.
            return System.identityHashCode(clazz)
        }
    }

    fun setData(data: List<Any>?, notify: Boolean = true) {
        dataSet = data
        if (notify) {
            notifyDataSetChanged()
        }
    }

    class TypeWrapper<VH : RecyclerView.ViewHolder, T> constructor(val real: IType<VH, T>)
        : IType<RecyclerView.ViewHolder, Any> {
        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            return real.onCreateViewHolder(parent)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
            // The casts hold because the adapter routes holders and items here only by the key of
            // the class this type was registered for.
            real.onBindViewHolder(holder as VH, item as T)
        }

        override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
            real.onViewRecycled(holder as VH)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val type = mIndexedType.get(viewType)
                ?: throw RuntimeException("can not found type for class ${clazzForKey[viewType]}")

        return type.onCreateViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = dataSet!![position]
        val type = mIndexedType.get(holder.itemViewType)
        // Items whose key has no handler are left unbound.
        if (type != null) {
            type.onBindViewHolder(holder, data)
        }
    }

    private val mRealTypes = LinkedList<IType<*, *>>()
    private val mTypes = HashMap<Class<*>, IType<RecyclerView.ViewHolder, Any>>()
    private val mIndexedType = SparseArray<IType<RecyclerView.ViewHolder, Any>>()

    fun <T, VH : RecyclerView.ViewHolder> register(clazz: Class<out T>,
                                                   type: IType<VH, T>,
                                                   replace: Boolean = false) {
        val key = mViewType.getKey(clazz)
        val exists = mIndexedType.get(key, null)

        // On a duplicate key without replace, the first registration is kept and the call does
        // nothing. With replace, the old handler leaves mRealTypes and the new one overwrites both
        // maps.
        if (exists != null && replace) {
            mRealTypes.remove((exists as TypeWrapper<*, *>).real)
        } else if (exists != null) {
            return
        }

        val wrapper = TypeWrapper(type)

        mRealTypes.add(type)
        mTypes[clazz] = wrapper
        mIndexedType.put(key, wrapper)
    }

    override fun getItemCount(): Int {
        return dataSet?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // Example: with the default key, every String item maps to the identity hash of String's
        // class, so all String rows share one view type.
        val clazz = getItem(position)::class.java
        val key = mViewType.getKey(clazz)
        clazzForKey.put(key, clazz)

        return key
    }

    fun getItem(position: Int): Any {
        return dataSet!![position]
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val type = mIndexedType.get(holder.itemViewType)
        if (type != null) {
            type.onViewRecycled(holder)
        }
    }

    fun <T> getType(clazz: Class<T>): T? {
        val type = mRealTypes.find {
            // Matches the exact class only, so a subclass of the requested class is not found.
            it::class.java == clazz
        }

        return type as? T
    }

    /**
     * Runs action on the registered handler of class T, if there is one.
     */
    inline fun <reified T> ifHasType(action: T.() -> Unit) {
        val type = getType(T::class.java)
        if (type != null) {
            action.invoke(type)
        }
    }
}
