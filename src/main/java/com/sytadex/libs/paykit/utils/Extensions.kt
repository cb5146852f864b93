/*
 * Extension helpers that carry values between React Native bridge maps and arrays, Kotlin
 * collections and org.json objects. Readers return null when a key is absent or holds null,
 * instead of calling the bridge getter. Writers turn a Kotlin null into an explicit bridge null.
 * BigDecimal values are read from either a number or a numeric string and written as a plain
 * string, while dates pass through DateUtils as strings. The JSON converters recurse through
 * nested objects and arrays and turn every number into a double.
 */
package com.sytadex.libs.paykit.utils

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Dynamic
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableType
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap
import org.json.JSONArray
import org.json.JSONObject
import java.math.BigDecimal
import java.util.Date

fun Map<String, Any?>.readableMap(): ReadableMap =
  Arguments.makeNativeMap(this)

fun List<Any?>.readableArray(): ReadableArray =
  Arguments.makeNativeArray(this)

fun ReadableMap.map(key: String) =
  if (hasKey(key) && !isNull(key)) getMap(key) else null

fun ReadableMap.array(key: String): ReadableArray? =
  if (hasKey(key) && !isNull(key)) getArray(key) else null


fun ReadableMap.boolean(key: String): Boolean? =
  if (hasKey(key) && !isNull(key)) getBoolean(key) else null

fun ReadableMap.double(key: String): Double? =
  if (hasKey(key) && !isNull(key)) getDouble(key) else null

fun ReadableMap.integer(key: String): Int? =
  if (hasKey(key) && !isNull(key)) getInt(key) else null

fun ReadableMap.string(key: String): String? =
  if (hasKey(key) && !isNull(key)) getString(key) else null

/**
 * A Number entry goes through BigDecimal.valueOf(double), so 0.1 stays 0.1. A String entry such as
 * "12.50" keeps its scale of 2. A bridge null or any other type falls to the else branch and gives
 * null. A non-numeric string makes the BigDecimal constructor throw NumberFormatException.
 */
fun ReadableMap.bigDecimal(key: String): BigDecimal? =
  if (hasKey(key)) {
    when (getType(key)) {
      ReadableType.Number -> double(key)?.let { BigDecimal.valueOf(it) }
      ReadableType.String -> string(key)?.let { BigDecimal(it) }
      else -> null
    }
  } else null

/**
 * Null when the key is absent or null; otherwise the string is handed to DateUtils.parse.
 */
fun ReadableMap.date(key: String): Date? =
  string(key)?.let { DateUtils.parse(it) }

/**
 * This reader also rejects negative indexes; the other index readers compare only against size().
 */
fun ReadableArray.boolean(i: Int): Boolean? =
  if (i in 0 until size() && !isNull(i)) getBoolean(i) else null

/**
 * Only an index at or past size() gives null, so callers must pass i >= 0.
 */
fun ReadableArray.string(i: Int): String? =
  if (i >= size()) null else getString(i)

fun ReadableArray.map(i: Int): ReadableMap? =
  if (i >= size() || isNull(i)) null else getMap(i)

fun ReadableArray.array(i: Int): ReadableArray? =
  if (i >= size() || isNull(i)) null else getArray(i)

fun ReadableArray.double(i: Int): Double? =
  if (i >= size() || isNull(i)) null else getDouble(i)

fun ReadableArray.integer(i: Int): Int? =
  if (i >= size() || isNull(i)) null else getInt(i)

/**
 * A null entry has type Null and reaches the else branch, giving null.
 */
fun ReadableArray.bigDecimal(i: Int): BigDecimal? =
  if (i >= size()) {
    null
  } else {
    when (getType(i)) {
      ReadableType.Number -> double(i)?.let { BigDecimal.valueOf(it) }
      ReadableType.String -> string(i)?.let { BigDecimal(it) }
      else -> null
    }
  }

/**
 * Each Dynamic is recycled right after operation runs, so operation must take its value out and
 * not keep the Dynamic. Example: folding [1, 2, 3] from 0.0 with acc + d.asDouble() gives 6.0.
 */
