/*
 * Shows an animated splash screen, then opens the main menu. onCreate saves the current music and
 * system volumes to the "SoundEffectState" preferences, caps music volume at 8, starts the comet
 * sound and schedules four timer tasks at 100, 1000, 3500 and 4300 ms. Each task hops to the UI
 * thread through runOnUiThread, because Timer runs its tasks on a background thread. The last task
 * starts mainmenu, releases the sound, puts the saved music volume back and finishes this
 * activity.
 */
package com.pririria.duplicatedozen;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

public class loading_startscreen extends AppCompatActivity {

    SoundPool soundPool;
    private MediaPlayer comet;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_loading_startscreen);

        final AudioManager DUBLZ_Audio_Manager;
        DUBLZ_Audio_Manager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // Same "SoundEffectState" file that mainmenu reads, so the system volume saved here
        // becomes its value to restore.
        final SharedPreferences soundEffectsState = getSharedPreferences("SoundEffectState", Context.MODE_PRIVATE);
        SharedPreferences.Editor restoreVolume = soundEffectsState.edit();

        //Logs volume and sound settings prior to entering the main menu.
        int volume_RestoreMusic = DUBLZ_Audio_Manager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int volume_RestoreSystem = DUBLZ_Audio_Manager.getStreamVolume(AudioManager.STREAM_SYSTEM);
        restoreVolume.putInt("VolumeControlMusicRestore", volume_RestoreMusic);
        restoreVolume.putInt("VolumeControlSystemRestore", volume_RestoreSystem);
        // commit() writes synchronously, so the saved volumes are in place before the timers and
        // the next screen read them back.
        restoreVolume.commit();

        // Caps the music stream at 8: a volume of 12 becomes 8, while 5 is left alone; the value
        // saved above is put back at 4300 ms.
        if (DUBLZ_Audio_Manager.getStreamVolume(AudioManager.STREAM_MUSIC) >= 8) {
            DUBLZ_Audio_Manager.setStreamVolume(AudioManager.STREAM_MUSIC, 8, 0);
        }

        final ImageView DUBLZ = findViewById(R.id.IV_DUBLZ);
        final ImageView BG_Black = findViewById(R.id.background_Black);
        final TextView productionComp = findViewById(R.id.TV_ProductionCompany);
        final ImageView logo = findViewById(R.id.IV_CompanyLogo);

        // The title starts 1050 px above its resting place so the first animation can drop it to
        // 0.
        DUBLZ.setTranslationY(-1050);

        comet = MediaPlayer.create(this, R.raw.comet);
        comet.start();
        //Animation
        new Timer().schedule(new TimerTask() {
            @Override
            public void run(){
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Two full turns (720 degrees), fade in and drop into place over 1000 ms,
                        // ending about 1100 ms after onCreate.
                        DUBLZ.animate().rotation(720).alpha(1).translationY(0).setDuration(1000);
                    }
                });
            }
        }, 100);
        // At 1000 ms, just as the title lands, the logo and company text fade in over 200 ms.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run(){
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        logo.animate().alpha(1).setDuration(200);
                        productionComp.animate().alpha(1).setDuration(200);
                    }
                });
            }
        }, 1000);

        // At 3500 ms everything fades to black over 800 ms, finishing at 4300 ms, the moment the
        // last task switches screens.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run(){
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        BG_Black.animate().alpha(1).setDuration(800);
                        DUBLZ.animate().alpha(0).setDuration(800);
                        logo.animate().alpha(0).setDuration(800);
                        productionComp.animate().alpha(0).setDuration(800);
                    }
                });
            }
        }, 3500);
        // Timer to send to home screen
        new Timer().schedule(new TimerTask() {
            @Override
            public void run(){
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Finishing right after starting the menu removes the splash, so going
                        // back from the menu does not return here.
                        Intent newGame = new Intent(loading_startscreen.this, mainmenu.class);
                        startActivity(newGame);
                        comet.release();
                        Log.i("LoadingScreenVolume", "" + DUBLZ_Audio_Manager.getStreamVolume(AudioManager.STREAM_MUSIC));
                        // Restores the music volume saved in onCreate; 7 is used only if the key
                        // were missing.
                        DUBLZ_Audio_Manager.setStreamVolume(AudioManager.STREAM_MUSIC, soundEffectsState.getInt("VolumeControlMusicRestore", 7), 0);
                        loading_startscreen.this.finish();
                    }
                });
            }
        }, 4300);
    }

    @Override
    protected void onPause(){
        super.onPause();
        // Frees the comet sound when the screen leaves the foreground.
        comet.release();
    }


    @Override
    public void onBackPressed() {
        // Back presses do nothing, so the splash cannot be left before the timers run.
        return;
    }

}
