/*
 * Implements the Calmeza SPIPed interface by forwarding each call to the Spiralis SPIPed passed to
 * the constructor. Nearly every method follows the same sequence. It rejects null arrays, enums
 * and objects, and null or zero-length strings, with INVALID_PARAMETER before the device is
 * touched. It then converts Calmeza enums and value objects into their Spiralis counterparts and
 * calls the device. Any Spiralis result object is rebuilt in Calmeza types, and a caught Spiralis
 * SPPedException becomes a Calmeza one whose code PedReturnsResolver derives from the Spiralis
 * error code. Some calls reach the device through helper objects that the constructor builds from
 * the same argument. The wrapper holds only final references and sets no state between calls, so
 * any ordering, such as registering a PIN listener before PIN entry, is governed by the delegate.
 */
package br.com.priritix.tectoysallmodules;

import android.text.TextUtils;

import br.com.calmeza.commmanager.enums.EUartPortSP;
import br.com.calmeza.ped.SPDUKPTResult;
import br.com.calmeza.ped.SPIPed;
import br.com.calmeza.ped.SPKeyInfo;
import br.com.calmeza.ped.SPPedException;
import br.com.calmeza.ped.SPRSAKeyInfo;
import br.com.calmeza.ped.SPRSAPinKey;
import br.com.calmeza.ped.SPRSARecoverInfo;
import br.com.calmeza.ped.SPSM2KeyPair;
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
import br.com.calmeza.ped.enums.EPedDesModeSP;
import br.com.calmeza.ped.enums.EPedKeyTypeSP;
import br.com.calmeza.ped.enums.EPedMacModeSP;
import br.com.calmeza.ped.enums.EPedReturnsSP;
import br.com.calmeza.ped.enums.EPinBlockModeSP;

import java.util.LinkedHashMap;
import java.util.Objects;

/**
 * Adapts the Spiralis PED to the Calmeza SPIPed interface, converting parameters and results
 * and rethrowing Spiralis errors as Calmeza SPPedException. Error details are read but not reported.
 */
public final class PedWrapper implements SPIPed {

    /**
     * The Spiralis device that most methods call directly. It is final and set once in the
     * constructor, so it cannot be swapped after construction.
     */
    public final com.dorvafen.spiralis.ped.SPIPed delegate;
    /**
     * Helper built from the constructor's device argument. Both getDUKPTPinSP overloads reach the
     * device through its ped field instead of through delegate.
     */
    public final SpiPedHolder3 dukptPinHelper;
    /**
     * Helper built from the same device argument. Both getDUKPTMacSP overloads read its ped field
     * to make the device call.
     */
    public final PedHandle macHelper;
    /**
     * Helper used by the three getPinBlockSP overloads that take a byte mode, a bypass flag or an
     * EPinBlockModeSP. Each reads its ped field.
     */
    public final PedHolder pinBlockHelper;
    /**
     * Helper used by both setFunctionKeySP overloads. Unlike the other helpers, its device is read
     * through a field named spiPed.
     */
    public final SpiPedHolder functionKeyHelper;
    /**
     * Helper used by the two setKeyBoardLayoutSP overloads, one taking a LinkedHashMap and one
     * taking a String. Both read its ped field.
     */
    public final SpiPedHolder2 keyboardLayoutHelper;
    /**
     * A separate PedHolder instance, distinct from pinBlockHelper, used only by the two
     * verifyCipherPinSP overloads through its ped field.
     */
    public final PedHolder cipherPinHelper;
    /**
     * Helper used by both verifyPlainPinSP overloads, with and without the bypass argument.
     */
    public final PedHolder2 plainPinHelper;
    /**
     * Helper used by both writeAesKeySP overloads. Each reads its ped field before mapping the AES
     * check mode.
     */
    public final SpiPedWrapper aesKeyHelper;
    /**
     * Helper used by both writeTIKSP overloads, the six-argument form with KSN and check data and
     * the four-argument form.
     */
    public final PedHandle2 tikHelper;

    /**
     * Stores the Spiralis device and builds every helper from that same argument. The argument is
     * not null-checked here, so a null device is only noticed when a method first dereferences it.
     */
    public PedWrapper( com.dorvafen.spiralis.ped.SPIPed ped ){
        this.delegate = ped;
        this.dukptPinHelper = new SpiPedHolder3(ped);
        this.macHelper = new PedHandle(ped);
        this.pinBlockHelper = new PedHolder(ped);
        this.functionKeyHelper = new SpiPedHolder(ped);
        this.keyboardLayoutHelper = new SpiPedHolder2(ped);
        this.cipherPinHelper = new PedHolder(ped);
        this.plainPinHelper = new PedHolder2(ped);
        this.aesKeyHelper = new SpiPedWrapper(ped);
        this.tikHelper = new PedHandle2(ped);
    }

    /**
     * Recovers data with the CA key selected by indexSP and typeSP and returns the device's byte
     * array as the delegate returned it. Only the ciphertext reference is checked. The two byte
     * selectors go to the device without any range check.
     */
    @Override public byte[] CARecoverSP(byte indexSP, byte typeSP, byte[] ciphertextSP) throws SPPedException {
        com.dorvafen.spiralis.ped.SPIPed ped = this.delegate;
        // Every argument check in this class sits before its try block, so INVALID_PARAMETER is
        // thrown directly and never goes through PedReturnsResolver.
        if( Objects.isNull(ciphertextSP) ){
            throw new SPPedException( EPedReturnsSP.INVALID_PARAMETER );
        }
        try{
            return ped.CARecoverSP(indexSP, typeSP, ciphertextSP);
        }catch( com.dorvafen.spiralis.ped.SPPedException e){
            InstanceHolder.getInstance();
            e.getCodeError();
            e.getMessage();
            // PedReturnsResolver turns the numeric Spiralis error code into a Calmeza
            // EPedReturnsSP. Only that enum is passed to the new exception, so the Spiralis
            // exception object is not carried forward. The same rethrow ends every catch block in
            // this class.
            throw new SPPedException( PedReturnsResolver.findPedReturn( e.getCodeError() ) );
        }
    }

    /**
     * Sends the RSA-recoverable certificate bytes to the device using the key at keyIndex. The
     * Spiralis result is returned in the Calmeza SPRSARecoverInfo type.
     */
    @Override public SPRSARecoverInfo RSARecoverSP(byte keyIndex, byte[] rsaRevCertSP) throws SPPedException {
        com.dorvafen.spiralis.ped.SPIPed ped = this.delegate;
        if( Objects.isNull(rsaRevCertSP) ){
            throw new SPPedException( EPedReturnsSP.INVALID_PARAMETER );
        }
        try{
            SPRSARecoverInfo recover;
            com.dorvafen.spiralis.ped.SPRSARecoverInfo spiralis = ped.RSARecoverSP( keyIndex, rsaRevCertSP);
            // A null result from the device becomes GENERIC_ERROR. This throw creates a Calmeza
            // SPPedException, so the catch below, which handles only the Spiralis type, does not
            // intercept it. It reaches the caller unchanged. The same holds for every null-result
            // check in this class.
            if( Objects.isNull( spiralis ) ){
                InstanceHolder.getInstance();
                throw new SPPedException( EPedReturnsSP.GENERIC_ERROR );
            }
            // The Calmeza and Spiralis SPRSARecoverInfo are separate types, so the result is
            // rebuilt field by field. The key info and the data are the only fields copied across.
            recover = new SPRSARecoverInfo();
            recover.setKeyInfoSP( spiralis.getKeyInfoSP() );
            recover.setDataSP( spiralis.getDataSP() );
            return recover;
        } catch( com.dorvafen.spiralis.ped.SPPedException e){
            InstanceHolder.getInstance();
            e.getCodeError();
            e.getMessage();
            throw new SPPedException( PedReturnsResolver.findPedReturn( e.getCodeError() ) );
        }
    }

    /**
     * Runs the SM2 operation for the key at keyIndex and returns the device output directly. As a
     * worked case, passing ENCRYPT skips the first branch and reaches the device as Spiralis
     * ENCRYPT. Both data and operateSP must be non-null first.
     */
    @Override public byte[] SM2RecoverSP(byte keyIndex, byte[] data, ECryptOperateSP operateSP) throws SPPedException {
        com.dorvafen.spiralis.ped.SPIPed ped = this.delegate;
        if( Objects.isNull(operateSP) || Objects.isNull(data) ){
            throw new SPPedException( EPedReturnsSP.INVALID_PARAMETER );
        }
        try{
            com.dorvafen.spiralis.ped.enums.ECryptOperateSP spiralis;
            // Only DECRYPT maps to DECRYPT. Every other Calmeza value, including any constant added
            // later, becomes ENCRYPT.
            if( ECryptOperateSP.DECRYPT == operateSP ){
                spiralis = com.dorvafen.spiralis.ped.enums.ECryptOperateSP.DECRYPT;
            }else{
                spiralis = com.dorvafen.spiralis.ped.enums.ECryptOperateSP.ENCRYPT;
            }
            // The device result is returned as the delegate produced it. No conversion or null
            // check is applied to the byte array.
            return ped.SM2RecoverSP( keyIndex, data, spiralis);
        }catch( com.dorvafen.spiralis.ped.SPPedException e){
            InstanceHolder.getInstance();
            e.getCodeError();
            e.getMessage();
            throw new SPPedException( PedReturnsResolver.findPedReturn( e.getCodeError() ) );
        }
    }

    /**
     * Signs with the SM2 key at keyIndexSP and returns the signature bytes from the device. Both
     * the hash and the data arrays must be non-null. keyIndexSP and algId pass through as raw
     * bytes with no range check.
     */
    @Override public byte[] SM2SignSP(byte keyIndexSP, byte algId, byte[] hashSP, byte[] datasSP) throws SPPedException {
        com.dorvafen.spiralis.ped.SPIPed ped = this.delegate;
        if( Objects.isNull( hashSP ) || Objects.isNull( datasSP ) ){
            throw new SPPedException( EPedReturnsSP.INVALID_PARAMETER );
        }
        try{
            return ped.SM2SignSP( keyIndexSP, algId, hashSP, datasSP);
        }catch( com.dorvafen.spiralis.ped.SPPedException e){
            InstanceHolder.getInstance();
            e.getCodeError();
            e.getMessage();
            throw new SPPedException( PedReturnsResolver.findPedReturn( e.getCodeError() ) );
        }
    }

    /**
     * Has no return value, so the caller learns the verification outcome only through exceptions.
     * A normal return means the delegate raised nothing, and a Spiralis failure arrives as the
     * mapped Calmeza SPPedException. All three arrays are required.
     */
    @Override public void SM2VerifySP(byte keyIndexSP, byte[] hashSP, byte[] signBytesSP, byte[] datasSP) throws SPPedException {
        com.dorvafen.spiralis.ped.SPIPed ped = this.delegate;
        if( Objects.isNull(hashSP) || Objects.isNull( signBytesSP ) || Objects.isNull( datasSP ) ){
            throw new SPPedException( EPedReturnsSP.INVALID_PARAMETER );
        }
        try{
            ped.SM2VerifySP( keyIndexSP, hashSP, signBytesSP, datasSP);
        }catch( com.dorvafen.spiralis.ped.SPPedException e){
            InstanceHolder.getInstance();
            e.getCodeError();
            e.getMessage();
            throw new SPPedException( PedReturnsResolver.findPedReturn( e.getCodeError() ) );
        }
    }

    /**
     * Computes an SM3 digest of bytes on the device and returns the device's byte array. Only the
     * input array is validated. The pubKeySP byte passes through as given.
     */
    @Override public byte[] SM3SP(byte[] bytes, byte pubKeySP) throws SPPedException {
        com.dorvafen.spiralis.ped.SPIPed ped = this.delegate;
        if( Objects.isNull( bytes ) ){
            throw new SPPedException( EPedReturnsSP.INVALID_PARAMETER );
        }
        try{
            return ped.SM3SP( bytes, pubKeySP );
        }catch( com.dorvafen.spiralis.ped.SPPedException e){
            InstanceHolder.getInstance();
            e.getCodeError();
            e.getMessage();
            throw new SPPedException( PedReturnsResolver.findPedReturn( e.getCodeError() ) );
        }
    }

