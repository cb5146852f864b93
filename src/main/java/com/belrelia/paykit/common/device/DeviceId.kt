/*
 * Builds an upper-case device identifier from the hardware serial, or from the Android secure ID
 * when the serial is blank or "unknown". Any read failure yields an empty string instead of
 * throwing.
 */
package com.belrelia.paykit.common.device

import android.content.Context
import android.os.Build
import android.provider.Settings

import java.util.Locale

class DeviceId {
    companion object {
        @Suppress("DEPRECATION")
        private fun getSerial(): String {
            return try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) Build.getSerial() else Build.SERIAL
            } catch (ex: Exception) {
                // Falls back to the legacy field when the newer API throws, for example with a
                // SecurityException when the app lacks permission.
                try {
                    Build.SERIAL
                } catch (ex: Exception) {
                    ""
                }
            }
        }

        private fun getSerialFallback(context: Context): String {
            return try {
                Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            } catch (ex: Exception) {
                ""
            }
        }

        fun getDeviceId(context: Context): String {
            val serial = getSerial().let { if (it.isBlank() || it == "unknown") getSerialFallback(context) else it }
            // Locale.ROOT keeps the case mapping independent of the device's language.
            return serial.uppercase(Locale.ROOT)
        }
    }
}
