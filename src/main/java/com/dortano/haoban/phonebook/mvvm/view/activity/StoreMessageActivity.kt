/*
 * Shows a store's details and lets each field be edited. While a field has a pending audit, it can
 * only be viewed. initData binds the layout, calls init() on the view model and registers
 * observers. Each UI event then opens either the field's editor or StoreMessageAuditAct, which
 * shows the before and after content. Text edits come back through onActivityResult, which writes
 * them into the storeMessage LiveData and calls save() with a number per field. The address,
 * opening-time and indoor-image flows reload with init() instead. A binding adapter at the end
 * replaces an ActionView's text with an "auditing" label while a change waits for audit.
 */
package com.dortano.haoban.phonebook.mvvm.view.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.format.DateFormat
import com.alibaba.android.arouter.facade.annotation.Route
import com.dortano.haoban.base.BaseActivity
import com.dortano.haoban.base.entitiy.HBBrand
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.base.entitiy.HBGroup
import com.dortano.haoban.base.entitiy.ImageDetail
import com.dortano.haoban.base.entitiy.StoreMessage
import com.dortano.haoban.common.arms.modules.image.Glide4Engine
import com.dortano.haoban.common.constant.common.CommonConst
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.constant.key.RequestCodeConst
import com.dortano.haoban.common.constant.phoneBook.ManageCenterConst
import com.dortano.haoban.common.extension.INavigator
import com.dortano.haoban.common.extension.createBundleFromPairs
import com.dortano.haoban.common.lang.Image
import com.dortano.haoban.common.mvvm.status.form.FormObserver
import com.dortano.haoban.function.mvvm.view.activity.EditActivity
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.databinding.ActivityStoreMessageBinding
import com.dortano.haoban.phonebook.mvvm.viewModel.StoreMessageViewModel
import com.google.common.base.Preconditions
import com.tbruyelle.rxpermissions2.RxPermissions
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy
import org.jetbrains.anko.internals.AnkoInternals
import java.util.Date
import androidx.databinding.BindingAdapter
import com.dortano.haoban.common.arms.modules.getHBApp
import com.dortano.haoban.common.widget.ActionView

