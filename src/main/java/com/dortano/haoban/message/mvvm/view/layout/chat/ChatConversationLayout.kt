/*
 * Builds the chat conversation screen with Anko: a KeyboardLayout holds a toolbar, a
 * pull-to-refresh message list, an input bar and an option panel whose height follows the soft
 * keyboard. Input state lives in two LiveData values, currentMode (target mode paired with the
 * previous one) and the input text. Buttons change mode only through updateMode, and observers on
 * each view react by hiding the keyboard, swapping icons, or showing and hiding panels.
 * showMediaButton is derived from both values and decides whether the "+" button or the send
 * button shows. Mode objects are created lazily by getMode and cached per class; layoutPlugin must
 * be assigned before createView runs, because the build calls it directly.
 */
package com.dortano.haoban.message.mvvm.view.layout.chat

import android.graphics.Color
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dortano.haoban.base.base2.livedata.KotlinLiveData
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.extension.generateIdAndApplyConstraintSet
import com.dortano.haoban.common.extension.createStateListDrawable
import com.dortano.haoban.common.extension.getDrawable
import com.dortano.haoban.common.extension.hideKeyBoard
import com.dortano.haoban.common.lang.BooleanExt
import com.dortano.haoban.common.lang.Otherwise
import com.dortano.haoban.common.lang.WithData
import com.dortano.haoban.common.widget._Toolbar
import com.dortano.haoban.common.widget.anko._SmartRefreshLayout
import com.dortano.haoban.im.entity.pojo.UserInfo
import com.dortano.haoban.message.R
import com.dortano.haoban.message.mvvm.view.activity.ChatConversationActivity
import com.dortano.haoban.message.mvvm.view.layout.chat.impl.EmojiMode
import com.dortano.haoban.message.mvvm.view.layout.chat.impl.MediaMode
import com.dortano.haoban.message.mvvm.view.layout.chat.impl.TextMode
import com.dortano.haoban.message.mvvm.view.layout.chat.impl.VoiceMode
import com.dortano.haoban.message.mvvm.view.view.KeyboardLayout
import com.dortano.haoban.message.mvvm.viewmodel.ChatConversationViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import kotlin.reflect.KClass
import kotlin.reflect.jvm.isAccessible

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.*
import org.jetbrains.anko.constraint.layout.constraintLayout
import org.jetbrains.anko.constraint.layout.matchConstraint
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.custom.customView

/**
 * 会话UI
 */
class ChatConversationLayout(val onRefresh: () -> Unit) : AnkoComponent<ChatConversationActivity> {

    /**
     * 当前输入模式
     * left 将要转到的输入模式
     * right 原来的输入模式
     * 用于判断是启动键盘还是弹起emoji。
     */
    private val currentMode = MutableLiveData<Pair<IInputMode, IInputMode?>>()

    /**
     * 输入框内容
     */
    private val input = MutableLiveData<String>()

    /**
     * True when the "+" button should show instead of send, which is in voice mode or when the
     * text is empty; for example TextMode with "hi" gives false, so the send icon is visible.
     */
    private val showMediaButton = MediatorLiveData<Boolean>()

    /**
     * Each source recomputes from the other source's current value, so the result is right
     * whichever one changes; a null input counts as empty.
     */
    init {
        showMediaButton.addSource(currentMode) {
            showMediaButton.value = it.first is VoiceMode || input.value.isNullOrEmpty()
        }
        showMediaButton.addSource(input) {
            showMediaButton.value = currentMode.value?.first is VoiceMode || it.isNullOrEmpty()
        }
    }

    /**
     * Moves the old target into the second slot so observers can tell where the mode came from;
     * going from text to emoji yields Pair(EmojiMode, TextMode), and the very first call yields
     * Pair(TextMode, null).
     */
    private fun updateMode(m: IInputMode) {
        currentMode.value = Pair(m, currentMode.value?.first)
        println("updateMode = $m")
    }

    /**
     * Taken from the owning activity at the start of createView.
     */
    lateinit var viewModel: ChatConversationViewModel

    /**
     * Read without checks by createView, inputLayout and getMode for MediaMode, so it must be set
     * first; an unset lateinit throws on access.
     */
    lateinit var layoutPlugin: IChatLayoutPlugin

    /**
     * 消息列表
     */
    lateinit var recycler: RecyclerView

    lateinit var srl: SmartRefreshLayout

    /**
     * 更多按钮
     */
    lateinit var menuView: ImageView


    /**
     * 定义输入模式
     */
    private val modes = HashMap<KClass<*>, IInputMode>()

    /**
     * 输入栏控件
     */
    lateinit var inputPanel: LinearLayout


    /**
     * 左侧切换按钮
     * 显示语音or键盘
     */
    lateinit var voiceButton: ImageView

