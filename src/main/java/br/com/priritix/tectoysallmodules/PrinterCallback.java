package br.com.priritix.tectoysallmodules;

import com.sunmi.peripheral.printer.InnerResultCallback;

/**
 * Receives printer results but discards all of them, so callers get no outcome through this
 * object.
 */
public final class PrinterCallback extends InnerResultCallback { // Classe que fornece callbacks para eventos relacionados à impressora, para dispositivos SUNMI.

    @Override // Anotação indicando que o método está sobrescrevendo um método da superclasse.
    public void onRunResult(boolean isSuccess) { // Método chamado quando o resultado de uma operação de execução da impressora é conhecido.
        InstanceHolder.getInstance(); // Apenas acessa a instância compartilhada; o resultado não é repassado.
    }

    @Override // Anotação indicando que o método está sobrescrevendo um método da superclasse.
    public void onReturnString(String result) { // Método chamado quando uma string é retornada de uma operação da impressora.
        InstanceHolder.getInstance(); // Apenas acessa a instância compartilhada; a string não é repassada.
    }

    @Override // Anotação indicando que o método está sobrescrevendo um método da superclasse.
    public void onRaiseException(int code, String message) { // Método chamado quando uma exceção ocorre durante uma operação da impressora.
        // Printer errors end here, and neither the code nor the message reaches any caller.
        InstanceHolder.getInstance(); // Apenas acessa a instância compartilhada; o código e a mensagem não são repassados.
    }

    @Override // Anotação indicando que o método está sobrescrevendo um método da superclasse.
    public void onPrintResult(int code, String msg) { // Método chamado quando o resultado de uma operação de impressão é conhecido.
        InstanceHolder.getInstance(); // Apenas acessa a instância compartilhada; o resultado não é repassado.
    }
}
