/*
 * Opens the search screens on behalf of other modules. start packs the logged-in enterprise, the
 * given position and the user's id into a Bundle, then asks the navigator to show GlobalSearchAct.
 * startChatSearch launches GlobalChatSearchAct directly, passing the conversation details and an
 * optional keyword as intent extras.
 */
package com.dortano.haoban.app.search

import android.content.Context
import android.os.Bundle

import com.dortano.haoban.app.search.ui.GlobalChatSearchAct
import com.dortano.haoban.app.search.ui.GlobalSearchAct
import com.dortano.haoban.base.api.ISearchService
import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.extension.INavigator

import org.jetbrains.anko.startActivity

class SearchServiceImpl: ISearchService {

    override fun start(navigator: INavigator, position: Int) {
        // If either the enterprise or the user is null, the method returns before building the
        // Bundle, so nothing opens.
        val enterprise = LoginInformation.enterprise ?: return
        val me = LoginInformation.user ?: return

        val bundle = Bundle().apply {
            putParcelable(KeyConst.KEY_ENTERPRISE, enterprise)
            putInt("position", position)
            putString("user_id", me.id)
        }

        navigator.start(bundle, GlobalSearchAct::class.java)
    }

    override fun startChatSearch(context: Context, name: String, avatar: String, conversationId: String, keyword: String?) {
        // The Conversation is built in the order name, conversationId, avatar, which differs from
        // the parameter order. The keyword may be passed as null.
        context.startActivity<GlobalChatSearchAct>("key_conversation" to GlobalChatSearchAct.Conversation(name, conversationId, avatar),
                "key_keywords" to keyword)
    }

}
