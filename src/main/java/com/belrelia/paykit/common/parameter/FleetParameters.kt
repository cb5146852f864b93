package com.belrelia.paykit.common.parameter

import com.belrelia.paykit.common.TransactionParameters
import java.math.BigDecimal
import org.json.JSONObject

/**
 * Parameters required for initiating a Fleet payment through a Provider
 *
 * @property amount To define the [amount] to be paid. Fill in with the total amount of the sale.
 *
 * @property cpf Mandatory field for all [Ipc] systems, in case that the Ipc has the feature enabled
 * otherwise it won't be taken into consideration.
 *
 * @property externalId Field which is only included for reference.
 *
 * @property vehiclePlate Determines the Vehicle Plate.
 *
 * @property driverId Determines the Driver Number.
 *
 * @property odometer Optional field which determines the Odometer.
 *
 * @property hourMeter Optional field which determines the Hour Meter.
 *
 * @property providerParams Object needed to configure how providers behave.
 * The structure for this object is a JSONObject with each Provider Code mapped into each object's
 * JSONObject configuration.
 *
 * @property autoConfirm Determines if the transaction will be auto-confirmed after a successful
 * response status has been received through Transaction Status.
 *
 * @property autoPrintReceipt Determines which receipt will be printed after payment confirmation.
 * In case of true, the POS will print the receipt of customer if the Payment Provider allows to
 * (according to the specific provider) and the merchant receipt too. If false, the POS won't print
 * any receipt.
 *
 */
data class FleetParameters(
    override var amount: BigDecimal = BigDecimal.ZERO,
    override var cpf: String? = null,
    override var externalId: String? = null,
    var vehiclePlate: String? = null,
    var driverId: String? = null,
    var odometer: Int? = null,
    var hourMeter: Int? = null,
    override var providerParams: JSONObject? = null,
    override var autoPrintReceipt: Boolean = true,
    @Deprecated("Use 'autoConfirm' instead")
    override var automaticConfirmation: Boolean? = null,
    override var autoConfirm: Boolean? = automaticConfirmation,
    override var printMerchantReceipt: Boolean = true,
): TransactionParameters()
