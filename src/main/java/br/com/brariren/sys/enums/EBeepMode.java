/*
 * Eight beep modes, each mapped by getBeepFrequency to a fixed integer frequency.
 */
package br.com.brariren.sys.enums;

public enum EBeepMode {
	FREQUENCE_0,
	FREQUENCE_1,
	FREQUENCE_2,
	FREQUENCE_3,
	FREQUENCE_4,
	FREQUENCE_5,
	FREQUENCE_6,
	FREQUENCE_7;

	/// Retorna frequęncia do som.
	public int getBeepFrequency(EBeepMode eBeepMode) {
		int nFrequency;
		// The result depends only on the argument, not on this constant, and a null argument
		// throws NullPointerException here.
		switch (eBeepMode) {
			case FREQUENCE_0:
				nFrequency = 750;
				break;
			case FREQUENCE_1:
				nFrequency = 751;
				break;
			case FREQUENCE_2:
				nFrequency = 1001;
				break;
			case FREQUENCE_3:
				nFrequency = 1501;
				break;
			case FREQUENCE_4:
				nFrequency = 1751;
				break;
			case FREQUENCE_5:
				nFrequency = 2501;
				break;
			case FREQUENCE_6:
				nFrequency = 2751;
				break;

			// FREQUENCE_7 has no case and lands here, giving 3250.
			default:
				nFrequency = 3250;
		}

		return nFrequency;
	}
}
