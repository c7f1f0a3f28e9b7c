/*
 * Robolectric tests of the device key pair and of hybrid payload encryption through the
 * CryptoController held by RSAManager. Before the class runs, a provider named "AndroidKeyStore"
 * is put first in the JCA list, so keystore and RSA generator lookups reach the static PAIRS map.
 * PAIRS is cleared before each test so every test starts with no device key. Each test encrypts
 * PAYLOAD, then checks which sender key, receiver key or altered message lets decrypt succeed or
 * makes it fail. The third test forces SDK_INT to 17 so keys come from the device row in Realm.
 */
package com.mirovan.android.modules.cryptography;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.util.Base64;

import com.mirovan.android.library.datamodel.exceptions.InconsistentDataException;
import com.mirovan.android.library.datamodel.interfaces.Device;
import com.mirovan.android.library.network.util.SecurityUtils;

import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStoreSpi;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import io.realm.Realm;

/** The device key pair and payload encryption through the CryptoController that the app's component gives RSAManager. */
@RunWith(RobolectricTestRunner.class)
public class DeviceKeyAndPayloadEncryptionTest {

    /**
     * Every test encrypts this JSON body and compares the decrypted bytes with it byte for byte.
     */
    private static final byte[] PAYLOAD = "{\"medicalRecords\":[{\"key\":\"ami.weight\",\"value\":\"72.5\"}]}".getBytes(StandardCharsets.UTF_8);

    @BeforeClass
    public static void deviceKeyStore() {
        // Position 1 puts this provider ahead of all others, so even
        // KeyPairGenerator.getInstance("RSA") without a provider name resolves to Generator.
        Security.insertProviderAt(new AndroidKeyStoreStandIn(), 1);
    }

    @AfterClass
    public static void noDeviceKeyStore() {
        // Removed by the name given in the constructor, so later classes in the same JVM get the
        // platform RSA generator again.
        Security.removeProvider("AndroidKeyStore");
    }

    @Before
    public void noDeviceKeyYet() {
        // PAIRS is static and outlives each test; without clearing, the first test's assertNull
        // could see a key from an earlier test.
        AndroidKeyStoreStandIn.PAIRS.clear();
    }

    @Test
    public void aNewDeviceGetsAKeyPairAndAPayloadEncryptedForItDecryptsOnlyWithItsKey() throws Exception {
        RSAManager injected = new RSAManager(RuntimeEnvironment.getApplication());
        CryptoController crypto = injected.cryptoController.get();
        // Null here because PAIRS is empty, so no device alias exists yet.
        assertNull(crypto.getRSAMgr().getPublicKey());
        // Device creation asks the device's RSAManager for the key pair.
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.beginTransaction();
            // The public key found afterwards shows that device creation made the pair through
            // Generator, which filed it in PAIRS under the spec's alias.
            injected.deviceController.createDevice(realm, null);
            realm.commitTransaction();
        }
        PublicKey devicePublicKey = crypto.getRSAMgr().getPublicKey();
        assertNotNull(devicePublicKey);

        // Because the provider sits first, this uninitialised generator is Generator, which files
        // the pair in PAIRS under a null alias.
        KeyPair otherDevice = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        Map<String, byte[]> receivers = new HashMap<>();
        receivers.put("device-2", otherDevice.getPublic().getEncoded());
        // Receivers map an id to an encoded public key; encrypt then exposes the cipher data, the
        // sender's wrapped key and one wrapped key per id.
        crypto.encrypt(PAYLOAD, receivers);
        String cipherData = crypto.getCipherData();

