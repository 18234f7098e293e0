/*
 * Hosts a web date-picker page and hands the chosen dates back to whoever launched it. The
 * companion launchers turn millisecond bounds into yyyy-MM-dd extras and start the activity
 * through AvoidOnResult. onCreate builds the toolbar and web view, turns those extras into the
 * page's query string and registers a dateSelected JS handler. When the page calls dateSelected,
 * the "format" extra decides what comes back: millis parsed here, or the raw params string.
 */
package com.dortano.haoban.h5.mvvm.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import com.dortano.haoban.base.base2.Base2Activity
import com.dortano.haoban.base.webview.HaobanWebView
import com.dortano.haoban.base.webview.IApiForJS
import com.dortano.haoban.base.webview.IWebView
import com.dortano.haoban.base.webview.IWebViewModule
import com.dortano.haoban.common.EnvironmentManager
import com.dortano.haoban.common.widget._Toolbar
import com.dortano.haoban.h5.R
import com.tencent.smtt.sdk.WebSettings
import io.github.anotherjack.avoidonresult.AvoidOnResult
import java.text.SimpleDateFormat
import java.util.Locale
import org.jetbrains.anko.appcompat.v7.titleResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.verticalLayout
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class DateChooserActivity : Base2Activity() {

    /**
     * Null until the verticalLayout block assigns it; initChooser and registerPrivateHandlers use
     * safe calls, so they do nothing if run before that block.
     */
    private var webView: HaobanWebView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        verticalLayout {
            ankoView({ _Toolbar(it) }, 0) {
                setBackgroundColor(Color.WHITE)
                titleResource = R.string.choose_date
            }
            webView = ankoView({ HaobanWebView(it) }, 0) {
                settings.cacheMode = WebSettings.LOAD_NO_CACHE
            }.lparams(matchParent, matchParent)
        }

        initChooser()
        registerPrivateHandlers()
    }

    private fun initChooser() {
        // Query names match the extra key values, except condition, which carries the 0/1
        // month-only flag. For example, a call with default types produces
        // tag=4&calendarType=4&condition=0. A missing string extra is written as null.
        val openUrl = "${EnvironmentManager.webViewBaseUrl}haoban-html/datePicker/html/index.html" +
                "?tag=${intent.getStringExtra(CURRENT_TYPE)}" +
                "&calendarType=${intent.getStringExtra(CALENDAR_TYPE)}" +
                "&minDate=${intent.getStringExtra(MIN_DATE)}" +
                "&maxDate=${intent.getStringExtra(MAX_DATE)}" +
                "&condition=${intent.getIntExtra(THIS_MONTH_ONLY, 0)}" +
                "&maxDayRange=${intent.getLongExtra(MAX_DAY_RANGE, 90)}" +
                "&startDate=${intent.getStringExtra(START_DATE)}" +
                "&endDate=${intent.getStringExtra(END_DATE)}"
        Timber.d(openUrl)
        webView?.loadUrl(openUrl)
    }

    private fun registerPrivateHandlers() {
        // Exposes a single JS API, dateSelected, under the dateChooser module name; register does
        // nothing.
        webView?.addModule("dateChooser", object : IWebViewModule {
            override fun register(iWebView: IWebView) {}

            override fun getApiForJSMap(): Map<String, IApiForJS> = mapOf(
                    "dateSelected" to object : IApiForJS {
                        @Throws(JSONException::class)
                        override fun apiImpl(context: Context, params: String?, callback: IApiForJS.Callback) {
                            // "format" decides whether the dates are parsed here or the raw page result is returned
                            if (intent.getBooleanExtra("format", true)) {
                                // Expects params to be JSON with tag, startDate and endDate keys;
                                // a missing key makes getString throw the declared JSONException.
                                // Neither branch uses callback.
                                val json = JSONObject(params)
                                returnResult(json.getString(CURRENT_TYPE), json.getString(START_DATE), json.getString(END_DATE))
                            } else {
                                // Params go back unchanged under "result", the key chooseDate2
                                // reads.
                                setResult(Activity.RESULT_OK, Intent().putExtra("result", params))
                                finish()
                            }
                        }
                    }
            )

        })
    }


    /**
     * Parses with the shared yyyy-MM-dd format, so each time is midnight of that day in the
     * device's default time zone; text that does not match makes parse throw.
     */
    internal fun returnResult(currentType: String, startDate: String, endDate: String) {
        val startTime = simpleDateFormat.parse(startDate).time
        val endTime = simpleDateFormat.parse(endDate).time
        // The times are stored as Long values under the launch keys, and chooseDate's callback
        // reads them back with getLongExtra.
        setResult(Activity.RESULT_OK, Intent()
                .putExtra(START_DATE, startTime)
                .putExtra(END_DATE, endTime)
                .putExtra(CURRENT_TYPE, currentType)
        )
        finish()
    }

    companion object {
        /**
         * The same pattern is used in both directions, so a round trip drops the time of day:
         * launch-time millis become midnight millis of the same local day.
         */
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)

        /**
         * Launches with format=true, so action gets the parsed tag and start and end millis;
         * AvoidOnResult delivers the result to this callback rather than to the caller's
         * onActivityResult.
         */
        fun chooseDate(activity: Activity, currentType: String, calendarType: String, minDate: Long, maxDate: Long, maxDayRange: Long?, monthOnly: Boolean, startDate: Long, endDate: Long, action: (String, Long, Long) -> Unit) {
            Timber.d("currentTime:${System.currentTimeMillis()}")
            val fragment = AvoidOnResult(activity)

            fragment.startForResult(
                    Intent(activity, DateChooserActivity::class.java)
                            .putExtra(CURRENT_TYPE, currentType)
                            .putExtra(CALENDAR_TYPE, calendarType)
                            .putExtra(MIN_DATE, simpleDateFormat.format(minDate))
                            .putExtra(MAX_DATE, simpleDateFormat.format(maxDate))
                            .putExtra(THIS_MONTH_ONLY, if (monthOnly) 1 else 0)
                            .putExtra(MAX_DAY_RANGE, maxDayRange)
                            .putExtra(START_DATE, simpleDateFormat.format(startDate))
                            .putExtra(END_DATE, simpleDateFormat.format(endDate))
                            .putExtra("format", true)
                    , object : AvoidOnResult.Callback {
                // resultCode is not read; only a null data intent skips action, and a missing time
                // extra reads as 0.
                override fun onActivityResult(resultCode: Int, data: Intent?) {
                    data?.let {
                        val tag = it.getStringExtra(CURRENT_TYPE)
                        val date1 = it.getLongExtra(START_DATE, 0)
                        val date2 = it.getLongExtra(END_DATE, 0)
                        action(tag, date1, date2)
                    }
                }
            })
        }

        /**
         * Identical launch except format=false, so the activity returns the page's params string
         * unchanged and action receives it as is.
         */
        fun chooseDate2(activity: Activity, currentType: String, calendarType: String, minDate: Long, maxDate: Long, maxDayRange: Long?, monthOnly: Boolean, startDate: Long, endDate: Long, action: (String) -> Unit) {
            Timber.d("currentTime:${System.currentTimeMillis()}")
            val fragment = AvoidOnResult(activity)

            fragment.startForResult(
                    Intent(activity, DateChooserActivity::class.java)
                            .putExtra(CURRENT_TYPE, currentType)
                            .putExtra(CALENDAR_TYPE, calendarType)
                            .putExtra(MIN_DATE, simpleDateFormat.format(minDate))
                            .putExtra(MAX_DATE, simpleDateFormat.format(maxDate))
                            .putExtra(THIS_MONTH_ONLY, if (monthOnly) 1 else 0)
                            .putExtra(MAX_DAY_RANGE, maxDayRange)
                            .putExtra("format", false)
                            .putExtra(START_DATE, simpleDateFormat.format(startDate))
                            .putExtra(END_DATE, simpleDateFormat.format(endDate))
                    , object : AvoidOnResult.Callback {
                override fun onActivityResult(resultCode: Int, data: Intent?) {
                    data?.let {
                        val result = it.getStringExtra("result")
                        action(result)
                    }
                }
            })
        }


        /**
         * These values are also the page's query names and, for tag, startDate and endDate, the
         * JSON keys that dateSelected parses, so they must stay in step with the page.
         */
        const val CURRENT_TYPE = "tag"
        const val CALENDAR_TYPE = "calendarType"
        const val MIN_DATE = "minDate"
        const val MAX_DATE = "maxDate"
        const val THIS_MONTH_ONLY = "condition"
        const val MAX_DAY_RANGE = "maxDayRange"
        const val START_DATE = "startDate"
        const val END_DATE = "endDate"
    }
}
