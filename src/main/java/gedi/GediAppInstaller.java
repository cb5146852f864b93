/*
 * Installs, removes and updates software on the terminal through a GediBridge service,
 * implementing the PmBase operations for default launcher, deletion and file-based updates.
 * UpdateFromFile validates the path and then dispatches by file suffix: certificates go through an
 * X.509 OU check, system archives and ADB keys go straight to the bridge, APKs are installed
 * silently and .ebin files are streamed in blocks by upgradeFirmware. Result codes from the older
 * uninstall and install calls are translated into GEDI error numbers by two lookup tables, with 1
 * meaning success. Failures reach callers as GediException, and a background TextLoader thread is
 * started on construction and again before a firmware upgrade while cachedState is null or empty.
 */
package gedi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import br.com.alvonia.Logger;
import br.com.alvonia.gedi.PmBase;
import br.com.alvonia.gedi.enums.GEDI_FS_e_Storage;
import repackage.br.com.alvonia.easylayer.utils.Ret;
import br.com.alvonia.gedi.exceptions.GediException;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GediAppInstaller extends PmBase {

    private	static final String TAG = DeviceInfo.class.getName();
    private static final Logger LOGGER = Logger.getLogger(GediAppInstaller.class.getName());

    /**
     * Bridge to the platform service; every install, uninstall, key and firmware call goes through
     * it, and UpdateFromFile refuses to proceed while it is null.
     */
    GediBridge service;
    /**
     * Used to reach the PackageManager in ApDefaultSet; UpdateFromFile also requires it to be
     * non-null.
     */
    private Context context;
    /**
     * Checked by upgradeFirmware: while null or empty, each upgrade starts another TextLoader
     * thread before sending anything.
     */
    String cachedState = null;

    /**
     * Each construction starts one TextLoader thread, handing it this instance.
     */
    GediAppInstaller(GediBridge service, Context context) {
        this.service = service;
        this.context = context;
        startBackgroundThread();
    }

    /**
     * Translates a silentUninstallEx result into a GEDI error code: 1 becomes 0 (success), -1
     * through -6 each map to their own code, e.g. -3 gives 12150, and any other value falls back
     * to 12100.
     */
    private int convertDeleteReturn(int deleteReturn) {
        int returnValue;
        switch (deleteReturn) {
            case -6:
                returnValue = 12153;
                break;
            case -5:
                returnValue = 12152;
                break;
            case -4:
                returnValue = 12151;
                break;
            case -3:
                returnValue = 12150;
                break;
            case -2:
                returnValue = 12149;
                break;
            case -1:
                returnValue = 12148;
                break;
            case 1:
                returnValue = 0;
                break;
            default:
                returnValue = 12100;
        }
        LOGGER.debug("converter deleteReturn from {} to {} ", deleteReturn, returnValue);
        return returnValue;
    }

    /**
     * Pushes a firmware image to the bridge in three phases through spUpdate: phase 1 sends the
     * first 256 bytes as a header, phase 2 sends the rest in blocks of up to 1024 bytes with their
     * offsets, and phase 3 signals completion at the end offset. After each call the first output
     * byte must match the phase and the second must be 0, otherwise an Exception is thrown.
     * Returns 0 when all phases pass.
     */
    private int upgradeFirmware(String fileName) throws Exception {
        InputStream fis = openFileStream(fileName);
        // The whole file is read into one buffer sized from available(), so an empty file is
        // rejected before anything is sent.
        int nSize = fis.available();

        if(nSize == 0) {
            throw new Exception("File Is Empty");
        }

        if(cachedState == null || cachedState.isEmpty()){
            startBackgroundThread();
        }

        int ret = 0;
        int nMarked = 256;
        byte[] buffer = new byte[nSize];
        byte[] a_bInputBuffer;
        byte[] a_bOutBuffer = new byte[50];
        byte[] a_nDataOut = new byte[1];
        byte[] a_nDataBlock = null;
        int[] a_nDataOutSize = new int[1];

        nSize = fis.read(buffer);
        a_bInputBuffer = buffer;
        fis.close();


        Arrays.fill(a_bOutBuffer, (byte) 0x00);

        // copyOfRange pads with zeros, so a file shorter than 256 bytes still yields a full
        // 256-byte header block and skips phase 2 entirely.
        a_nDataBlock = Arrays.copyOfRange(a_bInputBuffer, 0, 256);

        service.spUpdate((byte)0x01, nSize, 0x00, nMarked, a_nDataBlock, a_bOutBuffer, a_nDataOutSize);

        LOGGER.debug(TAG, "Update: "+ 0.0F +" [1, " + nSize + ", 0, " + nMarked + ", " + a_nDataBlock.length + ", " + a_bOutBuffer[0]+ "," + a_bOutBuffer[1] +", "+ a_nDataOutSize[0]+"]" );

        // Only the low four bits of the status byte are compared here and in phase 3, whereas
        // phase 2 compares the whole byte.
        if((a_bOutBuffer[0]&15) != 0x01){
            String error = "Failed during the of upgrade error:a_bOutBuffer[0] != 0x01 1   is  " + a_bOutBuffer[0];
            LOGGER.error(TAG, error);
            throw new Exception(error);
        }

        if( a_bOutBuffer[1] != 0){
            String error = "Failed during the of upgrade error: " + a_bOutBuffer[1] ;
            LOGGER.error(TAG, error);
            throw new Exception(error);
        }

        // Example: a 2500-byte image sends offsets 256 and 1280 with 1024 bytes each, then 2304
        // with the remaining 196, leaving i at 2500 for the final call.
        nMarked = 1024;
        int i = 256;

        for(;  i < nSize; i = i + nMarked){

            // Clear Local Buffers
            Arrays.fill(a_bOutBuffer, (byte) 0x00);
            Arrays.fill(a_nDataBlock, (byte) 0x00);

            // Define Remaining
            if((i+nMarked) > nSize){
                // Once trimmed, nMarked keeps the shorter length; this only happens on the last
                // block, because i then reaches nSize and the loop ends.
                nMarked = nSize - i; // Set remaining bytes
            }

            a_nDataBlock = Arrays.copyOfRange(a_bInputBuffer, i, (i+nMarked));
            service.spUpdate((byte)0x02, nSize, i, nMarked, a_nDataBlock, a_bOutBuffer, a_nDataOutSize);

            // Check Operation
            if(a_bOutBuffer[0] !=  0x02){
                String error = "Update Firmware Error 2   is  " + a_bOutBuffer[0];
                LOGGER.error(TAG, error);
                throw new Exception(error);
            }


            if( a_bOutBuffer[1] != 0){
                String error = "Update Firmware Error 2   is  " + a_bOutBuffer[1];
                LOGGER.error(TAG, error);
                throw new Exception(error);
            }


            // Progress counts bytes sent through the end of this block, e.g. 1280 of 2500 logs
            // 51.20.
            float percent = Float.valueOf(i+nMarked) / (Float.valueOf(nSize)) * 100;
            DecimalFormat df = new DecimalFormat("0.00");
            LOGGER.debug(TAG, "Update: "+ df.format(percent)+"[2, " + nSize + ", " + (i + nMarked) + ", " + nMarked + ", " + a_nDataBlock.length + ", " + a_bOutBuffer[0]+ ", " + a_bOutBuffer[1] + ", " + a_nDataOutSize[0] +"]" );
        }

        // Clear Local Buffers
        Arrays.fill(a_bOutBuffer, (byte) 0x00);

        // Phase 3 carries no payload: length 0, the one-byte a_nDataOut, and i, which equals nSize
        // after a completed loop or stays 256 when the image is no larger than the header.
        service.spUpdate((byte)0x03, nSize, i, 0, a_nDataOut, a_bOutBuffer, a_nDataOutSize);

        LOGGER.debug(TAG, "Update: [3, " + nSize + ", " + i + ", "+ 0 + ", "+ a_nDataOut[0] + ", [" + a_bOutBuffer[0] + ", " + a_bOutBuffer[1]+"], "+a_nDataOutSize[0]+"]");

        if((a_bOutBuffer[0] & 15) != 3){
            String error = "Finish Notify Update Error 3 is " + (a_bOutBuffer[0] & 15);
            LOGGER.error(TAG, error);
            throw new Exception(error);
        }


        if( a_bOutBuffer[1] != 0){
            String error = "Notify Upgrade error 3 is " + (a_bOutBuffer[1] & 15);
            LOGGER.error(TAG, error);
            throw new Exception(error);
        }

        return ret;
    }

    /**
     * Runs a new TextLoader over this instance on its own thread; nothing waits for or keeps a
     * reference to the thread.
     */
    private void startBackgroundThread() {
        Thread thread = new Thread(new TextLoader(this));
        thread.start(); // Start in background thread
    }

    /**
     * Translates a silentInstallKeepUserdataEx result into a GEDI error code: 1 becomes 0, each
     * listed value in -1..-26 and -100..-114 has its own code, e.g. -5 gives 12110, and anything
     * else becomes 12100.
     */
    private int convertInstallReturn(int installReturn) {
        int returnValue;
        switch (installReturn) {
            case -114:
                returnValue = 12108;
                break;
            case -113:
                returnValue = 12147;
                break;
            case -112:
                returnValue = 12111;
                break;
            case -111:
                returnValue = 12146;
                break;
            case -110:
                returnValue = 12154;
                break;
            case -109:
                returnValue = 12129;
                break;
            case -108:
                returnValue = 12128;
                break;
            case -107:
                returnValue = 12145;
                break;
            case -106:
                returnValue = 12120;
                break;
            case -105:
                returnValue = 12127;
                break;
            case -104:
                returnValue = 12126;
                break;
            case -103:
                returnValue = 12125;
                break;
            case -102:
                returnValue = 12144;
                break;
            case -101:
                returnValue = 12119;
                break;
            case -100:
                returnValue = 12118;
                break;
            case -26:
                returnValue = 12117;
                break;
            case -25:
                returnValue = 12143;
                break;
            case -24:
                returnValue = 12124;
                break;
            case -23:
                returnValue = 12116;
                break;
            case -22:
                returnValue = 12123;
                break;
            case -21:
                returnValue = 12122;
                break;
            case -20:
                returnValue = 12115;
                break;
            case -19:
                returnValue = 12114;
                break;
            case -18:
                returnValue = 12142;
                break;
            case -17:
                returnValue = 12141;
                break;
            case -16:
                returnValue = 12140;
                break;
            case -15:
                returnValue = 12139;
                break;
            case -14:
                returnValue = 12138;
                break;
            case -13:
                returnValue = 12137;
                break;
            case -12:
                returnValue = 12136;
                break;
            case -11:
                returnValue = 12135;
                break;
            case -10:
                returnValue = 12134;
                break;
            case -9:
                returnValue = 12133;
                break;
            case -8:
                returnValue = 12132;
                break;
            case -7:
                returnValue = 12131;
                break;
            case -6:
                returnValue = 12130;
                break;
            case -5:
                returnValue = 12110;
                break;
            case -4:
                returnValue = 12121;
                break;
            case -3:
                returnValue = 12113;
                break;
            case -2:
                returnValue = 12112;
                break;
            case -1:
                returnValue = 12109;
                break;
            case 1:
                returnValue = 0;
                break;
            default:
                returnValue = 12100;
        }

        LOGGER.debug("converter installReturn from {} to {} ", installReturn, returnValue);

        return returnValue;
    }

    /**
     * Returns an open stream the caller must close; a blank name or a missing or unreadable file
     * raises a plain Exception instead.
     */
    private InputStream openFileStream(String fileName) throws Exception {
        if (fileName == null || fileName.trim().isEmpty()) {
            throw new Exception("File Name is NULL");
        }

        if (!isReadableFile(fileName)) {
            throw new Exception("File Not Found!");
        }

        return new FileInputStream(new File(fileName));
    }


    /**
     * True only for an existing, readable path; null or empty names give false without touching
     * the file system.
     */
    private boolean isReadableFile(String fileName) {
        if (fileName != null && !fileName.isEmpty()) {
            File f = new File(fileName);
            return f.exists() && f.canRead();
        } else {
            return false;
        }
    }

    /**
     * The suffix match is case-sensitive and must agree with the dispatch in UpdateFromFile, so a
     * name ending in .APK is rejected here.
     */
    private boolean hasSupportedExtension(String fileName) {
        return fileName != null && !fileName.isEmpty() && (fileName.endsWith(".crt") || fileName.endsWith(".zip") || fileName.endsWith(".apk") || fileName.endsWith(".ebin") || fileName.endsWith(".pub"));
    }

    /**
     * Chooses which key slot a certificate installs from the two-digit OU in its subject DN: 11
     * goes to setFactoryKey, 22 to setEnhancedKey, 33 to applyCustomerKey, and anything else is a
     * PM_ERROR.
     */
    private void updateFromCertificate(String fileName) throws Exception {

        CertificateFactory f = CertificateFactory.getInstance("X.509");
        X509Certificate cert = (X509Certificate) f.generateCertificate(new FileInputStream(fileName));

        String n = cert.getSubjectX500Principal().getName();

        // The OU can be neither the first nor the last attribute, since the pattern needs a comma
        // on both sides; for example CN=a,OU=22,O=b matches with 22.
        String regexpOU = ".*,OU=(\\d\\d),.*";
        Matcher ma = Pattern.compile(regexpOU).matcher(n);

        if (!ma.matches()) {
            throw new GediException(Ret.PM_ERROR, "[updateCrt] Could not find OU: "+n);
        }

        int ou = Integer.parseInt(ma.group(1));

        switch (ou) {
            case 11:
                service.setFactoryKey(fileName);
                break;
            case 22:
                service.setEnhancedKey(fileName);
                break;
            case 33:
                service.applyCustomerKey(fileName);
                break;
            default:
                throw new GediException(Ret.PM_ERROR, "[updateCrt] Invalid OU="+ou);
        }
    }

    /**
     * Makes pkg the launcher: among activities resolving the HOME plus DEFAULT main intent, the
     * first one from pkg supplies the class name handed to setLauncher. Any Exception raised along
     * the way is rethrown as PM_ERROR with the cause attached.
     */
    @Override
    public void ApDefaultSet(String pkg) throws GediException {
        try {
            PackageManager pm = this.context.getPackageManager();
            //Get ACTION_MAIN from HOME intent when given action Intent.ACTION_MAIN with category Intent.CATEGORY_HOME

            String className = null;
            Intent intent = new Intent(Intent.ACTION_MAIN, null);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            List<ResolveInfo> found = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

            if (found == null || found.isEmpty()) {
                throw new GediException(Ret.PM_INVALID_AP, "There is no package with category HOME and DEFAULT installed.");
            }


            for (ResolveInfo ri : found) {
                if (ri.activityInfo.packageName.equals(pkg)) {
                    className = ri.activityInfo.name;
                    break;
                }
            }

            if (className == null) {
                throw new GediException(
                        12101,
                        "Could not find package or there is no activity with HOME and DEFAULT category for package: " + pkg
                );
            }

            this.service.setLauncher(pkg, className);
        } catch (Exception e) {
            e.printStackTrace();
            throw new GediException(Ret.PM_ERROR, e);
        }
    }

    /**
     * Uninstalls a package silently. With ByteUtil2.isNewVersion() only a boolean comes back, so a
     * failure always reports 12100; otherwise the numeric result is converted and anything but 0
     * fails with that code.
     */
    @Override
    public void ApDelete(String applicationName) throws GediException {

        try {
            if (applicationName != null && !applicationName.trim().isEmpty()) {
                boolean result;
                int ret;
                if (ByteUtil2.isNewVersion()) {
                    result = service.silentUninstall(applicationName);
                    ret = 12100;
                } else {
                    ret = convertDeleteReturn(service.silentUninstallEx(applicationName));
                    result = ret == 0;
                }

                if (!result) {
                    throw new GediException(ret, "[ApDelete] Delete failed: "+applicationName);
                }
            } else {
                throw new GediException(Ret.PM_INVALID_AP, "[ApDelete] Application Name is empty " + applicationName);
            }
        } catch (GediException ex) {
            // Caught first so the codes chosen above pass through unchanged instead of being
            // rewrapped as PM_ERROR below.
            ex.printStackTrace();
            throw ex;
        } catch (IllegalArgumentException e) {
            // An IllegalArgumentException from the try block becomes code -5 with no message.
            throw new GediException(-5);
        } catch (Exception e) {
            e.printStackTrace();
            throw new GediException(Ret.PM_ERROR);
        }
    }

    /**
     * Installs or applies one file, chosen by suffix. Checks run in a fixed order, so a missing
     * file reports PM_INVALID_FILE even when its suffix is unsupported, and the bridge and context
     * are checked only after the file itself.
     */
    @Override
    public void UpdateFromFile(String fileName, GEDI_FS_e_Storage storage) throws GediException {

        try {
            boolean result = false;
            // Failure code used when the new-version APK install returns false; the older path
            // replaces it with the converted result.
            int ret = 12103;

            if (fileName == null || fileName.trim().isEmpty()) {
                throw new GediException(Ret.PM_INVALID_FILE, "[UpdateFromFile] Empty File Name" + fileName);
            }

            if (!isReadableFile(fileName)) {
                throw new GediException(Ret.PM_INVALID_FILE, "[UpdateFromFile] File Not Exists " + fileName);
            }

            if (!hasSupportedExtension(fileName)) {
                throw new GediException(Ret.PM_INVALID_AP, "[UpdateFromFile] Invalid file extension: " + fileName);
            }

            if (service == null || context == null) {
                throw new GediException(3, "Context Error - Install Failed Update failed: " + fileName);
            }

            // Certificate and ADB key files are accepted only when the bridge reports factory
            // mode.
            if (fileName.endsWith(".crt")) {
                if (!service.isFactoryMode()) {
                    throw new GediException(Ret.PM_SIGN_ERROR, "[UpdateFromFile] application signature is not factory.");
                }

                updateFromCertificate(fileName);
            } else if (fileName.endsWith(".zip")) {
                service.systemUpdate(fileName);
            } else if (fileName.endsWith(".ebin")) {
                // Failures here are plain Exceptions, so they surface as PM_ERROR through the last
                // catch.
                upgradeFirmware(fileName);
            } else if (fileName.endsWith(".pub")) {
                if (!service.isFactoryMode()) {
                    throw new GediException(Ret.PM_SIGN_ERROR, "[UpdateFromFile] application signature is not factory.");
                }

                service.setAdbKey(fileName);
            } else if (fileName.endsWith(".apk")) {
                int partialRes;
                if (ByteUtil2.isNewVersion()) {
                    result = service.silentInstallKeepUserdata(fileName);
                    LOGGER.debug("silentInstallKeepUserdata Return: {} ", result);

                } else {
                    // Only this older call receives the trimmed name; success is a raw result of
                    // 1.
                    partialRes = service.silentInstallKeepUserdataEx(fileName.trim());
                    LOGGER.debug("silentInstallKeepUserdataEx Return: {} ", partialRes);
                    result = partialRes == 1;
                    ret = convertInstallReturn(partialRes);
                }

                if (!result) {
                    throw new GediException(ret,  "[UpdateFromFile] Update failed: " + fileName);
                }
            }
        } catch (GediException ex) {
            // GediExceptions, including those from the checks above, pass through as thrown.
            throw ex;
        } catch (Exception e) {
            // Anything else, such as a firmware phase failure or a certificate parsing error,
            // becomes PM_ERROR with the cause kept.
            e.printStackTrace();
            throw new GediException(Ret.PM_ERROR, "[UpdateFromFile] Error.",e);
        }

    }
}
