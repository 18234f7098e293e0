/*
 * Records microphone audio to an AMR-NB file in the app's external files directory, capped at
 * MAX_DURATION. start prepares and starts the MediaRecorder. It then starts a CountDownTimer,
 * which tracks elapsed time and calls stop at the cap, and a HandlerThread that polls amplitude
 * for onVolumeCallback. stop and cancel both stop and release the recorder, report through end or
 * cancel, shut down the polling thread and cancel the timer. Failures go to error. The recorder is
 * created once and released on stop or cancel, and the output name is fixed at construction, so
 * one instance serves one recording.
 */
package com.dortano.haoban.message

import android.app.Activity
import android.media.MediaRecorder
import android.os.CountDownTimer
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import java.io.File
import java.io.FileNotFoundException

class Recorder(
    val context: Activity,
    val end: (file: File, duration: Long) -> Unit,
    val cancel: () -> Unit,
    val error: (Throwable) -> Unit,
    val onTick: (Long) -> Unit,
    val onVolumeCallback: (Int) -> Unit
) {
    companion object {
        /**
         * 60000 ms is a 60 s cap, and the timer ticks once per second.
         */
        const val MAX_DURATION = 60000L
    }

    private val recorder: MediaRecorder = MediaRecorder()

    val output: File

    private var timer: CountDownTimer? = null
    /**
     * Set only on timer ticks, so end receives the elapsed time as of the last tick: stopping 3.5
     * s in reports about 3000 ms.
     */
    private var duration: Long = 0L

    fun isRecording(): Boolean = recording

    private var recording: Boolean = false

    /**
     * The audio source is set before the output format, and the format before the encoder, as
     * MediaRecorder's state order requires.
     */
    init {
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB)
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
        recorder.setAudioChannels(1)
        recorder.setAudioEncodingBitRate(16)
        recorder.setAudioSamplingRate(16000)

        output = File(context.getExternalFilesDir(null), "${System.currentTimeMillis()}.amr")
    }

    fun start() {
        // Creates the folder if it is missing, and if that fails it reports FileNotFoundException
        // and returns before touching the recorder.
        output.parentFile.let { folder ->
            if (!folder.exists()) {
                if (!folder.mkdirs()) {
                    error.invoke(FileNotFoundException("$folder create fail"))
                    return
                }
            }
        }

        recorder.setOutputFile(output.absolutePath)

        try {
            recorder.prepare()
            recorder.start()

            timer = object : CountDownTimer(MAX_DURATION, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    // The timer passes remaining time, for example 45000 ms remaining gives a
                    // duration of 15000 ms, while onTick forwards the remaining time unchanged.
                    duration = MAX_DURATION - millisUntilFinished

                    onTick.invoke(millisUntilFinished)
                }

                override fun onFinish() {
                    // Reaching the cap ends recording exactly like a user stop, including the end
                    // callback.
                    stop()
                }
            }.also {
                it.start()
            }

            // Set only after prepare and start succeed, so if either throws the flag stays false
            // and error is called.
            recording = true

            thread = object : HandlerThread("") {
                override fun onLooperPrepared() {
                    // The Handler is built inside onLooperPrepared so the thread's looper exists,
                    // and the first message is sent just below to start the poll loop.
                    handler = object : Handler(Looper.myLooper()) {
                        override fun handleMessage(msg: Message) {
                            if (isRecording()) {
                                // Maps the amplitude (0..32767) to a volume level of 0..8, polled every 100 ms.
                                // stop or cancel may release the recorder after the check above; polling ends then.
                                val voice = try {
                                    // Integer division truncates: an amplitude of 16384 gives
                                    // 131072 / 32767 = 4, and 32767 gives 8.
                                    8 * recorder.maxAmplitude / 32767
                                } catch (e: IllegalStateException) {
                                    return
                                }
                                onVolumeCallback.invoke(voice)

                                // Each poll queues the next one 100 ms later, so the loop
                                // continues until the flag is cleared or pending messages are
                                // removed.
                                msg.target.obtainMessage().let {
                                    msg.target.sendMessageDelayed(it, 100L)
                                }
                            }
                        }
                    }.also {
                        it.obtainMessage().sendToTarget()
                    }
                }
            }.also {
                it.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            error.invoke(e)
        }
    }

    private var handler: Handler? = null
    private var thread: HandlerThread? = null

    fun stop() {
        // Clearing the flag first makes any poll still queued skip the recorder.
        recording = false
        try {
            recorder.stop()
            recorder.release()

            end.invoke(output, duration)

            // Pending polls are dropped first, then the thread is joined only if quitSafely
            // succeeded, which needs its looper to exist.
            handler?.removeCallbacksAndMessages(null)
            if (thread?.quitSafely() == true) {
                thread?.join()
            }
        } catch (e: Exception) {
            // MediaRecorder.stop throws if no audio was captured or recording never started, and
            // then the partial file is deleted.
            output.delete()

            e.printStackTrace()
            error.invoke(e)
        } finally {
            // The timer is cancelled on both paths, so onFinish cannot call stop a second time.
            timer?.cancel()
        }
    }

    /**
     * Follows the same shutdown path as stop, but deletes the file and calls cancel instead of
     * end.
     */
    fun cancel() {
        recording = false
        try {
            recorder.stop()
            recorder.release()

            output.delete()
            cancel.invoke()

            handler?.removeCallbacksAndMessages(null)
            if (thread?.quitSafely() == true) {
                thread?.join()
            }
        } catch (e: Exception) {
            output.delete()

            e.printStackTrace()
            error.invoke(e)
        } finally {
            timer?.cancel()
        }
    }
}
