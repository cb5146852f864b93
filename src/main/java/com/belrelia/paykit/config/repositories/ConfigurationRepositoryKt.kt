/*
 * Reads typed settings from a list of ConfigurationParameters by matching each entry's name
 * against a ConfigurationRepository key and converting its string value. Each reader picks its own
 * result for a missing key: null for the URLs, credentials and sync period, BrandType.BLANK for
 * the brand, false or true for the two bypass flags, and a fixed JSON skin. @file:JvmName fixes
 * the class name that Java callers use to reach these functions.
 */
@file:JvmName("ConfigurationRepositoryKt")

package com.belrelia.paykit.config.repositories

import com.google.gson.Gson
import com.belrelia.paykit.config.configuration.ConfigurationParameters
import com.belrelia.paykit.config.model.BrandType
import com.belrelia.paykit.config.model.SkinColorScheme

/**
 * Only the exact string "1" is true. "true", "TRUE", "01" and " 1" all give false, and it never
 * throws.
 */
internal fun String.toBooleanStrict(): Boolean = if (this == "1") true else false

private fun List<ConfigurationParameters>.findByKey(key: String): String? {
    val element: ConfigurationParameters? = firstOrNull { it.name == key }
    return element?.value
}

private fun List<ConfigurationParameters>.getType(key: String): ConfigurationParameters.ParameterType? {
    val element: ConfigurationParameters? = firstOrNull { it.name == key }
    return element?.typeToEnum()
}

internal fun List<ConfigurationParameters>.getBrandType(): BrandType {
    val brand = this.findByKey(ConfigurationRepository.BRAND_KEY)
    // Compares the raw string with each BrandType's value, and a string that matches none yields
    // BrandType.BLANK.
    val brandType: BrandType? = BrandType.values().find { it.value == brand }
    return brandType ?: BrandType.BLANK
}

internal fun List<ConfigurationParameters>.getWSPOSApiUrl(): String? {
    return findByKey(ConfigurationRepository.WSPOS_KEY)
}

internal fun List<ConfigurationParameters>.getWSRELApiUrl(): String? {
    return findByKey(ConfigurationRepository.WSREL_KEY)
}

internal fun List<ConfigurationParameters>.getWSRELApiUser(): String? {
    return findByKey(ConfigurationRepository.WSREL_USER_KEY)
}

internal fun List<ConfigurationParameters>.getWSRELApiPassword(): String? {
    return findByKey(ConfigurationRepository.WSREL_PASSWORD_KEY)
}

internal fun List<ConfigurationParameters>.getPeriodicValueSync(): Long? {
    val periodicValueSync =
        findByKey(ConfigurationRepository.PERIODIC_SYNC_VALUE_KEY)
    // toLong accepts only a decimal integer such as "900". Inputs like "15m" or "" throw
    // NumberFormatException.
    return periodicValueSync?.toLong()
}

internal fun List<ConfigurationParameters>.getBypassActivationDef(): Boolean {
    val valStr = findByKey(ConfigurationRepository.BYPASS_ACTIVATION_KEY)
    // A missing key gives false. A present key gives true only for "1", so "0" and "yes" both give
    // false.
    return valStr?.toBooleanStrict() ?: false
}

internal fun List<ConfigurationParameters>.getBypassPririTixDef(): Boolean {
    val valStr =
        findByKey(ConfigurationRepository.BYPASS_PRIRITIX_KEY)
    // Unlike the activation flag, a missing key defaults to true, but any present value other than
    // "1" still gives false.
    return valStr?.toBooleanStrict() ?: true
}

internal fun List<ConfigurationParameters>.getSkin(): SkinColorScheme {
    // Falls back to a blank skin when none is configured
    val skin = findByKey(ConfigurationRepository.SKIN_KEY) ?: "{\"blank\":\"#FFFFFF\"}"
    // A new Gson is built on every call. A stored value that is not valid JSON for SkinColorScheme
    // makes fromJson throw rather than fall back to the default.
    return Gson().fromJson(skin, SkinColorScheme::class.java)
}
