package com.dortano.haoban.app.search.entity

import com.dortano.haoban.base.entitiy.HBStaff

fun HBStaff.toStaff(): Staff {
    // checkNotNull throws IllegalStateException when staffId is null.
    return Staff(imageUrl?.imageUrl, staffName, checkNotNull(staffId))
}
