package com.dortano.haoban.common.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.dortano.haoban.common.R
import com.dortano.haoban.common.repository.http.getExceptionMessage
import com.dortano.haoban.common.widget.state.StateLayout

/**
 * The error page of a [StateLayout]: shown while the layout's data is an [ErrorState.Option]; it
 * says what went wrong (the app's message for the error) and a tap anywhere calls [retry].
 */
class ErrorState(private val retry: () -> Unit) : StateLayout.IState<ErrorState.Option> {

    /** The data that puts the layout into this state: the error that happened, or the picture and text to show instead. */
    class Option(val error: Throwable? = null, @DrawableRes val imageRes: Int = 0, val errorText: String? = null)

    override fun onCreateView(parent: ViewGroup, data: Option): View {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_cst_global_error, parent, false)
        view.findViewById<TextView>(R.id.tv_error).text = data.errorText ?: getExceptionMessage(data.error, parent.resources)
        if (data.imageRes != 0) view.findViewById<ImageView>(R.id.iv_error).setImageResource(data.imageRes)
        view.setOnClickListener { retry() }
        return view
    }
}
