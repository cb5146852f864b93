package br.com.priritix.tectoysallmodules;

import android.bluetooth.BluetoothAdapter;

import br.com.calmeza.commmanager.SPIChannel;

public final class BluetoothChannel implements SPIChannel { // Implementação do canal de comunicação Bluetooth, que gerencia o adaptador Bluetooth.

    /**
     * Read once when the object is created. Android returns null here on devices without
     * Bluetooth, and each call below then throws, with the exception caught.
     */
    public final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter(); // Adaptador Bluetooth padrão obtido do sistema.

    @Override // Anotação indicando que o método está sobrescrevendo um método da interface.
    public void enableSP() { // Método para habilitar o Bluetooth.
        try { // Inicia o bloco try para capturar possíveis exceções.
            // Any failure is swallowed, so the caller gets no signal that Bluetooth stayed off.
            this.bluetoothAdapter.enable(); // Habilita o Bluetooth.
        } catch (Exception e) { // Captura qualquer exceção que ocorra durante a execução.
            InstanceHolder.getInstance(); // Acessa a instância compartilhada; a exceção não é repassada.
        }
    }

    @Override // Anotação indicando que o método está sobrescrevendo um método da interface.
    public void disableSP() { // Método para desabilitar o Bluetooth.
        try { // Inicia o bloco try para capturar possíveis exceções.
            // As with enabling, a failure leaves the state unchanged and is not reported.
            this.bluetoothAdapter.disable(); // Desabilita o Bluetooth.
        } catch (Exception e) { // Captura qualquer exceção que ocorra durante a execução.
            InstanceHolder.getInstance(); // Acessa a instância compartilhada; a exceção não é repassada.
        }
    }

    @Override // Anotação indicando que o método está sobrescrevendo um método da interface.
    public boolean isEnabledSP() { // Método para verificar se o Bluetooth está habilitado.
        try { // Inicia o bloco try para capturar possíveis exceções.
            return this.bluetoothAdapter.isEnabled(); // Retorna verdadeiro se o Bluetooth estiver habilitado.
        } catch (Exception e) { // Captura qualquer exceção que ocorra durante a execução.
            InstanceHolder.getInstance(); // Acessa a instância compartilhada; a exceção não é repassada.
        }
        // A failed query is reported as "disabled", so callers cannot tell an error from a real
        // off state.
        return false; // Retorna falso se houver uma exceção.
    }
}
