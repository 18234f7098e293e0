/*
 * Shows a customer's avatar in a zoomable PhotoView and lets the user replace it with a
 * square-cropped photo from the camera or gallery, or revert it on the server. The flow runs from
 * displayMenu to a picker dialog, then a permission request, then capture or openAlbum once
 * permission is granted, then startCrop. The crop result comes back in onActivityResult, and after
 * the user confirms, doUploadFile uploads the image and saves it as the customer's picture. The
 * activity's own intent carries shared state between these steps: the pending camera URI and the
 * uploaded image URL. The camera URI is copied through onSaveInstanceState so it survives
 * recreation.
 */
package com.dortano.haoban.customer.ui.act

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.core.content.FileProvider
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.arms.modules.http.baseUrlStr
import com.dortano.haoban.common.extension.get
import com.dortano.haoban.common.extension.result
import com.dortano.haoban.common.extension.load
import com.dortano.haoban.common.extension.requestStatusBarMode
import com.dortano.haoban.common.repository.http.simpleHttp
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.customer.R
import com.dortano.haoban.customer.repository.http.Api
import com.dortano.haoban.customer.ui.dialog.ImagePickerDialog
import com.github.chrisbanes.photoview.PhotoView
import com.pelveto.lib.dialog.AlertDialog
import com.pelveto.lib.permission.PermissionCompat
import com.pelveto.lib.permission.annotation.OnGrant
import com.yalantis.ucrop.UCrop
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class CSTAvatarAct : BaseAct() {

    companion object {

        /**
         * Copies all of extra first and then adds url only when it is non-empty, so a null or
         * empty url leaves barUrl null. Callers must put memberId, enterpriseId and store in
         * extra, because they are read as non-null.
         */
        fun request(activity: Activity, url: String?, extra: Bundle, requestCode: Int ) {
            val intent = Intent(activity, CSTAvatarAct::class.java)
            // replaceExtras must come before putExtra, or it would wipe the url that was just
            // added.
            intent.replaceExtras(extra)
            if (!url.isNullOrEmpty()) {
                intent.putExtra("url", url)
            }

            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * 相机
         */
        const val REQUEST_CODE_CAMERA = 1

        /**
         * 当前拍摄照片的URI
         */
        const val KEY_CURRENT_PHOTO_URI = "current_photo_uri"

        /**
         * 请求拍摄照片权限的请求码
         */
        const val PERMISSION_REQUEST_CODE_CAMERA = 1

        /**
         * 请求打开相册权限的请求码
         */
        const val PERMISSION_REQUEST_CODE_READ_EXTERNAL_STORAGE = 2

    }

    /**
     * Read on first use, and throws if memberId is missing from the launching extras.
     */
    private val memberId: String by lazy { intent.get("memberId")!! }


    private val enterpriseId: String by lazy { intent.get("enterpriseId")!! }

    private val store: Store by lazy { intent.getParcelableExtra<Store>("store") }

    val barUrl: String? by lazy { intent.get("url") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // capture stores the camera output URI in the intent, and onActivityResult reads it back
        // from there, so it is put back after recreation before any result arrives.
        savedInstanceState?.getParcelable<Uri>(KEY_CURRENT_PHOTO_URI)?.let {
            intent.putExtra(KEY_CURRENT_PHOTO_URI, it)
        }
        setContentView(R.layout.act_vip_avatar)
        requestStatusBarMode(false)

        val view = findViewById<PhotoView>(R.id.mPhotoView)
        // Shows the current avatar from the launch URL; the cancel button of the upload dialog
        // reloads the same URL.
        view.load(url = barUrl)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(KEY_CURRENT_PHOTO_URI, intent.getParcelableExtra<Uri>(KEY_CURRENT_PHOTO_URI))
    }

    /**
     * Crops into a new timestamp-named PNG in cacheDir at quality 100, with a 1:1 aspect ratio and
     * a 3072 maximum bitmap size. UCrop reports back through onActivityResult with
     * UCrop.REQUEST_CROP.
     */
    private fun startCrop(uri: Uri) {
        val destinationFileName = "${System.currentTimeMillis()}.png"
        UCrop.of(uri, Uri.fromFile(File(cacheDir, destinationFileName)))
                .withOptions(UCrop.Options().apply {
                    setCompressionFormat(Bitmap.CompressFormat.PNG)
                    setCompressionQuality(100)
                    setMaxBitmapSize(3072)
                    withAspectRatio(1f, 1f)
                })
                .start(this)
    }

    /**
     * 当使用[startActivityForResult]从其它程序返回
     *
     * @param requestCode [Int] 当初请求时的请求码
     * @param resultCode [Int] 从其它程序返回的返回码
     * @param data [Intent]? 结果
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results from the camera or the cropper are ignored.
        if (Activity.RESULT_OK == resultCode) {
            when (requestCode) {
                REQUEST_CODE_CAMERA -> {
                    // The camera wrote the photo to the EXTRA_OUTPUT URI set in capture, so the
                    // URI comes from this activity's intent rather than from data.
                    val uri: Uri = intent.getParcelableExtra(KEY_CURRENT_PHOTO_URI)
                    startCrop(uri)
                }

                UCrop.REQUEST_CROP -> {
                    if (null != data) {
                        val resultUri = UCrop.getOutput(data)
                        if (null != resultUri) {
                            // Upload is offered only for file-scheme output, because doUploadFile
                            // turns the URI path straight into a File.
                            if ("file" == resultUri.scheme) {
                                AlertDialog.Builder(this)
                                        .setTitle(getString(R.string.sure_to_change_avatar))
                                        .setPositiveButton(R.string.confirm) { dialog ->
                                            dialog.dismiss()
                                            doUploadFile(resultUri)
                                        }.setNegativeButton(R.string.cancel) { dialog ->
                                            findViewById<PhotoView>(R.id.mPhotoView).load(url = barUrl)
                                            dialog.dismiss()
                                        }.build().show()
                            }

                            // The cropped image is previewed before the user answers the dialog;
                            // cancelling reloads barUrl.
                            val view = findViewById<PhotoView>(R.id.mPhotoView)
                            view.load(uri = resultUri)
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends the file as the multipart field "file", then flatMaps into saving the first returned
     * image URL as the member's head picture. That URL is also stored in the intent under "image"
     * for doOnSuccess.
     */
    private fun doUploadFile(resultUri: Uri) {
        val filePath = resultUri.path
        val file = File(filePath)
        val requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        val part = MultipartBody.Part.createFormData("file", file.name, requestBody)

        simpleHttp<String> {
            val flowable = Api
                    .releaseInstance
                    .uploadImage("${baseUrlStr()}haoban-mobile-app-web/upload-img", part)
                    .result
                    .flatMap { t ->
                        intent.putExtra("image", t[0].qcloudImageUrl)

                        // Only element 0 of the upload response is used, and its qcloudImageUrl
                        // must be non-null.
                        Api.releaseInstance.saveCustomerImage(store!!.gicEnterpriseId, memberId = memberId, headPicUrl = t[0].qcloudImageUrl!!)
                    }

            f = flowable

            // The first block shows a failure dialog whose confirm button calls doUploadFile again
            // with the same URI, which repeats both the upload and the save; the trailing block
            // runs doOnSuccess.
            doOnEmptySuccess({
                AlertDialog.Builder(this@CSTAvatarAct)
                        .setTitle(getString(R.string.avatar_upload_fail))
                        .setNegativeButton(R.string.cancel) { dialog ->
                            dialog.dismiss()
                        }
                        .setPositiveButton(R.string.confirm) { dialog ->
                            dialog.dismiss()
                            doUploadFile(resultUri)
                        }.build().show()
            }) {
                doOnSuccess()
            }
        }
    }

    /**
     * Sets RESULT_OK with the saved image URL but does not finish, so the caller receives it only
     * when the user leaves this screen.
     */
    private fun doOnSuccess() {
        showToastMsg("图像保存成功")

        val data = Intent()
        data.putExtra("image", intent.get("image"))
        setResult(Activity.RESULT_OK, data)
    }

    fun displayMenu(v: View) {
        // Each handler passed to the dialog dismisses it after starting its own action.
        ImagePickerDialog(this, doCapture, doOpenAlbum, reset).show()
    }

    private val doCapture: (ImagePickerDialog) -> Unit = { dialog ->
        PermissionCompat.create(this)
                .permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .compactCallBack(this, PERMISSION_REQUEST_CODE_CAMERA)
                .build()
                .request()

        dialog.dismiss()
    }

    /**
     * Asks for confirmation first; only the confirm button calls doResetAvatar.
     */
    private val reset: (ImagePickerDialog) -> Unit = { dialog ->
        dialog.dismiss()
        AlertDialog
                .Builder(this)
                .setTitle(getString(R.string.sure_to_revert_avatar))
                .setPositiveButton(R.string.confirm) { d ->
                    d.dismiss()
                    doResetAvatar()
                }
                .setNegativeButton(R.string.cancel) { d ->
                    d.dismiss()
                }
                .build()
                .show()
    }

    /**
     * When READ_EXTERNAL_STORAGE is granted, the method annotated with the matching request code,
     * openAlbum, runs.
     */
    private val doOpenAlbum: (ImagePickerDialog) -> Unit = { dialog ->
        PermissionCompat.create(this)
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                .compactCallBack(this, PERMISSION_REQUEST_CODE_READ_EXTERNAL_STORAGE)
                .build()
                .request()
        dialog.dismiss()
    }

    /**
     * 拍摄照片
     */

    @OnGrant(PERMISSION_REQUEST_CODE_CAMERA)
    fun capture() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val destinationFileName = "${System.currentTimeMillis()}.png"
        // externalCacheDir can be null, for example when external storage is unavailable, so
        // cacheDir is used instead.
        val cameraOutputFile = File(externalCacheDir ?: cacheDir, destinationFileName)
        // The authority string must match the FileProvider declared for the app, or getUriForFile
        // throws.
        val cameraOutputUri = FileProvider.getUriForFile(this, "com.dortano.haoban.fileProvider", cameraOutputFile)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraOutputUri)
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        // Before Lollipop, URI grant flags on the intent do not cover EXTRA_OUTPUT, so read and
        // write access is granted to every activity that can handle the capture intent.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            val resInfoList = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            for (resolveInfo in resInfoList) {
                val packageName = resolveInfo.activityInfo.packageName
                grantUriPermission(packageName, cameraOutputUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
        }
        // this.intent is the activity's intent, not the local camera intent that shadows the name;
        // onSaveInstanceState and onActivityResult read the URI from it.
        this.intent.putExtra(KEY_CURRENT_PHOTO_URI, cameraOutputUri)
        startActivityForResult(intent, REQUEST_CODE_CAMERA)
    }

    /**
     * 打开相册
     */
    @OnGrant(PERMISSION_REQUEST_CODE_READ_EXTERNAL_STORAGE)
    fun openAlbum() {
        // Allows JPEG and PNG with in-picker capture off, and sends the first selected URI
        // straight to startCrop without going through onActivityResult.
        Matisse.from(this)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG), false)
                .capture(false)
                .captureStrategy(CaptureStrategy(false, "com.dortano.haoban.fileProvider"))
                .setOnResultListener { uriList, _ ->
                    startCrop(uriList[0])
                }
                .thumbnailScale(0.85f)
                .start()
    }

    private fun doResetAvatar() {
        simpleHttp<com.dortano.haoban.customer.model.RevertAvartModel> {
            // Sends the enterprise ID and the store's IDs along with memberId. On success it shows
            // the returned headPicUrl, but it does not set an activity result.
            f = Api.releaseInstance.revertAvatar(enterpriseId, store.gicEnterpriseId, store.gicClerkId, store.clerkId, store.gicStoreId, store.storeId, memberId, store.brandId)
            doOnSuccess {
                showToastMsg("操作成功")
                findViewById<PhotoView>(R.id.mPhotoView).load(it.headPicUrl)
            }
        }
    }

}
