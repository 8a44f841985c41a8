/*
 * Checks the input helpers, crypto helpers and string utilities, using Robolectric for the Android
 * classes they need. Text watchers and filters are tested by appending one character at a time to
 * a shared EditText, so they run once per keystroke as they would while typing. The crypto tests
 * check round trips, output lengths, and that repeated encryption of the same input differs.
 */
package com.gallaren.mellatdynamicpin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.text.InputFilter;
import android.util.Base64;
import android.widget.EditText;

import com.gallaren.mellatdynamicpin.utils.Crypto;
import com.gallaren.mellatdynamicpin.utils.CryptoUtil;
import com.gallaren.mellatdynamicpin.utils.CurrencyTextWatcher;
import com.gallaren.mellatdynamicpin.utils.CurrencyTextWatcherSlash;
import com.gallaren.mellatdynamicpin.utils.InputFilterMinMax;
import com.gallaren.mellatdynamicpin.utils.StringManipulator;
import com.gallaren.mellatdynamicpin.utils.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class InputsAndCryptoTest {

    /**
     * JUnit builds a new instance for each test, so every test starts with an empty field without
     * listeners or filters.
     */
    private final EditText field = new EditText(RuntimeEnvironment.getApplication());

    /**
     * Appending keys one by one makes the watcher or filter see each step; setting the whole
     * string would give a single change.
     */
    private void typeEach(String keys) {
        for (char key : keys.toCharArray()) {
            field.getText().append(key);
        }
    }

    @Test
    public void currencyWatcherGroupsDigits() {
        field.addTextChangedListener(new CurrencyTextWatcher(field));
        typeEach("1234567");
        // The seven digits are grouped in threes from the right: 1 / 234 / 567.
        assertEquals("1,234,567", field.getText().toString());
    }

    @Test
    public void slashWatcherSplitsPairs() {
        field.addTextChangedListener(new CurrencyTextWatcherSlash(field));
        typeEach("1226");
        // A slash goes in after the first pair: 12 then 26.
        assertEquals("12/26", field.getText().toString());
    }

    @Test
    public void minMaxFilterKeepsTheRange() {
        field.setFilters(new InputFilter[]{new InputFilterMinMax(1, 12)});
        // "1" is accepted because it lies in 1..12, but "15" is rejected, so the text stays "1".
        // "12" is accepted, and "0" is rejected, which leaves the field empty.
        typeEach("15");
        assertEquals("1", field.getText().toString());
        field.setText("");
        typeEach("12");
        assertEquals("12", field.getText().toString());
        field.setText("");
        typeEach("0");
        assertEquals("", field.getText().toString());
    }

    @Test
    public void aesRoundTripsOnlyWithItsKey() throws Exception {
        byte[] sealed = CryptoUtil.encryptAes("key-of-more-than-16-bytes", "secret");
        assertEquals("secret", new String(CryptoUtil.decryptAes("key-of-more-than-16-bytes", sealed), StandardCharsets.UTF_8));
        // A wrong key must make decryption throw rather than return other bytes.
        assertThrows(Exception.class, () -> CryptoUtil.decryptAes("other", sealed));
        // Two encryptions of the same text with the same key differ, so each call adds something
        // random.
        assertFalse(Arrays.equals(sealed, CryptoUtil.encryptAes("key-of-more-than-16-bytes", "secret")));
    }

    @Test
    public void rsaWithThePublicKeyAndSaltedBytes() throws Exception {
        byte[] key = Base64.decode(CryptoUtil.PUBLIC_KEY, Base64.DEFAULT);
        // RSA output is as long as the key modulus, so 256 bytes means a 2048-bit key.
        assertEquals(256, CryptoUtil.encryptRsa(key, "1234").length);
        byte[] salted = Crypto.saltedBytes("pin");
        // 27 bytes are a 24-byte prefix plus the 3 bytes of "pin". The prefix differs between
        // calls, as the next assertions show.
        assertEquals(27, salted.length);
        assertArrayEquals("pin".getBytes(), Arrays.copyOfRange(salted, 24, 27));
        assertFalse(Arrays.equals(salted, Crypto.saltedBytes("pin")));
    }

    @Test
    public void validatorsAndFormatters() {
        // Spaces and dashes are accepted inside the number, but an 8-digit number and the empty
        // string are not.
        assertTrue(Utility.isPhoneNumber("0912 345 6789"));
        assertTrue(Utility.isPhoneNumber("0912-345-6789"));
        assertFalse(Utility.isPhoneNumber("09123456"));
        assertFalse(Utility.isPhoneNumber(""));
        // Both the +98 and the 0098 prefixes are accepted, while a 10-digit local number is not.
        assertTrue(Utility.isValidIranMobile("+989123456789"));
        assertTrue(Utility.isValidIranMobile("00989123456789"));
        assertFalse(Utility.isValidIranMobile("0912345678"));
        // "abc123" fails for lack of an upper-case letter, and the 11-character "Abc1234567x"
        // fails although it has one.
        assertTrue(Utility.isValidPassword("Abc123"));
        assertFalse(Utility.isValidPassword("abc123"));
        assertFalse(Utility.isValidPassword("Abc1234567x"));
        assertTrue(Utility.isValidJson("{\"a\":1}"));
        assertTrue(Utility.isValidJson("[1,2]"));
        assertFalse(Utility.isValidJson("not json"));
        // The input is trimmed and its 16 digits are grouped by four with " - "; a 4-digit input
        // is unchanged, and null gives "".
        assertEquals("6037 - 9912 - 3456 - 7890", Utility.formatCardNumber(" 6037991234567890 "));
        assertEquals("1234", Utility.formatCardNumber("1234"));
        assertEquals("", Utility.formatCardNumber(null));
        assertEquals("07", Utility.padToTwoDigits("7"));
        assertEquals("12", Utility.padToTwoDigits("12"));
        // Both the ASCII comma and the Arabic comma are removed.
        assertEquals("1234567", StringManipulator.stripSeparators("1,234،567"));
        assertEquals("12/11", StringManipulator.formatExpiry("1211"));
        // The leading 0 is replaced by 98, and toLocal turns +98 back into 0.
        assertEquals("989121234567", StringManipulator.toInternational("09121234567"));
        assertEquals("09121234567", StringManipulator.toLocal("+989121234567"));
        // The 11 digits are grouped 3, 4, 4.
        assertEquals("123 4567 8900", StringManipulator.formatGrouped("12345678900").toString());
    }
}
