/*
 * Maps the CatRedesSociales catalog, pairing a generated redSocialId with its name. The
 * one-argument constructor serves inserts by passing 0, which the IDENTITY strategy replaces with
 * the key the database produces.
 */
package com.zenbemex.avenida.magazine.models.entity

import javax.persistence.Column
import javax.persistence.Entity
import javax.persistence.GeneratedValue
import javax.persistence.GenerationType
import javax.persistence.Id
import org.hibernate.Hibernate
import org.springframework.lang.NonNull

@Entity(name = "CatRedesSociales")
data class RedSocial(
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "RedSocialID")
    @NonNull
    val redSocialId: Int,

    @Column(name = "RedSocial")
    @NonNull
    val redSocial: String
) {
    constructor(@NonNull redSocial: String): this(0, redSocial)

    /**
     * Two instances are equal when their unproxied classes match and their ids match, whatever
     * their names hold.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || Hibernate.getClass(this) !=
            Hibernate.getClass(other)) return false
        other as RedSocial

        return redSocialId == other.redSocialId
    }

    override fun hashCode() = javaClass.hashCode()

    override fun toString() = "${this::class.simpleName}: (redSocialId = $redSocialId" +
            ", redSocial = $redSocial" +
            ")"
}
