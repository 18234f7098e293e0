/*
 * Builds a clickable horizontal list row for a Clerk, with a square avatar followed by the clerk's
 * name. Both views update through observe blocks. Padding and avatar size scale with the screen
 * width, while the gap before the name scales with density. A click passes the Clerk from the
 * second slot of data's current value to listener, and does nothing while no value is set.
 */
package com.dortano.haoban.call.task.ui.item

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import com.dortano.haoban.call.task.model.Clerk
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.extension.centerVertical
import com.dortano.haoban.common.extension.getSelectableItemBackground
import com.dortano.haoban.common.extension.ifNullOrEmpty
import com.dortano.haoban.common.extension.loadClerkAvatar
import com.dortano.haoban.common.extension.setTextSizeDip
import com.dortano.haoban.common.widget.anko.LifecycleComponent
import kotlin.math.roundToInt
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalPadding

class ClerkItem(
    lifecycle: LifecycleOwner,
    val listener: (Clerk) -> Unit
) : LifecycleComponent<Clerk>(lifecycle) {
    /**
     * Assigned only inside onCreateView and holds the name TextView, so reading it before the view
     * is built throws.
     */
    lateinit var lineView: View

    override fun onCreateView(ui: AnkoContext<Context>): View = with(ui) {
        val inferior = linearLayout {
            orientation = LinearLayout.HORIZONTAL
            centerVertical()
            // Sizes scale with the screen width against a 375-wide design
            horizontalPadding = (HBApp.resources.displayMetrics.widthPixels / 375f * 15).roundToInt()
            verticalPadding = (HBApp.resources.displayMetrics.widthPixels / 375f * 6).roundToInt()
            backgroundDrawable = getSelectableItemBackground()

            // On a screen 750 pixels wide the factor is 2, giving 30px horizontal padding, 12px
            // vertical padding and an 80px square avatar.
            val avatarSize = (HBApp.resources.displayMetrics.widthPixels / 375f * 40).roundToInt()
            imageView {
                observe { loadClerkAvatar(it.imageUrl, it.clerkName.ifNullOrEmpty("--")) }
            }.lparams(avatarSize, avatarSize)

            lineView = textView {
                setTextSizeDip(16f)
                observe { text = it.clerkName.ifNullOrEmpty("--") }
            }.lparams(width = matchParent) {
                // At density 3 this gap is 30px, and unlike the sizes above it does not follow the
                // screen width.
                leftMargin = (HBApp.resources.displayMetrics.density * 10).roundToInt()
            }

            lparams(width = matchParent)
        }


        inferior.setOnClickListener {
            data.value?.let {
                listener(it.second)
            }
        }

        return inferior
    }
}
