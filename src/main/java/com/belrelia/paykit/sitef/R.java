package com.belrelia.paykit.sitef;

public final class R {
    private R() {
    }
}
