/*
 * Compile-time feature flags. constants exposes every flag except hasUI to JavaScript, keyed by
 * its property name, and PaykitModule merges that map into its exported constants.
 */
package com.sytadex.libs.paykit

object Env {
  const val hasUI = true

  const val isEnabled = true

  const val isCielo = false

  const val isGetnet = false

  const val isPagSeguro = false

  const val isRede = false

  const val isSicoob = false

  const val isSitef = true

  const val isStone = false

  const val isTEF = false

  const val isVero = false

  /**
   * A new flag must be added here too, or JavaScript will not see it.
   */
  internal val constants: Map<String, Boolean> = mapOf(
    "isEnabled" to isEnabled,
    "isCielo" to isCielo,
    "isGetnet" to isGetnet,
    "isPagSeguro" to isPagSeguro,
    "isRede" to isRede,
    "isSicoob" to isSicoob,
    "isSitef" to isSitef,
    "isStone" to isStone,
    "isTEF" to isTEF,
    "isVero" to isVero,
  )
}
