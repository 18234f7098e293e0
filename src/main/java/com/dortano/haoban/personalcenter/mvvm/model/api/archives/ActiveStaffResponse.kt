package com.dortano.haoban.personalcenter.mvvm.model.api.archives

/**
 * Description:在职员工行政记录
 *
 */
class ActiveStaffResponse {
}
