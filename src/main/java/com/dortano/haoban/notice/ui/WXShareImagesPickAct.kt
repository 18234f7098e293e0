package com.dortano.haoban.notice.ui

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dortano.haoban.common.WXShareUtils
import com.dortano.haoban.common.extension.ActivityNavigator
import com.dortano.haoban.common.extension.inflate
import com.dortano.haoban.common.extension.showErrorToast
import com.dortano.haoban.common.rxjava.ImageDownloadSingleOnSubscribe
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.notice.R
import com.dortano.haoban.notice.WXShareMultiImageService
import com.dortano.haoban.notice.ui.state.NoticeDetailState
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Picks up to nine of an announcement's images and shares them to WeChat Moments together: they are
 * downloaded, then WeChat's timeline screen is opened with all of them, and WXShareMultiImageService
 * (once the user has turned it on) presses publish there.
 */
class WXShareImagesPickAct : BaseAct() {

    val urls: ArrayList<String> by lazy { intent.getStringArrayListExtra("urls") ?: arrayListOf() }

    /** Positions picked, in the order picked. */
    val picked = ArrayList<Int>()

    private lateinit var tvShare: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_wx_share_images_pick)
        title = "选择图片"
        urls.indices.take(MAX).forEach { picked += it }
        tvShare = findViewById(R.id.tv_share)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = GridLayoutManager(this, 3)
        recyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(parent.inflate(R.layout.item_wx_share_image, false)) {}

            override fun getItemCount() = urls.size

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val iv = holder.itemView.findViewById<ImageView>(R.id.iv_image)
                Glide.with(iv).load(urls[position]).into(iv)
                holder.itemView.findViewById<View>(R.id.iv_check).isSelected = position in picked
                holder.itemView.setOnClickListener {
                    if (position in picked) picked.remove(position)
                    else if (picked.size < MAX) picked += position
                    notifyItemChanged(position)
                    updateShare()
                }
            }
        }
        tvShare.setOnClickListener {
            if (NoticeDetailState.isServiceEnabled(this)) share()
            else NoticeDetailState.openService(this) { share() }
        }
        updateShare()
    }

    private fun updateShare() {
        tvShare.text = "分享到朋友圈(${picked.size}/$MAX)"
        tvShare.isEnabled = picked.isNotEmpty()
    }

    /** Downloads the picked images and opens WeChat's timeline screen with them. */
    fun share() {
        val chosen = picked.map { urls[it] }
        Single.create(ImageDownloadSingleOnSubscribe(chosen))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                val uris = ArrayList((result as List<*>).filterIsInstance<Uri>())
                WXShareMultiImageService.pendingPublish = true
                startActivity(Intent(Intent.ACTION_SEND_MULTIPLE).apply {
                    component = ComponentName(WXShareUtils.WX_PACKAGE_NAME, WXShareUtils.SHARE_TO_TIMELINE_UI)
                    type = "image/*"
                    putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                })
                finish()
            }, { showErrorToast("图片下载失败") })
    }

    companion object {
        const val MAX = 9

        fun start(navigator: ActivityNavigator, urls: ArrayList<String>) {
            navigator.ifActivityExist {
                startActivity(Intent(this, WXShareImagesPickAct::class.java).putStringArrayListExtra("urls", urls))
            }
        }
    }
}
