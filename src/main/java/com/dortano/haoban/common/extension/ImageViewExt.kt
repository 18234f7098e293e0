/*
 * Kotlin extensions on ImageView that load images with Glide, each tuned to one kind of picture.
 * Most helpers first call init, which sets center-crop scaling and clips the view to a rounded
 * outline. They then build a Glide request with a placeholder or error drawable and load it into
 * the view. Placeholders are resource drawables or drawables built in code: text, flat color, or
 * an icon combined with a gradient. These show until the image arrives. loadMessageImage uses its
 * own target instead, and checks a view tag before it shows the result.
 */
package com.dortano.haoban.common.extension

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Outline
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.ImageViewCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.dortano.haoban.common.R
import com.dortano.haoban.common.glide.GrayBitmapTransform
import com.dortano.haoban.common.ui.RoundRectViewOutlineProvider
import com.dortano.haoban.common.ui.drawable.LayerDrawable
import com.dortano.haoban.common.ui.drawable.StoreDrawable
import com.dortano.haoban.common.ui.drawable.TextDrawable
import org.jetbrains.anko.dimen
import kotlin.math.max

/**
 * Radius is in pixels as given. The outline reads the view's width and height each time the
 * outline is requested, so the rounding follows later size changes.
 */
@JvmName("init")
fun ImageView.init(radius: Float) {
    scaleType = ImageView.ScaleType.CENTER_CROP
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }
    clipToOutline = true
}

/**
 * 加载客户头像
 *
 * @receiver 头像控件
 * @param url 头像地址
 */
fun ImageView.loadCustomerAvatar(url: String?) {
    // The dimension resource is read as pixels, so this radius needs no density scaling.
    init(context.dimen(R.dimen.radius_1).toFloat())
    Glide.with(this).load(url).placeholder(R.drawable.default_cst_avatar).into(this)
}

/**
 * 加载认证企业Logo
 *
 * @receiver Logo控件
 * @param logoUrl Logo地址
 * @param isCertificated 是否已认证
 */
fun ImageView.setEnterpriseLogo(logoUrl: String?, isCertificated: Boolean) {
    scaleType = ImageView.ScaleType.CENTER_CROP
    // Radius is half the larger side, read at call time; for example, a 48x48 view gets 24, which
    // rounds it into a circle.
    RoundRectViewOutlineProvider.attach(this, max(width, height) * 0.5f)
    val builder = Glide.with(this)
        .load(logoUrl)
        .placeholder(if (isCertificated) R.drawable.certification_pic else R.drawable.certification_pic_gray)

    (if (isCertificated) builder
    else builder.transform(GrayBitmapTransform())).into(this)
}

/**
 * 加载员工头像
 *
 * @receiver 头像控件
 * @param url 头像地址
 * @param name 员工姓名
 * @param radius 圆角大小
 * @param textSize 头像占位文字大小
 * @param color 占位文字的颜色和背景颜色
 * @return Unit
 */
fun ImageView.loadClerkAvatar(
    url: String?,
    name: String? = null,
    radius: Float = 4f,
    textSize: Float = 14f,
    color: TextDrawable.Colors = TextDrawable.Colors(0xFF00CCFF.toInt(), 0xFF448CFA.toInt())
) {
    // radius and textSize are in dp; at density 3 the default radius 4 becomes 12 px and textSize
    // 14 becomes 42 px.
    val r = resources.displayMetrics.density * radius
    init(r)
    val placeHolderDrawable =
        if (name.isNullOrEmpty()) ResourcesCompat.getDrawable(resources, R.drawable.default_cst_avatar, null)
        else {
            // 名字过长时只显示最后两个字
            val realName = if (name.length > 2) name.substring(name.length - 2, name.length) else name
            TextDrawable(realName, textSize * resources.displayMetrics.density, Color.WHITE, r, color)
        }

    // With no url, no request is made and the placeholder is set directly.
    if (url.isNullOrEmpty()) setImageDrawable(placeHolderDrawable)
    else Glide.with(this).load(url).placeholder(placeHolderDrawable).into(this)
}

/**
 * 加载店铺图片
 *
 * @receiver ImageView
 * @param url 图片地址
 */
fun ImageView.loadStoreImage(url: String?) {
    val r = context.dimen(R.dimen.radius_1).toFloat()
    init(r)
    // The placeholder is built with the same pixel radius as the clip, plus the store icon.
    val des = StoreDrawable(r, resources.getDrawable(R.drawable.ic_store, null))
    Glide.with(this).load(url).placeholder(des).into(this)
}

/**
 * 加载图片
 *
 * @receiver 图片控件
 * @param uri 图片地址
 * @param placeHolder 加载中的占位图片
 * @param error 加载失败时的占位图片
 * @param radius 圆角大小
 */
fun ImageView.load(uri: Uri?, @DrawableRes placeHolder: Int? = null, @DrawableRes error: Int? = null, radius: Float? = null) {
    // A null uri returns early, leaving the view's current image, scaling and outline untouched.
    if (uri == null) return

    // Rounding and center-crop are applied only when a radius is passed.
    radius?.let { init(radius) }
    var req = Glide.with(this).load(uri)
    // Each builder call returns a builder, so req is reassigned; each option is added only when it
    // is non-null.
    placeHolder?.let { req = req.placeholder(it) }
    error?.let { req = req.error(it) }
    req.into(this)
}

/**
 * Same flow as load(Uri), but the placeholder and error images are Drawable objects rather than
 * resource ids.
 */
