/*
 * Fragment whose whole view is built in code by ConversationListLayout through Anko rather than
 * inflated from XML. The inflater and container are not used.
 */
package com.dortano.haoban.message.mvvm.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dortano.haoban.message.mvvm.view.layout.chat.ConversationListLayout
import org.jetbrains.anko.AnkoContext

class MessageFm : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ConversationListLayout().createView(AnkoContext.create(requireContext(), false))
    }
}
