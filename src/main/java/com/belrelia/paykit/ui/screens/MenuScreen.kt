/*
 * Shows a menu: a heading message above a scrolling list of options, where tapping a row emits
 * that row's index as UIResponse.SelectedOption on PaykitUiModel.uiResponse. MenuScreen unwraps a
 * Screen.Menu and passes its message and options to MenuScreenInner, which does the layout. Each
 * row's tint and text spacing depend on whether the option starts with one digit and a dash. The
 * two previews render MenuScreenInner with its default arguments.
 */
package com.belrelia.paykit.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.belrelia.paykit.ui.OperationParameters
import com.belrelia.paykit.ui.OperationType
import com.belrelia.paykit.ui.Screen
import com.belrelia.paykit.ui.UIResponse
import com.belrelia.paykit.ui.data.PaykitUiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.belrelia.paykit.ui.components.LocalOperationParameters
import com.belrelia.paykit.ui.ui.theme.SDKPayServicesTheme
import java.math.BigDecimal

@Composable
@Preview(
    showBackground = true,
    backgroundColor = 0xFFFFFFFF
)
/**
 * Renders the empty default menu inside the app theme.
 */
fun MenuScreenPreview() {
    SDKPayServicesTheme {
        MenuScreenInner()
    }
}

@Composable
@Preview(
    name = "Menu-Pressed",
    showBackground = true,
    backgroundColor = 0xFFFFFFFF,
    showSystemUi = true
)
/**
 * Unlike the other preview, this has no theme wrapper and instead provides
 * LocalOperationParameters for a debit of 100 in one installment; the fourth argument is passed by
 * position.
 */
fun ScaffoldMenuPreview() {
    CompositionLocalProvider(
        LocalOperationParameters provides
                OperationParameters(
                    operationType = OperationType.DEBIT,
                    amount = BigDecimal.valueOf(100),
                    installments = 1,
                    false
                )
    ) {
        MenuScreenInner()
    }
}

// Puts spaces around the dash that follows a leading option number, e.g. "1-Foo" -> "1 - Foo".
internal fun addSpace(input: String): String =
    if (input.contains(Regex("^\\d-"))) input.replaceFirst("-", " - ") else input

@Composable
fun getResponsivePadding(): Dp {
    val config = LocalConfiguration.current
    // Bounds are exclusive: a width of 320 gives 16.dp, 400 gives 24.dp, and 480 already gives
    // 32.dp.
    return when {
        config.screenWidthDp.dp < 360.dp -> 16.dp
        config.screenWidthDp.dp < 480.dp -> 24.dp
        else -> 32.dp
    }
}

@Composable
fun MenuScreen(menu: Screen.Menu) {
    MenuScreenInner(menu.message, menu.options)
}

@Composable
fun MenuScreenInner(
    message: String = "Escolha",
    options: Array<String> = arrayOf()
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(
                horizontal = 8.dp
            )
    ) {
        val (message_text, options_list) = createRefs()
        Text(
            text = message,
            modifier = Modifier
                .constrainAs(message_text) {
                    // Width fills the space between the parent's edges, and the responsive padding
                    // added after this then insets the text inside that width.
                    top.linkTo(parent.top, 32.dp)
                    centerHorizontallyTo(parent)
                    width = Dimension.fillToConstraints
                }
                .padding(
                    horizontal = getResponsivePadding()
                ),
            color = MaterialTheme.colorScheme.onBackground,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineSmall
        )
        // Height fills the space from 24.dp below the heading to 24.dp above the parent's bottom,
        // so long lists scroll within that area instead of pushing the layout.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(options_list) {
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                    centerHorizontallyTo(parent)
                    top.linkTo(message_text.bottom, 24.dp)
                    bottom.linkTo(parent.bottom, 24.dp)
                }
                .padding(bottom = 24.dp),
        ) {
            // The index is the option's position in the original array, which is the value
            // reported when the row is tapped.
            itemsIndexed(options.toList()) { index: Int, option: String ->
                val tint =
                    if (option.contains(Regex("^\\d-"))) {
                        DefaultColorSelectable
                    } else {
                        DefaultColor
                    }
                // Only the first row draws a divider above itself, and every row draws one below,
                // so n options give n+1 dividers, each in its own row's tint.
                if (index == 0)
                    HorizontalDivider(
                        thickness = 2.dp,
                        color = tint
                    )
                // Every row is clickable whatever its tint, and the click is placed before the
                // padding so the padded area is tappable too.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .clickable {
                            // The chosen line goes back by its position in options.
                            CoroutineScope(Dispatchers.IO).launch {
                                // Each tap launches on a new IO scope that the composition does
                                // not own, so the emit can finish even after this screen leaves.
                                PaykitUiModel.uiResponse.emit(UIResponse.SelectedOption(index))
                            }
                        }
                        .padding(
                            horizontal = 10.dp,
                            vertical = 10.dp
                        )
                        .fillMaxWidth()
                ) {
                    // Weight 1f gives the text all the width left over, which pushes the icon to
                    // the row's end.
                    Text(
                        addSpace(option), modifier = Modifier
                            .weight(1f),
                        color = tint
                    )
                    MirrorIcon()
                }
                HorizontalDivider(
                    thickness = 2.dp,
                    color = tint
                )
            }
        }
    }
}

@Composable
fun MirrorIcon() {
    // Points the arrow in the reading direction: a back arrow in RTL layouts and a forward arrow
    // otherwise. The null description keeps accessibility services from reading it.
    Icon(
        imageVector = if (LocalLayoutDirection.current == LayoutDirection.Rtl) {
            Icons.Default.ArrowBack
        } else {
            Icons.Default.ArrowForward
        },
        contentDescription = null,
        tint = Color(0xFF03A668)
    )
}
