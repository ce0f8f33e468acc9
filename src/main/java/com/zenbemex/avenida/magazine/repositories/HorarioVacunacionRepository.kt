/*
 * Gives JPA access to HorarioVacunacion rows keyed by Int, plus a query that loads every schedule
 * under a pessimistic write lock.
 */
package com.zenbemex.avenida.magazine.repositories

import com.zenbemex.avenida.magazine.models.entity.HorarioVacunacion
import javax.persistence.LockModeType
import org.springframework.data.jpa.repository.JpaRepository
import org.springframework.data.jpa.repository.Lock
import org.springframework.data.jpa.repository.Query
import org.springframework.stereotype.Repository

/**
 * The locking query needs an active transaction, and other transactions that write or lock the
 * same rows wait until that transaction commits or rolls back.
 */
@Repository
interface HorarioVacunacionRepository: JpaRepository<HorarioVacunacion, Int> {

    // Locks every schedule's row until the calling transaction ends
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    @Query("SELECT h FROM HorariosVacunacion h")
    fun findAllForUpdate(): List<HorarioVacunacion>

}
