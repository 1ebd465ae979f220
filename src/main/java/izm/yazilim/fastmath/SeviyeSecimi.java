/*
 * Level selection screen. Each of three buttons stores a difficulty (1 for Kolay, 2 for Normal, 3
 * for Zor) in the static SplashScreen.zorluk and then opens Bolum. Geri and the back key both open
 * Anasayfa. The choice is passed through that shared static field rather than an Intent extra, so
 * it has to be written before each startActivity call.
 */
package izm.yazilim.fastmath;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class SeviyeSecimi extends AppCompatActivity implements View.OnClickListener{
    private TextView txtBaslik;
    private Button btnKolay,btnNormal,btnZor,btnGeri;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seviyesecimi);
        Ayarlar();
    }

    private void Ayarlar(){
        getSupportActionBar().hide();
        SplashScreen.LayoutSettings(this);
        txtBaslik = findViewById(R.id.txtBaslik);
        btnKolay = findViewById(R.id.btnKolay);
        btnNormal = findViewById(R.id.btnNormal);
        btnZor = findViewById(R.id.btnZor);
        btnGeri = findViewById(R.id.btnGeri);
        txtBaslik.setTypeface(SplashScreen.face);
        btnKolay.setTypeface(SplashScreen.face);
        btnNormal.setTypeface(SplashScreen.face);
        btnZor.setTypeface(SplashScreen.face);
        btnGeri.setTypeface(SplashScreen.face);
        btnKolay.setOnClickListener(this);
        btnNormal.setOnClickListener(this);
        btnZor.setOnClickListener(this);
        btnGeri.setOnClickListener(this);
    }

    /**
     * Back launches Anasayfa, matching the Geri button, instead of returning to the previous
     * screen.
     */
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(), Anasayfa.class));
    }

    public void onClick(View w){
        switch(w.getId()){
            case R.id.btnKolay:
                // Set before Bolum is started, so the level is already in place when the new
                // screen is created.
                SplashScreen.zorluk = 1;
                startActivity(new Intent(getApplicationContext(), Bolum.class));
                break;
            case R.id.btnNormal:
                SplashScreen.zorluk = 2;
                startActivity(new Intent(getApplicationContext(), Bolum.class));
                break;
            case R.id.btnZor:
                SplashScreen.zorluk = 3;
                startActivity(new Intent(getApplicationContext(), Bolum.class));
                break;
            case R.id.btnGeri:
                startActivity(new Intent(getApplicationContext(), Anasayfa.class));
                break;
        }
    }
}
