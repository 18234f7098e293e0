/*
 * Holds the fields of one departure detail record: head picture, name, phone number, history date
 * and position.
 */
package com.dortano.haoban.personalcenter.mvvm.model.api.archives

import com.dortano.haoban.common.lang.Date

class DepartureDetailResponse {
    var headPic: String? = null
    var name: String? = null
    var phoneNumber: String? = null
    var historyDate: Date? = null
    var positionName: String? = null
}
