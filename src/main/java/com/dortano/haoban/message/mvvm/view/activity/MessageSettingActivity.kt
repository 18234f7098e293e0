/*
 * Builds a conversation settings screen in code with Anko layouts and keeps it in step with
 * MessageSettingViewModel. The companion launcher packs the conversation and optional account
 * details into intent extras. onCreate first copies them into the view model through loadData,
 * because the layout chooses which rows to show from those values, then builds the rows and
 * finally calls lazyInitData. The two switches send changes to the view model and redraw from its
 * pushState and stickState LiveData, detaching their listeners while they do so. Clearing history
 * calls the server through MessageApi and then deletes the local copies in the IM database.
 */
package com.dortano.haoban.message.mvvm.view.activity

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.CompoundButton
import android.widget.Switch
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.lifecycle.Observer
import com.dortano.haoban.base.api.ISearchService
import com.dortano.haoban.base.api.ServiceFactory
import com.dortano.haoban.base.base2.Base2Activity
import com.dortano.haoban.common.extension.iosStyle
import com.dortano.haoban.common.extension.loadClerkAvatar
import com.dortano.haoban.common.extension.selectableItemBackground
import com.dortano.haoban.common.ui.dialog.Prompt
import com.dortano.haoban.common.widget._Toolbar
import com.dortano.haoban.im.IMCenter
import com.dortano.haoban.im.entity.ConversationCollection
import com.dortano.haoban.message.R
import com.dortano.haoban.message.mvvm.model.api.MessageApi
import com.dortano.haoban.message.mvvm.viewmodel.MessageSettingViewModel
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.pelveto.lib.dialog.ActionSheetDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.jetbrains.anko.applyRecursively
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.switch
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalMargin
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.BOTTOM
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.END
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.START
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.TOP
import org.jetbrains.anko.constraint.layout.applyConstraintSet
import org.jetbrains.anko.constraint.layout.constraintLayout
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.GlobalContext
import retrofit2.Retrofit

class MessageSettingActivity: Base2Activity() {

    companion object {

        /**
         * Starts this screen with four extras whose keys must match the ones read in loadData and,
         * for userDetailMsg, in onCreate; the conversation is read back later with
         * getParcelableExtra. Optional values left out travel as null extras, and a null
         * accountName hides the header row.
         */
        fun startMessageSetting(
                context: Context,
                conversation: ConversationCollection,
                accountPic: String? = null,
                accountName: String? = null,
                userDetailMsg: String? = null
        ) {
            context.startActivity<MessageSettingActivity>(
                "conversationCollection" to conversation,
                "accountPic" to accountPic,
                "accountName" to accountName,
                "userDetailMsg" to userDetailMsg
            )
        }

    }

