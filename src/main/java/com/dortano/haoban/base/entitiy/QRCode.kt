/*
 * Holds a QR code's data and type strings, both null until set.
 */
package com.dortano.haoban.base.entitiy

class QRCode {
    var data: String? = null
    var type: String? = null
}
