/*
 * Plain holder for a LAN configuration: two DNS servers, gateway, local IP and subnet mask as
 * text, plus a DHCP flag. LanHelper.getLanConfig fills it, and CommManagerImpl.setLanParamSP
 * passes its fields to the system service.
 */
package com.dorvafen.spiralis.commmanager;

public class SPLanParam {

	private String dns1SP;

	private String dns2SP;

	private String gatewaySP;

	private String localIpSP;

	private String subnetMaskSP;

	private boolean dhcpSP;

	public String getDns1SP() {
		return dns1SP;
	}

	public String getDns2SP() {
		return dns2SP;
	}

	public String getGatewaySP() {
		return gatewaySP;
	}

	public String getLocalIpSP() {
		return localIpSP;
	}

	public String getSubnetMaskSP() {
		return subnetMaskSP;
	}

	public boolean isDhcpSP() {
		return dhcpSP;
	}

	public void setDhcpSP(boolean dhcpSP) {
		this.dhcpSP = dhcpSP;
	}

	public void setDns1SP(String dns1SP) {
		this.dns1SP = dns1SP;
	}

	public void setDns2SP(String dns2SP) {
		this.dns2SP = dns2SP;
	}

	public void setGatewaySP(String gatewaySP) {
		this.gatewaySP = gatewaySP;
	}

	public void setLocalIpSP(String localIpSP) {
		this.localIpSP = localIpSP;
	}

	public void setSubnetMaskSP(String subnetMaskSP) {
		this.subnetMaskSP = subnetMaskSP;
	}

}
