/*
 * Adds a custom-chat variant to the chat conversation screen. It builds the action panel, adds a
 * countdown header row and shows a title menu, and it hides the header and the input area once the
 * countdown ends. `init` must run first, because `titleView` and `inputLayoutHandler` read the
 * lateinit `activity` and `vm` fields it sets. `actionPanel` asks `MessageApi` for contact
 * categories and puts two local entries with negative codes in front of them. It then shows all
 * entries in a four-column grid, and each click is routed by code to the conversation activity.
 * `titleMenuClick` waits for a template-enabled check before it opens a two-option menu.
 */
package com.dortano.haoban.message.mvvm.view.layout.chat

import android.graphics.Color
import android.text.format.DateUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.OneShotPreDrawListener
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.common.extension.center
import com.dortano.haoban.common.extension.color
import com.dortano.haoban.common.extension.createColorStateList
import com.dortano.haoban.common.extension.createStateListDrawable
import com.dortano.haoban.common.extension.fullSubscribe
import com.dortano.haoban.common.extension.generateIdAndApplyConstraintSet
import com.dortano.haoban.common.extension.gone
import com.dortano.haoban.common.extension.show
import com.dortano.haoban.common.extension.sizeByRatio
import com.dortano.haoban.common.extension.textSizeDipInt
import com.dortano.haoban.common.ui.adapter.AnkoType
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter
import com.dortano.haoban.common.ui.pop.MenuPop
import com.dortano.haoban.common.widget.anko.IComponent
import com.dortano.haoban.message.R
import com.dortano.haoban.message.entity.Category
import com.dortano.haoban.message.mvvm.model.api.MessageApi
import com.dortano.haoban.message.mvvm.view.activity.ChatConversationActivity
import com.dortano.haoban.message.mvvm.viewmodel.vmExt.CustomChatViewModel
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.END
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.START
import org.jetbrains.anko.constraint.layout.constraintLayout
import org.jetbrains.anko.constraint.layout.matchConstraint
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textResource
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * `tryConnectMember` is called from the title menu with the template response's `chatCountdown`,
 * or with 0 when that value is null.
 */
class CustomChatPlugin(val tryConnectMember: (Int) -> Unit) : IChatLayoutPlugin {

    /**
     * Set only in `init`. It serves as the lifecycle owner for every countdown observer, so if it
     * is read before `init`, the lateinit access throws.
     */
    lateinit var activity: AppCompatActivity

    lateinit var vm: CustomChatViewModel

    lateinit var limitText: TextView

    override fun init(activity: ChatConversationActivity) {
        this@CustomChatPlugin.activity = activity
        // The cast picks the Koin `getViewModel` extension on `LifecycleOwner`, so the view model
        // is resolved against this activity.
        vm = (activity as LifecycleOwner).getViewModel()
        with(vm) {
            // Passes the activity's conversation and the activity itself into the view model. The
            // countdown LiveData observed later come from this view model.
            init(activity.viewModel.conversation, activity)
        }
    }

