package com.belrelia.paykit.ui

// Navigation Screens
sealed class Screen {
    object PaymentMethodSelection : Screen()
    object MethodTypeSelection : Screen()
    object InstalmentsSelection : Screen()
    object AmountDefinition : Screen()
    object Password : Screen()
    object Processing : Screen()

    data class Input(val parameters: InputParameters) : Screen()
    data class InsertCard(val message: String) : Screen()
    /**
     * Generated equals compares the options array by reference, not by content.
     */
    data class Menu(val message: String, val options: Array<String>) : Screen()
    data class Error(val message: String) : Screen()
    data class RemoveCard(val message: String) : Screen()
    data class Approved(val message: String, val showPrintClientReceipt: Boolean, val showClose: Boolean) : Screen()
    data class Printing(val message: String) : Screen()
    data class QrCode(val qrCode: String, val contactless: Boolean, val timeout: Int) : Screen()
}

/**
 * This is the class name only, so every Input, Menu and similar screen shares one route whatever
 * its content.
 */
val Screen.route: String
    get() = javaClass.name

// Generate a unique route per screen from its content (label and dataType for Input screens)
val Screen.uniqueRoute: String
    get() {
        // Screens of the same type with equal sanitized text share a route. QR codes that match in
        // their first 10 characters also collide.
        return when (this) {
            is Screen.Input -> "Input_${sanitizeRoute(parameters.label)}_${parameters.dataType}"
                is Screen.Menu -> "Menu_${sanitizeRoute(message)}"
            is Screen.InsertCard -> "InsertCard_${sanitizeRoute(message)}"
            is Screen.Error -> "Error_${sanitizeRoute(message)}"
            is Screen.RemoveCard -> "RemoveCard_${sanitizeRoute(message)}"
            is Screen.Approved -> "Approved_${sanitizeRoute(message)}"
            is Screen.Printing -> "Printing_${sanitizeRoute(message)}"
            is Screen.QrCode -> "QrCode_${sanitizeRoute(qrCode.take(10))}" // Usar apenas os primeiros 10 caracteres
            else -> javaClass.name
        }
    }

// Sanitize string to be safe for Navigation routes
private fun sanitizeRoute(input: String): String {
    // Underscores are collapsed before truncating so the 20 chars hold content, and edges are
    // trimmed afterwards because a cut can end on one. For example, "  Hello, World!  " becomes
    // "Hello_World". Blank or all-symbol input yields "DEFAULT".
    return input
        .trim()
        .replace(Regex("[^a-zA-Z0-9]"), "_")  // Replace non-alphanumeric with underscore
        .replace(Regex("_+"), "_")             // Replace multiple underscores with single
        .take(20)                              // Max 20 chars
        .removePrefix("_")                     // Remove leading underscore
        .removeSuffix("_")                     // Remove trailing underscore
        .takeIf { it.isNotEmpty() } ?: "DEFAULT"  // If empty, use "DEFAULT"
}