        // The sender reads its own message back with its own wrapped key.
        assertArrayEquals(PAYLOAD, crypto.decrypt(cipherData, crypto.getSenderEncryptedKey(), devicePublicKey.getEncoded()));
        // The receiver's wrapped key opens only with the receiver's private key.
        byte[] wrapped = crypto.getReceiversEncryptedKeys().get("device-2");
        // The first 4 bytes of the wrapped entry are skipped before RSA decryption with the
        // receiver's private key, and the result must be 32 bytes, the AES key length checked in
        // AESManagerTest.
        byte[] aesKey = crypto.getRSAMgr().decrypt(java.util.Arrays.copyOfRange(wrapped, 4, wrapped.length), otherDevice.getPrivate());
        assertEquals(32, aesKey.length);
        try {
            // The receiver's wrapped key given as the sender's cannot be unwrapped by this
            // device's key, so decrypt throws BadPaddingException.
            crypto.decrypt(cipherData, wrapped, devicePublicKey.getEncoded());
            fail();
        } catch (BadPaddingException expected) {
        }
    }

    @Test
    public void aChangedPayloadOrAnotherSenderKeyFailsTheAuthenticityCheck() throws Exception {
        CryptoController crypto = new RSAManager(RuntimeEnvironment.getApplication()).cryptoController.get();
        // The next line reads a public key straight after this call, so passing null must still
        // leave a device key pair in place.
        crypto.getRSAMgr().setDeviceKeyPair(null);
        byte[] ownKey = crypto.getRSAMgr().getPublicKey().getEncoded();
        crypto.encrypt(PAYLOAD, new HashMap<>());
        byte[] message = Base64.decode(crypto.getCipherData(), Base64.DEFAULT);
        byte[] senderKey = crypto.getSenderEncryptedKey();

        // XOR with 1 flips the lowest bit of the last byte, and decrypt must reject it with
        // exactly this message.
        message[message.length - 1] ^= 1;
        try {
            crypto.decrypt(Base64.encodeToString(message, Base64.DEFAULT), senderKey, ownKey);
            fail();
        } catch (InconsistentDataException expected) {
            assertEquals("Message authentication failure!", expected.getMessage());
        }
        // The second XOR restores the byte, so the next failure comes only from the wrong sender
        // key.
        message[message.length - 1] ^= 1;
        // A public key from an unrelated pair is given as the sender's; the expected error is
        // BadPaddingException, not the authentication failure.
        byte[] strangerKey = KeyPairGenerator.getInstance("RSA").generateKeyPair().getPublic().getEncoded();
        try {
            crypto.decrypt(Base64.encodeToString(message, Base64.DEFAULT), senderKey, strangerKey);
            fail();
        } catch (BadPaddingException expected) {
        }
    }

    @Test
    public void belowApi18TheKeyPairInTheDatabaseSignsAndTheMessageStillOpens() throws Exception {
        RSAManager injected = new RSAManager(RuntimeEnvironment.getApplication());
        CryptoController crypto = injected.cryptoController.get();
        // the device's key pair as kept in the database below API 18: the private key under the password's SHA-256
        KeyPair own = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        // The SHA-256 of this stored password becomes the AES key under which the private key is
        // kept.
        injected.preferenceController.putString("cur_registrar_password", "Password-1");
        byte[] iv = new byte[AESManager.IV_SIZE];
        // CTR with NoPadding keeps lengths, so `stored` is IV_SIZE bytes plus the encoded private
        // key's length.
        Cipher aes = Cipher.getInstance("AES/CTR/NoPadding");
        aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(SecurityUtils.getSHA256DigestBytes("Password-1"), "AES"), new IvParameterSpec(iv));
        byte[] body = aes.doFinal(own.getPrivate().getEncoded()), stored = new byte[iv.length + body.length];
        // Only the body is copied; iv is never filled, so the prefix left as allocated equals it.
        System.arraycopy(body, 0, stored, iv.length, body.length);
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.beginTransaction();
            Device device = injected.deviceController.createDevice(realm, null);
            device.setPrivateKey(stored);
            device.setPublicKey(own.getPublic().getEncoded());
            realm.commitTransaction();
            // Marking the device current after the commit lets encrypt and decrypt use its stored
            // key pair.
            injected.deviceController.setCurrentDeviceId(device.getUuid());
        }
        // SDK_INT is a static field that outlives the test, so it is saved here and restored in
        // the finally block.
        int sdk = Build.VERSION.SDK_INT;
        // 17 is below API 18, which sends key handling to the database path instead of the
        // KeyStore.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 17);
        try {
            crypto.encrypt(PAYLOAD, new HashMap<>());
            assertArrayEquals(PAYLOAD, crypto.decrypt(crypto.getCipherData(), crypto.getSenderEncryptedKey(), own.getPublic().getEncoded()));
            // a device made below API 18 keeps its new private key under the password's SHA-256, so it opens again
            try (Realm realm = Realm.getDefaultInstance()) {
                realm.beginTransaction();
                injected.deviceController.setCurrentDeviceId(injected.deviceController.createDevice(realm, null).getUuid());
                realm.commitTransaction();
            }
            // A readable private key shows the new device's key was stored under the same password
            // digest.
            assertNotNull(crypto.getRSAMgr().getPrivateKey());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    /**
     * Stands in for the device's Android KeyStore, which the JVM host lacks: RSA key pairs generated under an alias
     * (from a KeyGenParameterSpec) and read back by alias.
     */
    public static class AndroidKeyStoreStandIn extends java.security.Provider {
        /**
         * Alias to key pair, written by Generator and read by Store; a HashMap also allows the
         * null alias.
         */
        static final Map<String, KeyPair> PAIRS = new HashMap<>();

        public AndroidKeyStoreStandIn() {
            super("AndroidKeyStore", "1.0", "Android KeyStore stand-in");
            // JCA instantiates services by class name through a public no-arg constructor, which
            // is why the nested classes are public and static.
            put("KeyStore.AndroidKeyStore", Store.class.getName());
            put("KeyPairGenerator.RSA", Generator.class.getName());
        }

        public static class Generator extends KeyPairGeneratorSpi {
            private String alias;

            @Override
            public void initialize(int keysize, SecureRandom random) {
                throw new UnsupportedOperationException("a KeyGenParameterSpec is needed");
            }

            @Override
            public void initialize(AlgorithmParameterSpec params, SecureRandom random) {
                // Any other spec type throws ClassCastException; only the alias is kept, since the
                // key size is fixed below.
                alias = ((KeyGenParameterSpec) params).getKeystoreAlias();
            }

            @Override
            public KeyPair generateKeyPair() {
                try {
                    // Naming SunRsaSign bypasses this provider; a plain getInstance("RSA") would
                    // return Generator again and recurse.
                    KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", "SunRsaSign");
                    generator.initialize(2048);
                    KeyPair pair = generator.generateKeyPair();
                    // A second generation under the same alias replaces the earlier pair.
                    PAIRS.put(alias, pair);
                    return pair;
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        }

        public static class Store extends KeyStoreSpi {
            /**
             * The password is ignored; an unknown alias gives null.
             */
            @Override public Key engineGetKey(String alias, char[] password) { return PAIRS.containsKey(alias) ? PAIRS.get(alias).getPrivate() : null; }
            /**
             * For an unknown alias this is a one-element array holding null.
             */
            @Override public Certificate[] engineGetCertificateChain(String alias) { return new Certificate[]{engineGetCertificate(alias)}; }
            @Override public Certificate engineGetCertificate(String alias) {
                if (!PAIRS.containsKey(alias)) return null;
                PublicKey key = PAIRS.get(alias).getPublic();
                // getEncoded returns the public key's encoding rather than a certificate's, and
                // verify accepts any key.
                return new Certificate("X.509") {
                    @Override public byte[] getEncoded() { return key.getEncoded(); }
                    @Override public void verify(PublicKey k) { }
                    @Override public void verify(PublicKey k, String sigProvider) { }
                    @Override public String toString() { return "certificate of " + alias; }
                    @Override public PublicKey getPublicKey() { return key; }
                };
            }
            @Override public Date engineGetCreationDate(String alias) { return null; }
            /**
             * Entries come only from Generator; direct writes are refused.
             */
            @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { throw new UnsupportedOperationException(); }
            @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { throw new UnsupportedOperationException(); }
            @Override public void engineSetCertificateEntry(String alias, Certificate cert) { throw new UnsupportedOperationException(); }
            @Override public void engineDeleteEntry(String alias) { PAIRS.remove(alias); }
            @Override public Enumeration<String> engineAliases() { return Collections.enumeration(PAIRS.keySet()); }
            @Override public boolean engineContainsAlias(String alias) { return PAIRS.containsKey(alias); }
            @Override public int engineSize() { return PAIRS.size(); }
            @Override public boolean engineIsKeyEntry(String alias) { return PAIRS.containsKey(alias); }
            /**
             * Every entry is a key entry, never a certificate entry.
             */
            @Override public boolean engineIsCertificateEntry(String alias) { return false; }
            @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
            @Override public void engineStore(OutputStream stream, char[] password) { }
            /**
             * KeyStore must be loaded before use, so load does nothing and succeeds for any
             * stream.
             */
            @Override public void engineLoad(InputStream stream, char[] password) { }
        }
    }
}
