/*
 * Checks Crypto against the standard JDK classes. encrypto's output must be the Base64 form of
 * AES/ECB/PKCS5 ciphertext made with the UTF-8 bytes of the key, so decrypting it with Cipher
 * gives the text back. MD5 must give lower-case hex that keeps leading zeros.
 */
package gameplay.casinomobile.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CryptoTest {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    @Test
    public void theEncryptedPasswordCookieDecryptsWithTheSharedKey() throws Exception {
        // Sixteen ASCII characters give a 16-byte key, a length AES accepts.
        String key = "casino-mobile-k1";
        // The non-ASCII letters check that the text is encoded and decoded as UTF-8.
        String sealed = Crypto.encrypto("pässwörd 1", key);

        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(UTF8), "AES"));
        assertEquals("pässwörd 1", new String(cipher.doFinal(Base64.decode(sealed, Base64.DEFAULT)), UTF8));
    }

    @Test
    public void md5IsLowerCaseHexWithLeadingZeros() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Crypto.MD5("abc"));
        // This digest begins with 0, so dropping leading zeros would fail the test.
        assertEquals("0cc175b9c0f1b6a831c399e269772661", Crypto.MD5("a"));
    }
}
