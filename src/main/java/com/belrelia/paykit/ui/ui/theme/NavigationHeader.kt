/*
 * Supplies a centred Material 3 top bar with a title and a back-arrow button that runs the
 * caller's navigationAction. Its colours come from the theme's surface and onSurface roles. A
 * separate BackIcon lambda draws the same arrow with a localized description.
 */
package com.belrelia.paykit.ui.ui.theme

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.belrelia.paykit.ui.R

/**
 * NavigationHeader does not use BackIcon and builds its own arrow instead.
 */
val BackIcon = @Composable {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = stringResource(R.string.header_description_back)
    )
}

/**
 * The opt-in is required because CenterAlignedTopAppBar and TopAppBarDefaults are experimental
 * Material 3 APIs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NavigationHeader(
    title: String,
    modifier: Modifier = Modifier,
    navigationAction: () -> Unit = {}
) {
    // These colours are read from MaterialTheme during composition, so they follow the current
    // colour scheme.
    val appBarColors = TopAppBarDefaults.centerAlignedTopAppBarColors(
        containerColor = MaterialTheme.colorScheme.surface,
        navigationIconContentColor = MaterialTheme.colorScheme.onSurface,
        titleContentColor = MaterialTheme.colorScheme.onSurface
    )

    CenterAlignedTopAppBar(
        title = { Text(text = title, fontWeight = FontWeight.Normal) },
        navigationIcon = {
            IconButton(onClick = navigationAction) {
                // This arrow has no contentDescription, so the button gets no spoken label. The
                // default navigationAction is empty, so tapping does nothing unless a handler is
                // passed.
                Icon(
                    Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null
                )
            }
        },
        colors = appBarColors,
        modifier = modifier
    )
}
