/*
 * Bundles the dial settings given to getModemCommSP: integer timing and mode values, up to three
 * telephone numbers plus an extension, and a dial-blocking flag, each held in a field with a plain
 * getter and setter.
 */
package br.com.calmeza.commmanager;

public class SPModemParam {
    /**
     * Every int field starts at 0 and no setter checks range or sign, so a value left unset reads
     * back as 0.
     */
    private int asyncModeSP;
    private int chdtSP;
    /**
     * This field and its accessors end in Sp rather than SP, so code that builds accessor names
     * from the SP suffix will not find getDelayTimeSp or setDelayTimeSp.
     */
    private int delayTimeSp;
    private int dpSP;
    private int dt1SP;
    private int dt2SP;
    private int htSP;
    private int levelSP;
    private int redialTimesSP;
    private int setupSP;

    private int timeoutSP;
    private int wtSP;
    /**
     * The extension and telephone-number strings start null; telNo1SP to telNo3SP are separate
     * fields, so an unused number is simply left null rather than removed from a list.
     */
    private String extNumSP;
    private String telNo1SP;
    private String telNo2SP;
    private String telNo3SP;
    /**
     * This is a primitive boolean, so it defaults to false and cannot be null, unlike the strings
     * above.
     */
    private boolean dialBlockingSP;

    public int getAsyncModeSP() {
        return asyncModeSP;
    }

    public void setAsyncModeSP(int asyncModeSP) {
        this.asyncModeSP = asyncModeSP;
    }

    public int getChdtSP() {
        return chdtSP;
    }

    public void setChdtSP(int chdtSP) {
        this.chdtSP = chdtSP;
    }

    public int getDelayTimeSp() {
        return delayTimeSp;
    }

    public void setDelayTimeSp(int delayTimeSp) {
        this.delayTimeSp = delayTimeSp;
    }

    public int getDpSP() {
        return dpSP;
    }

    public void setDpSP(int dpSP) {
        this.dpSP = dpSP;
    }

    public int getDt1SP() {
        return dt1SP;
    }

    public void setDt1SP(int dt1SP) {
        this.dt1SP = dt1SP;
    }

    public int getDt2SP() {
        return dt2SP;
    }

    public void setDt2SP(int dt2SP) {
        this.dt2SP = dt2SP;
    }

    public int getHtSP() {
        return htSP;
    }

    public void setHtSP(int htSP) {
        this.htSP = htSP;
    }

    public int getLevelSP() {
        return levelSP;
    }

    public void setLevelSP(int levelSP) {
        this.levelSP = levelSP;
    }

    public int getRedialTimesSP() {
        return redialTimesSP;
    }

    public void setRedialTimesSP(int redialTimesSP) {
        this.redialTimesSP = redialTimesSP;
    }

    public int getSetupSP() {
        return setupSP;
    }

    public void setSetupSP(int setupSP) {
        this.setupSP = setupSP;
    }

    public int getTimeoutSP() {
        return timeoutSP;
    }

    public void setTimeoutSP(int timeoutSP) {
        this.timeoutSP = timeoutSP;
    }

    public int getWtSP() {
        return wtSP;
    }

    public void setWtSP(int wtSP) {
        this.wtSP = wtSP;
    }

    public String getExtNumSP() {
        return extNumSP;
    }

    public void setExtNumSP(String extNumSP) {
        this.extNumSP = extNumSP;
    }

    public String getTelNo1SP() {
        return telNo1SP;
    }

    public void setTelNo1SP(String telNo1SP) {
        this.telNo1SP = telNo1SP;
    }

    public String getTelNo2SP() {
        return telNo2SP;
    }

    public void setTelNo2SP(String telNo2SP) {
        this.telNo2SP = telNo2SP;
    }

    public String getTelNo3SP() {
        return telNo3SP;
    }

    public void setTelNo3SP(String telNo3SP) {
        this.telNo3SP = telNo3SP;
    }

    public boolean isDialBlockingSP() {
        return dialBlockingSP;
    }

    public void setDialBlockingSP(boolean dialBlockingSP) {
        this.dialBlockingSP = dialBlockingSP;
    }
}
