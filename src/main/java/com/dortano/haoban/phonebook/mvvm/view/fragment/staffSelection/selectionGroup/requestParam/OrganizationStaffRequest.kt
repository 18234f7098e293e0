package com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.selectionGroup.requestParam

import com.dortano.haoban.base.entitiy.HBDepartment
import com.dortano.haoban.base.entitiy.HBStaff
import com.google.gson.annotations.SerializedName

/**
 * 人员选择组件，组织结构人员的转换结果请求参数
 */
class OrganizationStaffRequest(
        @SerializedName("deptIds") var departmentList: List<HBDepartment>?,
        @SerializedName("employeeIds") var staffList: List<HBStaff>?
)
