package com.landaren.designsforcricutspace.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The stored premium flag, one row in table prefdata.
 */
@Entity(tableName = "prefdata")
class PrefDataModel {
    @PrimaryKey
    @JvmField
    var id: Int = 0

    @JvmField
    var premium: Boolean = false

    fun isPremium(): Boolean = premium

    companion object {
        val default = PrefDataModel()
    }
}
