/*
 * Maps base-module results to a numeric code and a text. The BASE_ERR_ entries run from -1 to -9
 * and have empty text, so getRetString gives "" for them. The remaining entries repeat the generic
 * codes and texts of EGenericsReturnsSP.
 */
package com.dorvafen.spiralis.base.enums;

public enum EBaseReturnsSP {

    BASE_ERR_FILE_TYPE(-1, ""),                 //"文件类型错误"
    BASE_ERR_COMM_TIME_OUT(-2, ""),             //"通讯超时"
    BASE_ERR_FILE_NO_EXIST(-3, ""),             //"文件不存在"
    BASE_ERR_FILE_TOO_BIG(-4, ""),              //"文件大小太大"
    BASE_ERR_GET_CFG(-5, ""),                   //"获取配置信息失败"
    BASE_ERR_NOT_SUPPORT_CFG_KEY(-6, ""),       //"不支持的配置选项"
    BASE_ERR_READ_FILE(-7, ""),                 //"读取文件失败"
    BASE_ERR_FILE_SIG(-8, ""),                 //"文件MD5错误"
    BASE_ERR_WRITE_FILE(-9, ""),                //"保存文件错误"

    /**
     * These share their values with EGenericsReturnsSP, so a code such as -50 means the same in
     * both enums.
     */
    GENERIC_ERROR(-99, "Somethings is wrong with the module"),
    SERVICE_UNAVAILABLE(-50, "The service hasn't started or it's unavailable"),
    METHOD_UNAVAILABLE(-98, "Method not available to the manufacturer"),
    INVALID_PARAMETER(-100, "Used parameter is invalid"),
    UNAVAILABLE_PARAMETER(-101, "Used parameter is not available for the device"),
    NO_PERMISSION(-102, "Without permission to this operation"),
    SUCCESS(0, "Task OK");

    /**
     * Declaration order does not follow the code, so ordinal() cannot stand for it; SUCCESS, with
     * code 0, is declared last.
     */
    private final int cod;
    private final String retString;

    EBaseReturnsSP(int cod, String retString) {
        this.cod = cod;
        this.retString = retString;
    }

    public int getCod() {
        return cod;
    }

    public String getRetString() {
        return retString;
    }
}
