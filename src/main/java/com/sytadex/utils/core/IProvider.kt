/*
 * Contract for a provider: one accessor per capability (activation, printing, cancellation and
 * payment), all bound to the same Context subtype T.
 */
package com.sytadex.utils.core

import android.content.Context
import com.sytadex.utils.core.activate.IActivate
import com.sytadex.utils.core.cancel.ICancel
import com.sytadex.utils.core.payment.IPayment
import com.sytadex.utils.core.print.IPrint

interface IProvider<T : Context> {
    fun getActivate(): IActivate<T>

    fun getPrint(): IPrint<T>

    fun getCancel(): ICancel<T>

    fun getPayment(): IPayment<T>
}
