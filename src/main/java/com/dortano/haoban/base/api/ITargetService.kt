/*
 * Emits a class and Bundle for a task detail, from store, user, enterprise and task IDs.
 */
package com.dortano.haoban.base.api

import android.os.Bundle

import io.reactivex.Single

import kotlin.Pair

interface ITargetService {
    fun createDetailArgs(storeId: String, userId: String, enterpriseId: String, taskId: String): Single<Pair<Class<*>, Bundle>>

}
