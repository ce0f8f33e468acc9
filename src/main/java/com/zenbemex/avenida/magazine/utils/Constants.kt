/*
 * Holds one shared constant, an encryption password, for the application.
 */
package com.zenbemex.avenida.magazine.utils

class Constants {
    companion object {
        const val ENCRYPTION_PASSWORD = "ENCRYPTION_PASSWORD_PLACEHOLDER"
    }
}
