package com.dorvafen.spiralis.network;

/**
 * 联网规则
 */
public class SPAppNetworkFilter {

    /** 地址或域名 */
    private final String addressSP;
    /**
     * 操作类型
     * 0：允许访问
     * 1：拒绝访问
     */
    private final String operationTypeSP;

    /** app 应用包名地址 */
    private final String packageNameSP;



    /**
     * 构造函数
     * @param address 地址或域名
     * @param operationType 操作类型
     * -0：允许访问。
     * -1：拒绝访问。
     * @param packagename app 应用包名地址
     */
    public SPAppNetworkFilter(String address, String operationType, String packagename) {
        // Fields are final, so a rule cannot change once it is in a set.
        this.addressSP = address;
        // The operation type is held as a string, "0" to allow and "1" to deny; the constructor
        // does not check the value.
        this.operationTypeSP = operationType;
        this.packageNameSP = packagename;
    }

    /**
     * 获取地址或域名
     */
    public String getAddressSP() {
        return addressSP;
    }

    /**
     * 获取操作类型
     */
    public String getOperationTypeSP() {
        return operationTypeSP;
    }

    /**
     * 获取 app 应用包名地址
     */
    public String getPackageAddress() {
        return packageNameSP;
    }

}
