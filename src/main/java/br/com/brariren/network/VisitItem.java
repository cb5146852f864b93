/*
 * Read-only record of one visit entry: an IP address string, a package name and the visit count
 * for that address, built by Network from service visit records.
 */
package br.com.brariren.network;

public class VisitItem {
    private String ipAddress;
    private String pkgName;
    private int visitCount;

    /**
     * No validation; the values are stored exactly as given.
     */
    public VisitItem(String ipAddr, String pkgName, int count) {
        this.ipAddress = ipAddr;
        this.pkgName = pkgName;
        this.visitCount = count;
    }

    /**
     * 返回IP地址相对应的访问次数
     *
     * @return 返回IP地址相对应的访问次数
     */
    public int getCount() {
        return visitCount;
    }

    /**
     * 返回IP地址
     *
     * @return 返回IP地址
     */
    public String getIpAddr() {
        return ipAddress;
    }

    /**
     * 返回应用包名
     *
     * @return 返回应用包名
     */
    public String getPkgName() {
        return pkgName;
    }
}
