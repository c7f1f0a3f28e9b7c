package com.mirovan.android.modules.cryptography;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The AES encrypting strategy to encrypt data. This class is security agnostic and can thus be used to encrypt
 * any kind of data as long as the same key and IV are used for both the encryption and decryption.
 * Every call to {@link #encrypt(byte[])} generates a new random key and IV.
 */
public class AESManager {

    private byte[] key;
    private byte[] IV;

    public static final int IV_SIZE = 16;

    private void generateKey() throws NoSuchAlgorithmException {
        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
        keyGenerator.init(256);
        key = keyGenerator.generateKey().getEncoded();
    }

    public byte[] encrypt(byte[] plainTextByteArr) throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        generateKey();
        IV = new byte[IV_SIZE];
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
        SecureRandom secureRandom = new SecureRandom();
        secureRandom.nextBytes(IV);

        IvParameterSpec iv = new IvParameterSpec(IV);

        Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, iv);

        return cipher.doFinal(plainTextByteArr);
    }

    public byte[] decrypt(byte[] encryptedTextByteArr) throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
        IvParameterSpec iv = new IvParameterSpec(IV);
        Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, iv);

        return cipher.doFinal(encryptedTextByteArr);
    }

    public void setKey(byte[] key) {
        this.key = key;
    }

    public byte[] getKey() {
        return key;
    }

    public void setIV(byte[] IV) {
        this.IV = IV;
    }

    public byte[] getIV() {
        return IV;
    }
}
