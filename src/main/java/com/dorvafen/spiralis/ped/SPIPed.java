package com.dorvafen.spiralis.ped;

import android.view.View;

import com.dorvafen.spiralis.commmanager.enums.EUartPortSP;
import com.dorvafen.spiralis.ped.enums.EAesCheckModeSP;
import com.dorvafen.spiralis.ped.enums.EAlgorithmTypeSP;
import com.dorvafen.spiralis.ped.enums.ECheckModeSP;
import com.dorvafen.spiralis.ped.enums.ECryptOperateSP;
import com.dorvafen.spiralis.ped.enums.ECryptOptSP;
import com.dorvafen.spiralis.ped.enums.EDUKPTDesModeSP;
import com.dorvafen.spiralis.ped.enums.EDUKPTMacModeSP;
import com.dorvafen.spiralis.ped.enums.EDUKPTPinModeSP;
import com.dorvafen.spiralis.ped.enums.EFuncKeyModeSP;
import com.dorvafen.spiralis.ped.enums.EIdKeycCalcModeSP;
import com.dorvafen.spiralis.ped.enums.EKeyCodeSP;
import com.dorvafen.spiralis.ped.enums.EPedDesModeSP;
import com.dorvafen.spiralis.ped.enums.EPedKeyTypeSP;
import com.dorvafen.spiralis.ped.enums.EPedMacModeSP;
import com.dorvafen.spiralis.ped.enums.EPinBlockModeSP;

import java.util.LinkedHashMap;

/**
 * PED支持的密码键盘设备接口<br>
 */

public interface SPIPed {

    /**
     * 注册输入PIN监听器<br>
     * 通过该监听器的回调来实现获取原始按键<br>
     *
     * @param listener 输入PIN监听器
     */
    void setInputPinListenerSP(SPIPedInputPinListener listener) throws SPPedException;

    /**
     * 擦除当前密码键盘设备中的所有密钥<br>
     *
     * @return true-操作成功, false-操作失败
     */
    boolean eraseSP() throws SPPedException;

    /**
     * 设置扩展模式<br>
     *
     * @param isEnable 扩展模式
     */
    void setExModeSP(int isEnable) throws SPPedException;

    /**
     * 获取PED设备序列号
     */
    String getSnSP() throws SPPedException;

    /**
     * 获取PED版本号
     */
    String getVersionSP() throws SPPedException;

    /**
     * 获取DUKPT秘钥序列号
     */
    byte[] getDUKPTKsnSP(byte gKeyIndex) throws SPPedException;

    /**
     * 获取AESDUKPT秘钥序列号
     */
    byte[] getAesDUKPTKsnSP(byte gKeyIndex) throws SPPedException;

    /**
     * 输入PIN然后返回PinBlock<br>
     *
     * @param gKeyIndex    [I] - 密钥索引值
     * @param aPin         [I] - 允许输入的PIN长度
     * @param aCardNo      [I] - 卡号, PinBlock计算的时候需要用到
     * @param modePinBlock [I] - PinBlock计算模式
     * @param timeoutMs    [I] - 超时等待时间，单位ms
     * @return 加密后的PinBlock
     */
    byte[] getPinBlockSP(byte gKeyIndex, String aPin, byte[] aCardNo, byte modePinBlock, int timeoutMs) throws SPPedException;

    /**
     * 输入PIN然后返回PinBlock<br>
     *
     * @param gKeyIndex     [I] - 密钥索引值
     * @param aPin          [I] - 允许输入的PIN长度
     * @param aCardNo       [I] - 卡号, PinBlock计算的时候需要用到
     * @param modePinBlock  [I] - PinBlock计算模式
     * @param timeOutMs     [I] - 总超时等待时间，单位ms
     * @param timeoutMsOnce [I] - 间隔超时等待时间，单位ms
     * @return 加密后的PinBlock
     */
    byte[] getPinBlockSP(byte gKeyIndex, String aPin, byte[] aCardNo, byte modePinBlock, int timeOutMs, int timeoutMsOnce) throws SPPedException;

