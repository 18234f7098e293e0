package com.dortano.haoban.common.mvvm

/**
 * # IModel
 *
 * model interface, provides an onDestroy method
 *
 */
interface IModel {

    /**
     * onDestroy
     *
     * clear cache and resources here
     */
    fun onDestroy()
}
