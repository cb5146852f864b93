package com.belrelia.paykit.config;

public final class R {
    private R() {
    }

    public static final class raw {
        public static final int configuration = 2131755008;
        public static final int configuration_hml = 2131755009;
        public static final int configuration_prd = 2131755010;

        private raw() {
        }
    }
}