    /**
     * 输入PIN然后返回SM4加密的PinBlock<br>
     *
     * @param gKeyIndex    [I] - 密钥索引值
     * @param aPin         [I] - 允许输入的PIN长度
     * @param aCardNo      [I] - 卡号, PinBlock计算的时候需要用到
     * @param modePinBlock [I] - PinBlock计算模式
     * @param timeoutMs    [I] - 超时等待时间，单位ms
     * @return 加密后的PinBlock
     */
    byte[] getPinBlockSM4SP(byte gKeyIndex, String aPin, byte[] aCardNo, EPinBlockModeSP modePinBlock, int timeoutMs) throws SPPedException;

    /**
     * 输入PIN然后返回PinBlock<br>
     *
     * @param gKeyIndex    [I] - 密钥索引值
     * @param aPin         [I] - 允许输入的PIN长度
     * @param aCardNo      [I] - 卡号, PinBlock计算的时候需要用到
     * @param modePinBlock [I] - PinBlock计算模式
     * @param timeoutMs    [I] - 超时等待时间，单位ms
     * @return 加密后的PinBlock
     */
    byte[] getPinBlockSP(byte gKeyIndex, String aPin, byte[] aCardNo, EPinBlockModeSP modePinBlock, int timeoutMs) throws SPPedException;

    /**
     * 设置显示在密码键盘上的金额<br>
     *
     * @param aAmount 金额
     */
    void setAmountSP(String aAmount) throws SPPedException;


    /**
     * 缓存输入的PIN<br>
     * 需要配合cancelInputSP接口使用<br>
     *
     * @param aPin         允许输入的PIN长度
     * @param timeoutMs    超时等待时间, 单位ms
     * @param modePinBlock PIN BLOCK计算模式
     */
    void inputPinSP(String aPin, long timeoutMs, byte modePinBlock) throws SPPedException;

    /**
     * 取消PIN输入操作<br>
     * 注: 用于调用inputPin接口后，强制结束PIN输入
     */
    void cancelInputSP() throws SPPedException;

    /**
     * 提取使用输入PIN接口时缓存的PINBLOCK数据<br>
     *
     * @param aKeyIdx        选用的密钥索引
     * @param dataCard       [I]   - PIN BLOCK中卡号数据
     * @param pinBlockMode   缓存密钥时传入的PinBlock计算方式
     * @return 密文数据
     */
    byte[] pinEndGetPinBlockSP(byte aKeyIdx, final byte[] dataCard, final byte pinBlockMode) throws SPPedException;

    /**
     * 提取使用输入PIN接口时缓存的PIN，返回密文PIN<br>
     *
     * @param type   PIN 密码体制
     * @param pinKey 公钥
     * @param gMode  模式
     */
    byte[] pinEndVerifyCipherPinSP(byte type, SPRSAPinKey pinKey, byte gMode) throws SPPedException;

    /**
     * 提取使用输入PIN接口时缓存的PIN，返回明文PIN<br>
     *
     * @param type  PIN 密码体制
     * @param gMode 模式
     */
    byte[] pinEndVerifyPlainPinSP(byte type, byte gMode) throws SPPedException;

    /**
     * 获取密码键盘类型<br>
     *
     * @return 键盘类型
     */
    int getKeyBoardTypeSP() throws SPPedException;

    /**
     * Sets the keyboard type later read back by getKeyBoardTypeSP.
     */
    void setKeyBoardTypeSP(int keyBoardType) throws SPPedException;

    /**
     * Sets the total and per-key PIN entry timeouts, the same pair that the six-argument PIN
     * methods take per call.
     */
    void setIntervalTimeSP(int intervalTime, int intervalTimeOnce) throws SPPedException;

    /**
     * 获取离线PIN密文<br>
     *
     * @param type      [I] - PIN 密码体制
     * @param aPin      [I] - 允许输入的PIN长度
     * @param pinKey    [I] - 公钥
     * @param gMode     [I] - 模式
     * @param timeOutMs [I] - 单位毫秒
     * @return 加密后的PIN信息
     */
    byte[] verifyCipherPinSP(byte type, String aPin, SPRSAPinKey pinKey, byte gMode, int timeOutMs) throws SPPedException;

    /**
     * 获取离线PIN密文<br>
     *
     * @param type          [I] - PIN 密码体制
     * @param aPin          [I] - 允许输入的PIN长度
     * @param pinKey        [I] - 公钥
     * @param gMode         [I] - 模式
     * @param timeOutMs     [I] - 总超时时间, 单位毫秒
     * @param timeOutMsOnce [I] - 间隔超时时间, 单位毫秒
     * @return 加密后的PIN信息
     */
    byte[] verifyCipherPinSP(byte type, String aPin, SPRSAPinKey pinKey, byte gMode, int timeOutMs, int timeOutMsOnce) throws SPPedException;

