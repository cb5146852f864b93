package com.belrelia.paykit.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.pow

/**
 * A composable for entering a monetary amount with an optional currency symbol prefix.
 * The input field uses a numeric keyboard; typed digits are scaled by [processInput], and the
 * display value is formatted to the locale's default with a fixed number of decimal fraction digits.
 *
 * @param modifier A modifier for the root [Row] composable.
 * @param amountDecimals Number of decimal places used both for formatting and for
 * [processInput] scaling; defaults to **2** when `null` is passed.
 * @param initialAmount The initial monetary value.
 * @param isCurrency If true, displays the "R$" currency symbol prefix.
 * @param onAmountChange A callback invoked with the new amount when it changes.
 * @param onDone A callback invoked when the keyboard's Done action is triggered.
 */
@Composable
fun AmountInput(
    modifier: Modifier = Modifier,
    initialAmount: BigDecimal = BigDecimal.ZERO,
    amountDecimals: Int? = 2,
    isCurrency: Boolean = true,
    onAmountChange: (amount: BigDecimal) -> Unit = {},
    onDone: () -> Unit = {}
) {
    // Get the user's default locale
    val locale = Locale.getDefault()

    // Remembered without keys, so a later change to amountDecimals or to the default locale does
    // not reach the formatter, while processInput reads amountDecimals afresh on each edit.
    val decimalsFormatter: NumberFormat = remember {
        NumberFormat.getNumberInstance(locale).apply {
            minimumFractionDigits = amountDecimals ?: 2
            maximumFractionDigits = amountDecimals ?: 2
        }
    }

    // State to hold the current amount
    val amount = remember { mutableStateOf(initialAmount) }

    // State for the TextFieldValue that controls text and cursor
    val textFieldValue =
        remember { mutableStateOf(TextFieldValue(decimalsFormatter.format(amount.value))) }
    // State to track if the TextField has gained focus
    val hasFocus = remember { mutableStateOf(false) }

    // IntrinsicSize.Min makes the row only as tall as its tallest child, so the prefix and the
    // field share one centred baseline area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .background(Color.Transparent),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The prefix text is fixed and does not follow the default locale used for the digits.
        if (isCurrency) {
            Text(
                text = "R$",
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(end = 4.dp),
                style = LocalTextStyle.current.copy(
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = MaterialTheme.typography.displayMedium.fontSize,
                )
            )
        }
        // weight(1f) gives the field all width left after the optional prefix, so the end-aligned
        // amount sits against the right edge.
        Box(modifier = Modifier.weight(1f)) {
            // The text is always rebuilt from amount, never from what the user typed, so
            // separators the formatter inserts are stripped on the next edit and only digits
            // survive.
            BasicTextField(
                value = textFieldValue.value,
                onValueChange = { newValue ->
                    // Filter out any non-numeric characters from the input
                    val filteredNewValue = newValue.text.filter { it.isDigit() }
                    // Process the filtered input and update the amount
                    amount.value = processInput(filteredNewValue, amountDecimals ?: 2)

                    onAmountChange(amount.value)

                    // Format the raw amount to a string and update the TextFieldValue
                    // This also moves the cursor to the end of the new text, which is desired.
                    val formattedText = decimalsFormatter.format(amount.value)
                    textFieldValue.value = TextFieldValue(
                        text = formattedText,
                        selection = TextRange(formattedText.length) // Ensure cursor stays at the end
                    )
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .onFocusChanged { focusState ->
                        if (focusState.isFocused && !hasFocus.value) {
                            // hasFocus limits the cursor jump to the first focus event of each
                            // focus session; it is reset when focus is lost so the next entry
                            // moves the cursor to the end again.
                            hasFocus.value = true
                            // Explicitly set the selection to the end when focus is first gained
                            textFieldValue.value = textFieldValue.value.copy(
                                selection = TextRange(textFieldValue.value.text.length)
                            )
                        } else if (!focusState.isFocused) {
                            // Clearing the flag here lets the branch above run again the next time
                            // the field gains focus.
                            hasFocus.value = false
                        }
                    },
                textStyle = LocalTextStyle.current.copy(
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = MaterialTheme.typography.displayMedium.fontSize,
                    textAlign = TextAlign.End // Align text to the right for amount display
                ),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(
                    onDone = { onDone() }
                ),
                singleLine = true,
                decorationBox = { innerTextField -> innerTextField() }
            )
        }
    }
}

/**
 * Treats the digits as an amount in minor units: with amountDecimals 2, "12345" becomes 123.45 and
 * "5" becomes 0.05, so each typed digit shifts the value left one place.
 */
private fun processInput(input: String, amountDecimals: Int): BigDecimal {
    // Handle empty input gracefully
    if (input.isEmpty()) {
        // Deleting every digit leaves an empty string, which maps to zero, so the field then shows
        // the formatted zero rather than going blank.
        return BigDecimal.ZERO
    }
    // A NumberFormatException is caught, so digits BigDecimal cannot parse yield zero instead of
    // throwing out of onValueChange.
    return try {
        // Scale the digits down by amountDecimals decimal places
        val formattedText = BigDecimal(input)
            .setScale(amountDecimals, RoundingMode.FLOOR)
            .divide(BigDecimal(10.0.pow(amountDecimals)), RoundingMode.FLOOR)
        formattedText
    } catch (e: NumberFormatException) {
        // Handle exceptions gracefully
        BigDecimal.ZERO
    }
}


/**
 * Initial 10 with two decimals shows as "10.00" or "10,00" depending on the locale; typing 5 then
 * yields 100.05.
 */
@PreviewLightDark
@Composable
private fun AmountInputPreview() {
    AmountInput(
        initialAmount = BigDecimal(10),
        amountDecimals = 2,
        isCurrency = true,
        onAmountChange = { }
    )
}
