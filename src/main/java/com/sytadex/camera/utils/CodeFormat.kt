/*
 * Maps between caller string codes, these constants and ML Kit barcode format integers. Any string
 * or integer with no match falls back to UNKNOWN.
 */
package com.sytadex.camera.utils

import com.google.mlkit.vision.barcode.common.Barcode

enum class CodeFormat(val code: String) {
  AZTEC("aztec"),
  CODE_128("code-128"),
  CODE_39("code-39"),
  CODE_93("code-93"),
  EAN_13("ean-13"),
  EAN_8("ean-8"),
  QR("qr"),
  UPC_E("upc-e"),
  UNKNOWN("unknown");

  fun toBarcodeType(): Int = when (this) {
    AZTEC -> Barcode.FORMAT_AZTEC
    CODE_128 -> Barcode.FORMAT_CODE_128
    CODE_39 -> Barcode.FORMAT_CODE_39
    CODE_93 -> Barcode.FORMAT_CODE_93
    EAN_13 -> Barcode.FORMAT_EAN_13
    EAN_8 -> Barcode.FORMAT_EAN_8
    QR -> Barcode.FORMAT_QR_CODE
    UPC_E -> Barcode.FORMAT_UPC_E
    UNKNOWN -> Barcode.FORMAT_UNKNOWN
  }

  companion object {
    fun fromCodeType(codeType: String): CodeFormat {
      // The match is exact and case-sensitive, so "qr" gives QR while "QR" gives UNKNOWN.
      return values().find { it.code == codeType } ?: UNKNOWN
    }

    /**
     * This reverse table is built from toBarcodeType, so it stays in step with that mapping;
     * Barcode.FORMAT_UNKNOWN maps back to UNKNOWN.
     */
    private val barcodeTypeToFormat = values().associateBy { it.toBarcodeType() }

    fun fromBarcodeFormat(barcodeType: Int) =
      barcodeTypeToFormat[barcodeType] ?: UNKNOWN
  }
}
