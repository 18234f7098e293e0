/*
 * Loads the enterprise list from the model, wraps each enterprise as an architecture node and
 * publishes the result in groupList. init triggers the load. Every step is chained with safe
 * calls, so a null Single from the model means no subscription and no update.
 */
package com.dortano.haoban.phonebook.mvvm.viewModel.groupSelection

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.phonebook.architecture.IArchitecture
import com.dortano.haoban.phonebook.architecture.entity.Architecture
import com.dortano.haoban.phonebook.mvvm.model.groupSelection.SelectionMainModel
import com.uber.autodispose.AutoDispose

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class SelectionMainViewModel(application: Application, model: SelectionMainModel) : BaseViewModel<SelectionMainModel>(application, model) {

    fun init() {
        loadEnterprises()
    }

    private fun loadEnterprises() {
        // Because of the ?. chain, a null return skips mapping and subscribing without throwing.
        model.loadEnterpriseList("")
                ?.map { t: List<HBEnterprise> ->
                    val list = ArrayList<IArchitecture<HBEnterprise>>()
                    t.forEach {
                        list.add(Architecture.wrap(it))
                    }
                    list
                }?.`as`(AutoDispose.autoDisposable(this))
                ?.subscribe(object : SingleObserver<List<IArchitecture<*>>> {
                    override fun onSuccess(iGroups: List<IArchitecture<*>>) {
                        // This uses setValue, which LiveData allows only on the main thread, so
                        // the Single must deliver its result there.
                        groupList.value = iGroups
                    }

                    override fun onSubscribe(d: Disposable) {

                    }

                    // Errors are discarded, so groupList keeps any earlier value.
                    override fun onError(e: Throwable) {

                    }
                })
    }

    /**
     * Although declared below init, this property is initialized during construction, before any
     * init call can set it.
     */
    var groupList : MutableLiveData<List<IArchitecture<*>>> = MutableLiveData()

}
