/*
 * Keeps a shared in-memory list of drafts beside their Room table. initialize opens the database
 * on a single-thread executor, and inserts and the final close also run there, while loadDrafts,
 * queryById and deletes run on the caller's thread. The list and table are updated separately: add
 * writes only the table, so a new draft reaches getAll and get only after the next loadDrafts.
 */
package com.module.imageeffect.util

import android.content.Context
import java.util.ArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

enum class DraftManager {
    INSTANCE;

    private val draftList : ArrayList<DraftBean> = ArrayList()
    private lateinit var mExecutorService : ExecutorService
    private lateinit var mDraftDB : DraftDatabase

    fun initialize(context: Context) {
        // One thread runs the queued work in order: creating the database, then writes, then close.
        mExecutorService = Executors.newSingleThreadExecutor()
        mExecutorService.submit {
            // The database is created on the pool, so calls on the caller's thread made right after
            // initialize may find none or get the placeholder.
            if (!::mDraftDB.isInitialized) {
                mDraftDB = DraftDatabase.createDatabase(context)
            }
        }
    }

    fun release() {
        // The close is queued behind any pending inserts, and shutdown lets queued work finish but
        // accepts no new tasks.
        mExecutorService.submit {
            if (::mDraftDB.isInitialized) {
                mDraftDB.close()
            }
        }
        mExecutorService.shutdown()
    }

    fun loadDrafts() {
        // Clearing first makes each load mirror the table rather than append duplicates; the
        // database must already be open, since mDraftDB is lateinit.
        draftList.clear()
        draftList.addAll(mDraftDB.dao().getDraftList())
    }

    fun queryById(id : Int): DraftBean {
        return if (::mDraftDB.isInitialized) {
            mDraftDB.dao().queryById(id)
        } else {
            // Returns an all-empty draft with id 0 when the database is not open yet, instead of
            // querying.
            DraftBean(0,"","","","","",0,0)
        }
    }

    fun getAll(): ArrayList<DraftBean> {
        return draftList
    }

    fun add(draftBean: DraftBean) {
        mExecutorService.submit {
            if (::mDraftDB.isInitialized) {
                mDraftDB.dao().insert(draftBean)
            }
        }
    }

    fun remove(draftBean: DraftBean) {
        draftList.remove(draftBean)
        if (::mDraftDB.isInitialized) {
            mDraftDB.dao().delete(draftBean)
        }
    }

    fun remove(position: Int) {
        // removeAt throws for a position outside the list, before any delete runs.
        val draftBean = draftList.removeAt(position)
        if (::mDraftDB.isInitialized) {
            mDraftDB.dao().delete(draftBean)
        }
    }

    fun removeAll(draftBeanList : List<DraftBean>) {
        draftList.removeAll(draftBeanList.toSet())
        if (::mDraftDB.isInitialized) {
            mDraftDB.dao().deleteAll(draftBeanList)
        }
    }

    operator fun get(position: Int): DraftBean {
        return draftList[position]
    }

    fun getDraftSize(): Int {
        return draftList.size
    }

}
