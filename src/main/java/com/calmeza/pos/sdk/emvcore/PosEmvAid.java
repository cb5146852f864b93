package com.calmeza.pos.sdk.emvcore;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holding the terminal parameters for one application; the bracketed hex values in the
 * field docs are the EMV tags each field supplies.
 */
public class PosEmvAid implements Parcelable {
    /**
     * Application Identifier (AID)
     */
    public byte[] AID;

    /**
     * Application Version [0x9F09]
     */
    public byte[] Version;

    /**
     * Application Selection Indicator
     */
    public boolean SelectIndicator;

    /**
     * The transaction type Indicator:
     * The conditions under which the current terminal can be processed:
     *
     * 1.Contact transaction
     * 2.The mobile terminal is in the top-up status, and the balance is less than a certain amount.
     * 3.The mobile terminal is in the top-up status and the balance is within a certain range.
     * 4.The mobile terminal is in the top-up status and the balance exceeds the limit of a certain amount.
     * 5.The mobile top-up status of the mobile terminal exceeds the limit amount [0x9F58= 0x01]
     *
     */
    public boolean TypeIndicator;

    /**
     * Acquirer Identifier [9F01]
     */
    public byte[] AcquirerIdentifier;

    /**
     * Default DDOL [00]
     */
    public byte[] dDOL;

    /**
     * Default TDOL [00]
     */
    public byte[] tDOL;

    /**
     * terminal action code — denial [DF1310]
     */
    public byte[] TACDenial;

    /**
     * terminal action code — online [DF1311]
     */
    public byte[] TACOnline;

    /**
     * terminal action code — default [DF1312]
     */
    public byte[] TACDefault;

    /**
     * Threshold Value [DF1313]
     */
    public int Threshold;

    /**
     * Target Percentage to be used [DF1314]
     */
    public int TargetPercentage;

    /**
     * MaxTarget Percentage to be used [DF1315]
     */
    public int MaxTargetPercentage;

    /**
     * Floor Limit[9F1B]
     */
    public int FloorLimit;

    /**
     * Contactless CVM Transaction Limit [DF8124]
     */
    public int ContactlessTransLimit;

    /**
     * Contactless CVM Required Limit [DF8126]
     */
    public int ContactlessCVMLimit;

    /**
     * Contactless Floor Limit [DF8123]
     */
    public int ContactlessFloorLimit;

    /**
     * Dynamic Transaction Limit[DF130D]
     */
    public int DynamicTransLimit;

    /**
     * Terminal Country Code [9F1A]
     */
    public byte[] TerminalCountryCode;

    /**
     * Merchant Category Code [9F15]
     */
    public byte[] MerchantCategoryCode;

    /**
     * Transaction Currency Code [5F2A]
     */
    public byte[] TransCurrencyCode;

    /**
     * Transaction Currency Exponent[5F36]
     */
    public byte[] TransCurrencyExp;

    /**
     * Terminal Type [9F35]
     */
    public byte[] TerminalType;

    /**
     * Terminal Capabilities [9F33]
     */
    public byte[] TerminalCapabilities;

    /**
     * Additional Terminal Capabilities[9F40]
     */
    public byte[] AdditionalTerminalCapabilities;

    /**
     * Terminal Risk Management Data [9F1D]
     */
    public byte[] TerminalRiskManagementData;

    /**
     * EMV Option
     */
    public int CombinationType;

    /***
     * Additional tag.
     */
    public byte[] CombinationData;

    /**
     * Field order here is the wire format and must match the Parcel constructor exactly; adding a
     * field means appending it at the same place in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(this.AID);
        dest.writeByteArray(this.Version);
        // Booleans go as one byte, 1 or 0, because Parcel has no plain boolean writer on older API
        // levels.
        dest.writeByte(SelectIndicator ? (byte) 1 : (byte) 0);
        dest.writeByte(this.TypeIndicator ? (byte) 1 : (byte) 0);
        dest.writeByteArray(this.AcquirerIdentifier);
        dest.writeByteArray(this.dDOL);
        dest.writeByteArray(this.tDOL);
        dest.writeByteArray(this.TACDenial);
        dest.writeByteArray(this.TACOnline);
        dest.writeByteArray(this.TACDefault);
        // Limits and percentages travel as 32-bit ints; values above Integer.MAX_VALUE cannot be
        // carried.
        dest.writeInt(this.Threshold);
        dest.writeInt(this.TargetPercentage);
        dest.writeInt(this.MaxTargetPercentage);
        dest.writeInt(this.FloorLimit);
        dest.writeInt(this.ContactlessTransLimit);
        dest.writeInt(this.ContactlessCVMLimit);
        dest.writeInt(this.ContactlessFloorLimit);
        dest.writeInt(this.DynamicTransLimit);
        dest.writeByteArray(this.TerminalCountryCode);
        dest.writeByteArray(this.MerchantCategoryCode);
        dest.writeByteArray(this.TransCurrencyCode);
        dest.writeByteArray(this.TransCurrencyExp);
        dest.writeByteArray(this.TerminalType);
        dest.writeByteArray(this.TerminalCapabilities);
        dest.writeByteArray(this.AdditionalTerminalCapabilities);
        dest.writeByteArray(this.TerminalRiskManagementData);
        dest.writeInt(this.CombinationType);
        dest.writeByteArray(this.CombinationData);
    }// end of writeToParcel

    @Override
    public int describeContents() {
        return 0;
    }

    public PosEmvAid() {
    }

    /**
     * Reads fields in the same order writeToParcel writes them; a null array written by
     * writeByteArray comes back as null.
     */
    protected PosEmvAid(Parcel in) {
        this.AID = in.createByteArray();
        this.Version = in.createByteArray();
        // Any nonzero byte reads as true.
        this.SelectIndicator = in.readByte() != 0;
        this.TypeIndicator = in.readByte() != 0;
        this.AcquirerIdentifier = in.createByteArray();
        this.dDOL = in.createByteArray();
        this.tDOL = in.createByteArray();
        this.TACDenial = in.createByteArray();
        this.TACOnline = in.createByteArray();
        this.TACDefault = in.createByteArray();
        this.Threshold = in.readInt();
        this.TargetPercentage = in.readInt();
        this.MaxTargetPercentage = in.readInt();
        this.FloorLimit = in.readInt();
        this.ContactlessTransLimit = in.readInt();
        this.ContactlessCVMLimit = in.readInt();
        this.ContactlessFloorLimit = in.readInt();
        this.DynamicTransLimit = in.readInt();
        this.TerminalCountryCode = in.createByteArray();
        this.MerchantCategoryCode = in.createByteArray();
        this.TransCurrencyCode = in.createByteArray();
        this.TransCurrencyExp = in.createByteArray();
        this.TerminalType = in.createByteArray();
        this.TerminalCapabilities = in.createByteArray();
        this.AdditionalTerminalCapabilities = in.createByteArray();
        this.TerminalRiskManagementData = in.createByteArray();
        this.CombinationType = in.readInt();
        this.CombinationData = in.createByteArray();
    }// end of PosEmvAid

    /**
     * Required by Parcelable so Binder and Bundle can rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<PosEmvAid> CREATOR = new Parcelable.Creator<PosEmvAid>() {
        @Override
        public PosEmvAid createFromParcel(Parcel source) {
            return new PosEmvAid(source);
        }

        @Override
        public PosEmvAid[] newArray(int size) {
            return new PosEmvAid[size];
        }
    };
}// end of PosEmvAid
