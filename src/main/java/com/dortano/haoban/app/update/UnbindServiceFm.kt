/*
 * Unbinds the stored service connection from the host activity when this fragment is destroyed.
 */
package com.dortano.haoban.app.update

import android.content.ServiceConnection
import androidx.fragment.app.Fragment

class UnbindServiceFm(var connection: ServiceConnection? = null) : Fragment() {

    override fun onDestroy() {
        connection?.let {
            requireActivity().unbindService(it)
            println("unbindService")
        }
        super.onDestroy()
    }

}
