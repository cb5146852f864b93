/*
 * Parses a JSON string as an array if it can, and otherwise as an object. The result is kept in an
 * Either with the array on the left and the object on the right.
 */
package com.sytadex.libs.cielo

import com.sytadex.utils.data.Either
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

internal class JsonValue @Throws(JSONException::class) constructor(stringValue: String) {
  private val value: Either<JSONArray, JSONObject> = run {
    // Any failure to parse an array falls back to parsing an object. If that also fails, its
    // JSONException leaves the constructor; for example, "[1]" gives an array and "{}" gives an
    // object.
    try {
      Either.left(JSONArray(stringValue))
    } catch (e: Exception) {
      Either.right(JSONObject(stringValue))
    }
  }

  val isObject: Boolean
    get() = value.isRight

  val isArray: Boolean
    get() = value.isLeft

  /**
   * Check isObject or isArray before reading the matching accessor, because only one side is set.
   */
  val asObject: JSONObject
    get() = value.right

  val asArray: JSONArray
    get() = value.left
}
