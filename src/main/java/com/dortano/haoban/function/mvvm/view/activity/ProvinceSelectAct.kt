/*
 * Lets the user pick a province from a JSON asset bundled with the app, then opens a city picker
 * and passes its result back to the caller. startForResult launches this screen with the previous
 * province, city and district, and hands three Districts to the callback once a result arrives.
 * next opens CitySelectAct under request code 1000, and a RESULT_OK reply to that code becomes
 * this screen's own result before it closes.
 */
package com.dortano.haoban.function.mvvm.view.activity

import android.app.Activity
import android.content.Intent
import com.dortano.haoban.base.entitiy.District
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.github.anotherjack.avoidonresult.AvoidOnResult
import io.reactivex.Single
import io.reactivex.SingleOnSubscribe
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.startActivityForResult
import java.io.BufferedReader
import java.io.InputStreamReader

class ProvinceSelectAct : AbstractDistrictSelectAct() {

    companion object {
        fun startForResult(
            activity: Activity,
            province: District?, city: District?, district: District?,
            action: (District, District, District) -> Unit
        ) {
            // The callback ignores the result code and runs only when result data is present; a
            // missing province, city or district extra throws at the !! unwrap.
            AvoidOnResult(activity).startForResult(
                activity.intentFor<ProvinceSelectAct>(
                    "last_selected" to province, "last_city" to city, "last_district" to district
                )
            ) { _, it ->
                it?.let { data ->
                    action(
                        data.getParcelableExtra<District>("province")!!,
                        data.getParcelableExtra<District>("city")!!,
                        data.getParcelableExtra<District>("district")!!
                    )
                }
            }
        }
    }

    /**
     * Read lazily from the launch intent; null when the caller passed no previous selection.
     */
    private val lastCity: District? by lazy { intent.getParcelableExtra<District>("last_city") }
    private val lastDistrict: District? by lazy { intent.getParcelableExtra<District>("last_district") }

    override fun next(district: District) {
        // Only carry the previous city over when the same province is picked again
        val selectedCity = if (lastSelected?.id == district.id) lastCity else null
        // Request code 1000 must match the check in onActivityResult, or the city picker's reply
        // is never forwarded.
        startActivityForResult<CitySelectAct>(
            1000,
            "parent_selected" to district,
            "last_selected" to selectedCity,
            "last_district" to lastDistrict
        )
    }

    /**
     * The asset is read on each subscription, and any read or parse failure reaches the subscriber
     * as an error instead of being thrown.
     */
    override fun loadDistricts(): Single<List<District>> = Single.create(SingleOnSubscribe<List<District>> {
        try {
            // use closes the reader even when parsing fails.
            val list = BufferedReader(InputStreamReader(assets.open("china_regions/province.json"))).use { reader ->
                Gson().fromJson<List<District>>(
                    reader,
                    object : TypeToken<List<District>>() {}.type
                )
            }
            it.onSuccess(list)
        } catch (e: Exception) {
            it.onError(e)
        }
    })

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled reply or any other request code keeps this screen open so another province
        // can be chosen.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK && data != null) {
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }
}
