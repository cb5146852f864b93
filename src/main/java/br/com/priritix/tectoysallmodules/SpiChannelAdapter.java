package br.com.priritix.tectoysallmodules;

import br.com.calmeza.commmanager.SPIChannel;

/**
 * Forwards every SPIChannel call unchanged to the DorvaFen channel, adding no state and no error
 * handling of its own.
 */
public final class SpiChannelAdapter implements SPIChannel { // Adaptador que repassa as chamadas de SPIChannel para o canal da biblioteca DorvaFen.

    /**
     * Set once in the constructor and never replaced. A null delegate is accepted here but makes
     * every later call throw NullPointerException.
     */
    public final com.dorvafen.spiralis.commmanager.SPIChannel delegate; // Canal de comunicação delegado, que fornece a implementação específica do dispositivo.

    public SpiChannelAdapter(com.dorvafen.spiralis.commmanager.SPIChannel spiChannel) { // Construtor que recebe o canal de comunicação delegado.
        this.delegate = spiChannel; // Inicializa o campo delegado com o canal fornecido.
    }

    @Override // Anotação indicando que o método está sobrescrevendo um método da interface.
    public void disableSP() { // Método para desabilitar a função SP.
        // Exceptions from the delegate reach the caller unchanged, unlike the Bluetooth and mobile
        // data channels, which swallow them.
        this.delegate.disableSP(); // Chama o método disableSP() do canal delegado para efetuar a desabilitação.
    }

    @Override // Anotação indicando que o método está sobrescrevendo um método da interface.
    public void enableSP() { // Método para habilitar a função SP.
        this.delegate.enableSP(); // Chama o método enableSP() do canal delegado para efetuar a habilitação.
    }

    @Override // Anotação indicando que o método está sobrescrevendo um método da interface.
    public boolean isEnabledSP() { // Método para verificar se a função SP está habilitada.
        // The result comes straight from the delegate. This class caches nothing, so each call
        // queries the device again.
        return this.delegate.isEnabledSP(); // Chama o método isEnabledSP() do canal delegado para retornar o estado de habilitação.
    }
}
