/*
 * Two composable overloads draw a drawable resource as a decorative image with no content
 * description, tinted through a color filter only when a tint color is passed. The second overload
 * reads the resource and its size from an ImageData.
 */
package com.belrelia.paykit.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource

@Composable
internal fun PaykitImage( // tag::PaykitImage-Int[]
    resourceId: Int,
    modifier: Modifier = Modifier,
    tint: Color? = null
) {
    Image(
        painter = painterResource(id = resourceId),
        contentDescription = null,
        modifier = modifier,
        colorFilter = tint?.let { ColorFilter.tint(it) }
    )
} // end::PaykitImage-Int[]

@Composable
internal fun PaykitImage(// tag::PaykitImage-Data[]
    data: ImageData,
    modifier: Modifier = Modifier,
    tint: Color? = null
) {
    Image(
        painter = painterResource(id = data.resource),
        contentDescription = null,
        modifier = modifier.width(data.width).height(data.height),
        colorFilter = tint?.let { ColorFilter.tint(it) }
    )
} // end::PaykitImage-Data[]
