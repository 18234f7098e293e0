/*
 * Room entity for the city table, adding no members to AbstractRegion.
 */
package com.dortano.haoban.base.entitiy

import androidx.room.Entity

@Entity(tableName = "city")
class City : AbstractRegion()
