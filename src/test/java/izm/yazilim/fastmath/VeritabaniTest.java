/*
 * Tests Database directly against the app context. The database is created once through
 * CreateDataBase, and each test then uses a second instance. Question draws are filtered by the
 * static SplashScreen.zorluk value. Scores are added under the current level, read back per level
 * as a top-five list and cleared for one level at a time.
 */
package izm.yazilim.fastmath;

import android.database.Cursor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import static izm.yazilim.fastmath.Yardimci.uygulama;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class VeritabaniTest {
    private Database veritabani;

    @Before
    public void hazirla() {
        // The database is created through one instance, and the tests then run through a separate
        // one.
        new Database(uygulama()).CreateDataBase();
        veritabani = new Database(uygulama());
    }

    @Test
    public void soruCekYalnizSeciliSeviyedenSoruVerir() {
        ArrayList<String> seviye3 = new ArrayList<>();
        // Collects every level-3 question text, so each draw can be checked against that set.
        Cursor cursor = veritabani.getReadableDatabase().rawQuery("SELECT SoruMetni FROM Sorular WHERE SoruSeviyesi = ?", new String[]{"3"});
        while (cursor.moveToNext()) {
            seviye3.add(cursor.getString(0));
        }
        cursor.close();
        SplashScreen.zorluk = 3;
        // Twenty random draws make it very unlikely that a wrong-level question would slip
        // through; each draw must return exactly two items.
        for (int i = 0; i < 20; i++) {
            ArrayList<String> soru = veritabani.SoruCek();
            assertEquals(2, soru.size());
            assertTrue(soru.get(0), seviye3.contains(soru.get(0)));
        }
    }

    @Test
    public void puanEkleSeciliSeviyeyeYazarPuanCekEnYuksekBesiSiralar() {
        SplashScreen.zorluk = 2;
        veritabani.PuanEkle(30);
        veritabani.PuanEkle(50);
        veritabani.PuanEkle(10);
        // PuanCek returns five scores sorted highest first and padded with 0. Here 30, 50 and 10
        // read back as 50, 30, 10, 0, 0, while level 1 reads all zeros.
        assertEquals(Arrays.asList(50, 30, 10, 0, 0), veritabani.PuanCek(2));
        assertEquals(Arrays.asList(0, 0, 0, 0, 0), veritabani.PuanCek(1));
    }

    @Test
    public void puanTemizleYalnizSeciliSeviyeyiSifirlar() {
        SplashScreen.zorluk = 1;
        veritabani.PuanEkle(40);
        SplashScreen.zorluk = 3;
        veritabani.PuanEkle(70);
        // Clearing level 1 leaves the level-3 score of 70 untouched.
        veritabani.PuanTemizle(1);
        assertEquals(Arrays.asList(0, 0, 0, 0, 0), veritabani.PuanCek(1));
        assertEquals(Arrays.asList(70, 0, 0, 0, 0), veritabani.PuanCek(3));
    }
}
