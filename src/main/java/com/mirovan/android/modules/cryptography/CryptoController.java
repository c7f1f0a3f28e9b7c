package com.mirovan.android.modules.cryptography;

import android.content.Context;
import android.util.Base64;

import com.mirovan.android.library.core.log.InjectedLogger;
import com.mirovan.android.library.datamodel.exceptions.InconsistentDataException;
import com.mirovan.android.library.network.util.SecurityUtils;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The CryptoController is an abstraction layer to encrypt data using AES and RSA, which are handled by the
 * AESManager and RSAManager respectively.
 * <p>
 * The ciphertext consists of three parts:
 * First: the size of the signature in bytes (integer converted to a 4 byte array).
 * Second: the signature, an HMAC of part three signed with the private RSA key of the sender.
 * Third: the AES IV followed by the AES cipher data.
 * <p>
 * After encrypting with {@link #encrypt(byte[], Map)}, the AES key encrypted for the sender, the AES keys encrypted
 * for the receivers and the encrypted message can be requested with {@link #getSenderEncryptedKey()},
 * {@link #getReceiversEncryptedKeys()} and {@link #getCipherData()}.
 * <p>
 * An encrypted message is decrypted with {@link #decrypt(String, byte[], byte[])}, where the encrypted key is the
 * AES key encrypted for this device and the sender public key is used to check the signature.
 */
@Singleton
@Deprecated
public class CryptoController {

    public static final byte[] MAC_KEY = SecurityUtils.getSHA256Digest("mac", new InjectedLogger().getLogger()).getBytes();

    private byte[] IVAndData, cipherMessage, macAndSize, senderEncryptedKey;
    private Map<String, byte[]> receiversEncryptedKeys;
    private AESManager AESMgr;
    private RSAManager RSAMgr;

    private int offset;

    @Inject
    public CryptoController(Context context) {
        AESMgr = new AESManager();
        RSAMgr = new RSAManager(context);
    }

    public void encrypt(byte[] messageBody, Map<String, byte[]> receiversPublicKeys)
            throws BadPaddingException, NoSuchAlgorithmException, IllegalBlockSizeException,
            NoSuchPaddingException, InvalidKeyException, InvalidKeySpecException, InvalidAlgorithmParameterException {
        // Encrypt data
        encryptData(messageBody);
        // Authenticate with sign/mac
        authenticate();
        // Append macAndSize and IVAndData to a single byte array
        append();
        //Encrypt the key message for all receivers
        encryptReceiversKey(receiversPublicKeys);
        // Encrypt the key for the sender
        byte[] selfPublicKey = RSAMgr.getPublicKey().getEncoded();
        senderEncryptedKey = encryptKey(selfPublicKey);
    }

    @SuppressWarnings("deprecation")
    private void encryptData(byte[] messageBody) throws NoSuchPaddingException, InvalidAlgorithmParameterException, NoSuchAlgorithmException, IllegalBlockSizeException, BadPaddingException, InvalidKeyException {
        byte[] AESCipherByteArr = AESMgr.encrypt(messageBody);
        byte[] IV = AESMgr.getIV();

        IVAndData = new byte[IV.length + AESCipherByteArr.length];
        System.arraycopy(IV, 0, IVAndData, 0, IV.length);
        System.arraycopy(AESCipherByteArr, 0, IVAndData, IV.length, AESCipherByteArr.length);
    }

    private void authenticate() throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, BadPaddingException, IllegalBlockSizeException {
        byte[] mac = SecurityUtils.computeHMac64(IVAndData, MAC_KEY);

        byte[] signMsg = RSAMgr.sign(mac);
        int signMsgLen = signMsg.length;
        byte[] signMsgLenByteArr = SecurityUtils.convertIntToBytes(signMsgLen);

        macAndSize = new byte[signMsgLenByteArr.length + signMsgLen];
        System.arraycopy(signMsgLenByteArr, 0, macAndSize, 0, signMsgLenByteArr.length);
        System.arraycopy(signMsg, 0, macAndSize, signMsgLenByteArr.length, signMsgLen);
    }

    private void append() {
        cipherMessage = new byte[macAndSize.length + IVAndData.length];

        System.arraycopy(macAndSize, 0, cipherMessage, 0, macAndSize.length);
        System.arraycopy(IVAndData, 0, cipherMessage, macAndSize.length, IVAndData.length);
    }

    private byte[] encryptKey(byte[] publicKey) throws InvalidKeySpecException, NoSuchAlgorithmException, IllegalBlockSizeException, InvalidKeyException, BadPaddingException, NoSuchPaddingException {
        byte[] encryptedKey = RSAMgr.encrypt(AESMgr.getKey(), RSAManager.getPublicKeyFromBytes(publicKey));
        int publicKeyLen = encryptedKey.length;
        byte[] publicKeyLenByteArr = SecurityUtils.convertIntToBytes(publicKeyLen);
        byte[] ret = new byte[publicKeyLenByteArr.length + publicKeyLen];

        System.arraycopy(publicKeyLenByteArr, 0, ret, 0, publicKeyLenByteArr.length);
        System.arraycopy(encryptedKey, 0, ret, publicKeyLenByteArr.length, publicKeyLen);

        return ret;
    }

    @SuppressWarnings("deprecation")
    private void encryptReceiversKey(Map<String, byte[]> receiversPublicKeys)
            throws BadPaddingException, NoSuchAlgorithmException, IllegalBlockSizeException,
            NoSuchPaddingException, InvalidKeyException, InvalidKeySpecException {
        receiversEncryptedKeys = new HashMap<>();
        for (Map.Entry<String, byte[]> item : receiversPublicKeys.entrySet()) {
            String deviceId = item.getKey();
            byte[] publicKey = item.getValue();
            // Encrypt the AES key with the receiver's public key
            byte[] encExcerpt = encryptKey(publicKey);
            receiversEncryptedKeys.put(deviceId, encExcerpt);
        }
    }

    public byte[] getSenderEncryptedKey() {
        return senderEncryptedKey;
    }

    public Map<String, byte[]> getReceiversEncryptedKeys() {
        return receiversEncryptedKeys;
    }

    public String getCipherData() {
        return Base64.encodeToString(cipherMessage, Base64.DEFAULT);
    }

    public byte[] decrypt(String cipherData, byte[] encryptedKey, byte[] senderPublicKey) throws NoSuchPaddingException, InvalidKeyException, NoSuchAlgorithmException, IllegalBlockSizeException, BadPaddingException, InvalidAlgorithmParameterException, InconsistentDataException, InvalidKeySpecException {
        cipherMessage = Base64.decode(cipherData, Base64.DEFAULT);
        offset = 0;

        decryptKey(encryptedKey);
        checkAuthenticity(senderPublicKey);
        return decryptData();
    }

    private void decryptKey(byte[] encryptedKey) throws IllegalBlockSizeException, InvalidKeyException, BadPaddingException, NoSuchAlgorithmException, NoSuchPaddingException {
        // Retrieve encrypted key length
        byte[] encryptedKeyLenByteArr = new byte[4];
        System.arraycopy(encryptedKey, 0, encryptedKeyLenByteArr, 0, 4);
        int encryptedKeyLen = SecurityUtils.convertBytesToInt(encryptedKeyLenByteArr);

        //Retrieve encrypted aes key
        byte[] encKey = new byte[encryptedKeyLen];
        System.arraycopy(encryptedKey, 4, encKey, 0, encryptedKeyLen);

        byte[] aesKey = RSAMgr.decrypt(encKey, RSAMgr.getPrivateKey());
        AESMgr.setKey(aesKey);
    }

    @SuppressWarnings("deprecation")
    private void checkAuthenticity(byte[] publicKey) throws InconsistentDataException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, NoSuchPaddingException, BadPaddingException, IllegalBlockSizeException {
        // Retrieve signature length
        byte[] macSizeByteArr = new byte[4];
        if (cipherMessage.length - offset < 4)
            throw new InconsistentDataException("Message authentication failure!");
        System.arraycopy(cipherMessage, offset, macSizeByteArr, 0, 4);
        int macSize = SecurityUtils.convertBytesToInt(macSizeByteArr);
        offset += 4;
        if (macSize < 0 || macSize > cipherMessage.length - offset)
            throw new InconsistentDataException("Message authentication failure!");

        //Retrieve signature to validate
        byte[] signature = new byte[macSize];
        System.arraycopy(cipherMessage, offset, signature, 0, macSize);
        offset += macSize;
        byte[] mac = RSAMgr.decrypt(signature, RSAManager.getPublicKeyFromBytes(publicKey));

        //Retrieve data to be validated
        IVAndData = new byte[cipherMessage.length - offset];
        System.arraycopy(cipherMessage, offset, IVAndData, 0, IVAndData.length);

        //Validate
        if (!Arrays.equals(mac, SecurityUtils.computeHMac64(IVAndData, MAC_KEY)))
            throw new InconsistentDataException("Message authentication failure!");
    }

    @SuppressWarnings("deprecation")
    private byte[] decryptData() throws NoSuchPaddingException, InvalidAlgorithmParameterException, NoSuchAlgorithmException, IllegalBlockSizeException, BadPaddingException, InvalidKeyException {
        //Extract IV from data
        byte[] IV = new byte[AESManager.IV_SIZE];
        byte[] _IVAndData = new byte[IVAndData.length - AESManager.IV_SIZE];
        System.arraycopy(IVAndData, 0, IV, 0, AESManager.IV_SIZE);
        System.arraycopy(IVAndData, AESManager.IV_SIZE, _IVAndData, 0, _IVAndData.length);

        //Set IV in AES manager
        AESMgr.setIV(IV);
        return AESMgr.decrypt(_IVAndData);
    }

    public RSAManager getRSAMgr() {
        return RSAMgr;
    }

    public AESManager getAESMgr() {
        return AESMgr;
    }

}
