package br.com.brariren.base;

/**
 * Every operation reports failure through BaseException, whose code identifies the cause.
 */
public interface IBase {

    /**
     * Obtém a versão do firmware da base.
     *
     * @return Versão do Firmware do hardware.
     * @throws BaseException em caso de erro
     */
    public String getBaseFirmwareVersion() throws BaseException;

    /**
     * Obtem os dados extendidos informações do dispositivo.
     *
     * @return Classe com informações do dispositivo.
     * @throws BaseException em caso de erro
     */
    public BaseExInfo getBaseExInfo() throws BaseException;

    /**
     * Atualiza o firmware da base.
     * 
     * @param newFirmware Novo Firmware.
     * @throws BaseException em caso de erro
     */
    public void updateBaseFirmware(String newFirmware) throws BaseException;

    /**
     * Reinicia a Base
     *
     * @throws BaseException em caso de erro
     */
    public void baseReboot() throws BaseException;

}