    /**
     * 获取PIN明文 <br>
     *
     * @param type      [I] - PIN 密码体制
     * @param aPin      [I] - 允许输入的PIN长度
     * @param gMode     [I] - 模式
     * @param timeOutMs [I] - 单位毫秒
     * @return 密码信息
     */
    byte[] verifyPlainPinSP(byte type, String aPin, byte gMode, int timeOutMs) throws SPPedException;

    /**
     * 获取PIN明文 <br>
     *
     * @param type          [I] - PIN 密码体制
     * @param aPin          [I] - 允许输入的PIN长度
     * @param gMode         [I] - 模式
     * @param timeOutMs     [I] - 总超时时间, 单位毫秒
     * @param timeOutMsOnce [I] - 间隔超时时间, 单位毫秒
     * @return 密码信息
     */
    byte[] verifyPlainPinSP(byte type, String aPin, byte gMode, int timeOutMs, int timeOutMsOnce) throws SPPedException;

    /**
     * 写入Salt密钥<br>
     *
     * @param aSaltArray [I] - Salt数据<br>
     */
    void writeSaltKeySP(final byte[] aSaltArray) throws SPPedException;

    /**
     * 设置键盘模式<br>
     *
     * @param keyboardMode [I] - 键盘模式<br>
     */
    void setKeyboardSP(byte keyboardMode) throws SPPedException;

    /**
     * When true, PIN key positions are shuffled for each entry.
     */
    void setKeyboardRandomSP(boolean random) throws SPPedException;

    /**
     * 获取DUKPT MAC
     */
    SPDUKPTResult getDUKPTMacSP(byte gKeyIndex, byte[] aData, byte modeIn) throws SPPedException;

    /**
     * Same as the byte-mode overload, but the MAC mode is given as EDUKPTMacModeSP.
     */
    SPDUKPTResult getDUKPTMacSP(byte gKeyIndex, byte[] aData, EDUKPTMacModeSP modeIn) throws SPPedException;

    /**
     * 获取DUKPT PIN
     *
     * @param gKeyIndex [I] 密钥索引值
     * @param aPin      允许输入的PIN长度
     * @param aData     卡号数据
     * @param randomIn  使用随机键盘布局(true:随机键盘布局)
     * @param dataCard  PIN BLOCK中卡号数据
     */
    SPDUKPTResult getDUKPTPinSP(byte gKeyIndex, String aPin, byte[] aData, boolean randomIn, String dataCard,
                                String aSource, int timeoutMs) throws SPPedException;

    /**
     * 获取DUKPT PIN
     *
     * @param gKeyIndex [I] 密钥索引值
     * @param aPin      允许输入的PIN长度
     * @param aData     卡号数据
     * @param pinMode   PIN模式
     * @param timeoutMs 等待超时时间 Milliseconds.
     */
    SPDUKPTResult getDUKPTPinSP(byte gKeyIndex, String aPin, byte[] aData, EDUKPTPinModeSP pinMode, int timeoutMs) throws SPPedException;

    /**
     * 获取AES DUKPT PIN
     *
     * @param gKeyIndex [I] 密钥索引值
     * @param aPin      允许输入的PIN长度
     * @param aData     卡号数据
     * @param gKeyLen   密钥算法类型
     * @param pinMode   PIN模式
     * @param timeoutMs 等待超时时间 Milliseconds.
     */
    SPDUKPTResult getAesDUKPTPinSP(byte gKeyIndex, String aPin, byte[] aData, EAlgorithmTypeSP gKeyLen, byte pinMode, long timeoutMs) throws SPPedException;

    /**
     * 获取AES DUKPT MAC
     *
     * @param gKeyIndex [I] 密钥索引值
     * @param aData     待处理数据
     * @param gKeyLen   密钥算法类型
     * @param gMode     MAC模式
     */
    SPDUKPTResult getAesDUKPTMacSP(byte gKeyIndex, byte[] aData, EAlgorithmTypeSP gKeyLen, byte gMode) throws SPPedException;

    /**
     * DUKPT自增
     *
     * @param gKeyIndex DUKPT密钥索引值
     */
    void incDUKPTKsnSP(byte gKeyIndex) throws SPPedException;