    /**
     * Resolved through Koin's viewModel delegate, so it is tied to this activity; loadData writes
     * its inputs before the layout reads them.
     */
    val viewModel: MessageSettingViewModel by viewModel()
    // MessageApi is created from the Retrofit instance held by Koin
    val messageApi: MessageApi by lazy {
        GlobalContext.get().koin.get<Retrofit>().create(MessageApi::class.java)
    }
    /**
     * The text views and switches are assigned while the layout is built and are referred to by
     * name inside applyConstraintSet, so each must be set before that block runs.
     */
    private lateinit var disturbTextView: TextView
    lateinit var stickTextView: TextView
    lateinit var pushSwitch: Switch
    lateinit var stickSwitch: Switch

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the layout is built: the header row and both conversation rows are
        // chosen from accountName and conversation, which stay unset until this copies them from
        // the intent.
        loadData()
        verticalLayout {
            backgroundColorResource = R.color.default_back_ground
            ankoView({ _Toolbar(it) }, theme = 0) {
                setBackgroundColor(Color.WHITE)
                title = getString(R.string.setting)
                backgroundColorResource = R.color.c9_color
            }
            view {
                backgroundColorResource = R.color.divider_color
            }.lparams(width = matchParent, height = dimen(R.dimen.size_1))
            // The header row, with avatar, name and optional detail line, appears only when a name
            // was passed in; the avatar loader gets the picture and the name together.
            if (viewModel.accountName != null) {
                // The outer FrameLayout lets the arrow sit at the end, on top of the
                // avatar-and-text row.
                frameLayout() {
                    linearLayout() {
                        backgroundColorResource = R.color.c9_color
                        imageView() {
                            loadClerkAvatar(viewModel.accountPic, viewModel.accountName)
                        }.lparams(width = dimen(R.dimen.size_48), height = dimen(R.dimen.size_48)) {
                            verticalMargin = dimen(R.dimen.size_9)
                            horizontalMargin = dimen(R.dimen.size_15)
                        }
                        frameLayout() {
                            verticalPadding = dimen(R.dimen.size_12)
                            verticalLayout() {
                                textView() {
                                    gravity = Gravity.CENTER_VERTICAL
                                    text = viewModel.accountName
                                    textSizeDimen = R.dimen.text_t6_17pt
                                }
                                // Read straight from the intent rather than from the view model,
                                // so it is only available here; a null or empty value adds no
                                // second line and leaves the name alone in the header.
                                val userDetailMsg = intent.getStringExtra("userDetailMsg")
                                if (userDetailMsg != null && userDetailMsg.isNotEmpty()) {
                                    textView() {
                                        text = userDetailMsg
                                        textSizeDimen = R.dimen.text_t3_14pt
                                        textColorResource = R.color.c3_color
                                    }
                                }
                            }.lparams(width = wrapContent, height = wrapContent)
                        }.lparams(width = wrapContent, height = matchParent)
                    }
                    imageView() {
                        imageResource = R.drawable.ic_arrow_right
                    }.lparams(width = dimen(R.dimen.size_14), height = wrapContent) {
                        gravity = Gravity.END or Gravity.CENTER_VERTICAL
                        marginEnd = dimen(R.dimen.size_15)
                    }
                }.lparams(width = matchParent, height = dimen(R.dimen.size_66)) {
                    topMargin = dimen(R.dimen.size_10)
                }
            }
            // Shown only when the conversation is a cstChat or a userChat; a null conversation
            // makes both checks false and hides the row.
            if (viewModel.conversation?.cstChat == true || viewModel.conversation?.userChat == true) {
                frameLayout() {
                    backgroundColorResource = R.color.c9_color
                    frameLayout() {
                        backgroundDrawable = this@MessageSettingActivity.selectableItemBackground()
                        textView() {
                            text = "查找聊天内容"
                            textSizeDimen = R.dimen.text_t4_15pt
                            textColorResource = R.color.c1_color
                        }.lparams(width = wrapContent, height = wrapContent) {
                            gravity = Gravity.START or Gravity.CENTER_VERTICAL
                            marginStart = dimen(R.dimen.size_15)
                        }
                        imageView() {
                            imageResource = R.drawable.ic_arrow_right
                        }.lparams(width = dimen(R.dimen.size_14), height = wrapContent) {
                            gravity = Gravity.END or Gravity.CENTER_VERTICAL
                            marginEnd = dimen(R.dimen.size_15)
                        }
                        setOnClickListener {
                            // Opens chat search through the service looked up for ISearchService;
                            // a missing name, picture or conversation id falls back to "--" or an
                            // empty string. The id comes from the first entry of conversationList,
                            // so that list, when present, must hold at least one entry.
                            ServiceFactory.alias(ISearchService::class)
                                .startChatSearch(
                                    this@MessageSettingActivity,
                                    viewModel.accountName ?: "--",
                                    viewModel.accountPic ?: "",
                                    viewModel.conversation?.conversationList?.first()?.conversationId ?: "",
                                    ""
                                )
                        }
                    }.lparams(width = matchParent, height = dimen(R.dimen.size_46))
                }.lparams(width = matchParent, height = wrapContent) {
                    topMargin = dimen(R.dimen.size_8)
                }
            }
            constraintLayout() {
                backgroundColorResource = R.color.c9_color
                horizontalPadding = dimen(R.dimen.size_15)
                disturbTextView = textView {
                    gravity = Gravity.CENTER_VERTICAL
                    textColorResource = R.color.c1_color
                    textSizeDimen = R.dimen.text_t4_15pt
                    setText(R.string.disturb_service)
                }.lparams(width = wrapContent, height = matchParent)

                // Kept as a field so that applyConstraintSet below can refer to it by name.
                pushSwitch = switch {
                    // The listener is held in a local so that the observer below can detach and
                    // reattach the same instance.
                    val listener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
                        viewModel.setPushState(isChecked)
                    }
                    setOnCheckedChangeListener(listener)
                    // Update the switch without triggering the listener
                    viewModel.pushState.observe(this@MessageSettingActivity, Observer {
                        this.setOnCheckedChangeListener(null)
                        // The switch is checked only when pushState is 0; null, 1 or any other
                        // value leaves it unchecked, the reverse of the stick switch, which is
                        // checked on 1.
                        this.isChecked = it != null && it == 0
                        this.setOnCheckedChangeListener(listener)
                    })
                    iosStyle()
                }.lparams(width = dimen(R.dimen.size_44), height = dimen(R.dimen.size_26))

                // Every view in this row, the ConstraintLayout included, gets a fresh id, because
                // ConstraintSet links views by id and the text view and switch would otherwise
                // have none to target.
                applyRecursively { view -> view.id = View.generateViewId() }
                // The text is tied to the start and the switch to the end; tying both top and
                // bottom to the parent centres each of them vertically in the 46-unit row.
                applyConstraintSet {
                    disturbTextView {
                        connect(
                            START to START of PARENT_ID,
                            TOP to TOP of PARENT_ID,
                            BOTTOM to BOTTOM of PARENT_ID
                        )
                    }

                    pushSwitch {
                        connect(
                            END to END of PARENT_ID,
                            TOP to TOP of PARENT_ID,
                            BOTTOM to BOTTOM of PARENT_ID
                        )
                    }
                }
            }.lparams(width = matchParent, height = dimen(R.dimen.size_46)) {
                topMargin = dimen(R.dimen.size_8)
            }

