/*
 * Maps an upload result to its image URL, or to empty text when that URL is null.
 */
package com.dortano.haoban.personalcenter.mvvm.view.activity

import com.dortano.haoban.base.entitiy.FileUploadResult

internal val qcloudUrl: (FileUploadResult) -> String = { it.qcloudImageUrl ?: "" }
