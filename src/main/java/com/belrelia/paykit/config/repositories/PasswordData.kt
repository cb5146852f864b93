/*
 * Pairs a password hash with an updatedAt value, persisted as JSON.
 */
package com.belrelia.paykit.config.repositories

data class PasswordData(
    val passwordHash: String,
    val updatedAt: Long
)
