/*
 * Builds a problem-feedback form entirely in code with the Anko view DSL and sends it to the
 * server. Each input writes into its own MutableLiveData field, and views observe those fields to
 * redraw themselves, such as the character counter, the picked date and time, the image grid and
 * the enterprise and store pickers. A MediatorLiveData combines checks on date, description and
 * issue type, and it enables the submit button only when all of them pass. Enterprises load when
 * the form is built; choosing one, automatically or by hand, reloads its stores, and the first
 * store is selected. Submitting compresses and uploads the picked images, posts every field
 * through FeedbackApi, and finishes with RESULT_OK.
 */
package com.dortano.haoban.personalcenter.mvvm.view.activity

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewManager
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import com.dortano.haoban.base.api.IAccountService
import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.base.api.ServiceFactory
import com.dortano.haoban.base.biz.GlobalBizApi
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.common.arms.modules.http.bindPrompt
import com.dortano.haoban.common.extension.bindLiveData
import com.dortano.haoban.common.extension.createFilesCompressSingle
import com.dortano.haoban.common.extension.fullSubscribe
import com.dortano.haoban.common.extension.hideKeyBoard
import com.dortano.haoban.common.extension.makeBackground
import com.dortano.haoban.common.extension.showSuccessToast
import com.dortano.haoban.common.extension.updateValue
import com.dortano.haoban.common.presenter.SimpleAlbumPresenter
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.common.widget.EmbellishLayout
import com.dortano.haoban.common.widget.GridLayout
import com.dortano.haoban.common.widget.HBImageGridSelectView
import com.dortano.haoban.common.widget.HBRadioButton
import com.dortano.haoban.common.widget._Toolbar
import com.dortano.haoban.personalcenter.R
import com.dortano.haoban.personalcenter.mvvm.model.Department
import com.dortano.haoban.personalcenter.mvvm.model.api.FeedbackApi
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindToLifecycle
import com.pelveto.lib.dialog.ActionSheetDialog
import io.reactivex.Maybe
import io.reactivex.Single
import java.util.Calendar
import java.util.Locale
import kotlin.math.roundToInt
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.above
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.button
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip
import org.jetbrains.anko.editText
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.hintTextColor
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.radioGroup
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.space
import org.jetbrains.anko.support.v4.nestedScrollView
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent

/**
 * 问题反馈
 */
class FeedbackAct : BaseAct() {

    /**
     * The picked day, with a 1-based month. The date view's init sets it to today, so it is
     * non-null once the layout is built.
     */
    internal val date = MutableLiveData<Date>()
    /**
     * Stays null until the user picks a time in the dialog; submit then sends the date alone.
     */
    internal val time = MutableLiveData<Time>()
    /**
     * Fed by the description field through bindLiveData. The counter and the non-blank validation
     * both read it.
     */
    private val issueDesc = MutableLiveData<String>()
    /**
     * Prefilled at the end of onCreate with the logged-in user's phone number, then bound to the
     * phone field.
     */
    private val phone = MutableLiveData<String>()
    private val wechat = MutableLiveData<String>()
    /**
     * Index 0..3 of the checked radio button, in the same order as checkedIdArr. It is set to 0
     * while the group is built.
     */
    internal val issueType = MutableLiveData<Int>()

    /**
     * Changing this value reloads the store list through the enterprise observer in onCreate.
     */
    private val enterprise = MutableLiveData<HBEnterprise>()
    private val store = MutableLiveData<Department>()

    /**
     * When the presenter's callback runs, imageUris is replaced by handle's result for the current
     * list and the limit 3. The grid observer then rebuilds the thumbnails.
     */
    internal val mAlbumPresenter = SimpleAlbumPresenter(this, false, 3) {
        imageUris.value = handle(imageUris.value, 3)
    }

    /**
     * Null until images are picked. The grid reads it for display, and submit passes it to
     * createFilesCompressSingle.
     */
    internal val imageUris = MutableLiveData<List<Uri>>()

    /**
     * Holds true only while every validation source holds a non-null true. The submit button's
     * enabled state follows it.
     */
    val mld = MediatorLiveData<Boolean>()

    /**
     * Filled by enterpriseReq. Its observer selects the first entry, so a fresh list always
     * replaces the current choice.
     */
    private var enterprises = MutableLiveData<List<HBEnterprise>>()
    /**
     * Filled by storeReq. Like enterprises, a non-empty new list selects its first entry.
     */
    private var stores = MutableLiveData<List<Department>>()

