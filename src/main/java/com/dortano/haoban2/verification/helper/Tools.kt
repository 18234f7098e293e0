/*
 * Regroups a string into blocks of four, e.g. "ab cdefg" becomes "abcd efg".
 */
package com.dortano.haoban2.verification.helper

fun String.formatCode(): String {
    return this.split(" ").joinToString("").windowed(4, 4, true).joinToString(" ")
}
