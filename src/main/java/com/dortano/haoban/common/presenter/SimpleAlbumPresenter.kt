/*
 * Specializes AlbumPresenter to return plain URIs by using an identity transform.
 */
package com.dortano.haoban.common.presenter

import android.net.Uri
import androidx.fragment.app.FragmentActivity

class SimpleAlbumPresenter (
    activity: FragmentActivity, crop: Boolean = true, maxCount: Int = 1,
    callback: (AlbumPresenter.ResultHandler<Uri>.() -> Unit)): AlbumPresenter<Uri>(activity, crop, maxCount, { it }, callback)
