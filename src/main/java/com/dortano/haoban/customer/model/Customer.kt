/*
 * Holds one customer record for display, with fallback texts for name and card number and an
 * upcoming-birthday label. The birthdayDesc getter chains getBirthdayInMillis, which turns
 * birthday and birthType into a zero-based month and day, with convert, which counts days from
 * today and picks a Birthday.
 */
package com.dortano.haoban.customer.model

import com.dortano.haoban.common.extension.ifNullOrEmpty
import com.nlf.calendar.Lunar
import com.nlf.calendar.Solar
import java.util.Calendar
import java.util.Locale

data class Customer(
    var thirdImgUrl: String = "",
    var memberId: String = "",
    var memberName: String? = "",
    var thirdNickname: String? = "",
    var cardNum: String?,
    var lastCostTime: String = "",
    var costTimes: String = "--",
    var costFee: String = "--",
    var clerkName: String = "无归属",
    val nearbyStoreDistStr: String? = "",
    val birthday: String = "",
    val birthType: Int = 1,
    var canChat:Boolean? = false
) {
    val name: String get() = memberName.ifNullOrEmpty(thirdNickname.ifNullOrEmpty("--"))

    /**
     * A null, empty or literal "null" card number shows as "--".
     */
    val carNum: String get() = cardNum.let { if (it.isNullOrEmpty() || it == "null") "--" else it }

    val memName: String
        get() = if (memberName.isNullOrEmpty()) {
            // Falls back from memberName to thirdNickname to "--"; each !! runs only after its
            // emptiness check.
            thirdNickname.let { if (it.isNullOrEmpty()) "--" else thirdNickname!! }
        } else memberName!!

    // The field is only null when the object was created without running the constructor
    var birthdayDesc: Birthday = Birthday("--", 3)
        get() {
            // Computed once and cached; a thrown error yields Birthday("--") with a null mode.
            if (field == null) {
                field = try {
                    var (birthMonth, day) = getBirthdayInMillis()
                    convert(birthMonth, day)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Birthday("--")
                }
            }
            return field
        }
        private set

    //农历 0,阳历 1

    private fun getBirthdayInMillis(): Pair<Int, Int> {
        return try {
            var stringBuilder = StringBuilder()
            val dateStr = stringBuilder
                .append(birthday.replace("-", ""))
                .toString()
            // Expects yyyyMMdd after dashes are removed, e.g. "1990-05-12" gives 1990, 5, 12;
            // shorter or non-numeric input throws.
            val y = dateStr.substring(0, 4).toInt()
            val m = dateStr.substring(4, 6).toInt()
            val d = dateStr.substring(6, 8).toInt()
            var sb1 = StringBuilder()
            val birthdayInString = sb1
                .append(y)
                .append("-")
                .append(m)
                .append("-")
                .append(d)
                .toString()
            println(birthdayInString)

            // The month becomes zero-based for Calendar, so the example returns 4 to 12. Otherwise
            // the lunar month and day are placed in the current year and turned back to solar.
            if (birthType == 1) m-1 to d else {
                val solar = Solar(y, m, d)
                val lunar = solar.lunar
                val currentYear = Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR)
                val lunarSolar = Lunar(currentYear, lunar.month, lunar.day).solar
                lunarSolar.month-1 to lunarSolar.day
            }
        } catch (e: Exception) {
            // A failed parse becomes January 1.
            0 to 0
        }
    }

    private fun convert(birthMonth: Int, day: Int): Birthday {

        val now = Calendar.getInstance(Locale.CHINA)
        val year = now.get(Calendar.YEAR)
        val dayNow = now.get(Calendar.DAY_OF_YEAR)

        var calendar = Calendar.getInstance(Locale.CHINA)
        // clear() drops time fields so only the date set below counts.
        calendar.clear()

        calendar.set(year, birthMonth, day)
        val dayBirthday = calendar.get(Calendar.DAY_OF_YEAR)

        println("dayNow:$dayNow,dayBirthday:$dayBirthday")

        // Both sides are day-of-year in the current year; a birthday already past this year is
        // counted toward next year. For example, today 100 and birthday 110 gives "10天后生日".
        val diffInYear = dayBirthday - dayNow
        // Adding the year's actual length wraps past dates: today 360 and birthday 5 in a 365-day
        // year gives 10. Mode 2 has empty text.
        return when (val diff = if (diffInYear < 0) diffInYear + now.getActualMaximum(Calendar.DAY_OF_YEAR) else diffInYear) {
            0 -> Birthday("今日生日", 0)
            in 1..31 -> Birthday("${diff}天后生日", 1)
            else -> Birthday("", 2)
        }
    }

    /**
     * mode is 3 for the initial value.
     */
    class Birthday(val format: String, val mode:Int? = null)
}
