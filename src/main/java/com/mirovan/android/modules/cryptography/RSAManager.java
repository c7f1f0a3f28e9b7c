/*
 * Keeps this device's RSA key pair and runs RSA operations for CryptoController. On API 18 and up,
 * the pair lives in the Android KeyStore under an alias built from the stored registrar email.
 * Below that, a 2048-bit pair is generated in software. Its private key is AES-CTR encrypted under
 * a SHA-256 hash of the stored registrar password, and both halves are written onto the Device.
 * getPrivateKey and getPublicKey branch on the same API check, so they find a key only where
 * setDeviceKeyPair put it. sign encrypts with the private key, and a receiver undoes it with
 * decrypt and the sender's public key.
 */
package com.mirovan.android.modules.cryptography;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.datamodel.controllers.DeviceController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.library.datamodel.interfaces.Device;
import com.mirovan.android.library.network.util.SecurityUtils;

import dagger.Lazy;

import io.realm.Realm;

import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.spec.EncodedKeySpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;
import javax.inject.Singleton;
import javax.security.auth.x500.X500Principal;

/**
 * The RSA encrypting strategy. This class is security agnostic and can thus be used to encrypt any kind of data
 * with a given key. The device key pair is kept in the Android KeyStore, or in the database on older devices.
 */
@Singleton
@Deprecated
public class RSAManager {

    /**
     * Used only by the pre-API-23 KeyStore spec builder, which needs a Context.
     */
    private Context context;
    /**
     * Fixed once in the constructor, so a later change to the stored email does not move this
     * instance to another alias. If the preference yields null, string concatenation appends the
     * text "null".
     */
    private final String KEYSTORE_ALIAS;

    /**
     * Dagger Lazy, so a CryptoController is only built when get is first called on it.
     */
    @Inject
    protected Lazy<CryptoController> cryptoController;
    @Inject
    protected Logger logger;
    @Inject
    protected PreferenceController preferenceController;
    @Inject
    protected DeviceController deviceController;

    /**
     * The inject call must come before the alias line, because preferenceController and logger
     * stay null until the component fills them in.
     */
    @Inject
    public RSAManager(Context context) {
        this.context = context;
        ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
        KEYSTORE_ALIAS = "andaman7_"+preferenceController.getString("cur_registrar_email", null);
        logger.logDebug(KEYSTORE_ALIAS, getClass());
    }

