package com.belrelia.paykit.ui;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int alert = 2131165304;
        public static final int alert2 = 2131165305;
        public static final int bar_chart_4_bars = 2131165309;
        public static final int cacaushow = 2131165318;
        public static final int cancel2 = 2131165319;
        public static final int carteiradigital = 2131165320;
        public static final int celularpix = 2131165321;
        public static final int contactless_payment = 2131165343;
        public static final int credito = 2131165344;
        public static final int debito = 2131165345;
        public static final int dinheiro = 2131165351;
        public static final int equals = 2131165352;
        public static final int file = 2131165353;
        public static final int format_list_bulleted = 2131165354;
        public static final int frotas = 2131165355;
        public static final int getnet = 2131165360;
        public static final int help = 2131165363;
        public static final int icone_carteira_digital = 2131165386;
        public static final int icone_fechar = 2131165387;
        public static final int icone_info = 2131165388;
        public static final int icone_transacoes = 2131165389;
        public static final int imprimindo = 2131165391;
        public static final int impressora = 2131165390;
        public static final int insiracartao = 2131165393;
        public static final int linx = 2131165395;
        public static final int lista_transacoes = 2131165396;
        public static final int manufacturing = 2131165408;
        public static final int mastercard = 2131165409;
        public static final int payments = 2131165473;
        public static final int pix = 2131165474;
        public static final int print = 2131165475;
        public static final int printer = 2131165476;
        public static final int propig = 2131165477;
        public static final int qrcode = 2131165478;
        public static final int reimpressao = 2131165480;
        public static final int retirarcartao = 2131165481;
        public static final int sdk_unico = 2131165483;
        public static final int search = 2131165484;
        public static final int stone = 2131165554;
        public static final int teste_impressao = 2131165556;
        public static final int transacao_manual = 2131165559;
        public static final int visa = 2131165560;
        public static final int voucher = 2131165561;

        private drawable() {
        }
    }

    public static final class string {
        public static final int escolha_forma_pagamento = 2131820698;
        public static final int escolha_parcela = 2131820699;
        public static final int header_description_back = 2131820707;
        public static final int imprimindo = 2131820714;
        public static final int informe_valor = 2131820717;
        public static final int print_error_try_again = 2131820916;
        public static final int realizar_transacao = 2131820938;
        public static final int valor = 2131821314;
        public static final int valor_deve_ser_maior_que_0 = 2131821315;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_SDKPayServices = 2131886740;

        private style() {
        }
    }
}
