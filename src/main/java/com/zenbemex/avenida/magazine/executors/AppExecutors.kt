/*
 * Creates shared executors and dispatchers once in the companion object and returns those same
 * instances from each getter; the top-level functions queue a lambda and return without waiting
 * for it.
 */
package com.zenbemex.avenida.magazine.executors

import java.util.concurrent.Executor
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class AppExecutors {

    companion object {

        private const val NUMBER_OF_THREADS = 4

        /**
         * One thread, so tasks queued here run one at a time in submission order.
         */
        private val ioThread: Executor = Executors.newSingleThreadExecutor()

        /**
         * Four threads, so up to four tasks run at once, in no set order.
         */
        private val networkThread: Executor = Executors.newFixedThreadPool(NUMBER_OF_THREADS)

        private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main

        private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

        fun ioThread(): Executor {
            return ioThread
        }

        fun networkThread(): Executor {
            return networkThread
        }

        fun mainDispatcher(): CoroutineDispatcher {
            return mainDispatcher
        }

        fun ioDispatcher(): CoroutineDispatcher {
            return ioDispatcher
        }
    }
}

fun ioThread(function: () -> Unit) {
    AppExecutors.ioThread().execute { function() }
}

fun networkThread(function: () -> Unit) {
    AppExecutors.networkThread().execute { function() }
}
