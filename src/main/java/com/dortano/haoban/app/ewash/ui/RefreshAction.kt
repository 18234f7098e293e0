/*
 * No-argument function object that refreshes the activity reached through the given handler's act
 * property.
 */
package com.dortano.haoban.app.ewash.ui

class RefreshAction(private val outer: RefreshHandler) : () -> Unit {

    override fun invoke() {
        outer.act.refresh()
    }

}
