/*
 * Holds one image upload result, and a field stays null when absent.
 */
package com.dortano.haoban.function.mvvm.model.api.response

class ImageUploadResponse {
    var qcloudImageUrl: String? = null
    var imageFiledCode: String? = null
}