    override fun actionPanel(parent: ViewGroup, ui: AnkoContext<ChatConversationActivity>, onPresDrawAction: () -> Unit) {

        // The panel view is created inside `doOnEvent`, so nothing is added to `parent` until the
        // request emits. `fullSubscribe` starts the request. On an error, `types` is null, so only
        // the album and camera entries appear.
        MessageApi.api
            .contactCategory(ui.owner.conversation.conversationId).doOnEvent { types, _ ->
                val list = arrayListOf(
                    Category(-1, "相册", R.drawable.photo_graph),
                    Category(-2, "拍照", R.drawable.take_photo)
                )
                // Only `image` is replaced. For example, API codes 0 and 2 produce the list [-1,
                // -2, 0, 2] with the icons photo, camera, goods and coupon. Any code other than 0
                // or 1, such as 5, also gets the coupon icon.
                types?.map { category ->
                    category.copy(
                        image = when (category.code) {
                            0 -> R.drawable.ic_chat_goods
                            1 -> R.drawable.ic_image_text
                            else -> R.drawable.ic_chat_coupon
                        }
                    )
                }?.let {
                    list.addAll(it)
                }


                // With theme 0, Anko uses the parent's context without wrapping it in another
                // theme.
                parent.ankoView({ RecyclerView(it) }, theme = 0) {
                    val view = this

                    // Four columns, so six entries fill one full row plus a second row of two.
                    layoutManager = GridLayoutManager(view.context, 4)
                    backgroundColor = Color.WHITE

                    // Calls `onPresDrawAction` once, just before the grid's first draw, and then
                    // removes the listener.
                    OneShotPreDrawListener.add(view) {
                        onPresDrawAction.invoke()
                    }

                    adapter = MultiTypeAdapter().apply {
                        register(Category::class.java, object : AnkoType<Category, IComponent<Category>>() {
                            override fun onCreateComponent(parent: ViewGroup): IComponent<Category> =
                                ActionButtonComponent(ui.owner) { c ->
                                    ui.owner.run {
                                        // `c` may be null. A null code, or a server code outside
                                        // 0..2 such as 5, matches no branch, so the click does
                                        // nothing. Codes -1 and -2 exist only in the local list.
                                        when(c?.code) {
                                            0 -> selectGoods()
                                            1 -> selectImageAndText()
                                            2 -> selectCoupon()
                                            -1 -> sendImageMessage()
                                            -2 -> capture()
                                        }
                                    }
                                }
                        })

                        // Hands the adapter a new `ArrayList` copy, so the adapter's data and the
                        // local `list` are separate objects.
                        setData(ArrayList(list))
                    }

                    // Makes the grid fill the parent.
                    layoutParams = ViewGroup.LayoutParams(matchParent, matchParent)
                }
            }.fullSubscribe()
    }

    private fun actionButton(
        parent: ViewManager,
        @DrawableRes imageResource: Int,
        @StringRes textResource: Int,
        init: (View) -> Unit = { }
    ): View = parent.frameLayout {
        verticalLayout {
            gravity = Gravity.CENTER

            imageView {
                init(this)
                setImageResource(imageResource)
            }.lparams(dimen(R.dimen.size_50), dimen(R.dimen.size_50)) {
                gravity = Gravity.CENTER
            }

            textView {
                gravity = Gravity.CENTER
                textSizeDimen = R.dimen.text_t2_13pt
                textColorResource = R.color.color_606266

                setText(textResource)
            }.lparams(wrapContent, wrapContent) {
                topMargin = dimen(R.dimen.size_8)
            }

        }.lparams(wrapContent, wrapContent) {
            gravity = Gravity.CENTER
        }
    }

    private fun actionPanel(parent: ViewManager, ui: AnkoContext<ChatConversationActivity>): ConstraintLayout {
        return parent.constraintLayout {
            val b1 = actionButton(this, R.drawable.photo_graph, R.string.photo_album) {
                it.setOnClickListener {
                    ui.owner.sendImageMessage()
                }
            }.lparams(matchConstraint, matchConstraint) {
                matchConstraintPercentWidth = 0.25f
                matchConstraintPercentHeight = 0.5f
            }

            val b2 = actionButton(this, R.drawable.take_photo, R.string.take_photo) {
                it.setOnClickListener {
                    ui.owner.capture()
                }
            }.lparams(matchConstraint, matchConstraint) {
                matchConstraintPercentWidth = 0.25f
                matchConstraintPercentHeight = 0.5f
            }

            val b3 = actionButton(this, R.drawable.ic_image_text, R.string.image_text) {
                it.setOnClickListener {
                    ui.owner.selectImageAndText()
                }
            }.lparams(matchConstraint, matchConstraint) {
                matchConstraintPercentWidth = 0.25f
                matchConstraintPercentHeight = 0.5f
            }

            val b4 = actionButton(this, R.drawable.ic_chat_goods, R.string.goods) {
                it.setOnClickListener {
                    ui.owner.selectGoods()
                }
            }.lparams(matchConstraint, matchConstraint) {
                matchConstraintPercentWidth = 0.25f
                matchConstraintPercentHeight = 0.5f
            }

            generateIdAndApplyConstraintSet {

                b1 {
                    horizontalChainStyle = ConstraintSet.CHAIN_PACKED
                    horizontalBias = 0f
                    connect(
                        START to START of ConstraintSet.PARENT_ID,
                        END to START of b2
                    )
                }

                b2 {
                    connect(
                        START to END of b1,
                        END to START of b3
                    )
                }

                b3 {
                    connect(
                        START to END of b2,
                        END to START of b4
                    )
                }

                b4 {
                    connect(
                        START to END of b3,
                        END to END of ConstraintSet.PARENT_ID
                    )
                }
            }

        }
    }

