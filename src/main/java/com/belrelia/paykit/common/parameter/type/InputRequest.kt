/*
 * Marker interface with no members; MethodType.inputRequest accepts any implementation of it.
 */
package com.belrelia.paykit.common.parameter.type

interface InputRequest
