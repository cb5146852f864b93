package com.belrelia.paykit.common

/**
 * Tipos de comandos suportados pelo gerador de bitmap
 */
class PaykitBitmapGeneratorType {

    companion object {

        /**
         * These strings are compared with item.command; a command matching none of them is
         * ignored.
         */
        const val IMAGE_TYPE = "addImage"
        const val TEXT_TYPE = "addText"
        const val QRCODE_TYPE = "addQrCode"
        const val BARCODE_TYPE = "addBarCode"
    }

}