    /**
     * 计算DUKPT数据
     *
     * @param gKeyIndex DUKPT密钥索引值
     * @param gKeyType  DUKPT密钥类型
     * @param aKsn      KSN
     * @param aIn       待处理数据
     * @param gMode     计算模式
     */
    SPDUKPTResult calcDUKPTDataSP(byte gKeyIndex, byte gKeyType, byte[] aKsn, byte[] aIn, byte gMode) throws SPPedException;

    /**
     * 计算DUKPT数据加解密
     *
     * @param gKeyIndex DUKPT密钥索引值
     * @param gKeyType  DUKPT密钥类型
     * @param aKsn      KSN
     * @param aDukptIn  待处理数据
     * @param gMode     加解密模式
     */
    SPDUKPTResult calcDUKPTDesSP(byte gKeyIndex, byte gKeyType, byte[] aKsn, byte[] aDukptIn, EDUKPTDesModeSP gMode) throws SPPedException;

    /**
     * 计算AES DUKPT
     *
     * @param gKeyIndex AES DUKPT密钥索引值
     * @param gKeyType  AES DUKPT密钥类型
     * @param aKsn      KSN
     * @param aIn       待处理数据
     * @param gKeyLen   密钥算法类型
     * @param gMode     计算模式
     */
    SPDUKPTResult calcAesDUKPTDataSP(byte gKeyIndex, byte gKeyType, byte[] aKsn, byte[] aIn, EAlgorithmTypeSP gKeyLen, byte gMode) throws SPPedException;

    /**
     * 自增aes dukpt密钥
     *
     * @param gKeyIndex 密钥索引值
     */
    void incAesDUKPTKsnSP(byte gKeyIndex) throws SPPedException;

    /**
     * 提取使用DUKPT输入PIN接口时缓存的PINBLOCK数据
     *
     * @param gKeyIndex [I] 密钥索引值
     * @param aData     [I] 卡号数据
     * @param pinMode   加密PIN方式
     */

    SPDUKPTResult pinEndGetDUKPTPinSP(byte gKeyIndex, byte[] aData, byte pinMode) throws SPPedException;

    /**
     * AES variant of pinEndGetDUKPTPinSP; gKeyLen selects the AES key algorithm type.
     */
    SPDUKPTResult pinEndGetAesDUKPTPinSP(byte gKeyIndex, byte[] aData, EAlgorithmTypeSP gKeyLen, byte pinMode) throws SPPedException;

    /**
     * 生成RSA密钥对 <br>
     *
     * @param gKeyIndex [I]   - 密钥对编号<br>
     * @param gKeyType  [I]   - 密钥类型<br>
     * @param gKeyLen   [I]   - 密钥长度
     * @param gMode     [I]   - 密钥对的用途
     */
    void genRSAKeySP(byte gKeyIndex, byte gKeyType, short gKeyLen, byte gMode) throws SPPedException;

    /**
     * 导入RSA密钥
     *
     * @param gKeyIndex   密钥对编号
     * @param aRsaKeyInfo RSA密钥信息
     */

    void writeRSAKeySP(byte gKeyIndex, SPRSAKeyInfo aRsaKeyInfo) throws SPPedException;

    /**
     * RSA运算<br>
     *
     * @param gKeyIndex 密钥对编号
     * @param aData     待处理数据
     * @return 运算结果
     */

    SPRSARecoverInfo RSARecoverSP(byte gKeyIndex, byte[] aData) throws SPPedException;

    /**
     * 读取RSA密钥<br>
     *
     * @param gKeyIndex [I] - 密钥对编号
     * @return SPRSAKeyInfo 读取结果
     */

    SPRSAKeyInfo readRSAKeySP(byte gKeyIndex) throws SPPedException;

    /**
     * 读取CA公钥<br>
     *
     * @param gKeyIndex [I] - CA 公钥索引
     * @return 读取结果
     */

    byte[] readCASP(byte gKeyIndex);

    /**
     * Writes a key that arrives encrypted under aKey, with gKeyMode as the mode.
     */
    void writeCipherKeySP(byte gCipherKeyIndex, byte gKeyType, byte[] aKey, byte[] aData, byte gKeyMode) throws SPPedException;

