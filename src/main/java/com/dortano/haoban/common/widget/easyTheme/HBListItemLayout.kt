/*
 * A list layout that adds nothing to VerticalListLayout and is kept only for layouts that still
 * name it.
 */
package com.dortano.haoban.common.widget.easyTheme

import android.content.Context
import android.util.AttributeSet

import com.dortano.haoban.common.widget.VerticalListLayout

/**
 * Only the two-argument constructor exists, so XML inflation works but no default style can be
 * passed.
 */
@Deprecated(message = "use VerticalListLayout directly")
class HBListItemLayout(context: Context, attrs: AttributeSet?) : VerticalListLayout(context, attrs)
