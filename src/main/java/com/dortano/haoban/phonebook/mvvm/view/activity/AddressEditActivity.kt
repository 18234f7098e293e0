/*
 * Lets the user change a store's region (province, city and district) and its detailed address,
 * then sends both through ManagerCenterApi and closes. start() packs a StoreMessage into intent
 * extras, turning the region codes into District objects first. onCreate copies those extras into
 * fields through loadData, builds the Anko layout, and wires the region dialog and the address
 * watcher to update the shared `edited` flag and recheck the toolbar save text view. Confirming
 * the save prompt runs save(); its progress and failure go through formStatusLiveData, which
 * FormObserver watches, and success ends the activity.
 */
package com.dortano.haoban.phonebook.mvvm.view.activity

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import com.dortano.haoban.base.entitiy.District
import com.dortano.haoban.base.entitiy.StoreMessage
import com.dortano.haoban.common.extension.get
import com.dortano.haoban.common.extension.selectableItemBackground
import com.dortano.haoban.common.extension.toolbarActionStyle
import com.dortano.haoban.common.mvvm.status.form.FormObserver
import com.dortano.haoban.common.mvvm.status.form.FormStatusLiveData
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.common.ui.dialog.Prompt
import com.dortano.haoban.common.widget._Toolbar
import com.dortano.haoban.function.district.Source
import com.dortano.haoban.function.district.getCityByCode
import com.dortano.haoban.function.district.getDistrictByCode
import com.dortano.haoban.function.district.getProvinceByCode
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.common.R as CommonR
import com.dortano.haoban.phonebook.mvvm.model.api.ManagerCenterApi
import com.ms.lib.widget.district.DistrictDialog
import com.ms.lib.widget.district.Node
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.github.anotherjack.avoidonresult.AvoidOnResult
import org.jetbrains.anko.appcompat.v7.titleResource
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.editText
import org.jetbrains.anko.hintTextColor
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.lines
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import org.koin.core.context.GlobalContext
import retrofit2.Retrofit

class AddressEditActivity : BaseAct() {

    /**
     * Built lazily from the Retrofit instance held in Koin's global context, so the service is
     * first created when save() runs.
     */
    val api: ManagerCenterApi by lazy {
        GlobalContext.get().koin.get<Retrofit>().create(ManagerCenterApi::class.java)
    }

    /**
     * The four ids are read through the `get` extension from extras that start() writes, and are
     * sent unchanged in save().
     */
    val enterpriseId by lazy {
        intent.get("enterpriseId")
    }

    val brandId by lazy {
        intent.get("brandId")
    }

    val storeGroupId by lazy {
        intent.get("storeGroupId")
    }

    val storeId by lazy {
        intent.get("storeId")
    }

    /**
     * getBooleanExtra falls back to true when the extra is missing, which picks the audit wording
     * of the save confirmation.
     */
    val needAudit by lazy {
        intent.getBooleanExtra("needAudit", true)
    }


    /**
     * save() routes its Completable through this object's transformer, and onCreate hands it to
     * FormObserver.
     */
    val formStatusLiveData = FormStatusLiveData()

    /**
     * Seeded from the intent by loadData and replaced by the district dialog's selection; save()
     * sends their ids.
     */
    var province: District? = null
    var city: District? = null
    var district: District? = null
    /**
     * Keeps the original address so the watcher can tell whether the text really changed.
     */
    var address: String? = null

    /**
     * Starts false, so saving stays disabled until the user changes something; the code only ever
     * sets it to true.
     */
    var edited: Boolean = false

    /**
     * Handed back to DistrictDialog so it can reopen on the last choice; it is null until the
     * first selection.
     */
    var mSelectedList: List<Node<District>>? = null

