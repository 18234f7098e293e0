/*
 * Holds the archive counts read from a JSON response, one Int per category, each defaulting to 0.
 */
package com.dortano.haoban.personalcenter.mvvm.model.api.archives

import com.google.gson.annotations.SerializedName

/**
 * Description:档案计数
 *
 */
class StaffCountResponse {

    /**
     * Gson matches each field by the exact key in its SerializedName, so a key missing from the
     * JSON leaves that count at 0.
     */
    @SerializedName("allWorkCount")
    var allWorkCount: Int = 0

    @SerializedName("noTypeWorkCount")
    var noTypeWorkCount: Int = 0

    @SerializedName("onTrialCount")
    var onTrialCount: Int = 0

    @SerializedName("onWorkCout")
    var onWorkCout: Int = 0

    @SerializedName("outWorkCount")
    var outWorkCount: Int = 0

    @SerializedName("partTimeWorkCount")
    var partTimeWorkCount: Int = 0

    @SerializedName("practiceWorkCount")
    var practiceWorkCount: Int = 0

    @SerializedName("regularCount")
    var regularCount: Int = 0

}
