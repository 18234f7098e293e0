/*
 * Lets the user change a store's opening and closing times and send them to the server. The
 * companion's start opens the screen through AvoidOnResult, passing the store's fields as extras,
 * and runs the caller's action whatever result comes back. onCreate loads the passed times into
 * both the original fields and the live-data-backed openTime and closeTime, then builds an Anko
 * layout whose two rows open 24-hour TimePickerDialogs. Each pick writes an "HH:mm" string that
 * the row's observer shows, then rechecks whether Save is enabled. Save asks for confirmation,
 * calls updateOpenTime through formStatusLiveData, and finishes on success.
 */
package com.dortano.haoban.phonebook.mvvm.view.activity

import android.app.TimePickerDialog
import android.graphics.Color
import android.os.Bundle
import android.text.format.DateFormat
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import com.dortano.haoban.base.base2.livedata.KotlinLiveData
import com.dortano.haoban.base.entitiy.StoreMessage
import com.dortano.haoban.common.extension.get
import com.dortano.haoban.common.extension.selectableItemBackground
import com.dortano.haoban.common.extension.toolbarActionStyle
import com.dortano.haoban.common.mvvm.status.form.FormObserver
import com.dortano.haoban.common.mvvm.status.form.FormStatusLiveData
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.common.ui.dialog.Prompt
import com.dortano.haoban.common.widget._Toolbar
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.mvvm.model.api.ManagerCenterApi
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.github.anotherjack.avoidonresult.AvoidOnResult
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.util.Date
import kotlin.reflect.jvm.isAccessible
import org.jetbrains.anko.appcompat.v7.titleResource
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.dimen
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import org.koin.core.context.GlobalContext
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import com.dortano.haoban.common.R as CommonR

class OpenTimeEditActivity : BaseAct() {

    companion object {
        /**
         * A null storeMessage makes every extra null. The callback ignores both of its arguments,
         * so action runs for any result code, including when the user backs out without saving.
         */
        fun start(activity: AppCompatActivity, storeMessage: StoreMessage?, action: () -> Unit) {
            AvoidOnResult(activity).startForResult(
                activity.intentFor<OpenTimeEditActivity>(
                    "enterpriseId" to storeMessage?.enterpriseId,
                    "brandId" to storeMessage?.brandId,
                    "storeGroupId" to storeMessage?.storeGroupId,
                    "storeId" to storeMessage?.storeId,
                    "openTime" to storeMessage?.openTime,
                    "closeTime" to storeMessage?.closeTime,
                    "needAudit" to storeMessage?.storeInformationChangeCheck
                ),
                AvoidOnResult.Callback { _, _ -> action() })
        }
    }

    /**
     * Built only on first use from the Retrofit instance registered in Koin's global context, so
     * it is first created when save runs.
     */
    val api by lazy {
        GlobalContext.get().koin.get<Retrofit>().create(ManagerCenterApi::class.java)
    }

    /**
     * These four ids are read from the intent on first use and passed unchanged to updateOpenTime.
     */
    val enterpriseId by lazy { intent["enterpriseId"] }

    val brandId by lazy { intent["brandId"] }

    val storeGroupId by lazy { intent["storeGroupId"] }

    val storeId by lazy { intent["storeId"] }

    /**
     * Falls back to true when no value was passed. It only selects which confirmation message Save
     * shows.
     */
    val needAudit: Boolean by lazy { intent.getBooleanExtra("needAudit", true) }

    /**
     * Hold the times as received. checkValid compares against them so Save stays disabled until
     * something actually changes.
     */
    var originOpenTime: String? = null
    var originCloseTime: String? = null

    /**
     * Kept so the picker callbacks can call checkValid again after a pick. It stays null until
     * onCreate builds the toolbar.
     */
    var saveButton: TextView? = null

    // holo dark dialog theme
    private val style: Int
        get() = 2

    /**
     * save composes this object's completableTransformer, so the request's progress and outcome
     * are reported through it.
     */
    val formStatusLiveData = FormStatusLiveData()

    /**
     * Delegated to KotlinLiveData so each row can observe changes. onCreate reaches this delegate
     * by reflection.
     */
    var openTime: String? by KotlinLiveData<String?>(null)

    var closeTime: String? by KotlinLiveData<String?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Connects formStatusLiveData to this activity before any request can be made, since save
        // reports only through that live data.
        FormObserver.observeFormLiveData(this, this, formStatusLiveData)

