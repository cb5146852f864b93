/*
 * Draws a button that pairs a one-line label with a 40dp circle holding either a drawable icon or
 * a short text, and hands both slots and the container and content colours to CircleRectangle.
 * Both CircleIconButton overloads work out the same three theme colours and switch to the primary
 * scheme when selected; they differ only in what goes in the circle and in label size. Each circle
 * is a ConstraintLayoutScope extension centred in a full-size ConstraintLayout. circleContentColor
 * tints the circle's contents by comparing the circle colour with onPrimary.
 */
package com.belrelia.paykit.ui.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.belrelia.paykit.ui.R
import com.belrelia.paykit.ui.ui.theme.SDKPayServicesTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope

/**
 * Icon variant; the label is cut to one line with an ellipsis at 18sp.
 */
@Composable
fun CircleIconButton(
  text: String,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  iconResId: Int? = null,
  selected: Boolean = false
) {
  // Unselected: background container, onBackground label, primary circle; selection swaps these to
  // primary, onPrimary and onPrimary.
  var buttonColor = MaterialTheme.colorScheme.background
  var buttonTextColor = MaterialTheme.colorScheme.onBackground
  var primaryColor = MaterialTheme.colorScheme.primary
  if (selected) {
    buttonColor = MaterialTheme.colorScheme.primary
    buttonTextColor = MaterialTheme.colorScheme.onPrimary
    primaryColor = MaterialTheme.colorScheme.onPrimary
  }
  // buttonTextColor is used both as the Text colour and as contentColor, so the label colour
  // follows selection either way.
  CircleRectangle(
    rectangleContent = {
      Text(
        text = text,
        color = buttonTextColor,
        fontSize = 18.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
      )
    },
    onClick = onClick,
    modifier = modifier,
    containerColor = buttonColor,
    contentColor = buttonTextColor,
    circleContent = iconResId?.let {
      {
        // With iconResId null the let yields null, so no circle content lambda is passed at all,
        // rather than an empty circle.
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
          CircleIconButtonConstraintContent(
            iconResId = it,
            circleColor = primaryColor
          )
        }
      }
    }
  )
}

/**
 * Text variant; circle content is always passed, the label is 22sp with no line limit, and
 * circleText defaults to "2x".
 */
@Composable
fun CircleIconButton(
  text: String,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  circleText: String? = "2x",
  selected: Boolean = false
) {
  var buttonColor = MaterialTheme.colorScheme.background
  var buttonTextColor = MaterialTheme.colorScheme.onBackground
  var primaryColor = MaterialTheme.colorScheme.primary
  if (selected) {
    buttonColor = MaterialTheme.colorScheme.primary
    buttonTextColor = MaterialTheme.colorScheme.onPrimary
    primaryColor = MaterialTheme.colorScheme.onPrimary
  }
  CircleRectangle(
    rectangleContent = {
      Text(
        text = text,
        color = buttonTextColor,
        fontSize = 22.sp
      )
    },
    onClick = onClick,
    modifier = modifier,
    containerColor = buttonColor,
    contentColor = buttonTextColor,
    circleContent = {
      ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        // A null circleText still draws the circle, with empty text inside.
        CircleIconButtonTextConstraintContent(
          circleText = circleText,
          circleColor = primaryColor
        )
      }
    }
  )
}

/**
 * Each preview names iconResId or circleText, which is what selects one CircleIconButton overload
 * over the other.
 */
@Preview
@Composable
fun CircleIconButtonPreview() {
  SDKPayServicesTheme {
    CircleIconButton(
      text = "1000,00",
      onClick = {},
      iconResId = R.drawable.transacao_manual
    )
  }
}

@Preview
@Composable
fun CircleIconButtonNoIconPreview() {
  SDKPayServicesTheme {
    // Naming iconResId = null selects the icon overload and previews the button with no circle
    // content.
    CircleIconButton(text = "1000,00", onClick = {}, iconResId = null)
  }
}

@Preview
@Composable
fun CircleIconButtonInstalmentsPreview() {
  SDKPayServicesTheme {
    CircleIconButton(
      text = "1000,00",
      onClick = {},
      circleText = "2x",
    )
  }
}

@Preview
@Composable
fun CircleIconButtonInstalmentsSelectedPreview() {
  SDKPayServicesTheme {
    CircleIconButton(
      text = "1000,00",
      onClick = {},
      circleText = "2x",
      selected = true
    )
  }
}

/** The circle of the icon button: a filled circle of circleColor with the icon centred on it. */
@Composable
internal fun ConstraintLayoutScope.CircleIconButtonConstraintContent(iconResId: Int, circleColor: Color) {
  // The ref ties this Box to constrainAs, and centerTo(parent) centres the 40dp circle in the
  // fillMaxSize ConstraintLayout around it.
  val circle = createRef()
  Box(
    modifier = Modifier.size(40.dp).background(circleColor, CircleShape).constrainAs(circle) { centerTo(parent) },
    contentAlignment = Alignment.Center
  ) {
    // Worked case: unselected, the circle is primary, so circleContentColor returns onPrimary;
    // selected, the circle is onPrimary and the icon turns primary. The 22dp icon sits inside the
    // 40dp circle.
    Icon(painter = painterResource(iconResId), contentDescription = null, tint = circleContentColor(circleColor), modifier = Modifier.size(22.dp))
  }
}

/** The circle of the text button (e.g. the instalment count): circleText on a filled circle of circleColor. */
@Composable
internal fun ConstraintLayoutScope.CircleIconButtonTextConstraintContent(circleText: String?, circleColor: Color) {
  val circle = createRef()
  Box(
    modifier = Modifier.size(40.dp).background(circleColor, CircleShape).constrainAs(circle) { centerTo(parent) },
    contentAlignment = Alignment.Center
  ) {
    // Same tint rule as the icon: onPrimary text on a primary circle, primary text once selected.
    Text(text = circleText.orEmpty(), color = circleContentColor(circleColor), fontSize = 14.sp)
  }
}

/** The circle is primary, or onPrimary on a selected button; its content takes the other one. */
@Composable
private fun circleContentColor(circleColor: Color): Color =
  if (circleColor == MaterialTheme.colorScheme.onPrimary) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onPrimary
