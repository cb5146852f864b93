/*
 * Client-side facade for an EMV payment kernel that runs in a separate system service. Each
 * forwarding method looks up the binder registered as "com.pos.service.emvcore", casts it to
 * IPosEmvCore and passes on the caller's arguments, or a new empty Bundle where the method takes
 * none. Configuration calls (AIDs, CAPKs, exception files, revocation keys, per-kernel terminal
 * settings, DRL, services, Apple VAS) and transaction calls (startTransaction, the onSet*Response
 * replies, stopTransaction) all use that same lookup, and the class keeps no state besides its
 * eager singleton. A RemoteException is printed and replaced by a fallback: 0xFF for int status
 * codes, null for lists and byte arrays, an empty string for strings, and nothing for void calls.
 * The nested classes hold the int codes and Bundle key strings that callers put into, or read
 * from, the Bundles passed across the binder.
 */
package com.calmeza.pos.sdk.emvcore;

import android.os.Bundle;
import android.os.RemoteException;
import android.os.ServiceManager;

import java.util.List;

/**
 * The int constants below form separate code spaces that reuse the same numbers, for example
 * EMV_CARD_VISA and EMV_GOODS are both 1. Each value only means something for the parameter or
 * field its group documents, so never compare across groups.
 */
public class POIEmvCoreManager {
    // 回调命令
    public static final int CMD_AMOUNT_CONFIG = 1;
    /**
     * Command codes name which step of a transaction a callback reports. Their values are not
     * contiguous (0, 1, 2, 16 to 19, 32, 48, 49, 64), so don't treat them as a range or an array
     * index.
     */
    public static final int CMD_CARD_READ_SUCCESS = 64;
    public static final int CMD_GAC1 = 18;
    public static final int CMD_GAC2 = 19;
    public static final int CMD_GPO_BEFORE = 49;
    /**
     * CMD_GPO_FILTER and CMD_SELECT_APPLICATION are both 16, and CMD_READ_RECORD and
     * CMD_READ_RECORD_FILTER below are both 17. A handler given 16 or 17 cannot tell the pair
     * apart by value, and one Java switch cannot list both names of a pair as cases, because that
     * is a duplicate case label.
     */
    public static final int CMD_GPO_FILTER = 16;
    public static final int CMD_ISSUER_REFERRAL = 2;
    public static final int CMD_READ_RECORD = 17;
    public static final int CMD_READ_RECORD_FILTER = 17;
    public static final int CMD_SELECT_AFTER = 48;
    public static final int CMD_SELECT_APPLICATION = 16;
    public static final int CMD_SELECT_KERNEL = 32;
    public static final int CMD_TRY_OTHER_APPLICATION = 0;
    // 读卡设备
    public static final int DEVICE_CONTACT = 1;
    /**
     * The reader-device codes are distinct bits (1, 2, 4), so a combination such as contact plus
     * contactless ORs to 3 without colliding with a single device.
     */
    public static final int DEVICE_CONTACTLESS = 2;
    public static final int DEVICE_MAGSTRIPE = 4;
    // 交易类型
    public static final int EMV_ADMINISTRATIVE = 7;
    /**
     * Transaction type codes use every value from 1 to 16 exactly once, split between the three
     * here and the rest after the card-type block. The EmvTransDataConstraints Javadoc documents
     * transType as a uint32, which is where these values go.
     */
    public static final int EMV_BALANCE_ENQUIRY = 13;
    public static final int EMV_BALANCE_UPDATE = 14;
    // 内核类型
    public static final int EMV_CARD_AMEX = 5;
    public static final int EMV_CARD_DISCOVER = 4;
    public static final int EMV_CARD_EFTPOS = 11;
    public static final int EMV_CARD_INTERAC = 10;
    public static final int EMV_CARD_JCB = 6;
    public static final int EMV_CARD_MASTERCARD = 3;
    public static final int EMV_CARD_MIR = 7;
    public static final int EMV_CARD_NOT = 0;
    public static final int EMV_CARD_PURE = 9;
    public static final int EMV_CARD_RUPAY = 8;
    public static final int EMV_CARD_UNIONPAY = 2;
    public static final int EMV_CARD_VISA = 1;
    public static final int EMV_CASH = 3;
    public static final int EMV_CASHBACK = 4;
    public static final int EMV_DEPOSIT = 10;
    public static final int EMV_DISBURSEMENT = 8;
    public static final int EMV_GOODS = 1;
    public static final int EMV_INQUIRY = 11;
    public static final int EMV_MONEY_ADD = 12;
    public static final int EMV_PAYMENT = 6;
    public static final int EMV_REFUND = 9;
    public static final int EMV_SERVICE = 2;
    public static final int EMV_SERVICE_CREATION = 16;
    public static final int EMV_TRANSFER = 5;
    public static final int EMV_VOID = 15;
    // 版本类型
    public static final int GET_LIB_VERSION = 0;
    /**
     * Version selectors for EmvGetVersion run 0 to 12, plus 16 for Apple. Each per-kernel selector
     * is one more than that kernel's EMV_CARD_* code, for example Visa is 1 as a card type but 2
     * here, and Eftpos is 11 and 12. Passing a card code here therefore asks for the wrong
     * kernel's version.
     */
    public static final int GET_VERSION_AMEX = 6;
    public static final int GET_VERSION_APPLE = 16;
    public static final int GET_VERSION_DISCOVER = 5;
    public static final int GET_VERSION_EFTPOS = 12;
    public static final int GET_VERSION_EMV = 1;
    public static final int GET_VERSION_INTERAC = 11;
    public static final int GET_VERSION_JCB = 7;
    public static final int GET_VERSION_MASTERCARD = 4;
    public static final int GET_VERSION_MIR = 8;
    public static final int GET_VERSION_PURE = 10;
    public static final int GET_VERSION_RUPAY = 9;
    public static final int GET_VERSION_UNIONPAY = 3;
    public static final int GET_VERSION_VISA = 2;
    // PIN类型
    public static final int PIN_ENCIPHER_PIN = 2;
    /**
     * PIN type codes 0 plain, 1 online and 2 enciphered line up with the pin_type values in the
     * EmvPinConstraints Javadoc, where the value travels under PIN_TYPE.
     */
    public static final int PIN_ONLINE_PIN = 1;
    public static final int PIN_PLAIN_PIN = 0;
    private static final String TAG = "POIEmvCoreManager";

    /**
     * Private so that the instance created below is the only one. There are no fields to set up,
     * because every method fetches the service anew.
     */
    private POIEmvCoreManager(){
    }
    /**
     * 获取EmvCoreManager的实例
     *
     * @return 返回实例
     */
    public static POIEmvCoreManager getDefault(){
        // The static field is assigned during class initialization, which completes before any
        // outside caller can run this static method, so the result is never null even though the
        // field is declared after it.
        return instance;
    }
    /**
     * Created eagerly at class load, so no locking or lazy-creation check is needed.
     */
    private static POIEmvCoreManager instance = new POIEmvCoreManager();

    /**
     * 获取 IPosEmvCore 对象
     * @return
     */
    private IPosEmvCore getService(){
        // The binder is looked up by name on every call instead of being cached, so a restarted
        // service is picked up by the next call. ServiceManager is not part of the public Android
        // SDK, so building this needs access to the platform's hidden APIs. asInterface gives a
        // local object when the binder lives in this process and a proxy otherwise.
        return IPosEmvCore.Stub.asInterface(ServiceManager.getService("com.pos.service.emvcore"));
    }

