package com.dortano.haoban.personalcenter.mvvm.model.api.archives

/**
 * Description: 员工基本资料
 *
 */
class StaffInformationResponse {
}
