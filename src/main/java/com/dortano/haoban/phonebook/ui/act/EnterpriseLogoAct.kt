/*
 * Shows an enterprise logo full screen and lets the user replace it. The caller passes an
 * enterprise id as an extra and an optional current image URI as the intent data. A PhotoView
 * draws whatever URI the images LiveData holds. The toolbar menu icon opens an album picker, and
 * confirming a pick uploads the file, registers the returned URL as the logo, refreshes the
 * preview and sets RESULT_OK. A failed upload opens a dialog that can retry the same file.
 */
package com.dortano.haoban.phonebook.ui.act

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.widget.ImageView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.core.net.toFile
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.base.biz.GlobalBizApi
import com.dortano.haoban.common.arms.modules.getHBApp
import com.dortano.haoban.common.arms.modules.http.bindPrompt
import com.dortano.haoban.common.extension.INavigator
import com.dortano.haoban.common.extension.from
import com.dortano.haoban.common.extension.fullSubscribe
import com.dortano.haoban.common.extension.get
import com.dortano.haoban.common.extension.immerseStatusBar
import com.dortano.haoban.common.extension.load
import com.dortano.haoban.common.extension.requestStatusBarMode
import com.dortano.haoban.common.extension.updateValue
import com.dortano.haoban.common.lifecycle.observer.getPromptMessage
import com.dortano.haoban.common.presenter.SimpleAlbumPresenter
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.common.widget._Toolbar
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.mvvm.model.api.ManagerCenterApi
import com.github.chrisbanes.photoview.PhotoView
import com.pelveto.lib.dialog.AlertDialog

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

import org.koin.core.context.GlobalContext

import retrofit2.Retrofit

class EnterpriseLogoAct : BaseAct() {

    companion object {
        /**
         * A null uri leaves the preview empty until an upload succeeds; the caller gets the result
         * under requestCode.
         */
        fun start(navigator: INavigator, enterpriseId: String, uri: Uri?, requestCode: Int) {
            val intent = Intent(getHBApp(), EnterpriseLogoAct::class.java)
            intent.from("enterpriseId" to enterpriseId)
            intent.data = uri
            navigator.startForResult(intent, requestCode)
        }
    }

    override fun initStatusBar() {
        immerseStatusBar().requestStatusBarMode(false)
    }

    /**
     * Lazy, so the Retrofit instance is fetched from Koin on the first upload rather than at
     * construction.
     */
    private val api: ManagerCenterApi by lazy {
        GlobalContext.get().koin.get<Retrofit>().create(ManagerCenterApi::class.java)
    }

    /**
     * Both the initial intent URI and each successful upload are written here, and the PhotoView
     * observer reloads the image on every change.
     */
    private val images = MutableLiveData<Uri>()

    /**
     * Lazy because the activity's intent is not yet set while property initializers run.
     */
    private val enterpriseId by lazy { intent.get("enterpriseId") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        verticalLayout {
            backgroundColor = Color.BLACK

            ankoView({ _Toolbar(it) }, theme = 0) {
                backgroundColor = Color.WHITE

                title = "企业LOGO"
                // The later transparent background replaces the white one, so the black root
                // layout shows behind the toolbar.
                backgroundColor = Color.TRANSPARENT
                setTitleTextColor(Color.WHITE)
                navigationIcon = ResourcesCompat.getDrawable(resources, R.drawable.ic_vec_navi_white, null)

                imageView {
                    imageResource = R.drawable.ic_vec_title_menu_white
                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                    horizontalPadding = dip(12)
                    layoutParams = Toolbar.LayoutParams(wrapContent, matchParent, Gravity.END)

                    setOnClickListener {
                        mAlbumPresenter.start()
                    }
                }
            }

            customView<PhotoView> {
                // Observing with the activity as owner stops image loads once the activity is
                // destroyed.
                images.observe(this@EnterpriseLogoAct, Observer { uri -> load(uri) })
                // Tapping anywhere on the photo closes the screen, just as back does.
                setOnPhotoTapListener { _, _, _ ->
                    onBackPressed()
                }
            }.lparams(matchParent, matchParent)
        }

        // The observer was registered above, so setting the value here shows the starting logo at
        // once.
        intent.data?.also {
            images.value = it
        }
    }

    /**
     * The lambda runs after the user picks images; only the first of uris is uploaded, and only
     * after a confirmation dialog.
     */
    private val mAlbumPresenter = SimpleAlbumPresenter(this, true) {
        AlertDialog.Builder(this@EnterpriseLogoAct)
                .setTitle("确认更换企业LOGO?")
                .setPositiveButton("确认", AlertDialog.OnClickListener { dialog ->
                    dialog.dismiss()
                    doUploadFile(uris.first())
                })
                .setNegativeButton(R.string.cancel, AlertDialog.OnClickListener { dialog -> dialog.dismiss() })
                .build().show()
    }

    // Uploads the image, then sets its url as the enterprise logo; on failure offers a retry.
    @SuppressLint("AutoDispose", "CheckResult")
    private fun doUploadFile(uri: Uri) {
        // toFile accepts only file-scheme URIs and throws for any other scheme.
        val file = uri.toFile()
        val body = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        val part = MultipartBody.Part.createFormData("file", file.name, body)
        // Chain: upload the image part, take the first returned URL, register it for the
        // enterprise, then emit that URL once the registration completes.
        val uploadTask = GlobalBizApi.get().uploadImage(part)
                .flatMap { data ->
                    val url = data.firstOrNull()?.qcloudImageUrl
                    api.uploadEnterpriseLogo(enterpriseId, url)
                            .toSingle { url }
                }
                .bindPrompt(this)
                .doOnError {
                    // Hop to the main thread because doOnError may run on a background scheduler
                    // and dialogs need the UI thread.
                    runOnUiThread {
                        AlertDialog.Builder(this@EnterpriseLogoAct)
                                .setTitle("更换企业LOGO发生异常")
                                .setMessage(it.getPromptMessage())
                                .setPositiveButton("重新提交", AlertDialog.OnClickListener { dialog ->
                                    dialog.dismiss()
                                    // Retrying starts a fresh upload from the same URI rather than
                                    // resubscribing to the failed chain.
                                    doUploadFile(uri)
                                })
                                .setNegativeButton(R.string.cancel, AlertDialog.OnClickListener { dialog -> dialog.dismiss() })
                                .build().show()
                    }
                }
        uploadTask.fullSubscribe {
            // On success the preview shows the newly chosen image.
            images.updateValue(uri)

            // Marks cached enterprise information invalid, since the logo has changed.
            LoginInformation.invalidateEnterprise()

            // The result carries the local URI of the picked image, not the remote URL.
            setResult(Activity.RESULT_OK, Intent().apply { data = uri })
        }
    }
}
