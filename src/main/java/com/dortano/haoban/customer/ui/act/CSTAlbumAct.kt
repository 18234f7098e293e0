/*
 * Shows a member's photo album as a grid of thumbnails, and lets the user add local images up to
 * nine, delete images and save the result. The imageDescs LiveData is the one source for the grid:
 * its observer rebuilds every child of the FlowLayout and then refreshes the save button. Entries
 * whose uri scheme is "file" are local picks that have not been uploaded yet. submit compresses
 * and uploads them, puts the returned remote entries back at their original positions, and sends
 * the whole list as JSON. hasModified records deletions, so save stays enabled and leaving asks
 * for confirmation.
 */
package com.dortano.haoban.customer.ui.act

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.dortano.haoban.base.biz.GlobalBizApi
import com.dortano.haoban.common.arms.modules.http.bindPrompt
import com.dortano.haoban.common.extension.createBundleFromPairs
import com.dortano.haoban.common.extension.dp2px
import com.dortano.haoban.common.extension.fullSubscribe
import com.dortano.haoban.common.extension.get
import com.dortano.haoban.common.extension.result
import com.dortano.haoban.common.extension.ifNullOrEmpty
import com.dortano.haoban.common.extension.INavigator
import com.dortano.haoban.common.extension.load
import com.dortano.haoban.common.extension.selectableItemBackgroundBorderless
import com.dortano.haoban.common.extension.showSuccessToast
import com.dortano.haoban.common.extension.toolbarActionStyle
import com.dortano.haoban.common.extension.updateValue
import com.dortano.haoban.common.extension.navigator
import com.dortano.haoban.common.extension.filesCompressSync
import com.dortano.haoban.common.gson.gson
import com.dortano.haoban.common.presenter.AlbumPresenter
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.common.widget.FlowLayout
import com.dortano.haoban.common.widget._Toolbar
import com.dortano.haoban.customer.R
import com.dortano.haoban.customer.model.ImageDesc
import com.dortano.haoban.customer.repository.http.Api
import com.dortano.haoban.viewer.ImageViewerActivity
import com.pelveto.lib.dialog.AlertDialog
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent
import kotlin.math.roundToInt

class CSTAlbumAct : BaseAct() {
    /**
     * Read lazily from the extras that start puts under "memberId", and passed unchanged to both
     * the query call and the save call.
     */
    private val memberId: String? by lazy { intent.get("memberId") }
    /**
     * start replaces a null or empty name with a default label; the value is stored as the author
     * of each newly uploaded image.
     */
    private val clerkName: String? by lazy { intent.get("clerkName") }

    private lateinit var imageContainer: FlowLayout
    private val imageDescs = MutableLiveData<List<ImageDesc>>()

    /**
     * Cell width is the screen width minus 20dp of padding on each side and three gaps, divided by
     * four so four cells fit per row. At density 3 on a 1080px screen this is (1080 - 120 - 27) /
     * 4 = 233.
     */
    private val itemSize: Int by lazy { (resources.displayMetrics.widthPixels - dip(20) * 2 - hMargin * 3) / 4 }

    internal val hMargin: Int by lazy { dp2px(3).toInt() }
    /**
     * The thumbnail is smaller than its cell by a third of the delete icon, so the icon pinned at
     * top-start overlaps the picture corner. At density 3 this is 233 - 48/3 = 217.
     */
    internal val imageSize: Int by lazy { itemSize - (deleteIconSize / 3) }
    private val deleteIconSize: Int by lazy { dp2px(16).roundToInt() }

