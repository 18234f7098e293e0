/*
 * IM login signature payload; isFakeLogin is true only when fakeLogin is exactly "1", and null
 * gives false.
 */
package com.dortano.haoban.im.api.response

data class IMSignResponse(var userSig: String? = null,
                          var identifier: String? = null,var appidAt3rd: String? = null,
                          var fakeLogin: String? = null) {

    fun isFakeLogin(): Boolean {
        return fakeLogin == "1"
    }
}
