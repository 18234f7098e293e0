/*
 * A Toolbar subclass that shows its title in a centered, single-line text view of its own, ending
 * in an ellipsis when too long. It also provides an Anko builder function for the toolbar. The
 * text view is created on the first non-empty title and styled from the titleTextAppearance
 * attribute when XML attributes were given. An empty title removes the view from the toolbar.
 */
package com.dortano.haoban.daily.mvvm.view.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.TintTypedArray
import com.dortano.haoban.customer.R
import kotlin.jvm.JvmOverloads
import android.view.ViewManager
import org.jetbrains.anko.custom.ankoView

@SuppressLint("RestrictedApi")
class Toolbar @JvmOverloads constructor(
        context: Context,
        private val mAttrs: AttributeSet? = null,
        defStyleAttr: Int = R.attr.toolbarStyle
) : androidx.appcompat.widget.Toolbar(context, mAttrs, defStyleAttr){

    private var mTitleView : TextView? = null
    private var mTitleTextAppearance = -1
    private var defStyleAttr = 0
    /**
     * Keeps the style attribute so that setTitle can use it later to look up the title style.
     */
    init {
        this.defStyleAttr = defStyleAttr
    }

    override fun setTitle(title: CharSequence) {
        if(!TextUtils.isEmpty(title)){
            if(mTitleView == null){
                val context = getContext()
                mTitleView = AppCompatTextView(context)
                mTitleView!!.setSingleLine()
                mTitleView!!.ellipsize = TextUtils.TruncateAt.END
                // The -1 marker makes this lookup run at most once. A result of 0 means no
                // appearance was declared.
                if(mAttrs != null && mTitleTextAppearance == -1){
                    val a = TintTypedArray.obtainStyledAttributes(context, mAttrs,
                            R.styleable.Toolbar, defStyleAttr, 0)
                    mTitleTextAppearance = a.getResourceId(R.styleable.Toolbar_titleTextAppearance, 0)
                    a.recycle()
                    if(mTitleTextAppearance != 0){
                        mTitleView!!.setTextAppearance(context, mTitleTextAppearance)
                    }
                }

            }
            // This adds the view again after an empty title has removed it.
            if(mTitleView!!.parent == null){
                val lp = generateDefaultLayoutParams()
                lp!!.gravity = Gravity.CENTER
                addView(mTitleView, lp)
            }

        }else{
            if(mTitleView != null){
                removeView(mTitleView)
            }
        }
        // The text is also set after the view is removed, so an empty title clears the detached
        // view.
        if(mTitleView != null){
            mTitleView!!.text = title
        }
    }
}

/**
 * Anko DSL entry point: init runs on the newly created Toolbar.
 */
inline fun ViewManager.hbToolbar(theme: Int = 0, init: Toolbar.() -> Unit = {}) = ankoView({ Toolbar(it) }, theme, init)
