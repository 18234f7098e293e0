/*
 * Adds no fields to AbstractRegion and is stored by Room as an entity.
 */
package com.dortano.haoban.base.entitiy

import androidx.room.Entity

@Entity
class Province : AbstractRegion()
