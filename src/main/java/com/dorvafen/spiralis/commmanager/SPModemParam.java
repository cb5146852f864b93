/*
 * Holds modem dialing settings as a plain mutable bean: three phone numbers plus an external-line
 * number, a redial count, a blocking flag and a set of int timing and level values, each with one
 * getter and one setter. No constructor sets defaults, so a fresh instance carries 0 for every
 * int, false for the blocking flag and null for every number. The setters store values unchecked,
 * so ranges and units are left to whoever fills and reads the object.
 */
package com.dorvafen.spiralis.commmanager;

/**
 * @description 拨号参数
 */
public class SPModemParam {
    /**
     * Kept as a raw int rather than an enum; the class itself gives no meaning to particular
     * values.
     */
    private int asyncModeSP;// 异步/同步模式
    private int redialTimesSP;// 重拨次数
    /**
     * The three numbers are independent fields; nothing here orders them, requires any of them, or
     * rejects an empty string.
     */
    private String telNo1SP;// 电话号码1
    private String telNo2SP;// 电话号码2
    private String telNo3SP;// 电话号码3
    /**
     * Stored separately from the three numbers and never combined with them in this class.
     */
    private String extNumSP;// 外线号码
    /**
     * Going by the field comments, this flag decides which of the two timeout fields below
     * applies; the class does not enforce that pairing, so both can be set at once.
     */
    private boolean dialBlockingSP;// true表示阻塞，false表示非阻塞
    private int timeoutSP;// 总的超时时间(阻塞)
    private int wtSP;// 等待电话中间的时间(非阻塞)
    private int setupSP;// 转变到数据状态的最大时间
    private int dpSP;// 主被叫识别等待时间
    private int chdtSP;// 检测到信号音结束到连接状态之间的延时
    private int delayTimeSp;// 调制解调器复位后延时时间
    /**
     * Only this field's comment states a unit (seconds); the other timing ints carry none here.
     */
    private int htSP;// 挂机时间，表示电话线必须被挂断的秒数
    private int dt1SP;// 音调拨号，数字间的最小间隔
    private int dt2SP;// 音调拨号，拨号数字时间长度
    private int levelSP;// 接收水平

    /**
     * @description 异步/同步模式
     */
    public int getAsyncModeSP() {
        return asyncModeSP;
    }

    /**
     * @description 检测到信号音结束到连接状态之间的延时
     */
    public int getChdtSP() {
        return chdtSP;
    }

    /**
     * @description 调制解调器复位后延时时间
     */
    public int getDelayTimeSp() {
        return delayTimeSp;
    }

    /**
     * @description 主被叫识别等待时间
     */
    public int getDpSP() {
        return dpSP;
    }

    /**
     * @description 音调拨号，数字间的最小间隔
     */
    public int getDt1SP() {
        return dt1SP;
    }

    /**
     * @description 音调拨号，拨号数字时间长度
     */
    public int getDt2SP() {
        return dt2SP;
    }

    /**
     * @description 外线号码
     */
    public String getExtNumSP() {
        return extNumSP;
    }

    /**
     * @description 挂机时间
     */
    public int getHtSP() {
        return htSP;
    }

    /**
     * @description 接收水平
     */
    public int getLevelSP() {
        return levelSP;
    }

    /**
     * @description 重拨次数
     */
    public int getRedialTimesSP() {
        // A negative count is returned as it was stored; nothing here clamps it.
        return redialTimesSP;
    }

    /**
     * @description 转变到数据状态的最大时间
     */
    public int getSetupSP() {
        return setupSP;
    }

    /**
     * @description 电话号码1
     */
    public String getTelNo1SP() {
        return telNo1SP;
    }

    /**
     * @description 电话号码2
     */
    public String getTelNo2SP() {
        return telNo2SP;
    }

    /**
     * @description 电话号码3
     */
    public String getTelNo3SP() {
        return telNo3SP;
    }

    /**
     * @description 总的超时时间
     */
    public int getTimeoutSP() {
        return timeoutSP;
    }

    /**
     * @description 等待电话中间的时间(非阻塞)
     */
    public int getWtSP() {
        return wtSP;
    }

    /**
     * @description true表示阻塞，false表示非阻塞
     */
    public boolean isDialBlockingSP() {
        // Uses the is-prefix for the boolean, so bean tools see the property as dialBlockingSP.
        return dialBlockingSP;
    }

    /**
     * @description 异步/同步模式
     */
    public void setAsyncModeSP(int asyncModeSP) {
        this.asyncModeSP = asyncModeSP;
    }

    /**
     * @description 检测到信号音结束到连接状态之间的延时
     */
    public void setChdtSP(int chdtSP) {
        this.chdtSP = chdtSP;
    }

    /**
     * @description 调制解调器复位后延时时间
     */
    public void setDelayTimeSp(int delayTimeSp) {
        this.delayTimeSp = delayTimeSp;
    }

    /**
     * @description true表示阻塞，false表示非阻塞
     */
    public void setDialBlockingSP(boolean dialBlockingSP) {
        this.dialBlockingSP = dialBlockingSP;
    }

    /**
     * @description 主被叫识别等待时间
     */
    public void setDpSP(int dpSP) {
        this.dpSP = dpSP;
    }

    /**
     * @description 音调拨号，数字间的最小间隔
     */
    public void setDt1SP(int dt1SP) {
        this.dt1SP = dt1SP;
    }

    /**
     * @description 音调拨号，拨号数字时间长度
     */
    public void setDt2SP(int dt2SP) {
        this.dt2SP = dt2SP;
    }

    /**
     * @description 外线号码
     */
    public void setExtNumSP(String extNumSP) {
        this.extNumSP = extNumSP;
    }

    /**
     * @description 挂机时间
     */
    public void setHtSP(int htSP) {
        this.htSP = htSP;
    }

    /**
     * @description 接收水平
     */
    public void setLevelSP(int levelSP) {
        this.levelSP = levelSP;
    }

    /**
     * @description 重拨次数
     */
    public void setRedialTimesSP(int redialTimesSP) {
        this.redialTimesSP = redialTimesSP;
    }

    /**
     * @description 转变到数据状态的最大时间
     */
    public void setSetupSP(int setupSP) {
        this.setupSP = setupSP;
    }

    /**
     * @description 电话号码1
     */
    public void setTelNo1SP(String telNo1SP) {
        this.telNo1SP = telNo1SP;
    }

    /**
     * @description 电话号码2
     */
    public void setTelNo2SP(String telNo2SP) {
        this.telNo2SP = telNo2SP;
    }

    /**
     * @description 电话号码3
     */
    public void setTelNo3SP(String telNo3SP) {
        this.telNo3SP = telNo3SP;
    }

    /**
     * @description 总的超时时间
     */
    public void setTimeoutSP(int timeoutSP) {
        this.timeoutSP = timeoutSP;
    }

    /**
     * @description 等待电话中间的时间(非阻塞)
     */
    public void setWtSP(int wtSP) {
        this.wtSP = wtSP;
    }
}
