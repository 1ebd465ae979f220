/*
 * Wraps a prebuilt SQLite file shipped in the assets as FastMath.db. CreateDataBase checks whether
 * the file already exists in the app's databases directory and, if not, copies the asset there.
 * The helper's own onCreate and onUpgrade do nothing, so the tables come only from that copy. The
 * query methods read a random question for the current difficulty and the top five scores for a
 * level. The write methods add a score or reset a level's scores to five zeros, and each of these
 * methods closes its connection before returning.
 */
package izm.yazilim.fastmath;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class Database extends SQLiteOpenHelper {
    SQLiteDatabase myDatabase;
    final Context myContext;
    static String DB_NAME = "FastMath";
    /**
     * Static and reassigned by every constructor, so it holds the path built from the most
     * recently passed context.
     */
    static String DB_PATH;

    public Database(Context context) {
        super(context, DB_NAME, null, 1);
        DB_PATH = context.getFilesDir().getParent() + "/databases/";
        myContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public void CreateDataBase() {
        boolean dbExist = checkDataBase();
        if (!dbExist) {
            // Opening through the helper first creates the database file, which copyDataBase then
            // overwrites with the asset.
            this.getReadableDatabase();
            try {
                copyDataBase();
            } catch (Exception e) {
                Log.w("hata", "Veritabanı kopyalanamıyor");
                // A copy failure surfaces to the caller as an Error rather than an ordinary
                // exception.
                throw new Error("Veritabanı kopyalanamıyor.");
            }
        }
    }

    /**
     * Reports existence by attempting a read-only open, so any failure to open counts as missing.
     */
    boolean checkDataBase() {
        SQLiteDatabase checkDB = null;
        try {
            checkDB = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READONLY);
        } catch (Exception e) {
            Log.w("hata", "Veritabanı açılamadı");
        }
        if (checkDB != null) {
            checkDB.close();
        }
        return checkDB != null;
    }

    void copyDataBase() {
        try {
            InputStream myInput = myContext.getAssets().open(DB_NAME + ".db");
            String outFileName = DB_PATH + DB_NAME;
            OutputStream myOutput = new FileOutputStream(outFileName);
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at the end of the asset, which ends the loop; each chunk of up to
            // 1024 bytes is written as soon as it is read.
            while ((length = myInput.read(buffer)) > 0)
                myOutput.write(buffer, 0, length);
            myOutput.flush();
            myInput.close();
            myOutput.close();
        } catch (Exception e) {
            Log.w("hata", "Kopya oluşturma hatası.");
            throw new RuntimeException(e);
        }
    }

    void openDataBase() {
        // Opens the copied file directly; the connection is kept in myDatabase and released by
        // close.
        myDatabase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
    }

    @Override
    public synchronized void close() {
        if (myDatabase != null && myDatabase.isOpen())
            myDatabase.close();
        super.close();
    }

    public ArrayList<String> SoruCek() {
        ArrayList<String> soruBilgisi = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        // Only rows with SoruDurumu 0 at the current SplashScreen.zorluk level qualify. RANDOM
        // with LIMIT 1 yields one row, so the list holds exactly two strings or is empty.
        String SELECT_QUERY = "SELECT SoruMetni, SoruYaniti FROM " +
                "Sorular WHERE SoruDurumu = 0 AND SoruSeviyesi = "
                + SplashScreen.zorluk + " ORDER BY RANDOM() LIMIT 1";
        Cursor cursor = db.rawQuery(SELECT_QUERY, null);
        if (cursor.moveToFirst()) {
            do {
                soruBilgisi.add(cursor.getString(0));
                soruBilgisi.add(cursor.getString(1));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return soruBilgisi;
    }

    public ArrayList<Integer> PuanCek(int seviye) {
        ArrayList<Integer> puanListesi = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        // Scores come back highest first, capped at five; fewer stored rows give a shorter list.
        String SELECT_QUERY = "SELECT PuanMiktari FROM " +
                "Puanlar WHERE PuanSeviyesi = " + seviye + " ORDER BY PuanMiktari DESC LIMIT 5";
        Cursor cursor = db.rawQuery(SELECT_QUERY, null);
        if (cursor.moveToFirst()) {
            do {
                puanListesi.add(cursor.getInt(0));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return puanListesi;
    }

    public void PuanEkle(int puan) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues veriler = new ContentValues();

        veriler.put("PuanMiktari", puan);
        veriler.put("PuanSeviyesi", SplashScreen.zorluk);

        db.insert("Puanlar", null, veriler);

        db.close();
    }

    public void PuanTemizle(int seviye) {
        // Any exception inside is caught and ignored, so the caller is not told, and a failure
        // partway leaves the table as far as it got.
        try {

            SQLiteDatabase db = this.getWritableDatabase();
            // Deletes the level's rows first, so PuanCek afterwards sees only the zero rows added
            // below.
            db.delete("Puanlar", "PuanSeviyesi = " + seviye, null);
            db.close();

            // Five zero scores for the cleared level
            for (int i = 0; i < 5; i++) {
                db = this.getWritableDatabase();
                ContentValues veriler = new ContentValues();

                veriler.put("PuanMiktari", 0);
                veriler.put("PuanSeviyesi", seviye);

                db.insert("Puanlar", null, veriler);

                db.close();
            }

        } catch (Exception hata) {
        }
    }

}
