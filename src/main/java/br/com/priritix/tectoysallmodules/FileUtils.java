/*
 * Checks whether a path names an existing regular file whose extension equals the given one,
 * compared without regard to case.
 */
package br.com.priritix.tectoysallmodules;

import android.text.TextUtils;

import java.io.File;

public abstract class FileUtils {

    public static boolean isFileWithExtension(String pathFile, String extension){
        if (TextUtils.isEmpty(pathFile) || TextUtils.isEmpty(extension)){
            return false;
        }
        File file = new File(pathFile);
        if (!file.exists() || !file.isFile()){
            InstanceHolder.getInstance().getClass();
            return false;
        }
        String nameFile = file.getName();
        // The extension is the text after the last dot and is given without the dot, so "scan.PDF"
        // matches "pdf" but not ".pdf". A name with no dot gives -1 here, so the whole name is
        // compared.
        int indxDot = nameFile.lastIndexOf(".");
        String nameExtension = nameFile.substring(indxDot + 1);
        if (nameExtension.equalsIgnoreCase(extension)) {
            InstanceHolder.getInstance().getClass();
            return true;
        }
        InstanceHolder.getInstance().getClass();
        return false;
    }

}
