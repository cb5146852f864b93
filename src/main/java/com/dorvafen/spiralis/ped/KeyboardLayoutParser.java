/*
 * Holds the parsed key areas of a PIN pad as immutable values. Each KeyArea fixes its label and
 * frame at construction and has no setters.
 */
package com.dorvafen.spiralis.ped;

/**
 * The key areas of a custom PIN pad layout.
 */
public class KeyboardLayoutParser {

    /** One key of the layout: its label ("ENTER", "CLEAR", "CANCEL" or a digit) and its frame. */
    public static class KeyArea {
        private final String type;
        /**
         * x and y place the key's frame, and w and h are its width and height. All four are in the
         * units of the layout they came from and are not checked or scaled here.
         */
        private final int x;
        private final int y;
        private final int w;
        private final int h;

        public KeyArea(String type, int x, int y, int w, int h) {
            this.type = type;
            this.x = x;
            this.y = y;
            this.w = w;
            this.h = h;
        }

        public String getType() {
            return type;
        }

        public int getX() {
            return x;
        }

        public int getY() {
            return y;
        }

        public int getW() {
            return w;
        }

        public int getH() {
            return h;
        }
    }
}
