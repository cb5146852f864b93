package com.sytadex.libs.cielo

import android.content.Intent
import android.net.Uri

internal object CieloIntent {
  private const val LIO_SCHEME = "lio"

  fun build(method: String, params: Map<String, String>): Intent {
    val intent = Intent(Intent.ACTION_VIEW)
    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP

    val uriBuilder = Uri.Builder()
    uriBuilder.scheme(LIO_SCHEME)
    uriBuilder.authority(method)

    for ((key, value) in params) {
      // Map order decides query order; each key and value is percent-encoded by Uri.Builder.
      uriBuilder.appendQueryParameter(key, value)
    }

    intent.data = uriBuilder.build()

    return intent
  }
}
