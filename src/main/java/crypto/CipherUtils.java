/*
 * AES helpers and the key strings they are used with. encrypt and decrypt share one format: a
 * random 16-byte IV followed by the CBC ciphertext, Base64 encoded. The AES key is derived from
 * any key string by hashing, so text encrypted under one string decrypts only with that same
 * string.
 */
package crypto;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class CipherUtils {
    // Fixed app key, also known to the server (purchase uploads).
    public static final String KEY = "7c3e9a51d04f82b6e1a97d3c5f20b84e";
    // Fixed app key for the web payment page message.
    public static String secretKey = KEY;
    // Member key from the /member/info2 reply (a 301 push replaces it): /generate2 replies and
    // /change/password.
    public static String key = "";
    // Random key sent as subState with /member/info2.
    public static String subState = "";
    // Random key sent with /login, /register and /point/use.
    public static String sessionKey = "";

    private static final SecureRandom RANDOM = new SecureRandom();

    private CipherUtils() {
    }

    // AES-128-CBC, random IV prepended, Base64 without line breaks.
    public static String encrypt(String plain, String key) throws Exception {
        byte[] iv = new byte[16];
        // A fresh IV on every call makes the same text encrypt differently each time.
        RANDOM.nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, aesKey(key), new IvParameterSpec(iv));
        byte[] body = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
        // copyOf puts the IV first and sizes the array for the full output; arraycopy then fills
        // in the body after it. For example, 5 bytes of text pad to a 16-byte body, 32 bytes in
        // all.
        byte[] out = Arrays.copyOf(iv, 16 + body.length);
        System.arraycopy(body, 0, out, 16, body.length);
        return Base64.getEncoder().encodeToString(out);
    }

    // Reverses encrypt; throws on bad Base64, a short input or a wrong key.
    public static String decrypt(String cipherText, String key) throws Exception {
        byte[] in = Base64.getDecoder().decode(cipherText.trim());
        // The input must hold at least one IV block plus one cipher block, in whole blocks only,
        // so 32 or 48 bytes pass and 40 fails.
        if (in.length < 32 || in.length % 16 != 0) {
            throw new IllegalArgumentException("bad cipher text");
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, aesKey(key), new IvParameterSpec(in, 0, 16));
        // A wrong key usually fails the padding check in doFinal, and otherwise yields garbled
        // text.
        return new String(cipher.doFinal(in, 16, in.length - 16), StandardCharsets.UTF_8);
    }

    // First 16 bytes of SHA-256 of the key string.
    private static SecretKeySpec aesKey(String key) throws Exception {
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        // Truncating the hash to 16 bytes gives a 128-bit key whatever the string's length.
        return new SecretKeySpec(Arrays.copyOf(hash, 16), "AES");
    }
}