        verticalLayout {

            backgroundColorResource = R.color.default_back_ground

            // Runs before the toolbar is built, so the checkValid call on the Save text sees the
            // loaded values. At that moment they equal the originals, so Save starts disabled.
            loadData()

            val toolbar = _Toolbar(context).apply {
                setBackgroundColor(Color.WHITE)
                backgroundColorResource = R.color.c9_color
                titleResource = R.string.store_address
                saveButton = textView {
                    // Runs inside the new TextView's init block, so checkValid acts on the Save
                    // view itself.
                    checkValid()
                    toolbarActionStyle()
                    text = "保存"
                    setTextColor(ResourcesCompat.getColorStateList(resources, CommonR.color.default_text_colors, null))
                    setOnClickListener {
                        // Both branches call save after confirmation. Only the message shown
                        // differs.
                        if (needAudit) {
                            Prompt(this@OpenTimeEditActivity).determineDialog(this@OpenTimeEditActivity,
                                getString(R.string.ensure_edit, "营业时间")) {
                                save()
                            }
                        } else {
                            Prompt(this@OpenTimeEditActivity).determineDialog(this@OpenTimeEditActivity,
                                getString(R.string.ensure_edit_2)) {
                                save()
                            }
                        }
                    }
                }.lparams(wrapContent, matchParent) {
                    gravity = Gravity.END
                }
            }
            view {
                backgroundColorResource = CommonR.color.divider_color
            }.lparams(matchParent, dimen(CommonR.dimen.line_size))
            // The toolbar is built detached and added only here, so it sits below the divider view
            // created just above it.
            addView(toolbar)

            verticalLayout {
                backgroundColorResource = R.color.c9_color

                frameLayout {
                    setOnClickListener {
                        openTimePicker()
                    }
                    backgroundDrawable = this@OpenTimeEditActivity.selectableItemBackground()
                    horizontalPadding = dimen(R.dimen.size_12)

                    textView("开始时间") {
                        textSizeDimen = R.dimen.text_t6_17pt
                        textColorResource = R.color.c1_color
                    }.lparams(wrapContent, wrapContent) {
                        gravity = Gravity.CENTER_VERTICAL
                    }

                    linearLayout {

                        val content = textView {
                            hint = "请输入"
                            textSizeDimen = R.dimen.text_t6_17pt
                        }

                        // keep the shown value in sync with openTime
                        val openTimeProperty = this@OpenTimeEditActivity::openTime
                        // Shows the loaded value at once, with an empty string in place of null.
                        content.text = openTime ?: ""
                        // Required before getDelegate can return the property's delegate. The cast
                        // relies on openTime being declared with KotlinLiveData.
                        openTimeProperty.isAccessible = true
                        (openTimeProperty.getDelegate() as KotlinLiveData<*>).data
                            .observe(this@OpenTimeEditActivity, Observer {
                                // Ignores the emitted value and reads openTime again, so the row
                                // always shows the property's current value.
                                content.text = openTime ?: ""
                            })

                        imageView {
                            imageResource = R.drawable.ic_arrow_right
                        }.lparams(dimen(R.dimen.size_12), dimen(R.dimen.size_12)) {
                            gravity = Gravity.CENTER_VERTICAL
                        }
                    }.lparams(wrapContent, wrapContent) {
                        gravity = Gravity.CENTER_VERTICAL or Gravity.END
                    }
                }.lparams(matchParent, dimen(R.dimen.size_48))

                view {
                    backgroundColorResource = CommonR.color.divider_color
                }.lparams(matchParent, dimen(CommonR.dimen.line_size))
                    .lparams(matchParent, dimen(R.dimen.line_size)) {
                        leftMargin = dimen(R.dimen.size_15)
                        rightMargin = dimen(R.dimen.size_15)
                    }

                frameLayout {
                    setOnClickListener {
                        closeTimePicker()
                    }
                    backgroundDrawable = this@OpenTimeEditActivity.selectableItemBackground()
                    horizontalPadding = dimen(R.dimen.size_12)

                    textView("结束时间") {
                        textSizeDimen = R.dimen.text_t6_17pt
                        textColorResource = R.color.c1_color
                    }.lparams(wrapContent, wrapContent) {
                        gravity = Gravity.CENTER_VERTICAL
                    }

                    linearLayout {

                        val content = textView {
                            hint = "请输入"
                            textSizeDimen = R.dimen.text_t6_17pt
                        }

                        // keep the shown value in sync with closeTime
                        val closeTimeProperty = this@OpenTimeEditActivity::closeTime
                        // Same binding as the opening-time row, here for closeTime.
                        content.text = closeTime ?: ""
                        closeTimeProperty.isAccessible = true
                        (closeTimeProperty.getDelegate() as KotlinLiveData<*>).data
                            .observe(this@OpenTimeEditActivity, Observer {
                                content.text = closeTime ?: ""
                            })

                        imageView {
                            imageResource = R.drawable.ic_arrow_right
                        }.lparams(dimen(R.dimen.size_12), dimen(R.dimen.size_12)) {
                            gravity = Gravity.CENTER_VERTICAL
                        }
                    }.lparams(wrapContent, wrapContent) {
                        gravity = Gravity.CENTER_VERTICAL or Gravity.END
                    }

                }.lparams(matchParent, dimen(R.dimen.size_48))

            }.lparams(matchParent, wrapContent) {
                topMargin = dimen(R.dimen.size_10)
            }
        }
    }

    private fun loadData() {
        originOpenTime = intent.getStringExtra("openTime")
        openTime = intent.getStringExtra("openTime")
        originCloseTime = intent.getStringExtra("closeTime")
        closeTime = intent.getStringExtra("closeTime")
    }

    fun openTimePicker() {
        // Splits the current value on ":" and drops trailing empty parts. For example, "09:30"
        // gives ["09", "30"], so the picker opens at 9:30. A null or one-part value leaves the
        // picker at 00:00.
        val hourAndMin = openTime?.split(":".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()

        var hour = 0
        var min = 0

        if (hourAndMin?.size == 2) {
            hour = Integer.parseInt(hourAndMin[0])
            min = Integer.parseInt(hourAndMin[1])
        }

        // The last argument true puts the dialog in 24-hour mode. Setting openTime notifies the
        // row's observer, and the button check then accounts for the new value.
        TimePickerDialog(this, style, TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
            openTime = formatTime(hourOfDay, minute)
            saveButton?.checkValid()
        }, hour, min, true).show()
    }

    /**
     * Works like openTimePicker but reads and writes closeTime.
     */
    fun closeTimePicker() {
        val hourAndMin = closeTime?.split(":".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()

        var hour = 0
        var min = 0

        if (hourAndMin?.size == 2) {
            hour = Integer.parseInt(hourAndMin[0])
            min = Integer.parseInt(hourAndMin[1])
        }

        TimePickerDialog(this, style, TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
            closeTime = formatTime(hourOfDay, minute)
            saveButton?.checkValid()
        }, hour, min, true).show()
    }

    /**
     * Sends the current values as they stand, and Save can only be tapped while both are
     * non-blank. AutoDispose ties the subscription to this activity's lifecycle. On success,
     * finishing returns control to the caller's AvoidOnResult callback. On failure, the error is
     * only printed and the screen stays open.
     */
    fun save() {
        api.updateOpenTime(enterpriseId, brandId, storeGroupId, storeId, openTime, closeTime, 5)
            .compose(formStatusLiveData.completableTransformer())
            .`as`(AutoDispose.autoDisposable<Any>(AndroidLifecycleScopeProvider.from(this)))
            .subscribe(Action {
                finish()
            }, Consumer<Throwable> {
                it.printStackTrace()
            })
    }

    /**
     * Only the hour and minute of the Date are set, so today's date is irrelevant. The "HH:mm"
     * pattern pads to two digits, so (9, 5) becomes "09:05", which the pickers can split again.
     */
    private fun formatTime(hour: Int, min: Int): String {

        val date = Date()
        date.run {
            hours = hour
            minutes = min
        }

        return DateFormat.format("HH:mm", date).toString()
    }

    /**
     * Save is enabled only when at least one time differs from its original and both are
     * non-blank. For example, with originals 09:00 and 18:00, changing the opening time to 10:00
     * enables Save. Clearing the closing time disables it, and so does setting both back to 09:00
     * and 18:00.
     */
    private fun TextView.checkValid() {

        val isEnabled = if (originCloseTime != closeTime || originOpenTime != openTime) {
            closeTime.isNullOrBlank().not() && openTime.isNullOrBlank().not()
        } else {
            false
        }

        // Both clickability and the enabled state are set, so the click listener and the
        // enabled-state text colours follow the same result.
        isClickable = isEnabled
        setEnabled(isEnabled)
    }

}
