/*
 * Screen for forcing a task to finish: the user writes a note and attaches one to three images,
 * with preset phrases available as shortcuts. The picked images live in imageUris, and every
 * change to that list re-runs one observer that rebuilds the thumbnail row and the save button
 * state. Saving compresses the images, uploads them, joins the returned URLs with commas and sends
 * them with the task id and trimmed note, then closes with RESULT_OK.
 */
package com.dortano.haoban.call.task.ui.act

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.dortano.haoban.call.task.R
import com.dortano.haoban.call.task.repository.Api
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.arms.modules.http.bindPrompt
import com.dortano.haoban.common.constant.key.HB_IMAGES_CACHE_DIR
import com.dortano.haoban.common.extension.dp2px
import com.dortano.haoban.common.extension.fullSubscribe
import com.dortano.haoban.common.extension.get
import com.dortano.haoban.common.extension.INavigator
import com.dortano.haoban.common.extension.load
import com.dortano.haoban.common.extension.showSuccessToast
import com.dortano.haoban.common.extension.trimString
import com.dortano.haoban.common.presenter.SimpleAlbumPresenter
import com.dortano.haoban.common.ui.act.BaseAnimAct

import io.reactivex.Single

import kotlinx.android.synthetic.main.act_complete_task_anyway.*

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.dimen
import org.jetbrains.anko.padding

import top.zibin.luban.Luban

import kotlin.math.roundToInt

class ForceFinishTaskAct : BaseAnimAct() {

    private val imageUris: MutableLiveData<List<Uri>> = MutableLiveData()

    /**
     * Fits four square tiles per row: the screen width minus five horizontal margins (four left
     * margins plus one trailing), split in four. For example, 1080px with a 30px margin gives
     * (1080 - 150) / 4 = 232.
     */
    internal val itemSize by lazy {
        (resources.displayMetrics.widthPixels - hMargin * 5) / 4
    }

    internal val hMargin by lazy {
        dimen(R.dimen.h_margin)
    }

    /**
     * The picture is smaller than its tile by a third of the delete icon, so the icon can overhang
     * its top-end corner; with a 48px icon, 232 - 16 = 216.
     */
    internal val imageSize by lazy {
        itemSize - deleteIconSize / 3
    }

    private val deleteIconSize by lazy {
        dp2px(16).roundToInt()
    }

    private val taskId by lazy {
        intent.get("taskId")
    }

    /**
     * A single instance is reused, so every rebuild must detach it with removeAllViews before
     * adding it again.
     */
    private val selectView: View by lazy(SelectViewFactory(this))

    private val tags = arrayOf("客人挂断后回拨电话", "客人未接电话后回拨", "短信通知顾客", "微信通知顾客")

    /**
     * The picker allows up to three picks; its callback stores whatever handle returns for the
     * current list and a limit of 3, which fires the observer.
     */
    internal val mAlbumPresenter = SimpleAlbumPresenter(this, crop = false, maxCount = 3) {
        imageUris.value = handle(imageUris.value, 3)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.act_complete_task_anyway)

        tags.forEach {
            TagItemView(it, this).createView(AnkoContext.createDelegate(flexboxLayout))
        }

        tv_cancel.setOnClickListener { onBackPressed() }

        tv_save.setOnClickListener { submit() }