    override fun titleView(linearLayout: _LinearLayout) {
        linearLayout.apply {

            // Adds a horizontal countdown row to the caller's layout. The row is `sizeByRatio(30)`
            // high and holds an icon, the remaining time and a label.
            val layout = this.linearLayout {
                orientation = LinearLayout.HORIZONTAL
                center()

                // The row's visibility follows `countdownOver`: true hides the row and false shows
                // it. Because the observer is tied to `activity`, updates stop once that lifecycle
                // is destroyed.
                vm.countdownOver.observe(activity, Observer {
                    if (it) {
                        gone()
                    } else {
                        show()
                    }
                })

                imageView {
                    imageResource = R.drawable.count_down
                }.lparams(dimen(R.dimen.size_12), dimen(R.dimen.size_12))

                // Keeps a reference to the time text view in the `limitText` field.
                limitText = textView {
                    includeFontPadding = false
                    textColorResource = R.color.main_color_448cfa
                    textSizeDipInt = 12

                    vm.chatCountdown.observe(activity, Observer {
                        // `chatCountdown` is in milliseconds. Integer division truncates it to
                        // whole seconds before `formatElapsedTime` formats it as MM:SS, or H:MM:SS
                        // from one hour upward. For example, 125999 becomes 125, which shows as
                        // "02:05".
                        text = DateUtils.formatElapsedTime(it / 1000)
                    })
                }.lparams(wrapContent, wrapContent) {
                    leftMargin = sizeByRatio(4)
                }

                textView {
                    includeFontPadding = false
                    textResource = R.string.time_limit
                    textSizeDipInt = 12
                    textColorResource = R.color.c3_color

                }

            }.lparams(matchParent, sizeByRatio(30))

        }
    }

    override fun inputLayoutHandler(inputLayout: View) {
        // Uses the same rule as the header row, so the input layout disappears together with the
        // countdown row once `countdownOver` turns true. Each call to this method registers one
        // more observer.
        vm.countdownOver.observe(activity, Observer {
            if (it) {
                inputLayout.gone()
            } else {
                inputLayout.show()
            }
        })
    }

    override fun titleMenuClick(act: ChatConversationActivity, anchor: View) {
        // The menu is built only after `isTemplateEnable` emits. If the request fails, `e` is
        // non-null, and the `e == null &&` check short-circuits before `enable.isEnable()` is
        // read, which leaves the contact option disabled.
        MessageApi.api
            .isTemplateEnable(act.conversation.conversationId).doOnEvent { enable, e ->
                val color = act.color(R.color.c2_color)
                val disableTitle = act.getDrawable(R.drawable.ic_vec_menu_chat_disable)
                val enableTitle = act.getDrawable(R.drawable.ic_vec_menu_chat)

                // The first option opens message settings and then dismisses the popup. The second
                // option passes the response's countdown, or 0, to `tryConnectMember` and then
                // dismisses the popup.
                MenuPop.Builder(act).setAttachView(anchor)
                    .addOption(
                        MenuPop.MenuOption("聊天设置", R.drawable.ic_vec_menu_setting, action = { pop ->
                            act.startMessageSetting()
                            pop.dismiss()
                        })
                    ).addOption(MenuPop.MenuOption(
                        "联系会员",
                        iconDrawable = createStateListDrawable(disable = disableTitle, normal = enableTitle!!),
                        isEnable = e == null && enable.isEnable(),
                        textColor = createColorStateList(disable = color, normal = 0xFF222222.toInt()),
                        action = { pop ->
                            tryConnectMember(enable.chatCountdown ?: 0)
                            pop.dismiss()
                        }
                    )).build().show()

            }.fullSubscribe { }
    }
}