    /**
     * Runs an AES DUKPT data operation and returns the result in the Calmeza SPDUKPTResult type.
     * The data, the keyNoverlapSP array and the algorithm type are required. Index, modes and key
     * index bytes go to the device unchecked.
     */
    @Override public SPDUKPTResult calcAesDUKPTDataSP(byte indexSP, byte modesSP, byte[] datasSP, byte[] keyNoverlapSP, EAlgorithmTypeSP algorithmTypeSP, byte keyIndexSP) throws SPPedException {
        com.dorvafen.spiralis.ped.SPIPed ped = this.delegate;
        if( Objects.isNull(datasSP) || Objects.isNull( keyNoverlapSP ) || Objects.isNull( algorithmTypeSP ) ){
            throw new SPPedException( EPedReturnsSP.INVALID_PARAMETER );
        }
        try{
            SPDUKPTResult dukpt;
            // SpTypeConverter turns the Calmeza algorithm type into the Spiralis one. It is
            // evaluated as an argument inside the try, after the null check has guaranteed a
            // non-null input.
            com.dorvafen.spiralis.ped.SPDUKPTResult spiralis = ped.calcAesDUKPTDataSP( indexSP, modesSP, datasSP, keyNoverlapSP, SpTypeConverter.convertAlgorithmType( algorithmTypeSP ), keyIndexSP);
            if( Objects.isNull( spiralis ) ){
                InstanceHolder.getInstance();
                throw new SPPedException( EPedReturnsSP.GENERIC_ERROR );
            }
            // SpTypeConverter rebuilds the Spiralis DUKPT result as a Calmeza SPDUKPTResult. The
            // null check just above ensures it never receives null from this method.
            dukpt = SpTypeConverter.convertDukptResult( spiralis );
            return dukpt;
        }catch( com.dorvafen.spiralis.ped.SPPedException e){
            InstanceHolder.getInstance();
            e.getCodeError();
            e.getMessage();
            throw new SPPedException( PedReturnsResolver.findPedReturn( e.getCodeError() ) );
        }
    }

    /**
     * AES encryption or decryption on the key at indexSP, returning the device bytes. The
     * operation and the cipher mode must be non-null.
     */
    @Override public byte[] calcAesSP(byte indexSP, byte[] modeSP, byte[] dataSP, ECryptOperateSP workMode, ECryptOptSP paddingTypeSP) throws SPPedException {
        com.dorvafen.spiralis.ped.SPIPed ped = this.delegate;
        if( Objects.isNull( workMode ) || Objects.isNull( paddingTypeSP ) ){
            throw new SPPedException( EPedReturnsSP.INVALID_PARAMETER );
        }
        try{
            com.dorvafen.spiralis.ped.enums.ECryptOperateSP spCryptOperate;
            com.dorvafen.spiralis.ped.enums.ECryptOptSP spCryptOptSP = null;
            // Worked case: workMode DECRYPT selects Spiralis DECRYPT, and ENCRYPT falls to the
            // else branch. This is the same two-way rule that SM2RecoverSP uses.
            if( ECryptOperateSP.DECRYPT == workMode ){
                spCryptOperate = com.dorvafen.spiralis.ped.enums.ECryptOperateSP.DECRYPT;
            }else{
                spCryptOperate = com.dorvafen.spiralis.ped.enums.ECryptOperateSP.ENCRYPT;
            }
            // The four listed modes are mapped one to one. A Calmeza constant with no case here
            // leaves spCryptOptSP null when the delegate is called, so add a case whenever the
            // Calmeza enum grows.
            switch(paddingTypeSP){
                case ECB: spCryptOptSP = com.dorvafen.spiralis.ped.enums.ECryptOptSP.ECB; break;
                case CBC: spCryptOptSP = com.dorvafen.spiralis.ped.enums.ECryptOptSP.CBC; break;
                case OFB: spCryptOptSP = com.dorvafen.spiralis.ped.enums.ECryptOptSP.OFB; break;
                case CFB: spCryptOptSP = com.dorvafen.spiralis.ped.enums.ECryptOptSP.CFB; break;
            }

            return ped.calcAesSP( indexSP, modeSP, dataSP, spCryptOperate, spCryptOptSP );
        }catch( com.dorvafen.spiralis.ped.SPPedException e){
            InstanceHolder.getInstance();
            e.getCodeError();
            e.getMessage();
            throw new SPPedException( PedReturnsResolver.findPedReturn( e.getCodeError() ) );
        }
    }

    /**
     * Runs a DUKPT data calculation and converts the Spiralis result into the Calmeza
     * SPDUKPTResult. Both data arrays are required, and the three byte flags and indexes pass
     * through to the device.
     */
    @Override public SPDUKPTResult calcDUKPTDataSP(byte clockWiseEnSP, byte ipEkRootSP, byte[] bytes, byte[] bytes1, byte keyidxSP) throws SPPedException {
        com.dorvafen.spiralis.ped.SPIPed ped = this.delegate;
        if( Objects.isNull( bytes ) || Objects.isNull( bytes1 ) ){
            throw new SPPedException( EPedReturnsSP.INVALID_PARAMETER );
        }
        try{
            SPDUKPTResult dukpt;
            com.dorvafen.spiralis.ped.SPDUKPTResult spiralis = ped.calcDUKPTDataSP( clockWiseEnSP, ipEkRootSP, bytes, bytes1, keyidxSP);
            if( Objects.isNull( spiralis ) ){
                InstanceHolder.getInstance();
                throw new SPPedException( EPedReturnsSP.GENERIC_ERROR );
            }
            dukpt = SpTypeConverter.convertDukptResult( spiralis );
            return dukpt;
        }catch( com.dorvafen.spiralis.ped.SPPedException e){
            InstanceHolder.getInstance();
            e.getCodeError();
            e.getMessage();
            throw new SPPedException( PedReturnsResolver.findPedReturn( e.getCodeError() ) );
        }
    }

    /**
     * DES under DUKPT with an explicit mode. The mode, the data and the orgRkIdxSP array must be
     * non-null before the mode is mapped.
     */
    @Override public SPDUKPTResult calcDUKPTDesSP(byte indexSP, byte clockWiseEnSP, byte[] dataSP, byte[] orgRkIdxSP, EDUKPTDesModeSP desModeSP) throws SPPedException {
        com.dorvafen.spiralis.ped.SPIPed ped = this.delegate;
        if( Objects.isNull( desModeSP ) || Objects.isNull( dataSP ) || Objects.isNull( orgRkIdxSP ) ){
            throw new SPPedException( EPedReturnsSP.INVALID_PARAMETER );
        }
        try{
            SPDUKPTResult dukpt;
            com.dorvafen.spiralis.ped.enums.EDUKPTDesModeSP spiralis_mode = null;
            // Each of the four Calmeza DES modes maps to the Spiralis constant of the same name.
            // For example, ECB_DECRYPTION reaches the device as Spiralis ECB_DECRYPTION.
            switch(desModeSP){
                case CBC_ENCRYPTION: spiralis_mode = com.dorvafen.spiralis.ped.enums.EDUKPTDesModeSP.CBC_ENCRYPTION; break;
                case CBC_DECRYPTION: spiralis_mode = com.dorvafen.spiralis.ped.enums.EDUKPTDesModeSP.CBC_DECRYPTION; break;
                case ECB_ENCRYPTION: spiralis_mode = com.dorvafen.spiralis.ped.enums.EDUKPTDesModeSP.ECB_ENCRYPTION; break;
                case ECB_DECRYPTION: spiralis_mode = com.dorvafen.spiralis.ped.enums.EDUKPTDesModeSP.ECB_DECRYPTION; break;
            }

            com.dorvafen.spiralis.ped.SPDUKPTResult spiralis = ped.calcDUKPTDesSP( indexSP, clockWiseEnSP, dataSP, orgRkIdxSP, spiralis_mode);
            if( Objects.isNull( spiralis ) ){
                InstanceHolder.getInstance();
                throw new SPPedException( EPedReturnsSP.GENERIC_ERROR );
            }
            dukpt = SpTypeConverter.convertDukptResult( spiralis );
            return dukpt;
        }catch( com.dorvafen.spiralis.ped.SPPedException e){
            InstanceHolder.getInstance();
            e.getCodeError();
            e.getMessage();
            throw new SPPedException( PedReturnsResolver.findPedReturn( e.getCodeError() ) );
        }
    }

    /**
     * This overload takes the DES mode as a raw byte and forwards it unchanged. The overload
     * taking EPedDesModeSP maps an enum instead and does not take clickSP.
     */
    @Override public byte[] calcDesSP(byte indexSP, byte[] clickSP, byte[] dataSP, byte desMode) throws SPPedException {
        com.dorvafen.spiralis.ped.SPIPed ped = this.delegate;
        if( Objects.isNull( clickSP ) || Objects.isNull( dataSP ) ){
            throw new SPPedException( EPedReturnsSP.INVALID_PARAMETER );
        }
        try{
            return ped.calcDesSP(indexSP, clickSP, dataSP, desMode);
        }catch( com.dorvafen.spiralis.ped.SPPedException e){
            InstanceHolder.getInstance();
            e.getCodeError();
            e.getMessage();
            throw new SPPedException( PedReturnsResolver.findPedReturn( e.getCodeError() ) );
        }
    }

    /**
     * DESFire authentication. The three random-number arrays must be non-null. The key index, key
     * type and algorithm bytes pass through, and the device's response bytes are returned.
     */
    @Override public byte[] calcDesfireAuthSP(byte keyIndexSP, byte desfireKeyType, byte[] randomASP, byte[] randomBSP, byte[] randomOutATBS, byte clanCodAlgothim) throws SPPedException {
        com.dorvafen.spiralis.ped.SPIPed ped = this.delegate;
        if( Objects.isNull( randomASP ) || Objects.isNull( randomBSP ) || Objects.isNull( randomOutATBS ) ){
            throw new SPPedException( EPedReturnsSP.INVALID_PARAMETER );
        }
        try{
            return ped.calcDesfireAuthSP(keyIndexSP, desfireKeyType,randomASP, randomBSP, randomOutATBS, clanCodAlgothim);
        }catch( com.dorvafen.spiralis.ped.SPPedException e){
            InstanceHolder.getInstance();
            e.getCodeError();
            e.getMessage();
            throw new SPPedException( PedReturnsResolver.findPedReturn( e.getCodeError() ) );
        }
    }

    /**
     * HMAC over messageSP. Only the message is checked, so signTypeSP and hashTypeBSP go to the
     * device as plain ints and their ranges are left to the device.
     */
    @Override public byte[] calcHMACSP(int signTypeSP, byte[] messageSP, int hashTypeBSP) throws SPPedException {
        com.dorvafen.spiralis.ped.SPIPed ped = this.delegate;
        if( Objects.isNull( messageSP ) ){
            throw new SPPedException( EPedReturnsSP.INVALID_PARAMETER );
        }
        try{
            return ped.calcHMACSP(signTypeSP, messageSP, hashTypeBSP);
        }catch( com.dorvafen.spiralis.ped.SPPedException e){
            InstanceHolder.getInstance();
            e.getCodeError();
            e.getMessage();
            throw new SPPedException( PedReturnsResolver.findPedReturn( e.getCodeError() ) );
        }
    }

    /**
     * Cancel takes no arguments. Errors are still mapped, so a failed cancel surfaces as a Calmeza
     * SPPedException.
     */
    @Override public void cancelInputSP() throws SPPedException {
        com.dorvafen.spiralis.ped.SPIPed ped = this.delegate;
        try{
            ped.cancelInputSP();
        }catch( com.dorvafen.spiralis.ped.SPPedException e){
            InstanceHolder.getInstance();
            e.getCodeError();
            e.getMessage();
            throw new SPPedException( PedReturnsResolver.findPedReturn( e.getCodeError() ) );
        }
    }

    /**
     * A primitive byte cannot be null, so there is nothing to validate. The device decides whether
     * exchangeModeSP is acceptable and reports a refusal through the mapped exception.
     */
    @Override public void eraseKeyExSP(byte exchangeModeSP) throws SPPedException {
        com.dorvafen.spiralis.ped.SPIPed ped = this.delegate;
        try{
           ped.eraseKeyExSP( exchangeModeSP );
        }catch( com.dorvafen.spiralis.ped.SPPedException e){
            InstanceHolder.getInstance();
            e.getCodeError();
            e.getMessage();
            throw new SPPedException( PedReturnsResolver.findPedReturn( e.getCodeError() ));
        }

    }

    /**
     * Erases one key. The Calmeza key type is converted by SpTypeConverter, and keyIndexSP is
     * passed through as given.
     */
    @Override public void eraseKeySP(EPedKeyTypeSP keyTypeSP, byte keyIndexSP) throws SPPedException {
        com.dorvafen.spiralis.ped.SPIPed ped = this.delegate;
        if( Objects.isNull( keyTypeSP ) ){
            throw new SPPedException( EPedReturnsSP.INVALID_PARAMETER );
        }
        try{
            ped.eraseKeySP( SpTypeConverter.convertPedKeyType( keyTypeSP ), keyIndexSP);
        }catch( com.dorvafen.spiralis.ped.SPPedException e){
            InstanceHolder.getInstance();
            e.getCodeError();
            e.getMessage();
            throw new SPPedException( PedReturnsResolver.findPedReturn( e.getCodeError() ) );
        }
    }

