/*
 * Shows a sound settings screen whose choices live in the shared preferences held by SplashScreen:
 * a switch writes sesAyari as 1 or 0, and two buttons open a picker for the dogruSes and yanlisSes
 * choices, each stored as 1 to 4. Tapping either button hides the page, records in dy which key
 * the picker edits, and builds a new dialog. In that dialog, preview buttons play a raw sound, and
 * select buttons commit the choice and close the dialog. Every close path shows the page again and
 * re-reads both keys to relabel the two buttons. From Lollipop on, opening and closing run a
 * circular reveal in revealShow, while older versions dismiss at once.
 */
package izm.yazilim.fastmath;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

/**
 * One onClick serves both the page buttons and the dialog buttons, and it tells them apart by view
 * id, so every clickable view here must have a distinct id.
 */
public class Ayarlar extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    private TextView txtSes,txtDogru,txtYanlis,txtBaslik,txtKapat;
    private Switch swSes;
    private Button btnDogruSes,btnYanlisSes,btnGeri,btnSes1,btnSes2,btnSes3,btnSes4,btnSec1,btnSec2,btnSec3,btnSec4;
    private RelativeLayout llSayfa;
    /**
     * Both are replaced each time showDialog runs, and every close path acts on whatever they hold
     * at that moment, so only the latest dialog is ever closed by this code.
     */
    private Dialog dialog;
    private View dialogView;
    /**
     * Set to "1" for the dogru picker or "0" for the yanlis picker just before showDialog, and
     * read by the preview and select buttons to choose the sound set and the preference key. Both
     * call sites set it first, so it is never null when a dialog button fires.
     */
    private String dy;
    /**
     * Holds at most one live player, which the next preview tap releases before creating another.
     */
    public MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before Ayarlar() runs, because that method looks up every view by
        // id.
        setContentView(R.layout.ayarlar);
        Ayarlar();
    }

    /**
     * Binds the page views, restores the saved choices into the two button labels and the switch,
     * applies the shared typeface, and only then attaches listeners.
     */
    private void Ayarlar(){
        getSupportActionBar().hide();
        SplashScreen.LayoutSettings(Ayarlar.this);
        txtSes=findViewById(R.id.txtSes);
        txtDogru=findViewById(R.id.txtDogru);
        txtYanlis=findViewById(R.id.txtYanlis);
        txtBaslik=findViewById(R.id.txtBaslik);
        swSes=findViewById(R.id.swSes);
        btnDogruSes=findViewById(R.id.btnDogruSes);
        btnYanlisSes=findViewById(R.id.btnYanlisSes);
        btnGeri=findViewById(R.id.btnGeri);
        llSayfa=findViewById(R.id.llSayfa);
        // A stored value outside 1 to 4 matches no case, so the label keeps this initial text.
        String DS="Ses 1";
        // Maps the stored choice to its label. A missing key reads as 1, so a first run shows the
        // btnSes1 text, and a stored 3, for example, selects btnSes3.
        switch (SplashScreen.SP.getInt("dogruSes",1)){
            case 1:
                DS=getResources().getString(R.string.btnSes1);
                break;
            case 2:
                DS=getResources().getString(R.string.btnSes2);
                break;
            case 3:
                DS=getResources().getString(R.string.btnSes3);
                break;
            case 4:
                DS=getResources().getString(R.string.btnSes4);
                break;
        }
        // The yanlis label uses the same mapping, with the btnSes1 text as its fallback for values
        // outside 1 to 4.
        String YS=getResources().getString(R.string.btnSes1);
        switch (SplashScreen.SP.getInt("yanlisSes",1)){
            case 1:
                YS=getResources().getString(R.string.btnSes1);
                break;
            case 2:
                YS=getResources().getString(R.string.btnSes2);
                break;
            case 3:
                YS=getResources().getString(R.string.btnSes3);
                break;
            case 4:
                YS=getResources().getString(R.string.btnSes4);
                break;
        }

        btnDogruSes.setText(DS);
        btnYanlisSes.setText(YS);
        // Any stored value other than 0 counts as on, so 1 and any other number check the switch.
        if(SplashScreen.SP.getInt("sesAyari",0)==0){
            swSes.setChecked(false);
        }else{
            swSes.setChecked(true);
        }
        txtBaslik.setTypeface(SplashScreen.face);
        txtDogru.setTypeface(SplashScreen.face);
        txtYanlis.setTypeface(SplashScreen.face);
        txtSes.setTypeface(SplashScreen.face);
        txtBaslik.setTypeface(SplashScreen.face);
        btnDogruSes.setTypeface(SplashScreen.face);
        btnYanlisSes.setTypeface(SplashScreen.face);
        btnGeri.setTypeface(SplashScreen.face);
        // The switch is set before this listener is attached, so restoring the saved state does
        // not trigger onCheckedChanged and rewrite the preference.
        swSes.setOnCheckedChangeListener(this);
        btnDogruSes.setOnClickListener(this);
        btnYanlisSes.setOnClickListener(this);
        btnGeri.setOnClickListener(this);
    }

    /**
     * Builds a fresh dialog each call. Which preference it edits comes from dy, which the caller
     * must set before calling.
     */
    private void showDialog(String t){
        // Inflated without a parent and kept in a field, so revealShow can later find the
        // R.id.dialog view inside it for both the opening and the closing animation.
        dialogView = View.inflate(Ayarlar.this, R.layout.dialogses, null);
        dialog = new Dialog(Ayarlar.this, R.style.MyAlertDialogStyle);
        // Window features have to be requested before content is set, so this call must stay ahead
        // of setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // These lookups only succeed after setContentView, because the views belong to the
        // dialog's content and not to the activity layout.
        txtKapat=dialog.findViewById(R.id.txtKapat);
        btnSes1=dialog.findViewById(R.id.btnSes1);
        btnSes2=dialog.findViewById(R.id.btnSes2);
        btnSes3=dialog.findViewById(R.id.btnSes3);
        btnSes4=dialog.findViewById(R.id.btnSes4);
        btnSec1=dialog.findViewById(R.id.btnSec1);
        btnSec2=dialog.findViewById(R.id.btnSec2);
        btnSec3=dialog.findViewById(R.id.btnSec3);
        btnSec4=dialog.findViewById(R.id.btnSec4);
        btnSes1.setTypeface(SplashScreen.face);
        btnSes2.setTypeface(SplashScreen.face);
        btnSes3.setTypeface(SplashScreen.face);
        btnSes4.setTypeface(SplashScreen.face);
        btnSec1.setTypeface(SplashScreen.facebrands);
        btnSec2.setTypeface(SplashScreen.facebrands);
        btnSec3.setTypeface(SplashScreen.facebrands);
        btnSec4.setTypeface(SplashScreen.facebrands);
        txtKapat.setTypeface(SplashScreen.face);
        // All dialog buttons route back to this activity's onClick, where their ids select
        // preview, select or close behaviour.
        txtKapat.setOnClickListener(this);
        btnSes1.setOnClickListener(this);
        btnSes2.setOnClickListener(this);
        btnSes3.setOnClickListener(this);
        btnSes4.setOnClickListener(this);
        btnSec1.setOnClickListener(this);
        btnSec2.setOnClickListener(this);
        btnSec3.setOnClickListener(this);
        btnSec4.setOnClickListener(this);
        // The reveal starts from onShow because by then the dialog view is attached to a window,
        // which a circular reveal animator needs in order to start.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onShow(DialogInterface dialog) {
                // The annotation only documents the API level, while this runtime check keeps
                // older devices from calling revealShow. On those devices the dialog simply
                // appears.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    revealShow(dialogView, true, null);
                }
            }
        });
        dialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                // The release of back is consumed here so the dialog's default cancel, which runs
                // on release, does not close it without the animation and the label refresh. The
                // press of back and every other key are passed on by returning false.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    // Inside this listener, dialog resolves to the activity field, since the
                    // parameter is named arg0. On Lollipop and up, the dismiss and the label
                    // refresh wait for the end of the closing animation in revealShow.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        revealShow(dialogView, false, dialog);
                    } else {
                        // The page was hidden when the dialog opened.
                        llSayfa.setVisibility(View.VISIBLE);
                        dialog.dismiss();
                        // Re-reads both keys so a choice committed by a select button shows up on
                        // the page buttons, using the same 1 to 4 mapping as Ayarlar().
                        String DS=getResources().getString(R.string.btnSes1);
                        switch (SplashScreen.SP.getInt("dogruSes",1)){
                            case 1:
                                DS=getResources().getString(R.string.btnSes1);
                                break;
                            case 2:
                                DS=getResources().getString(R.string.btnSes2);
                                break;
                            case 3:
                                DS=getResources().getString(R.string.btnSes3);
                                break;
                            case 4:
                                DS=getResources().getString(R.string.btnSes4);
                                break;
                        }
                        String YS=getResources().getString(R.string.btnSes1);
                        switch (SplashScreen.SP.getInt("yanlisSes",1)){
                            case 1:
                                YS=getResources().getString(R.string.btnSes1);
                                break;
                            case 2:
                                YS=getResources().getString(R.string.btnSes2);
                                break;
                            case 3:
                                YS=getResources().getString(R.string.btnSes3);
                                break;
                            case 4:
                                YS=getResources().getString(R.string.btnSes4);
                                break;
                        }
                        btnDogruSes.setText(DS);
                        btnYanlisSes.setText(YS);
                    }
                    // Returning true marks the back release as handled, so it stops here.
                    return true;
                }
                return false;
            }
        });
        // A transparent window background leaves only the inflated layout visible, so the circular
        // clip of the reveal is what the user sees.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Showing the dialog fires the onShow listener above, which starts the opening reveal.
        dialog.show();
    }

    /**
     * Opens or closes the dialog's content with a 700 ms circular reveal centred near btnDogruSes.
     * When closing, it dismisses the given dialog and refreshes the page labels once the circle
     * has shrunk to nothing.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void revealShow(View rootView, boolean reveal, final Dialog dialog) {
        // The animation runs on this inner view, not on the dialog window, so rootView must be the
        // dialogView inflated in showDialog.
        final View view = rootView.findViewById(R.id.dialog);
        int w = view.getWidth();
        int h = view.getHeight();

        // The diagonal of the view is the longest distance from any point inside it to a corner,
        // so a circle of this radius covers the whole view whatever its centre. For example, a 600
        // by 800 view gives hypot 1000.
        int maxRadius = (int) Math.hypot(w, h);

        if (reveal) {

            // The centre sits on the horizontal middle of btnDogruSes and 56 px below its bottom
            // edge. For example, x 100, width 200, y 300 and height 80 give cx 200 and cy 436,
            // both taken as coordinates within the animated view.
            int cx = (int) (btnDogruSes.getX() + (btnDogruSes.getWidth() / 2));
            int cy = (int) btnDogruSes.getY() + btnDogruSes.getHeight() + 56;

            // Growing from radius 0 to maxRadius uncovers the content as a widening circle.
            Animator revealAnimator = ViewAnimationUtils.createCircularReveal(view, cx, cy, 0, maxRadius);

            // The view is made visible before the animator starts, so the growing circle has
            // content to show.
            view.setVisibility(View.VISIBLE);
            revealAnimator.setDuration(700);
            revealAnimator.start();

        } else {
            int cx = (int) (btnDogruSes.getX() + (btnDogruSes.getWidth() / 2));
            int cy = (int) btnDogruSes.getY() + btnDogruSes.getHeight() + 56;

            // The same centre is used in reverse, shrinking from the full radius down to 0.
            Animator anim =
                    ViewAnimationUtils.createCircularReveal(view, cx, cy, maxRadius, 0);
            // Dismissal waits for the end of the animation, because dismissing earlier would
            // remove the window before the shrinking circle could be seen.
            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Here dialog is the final parameter, which every caller passes as the
                    // activity's current dialog.
                    dialog.dismiss();
                    view.setVisibility(View.INVISIBLE);
                    // The page was hidden when the dialog opened, and it reappears only after the
                    // closing animation ends.
                    llSayfa.setVisibility(View.VISIBLE);
                    // Refreshes both labels from the stored choices, as in Ayarlar(), so a
                    // selection committed just before closing is reflected.
                    String DS=getResources().getString(R.string.btnSes1);
                    switch (SplashScreen.SP.getInt("dogruSes",1)){
                        case 1:
                            DS=getResources().getString(R.string.btnSes1);
                            break;
                        case 2:
                            DS=getResources().getString(R.string.btnSes2);
                            break;
                        case 3:
                            DS=getResources().getString(R.string.btnSes3);
                            break;
                        case 4:
                            DS=getResources().getString(R.string.btnSes4);
                            break;
                    }
                    String YS=getResources().getString(R.string.btnSes1);
                    switch (SplashScreen.SP.getInt("yanlisSes",1)){
                        case 1:
                            YS=getResources().getString(R.string.btnSes1);
                            break;
                        case 2:
                            YS=getResources().getString(R.string.btnSes2);
                            break;
                        case 3:
                            YS=getResources().getString(R.string.btnSes3);
                            break;
                        case 4:
                            YS=getResources().getString(R.string.btnSes4);
                            break;
                    }
                    btnDogruSes.setText(DS);
                    btnYanlisSes.setText(YS);
                }
            });
            anim.setDuration(700);
            anim.start();

        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so this activity is not finished. Anasayfa is started on top of it
        // instead, and the btnGeri button takes the same path.
        Intent anasayfa=new Intent(getApplicationContext(),Anasayfa.class);
        startActivity(anasayfa);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Stores the switch as 1 or 0 under sesAyari. commit writes synchronously, so the value is
        // saved before this method returns.
        if (isChecked) {
            SplashScreen.SPE.putInt("sesAyari",1);
            SplashScreen.SPE.commit();
        } else {
            SplashScreen.SPE.putInt("sesAyari",0);
            SplashScreen.SPE.commit();
        }
    }

    @Override
    public void onClick(View v) {
        // A single switch handles the page buttons, the switch's sibling controls and every dialog
        // button, all by view id.
        switch (v.getId()){
            case R.id.btnDogruSes:
                // The page hides while the picker is open, and every close path makes it visible
                // again.
                llSayfa.setVisibility(View.INVISIBLE);
                // The value "1" makes the picker edit dogruSes and preview the dogru sounds.
                dy="1";
                showDialog(dy);
                break;
            case R.id.btnYanlisSes:
                llSayfa.setVisibility(View.INVISIBLE);
                // The value "0" makes the picker edit yanlisSes and preview the yanlis sounds.
                dy="0";
                showDialog(dy);
                break;
            case R.id.btnGeri:
                onBackPressed();
                break;
            // Closes the picker without changing any stored choice, then takes the same animated
            // or immediate close path as the back key.
            case R.id.txtKapat:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    revealShow(dialogView, false, dialog);
                } else {
                    llSayfa.setVisibility(View.VISIBLE);
                    dialog.dismiss();
                    String DS=getResources().getString(R.string.btnSes1);
                    switch (SplashScreen.SP.getInt("dogruSes",1)){
                        case 1:
                            DS=getResources().getString(R.string.btnSes1);
                            break;
                        case 2:
                            DS=getResources().getString(R.string.btnSes2);
                            break;
                        case 3:
                            DS=getResources().getString(R.string.btnSes3);
                            break;
                        case 4:
                            DS=getResources().getString(R.string.btnSes4);
                            break;
                    }
                    String YS=getResources().getString(R.string.btnSes1);
                    switch (SplashScreen.SP.getInt("yanlisSes",1)){
                        case 1:
                            YS=getResources().getString(R.string.btnSes1);
                            break;
                        case 2:
                            YS=getResources().getString(R.string.btnSes2);
                            break;
                        case 3:
                            YS=getResources().getString(R.string.btnSes3);
                            break;
                        case 4:
                            YS=getResources().getString(R.string.btnSes4);
                            break;
                    }
                    btnDogruSes.setText(DS);
                    btnYanlisSes.setText(YS);
                }
                break;
            // The preview buttons only play a sound. They neither store anything nor close the
            // dialog, so the user can try several sounds before choosing one.
            case R.id.btnSes1:
                if(mediaPlayer!=null) mediaPlayer.release();
                if(dy.equals("0")){
                    // Each tap releases the previous MediaPlayer, then creates a new one in the
                    // field. Any dy other than "0" plays the dogru set.
                    mediaPlayer=MediaPlayer.create(getApplicationContext(),R.raw.yanlis1);
                    mediaPlayer.start();
                }else{
                    mediaPlayer=MediaPlayer.create(getApplicationContext(),R.raw.dogru1);
                    mediaPlayer.start();
                }
                break;
            case R.id.btnSes2:
                // Same preview as the first button, using the second sound of the set selected by
                // dy.
                if(mediaPlayer!=null) mediaPlayer.release();
                if(dy.equals("0")){
                    mediaPlayer=MediaPlayer.create(getApplicationContext(),R.raw.yanlis2);
                    mediaPlayer.start();
                }else{
                    mediaPlayer=MediaPlayer.create(getApplicationContext(),R.raw.dogru2);
                    mediaPlayer.start();
                }
                break;
            case R.id.btnSes3:
                // Same preview, using the third sound of the set selected by dy.
                if(mediaPlayer!=null) mediaPlayer.release();
                if(dy.equals("0")){
                    mediaPlayer=MediaPlayer.create(getApplicationContext(),R.raw.yanlis3);
                    mediaPlayer.start();
                }else{
                    mediaPlayer=MediaPlayer.create(getApplicationContext(),R.raw.dogru3);
                    mediaPlayer.start();
                }
                break;
            case R.id.btnSes4:
                // Same preview, using the fourth sound of the set selected by dy.
                if(mediaPlayer!=null) mediaPlayer.release();
                if(dy.equals("0")){
                    mediaPlayer=MediaPlayer.create(getApplicationContext(),R.raw.yanlis4);
                    mediaPlayer.start();
                }else{
                    mediaPlayer=MediaPlayer.create(getApplicationContext(),R.raw.dogru4);
                    mediaPlayer.start();
                }
                break;
            // Stores choice 1 under the key chosen by dy and commits it before closing. Because
            // the write happens first, the label refresh that follows reads the new value.
            case R.id.btnSec1:
                if(dy.equals("0")){
                    SplashScreen.SPE.putInt("yanlisSes",1);
                    SplashScreen.SPE.commit();
                }else{
                    SplashScreen.SPE.putInt("dogruSes",1);
                    SplashScreen.SPE.commit();
                }
                // Closing follows the same rule as txtKapat: animated on Lollipop and up with the
                // refresh at the end of the animation, otherwise an immediate dismiss and refresh.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    revealShow(dialogView, false, dialog);
                } else {
                    llSayfa.setVisibility(View.VISIBLE);
                    dialog.dismiss();
                    String DS=getResources().getString(R.string.btnSes1);
                    switch (SplashScreen.SP.getInt("dogruSes",1)){
                        case 1:
                            DS=getResources().getString(R.string.btnSes1);
                            break;
                        case 2:
                            DS=getResources().getString(R.string.btnSes2);
                            break;
                        case 3:
                            DS=getResources().getString(R.string.btnSes3);
                            break;
                        case 4:
                            DS=getResources().getString(R.string.btnSes4);
                            break;
                    }
                    String YS=getResources().getString(R.string.btnSes1);
                    switch (SplashScreen.SP.getInt("yanlisSes",1)){
                        case 1:
                            YS=getResources().getString(R.string.btnSes1);
                            break;
                        case 2:
                            YS=getResources().getString(R.string.btnSes2);
                            break;
                        case 3:
                            YS=getResources().getString(R.string.btnSes3);
                            break;
                        case 4:
                            YS=getResources().getString(R.string.btnSes4);
                            break;
                    }
                    btnDogruSes.setText(DS);
                    btnYanlisSes.setText(YS);
                }
                break;
            // Same as the first select button, but it stores choice 2 for the key chosen by dy.
            case R.id.btnSec2:
                if(dy.equals("0")){
                    SplashScreen.SPE.putInt("yanlisSes",2);
                    SplashScreen.SPE.commit();
                }else{
                    SplashScreen.SPE.putInt("dogruSes",2);
                    SplashScreen.SPE.commit();
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    revealShow(dialogView, false, dialog);
                } else {
                    llSayfa.setVisibility(View.VISIBLE);
                    dialog.dismiss();
                    String DS=getResources().getString(R.string.btnSes1);
                    switch (SplashScreen.SP.getInt("dogruSes",1)){
                        case 1:
                            DS=getResources().getString(R.string.btnSes1);
                            break;
                        case 2:
                            DS=getResources().getString(R.string.btnSes2);
                            break;
                        case 3:
                            DS=getResources().getString(R.string.btnSes3);
                            break;
                        case 4:
                            DS=getResources().getString(R.string.btnSes4);
                            break;
                    }
                    String YS=getResources().getString(R.string.btnSes1);
                    switch (SplashScreen.SP.getInt("yanlisSes",1)){
                        case 1:
                            YS=getResources().getString(R.string.btnSes1);
                            break;
                        case 2:
                            YS=getResources().getString(R.string.btnSes2);
                            break;
                        case 3:
                            YS=getResources().getString(R.string.btnSes3);
                            break;
                        case 4:
                            YS=getResources().getString(R.string.btnSes4);
                            break;
                    }
                    btnDogruSes.setText(DS);
                    btnYanlisSes.setText(YS);
                }
                break;
            // Same as the first select button, but it stores choice 3 for the key chosen by dy.
            case R.id.btnSec3:
                if(dy.equals("0")){
                    SplashScreen.SPE.putInt("yanlisSes",3);
                    SplashScreen.SPE.commit();
                }else{
                    SplashScreen.SPE.putInt("dogruSes",3);
                    SplashScreen.SPE.commit();
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    revealShow(dialogView, false, dialog);
                } else {
                    llSayfa.setVisibility(View.VISIBLE);
                    dialog.dismiss();
                    String DS=getResources().getString(R.string.btnSes1);
                    switch (SplashScreen.SP.getInt("dogruSes",1)){
                        case 1:
                            DS=getResources().getString(R.string.btnSes1);
                            break;
                        case 2:
                            DS=getResources().getString(R.string.btnSes2);
                            break;
                        case 3:
                            DS=getResources().getString(R.string.btnSes3);
                            break;
                        case 4:
                            DS=getResources().getString(R.string.btnSes4);
                            break;
                    }
                    String YS=getResources().getString(R.string.btnSes1);
                    switch (SplashScreen.SP.getInt("yanlisSes",1)){
                        case 1:
                            YS=getResources().getString(R.string.btnSes1);
                            break;
                        case 2:
                            YS=getResources().getString(R.string.btnSes2);
                            break;
                        case 3:
                            YS=getResources().getString(R.string.btnSes3);
                            break;
                        case 4:
                            YS=getResources().getString(R.string.btnSes4);
                            break;
                    }
                    btnDogruSes.setText(DS);
                    btnYanlisSes.setText(YS);
                }
                break;
            // Same as the first select button, but it stores choice 4, the highest value the label
            // mapping recognises.
            case R.id.btnSec4:
                if(dy.equals("0")){
                    SplashScreen.SPE.putInt("yanlisSes",4);
                    SplashScreen.SPE.commit();
                }else{
                    SplashScreen.SPE.putInt("dogruSes",4);
                    SplashScreen.SPE.commit();
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    revealShow(dialogView, false, dialog);
                } else {
                    llSayfa.setVisibility(View.VISIBLE);
                    dialog.dismiss();
                    String DS=getResources().getString(R.string.btnSes1);
                    switch (SplashScreen.SP.getInt("dogruSes",1)){
                        case 1:
                            DS=getResources().getString(R.string.btnSes1);
                            break;
                        case 2:
                            DS=getResources().getString(R.string.btnSes2);
                            break;
                        case 3:
                            DS=getResources().getString(R.string.btnSes3);
                            break;
                        case 4:
                            DS=getResources().getString(R.string.btnSes4);
                            break;
                    }
                    String YS=getResources().getString(R.string.btnSes1);
                    switch (SplashScreen.SP.getInt("yanlisSes",1)){
                        case 1:
                            YS=getResources().getString(R.string.btnSes1);
                            break;
                        case 2:
                            YS=getResources().getString(R.string.btnSes2);
                            break;
                        case 3:
                            YS=getResources().getString(R.string.btnSes3);
                            break;
                        case 4:
                            YS=getResources().getString(R.string.btnSes4);
                            break;
                    }
                    btnDogruSes.setText(DS);
                    btnYanlisSes.setText(YS);
                }
                break;
        }
    }
}
