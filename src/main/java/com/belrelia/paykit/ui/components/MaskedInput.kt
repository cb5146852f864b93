/*
 * Collects one typed value for an input request and passes it to onValidate once it passes the
 * length and range checks. The typed text is the only state. onValueChange filters and trims it, a
 * VisualTransformation formats it only for display, and value() turns it into what is sent, so an
 * amount is stored as bare digits while the screen and the result show its decimal form.
 */
package com.belrelia.paykit.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belrelia.paykit.ui.InputDataType
import java.math.BigDecimal

/**
 * A text entry for an input request: only digits for numeric types, at most maxLength characters,
 * shown through mask ('#' stands for one typed character, anything else is printed as is).
 * OK sends the entry (amounts as a decimal with decimalLength places) only when it is at least
 * minLength long and within minValue..maxValue; otherwise the screen says why and stays.
 */
@Composable
fun MaskedInput(
    label: String = "",
    mask: String? = null,
    default: String? = null,
    minLength: Int? = null,
    maxLength: Int? = null,
    minValue: BigDecimal? = null,
    maxValue: BigDecimal? = null,
    dataType: InputDataType? = null,
    decimalLength: Int? = 2,
    onValidate: (String) -> Unit = {},
    onCancel: () -> Unit = {},
    onIgnore: () -> Unit = {},
    isPreviewMode: Boolean = false,
) {
    // A null dataType counts as text, so only a given non-TEXT type limits the entry to digits and
    // brings up the number keyboard.
    val numeric = dataType != null && dataType != InputDataType.TEXT
    val amount = dataType == InputDataType.AMOUNT || dataType == InputDataType.AMOUNT_DECIMALS
    // maxLength wins over the mask. Without it, the mask's '#' count is the limit, e.g. "##/##"
    // allows 4 characters; with neither, the entry is unlimited.
    val limit = maxLength ?: mask?.count { it == '#' }
    // Keyed on label and dataType, so a new request with a different label or type starts again
    // from its default with no error.
    var text by remember(label, dataType) { mutableStateOf(if (isPreviewMode) "" else default.orEmpty()) }
    var error by remember(label, dataType) { mutableStateOf<String?>(null) }

    // Amounts are typed as whole digits and shifted by decimalLength, e.g. "1234" with 2 gives
    // "12.34" and an empty entry gives "0.00"; other types are sent exactly as typed.
    fun value(): String =
        if (amount) BigDecimal(text.ifEmpty { "0" }).movePointLeft(decimalLength ?: 0).toPlainString() else text

    fun refusal(): String? {
        // minLength defaults to 1, so an empty entry is refused unless a minLength of 0 is given,
        // and then the range check is skipped.
        if (text.length < (minLength ?: 1)) return "Informe ao menos ${minLength ?: 1} caractere(s)"
        if (numeric && text.isNotEmpty()) {
            val number = BigDecimal(value())
            if (minValue != null && number < minValue) return "Valor mínimo: ${minValue.toPlainString()}"
            if (maxValue != null && number > maxValue) return "Valor máximo: ${maxValue.toPlainString()}"
        }
        return null
    }

    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(text = label, fontSize = 20.sp)
        Spacer(modifier = Modifier.height(16.dp))
        OutlinedTextField(
            value = text,
            onValueChange = { typed ->
                val kept = if (numeric) typed.filter { it.isDigit() } else typed
                text = limit?.let { kept.take(it) } ?: kept
                error = null
            },
            modifier = Modifier.fillMaxWidth(),
            singleLine = true,
            isError = error != null,
            supportingText = error?.let { { Text(it, color = MaterialTheme.colorScheme.error) } },
            keyboardOptions = KeyboardOptions(keyboardType = if (numeric) KeyboardType.Number else KeyboardType.Text),
            visualTransformation = when {
                // The security code is always dotted, even when a mask is given; a mask in turn
                // takes precedence over amount formatting.
                dataType == InputDataType.CARD_SECURITY_CODE -> PasswordVisualTransformation()
                mask != null -> MaskTransformation(mask)
                amount -> AmountTransformation(decimalLength ?: 0)
                else -> VisualTransformation.None
            },
        )
        Spacer(modifier = Modifier.height(24.dp))
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            OutlinedButton(onClick = onCancel) { Text("CANCELAR") }
            OutlinedButton(onClick = onIgnore) { Text("IGNORAR") }
            // Checks run only when OK is pressed; the next keystroke clears the message.
            Button(onClick = {
                error = refusal()
                if (error == null) onValidate(value())
            }) { Text("OK") }
        }
    }
}

/** Shows the typed characters in the '#' places of the mask; the literals show as the entry reaches them. */
private class MaskTransformation(private val mask: String) : VisualTransformation {
    /**
     * Walks the mask, copying one typed character per '#' with the literals in between, and stops
     * as soon as the typed characters run out. For example, mask "##/##" shows "12" for "12" and
     * "12/3" for "123". Characters beyond the '#' places are appended as they are.
     */
    override fun filter(text: AnnotatedString): TransformedText {
        val out = StringBuilder()
        // Position in the output after each typed character.
        val positions = IntArray(text.length + 1)
        var typed = 0
        for (c in mask) {
            if (typed == text.length) break
            if (c == '#') {
                out.append(text[typed++])
                positions[typed] = out.length
            } else {
                out.append(c)
            }
        }
        while (typed < text.length) {
            out.append(text[typed++])
            positions[typed] = out.length
        }
        // For "12/3", positions is [0, 1, 2, 4], so the cursor after the third typed character
        // sits after the slash. Going back, an offset maps to the first typed index whose position
        // is at or beyond it, and any offset past the end maps to the text's length.
        val offsets = object : OffsetMapping {
            override fun originalToTransformed(offset: Int) = positions[offset.coerceIn(0, text.length)]
            override fun transformedToOriginal(offset: Int) =
                positions.indexOfFirst { it >= offset }.let { if (it < 0) text.length else it }
        }
        return TransformedText(AnnotatedString(out.toString()), offsets)
    }
}

/** Shows typed digits as an amount with the given decimal places, e.g. 1234 as 12,34. */
private class AmountTransformation(private val decimals: Int) : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        // An empty entry shows as zero with all its places, e.g. "0,00" for 2. Both offset maps
        // point at the ends, so the cursor always sits after the last character.
        val shown = BigDecimal(text.text.ifEmpty { "0" }).movePointLeft(decimals).setScale(decimals).toPlainString().replace('.', ',')
        val offsets = object : OffsetMapping {
            override fun originalToTransformed(offset: Int) = shown.length
            override fun transformedToOriginal(offset: Int) = text.length
        }
        return TransformedText(AnnotatedString(shown), offsets)
    }
}