    /**
     * emoji按钮
     */
    lateinit var emojiButton: ImageView

    /**
     * "+"号按钮
     */
    lateinit var addButton: View

    /**
     * 选项布局
     * 显示emoji，语音，更多等切换页
     */
    lateinit var optionLayout: View

    /**
     * 键盘布局
     */
    lateinit var kl: KeyboardLayout

    /**
     * Mode and text are seeded before any view exists, so observers registered during the build
     * start from Pair(TextMode, null) and "". Children are added to the KeyboardLayout in order:
     * toolbar, list, input bar, then option panel.
     */
    override fun createView(ui: AnkoContext<ChatConversationActivity>): View = with(ui) {

        // The activity's viewModel must already exist here, because the toolbar title and the
        // refresh listener read it.
        viewModel = owner.viewModel

        // 第一次初始化，默认启动输入状态。
        updateMode(getMode<TextMode>(ui))

        // 初始化输入内容
        input.value = ""

        // The root view; each child gets a KeyboardLayout.LayoutParams carrying its own type
        // value.
        customView<KeyboardLayout> {

            kl = this

            // Lets the root itself hold focus in touch mode.
            isFocusable = true
            isFocusableInTouchMode = true

            // This callback reads optionLayout, which is only assigned further down, so it must
            // not fire before the build finishes. A showing keyboard hides the option panel; a
            // hiding keyboard with the panel still visible runs kl.adjustAnim(false). The panel
            // height is then set to the reported keyboard height.
            addKeyboardChangeAction { layout, height ->
                val isVisible = layout.isKeyboardShow

                if (isVisible) {
                    optionLayout.visibility = View.GONE
                } else {
                    if (optionLayout.visibility == View.VISIBLE) {
                        kl.adjustAnim(false)
                    }
                }

                // 选项布局高度始终和键盘对齐
                optionLayout.layoutParams.height = height

            }

            verticalLayout {

                backgroundColor = Color.WHITE

                // Toolbar that shows the chat title and the more-menu button.
                ankoView({ _Toolbar(it) }, theme = 0) {

                    setBackgroundColor(Color.WHITE)

                    // Property references rather than values, so the delegate behind each one can
                    // be reached below.
                    val currentUser = listOf(
                            viewModel::otherInfoLiveData
                    )

                    // 没有对方资料时，按会话名称、标题依次取标题
                    val accountName = viewModel.userInfoMap[false]?.accountName ?: run {
                        // Fallback when there is no user info for key false: an empty messageName
                        // means title is used, otherwise messageName; for example messageName ""
                        // and title "Group A" gives "Group A".
                        val conversation = viewModel.conversation
                        val ext: BooleanExt<String?> = if (conversation.messageName.isNullOrEmpty()) {
                            WithData(conversation.title)
                        } else {
                            Otherwise
                        }
                        when (ext) {
                            is Otherwise -> conversation.messageName
                            is WithData -> ext.data
                            else -> throw IllegalAccessException()
                        }
                    }

                    // A fixed title from the activity wins, then the computed name, then "--".
                    title = owner.fixTitle ?: accountName ?: "--"

                    // isAccessible allows getDelegate() on the reference; the delegate is cast to
                    // KotlinLiveData, and each non-null UserInfo it emits replaces the title with
                    // that accountName.
                    currentUser.forEach {
                        it.isAccessible = true

                        (it.getDelegate() as KotlinLiveData<UserInfo?>).data.observe(owner, Observer {

                            if (it != null) {
                                this@ankoView.title = it.accountName
                            }

                        })

                    }

                    backgroundColorResource = R.color.c9_color

                    menuView = imageView {

                        imageResource = R.drawable.ic_more
                        scaleType = ImageView.ScaleType.CENTER_INSIDE

                        // The menu listener gets the keyboard layout, the activity, this layout
                        // and the Anko context.
                        setOnClickListener(TitleMenuClickListener(kl, ui.owner, this@ChatConversationLayout, ui))

                    }.lparams(dimen(R.dimen.size_40), dimen(R.dimen.size_40), Gravity.END) {
                        marginEnd = dimen(R.dimen.size_15)
                    }

                }.lparams(matchParent, wrapContent) {}

                // Lets the plugin add its own views under the toolbar.
                layoutPlugin.titleView(this)

                layoutParams = KeyboardLayout.LayoutParams(matchParent, wrapContent).apply {
                    type = -1
                }
            }

            // Only pull-down refresh is enabled; each pull goes to viewModel.onRefresh with the
            // callback passed to the constructor.
            srl = ankoView({ _SmartRefreshLayout(it) }, theme = 0) {

                setEnableAutoLoadMore(false)
                setEnableLoadMore(false)

                setOnRefreshListener {
                    viewModel.onRefresh(onRefresh)
                }

                recycler = ankoView({ RecyclerView(it) }, theme = 0) {

                    val manager = LinearLayoutManager(context)
                    layoutManager = manager
                    // Items fill from the bottom, so a short list sits next to the input bar.
                    manager.stackFromEnd = true

                    overScrollMode = View.OVER_SCROLL_NEVER

                    adapter = owner.adapter

                    // Touches on the message list go through RecyclerTouchListener, which gets the
                    // same collaborators as the menu listener.
                    setOnTouchListener(RecyclerTouchListener(this, kl, ui.owner, this@ChatConversationLayout, ui))

                    layoutParams = ViewGroup.LayoutParams(matchParent, wrapContent)
                }

                // Starts a refresh right away, so the refresh listener runs when the screen opens.
                autoRefresh()

                layoutParams = KeyboardLayout.LayoutParams(matchParent, matchParent).apply {
                    type = 1
                }
            }

            // Input row with a 1dp divider beneath it.
            inputPanel = verticalLayout {
                backgroundColorResource = R.color.c9_color

                inputLayout(ui, this@customView).lparams(matchParent, wrapContent)
                view {
                    backgroundColorResource = R.color.divider_color
                }.lparams(matchParent, dimen(R.dimen.size_1)) {
                }

                layoutParams = KeyboardLayout.LayoutParams(matchParent, wrapContent).apply {
                    type = 0
                }
            }

            // After the keyboard animation ends, the panel hides and the root is laid out again if
            // the keyboard is up; otherwise it shows.
            optionLayout = frameLayout {
                addOnAnimEndListener { layout ->
                    val isVisible = layout.isKeyboardShow

                    if (isVisible) {
                        this.visibility = View.GONE
                        kl.requestLayout()
                    } else {
                        this.visibility = View.VISIBLE
                    }

                }

                // Every mode change hides the panel; OptionViewObserver also receives each change.
                currentMode.observe(owner, Observer {
                    this.visibility = View.GONE
                })
                currentMode.observe(owner, OptionViewObserver<Any>(this, kl, owner, this@ChatConversationLayout, ui))

                layoutParams = KeyboardLayout.LayoutParams(matchParent, wrapContent).apply {
                    type = 2
                }
            }

            layoutParams = ViewGroup.LayoutParams(matchParent, matchParent)
        }
    }

