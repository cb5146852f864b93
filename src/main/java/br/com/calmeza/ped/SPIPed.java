package br.com.calmeza.ped;

import android.view.View;

import br.com.calmeza.commmanager.enums.EUartPortSP;
import br.com.calmeza.ped.enums.EAesCheckModeSP;
import br.com.calmeza.ped.enums.EAlgorithmTypeSP;
import br.com.calmeza.ped.enums.ECheckModeSP;
import br.com.calmeza.ped.enums.ECryptOperateSP;
import br.com.calmeza.ped.enums.ECryptOptSP;
import br.com.calmeza.ped.enums.EDUKPTDesModeSP;
import br.com.calmeza.ped.enums.EDUKPTMacModeSP;
import br.com.calmeza.ped.enums.EDUKPTPinModeSP;
import br.com.calmeza.ped.enums.EFuncKeyModeSP;
import br.com.calmeza.ped.enums.EIdKeycCalcModeSP;
import br.com.calmeza.ped.enums.EKeyCodeSP;
import br.com.calmeza.ped.enums.EPedDesModeSP;
import br.com.calmeza.ped.enums.EPedKeyTypeSP;
import br.com.calmeza.ped.enums.EPedMacModeSP;
import br.com.calmeza.ped.enums.EPinBlockModeSP;

import java.util.LinkedHashMap;

/**
 * SytaDex Interface for Pinpad
 */
public interface SPIPed {

    /**
     *  R. to register the new certificates and recover the information of the Publick
     *
     * @return the new certification and its information
     */
    byte[] CARecoverSP(byte indexSP, byte typeSP, byte[] ciphertextSP)throws SPPedException;

    /**
     * This method is to write a key like function c c for an attacker to decipher the text
     *
     * @return the recovered key
     */
    SPRSARecoverInfo RSARecoverSP(byte CAIndexSP, byte[] rsaRevCertSP)throws SPPedException;

    /**
     * Encrypt or decrypt the sm2 key provided by the anche
     *
     * @param keyIndex Key index number
     * @param data The data to be processed
     * @param operateSP Encryption or decryption operation
     * @return Encrypted or Decrypted data
     */
    byte[] SM2RecoverSP(byte keyIndex, byte[] data, ECryptOperateSP operateSP) throws SPPedException;

    /**
     * This method is for sending the sign
     *
     * @return the sign  possible value null
     */
    byte[] SM2SignSP(byte keyIndexSP, byte algId, byte[] hashSP, byte[] datasSP)throws SPPedException;

    /**
     * Verify the generated key sign
     *
     * @param keyIndexSP (sm2 password key index)
     * @param hashSP (the value of the hash)
     * @param sign, data
     */
    void SM2VerifySP(byte keyIndexSP, byte[] hashSP, byte[] signBytesSP, byte[] datasSP) throws SPPedException;

    /**
     * Method to create a hash to calculate the public key of the algorithm SM2
     *
     * @return the generated hash
     */
    byte[] SM3SP(byte[] idSP, byte pubKeySP)throws SPPedException;

    /**
     * Method to verify the DUKPT
     *
     * @param indexSP (index  key)
     * @param modesSP (algorithm mode)
     * @param datasSP data encrypted by the DUKPT Algorithm
     * @param acSP (algorithm code)
     * @return the decrypted data
     */
     SPDUKPTResult calcAesDUKPTDataSP(byte indexSP, byte modesSP, byte[] datasSP, byte[] keyNoverlapSP, EAlgorithmTypeSP algorithmTypeSP, byte keyIndexSP)throws SPPedException;

    /**
     *  Getting the ciphered key
     *
     * @param indexSP (index algrithm)
     * @param modeSP (mode operation)
     * @param dataSP (The desired data)
     * @param workMode (Number of rounds )
     * @return the data ciphered
     */
    byte[] calcAesSP(byte indexSP, byte[] modeSP, byte[] dataSP, ECryptOperateSP workMode, ECryptOptSP paddingTypeSP) throws SPPedException;

    /**
     *  This method to get DUKPT info
     *
     * @param clockWiseEnSP== true(Is a key used for encryption) or false
     *                   (Is a key used for decryption)
     * @param ipEkRootSP (rootKey)
     * @param udSP(algthItemKSN)
     * @return all which contain (Plaintext /KSN)
     */
    SPDUKPTResult calcDUKPTDataSP(byte clockWiseEnSP, byte ipEkRootSP, byte[] udSP, byte[] gdSP, byte keyidxSP)throws SPPedException;