    /**
     * CA公钥运算<br>
     *
     * @param gKeyIndex [I]   - 密钥索引<br>
     * @param gCAIndex  [I]   - CA公钥索引<br>
     * @param aData     [I]   - 待处理数据<br>
     * @return 运算结果
     */

    byte[] CARecoverSP(byte gKeyIndex, byte gCAIndex, byte[] aData) throws SPPedException;

    /**
     * 终端生成SM2密钥对<br>
     *
     * @param gKeyIndex [in] -密钥索引值
     * @return SPSM2KeyPair
     */

    SPSM2KeyPair genSM2KeyPairSP(int gKeyIndex) throws SPPedException;

    /**
     * SM2加密或解密 <br>
     *
     * @param gKeyIndex [in] -密钥索引值
     * @param aData     [in] -加/解密数据
     * @param aOp       [in] -加解密方式
     */

    byte[] SM2RecoverSP(byte gKeyIndex, byte[] aData, ECryptOperateSP aOp) throws SPPedException;

    /**
     * SM2签名<br>
     *
     * @param gKeyType  [in] -密钥类型
     * @param gKeyIndex [in] -密钥索引值
     * @param aHash     [in] -待签名数据的哈希值
     * @param aId       [in] -用户身份识别符
     * @return 签名数据
     */

    byte[] SM2SignSP(byte gKeyType, byte gKeyIndex, byte[] aHash, byte[] aId) throws SPPedException;

    /**
     * SM2验签<br>
     *
     * @param gKeyIndex [in] -密钥索引值
     * @param aHash     [in] -待验签数据的哈希值
     * @param aSign     [in] -签名数据
     * @param aId       [in] -用户身份识别符
     */

    void SM2VerifySP(byte gKeyIndex, byte[] aHash, byte[] aSign, byte[] aId) throws SPPedException;

    /**
     * 清除显示<br>
     */
    void clearScreenSP() throws SPPedException;

    /**
     * 设置文本显示<br>
     *
     * @param aMsg    [I] - 要显示的文本 <br>
     * @param gLine   [I] - 文本行号 <br>
     * @param gColumn [I] - 文本列号 <br>
     */
    void showStrSP(byte gLine, byte gColumn, String aMsg) throws SPPedException;

    /**
     * 设置加密键盘布局<br>
     *
     * @param aHorizontal 是否横屏显示<br>
     * @param aMsg        键盘布局<br>
     */
    byte[] setKeyBoardLayoutSP(boolean aHorizontal, String aMsg) throws SPPedException;

    /**
     * 设置加密键盘布局<br>
     *
     * @param aHorizontal   是否横屏显示<br>
     * @param keyboardViews 按键视图及对应键值<br>
     */
    byte[] setKeyBoardLayoutSP(boolean aHorizontal, final LinkedHashMap<View, String> keyboardViews) throws SPPedException;

    /**
     * 显示或隐藏输入框<br>
     *
     * @param isShow   [I] - 是否显示
     * @param aMessage [I] - 提示信息
     */
    void showInputBoxSP(boolean isShow, String aMessage) throws SPPedException;

    /**
     * 从键盘获取指定长度的字符 <br>
     *
     * @param gMinLen  [I] - 输入最小长度<br>
     * @param gMaxLen  [I] - 输入最大长度<br>
     * @param gMode    [I] - 输入模式<br>
     * @param aTimeout [I] - 超时时间<br>
     * @return 获取到的字符<br>
     */
    String inputStrSP(byte gMinLen, byte gMaxLen, byte gMode, int aTimeout) throws SPPedException;

    /**
     * 设置横竖屏,需要页面的支持<br>
     */
    void setKeyboardLayoutLandscapeSP(boolean isLandscape) throws SPPedException;

    /**
     * 写入密钥
     *
     * @param gSrcKeyType 用于解密的密钥类型
     * @param gSrcKeyIdx  用于解密的密钥索引
     * @param gDstKeyType 写入密钥类型
     * @param gDstKeyIdx  写入密钥索引
     * @param aKeyValue   密钥数据
     * @param gCheckMode  校验模式
     * @param aCheckValue 校验值
     */

    void writeKeySP(EPedKeyTypeSP gSrcKeyType, byte gSrcKeyIdx, EPedKeyTypeSP gDstKeyType, byte gDstKeyIdx, byte[] aKeyValue, ECheckModeSP gCheckMode, byte[] aCheckValue) throws SPPedException;

