/*
 * A single process-wide holder that exposes update info as read-only LiveData backed by a mutable
 * instance.
 */
package com.dortano.haoban.app.update

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dortano.haoban.app.update.repository.UpdateInfo

object UpdateStore {

    val updateInfo: LiveData<UpdateInfo> = MutableLiveData()

}
