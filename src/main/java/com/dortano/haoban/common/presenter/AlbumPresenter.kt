/*
 * Lets the user take a camera photo or pick JPEG/PNG images from the gallery, optionally crops a
 * single image to a square, and passes the resulting URIs to the callback wrapped in a
 * ResultHandler. start shows an action sheet whose actions request permissions and then call
 * capture or openAlbum. Camera and crop results return through a headless ForCaptureResultFm that
 * findResultFm adds or reuses and rebinds before each launch. The camera flow depends on photoUri,
 * which capture sets before the camera opens and the camera result later reads. With crop enabled,
 * the crop output replaces the picked or captured image.
 */
package com.dortano.haoban.common.presenter

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.dortano.haoban.common.constant.key.HB_IMAGES_CACHE_DIR
import com.dortano.haoban.common.extension.showErrorToast
import com.pelveto.lib.dialog.ActionSheetDialog
import com.pelveto.lib.permission.OnRequestPermissionsCallBack
import com.pelveto.lib.permission.PermissionCompat
import com.yalantis.ucrop.UCrop
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy
import java.io.File
import java.util.LinkedList

/**
 * R is the type each resulting Uri becomes through transform; callback runs with the ResultHandler
 * as receiver, so it can call handle to merge new items into a list.
 */
open class AlbumPresenter<R> (
    private val activity: FragmentActivity,
    private val crop: Boolean = true,
    private val maxCount: Int = 1,
    private val transform: (Uri) -> R,
    private val callback: (ResultHandler<R>.() -> Unit)) {

    companion object {
        /**
         * findResultFm uses this tag to reuse the result fragment, and throws if another fragment
         * class holds it.
         */
        const val FRAGMENT_TAG = "for_capture_result_fm"
        const val REQUEST_CODE_CAMERA = 1
    }

    /**
     * Set by capture and read when the camera result arrives, so reading it before any capture
     * throws UninitializedPropertyAccessException.
     */
    lateinit var photoUri: Uri

    fun start() {
        ActionSheetDialog.Builder(activity)
            .addAction("拍照",
                object : ActionSheetDialog.Action {
                    override fun onAction(dialog: ActionSheetDialog, item: ActionSheetDialog.Item) {
                        dialog.dismiss()
                        // The camera action needs both permissions; capture runs only on grant,
                        // and a denial takes no action.
                        PermissionCompat
                            .create(activity)
                            .permissions(
                                Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .callBack(object : OnRequestPermissionsCallBack {
                                override fun onGrant() {
                                    capture()
                                }

                                override fun onDenied(permission: String?, retry: Boolean) {}
                            })
                            .build()
                            .request()
                    }
                })
            .addAction("从手机相册选择",
                object : ActionSheetDialog.Action {
                    override fun onAction(dialog: ActionSheetDialog, item: ActionSheetDialog.Item) {
                        dialog.dismiss()
                        PermissionCompat
                            .create(activity)
                            .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .callBack(object : OnRequestPermissionsCallBack {
                                override fun onGrant() {
                                    openAlbum()
                                }
                                override fun onDenied(permission: String?, retry: Boolean) {}
                            })
                            .build()
                            .request()
                    }
                }
            )
            .build()
            .show()
    }

    fun openAlbum() {
        // Cropping handles one image, so crop forces a single selection and maxCount applies only
        // without crop.
        val count = when {
            crop -> 1
            else -> maxCount
        }

        Matisse.from(activity)
            .choose(MimeType.of(MimeType.JPEG, MimeType.PNG), false)
            .capture(false)
            .countable(count > 1)
            .maxSelectable(count)
            .captureStrategy(CaptureStrategy(false, "com.dortano.haoban.fileProvider"))
            .setOnResultListener { uris, pathList ->
                when {
                    crop -> {
                        // Only the first picked Uri is cropped.
                        startCrop(uris.first())
                    }
                    else -> {
                        callback(ResultHandler(pathList.map { Uri.fromFile(File(it)) }, transform))
                    }
                }
            }
            .thumbnailScale(0.85F)
            .start()
    }

    private fun startCrop(uri: Uri) {
        // A millisecond timestamp names the file inside activity.cacheDir, which is separate from
        // HB_IMAGES_CACHE_DIR used by capture.
        val imgName = "${System.currentTimeMillis()}.png"
        val cropFile = File(activity.cacheDir, imgName)
        UCrop.of(uri, Uri.fromFile(cropFile))
            .withOptions(
                UCrop.Options().apply {
                    setCompressionFormat(Bitmap.CompressFormat.PNG)
                    setCompressionQuality(100)
                    setMaxBitmapSize(3072)
                    // A 1:1 ratio makes the crop square, and the PNG output uses quality 100.
                    withAspectRatio(1F, 1F)
                })
            .start(activity, findResultFm())
    }

    fun capture() {
        // Capture proceeds only if the directory already exists or mkdirs succeeds; otherwise it
        // shows a toast and stops.
        if (!HB_IMAGES_CACHE_DIR.exists() && !HB_IMAGES_CACHE_DIR.mkdirs()) {
            activity.showErrorToast("文件夹创建失败")
            return
        }

        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val fileName = "${System.currentTimeMillis()}.png"
        val imageFile = File(HB_IMAGES_CACHE_DIR, fileName)

        intent.putExtra(MediaStore.EXTRA_OUTPUT,
            FileProvider.getUriForFile(activity, "com.dortano.haoban.fileProvider", imageFile))
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        photoUri = Uri.fromFile(imageFile)

        // Launching from the fragment routes the result to its onActivityResult instead of the
        // activity's.
        findResultFm().startActivityForResult(intent, REQUEST_CODE_CAMERA)
    }

    /**
     * A fun interface, so findResultFm can build it from a lambda.
     */
    fun interface OnActivityResultCallback {
        fun onActivityResultOk(requestCode: Int, data: Intent?)
    }

    // Headless fragment that receives the camera and crop results
    class ForCaptureResultFm(var cb: OnActivityResultCallback? = null): Fragment() {
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            super.onActivityResult(requestCode, resultCode, data)
            // Only RESULT_OK is forwarded; a cancelled camera or crop produces no callback.
            when (resultCode) {
                Activity.RESULT_OK -> {
                    cb?.onActivityResultOk(requestCode, data)
                }
            }
        }
    }

    /**
     * Returns the tagged fragment, or adds a new one with commitNowAllowingStateLoss so it is
     * attached before any startActivityForResult call uses it.
     */
    private fun findResultFm(): Fragment {
        val fm = activity.supportFragmentManager
        val fragment = fm.findFragmentByTag(FRAGMENT_TAG)
        val transaction = fm.beginTransaction()
        // Routes a camera result to cropping or straight to the callback, and a crop result to the
        // callback with UCrop's output Uri.
        val resultCb = OnActivityResultCallback {
                requestCode, data ->
                when (requestCode) {
                    REQUEST_CODE_CAMERA -> {
                        when {
                            crop -> startCrop(photoUri)
                            else -> {
                                callback(ResultHandler(arrayListOf(photoUri), transform))
                            }
                        }
                    }
                    UCrop.REQUEST_CROP -> {
                        data?.let {
                            UCrop.getOutput(it)?.let { u ->
                                callback(ResultHandler(arrayListOf(u), transform))
                            }
                        }
                    }
                }
            }
        if (fragment == null) {
            val f = ForCaptureResultFm(resultCb)
            transaction.add(f, FRAGMENT_TAG).commitNowAllowingStateLoss()

            return f
        } else {
            if (fragment !is ForCaptureResultFm) {
                throw RuntimeException("do not set tag 'for_capture_result_fm' for ${fragment::class.qualifiedName}")
            }

            if (fragment.isDetached) {
                transaction.attach(fragment)
            }
            // Replaces the callback on each call, so a reused fragment reports to the presenter
            // that launched the latest request.
            fragment.cb = resultCb
        }

        return fragment
    }

    class ResultHandler<R> (val uris: List<Uri>, val transform: (Uri) -> R) {
        /**
         * New items come first, followed by remains, and the list is then cut to count. Example:
         * two uris, remains [a, b, c] and count 4 give [n1, n2, a, b].
         */
        fun handle(remains: List<R>?, count: Int): List<R> {
            val list = LinkedList<R>(uris.map { transform(it) })

            if (!remains.isNullOrEmpty()) {
                list.addAll(remains)
            }

            return list.take(count)
        }
    }
}
