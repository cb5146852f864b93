/*
 * Turns a ParameterValue tree into values that org.json can hold, recursing through nested maps,
 * lists and sets.
 */
@file:JvmName("JSONObjectBuilderKt")

package com.belrelia.paykit.common.builder

import org.json.JSONArray
import org.json.JSONObject

/**
 * Scalars, including the BigDecimal, pass through unchanged. An Obj keeps its keys and becomes a
 * JSONObject. A ListVal or SetVal becomes a JSONArray in iteration order.
 */
fun ParameterValue.toJson(): Any = when (this) {
            is ParameterValue.Str -> this.value
            is ParameterValue.Num -> this.value
            is ParameterValue.Bool -> this.value
            is ParameterValue.Decimal -> this.value
            is ParameterValue.Obj -> this.value.mapValues { it.value.toJson() }.let { JSONObject(it) }
            is ParameterValue.ListVal -> this.value.map { it.toJson() }
                .let { JSONArray(it) }

            is ParameterValue.SetVal -> this.value.map { it.toJson() }.let { JSONArray(it) }
        }
