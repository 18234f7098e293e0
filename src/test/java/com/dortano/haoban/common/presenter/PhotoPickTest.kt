/*
 * The test plays the camera app end to end. AlbumPresenter.start() opens a sheet, and tapping the
 * camera option starts an ACTION_IMAGE_CAPTURE whose output is a content Uri from the app's
 * FileProvider. The test then writes a PNG into the file behind presenter.photoUri and answers
 * RESULT_OK. The presenter's callback result is caught in picked, and filesCompressSync turns the
 * photo into one upload part.
 */
package com.dortano.haoban.common.presenter

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.fragment.app.FragmentActivity
import com.dortano.haoban.common.extension.filesCompressSync
import com.dortano.haoban.common.test.clickableUp
import com.dortano.haoban.common.test.find
import com.dortano.haoban.common.test.texts
import com.dortano.haoban.common.test.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** A photo taken with the camera (through the app's FileProvider) comes back to the screen and is packed for upload. */
@RunWith(RobolectricTestRunner::class)
class PhotoPickTest {

    @Test
    fun aPhotoFromTheCameraReachesTheScreenAndIsPackedForUpload() {
        val act = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        shadowOf(act.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        var picked: List<Uri>? = null
        // The callback's handle(null, 3) result goes into picked. It stays null until the camera
        // result has been handled, which the waitFor below relies on.
        val presenter = AlbumPresenter<Uri>(act, crop = false, maxCount = 3, transform = { it }) { picked = handle(null, 3) }
        presenter.start()
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(texts(sheet.window!!.decorView).containsAll(listOf("拍照", "从手机相册选择", "取消")))
        clickableUp(find(sheet.window!!.decorView, "拍照")!!).performClick()

        val camera = shadowOf(act).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        // The camera is given a content Uri. The presenter itself keeps a file path, and the check
        // below shows that both name the same file.
        val output = camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals("com.dortano.haoban.fileProvider", output.authority)
        // the camera app saves its picture where the app asked, then answers OK
        val file = File(presenter.photoUri.path!!)
        assertEquals(file.name, output.lastPathSegment)
        // A real 640x480 PNG, so the later steps have an actual image to work on.
        file.outputStream().use { Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // This delivers the answer for the started intent to the activity, as a camera app's OK
        // would.
        shadowOf(act).receiveResult(camera.intent, Activity.RESULT_OK, null)
        waitFor { picked != null }
        // The screen gets a file Uri, not the content Uri that was handed to the camera.
        assertEquals(listOf(Uri.fromFile(file)), picked)

        // One photo gives one part, and its Content-Disposition names the form field "file".
        val parts = filesCompressSync(picked)
        assertEquals(1, parts.size)
        assertTrue(parts[0].headers()!!.get("Content-Disposition")!!.contains("name=\"file\""))
    }
}
