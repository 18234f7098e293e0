/*
 * Shows and edits an image-list record field as a three-column grid, and uploads newly picked
 * images before the record is submitted. create inflates the layout, seeds selectedImage from the
 * comma-separated stored value, and wires the adapter's add and remove callbacks. The add callback
 * requests runtime permissions, opens the Matisse picker and appends the returned URIs to
 * selectedImage. preSubmit enforces the required-field rule and uploads only content-scheme URIs
 * through saveImage and uploadImage. It then rewrites value as the kept non-content URIs followed
 * by the returned URLs; selectedImage is the shared state, and the adapter is handed it again
 * after every change.
 */
package com.dortano.haoban.personalcenter.mvvm.view.fragment.component.impl

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.loader.content.CursorLoader
import androidx.recyclerview.widget.GridLayoutManager
import com.annimon.stream.Collectors
import com.annimon.stream.Stream
import com.dortano.haoban.base.ImageUploadAdapter
import com.dortano.haoban.base.entitiy.RecordTemplate
import com.dortano.haoban.common.arms.modules.getHBApp
import com.dortano.haoban.common.arms.modules.http.callAdapter.ServerBusinessError
import com.dortano.haoban.function.mvvm.model.api.FunctionApi
import com.dortano.haoban.function.mvvm.model.api.response.ImageUploadResponse
import com.dortano.haoban.personalcenter.R
import com.dortano.haoban.personalcenter.databinding.ArchiveImageListBinding
import com.dortano.haoban.personalcenter.record.StaffRecordDelegate
import com.selsano.framework.rxJava.subscriber.SampleSubscriber
import com.google.common.base.Preconditions
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy
import com.zhihu.matisse.listener.OnResultListener
import com.dortano.haoban.common.arms.modules.image.Glide4Engine
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.koin.core.context.GlobalContext
import retrofit2.Retrofit
import timber.log.Timber
import java.io.File

/**********************
 * 题目：个人-图片
 **********************/
