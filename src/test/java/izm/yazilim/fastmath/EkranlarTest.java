/*
 * Exercises every screen reached from Anasayfa by clicking its buttons and following the intents
 * it starts, rather than building screens directly. Each test begins from a fresh launch made in
 * the setup method. Helpers click views, pop the next started intent, read label text and advance
 * the main looper clock so timers and delayed tasks fire. Questions shown in Bolum are matched to
 * rows of the Sorular table by their text. Scores, sound choices and difficulty are read back
 * through SplashScreen.SP, the static SplashScreen.zorluk field and Database.
 */
package izm.yazilim.fastmath;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

import static izm.yazilim.fastmath.Yardimci.ac;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Her ekrana uygulamanın başlangıcından, kullanıcının dokunduğu düğmelerle ulaşılır.
 */
@RunWith(RobolectricTestRunner.class)
public class EkranlarTest {
    /**
     * Index i holds the id of digit button i, so yaz can map a character with rakam - '0'; for
     * example '7' - '0' = 7 gives btn7. Any non-digit character would index outside the array and
     * throw.
     */
    private static final int[] RAKAMLAR = {R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4,
            R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9};
    /**
     * Replaced before every test by the Anasayfa reached through a full launch.
     */
    private Anasayfa anasayfa;

    @Before
    public void baslat() throws Exception {
        // Robolectric'in ses çalarına ham seslerin süresini bildirmek, sunucunun (Robolectric'in) işidir.
        ShadowMediaPlayer.setMediaInfoProvider(kaynak -> new ShadowMediaPlayer.MediaInfo(200, 0));
        anasayfa = Yardimci.anasayfa();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees only starts made
     * after the previous one. It returns null when the click started nothing.
     */
    private static Intent tikla(Activity ekran, int id) {
        ekran.findViewById(id).performClick();
        return shadowOf(ekran).getNextStartedActivity();
    }

    /**
     * Compares only the target class name; a null intent fails here with a NullPointerException.
     */
    private static void acilan(Class<?> sinif, Intent intent) {
        assertEquals(sinif.getName(), intent.getComponent().getClassName());
    }

    private static String yazi(Activity ekran, int id) {
        return ((TextView) ekran.findViewById(id)).getText().toString();
    }

    /**
     * Moves the main looper clock forward by whole seconds, running every posted task and timer
     * tick that falls due in that span.
     */
    private static void bekle(int saniye) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(saniye));
    }

    // Sorunun veritabanındaki yanıtı ve seviyesi.
    private static String[] soruBilgisi(String soruMetni) {
        Cursor cursor = new Database(Yardimci.uygulama()).getReadableDatabase().rawQuery(
                "SELECT SoruYaniti, SoruSeviyesi FROM Sorular WHERE SoruMetni = ?", new String[]{soruMetni});
        assertTrue(soruMetni, cursor.moveToFirst());
        String[] bilgi = {cursor.getString(0), cursor.getString(1)};
        cursor.close();
        return bilgi;
    }

    private static void yaz(Activity bolum, String sayi) {
        for (char rakam : sayi.toCharArray()) {
            bolum.findViewById(RAKAMLAR[rakam - '0']).performClick();
        }
    }

    /**
     * Follows Anasayfa, then SeviyeSecimi, then the chosen level button, then the Bolum that
     * button starts.
     */
    private Bolum bolum(int seviyeDugmesi) throws Exception {
        return (Bolum) ac(tikla(ac(tikla(anasayfa, R.id.btnOyna)), seviyeDugmesi));
    }

    @Test
    public void anasayfaEkranlariAcarVePaylasir() {
        acilan(SeviyeSecimi.class, tikla(anasayfa, R.id.btnOyna));
        acilan(Puanlar.class, tikla(anasayfa, R.id.btnPuanlar));
        acilan(Ayarlar.class, tikla(anasayfa, R.id.btnAyarlar));
        Intent secici = tikla(anasayfa, R.id.btnPaylas);
        assertEquals(Intent.ACTION_CHOOSER, secici.getAction());
        assertEquals("Paylaş", secici.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent paylas = secici.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, paylas.getAction());
        assertEquals("text/plain", paylas.getType());
        assertEquals("FastMath ile dört işlemde ne kadar hızlısın? Sen de dene!", paylas.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("izm.yazilim.fastmath", paylas.getStringExtra(Intent.EXTRA_SUBJECT));
        // Back on Anasayfa must neither start another screen nor finish the activity.
        anasayfa.onBackPressed();
        assertNull(shadowOf(anasayfa).getNextStartedActivity());
        assertFalse(anasayfa.isFinishing());
    }

    @Test
    public void seviyeSecimiZorluguAyarlayipBolumuAcar() throws Exception {
        Activity secim = ac(tikla(anasayfa, R.id.btnOyna));
        int[] dugmeler = {R.id.btnKolay, R.id.btnNormal, R.id.btnZor};
        // Kolay, Normal and Zor are clicked in that order and must set zorluk to 1, 2 and 3.
        for (int i = 0; i < dugmeler.length; i++) {
            acilan(Bolum.class, tikla(secim, dugmeler[i]));
            assertEquals(i + 1, SplashScreen.zorluk);
        }
        acilan(Anasayfa.class, tikla(secim, R.id.btnGeri));
        // The back key leads to the same Anasayfa request as the Geri button.
        secim.onBackPressed();
        acilan(Anasayfa.class, shadowOf(secim).getNextStartedActivity());
    }

    @Test
    public void bolumYanitlariSeviyeyleCarpipRenkVeSeslePuanlar() throws Exception {
        // Turns sound on and picks correct sound 3 and wrong sound 2, which the later source ids
        // must match.
        SplashScreen.SPE.putInt("sesAyari", 1).putInt("dogruSes", 3).putInt("yanlisSes", 2).commit();
        Bolum bolum = bolum(R.id.btnNormal);
        TextView txtSoruPuan = bolum.findViewById(R.id.txtSoruPuan);
        String soru = yazi(bolum, R.id.txtSoru);
        String[] bilgi = soruBilgisi(soru);
        assertEquals("2", bilgi[1]);

        // Typing the stored answer digit by digit appends it to the question label.
        yaz(bolum, bilgi[0]);
        assertEquals(soru + bilgi[0], yazi(bolum, R.id.txtSoru));
        bolum.findViewById(R.id.btnTamam).performClick();
        // At level 2 a correct answer adds 20 points.
        assertEquals("Puan: 20", yazi(bolum, R.id.txtPuan));
        assertEquals("20", txtSoruPuan.getText().toString());
        assertEquals(bolum.getResources().getColor(R.color.yesil), txtSoruPuan.getCurrentTextColor());
        assertEquals(R.raw.dogru3, shadowOf(bolum.mediaPlayer).getSourceResId());
        assertTrue(bolum.mediaPlayer.isPlaying());
        MediaPlayer dogruSesi = bolum.mediaPlayer;
        // Sıradaki soru, yazılan rakamlar olmadan gelir.
        assertEquals("2", soruBilgisi(yazi(bolum, R.id.txtSoru))[1]);

        // 9999 is treated as a wrong answer here. It takes 10 points off the total, so 20 - 10
        // leaves 10.
        yaz(bolum, "9999");
        bolum.findViewById(R.id.btnTamam).performClick();
        assertEquals("Puan: 10", yazi(bolum, R.id.txtPuan));
        assertEquals("-10", txtSoruPuan.getText().toString());
        assertEquals(bolum.getResources().getColor(R.color.kirmizi), txtSoruPuan.getCurrentTextColor());
        assertEquals(R.raw.yanlis2, shadowOf(bolum.mediaPlayer).getSourceResId());
        // Yeni ses çalar açılırken öncekini bırakır.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(dogruSesi).getState());
        // One second later the per-question score label has been hidden again.
        bekle(1);
        assertEquals(View.INVISIBLE, txtSoruPuan.getVisibility());
    }

    @Test
    public void bolumdeSilSonRakamiSilerBosYanittaBirSeyYapmaz() throws Exception {
        Bolum bolum = bolum(R.id.btnKolay);
        String soru = yazi(bolum, R.id.txtSoru);
        // Sil on an empty answer leaves the question text unchanged.
        bolum.findViewById(R.id.btnSil).performClick();
        assertEquals(soru, yazi(bolum, R.id.txtSoru));
        yaz(bolum, "98");
        bolum.findViewById(R.id.btnSil).performClick();
        assertEquals(soru + "9", yazi(bolum, R.id.txtSoru));
        // The second Sil removes the remaining 9, so the correct answer is typed onto a bare
        // question and scores 10 at level 1.
        bolum.findViewById(R.id.btnSil).performClick();
        yaz(bolum, soruBilgisi(soru)[0]);
        bolum.findViewById(R.id.btnTamam).performClick();
        assertEquals("Puan: 10", yazi(bolum, R.id.txtPuan));
    }

    @Test
    public void sureBitinceBolumSonuPuaniSaklayipGosterir() throws Exception {
        Bolum bolum = bolum(R.id.btnZor);
        yaz(bolum, soruBilgisi(yazi(bolum, R.id.txtSoru))[0]);
        bolum.findViewById(R.id.btnTamam).performClick();
        // The Zor answer scores 30. After 59 seconds the round has not ended, but by 61 seconds
        // BolumSonu is requested with 30 in its Puan extra.
        bekle(59);
        assertNull(shadowOf(bolum).getNextStartedActivity());
        bekle(2);
        Intent sonu = shadowOf(bolum).getNextStartedActivity();
        acilan(BolumSonu.class, sonu);
        assertEquals(30, sonu.getIntExtra("Puan", 0));

        Activity bolumSonu = ac(sonu);
        assertEquals("Puanın: 30", yazi(bolumSonu, R.id.txtSkor));
        assertEquals("1 - 30", yazi(bolumSonu, R.id.txtPuan1));
        assertEquals("2 - 0", yazi(bolumSonu, R.id.txtPuan2));
        // The score is stored under level 3 and leads that level's list, with 0 filling the next
        // place.
        assertEquals(30, (int) new Database(bolumSonu).PuanCek(3).get(0));
        Button btnOyna = bolumSonu.findViewById(R.id.btnOyna), btnGeri = bolumSonu.findViewById(R.id.btnGeri);
        // Both buttons start disabled with Oyna hidden, and they are only usable after another
        // second.
        assertFalse(btnOyna.isEnabled() || btnGeri.isEnabled());
        assertEquals(View.INVISIBLE, btnOyna.getVisibility());
        bekle(1);
        assertTrue(btnOyna.isEnabled() && btnGeri.isEnabled());
        assertEquals(View.VISIBLE, btnGeri.getVisibility());
        acilan(Bolum.class, tikla(bolumSonu, R.id.btnOyna));
        acilan(Anasayfa.class, tikla(bolumSonu, R.id.btnGeri));
    }

    @Test
    public void bolumKapatVeGeriSayaciDurdurupAnasayfayiAcar() throws Exception {
        Bolum bolum = bolum(R.id.btnKolay);
        // After Kapat or back leaves the round, running the clock past 60 seconds must start no
        // end screen, so the countdown has stopped.
        acilan(Anasayfa.class, tikla(bolum, R.id.txtKapat));
        bekle(61);
        assertNull(shadowOf(bolum).getNextStartedActivity());

        bolum = bolum(R.id.btnKolay);
        bolum.onBackPressed();
        acilan(Anasayfa.class, shadowOf(bolum).getNextStartedActivity());
        bekle(61);
        assertNull(shadowOf(bolum).getNextStartedActivity());
    }

    @Test
    public void puanlarSekmeleriSeviyeyiSecerTemizleSifirlar() throws Exception {
        // Scores are written with zorluk set first, because PuanEkle files each score under the
        // current level.
        SplashScreen.zorluk = 1;
        new Database(anasayfa).PuanEkle(40);
        SplashScreen.zorluk = 2;
        new Database(anasayfa).PuanEkle(60);
        Activity puanlar = ac(tikla(anasayfa, R.id.btnPuanlar));
        assertEquals("1 - 40", yazi(puanlar, R.id.txtPuan1));

        tikla(puanlar, R.id.btnNormal);
        assertEquals("1 - 60", yazi(puanlar, R.id.txtPuan1));
        // The selected tab gets a bitmap background and the other tabs a transparent colour.
        assertTrue(puanlar.findViewById(R.id.btnNormal).getBackground() instanceof BitmapDrawable);
        for (int sekme : new int[]{R.id.btnKolay, R.id.btnZor}) {
            assertEquals(Color.TRANSPARENT, ((ColorDrawable) puanlar.findViewById(sekme).getBackground()).getColor());
        }
        // Temizle clears only the open Normal tab, so Kolay still shows 40 afterwards.
        tikla(puanlar, R.id.btnTemizle);
        assertEquals("1 - 0", yazi(puanlar, R.id.txtPuan1));
        tikla(puanlar, R.id.btnKolay);
        assertEquals("1 - 40", yazi(puanlar, R.id.txtPuan1));

        acilan(Anasayfa.class, tikla(puanlar, R.id.btnGeri));
        puanlar.onBackPressed();
        acilan(Anasayfa.class, shadowOf(puanlar).getNextStartedActivity());
    }

    /**
     * Clicking a sound button hides the page layout and opens a dialog. The looper is idled before
     * checking that the dialog shows.
     */
    private static Dialog sesPenceresi(Activity ayarlar, int dugme) {
        ayarlar.findViewById(dugme).performClick();
        assertEquals(View.INVISIBLE, ayarlar.findViewById(R.id.llSayfa).getVisibility());
        Dialog dialog = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.dialog).getVisibility());
        return dialog;
    }

    /**
     * One second after a dialog is closed it must no longer show, and the page layout must be
     * visible again.
     */
    private static void kapandi(Activity ayarlar, Dialog dialog) {
        bekle(1);
        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, ayarlar.findViewById(R.id.llSayfa).getVisibility());
    }

    @Test
    public void ayarlarSesiVeSesSeciminiSaklar() throws Exception {
        Ayarlar ayarlar = (Ayarlar) ac(tikla(anasayfa, R.id.btnAyarlar));
        Switch swSes = ayarlar.findViewById(R.id.swSes);
        assertFalse(swSes.isChecked());
        assertEquals("Ses 1", yazi(ayarlar, R.id.btnDogruSes));
        assertEquals("Ses 1", yazi(ayarlar, R.id.btnYanlisSes));
        swSes.performClick();
        // The two reads pass opposite defaults, 0 and then 1, so neither assertion can pass just
        // because the key is missing.
        assertEquals(1, SplashScreen.SP.getInt("sesAyari", 0));
        swSes.performClick();
        assertEquals(0, SplashScreen.SP.getInt("sesAyari", 1));

        Dialog dialog = sesPenceresi(ayarlar, R.id.btnDogruSes);
        dialog.findViewById(R.id.btnSes2).performClick();
        // The Ses buttons only preview a sound; a value is saved only when a Sec button is
        // clicked.
        assertEquals(R.raw.dogru2, shadowOf(ayarlar.mediaPlayer).getSourceResId());
        assertTrue(ayarlar.mediaPlayer.isPlaying());
        MediaPlayer onizleme = ayarlar.mediaPlayer;
        dialog.findViewById(R.id.btnSec3).performClick();
        assertEquals(3, SplashScreen.SP.getInt("dogruSes", 0));
        kapandi(ayarlar, dialog);
        assertEquals("Ses 3", yazi(ayarlar, R.id.btnDogruSes));

        dialog = sesPenceresi(ayarlar, R.id.btnYanlisSes);
        dialog.findViewById(R.id.btnSes4).performClick();
        assertEquals(R.raw.yanlis4, shadowOf(ayarlar.mediaPlayer).getSourceResId());
        // Starting a new preview must have released the previous player, which is left in the END
        // state.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(onizleme).getState());
        dialog.findViewById(R.id.btnSec4).performClick();
        assertEquals(4, SplashScreen.SP.getInt("yanlisSes", 0));
        kapandi(ayarlar, dialog);
        assertEquals("Ses 4", yazi(ayarlar, R.id.btnYanlisSes));
        assertEquals("Ses 3", yazi(ayarlar, R.id.btnDogruSes));
    }

    @Test
    public void ayarlarPenceresiKapatVeGeriIleKapanir() throws Exception {
        Activity ayarlar = ac(tikla(anasayfa, R.id.btnAyarlar));
        Dialog dialog = sesPenceresi(ayarlar, R.id.btnDogruSes);
        dialog.findViewById(R.id.txtKapat).performClick();
        kapandi(ayarlar, dialog);

        dialog = sesPenceresi(ayarlar, R.id.btnYanlisSes);
        // A full back press needs both the down and the up key event.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        kapandi(ayarlar, dialog);
        // Closing without choosing leaves the label at its default.
        assertEquals("Ses 1", yazi(ayarlar, R.id.btnYanlisSes));

        acilan(Anasayfa.class, tikla(ayarlar, R.id.btnGeri));
        ayarlar.onBackPressed();
        acilan(Anasayfa.class, shadowOf(ayarlar).getNextStartedActivity());
    }
}
