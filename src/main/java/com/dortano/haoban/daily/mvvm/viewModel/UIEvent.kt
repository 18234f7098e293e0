/*
 * Success or failure of cleaning recent entries, as UI events.
 */
package com.dortano.haoban.daily.mvvm.viewModel

enum class UIEvent {
    CLEAN_RECENT_FAILED,
    CLEAN_RECENT_SUCCESS
}
