/*
 * Builds, with Anko, the view tree for a card item: a cropped image, a bold title, up to three
 * lines of body text, a date row with a trailing icon, and an attachment strip under a divider.
 * createView assembles the hierarchy inside a CardView and stores the views a caller fills into
 * lateinit properties as it creates them, setting root last. Every property is initialized only
 * once createView has run, so reading one earlier throws UninitializedPropertyAccessException.
 */
package com.dortano.haoban.message.mvvm.view.layout.item

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.dortano.haoban.base.base2.drawable.selectableItemBackground
import com.dortano.haoban.common.extension.tint
import com.dortano.haoban.common.extension.windowWidth
import com.dortano.haoban.message.R

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.dimen
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalMargin
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.cardview.v7.cardView

class ItemImageLayout : AnkoComponent<Context> {
    override fun createView(ui: AnkoContext<Context>): View = with(ui){
        cardView {
            // Corner radius comes from a dimension resource, converted from pixels to the Float
            // that CardView expects.
            radius = dimen(R.dimen.size_5).toFloat()
            cardElevation = 1f

            lparams(matchParent, wrapContent){
                // Margins keep the card inset from the list edges; the horizontal value must match
                // the one subtracted in the image height calculation.
                horizontalMargin = dimen(R.dimen.size_15)
                verticalMargin = dimen(R.dimen.size_7)
            }

            verticalLayout {
                lparams(matchParent, wrapContent)

                // image height keeps a 300:690 ratio to the width inside the card margins
                val width =
                        (ui.owner.windowWidth() - dimen(R.dimen.size_15) * 2) * 300 / 690

                // Touch feedback covers the whole content column, image and attachment strip
                // included.
                backgroundDrawable = ui.owner.selectableItemBackground()

                // The computed width is used as the image height; for example a 1080 px window
                // with a 45 px margin gives (1080 - 90) * 300 / 690 = 430 px, since multiplying
                // before the integer division keeps precision.
                imageView = imageView {
                    // CENTER_CROP fills the fixed-height box and trims whatever overflows instead
                    // of letterboxing.
                    scaleType = ImageView.ScaleType.CENTER_CROP
                }.lparams(matchParent, width) {
                    bottomMargin = dimen(R.dimen.size_6)
                }

                verticalLayout {
                    horizontalPadding = dimen(R.dimen.size_12)
                    titleView = textView {
                        textSizeDimen = R.dimen.text_t5_16pt
                        textColorResource = R.color.c1_color

                        typeface = Typeface.DEFAULT_BOLD
                    }.lparams(matchParent, wrapContent){
                        topMargin = dimen(R.dimen.size_12)
                    }

                    contentView = textView {
                        textSizeDimen = R.dimen.text_t3_14pt
                        textColorResource = R.color.c2_color

                        ellipsize = TextUtils.TruncateAt.END
                        // Text longer than three lines is cut and ends in an ellipsis.
                        maxLines = 3

                    }.lparams(matchParent, wrapContent){
                        topMargin = dimen(R.dimen.size_12)
                    }

                    frameLayout {
                        dateTextView = textView {
                            textSizeDimen = R.dimen.text_t1_12pt
                            textColorResource = R.color.c2_color
                        }

                        // The icon shares the FrameLayout with the date text, so gravity alone
                        // pins it to the right end of the row.
                        iconView = imageView(R.drawable.ic_more){
                            tint = R.color.c2_color
                        }.lparams(dimen(R.dimen.size_12), dimen(R.dimen.size_12)){
                            gravity = Gravity.END or Gravity.CENTER_VERTICAL
                        }
                    }.lparams(matchParent, wrapContent){
                        verticalMargin = dimen(R.dimen.size_6)
                    }

                }

                // The strip is held as a single View so its divider and text can be treated
                // together.
                attachmentLayout = verticalLayout {
                    view {
                        backgroundColorResource = com.dortano.haoban.common.R.color.divider_color
                    }.lparams(matchParent, dimen(R.dimen.line_size))

                    attachText = textView {
                        horizontalPadding = dimen(R.dimen.size_12)
                        gravity = Gravity.CENTER
                        textSizeDimen = R.dimen.text_t1_12pt
                        setCompoundDrawablesWithIntrinsicBounds(
                                ResourcesCompat.getDrawable(resources, R.drawable.ic_attachmennt, null)?.apply {
                                    // The icon gets the same c3 color as the strip's text.
                                    DrawableCompat.setTint(this, ResourcesCompat.getColor(resources, R.color.c3_color, null))
                                }, null, null, null)
                        textColorResource = R.color.c3_color
                        compoundDrawablePadding = dimen(R.dimen.size_4)
                    }.lparams(wrapContent, dimen(R.dimen.size_38))
                }
            }
        }.apply {
            // Assigned after the whole tree is built, so root refers to the outer card.
            root = this
        }
    }

    /**
     * The properties below are set only inside createView and point into the last tree it built.
     */
    lateinit var root: View

    lateinit var titleView: TextView

    lateinit var imageView: ImageView

    lateinit var contentView: TextView

    /**
     * Declared as View, so callers cannot use ImageView methods on it without a cast.
     */
    lateinit var iconView: View

    lateinit var dateTextView: TextView

    lateinit var attachmentLayout: View

    lateinit var attachText: TextView

}
