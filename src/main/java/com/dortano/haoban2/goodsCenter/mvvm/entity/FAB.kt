/*
 * Immutable holder for a nullable name and description pair.
 */
package com.dortano.haoban2.goodsCenter.mvvm.entity

data class FAB(val fabName:String?,val fabDescribe:String?)
