package com.dorreza.fs;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class FSManager {
    /**
     * Chunk size used by convertInputStreamToString for each read.
     */
    public static final int DEFAULT_BUFFER_SIZE = 8192;
    private static final String LOG_TAG = "FSManager";
    private static final String FILE_NAME_SETTINGS = "SETTINGS.txt";
    /**
     * Slashes on both sides because readModeKiosk appends this to a directory path that has no
     * trailing separator.
     */
    private static final String FOLDER = "/SYTADEX_SETTINGS/";

    private Uri getFileUri(String filepath, boolean isDirectoryAllowed) throws IORejectionException {
        Uri uri = Uri.parse(filepath);
        if (uri.getScheme() == null) {
            // No prefix, assuming that provided path is absolute path to file
            File file = new File(filepath);
            if (!isDirectoryAllowed && file.isDirectory()) {
                throw new IORejectionException("EISDIR", "EISDIR: illegal operation on a directory, read '" + filepath + "'");
            }
            uri = Uri.parse("file://" + filepath);
        }
        return uri;
    }

    /**
     * Opening through the ContentResolver covers both content and file URIs; a
     * FileNotFoundException or a null stream becomes an ENOENT rejection. The caller owns the
     * returned stream and must close it.
     */
    private InputStream getInputStream(Context context, String filepath) throws IORejectionException {
        Uri uri = getFileUri(filepath, false);
        InputStream stream = null;
        try {
            stream = context.getContentResolver().openInputStream(uri);
        } catch (FileNotFoundException ex) {
            throw new IORejectionException("ENOENT", "ENOENT: " + ex.getMessage() + ", open '" + filepath + "'");
        }
        if (stream == null) {
            throw new IORejectionException("ENOENT", "ENOENT: could not open an input stream for '" + filepath + "'");
        }
        return stream;
    }

    /**
     * Skips position bytes, then makes one read of at most length bytes, and Base64-encodes only
     * the bytesRead bytes actually filled.
     */
    public String read(Context context, String filepath, int length, int position) {
        try {
            InputStream stream = getInputStream(context, filepath);
            byte[] buffer = new byte[length];
            stream.skip(position);
            int bytesRead = stream.read(buffer, 0, length);
            return Base64.encodeToString(buffer, 0, bytesRead, Base64.NO_WRAP);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Lists the direct children of a directory, each as a map with mtime in seconds (lastModified
     * milliseconds / 1000.0, so 1500 ms gives 1.5), size in bytes as a double, and type 1 for a
     * directory or 0 otherwise; a missing path logs an error and returns null.
     */
    public WritableArray readDir(String file) {
        try {
            File fileFile = new File(file);
            if(fileFile.exists()) {
                File[] files = fileFile.listFiles();
                WritableArray fileMapArray = Arguments.createArray();
                for(File fileFor: files) {
                    WritableMap fileMap = Arguments.createMap();
                    fileMap.putDouble("mtime", fileFor.lastModified() / 1000.0);
                    fileMap.putString("name", fileFor.getName());
                    fileMap.putString("path", fileFor.getAbsolutePath());
                    fileMap.putDouble("size", fileFor.length());
                    fileMap.putInt("type", fileFor.isDirectory() ? 1 : 0);
                    fileMapArray.pushMap(fileMap);
                }
                return fileMapArray;
            } else {
                Log.e(LOG_TAG, "file does not exists");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Builds the same map shape as readDir for the single entry path/fileName. A missing file
     * throws inside the try, so the catch logs it and null comes back, which readModeKiosk treats
     * as having no settings.
     */
    public WritableMap readFileMap(String path, String fileName) {
        try {
            File fileFile = new File(path, fileName);
            Log.i(LOG_TAG, "directory: " + path);
            Log.i(LOG_TAG, "fileName: " + fileName);
            if(fileFile.exists()) {
                WritableMap fileMap = Arguments.createMap();

                fileMap.putDouble("mtime", fileFile.lastModified() / 1000.0);
                fileMap.putString("name", fileFile.getName());
                fileMap.putString("path", fileFile.getAbsolutePath());
                fileMap.putDouble("size", fileFile.length());
                fileMap.putInt("type", fileFile.isDirectory() ? 1 : 0);
                Log.i(LOG_TAG, "fileMap: " + fileMap);
                return fileMap;

            } else {
                throw new Exception("File does not exist");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * Reads the stream to its end in 1 KB chunks and returns all bytes; only its own buffer is
     * closed here, not the input stream.
     */
    private static byte[] getInputStreamBytes(InputStream inputStream) throws IOException {
        byte[] bytesResult;
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];
        try{
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                byteBuffer.write(buffer, 0, len);
            }
            bytesResult = byteBuffer.toByteArray();
        } finally {
            try{
                byteBuffer.close();
            } catch (IOException ex){
            }
        }
        return bytesResult;
    }

    /**
     * try-with-resources closes the stream once it has been read in full; ENOENT rejections and
     * I/O errors end in a null return.
     */
    public String readFile(Context context, String file) {
        try {
            try (InputStream inputStream = getInputStream(context, file)) {
                return convertInputStreamToString(inputStream);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * All bytes are collected before decoding as UTF-8, so a multibyte character split across two
     * chunks still decodes correctly.
     */
    private static String convertInputStreamToString(InputStream inputStream) throws IOException {
        ByteArrayOutputStream result = new ByteArrayOutputStream();
        byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
        int length;
        while ((length = inputStream.read(buffer)) != -1) {
            result.write(buffer, 0, length);
        }
        return result.toString("UTF-8");
    }

    public String readModeKiosk(Context context) {
        Log.d(LOG_TAG, "readModeKiosk");
        try {
            int androidVersion = Build.VERSION.SDK_INT;
            String directory = null;
            // Below Android 11 (R) the external storage root is used; from R on, the app's private
            // files directory is used instead.
            if (androidVersion < Build.VERSION_CODES.R) {
                File directoryFile = Environment.getExternalStorageDirectory();
                if(directoryFile != null) {
                    directory = directoryFile.getAbsolutePath();
                }
            } else {
                directory = context.getFilesDir().getAbsolutePath();
            }

            if(directory != null) {
                directory += FOLDER;
                Log.d(LOG_TAG, "readModeKiosk: directory: " + directory);

                WritableMap fileMap = readFileMap(directory, FILE_NAME_SETTINGS);
                if (fileMap != null) {
                    String path = fileMap.getString("path");
                    Log.d(LOG_TAG, "path: " + path);

                    String settingsTxt = readFile(context, path);
                    Log.d(LOG_TAG, "settingsTxt: " + settingsTxt);

                    if (settingsTxt != null && !settingsTxt.isEmpty()) {
                        // Lines are split on "\n" only, so a "\r" before it stays at the end of
                        // the line and in the returned value.
                        String[] settingsList = settingsTxt.split("\n");
                        // The second line, when present, is logged; a single-line file logs null.
                        String kiosk = settingsList.length > 1 ? settingsList[1] : null;
                        Log.d(LOG_TAG, "kiosk: " + kiosk);

                        for (int i = 0; i < settingsList.length; i++) {
                            if (settingsList[i].contains("kioskMode")) {
                                Log.d(LOG_TAG, "kiosk encontrado: " + settingsList[i]);
                                // The first line containing kioskMode wins. substring(10) drops
                                // the first ten characters, the nine letters of kioskMode plus one
                                // separator, so "kioskMode=1" gives "1"; a line that is exactly
                                // "kioskMode" throws here and the catch makes the result "0".
                                kiosk = settingsList[i].substring(10);
                                return kiosk;
                            }
                        }

                    } else {
                        return "0";
                    }
                } else {
                    Log.d(LOG_TAG, "fileMap = null");
                    return "0";
                }

            } else {
                Log.d(LOG_TAG, "readModeKiosk: null ");
                return "0";
            }

        } catch (Exception e) {
            Log.e(LOG_TAG, "readModeKiosk: " + e.getMessage());
        }

        // Also reached when the file has text but no line contains kioskMode, so "0" is the
        // default in every case where nothing is found.
        return "0";
    }
}