    /**
     * Returns the device's boolean as it comes. A false result reaches the caller as false and is
     * not turned into an exception.
     */
    @Override public boolean eraseSP() throws SPPedException {
        com.dorvafen.spiralis.ped.SPIPed ped = this.delegate;
        try{
            return ped.eraseSP();
        }catch( com.dorvafen.spiralis.ped.SPPedException e){
            InstanceHolder.getInstance();
            e.getCodeError();
            e.getMessage();
            throw new SPPedException( PedReturnsResolver.findPedReturn( e.getCodeError() ) );
        }
    }

    /**
     * Generates a certificate signing request and returns the device's string. TextUtils.isEmpty
     * rejects both null and a zero-length name. For example, "" throws INVALID_PARAMETER, while a
     * single space has length one and is passed on.
     */
    @Override public String genCSRSP(byte indexSP, byte algo, String certName) throws SPPedException {
        com.dorvafen.spiralis.ped.SPIPed ped = this.delegate;
        if( TextUtils.isEmpty( certName ) ){
            throw new SPPedException( EPedReturnsSP.INVALID_PARAMETER );
        }
        try{
            return ped.genCSRSP(indexSP, algo, certName);
        }catch( com.dorvafen.spiralis.ped.SPPedException e){
            InstanceHolder.getInstance();
            e.getCodeError();
            e.getMessage();
            throw new SPPedException( PedReturnsResolver.findPedReturn( e.getCodeError() ) );
        }
    }

    /**
     * Generates an RSA key pair on the device. There are no reference arguments, so every value,
     * including the short exponent and the byte key size, goes through unchecked and only device
     * errors can fail the call.
     */
    @Override public void genRSAKeySP(byte algo, byte keyBitsSP, short expSP, byte modulusIdxSP) throws SPPedException {
        com.dorvafen.spiralis.ped.SPIPed ped = this.delegate;
        try{
            ped.genRSAKeySP( algo, keyBitsSP, expSP, modulusIdxSP);
        }catch( com.dorvafen.spiralis.ped.SPPedException e){
            InstanceHolder.getInstance();
            e.getCodeError();
            e.getMessage();
            throw new SPPedException( PedReturnsResolver.findPedReturn( e.getCodeError() ) );
        }
    }

    /**
     * This method always throws DEPRECATED and never asks the device for a key pair, whatever
     * value index holds.
     */
    @Override public SPSM2KeyPair genSM2KeyPairSP(int index) throws SPPedException {
        // The throw sits outside any try block, so DEPRECATED reaches the caller directly and is
        // never remapped.
        throw new SPPedException( EPedReturnsSP.DEPRECATED );
    }

    /**
     * Reads the AES DUKPT key serial number for keyIndex and returns the device bytes without any
     * null check on the result.
     */
    @Override public byte[] getAesDUKPTKsnSP(byte keyIndex) throws SPPedException {
        com.dorvafen.spiralis.ped.SPIPed ped = this.delegate;
        try{
            return ped.getAesDUKPTKsnSP( keyIndex );
        }catch (com.dorvafen.spiralis.ped.SPPedException e ){
            InstanceHolder.getInstance();
            e.getCodeError();
            e.getMessage();
            throw new SPPedException( PedReturnsResolver.findPedReturn( e.getCodeError() ) );
        }
    }

    /**
     * AES DUKPT MAC. The unnamed first byte b is forwarded in first position, the algorithm type
     * is converted, and the Spiralis result is rebuilt as SPDUKPTResult.
     */
    @Override public SPDUKPTResult getAesDUKPTMacSP(byte b, byte[] dataSP, EAlgorithmTypeSP algorithmTypeSP, byte keyIndexSP) throws SPPedException {
        com.dorvafen.spiralis.ped.SPIPed ped = this.delegate;
        if( Objects.isNull( algorithmTypeSP ) || Objects.isNull( dataSP ) ){
            throw new SPPedException( EPedReturnsSP.INVALID_PARAMETER );
        }
        try{
            SPDUKPTResult dukpt;
            com.dorvafen.spiralis.ped.SPDUKPTResult spiralis = ped.getAesDUKPTMacSP( b, dataSP, SpTypeConverter.convertAlgorithmType( algorithmTypeSP ), keyIndexSP);
            if( Objects.isNull( spiralis ) ){
                InstanceHolder.getInstance();
                throw new SPPedException( EPedReturnsSP.GENERIC_ERROR );
            }

            dukpt = SpTypeConverter.convertDukptResult( spiralis );
            return dukpt;
        }catch( com.dorvafen.spiralis.ped.SPPedException e){
            InstanceHolder.getInstance();
            e.getCodeError();
            e.getMessage();
            throw new SPPedException( PedReturnsResolver.findPedReturn( e.getCodeError() ) );
        }
    }

    /**
     * AES DUKPT PIN entry. descriptionSP must have at least one character, and formatSP and the
     * algorithm type must be non-null. radixSP is a long that passes through to the device
     * untouched.
     */
    @Override public SPDUKPTResult getAesDUKPTPinSP(byte indexSP, String descriptionSP, byte[] formatSP, EAlgorithmTypeSP algorithmTypeSP, byte keyIndexSP, long radixSP) throws SPPedException {
        com.dorvafen.spiralis.ped.SPIPed ped = this.delegate;
        if( TextUtils.isEmpty( descriptionSP ) || Objects.isNull( formatSP ) || Objects.isNull( algorithmTypeSP ) ){
            throw new SPPedException( EPedReturnsSP.INVALID_PARAMETER );
        }
        try{
            SPDUKPTResult dukpt;
            com.dorvafen.spiralis.ped.SPDUKPTResult spiralis = ped.getAesDUKPTPinSP( indexSP, descriptionSP, formatSP, SpTypeConverter.convertAlgorithmType( algorithmTypeSP ), keyIndexSP, radixSP);
            if( Objects.isNull( spiralis ) ){
                InstanceHolder.getInstance();
                throw new SPPedException( EPedReturnsSP.GENERIC_ERROR );
            }

            dukpt = SpTypeConverter.convertDukptResult( spiralis );
            return dukpt;
        } catch( com.dorvafen.spiralis.ped.SPPedException e){
            InstanceHolder.getInstance();
            e.getCodeError();
            e.getMessage();
            throw new SPPedException( PedReturnsResolver.findPedReturn( e.getCodeError() ) );
        }
    }

    /**
     * Reads the DUKPT key serial number for keyIndex. This is the non-AES counterpart of
     * getAesDUKPTKsnSP and follows the same pass-through pattern.
     */
    @Override public byte[] getDUKPTKsnSP(byte keyIndex) throws SPPedException {
        com.dorvafen.spiralis.ped.SPIPed ped = this.delegate;
        try{
            return ped.getDUKPTKsnSP( keyIndex );
        }catch (com.dorvafen.spiralis.ped.SPPedException e ){
            InstanceHolder.getInstance();
            e.getCodeError();
            e.getMessage();
            throw new SPPedException( PedReturnsResolver.findPedReturn( e.getCodeError() ) );
        }
    }

    /**
     * This overload takes the MAC type as a raw byte keyTypeUsr and reaches the device through
     * macHelper's ped field, not through delegate. The overload taking EDUKPTMacModeSP uses the
     * same helper.
     */
    @Override public SPDUKPTResult getDUKPTMacSP(byte keyIdx, byte[] macdata, byte keyTypeUsr) throws SPPedException {

        PedHandle _ped = this.macHelper;
        if( Objects.isNull( macdata ) ){
            throw new SPPedException( EPedReturnsSP.INVALID_PARAMETER );
        }
        try{
            SPDUKPTResult dukpt;
            com.dorvafen.spiralis.ped.SPDUKPTResult spiralis = _ped.ped.getDUKPTMacSP(keyIdx, macdata, keyTypeUsr);
            if( Objects.isNull( spiralis ) ){
                InstanceHolder.getInstance();
                throw new SPPedException( EPedReturnsSP.GENERIC_ERROR );
            }
            dukpt = SpTypeConverter.convertDukptResult( spiralis );
            return dukpt;
        }catch( com.dorvafen.spiralis.ped.SPPedException e){
            InstanceHolder.getInstance();
            e.getCodeError();
            e.getMessage();
            throw new SPPedException( PedReturnsResolver.findPedReturn( e.getCodeError() ) );
        }
    }

    /**
     * DUKPT PIN entry with string timeouts. pinKeyboard, timeoutFirst and timeoutInter must each
     * be non-empty and panblock non-null, so a timeout given as "" is rejected before the helper's
     * device is called. autoReturn and pinType pass through.
     */
    @Override public SPDUKPTResult getDUKPTPinSP(byte keyIdx, String pinKeyboard, byte[] panblock, boolean autoReturn, String timeoutFirst, String timeoutInter, int pinType) throws SPPedException {

        SpiPedHolder3 _ped = this.dukptPinHelper;
        if( TextUtils.isEmpty( pinKeyboard ) || Objects.isNull( panblock ) || TextUtils.isEmpty( timeoutFirst ) || TextUtils.isEmpty( timeoutInter ) ){
            throw new SPPedException( EPedReturnsSP.INVALID_PARAMETER );
        }
        try{
            SPDUKPTResult dukpt;
            com.dorvafen.spiralis.ped.SPDUKPTResult spiralis = _ped.ped.getDUKPTPinSP(keyIdx, pinKeyboard, panblock, autoReturn, timeoutFirst, timeoutInter, pinType);
            if( Objects.isNull( spiralis ) ){
                InstanceHolder.getInstance();
                throw new SPPedException( EPedReturnsSP.GENERIC_ERROR );
            }
            dukpt = SpTypeConverter.convertDukptResult( spiralis );
            return dukpt;
        }catch( com.dorvafen.spiralis.ped.SPPedException e){
            InstanceHolder.getInstance();
            e.getCodeError();
            e.getMessage();
            throw new SPPedException( PedReturnsResolver.findPedReturn( e.getCodeError() ) );
        }
    }

    /**
     * Computes a key check value. The Calmeza key type is converted, and the key index, algorithm
     * byte and key value array are forwarded as received.
     */
    @Override public byte[] getKcvSP(EPedKeyTypeSP eKeyType, byte keyIdx, byte ucAlgorith, byte[] pKeyValue) throws SPPedException {
        com.dorvafen.spiralis.ped.SPIPed ped = this.delegate;
        if( Objects.isNull( pKeyValue ) || Objects.isNull( eKeyType ) ){
            throw new SPPedException( EPedReturnsSP.INVALID_PARAMETER );
        }
        try{
            return ped.getKcvSP( SpTypeConverter.convertPedKeyType(eKeyType), keyIdx, ucAlgorith, pKeyValue );
        }catch( com.dorvafen.spiralis.ped.SPPedException e){
            InstanceHolder.getInstance();
            e.getCodeError();
            e.getMessage();
            throw new SPPedException( PedReturnsResolver.findPedReturn( e.getCodeError() ) );
        }
    }

    /**
     * Returns the device's keyboard type integer as it comes. No code translation is applied, so
     * the values are the Spiralis ones.
     */
    @Override public int getKeyBoardTypeSP() throws SPPedException {
        com.dorvafen.spiralis.ped.SPIPed ped = this.delegate;
        try{
            return ped.getKeyBoardTypeSP();
        }catch( com.dorvafen.spiralis.ped.SPPedException e){
            InstanceHolder.getInstance();
            e.getCodeError();
            e.getMessage();
            throw new SPPedException( PedReturnsResolver.findPedReturn( e.getCodeError() ) );
        }
    }

    /**
     * SM MAC computation. The data and the algorithm array must be non-null, and patternSP is
     * forwarded as a byte.
     */
    @Override public byte[] getMacSMSP(byte indexSP, byte[] dataSP, byte[] algorithmSP, byte patternSP) throws SPPedException {
        com.dorvafen.spiralis.ped.SPIPed ped = this.delegate;
        if( Objects.isNull( dataSP ) || Objects.isNull( algorithmSP ) ){
            throw new SPPedException( EPedReturnsSP.INVALID_PARAMETER );
        }
        try{
            return ped.getMacSMSP(indexSP, dataSP, algorithmSP, patternSP);
        }catch (com.dorvafen.spiralis.ped.SPPedException e ){
            InstanceHolder.getInstance();
            e.getCodeError();
            e.getMessage();
            throw new SPPedException( PedReturnsResolver.findPedReturn( e.getCodeError() ) );
        }
    }

