/*
 * Holds SDK events in one shared first-in, first-out queue until a consumer drains them, handing
 * each event to the drain callback once.
 */
package com.sytadex.libs.cielo.event

import java.util.LinkedList
import java.util.Queue

/**
 * Singleton to manage SDK Event queue
 */
object EventQueue {
  private val queue: Queue<Event> = LinkedList()
  val size: Int get() = queue.size

  fun push(
    eventType: EventType,
    params: Any? = null,
    callback: (value: Boolean) -> Unit = {},
  ) {
    // LinkedList.offer always accepts, so the callback receives true.
    callback(queue.offer(Event(eventType, params)))
  }

  /**
   * Foreach event runs callback until queue is empty (isEmpty)
   */
  fun drain(callback: (value: Event) -> Unit) {
    // Events pushed from inside the callback are drained in this same call, because the loop polls
    // until the queue is empty.
    var event: Event? = queue.poll()
    while (event !== null) {
      callback(event)
      event = queue.poll()
    }
  }
  
  override fun toString(): String {
    val builder = StringBuilder()
    builder.append("EventQueue(size=$size, events=[")

    for (event in queue) {
      builder.append(event.toString())
      builder.append(", ")
    }

    // Removing last comma
    if (size > 0) {
      // Drops the trailing ", "; two events give events=[A, B] and none give events=[].
      builder.setLength(builder.length - 2)
    }

    builder.append("])")
    return builder.toString()
  }

}
