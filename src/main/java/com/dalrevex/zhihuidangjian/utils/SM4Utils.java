/*
 * Encrypts a string with SM4 through BouncyCastle and returns the result as lowercase hex. The
 * UTF-8 text passes through a padded block cipher keyed with the class constant, and the output
 * bytes are then hex-encoded.
 */
package com.dalrevex.zhihuidangjian.utils;

import org.bouncycastle.crypto.engines.SM4Engine;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.util.encoders.Hex;

import java.nio.charset.StandardCharsets;

/**
 * 国密SM4加密（ECB模式，PKCS7填充，结果为十六进制）。登录密码以此加密后发送，服务器用同一密钥解密。
 */
public class SM4Utils {
    /** 与服务器约定的16字节密钥 */
    public static final String SECRET_KEY = "dj5Xg5O5j7056Bps";

    public SM4Utils() {
    }

    public static String encryptData_ECB(String plainText) throws Exception {
        // PaddedBufferedBlockCipher pads with PKCS7 by default and, with no mode wrapper, applies
        // the engine to each block independently.
        PaddedBufferedBlockCipher cipher = new PaddedBufferedBlockCipher(new SM4Engine());
        // The true argument selects encryption; the key bytes come from the UTF-8 encoding of the
        // constant.
        cipher.init(true, new KeyParameter(SECRET_KEY.getBytes(StandardCharsets.UTF_8)));
        // A null plainText throws NullPointerException here, before any output is produced.
        byte[] input = plainText.getBytes(StandardCharsets.UTF_8);
        // Reserves room for padding: a 5-byte input needs 16 bytes, and a 16-byte input needs 32,
        // because PKCS7 always adds at least one byte.
        byte[] output = new byte[cipher.getOutputSize(input.length)];
        // Writes out only whole blocks and keeps any remainder buffered.
        int length = cipher.processBytes(input, 0, input.length, output, 0);
        // doFinal pads and writes the last block, and the running total is the real ciphertext
        // length.
        length += cipher.doFinal(output, length);
        // Produces two hex characters per byte, so 16 bytes become 32 characters.
        return Hex.toHexString(output, 0, length);
    }
}
