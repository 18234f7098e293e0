package com.dortano.haoban2.guanyuntai.mvvm.view.layout.panels

import com.dortano.haoban2.guanyuntai.mvvm.view.pop.StructurePop
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// Creates a new StructurePop on every call; used as the initializer of the lazy pop.
internal object StructurePopFactory : Lambda<StructurePop>(0), Function0<StructurePop> {
    /**
     * Callers must hold on to the result themselves; nothing here caches or reuses an instance.
     */
    override fun invoke(): StructurePop = StructurePop()
}
