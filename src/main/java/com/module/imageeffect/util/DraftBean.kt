/*
 * Defines the Room row for one saved draft, stored in the table named by DraftDatabase, with
 * mediaType telling images from videos.
 */
package com.module.imageeffect.util

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = DraftDatabase.DRAFT_TABLE)
data class DraftBean(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "path") val path: String,
    @ColumnInfo(name = "path2") val path2: String = "",
    @ColumnInfo(name = "extra") val extra: String = "",
    @ColumnInfo(name = "fun_type") val funType: String,
    @ColumnInfo(name = "media_type") val mediaType: Int,
    @ColumnInfo(name = "time_stamp") val timeStamp: Long
) : Serializable {
    /**
     * A mediaType of 0 means an image and 1 a video; any other value makes both flags false.
     */
    val isImage: Boolean
        get() = mediaType == 0

    val isVideo: Boolean
        get() = 1 == mediaType

}
