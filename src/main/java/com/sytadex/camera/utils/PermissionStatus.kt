package com.sytadex.camera.utils

import android.content.pm.PackageManager

enum class PermissionStatus(override val unionValue: String) : JSUnionValue {
  DENIED("denied"),
  NOT_DETERMINED("not-determined"),
  GRANTED("granted");

  companion object : JSUnionValue.Companion<PermissionStatus> {
    /**
     * A PackageManager grant result: PERMISSION_GRANTED is granted, anything else denied.
     */
    fun fromPermissionResult(result: Int): PermissionStatus =
      if (result == PackageManager.PERMISSION_GRANTED) GRANTED else DENIED

    override fun fromUnionValue(unionValue: String): PermissionStatus =
      entries.find { it.unionValue == unionValue } ?: NOT_DETERMINED
  }
}
