package br.com.quaneren.posmp_api;

import java.util.Locale;

/**
 * Constants shared by the posmp_api classes.
 */
public class Constants {
    /** Locale for numbers formatted into addresses and protocol text. */
    public static final Locale LOCALE = Locale.US;
}
