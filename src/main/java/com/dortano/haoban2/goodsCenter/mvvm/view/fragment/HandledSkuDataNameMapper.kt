/*
 * Turns a nullable string into display text, with null giving empty text.
 */
package com.dortano.haoban2.goodsCenter.mvvm.view.fragment

internal object HandledSkuDataNameMapper : Function1<String?, CharSequence> {
    override fun invoke(it: String?): CharSequence {
        return it ?: ""
    }
}