fun ImageView.loadD(uri: Uri?, placeHolder: Drawable? = null, error: Drawable? = null, radius: Float? = null) {
    if (uri == null) return

    radius?.let { init(radius) }
    var req = Glide.with(this).load(uri)
    placeHolder?.let { req = req.placeholder(it) }
    error?.let { req = req.error(it) }
    req.into(this)
}

fun ImageView.load(url: String?, @DrawableRes placeHolder: Int? = null, @DrawableRes error: Int? = null, radius: Float? = null) {
    if (url == null) return

    // Parses the string and delegates to the Uri overload, so the same null and radius rules
    // apply.
    load(Uri.parse(url), placeHolder, error, radius)
}

fun ImageView.loadGoodsImage(url: String?) {
    init(context.dimen(R.dimen.radius_0).toFloat())
    val view = this
    // A non-null url is first passed through imageUrlWithViewSize with this view; a null url stays
    // null.
    Glide.with(view).load(url?.let { it.imageUrlWithViewSize(view) })
        .placeholder(R.drawable.icon_goods_placeholder).into(this)
}

fun ImageView.loadStoreBigImage(url: String?) {
    // Sets scaling only; no rounded clip is applied here.
    scaleType = ImageView.ScaleType.CENTER_CROP
    val des = resources.getDrawable(R.drawable.default_store_big_image, null)
    Glide.with(this).load(url).placeholder(des).into(this)
}

fun ImageView.loadEnterpriseImage(url: String?) {
    init(context.dimen(R.dimen.radius_1).toFloat())
    // The placeholder is a LayerDrawable built from the enterprise icon and a two-color gradient
    // running bottom-left to top-right.
    val backDrawable = GradientDrawable(
        GradientDrawable.Orientation.BL_TR,
        intArrayOf(0xFF00CCFF.toInt(), 0xFF448CFA.toInt())
    )
    val fore = resources.getDrawable(R.drawable.ic_vec_enterprise, null)
    val layer = LayerDrawable(fore, backDrawable)
    Glide.with(this).load(url).placeholder(layer).into(this)
}

/**
 * Same steps as loadEnterpriseImage, but with the share icon and a different gradient pair.
 */
fun ImageView.loadShareEnterpriseImage(url: String?) {
    init(context.dimen(R.dimen.radius_1).toFloat())
    val backDrawable = GradientDrawable(
        GradientDrawable.Orientation.BL_TR,
        intArrayOf(0xFF1FDBDD.toInt(), 0xFF54AFE9.toInt())
    )
    val fore = resources.getDrawable(R.drawable.ic_vec_share_enterprise, null)
    val layer = LayerDrawable(fore, backDrawable)
    Glide.with(this).load(url).placeholder(layer).into(this)
}

fun ImageView.loadBannerImage(url: String?) {
    scaleType = ImageView.ScaleType.CENTER_CROP
    // The placeholder is a flat color; the image is cropped but not rounded.
    val des = GradientDrawable()
    des.setColor(0xFF013B9A.toInt())
    Glide.with(this).load(url).placeholder(des).into(this)
}

fun ImageView.loadAppIcon(uri: Uri?) {
    init(context.dimen(R.dimen.radius_1).toFloat())
    // Rounded like the other icons, with the same flat-color placeholder as banners.
    val des = GradientDrawable()
    des.setColor(0xFF013B9A.toInt())
    Glide.with(this).load(uri).placeholder(des).into(this)
}

fun ImageView.loadBodyImage(url: String?) {
    // Sets no placeholder, scaling or rounding, so the view keeps its own settings.
    Glide.with(this).load(url).into(this)
}

fun ImageView.loadMessageImage(position: Int, local: Boolean, url: String?) {
    init(context.dimen(R.dimen.size_5).toFloat())

    // The request is tied to the context's lifecycle rather than the view's. Results go to the
    // custom target below instead of straight into the view.
    Glide.with(context)
        .load(url?.let { Uri.parse(it) })
        .into(object : CustomViewTarget<View, Drawable>(this) {

            // On failure the image is cleared rather than replaced with an error drawable.
            override fun onLoadFailed(errorDrawable: Drawable?) {
                this@loadMessageImage.setImageDrawable(null)
            }

            override fun onResourceCleared(placeholder: Drawable?) {
                this@loadMessageImage.setImageDrawable(null)
            }

            // The caller must store the same url as the view's R.id.imageView tag before loading;
            // otherwise the loaded drawable is never shown.
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                // 仅当控件仍绑定同一地址时才显示，避免复用错位
                if (url == this@loadMessageImage.getTag(R.id.imageView)) {
                    this@loadMessageImage.setImageDrawable(resource)
                }
            }
        })
}

fun ImageView.loadMessageHead(url: String?) {
    init(context.dimen(R.dimen.radius_1).toFloat())
    Glide.with(this).load(url).placeholder(R.drawable.default_cst_avatar).into(this)
}

fun ImageView.loadImage(url: String, radius: Float) {
    init(radius)
    // Only a failure drawable is set; no loading placeholder is configured.
    Glide.with(this).load(url).error(R.drawable.ic_vec_image_load_fail).into(this)
}

/**
 * Resolves the color resource and applies it to the image as a single-color tint list.
 */
@JvmName("setTint")
fun ImageView.setTint(@ColorRes colorRes: Int) =
    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(ContextCompat.getColor(context, colorRes)))
