package com.zenvelix.android.widget.vcodepad;

public final class R {

    public static final class attr {
        private attr() { }
        public static final int vcpad_bitsNum = 2130969603;
        public static final int vcpad_bits_background_focus = 2130969604;
        public static final int vcpad_bits_background_input = 2130969605;
        public static final int vcpad_bits_background_normal = 2130969606;
        public static final int vcpad_bits_boxSize = 2130969607;
        public static final int vcpad_bits_cursor = 2130969608;
        public static final int vcpad_bits_cursor_color = 2130969609;
        public static final int vcpad_bits_cursor_height = 2130969610;
        public static final int vcpad_bits_cursor_visible = 2130969611;
        public static final int vcpad_bits_cursor_width = 2130969612;
        public static final int vcpad_bits_horizontalSpace = 2130969613;
        public static final int vcpad_bits_testText = 2130969614;
        public static final int vcpad_bits_textColor = 2130969615;
        public static final int vcpad_bits_textSize = 2130969616;
    }

    public static final class dimen {
        private dimen() { }
        public static final int vcodepad_size_0dp = 2131166992;
        public static final int vcodepad_size_bit_textSize = 2131166993;
        public static final int vcodepad_size_box_size = 2131166994;
        public static final int vcodepad_size_cursor_height = 2131166995;
        public static final int vcodepad_size_cursor_width = 2131166996;
    }

    public static final class drawable {
        private drawable() { }
        public static final int vcodepad_bg_number_box_focused = 2131231344;
        public static final int vcodepad_bg_number_box_input = 2131231345;
        public static final int vcodepad_bg_number_box_normal = 2131231346;
    }

    public static final class id {
        private id() { }
        public static final int bits_container = 2131296394;
        public static final int cursor = 2131296467;
        public static final int cursor_container = 2131296468;
        public static final int et_verify_code = 2131296532;
        public static final int et_verify_code_bit1 = 2131296533;
    }

    public static final class layout {
        private layout() { }
        public static final int vcodepad_layout_pwd_pad = 2131493342;
        public static final int vcodepad_layout_pwd_pad_bit = 2131493343;
        public static final int vcodepad_layout_pwd_pad_cursor = 2131493344;
    }

    public static final class styleable {
        private styleable() { }
        public static final int[] VCodeInputPad = {
            2130969603, 2130969604, 2130969605, 2130969606, 2130969607, 2130969608, 2130969609, 2130969610,
            2130969611, 2130969612, 2130969613, 2130969614, 2130969615, 2130969616
        };
        public static final int VCodeInputPad_vcpad_bitsNum = 0;
        public static final int VCodeInputPad_vcpad_bits_background_focus = 1;
        public static final int VCodeInputPad_vcpad_bits_background_input = 2;
        public static final int VCodeInputPad_vcpad_bits_background_normal = 3;
        public static final int VCodeInputPad_vcpad_bits_boxSize = 4;
        public static final int VCodeInputPad_vcpad_bits_cursor = 5;
        public static final int VCodeInputPad_vcpad_bits_cursor_color = 6;
        public static final int VCodeInputPad_vcpad_bits_cursor_height = 7;
        public static final int VCodeInputPad_vcpad_bits_cursor_visible = 8;
        public static final int VCodeInputPad_vcpad_bits_cursor_width = 9;
        public static final int VCodeInputPad_vcpad_bits_horizontalSpace = 10;
        public static final int VCodeInputPad_vcpad_bits_testText = 11;
        public static final int VCodeInputPad_vcpad_bits_textColor = 12;
        public static final int VCodeInputPad_vcpad_bits_textSize = 13;
    }
}
