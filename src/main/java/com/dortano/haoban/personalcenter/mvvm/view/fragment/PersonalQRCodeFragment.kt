/*
 * Shows a dialog holding the QR code layout on a transparent window background; the dialog is
 * built in onCreateDialog and its window is adjusted in onCreateView.
 */
package com.dortano.haoban.personalcenter.mvvm.view.fragment

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.dortano.haoban.personalcenter.R

class PersonalQRCodeFragment : DialogFragment() {

    companion object {
        fun newInstance(): PersonalQRCodeFragment {
            val args = Bundle()
            val fragment = PersonalQRCodeFragment()
            // The arguments are an empty bundle, so the dialog takes no parameters.
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The dialog from onCreateDialog already exists at this point, so its window background
        // can be cleared here.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val builder = AlertDialog.Builder(requireActivity())
        // Inflated without a parent; only the root view is kept and the binding object is dropped.
        builder.setView(DataBindingUtil
            .inflate<ViewDataBinding>(requireActivity().layoutInflater, R.layout.fragment_dialog_qrcode, null, false)
            .root)
        return builder.create()
    }

}
