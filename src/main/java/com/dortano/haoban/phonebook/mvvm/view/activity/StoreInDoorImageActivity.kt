/*
 * Lets the user edit a store's list of interior images. Image URIs from the intent are loaded into
 * the view model and shown in a three-column grid whose items can be dragged to reorder them. New
 * images come from a chain of steps: the add callback requests permissions, the grant opens the
 * Matisse picker, the first chosen image goes to UCrop, and onActivityResult prepends the cropped
 * file. The view model's mImages LiveData is shared by all of these. The touch helper edits its
 * list in place, while crop results assign a new list, which the observer pushes into the adapter.
 * Changes are tracked by imageEdited, which decides whether saving or leaving asks for
 * confirmation.
 */
package com.dortano.haoban.phonebook.mvvm.view.activity

import android.Manifest.permission.CAMERA
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.base.BaseActivity
import com.dortano.haoban.base.ImageUploadAdapter
import com.dortano.haoban.base.biz.ui.DisplayBigImageAct
import com.dortano.haoban.base.entitiy.StoreMessage
import com.dortano.haoban.common.arms.modules.image.Glide4Engine
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.extension.get
import com.dortano.haoban.common.mvvm.status.form.FormObserver
import com.dortano.haoban.common.ui.dialog.Prompt
import com.dortano.haoban.common.ui.dialog.Toast
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.databinding.ActivityStoreInDoorImageBinding
import com.dortano.haoban.phonebook.mvvm.viewModel.managerCenter.StoreInDoorImageViewModel
import com.pelveto.lib.permission.PermissionCompat
import com.pelveto.lib.permission.annotation.OnDeny
import com.pelveto.lib.permission.annotation.OnGrant
import com.yalantis.ucrop.UCrop
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy
import org.koin.android.ext.android.inject
import java.io.File
import java.util.LinkedList

