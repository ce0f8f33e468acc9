/*
 * Wraps one SLF4J logger and writes messages at info level.
 */
package com.zenbemex.avenida.magazine.utils

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class LogUtils {

    companion object {
        private val logger: Logger = LoggerFactory.getLogger(LogUtils::class.java)

        fun print(text: String?) {
            // Null or empty text is dropped without logging.
            if (null == text) {
                return
            }
            if (text.isEmpty()) {
                return
            }
            logger.info(text)
        }

        fun print(TAG: String, ex: Exception?) {
            if (null == ex) {
                return
            }
            // Only the exception's toString is logged, with no stack trace.
            logger.info("$TAG -> $ex")
        }

        fun print() {

        }
    }
}
