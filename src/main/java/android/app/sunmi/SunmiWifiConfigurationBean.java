/*
 * Carries a full Wi‑Fi network setup between processes as a Parcelable. It covers SSID, security
 * and EAP options, certificate choices, credentials, hidden and metered flags, proxy, static IP
 * and MAC privacy mode. The Parcel constructor and writeToParcel handle thirty-one fields in one
 * fixed order, mixing strings, ints and one string list, and CREATOR just calls that constructor.
 * Any added or moved field must therefore change identically in both places. All fields are public
 * and set directly.
 */
package android.app.sunmi;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SunmiWifiConfigurationBean implements Parcelable {

    // =====================Common====================
    public String ssid;
    // EAP or wpa_psk -1 wep -2 dpp/owe 0:  public,no * 1 : Private  * 2 : Opportunistic Wireless Encryption（OWE）
    public int security_type;
    // EAP flags -1  or PWD=0 / TTLS=1 / PEAP=2/TLS=3/FAST=4/SIM=5/AKA=6/AKA-PRIME=7
    public int method;
    // EAP-PWD
    public int sim;
    // PEAPVER0=1/PEAPVER1=2  TTLS-PAP=3/TTLS-MSCHAP=4/TTLS-MSCHAPV2=5/TTLS-GTC=6
    public int phase2;
    // CA CERT  0 not validate * -> to select -1 if use opportunistic wireless one - > to select -2 if use apps manage certificate
    public int ca_cert;
    // CA CERT FILE path
    public String ca_cert_upload_path;
    // CA CERT FILE NAME
    public String ca_cert_upload_name;
    //  cert password
    public String ca_cert_upload_password;
    // When the authentication certificate is the
    // systemCa or userInstalledCerts, spell the ca certificate name
    public String ca_cert_name;
    // 0:disable /1:enable
    public int ocsp;
    // domain
    public String domain;
    // cert
    public String user_cert;
    // ID  identification
    public String identity;
    // Anonymous ID
    public String anonymous;
    // PSK ;WEP ;EAP PWD
    public String pwd;
    // hidden  settings 0:disable /1:enable
    public int hidden_settings;
    /**
     * Travels as an int right after hidden_settings and before metered_settings.
     */
    public int hidden_gbk_settings;
    // meter_settings 0:disable /1:enable
    public int metered_settings;
    // Proxy settings -> 0 none /1 manual*/2 pac
    public int proxy_settings;
    // Proxy pac
    public String proxy_pac;
    // Proxy hostname
    public String proxy_hostname;
    // Proxy port
    public int proxy_port;
    // Filter rule
    public List<String> proxy_exclusionlist;
    // META Infomation DHCP = 0 / STATIC = 1
    public int ip_settings;
    // IP
    public String ipaddress;
    // Gateway
    public String gateway;
    public int network_prefix_length;
    // dns1
    public String dns1;
    // dns2
    public String dns2;
    // 0:random / 1:device information(MAC address) / 2:user modifiable(the user cannot choose, this mode is not currently supported)
    public int privacy_settings;

    /**
     * All ints start at 0, and the strings and the list start at null, until the caller assigns
     * them.
     */
    public SunmiWifiConfigurationBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A reader with one field more or
     * fewer than the writer misreads every field after the difference.
     */
    protected SunmiWifiConfigurationBean(Parcel in) {
        this.ssid = in.readString();
        this.security_type = in.readInt();
        this.method = in.readInt();
        this.sim = in.readInt();
        this.phase2 = in.readInt();
        this.ca_cert = in.readInt();
        this.ca_cert_upload_path = in.readString();
        this.ca_cert_upload_name = in.readString();
        this.ca_cert_upload_password = in.readString();
        this.ca_cert_name = in.readString();
        this.ocsp = in.readInt();
        this.domain = in.readString();
        this.user_cert = in.readString();
        this.identity = in.readString();
        this.anonymous = in.readString();
        this.pwd = in.readString();
        this.hidden_settings = in.readInt();
        this.hidden_gbk_settings = in.readInt();
        this.metered_settings = in.readInt();
        this.proxy_settings = in.readInt();
        this.proxy_pac = in.readString();
        this.proxy_hostname = in.readString();
        this.proxy_port = in.readInt();
        // Pairs with writeStringList below. It returns a new ArrayList, or null when a null list
        // was written.
        this.proxy_exclusionlist = in.createStringArrayList();
        this.ip_settings = in.readInt();
        this.ipaddress = in.readString();
        this.gateway = in.readString();
        this.network_prefix_length = in.readInt();
        this.dns1 = in.readString();
        this.dns2 = in.readString();
        this.privacy_settings = in.readInt();
    }

    /**
     * Parcel finds this public static field by name when unparceling; it simply delegates to the
     * Parcel constructor.
     */
    public static final Creator<SunmiWifiConfigurationBean> CREATOR = new Creator<SunmiWifiConfigurationBean>() {
        @Override
        public SunmiWifiConfigurationBean createFromParcel(Parcel source) {
            return new SunmiWifiConfigurationBean(source);
        }

        @Override
        public SunmiWifiConfigurationBean[] newArray(int size) {
            return new SunmiWifiConfigurationBean[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is unused. pwd and ca_cert_upload_password are written as ordinary strings, like the
     * other fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ssid);
        dest.writeInt(security_type);
        dest.writeInt(method);
        dest.writeInt(sim);
        dest.writeInt(phase2);
        dest.writeInt(ca_cert);
        dest.writeString(ca_cert_upload_path);
        dest.writeString(ca_cert_upload_name);
        dest.writeString(ca_cert_upload_password);
        dest.writeString(ca_cert_name);
        dest.writeInt(ocsp);
        dest.writeString(domain);
        dest.writeString(user_cert);
        dest.writeString(identity);
        dest.writeString(anonymous);
        dest.writeString(pwd);
        dest.writeInt(hidden_settings);
        dest.writeInt(hidden_gbk_settings);
        dest.writeInt(metered_settings);
        dest.writeInt(proxy_settings);
        dest.writeString(proxy_pac);
        dest.writeString(proxy_hostname);
        dest.writeInt(proxy_port);
        dest.writeStringList(proxy_exclusionlist);
        dest.writeInt(ip_settings);
        dest.writeString(ipaddress);
        dest.writeString(gateway);
        dest.writeInt(network_prefix_length);
        dest.writeString(dns1);
        dest.writeString(dns2);
        dest.writeInt(privacy_settings);
    }

    /**
     * Leaves out pwd and ca_cert_upload_password. It prints ca_cert after the upload path and name
     * rather than in parcel order, and quotes string fields, e.g. ssid='Office'.
     */
    @Override
    public String toString() {
        return "SunmiWifiConfigurationBean{" +
                "ssid='" + ssid + '\'' +
                ", security_type=" + security_type +
                ", method=" + method +
                ", sim=" + sim +
                ", phase2=" + phase2 +
                ", ca_cert_upload_path='" + ca_cert_upload_path + '\'' +
                ", ca_cert_upload_name='" + ca_cert_upload_name + '\'' +
                ", ca_cert=" + ca_cert +
                ", ca_cert_name='" + ca_cert_name + '\'' +
                ", ocsp=" + ocsp +
                ", domain='" + domain + '\'' +
                ", user_cert='" + user_cert + '\'' +
                ", identity='" + identity + '\'' +
                ", anonymous='" + anonymous + '\'' +
                ", hidden_settings=" + hidden_settings +
                ", hidden_gbk_settings=" + hidden_gbk_settings +
                ", metered_settings=" + metered_settings +
                ", proxy_settings=" + proxy_settings +
                ", proxy_pac='" + proxy_pac + '\'' +
                ", proxy_hostname='" + proxy_hostname + '\'' +
                ", proxy_port=" + proxy_port +
                ", proxy_exclusionlist=" + proxy_exclusionlist +
                ", ip_settings=" + ip_settings +
                ", ipaddress='" + ipaddress + '\'' +
                ", gateway='" + gateway + '\'' +
                ", network_prefix_length=" + network_prefix_length +
                ", dns1='" + dns1 + '\'' +
                ", dns2='" + dns2 + '\'' +
                ", privacy_settings=" + privacy_settings +
                '}';
    }
}
