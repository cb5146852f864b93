package br.com.brariren.picc;

/**
 * Plain holder for one APDU reply: the data field plus the two status bytes, each settable on its
 * own. Nothing checks that the three come from the same exchange.
 */
public class ApduRespInfo {
    private byte[] dataOut;
    private byte swA;
    private byte swB;

    /**
     * 获取数据域返回数据
     *
     * @return 数据域返回的数据
     */
    public byte[] getGetDataOut(){
        // Returns the stored array itself, not a copy, so a caller changing it changes this
        // object; null until setGetDataOut is called.
        return dataOut;
    }

    /**
     * @Title 返回状态码SWA
     * @Description 获取返回信息
     */
    public byte getSwa(){
        return swA;
    }


    /**
     * @Title 返回状态码SWB
     * @Description 获取返回信息
     */
    public byte getSwb(){
        return swB;
    }

    /**
     * 发送apdu指令返回的数据
     * @param src 返回的完全数据
     */
    public void setGetDataOut(byte [] src){
        dataOut=src;
    }

    /**
     * 发送apdu指令返回的A状态码
     * @param src A状态码
     */
    public void setSwa(byte src){
        swA=src;
    }

    /**
     * 发送apdu指令返回的B状态码
     * @param src B状态码
     */
    public void setSwb(byte src){
        swB=src;
    }


}
