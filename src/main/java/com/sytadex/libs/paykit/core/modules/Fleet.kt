/*
 * Turns a bridge call carrying a JS object into a fleet payment request and settles the caller's
 * promise with the adapter's result. run checks that the payload is a map, builds FleetParameters
 * through getParams and hands them to the shared CorePaykit adapter, whose callback resolves the
 * promise with the result converted to a map. getParams reads the required amount and the
 * top-level optional fields. It passes the nested fleetParams object to getProviderParams, which
 * fills a TefFleetUnifiedBuilder, including the item lists that getRefuels and getServices
 * produce. An exception thrown while building parameters or calling the adapter rejects the
 * promise instead of escaping.
 */
package com.sytadex.libs.paykit.core.modules

import android.util.Log
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.belrelia.paykit.common.builder.TefFleetUnifiedBuilder
import com.belrelia.paykit.common.builder.models.RefuelItem
import com.belrelia.paykit.common.builder.models.ServiceItem
import com.belrelia.paykit.common.parameter.FleetParameters
import com.sytadex.libs.paykit.core.CorePaykit
import com.sytadex.libs.paykit.core.utils.readableMap
import com.sytadex.libs.paykit.provider.Module
import com.sytadex.libs.paykit.utils.array
import com.sytadex.libs.paykit.utils.bigDecimal
import com.sytadex.libs.paykit.utils.boolean
import com.sytadex.libs.paykit.utils.integer
import com.sytadex.libs.paykit.utils.map
import com.sytadex.libs.paykit.utils.string
import org.json.JSONObject

internal class Fleet : Module {
  override fun <T> run(payload: T, promise: Promise) {
    Log.i("ReactPaykit", "[Fleet] called with params: $payload")
    // run is generic over T, so this check is what guarantees a map; any other payload is rejected
    // before anything else runs.
    if (payload !is ReadableMap) {
      val msg = "[Fleet] Payload is not a ReadableMap"
      Log.e("ReactPaykit", msg)
      promise.reject("FLEET_INVALID_PAYLOAD", msg)
      return
    }

    try {
      Log.i(
        "ReactPaykit",
        "[Fleet] Calling CorePaykit.adapter?.fleet(). Has adapter: ${CorePaykit.adapter != null}"
      )
      // With no adapter the call is skipped and the promise is rejected.
      // getParams runs inside the try, so a missing amount rejects with FLEET_ERROR.
      CorePaykit.adapter?.fleet(getParams(payload)) {
        Log.d("ReactPaykit", "[Fleet] Result: $it")
        promise.resolve(it.readableMap())
      } ?: promise.reject("FLEET_ERROR", "[Fleet] Payment adapter is not initialized")
    } catch (e: UnsupportedOperationException) {
      Log.e("ReactPaykit", "[Fleet] Not Supported", e)
      promise.reject("UNSUPPORTED_OPERATION_ERROR", e)
    } catch (e: Exception) {
      Log.e("ReactPaykit", "[Fleet] Error", e)
      promise.reject("FLEET_ERROR", e)
    }
  }

  /**
   * Build [FleetParameters] from a [ReadableMap].
   */
  private fun getParams(payload: ReadableMap): FleetParameters {
    // Amount is the only required field, and its absence throws an exception that run turns into a
    // FLEET_ERROR rejection.
    val amount = payload.bigDecimal("amount") ?: throw IllegalArgumentException("amount is required")
    val params = FleetParameters(amount)

    // Global optional fields
    params.cpf = payload.string("cpf")
    params.externalId = payload.string("externalId")
    params.vehiclePlate = payload.string("vehiclePlate")
    params.driverId = payload.string("driverId")
    // A missing key leaves the field null instead of failing, so each of these optional values can
    // be given or left out on its own.
    params.odometer = payload.integer("odometer")
    params.hourMeter = payload.integer("hourMeter")

    // Provider-specific fleetParams (maps to TefFleetUnifiedBuilder fields)
    params.providerParams = getProviderParams(payload)

    // Standard parameters
    params.autoPrintReceipt = payload.boolean("autoPrintReceipt") ?: true
    params.autoConfirm = payload.boolean("automaticConfirmation")
    params.printMerchantReceipt = payload.boolean("printMerchantReceipt") ?: true

    return params
  }

