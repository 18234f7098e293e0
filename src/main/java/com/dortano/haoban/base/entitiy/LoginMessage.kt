/*
 * Carries a login token, which stays null until set or parsed.
 */
package com.dortano.haoban.base.entitiy

class LoginMessage {
    var token: String? = null
}