    /**
     * 写入可变密钥<br>
     *
     * @param varKey    密钥类型
     * @param keyIndex  密钥索引
     */

    void writeKeyVarSP(EPedKeyTypeSP varKey, byte keyIndex, byte gSrcKeyIdx, byte[] aKeyValue, ECheckModeSP gCheckMode, byte[] aCheckValue) throws SPPedException;

    /**
     * 写入TIK密钥
     *
     * @param gKeyIdx    密钥索引
     * @param gSrcKeyIdx 用于解密的密钥索引
     * @param gMode      模式
     * @param aKeyValue  密钥数据
     */
    void writeTIKSP(byte gKeyIdx, byte gSrcKeyIdx, byte gMode, byte[] aKeyValue) throws SPPedException;

    /**
     * 写入TIK密钥
     *
     * @param gKeyIdx     密钥索引
     * @param gSrcKeyIdx  用于解密的密钥索引
     * @param aKeyValue   密钥数据
     * @param aKsn        KSN
     * @param gCheckMode  校验模式
     * @param aCheckValue 校验值
     */
    void writeTIKSP(byte gKeyIdx, byte gSrcKeyIdx, byte[] aKeyValue, byte[] aKsn, ECheckModeSP gCheckMode, byte[] aCheckValue) throws SPPedException;

    /**
     * 写入AES DUKPT TIK密钥
     *
     * @param gKeyIdx     密钥索引
     * @param gSrcKeyIdx  用于解密的密钥索引
     * @param aKeyValue   密钥数据
     * @param aKsn        KSN
     * @param gMode       模式
     * @param aCheckValue 校验值
     */
    void writeAesDUKPTTIKSP(byte gKeyIdx, byte gSrcKeyIdx, byte[] aKeyValue, byte[] aKsn, byte gMode, byte[] aCheckValue) throws SPPedException;

    /**
     * 写入TR31密钥
     *
     * @param gSrcKeyIdx 用于解密的密钥索引
     * @param gDstKeyIdx 写入密钥索引
     * @param gMode      模式
     * @param aKeyBlock  TR31密钥块
     */
    void writeTR31KeySP(byte gSrcKeyIdx, byte gDstKeyIdx, byte gMode, byte[] aKeyBlock) throws SPPedException;

    /**
     * 保存sm2密钥对
     *
     * @param gKeyIdx        [I]- 密钥索引
     * @param gKeyType       [I]- 传输密钥类型
     * @param aData          [I]- 加密的密钥数据
     */
    void writeSM2KeySP(byte gKeyIdx, EPedKeyTypeSP gKeyType, byte[] aData) throws SPPedException;

    /**
     * 导入SM2密钥(密文方式)<br>
     *
     * @param srcKeyType  [I] - 用来加密密钥的密钥类型<br>
     * @param srcKeyIndex [I] - 用来加密密钥的密钥索引<br>
     * @param dstKeyType  [I] - 待导入密钥类型<br>
     * @param dstKeyIndex [I] - 待导入密钥索引<br>
     * @param aData       [I] - 用srcKeyType,srcKeyIndex加密的密钥<br>
     */
    void writeSM2CipherKeySP(EPedKeyTypeSP srcKeyType, byte srcKeyIndex, EPedKeyTypeSP dstKeyType, byte dstKeyIndex, byte[] aData) throws SPPedException;


    /**
     * 导入扩展密钥
     *
     * @param gSrcKeyType 用于解密的密钥类型
     * @param gSrcKeyIdx  用于解密的密钥索引
     * @param gDstKeyType 写入密钥类型
     * @param gDstKeyIdx  写入密钥索引
     * @param aKeyValue   密钥数据
     * @param gCheckMode  校验模式
     * @param aCheckValue 校验值
     * @param aExpand     扩展数据
     * @param gFlag       标记
     */
    void writeKeyExSP(EPedKeyTypeSP gSrcKeyType, byte gSrcKeyIdx, EPedKeyTypeSP gDstKeyType, byte gDstKeyIdx, byte[] aKeyValue, ECheckModeSP gCheckMode, final byte[] aCheckValue, final byte[] aExpand, final byte gFlag) throws SPPedException;

    /**
     * 擦除密钥
     * @param gKeyType 密钥类型 EPedKeyTypeSP{@link EPedKeyTypeSP}
     * @param gKeyIdx 密钥索引
     */
    void eraseKeySP(EPedKeyTypeSP gKeyType, final byte gKeyIdx) throws SPPedException;

