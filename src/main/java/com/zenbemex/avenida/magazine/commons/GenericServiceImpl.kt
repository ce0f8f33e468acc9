/*
 * Implements the generic storage operations by delegating each one to the CrudRepository that a
 * subclass supplies through getDao, fetched again on every call. Insert, replace and update all
 * end in save or saveAll, so they behave the same way, and the repository decides whether a row is
 * created or overwritten.
 */
package com.zenbemex.avenida.magazine.commons

import java.io.Serializable

import org.springframework.data.repository.CrudRepository
import org.springframework.stereotype.Service

@Service
abstract class GenericServiceImpl<Model: Any, ID: Serializable>:
    GenericServiceAPI<Model, ID> {

    /**
     * Each operation in this class depends on the repository returned here.
     */
    abstract fun getDao(): CrudRepository<Model, ID>

    /**
     * Copies the repository's Iterable into a new list, so an empty table gives an empty list,
     * never null.
     */
    override fun getAll(): List<Model> {
        val returnList = ArrayList<Model>()
        val dao = getDao()
        dao.findAll().forEach { returnList.add(it) }
        return returnList
    }

    /**
     * Unwraps the Optional from findById, so an absent row becomes null.
     */
    override fun getModel(id: ID): Model? {
        val dao = getDao()
        val obj = dao.findById(id)
        return if (obj.isPresent) obj.get() else null
    }

    override fun insert(entity: Model): Model {
        val dao = getDao()
        return dao.save(entity)
    }

    override fun insert(list: List<Model>) {
        val dao = getDao()
        dao.saveAll(list)
    }

    override fun replace(entity: Model): Model {
        val dao = getDao()
        return dao.save(entity)
    }

    override fun replace(list: List<Model>) {
        val dao = getDao()
        dao.saveAll(list)
    }

    override fun update(entity: Model): Model {
        val dao = getDao()
        return dao.save(entity)
    }

    override fun update(list: List<Model>) {
        val dao = getDao()
        dao.saveAll(list)
    }

    override fun delete(id: ID) {
        val dao = getDao()
        dao.deleteById(id)
    }

    override fun deleteAll() {
        val dao = getDao()
        dao.deleteAll()
    }

    override fun exists(id: ID): Boolean {
        val dao = getDao()
        return dao.existsById(id)
    }

}
