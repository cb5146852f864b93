/*
 * Mutable bean holding mobile data connection settings. Every field starts null and is read and
 * written only through its getter and setter, with no validation or trimming.
 */
package br.com.brariren.commmanager;

/**
 * Mobile data settings: APN, user name and password.
 */
public class MobileParam {
    private String apn;
    private String userName;
    private String password;

    public MobileParam() {
    }

    public String getApn() {
        return apn;
    }

    public void setApn(String apn) {
        this.apn = apn;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

}
