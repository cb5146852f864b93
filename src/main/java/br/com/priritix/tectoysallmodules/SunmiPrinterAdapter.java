package br.com.priritix.tectoysallmodules;

import android.bluetooth.BluetoothDevice;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;

import br.com.calmeza.printer.SPIPrinter;
import br.com.calmeza.printer.SPPrinterException;
import br.com.calmeza.printer.enums.EPrinterAlignmentSP;
import br.com.calmeza.printer.enums.EPrinterBitmapModeSP;
import br.com.calmeza.printer.enums.EPrinterReturnsSP;
import br.com.calmeza.printer.enums.EPrinterStyleSP;

import com.sunmi.pay.hardware.aidlv2.print.PrinterOptV2;
import com.sunmi.peripheral.printer.SunmiPrinterService;

/**
 * Adaptador de compatibilidade entre a interface padrão de impressoras (SPIPrinter)
 * e a implementação oficial da SunMi (SunmiPrinterService).
 *
 * Esta classe permite que aplicações desenvolvidas para uma interface genérica
 * possam funcionar de forma transparente em terminais SunMi.
 */
public final class SunmiPrinterAdapter implements SPIPrinter {


    /**
     * Only setGraySP uses printerOpt; every other call goes through printerService.
     */
    public final PrinterOptV2 printerOpt;
    public final SunmiPrinterService printerService;

    public SunmiPrinterAdapter(PrinterOptV2 printer, SunmiPrinterService printerService) {
        this.printerService = printerService;
        this.printerOpt = printer;

    }

    @Override
    public void doubleHeightSP(boolean value) throws SPPrinterException {
        try {
            // O código 1001 refere-se à altura dupla da fonte.
            this.printerService.setPrinterStyle(1001, value ? 1 : 2);
        } catch (RemoteException e) {
            // Captura e traduz a exceção para o padrão da aplicação
            throw PrinterExceptionMapper.fromException(e);
        }
    }

    @Override
    public void doubleWidthSP(boolean value) throws SPPrinterException {
        try {
            // O Código 1000 refere-se à "Largura Dupla".
            this.printerService.setPrinterStyle(1000, value ? 1 : 2);
        } catch (RemoteException e) {
            throw PrinterExceptionMapper.fromException(e);
        }
    }

