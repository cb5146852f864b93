package com.dorvafen.spiralis.sdk;

/** Resource ids of the Spiralis PIN pad; pinned in res/values/public_devices-d.xml. */
public final class R {
    private R() {}

    public static final class attr {
        public static final int direction = 0x7f010d00;
        public static final int text = 0x7f010d01;
        public static final int textColor = 0x7f010d02;
        public static final int textSize = 0x7f010d03;
        private attr() {}
    }

    public static final class id {
        public static final int bank_card_key_board = 0x7f090d00;
        public static final int bank_card_safe_keyboard_confirm_view = 0x7f090d01;
        public static final int bank_card_safe_keyboard_delete_view = 0x7f090d02;
        public static final int bank_card_safe_keyboard_eight_iv = 0x7f090d03;
        public static final int bank_card_safe_keyboard_five_iv = 0x7f090d04;
        public static final int bank_card_safe_keyboard_four_iv = 0x7f090d05;
        public static final int bank_card_safe_keyboard_nine_iv = 0x7f090d06;
        public static final int bank_card_safe_keyboard_one_iv = 0x7f090d07;
        public static final int bank_card_safe_keyboard_seven_iv = 0x7f090d08;
        public static final int bank_card_safe_keyboard_six_iv = 0x7f090d09;
        public static final int bank_card_safe_keyboard_three_iv = 0x7f090d0a;
        public static final int bank_card_safe_keyboard_title_describe_textview = 0x7f090d0b;
        public static final int bank_card_safe_keyboard_title_layout = 0x7f090d0c;
        public static final int bank_card_safe_keyboard_two_iv = 0x7f090d0d;
        public static final int bank_card_safe_keyboard_zero_iv = 0x7f090d0e;
        public static final int et_pin = 0x7f090d0f;
        public static final int ll_keyboard = 0x7f090d10;
        public static final int rl_back = 0x7f090d11;
        public static final int tx_amt = 0x7f090d12;
        public static final int tx_title = 0x7f090d13;
        private id() {}
    }

    public static final class layout {
        public static final int bank_card_safe_keyboard_layout = 0x7f0c0d00;
        public static final int bank_card_safe_keyboard_layout_land = 0x7f0c0d01;
        public static final int spiralis_pin_pad_dialog = 0x7f0c0d02;
        public static final int spiralis_pin_pad_dialog_vertical = 0x7f0c0d03;
        private layout() {}
    }

    public static final class raw {
        public static final int cancel = 0x7f100d00;
        public static final int confirm = 0x7f100d01;
        public static final int delete = 0x7f100d02;
        public static final int eight = 0x7f100d03;
        public static final int five = 0x7f100d04;
        public static final int four = 0x7f100d05;
        public static final int nine = 0x7f100d06;
        public static final int one = 0x7f100d07;
        public static final int seven = 0x7f100d08;
        public static final int six = 0x7f100d09;
        public static final int three = 0x7f100d0a;
        public static final int two = 0x7f100d0b;
        public static final int zero = 0x7f100d0c;
        private raw() {}
    }

    public static final class style {
        public static final int DialogStyle = 0x7f120d00;
        public static final int dialog_anim = 0x7f120d01;
        public static final int dialog_anim_bottom = 0x7f120d02;
        public static final int dialog_anim_center = 0x7f120d03;
        private style() {}
    }

    public static final class styleable {
        public static final int[] verticaltextview = { 0x7f010d00, 0x7f010d01, 0x7f010d02, 0x7f010d03 };
        public static final int verticaltextview_direction = 0;
        public static final int verticaltextview_text = 1;
        public static final int verticaltextview_textColor = 2;
        public static final int verticaltextview_textSize = 3;
        private styleable() {}
    }
}
