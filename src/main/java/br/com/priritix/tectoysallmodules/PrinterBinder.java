package br.com.priritix.tectoysallmodules;

import android.content.Context;
import android.os.SystemClock;

import com.sunmi.peripheral.printer.InnerPrinterException;
import com.sunmi.peripheral.printer.InnerPrinterManager;

/**
 * Gerencia a ligação (bind) ao serviço de impressão interna da Sunmi.
 * Tenta conectar-se ao serviço e retorna verdadeiro/falso baseado no sucesso do binding.
 */
public final class PrinterBinder {

    /** Instância compartilhada do binder de impressão. */
    public static PrinterBinder instance;

    public static PrinterBinder getInstance() {
        if (instance == null) {
            instance = new PrinterBinder();
        }
        return instance;
    }

    /**
     * Callback de conexão para o serviço da impressora.
     */
    public final PrinterConnectionCallback connection;

    /**
     * O callback recebe esta instância para poder reportar de volta o estado da conexão.
     */
    public PrinterBinder() {
        // Inicializa o callback customizado da Sunmi.
        connection = new PrinterConnectionCallback(this);

    }

    /**
     * Tenta ligar-se ao serviço de impressão interna (InnerPrinterManager).
     * @param context O contexto da aplicação.
     * @return true se o serviço foi vinculado com sucesso,
     * false se a vinculação falhar ou ocorrer uma exceção.
     */
    public boolean bind(Context context) {
        // O retorno de bindService indica apenas que o pedido foi aceito, não que o serviço já
        // está conectado; a pausa de 500 ms ocorre nos dois ramos e bloqueia a thread que chama,
        // portanto não deve ser chamado na thread principal.
        try {
            // Tenta vincular o serviço de impressão.
            if (InnerPrinterManager.getInstance().bindService(context, connection)) {
                // Pequena pausa após o pedido de vinculação.
                SystemClock.sleep(500);
                InstanceHolder.getInstance().getClass();
                return true;
            } else {
                // O serviço não foi vinculado.
                SystemClock.sleep(500);
                InstanceHolder.getInstance().getClass();
                return false;
            }
        } catch (InnerPrinterException e) {
            InstanceHolder.getInstance().getClass();
            e.getMessage();
            return false;
        }
    }
}
