/*
 * Provides binding adapters that put images on ImageViews: store and clerk pictures, enterprise
 * logos, URI and Image loads, icon-font drawables and QR codes. Most delegate to ImageView
 * extensions; setImage builds its own ImageConfigImpl for the ImageLoader from HBApp, and qrCode
 * draws a bitmap from ZXingUtils.
 */
package com.dortano.haoban.common.databinding

import android.net.Uri
import android.text.TextUtils
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.extension.load
import com.dortano.haoban.common.extension.loadClerkAvatar
import com.dortano.haoban.common.extension.loadStoreBigImage
import com.dortano.haoban.common.extension.loadStoreImage
import com.dortano.haoban.common.extension.setEnterpriseLogo
import com.dortano.haoban.common.lang.Image
import com.dortano.haoban.common.tools.imageloader.glide.ImageConfigImpl
import com.dortano.haoban.common.tools.imageloader.glide.imageloader.ImageLoader
import com.dortano.haoban.common.tools.zxing.ZXingUtils
import com.dortano.haoban.common.util.ViewUtils
import org.koin.android.ext.android.get
import timber.log.Timber

class ImageViewAdapter

@BindingAdapter("storeBigImage")
fun setStoreBigImage(imageView: ImageView, image: Image?) {
    imageView.loadStoreBigImage(image?.imageUrl)
}

@BindingAdapter("storeImage")
fun setStoreImage(imageView: ImageView, image: Image?) {
    imageView.loadStoreImage(image?.imageUrl)
}

@BindingAdapter(value = ["clerkImage", "clerkName"], requireAll = true)
fun setClerkImage(imageView: ImageView, image: Image?, clerkName: String?) {
    // A null clerk name becomes "--" as the avatar's fallback text; a null URL is passed on as it
    // is.
    imageView.loadClerkAvatar(image?.imageUrl, clerkName ?: "--")
}

@BindingAdapter(value = ["logoUrl", "isCertificated"], requireAll = true)
fun setEnterpriseLogo(imageView: ImageView, logoUrl: String?, isCertificated: Boolean) {
    imageView.setEnterpriseLogo(logoUrl, isCertificated)
}

@BindingAdapter(value = ["clerkImageUrl", "clerkName"], requireAll = true)
fun setClerkImageUrl(imageView: ImageView, image: String?, clerkName: String?) {
    imageView.loadClerkAvatar(image, clerkName ?: "--")
}

@BindingAdapter(value = ["imageUrl", "placeHolder", "error", "radius"], requireAll = false)
fun loadImage(imageView: ImageView, uri: Uri?, @DrawableRes placeHolder: Int?, @DrawableRes error: Int?, radius: Float?) {
    // Every attribute is optional, so an unbound placeholder, error or radius reaches load as
    // null.
    imageView.load(uri, placeHolder, error, radius)
}

@BindingAdapter(value = ["image", "round", "placeHolder", "errorPic", "corner"], requireAll = false)
fun setImage(imageView: ImageView, image: Image?, round: Boolean,
             @DrawableRes placeHolder: Int,
             @DrawableRes errorPic: Int,
             corner: Float) {

    // When round and corner are both set, a warning is logged, and the when below then lets round
    // win by applying CircleCrop.
    if (round && corner > 0) {
        Timber.w("Only support one of circle and round but both set")
    }

    // A null Image leaves the view untouched, with no placeholder applied.
    image ?: return
    val configBuilder = ImageConfigImpl.builder()
    // A remote URL takes precedence over localUri; if both are null, the builder gets no source at
    // all.
    when {
        image.imageUrl != null -> configBuilder.url(image.imageUrl)
        image.localUri != null -> configBuilder.uri(image.localUri)
    }
    // Unbound placeHolder and errorPic arrive as 0 because requireAll is false.
    configBuilder.placeholder(placeHolder)
            .errorPic(errorPic).imageView(imageView)
    when {
        round -> configBuilder.transformation(CircleCrop())
        // corner is a pixel radius truncated to an int, e.g. 12.7f becomes RoundedCorners(12).
        corner > 0 -> configBuilder.transformation(RoundedCorners(corner.toInt()))
        else -> configBuilder.transformation(CenterCrop())
    }

    HBApp.get<ImageLoader>().loadImage(imageView.context, configBuilder.build())
}

@BindingAdapter(value = ["fontText", "fontColor"])
fun setFont(imageView: ImageView, fontText: String?, color: Int) {
    imageView.setImageDrawable(ViewUtils.createFontDrawable(fontText, color))
}

@BindingAdapter(value = ["qrCode", "qrCodeWidth", "qrCodeHeight"], requireAll = false)
fun qrCode(imageView: ImageView, qrCode: String?, width: Int, height: Int) {
    // A width or height of 0, the default when that attribute is unbound, becomes 1000, so binding
    // only qrCode yields a 1000 by 1000 image.
    val w = if (width == 0) 1000 else width
    val h = if (height == 0) 1000 else height
    // Null or empty content leaves the current bitmap in place.
    if (!TextUtils.isEmpty(qrCode)) {
        imageView.setImageBitmap(ZXingUtils.createImage(qrCode, w, h, null))
    }
}
