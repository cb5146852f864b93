package br.com.brariren;

import android.content.Context;

import com.selravel.transireservice.SelravelServiceManager;

/**
 * Ponto de acesso geral ao sdk.
 */
public final class Sdk {
	/**
	 * Null until the first init call; later calls reuse the same manager rather than initialising
	 * again.
	 */
	static SelravelServiceManager sSelravelServiceManger;

	/**
	 * Constante de acesso para a versão atual do SDK.
	 */
	public static final String BUILD_VERSION = "V5.3.0";

	/**
	 * Método responsável por retornar o sdk versão atual.
	 *
	 * @return String
	 */
	public static String getSdkVersion() {
		return BUILD_VERSION;
	}

	/**
	 * Inicializa o sdk e já prepara o ambiente para uso.
	 *
	 * @param context Contexto.
	 */
	public static final void init(Context context) {
		Sdk.init(context, null);
	}

	/**
	 * Inicializa o sdk e já prepara o ambiente para uso.
	 *
	 * @param context Contexto da classe principal do aplicativo.
	 * @param callback Implementação de {@link ConnectCallback}.
	 */
	public static final void init(Context context, ConnectCallback callback) {
		// Only the first call initialises the manager and hands it the callback.
		if (sSelravelServiceManger == null) {
			SelravelServiceManager.init(context, callback);
			sSelravelServiceManger = SelravelServiceManager.getInstance();
		} else {
			// On later calls the callback is told the current state at once: connect if the
			// service is connected, disconnect otherwise. A null callback is simply skipped.
			if (callback != null) {
				if (sSelravelServiceManger.isServiceConnected()) {
					callback.onConnectSDK("SelravelServiceManager");
				} else {
					callback.onDisconnectSDK("SelravelServiceManager");
				}
			}
		}
	}
}
