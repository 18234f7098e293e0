/*
 * Represents a clock time as hour and minute, ordered by total minutes since midnight.
 */
package com.dortano.haoban.common.model

import java.util.Comparator

data class Time(
        val hour: Int,
        val minute: Int
) : Comparator<Time>{
    /**
     * Compares only its two arguments; the receiver's own fields play no part.
     */
    override fun compare(o1: Time, o2: Time): Int {
        val t1 = o1.hour * 60 + o1.minute
        val t2 = o2.hour * 60 + o2.minute
        return if (t1 == t2) {
            0
        } else if (t1 > t2) {
            1
        } else {
            -1
        }
    }

    operator fun compareTo(other: Time): Int{
        // For 9:05 against 10:00, 545 is below 600, so the result is -1.
        val t1 = hour * 60 + minute
        val t2 = other.hour * 60 + other.minute
        return if (t1 == t2) {
            0
        } else if (t1 > t2) {
            1
        } else {
            -1
        }
    }

    override fun toString(): String {
        // Pads minutes below 10 with a zero, so 9 and 5 print as 9:05; the hour is never padded.
        return "$hour:${if (minute >= 10) minute else "0$minute"}"
    }
}
