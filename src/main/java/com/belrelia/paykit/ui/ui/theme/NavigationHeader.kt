package com.belrelia.paykit.ui.ui.theme

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.belrelia.paykit.ui.R

/**
 * A stored composable lambda. The AutoMirrored arrow flips in right-to-left layouts and carries a
 * label for screen readers.
 */
val BackIcon = @Composable {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = stringResource(R.string.header_description_back)
    )
}
