package br.com.priritix.tectoysallmodules;

import com.dorvafen.spiralis.ped.SPIPed;
import com.dorvafen.spiralis.ped.enums.EKeyCodeSP;

/**
 * Bridges DorvaFen key events to the base library's listener by matching constant names, not
 * ordinals.
 */
public final class PinListenerAdapter implements SPIPed.SPIPedInputPinListener { // Adaptador que converte eventos de entrada de PIN da biblioteca DorvaFen para o listener da biblioteca base.

    public final br.com.calmeza.ped.SPIPed.SPIPedInputPinListener sunmiPinListener; // Listener da biblioteca base que recebe os eventos de entrada de PIN.

    public PinListenerAdapter(br.com.calmeza.ped.SPIPed.SPIPedInputPinListener sunmi) { // Construtor que recebe um listener da biblioteca base.
        this.sunmiPinListener = sunmi; // Inicializa o campo com o listener fornecido.
    }

    @Override // Anotação indicando que o método está sobrescrevendo um método da interface.
    public void onKeyEventSP(EKeyCodeSP keyCodeSP) { // Método chamado quando um evento de tecla é acionado.
        br.com.calmeza.ped.enums.EKeyCodeSP keyCodeSPbase = null; // Variável para armazenar o código de tecla equivalente da biblioteca base.
        try { // Bloco try para capturar possíveis exceções.
            for (br.com.calmeza.ped.enums.EKeyCodeSP e : br.com.calmeza.ped.enums.EKeyCodeSP.values()) { // Loop através dos valores do enum da biblioteca base.
                // Matching by name keeps both enums aligned even if their declaration orders
                // differ. A key name that exists only in the DorvaFen enum finds no match.
                if (e.name().equals(keyCodeSP.name())) { // Verifica se o nome do valor atual do enum corresponde ao nome do KeyCodeSP fornecido.
                    keyCodeSPbase = e; // Define a variável keyCodeSPbase como o valor correspondente.
                    break; // Sai do loop uma vez que o valor correspondente é encontrado.
                }
            }
        } catch (Exception e) { // Captura qualquer exceção que ocorra durante a execução.
            // A null keyCodeSP throws here and is caught, so processing continues with
            // keyCodeSPbase still null.
            InstanceHolder.getInstance(); // Acessa a instância compartilhada; a exceção não é repassada.
        }
        // Always called, even when no match was found, in which case the listener receives null
        // and must handle it.
        this.sunmiPinListener.onKeyEventSP(keyCodeSPbase); // Chama o método onKeyEventSP() no listener base, passando o keyCodeSPbase.
    }
}
