package com.dortano.haoban.message.mvvm.view.layout.chat

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OneShotPreDrawListener
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.common.ui.adapter.AnkoType
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter
import com.dortano.haoban.common.ui.pop.MenuPop
import com.dortano.haoban.common.widget.anko.IComponent
import com.dortano.haoban.message.R
import com.dortano.haoban.message.entity.Category
import com.dortano.haoban.message.mvvm.view.activity.ChatConversationActivity
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.matchParent

/**
 * Chat layout plugin for the staff chat: the title menu opens the chat settings, and the action
 * panel holds the album and the camera.
 */
class UserChatPlugin : IChatLayoutPlugin {

    override fun init(activity: ChatConversationActivity) {
    }

    override fun titleView(linearLayout: _LinearLayout) {
    }

    override fun titleMenuClick(act: ChatConversationActivity, anchor: View) {
        MenuPop.Builder(act).setAttachView(anchor)
            .addOption(MenuPop.MenuOption("聊天设置", R.drawable.ic_vec_menu_setting, action = { pop ->
                act.startMessageSetting()
                pop.dismiss()
            }))
            .build().show()
    }

    override fun actionPanel(parent: ViewGroup, ui: AnkoContext<ChatConversationActivity>, onPresDrawAction: () -> Unit) {
        val list = arrayListOf(
            Category(-1, "相册", R.drawable.photo_graph),
            Category(-2, "拍照", R.drawable.take_photo)
        )
        parent.ankoView({ RecyclerView(it) }, theme = 0) {
            layoutManager = GridLayoutManager(context, 4)
            backgroundColor = Color.WHITE
            OneShotPreDrawListener.add(this) {
                onPresDrawAction.invoke()
            }
            adapter = MultiTypeAdapter().apply {
                register(Category::class.java, object : AnkoType<Category, IComponent<Category>>() {
                    override fun onCreateComponent(parent: ViewGroup): IComponent<Category> =
                        ActionButtonComponent(ui.owner) { c ->
                            when (c?.code) {
                                -1 -> ui.owner.sendImageMessage()
                                -2 -> ui.owner.capture()
                            }
                        }
                })
                setData(ArrayList(list))
            }
            layoutParams = ViewGroup.LayoutParams(matchParent, matchParent)
        }
    }

    override fun inputLayoutHandler(inputLayout: View) {
    }
}
