/*
 * Binder callback base for uart service events, extended by MyUartListener.
 */
package br.com.brariren.comm.impl;

import com.obnovia.server.uart.IXCUartListener;

public abstract class UartListener extends IXCUartListener.Stub{
}
