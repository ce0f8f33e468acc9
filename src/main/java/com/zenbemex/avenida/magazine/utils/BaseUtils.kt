package com.zenbemex.avenida.magazine.utils

import java.util.concurrent.atomic.AtomicLong

class BaseUtils {
    companion object {
        /**
         * Always returns true; no build or runtime setting is read.
         */
        fun isDebug(): Boolean {
            return true
        }

        private val lastId = AtomicLong()

        /** Returns the current time in milliseconds, used as an id, or the last id plus one when
         * that time was already given.
         */
        fun getUniqueId(): Long {
            return lastId.updateAndGet { maxOf(it + 1, System.currentTimeMillis()) }
        }
    }
}
