/*
 * Reads bundled region data from app assets with Gson, using one JSON file per level: provinces,
 * cities keyed by province id, and areas keyed by city id. Each call opens and parses its file
 * again, with no caching, and closes the reader through use. A missing or unreadable asset returns
 * null after printing the stack trace. An id that is absent from the parsed map also returns null.
 */
package com.dortano.haoban.function.mvvm.model

import android.app.Application

import com.dortano.haoban.base.BaseModel
import com.dortano.haoban.base.entitiy.Area
import com.dortano.haoban.base.entitiy.City
import com.dortano.haoban.base.entitiy.Province
import com.dortano.haoban.common.arms.modules.getHBApp
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.Reader

class AreaSelectionModel(application: Application): BaseModel(application) {

    fun getAllProvinces(): List<Province>? {
        val streamReader: Reader?
        try {
            streamReader = BufferedReader(
                InputStreamReader(
                    getHBApp().assets.open("china_regions/province.json")
                )
            )
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }

        val gson = Gson()
        // The anonymous TypeToken subclass keeps the generic List<Province> type, so Gson builds
        // Province objects rather than generic maps.
        return streamReader.use { gson.fromJson<List<Province>>(it, object : TypeToken<List<Province>>() {}.type) }
    }

    fun getCityByProvince(id: Int): List<City>? {
        val streamReader: Reader?

        try {
            streamReader = BufferedReader(
                InputStreamReader(
                    getHBApp().assets.open("china_regions/city.json")
                )
            )
        } catch (e: IOException) {
            e.printStackTrace()

            return null
        }

        val gson = Gson()
        // The whole city map is parsed on every call and then indexed by province id. Gson
        // converts the JSON's string keys to Int through the map's key type, so "11" matches id
        // 11.
        return streamReader.use { (gson.fromJson<Map<Int, List<City>>>(it, object : TypeToken<Map<Int, List<City>>>() {}.type))[id] }
    }

    fun getAreaByCity(id: Int): List<Area>? {
        val streamReader: Reader?

        try {
            streamReader = BufferedReader(
                InputStreamReader(
                    getHBApp().assets.open("china_regions/area.json")
                )
            )
        } catch (e: IOException) {
            e.printStackTrace()

            return null
        }

        val gson = Gson()
        // Same lookup as getCityByProvince, but against the area file and keyed by city id.
        return streamReader.use {
            (gson.fromJson<Map<Int, List<Area>>>(
                it,
                object : TypeToken<Map<Int, List<Area>>>() {}.type
            ))[id]
        }
    }
}