    /**
     * 擦除扩展密钥
     */
    void eraseKeyExSP(final byte gKeyIdx) throws SPPedException;


    /**
     * 写入AES密钥<br>
     *
     * @param aDstKeyType  [I] - 密钥类型 <br>
     * @param aDstKeyIndex [I] - 密钥索引 <br>
     * @param aDstKeyUsage [I] - 密钥用途 <br>
     * @param aKeyValue    [I] - 密钥数据 <br>
     * @param aCheckMode   [I] - 校验模式 <br>
     * @param aCheckValue  [I] - 校验值 <br>
     */
    void writeAesKeySP(EPedKeyTypeSP aDstKeyType, byte aDstKeyIndex, byte aDstKeyUsage, byte[] aKeyValue, EAesCheckModeSP aCheckMode, byte[] aCheckValue) throws SPPedException;

    /**
     * 写入AES密钥<br>
     *
     * @param gSrcKeyType [I] - 用于解密的密钥类型 <br>
     * @param gSrcKeyIdx  [I] - 用于解密的密钥索引 <br>
     * @param gDstKeyType [I] - 写入密钥类型 <br>
     * @param gDstKeyIdx  [I] - 写入密钥索引 <br>
     * @param aKeyValue   [I] - 密钥数据 <br>
     * @param aCheckMode  [I] - 校验模式 <br>
     * @param aCheckValue [I] - 校验值 <br>
     */
    void writeAesKeySP(byte gSrcKeyType, byte gSrcKeyIdx, byte gDstKeyType, byte gDstKeyIdx, byte[] aKeyValue, EAesCheckModeSP aCheckMode, byte[] aCheckValue) throws SPPedException;

    /**
     * 获取密钥校验值 <br>
     *
     * @param gKeyType 密钥类型 EPedKeyTypeSP{@link EPedKeyTypeSP}
     * @param gKeyIdx  密钥索引
     * @param gMode    校验模式
     * @param aData    校验数据
     */
    byte[] getKcvSP(EPedKeyTypeSP gKeyType, final byte gKeyIdx, final byte gMode, final byte[] aData) throws SPPedException;

    /**
     * 查询密钥信息
     *
     * @param gKeyType 密钥类型
     * @param gKeyIdx  密钥索引
     */
    SPKeyInfo querySPKeyInfoSP(byte gKeyType, byte gKeyIdx) throws SPPedException;

    /**
     * 读取密钥信息
     *
     * @param gKeyType 密钥类型
     * @param gKeyIdx  密钥索引
     * @param gMode    模式
     */
    byte[] readKeyInfoSP(byte gKeyType, byte gKeyIdx, byte gMode) throws SPPedException;


    /**
     * DES加解密操作（ECB模式）
     *
     * @param gKeyIdx       密钥索引
     * @param aData         输入数据
     * @param gFlags        功能标记
     */
    byte[] calcDesSP(byte gKeyIdx, byte[] aData, EPedDesModeSP gFlags) throws SPPedException;

    /**
     * DES加解密操作（CBC模式）
     *
     * @param gKeyIdx      [I]   - 密钥索引
     * @param aData        [I]   - 输入数据
     * @param aIv          [I]   - IV数据
     * @param gFlags       [I]   - 功能标记
     */
    byte[] calcDesSP(byte gKeyIdx, byte[] aData, byte[] aIv, byte gFlags) throws SPPedException;

    /**
     * 计算MAC
     *
     * @param gKeyIdx 密钥索引
     * @param aData   待处理数据
     * @param gMode   MAC模式
     */
    byte[] getMacSP(byte gKeyIdx, byte[] aData, EPedMacModeSP gMode) throws SPPedException;

    /**
     * 计算国密MAC
     *
     * @param gKeyIdx 密钥索引
     * @param aData   待处理数据
     * @param aIv     IV数据
     * @param gMode   MAC模式
     */
    byte[] getMacSMSP(byte gKeyIdx, byte[] aData, byte[] aIv, byte gMode) throws SPPedException;

    /**
     * 使用指定密钥计算MAC
     *
     * @param gKeyIdx  密钥索引
     * @param gKeyType 密钥类型
     * @param aData    待处理数据
     * @param gMode    MAC模式
     */
    byte[] keyCalcMacSP(byte gKeyIdx, byte gKeyType, byte[] aData, byte gMode) throws SPPedException;