    /**
     * This method to get DUKPT info
     *
     * @param indexSP (index algrithm) Value must be less than 10
     * @param clockWiseEnSP == true(Is a key used for encryption) or false (Is a key used for decryption)
     * @param dataSP (The data to be encrypted / decrypted already known)
     * @return all the information encrypted along with the KSN
     */
    public SPDUKPTResult calcDUKPTDesSP(byte indexSP, byte clockWiseEnSP, byte[] dataSP, byte[] orgRkIdxSP, EDUKPTDesModeSP desModeSP)throws SPPedException;

    /**
     * This method is to decipher the information given
     *
     * @param indexSP (The key index text) // index =2
     * @param desModeSP (mode algorithm)
     */
    byte[] calcDesSP(byte indexSP, byte[] dataSP, EPedDesModeSP desModeSP)throws SPPedException;

    /**
     * This method is to decipher the information given
     *
     * @param indexSP (The key index text) // index =2
     * @param clickSP (enable or disable)
     * @param dataSP (to generate information)
     * @param desMode (Number of rounds)
     */
    byte[] calcDesSP(byte indexSP, byte[] clickSP, byte[] dataSP, byte desMode)throws SPPedException;

    /**
     * This method is for generate the desfire data
     *
     * @param keyIndexSP (key idex desired)
     * @param desfireKeyType (key type given by desfire)
     * @param rndA custom info given by the user
     * @param rndB card response for the business logic
     */
    byte[] calcDesfireAuthSP(byte keyIndexSP, byte desfireKeyType, byte[] randomASP, byte[] randomBSP, byte[] randomOutATBS, byte clanCodAlgothim)throws SPPedException;

    /**
     * Hmac or Cmac data sign
     *
     * @param signTypeSP   use 1 for HASH-MAC.
     * @param messageSP      Specifies the generated message data
     * @param hashTypeBSP   Specifies the hash type used in HASH-MAC 0:SHA1 1:SHA256 2:SHA351
     * @return return obtained data
     * @throws SPPedException method exception
     */
    byte[] calcHMACSP(int signTypeSP, byte[] messageSP, int hashTypeBSP) throws SPPedException;

    //Keyboard Methods
    /**
     * Method to Cancel Keyboard Input
     */
    void cancelInputSP() throws SPPedException;

    /**
     * Method to Remove the key of the SPKEY_TYPE_EXCHANGE
     *
     * @param exchangeModeSP Exchange mode you want to delete, can be some value from 0~255
     */
    void eraseKeyExSP(byte exchangeModeSP) throws SPPedException;

    /**
     *  Method to Remove a key from the password keyboard.
     *  If you want to remove all the keys from the pinpad, use erase().
     *
     * @param keyTypeSP keyType to be removed
     * @param keyIndexSP the index of the key to be removed
     */
    void eraseKeySP(EPedKeyTypeSP keyTypeSP, byte keyIndexSP) throws SPPedException;

    /**
     * Method to Erase all saved keys from the keypad
     * @return Whether it worked or not
     */
    boolean eraseSP() throws SPPedException;

    /**
     * Generate OpenSSL CertificateRequest Parameters
     *
     * @param indexSP The index of the password key to generate the csr. Only SPKEY TYPE_MK_SK can generating csr, can be 0, 1
     * @param algo The certName algorithm
     * @param certName  Certificate name
     * @return PKCS Request Info
     */
    String genCSRSP(byte indexSP, byte algo, String certName) throws SPPedException;

    /**
     * Method to have a chained genRSKKey function with selectable pinpad key.
     * The public key and private key of the decryption module are generated first,
     * and then the public key and information are encrypted by the selected key.
     * This method can't be invoked more than once if the previous RSA keys were not erased.
     *
     * @param algo The certName algorithm
     * @param keyBitsSP Length of the generated key, one of the following value: 32, 64, 128, 256, 512, 1024, 2048
     * @param expSP RSA index value
     * @param modulusIdxSP Number of Bits
     */
    void genRSAKeySP(byte algo, byte keyBitsSP, short expSP, byte modulusIdxSP) throws SPPedException;

    /**
     * Generate a pair of SM2 private and public keys.
     */
    @Deprecated()
    SPSM2KeyPair genSM2KeyPairSP(int index) throws SPPedException;

    /**
     * Method to obtain the KSN of the current KEY AES DUKPT
     *
     * @param ipSP Value must be less than 10
     *             0~7 : TDES MAIN KEY 0-7
     *             8, 9 : TDES PIN KEY 8-9
     *             10~17 : AES MAIN KEY 0-7
     * @return null | Current KSN
     */
    byte[] getAesDUKPTKsnSP(byte ipSP) throws SPPedException;

