/*
 * Provides two stateless text helpers: one counts newline characters in a single pass, the other
 * cuts text into consecutive fixed-width pieces.
 */
package com.sytadex.utils.string

/**
 * String utility functions
 */
object StringUtils {
    
    /**
     * Count line breaks in text
     */
    @JvmStatic
    fun countLineBreaks(text: String): Int {
        val totalLength = text.length
        var count = 0
        var index = 0
        
        while (index < totalLength) {
            // Only '\n' is matched, so "\r\n" counts once and a lone '\r' not at all.
            when (text[index]) {
                '\n' -> count++
            }
            index++
        }
        
        return count
    }
    
    /**
     * Split text into chunks of at most [width] characters
     */
    @JvmStatic
    fun splitLines(text: String, width: Int): List<String> {
        val maxLineCharacters = width
        val totalLength = text.length
        // Ceiling division requires a positive width; length 10, width 4 gives (10+3)/4 = 3
        // chunks, and empty text gives none.
        val totalLines = (totalLength + maxLineCharacters - 1) / maxLineCharacters
        val result = ArrayList<String>(totalLines)
        
        for (line in 0 until totalLines) {
            val start = line * maxLineCharacters
            // Clamping keeps the last chunk inside the text: chunk 2 spans 8 to 10.
            val end = (start + maxLineCharacters).coerceAtMost(totalLength)
            
            val subString = text.substring(start, end)
            result.add(subString)
        }
        
        return result
    }
}
