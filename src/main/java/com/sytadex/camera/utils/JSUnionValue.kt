/*
 * Contract for values passed to JavaScript as a string union member, with a companion that parses
 * them back.
 */
package com.sytadex.camera.utils

interface JSUnionValue {
  val unionValue: String

  interface Companion<T> {
    fun fromUnionValue(unionValue: String): T
  }
}
