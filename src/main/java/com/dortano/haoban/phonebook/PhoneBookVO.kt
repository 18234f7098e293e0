/*
 * Holds one enterprise view object together with its department and store group lists. from
 * converts a PhoneBook response, fixing the type parameters to HBEnterprise, HBDepartment and
 * HBStore.
 */
package com.dortano.haoban.phonebook

import com.dortano.haoban.base.entitiy.HBDepartment
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.base.entitiy.HBStore
import com.dortano.haoban.base.entitiy.vo.EnterpriseVO
import com.dortano.haoban.base.entitiy.vo.GroupVO
import com.dortano.haoban.phonebook.mvvm.model.api.response.PhoneBook

data class PhoneBookVO<X, Y, Z>(
    var enterpriseVO: EnterpriseVO<X>,
    var departmentVOList: List<GroupVO<Y>> = ArrayList(),
    var storeVOList: List<GroupVO<Z>> = ArrayList()
) {

    companion object {

        /**
         * Builds with the enterprise only, then apply overwrites the default empty lists with the
         * mapped ones. Order is kept, and empty input lists stay empty.
         */
        fun from(phoneBook: PhoneBook) = PhoneBookVO<HBEnterprise, HBDepartment, HBStore>(
            EnterpriseVO.from(phoneBook.enterprise)
        ).apply {
            departmentVOList = phoneBook.departmentList.map { GroupVO.from(it) }.toList()
            storeVOList = phoneBook.storeList.map { GroupVO.from(it) }.toList()
        }
    }
}