    /**
     * Only MODE_00, 01, 02, 03 and 05 are mapped. There is no MODE_04 case, so any unlisted Calmeza
     * constant reaches the device as a null mode.
     */
    @Override public byte[] getMacSP(byte keyIdx, byte[] macData, EPedMacModeSP macModeSP) throws SPPedException {
        com.dorvafen.spiralis.ped.SPIPed ped = this.delegate;
        if( Objects.isNull( macData ) || Objects.isNull( macModeSP ) ){
            throw new SPPedException( EPedReturnsSP.INVALID_PARAMETER );
        }
        try{
            com.dorvafen.spiralis.ped.enums.EPedMacModeSP spiralis = null;
            // Each case sends the Spiralis constant of the same name. For example, Calmeza MODE_03
            // becomes Spiralis MODE_03.
            switch(macModeSP){
                case MODE_00: spiralis = com.dorvafen.spiralis.ped.enums.EPedMacModeSP.MODE_00; break;
                case MODE_01: spiralis = com.dorvafen.spiralis.ped.enums.EPedMacModeSP.MODE_01; break;
                case MODE_02: spiralis = com.dorvafen.spiralis.ped.enums.EPedMacModeSP.MODE_02; break;
                case MODE_03: spiralis = com.dorvafen.spiralis.ped.enums.EPedMacModeSP.MODE_03; break;
                case MODE_05: spiralis = com.dorvafen.spiralis.ped.enums.EPedMacModeSP.MODE_05; break;
            }

            return ped.getMacSP( keyIdx, macData, spiralis);
        }catch (com.dorvafen.spiralis.ped.SPPedException e ){
            InstanceHolder.getInstance();
            e.getCodeError();
            e.getMessage();
            throw new SPPedException( PedReturnsResolver.findPedReturn( e.getCodeError() ) );
        }
    }

    /**
     * SM4 PIN block. accNo must be non-empty, and the input array and the EPinBlockModeSP argument
     * must be non-null. timeout is an int passed through unchecked.
     */
    @Override public byte[] getPinBlockSM4SP(byte keyIdx, String accNo, byte[] pinBlockInDataPin, EPinBlockModeSP macModeSP, int timeout) throws SPPedException {
        com.dorvafen.spiralis.ped.SPIPed ped = this.delegate;
        if( TextUtils.isEmpty( accNo ) || Objects.isNull( pinBlockInDataPin ) || Objects.isNull( macModeSP ) ){
            throw new SPPedException( EPedReturnsSP.INVALID_PARAMETER );
        }
        try{
            com.dorvafen.spiralis.ped.enums.EPinBlockModeSP spiralis = null;
            // ISO9564_0, ISO9564_1, ISO9564_3 and HKEPS each map to the Spiralis constant of the
            // same name. The variable starts as null before the switch.
            switch( macModeSP){
                case ISO9564_0: spiralis = com.dorvafen.spiralis.ped.enums.EPinBlockModeSP.ISO9564_0; break;
                case ISO9564_1: spiralis = com.dorvafen.spiralis.ped.enums.EPinBlockModeSP.ISO9564_1; break;
                case ISO9564_3: spiralis = com.dorvafen.spiralis.ped.enums.EPinBlockModeSP.ISO9564_3; break;
                case HKEPS: spiralis = com.dorvafen.spiralis.ped.enums.EPinBlockModeSP.HKEPS; break;
            }

            return ped.getPinBlockSM4SP( keyIdx, accNo, pinBlockInDataPin, spiralis, timeout);
        }catch( com.dorvafen.spiralis.ped.SPPedException e){
            InstanceHolder.getInstance();
            e.getCodeError();
            e.getMessage();
            throw new SPPedException( PedReturnsResolver.findPedReturn( e.getCodeError() ) );
        }
    }

    /**
     * Byte-mode PIN block through pinBlockHelper. The account number must be non-empty and the
     * input array non-null. ucPinBlockMode and ucTimeout are forwarded raw.
     */
    @Override public byte[] getPinBlockSP(byte keyIdx, String accNo, byte[] pinBlockInDataPin, byte ucPinBlockMode, int ucTimeout) throws SPPedException {

        PedHolder _ped = this.pinBlockHelper;
        if( TextUtils.isEmpty( accNo ) || Objects.isNull( pinBlockInDataPin ) ){
            throw new SPPedException( EPedReturnsSP.INVALID_PARAMETER );
        }
        try{
            return _ped.ped.getPinBlockSP( keyIdx, accNo, pinBlockInDataPin, ucPinBlockMode, ucTimeout);
        }catch( com.dorvafen.spiralis.ped.SPPedException e){
            InstanceHolder.getInstance();
            e.getCodeError();
            e.getMessage();
            throw new SPPedException( PedReturnsResolver.findPedReturn( e.getCodeError() ) );
        }
    }

    /**
     * Returns the device serial number string directly. No null or empty check is applied to the
     * result.
     */
    @Override public String getSnSP() throws SPPedException {
        com.dorvafen.spiralis.ped.SPIPed ped = this.delegate;
        try{
            return ped.getSnSP();
        }catch( com.dorvafen.spiralis.ped.SPPedException e){
            InstanceHolder.getInstance();
            e.getCodeError();
            e.getMessage();
            throw new SPPedException( PedReturnsResolver.findPedReturn( e.getCodeError() ) );
        }
    }

    /**
     * Returns the device's version string directly, with the same unchecked pass-through as
     * getSnSP.
     */
    @Override public String getVersionSP() throws SPPedException {
        com.dorvafen.spiralis.ped.SPIPed ped = this.delegate;
        try{
            return ped.getVersionSP();
        }catch( com.dorvafen.spiralis.ped.SPPedException e){
            InstanceHolder.getInstance();
            e.getCodeError();
            e.getMessage();
            throw new SPPedException( PedReturnsResolver.findPedReturn( e.getCodeError() ) );
        }
    }

    /**
     * ID key calculation. The auth code, the self ID and the mode must be non-null. The switch
     * maps SM4_ECB_ENCRYPT and SM4_CBC_ENCRYPT to their Spiralis namesakes.
     */
    @Override public byte[] idKeyCalcSP(byte keyIndex, byte[] authCodeSP, byte[] selfIDSP, EIdKeycCalcModeSP idKeyCalcModeSP) throws SPPedException {
        com.dorvafen.spiralis.ped.SPIPed ped = this.delegate;
        if( Objects.isNull( authCodeSP ) || Objects.isNull(selfIDSP) || Objects.isNull(idKeyCalcModeSP) ){
            throw new SPPedException( EPedReturnsSP.INVALID_PARAMETER );
        }
        try{
            com.dorvafen.spiralis.ped.enums.EIdKeycCalcModeSP spiralis = null;
            switch( idKeyCalcModeSP ){
                case SM4_ECB_ENCRYPT: spiralis = com.dorvafen.spiralis.ped.enums.EIdKeycCalcModeSP.SM4_ECB_ENCRYPT; break;
                case SM4_CBC_ENCRYPT: spiralis = com.dorvafen.spiralis.ped.enums.EIdKeycCalcModeSP.SM4_CBC_ENCRYPT; break;
            }
            return ped.idKeyCalcSP( keyIndex, authCodeSP, selfIDSP, spiralis);
        }catch( com.dorvafen.spiralis.ped.SPPedException e){
            InstanceHolder.getInstance();
            e.getCodeError();
            e.getMessage();
            throw new SPPedException( PedReturnsResolver.findPedReturn( e.getCodeError() ) );
        }
    }

    /**
     * Advances the AES DUKPT key serial number for indexSP. Nothing is returned, so success is the
     * absence of an exception.
     */
    @Override public void incAesDUKPTKsnSP(byte indexSP) throws SPPedException {
        com.dorvafen.spiralis.ped.SPIPed ped = this.delegate;
        try{
            ped.incAesDUKPTKsnSP( indexSP );
        }catch( com.dorvafen.spiralis.ped.SPPedException e){
            InstanceHolder.getInstance();
            e.getCodeError();
            e.getMessage();
            throw new SPPedException( PedReturnsResolver.findPedReturn( e.getCodeError() ) );
        }
    }

    /**
     * Advances the DUKPT key serial number for keyIndex. Callers read the new value back through
     * getDUKPTKsnSP.
     */
    @Override public void incDUKPTKsnSP(byte keyIndex) throws SPPedException {
        com.dorvafen.spiralis.ped.SPIPed ped = this.delegate;
        try{
            ped.incDUKPTKsnSP( keyIndex );
        }catch( com.dorvafen.spiralis.ped.SPPedException e){
            InstanceHolder.getInstance();
            e.getCodeError();
            e.getMessage();
            throw new SPPedException( PedReturnsResolver.findPedReturn( e.getCodeError() ) );
        }

    }

    /**
     * Starts PIN input. formatSP must be non-empty, while the long amountDigitsSP and the byte
     * maxPINLenSP are forwarded without range checks.
     */
    @Override public void inputPinSP(String formatSP, long amountDigitsSP, byte maxPINLenSP) throws SPPedException {
        com.dorvafen.spiralis.ped.SPIPed ped = this.delegate;
        if( TextUtils.isEmpty( formatSP ) ){
            throw new SPPedException( EPedReturnsSP.INVALID_PARAMETER );
        }
        try{
            ped.inputPinSP(formatSP, amountDigitsSP, maxPINLenSP);
        }catch( com.dorvafen.spiralis.ped.SPPedException e){
            InstanceHolder.getInstance();
            e.getCodeError();
            e.getMessage();
            throw new SPPedException( PedReturnsResolver.findPedReturn( e.getCodeError() ) );
        }
    }

    /**
     * Reads a string typed on the device. The minimum and maximum lengths are not compared here,
     * so a minimum above the maximum is left for the device to judge.
     */
    @Override public String inputStrSP(byte maxPasswordLengthSP, byte bytBytes, byte minPasswordLengthSP, int timeoutSP) throws SPPedException {
        com.dorvafen.spiralis.ped.SPIPed ped = this.delegate;
        try{
            return ped.inputStrSP( maxPasswordLengthSP, bytBytes, minPasswordLengthSP, timeoutSP);
        }catch( com.dorvafen.spiralis.ped.SPPedException e){
            InstanceHolder.getInstance();
            e.getCodeError();
            e.getMessage();
            throw new SPPedException( PedReturnsResolver.findPedReturn( e.getCodeError() ) );
        }
    }

    /**
     * Key-based MAC calculation. Only dataSP is validated, and indexSP, typeSP and generMacSP are
     * forwarded as bytes.
     */
    @Override public byte[] keyCalcMacSP(byte indexSP, byte typeSP, byte[] dataSP, byte generMacSP) throws SPPedException {
        com.dorvafen.spiralis.ped.SPIPed ped = this.delegate;
        if( Objects.isNull( dataSP ) ){
            throw new SPPedException( EPedReturnsSP.INVALID_PARAMETER );
        }
        try{
            return ped.keyCalcMacSP( indexSP, typeSP, dataSP, generMacSP);
        } catch( com.dorvafen.spiralis.ped.SPPedException e){
            InstanceHolder.getInstance();
            e.getCodeError();
            e.getMessage();
            throw new SPPedException( PedReturnsResolver.findPedReturn( e.getCodeError() ) );
        }
    }

    /**
     * Finishes an AES DUKPT PIN operation. The EAlgorithmTypeSP argument named paddingSP is
     * converted with convertAlgorithmType, and the result is rebuilt like the other DUKPT methods.
     */
    @Override public SPDUKPTResult pinEndGetAesDUKPTPinSP(byte algo, byte[] dataSP, EAlgorithmTypeSP paddingSP, byte keyidxSP) throws SPPedException {
        com.dorvafen.spiralis.ped.SPIPed ped = this.delegate;
        if( Objects.isNull( dataSP ) || Objects.isNull( paddingSP ) ){
            throw new SPPedException( EPedReturnsSP.INVALID_PARAMETER );
        }
        try{
            SPDUKPTResult dukpt;
            com.dorvafen.spiralis.ped.SPDUKPTResult spiralis = ped.pinEndGetAesDUKPTPinSP(algo, dataSP, SpTypeConverter.convertAlgorithmType( paddingSP ), keyidxSP);
            if( Objects.isNull( spiralis ) ){
                InstanceHolder.getInstance();
                throw new SPPedException( EPedReturnsSP.GENERIC_ERROR );
            }
            dukpt = SpTypeConverter.convertDukptResult( spiralis );
            return dukpt;
        } catch( com.dorvafen.spiralis.ped.SPPedException e){
            InstanceHolder.getInstance();
            e.getCodeError();
            e.getMessage();
            throw new SPPedException( PedReturnsResolver.findPedReturn( e.getCodeError() ) );
        }
    }

    /**
     * Finishes a DUKPT PIN operation with a raw byte padding value. Only dataSP is required, and a
     * null device result becomes GENERIC_ERROR.
     */
    @Override public SPDUKPTResult pinEndGetDUKPTPinSP(byte algo, byte[] dataSP, byte paddingSP) throws SPPedException {
        com.dorvafen.spiralis.ped.SPIPed ped = this.delegate;
        if( Objects.isNull( dataSP ) ){
            throw new SPPedException( EPedReturnsSP.INVALID_PARAMETER );
        }
        try{
            SPDUKPTResult dukpt;
            com.dorvafen.spiralis.ped.SPDUKPTResult spiralis = ped.pinEndGetDUKPTPinSP(algo, dataSP, paddingSP);
            if( Objects.isNull( spiralis ) ){
                InstanceHolder.getInstance();
                throw new SPPedException( EPedReturnsSP.GENERIC_ERROR );
            }
            dukpt = SpTypeConverter.convertDukptResult( spiralis );
            return dukpt;
        } catch( com.dorvafen.spiralis.ped.SPPedException e){
            InstanceHolder.getInstance();
            e.getCodeError();
            e.getMessage();
            throw new SPPedException( PedReturnsResolver.findPedReturn( e.getCodeError() ) );
        }
    }

