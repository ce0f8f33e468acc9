/*
 * Groups integer and string constants under source-only annotation classes: user states, a request
 * parameter name, and string and numeric result codes. The constant names pair each message key
 * with its number.
 */
package com.zenbemex.avenida.magazine.utils

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class Definitions {
    /**
     * SOURCE retention drops the annotation from compiled classes, but the constants in its
     * companion can still be read directly.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class EstadoDef {
        companion object {
            const val PENDIENTE_ACTIVAR = 1
            const val ACTIVADO = 2
            const val BLOQUEADO = 3
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class RequestParamsDef {
        companion object {
            const val usuarioId = "usuarioId"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class ResultDescriptionDef {
        companion object {
            /**
             * Each key here shares its constant name with a number in ResultCodeDef. For example,
             * ERROR_CODE_PASSWORD is "error_password" here and -6 there.
             */
            const val DEFAULT_RESULT_CODE = "result_message_default"

            const val SUCCESS_CODE = "success"

            const val ERROR_CODE = "error"

            const val ERROR_CODE_MISSING_HEADERS = "error_missing_headers"

            const val ERROR_CODE_MISSING_PARAMS = "error_missing_params"

            const val ERROR_CODE_CONNECTION_DATABASE = "error_connection_database"

            const val ERROR_CODE_NOT_AUTHENTICATED = "error_not_authenticated"

            const val ERROR_CODE_UNKNOWN = "error_unknown"

            const val ERROR_CODE_PASSWORD = "error_password"

            const val ERROR_CODE_EXISTS = "error_exists"

            const val ERROR_CODE_NOT_EXISTS = "error_not_exists"

            const val ERROR_CODE_ENABLED = "error_enabled"

            const val ERROR_CODE_DISABLED = "error_disabled"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class ResultCodeDef {
        companion object {
            /**
             * Success is 0, errors are negative, and the default is -999, which lies outside every
             * other code.
             */
            const val DEFAULT_RESULT_CODE = -999

            const val SUCCESS_CODE = 0

            const val ERROR_CODE = -1

            const val ERROR_CODE_CONNECTION_DATABASE = -2

            const val ERROR_CODE_MISSING_HEADERS = -3

            const val ERROR_CODE_MISSING_PARAMS = -4

            const val ERROR_CODE_UNKNOWN = -5

            const val ERROR_CODE_PASSWORD = -6

            const val ERROR_CODE_NOT_AUTHENTICATED = -7

            /**
             * Numbering jumps from -7 to -11, so -8 to -10 are unassigned.
             */
            const val ERROR_CODE_EXISTS = -11

            const val ERROR_CODE_NOT_EXISTS = -12

            const val ERROR_CODE_ENABLED = -13

            const val ERROR_CODE_DISABLED = -14
        }
    }
}
