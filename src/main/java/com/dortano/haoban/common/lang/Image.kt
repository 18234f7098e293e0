/*
 * Models one image that has either a local Uri or a remote URL. It loads that image into an
 * ImageView with rounded corners through an ImageLoader taken from Koin. Gson adapters convert
 * images to and from JSON: one image maps to its URL string, and a list is read from either an
 * array of objects or a comma-separated string. Every image read from a list goes through
 * createNetImage, so it is marked uploaded, and toString joins the uploaded URLs back into the
 * comma form.
 */
package com.dortano.haoban.common.lang

import android.net.Uri
import android.text.TextUtils
import android.widget.ImageView
import com.annimon.stream.Collectors
import com.annimon.stream.Stream
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.dortano.haoban.common.R
import com.dortano.haoban.common.arms.modules.hbApp
import com.dortano.haoban.common.tools.imageloader.glide.ImageConfigImpl
import com.dortano.haoban.common.tools.imageloader.glide.imageloader.ImageLoader
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import org.koin.android.ext.android.getKoin
import timber.log.Timber
import java.io.Serializable

/**
 * A new Image has no address, progress -1 and isUploaded false, and the factories in the companion
 * set these fields.
 */
data class Image(var localUri: Uri? = null, var imageUrl: String? = null, var progress: Int = -1,
                 var isUploaded: Boolean = false) : Serializable {
  fun attachToImageView(imageView: ImageView) {
    // localUri is checked first, so a local file wins when both addresses are set.
    if (localUri != null) {
      val imageLoader: ImageLoader = hbApp.getKoin().get()
      imageLoader.loadImage(imageView.context, ImageConfigImpl.builder()
          .uri(localUri)
          .transformation(RoundedCorners(hbApp.resources.getDimensionPixelSize(R.dimen.corner_radius)))
          .imageView(imageView)
          .build())
    } else if (imageUrl != null) {
      val imageLoader: ImageLoader = hbApp.getKoin().get()
      imageLoader.loadImage(imageView.context, ImageConfigImpl.builder()
          .url(imageUrl)
          .transformation(RoundedCorners(hbApp.resources.getDimensionPixelSize(R.dimen.corner_radius)))
          .imageView(imageView)
          .build())
    } else {
      // When neither address is set, nothing is loaded and only a warning is logged.
      Timber.w("imageView attached, but the localUri and imageUrl are all null")
    }
  }

  class ImageList : ArrayList<Image>()

  class ImageAddressAdapter : TypeAdapter<Image>() {
    override fun write(out: JsonWriter, value: Image?) {
      val imageAddress = value?.imageUrl
      // An empty URL is written as JSON null, so reading it back gives an Image with no address.
      if (value == null || imageAddress.isNullOrEmpty()) {
        out.nullValue()
      } else {
        out.value(imageAddress)
      }
    }

    /**
     * This never returns null, because a JSON null becomes an empty Image.
     */
    override fun read(reader: JsonReader): Image {
      val image = Image()
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull()
      } else {
        val url = reader.nextString()

        // An empty string leaves imageUrl null instead of storing "".
        if (!TextUtils.isEmpty(url)) {
          image.imageUrl = url
        }
      }

      return image
    }
  }

  class ImageListAdapter : TypeAdapter<ImageList>() {
    override fun write(out: JsonWriter, value: ImageList) {
    }

    override fun read(reader: JsonReader): ImageList {
      val nextToken = reader.peek()
      val images = ImageList()
      val itr = Image()

      // Any other token, such as a number or an object, gives an empty list and is left
      // unconsumed.
      if (nextToken == JsonToken.NULL) {
        reader.nextNull()
      } else if (nextToken == JsonToken.BEGIN_ARRAY) {
        reader.beginArray()
        while (reader.hasNext()) {
          // Each array element must be an object, and any other element makes beginObject throw.
          reader.beginObject()
          while (reader.hasNext()) {
            val name = reader.nextName()
            // An object without imageUrl adds nothing, and every other key is skipped.
            if (name == "imageUrl") {
              val url = reader.nextString()
              images.add(createNetImage(url))
            } else {
              reader.skipValue()
            }
          }
          reader.endObject()
        }
        reader.endArray()
      } else if (nextToken == JsonToken.STRING) {
        // comma-separated list of image urls
        val source = reader.nextString()
        // For example, "a,,b," splits into a, "", b and "". Only the trailing empty entry is
        // dropped, so the middle "" becomes an uploaded Image whose URL is "".
        val arr = source.split(",").dropLastWhile { it.isEmpty() }

        images.addAll(Stream.of(*(arr.toTypedArray())).map { createNetImage(it) }.toList())
      }

      return images
    }

  }

  companion object {
    fun createLocal(uri: Uri): Image {
      val image = Image()
      image.localUri = uri

      return image
    }

    /**
     * Marks the image uploaded, so toString includes its URL.
     */
    fun createNetImage(url: String?): Image {
      val image = Image()
      image.imageUrl = url
      image.isUploaded = true

      return image
    }

    /**
     * Joins only uploaded urls: uploaded "a" and "b" plus one local image give "a,b"; no list gives "".
     */
    fun toString(imageList: ImageList?): String {
      if (imageList == null) return ""
      return Stream.of(imageList)
          .filter { it.isUploaded }
          .map { it.imageUrl }
          .collect(Collectors.joining(","))
    }
  }
}
