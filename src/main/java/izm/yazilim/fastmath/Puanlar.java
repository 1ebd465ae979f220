/*
 * Shows a five-row score list for one of three difficulty levels, read from Database.PuanCek, and
 * lets the user switch levels or clear the current one. The zorluk field is the shared state:
 * Ayarlar sets it to 1, each tab click rewrites it, and both PuanlariListele and the clear button
 * read it, so it must be set before the list is rebuilt. onCreate runs layout setup, font
 * assignment and the first listing once.
 */
package izm.yazilim.fastmath;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;

public class Puanlar extends AppCompatActivity implements View.OnClickListener {
    private TextView txtBaslik,txtSkor,txtPuan1,txtPuan2,txtPuan3,txtPuan4,txtPuan5;
    private Button btnGeri,btnTemizle,btnKolay,btnNormal,btnZor;
    /**
     * Current difficulty level, 1 to 3, matching the Kolay, Normal and Zor tabs.
     */
    private int zorluk;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.puanlar);
        Ayarlar();
    }
    private void Ayarlar(){
        getSupportActionBar().hide();
        SplashScreen.LayoutSettings(this);
        zorluk = 1;
        txtBaslik = findViewById(R.id.txtBaslik);
        txtSkor = findViewById(R.id.txtSkor);
        txtPuan1 = findViewById(R.id.txtPuan1);
        txtPuan2 = findViewById(R.id.txtPuan2);
        txtPuan3 = findViewById(R.id.txtPuan3);
        txtPuan4 = findViewById(R.id.txtPuan4);
        txtPuan5 = findViewById(R.id.txtPuan5);
        btnGeri = findViewById(R.id.btnGeri);
        btnTemizle = findViewById(R.id.btnTemizle);
        btnKolay = findViewById(R.id.btnKolay);
        btnNormal = findViewById(R.id.btnNormal);
        btnZor = findViewById(R.id.btnZor);
        txtBaslik.setTypeface(SplashScreen.face);
        txtSkor.setTypeface(SplashScreen.face);
        txtPuan1.setTypeface(SplashScreen.face);
        txtPuan2.setTypeface(SplashScreen.face);
        txtPuan3.setTypeface(SplashScreen.face);
        txtPuan4.setTypeface(SplashScreen.face);
        txtPuan5.setTypeface(SplashScreen.face);
        btnGeri.setTypeface(SplashScreen.face);
        btnTemizle.setTypeface(SplashScreen.face);
        btnKolay.setTypeface(SplashScreen.face);
        btnNormal.setTypeface(SplashScreen.face);
        btnZor.setTypeface(SplashScreen.face);
        // The list is filled before the listeners are attached, so the screen opens showing level
        // 1 scores.
        PuanlariListele();
        btnGeri.setOnClickListener(this);
        btnTemizle.setOnClickListener(this);
        btnKolay.setOnClickListener(this);
        btnNormal.setOnClickListener(this);
        btnZor.setOnClickListener(this);
    }
    private void PuanlariListele(){
        // A new Database is opened on each call. The list must hold at least five entries, because
        // get(0) to get(4) throw IndexOutOfBoundsException otherwise. For example, a first entry
        // of 40 shows as "1 - 40".
        ArrayList<Integer> puanListesi = new Database(this).PuanCek(zorluk);
        txtPuan1.setText("1 - " + puanListesi.get(0));
        txtPuan2.setText("2 - " + puanListesi.get(1));
        txtPuan3.setText("3 - " + puanListesi.get(2));
        txtPuan4.setText("4 - " + puanListesi.get(3));
        txtPuan5.setText("5 - " + puanListesi.get(4));
    }

    /**
     * Back launches Anasayfa instead of using the default back navigation, and the Geri button
     * routes here too.
     */
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(),Anasayfa.class));
    }

    public void onClick(View w){
        switch(w.getId()){
            case R.id.btnGeri:
                onBackPressed();
                break;
            case R.id.btnTemizle:
                // Clears only the level that is currently selected, then reloads so the rows show
                // the new table contents.
                new Database(this).PuanTemizle(zorluk);
                PuanlariListele();
                break;
            case R.id.btnKolay:
                // The chosen tab gets the sekmebutton drawable and the other two go transparent;
                // the other two cases repeat this pattern.
                btnKolay.setBackgroundResource(R.drawable.sekmebutton);
                btnNormal.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                btnZor.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                new Database(this).PuanCek(1);
                // zorluk is assigned before PuanlariListele because that method reads the field to
                // choose the level.
                zorluk = 1;
                PuanlariListele();
                break;
            case R.id.btnNormal:
                btnKolay.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                btnNormal.setBackgroundResource(R.drawable.sekmebutton);
                btnZor.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                new Database(this).PuanCek(2);
                zorluk = 2;
                PuanlariListele();
                break;
            case R.id.btnZor:
                btnKolay.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                btnNormal.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                btnZor.setBackgroundResource(R.drawable.sekmebutton);
                new Database(this).PuanCek(3);
                zorluk = 3;
                PuanlariListele();
                break;
        }
    }
}
