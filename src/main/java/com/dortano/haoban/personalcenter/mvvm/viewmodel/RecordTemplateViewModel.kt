/*
 * Loads a staff record's template fields, groups the child fields under their parent headings, and
 * submits the edited record. init first resolves admin rights. It then zips the template list with
 * existing values, fetched by record id or, when a staff member was passed in, by that staff
 * member's id. Inside the zip it stores a StaffRecordDelegate and the resolved record id before
 * the grouped templates are published. submit needs that delegate, so it returns without doing
 * anything until the load has succeeded; it runs the upload Completable first and then the save,
 * each tracked by its own form status.
 */
package com.dortano.haoban.personalcenter.mvvm.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.base.biz.GlobalBizApi
import com.dortano.haoban.base.entitiy.HBStaff
import com.dortano.haoban.base.entitiy.ParentRecordTemplate
import com.dortano.haoban.base.entitiy.RecordTemplate
import com.dortano.haoban.base.entitiy.StaffRecord
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.extension.fullSubscribe
import com.dortano.haoban.common.extension.updateValue
import com.dortano.haoban.common.mvvm.status.form.FormStatusLiveData
import com.dortano.haoban.common.tools.livedata.SingleLiveEvent
import com.dortano.haoban.personalcenter.mvvm.model.RecordTemplateModel
import com.dortano.haoban.personalcenter.record.StaffRecordDelegate
import com.uber.autodispose.AutoDispose
import io.reactivex.Completable
import io.reactivex.functions.Action
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import timber.log.Timber

class RecordTemplateViewModel(
        application: Application,
        model: RecordTemplateModel
) : BaseViewModel<RecordTemplateModel>(application, model) {

    var staffRecordDelegate: StaffRecordDelegate? = null

    var editMode: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Restored or passed in through dataFlow, then overwritten by the recordId returned with the
     * loaded values, so a later save uses the server's id.
     */
    var record: MutableLiveData<String> = dataFlow.saveAndTransferSerializable(KeyConst.KEY_RECORD_ID)

    var parentRecordList: MutableLiveData<List<ParentRecordTemplate>> = MutableLiveData()

    /**
     * When non-null, values are loaded by this staff member's id instead of by record id.
     */
    var toClean: MutableLiveData<HBStaff> = dataFlow.saveAndTransferParcelable<HBStaff>(KeyConst.KEY_STAFF)

    enum class UIEvent {
        FINISH
    }

    var uiEvent: SingleLiveEvent<UIEvent> = SingleLiveEvent()

    fun finish() {
        uiEvent.value = UIEvent.FINISH
    }

    var formStatusLiveData = FormStatusLiveData()

    var uploadImageStatusLiveData = FormStatusLiveData()

    val isAdmin: MutableLiveData<Boolean> = MutableLiveData()

    fun init() {
        // admin if any role in the current enterprise carries admin or manager rights
        GlobalBizApi.get().roleList().map<Boolean> {
            // Only roles whose enterpriseId matches the logged-in enterprise count; an empty
            // result gives false.
            val enterpriseRoleList = it.roleList.filter { it.enterpriseId == loginInformation.enterprise?.enterpriseId }
            return@map enterpriseRoleList.any {
                it.isMasterAdmin() || it.isManager() || it.isStoreManager() || it.isChildAdmin()
            }
        }.fullSubscribe {
            isAdmin.updateValue(it)
        }
        // True when no staff member was passed in, so values are fetched by the record id.
        if (!(toClean.value != null)) {
            model.getRecordTemplates().zipWith<StaffRecord, List<RecordTemplate>>(model.getRecordTemplateValues(record.value), BiFunction { templateList, staffRecord ->
                staffRecordDelegate = StaffRecordDelegate(staffRecord)
                staffRecord.recordId?.let {
                    record.value = it
                }
                return@BiFunction templateList
            }).map {
                return@map mapTemplates(it)
            }.`as`(AutoDispose.autoDisposable<ArrayList<ParentRecordTemplate>>(this)).subscribe(Consumer {
                parentRecordList.value = it
            }, Consumer {
                it.printStackTrace()
            })
        } else {
            model.getRecordTemplates().zipWith<StaffRecord, List<RecordTemplate>>(model.getStaffValues(toClean.value?.staffId), BiFunction { templateList, staffRecord ->
                staffRecordDelegate = StaffRecordDelegate(staffRecord)
                staffRecord.recordId?.let {
                    record.value = it
                }
                return@BiFunction templateList
            }).map {
                return@map mapTemplates(it)
            }.`as`(AutoDispose.autoDisposable<ArrayList<ParentRecordTemplate>>(this)).subscribe(Consumer {
                parentRecordList.value = it
            }, Consumer {
                it.printStackTrace()
            })
        }
    }

    /**
     * Two passes: the first creates a parent for every template whose parentCode is "0", keyed by
     * fieldCode. The second attaches each template to the parent named by its parentCode. Example:
     * parent "A" plus a child with parentCode "A" and fieldType 3 gives one group holding that
     * child. A child with fieldType 8, or with an unknown parentCode, is dropped. Output order
     * follows HashMap iteration, not input order.
     */
    private fun mapTemplates(templateList: List<RecordTemplate>): ArrayList<ParentRecordTemplate> {
        val list = arrayListOf<ParentRecordTemplate>()
        val map = hashMapOf<String, ParentRecordTemplate>()

        templateList.forEach {
            if ("0" == it.parentCode) {
                map[it.fieldCode] = ParentRecordTemplate().apply {
                    title = it.fieldName
                }
            }
        }

        templateList.forEach {
            if (it.fieldType > 7 || it.fieldType < 0) {
                Timber.w("unSupport field type:%s", it.fieldType)
            } else {
                // Appending builds a new list each time, so each parent ends with its children in
                // input order.
                map[it.parentCode]?.let { p -> p.recordTemplateList = p.recordTemplateList + it }
            }
        }

        map.forEach { _, t ->
            list.add(t)
        }

        return list
    }

    fun submit(presubmit: Completable, action: () -> Unit, errorAction: () -> Unit) {
        // No delegate means the load has not finished or has failed, so nothing is submitted and
        // neither callback runs.
        val delegate = staffRecordDelegate ?: return
        presubmit.compose(uploadImageStatusLiveData.completableTransformer())
                .`as`(AutoDispose.autoDisposable<Any>(this))
                .subscribe(Action {
                    // The save starts only after presubmit completes; a failure in either step
                    // calls errorAction.
                    model.saveRecord(delegate, record.value).compose(formStatusLiveData.completableTransformer())
                            .`as`(AutoDispose.autoDisposable<Any>(this))
                            .subscribe(Action {
                                action()
                            }, Consumer {
                                it.printStackTrace()
                                errorAction()
                            })
                }, Consumer {
                    it.printStackTrace()
                    errorAction()
                })
    }


}