inline fun <T> ReadableArray.reduce(
  initialValue: T,
  operation: (T, Dynamic) -> T
): T {
  var accumulator = initialValue
  for (i in 0 until size()) {
    val value = getDynamic(i)
    accumulator = operation(accumulator, value)
    value.recycle()
  }
  return accumulator
}

/**
 * The same recycling rule holds: f must return an extracted value, not the Dynamic itself.
 */
inline fun <T> ReadableArray.asListOf(f: (Dynamic) -> T): List<T> =
  mutableListOf<T>().also { list ->
    for (i in 0 until size()) {
      getDynamic(i).apply {
        list.add(f(this))
        recycle()
      }
    }
  }

fun ReadableArray.asJson(): JSONArray =
  JSONArray(this.toArrayList())

@Suppress("UNUSED")
fun WritableMap.map(key: String, value: ReadableMap?) {
  if (value == null) putNull(key) else putMap(key, value)
}

/**
 * Converts the Kotlin map through readableMap(), so a null map is written as a bridge null.
 */
@Suppress("UNUSED")
@JvmName("hashMap")
fun WritableMap.map(key: String, value: Map<String, Any?>?) =
  map(key, value?.readableMap())

@Suppress("UNUSED")
fun WritableMap.array(key: String, value: ReadableArray?) {
  if (value == null) putNull(key) else putArray(key, value)
}

@Suppress("UNUSED")
fun WritableMap.boolean(key: String, value: Boolean?) {
  if (value == null) putNull(key) else putBoolean(key, value)
}

@Suppress("UNUSED")
fun WritableMap.double(key: String, value: Double?) {
  if (value == null) putNull(key) else putDouble(key, value)
}

@Suppress("UNUSED")
fun WritableMap.integer(key: String, value: Int?) {
  if (value == null) putNull(key) else putInt(key, value)
}

/**
 * toPlainString avoids exponent form: a value held as 1E+3 is written as "1000".
 */
fun WritableMap.bigDecimal(key: String, value: BigDecimal?) {
  if (value == null) putNull(key) else putString(key, value.toPlainString())
}

fun WritableMap.string(key: String, value: String?) {
  if (value == null) putNull(key) else putString(key, value)
}

/**
 * A null isInLocalTime is treated as true, the same as the default.
 */
fun WritableMap.date(key: String, value: Date?, isInLocalTime: Boolean? = true) {
  string(key, value?.let {
    DateUtils.format(it, isInLocalTime ?: true)
  })
}

fun WritableArray.map(value: ReadableMap?) {
  if (value == null) pushNull() else pushMap(value)
}

fun WritableArray.array(value: ReadableArray?) {
  if (value == null) pushNull() else pushArray(value)
}

fun WritableArray.string(value: String?) {
  if (value == null) pushNull() else pushString(value)
}

fun WritableArray.double(value: Double?) {
  if (value == null) pushNull() else pushDouble(value)
}

fun WritableArray.boolean(value: Boolean?) {
  if (value == null) pushNull() else pushBoolean(value)
}

/**
 * Every Number, integer or not, is pushed as a double; JSONObject.NULL and any other type become
 * null.
 */
fun JSONArray.readableArray(): ReadableArray = Arguments.createArray().also { array ->
  for (i in 0 until this.length()) {
    when (val value = get(i)) {
      is JSONObject -> array.map(value.readableMap())
      is JSONArray -> array.array(value.readableArray())
      is String -> array.string(value)
      is Number -> array.double(value.toDouble())
      is Boolean -> array.boolean(value)
      else -> array.pushNull()
    }
  }
}

/**
 * Entries are added in the order keys() yields them, with the same value mapping as the array
 * converter.
 */
fun JSONObject.readableMap(): ReadableMap = Arguments.createMap().also { map ->
  this.keys().forEach { key ->
    when (val value = get(key)) {
      is JSONObject -> map.map(key, value.readableMap())
      is JSONArray -> map.array(key, value.readableArray())
      is String -> map.string(key, value)
      is Number -> map.double(key, value.toDouble())
      is Boolean -> map.boolean(key, value)
      else -> map.putNull(key)
    }
  }
}