    /**
     * Read by checkValid and save(); it is null until the layout has created the edit text.
     */
    var addressEdit: EditText? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Has to run before the layout is built, because the region label and the edit text take
        // their initial text from these fields.
        loadData()
        FormObserver.observeFormLiveData(
            this, this, formStatusLiveData
        )
        // Declared here so the dialog callback and the text watcher, both built later, can recheck
        // the same view.
        var saveButton: TextView? = null
        verticalLayout {
            backgroundColorResource = R.color.default_back_ground
            ankoView({ _Toolbar(it) }, 0) {
                backgroundColor = Color.WHITE
                backgroundColorResource = R.color.c9_color
                titleResource = R.string.store_address
                saveButton = textView {
                    // This runs while addressEdit is still null, so the text is null and the
                    // button starts disabled.
                    checkValid()
                    toolbarActionStyle()
                    text = "保存"
                    setTextColor(ResourcesCompat.getColorStateList(resources, CommonR.color.default_text_colors, null))
                    setOnClickListener {
                        // Both branches show a confirmation and call save() only when the user
                        // confirms; needAudit picks the message.
                        if (needAudit)
                            Prompt(this@AddressEditActivity).determineDialog(
                                this@AddressEditActivity,
                                getString(R.string.ensure_edit, getString(R.string.store_address))
                            ) {
                                save()
                            }
                        else
                            Prompt(this@AddressEditActivity).determineDialog(this@AddressEditActivity, getString(R.string.ensure_edit_2)
                            ) {
                                save()
                            }
                    }
                }.apply {
                    // Toolbar layout params with END gravity push the action to the trailing edge
                    // of the toolbar.
                    layoutParams = Toolbar.LayoutParams(wrapContent, matchParent).apply {
                        gravity = Gravity.END
                    }
                }
            }

            verticalLayout {
                backgroundColorResource = R.color.c9_color

                horizontalPadding = dimen(R.dimen.size_12)

                linearLayout {
                    backgroundDrawable = context.selectableItemBackground()
                    textView("地区") {
                        setEms(5)
                        gravity = Gravity.START or Gravity.CENTER_VERTICAL
                        textSizeDimen = R.dimen.text_t6_17pt
                    }.lparams(
                        wrapContent, dimen(R.dimen.size_48)
                    )

                    textView {
                        backgroundColorResource = R.color.c9_color
                        gravity = Gravity.START or Gravity.CENTER_VERTICAL
                        textSizeDimen = R.dimen.text_t6_17pt
                        maxLines = 1
                        ellipsize = TextUtils.TruncateAt.END
                        hint = "选择省市区"
                        hintTextColor = Color.parseColor("#CBD0D7")
                        // Each name gets a trailing slash only when present. For example,
                        // provinces A, B and C give "A/B/C", and all-null fields give an empty
                        // string, so the hint shows.
                        text = "${province?.name?.plus("/").orEmpty()}${city?.name?.plus("/").orEmpty()}${district?.name.orEmpty()}"
                        setOnClickListener {
                            // The arguments are a label function using each District's name, the
                            // data Source, a selection callback and the previous selection.
                            DistrictDialog(
                                this@AddressEditActivity,
                                { it.name },
                                Source(),
                                {
                                    mSelectedList = it
                                    // The callback indexes positions 0 to 2 directly, as province,
                                    // city and district.
                                    province = it[0].selected
                                    city = it[1].selected
                                    district = it[2].selected

                                    // Picking a region always counts as an edit, even if it is the
                                    // same one as before.
                                    edited = true
                                    saveButton?.also {
                                        it.checkValid()
                                    }
                                    text =
                                        "${province?.name?.plus("/").orEmpty()}${city?.name?.plus("/").orEmpty()}${district?.name.orEmpty()}"
                                },
                                mSelectedList
                            ).show()
                        }
                    }.lparams(matchParent, dimen(R.dimen.size_48))

                }

                // A thin divider between the region row and the address row.
                view {
                    backgroundColorResource = CommonR.color.divider_color
                }.lparams(matchParent, dimen(CommonR.dimen.line_size))

                linearLayout {

                    textView("详细地址") {
                        setEms(5)
                        lines = 2
                        gravity = Gravity.START or Gravity.TOP
                        textSizeDimen = R.dimen.text_t6_17pt
                    }.lparams(
                        wrapContent, dimen(R.dimen.size_48)
                    ) {
                        gravity = Gravity.START or Gravity.TOP
                    }

                    addressEdit = editText {
                        // The initial text is set before the watcher is attached
                        setText(address)
                        hintTextColor = Color.parseColor("#CBD0D7")
                        backgroundColorResource = R.color.c9_color
                        gravity = Gravity.START or Gravity.TOP
                        textSizeDimen = R.dimen.text_t6_17pt
                        hint = "街道、门牌号等"
                        minLines = 3
                        addTextChangedListener(object : TextWatcher {
                            override fun afterTextChanged(s: Editable?) {
                                // The OR keeps the flag true once set. If the original is "X",
                                // typing "Xy" sets it, and deleting back to "X" leaves it set.
                                edited = edited || "$s" != address
                                saveButton?.also {
                                    it.checkValid()
                                }
                            }

                            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                            }

                            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                            }
                        })
                    }.lparams(matchParent, wrapContent)
                }.lparams(matchParent, wrapContent)

            }.lparams(matchParent, wrapContent) {
                topMargin = dimen(R.dimen.size_10)
            }

        }
    }

    /**
     * The edit text's current content and the region ids, converted to strings or null, go to
     * updateStoreAddress together with the fixed 6.
     */
    fun save() {
        api.updateStoreAddress(
            enterpriseId, brandId, storeGroupId, storeId,
            addressEdit?.editableText?.toString(),
            province?.id?.toString(),
            city?.id?.toString(),
            district?.id?.toString(),
            6
        )
            .compose(formStatusLiveData.completableTransformer())
            .`as`(AutoDispose.autoDisposable<Any>(AndroidLifecycleScopeProvider.from(this@AddressEditActivity)))
            .subscribe({
                // Finishing returns control to the AvoidOnResult callback set up in start().
                finish()
            }, {
                // On failure the activity stays open; this handler only prints the stack trace.
                it.printStackTrace()
            })
    }

    /**
     * The District values come as parcelables, already resolved by start(); a missing extra leaves
     * the field null.
     */
    private fun loadData() {
        province = intent.getParcelableExtra("province")
        city = intent.getParcelableExtra("city")
        district = intent.getParcelableExtra("district")
        address = intent.getStringExtra("address")
    }

    // Enabled only when the whole region and a non-blank address are set and something was changed
    fun TextView.checkValid() {
        // Read fresh on every call, so typing and region changes are both reflected.
        val text = addressEdit?.editableText?.toString()
        val valid = province != null && city != null && district != null &&
                !text.isNullOrBlank() &&
                edited
        // Clickable and enabled are set together, so a disabled action neither reacts to taps nor
        // shows the enabled colour.
        this.isClickable = valid
        this.isEnabled = valid
    }

    companion object {
        fun start(
            activity: Activity,
            storeMessage: StoreMessage?,
            action: () -> Unit
        ) {
            // The result callback ignores its arguments, so action runs whenever this screen
            // returns, whatever the result code.
            AvoidOnResult(activity).startForResult(
                activity.intentFor<AddressEditActivity>(
                    "enterpriseId" to storeMessage?.enterpriseId,
                    "brandId" to storeMessage?.brandId,
                    "storeGroupId" to storeMessage?.storeGroupId,
                    "storeId" to storeMessage?.storeId,
                    "province" to activity.getProvinceByCode(storeMessage?.provinceId),
                    "city" to activity.getCityByCode(storeMessage?.provinceId, storeMessage?.cityId),
                    "district" to activity.getDistrictByCode(storeMessage?.cityId, storeMessage?.areaId),
                    "address" to storeMessage?.postAddress,
                    "needAudit" to storeMessage?.storeInformationChangeCheck
                )
            ) { _, _ ->
                action()
            }
        }
    }

}
