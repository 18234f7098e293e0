/*
 * Abstract base for components bound to a Customer, exposing a lineView that subclasses or callers
 * must assign before reading it.
 */
package com.dortano.haoban.customer.ui.component

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.dortano.haoban.common.widget.anko.LifecycleComponent
import com.dortano.haoban.customer.model.Customer

abstract class CSTItem(lifecycle: LifecycleOwner) : LifecycleComponent<Customer>(lifecycle) {

    lateinit var lineView: View
}
