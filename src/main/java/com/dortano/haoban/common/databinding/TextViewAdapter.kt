package com.dortano.haoban.common.databinding

class TextViewAdapter {

    /**
     * Callback with no arguments and no result.
     */
    interface Event {
        fun event()
    }
}
