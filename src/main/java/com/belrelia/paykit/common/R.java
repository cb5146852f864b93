package com.belrelia.paykit.common;

public final class R {
    private R() {
    }
}
