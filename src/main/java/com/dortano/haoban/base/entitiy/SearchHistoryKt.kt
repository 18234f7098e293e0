package com.dortano.haoban.base.entitiy

fun HBStaff.toSearchHistory(): SearchHistory {
    // Type 32 marks staff. A null id throws, because id is the key.
    return SearchHistory(id = id ?: throw NullPointerException("id shouldn't be null"), image = imageUrl?.imageUrl, name = staffName, type = 32, relationId = staffId)
}
