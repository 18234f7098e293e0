package com.dortano.haoban.common.widget.item

/**
 * 列表模式的Item
 * 通常包含以下部分
 * | icon | title | pickText | switch |
 */
interface Item
