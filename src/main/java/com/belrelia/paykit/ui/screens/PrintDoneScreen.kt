/*
 * Shows a full-screen confirmation with a logo bar pinned to the top and a centred column holding
 * the printer image, a two-line message and a close button. The screen keeps no state of its own.
 * Pressing the button logs the click and emits UIResponse.Cancel on PaykitUiModel.uiResponse, so
 * whatever collects that flow decides what happens next.
 */
package com.belrelia.paykit.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.belrelia.paykit.config.Log
import com.belrelia.paykit.ui.LogoBar
import com.belrelia.paykit.ui.PaykitImage
import com.belrelia.paykit.ui.UIResponse
import com.belrelia.paykit.ui.data.PaykitUiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
@Deprecated("Use a função `ApprovedScreen` em vez de `PrintDoneScreen`.")
internal fun PrintDoneScreen() {
   val primary = MaterialTheme.colorScheme.primary
   // Log tag used by the close-button handler.
   val tag = "PrintDoneScreen"

   ConstraintLayout(
       modifier = Modifier
          .fillMaxSize()
   ) {
      // Each child needs its own reference before constrainAs can place it.
      val logo = createRef()
      val body = createRef()

      LogoBar(
         modifier = Modifier.constrainAs(logo) {
            // Only the top edge is linked, so the logo bar keeps its own height at the top of the
            // screen.
            top.linkTo(parent.top)
         }
      )

      Column(
         modifier = Modifier.constrainAs(body) {
            // The column is centred on the whole parent, not on the space below the logo bar.
            centerVerticallyTo(parent)
            centerHorizontallyTo(parent)
         },
         verticalArrangement = Arrangement.SpaceAround,
         horizontalAlignment = Alignment.CenterHorizontally
      ) {
         // The image comes from the shared theme model and is tinted with the theme's primary
         // colour below.
         val tintImage = PaykitUiModel.imageTheme.printer

         PaykitImage(
            data = tintImage,
            tint = MaterialTheme.colorScheme.primary,
         )

         Spacer(modifier = Modifier.height(64.dp))

         // The embedded newline fixes where the message breaks, whatever the width.
         Text(
            text = "Via do cliente foi\nimpressa!",
            fontSize = 26.sp
         )

         Spacer(modifier = Modifier.height(16.dp))

         Button(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            colors = ButtonDefaults.buttonColors(
               containerColor = Color(0XFFA0A0A0),
               contentColor = Color.White
            ),
            onClick = {
               Log.d(tag, "Clique em `FECHAR`.")

               CoroutineScope(Dispatchers.IO).launch {
                  // emit is a suspend call, so it runs in a coroutine on the IO dispatcher, and
                  // the click handler returns without waiting for it.
                  PaykitUiModel.uiResponse.emit(UIResponse.Cancel)
               }
            },
            content = ComposableSingletonsPrintDoneScreenKt.lambda_1,
         )
      }
   }
}
