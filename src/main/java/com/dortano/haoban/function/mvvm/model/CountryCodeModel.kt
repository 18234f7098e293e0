/*
 * Builds a list of every region that libphonenumber supports, pairing each region's display name
 * with its international calling code. The phone utility is created fresh on each call. Entries
 * follow the supported-region set's iteration order and are not sorted.
 */
package com.dortano.haoban.function.mvvm.model

import android.app.Application

import com.dortano.haoban.base.BaseModel
import com.dortano.haoban.common.arms.modules.getHBApp
import com.dortano.haoban.function.mvvm.view.adapter.CountryCodeAdapter.CountryCodeEntity

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

import java.util.Locale

class CountryCodeModel(application: Application) : BaseModel(application) {
    fun loadCountryCode(): List<CountryCodeEntity> {
        val phoneUtil = PhoneNumberUtil.createInstance(getHBApp())

        // Country names come out in Simplified Chinese whatever the device language, because every
        // region is named in Locale.CHINA.
        val lang = Locale.CHINA.language

        val countryCodes = phoneUtil.supportedRegions

        val entities = mutableListOf<CountryCodeEntity>()

        for (countryCode in countryCodes) {
            // Region codes are two-letter ISO codes such as CN, so Locale("zh", "CN") supplies the
            // country name, and CN maps to calling code 86.
            val locale = Locale(lang, countryCode)
            entities.add(
                CountryCodeEntity(
                    locale.getDisplayCountry(Locale.CHINA),
                    phoneUtil.getCountryCodeForRegion(countryCode)
                )
            )
        }

        return entities
    }
}
