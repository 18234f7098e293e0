package com.dortano.haoban.common.mvvm

import android.content.Intent
import android.os.Bundle

/**
 * # IViewModel
 *
 * view model interface
 */
interface IViewModel {

    /**
     * load Intent
     */
    fun loadIntent(intent: Intent)

    /**
     * Save bundle
     */
    fun writeTo(bundle: Bundle)

    /**
     * Load bundle
     */
    fun readFrom(bundle: Bundle)

    /**
     * Load requestCode resultCode and resulted data from an activity result
     */
    fun activityResult(requestCode: Int, resultCode: Int, intent: Intent?)

    /**
     * start fetching data here
     */
    fun onStart()
}