    /**
     * To get a MAC value for a specified session data
     *
     * @param udSP 2-17 of DUKPT; 10-17 of AES DUKPT
     * @param algorithmTypeSP It indicates the algorithm used to calculate the MAC
     * @param dataSP The data used to calculate the MAC
     * @param keyIndexSP Key Index
     * @throws SPPedException Exception from the interface
     */
    SPDUKPTResult getAesDUKPTMacSP(byte udSP, byte[] dataSP, EAlgorithmTypeSP algorithmTypeSP, byte keyIndexSP) throws SPPedException;

    /**
     * This method is to get the SPDUKPT result for the pin
     *
     * @param indexSP 2 - 17 of DUKPT; 10 - 17 of AES DUKPT
     * @param descriptionSP DUKPT descrption
     * @param formatSP  Prepares each type of figure with END by ending
     *                  Port bitmap
     * @param algorithmTypeSP Key index key type 0: TDES_DUKPT_MAINKEY 1: TDES_DUKPT_PINKEY 2:AES_DUKPT
     * @param keyIndexSP DUKPT_KEY_INDEX_PININK0
     * @param radixSP Product execution time (mm)
     * @return DUKPTResult
     */
    SPDUKPTResult getAesDUKPTPinSP(byte indexSP, String descriptionSP, byte[] formatSP, EAlgorithmTypeSP algorithmTypeSP, byte keyIndexSP, long radixSP) throws SPPedException;

    /**
     * This method is get the current KSN of the KEK DUKPT key
     *
     * @param ipSP 0-7 : TDES MAIN KEY 0-7  <br>
     * 8-9 : TDES PIN KEY 8-9  <br>
     * 10-17 : AES MAIN KEY 0-7
     * @return current KSN
     */
    byte[] getDUKPTKsnSP(byte ipSP) throws SPPedException;

    /**
     * This method is to get a MAC value for a specified session data
     *
     * @param ipSP KEY Index 2~17
     * @param dataSP Suspend data used to calculate MAC
     * @param timeoutSP Timeout<br>
     *  timeoutSP : Unit:s<br>
     *  1~3600 : Calculate the MAC value as the specified timeout
     *
     * @return null | DUKPTResult
     */public SPDUKPTResult getDUKPTMacSP(byte ipSP, byte[] dataSP, byte timeoutSP) throws SPPedException;

    /**
     * To get a MAC value for a specified session data
     *
     * @param ipSP 2-17 of DUKPT; 10-17 of AES DUKPT
     * @param dataSP The data used to calculate the MAC
     * @param dukptModeSP Computational MAC mode Fix is the fixed key Session the session key<br>
     *
     * SPEDUKPTMacMode.FIX<br>
     * SPEDUKPTMacMode.Session
     * @return null | SPDUKPTResult
     */
    SPDUKPTResult getDUKPTMacSP(byte ipSP, byte[] dataSP, EDUKPTMacModeSP dukptModeSP)throws SPPedException;

    /**
     * This method is for get the pin by using the spdupkt system
     *
     * @param indexSP            2 - 17 of DUKPT; 10 - 17 of AES DUKPT
     * @param descriptionSP      dukpt information
     * @param formatSP           Prepares the type of encryption (ASCII)
     * @param pinModeSP         Input mode, definition
     * @param timeoutMsSP        Product execution time (mm)
     * @return null | DUKPT of the data
     */
    SPDUKPTResult getDUKPTPinSP(byte indexSP, String descriptionSP, byte[] formatSP, EDUKPTPinModeSP pinModeSP, int timeoutMsSP)  throws SPPedException;

    /**
     * Method to generate Pin information randomly
     *
     * @param indexSP 2-17 of DUKPT;10-17 of AES DUKPT
     * @param descriptionSP information secrets randomly
     * @param formatSP Supports the following input behaviors:
     *               0x00 : onlineEnc key Exit (available by default)
     *               0x01 : "#" Unencrypted return from the key
     *               0x02 : "Cancel" key zero input count to exit
     *               0x04 : onlineEnc key can be just "0", also set
     *               0x08 : Unencrypted return to the "OK" key
     * @param pinKeyInfoSP Pin key info provider by the customer
     * @param orderSP Indicates whether the digits are displayed in or out of order
     * @param timeOutSP Product execution time (mm)
     * @return SPDUKPTResult
     */
    SPDUKPTResult getDUKPTPinSP(byte indexSP, String descriptionSP, byte[] formatSP, boolean recievedOnlineEnSP, String pinKeyInfoSP, String orderSP, int timeOutSP) throws SPPedException;

