/*
 * Returns the device serial number, read from the GEDI info API on the GPOS700 model and from
 * Build.SERIAL on any other model.
 */
package br.com.quaneren.posmp_api;

import android.content.Context;
import android.os.Build;

import br.com.alvonia.gedi.GEDI;
import br.com.alvonia.gedi.enums.GEDI_INFO_e_ControlNumber;
import br.com.alvonia.gedi.exceptions.GediException;

@Deprecated
public class DeviceSerial {
	
	public static final String GPOS700_MODEL = "GPOS700";
	
	public static String getSerialNumber(Context context) {
		String serial = null;
		if (Build.MODEL.equals(GPOS700_MODEL)) {
			try {
				serial = GEDI.getInstance(context)
		    			.getINFO().ControlNumberGet(GEDI_INFO_e_ControlNumber.SN);
			} catch (GediException e) {
				// A GEDI failure is printed and the method returns null.
				e.printStackTrace();
			}
		} else {
			serial = Build.SERIAL;
		}
		return serial;
	}
}
