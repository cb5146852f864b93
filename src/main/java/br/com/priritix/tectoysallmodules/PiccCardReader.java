package br.com.priritix.tectoysallmodules;

import br.com.calmeza.picc.SPPiccCardInfo;
import br.com.calmeza.picc.SPPiccException;
import br.com.calmeza.picc.enums.EDetectModeSP;
import br.com.calmeza.picc.enums.EPiccReturnsSP;

import com.sunmi.pay.hardware.aidlv2.readcard.ReadCardOptV2;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Starts card detection on a background thread and waits for its result.
 */
public final class PiccCardReader { // Classe que gerencia a detecção de cartões RFID/NFC, especificamente para dispositivos SUNMI.

    public final ReadCardOptV2 readCardOpt; // Objeto que permite a leitura de diferentes tipos de cartões.
    /**
     * Static, so every instance and every detection thread share one result. Each detection clears
     * it before it starts, so a card of an earlier detection is never returned.
     */
    /** The listener of this reader's card searches (see the top-level CheckCardListener). */
    public class CheckCardListener extends br.com.priritix.tectoysallmodules.CheckCardListener {
    }

    public static volatile SPPiccCardInfo cardInfo; // Informações do cartão detectado, compartilhadas entre instâncias.
    /** Counted down by the listener when the running detection ends, with a card or an error. */
    static volatile CountDownLatch detection = new CountDownLatch(0);

    /** Clears the shared result and arms the wait; called before a detection starts. */
    static void startDetection() {
        cardInfo = null;
        detection = new CountDownLatch(1);
    }

    /** Waits for the running detection's end, at most the 30 s its search is given; the card found, or null. */
    static SPPiccCardInfo awaitDetection() {
        try {
            detection.await(30, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return cardInfo;
    }

    public PiccCardReader(ReadCardOptV2 readcardopt) { // Construtor que inicializa o leitor de cartões com a opção fornecida.
        this.readCardOpt = readcardopt; // Inicializa o campo readCardOpt com o objeto fornecido.
    }

    public SPPiccCardInfo detectCard(EDetectModeSP mode) throws SPPiccException { // Método para detectar cartões RFID/NFC, dependendo do modo fornecido.
        try { // Início do bloco try para capturar exceções.
            startDetection(); // Limpa o resultado anterior antes de iniciar a detecção.
            switch (mode) { // Estrutura switch para determinar o modo de detecção do cartão.
                case EMV_AB:
                case ISO14443_AB:
                case ONLY_A:
                // Each call starts a new thread. Modes not listed in this switch start no
                // detection, so the wait below ends only at its limit and returns null.
                case ONLY_B: // Caso para modos que envolvem verificação de cartões NFC.
                    (new Thread(new NfcCardCheckTask(PiccCardReader.this))).start(); // Inicia uma nova thread para verificar cartões NFC.
                    break; // Sai do switch.
                case ONLY_M: { // Caso específico para verificação de cartões Mifare.
                    Thread thread = new Thread(new MifareCardCheckTask(PiccCardReader.this)); // Cria uma nova thread para verificar cartões Mifare.
                    thread.start(); // Inicia a thread para verificar cartões Mifare.
                    break; // Sai do switch.
                }
            }
        } catch (Exception e) { // Captura qualquer exceção que ocorra durante a execução.
            InstanceHolder.getInstance(); // Acessa a instância compartilhada antes de lançar o erro.
            // Any failure to start detection is reported as the single GENERIC_ERROR code.
            throw new SPPiccException(EPiccReturnsSP.GENERIC_ERROR); // Lança uma SPPiccException em caso de erro.
        }
        // Waits until the listener reports a card or an error; null when no card was found.
        return awaitDetection(); // Retorna as informações do cartão detectado.
    }
}