    /**
     *  Get KCV parameters
     *
     * @param typeSP SPKeyType key type
     * @param keyIdxSP Key index
     * @param modeSP Bit0: 0: return to the 3-byte KCV;
     * 1: return to the 8-byte KCV;
     *              Bit1: 0: DUKPT encryption key; 1: DUKPT data key
     * @param pSP Encrytion algorithm
     */
    byte[] getKcvSP(EPedKeyTypeSP typeSP, byte keyIdxSP, byte modeSP, byte[] pSP) throws SPPedException;

    /**
     * Get the keyboard type of the device
     */
    int getKeyBoardTypeSP() throws SPPedException;

    /**
     * Intervention of data to obtain MAC
     *
     * @param indexSP Index
     * @param dataSP Data
     * @param algorithmSP Algorithm used
     * @param patternSP The way to use the algorithm
     */
    byte[] getMacSMSP(byte indexSP, byte[] dataSP, byte[] algorithmSP, byte patternSP) throws SPPedException;

    /**
     * The method is to calculate an MAC value for the specified data
     *
     * @param indexSP KEY index ranges from 0 to 7
     * @param dataSP key The data
     * @param macModeSP   the following MAC type:<br>
     *                  0x00 : CBC <br>
     *                  0x01 : 9.19 <br>
     *                  0x02 : X9.9 <br>
     *                  0x04 : ECB <br>
     * @return byte[]
     */
    byte[] getMacSP(byte indexSP, byte[] dataSP, EPedMacModeSP macModeSP) throws SPPedException;

    /**
     * Calculate the keys to generate a SM4 block
     *
     * @param indexSP Key index
     * @param pinSP Password
     * @param panSP Card number
     * @param macModeSP MAC Mode
     * @param pSP Information
     */
    byte[] getPinBlockSM4SP(byte indexSP, String pinSP, byte[] panSP, EPinBlockModeSP macModeSP, int pSP) throws SPPedException;

    /**
     * This method it to generate a pinblock section
     *
     * @param indexSP (indextified for the key used)
     * @param pinSP (same pin for the items structured what need it operate)
     * @param panSp (nuemric bind the pan)
     * @param pinBlockModeSP (Format for the information pinblock)
     * @param tpSP (Value that need
     * @param be filled in the range 2~12
     * @if this value is inconstantly property ivParameterSpec.algorithm or and information has no value or mode
     * by CBC= (oxoff) or for ECB = (Oxoff) the seters might be untouched|
     *           NAOFE Code will be returned Property and information hast the structured value
     */
    byte[] getPinBlockSP(byte indexSP, String pinSP, byte[] panSP, byte pinBlockModeSP, int tpSP) throws SPPedException;

    /**
     * Calculate the keys to generate a block
     *
     * @param indexSP Key index
     * @param pinSP Password
     * @param macModeSP   MAC mode
     * @param tpSP Time to wait for the method response
     * @param kSP Number of SPPinGetTimeoutReturnCode
     */
    byte[] getPinBlockSP(byte indexSP, String pinSP, byte[] dataSP, byte macModeSP, int tpSP, int kSP) throws SPPedException;

    /**
     * This method is to generate a pinblock section
     *
     * @param indexSP (indextified for the key used)
     * @param pinSP (same pin for the items structured what need it operate)
     * @param panSP (nuemric bind the pan)
     * @param pinBlockModeSP (Format for the information pinblock)
     * @param tpSP (Value that need
     * @param be filled in the range 2~12
     * @if this value is inconstantly property information has nd value or mode by CBC= (oxoff) or for ECB = (Oxoff) the seters might be untouched|
     *           NAOFE Code will be returned Property and information hast the structured value
     *           NOTE: According to the financial information you cannot use the key recognition.
     */
    byte[] getPinBlockSP(byte indexSP, String pinSP, byte[] panSP, EPinBlockModeSP pinBlockModeSP, int tpSP) throws SPPedException;

    /**
     *  Method to obtain the Serial Number of the equipment
     */
    String getSnSP() throws SPPedException;

    /**
     * Method to obtain the version of the equipment
     */
    String getVersionSP() throws SPPedException;

    /**
     * Calculate the value for the specified shared key
     *
     * @param udSP 0-7 : TDES KEK key index
     * 8-15 : AES KEK key index
     * @param authCodeSP Authorization code
     * @param selfIDSP For 8-byte ParamInfo: | mid | tid | ksn[16] | = | 15 H | = | 7 H + 8 H | = |
     * 8 H + 7 H | Within 4-byte ParamInfo: | tid | loginFlag | = | 7 H | = | 4 H + 3 H |
     * loginFlag: = 0: Log off = 1: Log on
     *
     * @param idKeyCalcModeSP IKC mode
     *                      <br>
     * Usage <br>
     * SPEIdKeycCalcMode.RAW <br>
     * SPEIdKeycCalcMode.IFF <br>
     * SPEIdKeycCalcMode.IDPOS <br>
     * user @NonNull <br>
     * @return null | DUKPTResult
     */
    byte[] idKeyCalcSP(byte udSP, byte[] authCodeSP, byte[] selfIDSP, EIdKeycCalcModeSP idKeyCalcModeSP) throws SPPedException;

