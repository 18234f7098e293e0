/*
 * Joins the image URLs of a list of upload results into one comma-separated string.
 */
package com.dortano.haoban.personalcenter.mvvm.view.activity

import com.dortano.haoban.base.entitiy.FileUploadResult
import io.reactivex.functions.Function

internal val joinUrls = Function<List<FileUploadResult>, String> { it.joinToString(separator = ",", transform = qcloudUrl) }