        input.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The counter shows the raw length, but saving needs at least five characters
                // after trimming and at least one image; the image observer repeats this rule so
                // that either change updates the button.
                tv_len.text = "${s?.length ?: 0}/200"
                tv_save.isEnabled = (input?.trimString()?.length ?: 0) >= 5 && imageUris.value?.isNotEmpty() == true
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        imageUris.observe(this, Observer { uris ->
            tv_save.isEnabled = input?.trimString()?.length ?: 0 >= 5 && uris?.isNotEmpty() == true
            image_container.removeAllViews()
            // Walks backwards and inserts each tile at index 0, so the row ends up in list order;
            // the add tile goes last, and only while fewer than three images are present.
            for (index in uris.size - 1 downTo 0) {
                val uri = uris[index]
                val layout = createImageItemView(uri)
                image_container.addView(layout, 0)
            }
            if (uris.size < 3) {
                image_container.addView(selectView)
            }
        })
        // Running the observer once with an empty list makes the add tile appear on first show.
        imageUris.value = emptyList()
    }

    private fun submit() {
        val single = Single.create<Array<MultipartBody.Part>> { emitter ->
            try {
                // If the cache dir neither exists nor can be created, the chain fails before any
                // compression or upload.
                if (!HB_IMAGES_CACHE_DIR.exists() && !HB_IMAGES_CACHE_DIR.mkdirs()) {
                    emitter.onError(RuntimeException("文件夹创建失败"))
                    return@create
                }
                // Compresses each picked file from its URI path, leaving files under 200 KB
                // unchanged and keeping alpha; get() blocks, so this runs on whichever thread
                // subscribes.
                val images = Luban.with(HBApp)
                        .ignoreBy(200)
                        .setFocusAlpha(true)
                        .setTargetDir(HB_IMAGES_CACHE_DIR.absolutePath)
                        .load(imageUris.value?.map { it.path }.orEmpty())
                        .get()

                val imageParts = images.map {
                    val body = RequestBody.create(MediaType.parse("multipart/form-data"), it)
                    MultipartBody.Part.createFormData("file", it.name, body)
                }.toTypedArray()

                emitter.onSuccess(imageParts)
            } catch (ex: Exception) {
                emitter.onError(ex)
            }
        }
                .flatMap(UploadPartsFunction)
                .map(ImageUrlJoiner)
                .flatMap {
                    // A missing taskId throws inside flatMap, so it reaches the subscriber as an
                    // error of the Single.
                    Api.get().finishTaskAnyway(taskId
                            ?: throw IllegalStateException("taskId is null 是不是忘记传taskId了".toString()), input.trimString(), it)
                }
        // On success, the server message or a default text is shown, and the caller receives
        // RESULT_OK before the screen closes.
        single.bindPrompt(this).fullSubscribe {
            showSuccessToast(it.message ?: "操作成功")
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun createImageItemView(uri: Uri): FrameLayout {
        return FrameLayout(this).apply {
            // The outer frame is a full itemSize square with the shared left margin, which keeps
            // the four-per-row arithmetic valid.
            layoutParams = ViewGroup.MarginLayoutParams(itemSize, itemSize).apply {
                leftMargin = hMargin
            }
            addView(ImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                layoutParams = FrameLayout.LayoutParams(imageSize, imageSize).apply {
                    gravity = Gravity.START or Gravity.BOTTOM
                }
                load(uri, radius = dp2px(4))
            })
            addView(ImageView(context).apply {
                scaleType = ImageView.ScaleType.FIT_XY
                padding = deleteIconSize / 4
                setBackgroundResource(R.drawable.shape_circle_solid_ffffff)
                setImageResource(R.drawable.ic_vec_close_8_a5afb8)
                layoutParams = FrameLayout.LayoutParams(deleteIconSize, deleteIconSize).apply {
                    gravity = Gravity.END or Gravity.TOP
                }
                // Removing the URI and reassigning the list triggers the observer, which rebuilds
                // the row and brings back the add tile.
                setOnClickListener {
                    val list = imageUris.value?.toMutableList()
                    list?.remove(uri)
                    imageUris.value = list
                }
            })
        }
    }

    companion object{

        /**
         * The taskId extra written here is what the lazy taskId reads; starting for a result lets
         * the caller react to RESULT_OK.
         */
        fun start(navigator: INavigator, taskId: String, requestCode: Int){
            val intent = Intent(HBApp, ForceFinishTaskAct::class.java)
            intent.putExtra("taskId", taskId)
            navigator.startForResult(intent, requestCode)
        }
    }
}
