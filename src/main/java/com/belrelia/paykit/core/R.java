package com.belrelia.paykit.core;

public final class R {
    private R() {
    }
}
