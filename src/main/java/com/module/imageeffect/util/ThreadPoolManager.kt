/*
 * A process-wide singleton that runs submitted tasks on one shared cached pool.
 */
package com.module.imageeffect.util

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 模块共用的线程池
 */
class ThreadPoolManager private constructor() {

    /**
     * The cached pool starts a thread whenever none is idle and reuses idle ones, so the number of
     * threads is unbounded under load.
     */
    private val mExecutorService: ExecutorService = Executors.newCachedThreadPool()

    fun execute(runnable: Runnable) {
        mExecutorService.execute(runnable)
    }

    companion object {
        /**
         * lazy is synchronized by default, so concurrent first calls still build only one manager.
         */
        private val instance by lazy { ThreadPoolManager() }

        @JvmStatic
        fun getSingleInstance(): ThreadPoolManager = instance
    }
}