class ArchiveImageList(
    uniqueId: Int,
    delegate: StaffRecordDelegate?,
    template: RecordTemplate,
    editMode: LiveData<Boolean>,
    val fragment: Fragment,
    isAdmin: MutableLiveData<Boolean>? = null
) :
    AbstractPersonalArchiveLine(
        uniqueId,
        delegate,
        template,
        editMode,
        isAdmin
    ) {


    /**
     * Resolved from the Koin container on first access, so the upload API is only created once an
     * upload actually happens.
     */
    private val functionApi by lazy { GlobalContext.get().koin.get<Retrofit>().create(FunctionApi::class.java) }


    init {
        initValue()
    }

    /**
     * Assigned only in create; the remove callback and picker results use it, so any path that
     * reaches it before create throws an uninitialized-property error.
     */
    private lateinit var adapter: ImageUploadAdapter

    @SuppressLint("CheckResult", "Recycle")
    override fun create(parent: ViewGroup) {
        val binding = DataBindingUtil.inflate<ArchiveImageListBinding>(
            LayoutInflater.from(parent.context),
            R.layout.archive_image_list,
            parent,
            true
        )
        binding.imageList = this
        adapter = ImageUploadAdapter(3)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = GridLayoutManager(
            parent.context,
            3
        )

        // Stored value is a comma-separated list of image URIs
        if (!TextUtils.isEmpty(value)) {
            // Example: the value "a.jpg,b.jpg," splits to ["a.jpg", "b.jpg", ""]; dropLastWhile
            // removes only the trailing empty entry, leaving two URIs.
            selectedImage.addAll(
                (value ?: "")
                    .split(",".toRegex())
                    .dropLastWhile { it.isEmpty() }
                    .map { Uri.parse(it) })
            adapter.replaceData(selectedImage)
        }
        // The first lambda runs on the add action; the second receives the removed position,
        // deletes that entry from selectedImage and then re-renders the grid.
        adapter.setImageUploadListenerListener({ uploadImage(parent) }) {
            selectedImage.removeAt(it)
            adapter.replaceData(selectedImage)
        }

        binding.lifecycleOwner = parent.context as LifecycleOwner
        // Upload mode follows the editable state, and a null state counts as not editable.
        editable.observe(parent.context as LifecycleOwner, Observer { b ->
            adapter.isUploadMode = b == true
        })

    }

    /**
     * Holds both previously stored URIs and newly picked content URIs in display order; preSubmit
     * tells them apart by scheme.
     */
    val selectedImage: MutableList<Uri> = mutableListOf()

    @SuppressLint("CheckResult")
    private fun uploadImage(view: View) {
        // Picking only starts if both storage and camera permissions are granted; otherwise the
        // refusal is just logged and nothing is added.
        RxPermissions(view.context as FragmentActivity)
            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
            .doOnNext { granted ->
                if (granted) {
                    Matisse.from(fragment)
                        .choose(MimeType.ofImage(), false)
                        .countable(true)
                        .capture(true)
                        .captureStrategy(CaptureStrategy(true, "com.dortano.haoban.fileProvider"))
                        .maxSelectable(3 - selectedImage.size)
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        .thumbnailScale(0.85f)
                        .imageEngine(Glide4Engine())
                        .originalEnable(true)
                        .maxOriginalSize(10)
                        .setOnResultListener(object : OnResultListener {
                            override fun onResult(uris: MutableList<Uri>, pathList: MutableList<String>) {
                                // Picked images arrive as content URIs, which preSubmit treats as
                                // not yet uploaded.
                                selectedImage.addAll(uris)
                                adapter.replaceData(this@ArchiveImageList.selectedImage)
                            }
                        })
                        .start()


                } else {
                    Timber.e("Permission not granted, stop working")
                }

            }
            .subscribe(object : SampleSubscriber<Boolean>() {
                // Errors from the permission stream are only printed, so the selection stays
                // unchanged.
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }
            })
    }

    override fun getInputType(): Int {
        return 7
    }


    override fun preSubmit(): Completable {
        // Throws before any upload if the template LiveData holds no value.
        Preconditions.checkNotNull(recordTemplate.value)
        // Rejects with code "-10" when nothing is selected and the template marks the field as
        // required; the message is the field name followed by the localized can-not-empty text.
        if (selectedImage.size <= 0 && recordTemplate.value?.isMust == true) {
            return Completable.error(
                ServerBusinessError(
                    "-10",
                    "${recordTemplate.value?.fieldName ?: ""}${getHBApp().getString(R.string.can_not_empty)}"
                )
            )
        }
        // Keep already uploaded (non-content) URIs and append the newly uploaded image URLs
        return saveImage(selectedImage).flatMapCompletable { imageUploadResponses ->
            value = Stream.concat(
                Stream.of(selectedImage).filter { it.scheme != "content" }.map { it.toString() },
                Stream.of(imageUploadResponses).map { it.qcloudImageUrl }
            ).collect(Collectors.joining(","))
            Timber.d("preSubmit image:$value")
            Completable.complete()

        }
    }


    /**
     * Builds one multipart part per file, each under the form field "file", and sends all of them
     * in a single API call. Example: two files give two parts and one request. With no files it
     * returns an empty list without touching the network.
     */
    fun uploadImage(files: List<File>): Single<List<ImageUploadResponse>> {

        val parts = arrayOfNulls<MultipartBody.Part>(files.size)

        files.forEachIndexed { index: Int, file: File ->
            val requestFile = RequestBody.create(
                MediaType.parse("multipart/form-data"),
                file
            )
            parts[index] = MultipartBody.Part.createFormData("file", file.name, requestFile)
        }
        if (parts.isNotEmpty()) {
            // requireNoNulls holds here because forEachIndexed filled every slot of the array.
            return functionApi.uploadImage(*parts.requireNoNulls())
        } else {
            return Single.just(ArrayList<ImageUploadResponse>())
        }
    }

    /**
     * Only content-scheme URIs are resolved to files and uploaded; other URIs are left for
     * preSubmit to keep as they are. Exceptions thrown while building the request, such as a
     * failing path lookup, become an error Single instead of propagating.
     */
    fun saveImage(image: List<Uri>): Single<List<ImageUploadResponse>> {


        return try {
            uploadImage(image.filter { it.scheme == "content" }.map { File(getRealPathFromURI(it)) })
        } catch (e: Exception) {
            e.printStackTrace()
            Single.error(e)
        }
    }

    /**
     * Looks up the MediaStore DATA column for the URI and returns the first row's file path, or ""
     * for a null URI or a null result. loadInBackground runs synchronously on the calling thread,
     * and the cursor is closed in finally.
     */
    private fun getRealPathFromURI(contentUri: Uri?): String {
        contentUri?.apply {
            val proj = arrayOf(MediaStore.Images.Media.DATA)
            val loader = CursorLoader(getHBApp(), contentUri, proj, null, null, null)
            val cursor = loader.loadInBackground()
            try {
                val column_index = cursor?.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                cursor?.moveToFirst()
                val result = cursor?.getString(column_index ?: 0)
                return result ?: ""
            } finally {
                cursor?.close()
            }
        }
        return ""
    }

    private fun initValue() {
    }


}
