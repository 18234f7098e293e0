/*
 * RecyclerView adapter that shows up to size image Uris and, in upload mode, a trailing add
 * button. replaceData fills imageList. getItemCount and getItemViewType decide how many cells
 * there are and which kind each one is. onCreateViewHolder makes every cell square.
 * onBindViewHolder wires taps to the callbacks, which receive the row position. Changing
 * isUploadMode or the data refreshes every row.
 */
package com.dortano.haoban.base

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.base.view.adapter.BaseViewHolder
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.databinding.WidgetImageUploadButtonBinding
import com.dortano.haoban.common.databinding.WidgetImageUploadImageBinding
import com.dortano.haoban.common.extension.dataBindingInflate
import timber.log.Timber
import kotlin.math.roundToInt

class ImageUploadAdapter(
    private val size: Int,
    private val imageRatio: Float = 0.7f
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_IMAGE_VIEW = 0
        private var TYPE_UPLOAD_BUTTON = 1
    }

    private val imageList: ArrayList<Uri> = ArrayList()
    /**
     * The full refresh is needed because the mode changes both the item count and each delete
     * button's visibility.
     */
    var isUploadMode: Boolean = false
            set(value) {
                field = value
                notifyDataSetChanged()
            }

    private var listener: (() -> Unit)? = null
    var imageListener: ((pos: Int) -> Unit)? = null
    private var deleteListener: ((pos: Int) -> Unit)? = null

    /**
     * The first callback fires when the add button is tapped, the second when an image's delete
     * button is tapped.
     */
    fun setImageUploadListenerListener(listener: () -> Unit, deleteListener: (pos: Int) -> Unit) {
        this.listener = listener
        this.deleteListener = deleteListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The integer division happens before scaling. On a 1080 px wide screen, 1080 / 3 = 360,
        // and 360 × 0.7 = 252 px per side.
        val width = (parent.resources.displayMetrics.widthPixels / 3 * imageRatio).roundToInt()
        when (viewType) {
            TYPE_IMAGE_VIEW -> {
                val imageBinding: WidgetImageUploadImageBinding = parent.dataBindingInflate(R.layout.widget_image_upload_image, false)
                imageBinding.imageView.layoutParams.width = width
                imageBinding.imageView.layoutParams.height = width
                return BaseViewHolder(imageBinding.root)
            }

            TYPE_UPLOAD_BUTTON -> {
                val imageBinding: WidgetImageUploadButtonBinding = parent.dataBindingInflate(R.layout.widget_image_upload_button, false)
                imageBinding.container.layoutParams.width = width
                imageBinding.container.layoutParams.height = width
                return BaseViewHolder(imageBinding.root)
            }

            else -> throw IllegalArgumentException("ViewType is not an expected type:$viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The slot just past the last image exists only in upload mode while there are fewer than
        // size images.
        if (position == imageList.size) {
            val binding = DataBindingUtil.getBinding<WidgetImageUploadButtonBinding>(holder.itemView)
            Timber.d(size.toString())
            // The add_image text is formatted with the size limit.
            binding?.text?.text = String.format(HBApp.getString(R.string.add_image), size.toString())
            binding?.root?.setOnClickListener { listener?.invoke() }
        } else {
            val binding = DataBindingUtil.getBinding<WidgetImageUploadImageBinding>(holder.itemView)
            binding?.let {
                it.setImageUrl(imageList[position])
                it.imageView.setOnClickListener { imageListener?.invoke(position) }
                it.delete.setOnClickListener { deleteListener?.invoke(position) }
                it.delete.visibility = if (isUploadMode) View.VISIBLE else View.GONE
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position < imageList.size) TYPE_IMAGE_VIEW else TYPE_UPLOAD_BUTTON
    }

    override fun getItemCount(): Int {
        return when {
            // With size 9 and 4 images, upload mode gives 5 rows (4 images plus the button) and
            // view mode gives 4. With 9 or more images, both modes give 9.
            isUploadMode -> if (imageList.size < size) imageList.size + 1 else size
            imageList.size < size -> imageList.size
            else -> size
        }
    }

    fun replaceData(urlList: List<Uri>) {
        // The copy is skipped for the same list object, because clearing it first would leave
        // nothing to add back.
        if (urlList !== imageList) {
            imageList.clear()
            imageList.addAll(urlList)
        }
        notifyDataSetChanged()
    }


}