class StoreInDoorImageActivity : BaseActivity<ActivityStoreInDoorImageBinding, StoreInDoorImageViewModel>(StoreInDoorImageViewModel::class) {
    /**
     * Defaults to true when the extra is absent, and only picks which confirmation text save()
     * shows.
     */
    private val needAudit by lazy {
        intent.getBooleanExtra("needAudit", true)
    }
    private val imageUploadAdapter: ImageUploadAdapter by inject()
    /**
     * Swipe flags are always 0, so swiping is never recognised and onSwiped is left empty.
     */
    val imageTouchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            // The "add" item (view type 1) is not draggable
            return if (imageUploadAdapter.getItemViewType(viewHolder.adapterPosition) != 1 && imageUploadAdapter.isUploadMode) {
                // All four directions are allowed because items sit in a grid and can move
                // sideways as well as vertically.
                makeMovementFlags(ItemTouchHelper.UP.or(ItemTouchHelper.DOWN)
                        .or(ItemTouchHelper.LEFT).or(ItemTouchHelper.RIGHT), 0)
            } else {
                makeMovementFlags(0, 0)
            }
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        }

        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            // Refuses a drop on any position at or past the image count, such as a trailing
            // non-image item, so images stay ahead of it.
            if (target.adapterPosition >= (mViewModel.mImages.value?.size ?: 0)) {
                return false
            }
            // Reorders the LiveData's own list in place without assigning a value, so the observer
            // does not fire and only notifyItemMoved refreshes the grid. For example, with [a, b,
            // c] and a move from 0 to 2, removing a gives [b, c] and inserting at 2 gives [b, c,
            // a].
            val images = mViewModel.mImages.value
            val to = target.adapterPosition
            val from = images?.get(viewHolder.adapterPosition)
            images?.remove(from)
            images?.add(to, from!!)
            imageUploadAdapter.notifyItemMoved(viewHolder.adapterPosition, target.adapterPosition)
            return true
        }

        override fun onMoved(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, fromPos: Int, target: RecyclerView.ViewHolder, toPos: Int, x: Int, y: Int) {
            // Runs only after onMove returned true, so only accepted moves mark the list as
            // edited.
            mViewModel.imageEdited = true
        }
    })

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_store_in_door_image
    }

    override fun initData(savedInstanceState: Bundle?) {
        val imgList = intent.getStringArrayListExtra(KeyConst.KEY_STORE_IMAGE_LIST)

        // Stored as a mutable list because dragging and crop results both change it.
        mViewModel.mImages.value = imgList.map { Uri.parse(it) }.toMutableList()
        mViewModel.storeMessage.value = StoreMessage(storeId = intent["storeId"],
                brandId = intent["brandId"], storeGroupId = intent["storeGroupId"], enterpriseId = intent["enterpriseId"])

        binding.viewModel = mViewModel
        binding.recyclerView.adapter = imageUploadAdapter
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)

        imageTouchHelper.attachToRecyclerView(binding.recyclerView)
        // The adapter reports a position, which is used as an index into mImages to open that
        // image full size.
        imageUploadAdapter.imageListener = { index ->
            mViewModel.mImages.value
                    ?.let {
                        val displayBigImageIntent = Intent(this@StoreInDoorImageActivity, DisplayBigImageAct::class.java)
                        displayBigImageIntent.data = it[index]
                        startActivity(displayBigImageIntent)
                    }
        }

        // The first callback starts the permission, picker and crop chain, and the second removes
        // an image through the view model.
        imageUploadAdapter.setImageUploadListenerListener({
            uploadImage()
        }, {
            mViewModel.deleteImage(it)
        })
        // Upload mode is what lets getMovementFlags allow dragging.
        imageUploadAdapter.isUploadMode = true
        registerObservers()
        mViewModel.init()
    }

    private fun registerObservers() {
        mViewModel.uiEvent.observe(this, Observer {
            // A SAVE event runs the confirm-and-save flow, while FINISH returns RESULT_OK to the
            // caller and closes.
            when (it) {
                StoreInDoorImageViewModel.UIEvent.SAVE -> save()
                StoreInDoorImageViewModel.UIEvent.FINISH -> {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        })
        mViewModel.mImages.observe(this, Observer {
            imageUploadAdapter.replaceData(it)
        })

        FormObserver.observeFormLiveData(this, this, mViewModel.formStatusLiveData)
    }

    /**
     * 保存编辑的数据
     */
    private fun save() {
        // Saving is confirmed in a dialog only when something changed; otherwise a toast says
        // there is nothing to save.
        if (mViewModel.imageEdited) {
            if (needAudit)
                Prompt(this).determineDialog(this, getString(com.dortano.haoban.function.R.string.ensure_edit, "门店图片")) {
                    mViewModel.saveImageList()
                } else
                Prompt(this).determineDialog(this, getString(com.dortano.haoban.function.R.string.ensure_edit_2)) {
                    mViewModel.saveImageList()
                }
        } else {
            Prompt(this).toast("您未做任何修改，无需保存")
        }

    }

    /**
     * Request code 1 matches the one passed to compactCallBack in uploadImage, so this runs once
     * both permissions are granted. Only the first returned URI is cropped.
     */
    @OnGrant(1)
    fun onGrant() {
        Matisse.from(this)
                .choose(MimeType.ofImage(), false)
                .capture(true)
                .captureStrategy(
                        CaptureStrategy(true, "com.dortano.haoban.fileProvider"))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(Glide4Engine())
                .originalEnable(true)
                .maxOriginalSize(10)
                .setOnResultListener { uriList, _ ->
                    startCrop(uriList.first())
                }
                .start()
    }

    @OnDeny(1)
    fun onDeny(permission: String, retry: Boolean) {
        Toast.makeErrorToast(this, "没有相册的权限", 0).show()
    }

    private fun startCrop(uri: Uri) {

        val fileName = "${System.currentTimeMillis()}.png"
        UCrop.of(uri, Uri.fromFile(File(cacheDir, fileName)))
                .withOptions(UCrop.Options().apply {
                    // Crops are saved as PNG at full quality, capped at a 1024 bitmap size and
                    // locked to a 32:17 aspect ratio.
                    setCompressionFormat(Bitmap.CompressFormat.PNG)
                    setCompressionQuality(100)
                    setMaxBitmapSize(1024)
                    withAspectRatio(32f, 17f)
                })
                .start(this)
    }

    private fun uploadImage() {
        // Asks for storage and camera together; the result is routed to the @OnGrant(1) or
        // @OnDeny(1) method.
        PermissionCompat.create(this)
                .permissions(WRITE_EXTERNAL_STORAGE, CAMERA)
                .compactCallBack(this, 1)
                .build()
                .request()
    }

    override fun onBackPressed() {
        // Leaving with unsaved edits asks first. Either way RESULT_OK is set before leaving.
        if (mViewModel.imageEdited) {
            Prompt(this).determineDialog(this, R.string.exit_without_save) {
                setResult(Activity.RESULT_OK)
                super.onBackPressed()
            }
        } else {
            setResult(Activity.RESULT_OK)
            super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful crop results are handled; cancelled crops and other request codes are
        // ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            data?.let {
                val resultUri = UCrop.getOutput(it)
                if (resultUri?.scheme == "file") {
                    var imageList = mViewModel.mImages.value

                    // Falls back to an empty list so the cropped image can still be added when
                    // mImages has no value.
                    if (imageList == null) imageList = LinkedList()

                    // The new image goes to index 0, so the cap below drops from the tail. With 10
                    // images already, the 11th (the former last) is lost. Assigning a new list
                    // also fires the mImages observer, which refreshes the adapter.
                    imageList.add(0, resultUri)

                    // Keep at most 10 images, newest first
                    mViewModel.mImages.value = imageList.take(10).toMutableList()

                    mViewModel.imageEdited = true
                }
            }
        }
    }

}
