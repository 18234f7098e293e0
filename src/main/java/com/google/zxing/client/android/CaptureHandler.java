/*
 * Drives continuous barcode scanning from camera preview frames. Each frame arrives through a
 * one-shot preview callback, is converted by the FrameTransform, and is submitted to a ZXing task
 * and a ZBar task on a shared executor. A decoder that finds nothing requests the next frame by
 * registering a new one-shot callback. A result is posted to the main thread for the listener and
 * requests no further frame, so restartSpot must re-arm scanning. quitSynchronously stops the
 * preview, the executor and both decoders.
 */
package com.google.zxing.client.android;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import com.google.zxing.client.android.camera.CameraManager;
import com.google.zxing.client.android.decoder.Frame;
import com.google.zxing.client.android.decoder.ResultCallback;
import com.google.zxing.client.android.decoder.ZXingDecodeTask;
import com.google.zxing.client.android.decoder.ZbarDecoderTask;

import java.util.concurrent.ExecutorService;

public final class CaptureHandler extends Handler {

  private static final String TAG = CaptureHandler.class.getSimpleName();

  private final CameraManager cameraManager;
  /**
   * One executor serves the handler's whole lifetime; after quitSynchronously shuts it down,
   * incoming frames are dropped.
   */
  private final ExecutorService mExecutor = ThreadPool.create();
  private final FrameTransform mTransform;
  private final OnResultListener mListener;

  public CaptureHandler(CameraManager cameraManager, FrameTransform transform,
                        OnResultListener listener) {
    // Binding to the main looper makes post() in DecoderCallback run the listener on the main
    // thread, whichever executor thread found the result.
    super(Looper.getMainLooper());
    this.cameraManager = cameraManager;
    mTransform = transform;
    mListener = listener;

    // The preview starts and both decoder classes are initialized before startSpot registers the
    // first callback.
    cameraManager.startPreview();
    ZbarDecoderTask.init();
    ZXingDecodeTask.init();
    startSpot(transform);
  }

  /**
   * A one-shot callback handles a single frame, so scanning continues only when nextFrame or
   * restartSpot registers another.
   */
  private void startSpot(FrameTransform transform) {
    cameraManager.setOneShotPreviewCallback(
        new DecoderCallback(transform, new Callback() {
          @Override
          public void nextFrame() {
            startSpot(transform);
          }
        })
    );
  }

  /**
   * The preview stops first so no new frames arrive; ExecutorService.shutdown still lets queued
   * decode tasks finish.
   */
  public void quitSynchronously() {
    cameraManager.stopPreview();
    mExecutor.shutdown();
    ZbarDecoderTask.quit();
    ZXingDecodeTask.quit();
  }

  class DecoderCallback implements Camera.PreviewCallback {

    FrameTransform mTransform;
    Callback mCallback;

    DecoderCallback(FrameTransform transform, Callback callback) {
      mTransform = transform;
      mCallback = callback;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
      // A frame arriving after shutdown is dropped without requesting another, which ends the
      // frame loop.
      if (mExecutor.isShutdown() || mExecutor.isTerminated()) {
        System.out.println("executor is not work");
        return;
      }
      // Both decode tasks for this frame share this one callback.
      ResultCallback callback = new ResultCallback() {
        @Override
        protected void onResult(final String result, String format) {
          post(new Runnable() {
            @Override
            public void run() {
              mListener.onResult(result);
            }
          });
        }

        @Override
        protected void onEmpty() {
          // Re-registers the one-shot preview callback, so decoding moves on to a fresh frame.
          mCallback.nextFrame();
          System.out.println("nextFrame");
        }
      };
      // The frame is converted once, and the same Frame object is handed to both tasks.
      Frame frame = mTransform.transform(data);
      try {
        mExecutor.execute(new ZXingDecodeTask(frame, callback));
      } catch (Exception e) {
        callback.empty();
        e.printStackTrace();
      }
      try {
        mExecutor.execute(new ZbarDecoderTask(frame, callback));
      } catch (Exception e) {
        callback.empty();
        e.printStackTrace();
      }
    }
  }

  interface Callback {
    void nextFrame();
  }

  /**
   * Re-arms scanning with the transform given at construction; since a result requests no new
   * frame, this is how scanning resumes after one.
   */
  public void restartSpot() {
    startSpot(mTransform);
  }

  /**
   * Turns raw preview bytes into the Frame that both decoders read.
   */
  public interface FrameTransform {
    Frame transform(byte[] data);
  }

  public interface OnResultListener {
    void onResult(String string);
  }

}
