/*
 * SQLite helper for the app database with five tables, each holding an id and one text column. It
 * also creates the shared SecureDb instance that loadCards uses to decrypt card fields after Gson
 * parses each stored JSON row.
 */
package com.gallaren.mellatdynamicpin.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.gallaren.mellatdynamicpin.model.CardModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class DataBase extends SQLiteOpenHelper {

    private Context context;
    /**
     * Static and replaced each time a DataBase is constructed, so every user sees the most
     * recently created instance.
     */
    public static SecureDb secureDb;

    public DataBase(Context context) {
        // Passing 5 as the version means SQLiteOpenHelper calls onUpgrade with newVersion 5
        // whenever an older file is opened.
        super(context, "dynamicPin.db", null, 5);
        this.context = context;

        secureDb = new SecureDb(context);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String TBL_NAME = "CREATE TABLE IF NOT EXISTS transactions (id integer primary key, carddata NVARCHAR);";

        db.execSQL(TBL_NAME);


        TBL_NAME = "CREATE TABLE IF NOT EXISTS cards (id integer primary key, carddata NVARCHAR);";

        db.execSQL(TBL_NAME);


        TBL_NAME = "CREATE TABLE IF NOT EXISTS packages (id integer primary key, packageData NVARCHAR);";

        db.execSQL(TBL_NAME);


        TBL_NAME = "CREATE TABLE IF NOT EXISTS inboxes (id integer primary key, data NVARCHAR);";

        db.execSQL(TBL_NAME);


        TBL_NAME = "CREATE TABLE IF NOT EXISTS contacts (id integer primary key, data NVARCHAR);";

        db.execSQL(TBL_NAME);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Cases 1 to 3 fall through to case 4. With newVersion 5, as the constructor passes, only
        // contacts is dropped.
        switch (newVersion) {
            case 1:

                db.execSQL("DROP TABLE IF EXISTS transactions");
            case 2:
                db.execSQL("DROP TABLE IF EXISTS cards");
            case 3:
                db.execSQL("DROP TABLE IF EXISTS packages");
            case 4:
                db.execSQL("DROP TABLE IF EXISTS inboxes");
                break;
            case 5:
                db.execSQL("DROP TABLE IF EXISTS contacts");
                break;
            default:
                throw new IllegalStateException(
                        "onUpgrade() with unknown oldVersion " + newVersion);

        }
        // Every table uses IF NOT EXISTS, so only the dropped tables are recreated empty and the
        // others keep their rows.
        onCreate(db);
    }


    public final List<CardModel> loadCards() {


        // Newest ids come first; the try-with-resources closes the cursor on both return and
        // exception.
        try (Cursor c = getReadableDatabase().rawQuery("select * from cards order by id desc", null)) {
            List<CardModel> list;

            if (!c.moveToFirst()) {
                list = new ArrayList<>();
            } else {
                list = new ArrayList<>(c.getCount());
                do {

                    // Column 1 is carddata, holding the card as JSON text.
                    CardModel card = new Gson().fromJson(c.getString(1), CardModel.class);

                    card.INotificationSideChannel = secureDb.decrypt(card.INotificationSideChannel);
                    card.notify = secureDb.decrypt(card.notify);
                    // cancel may be absent in stored JSON, so it is decrypted only when present,
                    // while the other two fields are always decrypted.
                    card.cancel = card.cancel != null ? secureDb.decrypt(card.cancel) : null;

                    list.add(card);
                } while (c.moveToNext());
            }
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            // Any parse or decrypt failure aborts the whole load instead of skipping the bad row.
            throw new Utility.SecureDBException(e);
        }
    }


}
