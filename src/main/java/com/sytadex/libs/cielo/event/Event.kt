/*
 * Pairs an EventType with an untyped payload; EventQueue stores these in order.
 */
package com.sytadex.libs.cielo.event

data class Event(val type: EventType, val params: Any?)