    /**
     * 设置 AID 配置
     * @param posEmvAid
     * @return 0:成功 其他:失败
     */
    public int EmvSetAid(PosEmvAid posEmvAid){
        // PosEmvAid must be Parcelable to cross the AIDL call. The service's int result is
        // returned unchanged, and the Javadoc defines 0 as success.
        try {
            return getService().EmvSetAid(posEmvAid);
        } catch (RemoteException e) {
            // The exception is only printed. Execution then falls through to the failure code
            // below, so the caller never sees the exception itself.
            e.printStackTrace();
        }
        // 0xFF is 255, the local failure code for a binder error. Only RemoteException is caught,
        // and callers should treat every nonzero value, 255 included, as failure.
        return 0xFF;
    }

    /**
     * 删除 AID 配置
     * @return 0:成功 其他:失败
     */
    public int EmvDeleteAid(){
        try {
            // A fresh empty Bundle is sent because the AIDL method takes one. This wrapper gives
            // the caller no way to put anything into it.
            Bundle param = new Bundle();
            return getService().EmvDeleteAid(param);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0xFF;
    }

    /**
     * 获取 AID 配置
     * @return PosEmvAid 对象列表
     */
    public List<PosEmvAid> EmvGetAid(){
        try {
            Bundle param = new Bundle();
            // The list comes straight from the service. Only the catch below turns a binder
            // failure into a return value.
            return getService().EmvGetAid(param);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Null, not an empty list, is what a caller gets when the binder call throws, so check for
        // it before iterating.
        return null;
    }

    /**
     * 设置 Capk 配置
     * @param posEmvCapk
     * @return 0:成功 其他:失败
     */
    public int EmvSetCapk(PosEmvCapk posEmvCapk){
        try {
            // Same pattern as EmvSetAid. PosEmvCapk crosses the binder and the service's status
            // code comes back unchanged, with 0xFF substituted on a RemoteException.
            return getService().EmvSetCapk(posEmvCapk);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0xFF;
    }

    /**
     * 删除 Capk 配置
     * @return 0:成功 其他:失败
     */
    public int EmvDeleteCapk(){
        try {
            // Like EmvDeleteAid, only an empty Bundle goes to the service.
            Bundle param = new Bundle();
            return getService().EmvDeleteCapk(param);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0xFF;
    }

    /**
     * 获取 Capk 配置
     * @return PosEmvCapk 对象列表
     */
    public List<PosEmvCapk> EmvGetCapk(){
        try {
            Bundle param = new Bundle();
            // Returns the service's list of PosEmvCapk, or null after a RemoteException.
            return getService().EmvGetCapk(param);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 设置 Exception File 配置
     * @param posEmvExceptionFile
     * @return 0:成功 其他:失败
     */
    public int EmvSetExceptionFile(PosEmvExceptionFile posEmvExceptionFile){
        try {
            // Forwards one PosEmvExceptionFile entry. The status rules are the same as for the
            // other setters: 0 success, anything else failure.
            return getService().EmvSetExceptionFile(posEmvExceptionFile);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0xFF;
    }

    /**
     * 删除 Exception File 配置
     * @return 0:成功 其他:失败
     */
    public int EmvDeleteExceptionFile(){
        try {
            Bundle param = new Bundle();
            // Sends an empty Bundle, mirroring the other delete calls.
            return getService().EmvDeleteExceptionFile(param);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0xFF;
    }

    /**
     * 获取 Exception File 配置
     * @return PosEmvExceptionFile 对象列表
     */
    public List<PosEmvExceptionFile> EmvGetExceptionFile(){
        try {
            Bundle param = new Bundle();
            // Returns null on binder failure, so iterate only after a null check.
            return getService().EmvGetExceptionFile(param);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 设置 Revocation IPK 配置
     * @param posEmvRevocationIPK
     * @return 0:成功 其他:失败
     */
    public int EmvSetRevocationIPK(PosEmvRevocationIPK posEmvRevocationIPK){
        try {
            // Forwards one PosEmvRevocationIPK entry and returns the service's status unchanged.
            return getService().EmvSetRevocationIPK(posEmvRevocationIPK);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0xFF;
    }

    /**
     * 删除 Revocation IPK 配置
     * @return 0:成功 其他:失败
     */
    public int EmvDeleteRevocationIPK(){
        try {
            Bundle param = new Bundle();
            // Sends an empty Bundle. The service alone decides what gets removed.
            return getService().EmvDeleteRevocationIPK(param);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0xFF;
    }

    /**
     * 获取 Revocation IPK 配置
     * @return PosEmvRevocationIPK 对象列表
     */
    public List<PosEmvRevocationIPK> EmvGetRevocationIPK(){
        try {
            Bundle param = new Bundle();
            // Same null-on-failure contract as the other list getters.
            return getService().EmvGetRevocationIPK(param);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 设置特定内核 Terminal 相关信息配置
     * @param type 内核类型
     * EMV_CARD_NOT    未知
     * EMV_CARD_VISA  Visa
     * EMV_CARD_UNIONPAY    Unionpay
     * EMV_CARD_MASTERCARD    Mastercard
     * EMV_CARD_DISCOVER    Discover
     * EMV_CARD_AMEX    Amex
     * EMV_CARD_JCB    JCB
     * EMV_CARD_MIR    MIR
     * EMV_CARD_RUPAY    RUPAY
     * EMV_CARD_PURE    PURE
     * EMV_CARD_INTERAC    Interac
     * EMV_CARD_EFTPOS    Eftpos
     *
     * @param bundle 相关参数包
     * EmvTerminalConstraints.TERMINAL_ID    终端号 9F1C
     * EmvTerminalConstraints.TERMINAL_COUNTRY_CODE      国家代码 9F1A
     * EmvTerminalConstraints.TERMINAL_EX_CAPABILITY    终端附加功能 9F40
     * EmvTerminalConstraints.TERMINAL_TYPE    终端类型 9F35
     * EmvTerminalConstraints.TERMINAL_CAPABILITY    终端功能 9F33
     * EmvTerminalConstraints.IFD_SERIAL_NUMBER    接口设备号 9F1E
     * EmvTerminalConstraints.MERCHANT_CATEGORY_CODE    商户种类代码  9F15
     * EmvTerminalConstraints.MERCHANT_ID    商户号 9F16
     * EmvTerminalConstraints.MERCHANT_NAME    商户名称 9F4E
     * EmvTerminalConstraints.LANGUAGE_SELECT    语言选择 special
     *      0e656e 代表英语
     *      067a68 代表中文
     * EmvTerminalConstraints.CARD_HOLDER_CONFIRM    持卡人卡确认 special
     * EmvTerminalConstraints.ISSUER_REFERRAL     授权调用 sepecial
     * EmvTerminalConstraints.FORCED_ONLINE    强制联机 special
     * EmvTerminalConstraints.FORCED_ACCEPT    强制接受 special
     * EmvTerminalConstraints.PSE    PSE

     * EmvTerminalConstraints.SETTINGS_VISA    Visa Settings special
     * EmvTerminalConstraints.SETTINGS_UNIONPAY    UnionPay Settings special
     * EmvTerminalConstraints.SETTINGS_DISCOVER    Discover Settings special
     * EmvTerminalConstraints.SETTINGS_AMEX    Amex Settings special
     * EmvTerminalConstraints.SETTINGS_MASTERCARD Mastercard Settings special
     * EmvTerminalConstraints.SETTINGS_INTERAC Interac Settings special
     * EmvTerminalConstraints.SETTINGS_EFTPOS Eftpos Settings special
     * @return 0:成功 其他:失败
     */
    public int EmvSetTerminal(int type, Bundle bundle){
        try {
            // type picks the kernel the Bundle applies to, one of EMV_CARD_* from 0 to 11. Several
            // kernels use the same tag strings (DF30, DF32, 9F66), so only the type argument says
            // whose setting a key is.
            return getService().EmvSetTerminal(type,bundle);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0xFF;
    }

    /**
     * 获取 特定内核 Terminal 相关配置
     * @param type 内核类型
     * EMV_CARD_NOT    未知
     * EMV_CARD_VISA   Visa
     * EMV_CARD_UNIONPAY    Unionpay
     * EMV_CARD_MASTERCARD    Mastercard
     * EMV_CARD_DISCOVER    Discover
     * EMV_CARD_AMEX    Amex
     * EMV_CARD_JCB    JCB
     * EMV_CARD_MIR    MIR
     * EMV_CARD_RUPAY    RUPAY
     * EMV_CARD_PURE    PURE
     * EMV_CARD_INTERAC    Interac
     * EMV_CARD_EFTPOS    Eftpos
     *
     * @param bundle 接收参数包
     * EmvTerminalConstraints.TERMINAL_ID    终端号 9F1C
     * EmvTerminalConstraints.TERMINAL_COUNTRY_CODE      国家代码 9F1A
     * EmvTerminalConstraints.TERMINAL_EX_CAPABILITY    终端附加功能 9F40
     * EmvTerminalConstraints.TERMINAL_TYPE    终端类型 9F35
     * EmvTerminalConstraints.TERMINAL_CAPABILITY    终端功能 9F33
     * EmvTerminalConstraints.IFD_SERIAL_NUMBER    接口设备号 9F1E
     * EmvTerminalConstraints.MERCHANT_CATEGORY_CODE    商户种类代码  9F15
     * EmvTerminalConstraints.MERCHANT_ID    商户号 9F16
     * EmvTerminalConstraints.MERCHANT_NAME    商户名称 9F4E
     * EmvTerminalConstraints.LANGUAGE_SELECT    语言选择 special
     *      0e656e 代表英语
     *      067a68 代表中文
     * EmvTerminalConstraints.CARD_HOLDER_CONFIRM    持卡人卡确认 special
     * EmvTerminalConstraints.ISSUER_REFERRAL     授权调用 sepecial
     * EmvTerminalConstraints.FORCED_ONLINE    强制联机 special
     * EmvTerminalConstraints.FORCED_ACCEPT    强制接受 special
     * EmvTerminalConstraints.PSE    PSE

     * EmvTerminalConstraints.SETTINGS_VISA    Visa Settings special
     * EmvTerminalConstraints.SETTINGS_UNIONPAY    UnionPay Settings special
     * EmvTerminalConstraints.SETTINGS_DISCOVER    Discover Settings special
     * EmvTerminalConstraints.SETTINGS_AMEX    Amex Settings special
     * EmvTerminalConstraints.SETTINGS_MASTERCARD Mastercard Settings special
     * EmvTerminalConstraints.SETTINGS_INTERAC Interac Settings special
     * EmvTerminalConstraints.SETTINGS_EFTPOS Eftpos Settings special

     * @return 0:成功 其他:失败
     */
    public int EmvGetTerminal(int type, Bundle bundle){
        try {
            // The Javadoc calls bundle the receiving package, so the caller passes one in and
            // reads the settings from it after the call. The int return only reports status. Use
            // the same EMV_CARD_* type that was used when setting.
            return getService().EmvGetTerminal(type,bundle);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0xFF;
    }

    /**
     * 设置非接相关DRL配置
     * @param type 类型
     * EmvDrlConstraints.TYPE_VISA
     * EmvDrlConstraints.TYPE_AMEX
     * @param bundle 相关参数
     * EmvDrlConstraints.TAG_DRL_SET_PROGRAM_ID 9F5A
     * EmvDrlConstraints.TAG_DRL_SET_TRANSACTION_LIMIT DF23
     * EmvDrlConstraints.TAG_DRL_SET_CVM_REQUIRED_LIMIT   DF24
     * EmvDrlConstraints.TAG_DRL_SET_FLOOR_LIMIT   DF25
     * EmvDrlConstraints.TAG_DRL_SET_ENTRY_POINT   DF30
     * EmvDrlConstraints.TAG_DRL_SET_STATUS_ZERO_AMOUNT   DF32
     * @return 0:成功 其他:失败
     */
    public int EmvSetDRL(int type, Bundle bundle){
        try {
            // type here is EmvDrlConstraints.TYPE_VISA (1) or TYPE_AMEX (2), not an EMV_CARD_*
            // code. Amex is 5 as a card type but 2 here, so mixing them selects a different entry.
            return getService().EmvSetDRL(type,bundle);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0xFF;
    }

    /**
     * 删除指定内核相关DRL配置
     * @param type 类型
     * EmvDrlConstraints.TYPE_VISA
     * EmvDrlConstraints.TYPE_AMEX
     * @return 0:成功 其他:失败
     */
    public int EmvDeleteDRL(int type){
        try {
            Bundle param = new Bundle();
            // Only the DRL type chooses what is deleted. The Bundle sent with it is always new and
            // empty.
            return getService().EmvDeleteDRL(type,param);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0xFF;
    }

    /**
     * 获取指定内核相关DRL配置
     * @param type 类型，
     * EmvDrlConstraints.TYPE_VISA
     * EmvDrlConstraints.TYPE_AMEX
     * @param bundle 获取出的参数包
     *  EmvDrlConstraints.TAG_DRL_SET_PROGRAM_ID   9F5A
     *  EmvDrlConstraints.TAG_DRL_SET_TRANSACTION_LIMIT  DF23
     *  EmvDrlConstraints.TAG_DRL_SET_CVM_REQUIRED_LIMIT   DF24
     *  EmvDrlConstraints.TAG_DRL_SET_FLOOR_LIMIT    DF25
     *  EmvDrlConstraints.TAG_DRL_SET_ENTRY_POINT    DF30
     *  EmvDrlConstraints.TAG_DRL_SET_STATUS_ZERO_AMOUNT   DF32
     * @return 0:成功 其他:失败
     */
    public int EmvGetDRL(int type, Bundle bundle){
        try {
            // The caller reads the DRL values, keyed by the EmvDrlConstraints tags, from the
            // Bundle it passed in. The return value is status only.
            return getService().EmvGetDRL(type,bundle);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0xFF;
    }

    /**
     * 设置EMV SERVICE参数
     * @param bundle
     * EmvServiceConstraints.TAG_SERVICE_SET_DELIMITER   DF01
     * EmvServiceConstraints.TAG_SERVICE_SET_ID    DF16
     * EmvServiceConstraints.TAG_SERVICE_SET_PRIORITY   DF17
     * EmvServiceConstraints.TAG_SERVICE_SET_MANAGEMENT  DF18
     * EmvServiceConstraints.TAG_SERVICE_SET_DATA   DF19
     * EmvServiceConstraints.TAG_SERVICE_SET_PRMISS   DF20
     * EmvServiceConstraints.TAG_SERVICE_SET_PRMACQ    DF21
     *  EmvServiceConstraints.TAG_PRMACQ_SET_DELIMITER   DF02
     *  EmvServiceConstraints.TAG_PRMACQ_SET_INDEX    DF30
     *  EmvServiceConstraints.TAG_PRMACQ_SET_KEY    DF31
     *  EmvServiceConstraints.TAG_PRMACQ_SET_KCV    DF32
     * @return 0:成功 其他:失败
     */
    public int EmvSetService(Bundle bundle){
        try {
            // Keys come from EmvServiceConstraints. In the Javadoc the TAG_PRMACQ_* keys are
            // indented under TAG_SERVICE_SET_PRMACQ, which marks them as entries of that acquirer
            // part.
            return getService().EmvSetService(bundle);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0xFF;
    }

    /**
     * 删除相关EMV SERVICE参数
     * @param bundle  指定删除的service参数
     * @return 0:成功 其他:失败
     */
    public int EmvDeleteService(Bundle bundle){
        try {
            // Unlike the other delete calls, this one forwards the caller's Bundle. What goes in
            // it selects which service parameters are removed, per the Javadoc.
            return getService().EmvDeleteService(bundle);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0xFF;
    }

    /**
     * 获取EMV SERVICE参数
     * @param bundle  接收service参数包
     *          EmvServiceConstraints.TAG_SERVICE_SET_DELIMITER   DF01
     *          EmvServiceConstraints.TAG_SERVICE_SET_ID    DF16
     *          EmvServiceConstraints.TAG_SERVICE_SET_PRIORITY   DF17
     *          EmvServiceConstraints.TAG_SERVICE_SET_MANAGEMENT  DF18
     *          EmvServiceConstraints.TAG_SERVICE_SET_DATA   DF19
     *          EmvServiceConstraints.TAG_SERVICE_SET_PRMISS   DF20
     *          EmvServiceConstraints.TAG_SERVICE_SET_PRMACQ    DF21
     *              EmvServiceConstraints.TAG_PRMACQ_SET_DELIMITER   DF02
     *              EmvServiceConstraints.TAG_PRMACQ_SET_INDEX    DF30
     *              EmvServiceConstraints.TAG_PRMACQ_SET_KEY    DF31
     *              EmvServiceConstraints.TAG_PRMACQ_SET_KCV    DF32
     * @return 0:成功 其他:失败
     */
    public int EmvGetService(Bundle bundle){
        try {
            // Results are read back from the supplied Bundle under the same EmvServiceConstraints
            // keys used for setting.
            return getService().EmvGetService(bundle);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0xFF;
    }

    /**
     * 设置apple 相关参数
     * @param bundle 参数包
     *          AppleTerminalConstraints.TAG_APPLE_SET_DELIMITER  DF01
     *          AppleTerminalConstraints.TAG_APPLE_SET_FILTER  9F2B
     * @return 0:成功 其他:失败
     */
    public int AppleSetTerminal(Bundle bundle){
        try {
            // Apple terminal settings use the AppleTerminalConstraints tags, with DF01 as
            // delimiter and 9F2B as filter.
            return getService().AppleSetTerminal(bundle);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0xFF;
    }

    /**
     * 获取apple 相关参数
     * @param bundle 参数包
     *           AppleTerminalConstraints.TAG_APPLE_SET_DELIMITER  DF01
     *           AppleTerminalConstraints.TAG_APPLE_SET_FILTER  9F2B
     * @return 0:成功 其他:失败
     */
    public int AppleGetTerminal(Bundle bundle){
        try {
            // The caller reads the delimiter and filter values from its own Bundle after the call
            // returns.
            return getService().AppleGetTerminal(bundle);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0xFF;
    }

    /**
     * 设置apple 商户参数
     * @param bundle 参数包
     *          AppleTerminalConstraints.TAG_APPLE_SET_DELIMITER  DF01
     *          AppleTerminalConstraints.TAG_APPLE_SET_MERCHANT_ID  9F25
     *          AppleTerminalConstraints.TAG_APPLE_SET_MERCHANT_URL  9F29
     * @return 0:成功 其他:失败
     */
    public int AppleSetMerchant(Bundle bundle){
        try {
            // Merchant entries carry the 9F25 merchant id and 9F29 merchant URL tags under a DF01
            // delimiter.
            return getService().AppleSetMerchant(bundle);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0xFF;
    }

    /**
     * 删除相关商户参数
     * @return 0:成功 其他:失败
     */
    public int AppleDeleteMerchant(){
        try {
            // Sends an empty Bundle, so no single merchant can be named from this wrapper.
            Bundle param = new Bundle();
            return getService().AppleDeleteMerchant(param);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0xFF;
    }

    /**
     * 获取相关商户参数
     * @param bundle 参数包
     *           AppleTerminalConstraints.TAG_APPLE_SET_DELIMITER  DF01
     *           AppleTerminalConstraints.TAG_APPLE_SET_MERCHANT_ID  9F25
     *           AppleTerminalConstraints.TAG_APPLE_SET_MERCHANT_URL  9F29
     * @return 0:成功 其他:失败
     */
    public int AppleGetMerchant(Bundle bundle){
        try {
            // Merchant values are read back from the supplied Bundle. The int return reports
            // status only.
            return getService().AppleGetMerchant(bundle);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0xFF;
    }
    /**
     * 获取校验值
     * @param type 校验值类型
     * @return string
     */
    public String EmvGetChecksum(int type){
        try {
            // On a RemoteException the result is an empty string rather than null, so callers can
            // call string methods on it without a null check.
            return getService().EmvGetChecksum(type);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取版本信息
     * @param type 版本类型 GET_LIB_VERSION, GET_VERSION_XXX
     * @return string
     */
    public String EmvGetVersion(int type){
        try {
            // type takes GET_LIB_VERSION, GET_VERSION_EMV or a per-kernel GET_VERSION_* value, not
            // an EMV_CARD_* code.
            return getService().EmvGetVersion(type);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 开始交易
     * @param bundle 交易参数包，参考 EmvTransDataConstraints
     * @param listener 交易回调
     * @return 0:成功 其他:失败
     */
    public int startTransaction(Bundle bundle, IPosEmvCoreListener listener){
        try {
            // The bundle's keys come from EmvTransDataConstraints. The Javadoc names listener as
            // the transaction callback, and the int return only says whether the service accepted
            // the start.
            return getService().startTransaction(bundle, listener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0xFF;
    }

    /**
     * 停止交易
     * @return 0:成功 其他:失败
     */
    public int stopTransaction(){
        try {
            // Ends the running transaction on the service side. It returns 0xFF if the binder call
            // fails.
            return getService().stopTransaction();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0xFF;
    }

    /**
     * 设置应用选择结果
     * @param index 选择结果
     */
    public void onSetSelectResponse(int index){
        try {
            // index is the chosen application's position, per the Javadoc. The method returns
            // nothing, so a failed delivery shows up only as a printed stack trace.
            getService().onSetSelectResponse(index);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置卡信息确认结果
     * @param bundle 参考 EmvCardInfoConstraints
     */
    public void onSetCardInfoResponse(Bundle bundle){
        try {
            // The Bundle carries EmvCardInfoConstraints keys; OUT_CONFIRM holds 0 for confirmed or
            // 1 for timeout.
            getService().onSetCardInfoResponse(bundle);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置PIN结果
     * @param bundle 参考 EmvPinConstraints
     */
    public void onSetPinResponse(Bundle bundle){
        try {
            // The Bundle uses EmvPinConstraints keys, with PIN_TYPE set to one of the PIN_* codes.
            // The Javadoc puts the ciphertext under PIN_ENCRYPT for online PIN and the plain PIN
            // plus random under PIN_CARD and PIN_CARD_RANDOM for offline PIN.
            getService().onSetPinResponse(bundle);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置联机结果
     * @param bundle 参考 EmvOnlineConstraints
     */
    public void onSetOnlineResponse(Bundle bundle){
        try {
            // The Bundle carries the host's reply under EmvOnlineConstraints keys, with the
            // outcome expressed as an EMV_ONLINE_* code.
            getService().onSetOnlineResponse(bundle);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取内核数据
     * @param params 请求参数
     * @return 内核数据
     */
    public byte[] getKernel(String[] params){
        try {
            // params lists the items to fetch and the service returns them as one byte array. The
            // method gives null after a RemoteException.
            return getService().getKernel(params);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 设置内核数据
     * @param data 内核数据
     */
    public void setKernel(byte[] data){
        try {
            // Sends the raw bytes unchanged. Like the other void calls, a binder failure is only
            // printed.
            getService().setKernel(data);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Bundle keys for EmvSetService, EmvGetService and EmvDeleteService, mostly written as hex EMV
     * tag names.
     */
    public static class EmvServiceConstraints{
        public static final String CONFIG = "Config";
        //EMV_SERVICE
        public static final String TAG_SERVICE_SET_DELIMITER = "DF01";
        public static final String TAG_SERVICE_SET_ID = "DF16";
        public static final String TAG_SERVICE_SET_PRIORITY = "DF17";
        public static final String TAG_SERVICE_SET_MANAGEMENT = "DF18";
        public static final String TAG_SERVICE_SET_DATA = "DF19";
        public static final String TAG_SERVICE_SET_PRMISS = "DF20";
        /**
         * The acquirer sub-entries use their own delimiter, DF02 instead of DF01. DF30 to DF32 are
         * the same strings used in EmvTerminalConstraints and EmvDrlConstraints, and Bundle.put
         * with an existing key replaces the old value, so only one such meaning can live in one
         * Bundle.
         */
        public static final String TAG_PRMACQ_SET_DELIMITER = "DF02";
        public static final String TAG_PRMACQ_SET_INDEX = "DF30";
        public static final String TAG_PRMACQ_SET_KEY = "DF31";
        public static final String TAG_PRMACQ_SET_KCV = "DF32";
        public static final String TAG_SERVICE_SET_PRMACQ = "DF21";
    }

    /**
     * Keys and group codes for EmvSetTerminal and EmvGetTerminal. The general terminal group uses
     * descriptive names, while the per-kernel groups use hex tag strings.
     */
    public static class EmvTerminalConstraints{
        // EMV_TERMINAL
        public static final String CONFIG = "Config";
        // EMV_TERMINAL 1
        public static final int TYPE_TERMINAL = 1;
        /**
         * The Javadoc maps these descriptive names to EMV tags, for example TERMINAL_ID to 9F1C
         * and MERCHANT_NAME to 9F4E. Only the two DF81xx keys are tag strings themselves.
         */
        public static final String TERMINAL_ID = "TerminalId";
        public static final String TAG_CARD_DATA_INPUT_CAPABILITY = "DF8117";
        public static final String TAG_SECURITY_CAPABILITY = "DF811F";
        public static final String TERMINAL_COUNTRY_CODE = "TerminalCountryCode";
        public static final String TERMINAL_EX_CAPABILITY = "TerminalExCapability";
        public static final String TERMINAL_TYPE = "TerminalType";
        public static final String TERMINAL_CAPABILITY = "TerminalCapability";
        public static final String IFD_SERIAL_NUMBER = "IfdSerialNumber";
        public static final String MERCHANT_CATEGORY_CODE = "MerchantCategoryCode";
        public static final String MERCHANT_ID = "MerchantId";
        public static final String MERCHANT_NAME = "MerchantName";
        public static final String TRANS_CURRENCY_EXP = "TransCurrencyExp";
        public static final String TRANS_CURRENCY_CODE = "TransCurrencyCode";
        public static final String TRANS_REFER_CURRENCY_CODE = "TransReferCurrencyCode";
        public static final String TRANS_REFER_CURRENCY_EXP = "TransReferCurrencyExp";
        public static final String LANGUAGE_SELECT = "LanguageSelect";
        public static final String DEFAULT_TDOL = "DefaultTDOL";
        public static final String DEFAULT_DDOL = "DefaultDDOL";
        public static final String TERMINAL_ENTRY_MODE = "TerminalEntryMode";
        public static final String CARD_HOLDER_CONFIRM = "CardHolderConfirm";
        public static final String BYPASS_PIN_ENTRY = "BypassPINEntry";
        public static final String FORCED_ONLINE = "ForcedOnline";
        public static final String FORCED_ACCEPT = "ForcedAccept";
        public static final String RANDOM_TRANSACTION_SELECTION = "RandomTransactionSelection";
        public static final String VELOCITY_CHECKING = "VelocityChecking";
        public static final String REVOCATION_ISSUER_PUBLIC_KEY = "RevocationIssuerPublicKey";
        public static final String FLOOR_LIMIT_CHECKING = "FloorLimitChecking";
        public static final String EXCEPTION_FILE = "ExceptionFile";
        public static final String ISSUER_REFERRAL = "IssuerReferral";
        public static final String PSE = "Pse";
        public static final String SUBSEQUENT_BYPASS_PIN_ENTRY = "SubsequentBypassPINEntry";
        public static final String GET_DATA_FOR_PIN_COUNTER = "GetDataForPINCounter";
        public static final String UNABLE_TO_GO_ONLINE = "UnableToGoOnline";
        // EMV_TERMINAL 2
        public static final int TYPE_CONFIG = 2;
        /**
         * Each SETTINGS_* value equals its kernel's EMV_CARD_* code plus 19, so Visa 1 gives 20
         * and Eftpos 11 gives 30. The range 20 to 30 thus covers all eleven kernels.
         */
        public static final int SETTINGS_VISA = 20;
        public static final int SETTINGS_UNIONPAY = 21;
        public static final int SETTINGS_MASTERCARD = 22;
        public static final int SETTINGS_DISCOVER= 23;
        public static final int SETTINGS_AMEX= 24;
        public static final int SETTINGS_JCB= 25;
        public static final int SETTINGS_MIR= 26;
        public static final int SETTINGS_RUPAY= 27;
        public static final int SETTINGS_PURE= 28;
        public static final int SETTINGS_INTERAC = 29;
        public static final int SETTINGS_EFTPOS = 30;
        //EMV_TERMINAL 3
        public static final int TYPE_VISA = 3;
        /**
         * The TYPE_* group numbers here (TYPE_VISA is 3) differ from EMV_CARD_* (Visa is 1) by no
         * fixed offset: MIR is 8 here and 7 there, Interac is 10 in both. Always use the constant
         * belonging to the class in hand.
         */
        public static final String TAG_VISA_SET_KERNEL_CONFIG = "DF1B";
        public static final String TAG_VISA_SET_ENTRY_POINT = "DF30";
        public static final String TAG_VISA_SET_STATUS_ZERO_AMOUNT = "DF32";
        public static final String TAG_VISA_SET_QUALIFIERS = "9F66";
        //EMV_TERMINAL 4
        public static final int TYPE_UNIONPAY = 4;
        public static final String TAG_UNIONPAY_SET_ENTRY_POINT = "DF30";
        public static final String TAG_UNIONPAY_SET_STATUS_ZERO_AMOUNT = "DF32";
        public static final String TAG_UNIONPAY_SET_QUALIFIERS = "9F66";
        //EMV_TERMINAL 5
        public static final int TYPE_MASTERCARD = 5;
        /**
         * Mastercard settings are mostly three-byte DF81xx tags. The RRP entries from DF8132 to
         * DF8137 form one consecutive block.
         */
        public static final String TAG_MASTERCARD_SET_KERNEL_ID = "DF810C";
        public static final String TAG_MASTERCARD_SET_MAGSTRIPE_APP_VERSION = "9F6D";
        public static final String TAG_MASTERCARD_SET_CVM_CAPABILITIES = "DF8118";
        public static final String TAG_MASTERCARD_SET_NO_CVM_CAPABILITIES = "DF8119";
        public static final String TAG_MASTERCARD_SET_DEFAULT_UDOL = "DF811A";
        public static final String TAG_MASTERCARD_SET_KERNEL_CONFIG = "DF811B";
        public static final String TAG_MASTERCARD_SET_MAGSTRIPE_CVM_CAPABILITIES = "DF811E";
        public static final String TAG_MASTERCARD_SET_MAGSTRIPE_NO_CVM_CAPABILITIES = "DF812C";
        public static final String TAG_MASTERCARD_SET_MOBILE_SUPPORT_INDICATOR = "9F7E";
        public static final String TAG_MASTERCARD_SET_RRP_MIN_GRACE = "DF8132";
        public static final String TAG_MASTERCARD_SET_RRP_MAX_GRACE = "DF8133";
        public static final String TAG_MASTERCARD_SET_RRP_CAPDU_EXPECTED = "DF8134";
        public static final String TAG_MASTERCARD_SET_RRP_RAPDU_EXPECTED = "DF8135";
        public static final String TAG_MASTERCARD_SET_RRP_ACCURACY_THRESHOLD = "DF8136";
        public static final String TAG_MASTERCARD_SET_RRP_MISMATCH_THRESHOLD = "DF8137";
        //EMV_TERMINAL 6
        public static final int TYPE_DISCOVER = 6;
        public static final String TAG_DISCOVER_SET_ENTRY_POINT = "DF30";
        public static final String TAG_DISCOVER_SET_STATUS_ZERO_AMOUNT = "DF32";
        public static final String TAG_DISCOVER_SET_QUALIFIERS = "9F66";
        //EMV_TERMINAL 7
        public static final int TYPE_AMEX = 7;
        public static final String TAG_AMEX_SET_KERNEL_CONFIG = "DF1B";
        public static final String TAG_AMEX_SET_ENTRY_POINT = "DF30";
        public static final String TAG_AMEX_SET_STATUS_ZERO_AMOUNT = "DF32";
        public static final String TAG_AMEX_SET_QUALIFIERS = "9F6E";
        //EMV_TERMINAL 8
        public static final int TYPE_MIR = 8;
        public static final String TAG_MIR_SET_ENTRY_POINT = "DF30";
        public static final String TAG_MIR_SET_STATUS_ZERO_AMOUNT = "DF32";
        public static final String TAG_MIR_SET_QUALIFIERS = "9F66";
        //EMV_TERMINAL 9
        public static final int TYPE_RUPAY = 9;
        //EMV_TERMINAL 10
        public static final int TYPE_INTERAC = 10;
        /**
         * The keys from here on carry JCB, Pure and Eftpos names even though they follow the
         * TYPE_INTERAC marker.
         */
        public static final String TAG_JCB_SET_KERNEL_CONFIG = "DF1B";
        public static final String TAG_JCB_SET_ENTRY_POINT = "DF30";
        public static final String TAG_JCB_SET_STATUS = "DF31";
        public static final String TAG_JCB_SET_ZERO_AMOUNT = "DF32";
        /**
         * DF31 is shared by the JCB, Pure and Eftpos status keys, and DF32 by every zero-amount
         * key. In one Bundle these names all address the same entry.
         */
        public static final String TAG_EFTPOS_SET_STATUS = "DF31";
        public static final String TAG_EFTPOS_SET_ZERO_AMOUNT = "DF32";
        /**
         * Qualifier tags differ by kernel: 9F53 for JCB, C7 for Pure, 9F6E for Amex and 9F66 for
         * the rest.
         */
        public static final String TAG_JCB_SET_QUALIFIERS = "9F53";
        public static final String TAG_PURE_SET_KERNEL_CONFIG = "DF1B";
        public static final String TAG_PURE_SET_ENTRY_POINT = "DF30";
        public static final String TAG_PURE_SET_STATUS = "DF31";
        public static final String TAG_PURE_SET_ZERO_AMOUNT = "DF32";
        public static final String TAG_PURE_SET_QUALIFIERS = "C7";
        public static final String TAG_EFTPOS_SET_KERNEL_CONFIG = "DF1B";
        public static final String TAG_EFTPOS_SET_ENTRY_POINT = "DF30";
        public static final String TAG_EFTPOS_SET_QUALIFIERS = "9F66";
    }

    /**
     * DRL keys and types for EmvSetDRL, EmvGetDRL and EmvDeleteDRL. Qualify TYPE_VISA by class
     * name, since it is 1 here but 3 in EmvTerminalConstraints.
     */
    public static class EmvDrlConstraints{
        //EMV_DRL
        public static final String CONFIG = "Config";
        public static final int TYPE_VISA = 1;
        public static final int TYPE_AMEX = 2;
        /**
         * DF01 is also the delimiter key for services and for Apple settings. The DF2x limit tags
         * are unique to this group.
         */
        public static final String TAG_DRL_SET_DELIMITER = "DF01";
        public static final String TAG_DRL_SET_PROGRAM_ID = "9F5A";
        public static final String TAG_DRL_SET_ENTRY_POINT = "DF30";
        public static final String TAG_DRL_SET_TRANSACTION_LIMIT = "DF23";
        public static final String TAG_DRL_SET_CVM_REQUIRED_LIMIT = "DF24";
        public static final String TAG_DRL_SET_FLOOR_LIMIT = "DF25";
        public static final String TAG_DRL_SET_STATUS_ZERO_AMOUNT = "DF32";
    }

    /**
     * Apple VAS keys fall into two groups: hex tags for the terminal and merchant Bundles, and
     * lowercase names (capability, protocol, data) paired with small int codes.
     */
    public static class AppleTerminalConstraints{
        // GET_VERSION_APPLE
        public static final String TAG_APPLE_SET_DELIMITER = "DF01";
        public static final String TAG_APPLE_SET_FILTER = "9F2B";
        public static final String TAG_APPLE_SET_MERCHANT_ID = "9F25";
        public static final String TAG_APPLE_SET_MERCHANT_URL = "9F29";
        public static final String CAPABILITY = "capability";
        /**
         * Capability modes are numbered 0 to 3 and protocol modes 0 to 1. Store them under the
         * CAPABILITY or PROTOCOL key respectively.
         */
        public static final int CAPABILITY_SINGLE_MODE = 0;
        public static final int CAPABILITY_DUAL_MODE = 1;
        public static final int CAPABILITY_VAS_ONLY = 2;
        public static final int CAPABILITY_PAYMENT_ONLY =3;
        public static final String PROTOCOL = "protocol";
        public static final int PROTOCOL_URL_ONLY = 0;
        public static final int PROTOCOL_FULL_VAS = 1;
        public static final String DATA = "data";
    }

    /**
     * Result keys and codes. SECOND_TAP_* runs 0 to 3 and CVM_* runs 0 to 2, so the same int means
     * different things, and the key (SECOND_TAP_RESULT or CVM) decides which set applies.
     */
    public static class EmvResultConstraints{
        public static final int SECOND_TAP_SUCCESS = 0;
        public static final int SECOND_TAP_FAIL = 1;
        public static final int SECOND_TAP_TIMEOUT = 2;
        public static final int SECOND_TAP_CANCEL = 3;
        public static final int CVM_NO_CVM = 0;
        public static final int CVM_SIGNATURE = 1;
        public static final int CVM_CONFIRMATION_CODE_VERIFIED = 2;
        public static final String CVM = "cvm";
        public static final String SCRIPT_RESULT = "scriptResult";
        /**加密数据结构，为字符串类型
         * encrypt_result 加密结果 字符串类型 00 加密成功
         * encrypt_data 加密数据 字符串类型
         */
        public static final String ENCRYPT_RESULT = "encryptResult";
        /**
         * Per the Javadoc the encrypt result is a string, and "00" means the encryption succeeded,
         * so compare it as text, not as an int.
         */
        public static final String ENCRYPT_DATA = "encryptData";

        /**二次感应结果 字符串类型*/
        public static final String SECOND_TAP_RESULT = "secondTapResult";

        /**
         * These Apple and EMV data key strings are identical to the ones in EmvOnlineConstraints,
         * so either class's constants read the same Bundle entry.
         */
        public static final String APPLE_RESULT = "appleResult";
        public static final String APPLE_MERCHANT = "appleMerchant";
        public static final String APPLE_DATA = "appleData";

        public static final String EMV_DATA = "emvData";
    }


    /**
     * Keys and codes for the onSetOnlineResponse Bundle. Per the Javadoc, the auth data, response
     * code and script may be left empty when no authorization was sent.
     */
    public static class EmvOnlineConstraints{
        /** 联机结果输出数据结构
         * out_result  联机结果 uint32_t 0 成功 1 失败（超时，通讯失败，解析失败，脚本处理...）2 联机拒绝 3 参考发卡行
         * out_auth_data 输出授权数据 hex string 如不上送授权或者无函数返回则可置空
         * out_auth_respcode ISO8583 域39 string 如不上送授权或者无函数返回则可置空
         * out_special_auth_respcode 发卡行细分码 如不上送授权或者无函数返回则可置空
         * out_auth_code 授权码 string
         * out_issuer_script 发卡行脚本 字符串 如不上送授权则可置空
         * encrypt_result 加密结果 字符串类型 00 加密成功
         * encrypt_data 加密数据 字符串类型
         */
        /**
         * 授权码
         */
        public static final String OUT_AUTH_CODE = "outAuthCode";
        /**
         * 授权数据，参考发卡行标签71 72
         */
        public static final String OUT_AUTH_DATA = "outAuthData";
        /**
         * 授权返回码
         */
        public static final String OUT_AUTH_RESP_CODE = "outAuthRespCode";
        /**
         * 特殊授权返回码
         */
        public static final String OUT_SPECIAL_AUTH_RESP_CODE = "outSpecialAuthRespCode";
        /**
         * 发卡行脚本，参考发卡行标签71 72
         */
        public static final String OUT_ISSUER_SCRIPT = "outIssuerScript";
        /**
         * Per the Javadoc, 0 is success and 1 covers timeout, communication, parsing and script
         * failures. 2 is an online decline and 3 means refer to the issuer.
         */
        public static final int EMV_ONLINE_APPROVE = 0;
        public static final int EMV_ONLINE_FAIL = 1;
        public static final int EMV_ONLINE_DENIAL = 2;
        public static final int EMV_ONLINE_REFER_TO_CARD_ISSUER = 3;

        /**
         * These are the same strings as the encryption keys in EmvResultConstraints, so values
         * stored under one class's names can be read with the other's.
         */
        public static final String ENCRYPT_RESULT = "encryptResult";
        public static final String ENCRYPT_DATA = "encryptData";

        public static final String APPLE_RESULT = "appleResult";
        public static final String APPLE_MERCHANT = "appleMerchant";
        public static final String APPLE_DATA = "appleData";

        public static final String EMV_DATA = "emvData";
    }

    /**
     * Keys for the onSetPinResponse Bundle. Inputs travel under the pin* keys and the kernel's
     * results under the out* keys and OFFLINE_PIN_BLOCKED.
     */
    public static class EmvPinConstraints{
        /**
         * pin数据结构
         * pin_type PIN加密类型 uint32_t 0 明文pin；1 联机pin；2 脱机pin
         * pin_encipher_pin （联机）需接入方填入，公钥加密的pinblock，（脱机），app使用公钥加密得到
         * pin_cad_random （联机）app使用公钥加密得到，（脱机）输入的pin
         * pin_counter （脱机）剩余重试次数
         * out_auth_data 输出 IC卡授权数据，置HEX STRING
         * out_auth_respcode 输出 ISO8583域39信息
         */
        /**
         * pin类型
         */
        public static final String PIN_TYPE = "pinType";
        /**
         * pin密文，联机pin需要传入
         */
        public static final String PIN_ENCRYPT = "pinEncrypt";
        /**
         * pin明文，脱机pin需要传入
         */
        public static final String PIN_CARD = "pinCard";
        /**
         * pin随机，脱机pin需要传入
         */
        public static final String PIN_CARD_RANDOM = "pinCardRandom";
        /**
         * 脱机pin需要传入，剩余重试次数
         */
        public static final String PIN_COUNTER = "pinCounter";
        /**
         * 根据需求选择，接入方是否要bypass
         */
        public static final String PIN_BYPASS = "pinBypass";
        /**
         * 根据选择的aid设置，作为pin随机设置，key app会使用公钥加密该数据
         */
        public static final String PIN_MODULE = "pinModule";
        /**
         * 根据选择的aid设置，作为pin exponent设置，key app会使用公钥加密该数据
         */
        public static final String PIN_EXPONENT = "pinExponent";
        /**
         * pin过程结果状态，取值参考 VERIFY_XXX
         */
        public static final String OUT_PIN_VERIFY_RESULT = "outPinVerifyResult";
        /**
         * 返回剩余重试次数,未返回该参数赋值为0
         */
        public static final String OUT_PIN_TRY_COUNTER = "outPinTryCounter";
        /**
         * =1，脱机pin过程阻塞；
         * =0,脱机pin过程没有阻塞；
         */
        public static final String OFFLINE_PIN_BLOCKED = "offlinePinBlocked";
        /**
         * PIN 加密结果
         */
        public static final String OUT_PIN_BLOCK = "outPinBlock";

        /**
         * VERIFY_* values, 0 to 4, are the documented values for OUT_PIN_VERIFY_RESULT.
         * OUT_PIN_TRY_COUNTER is 0 when no counter is returned, so a 0 there does not by itself
         * mean the PIN is blocked.
         */
        public static final int VERIFY_SUCCESS = 0;
        public static final int VERIFY_NO_PASSWORD = 1;
        public static final int VERIFY_PIN_BLOCK = 2;
        public static final int VERIFY_ERROR = 3;
        public static final int VERIFY_CANCELED = 4;
    }

    /**
     * Keys for card-read data and the onSetCardInfoResponse reply. Per the Javadoc the amount keys
     * are present only when OUT_CONFIRM is 0.
     */
    public static class EmvCardInfoConstraints {
        /**
         * 刷卡信息数据结构
         * out_confirm 卡确认或者超时确认结果 uint32_t 0 确认；1 超时
         * out_amount 授权金额 string 当且仅当out_confirm为0时存在
         * out_amount_other 其他金额 string 当且仅当out_confirm为0时存在
         * out_track1 1磁卡信息
         * out_track2 2磁卡信息
         * out_tlv    IC卡数据 TLV格式串
         * out_tvr    TVR
         */
        public static final String DATA = "data";
        /**
         * Magstripe track data comes under three separate keys. IC card data comes as a TLV string
         * under OUT_TLV, with the TVR under its own key.
         */
        public static final String TRACK1 = "track1";
        public static final String TRACK2 = "track2";
        public static final String TRACK3 = "track3";
        public static final String CARD = "card";
        public static final String OUT_TLV = "tlv";
        public static final String OUT_TVR = "tvr";
        public static final String OUT_AMOUNT = "amount";
        public static final String OUT_AMOUNT_OTHER = "amountOther";
        public static final String OUT_CONFIRM= "confirm";
    }

    /**
     * Keys for the startTransaction Bundle. Per the Javadoc, time is hh:mm:ss, date is YYMMDD and
     * the timeout is in seconds, and the mode is 0 for a normal EMV flow or 1 for the transit
     * flow.
     */
    public static class EmvTransDataConstraints{
    /**
     * 交易参数数据结构
     * trans_type 交易类型 uint32_t
     * trans_mode 交易模式 uint32_t 0 正常EMV流程交易；1 交通卡复合流程交易
     * trans_amount 交易金额 string
     * trans_amount_other 其他金额 string
     * trans_time 交易时间 hh:mm:ss
     * trans_date 交易时间 YYMMDD
     * trans_timeout 交易超时 uint32_t 单位s
     * 其他扩展
     */
    public static final String TRANS_TYPE = "transType";
    public static final String TRANS_MODE = "transMode";
    public static final String TRANS_AMOUNT = "transAmount";
    public static final String TRANS_AMOUNT_OTHER = "transAmountOther";
    public static final String TRANS_TIME = "transTime";
    public static final String TRANS_DATE = "transDate";
    public static final String TRANS_TIMEOUT = "transTimeout";
    public static final String TRANS_FALLBACK = "transFallback";
    /**
     * OPEN_ENCRYPT pairs with the ENCRYPT_OPEN_* bit values below, and ENCRYPT_TYPE and
     * ENCRYPT_MODE with the ENCRYPT_TYPE_* and ENCRYPT_MODE_* codes.
     */
    public static final String OPEN_ENCRYPT = "openEncrypt";
    public static final String ACCOUNT_TYPE = "accountType";
    public static final String SPECIAL_TYPE = "specialType";
    public static final String ENCRYPT_TYPE = "encryptType";
    public static final String ENCRYPT_MODE = "encryptMode";
    public static final String RSA_TRANS_ARMOR_POS_ID = "rsaTransArmorPosId";
    public static final String RSA_TRANS_ARMOR_KEY_ID = "rsaTransArmorKeyId";
    public static final String ENCRYPT_KEY_MODE = "encryptKeyMode";
    public static final String ENCRYPT_BASE64 = "encryptBase64";
    public static final String ENCRYPT_VECTOR = "encryptVector";
    public static final String ENCRYPT_KEY_INDEX = "encryptKeyIndex";
    public static final String ENCRYPT_PADDING = "encryptPadding";
    public static final String ENCRYPT_EMV_DATA = "encryptEmvData";
    public static final String ENCRYPT_SHA1 = "encryptSHA1";
    public static final String ACCOUNT_MASK_HEAD = "accountMaskHead";
    public static final String ACCOUNT_MASK_TAIL = "accountMaskTail";
    public static final String CL_SPECIAL_TYPE = "clSpecialType";
    public static final String CT_SPECIAL_TYPE = "ctSpecialType";
    public static final String APPLE_VAS = "appleVas";
    public static final String AMOUNT_CONFIG = "amountConfig";
    public static final String ENCRYPT_MAGSTRIPE = "encryptMagstripe";
    public static final String ENCRYPT_CONTACTLESS = "encryptContactless";
    public static final String ENCRYPT_CONTACT = "encryptContact";

    /**
     * Each special-handling key has a matching time key beside it, one pair for magstripe and one
     * for contact.
     */
    public static final String SPECIAL_MAGSTRIPE = "specialMagstripe";
    public static final String SPECIAL_MAGSTRIPE_TIME = "specialMagstripeTime";
    public static final String SPECIAL_CONTACT = "specialContact";
    public static final String SPECIAL_CONTACT_TIME = "specialContactTime";
    public static final String SPECIAL_START_MODE = "specialStartMode";

    public static final String USE_USA_VISA = "useUSAVisa";
    public static final String USE_ABECS = "useABECS";
    /**
     * The key string is "log", not "useLog" like its neighbours, so build the Bundle with the
     * constant rather than a typed literal.
     */
    public static final String USE_LOG = "log";
    public static final String USE_FILTER = "useFilter";
    public static final String USE_MAGSTRIPE_FILTER = "useMagstripeFilter";
    public static final String USE_GPO_BEFORE_FILTER = "useGpoBeforeFilter";
    public static final String USE_SELECT_AFTER_FILTER = "useSelectAfterFilter";
    public static final String USE_GAC1_FILTER = "useGac1Filter";
    public static final String USE_GAC2_FILTER = "useGac2Filter";
    public static final String USE_CARD_READ_SUCCESS = "useCardReadSuccess";
    public static final String USE_SPECIAL_AID_SELECTION = "useSpecialAIDSelection";
    public static final String USE_SELECT_KERNEL = "useSelectKernel";
    public static final String GOOGLE_SMART_TAP = "googleSmartTap";

        /**
         * START_A to START_D are consecutive codes from 0 to 3.
         */
        public static final int START_A = 0;
        public static final int START_B = 1;
        public static final int START_C = 2;
        public static final int START_D = 3;
        /**
         * These encrypt-open flags reuse the DEVICE_* bit values 1, 2 and 4. Contact plus
         * magstripe combines to 0x01 | 0x04 = 0x05, and testing a single interface is a bitwise
         * AND.
         */
        public static final int ENCRYPT_OPEN_CONTACT = 0x01;
        public static final int ENCRYPT_OPEN_CONTACTLESS = 0x02;
        public static final int ENCRYPT_OPEN_MAGSTRIPE = 0x04;
        /**
         * Encryption types are numbered 1 to 6, with RSA as 6. Unlike the open flags they are not
         * bits, so pick exactly one.
         */
        public static final int ENCRYPT_TYPE_TDK = 0x01;
        public static final int ENCRYPT_TYPE_DUKPT_MAC = 0x02;
        public static final int ENCRYPT_TYPE_DUKPT_DATA_REQUEST = 0x03;
        public static final int ENCRYPT_TYPE_DUKPT_DATA_RESPONSE = 0x04;
        public static final int ENCRYPT_TYPE_DUKPT_PIN = 0x05;
        public static final int ENCRYPT_TYPE_RSA = 0x06;
        /**
         * ECB is 1 and CBC is 2, and 0 has no name in this group. TRANS_ARMOR is the only named
         * key mode.
         */
        public static final int ENCRYPT_MODE_ECB = 0x01;
        public static final int ENCRYPT_MODE_CBC = 0x02;
        public static final int ENCRYPT_KEY_MODE_TRANS_ARMOR = 0x01;
    }
}
