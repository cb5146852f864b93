package com.dorvafen.spiralis.network;

/**
 * 访问记录
 */
public class SPVisitItem {

    /**
     * 访问的地址、域名
     */
    private final String ipAddrSP;

    /** 访问的 app 包名 */
    private final String pkgNameSP;

    /** 访问次数 */
    private final int countSP;

    /**
     * 构造函数
     * @param ipAddr 访问的地址、域名
     * @param pkgName 访问的 app 包名
     * @param count 访问次数
     */
    public SPVisitItem(String ipAddr, String pkgName, int count) {
        // Values are stored as given with no checks; count may be any int, including zero or
        // negative.
        this.ipAddrSP = ipAddr;
        this.pkgNameSP = pkgName;
        this.countSP = count;
    }

    /**
     * 获取访问次数
     * @return 访问次数
     */
    public int getCountSP() {
        return countSP;
    }

    /**
     * 获取访问的地址、域名
     * @return 地址、域名
     */
    public String getIpAddrSP() {
        return ipAddrSP;
    }

    /**
     * 获取访问的 app 包名
     * @return app 包名
     */
    public String getPkgNameSP() {
        return pkgNameSP;
    }

}