    /**
     * Finishes a PIN block operation. dataSP must be non-null, and the pin block mode is a raw
     * byte forwarded unchanged.
     */
    @Override public byte[] pinEndGetPinBlockSP(byte indexSP, byte[] dataSP, byte pinBlockModeSP) throws SPPedException {
        com.dorvafen.spiralis.ped.SPIPed ped = this.delegate;
        if( Objects.isNull( dataSP ) ){
            throw new SPPedException( EPedReturnsSP.INVALID_PARAMETER );
        }
        try{
            return ped.pinEndGetPinBlockSP( indexSP, dataSP, pinBlockModeSP);
        } catch( com.dorvafen.spiralis.ped.SPPedException e){
            InstanceHolder.getInstance();
            e.getCodeError();
            e.getMessage();
            throw new SPPedException( PedReturnsResolver.findPedReturn( e.getCodeError() ) );
        }
    }

    /**
     * The Calmeza RSA PIN key is copied into a fresh Spiralis SPRSAPinKey. The exponent, ICC
     * random, modulus length and modulus are the only fields carried across.
     */
    @Override public byte[] pinEndVerifyCipherPinSP(byte pinLenSP, SPRSAPinKey spRsaPinKey, byte b1) throws SPPedException {
        com.dorvafen.spiralis.ped.SPIPed ped = this.delegate;
        if( Objects.isNull( spRsaPinKey ) ){
            throw new SPPedException( EPedReturnsSP.INVALID_PARAMETER );
        }
        try{
            // A new Spiralis key object is built on each call. The caller's Calmeza object is only
            // read through its getters.
            com.dorvafen.spiralis.ped.SPRSAPinKey sprsaPinKey = new com.dorvafen.spiralis.ped.SPRSAPinKey();
            sprsaPinKey.setExponentSP( spRsaPinKey.getExponentSP() );
            sprsaPinKey.setIccRandomSP( spRsaPinKey.getIccRandomSP() );
            sprsaPinKey.setModulusLenSP( spRsaPinKey.getModulusLenSP() );
            sprsaPinKey.setModulusSP( spRsaPinKey.getModulusSP() );
            return ped.pinEndVerifyCipherPinSP( pinLenSP, sprsaPinKey, b1);
        } catch( com.dorvafen.spiralis.ped.SPPedException e){
            InstanceHolder.getInstance();
            e.getCodeError();
            e.getMessage();
            throw new SPPedException( PedReturnsResolver.findPedReturn( e.getCodeError() ) );
        }
    }

    /**
     * Finishes plain PIN verification. Both arguments are primitive bytes, so no argument checks
     * apply and the device bytes are returned directly.
     */
    @Override public byte[] pinEndVerifyPlainPinSP(byte pinLenSP, byte picc) throws SPPedException {
        com.dorvafen.spiralis.ped.SPIPed ped = this.delegate;
        try{
            return ped.pinEndVerifyPlainPinSP( pinLenSP, picc);
        } catch( com.dorvafen.spiralis.ped.SPPedException e){
            InstanceHolder.getInstance();
            e.getCodeError();
            e.getMessage();
            throw new SPPedException( PedReturnsResolver.findPedReturn( e.getCodeError() ) );
        }
    }

    /**
     * The Calmeza key info is rebuilt from the Spiralis result. Index, length, type, KCV and KSN
     * are copied. A null result from the device becomes GENERIC_ERROR.
     */
    @Override public SPKeyInfo querySPKeyInfoSP(byte indexSP, byte typeSP) throws SPPedException {
        com.dorvafen.spiralis.ped.SPIPed ped = this.delegate;
        try{
            SPKeyInfo keyInfo;
            // There are no reference arguments to check, so the device call is the first step
            // inside the try.
            com.dorvafen.spiralis.ped.SPKeyInfo spiralis = ped.querySPKeyInfoSP( indexSP, typeSP);
            if( Objects.isNull( spiralis ) ){
                InstanceHolder.getInstance();
                throw new SPPedException( EPedReturnsSP.GENERIC_ERROR );
            }
            keyInfo = new SPKeyInfo();
            keyInfo.setKeyIndexSP( spiralis.getKeyIndexSP());
            keyInfo.setKeyLenSP( spiralis.getKeyLenSP() );
            keyInfo.setKeyTypeSP( spiralis.getKeyTypeSP() );
            keyInfo.setKcvSP( spiralis.getKcvSP() );
            keyInfo.setKsnSP( spiralis.getKsnSP() );
            return keyInfo;
        } catch( com.dorvafen.spiralis.ped.SPPedException e){
            InstanceHolder.getInstance();
            e.getCodeError();
            e.getMessage();
            throw new SPPedException( PedReturnsResolver.findPedReturn( e.getCodeError() ) );
        }
    }

    /**
     * No catch and no throws clause are present, so the Spiralis readCASP called here declares no
     * checked exception. Anything unchecked it throws reaches the caller unmapped, and its byte
     * array is returned as is.
     */
    @Override public byte[] readCASP(byte keyIndex) {
        com.dorvafen.spiralis.ped.SPIPed ped = this.delegate;
        return ped.readCASP( keyIndex );
    }

    /**
     * Reads raw key information bytes for the given index, type and length, and returns them
     * without conversion.
     */
    @Override public byte[] readKeyInfoSP(byte indexSP, byte keyTypeSP, byte keyLenSP) throws SPPedException {
        com.dorvafen.spiralis.ped.SPIPed ped = this.delegate;
        try{
            return ped.readKeyInfoSP( indexSP, keyTypeSP, keyLenSP);
        } catch( com.dorvafen.spiralis.ped.SPPedException e){
            InstanceHolder.getInstance();
            e.getCodeError();
            e.getMessage();
            throw new SPPedException( PedReturnsResolver.findPedReturn( e.getCodeError() ) );
        }
    }

    /**
     * Reads an RSA key and rebuilds it as a Calmeza SPRSAKeyInfo with five fields: exponent, key
     * info, modulus, exponent length and modulus length. A null device result becomes
     * GENERIC_ERROR.
     */
    @Override public SPRSAKeyInfo readRSAKeySP(byte indexSP) throws SPPedException {
        com.dorvafen.spiralis.ped.SPIPed ped = this.delegate;
        try{
            SPRSAKeyInfo rsaKeyInfo;
            com.dorvafen.spiralis.ped.SPRSAKeyInfo spiralis = ped.readRSAKeySP( indexSP );
            if( Objects.isNull( spiralis ) ){
                InstanceHolder.getInstance();
                throw new SPPedException( EPedReturnsSP.GENERIC_ERROR );
            }
            rsaKeyInfo = new SPRSAKeyInfo();
            rsaKeyInfo.setExponentSP( spiralis.getExponentSP() );
            rsaKeyInfo.setKeyInfoSP( spiralis.getKeyInfoSP() );
            rsaKeyInfo.setModulusSP( spiralis.getModulusSP() );
            rsaKeyInfo.setExponentLenSP( spiralis.getExponentLenSP() );
            rsaKeyInfo.setModulusLenSP( spiralis.getModulusLenSP() );

            return rsaKeyInfo;
        } catch( com.dorvafen.spiralis.ped.SPPedException e){
            InstanceHolder.getInstance();
            e.getCodeError();
            e.getMessage();
            throw new SPPedException( PedReturnsResolver.findPedReturn( e.getCodeError() ) );
        }
    }

    /**
     * Sets the transaction amount on the device. The string must be non-empty, for example "" is
     * rejected, but its digits or format are not checked here.
     */
    @Override public void setAmountSP(String amountSP) throws SPPedException {
        com.dorvafen.spiralis.ped.SPIPed ped = this.delegate;
        if( TextUtils.isEmpty(amountSP) ){
            throw new SPPedException( EPedReturnsSP.INVALID_PARAMETER );
        }
        try{
            ped.setAmountSP( amountSP );
        } catch( com.dorvafen.spiralis.ped.SPPedException e){
            InstanceHolder.getInstance();
            e.getCodeError();
            e.getMessage();
            throw new SPPedException( PedReturnsResolver.findPedReturn( e.getCodeError() ) );
        }
    }

    /**
     * Sets the double-tap keyboard language. The byte type is passed through without validation.
     */
    @Override public void setDoubleTapKeyboardLanguageSP(byte type) throws SPPedException {
        com.dorvafen.spiralis.ped.SPIPed ped = this.delegate;
        try{
            ped.setDoubleTapKeyboardLanguageSP( type );
        } catch( com.dorvafen.spiralis.ped.SPPedException e){
            InstanceHolder.getInstance();
            e.getCodeError();
            e.getMessage();
            throw new SPPedException( PedReturnsResolver.findPedReturn( e.getCodeError() ) );
        }

    }

    /**
     * This overload takes the function key as a raw byte and reaches the device through
     * functionKeyHelper's spiPed field. The EFuncKeyModeSP overload uses the same helper.
     */
    @Override public void setFunctionKeySP(byte funcByte) throws SPPedException {

        SpiPedHolder _ped = this.functionKeyHelper;
        try{
            _ped.spiPed.setFunctionKeySP(funcByte);
        } catch( com.dorvafen.spiralis.ped.SPPedException e){
            InstanceHolder.getInstance();
            e.getCodeError();
            e.getMessage();
            throw new SPPedException( PedReturnsResolver.findPedReturn( e.getCodeError() ) );
        }
    }

    /**
     * The Calmeza listener is wrapped in PinListenerAdapter so the device can call it through the
     * Spiralis listener type. A new adapter is created on every call.
     */
    @Override public void setInputPinListenerSP(SPIPedInputPinListener spiPedInputPinListener) throws SPPedException {
        com.dorvafen.spiralis.ped.SPIPed ped = this.delegate;
        if( Objects.isNull( spiPedInputPinListener ) ){
            throw new SPPedException( EPedReturnsSP.INVALID_PARAMETER );
        }
        try{
            // The adapter is created per registration, so a second call passes the device a
            // different adapter object wrapping the new listener.
            ped.setInputPinListenerSP( new PinListenerAdapter(spiPedInputPinListener) );
        } catch( com.dorvafen.spiralis.ped.SPPedException e){
            InstanceHolder.getInstance();
            e.getCodeError();
            e.getMessage();
            throw new SPPedException( PedReturnsResolver.findPedReturn( e.getCodeError() ) );
        }
    }

    /**
     * Sets the interval time and repeat count. Both ints go through unchecked, so zero or negative
     * values are left to the device.
     */
    @Override public void setIntervalTimeSP(int time, int repeat) throws SPPedException {
        com.dorvafen.spiralis.ped.SPIPed ped = this.delegate;
        try{
            ped.setIntervalTimeSP( time, repeat);
        } catch( com.dorvafen.spiralis.ped.SPPedException e){
            InstanceHolder.getInstance();
            e.getCodeError();
            e.getMessage();
            throw new SPPedException( PedReturnsResolver.findPedReturn( e.getCodeError() ) );
        }
    }

    /**
     * Sets the keyboard layout from a raw LinkedHashMap. Only a null map is rejected, so an empty
     * map still reaches the device.
     */
    @Override public byte[] setKeyBoardLayoutSP(boolean touchFlagSP, LinkedHashMap keyMapSP) throws SPPedException {

        SpiPedHolder2 _ped = this.keyboardLayoutHelper;
        if( Objects.isNull( keyMapSP ) ){
            throw new SPPedException( EPedReturnsSP.INVALID_PARAMETER );
        }
        try{
            return _ped.ped.setKeyBoardLayoutSP(touchFlagSP, keyMapSP);
        } catch( com.dorvafen.spiralis.ped.SPPedException e){
            InstanceHolder.getInstance();
            e.getCodeError();
            e.getMessage();
            throw new SPPedException( PedReturnsResolver.findPedReturn( e.getCodeError() ) );
        }
    }

    /**
     * String form of the layout setter. TextUtils.isEmpty rejects a null or zero-length string
     * before the helper's device is called.
     */
    @Override public byte[] setKeyBoardLayoutSP(boolean touchFlagSP, String keyBoardSP) throws SPPedException {

        SpiPedHolder2 _ped = this.keyboardLayoutHelper;
        if( TextUtils.isEmpty( keyBoardSP ) ){
            throw new SPPedException( EPedReturnsSP.INVALID_PARAMETER );
        }
        try{
            return _ped.ped.setKeyBoardLayoutSP(touchFlagSP, keyBoardSP);
        } catch( com.dorvafen.spiralis.ped.SPPedException e){
            InstanceHolder.getInstance();
            e.getCodeError();
            e.getMessage();
            throw new SPPedException( PedReturnsResolver.findPedReturn( e.getCodeError() ) );
        }
    }

