/*
 * Startup screen that loads the two typefaces and the FastMath preferences into static fields.
 * After a one-second delay it routes to SoruHazirlama or Anasayfa, depending on the saved
 * veritabaniDurum flag. The other screens read face, SPE and zorluk from these statics, so they
 * rely on this activity's Ayarlar having run earlier in the same process.
 */
package izm.yazilim.fastmath;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

public class SplashScreen extends AppCompatActivity {
    public static Typeface face,facebrands;
    public static SharedPreferences SP;
    public static SharedPreferences.Editor SPE;
    /**
     * Selected difficulty, written by SeviyeSecimi and not initialised here.
     */
    public static int zorluk;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashscreen);
        Ayarlar();
        Basla();
    }

    private void Ayarlar(){
        getSupportActionBar().hide();
        LayoutSettings(this);
        face = Typeface.createFromAsset(getApplicationContext().getAssets(), "SigmarOne.otf");
        facebrands = Typeface.createFromAsset(getApplicationContext().getAssets(), "fa-solid-900.ttf");
        SP = getSharedPreferences("FastMath", MODE_PRIVATE);
        SPE = SP.edit();
    }

    /**
     * Forces fullscreen for each screen shown here. On API 21 and later it also sets the recents
     * entry to the activity title, the logo bitmap and a white colour.
     */
    public static void LayoutSettings(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Bitmap icon = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.logo);
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP){
            ActivityManager.TaskDescription taskDesc = new ActivityManager.TaskDescription(String.valueOf(activity.getTitle()), icon, Color.WHITE);
            activity.setTaskDescription(taskDesc);
        }
    }

    private void Basla(){
        // After a one-second splash, prepare the database first if it has not been set up yet
        Thread ayirac = new Thread() {
            public void run() {
                try {
                    sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }finally {
                    // The check sits in finally, so routing and finish() still happen if the sleep
                    // is interrupted; 0 is the default when the key was never written.
                    if(SP.getInt("veritabaniDurum",0) == 0){
                        Intent intent = new Intent(getApplicationContext(), SoruHazirlama.class);
                        startActivity(intent);
                    }else{
                        Intent intent = new Intent(SplashScreen.this,Anasayfa.class);
                        SplashScreen.this.startActivity(intent);
                    }
                    finish();
                }
            }
        };
        ayirac.start();
    }

    /**
     * The empty body means the back key is ignored during the splash delay.
     */
    public void onBackPressed() {

    }
}
