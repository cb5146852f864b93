/*
 * Default provider that answers every capability with a stub typed on the same Context subtype.
 * Each getter builds a new object on every call, so two calls never return the same instance, and
 * anything configured on one is not seen through another.
 */
package com.sytadex.utils.core

import android.content.Context
import com.sytadex.utils.core.activate.ActivateStub
import com.sytadex.utils.core.activate.IActivate
import com.sytadex.utils.core.cancel.CancelStub
import com.sytadex.utils.core.cancel.ICancel
import com.sytadex.utils.core.payment.IPayment
import com.sytadex.utils.core.payment.PaymentStub
import com.sytadex.utils.core.print.IPrint
import com.sytadex.utils.core.print.PrintStub

class BaseProvider<T : Context> : IProvider<T> {
    override fun getActivate(): IActivate<T> {
        return ActivateStub()
    }

    override fun getPrint(): IPrint<T> {
        return PrintStub()
    }

    override fun getCancel(): ICancel<T> {
        return CancelStub()
    }

    override fun getPayment(): IPayment<T> {
        return PaymentStub()
    }
}
