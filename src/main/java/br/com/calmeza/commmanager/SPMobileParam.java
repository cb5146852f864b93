/*
 * Mobile data credentials for setMobileParamSP: APN name, user name and password, stored as plain
 * strings that start null and are set without checks.
 */
package br.com.calmeza.commmanager;

public class SPMobileParam {
    private String apnSP;
    private String passwordSP;
    private String userNameSP;

    public String getApnSP() {
        return apnSP;
    }

    public void setApnSP(String apnSP) {
        this.apnSP = apnSP;
    }

    public String getPasswordSP() {
        return passwordSP;
    }

    public void setPasswordSP(String passwordSP) {
        this.passwordSP = passwordSP;
    }

    public String getUserNameSP() {
        return userNameSP;
    }

    public void setUserNameSP(String userNameSP) {
        this.userNameSP = userNameSP;
    }
}
