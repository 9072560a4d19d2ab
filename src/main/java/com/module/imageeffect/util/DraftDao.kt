/*
 * A Room DAO for the draft table. It reads every row or one row by id, and inserts or deletes
 * rows. None of the methods suspend, so by default Room throws if they are called on the main
 * thread.
 */
package com.module.imageeffect.util

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

/**
 * 草稿表的读写
 */
@Dao
interface DraftDao {

    @Query("SELECT * FROM ${DraftDatabase.DRAFT_TABLE}")
    fun getDraftList(): List<DraftBean>

    @Query("SELECT * FROM ${DraftDatabase.DRAFT_TABLE} WHERE id = :id")
    fun queryById(id: Int): DraftBean

    /**
     * Uses the default ABORT conflict strategy, so inserting a row whose primary key already
     * exists throws.
     */
    @Insert
    fun insert(draftBean: DraftBean)

    @Delete
    fun delete(draftBean: DraftBean)

    @Delete
    fun deleteAll(draftBeanList: List<DraftBean>)
}
