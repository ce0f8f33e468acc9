@file:JvmName("AppExecutorsKt")

package com.zenbemex.avenida.magazine.executors

/**
 * Returns at once. Exceptions thrown by function never reach the caller.
 */
fun ioThread(function: () -> Unit) {
    AppExecutors.ioThread().execute { function() }
}

fun networkThread(function: () -> Unit) {
    AppExecutors.networkThread().execute { function() }
}
