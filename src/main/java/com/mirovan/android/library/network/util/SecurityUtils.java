package com.mirovan.android.library.network.util;

import android.text.TextUtils;
import android.util.Patterns;

import com.mirovan.android.library.core.log.Logger;
import com.mirovan.utils.StringUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class SecurityUtils {

    // variables
    private static final String SHA_256 = "SHA-256";
    /**
     * Size of a Java int in bytes.
     */
    private static final int INT_TO_BYTE_SIZE = 4;
    /**
     * LITERAL is required because a bare "+" is not a valid regular expression.
     */
    private static final Pattern PLUS_PATTERN = Pattern.compile( "+", Pattern.LITERAL );
    // constructors

    private SecurityUtils() {
        super();
    }


    /* **************************************************************************
     * Static methods
	   ************************************************************************** */

    /**
     * Compute the digest given an input string and an algorithm.
     * @param input     The clear text input of the digest.
     * @param algorithm The algorithm to compute the digest.
     * @return The hashed digest in bytes.
     * @throws NoSuchAlgorithmException If the algorithm does not exists.
     */
    private static byte[] getDigest( String input, String algorithm ) throws NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance( algorithm );
        // getBytes() uses the platform default charset, so the same text can hash differently
        // where that default differs. A null input throws NullPointerException.
        messageDigest.update( input.getBytes() );
        return messageDigest.digest();
    }

	/**
	 * Compute the SHA256 digest given an input string.
	 * @param input The clear text input of the digest.
	 * @return The hashed digest in bytes.
	 * @throws NoSuchAlgorithmException If the algorithm does not exists.
	 */
	public static byte[] getSHA256DigestBytes( String input ) throws NoSuchAlgorithmException {
		return getDigest( input, SHA_256 );
	}

    /**
     * Compute the hexadecimal digest given an input string and an algorithm.
     * @param input     The clear text input of the digest.
     * @param algorithm The algorithm to compute the digest.
     * @return The hashed digest in hexadecimal values.
     * @throws NoSuchAlgorithmException If the algorithm does not exists.
     */
    private static String getHexDigest( String input, String algorithm ) throws NoSuchAlgorithmException {
        // SHA-256 gives 32 bytes, which become 64 hex characters.
        return StringUtils.convertBytesToHex( getDigest( input, algorithm ), true );
    }

    /**
     * Compute a SHA256 digest of the input string.
     * @param input The clear text input value.
     * @return The hashed input in hexadecimal values.
     */
    public static String getSHA256Digest( String input, Logger logger ) {
        String hexdigest;
        try {
            hexdigest = getHexDigest( input, SHA_256 );
        } catch ( NoSuchAlgorithmException e ) {
            logger.logError( e, SecurityUtils.class );
            // Returns null instead of throwing when SHA-256 is unavailable, so callers must handle
            // null.
            hexdigest = null;
        }
        return hexdigest;
    }

    /**
     * Compute a HMAC-SHA512 value.
     * @param msg The message to authenticate.
     * @param key The secret key.
     * @return the result of the HMAC algorithm.
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeyException
     */
    public static byte[] computeHMac64( byte[] msg, byte[] key ) throws NoSuchAlgorithmException, InvalidKeyException {
        SecretKeySpec signingKey = new SecretKeySpec( key, "HmacSHA512" );
        Mac mac = Mac.getInstance( signingKey.getAlgorithm() );
        mac.init( signingKey );
        // HmacSHA512 output is always 64 bytes.
        return mac.doFinal( msg );
    }

    /**
     * Convert an integer into a byte array.
     * @param data The value to convert.
     * @return The converted value.
     */
    public static byte[] convertIntToBytes( int data ) {
        ByteBuffer buffer = ByteBuffer.allocate( INT_TO_BYTE_SIZE );
        // ByteBuffer is big-endian by default, so 1 becomes {0, 0, 0, 1} and 258 becomes {0, 0, 1,
        // 2}.
        buffer.putInt( data );
        return buffer.array();
    }

    /**
     * Convert a byte array to an integer.
     * @param data The data to convert.
     * @return The converted value.
     */
    public static int convertBytesToInt( byte[] data ) {
        ByteBuffer buffer = ByteBuffer.allocate( INT_TO_BYTE_SIZE );
        // More than 4 bytes throws BufferOverflowException. Fewer than 4 bytes makes getInt throw
        // BufferUnderflowException.
        buffer.put( data );
        ( (Buffer) buffer ).flip();
        // The flip above is called through Buffer so it binds to Buffer.flip, which every runtime
        // has, and not to the ByteBuffer override added in Java 9.
        return buffer.getInt();
    }

    /**
     * Check an email address validity.
     * @param target The target to verify
     * @return True if the email is valid, otherwise false.
     */
    public static boolean isValidEmail( CharSequence target ) {
        boolean isValid;
        // Both null and empty input count as invalid.
        if ( TextUtils.isEmpty( target ) ) {
            isValid = false;
        } else {
            String[] split = PLUS_PATTERN.split( target.toString() );
            if ( split.length > 2 || split.length == 2 && split[ 0 ].contains( "@" ) ) {
                // at most one plus is allowed, and only in the part before the @
                isValid = false;
            } else {
                String targ = StringUtils.join( split, "" );
                isValid = Patterns.EMAIL_ADDRESS.matcher( targ ).matches();
            }
        }
        return isValid;
    }

}
