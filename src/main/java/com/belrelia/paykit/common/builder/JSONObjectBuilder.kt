/*
 * Contract for builders that collect typed parameters and then assemble them into a JSONObject.
 */
package com.belrelia.paykit.common.builder

import org.json.JSONException
import org.json.JSONObject

interface JSONObjectBuilder {
    fun setParameter(key: String, value: ParameterValue): JSONObjectBuilder

    @Throws(JSONException::class)
    fun build(): JSONObject
}
