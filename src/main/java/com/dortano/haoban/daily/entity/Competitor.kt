/*
 * Competitor row stored by Room and Parcelable, so it can be passed between Android components.
 */
package com.dortano.haoban.daily.entity

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.android.parcel.Parcelize

/**
 * Room keys each row on competitorDictId.
 */
@Parcelize
@Entity
data class Competitor(
        @PrimaryKey
        var competitorDictId: String,
        var competitorName: String,
        var competitorCode: String,
        var searchDate: Long):Parcelable
