/*
 * Room entity for the area table, adding no members to AbstractRegion.
 */
package com.dortano.haoban.base.entitiy

import androidx.room.Entity

@Entity(tableName = "area")
class Area : AbstractRegion()
