/*
 * Drives the app's launch path in Robolectric. It opens the launcher activity through Yardimci,
 * then follows each activity's next start request. The first test checks that a fresh start goes
 * from SplashScreen through SoruHazirlama, which fills the Sorular table and changes
 * veritabaniDurum, and then on to Anasayfa. The second test checks that a later launch skips
 * preparation, so it first runs the full path to create the stored state.
 */
package izm.yazilim.fastmath;

import android.app.Activity;
import android.database.Cursor;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static izm.yazilim.fastmath.Yardimci.ac;
import static izm.yazilim.fastmath.Yardimci.baslat;
import static izm.yazilim.fastmath.Yardimci.sonraki;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Uygulamanın başlangıcı: README'nin başlatma komutu da budur.
 */
@RunWith(RobolectricTestRunner.class)
public class BaslangicTest {

    @Test
    public void ilkAcilisVeritabaniniHazirlayipAnasayfayiAcar() throws Exception {
        Activity splash = baslat();
        assertTrue(splash instanceof SplashScreen);
        assertNotNull(SplashScreen.face);
        assertNotNull(SplashScreen.facebrands);
        assertSame(splash.getSharedPreferences("FastMath", 0), SplashScreen.SP);
        // A fresh start reads 0, the default passed to getInt, so the key is either unset or 0
        // before preparation runs.
        assertEquals(0, SplashScreen.SP.getInt("veritabaniDurum", 0));

        Activity hazirlama = ac(sonraki(splash));
        assertTrue(hazirlama instanceof SoruHazirlama);
        ImageView imgGif = hazirlama.findViewById(R.id.imgGif);
        // Glide resmi arka planda çözüp ana iş parçacığına verir.
        for (int i = 0; i < 50 && imgGif.getDrawable() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(imgGif.getDrawable());
        Cursor sorular = new Database(hazirlama).getReadableDatabase().rawQuery("SELECT * FROM Sorular", null);
        // After preparation the Sorular table must hold exactly 30 rows.
        assertEquals(30, sorular.getCount());
        sorular.close();
        // Preparation must leave veritabaniDurum non-zero, unlike the 0 read right after launch.
        assertTrue(SplashScreen.SP.getInt("veritabaniDurum", 0) != 0);

        Activity anasayfa = ac(sonraki(hazirlama));
        assertTrue(anasayfa instanceof Anasayfa);
        // Geri tuşu açılış ekranına dönmesin diye açılış ekranı kapanır.
        assertTrue(splash.isFinishing());
        System.out.println("Açılan ekranlar: " + splash.getLocalClassName() + " -> "
                + hazirlama.getLocalClassName() + " -> " + anasayfa.getLocalClassName());
    }

    @Test
    public void sonrakiAcilisDogrudanAnasayfayaGider() throws Exception {
        // Yardimci.anasayfa walks a whole first launch, which writes the preferences and database.
        // Only after that is a second launch expected to request Anasayfa directly.
        Yardimci.anasayfa();
        assertEquals(Anasayfa.class.getName(), sonraki(baslat()).getComponent().getClassName());
    }
}