            // A 1dp divider, inset by the horizontal margin, separates the push row from the stick
            // row.
            view {
                backgroundColorResource = R.color.divider_color
            }.lparams(width = matchParent, height = dip(1)) {
                horizontalMargin = dimen(R.dimen.size_15)
            }

            constraintLayout() {
                backgroundColorResource = R.color.c9_color
                horizontalPadding = dimen(R.dimen.size_15)
                stickTextView = textView {
                    textColorResource = R.color.c1_color
                    textSizeDimen = R.dimen.text_t4_15pt
                    gravity = Gravity.CENTER_VERTICAL
                    setText(R.string.stick)
                }.lparams(width = wrapContent, height = matchParent)
                stickSwitch = switch {
                    // Unlike the push switch, iosStyle is applied here before the listener and the
                    // observer are set.
                    iosStyle()
                    val listener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
                        viewModel.setStickState(isChecked)
                    }
                    setOnCheckedChangeListener(listener)
                    viewModel.stickState.observe(this@MessageSettingActivity, Observer {
                        // The listener is taken off while the observed value is written, so
                        // updating the switch doesn't call setStickState again. The switch is
                        // checked only when the value is 1 (pinned); null or any other value leaves
                        // it unchecked.
                        this.setOnCheckedChangeListener(null)
                        this.isChecked = it != null && it == 1
                        this.setOnCheckedChangeListener(listener)
                    })
                }.lparams(width = dimen(R.dimen.size_44), height = dimen(R.dimen.size_26))

