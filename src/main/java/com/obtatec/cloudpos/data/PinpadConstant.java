package com.obtatec.cloudpos.data;

/**
 * @describe Define constants for use within the Pinpad interface
 */
public class PinpadConstant {

    /**
     * Pinpad kinds: 0 inline, 1 outline, 2 real outline. Values are plain ints passed as codes, so
     * keep them distinct within this class.
     */
    public static class PinType {
        // 内置密码键盘
        public static final int INLINE_TYPE = 0;

        // 外置密码键盘
        public static final int OUTLINE_TYPE = 1;

        // 外置密码键盘(真正)
        public static final int REAL_OUTLINE_TYPE = 2;
    }

    /**
     * Action codes for a stored record: 0 reads it, 1 writes it.
     */
    public static class StoredRecord {
        // 读操作
        public static final int ACTION_READ = 0;
        // 写操作
        public static final int ACTION_WRITE = 1;
    }

    /**
     * Pinpad selector: 0 is the built-in pad, 1 the external one.
     */
    public static class PinpadId {
        // 内置密码键盘
        public static final int BUILTIN = 0;
        // 外置密码键盘
        public static final int EXTERNAL = 1;
    }

    /**
     * KCV check modes as byte-sized codes 0x00 to 0x02.
     */
    public static class KCVVerifyMode {
        // 通过零指数校验KCV
        public static final int KCV_ENCRYPT_ZERO = 0x00;
        // 通过序列号校验KCV
        public static final int KCV_ENCRYPT_SN = 0x01;
        // 通过CMAC指数校验KCV
        public static final int KCV_ENCRYPT_CMAC = 0x02;
    }

    /**
     * Erase modes: 0 erases the sector for one TRK/PIN/DEK type, 1 erases all three sectors at
     * once, 2 erases keys by basic type.
     */
    public static class DelPedMode {
        // 按照TRK/PIN/DEK 擦除对应扇区
        public static final int MODE_SINGLE = 0;
        // 一次性擦除三个扇区
        public static final int MODE_WHOLE = 1;
        // 擦除基础类型的密钥
        public static final int MODE_TYPE = 2;
    }

    /**
     * Basic cipher codes 1 to 12 come in encrypt/decrypt pairs, odd for encrypt and even for
     * decrypt, in the order DES, AES, SM4 with CBC before ECB; 0 means no algorithm.
     */
    public static class BasicAlg {
        // 空
        public static final int ALG_NULL = 0;
        // 加密算法：DES*CBC加密
        public static final int ALG_ENCRYPT_DES_CBC = 1;
        // 解密算法：DES*CBC解密
        public static final int ALG_DECRYPT_DES_CBC = 2;
        // 加密算法：DES*ECB加密
        public static final int ALG_ENCRYPT_DES_ECB = 3;
        // 解密算法：DES*ECB解密
        public static final int ALG_DECRYPT_DES_ECB = 4;
        // 加密算法：AES*CBC加密
        public static final int ALG_ENCRYPT_AES_CBC = 5;
        // 解密算法：AES*CBC解密
        public static final int ALG_DECRYPT_AES_CBC = 6;
        // 加密算法：AES*ECB加密
        public static final int ALG_ENCRYPT_AES_ECB = 7;
        // 解密算法：AES*ECB解密
        public static final int ALG_DECRYPT_AES_ECB = 8;
        // 加密算法：SM4*CBC加密
        public static final int ALG_ENCRYPT_SM4_CBC = 9;
        // 解密算法：SM4*CBC解密
        public static final int ALG_DECRYPT_SM4_CBC = 10;
        // 加密算法：SM4*ECB加密
        public static final int ALG_ENCRYPT_SM4_ECB = 11;
        // 解密算法：SM4*ECB解密
        public static final int ALG_DECRYPT_SM4_ECB = 12;
    }

