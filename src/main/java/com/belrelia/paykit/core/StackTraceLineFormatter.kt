/*
 * Turns one stack frame into text such as pkg.Foo.bar(Foo.kt:42). A frame without a file name
 * prints as null, and unknown or native lines print as negative numbers.
 */
package com.belrelia.paykit.core

internal object StackTraceLineFormatter : (StackTraceElement) -> CharSequence {
    override fun invoke(stackTrace: StackTraceElement): CharSequence =
        buildString {
            append(stackTrace.className)
            append('.')
            append(stackTrace.methodName)
            append('(')
            append(stackTrace.fileName)
            append(':')
            append(stackTrace.lineNumber)
            append(')')
        }
}