  /**
   * Build a JSONObject from the `fleetParams` JS object
   * using TefFleetUnifiedBuilder.
   */
  private fun getProviderParams(payload: ReadableMap): JSONObject? {
    // Without a fleetParams object no builder is created, and providerParams stays null.
    val fp = payload.map("fleetParams") ?: return null
    val builder = TefFleetUnifiedBuilder()

    // A setter is called only when its reader returns a value, so an absent key leaves that
    // builder field untouched.
    fp.integer("acquirerCode")?.let { builder.setAcquirerCode(it) }
    fp.integer("operationType")?.let { builder.setOperationType(it) }
    fp.string("vehiclePlate")?.let { builder.setVehiclePlate(it) }
    fp.string("driverId")?.let { builder.setDriverId(it) }
    fp.integer("odometer")?.let { builder.setOdometer(it) }
    fp.integer("hourMeter")?.let { builder.setHourMeter(it) }
    fp.integer("mileage")?.let { builder.setMileage(it) }
    fp.string("cpf")?.let { builder.setCpf(it) }
    fp.string("workOrderNumber")?.let { builder.setWorkOrderNumber(it) }
    fp.string("employeeId")?.let { builder.setEmployeeId(it) }

    // BR Premmia fields
    fp.boolean("hasBrPremmia")?.let { builder.setHasBrPremmia(it) }
    fp.string("brPremmiaEmployeeCode")?.let { builder.setBrPremmiaEmployeeCode(it) }

    // Nested arrays
    getRefuels(fp.array("refuels"))?.let { builder.setRefuelItems(it) }
    getServices(fp.array("services"))?.let { builder.setServiceItems(it) }

    // The provider parameters are whatever JSONObject the builder produces from the setters called
    // above.
    return builder.build()
  }

  private fun getRefuels(refuels: ReadableArray?): List<RefuelItem>? {
    // A missing array and an empty one are treated alike and both give null.
    if (refuels == null || refuels.size() == 0) return null

    val items = mutableListOf<RefuelItem>()

    for (i in 0 until refuels.size()) {
      val refuel = refuels.map(i)
      // Elements that do not read as maps are skipped silently, without the warning used for
      // incomplete entries.
      if (refuel == null) continue

      val fuelType = refuel.integer("fuelType")
      val liters = refuel.bigDecimal("liters")
      val totalValue = refuel.bigDecimal("totalValue")

      // An entry is kept only when all three fields are present; for example, {fuelType: 1,
      // liters: 20} lacks totalValue, so it is logged and dropped while the loop moves on.
      if (fuelType != null && liters != null && totalValue != null) {
        items.add(RefuelItem(fuelType, liters, totalValue))
      } else {
        Log.w(
          "ReactPaykit",
          "[Fleet] Invalid refuel at index $i in parameters. Ignoring it."
        )
      }
    }

    // If every entry was dropped, this is an empty list rather than null, so the caller still
    // passes it to the builder.
    return items
  }

  private fun getServices(services: ReadableArray?): List<ServiceItem>? {
    if (services == null || services.size() == 0) return null

    val items = mutableListOf<ServiceItem>()

    for (i in 0 until services.size()) {
      val service = services.map(i)
      if (service == null) continue

      val code = service.integer("code")
      val quantity = service.bigDecimal("quantity")
      val totalValue = service.bigDecimal("totalValue")

      // The same rule as for refuels applies: code, quantity and totalValue must all be present,
      // otherwise the entry at index i is logged and skipped.
      if (code != null && quantity != null && totalValue != null) {
        items.add(ServiceItem(code, quantity, totalValue))
      } else {
        Log.w(
          "ReactPaykit",
          "[Fleet] Invalid service at index $i in parameters. Ignoring it."
        )
      }
    }

    return items
  }
}
