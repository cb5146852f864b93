/*
 * Carries a return code and an optional PIN block back from the PIN pad. It implements Parcelable
 * so it can be passed between components. PED_OK is 0 and every error code is negative; the dialog
 * itself produces PED_OK, PED_TIMEOUT_ERROR and PED_CANCEL_ERROR.
 */
package com.dorvafen.spiralis.ped;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * PED输入密码结果
 */
public class PinPadResult implements Parcelable {
    private int ret;//错误码
    /**
     * Null on timeout, on cancel and on a bypassed empty entry.
     */
    private byte[] pinblock;//PinBlock数据

    public static final int PED_OK = 0;

    public static final int PED_FAIL                     = -10400; // 错误
    public static final int PED_ERROR                    = -10401; // 指令执行失败
    public static final int PED_PARAM_ERROR              = -10402; // 输入参数错误
    public static final int PED_TIMEOUT_ERROR            = -10403; // 超时错误
    public static final int PED_NULLINPUT_ERROR          = -10404; // 无效键模式-清空
    public static final int PED_CANCEL_ERROR             = -10405; // 用户取消
    public static final int PED_KEYNOTEXIST_ERROR        = -10406; // 指定密钥不存在
    public static final int PED_MAINKEYCHECK_ERROR       = -10407; // 主密钥校验失败
    public static final int PED_REQUEST_ERROR            = -10408; // 用户未请求密码
    public static final int PED_KEYLENMISMATCH_ERROR     = -10409; // 密钥长度不匹配
    public static final int PED_WKKEYCHECK_ERROR         = -10410; // 工作密钥校验失败
    public static final int PED_REQUESTPKGLEN_ERROR      = -10411; // PED 请求包长度错误


    public PinPadResult() {
    }

    /**
     * 获取PinBlock数据
     */
    public byte[] getPinblock() {
        return pinblock;
    }

    /**
     * 设置PinBlock数据
     */
    public void setPinblock(byte[] pinblock) {
        this.pinblock = pinblock;
    }

    /** 获取错误码 */
    public int getRet() {
        return ret;
    }

    /** 设置错误码 */
    public void setRet(int ret) {
        this.ret = ret;
    }


    @Override
    public int describeContents() {
        // No file descriptors are written, so no special contents flag.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order, block then code, must match the read order in the Parcel constructor.
        dest.writeByteArray(pinblock);
        dest.writeInt(ret);
    }


    public final static Parcelable.Creator<PinPadResult> CREATOR
            = new Parcelable.Creator<PinPadResult>() {

        @Override
        public PinPadResult createFromParcel(Parcel source) {
            return new PinPadResult(source);
        }

        @Override
        public PinPadResult[] newArray(int size) {
            return new PinPadResult[size];
        }
    };

    public PinPadResult(Parcel in) {
        // Reads in the same order writeToParcel wrote.
        pinblock = in.createByteArray();
        ret = in.readInt();
    }
}