    /**
     * Sets the keyboard type integer. It is the setter counterpart of getKeyBoardTypeSP, with no
     * value translation either way.
     */
    @Override public void setKeyBoardTypeSP(int kbTypeSP) throws SPPedException {
        com.dorvafen.spiralis.ped.SPIPed ped = this.delegate;
        try{
            ped.setKeyBoardTypeSP( kbTypeSP );
        } catch( com.dorvafen.spiralis.ped.SPPedException e){
            InstanceHolder.getInstance();
            e.getCodeError();
            e.getMessage();
            throw new SPPedException( PedReturnsResolver.findPedReturn( e.getCodeError() ) );
        }
    }

    /**
     * Switches the keyboard layout between landscape and portrait through the delegate.
     */
    @Override public void setKeyboardLayoutLandscapeSP(boolean landscapeMode) throws SPPedException {
        com.dorvafen.spiralis.ped.SPIPed ped = this.delegate;
        try{
            ped.setKeyboardLayoutLandscapeSP( landscapeMode );
        } catch( com.dorvafen.spiralis.ped.SPPedException e){
            InstanceHolder.getInstance();
            e.getCodeError();
            e.getMessage();
            throw new SPPedException( PedReturnsResolver.findPedReturn( e.getCodeError() ) );
        }
    }

    /**
     * Never reaches the device and declares no exception. It returns false whether isEnable is
     * true or false.
     */
    @Override public boolean setKeyboardLightSP(boolean isEnable) {
        InstanceHolder.getInstance();
        EPedReturnsSP.METHOD_UNAVAILABLE.name();
        return false;
    }

    /**
     * Enables or disables a random keyboard layout on the device, forwarding the boolean
     * unchanged.
     */
    @Override public void setKeyboardRandomSP(boolean randomEnableSP) throws SPPedException {
        com.dorvafen.spiralis.ped.SPIPed ped = this.delegate;
        try{
            ped.setKeyboardRandomSP( randomEnableSP );
        } catch( com.dorvafen.spiralis.ped.SPPedException e){
            InstanceHolder.getInstance();
            e.getCodeError();
            e.getMessage();
            throw new SPPedException( PedReturnsResolver.findPedReturn( e.getCodeError() ) );
        }
    }

    /**
     * Selects the keyboard by a raw byte type that is passed through unchanged.
     */
    @Override public void setKeyboardSP(byte type) throws SPPedException {
        com.dorvafen.spiralis.ped.SPIPed ped = this.delegate;
        try{
            ped.setKeyboardSP( type );
        } catch( com.dorvafen.spiralis.ped.SPPedException e){
            InstanceHolder.getInstance();
            e.getCodeError();
            e.getMessage();
            throw new SPPedException( PedReturnsResolver.findPedReturn( e.getCodeError() ) );
        }
    }

    /**
     * Selects the UART port. The Calmeza port enum must be non-null and is converted by
     * SpTypeConverter before the call.
     */
    @Override public void setPortSP(EUartPortSP portSP) throws SPPedException {
        com.dorvafen.spiralis.ped.SPIPed ped = this.delegate;
        if( Objects.isNull( portSP ) ){
            throw new SPPedException( EPedReturnsSP.INVALID_PARAMETER );
        }
        try{
            ped.setPortSP( SpTypeConverter.convertUartPort( portSP ) );
        } catch( com.dorvafen.spiralis.ped.SPPedException e){
            InstanceHolder.getInstance();
            e.getCodeError();
            e.getMessage();
            throw new SPPedException( PedReturnsResolver.findPedReturn( e.getCodeError() ) );
        }
    }

    /**
     * Shows an input box. descriptionSP must be non-empty, and requestPasswordSP is forwarded as
     * given.
     */
    @Override public void showInputBoxSP(boolean requestPasswordSP, String descriptionSP) throws SPPedException {
        com.dorvafen.spiralis.ped.SPIPed ped = this.delegate;
        if( TextUtils.isEmpty(descriptionSP) ){
            throw new SPPedException( EPedReturnsSP.INVALID_PARAMETER );
        }
        try{
            ped.showInputBoxSP( requestPasswordSP, descriptionSP);
        } catch( com.dorvafen.spiralis.ped.SPPedException e){
            InstanceHolder.getInstance();
            e.getCodeError();
            e.getMessage();
            throw new SPPedException( PedReturnsResolver.findPedReturn( e.getCodeError() ) );
        }
    }

    /**
     * Cipher PIN verification through cipherPinHelper. accNo must be non-empty and pubKey
     * non-null. The key is copied with the same four fields that pinEndVerifyCipherPinSP carries
     * across.
     */
    @Override public byte[] verifyCipherPinSP(byte keyIdx, String accNo, SPRSAPinKey pubKey, byte ucPinBlockMode, int ucTimeout) throws SPPedException {

        PedHolder _ped = this.cipherPinHelper;
        if( TextUtils.isEmpty( accNo ) || Objects.isNull( pubKey ) ){
            throw new SPPedException( EPedReturnsSP.INVALID_PARAMETER );
        }
        try{
            com.dorvafen.spiralis.ped.SPIPed ped = _ped.ped;
            com.dorvafen.spiralis.ped.SPRSAPinKey sprsaPinKey = new com.dorvafen.spiralis.ped.SPRSAPinKey();
            sprsaPinKey.setExponentSP( pubKey.getExponentSP() );
            sprsaPinKey.setIccRandomSP( pubKey.getIccRandomSP() );
            sprsaPinKey.setModulusLenSP( pubKey.getModulusLenSP() );
            sprsaPinKey.setModulusSP( pubKey.getModulusSP() );
            return ped.verifyCipherPinSP(keyIdx, accNo, sprsaPinKey, ucPinBlockMode, ucTimeout);
        } catch( com.dorvafen.spiralis.ped.SPPedException e){
            InstanceHolder.getInstance();
            e.getCodeError();
            e.getMessage();
            throw new SPPedException( PedReturnsResolver.findPedReturn( e.getCodeError() ) );
        }
    }

    /**
     * Plain PIN verification through plainPinHelper. accNo must be non-empty. The block mode and
     * timeout go to the device raw.
     */
    @Override public byte[] verifyPlainPinSP(byte keyIdx, String accNo, byte ucPinBlockMode, int ucTimeout) throws SPPedException {

        PedHolder2 _ped = this.plainPinHelper;
        if( TextUtils.isEmpty( accNo ) ){
            throw new SPPedException( EPedReturnsSP.INVALID_PARAMETER );
        }
        try{
            return _ped.ped.verifyPlainPinSP(keyIdx, accNo, ucPinBlockMode, ucTimeout);
        } catch( com.dorvafen.spiralis.ped.SPPedException e){
            InstanceHolder.getInstance();
            e.getCodeError();
            e.getMessage();
            throw new SPPedException( PedReturnsResolver.findPedReturn( e.getCodeError() ) );
        }
    }

    /**
     * Writes an AES DUKPT initial key. The covSP, indexSP and modulusBitsSP arrays must be
     * non-null, and the three bytes pass through.
     */
    @Override public void writeAesDUKPTTIKSP(byte algoSP, byte macSP, byte[] covSP, byte[] indexSP, byte avkVerion, byte[] modulusBitsSP) throws SPPedException {
        com.dorvafen.spiralis.ped.SPIPed ped = this.delegate;
        if( Objects.isNull( covSP ) || Objects.isNull( indexSP ) || Objects.isNull( modulusBitsSP ) ){
            throw new SPPedException( EPedReturnsSP.INVALID_PARAMETER );
        }
        try{
            ped.writeAesDUKPTTIKSP( algoSP, macSP, covSP, indexSP, avkVerion, modulusBitsSP);
        } catch( com.dorvafen.spiralis.ped.SPPedException e){
            InstanceHolder.getInstance();
            e.getCodeError();
            e.getMessage();
            throw new SPPedException( PedReturnsResolver.findPedReturn( e.getCodeError() ) );
        }
    }

    /**
     * This overload takes byte mode, index and flag values plus a Calmeza AES check mode. It
     * reaches the device through aesKeyHelper.
     */
    @Override public void writeAesKeySP(byte modeSP, byte indexSP, byte resultSP, byte fskSP, byte[] checkValuesSP, EAesCheckModeSP keySP, byte[] keyDataSP) throws SPPedException {

        SpiPedWrapper _ped = this.aesKeyHelper;
        if( Objects.isNull( checkValuesSP ) || Objects.isNull( keySP ) || Objects.isNull( keyDataSP ) ){
            throw new SPPedException( EPedReturnsSP.INVALID_PARAMETER );
        }
        try{
            com.dorvafen.spiralis.ped.SPIPed ped = _ped.ped;
            com.dorvafen.spiralis.ped.enums.EAesCheckModeSP spiralis = null;
            // The four KCV modes map by name. For example, KCV_ENCRYPT_0 becomes Spiralis
            // KCV_ENCRYPT_0. The same switch appears in the overload taking a source key type.
            switch( keySP ){
                case KCV_NONE: spiralis = com.dorvafen.spiralis.ped.enums.EAesCheckModeSP.KCV_NONE; break;
                case KCV_ENCRYPT_0: spiralis = com.dorvafen.spiralis.ped.enums.EAesCheckModeSP.KCV_ENCRYPT_0; break;
                case KCV_MAC_INPUT_DATA: spiralis = com.dorvafen.spiralis.ped.enums.EAesCheckModeSP.KCV_MAC_INPUT_DATA; break;
                case KCV_ENCRYPT_FIX_DATA: spiralis = com.dorvafen.spiralis.ped.enums.EAesCheckModeSP.KCV_ENCRYPT_FIX_DATA; break;
            }
            ped.writeAesKeySP(modeSP, indexSP, resultSP, fskSP, checkValuesSP, spiralis, keyDataSP);
        } catch( com.dorvafen.spiralis.ped.SPPedException e){
            InstanceHolder.getInstance();
            e.getCodeError();
            e.getMessage();
            throw new SPPedException( PedReturnsResolver.findPedReturn( e.getCodeError() ) );
        }
    }

    /**
     * Writes a cipher key. Both the check value and the used-key flag arrays must be non-null, and
     * the three bytes are forwarded.
     */
    @Override public void writeCipherKeySP(byte paramMkIdxSP, byte paramMkTdes, byte[] paramCheckValue, byte[] paramUsedKeyFlag, byte paramTdesKey) throws SPPedException {
        com.dorvafen.spiralis.ped.SPIPed ped = this.delegate;
        if( Objects.isNull( paramCheckValue ) || Objects.isNull( paramUsedKeyFlag ) ){
            throw new SPPedException( EPedReturnsSP.INVALID_PARAMETER );
        }
        try{
            ped.writeCipherKeySP( paramMkIdxSP, paramMkTdes, paramCheckValue, paramUsedKeyFlag, paramTdesKey);
        }catch( com.dorvafen.spiralis.ped.SPPedException e){
            InstanceHolder.getInstance();
            e.getCodeError();
            e.getMessage();
            throw new SPPedException( PedReturnsResolver.findPedReturn( e.getCodeError() ) );
        }
    }

    /**
     * Key exchange write. Six reference arguments are checked before anything is converted. Both
     * key types and the check mode go through SpTypeConverter, and exchangeModeSP is forwarded as
     * a byte.
     */
    @Override public void writeKeyExSP(EPedKeyTypeSP eSrcKeyTypeSP, byte usedKeyIdxSP, EPedKeyTypeSP eDstKeyTypeSP, byte newKeyIdxInSP, byte[] newKeyInfoSP, ECheckModeSP checkModeSP, byte[] checkValueSP, byte[] otherKeyInfoSP, byte exchangeModeSP) throws SPPedException {
        com.dorvafen.spiralis.ped.SPIPed ped = this.delegate;
        if( Objects.isNull( eSrcKeyTypeSP ) || Objects.isNull( eDstKeyTypeSP ) || Objects.isNull( newKeyInfoSP ) || Objects.isNull( checkModeSP ) || Objects.isNull( checkValueSP ) || Objects.isNull( otherKeyInfoSP ) ){
            throw new SPPedException( EPedReturnsSP.INVALID_PARAMETER );
        }
        try{
            ped.writeKeyExSP( SpTypeConverter.convertPedKeyType( eSrcKeyTypeSP ), usedKeyIdxSP, SpTypeConverter.convertPedKeyType( eDstKeyTypeSP ), newKeyIdxInSP, newKeyInfoSP, SpTypeConverter.convertCheckMode( checkModeSP ), checkValueSP, otherKeyInfoSP, exchangeModeSP);
        }catch( com.dorvafen.spiralis.ped.SPPedException e){
            InstanceHolder.getInstance();
            e.getCodeError();
            e.getMessage();
            throw new SPPedException( PedReturnsResolver.findPedReturn( e.getCodeError() ) );
        }
    }

