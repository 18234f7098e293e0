/*
 * Supplies one shared do-nothing action for places that require a () -> Unit.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.layout

object EmptyTitleAction : () -> Unit {
    override fun invoke() { }
}
