package com.dortano.haoban.base.entitiy

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 常见问题
 */
@Parcelize
data class Problem(var faqId: String? = null,
              var question: String? = null,
              var answer: String? = null) : Parcelable
