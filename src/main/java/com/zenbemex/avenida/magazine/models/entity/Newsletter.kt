/*
 * Maps one row of the Newsletter table to a JPA entity. It holds an edition id, three article
 * slots of title, link, text and image columns, and a registration timestamp. The key comes from
 * an identity column, so the id-less constructor passes 0 for rows about to be inserted. The
 * constructor without fechaAlta leaves that timestamp null. Equality and hashing follow an
 * id-based scheme that tolerates Hibernate proxies, and toString prints every column.
 */
package com.zenbemex.avenida.magazine.models.entity

import java.sql.Timestamp
import javax.persistence.Column
import javax.persistence.Entity
import javax.persistence.GeneratedValue
import javax.persistence.GenerationType
import javax.persistence.Id
import org.hibernate.Hibernate
import org.springframework.lang.NonNull

@Entity(name = "Newsletter")
data class Newsletter(
    @Id
    @Column(name = "NewsletterId")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @NonNull
    val newsletterId: Int,

    @Column(name = "EdicionID")
    @NonNull
    val edicionId: Int,

    @Column(name = "TituloArticulo1")
    @NonNull
    val tituloArticulo1: String,

    @Column(name = "TituloArticulo2")
    @NonNull
    val tituloArticulo2: String,

    @Column(name = "TituloArticulo3")
    @NonNull
    val tituloArticulo3: String,

    @Column(name = "Link1")
    @NonNull
    val link1: String,

    @Column(name = "Link2")
    @NonNull
    val link2: String,

    @Column(name = "Link3")
    @NonNull
    val link3: String,

    @Column(name = "Texto1")
    @NonNull
    val texto1: String,

    @Column(name = "Texto2")
    @NonNull
    val texto2: String,

    @Column(name = "Texto3")
    @NonNull
    val texto3: String,

    @Column(name = "Imagen1")
    @NonNull
    val imagen1: String,

    @Column(name = "Imagen2")
    @NonNull
    val imagen2: String,

    @Column(name = "Imagen3")
    @NonNull
    val imagen3: String,

    @Column(name = "FechaAlta")
    @NonNull
    val fechaAlta: Timestamp?
) {
    /**
     * Builds an instance with an existing id and no fechaAlta. The timestamp stays null, which the
     * nullable Timestamp type of that field allows.
     */
    constructor(
        @NonNull newsletterId: Int, @NonNull edicionId: Int, @NonNull tituloArticulo1: String,
        @NonNull tituloArticulo2: String, @NonNull tituloArticulo3: String, @NonNull link1: String,
        @NonNull link2: String, @NonNull link3: String, @NonNull texto1: String, @NonNull texto2: String,
        @NonNull texto3: String, @NonNull imagen1: String, @NonNull imagen2: String, @NonNull imagen3: String
    ) : this(
        newsletterId, edicionId, tituloArticulo1, tituloArticulo2, tituloArticulo3, link1, link2,
        link3, texto1, texto2, texto3, imagen1, imagen2, imagen3, null
    )

    /**
     * For new rows: the id of 0 is replaced by the database's identity value on insert. Unlike the
     * other secondary constructor, this one requires fechaAlta.
     */
    constructor(
        @NonNull edicionId: Int, @NonNull tituloArticulo1: String, @NonNull tituloArticulo2: String,
        @NonNull tituloArticulo3: String, @NonNull link1: String, @NonNull link2: String, @NonNull link3: String,
        @NonNull texto1: String, @NonNull texto2: String, @NonNull texto3: String, @NonNull imagen1: String,
        @NonNull imagen2: String, @NonNull imagen3: String, @NonNull fechaAlta: Timestamp
    ) : this(
        0, edicionId, tituloArticulo1, tituloArticulo2, tituloArticulo3, link1, link2, link3,
        texto1, texto2, texto3, imagen1, imagen2, imagen3, fechaAlta
    )

    // Entities are compared by identifier, looking through Hibernate proxies
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing Hibernate.getClass on both sides lets a lazy proxy equal the loaded instance
        // of the same row. Any other type returns false before the cast below.
        if (other == null || Hibernate.getClass(this) != Hibernate.getClass(other)) return false
        other as Newsletter

        // Only the id decides equality; edition, titles, links, texts, images and the timestamp
        // are ignored.
        return newsletterId == other.newsletterId
    }

    /**
     * Gives one constant hash per class, so a Newsletter kept in a hash set or map keys stays
     * findable after the identity value replaces 0 on insert.
     */
    override fun hashCode(): Int = javaClass.hashCode()

    override fun toString(): String {
        // Lists every column, including the three article texts in full, so the output grows with
        // their length.
        return this::class.simpleName + ": (newsletterId = $newsletterId, edicionId = $edicionId, " +
                "tituloArticulo1 = $tituloArticulo1, tituloArticulo2 = $tituloArticulo2, " +
                "tituloArticulo3 = $tituloArticulo3, link1 = $link1, link2 = $link2, link3 = $link3, " +
                "texto1 = $texto1, texto2 = $texto2, texto3 = $texto3, imagen1 = $imagen1, " +
                "imagen2 = $imagen2, imagen3 = $imagen3, fechaAlta = $fechaAlta)"
    }
}
