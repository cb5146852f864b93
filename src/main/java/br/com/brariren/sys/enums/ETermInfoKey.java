package br.com.brariren.sys.enums;

/**
 * Constants are in alphabetical order, so adding one in the middle shifts the ordinal of every
 * later constant.
 */
public enum ETermInfoKey {

	/// Versăo do app
	AP_VER,
	/// Memória disponível
	AVAILABLE_MEMORY,
	/// Armazenamento disponível
	AVAILABLE_STORAGE,
	/// Versăo da BIOS
	BIOS_VER,
	/// Temperatura da CPU
	CPU_TEMPERATURE,
	/// Uso total da CPU
	CPU_USAGE,
	/// Número de série do chip
	CSN,
	/// Configuraçăo do equipamento
	EXTB_CFG,
	/// Altura da resoluçăo da tela
	HEIGHT_RESOLUTION,
	/// IMEI
	IMEI,
	/// Configuraçăo do equipamento
	MAGB_CFG,
	/// Versăo hardware mainboard
	MAINB_VER,
	/// Modelo do equipamento
	MODEL,
	/// Nome do equipamento original
	MODEL_ORIG,
	/// Versăo do monitor
	MON_VER,
	/// PN
	PN,
	/// Configuraçăo do equipamento
	PORTB_CFG,
	/// Tipo de RF
	RF_TYPE,
	/// Versăo do RPC
	RPC_VER,
	/// Número de série
	SN,
	/// Versăo do Sp
	SP_VER,
	/// Total de memória
	TOTAL_MEMORY,
	/// Total de armazenamento
	TOTAL_STORAGE,
	/// Largura da resoluçăo da tela
	WIDTH_RESOLUTION;

}
