/*
 * Empty open base type for payloads that a Result can carry.
 */
package com.zenbemex.avenida.magazine.models.api

open class Response