    /**
     * Increment KSN used for DUKPT_AES
     *
     * @param indexSP Key index, ranges from 10 to 17
     */
    void incAesDUKPTKsnSP(byte indexSP) throws SPPedException;

    /**
     * It is used to increment the KSN of the current DUKPT.
     * @param ipSP 0-7: TDES MAIN KEY 0-7 | 8-9: TDES PIN KEY 8-9 | 10-17: AES MAIN KEY 0-7
     */
    void incDUKPTKsnSP(byte ipSP) throws SPPedException;

    /**
     * Set up Keypad Input
     *
     * @param formatSP ope card number figure method | Two support methods are given | null; rand:random keypad If the format of the card number is specified, the corresponding | Card number is identified, and information is encrypted at the same time.
     * @param amountDigitsSP Number of encrypted digits
     * @param maxPINLenSP Verify that your data length is between 4 and 12
     */
    void inputPinSP(String formatSP, long amountDigitsSP, byte maxPINLenSP) throws SPPedException;

    /**
     * Method of getting input based on password
     *
     * @param maxPasswordLengthSP is the minimum length of the #  900 means closing.
     * @return The password entered
     */
    String  inputStrSP(byte maxPasswordLengthSP, byte bytBytes, byte minPasswordLengthSP, int timeoutSP) throws SPPedException;

    /**
     * The MAC operation using the mode of the key
     *
     * @param indexSP   index key
     * @param typeSP    type of Mac
     * @param dataSP    length datas
     * @param generMacSP   data mac generate
     */
    byte[] keyCalcMacSP(byte indexSP, byte typeSP, byte[] dataSP, byte generMacSP) throws SPPedException;

    /**
     * This method gets the pin information using the representative password
     *
     * @param algo algorithm type
     * @param keyidxSP algorigthm key index
     * @param dataSP information in general
     * @param paddingSP Integer size of each of the padding information
     *                padding 0 1 = keyboard device 2 = TFont library
     *                3 = display function
     * @return DUKPT information from Pin
     */
    SPDUKPTResult pinEndGetAesDUKPTPinSP(byte algo, byte[] dataSP, EAlgorithmTypeSP paddingSP, byte keyidxSP) throws SPPedException;

    /**
     * This method gets the pin information using the representative password
     *
     * @param algo algorithm type
     * @param dataSP information in general
     * @param paddingSP      size of padding information
     * @return DUKPT Pin Value
     */
    SPDUKPTResult pinEndGetDUKPTPinSP(byte algo, byte[] dataSP, byte paddingSP) throws SPPedException;

    /**
     * Method to get the block encryption method, the result of calling the method is a pinblock value
     *
     * @param indexSP Index
     * @param dataSP Data
     * @param pinBlockModeSP Mode Code
     * @return byte[]
     */
    byte[] pinEndGetPinBlockSP(byte indexSP, byte[] dataSP, byte pinBlockModeSP) throws SPPedException;

    /**
     * Method to verify if the password was correct using the RSA algorithm
     *
     * @param pinLenSP Length entered
     * @param rsaPinKeys SPPinKey[]
     * @param CAIndexSP Index CA
     * @return null | byte[]
     * @throws SPPedException ex
     */
    byte[] pinEndVerifyCipherPinSP(byte pinLenSP, SPRSAPinKey rsaPinKeys, byte CAIndexSP) throws SPPedException;

    /**
     * Method to verify unencrypted code input by the user
     *
     * @param pinLenSP The length of the code, when get 'exclamation point' or 'CANCEL kay' or time out call this
     * @param picc Whether to read the card
     * @return byte[]
     * @throws SPPedException ex
     */
    byte[] pinEndVerifyPlainPinSP(byte pinLenSP, byte picc) throws SPPedException;

    /**
     *  Method to inquire the information of the key
     *
     * @param indexSP index form key
     * @param typeSP type for the key
     * @throws SPPedException ex
     */
    SPKeyInfo querySPKeyInfoSP(byte indexSP, byte typeSP) throws SPPedException;

