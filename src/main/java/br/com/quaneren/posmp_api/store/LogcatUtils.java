/*
 * Collects crash-buffer entries from logcat for status reports. getCrashLogs dumps the crash
 * buffer in time format through readCrashLog, readLogBuffer, parseLines and runLogcat, then parses
 * each line into a LogLine. Consecutive lines that share timestamp, level, tag and pid are merged
 * into one text entry, and logcat is cleared afterwards. The result is null both when nothing was
 * found and when reading failed.
 */
package br.com.quaneren.posmp_api.store;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

class LogcatUtils {
    private static final String TAG = "LogcatUtils";

    private static class LogLine {
        String raw;
        Date timestamp;
        String level;
        String tag;
        int pid;
        String message;

        /**
         * Expects the time layout, for example "01-23 12:34:56.789 E/MyTag   ( 1234): boom".
         * Characters 0 to 17 are the timestamp and character 19 is the level E. The tag runs from
         * 21 to the first '(' and keeps its padding ("MyTag   "). The pid is the trimmed text
         * before ')' (1234), and the message starts three characters after it ("boom"). Shorter
         * lines or other layouts throw.
         */
        LogLine(String line) throws Exception {
            this.raw = line;
            this.timestamp = LogcatUtils.LOG_DATE_FORMAT.parse(line.substring(0, 18));
            this.level = line.substring(19, 20);
            int tagEnding = line.substring(21).indexOf('(') + 21;
            this.tag = line.substring(21, tagEnding);
            int pidEnding = line.substring(tagEnding).indexOf(')') + tagEnding;
            this.pid = Integer.parseInt(line.substring(tagEnding + 1, pidEnding).trim());
            this.message = line.substring(pidEnding + 3);
        }
    }

    /**
     * The pattern has no year, which does not matter because timestamps are only compared for
     * equality when lines are grouped.
     */
    private static final SimpleDateFormat LOG_DATE_FORMAT = new SimpleDateFormat("MM-dd kk:mm:ss.SSS", new Locale("pt", "BR"));

    /**
     * Starts the command and reads its standard output until it ends; standard error is not read.
     */
    private static List<String> runLogcat(List<String> command) throws Exception {
        ArrayList<String> lines = new ArrayList<>();
        Process process = (new ProcessBuilder()).command(command).start();
        BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));

        String line;
        while ((line = reader.readLine()) != null) {
            lines.add(line);
        }

        return lines;
    }

    static String[] getCrashLogs() {
        String[] noLogs = null;
        List<LogcatUtils.LogLine> logLines = readCrashLog(null);
        ArrayList<String> entries = new ArrayList<>();

        if (logLines != null && logLines.size() > 0) {
            StringBuilder builder = new StringBuilder();
            LogcatUtils.LogLine previous = null;
            Iterator iterator = logLines.iterator();

            while (iterator.hasNext()) {
                LogcatUtils.LogLine current = (LogcatUtils.LogLine) iterator.next();

                if (previous == null) {
                    builder.append(current.raw);
                } else if (previous.timestamp.equals(current.timestamp) && previous.level.equals(current.level) && previous.pid == current.pid && previous.tag.equals(current.tag)) {
                    // Lines of the same log entry are joined together
                    builder.append("\r\n");
                    // Continuation lines contribute only their message, so an entry is the first
                    // raw line followed by each later message after a CRLF.
                    builder.append(current.message);
                } else {
                    // Any difference in the four fields closes the current entry and starts a new
                    // one from the raw line.
                    entries.add(builder.toString());
                    builder.setLength(0);
                    builder.append(current.raw);
                }

                previous = current;
            }

            // The last group has no following line to close it, so it is added here.
            if (builder.length() > 0) {
                entries.add(builder.toString());
            }
        }

        // Runs on every call, even after a failed or empty read, and its errors are ignored.
        clearLogcat();
        return entries.size() > 0 ? entries.toArray(new String[0]) : noLogs;
    }

    private static List<LogcatUtils.LogLine> parseLines(List<String> command) throws Exception {
        List<String> lines = runLogcat(command);
        ArrayList<LogcatUtils.LogLine> logLines = new ArrayList<>();
        Iterator iterator = lines.iterator();

        while (iterator.hasNext()) {
            String line = (String) iterator.next();

            try {
                // Lines that throw while parsing, such as logcat's separator lines, are dropped
                // instead of failing the whole read.
                logLines.add(new LogcatUtils.LogLine(line));
            } catch (Exception ignored) {

            }
        }

        return logLines;
    }

    private static List<LogcatUtils.LogLine> readLogBuffer(String buffer, String filter) throws Exception {
        ArrayList<String> command = new ArrayList<>();

        command.add("logcat");
        command.add("-b" + buffer);
        command.add("-vtime");
        // The -d flag dumps the buffer and exits, which lets runLogcat's read loop reach the end
        // of the stream.
        command.add("-d");
        return parseLines(command);
    }

    private static void clearLogcat() {
        ArrayList<String> command = new ArrayList<>();

        command.add("logcat");
        command.add("-c");

        try {
            runLogcat(command);
        } catch (Exception ignored) {

        }
    }

    private static List<LogcatUtils.LogLine> readCrashLog(String filter) {
        try {
            return readLogBuffer("crash", filter);
        } catch (Exception e) {
            return null;
        }
    }
}
