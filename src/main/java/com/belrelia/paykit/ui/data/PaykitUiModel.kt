/*
 * Drives the UI activity from suspend code. Every show call goes through send, which opens the
 * activity through PaykitUiManager and then emits a UIEvent for the screens to collect. The asking
 * calls then suspend on the next value of uiResponse, which the screens and PaykitUiManager emit.
 * The Compose states hold what the screens read (methods, types, header). build must run before
 * any show call, because send needs the context it stores.
 */
package com.belrelia.paykit.ui.data

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.belrelia.paykit.common.TransactionParameters
import com.belrelia.paykit.common.parameter.CancelParameter
import com.belrelia.paykit.common.parameter.type.MethodType
import com.belrelia.paykit.common.parameter.type.PaymentMethod
import com.belrelia.paykit.config.Log
import com.belrelia.paykit.ui.ImageTheme
import com.belrelia.paykit.ui.InputParameters
import com.belrelia.paykit.ui.OperationParameters
import com.belrelia.paykit.ui.OperationType
import com.belrelia.paykit.ui.Screen
import com.belrelia.paykit.ui.UIEvent
import com.belrelia.paykit.ui.UIResponse
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * State and navigation behind the UI activity: the show calls open the activity when needed and
 * send it a UIEvent; the screens answer through uiResponse, which the suspend calls await.
 */
object PaykitUiModel {
    private const val TAG = "PaykitUiModel"

    /**
     * Set only by build. A send before build fails on this uninitialised property, which
     * isInitialized lets callers check for.
     */
    private lateinit var context: Context
    private var showHeader = true
    private var debuggable = false
    private val operations = SupervisorJob()
    /**
     * The SupervisorJob keeps one failing block from cancelling the others. cancelChildren in
     * cancelAllOperations stops the running blocks while leaving the scope usable for later ones.
     */
    private val scope = CoroutineScope(operations + Dispatchers.IO)

    var imageTheme: ImageTheme = ImageTheme()
        private set

    // Replayed, so a screen shown while the activity is still starting reaches its collector;
    // the oldest events give way, so a collector that stopped never holds the kit up.
    private val _navigationEvent = MutableSharedFlow<UIEvent>(replay = 16, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val navigationEvent: Flow<UIEvent> = _navigationEvent

    /**
     * This flow has no replay and no buffer. An answer emitted while nothing is collecting is
     * dropped, and each waiting call takes only the first answer after it subscribed.
     */
    val uiResponse = MutableSharedFlow<UIResponse>()

    val paymentMethods: MutableState<List<PaymentMethod>> = mutableStateOf(emptyList())
    val methodTypes: MutableState<List<MethodType>> = mutableStateOf(emptyList())
    val operationParameters: MutableState<OperationParameters?> = mutableStateOf(null)

    private val _paykitUiState = MutableStateFlow(PaykitUiState())
    val paykitUiState: StateFlow<PaykitUiState> = _paykitUiState

    fun build(context: Context, imageTheme: ImageTheme?, showHeader: Boolean, debuggable: Boolean) {
        this.context = context.applicationContext
        this.imageTheme = imageTheme ?: ImageTheme()
        this.showHeader = showHeader
        this.debuggable = debuggable
    }

    fun isInitialized(): Boolean = ::context.isInitialized

    fun isDebuggable(): Boolean = debuggable

    fun clearState() {
        clearNavigation()
        paymentMethods.value = emptyList()
        methodTypes.value = emptyList()
        operationParameters.value = null
        _paykitUiState.value = PaykitUiState()
    }

    /**
     * Empties the replay cache, so a collector that starts afterwards receives only events sent
     * from then on.
     */
    internal fun clearNavigation() = _navigationEvent.resetReplayCache()

    /** Cancels what execAsyncWithUiActivity started. */
    fun cancelAllOperations() = operations.cancelChildren()

    fun execAsyncWithUiActivity(block: suspend () -> Unit): Job = scope.launch { block() }

    private suspend fun send(event: UIEvent) {
        PaykitUiManager.open(context)
        Log.d(TAG, "Evento: $event")
        // Only a debuggable build exposes each event's text through paykitUiState.
        if (debuggable) _paykitUiState.value = PaykitUiState(event.toString())
        _navigationEvent.emit(event)
    }

    private suspend fun show(screen: Screen) = send(UIEvent.Navigation(screen))

    suspend fun showAmountDefinition() = show(Screen.AmountDefinition)

    suspend fun showPaymentMethodSelection() = show(Screen.PaymentMethodSelection)

    suspend fun showMethodTypeSelection(types: List<MethodType>) {
        methodTypes.value = types
        show(Screen.MethodTypeSelection)
    }

    suspend fun showInstalmentsSelection() = show(Screen.InstalmentsSelection)

    suspend fun showProcessing(message: String) {
        // The message is sent before the navigation, so the processing screen already has it when
        // it appears.
        send(UIEvent.SetProcessingMessage(message))
        show(Screen.Processing)
    }

    suspend fun showMessage(message: String) = show(Screen.Printing(message))

    suspend fun showApproved(message: String, showClose: Boolean) =
        show(Screen.Approved(message, false, showClose))

    suspend fun getAmount(): BigDecimal? {
        showAmountDefinition()
        // Any other answer, such as a cancel, yields null.
        return (uiResponse.first() as? UIResponse.AmountDefined)?.amount
    }

    suspend fun showInput(parameters: InputParameters): UIResponse {
        show(Screen.Input(parameters))
        return uiResponse.first()
    }

    suspend fun showConfirmation(message: String): Boolean {
        send(UIEvent.ConfirmationDialog(message))
        // Only an explicit Yes counts; any other answer is taken as no.
        return uiResponse.first() == UIResponse.Yes
    }

    suspend fun askForCustomerReceipt(message: String): Boolean {
        show(Screen.Approved(message, true, true))
        val print = uiResponse.first() == UIResponse.Yes
        // Declining closes the UI here; when printing is chosen, the UI stays open for what
        // follows.
        if (!print) PaykitUiManager.close()
        return print
    }

    fun setHeaderFromParameters(params: CancelParameter) {
        // With showHeader off these setters do nothing, while setHeaderNullOrEmpty clears the
        // header either way.
        if (showHeader) operationParameters.value = OperationParameters(OperationType.CANCEL, params.amount, null, false)
    }

    fun setHeaderFromParameters(type: OperationType?, params: TransactionParameters) {
        if (showHeader) operationParameters.value = OperationParameters(type, params.amount, params.installments, false)
    }

    fun setHeaderNullOrEmpty() {
        operationParameters.value = null
    }
}
