/*
 * Main menu screen that hides the action bar, applies static SplashScreen helpers for layout and
 * typeface, and sends all four buttons to one click handler. Three buttons open other activities;
 * the share button builds a plain-text send intent from string resources and shows a chooser. Back
 * presses are ignored.
 */
package izm.yazilim.fastmath;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class Anasayfa extends AppCompatActivity implements View.OnClickListener {

    private Button btnOyna,
                   btnPuanlar,
                   btnAyarlar,
                   btnPaylas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.anasayfa);

        Ayarlar();
    }

    /**
     * Called once from onCreate after setContentView, so findViewById can find the buttons in the
     * inflated layout.
     */
    private void Ayarlar(){
        getSupportActionBar().hide();
        SplashScreen.LayoutSettings(this);

        btnOyna    = findViewById(R.id.btnOyna);
        btnPuanlar = findViewById(R.id.btnPuanlar);
        btnAyarlar = findViewById(R.id.btnAyarlar);
        btnPaylas  = findViewById(R.id.btnPaylas);

        btnOyna.setTypeface(SplashScreen.face);
        btnPuanlar.setTypeface(SplashScreen.face);
        btnAyarlar.setTypeface(SplashScreen.face);
        btnPaylas.setTypeface(SplashScreen.face);

        btnOyna.setOnClickListener(this);
        btnPuanlar.setOnClickListener(this);
        btnAyarlar.setOnClickListener(this);
        btnPaylas.setOnClickListener(this);
    }
    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id; an id not listed here does nothing.
        switch (view.getId()){
            case R.id.btnOyna:
                startActivity(
                        new Intent(
                                getApplicationContext(),
                                SeviyeSecimi.class));
                break;
            case R.id.btnPuanlar:
                startActivity(
                        new Intent(
                                getApplicationContext(),
                                Puanlar.class));
                break;
            case R.id.btnAyarlar:
                startActivity(
                        new Intent(
                                getApplicationContext(),
                                Ayarlar.class));
                break;
            case R.id.btnPaylas:
                Intent i=new Intent(android.content.Intent.ACTION_SEND);
                i.setType("text/plain");
                // App name and share text are joined with no separator, so any spacing must come
                // from the resources.
                String message=getApplicationContext().getResources().getString(R.string.app_name)+getResources().getString(R.string.paylasMetni);

                // The subject is the package name, not a display title.
                i.putExtra(android.content.Intent.EXTRA_SUBJECT,getPackageName());
                i.putExtra(android.content.Intent.EXTRA_TEXT, message);
                // The chooser makes the user pick a target app on every share, with a title taken
                // from resources.
                startActivity(Intent.createChooser(i,getResources().getString(R.string.paylasBaslik)));
                break;
        }
    }

    /**
     * Not calling super means the back key cannot close this screen.
     */
    @Override
    public void onBackPressed() {
        // do nothing here
    }
}
