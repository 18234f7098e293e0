/*
 * Lists the cities of the already chosen province and chains into district selection.
 * loadDistricts reads a bundled JSON map from region id to child regions and emits the entry for
 * the parent's id. next opens DistrictSelectAct for request 1000. When that returns OK, this
 * activity forwards the returned intent, with the province added, as its own result, so the caller
 * receives province, city and district together.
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

import org.jetbrains.anko.startActivityForResult

class CitySelectAct : AbstractDistrictSelectAct() {

    /**
     * Read once on first use; null when the caller passed no previous district.
     */
    private val lastDistrict by lazy {
        intent.getParcelableExtra<District>("last_district")
    }

    override fun next(district: District) {
        // The previous district is only carried over when the same city is picked again
        startActivityForResult<DistrictSelectAct>(
            1000,
            "parent_selected" to district,
            "last_selected" to if (lastSelected?.id == district.id) lastDistrict else null
        )
    }

    override fun loadDistricts(): Single<List<District>> {
        return Single.create<List<District>> {
            try {
                val fileInputStream =
                    BufferedReader(InputStreamReader(assets.open("china_regions/city.json")))
                val result = fileInputStream.use { reader ->
                    Gson().fromJson<Map<String, List<District>>>(reader,
                        object : TypeToken<Map<String, List<District>>>() {}.type)
                }
                // A parent id that is absent from the map ends the Single with
                // NoSuchElementException rather than an empty list.
                result[parentSelected?.id]?.let { list -> it.onSuccess(list) } ?: it.onError(
                    NoSuchElementException()
                )
            } catch (th: Exception) {
                it.onError(th)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results for other request codes are ignored, which leaves this
        // screen open for another choice.
        if (requestCode == 1000 && resultCode == RESULT_OK && data != null) {
            setResult(
                RESULT_OK,
                data.putExtra("province", parentSelected)
            )
            finish()
        }
    }
}
