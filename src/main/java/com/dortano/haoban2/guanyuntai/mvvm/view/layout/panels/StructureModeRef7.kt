/*
 * Gives get and set access to structureMode on the model passed to the constructor, as a bound,
 * writable property.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.layout.panels

import com.dortano.haoban2.guanyuntai.mvvm.viewModel.GuanyuntaiViewModel
import kotlin.jvm.internal.MutablePropertyReference0

internal class StructureModeRef7(model: GuanyuntaiViewModel) : MutablePropertyReference0(model) {
    override fun getOwner() = GuanyuntaiViewModel::class

    override val name: String get() = "structureMode"

    override fun getSignature() = "getStructureMode()I"

    override fun get() = (receiver as GuanyuntaiViewModel).structureMode

    /**
     * Any Number works: a Long of 7 stores 7 and a Double of 7.9 stores 7. Null throws.
     */
    override fun set(value: Any?) {
        (receiver as GuanyuntaiViewModel).structureMode = (value as Number).toInt()
    }
}
