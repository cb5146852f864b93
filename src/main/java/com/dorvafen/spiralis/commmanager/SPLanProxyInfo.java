/*
 * Plain holder for LAN proxy settings, passed field by field by CommManagerImpl.setLanProxyInfoSP
 * to the system service. The port is kept as text and the type as an int handed over unchanged.
 */
package com.dorvafen.spiralis.commmanager;

public class SPLanProxyInfo {

	private String exclusionListSP;

	private String hostSP;

	private String pacSP;

	private String portSP;

	private int typeSP;

	public String getExclusionListSP() {
		return exclusionListSP;
	}

	public String getHostSP() {
		return hostSP;
	}

	public String getPacSP() {
		return pacSP;
	}

	public String getPortSP() {
		return portSP;
	}

	public int getTypeSP() {
		return typeSP;
	}

	public void setExclusionListSP(String exclusionListSP) {
		this.exclusionListSP = exclusionListSP;
	}

	public void setHostSP(String hostSP) {
		this.hostSP = hostSP;
	}

	public void setPacSP(String pacSP) {
		this.pacSP = pacSP;
	}

	public void setPortSP(String portSP) {
		this.portSP = portSP;
	}

	public void setTypeSP(int typeSP) {
		this.typeSP = typeSP;
	}

}
