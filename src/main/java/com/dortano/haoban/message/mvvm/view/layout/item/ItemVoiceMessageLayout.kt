/*
 * Renders a voice message bubble whose look depends on isSelf. bindMessage parses the message JSON
 * into a playable path and a flag for whether the shared AudioPlayer is already playing that path,
 * and stores both in LiveData. onCreateContentView builds one of two mirrored layouts. Their
 * observers, tied to owner, read the parsed content for the duration text and bubble width, and
 * read isPlaying to start or stop the icon animation. A click hands the current url to play, whose
 * callbacks write isPlaying back so the icon follows playback.
 */
package com.dortano.haoban.message.mvvm.view.layout.item

import android.graphics.drawable.AnimationDrawable
import android.view.Gravity
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import com.dortano.haoban.common.extension.createGradientDrawable
import com.dortano.haoban.common.extension.sizeByRatio
import com.dortano.haoban.common.extension.textSizeDip
import com.dortano.haoban.common.extension.updateValue
import com.dortano.haoban.im.entity.IMMessage
import com.dortano.haoban.message.R
import com.dortano.haoban.message.common.AudioPlayer
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.json.JSONObject
import java.io.File

class ItemVoiceMessageLayout(owner: LifecycleOwner, isSelf: Boolean, arrowColor: Int)
    : AbstractItemMessageLayout(owner, isSelf, arrowColor) {

    /**
     * Maps each msg value from the base class into a JSONObject. Malformed content becomes an
     * empty object, so later duration reads fall back to 0 instead of throwing.
     */
    private val bm = Transformations.map(msg) {
        try {
            JSONObject(it.msgContent)
        } catch (e: Exception) {
            JSONObject()
        }
    }

    override fun onCreateContentView(parent: _LinearLayout) {
        if (isSelf) {
            createSelfView(parent)
        } else {
            createOtherView(parent)
        }

    }

    /**
     * Path passed to play on click; while it is null a click does nothing.
     */
    private val url = MutableLiveData<String>()
    private val isPlaying = MutableLiveData<Boolean>()

    override fun bindMessage(position: Int, message: IMMessage, imMessage: ((IMMessage) -> Unit)?, failedAction: ((IMMessage) -> Unit)?, headAction: ((IMMessage) -> Unit)?) {
        super.bindMessage(position, message, imMessage, failedAction, headAction)
        try {
            val content = JSONObject(message.msgContent)
            // The null fallback makes a missing key yield null rather than an empty string.
            val localUrl = content.optString("url", null)
            // Prefer the local recording while its file still exists, otherwise fall back to the remote url
            val localPath = content.optString("android_local_path", null).takeIf { !it.isNullOrEmpty() && File(it).exists() } ?: localUrl

            // Comparing with the player's current url restores the playing state when a row is
            // bound again to a message that is still playing.
            isPlaying.value = (localPath != null) && (AudioPlayer.getCurrentPlayUrl() == localPath)
            url.value = localPath
        } catch (e: Exception) {
            e.printStackTrace()
            url.value = null
            isPlaying.value = false
        }
    }

    private fun createSelfView(parent: _LinearLayout) {
        parent.linearLayout {
            orientation = LinearLayout.HORIZONTAL
            setOnClickListener {
                play(url.value)
            }
            gravity = Gravity.END or Gravity.CENTER_VERTICAL
            backgroundDrawable = createGradientDrawable(arrowColor, radius = 4f)
            textView {
                textSizeDip = 14f
                textColorResource = R.color.default_text_color
                bm.observe(owner, Observer {
                    // The stored duration is shown as a raw number with no unit conversion; a
                    // missing key shows 0.
                    val duration = it.optLong("duration", 0).toInt()
                    text = "$duration"
                })
            }
            imageView {
                isPlaying.observe(owner, Observer {
                    if (it) {
                        // The animated resource is set before the drawable is read, so start acts
                        // on the new AnimationDrawable.
                        setImageResource(R.drawable.self_voice_play_anim)
                        val drawable = this@imageView.drawable
                        if (drawable is AnimationDrawable){
                            drawable.start()
                        }
                    } else {
                        // The running animation is stopped before the view swaps back to the
                        // static frame.
                        val drawable = this@imageView.drawable
                        if (drawable is AnimationDrawable){
                            drawable.stop()
                        }
                        setImageResource(R.drawable.voice_left_03)
                    }
                })
                // Static frame shown until isPlaying first gets a value.
                setImageResource(R.drawable.voice_left_03)
            }.lparams(sizeByRatio(16), sizeByRatio(16)) {
                horizontalMargin = sizeByRatio(10)
            }
            bm.observe(owner, Observer {
                val duration = it.optLong("duration", 0)
                // Bubble width grows with the duration, 200 per minute, at least 60
                val width = duration.let {
                    // Float math keeps short clips from truncating to 0: 30000 gives 100, while
                    // 6000 gives 20, which is raised to 60. The result is then scaled by
                    // sizeByRatio.
                    1f * it / 60000 * 200
                }.toInt().coerceAtLeast(60)
                val sizeWidth = sizeByRatio(width)
                // The bubble's layout params are replaced on every content change; only the width
                // varies and the height stays 40dp.
                this@linearLayout.lparams(sizeWidth, dip(40))
            })
        }
    }

    /**
     * Every callback except onStart clears isPlaying, so error, cancel and completion all return
     * the icon to its idle frame.
     */
    private fun play(localPath: String?) {
        if (localPath != null){
            AudioPlayer.play(localPath, object : AudioPlayer.Callback {
                override fun onStart() {
                    isPlaying.updateValue(true)
                }

                override fun onError() {
                    isPlaying.updateValue(false)
                }

                override fun onCancel() {
                    isPlaying.updateValue(false)
                }

                override fun onComplete() {
                    isPlaying.updateValue(false)
                }
            })
        }
    }

    private fun createOtherView(parent: _LinearLayout) {
        // Mirror of the self layout, with the icon placed before the text, content gravity not
        // pinned to the end, and the other-side animation and frame.
        parent.linearLayout {
            orientation = LinearLayout.HORIZONTAL
            setOnClickListener {
                play(url.value)
            }
            gravity = Gravity.CENTER_VERTICAL
            backgroundDrawable = createGradientDrawable(arrowColor, radius = 4f)
            imageView {
                isPlaying.observe(owner, Observer {
                    if (it) {
                        setImageResource(R.drawable.other_voice_play_anim)
                        val drawable = this@imageView.drawable
                        if (drawable is AnimationDrawable){
                            drawable.start()
                        }
                    } else {
                        val drawable = this@imageView.drawable
                        if (drawable is AnimationDrawable){
                            drawable.stop()
                        }
                        setImageResource(R.drawable.voice_right_03)
                    }
                })
                setImageResource(R.drawable.voice_right_03)
            }.lparams(sizeByRatio(16), sizeByRatio(16)) {
                horizontalMargin = sizeByRatio(10)
            }
            textView {
                textSizeDip = 14f
                textColorResource = R.color.default_text_color
                bm.observe(owner, Observer {
                    val duration = it.optLong("duration", 0).toInt()
                    text = "$duration"
                })
            }
            bm.observe(owner, Observer {
                val duration = it.optLong("duration", 0)
                // Bubble width grows with the duration, 200 per minute, at least 60
                val width = duration.let {
                    1f * it / 60000 * 200
                }.toInt().coerceAtLeast(60)
                val sizeWidth = sizeByRatio(width)
                this@linearLayout.lparams(sizeWidth, dip(40))
            })
        }
    }
}
