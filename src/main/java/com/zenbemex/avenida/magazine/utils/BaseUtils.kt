package com.zenbemex.avenida.magazine.utils

class BaseUtils {
    companion object {
        /**
         * Always returns true; no build or runtime setting is read.
         */
        fun isDebug(): Boolean {
            return true
        }

        /** Returns the current time in milliseconds, used as an id.
         */
        fun getUniqueId(): Long {
            return System.currentTimeMillis()
        }
    }
}