    /**
     * 输入布局
     */
    private fun ViewManager.inputLayout(ui: AnkoContext<ChatConversationActivity>, kl: KeyboardLayout): View {
        // One row of voice toggle, "+"/send, text container and emoji toggle, from 56dp tall up to
        // 120dp as the text grows.
        return constraintLayout {
            minHeight = dip(56)
            maxHeight = dip(120)

            // Plugin hook runs before any child is added.
            layoutPlugin.inputLayoutHandler(this)

            backgroundColorResource = R.color.c9_color

            val iconSize = dip(28)

            // Keyboard icon when selected, voice icon otherwise.
            val voiceDrawable = createStateListDrawable(
                    selected = this@constraintLayout.getDrawable(R.drawable.keyboard),
                    normal = this@constraintLayout.getDrawable(R.drawable.ic_vec_chat_switch_voice)!!
            )

            voiceButton = imageView {

                // Toggles between voice and text; going back to text sets from = 1 and
                // showKeyBoard = true on the cached TextMode, and the cache means those fields
                // stay set for later uses.
                setOnClickListener {
                    if (currentMode.value?.first is VoiceMode) {
                        updateMode(getMode<TextMode>(ui).also {
                            it.from = 1
                            it.showKeyBoard = true
                        })
                    } else {
                        updateMode(getMode<VoiceMode>(ui))
                    }
                }

                // Entering voice mode always hides the soft keyboard.
                currentMode.observe(ui.owner, Observer {
                    if (it.first is VoiceMode) {
                        kl.hideKeyBoard()
                    }
                })

                setImageDrawable(voiceDrawable)

            }.lparams(iconSize, iconSize) {

            }

            // Stacks "+" and send in one 28dp slot; showMediaButton makes one of them visible and
            // the other gone.
            addButton = frameLayout {

                imageView(R.drawable.add_round) {

                    setOnClickListener {
                        // Tapping again in media mode returns to text with from = 1; otherwise it
                        // switches to media.
                        if (currentMode.value?.first is MediaMode) {
                            updateMode(getMode<TextMode>(ui).also {
                                it.from = 1
                            })
                        } else {
                            updateMode(getMode<MediaMode>(ui))
                        }
                    }

                    showMediaButton.observe(ui.owner, Observer {
                        visibility = if (it) View.VISIBLE else View.GONE
                    })

                }.lparams(matchParent, matchParent)

                imageView(R.drawable.ic_send_fill) {

                    setOnClickListener {
                        sendMessage()
                    }

                    showMediaButton.observe(ui.owner, Observer {
                        visibility = if (it) View.GONE else View.VISIBLE
                    })

                }.lparams(matchParent, matchParent)

            }.lparams(iconSize, iconSize) {

            }

            // Holds the text field: hidden in voice mode, driven by InputViewObserver on mode
            // changes and kept in step with the input value by EditTextSyncObserver.
            val inputContainer = frameLayout {

                currentMode.observe(ui.owner, Observer {
                    visibility = if (it.first is VoiceMode) View.GONE else View.VISIBLE
                })
                currentMode.observe(ui.owner, InputViewObserver<Any>(this, this@ChatConversationLayout, ui, kl))
                input.observe(ui.owner, EditTextSyncObserver(this))

                input.observe(ui.owner, Observer {
                    // Picks a different background for an empty field and a filled one.
                    if (it.isEmpty()) {
                        setBackgroundResource(R.drawable.edit_text_bg_1)
                    } else {
                        setBackgroundResource(R.drawable.edit_text_bg)
                    }
                })

            }.lparams(matchConstraint, wrapContent) {

            }

            val emojiDrawable = createStateListDrawable(
                    selected = this@constraintLayout.getDrawable(R.drawable.keyboard),
                    normal = this@constraintLayout.getDrawable(R.drawable.emoji)!!
            )

            emojiButton = imageView {

                setOnClickListener {
                    // Same toggle pattern as "+", but for the emoji panel.
                    if (currentMode.value?.first is EmojiMode) {
                        updateMode(getMode<TextMode>(ui).also {
                            it.from = 1
                        })
                    } else {
                        updateMode(getMode<EmojiMode>(ui))
                    }
                }

                // Swaps the icon between keyboard and emoji depending on whether emoji mode is the
                // target.
                currentMode.observe(ui.owner, Observer {
                    setImageDrawable(if (it.first is EmojiMode) {
                        this.getDrawable(R.drawable.keyboard)
                    } else {
                        this.getDrawable(R.drawable.emoji)
                    })
                })

                setImageDrawable(emojiDrawable)
            }.lparams(iconSize, iconSize) {
            }

            // Chains voice, "+", text and emoji left to right, each centred vertically; the text
            // container is matchConstraint, so it takes the width that is left.
            generateIdAndApplyConstraintSet {

                voiceButton {
                    connect(
                            START to START of ConstraintSet.PARENT_ID,
                            BOTTOM to BOTTOM of ConstraintSet.PARENT_ID,
                            TOP to TOP of ConstraintSet.PARENT_ID,
                            END to START of addButton.id
                    )
                }

                addButton {
                    connect(
                            START to END of voiceButton.id,
                            END to START of inputContainer.id,
                            BOTTOM to BOTTOM of ConstraintSet.PARENT_ID,
                            TOP to TOP of ConstraintSet.PARENT_ID
                    )
                }

                inputContainer {
                    connect(
                            START to END of addButton.id,
                            END to START of emojiButton.id,
                            TOP to TOP of ConstraintSet.PARENT_ID,
                            BOTTOM to BOTTOM of ConstraintSet.PARENT_ID
                    )
                }

                emojiButton {
                    connect(
                            START to END of inputContainer.id,
                            END to END of ConstraintSet.PARENT_ID,
                            BOTTOM to BOTTOM of ConstraintSet.PARENT_ID,
                            TOP to TOP of ConstraintSet.PARENT_ID
                    )
                }

            }

        }
    }

    /**
     * Returns one cached instance per mode class, so state set on a mode such as from lasts across
     * switches. A class outside the four known ones throws.
     */
    private inline fun <reified T : IInputMode> getMode(ui: AnkoContext<ChatConversationActivity>): T {
        var mode = modes[T::class]
        if (mode == null) {
            mode = when (T::class) {
                VoiceMode::class -> VoiceMode(ui.owner)
                MediaMode::class -> MediaMode(layoutPlugin, ui, input)
                EmojiMode::class -> EmojiMode(input)
                TextMode::class -> TextMode(input = input)
                else -> throw RuntimeException("can not create mode for" + T::class)
            }
            modes[T::class] = mode
        }
        return mode as T
    }

    /**
     * Text over 150 characters only shows a toast and stays in the field; for example 151
     * characters sends nothing.
     */
    private fun sendMessage() {
        val text = input.value.toString()

        if (text.length > 150) {
            Toast.makeText(HBApp, "发送文本不能超过150个字符", Toast.LENGTH_SHORT).show()
            return
        }

        // Clearing first also flips showMediaButton back to "+" through its input source before
        // the send starts.
        input.value = ""

        viewModel.sendMessage(text)
    }
}
