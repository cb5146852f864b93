/*
 * Converts values in both directions between React Native bridge maps and arrays and org.json
 * objects, and encodes JSON as Base64 text. The bridge-to-JSON pair reads each value's dynamic
 * bridge type, and the JSON-to-bridge pair checks each value's runtime class. Each pair calls
 * itself and its sibling for nested maps and arrays, so structures of any depth are copied
 * recursively. Throwables become a small map so that error events can carry them across the
 * bridge. The Base64 helpers always serialize to a JSON string first and then encode its bytes.
 */
package com.sytadex.libs.cielo

import android.util.Base64
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableType
import org.json.JSONArray
import org.json.JSONObject

internal fun ReadableMap.asJson(): JSONObject =
  JSONObject().also { object_ ->
    this.keySetIterator().run {
      // Keys are visited in the iterator's order, and each one is written exactly once into the
      // new object.
      while (this.hasNextKey()) {
        val key = this.nextKey()
        val value = this@asJson.getDynamic(key)
        // Null and any other bridge type are written as JSONObject.NULL, so the key stays in the
        // JSON instead of being dropped.
        when(value.type) {
          ReadableType.Boolean -> object_.put(key, value.asBoolean())
          // Bridge numbers are always read as Double, so an integer 7 from JavaScript is stored as
          // the double 7.0.
          ReadableType.Number -> object_.put(key, value.asDouble())
          ReadableType.String -> object_.put(key, value.asString())
          // A nested map recurses into this same function, and a nested array goes through the
          // ReadableArray version below.
          ReadableType.Map -> object_.put(key, value.asMap().asJson())
          ReadableType.Array -> object_.put(key, value.asArray().asJson())
          else -> object_.put(key, JSONObject.NULL)
        }
      }
    }
  }

/**
 * This mirrors the map version but works by index from 0 to size minus 1, so element order is
 * kept.
 */
internal fun ReadableArray.asJson(): JSONArray =
  JSONArray().also { array ->
    0.until(this.size()).forEach { i ->
      val value = this.getDynamic(i)
      when(value.type) {
        ReadableType.Boolean -> array.put(value.asBoolean())
        ReadableType.Number -> array.put(value.asDouble())
        ReadableType.String -> array.put(value.asString())
        ReadableType.Map -> array.put(value.asMap().asJson())
        ReadableType.Array -> array.put(value.asArray().asJson())
        else -> array.put(JSONObject.NULL)
      }
    }
  }

/**
 * Values are matched by their Kotlin runtime class in the order listed, and any class not listed,
 * including JSONObject.NULL, becomes a bridge null.
 */
internal fun JSONObject.asReadableMap(): ReadableMap =
  Arguments.createMap().also { map ->
    this.keys().run {
      while (this.hasNext()) {
        val key = this.next()
        when (val value = this@asReadableMap.get(key)) {
          is Boolean -> map.putBoolean(key, value)
          is Double -> map.putDouble(key, value)
          is Int -> map.putInt(key, value)
          is Long -> map.putDouble(key, value.toDouble())
          is String -> map.putString(key, value)
          is JSONObject -> map.putMap(key, value.asReadableMap())
          is JSONArray -> map.putArray(key, value.asReadableArray())
          else -> map.putNull(key)
        }
      }
    }
  }

internal fun JSONArray.asReadableArray(): ReadableArray =
  Arguments.createArray().also { array ->
    0.until(this.length()).forEach { i ->
      when (val value = this.get(i) ) {
        is Boolean -> array.pushBoolean(value)
        is Double -> array.pushDouble(value)
        is Int -> array.pushInt(value)
        is Long -> array.pushDouble(value.toDouble())
        is String -> array.pushString(value)
        is JSONObject -> array.pushMap(value.asReadableMap())
        is JSONArray -> array.pushArray(value.asReadableArray())
        else -> array.pushNull()
      }
    }
  }

/**
 * The message may be null, and the stack is the full trace text, so JavaScript gets both the error
 * code string and its origin.
 */
internal fun Throwable.asReadableMap() =
  Arguments.createMap().also {
    it.putString("message", this.message)
    it.putString("stack", this.stackTraceToString())
  }

/**
 * NO_WRAP is the default, so the output is one line with no line breaks; toByteArray encodes the
 * string as UTF-8.
 */
internal fun JSONObject.asBase64(flags: Int = Base64.NO_WRAP) =
  Base64.encodeToString(this.toString().toByteArray(), flags)

internal fun JSONArray.asBase64(flags: Int = Base64.NO_WRAP) =
  Base64.encodeToString(this.toString().toByteArray(), flags)

/**
 * Goes from map to JSON to string to Base64, so the same flags rule applies as for JSONObject.
 */
internal fun ReadableMap.asBase64(flags: Int = Base64.NO_WRAP) =
  this.asJson().asBase64(flags)

internal fun ReadableArray.asBase64(flags: Int = Base64.NO_WRAP) =
  this.asJson().asBase64(flags)
