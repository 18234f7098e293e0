/*
 * Callback contract for setting a tab's text by its index.
 */
package com.dortano.haoban.notice.ui

interface IUpdateTabText {
    fun updateTabAt(index: Int, text: String)
}
