/*
 * Runs one timed round of the math quiz. After setting up the views it loads a random question for
 * the current difficulty, and a countdown shows the remaining seconds; when time runs out it
 * passes the score to the result screen. Digit buttons add to the typed answer shown after the
 * question text, the delete button removes its last character, and the confirm button scores the
 * answer, plays a sound if enabled and loads the next question. The click handler, the scoring
 * step and the question loader share the fields puan, yanit, soruMetni and soruYaniti.
 */
package izm.yazilim.fastmath;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;

public class Bolum
        extends AppCompatActivity implements View.OnClickListener {

    /**
     * Running score. It changes by the scored amount on every confirmed answer and is sent to the
     * result screen when the countdown finishes.
     */
    private int puan = 0;
    /**
     * Seconds shown on screen. Each timer tick displays it and then decrements it, so the first
     * tick shows 60.
     */
    private int sure = 60;
    private CountDownTimer timer;
    private TextView txtPuan, txtSure, txtKapat, txtSoru, txtSoruPuan;
    private Button btn0, btn1, btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9, btnTamam, btnSil;
    private Button[] buttons;
    /**
     * soruMetni is the question text, soruYaniti its expected answer, and yanit the digits typed
     * so far. The answer check is an exact string comparison between the last two.
     */
    private String soruMetni, soruYaniti, yanit;
    /**
     * Kept in a field so the previous sound can be released before a new one is created for the
     * next answer.
     */
    public MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bolum);
        // Ayarlar must run first, because SoruCek writes to txtSoru and that view is only looked
        // up in Ayarlar.
        Ayarlar();
        SoruCek();


        // Counts down 61 seconds in one-second ticks. Because onTick shows sure before
        // decrementing it, the display runs down from 60, and onFinish writes 0 explicitly.
        timer = new CountDownTimer(61 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

                // The view is looked up again on every tick and given the shared typeface before
                // the current value is shown.
                txtSure = findViewById(R.id.txtSure);
                txtSure.setTypeface(SplashScreen.face);
                txtSure.setText(getResources().getString(R.string.sure) + sure);
                sure--;
            }

            @Override
            public void onFinish() {
                txtSure.setText(getResources().getString(R.string.sure) + 0);
                cancel();
                // The final score goes to BolumSonu as the "Puan" extra, which that screen reads
                // with a default of 0.
                Intent intent = new Intent(getApplicationContext(), BolumSonu.class);
                intent.putExtra("Puan", puan);
                startActivity(intent);
            }
        }.start();

    }

    /**
     * Loads one random question. The database returns the text at index 0 and the answer at index
     * 1; if no row matches, the list is empty and get(0) throws.
     */
    private void SoruCek() {
        Database db = new Database(getApplicationContext());
        ArrayList<String> soruBilgisi = db.SoruCek();
        soruMetni = soruBilgisi.get(0);
        soruYaniti = soruBilgisi.get(1);
        txtSoru.setText(soruMetni);
    }


    private void Ayarlar() {
        getSupportActionBar().hide();
        SplashScreen.LayoutSettings(this);

        yanit = "";

        txtPuan = findViewById(R.id.txtPuan);
        txtSure = findViewById(R.id.txtSure);
        txtKapat = findViewById(R.id.txtKapat);
        txtSoru = findViewById(R.id.txtSoru);
        txtSoruPuan = findViewById(R.id.txtSoruPuan);

        btn0 = findViewById(R.id.btn0);
        btn1 = findViewById(R.id.btn1);
        btn2 = findViewById(R.id.btn2);
        btn3 = findViewById(R.id.btn3);
        btn4 = findViewById(R.id.btn4);
        btn5 = findViewById(R.id.btn5);
        btn6 = findViewById(R.id.btn6);
        btn7 = findViewById(R.id.btn7);
        btn8 = findViewById(R.id.btn8);
        btn9 = findViewById(R.id.btn9);

        btnSil = findViewById(R.id.btnSil);
        btnTamam = findViewById(R.id.btnTamam);

        // Indexed by digit, so buttons[i] is the button for digit i. onClick scans this array to
        // recognise digit presses.
        buttons = new Button[10];

        buttons[0] = btn0;
        buttons[1] = btn1;
        buttons[2] = btn2;
        buttons[3] = btn3;
        buttons[4] = btn4;
        buttons[5] = btn5;
        buttons[6] = btn6;
        buttons[7] = btn7;
        buttons[8] = btn8;
        buttons[9] = btn9;

        for (int i = 0; i < buttons.length; i++) {
            buttons[i].setTypeface(SplashScreen.face);
            buttons[i].setOnClickListener(this);
        }

        txtPuan.setTypeface(SplashScreen.face);
        txtSure.setTypeface(SplashScreen.face);
        txtKapat.setTypeface(SplashScreen.face);
        txtSoru.setTypeface(SplashScreen.face);
        txtSoruPuan.setTypeface(SplashScreen.face);

        // The delete and confirm buttons use the second typeface, unlike the digit buttons and
        // labels.
        btnSil.setTypeface(SplashScreen.facebrands);
        btnTamam.setTypeface(SplashScreen.facebrands);

        txtPuan.setText(getResources().getString(R.string.skor) + puan);
        txtSure.setText(getResources().getString(R.string.sure) + sure);

        txtKapat.setOnClickListener(this);
        btnSil.setOnClickListener(this);
        btnTamam.setOnClickListener(this);

    }

    private void Kontrol() {

        txtSoruPuan.setVisibility(View.VISIBLE);

        // The typed digits must match the stored answer exactly as text, so leading zeros make an
        // otherwise equal number count as wrong.
        if (soruYaniti.equals(yanit)) {
            // Sound plays only when the sesAyari preference is 1. The dogruSes preference picks
            // one of four sounds, and any value outside 1 to 4, including the default 0, keeps the
            // first.
            if (SplashScreen.SP.getInt("sesAyari", 0) == 1) {
                int dogruSesi = R.raw.dogru1;
                switch (SplashScreen.SP.getInt("dogruSes", 0)) {
                    case 1:
                        dogruSesi = R.raw.dogru1;
                        break;
                    case 2:
                        dogruSesi = R.raw.dogru2;
                        break;
                    case 3:
                        dogruSesi = R.raw.dogru3;
                        break;
                    case 4:
                        dogruSesi = R.raw.dogru4;
                        break;
                }
                // Releasing the earlier player before replacing it means this screen holds at most
                // one player at a time.
                if (mediaPlayer != null) mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(getApplicationContext(), dogruSesi);
                mediaPlayer.start();
            }
            // The reward is the dogruYanit resource text with its plus sign removed, parsed and
            // multiplied by the difficulty. For example, a text of "+10" at zorluk 3 would give
            // 30.
            int kazanilanPuan = Integer.parseInt(getResources().getString(R.string.dogruYanit).replace("+", "")) * SplashScreen.zorluk;
            puan += kazanilanPuan;
            txtPuan.setText(getResources().getString(R.string.skor) + puan);
            txtSoruPuan.setText(String.valueOf(kazanilanPuan));
            txtSoruPuan.setTextColor(getResources().getColor(R.color.yesil));
            // The gained-points label is hidden again one second after it is shown.
            txtSoruPuan.postDelayed(new Runnable() {
                @Override
                public void run() {
                    txtSoruPuan.setVisibility(View.INVISIBLE);
                }
            }, 1000);
        }
        else {
            if (SplashScreen.SP.getInt("sesAyari", 0) == 1) {
                int yanlisSesi = R.raw.yanlis1;
                switch (SplashScreen.SP.getInt("yanlisSes", 0)) {
                    case 1:
                        yanlisSesi = R.raw.yanlis1;
                        break;
                    case 2:
                        yanlisSesi = R.raw.yanlis2;
                        break;
                    case 3:
                        yanlisSesi = R.raw.yanlis3;
                        break;
                    case 4:
                        yanlisSesi = R.raw.yanlis4;
                        break;
                }
                if (mediaPlayer != null) mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(getApplicationContext(), yanlisSesi);
                mediaPlayer.start();
            }
            // Unlike the correct branch, the yanlisYanit text is parsed as it stands. It must
            // therefore be a plain integer, optionally with a leading sign, before it is
            // multiplied by the difficulty.
            int kazanilanPuan = Integer.parseInt(getResources().getString(R.string.yanlisYanit)) * SplashScreen.zorluk;
            puan += kazanilanPuan;
            txtPuan.setText(getResources().getString(R.string.skor) + puan);
            txtSoruPuan.setText(String.valueOf(kazanilanPuan));
            txtSoruPuan.setTextColor(getResources().getColor(R.color.kirmizi));
            txtSoruPuan.postDelayed(new Runnable() {
                @Override
                public void run() {
                    txtSoruPuan.setVisibility(View.INVISIBLE);
                }
            }, 1000);
        }
        // The typed answer is cleared before the next question replaces txtSoru, so the new
        // question starts with no digits.
        yanit = "";
        SoruCek();
    }

    @Override
    public void onBackPressed() {
        // Stopping the timer here keeps onFinish from opening the result screen after leaving.
        // super is not called, so the default back handling does not run.
        timer.cancel();
        Intent intent = new Intent(getApplicationContext(), Anasayfa.class);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Non-digit controls are handled here. The loop below still runs for every click but finds
        // no matching digit button for them.
        switch (v.getId()) {
            case R.id.txtKapat:
                onBackPressed();
                break;
            case R.id.btnSil:
                if (yanit.length() > 0) {
                    // Drops the last digit and redraws the question from soruMetni plus the
                    // shortened answer; when nothing has been typed, nothing changes.
                    yanit = yanit.substring(0, yanit.length() - 1);
                    txtSoru.setText(soruMetni + yanit);
                }
                break;
            case R.id.btnTamam:


                Kontrol();
                break;
        }

        for (int i = 0; i < buttons.length; i++) {
            if (v.getId() == buttons[i].getId()) {
                String soru = txtSoru.getText().toString();
                // The digit comes from the button's resource entry name with "btn" removed (btn7
                // gives "7"), so the ids must keep that naming. The digit is appended both to
                // yanit and to the text currently shown.
                yanit = yanit + getResources().getResourceEntryName(buttons[i].getId()).replace("btn", "");
                soru += getResources().getResourceEntryName(buttons[i].getId()).replace("btn", "");
                txtSoru.setText(soru);
                break;
            }
        }
    }
}