    @Override
    public int getDotLineSP() throws SPPrinterException {
        // Método não suportado pela API da SunMi usada aqui. Lança uma exceção padrão.
        throw new SPPrinterException(EPrinterReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public EPrinterReturnsSP getStatusSP() throws SPPrinterException {
        try {
            // Pede à SunMi o status da impressora e traduz para o padrão da aplicação.
            return PrinterExceptionMapper.fromCode(this.printerService.updatePrinterState());
        } catch (RemoteException e) {
            throw PrinterExceptionMapper.fromException(e);
        }
    }

    @Override
    public EPrinterReturnsSP initSP() throws SPPrinterException {
        try {
            // Inicializa a impressora e entra no modo "buffer"
            this.printerService.printerInit(new PrinterCallback());
            // Buffer mode holds the printed content until startSP exits the buffer, so initSP must
            // be called before printing.
            this.printerService.enterPrinterBuffer(true);
        } catch (RemoteException e) {
            throw PrinterExceptionMapper.fromException(e);
        }
        return EPrinterReturnsSP.SUCCESS;
    }

    @Override
    public void invertSP(boolean value) throws SPPrinterException {
        try {
            // O Código 1004 refere-se ao texto "Invertido" (fundo escuro, letras claras).
            this.printerService.setPrinterStyle(1004, value ? 1 : 2);
        } catch (RemoteException e) {
            throw PrinterExceptionMapper.fromException(e);
        }
    }

    @Override
    public void leftIndentSP(int paddingPixel) throws SPPrinterException {
        try {
            // O Código 2004 refere-se ao "Espaçamento à Esquerda" nas configurações da impressora.
            this.printerService.setPrinterStyle(2004, Math.max(Math.min(paddingPixel, 300), 0));
        } catch (RemoteException e) {
            throw PrinterExceptionMapper.fromException(e);
        }
    }

    @Override
    public void lineWrapSP(int lines) throws SPPrinterException {
        try {
            // Comanda a impressora com o avanço a quantidade de linhas requerida
            this.printerService.lineWrap(lines, null);
        } catch (RemoteException e) {
            throw PrinterExceptionMapper.fromException(e);
        }
    }

    @Override
    public int cutPaperSP(int mode) {
        // Always returns -1, with no call to the printer.
        return -1;
    }

    @Override
    public void presetCutPaperSP(int dotline) throws SPPrinterException {
        // Método não suportado pela API da SunMi usada aqui. Lança uma exceção padrão.
        throw new SPPrinterException(EPrinterReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public void printBitmapSP(Bitmap bmp) throws SPPrinterException {
        try {
            // Pede à SunMi para imprimir a imagem
            this.printerService.printBitmap(bmp, new PrintResultCallback3());
            // Imprime uma quebra de linha após a imagem
            this.printerService.printText("\n", null);
        } catch (RemoteException e) {
            throw PrinterExceptionMapper.fromException(e);
        }
    }

    @Override
    public void printBitmapWithMonoThresholdSP(Bitmap bitmap, EPrinterBitmapModeSP mode) throws SPPrinterException {
        try {
            // Imprime a imagem usando um modo de impressão específico da SunMi
            this.printerService.printBitmapCustom(bitmap, mode.getMode(), null);
            this.printerService.printText("\n", null);
        } catch (RemoteException e) {
            throw PrinterExceptionMapper.fromException(e);
        }
    }

    @Override
    public void printStrSP(String content, String typeface) throws SPPrinterException {

        if (TextUtils.isEmpty(content)) {
            throw new SPPrinterException(EPrinterReturnsSP.INVALID_PARAMETER);
        }

        try {
            // Imprime o texto, acrescentando "\n" ao final.
            this.printerService.printText(content.concat("\n"), new PrintResultCallback4());
        } catch (RemoteException e) {
            throw PrinterExceptionMapper.fromException(e);
        }
    }

    @Override
    public void setAlignmentSP(EPrinterAlignmentSP alignment) throws SPPrinterException {
        try {
            // Pede à SunMi para alinhar o próximo texto
            this.printerService.setAlignment(alignment.getAlignment(), null);
        } catch (RemoteException e) {
            throw PrinterExceptionMapper.fromException(e);
        }
    }

    @Override
    public void setConnectBluetoothDeviceSP(BluetoothDevice device, Handler handler) throws SPPrinterException {
        // Método não suportado pela API da SunMi usada aqui. Lança uma exceção padrão.
        throw new SPPrinterException(EPrinterReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public int setFontPathSP(String fontPath) throws SPPrinterException {
        try {
            // Pede à SunMi para usar uma fonte específica
            this.printerService.setFontName(fontPath, null);
        } catch (RemoteException e) {
            throw PrinterExceptionMapper.fromException(e);
        }
        return EPrinterReturnsSP.SUCCESS.getCod();
    }

    @Override
    public EPrinterReturnsSP setGraySP(int grayLevel) {
        int mCurrentGrayLevel = 0;

        // Adds 5 for every started step of 15; for example, 40 gives 15. Values below 15 give 0,
        // and 200 or more is capped at 60, so the level sent is always between 70 and 130.
        for (int i = 0; i < grayLevel; i += 15) {
            mCurrentGrayLevel += 5;
        }

        if (grayLevel < 15)
            mCurrentGrayLevel = 0;

        if (grayLevel >= 200) {
            mCurrentGrayLevel = 60;
        }

        EPrinterReturnsSP returnCode;

        try {
            this.printerOpt.setGrayLevel(mCurrentGrayLevel + 70);
            returnCode = EPrinterReturnsSP.SUCCESS;

        } catch (RemoteException e) {

            // Unlike the other setters, a remote failure here is returned as a code rather than
            // thrown.
            returnCode = PrinterExceptionMapper.fromRemoteException(e);

        }
        return returnCode;
    }

    @Override
    public void setPrinterStyleSP(EPrinterStyleSP style, boolean isEnable) {

        try {
            switch (style) {
                case BOLD_STYLE:
                    // Style codes 1000 to 1007 follow the existing comments above; 1 turns a style
                    // on and 2 turns it off.
                    this.printerService.setPrinterStyle(1002, isEnable ? 1 : 2);
                    break;
                case ITALIC_STYLE:
                    this.printerService.setPrinterStyle(1006, isEnable ? 1 : 2);
                    break;
                case DOUBLE_WIDTH:
                    this.printerService.setPrinterStyle(1000, isEnable ? 1 : 2);
                    break;
                case DOUBLE_HEIGHT:
                    this.printerService.setPrinterStyle(1001, isEnable ? 1 : 2);
                    break;
                case INVERTED_STYLE:
                    this.printerService.setPrinterStyle(1004, isEnable ? 1 : 2);
                    break;
                case INVERTED_WORD_STYLE:
                    this.printerService.setPrinterStyle(1007, isEnable ? 1 : 2);
                    break;
                default:
                    throw new SPPrinterException(EPrinterReturnsSP.INVALID_PARAMETER);
            }
        } catch (RemoteException | SPPrinterException e) {
            throw sneakyThrow(PrinterExceptionMapper.fromException(e));
        }
    }

    @Override
    public void setPrinterStyleSP(EPrinterStyleSP style, int size) throws SPPrinterException {
        try {
            switch (style) {
                case LINE_SPACE:
                    // Code 2003 sets line spacing and 2004 the left margin; size is sent
                    // unclamped, unlike leftIndentSP.
                    this.printerService.setPrinterStyle(2003, size);
                    break;
                case LEFT_SPACE:
                    this.printerService.setPrinterStyle(2004, size);
                    break;
                default:
                    throw new SPPrinterException(EPrinterReturnsSP.INVALID_PARAMETER);
            }
        } catch (RemoteException | SPPrinterException e) {
            throw PrinterExceptionMapper.fromException(e);
        }
    }

    @Override
    public void setSizeSP(int fontSize) throws SPPrinterException {
        try {
            // Pede à SunMi para usar um tamanho de fonte específico
            this.printerService.setFontSize(Math.min(fontSize, 100), null);
        } catch (RemoteException e) {
            throw PrinterExceptionMapper.fromException(e);
        }
    }

    @Override
    public void setSpaceSP(int wordSpace, int lineSpace) throws SPPrinterException {
        // Método não suportado pela API da SunMi usada aqui. Lança uma exceção padrão.
        throw new SPPrinterException(EPrinterReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public int getCutModeSP() {
        // Always reports cut mode 0.
        return 0;
    }

    @Override
    public EPrinterReturnsSP startSP() {
        // Inicia a impressão enviando o conteúdo que estava no "buffer" e saindo deste modo.
        return new SunmiPrinterWrapper(this.printerService).exitPrinterBuffer();
    }

    @Override
    public void stepSP(int steps) throws SPPrinterException {
        // Método não suportado pela API da SunMi usada aqui. Lança uma exceção padrão.
        throw new SPPrinterException(EPrinterReturnsSP.METHOD_UNAVAILABLE);
    }

    // Lança a exceção sem exigir sua declaração na assinatura do método.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets checked exceptions pass without being declared; the return type
        // only allows the "throw sneakyThrow(...)" form at call sites.
        throw (T) thrown;
    }
}
