// Replaces androidx.emoji:emoji's EmojiTextView (androidx.emoji is not served by the registry here).
// The original runs its text through EmojiCompat so that newer emoji draw on old systems; the
// systems this runs on draw them with their own emoji font, so this is a plain AppCompatTextView.
package androidx.emoji.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

open class EmojiTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr)
