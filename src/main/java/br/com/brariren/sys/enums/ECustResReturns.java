package br.com.brariren.sys.enums;

/**
 * Declaration order fixes ordinal(), so adding or reordering constants changes any value stored or
 * compared by ordinal.
 */
public enum ECustResReturns {
	/// Tipo do arquivo inválido, extensăo fora do padrăo.
	CR_ERR_FILE_TYPE,
	/// Falha de assinatura digital.
	CR_ERR_SIGN_MISMATCH,
	/// Nome inválido.
	CR_ERR_NAME_ILLEGAL,
	/// Falha no gravaçăo do arquivo, espaço insuficiente ou outros problemas padrăo do Android.
	CR_ERR_FILE_OPERATE,
	/// Parâmetro inválido no momento da chamada.
	CR_INVALID,
	/// Sucesso na atualizaçăo.
	CR_SUCCESS;

}
