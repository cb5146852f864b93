package com.obtatec.cloudpos.aidl.printer;

/**
 * Horizontal placement of a unit on the paper.
 */
public enum Align {
    LEFT, CENTER, RIGHT
}
