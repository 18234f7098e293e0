/*
 * Immutable result of a file upload, holding its key, name, size and url.
 */
package com.dortano.haoban.base.entitiy

data class UploadFileResult(val ext: String, val key: String, val name: String, val size: Int, val url: String)
