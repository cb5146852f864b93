/*
 * Describes one print job: an id, a Type naming the content kind, an untyped configuration and
 * data payload, and a readiness flag. Configuration and data are plain Objects, so readers must
 * cast them to whatever the type implies. Only the first constructor takes an id; otherwise it
 * stays 0 until setId is called.
 */
package repackage.br.com.alvonia.easylayer.printer;

public final class PrintRequest {

    public enum Type {
        TEXT,
        IMAGE,
        BARCODE,
        HTML,
        TABLE,
        XML,
        SCROLL,
        CUT
    }

    private int    id;
    private Type   type;
    private Object configuration;
    private Object data;
    /**
     * Settable only through a constructor, since there is no setter, so it is fixed for the
     * request's life.
     */
    private boolean isReadyToPrint;

    public PrintRequest(int id, Type type, Object configuration, Object data, boolean isReadyToPrint) {
        this.id = id;
        this.type = type;
        this.configuration = configuration;
        this.data = data;
        this.isReadyToPrint = isReadyToPrint;
    }

    public PrintRequest(Type type, Object configuration, Object data, boolean isReadyToPrint) {
        this.type = type;
        this.configuration = configuration;
        this.data = data;
        this.isReadyToPrint = isReadyToPrint;
    }

    public PrintRequest(Type type, Object data, boolean isReadyToPrint) {
        this.id = id;
        this.type = type;
        this.data = data;
        this.isReadyToPrint = isReadyToPrint;
    }

    /**
     * For payload-free requests; configuration and data stay null.
     */
    public PrintRequest(Type type, boolean isReadyToPrint) {
        this.type = type;
        this.isReadyToPrint = isReadyToPrint;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public Object getConfiguration() {
        return configuration;
    }

    public void setConfiguration(Object configuration) {
        this.configuration = configuration;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public boolean isReadyToPrint() {
        return isReadyToPrint;
    }
}
