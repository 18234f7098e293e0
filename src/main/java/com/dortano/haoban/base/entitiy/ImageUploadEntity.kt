/*
 * Holds an uploaded image's URLs, file id and size, with size defaulting to 0.
 */
package com.dortano.haoban.base.entitiy

class ImageUploadEntity {
    var url: String? = null
    var downloadUrl: String? = null
    var fileId: String? = null
    var width: Int = 0
    var height: Int = 0
}
