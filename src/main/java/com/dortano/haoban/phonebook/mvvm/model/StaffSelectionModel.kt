/*
 * Provides areas as a Flowable: loadAreas emits a single empty list and then completes.
 */
package com.dortano.haoban.phonebook.mvvm.model

import android.app.Application

import com.dortano.haoban.base.BaseModel
import com.dortano.haoban.base.entitiy.HBArea

import io.reactivex.Flowable

import java.util.ArrayList

class StaffSelectionModel(application: Application) : BaseModel(application) {

    fun loadAreas(id: String): Flowable<List<HBArea>> {
        return Flowable.just<List<HBArea>>(ArrayList<HBArea>())
    }
}
