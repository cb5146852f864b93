package com.sytadex.utils;

public final class R {
    private R() {
    }
}