    /**
     * The numbered list order differs from code order: the codes run 0x0D, 0x0E, then 0x10 to
     * 0x16, with 0x0F unused, and the field names' digits do not follow the codes.
     */
    public static class MacAlg {
        //1.pin block 格式为0，密钥类型为主密钥
        public static final int PIN_BLOCK_0 = 0x0D;
        //2.pin block 格式为0，密钥类型为Dukpt
        public static final int PIN_BLOCK_1 = 0x0E;
        //3.ansi919 MAC算法
        public static final int ANSIX919 = 0x16;
        //4.amex pinblock 格式0
        public static final int PIN_BLOCK_4 = 0x11;
        //5.iso9564 pinblock 格式为0
        public static final int PIN_BLOCK_3 = 0x10;
        //6.ANSIX99MAC CBC
        public static final int ANSIX99CBC = 0x12;
        //7.ANSIX99MAC ECB
        public static final int ANSIX99ECB = 0x13;
        //8.EMV2000
        public static final int EMV2000 = 0x14;
        //9.CUP MAC
        public static final int CUP = 0x15;
    }

    /**
     * Codes are not contiguous: 0 to 7 cover TMK and working or master keys, 14 and 15 special
     * keys, 22 to 32 DUKPT and 100 the root key.
     */
    public static class KeyType {
        // TMK
        public static final int KEYTYPE_TMK = 0;
        // 固定密钥PEK 工作密钥 用于加密PIN
        public static final int KEYTYPE_FIXED_PEK = 1;
        // 固定密钥MAK 工作密钥 用于生成MAC
        public static final int KEYTYPE_FIXED_MAK = 2;
        // 固定密钥TDK工作密钥，用于加密磁道
        public static final int KEYTYPE_FIXED_TDK = 3;
        // 固定密钥PEK主密钥 用于加密PIN 与PEK FIXED 二选一
        public static final int KEYTYPE_PEK = 4;
        // 固定密钥MAK主密钥 用于生成MAC 与MAK FIXED 二选一
        public static final int KEYTYPE_MAK = 5;
        // 当前密钥TDK主密钥 用于加密磁道 与TDK FIXED 二选一
        public static final int KEYTYPE_TDK = 6;
        // LUXKEY密钥
        public static final int KEYTYPE_TEK = 14;
        // 国密用DKEY密钥
        public static final int KEYTYPE_DKEY = 15;
        //   固定密钥西子PEK 国密PED指令需要特定加密算法密钥
        public static final int KEYTYPE_FIXED_AESPEK = 7;
        // ROOT 密钥  SDK内部使用
        public static final int KEYTYPE_ROOT = 100;

        // DES DUKPT密钥
        public static final int KEYTYPE_DUKPT_DES = 22;
        // DES DUKPT初始IPEK
        public static final int KEYTYPE_DUKPT_DES_IPEK = 22;
        // DES DUKPT初始BDK
        public static final int KEYTYPE_DUKPT_DES_BDK = 23;
        // DES DUKPT当前KSN
        public static final int KEYTYPE_DUKPT_DES_KSN = 24;
        // AES DUKPT初始KEY
        public static final int KEYTYPE_DUKPT_AES_KEY = 25;
        /**
         * KEYTYPE_DUKPT_AES_128 is an alias of KEYTYPE_DUKPT_AES_KEY, so both pass the same code,
         * 25, and cannot be told apart by value.
         */
        public static final int KEYTYPE_DUKPT_AES_128 = KEYTYPE_DUKPT_AES_KEY;

        // AES DUKPT初始IPEK
        public static final int KEYTYPE_DUKPT_AES_IPEK = 26;
        // AES DUKPT初始BDK
        public static final int KEYTYPE_DUKPT_AES_BDK = 27;
        // AES DUKPT当前KSN
        public static final int KEYTYPE_DUKPT_AES_KSN = 28;
        // 3DES DUKPT数据密钥
        public static final int KEYTYPE_DUKPT_AES_192 = 29;
        // AES_256 DUKPT数据密钥
        public static final int KEYTYPE_DUKPT_AES_256 = 30;
        // 直接设置2TDES密钥
        public static final int KEYTYPE_DUKPT_AES_2TDES = 31;
        // 直接设置3TDES密钥
        public static final int KEYTYPE_DUKPT_AES_3TDES = 32;
    }

    //银联工作密钥类型
    public static class WKeyType {

        /**
         * 工作密钥 --PIN加密密钥
         */
        public static final int WKEY_TYPE_PIK = 0x01;

        /**
         * 工作密钥 --交易数据加密密钥
         */
        public static final int WKEY_TYPE_TDK = 0x02;

        /**
         * 工作密钥 --MAC密钥
         */
        public static final int WKEY_TYPE_MAK = 0x03;

    }
}
