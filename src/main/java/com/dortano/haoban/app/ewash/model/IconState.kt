package com.dortano.haoban.app.ewash.model

/**
 * State of one step icon in the order progress.
 */
enum class IconState {
    NOW, PASSED, NOT_REACH
}