    /**
     * Day value whose toString builds the date part of the occurrence time sent on submit.
     */
    class Date(val year: Int, val month: Int, val day: Int) {
        override fun toString(): String {
            // Only the month is zero-padded: month 3 and day 7 give "-03-7" after the year.
            return "$year-${if (month < 10) "0$month" else month}-$day"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Date

            if (year != other.year) return false
            if (month != other.month) return false
            return day == other.day
        }

        override fun hashCode(): Int {
            // Combines the fields in the same order as equals compares them, so equal dates hash
            // alike.
            return (year * 31 + month) * 31 + day
        }
    }

    class Time(val hour: Int, val minute: Int) {
        override fun toString(): String {
            // Neither part is padded, so hour 9 and minute 5 give "9:5".
            return "$hour:$minute"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Time

            if (hour != other.hour) return false
            return minute == other.minute
        }

        override fun hashCode(): Int {
            return hour * 31 + minute
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The keyboard starts hidden. Pan mode shifts the window to keep the focused field visible
        // instead of resizing the layout.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        verticalLayout {
            ankoView({ _Toolbar(it) }, theme = 0) {
                setBackgroundColor(Color.WHITE)
                title = "问题反馈"
                backgroundColor = Color.WHITE
            }

            isFocusableInTouchMode = true
            isFocusable = true

            relativeLayout {
                // The id is created before both children so the scroll view can be placed above
                // the submit bar, which takes this id later.
                val submitBarId = View.generateViewId()
                nestedScrollView {
                    padding = dip(16)
                    clipToPadding = false

                    verticalLayout {
                        makeBackground(color = Color.WHITE,
                                radius = 4f)
                        verticalPadding = dip(24)

                        titleTextView("问题类型", true).vlp()

                        // A view's position in this array is the issueType value sent for it.
                        val checkedIdArr = arrayOf(
                                View.generateViewId(),
                                View.generateViewId(),
                                View.generateViewId(),
                                View.generateViewId()
                        )

                        radioGroup {
                            ankoView({ HBRadioButton(it) }, theme = 0) {
                                text = "功能异常：功能故障或不可用"
                                id = if (checkedIdArr[0] != -1) checkedIdArr[0] else View.generateViewId()
                            }.lparams(width = matchParent, height = wrapContent) {
                                topMargin = dip(16)
                            }

                            ankoView({ HBRadioButton(it) }, theme = 0) {
                                text = "产品建议：用的不爽，我有建议"
                                id = if (checkedIdArr[1] != -1) checkedIdArr[1] else View.generateViewId()
                            }.lparams(width = matchParent, height = wrapContent) {
                                topMargin = dip(12)
                            }

                            ankoView({ HBRadioButton(it) }, theme = 0) {
                                text = "安全问题：密码、隐私等"
                                id = if (checkedIdArr[2] != -1) checkedIdArr[2] else View.generateViewId()
                            }.lparams(width = matchParent, height = wrapContent) {
                                topMargin = dip(12)
                            }

                            ankoView({ HBRadioButton(it) }, theme = 0) {
                                text = "其他问题"
                                id = if (checkedIdArr[3] != -1) checkedIdArr[3] else View.generateViewId()
                            }.lparams(width = matchParent, height = wrapContent) {
                                topMargin = dip(12)
                            }

                            // The first option is checked and issueType set before the listener is
                            // attached. The listener therefore does not fire for this initial
                            // state.
                            check(checkedIdArr[0])
                            issueType.value = 0

                            // The guard ignores any callback whose view is not checked, so only a
                            // newly checked button updates issueType.
                            setOnCheckedChangeListener { group, checkedId ->
                                if (group.findViewById<HBRadioButton>(checkedId)
                                                .isChecked) {
                                    // Maps the checked view id back to its index; for example, the
                                    // third button gives 2.
                                    issueType.value = checkedIdArr.indexOfFirst { it == checkedId }
                                }
                            }
                        }.vlp()

                        titleTextView("发生时间", true).vlp {
                            topMargin = dip(24)
                        }

                        relativeLayout {

                            // A 10dp zero-height spacer centred in the row. The date view ends at
                            // its start and the time view starts at its end, so the two split the
                            // width with a gap.
                            val centerId = View.generateViewId()

                            space {
                                id = centerId
                            }.lparams(width = dip(10), height = 0) {
                                addRule(RelativeLayout.CENTER_HORIZONTAL)
                            }

                            // 选择日期

                            selectView("请选择日期", date, {
                                "${it.year}-${it.month}-${it.day}"
                            }) {
                                // Calendar.MONTH is zero-based, hence the +1 when storing into
                                // Date.
                                val calendar = Calendar.getInstance(Locale.getDefault())

                                date.value = Date(calendar.get(Calendar.YEAR),
                                        calendar.get(Calendar.MONTH) + 1,
                                        calendar.get(Calendar.DAY_OF_MONTH))

                                setOnClickListener {
                                    // This returns early on null, but date is set just above, so
                                    // the dialog opens on the stored day.
                                    val current = date.value ?: return@setOnClickListener
                                    // DatePickerDialog also uses zero-based months. The stored
                                    // month is decreased by 1 on the way in, and the listener adds
                                    // 1 back.
                                    DatePickerDialog(this@FeedbackAct,
                                            DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                                                date.value = Date(year, month + 1, dayOfMonth)
                                            },
                                            current.year,
                                            current.month - 1,
                                            current.day).show()
                                }
                            }.lparams {
                                addRule(RelativeLayout.ALIGN_PARENT_START)
                                addRule(RelativeLayout.START_OF, centerId)
                            }

                            // Without a stored time the dialog opens at 0:00; the final true
                            // selects the 24-hour view.
                            selectView("请选择时分", time, {
                                "${it.hour}:${it.minute}"
                            }) {
                                setOnClickListener {
                                    val current = time.value
                                    TimePickerDialog(this@FeedbackAct,
                                            TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
                                                time.value = Time(hourOfDay, minute)
                                            },
                                            current?.hour ?: 0,
                                            current?.minute ?: 0,
                                            true).show()
                                }
                            }.lparams {
                                addRule(RelativeLayout.ALIGN_PARENT_END)
                                addRule(RelativeLayout.END_OF, centerId)
                            }
                        }.vlp(matchParent) {
                            topMargin = dip(18)
                        }

                        titleTextView("问题描述", true).vlp {
                            topMargin = dip(24)
                        }

                        frameLayout {
                            makeBackground(color = Color.parseColor("#F0F2F5"),
                                    radius = 4f)

                            padding = dip(10)

                            editText {
                                // 限字200
                                filters = arrayOf<InputFilter>(InputFilter.LengthFilter(200))

                                hint = "请写明发生的具体路径，详细完整的描述有助于问题更快处理"

                                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)

                                bindLiveData(this@FeedbackAct, issueDesc)
                            }.lparams(width = matchParent, height = matchParent)

                            textView("0/200") {
                                // A null description counts as 0, so the counter shows "0/200"
                                // before any input.
                                issueDesc.observe(this@FeedbackAct, Observer { desc ->
                                    text = "${desc?.length ?: 0}/200"
                                })
                                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                                textColorResource = R.color.c3_color
                            }.lparams(width = wrapContent, height = wrapContent) {
                                gravity = Gravity.BOTTOM or Gravity.END
                            }

                        }.vlp(matchParent, dip(118)) {
                            topMargin = dip(18)
                        }

                        titleTextView("请提供相关问题截图", false).vlp {
                            topMargin = dip(24)
                        }


                        hintView("请提交能充分反映当前问题的截图或视频，便于技术排查提升处理效率。").vlp {
                            topMargin = dip(4)
                        }

                        ankoView({ EmbellishLayout(it) }, theme = 0) {
                            creator = { _, _, _ ->
                                null
                            }

                            ankoView({ GridLayout(it) }, theme = 0) {
                                gravity = Gravity.BOTTOM

                                horizontalSpace = dip(12)

                                verticalSpace = dip(8)

                                // The add button is the only child created outside this observer
                                // and is always last. The observer therefore removes everything
                                // before it and inserts each image at its index, so two images
                                // give [image, image, button].
                                imageUris.observe(this@FeedbackAct, Observer { uris ->
                                    // 图片项排在添加按钮之前
                                    while (childCount > 1) {
                                        removeViewAt(0)
                                    }
                                    uris?.forEachIndexed { index, uri ->
                                        addView(ImageView(context).apply {
                                            scaleType = ImageView.ScaleType.CENTER_CROP
                                            setImageURI(uri)
                                        }, index, GridLayout.LayoutParams(matchParent, wrapContent).apply {
                                            dimenRatio = 1f
                                        })
                                    }
                                })

                                ankoView({ HBImageGridSelectView(it) }, theme = 0) {
                                    setOnClickListener {
                                        mAlbumPresenter.start()
                                    }
                                    hint = "添加图片\n(最多3张)"
                                }.layoutParams = GridLayout.LayoutParams(matchParent, wrapContent).apply {
                                    dimenRatio = 1f
                                }

                                // At most three images plus the add button make four children,
                                // which fit one row of four columns.
                                columnNum = 4

                            }.layoutParams = EmbellishLayout.LayoutParams(matchParent, wrapContent).apply {

                                isEmbellishLayout = true

                                horizontalMargin = dimen(R.dimen.h_margin)
                                topMargin = dip(8)

                            }
                        }.lparams(width = matchParent, height = wrapContent) {
                            topMargin = dip(14)
                        }

                        titleTextView("上报人信息", false).vlp {
                            topMargin = dip(24)
                        }

                        hintView("请提交上报人的信息，便于技术联系排查问题。").vlp {
                            topMargin = dip(4)
                        }

                        selectView("请选择企业", enterprise, {
                            it.enterpriseName
                        }) {
                            // Loads enterprises as soon as the view is built. Success fills
                            // enterprises, which selects the first enterprise, which in turn
                            // reloads stores.
                            enterpriseReq().fullSubscribe()
                            setOnClickListener {
                                selectEnterprise()
                            }
                        }.vlp(matchParent) {
                            topMargin = dip(14)
                        }

                        selectView("请选择门店", store, {
                            it.getName()
                        }) {
                            // At this point enterprise has no value yet, so storeReq returns its
                            // "请选择企业" error Maybe and this success callback does not run. Stores
                            // arrive through the enterprise observer instead.
                            storeReq().fullSubscribe({
                                if (it.isNotEmpty()) {
                                    store.value = it.first()
                                }
                            })
                            setOnClickListener {
                                selectStore()
                            }
                        }.vlp(matchParent) {
                            topMargin = dip(10)
                        }

                        titleTextView("联系方式", false).vlp {
                            topMargin = dip(24)
                        }

                        hintView("请提交可用于客服联系的联系方式").vlp {
                            topMargin = dip(4)
                        }

                        editTextWidthBound("请输入您的手机号码") {
                            inputType = InputType.TYPE_CLASS_PHONE
                            bindLiveData(this@FeedbackAct, phone)
                        }.vlp(matchParent) {
                            topMargin = dip(14)
                        }

                        editTextWidthBound("请输入您的微信") {
                            bindLiveData(this@FeedbackAct, wechat)
                        }.vlp(matchParent) {
                            topMargin = dip(10)
                        }
                    }
                }.lparams(width = matchParent, height = wrapContent) {
                    // The form scrolls in the space above the submit bar, which stays pinned to
                    // the bottom.
                    above(submitBarId)
                }

