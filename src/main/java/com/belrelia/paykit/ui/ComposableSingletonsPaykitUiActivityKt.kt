package com.belrelia.paykit.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Each instance is a ComposableLambda, cast to the typed function it is invoked as.
internal object ComposableSingletonsPaykitUiActivityKt {

  /**
   * The key must stay unique and unchanged across builds, since Compose uses it to identify this
   * lambda group between compositions. The second argument false marks the instance as untracked,
   * so its body is never swapped for a new one.
   */
  internal var lambda_1:
    (
      (Screen.InsertCard, Composer, Int) -> Unit) =
    composableLambdaInstance(
      -1700496597,
      false,
      ComposableSingletonsPaykitUiActivityKt1::invoke,
    ) as (Screen.InsertCard, Composer, Int) -> Unit

  /**
   * The Int parameter on every lambda here is the Compose change bitmask that the caller passes
   * along; it is not screen data.
   */
  internal var lambda_2:
    (
      (Screen.Printing, Composer, Int) -> Unit) =
    composableLambdaInstance(
      678342680,
      false,
      ComposableSingletonsPaykitUiActivityKt11::invoke,
    ) as (Screen.Printing, Composer, Int) -> Unit

  internal var lambda_3:
    (
      (Screen.Menu, Composer, Int) -> Unit) =
    composableLambdaInstance(
      553841891,
      false,
      ComposableSingletonsPaykitUiActivityKt12::invoke,
    ) as (Screen.Menu, Composer, Int) -> Unit

  internal var lambda_4:
    (
      (Screen.Input, Composer, Int) -> Unit) =
    composableLambdaInstance(
      193241209,
      false,
      ComposableSingletonsPaykitUiActivityKt13::invoke,
    ) as (Screen.Input, Composer, Int) -> Unit

  internal var lambda_5:
    (
      (Screen.Error, Composer, Int) -> Unit) =
    composableLambdaInstance(
      573897273,
      false,
      ComposableSingletonsPaykitUiActivityKt14::invoke,
    ) as (Screen.Error, Composer, Int) -> Unit

  internal var lambda_6:
    (
      (Screen.RemoveCard, Composer, Int) -> Unit) =
    composableLambdaInstance(
      -1146160452,
      false,
      ComposableSingletonsPaykitUiActivityKt15::invoke,
    ) as (Screen.RemoveCard, Composer, Int) -> Unit

  /**
   * This one takes no screen argument, so it can be placed as plain content where no Screen value
   * is in scope.
   */
  internal var lambda_7:
    (
      (Composer, Int) -> Unit) =
    composableLambdaInstance(
      2093227567,
      false,
      ComposableSingletonsPaykitUiActivityKt16::invoke,
    ) as (Composer, Int) -> Unit

  internal var lambda_8:
    (
      (Screen.Password, Composer, Int) -> Unit) =
    composableLambdaInstance(
      1576232996,
      false,
      ComposableSingletonsPaykitUiActivityKt17::invoke,
    ) as (Screen.Password, Composer, Int) -> Unit

  internal var lambda_9:
    (
      (Screen.Approved, Composer, Int) -> Unit) =
    composableLambdaInstance(
      -445780543,
      false,
      ComposableSingletonsPaykitUiActivityKt18::invoke,
    ) as (Screen.Approved, Composer, Int) -> Unit

  internal var lambda_10:
    (
      (Composer, Int) -> Unit) =
    composableLambdaInstance(
      97713934,
      false,
      ComposableSingletonsPaykitUiActivityKt2::invoke,
    ) as (Composer, Int) -> Unit

  /**
   * Each cast must match the invoke signature of the referenced class exactly, or the call fails
   * at runtime rather than at compile time.
   */
  internal var lambda_11:
    (
      (Screen.AmountDefinition, Composer, Int) -> Unit) =
    composableLambdaInstance(
      -988866375,
      false,
      ComposableSingletonsPaykitUiActivityKt3::invoke,
    ) as (Screen.AmountDefinition, Composer, Int) -> Unit

  internal var lambda_12:
    (
      (Composer, Int) -> Unit) =
    composableLambdaInstance(
      1992337621,
      false,
      ComposableSingletonsPaykitUiActivityKt4::invoke,
    ) as (Composer, Int) -> Unit

  internal var lambda_13:
    (
      (Screen.PaymentMethodSelection, Composer, Int) -> Unit) =
    composableLambdaInstance(
      -1433430464,
      false,
      ComposableSingletonsPaykitUiActivityKt5::invoke,
    ) as (Screen.PaymentMethodSelection, Composer, Int) -> Unit

  internal var lambda_14:
    (
      (Composer, Int) -> Unit) =
    composableLambdaInstance(
      2095194198,
      false,
      ComposableSingletonsPaykitUiActivityKt6::invoke,
    ) as (Composer, Int) -> Unit

  internal var lambda_15:
    (
      (Screen.MethodTypeSelection, Composer, Int) -> Unit) =
    composableLambdaInstance(
      -1345248565,
      false,
      ComposableSingletonsPaykitUiActivityKt7::invoke,
    ) as (Screen.MethodTypeSelection, Composer, Int) -> Unit

  internal var lambda_16:
    (
      (Composer, Int) -> Unit) =
    composableLambdaInstance(
      97792980,
      false,
      ComposableSingletonsPaykitUiActivityKt8::invoke,
    ) as (Composer, Int) -> Unit

  /**
   * This one receives ColumnScope, so it can only be used as the content of a Column.
   */
  internal var lambda_17:
    (
      (
        androidx.compose.foundation.layout.ColumnScope,
        Composer,
        Int,
      ) -> Unit) =
    composableLambdaInstance(
      -2102877858,
      false,
      ComposableSingletonsPaykitUiActivityKt9::invoke,
    ) as (androidx.compose.foundation.layout.ColumnScope, Composer, Int) -> Unit

  internal var lambda_18:
    (
      (Composer, Int) -> Unit) =
    composableLambdaInstance(
      -2104422904,
      false,
      ComposableSingletonsPaykitUiActivityKt10::invoke,
    ) as (Composer, Int) -> Unit
}
