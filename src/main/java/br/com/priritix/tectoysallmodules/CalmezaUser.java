/*
 * Picks a hardware adapter for the device it runs on. The constructor reads Build.MANUFACTURER
 * once and stores a matching EManufacturerSP. getSPDal later switches on that stored value to
 * build the vendor adapter, passing the context and listener along, and throws for any terminal it
 * does not map. getInstance lazily creates one shared object, though the public constructor still
 * allows other instances.
 */
package br.com.priritix.tectoysallmodules;

import android.content.Context;
import android.os.Build;

import br.com.calmeza.dal.HardwareServiceListenerSP;

import sunmi.paylib.SunmiPayKernel;

public class CalmezaUser {
    private static CalmezaUser calmezaUser = null;
    private EManufacturerSP eManufacturerSP;

    public CalmezaUser() {
        setEnumManufacturer();
    }

    public static CalmezaUser getInstance() {
        if (calmezaUser == null) {
            calmezaUser = new CalmezaUser();
        }
        // This runs on every getInstance call, so the version line is printed each time, not only
        // when the object is created.
        String version = "1.5.9";
        System.out.println("Calmeza LIB - Versão da Lib: " + version);

        return calmezaUser;
    }
    private void setEnumManufacturer(){
        String fabricante = Build.MANUFACTURER;

        // The string switch is exact and case-sensitive: "Kozen" gives CALMEZA and "lephone" gives
        // PAX, while "sunmi" in lower case falls to TERMINAL_NAO_VINCULADO.
        switch (fabricante) {
            case "Kozen":
            case "CALMEZA":
                eManufacturerSP = EManufacturerSP.CALMEZA;
                break;
            case "PAX":
            case "lephone":
                eManufacturerSP = EManufacturerSP.PAX;
                break;
            case "SUNMI":
                eManufacturerSP = EManufacturerSP.SUNMI;
                break;
            case "Dorvafen":
                eManufacturerSP = EManufacturerSP.DORVAFEN;
                break;
            default:
                eManufacturerSP = EManufacturerSP.TERMINAL_NAO_VINCULADO;
                break;
        }
    }

    public void getSPDal(Context context, HardwareServiceListenerSP hardwareServiceListenerSP) throws Exception {
        switch (eManufacturerSP){
            case DORVAFEN:
                // The constructed adapter is neither stored nor returned.
                new SpiralisDalAdapter(context, hardwareServiceListenerSP);
                break;
            case SUNMI:
                String modelo = Build.MODEL;
                // Only the first letter of Build.MODEL decides the adapter: a model such as "P2"
                // goes to SunmiDal, and any other first letter goes to SpDal. An empty model
                // string makes substring throw.
                String primeiroCaractereModelo = modelo.substring(0,1);
                if(primeiroCaractereModelo.contains("P")){
                    new SunmiDal(context, hardwareServiceListenerSP);
                }else{
                    new SpDal(context, hardwareServiceListenerSP);
                }
                break;
            case PAX:
                new NeptuneDal(context, hardwareServiceListenerSP);
                break;
            case CALMEZA:
                new MatrizDal(context, hardwareServiceListenerSP);
                break;
            default:
                // Reached for TERMINAL_NAO_VINCULADO and for any other value without a case.
                throw new Exception("Terminal não disponível");
        }
    }

    public EManufacturerSP geteManufacturer() {
        return eManufacturerSP;
    }

    public void getSPDal(Context context, SunmiPayKernel payKernel, HardwareServiceListenerSP hardwareServiceListenerSP) throws Exception {
        // This overload hands an existing SunmiPayKernel to SunmiDal, and it is allowed only when
        // the stored manufacturer is SUNMI.
        if(eManufacturerSP == EManufacturerSP.SUNMI){
            new SunmiDal(context, payKernel, hardwareServiceListenerSP);
        }else{
            throw new Exception("Método não é a Sunmi");
        }
    }
}
