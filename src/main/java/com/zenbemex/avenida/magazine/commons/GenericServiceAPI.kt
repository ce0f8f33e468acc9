/*
 * Declares generic storage operations for entities of type T keyed by a serializable ID, in single
 * and batch forms for insert, replace and update.
 */
package com.zenbemex.avenida.magazine.commons

import java.io.Serializable

interface GenericServiceAPI<T: Any, ID: Serializable> {
    fun getAll(): List<T>?
    fun getModel(id: ID): T?
    fun insert(entity: T): T
    fun insert(list: List<T>): Unit
    fun replace(entity: T): T
    fun replace(list: List<T>): Unit
    fun update(entity: T): T
    fun update(list: List<T>): Unit
    fun delete(id: ID): Unit
    fun deleteAll(): Unit
    fun exists(id: ID): Boolean
}
