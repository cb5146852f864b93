/*
 * Shows text with its brand words rewritten for the configured brand. BrandText reads the brand
 * type from the current LocalAppConfig and passes it to rebrandMessage. It then hands the
 * rewritten string to a Material Text, along with the caller's modifier, size, alignment and
 * style.
 */
package com.belrelia.paykit.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belrelia.paykit.config.model.BrandType
import com.belrelia.paykit.config.repositories.getBrandType
import com.belrelia.paykit.ui.ui.theme.LocalAppConfig
import com.belrelia.paykit.ui.ui.theme.SDKPayServicesTheme

@Composable
fun BrandText(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = TextUnit.Unspecified,
    textAlign: TextAlign? = null,
    style: TextStyle = LocalTextStyle.current,
)
{
    // The text shown is always uppercase, whatever casing the caller passes in.
    Text(
        text = text.rebrandMessage(LocalAppConfig.current.getBrandType()),
        modifier = modifier,
        fontSize = fontSize,
        textAlign = textAlign,
        style = style,
    )
}

/**
 * Rebrand the message to replace the brand name with the brand type.
 */
private fun String.rebrandMessage(type: BrandType): String {
    // Any type other than the three listed falls back to the plain "TEF" label.
    val replace = when (type) {
        BrandType.EQUALS -> "EQUALS PAYMENTS"
        BrandType.LINX -> "LINX TEF"
        BrandType.PROPIG -> "PROPIG"
        else -> "TEF"
    }
    // Each replacement works on the result of the one before, and on uppercased text, so matches
    // ignore the caller's casing. With EQUALS, "Linx dtef" becomes "EQUALS PAYMENTS DTEF" and then
    // "EQUALS PAYMENTS EQUALS PAYMENTS".
    return this.uppercase()
        .replace("LINX".toRegex(), replace)
        .uppercase()
        .replace("DTEF".toRegex(), replace)
        .uppercase()
        .replace("D-TEF".toRegex(), replace)
}

@PreviewLightDark()
@Composable
fun BrandTextPreview() {
    SDKPayServicesTheme {
        BrandText(
            text = "Linx TEF",
            modifier = Modifier.padding(16.dp),
            fontSize = 16.sp,
            textAlign = TextAlign.Center
        )
    }
}
