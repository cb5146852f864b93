/*
 * Keeps one process-wide payment adapter for the React Native bridge. initialize stores the React
 * context, opens private preferences, and builds the adapter from the saved ID or from the initial
 * ID. setPaykitId rebuilds the adapter and then saves the ID. initialize must run before anything
 * else, because both lateinit fields are read by every other path.
 */
package com.sytadex.libs.paykit.core

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.facebook.react.bridge.ReactApplicationContext
import com.belrelia.paykit.common.builder.Parameters
import com.belrelia.paykit.common.builder.PaykitId
import com.belrelia.paykit.core.PaykitFactory
import com.belrelia.paykit.ui.data.PaykitUiModel
import com.sytadex.libs.paykit.core.utils.PaykitAdapter

object CorePaykit {
    private const val APP_NAME = "Smart POS"
    private const val INITIAL_PAYKIT_ID = "YOUR_PAYKIT_ID"

    private lateinit var reactContext: ReactApplicationContext
    private lateinit var sharedPrefs: SharedPreferences
    /**
     * Created on first use and reused for every later ID change.
     */
    private val factory: PaykitFactory by lazy { PaykitFactory() }
    /**
     * Stays null until initialize has run, and is replaced on each setPaykitId call.
     */
    var adapter: PaykitAdapter? = null

    fun initialize(reactContext: ReactApplicationContext) {
        Log.i("ReactPaykit", "[CorePaykit] Initializing with ReactApplicationContext")
        this.reactContext = reactContext
        sharedPrefs = reactContext.getSharedPreferences("com.sytadex.libs.paykit", Context.MODE_PRIVATE)
        initializeAdapter()
    }

    private fun initializeAdapter() {
        val savedId = getPaykitId()
        if (savedId != null) {
            Log.i("ReactPaykit", "[CorePaykit] Initializing Paykit with saved ID: $savedId")
            // Routed through setPaykitId so both branches build the adapter the same way; the
            // saved value is written back unchanged.
            setPaykitId(savedId)
        } else {
            Log.i("ReactPaykit", "[CorePaykit] No saved Paykit ID found, using initial ID: $INITIAL_PAYKIT_ID")
            setPaykitId(INITIAL_PAYKIT_ID)
        }
    }

    fun setPaykitId(paykitId: String) {
        initAdapter(paykitId)

        val editor = sharedPrefs.edit()
        editor.putString("paykitId", paykitId)
        // The adapter is built before the ID is stored, so if the build throws, the previously
        // saved ID stays in preferences.
        editor.apply()
    }

    private fun initAdapter(newPaykitId: String) {
        val context = reactContext.applicationContext
        Log.i("ReactPaykit", "[CorePaykit] Using application context to initialize Paykit")

        val paykit = factory.build(Parameters(context, APP_NAME, PaykitId(newPaykitId)))

        // The UI model is global and is built only the first time; later ID changes reuse it.
        if (!PaykitUiModel.isInitialized()) {
            PaykitUiModel.build(context, null, true, false)
        }

        adapter = PaykitAdapter(paykit)

        Log.i("ReactPaykit", "[CorePaykit] Paykit adapter initialized")
    }

    private fun getPaykitId(): String? = sharedPrefs.getString("paykitId", null)
}
