/*
 * Answers device identity and module-version queries from values held by the GediBridge data
 * store. Hardware and software versions come from a JSON certification document, read at
 * L1.Contact.Hardware or L1.Contact.Software. The firmware version is read as a plain string and
 * capped at 20 characters. When the source is empty on one device model, fixed strings are
 * returned; on other models that case is an error. Failures reach callers as GediException, mostly
 * with Ret.INFO_ERROR.
 */
package gedi;

import android.content.Context;
import android.os.Build;

import br.com.alvonia.Logger;
import br.com.alvonia.gedi.InfoBase;
import br.com.alvonia.gedi.enums.GEDI_INFO_e_ControlNumber;
import br.com.alvonia.gedi.enums.GEDI_INFO_e_Module;
import br.com.alvonia.gedi.enums.GEDI_INFO_e_ModuleEng;
import repackage.br.com.alvonia.easylayer.utils.Ret;
import br.com.alvonia.gedi.exceptions.GediException;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo extends InfoBase {
    private Context context;
    /**
     * Source for every value read here and the target of setControlNumber.
     */
    private GediBridge dataStore;

    private static final Logger logger3 = Logger.getLogger(DeviceInfo.class.getName());

    DeviceInfo(GediBridge dataStore, Context context) {
        this.context = context;
        this.dataStore = dataStore;
    }


    /**
     * Returns "name version", with the name taken from L1.Contact.Hardware. For
     * {"L1":{"Contact":{"Hardware":{"name":"A","version":"1.0"}}}} the result is "A 1.0".
     */
    private String hardwareVersion() throws GediException{
        String hardwareVersion = null;
        try {
            String CertVersionEMV_L1HWGet;
            CertVersionEMV_L1HWGet = this.dataStore.getFinanCertVersion();

            // On an empty document, one model gets a fixed string and the others throw. That throw
            // is caught by the generic handler below and rewrapped with its message. A null
            // document fails at isEmpty and ends up in the same handler.
            if(CertVersionEMV_L1HWGet.isEmpty() && Build.MODEL.equals("GPOS700"))
                return "WPOS-3-HW P1";

            else if (CertVersionEMV_L1HWGet.isEmpty())
                throw new GediException(Ret.INFO_ERROR,
                        "CertVersionEMV_L1HWGet() = CertVersionEMV_L1HWGet.isEmpty()");

            JSONObject jsonFinancVesion = new JSONObject(CertVersionEMV_L1HWGet);
            JSONObject jsonObjectNameVersionDateL1 = jsonFinancVesion.getJSONObject("L1");
            JSONObject jsonObjectContact_L1 = jsonObjectNameVersionDateL1.getJSONObject("Contact");
            JSONObject jsonObjectHardwareNameVersionDateL1 = jsonObjectContact_L1.getJSONObject("Hardware");

            JSONObject jsonObjectHardwareNameVersionDateL1PCI = null;

            // When the document has a "PCI" key, the version comes from PCI.Hardware. Without it,
            // both name and version come from the L1 hardware object.
            if ( true == jsonFinancVesion.has("PCI")) {
                jsonObjectHardwareNameVersionDateL1PCI  = jsonFinancVesion.getJSONObject("PCI");
                jsonObjectHardwareNameVersionDateL1PCI = jsonObjectHardwareNameVersionDateL1PCI.getJSONObject("Hardware");
            }
            else{
                jsonObjectHardwareNameVersionDateL1PCI  = jsonObjectHardwareNameVersionDateL1;
            }

            String Hardwareversion;
            String hwName = jsonObjectHardwareNameVersionDateL1.getString("name");
            Hardwareversion = jsonObjectHardwareNameVersionDateL1PCI.getString("version");

            // Applies only to this exact 14-character name on the named model. It keeps characters
            // 0 to 6 and 11 to 13, which drops indices 7 to 10 and leaves a 10-character name.
            if(!hwName.isEmpty() && hwName.equals("WPOS-QT-IFM-HW") && (Build.MODEL.equals("GPOS700 MINI"))){
                hwName = hwName.substring(0,7) + hwName.substring(11,hwName.length());

                //insere um 0 na versao do hardware
                if(5 > Hardwareversion.length()){
                    // Appends one zero to a version shorter than five characters. For example,
                    // "1.23" becomes "1.230", while "1.2" becomes "1.20" and stays short.
                    Hardwareversion = Hardwareversion + "0";
                }
            }

            hardwareVersion = hwName  + " " + Hardwareversion;
        } catch (JSONException e) {
            e.printStackTrace();
            throw new GediException(Ret.INFO_ERROR,
                    "CertVersionEMV_L1HWGet() = JSON ERROR");
        } catch (Exception e) {
            throw new GediException(Ret.INFO_ERROR,
                    "[CertVersionEMV_L1HWGet] Error.", e);
        }

        if (hardwareVersion.isEmpty()) {
            throw new GediException(Ret.INFO_ERROR,
                    "CertVersionEMV_L1HWGet() = JSON parser isEmpty");
        }

        return hardwareVersion;
    }

    /**
     * Same source and empty-document handling as hardwareVersion. It joins L1.Contact.Software
     * name and version with a space, and no PCI key overrides anything here.
     */
    private String softwareVersion() throws GediException{
        String softwareVersion = null;
        try {
            String CertVersionEMV_L1SWGet;
            CertVersionEMV_L1SWGet = this.dataStore.getFinanCertVersion();
            if(CertVersionEMV_L1SWGet.isEmpty() && Build.MODEL.equals("GPOS700")) {
                return "WPOS-3-SW V1.1";
            }

            else if (CertVersionEMV_L1SWGet.isEmpty()) {
                throw new GediException(Ret.INFO_ERROR,
                        "CertVersionEMV_L1SWGet() = CertVersionEMV_L1SWGet.isEmpty()");
            }
            JSONObject jsonFinancVesion = new JSONObject(CertVersionEMV_L1SWGet);
            JSONObject jsonObjectNameVersionDateL1 = jsonFinancVesion.getJSONObject("L1");
            JSONObject jsonObjectContactL1 = jsonObjectNameVersionDateL1.getJSONObject("Contact");
            JSONObject jsonObjectHardwareNameVersionDateL1 = jsonObjectContactL1.getJSONObject("Software");
            String softwareName = jsonObjectHardwareNameVersionDateL1.getString("name");
            String softwareVersion1 = jsonObjectHardwareNameVersionDateL1.getString("version");
            softwareVersion = softwareName + " " + softwareVersion1;
        } catch (JSONException e) {
            e.printStackTrace();
            throw new GediException(Ret.INFO_ERROR,
                    "CertVersionEMV_L1SWGet() = JSON ERROR");
        } catch (Exception e) {
            throw new GediException(Ret.INFO_ERROR,
                    "[CertVersionEMV_L1SWGet] Error.", e);
        }

        if (softwareVersion.isEmpty()) {
            throw new GediException(Ret.INFO_ERROR,
                    "CertVersionEMV_L1SWGet() = JSON parser isEmpty");
        }

        return softwareVersion;
    }

    /**
     * Only SN is supported, and it is read from the data store's customer serial. CHASSIS and SEAL
     * throw code 11, and any other value throws code 4.
     */
    @Override
    public String ControlNumberGet(GEDI_INFO_e_ControlNumber eControl)
            throws GediException {
        try {
            String controlNumber;

            switch (eControl) {
                case SN:
                    controlNumber = this.dataStore.getCustomerSn();
                    break;

                case CHASSIS:
                // A null eControl makes the switch throw NullPointerException, which the handler
                // below reports as "SDK may not be initialized".
                case SEAL:
                    throw new GediException(11);

                default:
                    throw new GediException(4);
            }

            return controlNumber;

        } catch (GediException e) {
            throw e;
        } catch(NullPointerException e) {
            throw new GediException(Ret.INFO_ERROR,
                    "[ControlNumberGet] SDK may not be initialized.", e);
        } catch (Exception e) {
            throw new GediException(Ret.INFO_ERROR, "[ControlNumberGet]", e);
        }
    }

    @Override
    public String FirmwareVersionGet() throws GediException {
        try {
            String firmwareVersion;
            String firmWareNumber;


            // A null firmware string fails at isEmpty. That exception, and the empty-string
            // GediException below, are both rewrapped by the single catch at the end.
            firmWareNumber = this.dataStore.getFirmwareNumber();
            if(firmWareNumber.isEmpty() && Build.MODEL.equals("GPOS700")) {
                return "SP_V1.21_B0T0_170920";
            }
            else if (firmWareNumber.isEmpty()) {
                throw new GediException(Ret.INFO_ERROR,
                        "getDevicesVersion() = firmWareNumber.isEmpty()");
            }

            firmwareVersion = firmWareNumber ;
            // Keeps only the first 20 characters; a 25-character number returns characters 0 to
            // 19.
            if (firmwareVersion.length() > 20) {
                return firmwareVersion.substring(0, 20);
            }

            return firmwareVersion;
        } catch (Exception e) {
            throw new GediException(Ret.INFO_ERROR, "[FirmwareVersionGet] Error.", e);
        }
    }



	/**
	 * Null throws code 4. The model must equal one of three exact names or contain a fixed
	 * substring; any other model gets Ret.NOT_AVAILABLE. After that, EMV_L1 maps to
	 * softwareVersion, PCI to FirmwareVersionGet and HW to hardwareVersion.
	 */
	@Override
    public String ModuleVersionGet(final GEDI_INFO_e_Module eModule) throws GediException {

		if (eModule == null) {
				throw new GediException(4, "[ModuleVersionGet] eModule is null.");
			}

        System.out.println("valor do modelo: " + Build.MODEL);

        if (!Build.MODEL.equals("GPOS700") && !Build.MODEL.equals("GPOS700 MINI") && !Build.MODEL.equals("GPOS700X") && !Build.MODEL.contains("WPOS")) {
                throw new GediException(Ret.NOT_AVAILABLE, "[ModuleVersionGet] Module version not available for " + Build.MODEL );}

                switch (eModule) {
                    case EMV_L1:
                        return softwareVersion();

                    case PCI:
                        return FirmwareVersionGet();

                    case HW:
                        return hardwareVersion();

                    default:
                        throw new GediException(Ret.NOT_AVAILABLE, "[ModuleVersionGet] Module version not available: " + eModule);
                }
    }

    /**
     * Uses the same null and model checks as ModuleVersionGet. It then returns fixed strings for
     * CL_KO and CLVWM_MP, and NOT_AVAILABLE for anything else.
     */
    @Override
    public String getModuleVersionEng(final GEDI_INFO_e_ModuleEng eModule) throws GediException {

        if (eModule == null) {
            throw new GediException(4, "[ModuleVersionGet] eModule is null.");
        }

        if (!Build.MODEL.equals("GPOS700") && !Build.MODEL.equals("GPOS700 MINI") && !Build.MODEL.equals("GPOS700X") && !Build.MODEL.contains("WPOS")) {
            throw new GediException(Ret.NOT_AVAILABLE, "[ModuleVersionGet] Module version not available for " + Build.MODEL );
        }

        switch (eModule) {
            case CL_KO:
                return "WPOS-3-PCD-SW V2.0";

            case CLVWM_MP:
                return "WPOS-3-PCD-HW P2";

            default:
                throw new GediException(Ret.NOT_AVAILABLE, "[ModuleVersionGetEng] Module version not available: " + eModule);
        }
    }


    @Override
    public void setControlNumber(final GEDI_INFO_e_ControlNumber eControl, final String szNumber) throws GediException {
        try {

            switch (eControl) {
                case SN:
                    this.dataStore.setCustomerSn(szNumber);
                    break;
                case CHASSIS:
                case SEAL:
                    throw new GediException(Ret.NOT_SUPPORTED, "Control number not supported: " + eControl);
            }

        } catch (GediException e) {
            throw e;
        } catch (Exception e) {
            logger3.error("[ControlNumberSet]", e);
            throw new GediException(Ret.INFO_ERROR, "[ControlNumberSet] Error.", e);
        }
    }
}
