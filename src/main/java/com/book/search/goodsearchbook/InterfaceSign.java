/*
 * Builds the request signature by concatenating the three strings with no separator, hashing their
 * platform-default bytes and printing the digest as hex.
 */
package com.book.search.goodsearchbook;

import android.content.Context;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Signs a request: the MD5 of the app key, the package name and the request time, in lower-case hex.
 */
public class InterfaceSign {

    public static String sign(Context context, String appKey, String time) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((appKey + context.getPackageName() + time).getBytes());
            // BigInteger drops leading zero bytes, so %032x pads the result back to 32 digits; a
            // digest starting with byte 0x0a would otherwise print only 31.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