    /**
     * Method to read the CA certificates modulo
     *
     * @param caIndexSP ia index
     * @return the information in general
     * @throws SPPedException ex
     */
    byte[] readCASP(byte caIndexSP) throws SPPedException;

    /**
     * This method is to read the information in the key index
     *
     * @param indexSP index form key say or write
     * @param keyTypeSP type for the key
     * @param keyLenSP lenght specified form the key
     * @return the information in bytes of that space modify
     * @throws SPPedException ex
     */
    byte[] readKeyInfoSP(byte indexSP, byte keyTypeSP, byte keyLenSP) throws SPPedException;

    /**
     * Method to see the information form the RSA key
     *
     * @param indexSP (clock)
     * @throws SPPedException ex
     */
    SPRSAKeyInfo readRSAKeySP(byte indexSP) throws SPPedException;

    /**
     * Set password amount used
     *
     * @param amountSP The amount needs to be at least 4 digits valid data, and the dotted numbers are available.
     *                 The left is an overflow. Amount of 0 or negative value will throw an exception
     */
    void setAmountSP(String amountSP)throws SPPedException;

    /**
     * Set double tap keyboard language
     *
     * @param setSP Value 0-3
     *               0 Means OFF
     *               1 Means English Upper Case
     *               2 Means English Lower Case
     *               3 Means Numeric
     */
    void setDoubleTapKeyboardLanguageSP(byte setSP) throws SPPedException;

    /**
     * Method to set the key function when inputting password has no function
     *
     * @param modeSP The mode of the function key
     * @throws SPPedException ex
     */
    void setFunctionKeySP(byte modeSP) throws SPPedException;

    /**
     * Method to set the function of a specified key of the password keyboard
     *
     * @param mode mode
     * @throws SPPedException ex
     */
    void setFunctionKeySP(EFuncKeyModeSP mode) throws SPPedException;

    /**
     * Set pin listener
     *
     * @param listenerSP Set listener
     * @throws SPPedException ex
     */
    void setInputPinListenerSP(SPIPed.SPIPedInputPinListener listenerSP) throws SPPedException;

    /**
     * Change the Interval Time
     *
     * @param time   Enter the Interval Time capacity
     * @param repeat Number of repetitions for typing
     * @throws SPPedException ex
     */
    void setIntervalTimeSP(int time, int repeat) throws SPPedException;

    /***
     * SetKeyBoardLayout <p>
     * Set the keyboard layout, the result of calling the method is a keyboard return value byte array
     *
     * @param touchFlagSP  Keyboard Layout tyoe
     * @param keyBoardSP   Keyboard Layout Information
     * @return touchFlag：Return selection of configuration type <br>
     * keyMap：keyboard Data（only valid when touchFlag is false
     * @throws SPPedException ex
     */
    byte[] setKeyBoardLayoutSP(boolean touchFlagSP, String keyBoardSP) throws SPPedException;

    /***
     * SetKeyBoardLayout
     * Set the keyboard layout, the result of calling the method is a keyboard return array of bytes
     *
     * @param touchFlagSP  Keyboard Layout tyoe
     * @param keyMapSP     Keyboard Layout Information
     * @return touchFlag：Return selection of configuration type<br>
     * keyMap：keyboard Datas（only valid when touchFlag is false）
     * @throws SPPedException ex
     */
    byte[] setKeyBoardLayoutSP(boolean touchFlagSP, LinkedHashMap<View, String> keyMapSP) throws SPPedException;

    /**
     * This method is to set keyboard type
     *
     * @param kbTypeSP Keyboard type
     *                 0 - Default
     *                 1 - Waterproof
     *                 2 - Custom
     * @throws SPPedException ex
     */
    void setKeyBoardTypeSP(int kbTypeSP) throws SPPedException;

    /**
     * Set landscape mode to keyboard
     *
     * @param landscapeMode True or False
     * @throws SPPedException ex
     */
    void setKeyboardLayoutLandscapeSP(boolean landscapeMode) throws SPPedException;

    /**
     * Method to turn on the keyboard light
     *
     * @param isEnable Boolean value indicating whether the light is to be turned on
     * @return True on success, false otherwise
     */
    public boolean setKeyboardLightSP(boolean isEnable);

    /**
     * Set the password input status to random
     *
     * @param randomEnableSP true: ranom mode | false(default): normal
     * @throws SPPedException ex
     */
    void setKeyboardRandomSP(boolean randomEnableSP) throws SPPedException;

    /**
     * Method to change the keyboard keys to voice
     *
     * @param voiceSpeedSP The voice speed
     *                     VOICE_SPEED_SLOW
     *                     VOICE_SPEED_MEDIUM
     *                     VOICE_SPEED_FAST
     * @throws SPPedException ex
     */
    void setKeyboardSP(byte voiceSpeedSP) throws SPPedException;

