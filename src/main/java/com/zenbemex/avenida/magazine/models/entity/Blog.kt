/*
 * Maps one row of the Blog table to a JPA entity holding a title, author, image and the article
 * text in Spanish and English, plus links to a category and a status row. Category and status are
 * each mapped twice: the plain id columns are the ones written on save, while the Categoria and
 * Estado relations over the same columns are read-only and filled only when the entity is loaded.
 * The shorter constructors leave both relations null, so callers set only the ids.
 */
package com.zenbemex.avenida.magazine.models.entity

import java.sql.Timestamp

import javax.persistence.Column
import javax.persistence.Entity
import javax.persistence.GeneratedValue
import javax.persistence.GenerationType
import javax.persistence.Id
import javax.persistence.JoinColumn
import javax.persistence.OneToOne

import org.hibernate.Hibernate
import org.springframework.lang.NonNull
import org.springframework.lang.Nullable

/**
 * The key comes from a database identity column, and FechaHoraAlta is excluded from inserts and
 * updates, so a timestamp passed in is never saved and only a loaded entity carries the database's
 * value.
 */
@Entity(name = "Blog")
data class Blog(
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "BlogID")
    @NonNull
    val blogId: Int,
    @Column(name = "Titulo")
    @NonNull
    val titulo: String,
    @Column(name = "FechaHoraAlta", insertable = false, updatable = false)
    @Nullable
    val fechaHoraAlta: Timestamp?,
    @Column(name = "Autor")
    @NonNull
    val autor: String,
    @Column(name = "Imagen")
    @NonNull
    val imagen: String,
    @Column(name = "ArticuloES")
    @NonNull
    val articuloES: String,
    @Column(name = "ArticuloEN")
    @NonNull
    val articuloEN: String,
    @Column(name = "CategoriaID")
    @NonNull
    val categoriaId: Int,
    @OneToOne
    @JoinColumn(name = "CategoriaID", insertable = false, updatable = false)
    @Nullable
    val categoria: Categoria?,
    @Column(name = "EstadoID")
    @NonNull
    var estadoId: Int,
    @OneToOne
    @JoinColumn(name = "EstadoID", insertable = false, updatable = false)
    @Nullable
    val estado: Estado?
) {
    constructor(@NonNull blogId: Int, @NonNull titulo: String, @Nullable fechaHoraAlta: Timestamp?, @NonNull autor: String,
                @NonNull imagen: String, @NonNull articuloES: String, @NonNull articuloEN: String,
                @NonNull categoriaId: Int, @NonNull estadoId: Int):
            this(blogId, titulo, fechaHoraAlta, autor, imagen, articuloES, articuloEN, categoriaId, null, estadoId, null)

    /**
     * Builds a not-yet-saved row: blogId is set to 0 and the identity column assigns the real key
     * on insert.
     */
    constructor(@NonNull titulo: String, @NonNull fechaHoraAlta: Timestamp?, @NonNull autor: String, @NonNull imagen: String,
                @NonNull articuloES: String, @NonNull articuloEN: String, @NonNull categoriaId: Int,
                @NonNull estadoId: Int):
            this(0, titulo, fechaHoraAlta, autor, imagen, articuloES, articuloEN, categoriaId, null, estadoId, null)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Hibernate.getClass resolves a proxy to its entity class, so a proxy and a loaded
        // instance of the same row still compare equal.
        if (other == null || Hibernate.getClass(this) != Hibernate.getClass(other)) return false
        other as Blog

        return blogId == other.blogId
    }

    /**
     * Every Blog gets the same hash, so the value does not change when saving assigns blogId, and
     * an entity already in a hash set stays findable.
     */
    override fun hashCode(): Int = javaClass.hashCode()

    override fun toString(): String {
        return this::class.simpleName + ": (blogId = $blogId, titulo = $titulo, fechaHoraAlta = $fechaHoraAlta, " +
                "autor = $autor, imagen = $imagen, articuloES = $articuloES, articuloEN = $articuloEN, " +
                "categoriaId = $categoriaId, categoria = $categoria, estadoId = $estadoId, estado = $estado)"
    }
}
