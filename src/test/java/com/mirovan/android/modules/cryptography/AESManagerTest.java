/*
 * Checks AESManager's symmetric round trip. One manager encrypts the same plaintext twice, and its
 * key is checked to be 32 bytes and its IV to be IV_SIZE bytes. A second manager is given that key
 * and IV and must recover the first ciphertext exactly.
 */
package com.mirovan.android.modules.cryptography;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;

public class AESManagerTest {

    @Test
    public void encryptsWithAFreshKeyAndDecryptsWithTheSameKeyAndIv() throws Exception {
        byte[] plain = "{\"amiBases\":[1,2,3]}".getBytes(StandardCharsets.UTF_8);
        AESManager sender = new AESManager();
        byte[] first = sender.encrypt(plain);
        byte[] firstKey = sender.getKey();
        byte[] firstIv = sender.getIV();
        // The key and IV are read before this second encrypt, because the receiver below must open
        // `first` with the values in use when it was made; the assertFalse then requires the two
        // ciphertexts of identical input to differ.
        byte[] second = sender.encrypt(plain);

        assertEquals(32, firstKey.length);
        assertEquals(AESManager.IV_SIZE, firstIv.length);
        assertFalse(Arrays.equals(first, second));

        AESManager receiver = new AESManager();
        receiver.setKey(firstKey);
        receiver.setIV(firstIv);
        assertArrayEquals(plain, receiver.decrypt(first));
    }
}
