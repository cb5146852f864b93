package br.com.brariren.sys.enums;

/**
 * Constants are in declaration order, so ordinal() changes if they are reordered.
 */
public enum ELocationMode {

	/// Modo de localizaçăo somente com GPS.
	DEVICE_ONLY,
	/// Modo de localizaçăo com menor consumo de bateria.
	LOW_POWER_CONSUMPTION,
	/// Modo de localizaçăo com GPS, WI-FI, e rede móvel tendo melhor precisăo que os dois modos anteriores.
	HIGH_PRECISION;

}
