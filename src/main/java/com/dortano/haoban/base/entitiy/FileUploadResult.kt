/*
 * Mutable holder for an upload's returned code and image URL, both nullable.
 */
package com.dortano.haoban.base.entitiy

data class FileUploadResult(
        var imageFiledCode: String? = null,
        var qcloudImageUrl: String? = null
)
