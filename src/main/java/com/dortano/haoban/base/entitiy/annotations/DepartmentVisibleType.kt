/*
 * Visibility codes: 0 is unset, 1 lets everyone in the department see, and 2 lets only oneself
 * see. The IntDef on this annotation lets lint reject any other int where it is applied.
 */
package com.dortano.haoban.base.entitiy.annotations

import androidx.annotation.IntDef

@IntDef(DepartmentVisibleType.NONE, DepartmentVisibleType.DEPARTMENT_VISIBLE, DepartmentVisibleType.SELF_VISIBLE)
@Retention(AnnotationRetention.SOURCE)
annotation class DepartmentVisibleType {
    companion object {
        /**
         * 未设置
         */
        const val NONE = 0
        /**
         * 部门内所有人可见
         */
        const val DEPARTMENT_VISIBLE = 1
        /**
         * 仅自己可见
         */
        const val SELF_VISIBLE = 2
    }
}
