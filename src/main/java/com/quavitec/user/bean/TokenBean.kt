/*
 * Holds a token string and the two time values that UserManager saves with it.
 */
package com.quavitec.user.bean

data class TokenBean(
    val token: String,
    val tokenValidStartTime: Long,
    val tokenValidTime: Long
)
