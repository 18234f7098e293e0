/*
 * Gson model of a contact, whose nested ext.staff is filled from the JSON key employeeClerk.
 */
package com.dortano.haoban.base.entitiy

import com.google.gson.annotations.SerializedName

class TopContact {

    var topContactsId: String? = null
    var employeeClerkId: String? = null
    var ext: Ext? = null

    class Ext {
        @SerializedName("employeeClerk")
        var staff: HBStaff? = null
    }
}
