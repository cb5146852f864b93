/*
 * Reads SiTef result values from an Intent, either directly as string extras or from the
 * TIPO_CAMPOS extra, which is parsed once at construction into lists of strings keyed by
 * TipoCampo.
 */
package com.belrelia.paykit.sitef

import android.content.Intent
import org.json.JSONObject

class IntentParser (private val data: Intent) {

    private val tipoCampos: Map<TipoCampo, List<String>>?

    init {
        val strInTipo = get(CampoIntentSitef.TIPO_CAMPOS)
        tipoCampos = strInTipo?.let{
            val json = JSONObject(strInTipo)
            // Keys that are not integers, match no TipoCampo code, or hold no string array are
            // dropped instead of failing the whole map.
            json.keys().asSequence().mapNotNull { key ->
                runCatching {
                    val tipo = TipoCampo.values().firstOrNull {tipo -> tipo.code == key.toInt()  }
                    tipo?.let {
                        val jsonList = json.getJSONArray(key)
                        val items = (0 until jsonList.length()).map { index -> jsonList.getString(index) }
                        Pair(tipo, items)
                    } ?: return@mapNotNull null
                }.getOrNull()
            }.toMap()
        }
    }

    fun get(key: TipoCampo): String? = run {
        // Only the first string is returned; null means TIPO_CAMPOS was absent, the type was
        // missing or its list was empty.
        val valueLst = tipoCampos?.get(key) ?: return@run null
        return@run valueLst.firstOrNull()
    }

    fun get(key: CampoIntentSitef): String? = run{
        data.getStringExtra(key.key)
    }
}