    /**
     * One add tile is built and reused. The observer calls removeAllViews before adding it again,
     * which detaches it from its previous parent first.
     */
    private val selectView: View by lazy {
        LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setBackgroundResource(R.drawable.shape_corner_dotted_line)
            layoutParams = ViewGroup.MarginLayoutParams(imageSize, imageSize).apply {
                leftMargin = hMargin
            }

            addView(ImageView(this@CSTAlbumAct).apply {
                scaleType = ImageView.ScaleType.FIT_XY
                setImageResource(R.drawable.ic_vec_add_18_448cfa)
                // The plus icon is 30% of the cell width on each side.
                layoutParams = (itemSize * 0.3f).roundToInt().let {
                    ViewGroup.LayoutParams(it, it)
                }
            })
            addView(TextView(this@CSTAlbumAct).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                setTextColor(Color.parseColor("#A3ADB6"))
                layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    topMargin = (itemSize * 0.1F).roundToInt()
                }
                text = "添加图片\n(最多9张)"
            })
            setOnClickListener {
                // Opens the picker; the picked items come back through the presenter's second
                // callback below.
                mAlbumPresenter.start()
            }
        }
    }

    /**
     * Stays null until the first deletion, so checks compare with true and treat null as
     * unmodified.
     */
    private var hasModified = MutableLiveData<Boolean>()

    private val mAlbumPresenter = AlbumPresenter<ImageDesc>(
            this,
            true,
            0,
            { ImageDesc(it) },
            { val handler = this
                // Gives handle the current list and the limit 9, then stores what it returns.
                // Setting value redraws the grid through the observer.
                imageDescs.value = handler.handle(imageDescs.value, 9)
            }
    )

    /**
     * Assigned while onCreate builds the toolbar; invalidateButton relies on this having happened.
     */
    private lateinit var saveBtn: View


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        verticalLayout {
            ankoView({ _Toolbar(it) }, 0) {
                setBackgroundColor(Color.WHITE)
                title = "会员相册"

                textView {
                    backgroundDrawable = this@CSTAlbumAct.selectableItemBackgroundBorderless()
                    text = "保存"
                    horizontalPadding = context.dimen(R.dimen.padding_2)
                    textSizeDimen = R.dimen.text_size_1
                    toolbarActionStyle()
                    typeface = Typeface.DEFAULT_BOLD

                    // Saving always goes through a confirmation dialog before submit runs.
                    setOnClickListener {
                        AlertDialog.Builder(this@CSTAlbumAct)
                                .setTitle("确认保存修改")
                                .setPositiveButton(R.string.confirm) {
                                    it.dismiss()
                                    submit()
                                }
                                .setNegativeButton(R.string.cancel) { it.dismiss() }
                                .build()
                                .show()
                    }

                    saveBtn = this
                }.layoutParams = Toolbar.LayoutParams(wrapContent, matchParent).apply {
                    gravity = Gravity.END
                }
            }.lparams {
                width = Toolbar.LayoutParams.MATCH_PARENT
                height = Toolbar.LayoutParams.WRAP_CONTENT
            }

            customView<FlowLayout> {
                horizontalPadding = dip(20)
                verticalPadding = dip(12)
                setHorizontalSpace(dip(3))
                setVerticalSpace(dip(10))

                setGravity(Gravity.BOTTOM)

                imageContainer = this
            }.lparams {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }

        // Every change rebuilds all cells, with the add tile first and then the images in list
        // order, so each thumbnail is reloaded.
        imageDescs.observe(this, Observer {
            imageContainer.removeAllViews()

            // At nine images the add tile is left out, so the grid offers no way to pick more.
            if (it.size < 9) {
                imageContainer.addView(selectView)
            }

            for (imageDesc in it) {
                val itemLayout = createImageItemView(imageDesc)
                imageContainer.addView(itemLayout)
            }

            invalidateButton()
        })

        hasModified.observe(this, Observer { invalidateButton() })

        // The empty list draws the add tile and disables save before the server answers.
        imageDescs.value = emptyList()

        // Loads the stored album and hands the result to imageDescs through updateValue, which
        // replaces the empty starting list.
        Api.releaseInstance.queryCustomerImages(memberId)
                .result
                .bindPrompt(this)
                .fullSubscribe {
                    imageDescs.updateValue(it)
                }
    }

    private fun invalidateButton() {
        // Save is enabled only when there is something to send: an image not yet uploaded, or a
        // deletion.
        saveBtn.isEnabled = hasFile() || hasModified.value == true
    }

    /**
     * Unsaved local images offer to save, and cancel leaves without saving. Deletions alone warn
     * before leaving. With no changes the activity closes directly.
     */
    override fun onBackPressed() {
        when {
            hasFile() -> AlertDialog.Builder(this)
                    .setTitle("是否保存修改内容")
                    .setPositiveButton(R.string.confirm) {
                        it.dismiss()
                        submit()
                    }
                    .setNegativeButton(R.string.cancel) {
                        it.dismiss()
                        super.onBackPressed()
                    }
                    .build()
                    .show()
            hasModified.value == true -> AlertDialog.Builder(this)
                    .setTitle("图片尚未保存，是否确定离开")
                    .setPositiveButton(R.string.confirm) {
                        it.dismiss()
                        super.onBackPressed()
                    }
                    .setNegativeButton(R.string.cancel) { it.dismiss() }
                    .build()
                    .show()
            else -> super.onBackPressed()
        }
    }

    private fun hasFile(): Boolean {
        // Local picks carry the "file" scheme. Server entries and uploaded entries hold a parsed
        // remote URL, which has some other scheme or none.
        return imageDescs.value.orEmpty().find { it.uri.scheme == "file" } != null
    }

    @SuppressLint("AutoDispose")
    fun submit() {
        // subscribeOn(io) applies to this create block as well, so the blocking compression and
        // upload run off the main thread.
        Single.create<List<ImageDesc>> { emitter ->
            val list = imageDescs.value.orEmpty().withIndex()
                    .map { it.index to it.value }

            // Each local file keeps its original index. For [A, fileB, C, fileD] the result is
            // [(1, fileB), (3, fileD)].
            val files = list.filter {
                it.second.uri.scheme == "file"
            }

            // Upload local images and keep their original positions
            val parts = filesCompressSync(files.map { it.second.uri })

            // The i-th returned upload item is paired with the original index of the i-th local
            // file. If nothing is local, nothing is uploaded.
            val newDescs = if (parts.isNotEmpty()) {
                GlobalBizApi.get().uploadImage(*parts)
                        .blockingGet()
                        .mapIndexed { index, item ->
                            val newDesc = ImageDesc(
                                    Uri.parse(item.qcloudImageUrl ?: ""),
                                    System.currentTimeMillis().toString(),
                                    clerkName,
                                    item.imageFiledCode,
                                    type = "png"
                            )

                            files[index].first to newDesc
                        }
            } else {
                emptyList()
            }

            // Merging and then sorting by index restores the order: (1, B') and (3, D') plus (0,
            // A) and (2, C) gives A, B', C, D'.
            val descs = newDescs + list.filter { it.second.uri.scheme != "file" }

            emitter.onSuccess(descs.sortedBy { it.first }.map { it.second })
        }
                .doOnSuccess {
                    // Local entries are swapped for uploaded ones before the save request runs, so
                    // hasFile is false from this point on.
                    imageDescs.updateValue(it)
                }
                .map { gson.toJson(it) }
                .subscribeOn(Schedulers.io())
                .flatMap {
                    // The whole list is sent, not only the changes, so the server receives the
                    // album as it now stands.
                    Api.releaseInstance.saveCustomerImages(memberId, it)
                }
                .bindPrompt(this)
                .fullSubscribe {
                    // With the flag cleared and no local files left, invalidateButton disables
                    // save.
                    hasModified.value = false
                    showSuccessToast(it.message ?: "保存成功")
                }
    }

    /**
     * A square cell of itemSize holds the thumbnail at bottom-end and the delete badge at
     * top-start, so the two overlap.
     */
    private fun createImageItemView(image: ImageDesc): FrameLayout {
        return FrameLayout(this).apply {
            layoutParams = ViewGroup.MarginLayoutParams(itemSize, itemSize).apply {
                leftMargin = hMargin
            }

            addView(ImageView(this@CSTAlbumAct).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                backgroundColorResource = R.color.c2_color
                layoutParams = FrameLayout.LayoutParams(imageSize, imageSize).apply { gravity = Gravity.BOTTOM or Gravity.END }
                load(image.uri,
                        radius = dimen(R.dimen.radius_1).toFloat())

                setOnClickListener { _ ->
                    imageDescs
                            .value.orEmpty()
                            .let { images ->
                                images.indexOf(image).takeIf { it != -1 }
                                        ?.let {
                                            // The image's index in the current list is its start
                                            // position in the viewer. If the image has since been
                                            // removed, indexOf gives -1 and nothing opens.
                                            ImageViewerActivity.startImageViewer(navigator, images.map { it.uri }, it)
                                        }
                            }
                }
            })

            addView(ImageView(this@CSTAlbumAct).apply {
                scaleType = ImageView.ScaleType.FIT_XY
                // A quarter of the icon size is padded on each side, so the close glyph fills the
                // middle half of the white circle.
                setPadding(deleteIconSize / 4, deleteIconSize / 4, deleteIconSize / 4, deleteIconSize / 4)
                setBackgroundResource(R.drawable.shape_circle_solid_ffffff)
                setImageResource(R.drawable.ic_vec_close_8_a5afb8)

                layoutParams = FrameLayout.LayoutParams(deleteIconSize, deleteIconSize).apply { gravity = Gravity.TOP or Gravity.START }

                setOnClickListener {
                    deleteItem(image)
                }
            })
        }
    }

    private fun deleteItem(image: ImageDesc) {
        AlertDialog.Builder(this)
                .setTitle("确认删除该照片")
                .setPositiveButton(R.string.confirm) {
                    it.dismiss()
                    // The list is copied so a new one is assigned and the observer runs. remove
                    // takes out only the first entry equal to image.
                    imageDescs.value = imageDescs.value?.toMutableList()?.apply {
                        remove(image)
                    }

                    // A deletion alone is enough to enable save and to trigger the warning on
                    // back.
                    hasModified.value = true
                }
                .setNegativeButton(R.string.cancel) { it.dismiss() }
                .build()
                .show()
    }

    companion object {
        /**
         * The intent carries memberId and clerkName, which the lazy fields above read back.
         */
        fun start(navigator: INavigator, memberId: String, clerkName: String?) {
            navigator.start(createBundleFromPairs(
                    "memberId" to memberId,
                    "clerkName" to clerkName.ifNullOrEmpty("未知导购")
            ), CSTAlbumAct::class.java)
        }
    }
}
