/*
 * Answers Matisse's image requests by building one Glide request per call. Both thumbnail methods
 * share one path that loads a still bitmap centre-cropped to a resize-by-resize square. Full
 * images and GIFs load at high priority, scaled down to fit within resizeX by resizeY.
 */
package com.dortano.haoban.common.arms.modules.image

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.zhihu.matisse.engine.ImageEngine

/**
 * Matisse's image engine over Glide 4: thumbnails cropped to a square of [resize] pixels, full
 * images fitted to the given size.
 */
class Glide4Engine : ImageEngine {

    override fun loadThumbnail(context: Context, resize: Int, placeholder: Drawable?, imageView: ImageView, uri: Uri) {
        // asBitmap decodes a single frame, so even animated sources show as a still image here.
        Glide.with(context).asBitmap().load(uri)
            .apply(RequestOptions().override(resize, resize).placeholder(placeholder).centerCrop())
            .into(imageView)
    }

    override fun loadGifThumbnail(context: Context, resize: Int, placeholder: Drawable?, imageView: ImageView, uri: Uri) {
        // GIF thumbnails reuse the still-bitmap path, so the grid does not animate.
        loadThumbnail(context, resize, placeholder, imageView, uri)
    }

    override fun loadImage(context: Context, resizeX: Int, resizeY: Int, imageView: ImageView, uri: Uri) {
        // No asBitmap or asGif, so Glide chooses the decoder from the data it loads.
        Glide.with(context).load(uri)
            .apply(RequestOptions().override(resizeX, resizeY).priority(Priority.HIGH).fitCenter())
            .into(imageView)
    }

    override fun loadGifImage(context: Context, resizeX: Int, resizeY: Int, imageView: ImageView, uri: Uri) {
        // asGif keeps the animation running in the view, within the same fitted size.
        Glide.with(context).asGif().load(uri)
            .apply(RequestOptions().override(resizeX, resizeY).priority(Priority.HIGH).fitCenter())
            .into(imageView)
    }

    /**
     * Reports that loadGifImage can show animated GIFs.
     */
    override fun supportAnimatedGif(): Boolean = true
}