                frameLayout {
                    backgroundColor = Color.WHITE
                    id = submitBarId

                    horizontalPadding = dimen(R.dimen.h_margin)
                    topPadding = dip(8)
                    bottomPadding = dip(16)

                    button("提交") {
                        // Starts disabled and is enabled only when mld emits true.
                        isEnabled = false
                        mld.observe(this@FeedbackAct, Observer<Boolean> { isEnabled = it == true })

                        setOnClickListener {
                            submit()
                        }
                    }.lparams(width = matchParent, height = dip(44))
                }.lparams(width = matchParent, height = wrapContent) {
                    alignParentBottom()
                }

            }
        }

        // Only these three are checked. Date is set to today while the layout is built, so its
        // check passes at once; description and issue type decide the rest. Phone, WeChat, images,
        // enterprise and store are not required.
        val validations = arrayOf<LiveData<Boolean>>(
                Transformations.map(date, Function<Date, Boolean> {
                    (it?.year ?: 0) > 1
                }),
                Transformations.map(issueDesc, Function<String, Boolean> {
                    !it.isNullOrBlank()
                }),
                Transformations.map(issueType, Function<Int, Boolean> {
                    it != null
                })
        )

        // 所有校验都通过时才可提交
        for (source in validations) {
            // Any change in one source re-reads all of them. A blank description, for example,
            // makes mld false even when date and type pass.
            mld.addSource(source) {
                for (va in validations) {
                    if (va.value == null || va.value == false) {
                        mld.value = false
                        return@addSource
                    }
                }
                mld.value = true
            }
        }

        // Every new enterprise value triggers a store request. Its success fills stores, whose
        // observer selects the first store.
        enterprise.observe(this, Observer {
            storeReq().fullSubscribe()
        })

        enterprises.observe(this, Observer { list ->
            if (!list.isNullOrEmpty()) {
                enterprise.value = list.first()
            }
        })


        stores.observe(this, Observer { list ->
            if (!list.isNullOrEmpty()) {
                store.value = list.first()
            }
        })

        // The observer for this field is already attached, so the field shows the number. A
        // missing user leaves phone null and the field empty.
        phone.value = LoginInformation.user?.phoneNumber
    }

    /**
     * Shows every loaded enterprise in an action sheet capped at 70% of the screen height; for
     * example, 2000 px gives 1400. The current enterprise is marked by matching enterpriseId.
     * Picking another one replaces enterprise, which reloads stores; tapping the marked one only
     * closes the sheet. If no list has loaded, the sheet has no rows.
     */
    private fun selectEnterprise() {
        val maxHeight = (resources.displayMetrics.heightPixels * 0.7f).roundToInt()

        ActionSheetDialog.Builder(this)
                .setMaxHeight(maxHeight)
                .also {
                    enterprises.value?.forEach { ept ->
                        it.addAction(ept.enterpriseName,
                                enterprise.value?.enterpriseId == ept.enterpriseId,
                                object : ActionSheetDialog.Action {
                                    override fun onAction(dialog: ActionSheetDialog,
                                                          item: ActionSheetDialog.Item) {
                                        if (!item.isSelected) {
                                            enterprise.value = ept
                                        }

                                        dialog.dismiss()
                                    }
                                })
                    }
                }.build().show()
    }

    /**
     * If stores has never been loaded, the list is requested with a loading prompt and the sheet
     * opens on success. Otherwise the cached list is shown directly. With no enterprise selected
     * the request fails before any network call, and no sheet opens.
     */
    private fun selectStore() {
        if (stores.value == null) {
            storeReq(true).fullSubscribe({
                showSelectStoreDialog()
            })
        } else {
            showSelectStoreDialog()
        }
    }

    private fun showSelectStoreDialog() {
        val maxHeight = (resources.displayMetrics.heightPixels * 0.7f).roundToInt()

        ActionSheetDialog.Builder(this)
                .setMaxHeight(maxHeight)
                .also {
                    stores.value?.forEach { st ->
                        it.addAction(st.getName(),
                                store.value == st,
                                object : ActionSheetDialog.Action {
                                    override fun onAction(dialog: ActionSheetDialog,
                                                          item: ActionSheetDialog.Item) {
                                        if (!item.isSelected) {
                                            store.value = st
                                        }

                                        dialog.dismiss()
                                    }
                                })
                    }
                }.build().show()
    }

    internal fun submit() {
        // Picked images are compressed, uploaded, and their URLs joined with commas. With no files
        // the string is empty and null is sent in place of it.
        createFilesCompressSingle(imageUris.value)
                .flatMapMaybe { files ->
                    if (files.isEmpty()) Maybe.just("")
                    else GlobalBizApi.get().uploadImage(*files).map { list -> list.joinToString(",") { it.qcloudImageUrl ?: "" } }.toMaybe()
                }
                .flatMapCompletable {
                    // A missing user sends an empty id, not null.
                    val userId = LoginInformation.user?.id ?: ""

                    // Time is appended after a space when set, for example "-03-7 9:5" after the
                    // year. Date.toString is used here, so the month is padded, unlike the
                    // on-screen "-3-7".
                    val occurrenceTime = time.value?.let { date.value.toString() + " " + it }
                            ?: date.value.toString()

                    FeedbackApi.api.create(userId,
                            issueType.value ?: 0,
                            issueDesc.value ?: "",
                            occurrenceTime,
                            LoginInformation.user?.phoneNumber,
                            enterprise.value?.enterpriseId,
                            enterprise.value?.enterpriseName,
                            wechat.value,
                            store.value?.getId(),
                            if (it.isEmpty()) null else it,
                            store.value?.departmentId,
                            store.value?.getName(),
                            store.value?.departmentName,
                            phone.value)
                }
                .bindPrompt(this)
                .fullSubscribe {
                    showSuccessToast("提交成功")
                    // The caller receives RESULT_OK only after the server call completes, just
                    // before the screen closes.
                    setResult(Activity.RESULT_OK)
                    finish()
                }
    }

    /**
     * Requests the account's enterprises and stores the list half of the pair through updateValue.
     * Its observer then picks the first one. The request is tied to this activity's lifecycle.
     */
    private fun enterpriseReq(): Single<Pair<String, List<HBEnterprise>>> {
        return ServiceFactory.alias<IAccountService>(IAccountService::class)
                .acquireEnterprises()
                .doOnSuccess {
                    enterprises.updateValue(it.second)
                }
                .bindToLifecycle(this)
    }

    /**
     * Needs the selected enterprise's id. A null or empty id yields an immediate error Maybe and
     * sends no request. With loading true the request shows the same prompt as submit; otherwise
     * it is only bound to the lifecycle. Success replaces stores, and the stores observer then
     * selects the first store.
     */
    private fun storeReq(loading: Boolean = false): Maybe<List<Department>> {
        val eptId = enterprise.value?.enterpriseId

        if (eptId.isNullOrEmpty()) {
            return Maybe.error<List<Department>>(RuntimeException("请选择企业"))
        }

        return FeedbackApi.api
                .getDepartmentList(LoginInformation.user?.id, eptId)
                .doOnSuccess { stores.updateValue(it) }
                .run {
                    if (loading) {
                        bindPrompt(this@FeedbackAct)
                    } else {
                        bindToLifecycle(this@FeedbackAct)
                    }
                }
    }

    /**
     * On every touch-down while an EditText holds focus, the keyboard is hidden. The event is then
     * dispatched normally in every branch, so taps still reach their views.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus

            if (v == null) {
                return super.dispatchTouchEvent(ev)
            } else if (v is EditText) {
                v.hideKeyBoard()
            }
        }

        return super.dispatchTouchEvent(ev)
    }

    /**
     * A single-line input with a grey rounded background. Caller code in init runs first, and the
     * styling after it overrides any of the same properties set there.
     */
    private fun ViewManager.editTextWidthBound(hint: CharSequence,
                                               init: EditText.() -> Unit = {}): EditText {
        return ankoView({ EditText(it) }, theme = 0) {
            init()

            makeBackground(color = Color.parseColor("#F0F2F5"),
                    radius = 4f)

            maxLines = 1

            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)

            this.hint = hint

            horizontalPadding = dip(10)

            verticalPadding = dip(12)
        }
    }

    /**
     * Small grey explanatory line shown under a section title.
     */
    private fun ViewManager.hintView(hint: CharSequence): TextView {
        return ankoView({ TextView(it) }, theme = 0) {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)

            textColorResource = R.color.c3_color

            text = hint
        }
    }

    /**
     * Section title. When must is true, a red "*" is appended to mark the section as required.
     */
    private fun ViewManager.titleTextView(text: CharSequence, must: Boolean = true): TextView {
        return ankoView({ TextView(it) }, theme = 0) {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            this.text = text
            if (must) {
                append(SpannableString("*").apply {
                    setSpan(ForegroundColorSpan(Color.parseColor("#FF5153")),
                            0,
                            length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                })
            }
        }
    }

    /**
     * Read-only picker row: a TextView showing convert(value), or the hint when the LiveData is
     * null. The observer is attached while the view is created, before init runs, so a value set
     * in init, like today's date, is displayed at once. Paddings are applied after init and
     * override any set there.
     */
    private fun <T> ViewManager.selectView(hint: CharSequence,
                                           liveData: MutableLiveData<T>,
                                           convert: (T) -> String?,
                                           init: View.() -> Unit = {}): View {
        return ankoView({ ctx ->
            object : AnkoComponent<Context> {
                override fun createView(ui: AnkoContext<Context>): View = with(ui) {
                    textView {
                        textSize = 14f

                        if (hint.isNotBlank()) {
                            hintTextColor = Color.parseColor("#CCCCCC")

                            this.hint = hint
                        }

                        liveData.observe(this@FeedbackAct, Observer { value ->
                            text = if (value == null) null else convert(value)
                        })
                    }
                }
            }.createView(AnkoContext.create(ctx, false))
        }, theme = 0) {
            init()

            horizontalPadding = dip(10)

            verticalPadding = dip(12)
        }
    }

    /**
     * Gives a view LinearLayout params, defaulting to wrap_content in both directions, with the
     * shared horizontal margin. The margin is set before init, so a caller's init can override it.
     * The view itself is returned to allow chaining.
     */
    fun <T : View> T.vlp(width: Int = wrapContent,
                         height: Int = wrapContent,
                         init: LinearLayout.LayoutParams.() -> Unit = {}): T {
        val params = LinearLayout.LayoutParams(width, height)
        params.horizontalMargin = context.dimen(R.dimen.h_margin)
        params.init()
        layoutParams = params
        return this
    }
}
