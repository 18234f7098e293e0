/*
 * The last step of region selection: it lists the districts of the chosen city from a bundled JSON
 * map keyed by parent id. A tap returns both that city and the district as the result, then closes
 * the screen.
 */
package com.dortano.haoban.function.mvvm.view.activity

import android.content.Intent

import com.dortano.haoban.base.entitiy.District
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.reactivex.Single

import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.NoSuchElementException

class DistrictSelectAct : AbstractDistrictSelectAct() {

    override fun next(district: District) {
        setResult(
            RESULT_OK, Intent()
                .putExtra("city", parentSelected)
                .putExtra("district", district)
        )
        finish()
    }

    override fun loadDistricts(): Single<List<District>> {
        return Single.create<List<District>> {
            try {
                val fileInputStream =
                    BufferedReader(InputStreamReader(assets.open("china_regions/area.json")))
                val result = fileInputStream.use { reader ->
                    Gson().fromJson<Map<String, List<District>>>(reader,
                        object : TypeToken<Map<String, List<District>>>() {}.type)
                }
                // If parentSelected is null, the !! throws inside the try, so the catch still
                // reports the failure through onError. An unknown id yields
                // NoSuchElementException.
                result[parentSelected!!.id]?.let { list -> it.onSuccess(list) } ?: it.onError(
                    NoSuchElementException()
                )
            } catch (th: Exception) {
                it.onError(th)
            }
        }
    }
}
