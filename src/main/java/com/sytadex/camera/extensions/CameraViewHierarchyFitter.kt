/*
 * Installs a hierarchy listener on the given view group so that each added child makes the group
 * re-measure to exactly this camera view's measured size and lay out from the origin. Nothing is
 * installed unless the context is a ThemedReactContext.
 */
package com.sytadex.camera.extensions

import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.view.ViewGroup.OnHierarchyChangeListener
import com.facebook.react.uimanager.ThemedReactContext
import com.sytadex.camera.CameraView

fun CameraView.installHierarchyFitter(view: ViewGroup) {
  if (context is ThemedReactContext) {
    view.setOnHierarchyChangeListener(object : OnHierarchyChangeListener {
      override fun onChildViewAdded(parent: View?, child: View?) {
        parent?.measure(
          MeasureSpec.makeMeasureSpec(
            measuredWidth,
            MeasureSpec.EXACTLY
          ), MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY)
        )
        // Layout is called directly after measuring and uses the parent's new measured size, so
        // the added child is positioned at once rather than waiting for a later layout pass.
        parent?.layout(0, 0, parent.measuredWidth, parent.measuredHeight)
      }

      override fun onChildViewRemoved(parent: View?, child: View?) {
        // no-op
      }
    })
  }
}