                // Same id step as in the first row; it only touches this ConstraintLayout and its
                // children, so the first row's ids stay as they are.
                applyRecursively { view -> view.id = View.generateViewId() }
                applyConstraintSet {
                    stickTextView {
                        connect(
                            START to START of PARENT_ID,
                            TOP to TOP of PARENT_ID,
                            BOTTOM to BOTTOM of PARENT_ID
                        )
                    }

                    stickSwitch {
                        connect(
                            END to END of PARENT_ID,
                            TOP to TOP of PARENT_ID,
                            BOTTOM to BOTTOM of PARENT_ID
                        )
                    }
                }
            }.lparams(width = matchParent, height = dimen(R.dimen.size_46))
            // Same condition as the search row, so the clear-history action is offered only for
            // cstChat or userChat conversations.
            if (viewModel.conversation?.cstChat == true || viewModel.conversation?.userChat == true) {
                frameLayout() {
                    backgroundColorResource = R.color.c9_color
                    frameLayout() {
                        backgroundDrawable = this@MessageSettingActivity.selectableItemBackground()
                        setOnClickListener {
                            // Tapping opens an action sheet with one entry; choosing it starts
                            // clearHistory and then dismisses the sheet without waiting for the
                            // result.
                            ActionSheetDialog.Builder(this@MessageSettingActivity)
                                .addAction(
                                    "清空聊天记录",
                                    Color.parseColor("#FD4A2E"),
                                    {d, _ ->
                                        clearHistory()
                                        d.dismiss()
                                    }
                                )
                                .build()
                                .show()
                        }
                        textView() {
                            text = "清空聊天记录"
                            textSizeDimen = R.dimen.text_t4_15pt
                            textColorResource = R.color.c1_color
                        }.lparams(width = wrapContent, height = wrapContent) {
                            gravity = Gravity.START or Gravity.CENTER_VERTICAL
                            marginStart = dimen(R.dimen.size_15)
                        }
                    }.lparams(width = matchParent, height = dimen(R.dimen.size_46))
                }.lparams(width = matchParent, height = wrapContent) {
                    topMargin = dimen(R.dimen.size_8)
                }
            }
        }

        // Called only after both switches and their observers exist, so any state it loads has
        // views to reach.
        viewModel.lazyInitData()
    }

    /**
     * Clears the conversation on the server first and then, through andThen, deletes the local
     * messages with the same conversation id; if the server call fails, the local delete never
     * starts and only the error toast appears. observeOn(io) moves the server's completion, and so
     * the start of the database step, onto an IO thread, and the second observeOn brings the final
     * callbacks back to the main thread for the toasts. AutoDispose ends the chain with the
     * activity's lifecycle. With no conversation id, both steps receive an empty string.
     */
    fun clearHistory() {
        messageApi.clearConversationMessages(
            viewModel.conversation?.conversationList?.first()?.conversationId
                ?: ""
        )
            .observeOn(Schedulers.io())
            .andThen(
                IMCenter.imDatabase.messageDao()
                    .deleteByConversaion(
                        viewModel.conversation?.conversationList?.first()?.conversationId
                            ?: ""
                    )
            )
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable<Any>(AndroidLifecycleScopeProvider.from(this)))
            .subscribe({
                // Shown only after both the server clear and the local delete have completed.
                Prompt(this).successToast("清空聊天记录成功")
            }, {
                // Reached when either the server call or the local delete fails.
                Prompt(this).errorToast("清空聊天记录失败")
                it.printStackTrace()
            })
    }

    /**
     * Copies the launch extras into the view model. A missing accountName leaves it null and hides
     * the header row, and a missing conversation hides the search and clear rows.
     */
    fun loadData() {
        viewModel.conversation = intent.getParcelableExtra("conversationCollection")
        viewModel.accountPic = intent.getStringExtra("accountPic")
        viewModel.accountName = intent.getStringExtra("accountName")
    }

}
