/*
 * Loads images through the generated GlideArms API, as described by an ImageConfigImpl, and clears
 * requests and caches on demand. loadImage takes either the uri or the url as its source, and
 * exactly one of them must be set. It then maps the integer cacheStrategy to a DiskCacheStrategy
 * and adds transformation, placeholder, error and fallback settings. Finally it loads into an
 * ImageView directly, or sets the image as the background of any other View. clear cancels
 * requests for the listed views and can wipe the disk cache on an IO thread and the memory cache
 * on the main thread.
 */
package com.dortano.haoban.common.tools.imageloader.glide

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.dortano.haoban.common.tools.imageloader.glide.imageloader.BaseImageLoaderStrategy
import com.google.common.base.Preconditions

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

/**
 * 这里是 Glide 的 [BaseImageLoaderStrategy] 实现类
 */
class GlideImageLoaderStrategy : BaseImageLoaderStrategy<ImageConfigImpl>, GlideAppliesOptions {

    /**
     * Throws through Preconditions if context, config or config.imageView is null. Returns without
     * loading when url and uri are both set or both null.
     */
    override fun loadImage(context: Context, config: ImageConfigImpl) {
        Preconditions.checkNotNull(context, "Context is required")
        Preconditions.checkNotNull(config, "ImageConfigImpl is required")
        Preconditions.checkNotNull(config.imageView, "ImageView is required")

        val requestManager = GlideArms.with(context)
        // Declared var so that the transform, placeholder, error and fallback calls below can
        // reassign the request they return.
        var req: GlideRequest<Drawable>

        // For example, url non-null with uri null takes the second branch. Setting both, or
        // neither, reaches else and returns before any request is started.
        when {
            // 加载 url 为 null, 并且 uri 不为 null, uri 为数据库或者内容提供者提供的请求方式
            config.url == null && config.uri != null -> {
                req = requestManager
                        .load(config.uri)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .fitCenter()
            }
            // 加载 url 不为 null, 判断 uri 是否为 null, 此时需要开发者明确传入的 uri 是否可用
            config.url != null && config.uri == null -> {
                req = requestManager
                        .load(config.url)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .fitCenter()
            }
            // 如果传入的都有值或都为空则不加载
            else -> return
        }

        // Glide 缓存策略
        when (config.cacheStrategy) {
            // 根据 FULL 策略, 缓存所有版本的图片
            0 -> req.diskCacheStrategy(DiskCacheStrategy.ALL)
            // 不缓存图片
            1 -> req.diskCacheStrategy(DiskCacheStrategy.NONE)
            // 只缓存最终的图片
            2 -> req.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            // 只缓存原始数据
            3 -> req.diskCacheStrategy(DiskCacheStrategy.DATA)
            // AUTOMATIC lets Glide choose per data source. Any other value leaves the request's
            // default disk strategy in place.
            4 -> req.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            else -> {
            }
        }

        // Applied only when a transformation is supplied.
        config.transformation?.let {
            req = req.transform(it)
        }

        // A resource id of 0 means none. When both forms are given, both are applied in order, and
        // the drawable set afterwards is the one kept, as the warning states.
        if(config.placeholderDrawable != null && config.placeholder != 0){
            Timber.w("PlaceHolder drawable and placeHolder resource id are both set，use placeHolderDrawable as placeHolder")
        }
        if(config.placeholder != 0){
            req = req.placeholder(config.placeholder)
        }
        config.placeholderDrawable?.let { req = req.placeholder(it) }

        // Same rule as the placeholder: the drawable is applied after the resource id, so the
        // drawable wins when both are given.
        if(config.errorPicDrawable != null && config.errorPic != 0){
            Timber.w("ErrorPic drawable and errorPic resource id are both set，use errorPicDrawable as errorPic")
        }
        if(config.errorPic != 0){
            req = req.error(config.errorPic)
        }
        config.errorPicDrawable?.let { req = req.error(it) }

        // Fallback only accepts a resource id here. A value of 0 skips it.
        if(config.fallback != 0){
            req = req.fallback(config.fallback)
        }

        // The ImageView check must come first, because an ImageView is also a View. Any other View
        // gets a custom target that writes to its background.
        when (config.imageView) {
            is ImageView -> req.into(config.imageView as ImageView)
            // 非 ImageView 时把图片设置为 View 的背景
            is View -> req.into(object : CustomViewTarget<View, Drawable>(config.imageView!!) {
                // Called when the request is cleared. Shows the placeholder, which may be null, as
                // the background.
                override fun onResourceCleared(placeholder: Drawable?) {
                    config.imageView!!.background = placeholder
                }

                // Sets the error drawable, or null when none was configured, as the background.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    config.imageView!!.background = errorDrawable
                }

                // The transition argument is not used, so the background changes without the
                // cross-fade.
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    config.imageView!!.background = resource
                }
            })
        }
    }

    /**
     * Throws through Preconditions if context or config is null. Each of the three steps runs only
     * when its list or flag asks for it.
     */
    override fun clear(context: Context, config: ImageConfigImpl) {
        Preconditions.checkNotNull(context, "Context is required")
        Preconditions.checkNotNull(config, "ImageConfigImpl is required")

        // 取消在执行的任务并且释放资源
        if (config.imageViews != null && config.imageViews.size > 0) {
            // Cancels any pending load for each view and releases its resources through the
            // request manager for this context.
            for (imageView in config.imageViews) {
                GlideArms.get(context)
                        .requestManagerRetriever
                        .get(context)
                        .clear(imageView)
            }
        }

        // 清除本地缓存
        if (config.isClearDiskCache) {
            // Glide requires clearDiskCache to run off the main thread, so the work is moved to
            // the IO scheduler. Errors are printed, not rethrown.
            Observable.just(0).observeOn(Schedulers.io()).subscribe({ integer -> GlideArms.get(context).clearDiskCache() }
            ) { throwable -> throwable.printStackTrace() }
        }

        // 清除内存缓存
        if (config.isClearMemory) {
            // Glide requires clearMemory to run on the main thread, so the work is moved to the
            // main-thread scheduler.
            Observable.just(0).observeOn(AndroidSchedulers.mainThread()).subscribe { integer -> GlideArms.get(context).clearMemory() }
        }
    }

    /**
     * GlideConfiguration.applyOptions calls this while Glide is built. This implementation only
     * logs and leaves the builder unchanged.
     */
    override fun applyGlideOptions(context: Context, builder: GlideBuilder) {
        Timber.w("applyGlideOptions")
    }
}
