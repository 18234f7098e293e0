package com.dortano.haoban.base.biz.ui

/**
 * Which desk a quick scan on the capture screen is for: the front-desk tab or the back-office tab.
 */
enum class Priority {
    Front, Back
}
