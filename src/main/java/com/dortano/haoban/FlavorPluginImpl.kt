package com.dortano.haoban

import android.content.Context
import com.dortano.haoban.basic.mobile.IFlavorPlugin

/**
 * The flavour's plugin. The one flavour built here (BuildConfig.FLAVOR "OnLine") needs no set-up of
 * its own beyond what HaoBanApplication does for every flavour.
 */
class FlavorPluginImpl : IFlavorPlugin {

    override fun setupFlavorPlugins(context: Context) {
    }
}
