/*
 * Binds avatar images from the image and defaultContent attributes, loading the picture through
 * the ImageLoader taken from HBApp or falling back to text.
 */
package com.dortano.haoban.common.databinding

import android.text.TextUtils
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.dortano.haoban.common.R
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.extension.loadClerkAvatar
import com.dortano.haoban.common.lang.Image
import com.dortano.haoban.common.tools.imageloader.glide.ImageConfigImpl
import com.dortano.haoban.common.tools.imageloader.glide.imageloader.ImageLoader
import com.dortano.haoban.common.widget.HBAvatarView
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import org.koin.android.ext.android.get

class HBAvatarAdapter

@BindingAdapter(value = ["image", "defaultContent"])
fun setContent(avatarView: HBAvatarView, imageUrl: Image?, defaultContent: String?) {
    // Clears previously bound text so that, when a URL is present, only the loaded picture is
    // shown.
    avatarView.setText("")
    // A null Image or an empty URL shows defaultContent on the main button background instead of
    // loading anything.
    if (imageUrl == null || TextUtils.isEmpty(imageUrl.imageUrl)) {
        avatarView.setText(defaultContent)
        avatarView.setBackgroundResource(R.drawable.selector_main_button)
    } else {
        HBApp.get<ImageLoader>().loadImage(avatarView.context, ImageConfigImpl.builder()
                .url(imageUrl.imageUrl)
                .transformation(RoundedCorners(HBApp.resources.getDimensionPixelSize(R.dimen.corner_radius)))
                .imageView(avatarView)
                .build())
    }
}

@BindingAdapter(value = ["image", "defaultContent"])
fun loadClerkImage(avatarView: ImageView, imageUrl: Image?, defaultContent: String?) {
    // The plain ImageView variant hands both the URL and the fallback text to loadClerkAvatar.
    avatarView.loadClerkAvatar(imageUrl?.imageUrl, defaultContent)
}
