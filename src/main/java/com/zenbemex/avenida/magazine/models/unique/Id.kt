/*
 * Wraps a single integer id in a data class, so two instances with the same number are equal.
 */
package com.zenbemex.avenida.magazine.models.unique

data class Id(val id: Int)
