package com.dortano.haoban.base.entitiy

import androidx.room.PrimaryKey

/**
 * Base of Province, City and Area: one region of the bundled china_regions JSON, keyed by its id.
 */
abstract class AbstractRegion {
    @PrimaryKey
    var id: Int = 0
    var name: String? = null
}
