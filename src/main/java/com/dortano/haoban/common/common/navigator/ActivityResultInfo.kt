package com.dortano.haoban.common.common.navigator

import android.content.Intent

/**
 * One activity result as ResultFragment hands it on: the result code and the returned intent.
 */
data class ActivityResultInfo(val resultCode: Int, val data: Intent?)
