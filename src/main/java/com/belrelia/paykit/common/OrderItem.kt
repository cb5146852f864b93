/*
 * One order line: SKU, name, value as a Long, quantity and unit of measure.
 */
package com.belrelia.paykit.common

data class OrderItem(val sku:String,
                     val name:String,
                     val value:Long,
                     val quantity:Int,
                     val unityOfMeasure:String )
