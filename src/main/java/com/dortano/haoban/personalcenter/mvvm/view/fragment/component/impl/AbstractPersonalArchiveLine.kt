/*
 * Base for one archive field line. It keeps the field template in LiveData and reads or writes the
 * field's value through the record delegate, using the system map or the custom map depending on
 * isSystemFlag. editable is derived from the edit mode, the admin flag and a staffModify option
 * parsed from the template. The value setter re-posts the template so observers refresh, and
 * preSubmit rejects a required field whose value is blank.
 */
package com.dortano.haoban.personalcenter.mvvm.view.fragment.component.impl

import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.dortano.haoban.base.entitiy.RecordTemplate
import com.dortano.haoban.common.arms.modules.getHBApp
import com.dortano.haoban.common.arms.modules.http.callAdapter.ServerBusinessError
import com.dortano.haoban.personalcenter.R
import com.dortano.haoban.personalcenter.mvvm.view.fragment.component.IPersonalArchiveLine
import com.dortano.haoban.personalcenter.record.StaffRecordDelegate
import com.google.common.base.Preconditions

import io.reactivex.Completable

import org.json.JSONObject

abstract class AbstractPersonalArchiveLine(
    //唯一键
    val uniqueId: Int,
    //字段值的读写来源
    var recordDelegate: StaffRecordDelegate?,
    //字段模板
    template: RecordTemplate,
    //编辑模式
    editMode: LiveData<Boolean>,
    // 管理员修改权限开关
    isAdmin: MutableLiveData<Boolean>? = null
) : IPersonalArchiveLine {
    // 编辑权限开关，管理员权限开关及任一视图的总开关一起判定字段是否可编辑
    val editable = MediatorLiveData<Boolean>()

    var key: String? = null

    //字段标题
    var title: String? = template.fieldName
    //展示在页面、页面出参数据 的主要数据源
    var recordTemplate: MutableLiveData<RecordTemplate> = MutableLiveData<RecordTemplate>()

    init {
        recordTemplate.value = template
        // staffRecordsIds 中 staffModify 为 1 时店员也可修改
        val staffModify =
            if (template.staffRecordsIds.isNullOrEmpty()) false else try {
                // For example, {"staffModify":1} yields true, while a missing key, any other
                // number or malformed JSON yields false.
                JSONObject(template.staffRecordsIds).optInt("staffModify", 0) == 1
            } catch (e: Exception) {
                false
            }

        // When isFieldEdited is false, no sources are added, so editable never gets a value and
        // stays null.
        if (template.isFieldEdited) {
            editable.addSource(editMode) {
                println("${template.fieldName},isAdmin = ${isAdmin?.value}")
                // If the user is neither admin nor covered by staffModify, the edit-mode change is
                // ignored and editable keeps its current value.
                if (isAdmin?.value == true || staffModify) {
                    editable.value = it
                } else {
                    println("editMode = 店员不可修改")
                }
            }
            if (isAdmin != null) {
                // A change in admin status re-applies the current edit mode; losing admin rights
                // without staffModify forces editable to false.
                editable.addSource(isAdmin) {
                    if (isAdmin.value == true || staffModify) {
                        editable.value = editMode.value
                    } else {
                        println("isAdmin = 店员不可修改")
                        editable.value = false
                    }
                }
            }

        }
    }

    var value: String?
        get() = if (recordTemplate.value?.isSystemFlag == true) {
            recordDelegate?.systemValueMap?.get(recordTemplate.value?.fieldCode)
        } else {
            recordDelegate?.customFieldMap?.get(recordTemplate.value?.fieldCode)
        }
        set(value) {
        if (recordTemplate.value?.isSystemFlag == true) {
            recordDelegate?.setSystemValue(
                recordTemplate.value?.fieldCode ?: "",
                value
            )
        } else {
            recordDelegate?.setCustomValue(
                recordTemplate.value?.fieldCode ?: "",
                value
            )
        }
        // Setting the same template again makes MutableLiveData notify its observers, so views
        // bound to recordTemplate refresh after a write. setValue must be called on the main
        // thread.
        recordTemplate.value = recordTemplate.value
    }

    open fun preSubmit(): Completable {
        //非空判定
        Preconditions.checkNotNull(recordTemplate.value)

        // The trim also strips control characters; for example, a required field whose value is "
        // " fails with code "-10" and a message made of the field name plus the can_not_empty
        // string.
        if (recordTemplate.value?.isMust == true && value?.trim { it <= ' ' }
                .isNullOrEmpty()
        ) {
            return Completable.error(
                ServerBusinessError(
                    "-10",
                    """${recordTemplate.value?.fieldName}${getHBApp().getString(R.string.can_not_empty)}"""
                )
            )
        } else {
            return Completable.complete()
        }
    }

    fun isEmpty(): Boolean {
        // Unlike preSubmit, this check does not trim, so a value of "  " counts as not empty.
        return TextUtils.isEmpty(value)
    }
}
