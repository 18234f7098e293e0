package com.dortano.haoban.personalcenter.mvvm.model.api.archives

/**
 * Description:转正行政记录
 *
 */
class RegularStaffResponse {
}
