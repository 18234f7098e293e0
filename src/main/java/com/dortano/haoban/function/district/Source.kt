/*
 * Feeds a cascading province, city and area picker, loading each level from the asset helpers on
 * the io scheduler and handing results to the callback on the main thread. HBApp serves as the
 * Context for those helpers.
 */
package com.dortano.haoban.function.district

import com.dortano.haoban.base.entitiy.District
import com.dortano.haoban.common.arms.modules.HBApp
import com.ms.lib.widget.district.Callback
import com.ms.lib.widget.district.DataSource
import com.ms.lib.widget.district.Node
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class Source : DataSource<District> {

    override fun onNext(node: Node<District>?, callback: Callback<District>) {
        // A null node is the first request, so the answer is the province list.
        if (node == null) {
            HBApp.province()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    callback.onResult(it)
                }, {

                })
        } else {
            // The hierarchy of the chosen node decides the next level. 0 asks for the cities under
            // the selected province id, 1 asks for the areas under the selected city id, and 2
            // ends the selection. Any other value gets no answer.
            when (node.hierarchy) {
                0 -> {
                    HBApp.getCityById(node.selected.id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            callback.onResult(it)
                        }, {

                        })
                }
                1 -> {
                    HBApp.getDistrictById(node.selected.id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            callback.onResult(it)
                        }, {

                        })
                }
                2 -> {
                    callback.onFinish()
                }
            }
        }
    }
}
