package br.com.brariren.sys.enums;

public enum EAppHide {
	APP_GALLERY,
	APP_CAMERA;

	/// Retorna pacote da aplicaçăo a partir do enum de opçăo.
	public static String doGetAppPackageName(EAppHide eAppHideOption) {
		String sResultPackageName;

		// A null argument throws NullPointerException here; the default branch returns an empty
		// string and is only reached by a constant added without a case.
		switch (eAppHideOption) {
			case APP_GALLERY:
				sResultPackageName = "com.android.gallery3d";
				break;
			case APP_CAMERA:
				sResultPackageName = "com.mediatek.camera";
				break;
			default:
				sResultPackageName = "";
		}

		return sResultPackageName;
	}

}
