package br.com.priritix.tectoysallmodules;

/** Registra no log os erros do dispositivo que não são repassados a quem chamou. */
public abstract class ErrorReporter {

    public static void reportError(Exception e) {
        InstanceHolder.getInstance().ExceptionLog(e);
    }
}
