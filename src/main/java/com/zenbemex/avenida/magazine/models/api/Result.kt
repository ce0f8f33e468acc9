/*
 * Bundles a status code, a message and an optional Response payload, with shortcut constructors
 * for success and error.
 */
package com.zenbemex.avenida.magazine.models.api

import com.zenbemex.avenida.magazine.utils.Definitions.ResultCodeDef

data class Result(
    val code: Int,
    val message: String,
    val response: Response?
) {

    /***********************************************************************************************
     * Constructores
     **********************************************************************************************/

    constructor(code: Int, message: String) : this(code, message, null)

    /**
     * Success shortcut that fixes the code to SUCCESS_CODE and the message to "success".
     */
    constructor(response: Response) : this(ResultCodeDef.SUCCESS_CODE, "success", response)

    /**
     * Error shortcut where the given text becomes the message, with ERROR_CODE and no payload.
     */
    constructor(error: String) : this(ResultCodeDef.ERROR_CODE, error, null)
}
