/*
 * Lets Gson write and parse ConfigurationResult by choosing the concrete case. The factory handles
 * only ConfigurationResult types. It fetches the delegate adapters for both cases once and wraps
 * them in a single adapter. Writing dispatches on the value's runtime class, while reading buffers
 * the JSON into a tree and picks a case from the keys it contains.
 */
package com.belrelia.paykit.config.configuration

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class ConfigurationResultTypeAdapterFactory : TypeAdapterFactory {
    override fun <T : Any> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // Returning null lets Gson try other factories for unrelated types.
        if (!ConfigurationResult::class.java.isAssignableFrom(type.rawType)) return null

        // Resolve os delegates uma única vez e reutiliza
        val successAdapter =
            gson.getDelegateAdapter(
                this,
                TypeToken.get(ConfigurationResult.SuccessConfigurationResult::class.java)
            ) as TypeAdapter<Any?>
        // getDelegateAdapter skips this factory, so these case adapters use Gson's normal handling
        // instead of calling back into this one.
        val errorAdapter =
            gson.getDelegateAdapter(
                this,
                TypeToken.get(ConfigurationResult.ErrorConfigurationResult::class.java)
            ) as TypeAdapter<Any?>
        val jsonAdapter = gson.getAdapter(JsonElement::class.java)

        @Suppress("UNCHECKED_CAST")
        val adapter = object : TypeAdapter<ConfigurationResult<*>>() {
            override fun write(out: JsonWriter, value: ConfigurationResult<*>?) {
                if (value == null) {
                    out.nullValue()
                    return
                }
                when (value) {
                    is ConfigurationResult.SuccessConfigurationResult -> successAdapter.write(out, value)
                    is ConfigurationResult.ErrorConfigurationResult -> errorAdapter.write(out, value)
                }
            }

            override fun read(reader: JsonReader): ConfigurationResult<*> {
                val tree = jsonAdapter.read(reader)
                val obj = tree.asJsonObject
                return when {
                    // Success needs both productCode and configurationId and is checked first, so
                    // an object with those keys plus error still parses as success. An object with
                    // only {"error":"x"} becomes ErrorConfigurationResult.
                    obj.has("productCode") && obj.has("configurationId") -> successAdapter.fromJsonTree(tree) as ConfigurationResult<*>
                    obj.has("error") -> errorAdapter.fromJsonTree(tree) as ConfigurationResult<*>
                    else -> throw JsonParseException("Unknown configuration result: $obj")
                }
            }
        }
        return adapter as TypeAdapter<T>
    }
}