    /**
     * Writes a key under another key. The source and destination types and the check mode are
     * converted, and the two indexes pass through unchanged.
     */
    @Override public void writeKeySP(EPedKeyTypeSP eSrcKeyTypeSP, byte keyIdx1, EPedKeyTypeSP eDstKeyTypeSP, byte keyIdx2, byte[] srckeydata, ECheckModeSP paramChkModeType, byte[] checkkeydata) throws SPPedException {
        com.dorvafen.spiralis.ped.SPIPed ped = this.delegate;
        if( Objects.isNull( eSrcKeyTypeSP ) || Objects.isNull( eDstKeyTypeSP ) || Objects.isNull( srckeydata ) || Objects.isNull( paramChkModeType ) || Objects.isNull( checkkeydata ) ){
            throw new SPPedException( EPedReturnsSP.INVALID_PARAMETER );
        }
        try{
            ped.writeKeySP( SpTypeConverter.convertPedKeyType( eSrcKeyTypeSP ), keyIdx1, SpTypeConverter.convertPedKeyType( eDstKeyTypeSP ), keyIdx2, srckeydata, SpTypeConverter.convertCheckMode( paramChkModeType ), checkkeydata);
        }catch( com.dorvafen.spiralis.ped.SPPedException e){
            InstanceHolder.getInstance();
            e.getCodeError();
            e.getMessage();
            throw new SPPedException( PedReturnsResolver.findPedReturn( e.getCodeError() ) );
        }
    }

    /**
     * Writes a key variant. The destination type and check mode are converted, and the opt and
     * result bytes are forwarded raw.
     */
    @Override public void writeKeyVarSP(EPedKeyTypeSP eDstKeyTypeSP, byte optSP, byte resultSP, byte[] dataSP, ECheckModeSP modeSP, byte[] keyDataSP) throws SPPedException {
        com.dorvafen.spiralis.ped.SPIPed ped = this.delegate;
        if( Objects.isNull( eDstKeyTypeSP ) || Objects.isNull( dataSP ) || Objects.isNull( modeSP ) || Objects.isNull( keyDataSP ) ){
            throw new SPPedException( EPedReturnsSP.INVALID_PARAMETER );
        }
        try{
            ped.writeKeyVarSP( SpTypeConverter.convertPedKeyType( eDstKeyTypeSP ), optSP, resultSP, dataSP, SpTypeConverter.convertCheckMode( modeSP ), keyDataSP);
        }catch( com.dorvafen.spiralis.ped.SPPedException e){
            InstanceHolder.getInstance();
            e.getCodeError();
            e.getMessage();
            throw new SPPedException( PedReturnsResolver.findPedReturn( e.getCodeError() ) );
        }
    }

    /**
     * The Calmeza RSA key info is copied field by field into a new Spiralis object before writing.
     */
    @Override public void writeRSAKeySP(byte index, SPRSAKeyInfo spRsaKeyInfo) throws SPPedException {
        com.dorvafen.spiralis.ped.SPIPed ped = this.delegate;
        if( Objects.isNull( spRsaKeyInfo ) ){
            throw new SPPedException( EPedReturnsSP.INVALID_PARAMETER );
        }
        try{
            // The five fields copied here are the same five that readRSAKeySP copies back, so a
            // key read through this wrapper can be written back with the same fields.
            com.dorvafen.spiralis.ped.SPRSAKeyInfo sprsaKeyInfo = new com.dorvafen.spiralis.ped.SPRSAKeyInfo();
            sprsaKeyInfo.setExponentSP( spRsaKeyInfo.getExponentSP() );
            sprsaKeyInfo.setKeyInfoSP( spRsaKeyInfo.getKeyInfoSP() );
            sprsaKeyInfo.setModulusSP( spRsaKeyInfo.getModulusSP() );
            sprsaKeyInfo.setExponentLenSP( spRsaKeyInfo.getExponentLenSP() );
            sprsaKeyInfo.setModulusLenSP( spRsaKeyInfo.getModulusLenSP() );
            ped.writeRSAKeySP( index, sprsaKeyInfo);
        }catch( com.dorvafen.spiralis.ped.SPPedException e){
            InstanceHolder.getInstance();
            e.getCodeError();
            e.getMessage();
            throw new SPPedException( PedReturnsResolver.findPedReturn( e.getCodeError() ) );
        }
    }

    /**
     * Writes an SM2 cipher key. Both key types are converted by SpTypeConverter, and the two index
     * bytes are forwarded.
     */
    @Override public void writeSM2CipherKeySP(EPedKeyTypeSP eSrcKeyTypeSP, byte indexSP, EPedKeyTypeSP eDstKeyTypeSP, byte indexSP1, byte[] keyDataSP) throws SPPedException {
        com.dorvafen.spiralis.ped.SPIPed ped = this.delegate;
        if( Objects.isNull( eSrcKeyTypeSP ) || Objects.isNull( eDstKeyTypeSP ) || Objects.isNull( keyDataSP ) ){
            throw new SPPedException( EPedReturnsSP.INVALID_PARAMETER );
        }
        try{
            ped.writeSM2CipherKeySP(SpTypeConverter.convertPedKeyType( eSrcKeyTypeSP ), indexSP, SpTypeConverter.convertPedKeyType( eDstKeyTypeSP ), indexSP1, keyDataSP);
        }catch( com.dorvafen.spiralis.ped.SPPedException e){
            InstanceHolder.getInstance();
            e.getCodeError();
            e.getMessage();
            throw new SPPedException( PedReturnsResolver.findPedReturn( e.getCodeError() ) );
        }
    }

    /**
     * Writes an SM2 key. The key type is converted, and the encrypted data array must be non-null.
     */
    @Override public void writeSM2KeySP(byte indexSP, EPedKeyTypeSP eKeyTypeSP, byte[] dataEncSP) throws SPPedException {
        com.dorvafen.spiralis.ped.SPIPed ped = this.delegate;
        if( Objects.isNull( eKeyTypeSP ) || Objects.isNull( dataEncSP ) ){
            throw new SPPedException( EPedReturnsSP.INVALID_PARAMETER );
        }
        try{
            ped.writeSM2KeySP(indexSP, SpTypeConverter.convertPedKeyType( eKeyTypeSP ), dataEncSP);
        }catch( com.dorvafen.spiralis.ped.SPPedException e){
            InstanceHolder.getInstance();
            e.getCodeError();
            e.getMessage();
            throw new SPPedException( PedReturnsResolver.findPedReturn( e.getCodeError() ) );
        }
    }

    /**
     * Writes a TIK through tikHelper with a KSN and check data. All four reference arguments are
     * required, and the check mode is converted.
     */
    @Override public void writeTIKSP(byte keyIdx, byte keyIndex, byte[] bySrcKeyData, byte[] ksn, ECheckModeSP modeSP, byte[] checkData) throws SPPedException {

        PedHandle2 _ped = this.tikHelper;
        if( Objects.isNull( bySrcKeyData ) || Objects.isNull( ksn ) || Objects.isNull( modeSP ) || Objects.isNull( checkData ) ){
            throw new SPPedException( EPedReturnsSP.INVALID_PARAMETER );
        }
        try{
            _ped.ped.writeTIKSP(keyIdx, keyIndex, bySrcKeyData, ksn, SpTypeConverter.convertCheckMode( modeSP ), checkData);
        }catch( com.dorvafen.spiralis.ped.SPPedException e){
            InstanceHolder.getInstance();
            e.getCodeError();
            e.getMessage();
            throw new SPPedException( PedReturnsResolver.findPedReturn( e.getCodeError() ) );
        }
    }

    /**
     * Writes a TR-31 key. Only the IV array is checked, and the three format bytes pass through.
     */
    @Override public void writeTR31KeySP(byte blockHeadSPSP, byte macECBFormatSP, byte macCBCFormatSP, byte[] macAttribCBCIVSPSP) throws SPPedException {
        com.dorvafen.spiralis.ped.SPIPed ped = this.delegate;
        if( Objects.isNull( macAttribCBCIVSPSP ) ){
            throw new SPPedException( EPedReturnsSP.INVALID_PARAMETER );
        }
        try{
            ped.writeTR31KeySP(blockHeadSPSP, macECBFormatSP, macCBCFormatSP, macAttribCBCIVSPSP);
        }catch( com.dorvafen.spiralis.ped.SPPedException e){
            InstanceHolder.getInstance();
            e.getCodeError();
            e.getMessage();
            throw new SPPedException( PedReturnsResolver.findPedReturn( e.getCodeError() ) );
        }
    }

    /**
     * Enum form of the function key setter. The switch maps CLEAR_ALL and CLEAR_LAST to their
     * Spiralis namesakes before calling the spiPed field.
     */
    @Override public void setFunctionKeySP(EFuncKeyModeSP mode) throws SPPedException {

        SpiPedHolder _ped = this.functionKeyHelper;
        if( Objects.isNull( mode ) ){
            throw new SPPedException( EPedReturnsSP.INVALID_PARAMETER );
        }
        try{
            com.dorvafen.spiralis.ped.SPIPed ped = _ped.spiPed;
            com.dorvafen.spiralis.ped.enums.EFuncKeyModeSP spiralis = null;
            switch( mode ){
                case CLEAR_ALL: spiralis = com.dorvafen.spiralis.ped.enums.EFuncKeyModeSP.CLEAR_ALL; break;
                case CLEAR_LAST: spiralis = com.dorvafen.spiralis.ped.enums.EFuncKeyModeSP.CLEAR_LAST; break;
            }
            ped.setFunctionKeySP( spiralis );
        }catch( com.dorvafen.spiralis.ped.SPPedException e){
            InstanceHolder.getInstance();
            e.getCodeError();
            e.getMessage();
            throw new SPPedException( PedReturnsResolver.findPedReturn( e.getCodeError() ) );
        }
    }

    /**
     * Enum form of calcDesSP with no click array. ENCRYPT and DECRYPT each map to the Spiralis
     * constant of the same name.
     */
    @Override public byte[] calcDesSP(byte indexSP, byte[] dataSP, EPedDesModeSP desModeSP) throws SPPedException {
        com.dorvafen.spiralis.ped.SPIPed ped = this.delegate;
        if( Objects.isNull( desModeSP ) || Objects.isNull( dataSP ) ){
            throw new SPPedException( EPedReturnsSP.INVALID_PARAMETER );
        }
        try{
            com.dorvafen.spiralis.ped.enums.EPedDesModeSP spiralis = null;
            switch( desModeSP ){
                case ENCRYPT : spiralis = com.dorvafen.spiralis.ped.enums.EPedDesModeSP.ENCRYPT; break;
                case DECRYPT : spiralis = com.dorvafen.spiralis.ped.enums.EPedDesModeSP.DECRYPT; break;
            }

            return ped.calcDesSP(indexSP, dataSP, spiralis);
        }catch( com.dorvafen.spiralis.ped.SPPedException e){
            InstanceHolder.getInstance();
            e.getCodeError();
            e.getMessage();
            throw new SPPedException( PedReturnsResolver.findPedReturn( e.getCodeError() ) );
        }
    }

    /**
     * Same as the five-argument byte-mode getPinBlockSP but also forwards the int bypass to the
     * device.
     */
    @Override public byte[] getPinBlockSP(byte keyIdx, String accNo, byte[] pinBlockInDataPin, byte ucPinBlockMode, int ucTimeout, int bypass) throws SPPedException {

        PedHolder _ped = this.pinBlockHelper;
        if( TextUtils.isEmpty( accNo ) || Objects.isNull( pinBlockInDataPin ) ){
            throw new SPPedException( EPedReturnsSP.INVALID_PARAMETER );
        }
        try{
            return _ped.ped.getPinBlockSP(keyIdx, accNo, pinBlockInDataPin, ucPinBlockMode, ucTimeout, bypass);
        }catch( com.dorvafen.spiralis.ped.SPPedException e){
            InstanceHolder.getInstance();
            e.getCodeError();
            e.getMessage();
            throw new SPPedException( PedReturnsResolver.findPedReturn( e.getCodeError() ) );
        }
    }

    /**
     * Same as the four-argument verifyPlainPinSP but also passes bypass to the device.
     */
    @Override public byte[] verifyPlainPinSP(byte keyIdx, String accNo, byte ucPinBlockMode, int ucTimeout, int bypass) throws SPPedException {

        PedHolder2 _ped = this.plainPinHelper;
        if( TextUtils.isEmpty( accNo ) ){
            throw new SPPedException( EPedReturnsSP.INVALID_PARAMETER );
        }
        try{
            return _ped.ped.verifyPlainPinSP(keyIdx, accNo, ucPinBlockMode, ucTimeout, bypass);
        }catch( com.dorvafen.spiralis.ped.SPPedException e){
            InstanceHolder.getInstance();
            e.getCodeError();
            e.getMessage();
            throw new SPPedException( PedReturnsResolver.findPedReturn( e.getCodeError() ) );
        }
    }

