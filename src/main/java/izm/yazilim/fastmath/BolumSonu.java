/*
 * Shows the end-of-round results. It reads the score passed in the "Puan" extra, stores it under
 * the current difficulty, then lists the five highest scores for that difficulty along with the
 * player's own score. The back and play buttons stay hidden and disabled for one second. After
 * that, back returns to the main screen and play starts a new round.
 */
package izm.yazilim.fastmath;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;

public class BolumSonu extends AppCompatActivity implements View.OnClickListener {

    private TextView txtBaslik, txtSkor, txtPuan1, txtPuan2, txtPuan3, txtPuan4, txtPuan5;
    private Button btnGeri, btnOyna;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bolumsonu);
        Ayarlar();
    }

    private void Ayarlar() {

        getSupportActionBar().hide();

        SplashScreen.LayoutSettings(this);

        // Defaults to 0 when the extra is missing, and that 0 is still stored as a score below.
        int puan = getIntent().getIntExtra("Puan", 0);
        txtBaslik = findViewById(R.id.txtBaslik);
        txtSkor = findViewById(R.id.txtSkor);

        txtPuan1 = findViewById(R.id.txtPuan1);
        txtPuan2 = findViewById(R.id.txtPuan2);
        txtPuan3 = findViewById(R.id.txtPuan3);
        txtPuan4 = findViewById(R.id.txtPuan4);
        txtPuan5 = findViewById(R.id.txtPuan5);

        btnGeri = findViewById(R.id.btnGeri);
        btnOyna = findViewById(R.id.btnOyna);

        txtBaslik.setTypeface(SplashScreen.face);
        txtSkor.setTypeface(SplashScreen.face);
        txtPuan1.setTypeface(SplashScreen.face);
        txtPuan2.setTypeface(SplashScreen.face);
        txtPuan3.setTypeface(SplashScreen.face);
        txtPuan4.setTypeface(SplashScreen.face);
        txtPuan5.setTypeface(SplashScreen.face);
        btnGeri.setTypeface(SplashScreen.face);
        btnOyna.setTypeface(SplashScreen.face);

        // Inserting before reading lets the new score appear in the top-five list when it ranks
        // high enough. Each call uses a fresh helper whose method closes its own connection.
        new Database(this).PuanEkle(puan);
        ArrayList<Integer> puanListesi = new Database(this).PuanCek(SplashScreen.zorluk);

        // Five entries are read by position, so the level needs at least five stored scores; fewer
        // rows make get throw. PuanTemizle seeds five zeros for a level, which meets this.
        txtPuan1.setText("1 - " + puanListesi.get(0));
        txtPuan2.setText("2 - " + puanListesi.get(1));
        txtPuan3.setText("3 - " + puanListesi.get(2));
        txtPuan4.setText("4 - " + puanListesi.get(3));
        txtPuan5.setText("5 - " + puanListesi.get(4));

        txtSkor.setText(getResources().getString(R.string.skorun) + puan);

        // Both buttons start invisible and disabled, and the delayed runnables below show and
        // enable each one after one second.
        btnGeri.setVisibility(View.INVISIBLE);
        btnOyna.setVisibility(View.INVISIBLE);
        btnGeri.setEnabled(false);
        btnOyna.setEnabled(false);

        btnGeri.postDelayed(new Runnable() {
            @Override
            public void run() {
                btnGeri.setVisibility(View.VISIBLE);
                btnGeri.setEnabled(true);
            }
        }, 1000);

        btnOyna.postDelayed(new Runnable() {
            @Override
            public void run() {
                btnOyna.setVisibility(View.VISIBLE);
                btnOyna.setEnabled(true);
            }
        }, 1000);

        btnGeri.setOnClickListener(this);
        btnOyna.setOnClickListener(this);

    }

    @Override
    public void onBackPressed() {
        // Goes to the main screen without calling super, so the default back handling does not
        // run.
        Intent intent = new Intent(getApplicationContext(), Anasayfa.class);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnGeri:
                onBackPressed();
                break;
            case R.id.btnOyna:
                // Starts a fresh Bolum activity, which begins with a new score and a new timer.
                Intent intent = new Intent(getApplicationContext(), Bolum.class);
                startActivity(intent);
                break;

        }
    }
}
