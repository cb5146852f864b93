/*
 * Holds the target width, height and horizontal alignment of a printed element. Width and height
 * start at 0 and alignment at LEFT. The constructors go through the setters, which throw a
 * PrinterException for zero or negative sizes, so a 0 read back means the value was never set.
 */
package repackage.br.com.alvonia.easylayer.printer;

public class PrintConfig {

    private int           width     = 0;
    private int           height    = 0;
    private Alignment alignment = Alignment.LEFT;

    public PrintConfig() {
    }

    public PrintConfig(int width) throws PrinterException {
        this.setWidth(width);
    }

    public PrintConfig(int width, int height) throws PrinterException {
        this.setWidth(width);
        this.setHeight(height);
    }

    public PrintConfig(int width, int height, Alignment alignment) throws PrinterException {
        this.setWidth(width);
        this.setHeight(height);
        // Alignment is stored unchecked, so null is accepted here and by setAlignment.
        this.alignment = alignment;
    }

    public PrintConfig(int width, Alignment alignment) throws PrinterException {
        this.setWidth(width);
        this.alignment = alignment;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) throws PrinterException {
        if(width <= 0) throw new PrinterException("Tamanho de largura inválido.");
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) throws PrinterException {
        if(height <= 0) throw new PrinterException("Tamanho de altura inválido.");
        this.height = height;
    }

    public Alignment getAlignment() {
        return alignment;
    }

    public void setAlignment(Alignment alignment) {
        this.alignment = alignment;
    }
}
