/*
 * Loads the departments for an enterprise id and a department id, both read from dataFlow keys.
 * The model returns a Single that is mapped into architecture nodes and posted to
 * departmentListLiveData. init, or a direct call to loadDepartment, must run before any list
 * appears.
 */
package com.dortano.haoban.phonebook.mvvm.viewModel.groupSelection

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.base.entitiy.HBDepartment
import com.dortano.haoban.common.constant.key.KeyConst
import com.dortano.haoban.common.tools.data.SerializableLiveData
import com.dortano.haoban.phonebook.architecture.IArchitecture
import com.dortano.haoban.phonebook.architecture.entity.Architecture
import com.dortano.haoban.phonebook.mvvm.model.groupSelection.DepartmentSelectionModel
import com.uber.autodispose.AutoDispose

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class DepartmentSelectionViewModel(application: Application, model: DepartmentSelectionModel) : BaseViewModel<DepartmentSelectionModel>(application, model) {
    /**
     * Its current value, which may be null as with any LiveData, is what loadDepartment passes to
     * the model.
     */
    private val enterpriseId: SerializableLiveData<String> = dataFlow.saveAndTransferSerializable<String>(KeyConst.KEY_ENTERPRISE_ID)
    private val departmentId: SerializableLiveData<String> = dataFlow.saveAndTransferSerializable<String>(KeyConst.KEY_DEPARTMENT_ID)

    var departmentListLiveData : MutableLiveData<List<IArchitecture<*>>> = MutableLiveData()


    fun init() {
        loadDepartment()
    }

    fun loadDepartment() {
        // Each call starts a separate request, so repeated calls can post several lists, and the
        // last one posted replaces the others.
        model.loadDepartments(enterpriseId.value, departmentId.value)
                .map { t: List<HBDepartment> ->
                    val list = ArrayList<IArchitecture<HBDepartment>>()
                    t.forEach {
                        // Wrapping turns each HBDepartment into an IArchitecture<HBDepartment>, so
                        // the list fits the observer's List<IArchitecture<*>> type.
                        list.add(Architecture.wrap(it))
                    }
                    list
                }
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe(object : SingleObserver<List<IArchitecture<*>>> {
                    override fun onSuccess(data: List<IArchitecture<*>>) {
                        // postValue hands the list to the main thread whichever thread the Single
                        // emits on.
                        departmentListLiveData.postValue(data)
                    }
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onError(e: Throwable) {
                        // Errors are only printed, so departmentListLiveData keeps its previous
                        // value, or stays empty.
                        e.printStackTrace()

                    }
                })

    }


}
