package com.dortano.haoban.phonebook.mvvm.model.api.response

import com.dortano.haoban.base.entitiy.HBDepartment
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.base.entitiy.HBStore
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * 公司通讯录详情
 */
class PhoneBook(
        /**
         * 该公司信息
         */
        @field:SerializedName("enterpriseVO")
        var enterprise: HBEnterprise,

        /**
         * 租户的门店列表
         */
        @field:SerializedName("storeList")
        var storeList: List<HBStore> = ArrayList(),

        /**
         * 租户的部门列表
         */
        @field:SerializedName("departList")
        var departmentList: List<HBDepartment> = ArrayList()
)
