/*
 * Holds one customer's summary as read by Gson, plus values derived for display: a name that falls
 * back from member name to nickname to "--", flags for member type and allowed contact channels,
 * and a birthday description. The birthday path runs from birthdayDesc to getBirthdayInMillis,
 * which gives a zero-based month and day as a solar date in the current year, then to convert,
 * which builds the label and grades how soon the date comes.
 */
package com.dortano.haoban.customer.model

import com.dortano.haoban.common.extension.ifNullOrEmpty
import com.google.gson.annotations.SerializedName
import com.nlf.calendar.Lunar
import com.nlf.calendar.Solar

import java.util.Calendar
import java.util.Locale

class CSTShortModel(
        val memberId: String,
        val clerkName: String?,
        val gradeId: String?,
        val gradeName: String?,

        val thirdImgUrl: String?,
        val memberName: String?,
        val thirdNickname: String?,

        val memberAge: Int,
        val allowGuideMobile: Int?,
        val allowGuideMessage: Int?,
        val allowGuideOnlineChat: Int?,

        val phoneNumber: String?,

        val isOperationHeadImg: Int = 0,
        val birthType: Int,

        @SerializedName("birthDay")
        val birthday: String? = null,

        /**
         *0微信会员 1POS机会员
         */
        val memberType: Int?
) {

    val fromPOS get() = memberType != null && memberType == 1
    val fromWechat get() = memberType != null && memberType == 0

    /**
     * 展示名称
     */
    val name get() = memberName.ifNullOrEmpty(thirdNickname.ifNullOrEmpty("--"))

    /**
     * Expects a date whose first eight digits, once dashes are removed, read as yyyyMMdd, so
     * "1990-05-20" yields year 1990, month 5, day 20; the month is returned zero-based for
     * Calendar use.
     */
    private fun getBirthdayInMillis(birthday: String): Pair<Int, Int> {
        return try {
            // 去掉日期中的分隔符
            val b = birthday.replace("-", "")
            val year = b.substring(0, 4).toInt()
            val month = b.substring(4, 6).toInt()
            val dom = b.substring(6, 8).toInt()
            val birthdayInString = year.toString() + "-" + month + "-" + dom
            println(birthdayInString)
            var resultMonth = 0
            var resultDay = 0

            // Type 1 keeps the stored solar date; any other type reads it as solar, takes its
            // lunar month and day, and finds the solar date of that lunar day in the current year.
            if (birthType == 1) {
                resultMonth = month - 1
                resultDay = dom
            } else {
                val solar = Solar(year, month, dom)
                val lunar = solar.lunar
                val convert = Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR)
                val l = Lunar(convert, lunar.month, lunar.day)
                val s = l.solar
                resultMonth = s.month - 1
                resultDay = s.day
            }

            Pair(resultMonth, resultDay)
        } catch (e: Exception) {
            // Any parse or conversion failure gives (0, 0), and birthdayDesc shows a day of 0 as
            // "--".
            Pair(0, 0)
        }
    }

    var birthdayDesc: Customer.Birthday = Customer.Birthday("--", 3)
        get() {
            if (field == null) {
                if (birthday.isNullOrEmpty()) {
                    return Customer.Birthday("--")
                }
                // The result is kept in the backing field, so later reads skip the parsing.
                field = try {
                    val result = getBirthdayInMillis(birthday)
                    if (result.second == 0) Customer.Birthday("--") else convert(result.first, result.second)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Customer.Birthday("--")
                }
            }
            return field
        }
        private set

    private fun convert(moth: Int, day: Int): Customer.Birthday {
        val instance = Calendar.getInstance(Locale.CHINA)
        val year = instance[Calendar.YEAR]
        val currentDays = instance[Calendar.DAY_OF_YEAR]
        val birth = Calendar.getInstance(Locale.CHINA)
        birth.clear()
        // After clear(), only year, month and day are set, so the day of year is that of this
        // year's birthday.
        birth[year, moth] = day
        val birthDays = birth[Calendar.DAY_OF_YEAR]
        val s =
                if (birthType == 1) "阳历" + (moth + 1) + "月" + day + "日"
                else birthday!!.replace("-", "").let { Solar(it.substring(0, 4).toInt(), it.substring(4, 6).toInt(), it.substring(6, 8).toInt()).lunar }
                        .let { "阴历" + Math.abs(it.month) + "月" + it.day + "日" }
        // This counts days from today by day of year. If today is day 100 and the birthday is day
        // 110, the result is 10 and status 1. A birthday already passed this year is counted
        // to its date next year.
        var i = birthDays - currentDays
        // Example: today is day 300 of a 365-day year and the birthday is day 10; the next one is
        // 10 + 365 - 300 = 75 days away, giving status 2.
        if (i < 0) {
            birth.add(Calendar.YEAR, 1)
            i = birth[Calendar.DAY_OF_YEAR] + instance.getActualMaximum(Calendar.DAY_OF_YEAR) - currentDays
        }
        // Status 0 means today, 1 within the next 31 days, 2 later; the field's starting value
        // uses 3.
        return if (i == 0) {
            Customer.Birthday(s, 0)
        } else if (i in 1..31) {
            Customer.Birthday(s, 1)
        } else {
            Customer.Birthday(s, 2)
        }
    }

    /**
     * 是否可以拨号
     */
    fun isCallEnable() = allowGuideMobile != null && allowGuideMobile == 1

    /**
     * 是否可以发消息
     */
    fun isMessageEnable() = allowGuideMessage != null && allowGuideMessage == 1

    /**
     * 是否可以发起在线会话
     */
    fun isChatEnable() = allowGuideOnlineChat != null && allowGuideOnlineChat == 1
}
