/*
 * Groups the default images for logos, contactless, celularPix and the printer. The logos and
 * printer carry ImageData sizes, while contactlessImage and celularPix are plain resource IDs.
 */
package com.belrelia.paykit.ui

import androidx.compose.ui.unit.dp

class ImageTheme(
  val equalsLogo: ImageData = ImageData(R.drawable.equals, 105.183f.dp, 52.429f.dp),
  val linxLogo: ImageData = ImageData(R.drawable.linx, 80.91f.dp, 40.33f.dp),
  val propigLogo: ImageData = ImageData(R.drawable.propig, 97.092f.dp, 48.396.dp),
  val cacauShowLogo: ImageData = ImageData(R.drawable.cacaushow, 97.092f.dp, 48.396.dp),
  val contactlessImage: Int = R.drawable.contactless_payment,
  val celularPix: Int = R.drawable.celularpix,
  val printer: ImageData = ImageData(R.drawable.printer, 159.dp, 159.dp),
)
