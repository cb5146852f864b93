package br.com.alvonia;

public final class R {
    private R() {
    }


    public static final class string {
        public static final int app_name = 2131820577;
        public static final int button0 = 2131820587;
        public static final int button1 = 2131820588;
        public static final int button2 = 2131820589;
        public static final int button3 = 2131820590;
        public static final int button4 = 2131820591;
        public static final int button5 = 2131820592;
        public static final int button6 = 2131820593;
        public static final int button7 = 2131820594;
        public static final int button8 = 2131820595;
        public static final int button9 = 2131820596;
        public static final int button_cancel = 2131820597;
        public static final int button_clear = 2131820598;
        public static final int button_enter = 2131820599;
        public static final int output_textbox = 2131820897;

        private string() {
        }
    }

}
