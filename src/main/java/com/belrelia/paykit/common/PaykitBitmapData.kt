/*
 * Builds an ordered list of commands through a chained builder. Each add call appends one named
 * command with its payload, and build wraps the list in the result.
 */
package com.belrelia.paykit.common

/**
 * The constructor is private, so instances come only from Builder.build.
 */
class PaykitBitmapData private constructor(val data: List<CommandData>) {

    class Builder {

        /**
         * Holds commands in the order of the add calls, and build passes this list to the result.
         */
        private val stageData: MutableList<CommandData> = mutableListOf()

        fun addImage(b64Value: String): Builder {
            stageData.add(CommandData("addImage", BitmapData.SingleData(b64Value)))
            return this
        }

        fun addText(values: List<String>): Builder {
            stageData.add(CommandData("addText", BitmapData.ListData(values)))
            return this
        }

        fun addQrCode(qrCodeUrl: String): Builder {
            stageData.add(CommandData("addQrCode", BitmapData.SingleData(qrCodeUrl)))
            return this
        }

        fun addBarCode(barCode: String): Builder {
            stageData.add(CommandData("addBarCode", BitmapData.SingleData(barCode)))
            return this
        }

        fun build() = PaykitBitmapData(stageData)
    }
}
