/*
 * Shows an animated GIF while CreateDataBase runs synchronously in onCreate. On success it stores
 * veritabaniDurum = 1 so SplashScreen skips this screen on later launches, then opens Anasayfa.
 */
package izm.yazilim.fastmath;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ImageView;

public class SoruHazirlama extends AppCompatActivity {
    private ImageView imgGif;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.soruhazirlama);
        Ayarlar();
        GlideApp.with(this).load(R.raw.gif).into(imgGif);
        Database veritabani = new Database(this);

        try {
            veritabani.CreateDataBase();
            SplashScreen.SPE.putInt("veritabaniDurum",1);
            SplashScreen.SPE.commit();
            startActivity(new Intent(getApplicationContext(),Anasayfa.class));
        } catch (Exception e) {
            Log.w("hata","Veritabanı oluşturulamadı ve kopyalanamadı!");
        }
    }

    private void Ayarlar() {
        getSupportActionBar().hide();
        SplashScreen.LayoutSettings(this);
        imgGif = findViewById(R.id.imgGif);
    }
}
