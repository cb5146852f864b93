/*
 * Shows the current brand's logo in a 60 dp bar with a thin divider under it. The brand is read
 * from the app config in the LocalAppConfig composition local. Each of the four listed brands maps
 * to its own logo in the shared image theme, and any other brand gets a blank image. A preview
 * renders the bar inside the SDK theme.
 */
package com.belrelia.paykit.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.belrelia.paykit.config.model.BrandType
import com.belrelia.paykit.config.repositories.getBrandType
import com.belrelia.paykit.ui.data.PaykitUiModel
import com.belrelia.paykit.ui.ui.theme.LocalAppConfig
import com.belrelia.paykit.ui.ui.theme.SDKPayServicesTheme

@Composable
fun LogoBar(modifier: Modifier = Modifier) {
    val appConfig = LocalAppConfig.current
    // Brand types without a case here fall to the else branch, so they show an empty bar instead
    // of failing.
    val logo = when (appConfig.getBrandType()) {
        BrandType.LINX -> PaykitUiModel.imageTheme.linxLogo
        BrandType.EQUALS -> PaykitUiModel.imageTheme.equalsLogo
        BrandType.PROPIG -> PaykitUiModel.imageTheme.propigLogo
        BrandType.CACAUSHOW -> PaykitUiModel.imageTheme.cacauShowLogo
        else -> ImageData.blank()
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The box is 60 dp tall and inset 16 dp on each side. The logo's own align(Center)
        // overrides the box's TopStart alignment, and the logo is stretched to the full box
        // height.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(PaddingValues(horizontal = 16.dp))
                .height(60.dp),
            contentAlignment = Alignment.TopStart
        ) {
            PaykitImage(
                data = logo,
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxHeight(),
            )
        }
    }
    // The divider is outside the Column, so it is placed in the caller's layout as a sibling of
    // the column and ignores the modifier passed in.
    HorizontalDivider(thickness = 0.5.dp)
}

@Preview
@Composable
fun LogoBarPreview() {
    SDKPayServicesTheme {
        LogoBar()
    }
}
