/*
 * Checks DataBase's card store. Rows hold a card as JSON in carddata, each field encrypted through
 * DataBase.secureDb under the key set in Global, and loadCards decrypts them into CardModel
 * objects. The tests cover order and null fields, and rows in the single-IV format. They also
 * cover a key change that leaves rows unreadable and upgrading a version 1 database file.
 */
package com.gallaren.mellatdynamicpin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.gallaren.mellatdynamicpin.model.CardModel;
import com.gallaren.mellatdynamicpin.utils.DataBase;
import com.gallaren.mellatdynamicpin.utils.Global;
import com.gallaren.mellatdynamicpin.utils.Utility;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.security.MessageDigest;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class CardStoreTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Writes a row the way the app stores it; a null first or third field stays null in the JSON
     * rather than being encrypted.
     */
    private static void insertCard(SQLiteDatabase db, String first, String second, String third) {
        CardModel card = new CardModel();
        card.INotificationSideChannel = first == null ? null : DataBase.secureDb.encrypt(first);
        card.notify = DataBase.secureDb.encrypt(second);
        card.cancel = third == null ? null : DataBase.secureDb.encrypt(third);
        ContentValues row = new ContentValues();
        row.put("carddata", new Gson().toJson(card));
        db.insert("cards", null, row);
    }

    @Test
    public void cardsLoadBackThroughANewSecureDbNewestFirst() {
        Global.setKey(app, "card-key");
        SQLiteDatabase db = new DataBase(app).getWritableDatabase();
        insertCard(db, "6104337812345678", "0512", null);
        insertCard(db, "6037991234567890", "1203", "123");

        // A new DataBase instance does the read, and the card inserted last comes back first.
        List<CardModel> cards = new DataBase(app).loadCards();
        assertEquals(2, cards.size());
        assertEquals("6037991234567890", cards.get(0).INotificationSideChannel);
        assertEquals("1203", cards.get(0).notify);
        assertEquals("123", cards.get(0).cancel);
        assertEquals("6104337812345678", cards.get(1).INotificationSideChannel);
        assertEquals("0512", cards.get(1).notify);
        assertNull(cards.get(1).cancel);
        // Encrypting the same text twice gives different results, so ciphertexts can't be compared
        // to match values.
        assertNotEquals(DataBase.secureDb.encrypt("0512"), DataBase.secureDb.encrypt("0512"));
    }

    @Test
    public void aRowStoredUnderTheSharedIvStillLoads() throws Exception {
        Global.setKey(app, "card-key");
        SQLiteDatabase db = new DataBase(app).getWritableDatabase();
        // Builds a row by hand with AES-CBC, using the key's SHA-256 as the AES key and the IV
        // from Global.getIv. doFinal leaves the cipher at its initial IV, so both fields start
        // from that same IV.
        Cipher cbc = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cbc.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(MessageDigest.getInstance("SHA-256").digest("card-key".getBytes()), "AES"),
                new IvParameterSpec(Base64.decode(Global.getIv(app), Base64.NO_WRAP)));
        CardModel card = new CardModel();
        card.INotificationSideChannel = Base64.encodeToString(cbc.doFinal("6104337812345678".getBytes()), Base64.NO_WRAP);
        card.notify = Base64.encodeToString(cbc.doFinal("0512".getBytes()), Base64.NO_WRAP);
        ContentValues row = new ContentValues();
        row.put("carddata", new Gson().toJson(card));
        db.insert("cards", null, row);

        CardModel loaded = new DataBase(app).loadCards().get(0);
        assertEquals("6104337812345678", loaded.INotificationSideChannel);
        assertEquals("0512", loaded.notify);
    }

    @Test
    public void anUndecryptableRowEndsInSecureDbException() {
        SQLiteDatabase db = new DataBase(app).getWritableDatabase();
        insertCard(db, "6104337812345678", "0512", null);
        // The rows were written under the key in effect before this line. Changing it makes them
        // undecryptable, and loadCards throws rather than returning wrong text.
        Global.setKey(app, "another-key");
        assertThrows(Utility.SecureDBException.class, () -> new DataBase(app).loadCards());
    }

    @Test
    public void anOlderDatabaseIsUpgradedToTheCurrentTables() {
        // Creates the version 1 file directly with only the transactions table, so opening it
        // through DataBase has to upgrade it to version 5.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("dynamicPin.db"), null);
        old.execSQL("CREATE TABLE transactions (id integer primary key, carddata NVARCHAR)");
        old.setVersion(1);
        old.close();

        SQLiteDatabase db = new DataBase(app).getReadableDatabase();
        assertEquals(5, db.getVersion());
        for (String table : new String[]{"transactions", "cards", "packages", "inboxes", "contacts"}) {
            assertTrue(table, db.rawQuery("select name from sqlite_master where type='table' and name=?",
                    new String[]{table}).moveToFirst());
        }
    }
}