    /**
     * Method to set mode for specified port
     * when it's port mode like PINPAD slave, it will exit the original methods in pinpad
     * call this method to clear port mode, and reset the port normal mode
     *
     * @param portSP Port description
     * @throws SPPedException ex
     */
    void setPortSP(EUartPortSP portSP) throws SPPedException;

    /**
     * Method that grant a character entry of the default input box to the APP customers
     *
     * @param requestPasswordSP    Whether it is a password box
     * @param descriptionSP         Prompts for entering a password
     * @throws SPPedException ex
     */
    void showInputBoxSP(boolean requestPasswordSP, String descriptionSP) throws SPPedException;

    /////////////////////////////////////////////////////
    // EMV
    ////////////////////////////////////////////////////////
     /**
     * Method to verify whether the EMV certificate password is correct
     *
     * @param emvIndexSP Address of the public key to be used
     * @param minlenSP Password lenght
     * @param modulusBitsSP Public key
     * @return Value 0 corrects
     * @throws SPPedException ex
     */
    byte[] verifyCipherPinSP(byte emvIndexSP, String promptSP, SPRSAPinKey modulusBitsSP, byte minlenSP, int reqTimeSP) throws SPPedException;

    /**
     * Method to check if the password is correct, something will not be encrypted
     *
     * @param pubEmvIndexSP Address of the public key to be used
     * @param minlenSP Password lenght
     * @param modulusBitsSP Public key
     * @return Value 0 corrects
     * @throws SPPedException ex
     */
    byte[] verifyCipherPinSP(byte pubEmvIndexSP, String promptSP, SPRSAPinKey modulusBitsSP, byte minlenSP, int reqTimeSP, int srpSP) throws SPPedException;

    /**
     * Method to verify the password without encrypting
     *
     * @param minlenSP Minimum length
     * @param reqTimeSP Time for execution of the method
     * @return Value 0 corrects
     * @throws SPPedException ex
     */
    byte[] verifyPlainPinSP(byte minlenSP, String promptSP, byte modulusBitsSP, int reqTimeSP) throws SPPedException;

    /**
     * Method to verify the password without encrypting
     *
     * @param pinLenSP Minimum length
     * @param piccSP Is it a card reading?
     * @param reqTimeSP Time for execution of the method
     * @return Value 0 corrects
     * @throws SPPedException ex
     */
    byte[] verifyPlainPinSP(byte pinLenSP, String promptSP, byte piccSP, int reqTimeSP, int srpSP) throws SPPedException;

    /**
     * Entering the secret box
     *
     * @param algoSP Translation to be used
     * @param macSP MAC tag
     * @param covSP covariance
     * @param indexSP index
     * @throws SPPedException ex
     */
    void writeAesDUKPTTIKSP(byte algoSP, byte macSP, byte[] covSP, byte[] indexSP, byte avkVerion, byte[] modulusBitsSP) throws SPPedException;

    /**
     * Entering the secret box
     *
     * @param modeSP Access mode
     * @param indexSP index
     * @param resultSP result
     * @param checkValuesSP Use data keys for encryption and decryption
     * @param keySP Content key update
     * @throws SPPedException ex
     */
    void writeAesKeySP(byte modeSP, byte indexSP, byte resultSP, byte fskSP, byte[] checkValuesSP, EAesCheckModeSP keySP, byte[] keyDataSP) throws SPPedException;

    /**
     * Entering the secret box
     *
     * @param ikT Mode of key type
     * @param indexSP Master key index
     * @param ikV Key matched by value
     * @throws SPPedException ex
     */
    void writeAesKeySP(EPedKeyTypeSP ikT, byte indexSP, byte uK, byte[] ikV, EAesCheckModeSP imkT, byte[] keyDataSP) throws SPPedException;

    /**
     * Entering the secret box
     *
     * @param paramMkIdxSP Index of MK / SK to encrypt or decrypt KeyTDes
     * @param paramMkTdes Key key used to encrypt or decrypt oneTDes
     * @param paramCheckValue Verify that TDES contains the key
     * @param paramUsedKeyFlag Key for encrypting or decrypting the encrypted content
     * @param paramTdesKey Use the key to encrypt or decrypt the encrypted content
     * @throws SPPedException ex
     */
    void writeCipherKeySP(byte paramMkIdxSP, byte paramMkTdes, byte[] paramCheckValue, byte[] paramUsedKeyFlag,
                        byte paramTdesKey) throws SPPedException;

