/*
 * Declares a single no-argument refresh() callback for implementers to provide.
 */
package com.dortano.haoban.customer.ui.fm

interface IFmRefresh {

    fun refresh()
}
