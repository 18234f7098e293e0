/*
 * Builds one chat message row with Anko, mirrored by whether the message is the user's own. Own
 * rows run a send-status slot, the subclass content and then an arrow and avatar toward the end;
 * other rows run the avatar and arrow first, then the content. Subclasses supply the bubble body
 * through onCreateContentView and may react to each message in bind. bindMessage and bindUserInfo
 * only set LiveData and callbacks; views observing that LiveData with owner redraw themselves, and
 * click listeners read the current message when tapped.
 */
package com.dortano.haoban.message.mvvm.view.layout.item

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.PathShape
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.dortano.haoban.common.extension.centerVertical
import com.dortano.haoban.common.extension.gone
import com.dortano.haoban.common.extension.loadMessageHead
import com.dortano.haoban.common.extension.show
import com.dortano.haoban.common.extension.sizeByRatio
import com.dortano.haoban.im.entity.IMMessage
import com.dortano.haoban.im.entity.pojo.UserInfo
import com.dortano.haoban.message.R

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.progressBar
import org.jetbrains.anko.verticalMargin
import org.jetbrains.anko.wrapContent

/**
 * owner scopes every observer registered while building; isSelf is read only in createView, so it
 * fixes which layout an instance builds; arrowColor fills the arrow triangle.
 */
abstract class AbstractItemMessageLayout(
    val owner: LifecycleOwner,
    val isSelf: Boolean,
    val arrowColor: Int = Color.WHITE
) : AnkoComponent<Context>,
    IMessageLayout {
    protected val avatarUrl = MutableLiveData<String?>()

    protected val msg = MutableLiveData<IMMessage>()

    protected var avatarAction: ((IMMessage) -> Unit)? = null

    private var failedAction: ((IMMessage) -> Unit)? = null

    /**
     * A null message maps to false, so the icon stays hidden until a failed message is bound; the
     * mapping is observed only in the own-message layout.
     */
    protected val failed: LiveData<Boolean> = Transformations.map(msg) { it?.failed() == true }

    protected val sending: LiveData<Boolean> = Transformations.map(msg) { it?.sending() == true }

    override fun createView(ui: AnkoContext<Context>): View =
        if (isSelf) createSelfView(ui) else createOtherView(ui)

    private fun createSelfView(ui: AnkoContext<Context>): View =
        ui.linearLayout {
            horizontalPadding = sizeByRatio(15)

            // END gravity pushes short own rows against the avatar side.
            gravity = Gravity.END
            // 状态View
            frameLayout {
                imageView(R.drawable.send_failed) {
                    failed.observe(owner) {
                        if (it) show() else gone()
                    }
                    // Reads msg at click time, so the callback gets the most recently bound
                    // message; nothing happens if no message or no failedAction is set.
                    setOnClickListener {
                        msg.value?.let {
                            failedAction?.invoke(it)
                        }
                    }
                }.lparams(matchParent, matchParent)

                progressBar {
                    sending.observe(owner) {
                        if (it) show() else gone()
                    }
                }.lparams(matchParent, matchParent)
            }.lparams(sizeByRatio(20), sizeByRatio(20)) {
                rightMargin = sizeByRatio(6)
            }

            // 主体内容
            onCreateContentView(this)

            // 头像、三角形
            linearLayout {
                centerVertical()

                imageView {
                    // The dip(8) by dip(16) size keeps the 8 by 16 path proportions, so the
                    // triangle is not distorted.
                    backgroundDrawable = rightArrowDrawable(arrowColor)
                }.lparams(dip(8), dip(16))

                imageView {
                    avatarUrl.observe(owner) {
                        loadMessageHead(it)
                    }
                }.lparams(dip(40), dip(40)) {
                    leftMargin = sizeByRatio(10)
                }
            }

            // Gives every row 10 dip of margin above and below.
            layoutParams = ViewGroup.MarginLayoutParams(matchParent, wrapContent).apply {
                verticalMargin = dip(10)
            }
        }

    private fun createOtherView(ui: AnkoContext<Context>): View =
        ui.linearLayout {

            horizontalPadding = sizeByRatio(15)

            linearLayout {
                centerVertical()
                imageView {
                    // Only the other-side avatar gets a description and a click listener; the own
                    // avatar has neither.
                    contentDescription = "头像"
                    avatarUrl.observe(owner) {
                        loadMessageHead(it)
                    }
                    setOnClickListener {
                        msg.value?.let {
                            avatarAction?.invoke(it)
                        }
                    }
                }.lparams(dip(40), dip(40)) {
                    rightMargin = sizeByRatio(10)
                }

                imageView {
                    backgroundDrawable = leftArrowDrawable(arrowColor)
                }.lparams(dip(8), dip(16))
            }

            // 主体内容
            onCreateContentView(this)

            layoutParams = ViewGroup.MarginLayoutParams(matchParent, wrapContent).apply {
                verticalMargin = dip(10)
            }
        }

    override fun bindUserInfo(userInfo: UserInfo?) {
        // A null userInfo passes a null URL on to loadMessageHead.
        avatarUrl.value = userInfo?.accountHeadpic
    }

    override fun bindMessage(
        position: Int,
        message: IMMessage,
        imMessage: ((IMMessage) -> Unit)?,
        failedAction: ((IMMessage) -> Unit)?,
        headAction: ((IMMessage) -> Unit)?
    ) {
        // Message and callbacks are stored before bind runs, so a subclass bind already sees the
        // new msg value and actions; imMessage is only forwarded.
        this.msg.value = message
        avatarAction = headAction
        this.failedAction = failedAction
        bind(message, imMessage)
    }

    /**
     * Empty by default; subclasses override it to fill their content views per message.
     */
    open fun bind(message: IMMessage, imMessage: ((IMMessage) -> Unit)?){}

    /**
     * Called while createView builds the row, so views added to parent land between the status
     * slot and the avatar, or after the avatar.
     */
    abstract fun onCreateContentView(parent: _LinearLayout)

    /**
     * Points (0,0), (8,8), (0,16) give a flat left edge with the tip at the middle right, pointing
     * at the avatar on the end side.
     */
    private fun rightArrowDrawable(color: Int = Color.WHITE): Drawable = let {
        val path = Path().apply {
            moveTo(0F, 0F)
            lineTo(8F, 8F)
            lineTo(0F, 16F)
            close()
        }
        ShapeDrawable(PathShape(path, 8F, 16F)).apply {
            paint.color = color
            paint.style = Paint.Style.FILL
        }
    }

    /**
     * Mirror of the right arrow: the tip sits at (0,8), pointing left toward the avatar.
     */
    private fun leftArrowDrawable(color: Int = Color.WHITE): Drawable = let {
        val path = Path().apply {
            moveTo(8F, 0F)
            lineTo(0F, 8F)
            lineTo(8F, 16F)
            close()
        }
        ShapeDrawable(PathShape(path, 8F, 16F)).apply {
            paint.color = color
            paint.style = Paint.Style.FILL
        }
    }

}