    /**
     * Service key exchange
     *
     * @param usedKeyTypeSP    Use key type
     * @param usedKeyIdxSP     Use key index
     * @param newKeyTypeOutSP  New key type
     * @param newKeyIdxInSP    New key index value
     * @param newKeyInfoSP     New key information
     * @param otherKeyInfoSP   Other key information
     * @param checkModeSP      Verification method
     * @param checkValueSP     Verify keys
     * @param exchangeModeSP   Password switch mode
     * @throws SPPedException ex
     */
    void writeKeyExSP(EPedKeyTypeSP usedKeyTypeSP, byte usedKeyIdxSP, EPedKeyTypeSP newKeyTypeOutSP, byte newKeyIdxInSP, byte[] newKeyInfoSP, ECheckModeSP checkModeSP, byte[] checkValueSP, byte[] otherKeyInfoSP, byte exchangeModeSP) throws SPPedException;

    /**
     * Entering the secret box
     *
     * @param paramUsedkeyTyoe Use key type
     * @param paramusedKeyIdx Use key index
     * @param paramNewKeyType New key type
     * @param paramNewKeyIdx New key index value
     * @param paramNewKeyInfo New key information
     * @param paramChkModeType Verify that the encrypted content contains the key
     * @param paramChkMode Use the key to encrypt or decrypt the encrypted content
     * @throws SPPedException ex
     */
    void writeKeySP(EPedKeyTypeSP paramUsedkeyTyoe, byte paramusedKeyIdx, EPedKeyTypeSP paramNewKeyType, byte paramNewKeyIdx,
                    byte[] paramNewKeyInfo, ECheckModeSP paramChkModeType, byte[] paramChkMode) throws SPPedException;

    /**
     * Enter / save a key to the password box
     *
     * @param indexSP index
     * @param optSP Information
     * @param resultSP result
     * @param dataSP Encryption data
     * @throws SPPedException ex
     */
    void writeKeyVarSP(EPedKeyTypeSP indexSP, byte optSP, byte resultSP, byte[] dataSP, ECheckModeSP modeSP, byte[] keyDataSP) throws SPPedException;

    /**
     * load The keys corresponding to the calculations in the password list
     *
     * @param index Return the index occupied by the object
     * @param keyInfoSP Information in general of the keys
     * @throws SPPedException ex
     */
    void writeRSAKeySP(byte index, SPRSAKeyInfo keyInfoSP) throws SPPedException;

    /**
     * Write SM2 key
     *
     * @param ikTSP    The mode of the encryption key
     * @param keyDataSP Savekey information
     * @throws SPPedException ex
     */
    void writeSM2CipherKeySP(EPedKeyTypeSP ikTSP, byte indexSP, EPedKeyTypeSP decryptedKeySP, byte indexSP1, byte[] keyDataSP) throws SPPedException;

    /**
     * Writing sm2 bytes key nedd base64 from your informaton
     *
     * @param indexSP index
     * @param ekTSP mode key type
     * @param dataEncSP encrypt for format
     * @throws SPPedException ex
     */
    void writeSM2KeySP(byte indexSP, EPedKeyTypeSP ekTSP, byte[] dataEncSP) throws SPPedException;

    /**
     * TIK is stored
     *
     * @param IPSP index
     * @param modeSP acess mode
     * @param tpSP tpmode
     * @param dataSP Encryption Data
     * @throws SPPedException ex
     */
    void writeTIKSP(byte IPSP, byte modeSP, byte tpSP, byte[] dataSP) throws SPPedException;

    /**
     * TIK is stored
     *
     * @param indexSP index
     * @param acData acessible data
     * @param ctrlData system data
     * @param checkMode key mode
     * @throws SPPedException ex
     */
    void writeTIKSP(byte indexSP, byte acData, byte[] ctrlData, byte[] checkMode, ECheckModeSP modeSP, byte[] keyDataSP) throws SPPedException;

    /**
     * Save the information in TR 31
     *
     * @param blockHeadSPSP information the header
     * @param macECBFormatSP ECB format
     * @param macCBCFormatSP CBC format
     * @param macAttribCBCIVSPSP attribute for calculating mac
     * @throws SPPedException ex
     */
    void writeTR31KeySP(byte blockHeadSPSP, byte macECBFormatSP, byte macCBCFormatSP, byte[] macAttribCBCIVSPSP) throws SPPedException;

    /**
     * Method to interact with the end user
     */
    interface SPIPedInputPinListener {
        /**
         * Method to perform the predefined function of SPIInputPinListener
         *
         * @param keyCodeSP in key code
         */
        void onKeyEventSP(EKeyCodeSP keyCodeSP);
    }
}
