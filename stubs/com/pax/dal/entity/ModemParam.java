// Stand-in for the PAX terminal SDK (not served by any registry): the members the callers use.
package com.pax.dal.entity;

public class ModemParam {

    private int asyncMode;

    public void setAsyncMode(int asyncMode) {
        this.asyncMode = asyncMode;
    }

    private int chdt;

    public void setChdt(int chdt) {
        this.chdt = chdt;
    }

    private int delayTime;

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    private boolean dialBlocking;

    public void setDialBlocking(boolean dialBlocking) {
        this.dialBlocking = dialBlocking;
    }

    private int dp;

    public void setDp(int dp) {
        this.dp = dp;
    }

    private int dt1;

    public void setDt1(int dt1) {
        this.dt1 = dt1;
    }

    private int dt2;

    public void setDt2(int dt2) {
        this.dt2 = dt2;
    }

    private String extNum;

    public void setExtNum(String extNum) {
        this.extNum = extNum;
    }

    private int wt;

    public void setWt(int wt) {
        this.wt = wt;
    }

    private int timeout;

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    private String telNo3;

    public void setTelNo3(String telNo3) {
        this.telNo3 = telNo3;
    }

    private String telNo2;

    public void setTelNo2(String telNo2) {
        this.telNo2 = telNo2;
    }

    private String telNo1;

    public void setTelNo1(String telNo1) {
        this.telNo1 = telNo1;
    }

    public String getSsetup() {
        return ssetup;
    }

    private int redialTimes;

    public void setRedialTimes(int redialTimes) {
        this.redialTimes = redialTimes;
    }

    private int level;

    public void setLevel(int level) {
        this.level = level;
    }

    private int ht;

    public void setHt(int ht) {
        this.ht = ht;
    }

    private String ssetup;

    public void setSsetup(String ssetup) {
        this.ssetup = ssetup;
    }
}
