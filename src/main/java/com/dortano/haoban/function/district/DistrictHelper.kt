/*
 * Looks up Chinese administrative regions in three bundled JSON assets: a flat province list, a
 * map from province id to its cities, and a map from city id to its areas. The first three
 * functions parse a file synchronously on the caller's thread and return one District or null. The
 * last three wrap the parse in an RxJava Single so the caller chooses the thread. Nothing is
 * cached, so each call reopens and reparses its asset.
 */
package com.dortano.haoban.function.district

import android.content.Context
import com.dortano.haoban.base.entitiy.District
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.NoSuchElementException

fun Context.getProvinceByCode(code: String?): District? {
    val stream = assets.open("china_regions/province.json")
    val reader = BufferedReader(InputStreamReader(stream))
    // use closes the reader, and the asset stream with it, even when Gson throws; the anonymous
    // TypeToken keeps the generic List type for Gson.
    val list: List<District> = reader.use { r -> Gson().fromJson<List<District>>(r, object : TypeToken<List<District>>() {}.type) }
    // With duplicate ids the last one wins: two entries with id "11" yield the second. A null code
    // matches only an entry whose id is null.
    return list.lastOrNull { it.id == code }
}

fun Context.getCityByCode(provinceCode: String?, cityCode: String?): District? {
    val stream = assets.open("china_regions/city.json")
    val reader = BufferedReader(InputStreamReader(stream))
    val map: Map<String, List<District>> =
        reader.use { r -> Gson().fromJson<Map<String, List<District>>>(r, object : TypeToken<Map<String, List<District>>>() {}.type) }
    // The province code picks the city list and the city code searches it. Unlike the province
    // lookup, the first match is returned, and an unknown province gives null.
    return map[provinceCode]?.firstOrNull { it.id == cityCode }
}

fun Context.getDistrictByCode(cityCode: String?, districtCode: String?): District? {
    val stream = assets.open("china_regions/area.json")
    val reader = BufferedReader(InputStreamReader(stream))
    val map: Map<String, List<District>> =
        reader.use { r -> Gson().fromJson<Map<String, List<District>>>(r, object : TypeToken<Map<String, List<District>>>() {}.type) }
    return map[cityCode]?.firstOrNull { it.id == districtCode }
}

fun Context.province(): Single<List<District>> {
    return Single.create<List<District>> {
        try {
            val stream = assets.open("china_regions/province.json")
            val reader = BufferedReader(InputStreamReader(stream))
            val list: List<District> =
                reader.use { r -> Gson().fromJson<List<District>>(r, object : TypeToken<List<District>>() {}.type) }
            it.onSuccess(list)
        } catch (e: Exception) {
            // Any failure opening or parsing the asset reaches subscribers as an error instead of
            // being thrown from the Single.
            it.onError(e)
        }
    }
}

fun Context.getCityById(id: String): Single<List<District>> {
    return Single.create<List<District>> {
        try {
            val stream = assets.open("china_regions/city.json")
            val reader = BufferedReader(InputStreamReader(stream))
            val map: Map<String, List<District>> =
                reader.use { r -> Gson().fromJson<Map<String, List<District>>>(r, object : TypeToken<Map<String, List<District>>>() {}.type) }
            map[id]
                .let { list ->
                    if (list == null) {
                        // An id missing from the map is reported as an error, not an empty list,
                        // so subscribers tell "no such id" apart from success through onError.
                        it.onError(NoSuchElementException())
                    } else {
                        it.onSuccess(list)
                    }
                }
        } catch (e: Exception) {
            it.onError(e)
        }
    }
}

fun Context.getDistrictById(id: String): Single<List<District>> {
    return Single.create<List<District>> {
        try {
            val stream = assets.open("china_regions/area.json")
            val reader = BufferedReader(InputStreamReader(stream))
            val map: Map<String, List<District>> =
                reader.use { r -> Gson().fromJson<Map<String, List<District>>>(r, object : TypeToken<Map<String, List<District>>>() {}.type) }
            map[id]
                .let { list ->
                    if (list == null) {
                        it.onError(NoSuchElementException())
                    } else {
                        it.onSuccess(list)
                    }
                }
        } catch (e: Exception) {
            it.onError(e)
        }
    }
}
