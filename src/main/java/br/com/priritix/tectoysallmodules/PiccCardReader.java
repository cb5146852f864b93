package br.com.priritix.tectoysallmodules;

import android.os.SystemClock;

import br.com.calmeza.picc.SPPiccCardInfo;
import br.com.calmeza.picc.SPPiccException;
import br.com.calmeza.picc.enums.EDetectModeSP;
import br.com.calmeza.picc.enums.EPiccReturnsSP;

import com.sunmi.pay.hardware.aidlv2.readcard.ReadCardOptV2;

/**
 * Starts card detection on a background thread and returns whatever result is present after a
 * fixed wait.
 */
public final class PiccCardReader { // Classe que gerencia a detecção de cartões RFID/NFC, especificamente para dispositivos SUNMI.

    public final ReadCardOptV2 readCardOpt; // Objeto que permite a leitura de diferentes tipos de cartões.
    /**
     * Static, so every instance and every detection thread share one result. A value left from an
     * earlier detection stays visible until it is overwritten.
     */
    /** The listener of this reader's card searches (see the top-level CheckCardListener). */
    public class CheckCardListener extends br.com.priritix.tectoysallmodules.CheckCardListener {
    }

    public static SPPiccCardInfo cardInfo; // Informações do cartão detectado, compartilhadas entre instâncias.

    public PiccCardReader(ReadCardOptV2 readcardopt) { // Construtor que inicializa o leitor de cartões com a opção fornecida.
        this.readCardOpt = readcardopt; // Inicializa o campo readCardOpt com o objeto fornecido.
    }

    public SPPiccCardInfo detectCard(EDetectModeSP mode) throws SPPiccException { // Método para detectar cartões RFID/NFC, dependendo do modo fornecido.
        try { // Início do bloco try para capturar exceções.
            switch (mode) { // Estrutura switch para determinar o modo de detecção do cartão.
                case EMV_AB:
                case ISO14443_AB:
                case ONLY_A:
                // Each call starts a new thread. Modes not listed in this switch start no
                // detection and only wait before returning.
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
        // Detection is not awaited. If the thread has not finished within 95 ms, the returned
        // value may be null or stale.
        SystemClock.sleep(95); // Aguarda 95 milissegundos antes de retornar.
        return cardInfo; // Retorna as informações do cartão detectado.
    }
}
