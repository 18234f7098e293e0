package com.dortano.haoban.message.mvvm.view.layout.item

/**
 * 文字Layout，先预留
 */
class ItemTextLayout
