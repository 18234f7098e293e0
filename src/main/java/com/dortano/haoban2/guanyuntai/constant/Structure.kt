/*
 * Named integer constants with values 0, 1 and 2.
 */
package com.dortano.haoban2.guanyuntai.constant

class Structure {
    companion object {
        const val NEW_OR_OLD = 0
        const val BIRTHDAY = 1
        const val GRADE = 2
    }
}
