/*
 * Report query contract that takes free-form JSON input and returns a QueryReportResult through
 * the callback.
 */
package com.belrelia.paykit.common.features

import com.belrelia.paykit.common.Callback
import com.belrelia.paykit.common.QueryReportResult

import org.json.JSONObject

interface QueryReport {
    fun queryReport(input: JSONObject, callback: Callback<QueryReportResult>)
}
