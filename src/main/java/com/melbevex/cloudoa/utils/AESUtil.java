package com.melbevex.cloudoa.utils;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.FileIOUtils;

import java.io.File;

public class AESUtil {
    private static final String KEY_ALGORITHM = "AES";
    private static final String DEFAULT_CIPHER_ALGORITHM = "AES/ECB/PKCS5Padding";//默认的加密算法

    /**
     * AES 加密操作
     *
     * @param content 待加密内容
     * @param key     加密密码
     * @return 返回byte[]
     */
    public static byte[] encrypt(byte[] content, byte[] key) {
        return EncryptUtils.encryptAES(content, key, DEFAULT_CIPHER_ALGORITHM, null);
    }

    /**
     * AES 解密操作
     *
     * @param content 待解密内容
     * @param key     解密密钥
     */
    public static byte[] decrypt(byte[] content, byte[] key) {
        return EncryptUtils.decryptAES(content, key, DEFAULT_CIPHER_ALGORITHM, null);
    }

    /**
     * AES 解密操作
     *
     * @param content 待解密内容
     * @param key     解密密钥
     */
    public static byte[] decryptBase64(byte[] content, byte[] key) {
        return EncryptUtils.decryptBase64AES(content, key, DEFAULT_CIPHER_ALGORITHM, null);
    }

    /**
     * 文件内容; a missing or unreadable file gives null
     */
    public static byte[] File2byte(File file) {
        return FileIOUtils.readFile2BytesByStream(file);
    }
}
