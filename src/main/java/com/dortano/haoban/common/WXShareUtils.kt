/*
 * Sends text and images to WeChat through one shared IWXAPI, or opens WeChat's timeline share
 * screen directly with an explicit intent. shareImage downloads the url on an Rx Single. It then
 * either passes the Uri to openShareToTimeLineUI, or reads the image's bytes into a message for
 * api.sendReq, as shareText does with a text message. Each request's transaction id is the current
 * time in milliseconds.
 */
package com.dortano.haoban.common

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import com.bumptech.glide.request.Request
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.extension.fullSubscribe
import com.dortano.haoban.common.extension.schedule
import com.dortano.haoban.common.rxjava.ImageDownloadSingleOnSubscribe
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.reactivex.Single

object WXShareUtils {

    const val WX_PACKAGE_NAME = "com.tencent.mm"

    /**
     * Together with WX_PACKAGE_NAME this is the explicit target of openShareToTimeLineUI; if no
     * such activity exists, startActivity throws ActivityNotFoundException.
     */
    const val SHARE_TO_TIMELINE_UI = "com.tencent.mm.ui.tools.ShareToTimeLineUI"

    /**
     * Created and registered once, on the first access to the object, with the application
     * context; every send goes through this same instance.
     */
    private val api: IWXAPI = WXAPIFactory.createWXAPI(HBApp, "YOUR_WX_APP_ID", true).also { it.registerApp("YOUR_WX_APP_ID") }

    fun getApi() = api

    fun shareText(text: String, scene: Int = SendMessageToWX.Req.WXSceneSession) {
        val textObject = WXTextObject()
        textObject.text = text

        val msg = WXMediaMessage()
        msg.mediaObject = textObject
        msg.description = text

        val req = SendMessageToWX.Req()
        // The transaction id is a millisecond timestamp, so two requests made within the same
        // millisecond get the same id.
        req.transaction = System.currentTimeMillis().toString()
        req.message = msg
        req.scene = scene

        api.sendReq(req)
    }

    @SuppressLint("CheckResult")
    fun shareImage(url: String, scene: Int = SendMessageToWX.Req.WXSceneSession) {
        // Downloads the single url; for the timeline it opens the timeline share screen with the
        // first Uri returned, for any other scene it sends that image to the scene.
        Single.create(ImageDownloadSingleOnSubscribe(arrayListOf(url)))
                .schedule()
                .fullSubscribe {
                    // The subscriber receives the list of downloaded Uris and uses only the first;
                    // an empty list would throw NoSuchElementException here.
                    val uri = (it as List<*>).first() as Uri
                    if (scene == SendMessageToWX.Req.WXSceneTimeline) {
                        openShareToTimeLineUI(HBApp, uri)
                    } else {
                        val req = SendMessageToWX.Req()
                        req.transaction = System.currentTimeMillis().toString()
                        // Reads the whole image into memory as the WXImageObject payload; if the
                        // resolver returns a null stream, the !! throws NullPointerException.
                        req.message = WXMediaMessage(WXImageObject(HBApp.contentResolver.openInputStream(uri)!!.use { s -> s.readBytes() }))
                        req.scene = scene
                        api.sendReq(req)
                    }
                }
    }

    fun openShareToTimeLineUI(context: Context, uri: Uri) {
        val intent = Intent()
        val comp = ComponentName(WX_PACKAGE_NAME, SHARE_TO_TIMELINE_UI)
        intent.action = Intent.ACTION_SEND
        intent.component = comp
        intent.type = "image/*"
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        // Required because the context may be the application, which cannot start an activity
        // outside a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * Implements every Glide Target method as a no-op, so a subclass overrides only what it needs;
     * getRequest always returns null and getSize never calls cb.
     */
    abstract class LoadTarget<Z> : Target<Z>{
        override fun getRequest(): Request? = null

        override fun onLoadCleared(placeholder: Drawable?) {}

        override fun getSize(cb: SizeReadyCallback) {}

        override fun removeCallback(cb: SizeReadyCallback) {}

        override fun onStart() {}

        override fun onDestroy() {}

        override fun onStop() {}

        override fun setRequest(request: Request?) {}

        override fun onLoadStarted(placeholder: Drawable?) {}

        override fun onLoadFailed(errorDrawable: Drawable?) {}

        override fun onResourceReady(resource: Z, transition: Transition<in Z>?) {}
    }
}
