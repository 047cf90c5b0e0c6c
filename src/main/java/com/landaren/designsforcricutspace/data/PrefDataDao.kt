/*
 * Room DAO for the prefdata table, whose rows are PrefDataModel. Reads go through
 * getPrefDataModel, which never returns null, and writes go through updatePrefData.
 */
package com.landaren.designsforcricutspace.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
interface PrefDataDao {

    /**
     * get and getAll run the same unfiltered query.
     */
    @Query("SELECT * FROM prefdata ")
    fun get(): List<PrefDataModel>

    @Query("SELECT * FROM prefdata ")
    fun getAll(): List<PrefDataModel>

    @Query("Delete FROM prefdata")
    fun deleteAll(): Int

    @Insert
    fun insert(data: PrefDataModel)

    @Update
    fun update(data: PrefDataModel): Int

    @Delete
    fun delete(data: PrefDataModel)

    /**
     * Writes a row with id 1 that holds the given premium flag, using a plain insert.
     */
    @Transaction
    fun updatePrefData(premium: Boolean) {
        val prefModel = PrefDataModel()
        prefModel.id = 1
        prefModel.premium = premium
        insert(prefModel)
    }

    /**
     * If the table is empty, this returns PrefDataModel.default; otherwise it returns the first
     * row, in no order set by the query.
     */
    @Transaction
    fun getPrefDataModel(): PrefDataModel {
        return get().firstOrNull() ?: PrefDataModel.default
    }
}
