/*
 * Plain holder for mobile data credentials (APN, user name and password); setMobileParamSP takes
 * it, and in CommManagerImpl that method only throws.
 */
package com.dorvafen.spiralis.commmanager;

public class SPMobileParam {

	private String apnSP;

	private String passwordSP;

	private String userNameSP;

	public String getApnSP() {
		return apnSP;
	}

	public String getPasswordSP() {
		return passwordSP;
	}

	public String getUserNameSP() {
		return userNameSP;
	}

	public void setApnSP(String apnSP) {
		this.apnSP = apnSP;
	}

	public void setPasswordSP(String passwordSP) {
		this.passwordSP = passwordSP;
	}

	public void setUserNameSP(String userNameSP) {
		this.userNameSP = userNameSP;
	}

}
