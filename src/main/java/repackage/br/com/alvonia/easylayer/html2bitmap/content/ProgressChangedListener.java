/*
 * Callback with no arguments, used to signal only that progress changed.
 */
package repackage.br.com.alvonia.easylayer.html2bitmap.content;

public interface ProgressChangedListener {
    void progressChanged();
}
