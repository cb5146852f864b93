package br.com.quaneren.sytaDexService.preferences;
parcelable IProxy;