@Route(path = ManageCenterConst.StoreSettingConst.URL)
class StoreMessageActivity
    : BaseActivity<ActivityStoreMessageBinding, StoreMessageViewModel>(StoreMessageViewModel::class) {

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_store_message
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.viewModel = mViewModel
        mViewModel.init()

        registerObservers()

    }

    private fun registerObservers() {
        // The activity is passed both as lifecycle owner and as the context that shows the form
        // status.
        FormObserver.observeFormLiveData(this, this, mViewModel.formStatusLiveData)

        mViewModel.uiEvent.observe(this, androidx.lifecycle.Observer {

            // The store message is read once per event and handed to the handler as a snapshot. It
            // can be null if nothing has loaded yet.
            val storeMessage = mViewModel.storeMessage.value

            when (it) {
                StoreMessageViewModel.UIEvent.FINISH -> finish()
                StoreMessageViewModel.UIEvent.STORE_HOME_PAGE -> uploadImage()
                StoreMessageViewModel.UIEvent.STORE_INDOOR_PAGE -> storeImageClick(storeMessage)
                StoreMessageViewModel.UIEvent.STORE_NAME -> storeNameClick(storeMessage)
                StoreMessageViewModel.UIEvent.STORE_AREA -> storeAreaClick(storeMessage)
                StoreMessageViewModel.UIEvent.STORE_PHONE_NUMBER -> storePhoneClick(storeMessage)
                StoreMessageViewModel.UIEvent.STORE_BUSINESS_TIME -> openTimeClick(storeMessage)
                StoreMessageViewModel.UIEvent.STORE_ADDRESS -> storeAddressClick(storeMessage)
            }

        })
    }

    private fun storeAddressClick(storeMessage: StoreMessage?) {
        // A null audit means the field can be edited. A null store message also takes this branch,
        // so the editor opens with null.
        if (storeMessage?.storeAddressAudit() == null) {
            // The callback reloads the store through init() once the address editor reports back.
            AddressEditActivity.start(this, storeMessage) {
                mViewModel.init()
            }
        } else {
            val storeAddressAudit = storeMessage.storeAddressAudit()
            StoreMessageAuditAct.start(this, getString(R.string.store_address), currentText = storeAddressAudit?.beforeContent, auditingText = storeAddressAudit?.afterContent)
        }
    }

    private fun openTimeClick(storeMessage: StoreMessage?) {
        // Same rule as the address: the editor opens only when no opening-time audit is pending.
        if (storeMessage?.storeOpenTimeAudit() == null) openTime() else {
            val storeOpenTimeAudit = storeMessage.storeOpenTimeAudit()
            StoreMessageAuditAct.start(this, getString(R.string.business_hours), currentText = storeOpenTimeAudit?.beforeContent, auditingText = storeOpenTimeAudit?.afterContent)
        }
    }

    private fun storePhoneClick(storeMessage: StoreMessage?) {
        if (storeMessage?.storePhoneAudit() == null)
            // needAudit falls back to true when the store or its storeInformationChangeCheck flag
            // is missing, so an unknown state is treated as needing audit.
            EditActivity.start(
                    this,
                    type = CommonConst.EditConst.TYPE_STORE_PHONE,
                    requestCode = REQUEST_CODE_PHONE_NUMBER,
                    content = mViewModel.storeMessage.value?.phoneNumber ?: "",
                    needAudit = storeMessage?.storeInformationChangeCheck ?: true
            )
        else {
            val storePhoneAudit = storeMessage.storePhoneAudit()
            StoreMessageAuditAct.start(this, getString(R.string.store_phone_number), currentText = storePhoneAudit?.beforeContent, auditingText = storePhoneAudit?.afterContent)
        }
    }

    private fun storeAreaClick(storeMessage: StoreMessage?) {
        // The area editor follows the phone pattern: it sends the current area, or an empty
        // string, with REQUEST_CODE_STORE_AREA.
        if (storeMessage?.storeAreaAudit() == null) EditActivity.start(
                this,
                type = CommonConst.EditConst.TYPE_STORE_AREA,
                requestCode = REQUEST_CODE_STORE_AREA,
                content = mViewModel.storeMessage.value?.storeArea ?: "",
                needAudit = storeMessage?.storeInformationChangeCheck
                        ?: true
        ) else {
            val storeAreaAudit = storeMessage.storeAreaAudit()
            StoreMessageAuditAct.start(this, getString(R.string.store_area), currentText = storeAreaAudit?.beforeContent, auditingText = storeAreaAudit?.afterContent)
        }
    }

    private fun storeNameClick(storeMessage: StoreMessage?) {
        // The pending audit is captured before the branch so that the audit screen can show its
        // before and after content. The title uses the brand_name string.
        val storeName = storeMessage?.storeNameAudit()
        if (storeMessage?.storeNameAudit() == null) EditActivity.start(
                this,
                CommonConst.EditConst.TYPE_STORE_NAME,
                requestCode = REQUEST_CODE_STORE_NAME,
                content = mViewModel.storeMessage.value?.storeName ?: "",
                needAudit = storeMessage?.storeInformationChangeCheck
                        ?: true
        ) else StoreMessageAuditAct.start(
                this,
                title = getString(R.string.brand_name),
                currentText = storeName?.beforeContent,
                auditingText = storeName?.afterContent
        )
    }

    private fun storeImageClick(storeMessage: StoreMessage?) {
        val storeImageAudit = storeMessage?.storeImageAudit()
        // The indoor-image picker opens only when no image audit is pending.
        if (storeMessage?.storeImageAudit() == null) {

            // Nothing is launched when no store message is loaded.
            mViewModel.storeMessage.value ?: return

            // Only non-empty URLs are sent. For example, images with URLs "u1", "" and null give
            // the list ["u1"]. A store with no images gives an empty list. Group, enterprise,
            // store and brand ids go as plain string keys, with the audit flag under "needAudit".
            AnkoInternals.internalStartActivityForResult(
                    this,
                    StoreInDoorImageActivity::class.java,
                    REQUEST_CODE_STORE_IMAGE,
                    arrayOf<Pair<String, Any?>>(
                            KeyConst.KEY_STORE_IMAGE_LIST to (mViewModel.storeMessage.value?.storeImages?.map { it.imageUrl?.imageUrl }?.filter { it?.isNotEmpty() == true }
                                    ?: emptyList()),
                            "storeGroupId" to mViewModel.storeMessage.value?.storeGroupId,
                            "enterpriseId" to mViewModel.storeMessage.value?.enterpriseId,
                            "storeId" to mViewModel.storeMessage.value?.storeId,
                            "brandId" to mViewModel.storeMessage.value?.brandId,
                            "needAudit" to mViewModel.storeMessage.value?.storeInformationChangeCheck
                    )
            )

        } else {
            // Missing before or after image lists become empty arrays, so the audit screen always
            // receives two arrays.
            StoreMessageAuditAct.start(
                    this,
                    title = getString(R.string.interior_figure),
                    currentImageList = storeImageAudit?.beforeImage?.toTypedArray() ?: emptyList<String>().toTypedArray(),
                    auditingImageList = storeImageAudit?.afterImage?.toTypedArray() ?: emptyList<String>().toTypedArray()
            )
        }
    }

    // Image picking starts only when both storage and camera permissions are granted. The request
    // emits a single combined result, so a partial grant does nothing.
    private fun uploadImage() {
        RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .doOnNext {
                    if (it) {
                        // Matisse allows one image from the gallery or the camera, with captured
                        // photos written through the app's file provider. It uses
                        // REQUEST_CODE_STORE_IMAGE, so the result lands in the same
                        // onActivityResult branch as the indoor-image screen.
                        Matisse.from(this)
                                .choose(MimeType.ofImage(), false)
                                .countable(true)
                                .capture(true)
                                .captureStrategy(CaptureStrategy(true, "com.dortano.haoban.fileProvider"))
                                .maxSelectable(1)
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                .thumbnailScale(0.85f)
                                .imageEngine(Glide4Engine())
                                .originalEnable(false)
                                .maxOriginalSize(10)
                                .forResult(REQUEST_CODE_STORE_IMAGE)
                    }
                }
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe({

                }) {
                    // Errors from the permission request are only printed. The user sees nothing.
                    it.printStackTrace()
                }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // This runs for every result, before any request code is checked, so a loaded store never
        // keeps a null default image.
        if (mViewModel.storeMessage.value?.defaultStoreImage == null)
            mViewModel.storeMessage.value?.defaultStoreImage = ImageDetail()

        // For a department header result, the group's id and name are set first. A returned brand
        // then overrides them, so a brand wins when both are present.
        if (resultCode == Activity.RESULT_OK && requestCode == RequestCodeConst.REQUEST_FOR_DEPARTMENT_HEADER) {
            data?.also {
                val storeMessage = mViewModel.storeMessage.value
                val group = it.getParcelableExtra<HBGroup>(KeyConst.KEY_GROUP)
                storeMessage?.storeGroupId = group?.departmentId
                storeMessage?.groupChainName = group?.departmentName
                val brand = it.getParcelableExtra<HBBrand>(KeyConst.KEY_BRAND)
                if (brand != null) {
                    storeMessage?.storeGroupId = brand.groupId
                    storeMessage?.groupChainName = brand.name
                }
                mViewModel.storeMessage.value = storeMessage
                // 0 is the save number used for the group or brand change.
                mViewModel.save(0)
            }
        }
        if (requestCode == REQUEST_CODE_STORE_IMAGE) {
            if (resultCode == Activity.RESULT_OK) {
                // Each returned URL is wrapped as a network ImageDetail. If the extra is missing
                // or there is no data, storeImages becomes null.
                val storeImages = data?.takeIf { it.getStringArrayListExtra(KeyConst.KEY_STORE_IMAGE_LIST) != null }?.let {
                    it.getStringArrayListExtra(KeyConst.KEY_STORE_IMAGE_LIST)
                            .map {
                                ImageDetail(
                                        imageUrl = Image.createNetImage(it)
                                )
                            }
                            .toMutableList()
                }

                // copy() posts a new object rather than changing the old one, so observers receive
                // a different instance.
                mViewModel.storeMessage.value = mViewModel.storeMessage.value?.copy(
                        storeImages = storeImages
                )

                // The store is reloaded after the image list is replaced, so the shown state comes
                // from the freshly loaded data.
                mViewModel.init()
            }
        } else {
            // The text-field results below need a loaded store. Without one they are dropped.
            val storeMessage = mViewModel.storeMessage.value ?: return
            when (requestCode) {
                // Each text editor returns its value under KEY_CONTENT. The value is stored in the
                // field, the same object is posted again, and save() is called with that field's
                // number: name 2, phone 4, area 3, address 6. A cancelled editor or a missing
                // Intent changes nothing.
                REQUEST_CODE_STORE_NAME ->
                    if (data != null && resultCode == Activity.RESULT_OK) {
                        storeMessage.storeName = data.getStringExtra(CommonConst.EditConst.KEY_CONTENT)
                        mViewModel.storeMessage.value = storeMessage
                        mViewModel.save(2)
                    }
                REQUEST_CODE_PHONE_NUMBER ->
                    if (data != null && resultCode == Activity.RESULT_OK) {
                        storeMessage.phoneNumber = data.getStringExtra(CommonConst.EditConst.KEY_CONTENT)
                        mViewModel.storeMessage.value = storeMessage
                        mViewModel.save(4)
                    }
                REQUEST_CODE_STORE_AREA ->
                    if (data != null && resultCode == Activity.RESULT_OK) {
                        storeMessage.storeArea = data.getStringExtra(CommonConst.EditConst.KEY_CONTENT)
                        mViewModel.storeMessage.value = storeMessage
                        mViewModel.save(3)
                    }
                REQUEST_CODE_STORE_ADDRESS ->
                    if (data != null && resultCode == Activity.RESULT_OK) {
                        storeMessage.postAddress = data.getStringExtra(CommonConst.EditConst.KEY_CONTENT)
                        mViewModel.storeMessage.value = storeMessage
                        mViewModel.save(6)
                    }
            }
        }
    }


    private fun openTime() {
        val storeMessage = mViewModel.storeMessage.value
        // The current store, which may be null, is passed to the opening-time editor, and init()
        // reloads once it reports back.
        OpenTimeEditActivity.start(this, storeMessage) {
            mViewModel.init()
        }
    }

    // The hour and minute are set on today's date with the Date setters and formatted as 24-hour
    // text. For example, formatTime(9, 5) gives "09:05".
    private fun formatTime(hour: Int, minute: Int): String {
        val date = Date()
        date.hours = hour
        date.minutes = minute
        return DateFormat.format("HH:mm", date).toString()
    }

    companion object {

        /**
         * The indoor-image screen and the Matisse picker share this request code.
         */
        const val REQUEST_CODE_STORE_IMAGE = 1000
        private const val REQUEST_CODE_STORE_NAME = 101
        private const val REQUEST_CODE_STORE_AREA = 105
        private const val REQUEST_CODE_STORE_ADDRESS = 104
        private const val REQUEST_CODE_PHONE_NUMBER = 103

        /**
         * The store id and enterprise travel in the launch bundle under the KeyConst keys.
         */
        fun start(navigator: INavigator, storeId: String, enterprise: HBEnterprise) {
            navigator.start(
                    args = createBundleFromPairs(
                            KeyConst.KEY_STORE_ID to storeId,
                            KeyConst.KEY_ENTERPRISE to enterprise
                    ),
                    clazz = StoreMessageActivity::class.java
            )
        }
    }

}

/**
 * requireAll = true means the adapter runs only when a layout sets both auditText and auditing.
 * While auditing is true, the given text is ignored and the auditing string is shown.
 */
@BindingAdapter(requireAll = true, value = ["auditText", "auditing"])
fun setNavigationText(action: ActionView, text: CharSequence?, auditing: Boolean) {
    if (auditing) {
        action.setNavigationText(getHBApp().getString(R.string.auditing))
    } else {
        action.setNavigationText(text)
    }
}