    /**
     * On API 18 and up, the Device argument is ignored and the pair goes into the KeyStore. Below
     * that, a pair is made only when the device has no private key yet, so repeated calls keep the
     * first pair. The method only sets fields on the Device; persisting it is the caller's
     * concern. When generation fails, it returns with the device unchanged.
     */
    public void setDeviceKeyPair(Device device) throws BadPaddingException, InvalidAlgorithmParameterException, NoSuchAlgorithmException, IllegalBlockSizeException, NoSuchPaddingException, InvalidKeyException {
        //from API 18 on, save key in keystore, not in the database
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            createKeyPairForKeyStore();
        } else if (device.getPrivateKey() == null) {
            KeyPair keyPair = createKeyPairForDatabase();
            if (keyPair == null)
                return; //keypair could not be created
            byte[] encryptedPrivKey = encryptPrivateKey(keyPair.getPrivate().getEncoded());
            device.setPrivateKey(encryptedPrivKey);

            byte[] pubKey = keyPair.getPublic().getEncoded();
            device.setPublicKey(pubKey);
        }
    }

    /**
     * Returns null instead of throwing when RSA is unavailable; setDeviceKeyPair treats null as
     * "no pair" and stops.
     */
    private KeyPair createKeyPairForDatabase() {
        KeyPairGenerator keyPairGenerator;
        KeyPair keyPair = null;
        try {
            keyPairGenerator = KeyPairGenerator.getInstance("RSA");
            keyPairGenerator.initialize(2048);
            keyPair = keyPairGenerator.genKeyPair();
        } catch (NoSuchAlgorithmException e) {
            logger.logError("Error when creating new keypair in database", e, getClass());
        }
        return keyPair;
    }

    /**
     * Generation runs with the JVM default locale switched to US and then restored. Every
     * exception is logged, not thrown, so a failed creation shows up later only as a null from
     * getPrivateKey or getPublicKey.
     */
    private void createKeyPairForKeyStore() {
        String keyStoreAlias = KEYSTORE_ALIAS;
        Locale defaultLocale = Locale.getDefault();
        Locale secondLocale = Locale.US; //create the key pair with the US locale
        if (secondLocale == null) { //no fallback locale
            try {
                createKeyPairForKeyStore(keyStoreAlias);
            } catch (Exception e1) {
                logger.logError(String.format("Error when creating new keypair in KeyStore, no fallback locale (currently %s)",
                        Locale.getDefault()), e1, getClass());
            }
            return;
        }
        try {
            Locale.setDefault(secondLocale);
            createKeyPairForKeyStore(keyStoreAlias);
        } catch (Exception e0) {
            logger.logError("Error when creating new keypair in KeyStore with fallback locale after a ProviderException",
                    e0, getClass());
        } finally {
            // The old locale is restored only if the default is still US, so a locale set by other
            // code in the meantime is left as it is.
            if (secondLocale.equals(Locale.getDefault()))
                Locale.setDefault(defaultLocale);
        }
    }

    /**
     * Idempotent: if the alias already exists, the existing pair is kept and nothing is generated.
     * A new pair is valid from now until ten years later, e.g. a pair created at time T expires at
     * T plus ten calendar years.
     */
    private void createKeyPairForKeyStore(String keyStoreAlias)
            throws KeyStoreException, IOException, NoSuchAlgorithmException,
            CertificateException, NoSuchProviderException, InvalidAlgorithmParameterException {

        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // The AndroidKeyStore must be loaded, with a null parameter, before containsAlias or
        // getKey can be queried.
        keyStore.load(null);
        //generate new a keypair only if it doesn't exist in keystore
        if (!keyStore.containsAlias(keyStoreAlias)) {
            Calendar cal = Calendar.getInstance();
            Date startDate = cal.getTime();
            cal.add(Calendar.YEAR, 10); //add 10 years to calendar
            Date endDate = cal.getTime();

            KeyPairGenerator keyPairGenerator;
            // API 23 and up use KeyGenParameterSpec; API 18 to 22 fall back to the older
            // KeyPairGeneratorSpec.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                keyPairGenerator = getKeyPairGenerator(keyStoreAlias, startDate, endDate);
            else
                keyPairGenerator = getKeyPairGeneratorDeprecated(keyStoreAlias, startDate, endDate);
            // The returned pair is discarded because the KeyStore keeps it under the alias, and
            // later reads fetch it by that alias.
            keyPairGenerator.generateKeyPair();
        }
    }

    @SuppressWarnings("deprecation")
    private KeyPairGenerator getKeyPairGeneratorDeprecated(String keyStoreAlias, Date startDate, Date endDate) throws NoSuchProviderException, NoSuchAlgorithmException, InvalidAlgorithmParameterException {
        KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(
                KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore");
        // deprecated in API level 23. Use KeyGenParameterSpec.Builder
        KeyPairGeneratorSpec.Builder builder = new KeyPairGeneratorSpec.Builder(context)
                .setAlias(keyStoreAlias)
                .setStartDate(startDate)
                .setEndDate(endDate)
                .setSerialNumber(BigInteger.ONE)
                .setSubject(new X500Principal("CN=example, O=Example Org, C=Belgium"));

        // The spec sets no explicit key size, so the provider's default RSA size applies.
        keyPairGenerator.initialize(builder.build());
        return keyPairGenerator;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private KeyPairGenerator getKeyPairGenerator(String keyStoreAlias, Date startDate, Date endDate) throws NoSuchProviderException, NoSuchAlgorithmException, InvalidAlgorithmParameterException {
        KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(
                KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore");
        // The KeyStore enforces the purposes, digests and paddings listed here. Changing the
        // Cipher transformation used by encrypt, decrypt or sign can therefore fail for
        // KeyStore-held keys unless this spec allows it.
        keyPairGenerator.initialize(new KeyGenParameterSpec.Builder(
                keyStoreAlias,
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT | KeyProperties.PURPOSE_SIGN)
                .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_NONE)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                .setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PSS, KeyProperties.SIGNATURE_PADDING_RSA_PKCS1)
                .setKeyValidityStart(startDate)
                .setKeyValidityEnd(endDate)
                .build());
        return keyPairGenerator;
    }

    /**
     * Single-block RSA through doFinal, so the input must fit within the key's modulus minus
     * padding overhead. A 32-byte AES key fits easily under a 2048-bit key.
     */
    public byte[] encrypt(byte[] byteArrToEncrypt, Key encryptingKey) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException{
        Cipher cipher = Cipher.getInstance("RSA");
        cipher.init(Cipher.ENCRYPT_MODE, encryptingKey);
        return cipher.doFinal(byteArrToEncrypt);
    }

    /**
     * Accepts either key type. CryptoController uses it with its own private key to recover an AES
     * key, and with a sender's public key to recover a signed MAC.
     */
    public byte[] decrypt(byte[] cipherText, Key decryptingKey) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException {
        Cipher cipher = Cipher.getInstance("RSA");
        cipher.init(Cipher.DECRYPT_MODE, decryptingKey);
        return cipher.doFinal(cipherText);
    }

    /**
     * The signature is the message RSA-encrypted with this device's private key. Verification
     * decrypts it with the matching public key and compares the result to a freshly computed
     * value.
     */
    public byte[] sign(byte[] message) throws IllegalBlockSizeException, InvalidKeyException, BadPaddingException, NoSuchAlgorithmException, NoSuchPaddingException {
        return encrypt(message, getPrivateKey());
    }

    /**
     * Expects PKCS#8 bytes, the format produced by getEncoded on the software-generated private
     * key.
     */
    public static PrivateKey getPrivateKeyFromBytes(byte[] rawPrivKey) throws NoSuchAlgorithmException, InvalidKeySpecException {
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(rawPrivKey);
        return keyFactory.generatePrivate(keySpec);
    }

    /**
     * Expects X.509 SubjectPublicKeyInfo bytes, the format getEncoded yields for an RSA public key
     * and the one stored on the Device.
     */
    public static PublicKey getPublicKeyFromBytes(byte[] rawPubKey) throws NoSuchAlgorithmException, InvalidKeySpecException {
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        EncodedKeySpec keySpec = new X509EncodedKeySpec(rawPubKey);
        return keyFactory.generatePublic(keySpec);
    }

    /**
     * May return null when no pair was created yet or when reading it fails.
     */
    public PrivateKey getPrivateKey() {
        PrivateKey privKeyObj = null;
        //recover private key from keystore from API 18 on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            privKeyObj = getPrivateKeyFromKeyStore();
        } else {
            privKeyObj = getPrivateKeyFromDatabase();
        }
        return privKeyObj;
    }

    /**
     * Returns null when the alias is absent; any other failure is logged and also yields null.
     */
    private PrivateKey getPrivateKeyFromKeyStore() {
        PrivateKey key = null;
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            String keyStoreAlias = KEYSTORE_ALIAS;
            if (!keyStore.containsAlias(keyStoreAlias))
                return null;
            // AndroidKeyStore entries carry no password, hence the null.
            key = (PrivateKey) keyStore.getKey(keyStoreAlias, null);
        } catch (Exception e) {
            logger.logError("An error occurred while trying to recover private key from KeyStore", e, getClass());
        }
        return key;
    }

    /**
     * try-with-resources closes the Realm on every path, including the early null return. A
     * decryption or parsing failure is logged and turns into null.
     */
    private PrivateKey getPrivateKeyFromDatabase() {
        PrivateKey privKeyObj = null;
        try(Realm realm = Realm.getDefaultInstance()) {
            Device device = deviceController.getCurrentDevice(realm);
            byte[] encrypted_private_key = device.getPrivateKey();
            if (encrypted_private_key == null)
                return null;
            try {
                byte[] rawPrivKey = decryptPrivateKey(encrypted_private_key);
                privKeyObj = getPrivateKeyFromBytes(rawPrivKey);
            } catch (Exception e) {
                logger.logError("An error occurred while trying to recover private key from database", e, getClass());
            }
        }
        return privKeyObj;
    }

    /**
     * The AES key is the SHA-256 digest of the stored password, so it is 32 bytes long. The output
     * is a random 16-byte IV followed by the CTR ciphertext. CTR adds no padding, so an n-byte key
     * encoding becomes n + 16 bytes. decryptPrivateKey relies on exactly this layout.
     */
    private byte[] encryptPrivateKey(byte[] privKeyBytes) throws NoSuchAlgorithmException, IllegalBlockSizeException, InvalidKeyException, BadPaddingException, InvalidAlgorithmParameterException, NoSuchPaddingException {
        String registrar_password = preferenceController.getString("cur_registrar_password", null);
        byte[] sha256Pwd = SecurityUtils.getSHA256DigestBytes(registrar_password);
        byte[] IV = new byte[AESManager.IV_SIZE];
        new SecureRandom().nextBytes(IV);
        Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(sha256Pwd, "AES"), new IvParameterSpec(IV));
        byte[] AESCipherByteArr = cipher.doFinal(privKeyBytes);

        byte[] encryptedPrivKey = new byte[IV.length + AESCipherByteArr.length];
        System.arraycopy(IV, 0, encryptedPrivKey, 0, IV.length);
        System.arraycopy(AESCipherByteArr, 0, encryptedPrivKey, IV.length, AESCipherByteArr.length);
        return encryptedPrivKey;
    }

    /**
     * Reuses AESManager only through setKey, setIV and decrypt, so no new random key is generated.
     * CTR decryption never detects a wrong key: if the stored password changed, the result is
     * wrong bytes that surface as a failure in getPrivateKeyFromBytes, which
     * getPrivateKeyFromDatabase catches.
     */
    private byte[] decryptPrivateKey(byte[] encryptedPrivKey) throws NoSuchAlgorithmException, IllegalBlockSizeException, InvalidKeyException, BadPaddingException, InvalidAlgorithmParameterException, NoSuchPaddingException {
        String registrar_password = preferenceController.getString("cur_registrar_password", null);
        byte[] sha256Pwd = SecurityUtils.getSHA256DigestBytes(registrar_password);
        AESManager aesManager = new AESManager();
        aesManager.setKey(sha256Pwd);

        byte[] IV = new byte[AESManager.IV_SIZE];
        System.arraycopy(encryptedPrivKey, 0, IV, 0, AESManager.IV_SIZE);
        aesManager.setIV(IV);

        byte[] rawCipherText = new byte[encryptedPrivKey.length - AESManager.IV_SIZE];
        System.arraycopy(encryptedPrivKey, AESManager.IV_SIZE, rawCipherText, 0, rawCipherText.length);

        return aesManager.decrypt(rawCipherText);
    }

    /**
     * CryptoController encodes the returned key to wrap the AES key for the sender itself; a null
     * here is not handled in this method.
     */
    public PublicKey getPublicKey() {
        PublicKey pubKeyObj;
        //recover public key from keystore from API 18 on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
            pubKeyObj = getPublicKeyFromKeyStore();
        else
            pubKeyObj = getPublicKeyFromDatabase();
        return pubKeyObj;
    }

    /**
     * Unlike the private key, the public key is stored unencrypted and is only parsed.
     */
    private PublicKey getPublicKeyFromDatabase() {
        PublicKey pubKeyObj = null;
        try(Realm realm = Realm.getDefaultInstance()) {
            Device device = deviceController.getCurrentDevice(realm);
            byte[] rawPubKey = device.getPublicKey();
            if (rawPubKey == null)
                return null;
            try {
                pubKeyObj = getPublicKeyFromBytes(rawPubKey);
            } catch (Exception e) {
                logger.logError("An error occurred while trying to recover public key from database", e, getClass());
            }
        }
        return pubKeyObj;
    }

    private PublicKey getPublicKeyFromKeyStore() {
        PublicKey publicKey = null;
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            String keyStoreAlias = KEYSTORE_ALIAS;
            if (!keyStore.containsAlias(keyStoreAlias))
                return null;
            // The AndroidKeyStore holds the public half in the certificate it creates alongside
            // the pair, so the key is read from that certificate.
            publicKey = keyStore.getCertificate(keyStoreAlias).getPublicKey();
        } catch (Exception e) {
            logger.logError("An error occurred while trying to recover public key from KeyStore", e, getClass());
        }
        return publicKey;
    }

}
