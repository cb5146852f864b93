/*
 * Logging facade whose Log2 methods accept a tag and a message but have empty bodies, so calls to
 * them produce no output.
 */
package br.com.quaneren.posmp_api;

public class Logger2 {

    private static final boolean ENABLED = false;

    private static String nullToString(String str) {
        return str != null ? str : "null";
    }

    public static class Log2 {
        public static void verbose(String tag, String msg) {
        }

        public static void error(String tag, String msg) {
        }

        public static void info(String tag, String msg) {
        }

        public static void debug(String tag, String msg) {
        }

        public static void warning(String tag, String msg) {
        }
    }
}
