/*
 * A Parcelable range with millisecond start and end times that default to the moment of
 * construction, plus minDate and maxDate strings exposed as parsed startDate and endDate values.
 */
package com.dortano.haoban2.guanyuntai.pojo

import android.os.Parcelable
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DateRange(
        val currentType: String = "2",
        val startTime: Long = System.currentTimeMillis(),
        val endTime: Long = System.currentTimeMillis(),
        val maxDate: String,
        val minDate: String
):Parcelable{
    val startDate:Long get(){
        // Parses minDate as yyyy-MM-dd on every access; a malformed string gives 0L.
        return try {
            val time = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(minDate)
            time.time
        }catch (d:Exception){
            0L
        }
    }
    val endDate:Long get(){
        // Mirrors startDate but parses maxDate.
        return try {
            val time = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(maxDate)
            time.time
        }catch (d:Exception){
            0L
        }
    }
}
