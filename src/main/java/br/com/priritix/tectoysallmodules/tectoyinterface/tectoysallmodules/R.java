package br.com.priritix.tectoysallmodules.tectoyinterface.tectoysallmodules;

public final class R {
    private R() {}

    public static final class xml {
        public static final int file_provider = 2132017153;

        private xml() {}
    }
}
