package br.com.brariren.picc;

/**
 * @Class Name PiccCardInfo.java
 * @Description 和上层交互的寻卡info
 */
public class PiccCardInfo {
    /**
     * Card type can only change through the constructor, because setCardType does nothing.
     */
    private byte cardType;
    private byte[] serialInfo;
    private byte cid;
    private byte[] other;

    public PiccCardInfo() {
    }

    /**
     * The argument order (cardType, cid, other, serialInfo) is not the field order; swapping the
     * two arrays compiles without complaint.
     */
    public PiccCardInfo(byte cardType, byte cid, byte[] other, byte[] serialInfo) {
        this.cardType = cardType;
        this.cid = cid;
        this.other = other;
        this.serialInfo = serialInfo;
    }

    /**
     * 获取寻卡的设送卡类型
     *
     * @return 寻卡的类型
     */
    public byte getCardType() {
        return cardType;
    }

    /**
     * 获取该卡的CID编码
     *
     * @return cid编码
     */
    public byte getCid() {
        return cid;
    }

    /**
     * use 'other' to judge card type，maybe used in other extended situation
     *
     * @return 额外返回信息
     */
    public byte[] getOther() {
        return other;
    }

    /**
     * 获取寻卡的返回信息 type A is 3 length，type B is 8 length ， type M is 15 length
     *
     * @return 寻卡返回信息
     */
    public byte[] getSerialInfo() {
        // Returns the stored array itself, not a copy; it may be null when the no-argument
        // constructor was used.
        return serialInfo;
    }

    // No effect: the card type is only set through the constructor.
    public void setCardType(byte cardType){

    }

    /**
     * 通过该接口，可以取消，寻卡的cid编码，用于区分是否遗留多张卡，
     * 同时，平台可以模拟真实卡片进行提交数据到后台
     *
     * @param cid 寻卡请求cid编码
     */
    public void setCid(byte cid) {
        // Only the cid, other and serialInfo setters store their value.
        this.cid = cid;
    }

    /**
     * 设置 other 数据
     *
     * @param other other值
     */
    public void setOther(byte[] other) {
        this.other = other;
    }

    /**
     * 设置 UID 的序列号
     *
     * @param serialInfo UID
     */
    public void setSerialInfo(byte[] serialInfo) {
        this.serialInfo = serialInfo;
    }
}
