/*
 * Plays one audio URL at a time through a single shared MediaPlayer and reports start, completion,
 * cancellation and errors to the Callback given for each play. init must run before play or
 * destroy, because it creates the player and the system services held in the lateinit fields. A
 * proximity listener registered in init moves sound to the receiver and turns the screen off while
 * something is near during playback. Otherwise it moves sound back to the speaker with the screen
 * on.
 */
package com.dortano.haoban.message.common

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.PowerManager

import com.dortano.haoban.common.arms.modules.getHBApp

object AudioPlayer {
  private const val AUDIO_WAKE_LOCK_TAG = "audio:WAKE_LOCK_TAG"

  private lateinit var player: MediaPlayer

  private lateinit var audioManager: AudioManager

  private lateinit var sensorManager: SensorManager

  private var listener: SensorEventListener? = null

  private lateinit var powerManager: PowerManager

  private var wakeLock: PowerManager.WakeLock? = null

  private var currentWrapper: AudioWrapper? = null

  private var currentPlayUrl: String? = null

  /**
   * Completion and error both clear currentWrapper, so this returns null once a play has ended
   * either way.
   */
  fun getCurrentPlayUrl(): String? {
    return currentWrapper?.url
  }

  fun init() {
    player = MediaPlayer()
    audioManager = getHBApp().getSystemService(Context.AUDIO_SERVICE) as AudioManager

    sensorManager = getHBApp().getSystemService(Context.SENSOR_SERVICE) as SensorManager
    powerManager = getHBApp().getSystemService(Context.POWER_SERVICE) as PowerManager

    listenSensor()
  }

  fun destroy() {
    try {
      if(player.isPlaying)
      player.stop()
      player.release()
      listener?.let {
        sensorManager.unregisterListener(listener)
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }

  }

  fun play(url: String, cb: Callback) {

    // Only a play that is still playing gets onCancel; one that is still preparing is replaced
    // without any callback.
    if (player.isPlaying)
      currentWrapper?.cb?.onCancel()

    currentWrapper = AudioWrapper(url, cb)
    // reset returns the player to idle so that setDataSource can be called again after an earlier
    // play.
    player.reset()
    player.setDataSource(url)
    player.setOnPreparedListener() {
      player.start()
      currentWrapper?.cb?.onStart()
    }
    player.setOnErrorListener { mp, what, extra ->
      currentWrapper?.cb?.onError()
      currentWrapper = null
      // Returning false makes MediaPlayer also call the completion listener, but currentWrapper is
      // already null then, so no onComplete follows onError.
      false
    }
    player.setOnCompletionListener {
      currentWrapper?.cb?.onComplete()
      currentWrapper = null
    }
    // Playback starts only in the prepared listener, so onStart arrives after play has returned.
    player.prepareAsync()
  }


  private fun listenSensor() {
    val proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY)
    listener = object : SensorEventListener {
      override fun onSensorChanged(event: SensorEvent) {
        val value = event.values[0]

        try {
          // While playing: far from the ear uses the speaker, near the ear uses the receiver and turns the screen off
          if (player.isPlaying) {
            // Only a reading equal to maximumRange counts as far; any smaller value, such as 0,
            // counts as near.
            if (value == proximitySensor.maximumRange) {
              switchToSpeaker()
              setScreenOn()
            } else {
              switchToReceiver()
              setScreenOff()
            }
          } else {
            switchToSpeaker()
            setScreenOn()
          }
        } catch (e: Exception) {
        }
      }

      override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

      }
    }

    sensorManager.registerListener(listener, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL)
  }

  private fun setScreenOff() {
    if (wakeLock == null) {
      wakeLock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, AUDIO_WAKE_LOCK_TAG)
    }
    // The 60000 ms timeout releases the lock by itself after one minute, even if setScreenOn never
    // runs.
    wakeLock!!.acquire(60000)

  }

  /**
   * 亮屏
   */
  private fun setScreenOn() {
    wakeLock?.let {
      // With reference counting off, one release drops the lock however many times setScreenOff
      // acquired it.
      it.setReferenceCounted(false)
      it.release()
      wakeLock = null
    }
  }

  private fun switchToSpeaker() {
    audioManager.mode = AudioManager.MODE_NORMAL
    audioManager.isSpeakerphoneOn = true
  }

  private fun switchToReceiver() {
    audioManager.isSpeakerphoneOn = false
    audioManager.mode = AudioManager.MODE_IN_CALL
  }

  interface Callback {
    fun onStart()
    fun onComplete()
    fun onCancel()
    fun onError()
  }

  private class AudioWrapper(val url: String, val cb: Callback)
}
