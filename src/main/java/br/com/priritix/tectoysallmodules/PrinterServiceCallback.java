package br.com.priritix.tectoysallmodules;

import com.sunmi.peripheral.printer.InnerPrinterCallback;
import com.sunmi.peripheral.printer.SunmiPrinterService;

/**
 * Callback de conexão com o serviço de impressão integrado Sunmi.
 *
 * <p>Notificado quando o serviço {@code SunmiPrinterService} se conecta ou
 * desconecta. Atualiza o {@link SunmiState} (incluindo a referência ao
 * serviço, quando disponível) e, quando configurado, notifica o
 * {@code serviceConnection} pendente.
 */
public final class PrinterServiceCallback extends InnerPrinterCallback {

    /**
     * Holder que guarda o ServiceConnection aguardando a conclusão da chamada
     */
    public final SunmiInitializer holder;

    /**
     * Quando {@code true}, o {@code serviceConnection} do holder será informado
     * sobre os eventos de conexão/desconexão
     */
    public final boolean notifyClient;
    
    /**
     * Cria um novo callback.
     *
     * @param holder pendência do SunmiInitializer da chamada de conexão desse service
     * @param notifyClient se o {@code serviceConnection} deve ser notificado
     */
    public PrinterServiceCallback(SunmiInitializer holder, boolean notifyClient) {

        this.holder = holder;
        this.notifyClient = notifyClient;
    }

    /**
     * Chamado quando o serviço de impressão se conecta.
     *
     * <p>Armazena a referência do serviço no {@link SunmiState}. Quando
     * {@code notifyClient} é {@code true}, a flag {@code initialized} também
     * será atualizada e o {@code serviceConnection} do holder será
     * notificado com o {@code context} do holder.
     *
     * @param service instância do serviço de impressão Sunmi conectada
     */
    @Override
    public void onConnected(SunmiPrinterService service) {

        // The service reference is stored even when notifyClient is false. A silent callback still
        // keeps SunmiState.printerService current.
        SunmiState.getInstance().printerService = service;

        if (notifyClient) {
            
            // The initialized flag is set before the client is notified. The client's
            // onServiceConnected therefore already sees initialized == true.
            SunmiState.getInstance().initialized = true;
            holder.listener.onServiceConnected(holder.dal);
        }
        InstanceHolder.getInstance();
    }

    /**
     * Chamado quando o serviço de impressão é desconectado.
     *
     * <p>Remove a referência do serviço armazenada no
     * {@link SunmiState}. Quando {@code notifyClient}
     * é {@code true}, define também {@code initialized}
     * para {@code false} e notifica o {@code serviceConnection}
     * do holder sobre a desconexão.
     */
    @Override
    public void onDisconnected() {

        // The service reference is cleared on every disconnect, so later users of
        // SunmiState.printerService must handle null.
        SunmiState.getInstance().printerService = null;

        if (notifyClient) {
            
            // The flag is cleared before onServiceDisconnected runs, so the client never observes
            // initialized == true after a disconnect.
            SunmiState.getInstance().initialized = false;
            holder.listener.onServiceDisconnected();
        }
        InstanceHolder.getInstance();
    }
}
