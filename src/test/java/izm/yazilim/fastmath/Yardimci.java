package izm.yazilim.fastmath;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Testlerin ekranlara uygulamanın kendi yolundan ulaşması için: başlatıcıyı açar, her ekranın açtığı
 * bir sonraki ekranı izler.
 */
class Yardimci {
    static Context uygulama() {
        return RuntimeEnvironment.getApplication();
    }

    // Manifestin başlatıcı olarak verdiği ekranı açar.
    static Activity baslat() throws Exception {
        return ac(uygulama().getPackageManager().getLaunchIntentForPackage(uygulama().getPackageName()));
    }

    static Activity ac(Intent intent) throws Exception {
        Class<? extends Activity> sinif = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity ekran = Robolectric.buildActivity(sinif, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return ekran;
    }

    // Ekranın açtığı son ekranın isteği; SplashScreen bunu bir saniye sonra kendi iş parçacığında yapar.
    static Intent sonraki(Activity ekran) throws InterruptedException {
        Intent intent = null;
        for (int i = 0; i < 50 && (intent = shadowOf(ekran).getNextStartedActivity()) == null; i++) {
            Thread.sleep(100);
        }
        assertNotNull("yeni ekran açılmadı", intent);
        return intent;
    }

    // Uygulamayı başlatıp açtığı ekranları Anasayfa'ya dek izler.
    static Anasayfa anasayfa() throws Exception {
        Activity ekran = ac(sonraki(baslat()));
        if (ekran instanceof SoruHazirlama) {
            ekran = ac(sonraki(ekran));
        }
        return (Anasayfa) ekran;
    }
}
