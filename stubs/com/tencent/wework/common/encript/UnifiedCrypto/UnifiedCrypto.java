// Stand-in for the app's native file encryption (its format and keys are not in the tree): AES under a
// key made once per installation, so files written by another installation can't be read.
package com.tencent.wework.common.encript.UnifiedCrypto;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.tencent.wework.common.utils.WwUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The app's encryption of files it keeps on the device. Files are AES-CTR under a key made once
 * per installation and kept in the app's preferences; an encrypted file starts with MAGIC and its
 * IV, so its length is the plain length plus HEADER_LENGTH. Blocks given with their own key
 * (documents) are AES-CBC with PKCS#5 padding, IV from the key, so each grows by 1 to 16 bytes.
 */
public final class UnifiedCrypto {

    private static final byte[] MAGIC = "WWUCRYP1".getBytes(StandardCharsets.US_ASCII);
    private static final int IV_LENGTH = 16;
    public static final int HEADER_LENGTH = 8 + IV_LENGTH;

    private static final String PREFS = "ww_file_crypto";
    private static final String PREF_KEY = "install_key";

    private static volatile SecretKeySpec installKey;

    private UnifiedCrypto() {
    }

    /** The installation's file key, made on first use. */
    public static SecretKeySpec installKey() {
        SecretKeySpec key = installKey;
        if (key == null) {
            synchronized (UnifiedCrypto.class) {
                key = installKey;
                if (key == null) {
                    SharedPreferences prefs = WwUtil.appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
                    String stored = prefs.getString(PREF_KEY, null);
                    byte[] raw;
                    if (stored == null) {
                        raw = new byte[16];
                        new SecureRandom().nextBytes(raw);
                        prefs.edit().putString(PREF_KEY, Base64.encodeToString(raw, Base64.NO_WRAP)).commit();
                    } else {
                        raw = Base64.decode(stored, Base64.NO_WRAP);
                    }
                    key = new SecretKeySpec(raw, "AES");
                    installKey = key;
                }
            }
        }
        return key;
    }

    /** A CTR cipher of the installation key; iv is its counter start. */
    public static Cipher streamCipher(int mode, byte[] iv) throws IOException {
        try {
            Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
            cipher.init(mode, installKey(), new IvParameterSpec(iv));
            return cipher;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** Writes the header to out and answers the stream that encrypts into it. */
    public static OutputStream encryptStream(OutputStream out) throws IOException {
        byte[] iv = new byte[IV_LENGTH];
        new SecureRandom().nextBytes(iv);
        out.write(MAGIC);
        out.write(iv);
        return new CipherOutputStream(out, streamCipher(Cipher.ENCRYPT_MODE, iv));
    }

    /** Reads the header from in and answers the stream that decrypts the rest. */
    public static InputStream decryptStream(InputStream in) throws IOException {
        byte[] magic = readFully(in, MAGIC.length);
        if (!Arrays.equals(magic, MAGIC)) {
            throw new IOException("not an encrypted file");
        }
        return new CipherInputStream(in, streamCipher(Cipher.DECRYPT_MODE, readFully(in, IV_LENGTH)));
    }

    public static boolean encryptFileToFile(File srcFile, File destFile) {
        try (InputStream in = new FileInputStream(srcFile);
             OutputStream out = encryptStream(new FileOutputStream(destFile))) {
            copy(in, out);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean decryptFileToFile(File srcFile, File destFile) {
        try (InputStream in = decryptStream(new FileInputStream(srcFile));
             OutputStream out = new FileOutputStream(destFile)) {
            copy(in, out);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean isUnifiedCryptoFile(String path) {
        try (InputStream in = new FileInputStream(path)) {
            return Arrays.equals(readFully(in, MAGIC.length), MAGIC);
        } catch (IOException e) {
            return false;
        }
    }

    public static long getEncryptedLength(long decryptedLength) {
        return HEADER_LENGTH + decryptedLength;
    }

    /**
     * The encrypted length of the file as it stands: what getEncryptedLength gives is replaced by
     * the size on disk, which is what a reader of the file gets.
     */
    public static long fixEncryptedLength(String path, long decryptedLength) {
        File file = new File(path);
        return file.isFile() ? file.length() : getEncryptedLength(decryptedLength);
    }

    /** Encrypts one block under key; an empty array when it can't. */
    public static byte[] encrypt(byte[] data, byte[] key) {
        return blockCipher(Cipher.ENCRYPT_MODE, data, key);
    }

    /** Decrypts one block made by encrypt; an empty array when it can't. */
    public static byte[] decrypt(byte[] data, byte[] key) {
        return blockCipher(Cipher.DECRYPT_MODE, data, key);
    }

    private static byte[] blockCipher(int mode, byte[] data, byte[] key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(digest, "AES"), new IvParameterSpec(digest));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            return new byte[0];
        }
    }

    private static byte[] readFully(InputStream in, int length) throws IOException {
        byte[] bytes = new byte[length];
        int read = 0;
        while (read < length) {
            int n = in.read(bytes, read, length - read);
            if (n < 0) {
                throw new IOException("file too short");
            }
            read += n;
        }
        return bytes;
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
    }
}
