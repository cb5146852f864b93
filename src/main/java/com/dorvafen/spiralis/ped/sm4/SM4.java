package com.dorvafen.spiralis.ped.sm4;

import org.bouncycastle.crypto.engines.SM4Engine;
import org.bouncycastle.crypto.params.KeyParameter;

/**
 * SM4 block cipher (GB/T 32907) in ECB and CBC mode over BouncyCastle's engine; with isPadding
 * set, encryption adds PKCS#7 padding and decryption removes it.
 */
public class SM4 {
    private final SM4Engine engine = new SM4Engine();

    public void sm4SetkeyEnc(SM4Model ctx, byte[] key) {
        ctx.mode = 1;
        engine.init(true, new KeyParameter(key));
    }

    public void sm4SetkeyDec(SM4Model ctx, byte[] key) {
        ctx.mode = 0;
        engine.init(false, new KeyParameter(key));
    }

    public byte[] sm4CryptEcb(SM4Model ctx, byte[] input) {
        byte[] in = ctx.isPadding && ctx.mode == 1 ? pad(input) : input;
        byte[] out = new byte[in.length];
        for (int off = 0; off + 16 <= in.length; off += 16) {
            engine.processBlock(in, off, out, off);
        }
        return ctx.isPadding && ctx.mode == 0 ? unpad(out) : out;
    }

    public byte[] sm4CryptCbc(SM4Model ctx, byte[] iv, byte[] input) {
        byte[] in = ctx.isPadding && ctx.mode == 1 ? pad(input) : input;
        byte[] out = new byte[in.length];
        byte[] chain = new byte[16];
        System.arraycopy(iv, Math.max(0, iv.length - 16), chain, 0, Math.min(16, iv.length));
        byte[] block = new byte[16];
        for (int off = 0; off + 16 <= in.length; off += 16) {
            if (ctx.mode == 1) {
                for (int i = 0; i < 16; i++) {
                    block[i] = (byte) (in[off + i] ^ chain[i]);
                }
                engine.processBlock(block, 0, out, off);
                System.arraycopy(out, off, chain, 0, 16);
            } else {
                engine.processBlock(in, off, block, 0);
                for (int i = 0; i < 16; i++) {
                    out[off + i] = (byte) (block[i] ^ chain[i]);
                }
                System.arraycopy(in, off, chain, 0, 16);
            }
        }
        return ctx.isPadding && ctx.mode == 0 ? unpad(out) : out;
    }

    private static byte[] pad(byte[] input) {
        int p = 16 - input.length % 16;
        byte[] out = new byte[input.length + p];
        System.arraycopy(input, 0, out, 0, input.length);
        for (int i = input.length; i < out.length; i++) {
            out[i] = (byte) p;
        }
        return out;
    }

    private static byte[] unpad(byte[] input) {
        int p = input.length == 0 ? 0 : input[input.length - 1] & 0xFF;
        if (p < 1 || p > 16 || p > input.length) {
            return input;
        }
        byte[] out = new byte[input.length - p];
        System.arraycopy(input, 0, out, 0, out.length);
        return out;
    }
}