    /**
     * 计算AES <br>
     *
     * @param gKeyIndex [in]   - AES 密钥索引 <br>
     * @param aIn       [in]   - 待处理数据 <br>
     * @param aIv       [in]   - 初始化向量 <br>
     * @param aOp       [in]   - 加/解密 <br>
     * @param aMode     [in]   - AES模式 <br>
     */
    byte[] calcAesSP(byte gKeyIndex, byte[] aIn, byte[] aIv, ECryptOperateSP aOp, ECryptOptSP aMode) throws SPPedException;

    /**
     * 使用指定密钥计算数据<br>
     *
     * @param gKeyIndex [I]   - 密钥索引 <br>
     * @param aData     [I]   - 待处理数据 <br>
     * @param aIv       [I]   - 初始化向量 <br>
     * @param gMode     [I]   - 计算模式 <br>
     * @return 计算结果 <br>
     */
    byte[] idKeyCalcSP(byte gKeyIndex, byte[] aData, byte[] aIv, EIdKeycCalcModeSP gMode) throws SPPedException;

    /**
     * 生成 CSR <br>
     *
     * @param gKeyIndex       [I]   - 密钥索引 <br>
     * @param gKeyUsage       [I]   - 密钥用途 <br>
     * @param aSubject        [I]   - 证书主题(DN) <br>
     * @return CSR数据
     */
    String genCSRSP(byte gKeyIndex, byte gKeyUsage, String aSubject) throws SPPedException;

    /**
     * 挑战WIC密钥
     *
     * @param gKeyIdx    密钥索引
     * @param gMode      模式
     * @param aChallenge 挑战数据
     * @param aData      待处理数据
     */
    byte[] challengeWICKeySP(byte gKeyIdx, byte gMode, byte[] aChallenge, byte[] aData) throws SPPedException;

    /**
     * SM4加解密
     *
     * @param gKeyIndex [I]   - 密钥索引 <br>
     * @param aInitVec  [I]   - 初始化向量 <br>
     * @param aIn       [I]   - 待处理数据 <br>
     * @param aOp       [I]   - 加/解密 <br>
     * @param aMode     [I]   - SM4模式 <br>
     */
    byte[] SM4SP(byte gKeyIndex, byte[] aInitVec, byte[] aIn, ECryptOperateSP aOp, ECryptOptSP aMode) throws SPPedException;

    /**
     * Hashes aData with SM3; gMode selects the mode.
     */
    byte[] SM3SP(byte[] aData, byte gMode) throws SPPedException;

    /**
     * 使用HMAC算法计算消息的hash值
     * @param gKeyIndex 密钥索引
     * @param aData 消息
     * @param gIn 哈希算法
     */
    byte[] calcHMACSP(final int gKeyIndex, final byte[] aData, final int gIn) throws SPPedException;

    /**
     * desfire 验证
     * @param gKeyNo       密钥编号
     * @param gUseWriteKey 是否使用写密钥
     * @param ivData       IV数据
     * @param aIn          输入数据
     * @param aOut         输出数据
     * @param gAuthstatus  认证状态
     */
    byte[] calcDesfireAuthSP(final byte gKeyNo, final byte gUseWriteKey, final byte[] ivData, final byte[] aIn, final byte[] aOut, final byte gAuthstatus) throws SPPedException;

    /**
     * 按键一轮完成事件
     */
    interface SPIPedInputPinListener {
        /**
         * 按键完成事件回调
         *
         * @param code PedKeyCode
         */
        void onKeyEventSP(final EKeyCodeSP code);
    }

    /**
     * 设置功能键
     *
     * @param type 功能键类型
     */
    void setFunctionKeySP(byte type) throws SPPedException;

    /**
     * 设置功能键
     *
     * @param mode 功能键模式
     */
    void setFunctionKeySP(EFuncKeyModeSP mode) throws SPPedException;

    /**
     * 设置是否允许双击切换键盘语言
     *
     * @param isAllow 是否允许
     */
    void setDoubleTapKeyboardLanguageSP(byte isAllow) throws SPPedException;

    /**
     * Selects the UART port used to reach the PIN pad; it must be set before the other calls.
     */
    void setPortSP(EUartPortSP port) throws SPPedException;

}
