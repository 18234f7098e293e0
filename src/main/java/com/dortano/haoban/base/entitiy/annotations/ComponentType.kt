/*
 * Int codes 0 to 7 for form component kinds; the annotation has no IntDef, so lint does not
 * restrict the values it accepts.
 */
package com.dortano.haoban.base.entitiy.annotations

@Retention(AnnotationRetention.SOURCE)
annotation class ComponentType {
    companion object {
        const val EDITABLE = 0
        const val TEXT_FIELD = 1

        const val SINGLE_CHOICE = 2
        const val MULTI_SELECTION = 3

        const val DATE = 4

        const val DATE_RANGE = 5

        const val NUMBER_INPUT = 6

        const val IMAGE_UPLOAD = 7
    }
}
