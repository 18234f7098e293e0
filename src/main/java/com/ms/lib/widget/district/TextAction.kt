/*
 * Pairs an index with a CharSequence text.
 */
package com.ms.lib.widget.district

class TextAction(val index: Int, val text: CharSequence)
