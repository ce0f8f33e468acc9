/*
 * Maps a row of the CatCategorias table: a category name in Spanish and English plus a status id.
 * The EstadoID column backs both the writable estadoId and a read-only Estado relation that is
 * filled only on load. Equality and hashing follow the same id-based scheme as the other entities.
 */
package com.zenbemex.avenida.magazine.models.entity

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

@Entity(name = "CatCategorias")
data class Categoria(
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "CategoriaID")
    @NonNull
    val categoriaId: Int,
    @Column(name = "CategoriaES")
    @NonNull
    val categoriaES: String,
    @Column(name = "CategoriaEN")
    @NonNull
    val categoriaEN: String,
    @Column(name = "EstadoID")
    @NonNull
    var estadoId: Int,
    @OneToOne
    @JoinColumn(name = "EstadoID", insertable = false, updatable = false)
    @Nullable
    val estado: Estado?
) {
    constructor(@NonNull categoriaId: Int, @NonNull categoriaES: String, @NonNull categoriaEN: String,
                @NonNull estadoId: Int):
            this(categoriaId, categoriaES, categoriaEN, estadoId, null)

    /**
     * For new categories: categoriaId 0 is passed and the identity column supplies the key on
     * insert, with the relation left null.
     */
    constructor(@NonNull categoriaES: String, @NonNull categoriaEN: String, @NonNull estadoId: Int):
            this(0, categoriaES, categoriaEN, estadoId, null)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing resolved classes rather than javaClass lets a Hibernate proxy equal the loaded
        // instance it stands for.
        if (other == null || Hibernate.getClass(this) != Hibernate.getClass(other)) return false
        other as Categoria

        return categoriaId == other.categoriaId
    }

    /**
     * The hash is constant per class, so it stays the same before and after persisting assigns
     * categoriaId.
     */
    override fun hashCode(): Int = javaClass.hashCode()

    override fun toString(): String {
        return this::class.simpleName + ": (categoriaId = $categoriaId, categoriaES = $categoriaES, " +
                "categoriaEN = $categoriaEN, estadoId = $estadoId, estado = $estado)"
    }
}
