/*
 * Encrypts and decrypts strings with AES in CBC mode and moves the ciphertext as Base64. It also
 * computes HMAC-SHA256 signatures. encryptMsg encodes the text as UTF-8, encrypts it with the
 * shared ivBytes and Base64-encodes the result without line breaks. decryptMsg undoes these steps
 * in reverse order, so text round-trips only with the same key and IV. Null or empty input returns
 * an empty string without using the cipher.
 */
package com.braleno.app;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Cons {

    private static final String CHARSET = "UTF-8";
    /**
     * PKCS7 padding rounds the output up to a whole 16-byte block. For example, 5 plaintext bytes
     * become 16 bytes (24 Base64 characters), and 20 bytes become 32 bytes (44 characters).
     */
    private static final String AES_MODE = "AES/CBC/PKCS7Padding";
    /**
     * The same IV is used for every encryption and decryption, so decrypt must receive exactly
     * these bytes.
     */
    private static final byte[] ivBytes =
            {0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};

    /**
     * The secret uses the platform default charset. Base64.DEFAULT adds a trailing newline, so the
     * 32-byte digest becomes 44 characters plus "\n". Checked exceptions are rethrown as unchecked
     * ones.
     */
    public static String calculateHmac(String value, String secret) {
        SecretKeySpec keySpec = new SecretKeySpec(secret.getBytes(), "HmacSHA256");
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(keySpec);
            byte[] result = mac.doFinal(value.getBytes());
            return Base64.encodeToString(result, Base64.DEFAULT);
        } catch (NoSuchAlgorithmException | InvalidKeyException ex) {
            throw new RuntimeException("Exception hashing payload", ex);
        }
    }

    public static String encryptMsg(String message, SecretKey secret) throws GeneralSecurityException {
        try {
            // The UnsupportedEncodingException branch is effectively unreachable because UTF-8 is
            // always available. It is wrapped only to satisfy the declared exception type.
            return message != null && (message.length() > 0) ? Base64.encodeToString(encrypt(secret, ivBytes, message.getBytes(CHARSET)), Base64.NO_WRAP) : "";
        } catch (UnsupportedEncodingException e) {
            throw new GeneralSecurityException(e);
        }
    }

    /**
     * A new Cipher is created on each call, so these static methods share no cipher state between
     * threads.
     */
    public static byte[] encrypt(SecretKey key, byte[] iv, byte[] message) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(AES_MODE);
        cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
        return cipher.doFinal(message);
    }

    public static String decryptMsg(String cipherText, SecretKey secret) throws GeneralSecurityException {
        try {
            // Base64.decode throws an unchecked IllegalArgumentException for malformed input. A
            // wrong key usually shows up as a padding failure, which is a
            // GeneralSecurityException.
            return cipherText != null && (cipherText.length() > 0) ? new String(decrypt(secret, ivBytes, Base64.decode(cipherText, Base64.NO_WRAP)), CHARSET) : "";
        } catch (UnsupportedEncodingException e) {
            throw new GeneralSecurityException(e);
        }
    }

    public static byte[] decrypt(SecretKey key, byte[] iv, byte[] decodedCipherText) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(AES_MODE);
        cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));
        return cipher.doFinal(decodedCipherText);
    }


}