    @Override public void writeTIKSP(byte keyIdx, byte keyIndex, byte b2, byte[] bySrcKeyData) throws SPPedException {

        PedHandle2 _ped = this.tikHelper;
        if( Objects.isNull( bySrcKeyData ) ){
            throw new SPPedException( EPedReturnsSP.INVALID_PARAMETER );
        }
        try{
            _ped.ped.writeTIKSP(keyIdx, keyIndex, b2, bySrcKeyData);
        }catch( com.dorvafen.spiralis.ped.SPPedException e){
            InstanceHolder.getInstance();
            e.getCodeError();
            e.getMessage();
            throw new SPPedException( PedReturnsResolver.findPedReturn( e.getCodeError() ) );
        }
    }

    /**
     * Enum form of the DUKPT MAC call. Nine modes, MODE_00 to MODE_02, MODE_20 to MODE_22 and
     * MODE_40 to MODE_42, map by name. For example, MODE_21 becomes Spiralis MODE_21.
     */
    @Override public SPDUKPTResult getDUKPTMacSP(byte keyIdx, byte[] macData, EDUKPTMacModeSP dukptModeSP) throws SPPedException {

        PedHandle macHelper = this.macHelper;
        if( Objects.isNull( macData ) || Objects.isNull( dukptModeSP ) ){
            throw new SPPedException( EPedReturnsSP.INVALID_PARAMETER );
        }
        try{
            com.dorvafen.spiralis.ped.SPIPed ped = macHelper.ped;
            com.dorvafen.spiralis.ped.enums.EDUKPTMacModeSP spiralis_mode = null;
            switch( dukptModeSP ){
                case MODE_00: spiralis_mode = com.dorvafen.spiralis.ped.enums.EDUKPTMacModeSP.MODE_00; break;
                case MODE_01: spiralis_mode = com.dorvafen.spiralis.ped.enums.EDUKPTMacModeSP.MODE_01; break;
                case MODE_02: spiralis_mode = com.dorvafen.spiralis.ped.enums.EDUKPTMacModeSP.MODE_02; break;
                case MODE_20: spiralis_mode = com.dorvafen.spiralis.ped.enums.EDUKPTMacModeSP.MODE_20; break;
                case MODE_21: spiralis_mode = com.dorvafen.spiralis.ped.enums.EDUKPTMacModeSP.MODE_21; break;
                case MODE_22: spiralis_mode = com.dorvafen.spiralis.ped.enums.EDUKPTMacModeSP.MODE_22; break;
                case MODE_40: spiralis_mode = com.dorvafen.spiralis.ped.enums.EDUKPTMacModeSP.MODE_40; break;
                case MODE_41: spiralis_mode = com.dorvafen.spiralis.ped.enums.EDUKPTMacModeSP.MODE_41; break;
                case MODE_42: spiralis_mode = com.dorvafen.spiralis.ped.enums.EDUKPTMacModeSP.MODE_42; break;
            }
            SPDUKPTResult dukpt;
            com.dorvafen.spiralis.ped.SPDUKPTResult spiralis = ped.getDUKPTMacSP(keyIdx, macData, spiralis_mode);
            if( Objects.isNull( spiralis ) ){
                InstanceHolder.getInstance();
                throw new SPPedException( EPedReturnsSP.GENERIC_ERROR );
            }
            dukpt = SpTypeConverter.convertDukptResult( spiralis );
            return dukpt;
        }catch( com.dorvafen.spiralis.ped.SPPedException e){
            InstanceHolder.getInstance();
            e.getCodeError();
            e.getMessage();
            throw new SPPedException( PedReturnsResolver.findPedReturn( e.getCodeError() ) );
        }
    }

    /**
     * Same key copy and checks as the five-argument verifyCipherPinSP, with bypass added to the
     * device call.
     */
    @Override public byte[] verifyCipherPinSP(byte keyIdx, String accNo, SPRSAPinKey pubKey, byte ucPinBlockMode, int ucTimeout, int bypass) throws SPPedException {

        PedHolder _ped = this.cipherPinHelper;
        if( TextUtils.isEmpty( accNo ) || Objects.isNull( pubKey ) ){
            throw new SPPedException( EPedReturnsSP.INVALID_PARAMETER );
        }
        try{
            com.dorvafen.spiralis.ped.SPIPed ped = _ped.ped;
            com.dorvafen.spiralis.ped.SPRSAPinKey sprsaPinKey = new com.dorvafen.spiralis.ped.SPRSAPinKey();
            sprsaPinKey.setExponentSP( pubKey.getExponentSP() );
            sprsaPinKey.setIccRandomSP( pubKey.getIccRandomSP() );
            sprsaPinKey.setModulusLenSP( pubKey.getModulusLenSP() );
            sprsaPinKey.setModulusSP( pubKey.getModulusSP() );
            return ped.verifyCipherPinSP(keyIdx, accNo, sprsaPinKey, ucPinBlockMode, ucTimeout, bypass);
        }catch( com.dorvafen.spiralis.ped.SPPedException e){
            InstanceHolder.getInstance();
            e.getCodeError();
            e.getMessage();
            throw new SPPedException( PedReturnsResolver.findPedReturn( e.getCodeError() ) );
        }
    }

    /**
     * This overload converts the source key type and maps the AES check mode. byDstKeyData and
     * pSrcKCV must be non-null.
     */
    @Override public void writeAesKeySP(EPedKeyTypeSP eSrcKeyTypeSP, byte keyTypeIdx, byte keyIdx, byte[] byDstKeyData, EAesCheckModeSP eCheckMode, byte[] pSrcKCV) throws SPPedException {

        SpiPedWrapper _ped = this.aesKeyHelper;
        if( Objects.isNull( eSrcKeyTypeSP ) || Objects.isNull( byDstKeyData ) || Objects.isNull( eCheckMode ) || Objects.isNull( pSrcKCV ) ){
            throw new SPPedException( EPedReturnsSP.INVALID_PARAMETER );
        }
        try{
            com.dorvafen.spiralis.ped.SPIPed ped = _ped.ped;
            com.dorvafen.spiralis.ped.enums.EPedKeyTypeSP spKeyType = SpTypeConverter.convertPedKeyType( eSrcKeyTypeSP );
            com.dorvafen.spiralis.ped.enums.EAesCheckModeSP spiralis = null;
            switch( eCheckMode ){
                case KCV_NONE: spiralis = com.dorvafen.spiralis.ped.enums.EAesCheckModeSP.KCV_NONE; break;
                case KCV_ENCRYPT_0: spiralis = com.dorvafen.spiralis.ped.enums.EAesCheckModeSP.KCV_ENCRYPT_0; break;
                case KCV_MAC_INPUT_DATA: spiralis = com.dorvafen.spiralis.ped.enums.EAesCheckModeSP.KCV_MAC_INPUT_DATA; break;
                case KCV_ENCRYPT_FIX_DATA: spiralis = com.dorvafen.spiralis.ped.enums.EAesCheckModeSP.KCV_ENCRYPT_FIX_DATA; break;
            }
            ped.writeAesKeySP(spKeyType, keyTypeIdx, keyIdx, byDstKeyData, spiralis, pSrcKCV);
        }catch( com.dorvafen.spiralis.ped.SPPedException e){
            InstanceHolder.getInstance();
            e.getCodeError();
            e.getMessage();
            throw new SPPedException( PedReturnsResolver.findPedReturn( e.getCodeError() ) );
        }
    }

    /**
     * Enum form of DUKPT PIN entry with one int timeout, where the other overload takes two string
     * timeouts. Ten PIN modes map by name. For example, ISO9564_0_INC becomes Spiralis
     * ISO9564_0_INC.
     */
    @Override public SPDUKPTResult getDUKPTPinSP(byte keyIdx, String pinKeyboard, byte[] panblock, EDUKPTPinModeSP pinModeSP, int iTimeout) throws SPPedException {

        SpiPedHolder3 _ped = this.dukptPinHelper;
        if( TextUtils.isEmpty( pinKeyboard ) || Objects.isNull( panblock ) || Objects.isNull( pinModeSP ) ){
            throw new SPPedException( EPedReturnsSP.INVALID_PARAMETER );
        }
        try{
            com.dorvafen.spiralis.ped.SPIPed ped = _ped.ped;
            com.dorvafen.spiralis.ped.enums.EDUKPTPinModeSP spiralis_mode = null;
            switch( pinModeSP ){
                case HKEPS: spiralis_mode = com.dorvafen.spiralis.ped.enums.EDUKPTPinModeSP.HKEPS; break;
                case AS2805: spiralis_mode = com.dorvafen.spiralis.ped.enums.EDUKPTPinModeSP.AS2805; break;
                case HKEPS_INC: spiralis_mode = com.dorvafen.spiralis.ped.enums.EDUKPTPinModeSP.HKEPS_INC; break;
                case ISO9564_0: spiralis_mode = com.dorvafen.spiralis.ped.enums.EDUKPTPinModeSP.ISO9564_0; break;
                case ISO9564_1: spiralis_mode = com.dorvafen.spiralis.ped.enums.EDUKPTPinModeSP.ISO9564_1; break;
                case ISO9564_2: spiralis_mode = com.dorvafen.spiralis.ped.enums.EDUKPTPinModeSP.ISO9564_2; break;
                case AS2805_INC: spiralis_mode = com.dorvafen.spiralis.ped.enums.EDUKPTPinModeSP.AS2805_INC; break;
                case ISO9564_0_INC: spiralis_mode = com.dorvafen.spiralis.ped.enums.EDUKPTPinModeSP.ISO9564_0_INC; break;
                case ISO9564_1_INC: spiralis_mode = com.dorvafen.spiralis.ped.enums.EDUKPTPinModeSP.ISO9564_1_INC; break;
                case ISO9564_2_INC: spiralis_mode = com.dorvafen.spiralis.ped.enums.EDUKPTPinModeSP.ISO9564_2_INC; break;
            }
            SPDUKPTResult dukpt;
            com.dorvafen.spiralis.ped.SPDUKPTResult spiralis = ped.getDUKPTPinSP(keyIdx, pinKeyboard, panblock, spiralis_mode, iTimeout);
            if( Objects.isNull( spiralis ) ){
                InstanceHolder.getInstance();
                throw new SPPedException( EPedReturnsSP.GENERIC_ERROR );
            }
            dukpt = SpTypeConverter.convertDukptResult( spiralis );
            return dukpt;
        }catch( com.dorvafen.spiralis.ped.SPPedException e){
            InstanceHolder.getInstance();
            e.getCodeError();
            e.getMessage();
            throw new SPPedException( PedReturnsResolver.findPedReturn( e.getCodeError() ) );
        }
    }

    /**
     * Enum form of getPinBlockSP. ISO9564_0, ISO9564_1, ISO9564_3 and HKEPS map by name, the same
     * set the SM4 variant handles.
     */
    @Override public byte[] getPinBlockSP(byte keyIdx, String accNo, byte[] pinBlockInDataPin, EPinBlockModeSP pinBlockModeSP, int timeOut) throws SPPedException {

        PedHolder _ped = this.pinBlockHelper;
        if( TextUtils.isEmpty( accNo ) || Objects.isNull( pinBlockInDataPin ) || Objects.isNull( pinBlockModeSP ) ){
            throw new SPPedException( EPedReturnsSP.INVALID_PARAMETER );
        }
        try{
            com.dorvafen.spiralis.ped.SPIPed ped = _ped.ped;
            com.dorvafen.spiralis.ped.enums.EPinBlockModeSP spiralis = null;
            switch( pinBlockModeSP ){
                case ISO9564_1: spiralis = com.dorvafen.spiralis.ped.enums.EPinBlockModeSP.ISO9564_1; break;
                case HKEPS: spiralis = com.dorvafen.spiralis.ped.enums.EPinBlockModeSP.HKEPS; break;
                case ISO9564_0: spiralis = com.dorvafen.spiralis.ped.enums.EPinBlockModeSP.ISO9564_0; break;
                case ISO9564_3: spiralis = com.dorvafen.spiralis.ped.enums.EPinBlockModeSP.ISO9564_3; break;
            }
            return ped.getPinBlockSP(keyIdx, accNo, pinBlockInDataPin, spiralis, timeOut);
        }catch( com.dorvafen.spiralis.ped.SPPedException e){
            InstanceHolder.getInstance();
            e.getCodeError();
            e.getMessage();
            throw new SPPedException( PedReturnsResolver.findPedReturn( e.getCodeError() ) );
        }
    }

}
