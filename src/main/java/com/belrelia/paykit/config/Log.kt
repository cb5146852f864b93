/*
 * Logging facade that sends each message to Android's log and, once initialized, also queues a
 * timestamped copy for readers of logQueue. initialize must run before listFiles or logQueue are
 * used, because both read lateinit fields. Logging before initialize still reaches Android's log
 * and only skips the queue. The queue is unbounded, so each queued entry stays until a reader
 * takes it.
 */
package com.belrelia.paykit.config

import android.content.Context
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.BlockingQueue
import java.util.concurrent.LinkedBlockingQueue
import android.util.Log as Android

object Log {

    private const val DEFAULT_DIR = "/logs"

    private lateinit var logDir: File
    private lateinit var businessLogQueue: BlockingQueue<LogStructure>

    private val initLock = Any()
    private var initialized = false

    /**
     * Only the first call does setup; every later call returns at once.
     */
    fun initialize(context: Context) {
        synchronized(initLock) {
            if (initialized) return
            initialized = true
        }
        // Log files live in a logs folder under the app's external files directory.
        logDir = File(context.getExternalFilesDir(null), DEFAULT_DIR)

        if (!logDir.exists()) logDir.mkdirs()

        businessLogQueue = LinkedBlockingQueue()
    }

    /**
     * This throws UninitializedPropertyAccessException if read before initialize.
     */
    val logQueue: BlockingQueue<LogStructure>
        get() = businessLogQueue

    /**
     * Returns an empty list when the directory can't be listed. It throws if initialize hasn't
     * run, since logDir is lateinit.
     */
    fun listFiles(): List<File> = logDir.listFiles()?.toList() ?: emptyList()

    private fun writeLog(level: Int, tag: String, msg: String): Int {
        val message = formatMessage(tag, msg)

        // This check lets logging calls made before initialize still succeed.
        if (::businessLogQueue.isInitialized)
            businessLogQueue.add(LogStructure(level, message))

        // Returns Android's result. Levels outside the six known ones are logged at debug.
        return when (level) {
            Android.VERBOSE -> Android.v(tag, msg)
            Android.DEBUG -> Android.d(tag, msg)
            Android.INFO -> Android.i(tag, msg)
            Android.WARN -> Android.w(tag, msg)
            Android.ERROR -> Android.e(tag, msg)
            Android.ASSERT -> Android.wtf(tag, msg)
            else -> Android.d(tag, msg)
        }
    }

    /**
     * The throwable is passed only to Android's log; the queued entry holds just the formatted
     * message and is always at ERROR level.
     */
    private fun writeLog(tag: String, msg: String, tr: Throwable): Int {
        val message = formatMessage(tag, msg)

        if (::businessLogQueue.isInitialized)
            businessLogQueue.add(LogStructure(Android.ERROR, message))

        return Android.e(tag, msg, tr)
    }

    private fun formatMessage(tag: String, message: String): String {
        // Queued text reads "yyyy-MM-dd HH:mm:ss.SSS tag: message". A new SimpleDateFormat is made
        // on each call because that class is not thread-safe to share.
        val ts = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(Date())
        return String.format(Locale.getDefault(), "%s %s: %s", ts, tag, message)
    }

    /** Android.Log.DEBUG **/
    fun d(tag: String, message: String): Int {
        return writeLog(Android.DEBUG, tag, message)
    }

    /** Android.Log.ERROR **/
    fun e(tag: String, message: String, throwable: Throwable): Int {
        return writeLog(tag, message, throwable)
    }

    /** Android.Log.ERROR **/
    fun e(tag: String, message: String): Int {
        return writeLog(Android.ERROR, tag, message)
    }

    /** Android.Log.INFO  **/
    fun i(tag: String, message: String): Int {
        return writeLog(Android.INFO, tag, message)
    }

    /** Android.Log.WARN  **/
    fun w(tag: String, message: String): Int {
        return writeLog(Android.WARN, tag, message)
    }

    /** Android.Log.VERBOSE  **/
    fun v(tag: String, message: String): Int {
        return writeLog(Android.VERBOSE, tag, message)
    }

    /** Android.Log.ASSERT  **/
    fun wtf(tag: String, message: String): Int {
        return writeLog(Android.ASSERT, tag, message)
    }

    private fun saveLogToFile(log: LogStructure) {
    }

    /**
     * level holds an android.util.Log priority constant, and message holds the already timestamped
     * text.
     */
    data class LogStructure(val level: Int, val message: String)

    private object LogThread : Thread() {

        @Volatile
        private var running = true

        override fun run() {
            while (running) {
                try {
                    val log = businessLogQueue.take()

                    saveLogToFile(log)
                } catch (e: InterruptedException) {
                    running = false
                    currentThread().interrupt()
                    restart()
                }
            }
        }

        private fun restart() {
            if (!running) {
                running = true
                start()
            }
        }
    }
}
