/*
 * Stores small text files under a paykit folder in the app's private files directory; writing null
 * deletes a file, and reading a missing file returns null.
 */
package com.belrelia.paykit.common.utility

import android.content.Context
import java.io.File
import java.io.IOException

class FileRepository(context: Context) {

    private val paykitSitefDir = context.getDir("paykit_tef", Context.MODE_PRIVATE)
    val paykitDir = File(context.filesDir, "paykit")

    fun read(fileName: String): String? {
        val file = File(paykitDir, fileName)
        return if (file.exists()) {
            file.readText()
        } else {
            null
        }
    }

    /**
     * A null write with no folder returns early, so deleting never creates it; a failed mkdirs
     * throws IOException, and writeText replaces earlier content.
     */
    fun write(fileName: String, content: String?) {
        if (!paykitDir.exists()) {
            if (content == null) return
            if (!paykitDir.mkdirs()) {
                throw IOException("Erro ao criar diretório paykit")
            }
        }

        val file = File(paykitDir, fileName)
        if (content == null) {
            file.delete()
        } else {
            file.writeText(content)
        }
    }
}
