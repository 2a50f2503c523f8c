/*
 * Runs the sound settings screen. It shows a banner ad, builds a one-stream SoundPool, ties a seek
 * bar to the system stream volume, and ties five switches to static flags in mainmenu and to the
 * "SoundEffectState" preferences file. The pool must exist before SettingsMenu_Seekbar runs,
 * because that method loads the change sound into it. onResume saves the user's current system
 * volume as a restore value and then applies the game's stored volume. onPause writes the restore
 * value back and calls mainmenu.Music_Play(false). Each click listener updates both the static
 * flag and the preferences, so that onCreate can rebuild the switches from them.
 */
package com.pririria.duplicatedozen;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Switch;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class settingsmenu extends AppCompatActivity {

    /**
     * Created in onCreate, used by the seek bar's stop-tracking callback for the feedback sound,
     * and released in onDestroy and MainMenu_Click.
     */
    private SoundPool soundPool;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settingsmenu);

        // The Mobile Ads SDK is initialized before the banner below builds and loads its request.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        //Banner Admob
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // On a fresh start onResume also calls this with true, so it runs twice before the screen
        // is shown.
        mainmenu.Music_Play(true);

        // From 5.0 on, the pool gets sonification attributes through the Builder; older devices
        // use the deprecated constructor on STREAM_MUSIC. Both allow one stream, so a new play can
        // cut off a sound that is still playing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();

            //Add sound APP version 5.0+
            soundPool = new SoundPool.Builder()
                    .setMaxStreams(1)
                    .setAudioAttributes(audioAttributes)
                    .build();
        }else{
            //Add sound APP version 4.0 / Deprecated.
            soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        }

        // Must come after the pool is built, because SettingsMenu_Seekbar calls soundPool.load;
        // reversing these would throw a NullPointerException.
        SettingsMenu_Seekbar();  //Set up the volume slider.
        Switch_Settings();       //Attach the switch click listeners.

        final Switch match = findViewById(R.id.switch_Match);
        final Switch noMatch = findViewById(R.id.switch_NoMatch);
        final Switch ranking = findViewById(R.id.switch_WinningTrumpets);
        final Switch themes = findViewById(R.id.switch_Theme);
        final Switch backgroundMusic = findViewById(R.id.switch_BackgroundMusic);
        final SeekBar seekBar = findViewById(R.id.seekbar_SoundEffects);

        // The same filter is repeated for all five switches. Returning true for ACTION_MOVE
        // consumes drag events, so sliding a finger across a switch does nothing. DOWN and UP
        // return false, so a tap still reaches the click listener set in Switch_Settings.
        match.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int Action = event.getActionMasked();
                if(Action == MotionEvent.ACTION_MOVE) {
                    return true; //Nothing happened, don't go to the OnClick facility.
                }else{
                    return false; //Process normally
                }
            }
        });

        noMatch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int Action = event.getActionMasked();
                if(Action == MotionEvent.ACTION_MOVE) {
                    return true; //Nothing happened, don't go to the OnClick facility.
                }else{
                    return false; //Process normally
                }
            }
        });

        ranking.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int Action = event.getActionMasked();
                if(Action == MotionEvent.ACTION_MOVE) {
                    return true; //Nothing happened, don't go to the OnClick facility.
                }else{
                    return false; //Process normally
                }
            }
        });

        themes.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int Action = event.getActionMasked();
                if(Action == MotionEvent.ACTION_MOVE) {
                    return true; //Nothing happened, don't go to the OnClick facility.
                }else{
                    return false; //Process normally
                }
            }
        });

        backgroundMusic.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int Action = event.getActionMasked();
                if(Action == MotionEvent.ACTION_MOVE) {
                    return true; //Nothing happened, don't go to the OnClick facility.
                }else{
                    return false; //Process normally
                }
            }
        });

        // Every method here opens this same file name, so the keys written by the listeners are
        // the ones read back below.
        final SharedPreferences preferences_switch = getSharedPreferences("SoundEffectState", MODE_PRIVATE);

        // The label and the checked state come from two sources: the stored string, which defaults
        // to "ON", and the static flag in mainmenu. With nothing stored, the label reads "ON" even
        // when the flag is false.
        match.setText(preferences_switch.getString("MatchSounds", "ON"));
        match.setChecked(mainmenu.matchEnabled);

        noMatch.setText(preferences_switch.getString("NoMatchSounds", "ON"));
        noMatch.setChecked(mainmenu.noMatchEnabled);

        ranking.setText(preferences_switch.getString("RankingSounds", "ON"));
        ranking.setChecked(mainmenu.rankingEnabled);

        themes.setText(preferences_switch.getString("ThemesSounds", "ON"));
        themes.setChecked(mainmenu.themesEnabled);

        backgroundMusic.setText(preferences_switch.getString("BackgroundMusic", "ON"));
        backgroundMusic.setChecked(mainmenu.musicEnabled);

        // The seek bar listener is already attached, so if this value differs from the current
        // progress, onProgressChanged fires with fromUser false. It then sets the system volume
        // and commits the same value again.
        seekBar.setProgress(preferences_switch.getInt("VolumeControlSE", mainmenu.volume_SE));
    }

    @Override
    protected void onPause(){
        super.onPause();

        // Runs on every pause, including when another app or the home screen takes over, not only
        // when the menu button is used.
        mainmenu.Music_Play(false);

        AudioManager Resume_Volume = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        final SharedPreferences preferences_switch = getSharedPreferences("SoundEffectState", MODE_PRIVATE);

        // Puts back the volume that onResume saved before it applied the game volume. The flag 0
        // shows no volume UI.
        Resume_Volume.setStreamVolume(AudioManager.STREAM_SYSTEM, preferences_switch.getInt("VolumeControlSystemRestore", mainmenu.volume_RestoreSystem), 0);
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        // MainMenu_Click may already have released the pool; here it is released again when the
        // activity is destroyed.
        soundPool.release();
    }

    @Override
    protected void onResume(){
        super.onResume();

        AudioManager Resume_Volume = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        final SharedPreferences preferences_switch = getSharedPreferences("SoundEffectState", MODE_PRIVATE);
        final SharedPreferences.Editor prefEditor = preferences_switch.edit();

        // Example: system volume 5 and stored restore value 3 store 5 as the new restore value.
        // Equal values skip the write entirely.
        int VolumeSyst = Resume_Volume.getStreamVolume(AudioManager.STREAM_SYSTEM);
        int VolumeSaved = preferences_switch.getInt("VolumeControlSystemRestore", mainmenu.volume_RestoreSystem);

        if (VolumeSyst != VolumeSaved){
            prefEditor.putInt("VolumeControlSystemRestore", Resume_Volume.getStreamVolume(AudioManager.STREAM_SYSTEM));
            prefEditor.commit();
        }

        // Order matters: the user's volume must be saved above before the game's stored value
        // "VolumeControlSE" overwrites it here.
        Resume_Volume.setStreamVolume(AudioManager.STREAM_SYSTEM, preferences_switch.getInt("VolumeControlSE", mainmenu.volume_SE), 0);

        // Restarts music on return to this screen, after onPause called Music_Play(false).
        mainmenu.Music_Play(true);
    }

    public void SettingsMenu_Seekbar(){

        final SharedPreferences preferences_switch = getSharedPreferences("SoundEffectState", MODE_PRIVATE);
        final SharedPreferences.Editor prefEditor = preferences_switch.edit();

        final AudioManager soundEffects_Manager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // The seek bar's maximum is set to the system stream's maximum index, so progress maps one
        // to one onto volume steps. Example: a maximum of 7 gives positions 0 to 7.
        final int VolumeSE_Max = soundEffects_Manager.getStreamMaxVolume(AudioManager.STREAM_SYSTEM);
        int VolumeSE_Current = soundEffects_Manager.getStreamVolume(AudioManager.STREAM_SYSTEM);

        SeekBar soundEffectsSeekbar = findViewById(R.id.seekbar_SoundEffects);

        soundEffectsSeekbar.setMax(VolumeSE_Max);

        // If setting the static volume_SE throws a RuntimeException, the bar falls back to the
        // current system volume. onCreate later sets the progress again from preferences.
        try{
            soundEffectsSeekbar.setProgress(mainmenu.volume_SE);
        }
        catch (RuntimeException e){
            soundEffectsSeekbar.setProgress(VolumeSE_Current);
        }

        // load returns a sound ID right away but decodes in the background. A play call made
        // before loading finishes can stay silent.
        final int soundEffects_sound = soundPool.load(getApplicationContext(), R.raw.soundeffect_change, 1);

        soundEffectsSeekbar.setOnSeekBarChangeListener(
                new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBarSE, int progressSE, boolean fromUser) {
                        // fromUser is not checked, so programmatic changes also set the system
                        // volume. commit writes to disk synchronously on each step of a drag.
                        soundEffects_Manager.setStreamVolume(AudioManager.STREAM_SYSTEM, progressSE, 0);
                        prefEditor.putInt("VolumeControlSE", progressSE);
                        prefEditor.commit();
                    }
                    @Override
                    public void onStartTrackingTouch(SeekBar seekBarSE) {
                    }
                    @Override
                    public void onStopTrackingTouch(SeekBar seekBarSE) {
                        // Plays only when the drag ends, so the user hears the final level once.
                        // It uses full left and right volume, priority 0, no loop and normal rate.
                        soundPool.play(soundEffects_sound, 1.0f, 1.0f, 0, 0, 1.0f);
                    }
                }
        );
    }

    /**
     * All five listeners share one editor and commit on every click. Each writes a "...Bool" key
     * for the flag and a plain key for the label that onCreate reads back.
     */
    public void Switch_Settings(){
        final Switch match = findViewById(R.id.switch_Match);
        final Switch noMatch = findViewById(R.id.switch_NoMatch);
        final Switch ranking = findViewById(R.id.switch_WinningTrumpets);
        final Switch themes = findViewById(R.id.switch_Theme);
        final Switch backgroundMusic = findViewById(R.id.switch_BackgroundMusic);

        final SharedPreferences preferences_switch = getSharedPreferences("SoundEffectState", MODE_PRIVATE);
        final SharedPreferences.Editor prefEditor = preferences_switch.edit();

        View.OnClickListener matchListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CompoundButton toggles before the click listener runs, so isChecked already
                // shows the new state. Example: an unchecked switch that is tapped reads true
                // here, sets the flag true and stores "ON".
                if(match.isChecked()){
                    //Enabled
                    mainmenu.matchEnabled = true;
                    match.setText("ON");
                    prefEditor.putBoolean("MatchSoundsBool", mainmenu.matchEnabled);
                    // The stored string is taken from the text set just above, so it is always
                    // "ON" or "OFF".
                    prefEditor.putString("MatchSounds", match.getText().toString());
                }
                else{
                    //Disabled
                    mainmenu.matchEnabled = false;
                    match.setText("OFF");
                    prefEditor.putBoolean("MatchSoundsBool", mainmenu.matchEnabled);
                    prefEditor.putString("MatchSounds", match.getText().toString());
                }
                prefEditor.commit();
            }
        };

        match.setOnClickListener(matchListener);

        // Follows the match pattern, writing noMatchEnabled and the NoMatchSounds keys.
        View.OnClickListener noMatchListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(noMatch.isChecked()){
                    //Enabled
                    mainmenu.noMatchEnabled = true;
                    noMatch.setText("ON");
                    prefEditor.putBoolean("NoMatchSoundsBool", mainmenu.noMatchEnabled);
                    prefEditor.putString("NoMatchSounds", noMatch.getText().toString());
                }
                else{
                    //Disabled
                    mainmenu.noMatchEnabled = false;
                    noMatch.setText("OFF");
                    prefEditor.putBoolean("NoMatchSoundsBool", mainmenu.noMatchEnabled);
                    prefEditor.putString("NoMatchSounds", noMatch.getText().toString());
                }
                prefEditor.commit();
            }
        };

        noMatch.setOnClickListener(noMatchListener);

        // Follows the match pattern for rankingEnabled; the view is the switch_WinningTrumpets
        // switch.
        View.OnClickListener rankingListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ranking.isChecked()){
                    //Enabled
                    mainmenu.rankingEnabled = true;
                    ranking.setText("ON");
                    prefEditor.putBoolean("RankingSoundsBool", mainmenu.rankingEnabled);
                    prefEditor.putString("RankingSounds", ranking.getText().toString());
                }
                else{
                    //Disabled
                    mainmenu.rankingEnabled = false;
                    ranking.setText("OFF");
                    prefEditor.putBoolean("RankingSoundsBool", mainmenu.rankingEnabled);
                    prefEditor.putString("RankingSounds", ranking.getText().toString());
                }
                prefEditor.commit();
            }
        };
        ranking.setOnClickListener(rankingListener);

        // Follows the match pattern for themesEnabled and the ThemesSounds keys.
        View.OnClickListener themesListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(themes.isChecked()){
                    //Enabled
                    mainmenu.themesEnabled = true;
                    themes.setText("ON");
                    prefEditor.putBoolean("ThemesSoundsBool", mainmenu.themesEnabled);
                    prefEditor.putString("ThemesSounds", themes.getText().toString());
                }
                else{
                    //Disabled
                    mainmenu.themesEnabled = false;
                    themes.setText("OFF");
                    prefEditor.putBoolean("ThemesSoundsBool", mainmenu.themesEnabled);
                    prefEditor.putString("ThemesSounds", themes.getText().toString());
                }
                prefEditor.commit();
            }
        };
        themes.setOnClickListener(themesListener);

        // Unlike the other switches, this one also starts or stops music at once through
        // mainmenu.Music_Play, besides storing the flag.
        View.OnClickListener musicListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(backgroundMusic.isChecked()){
                    //Enabled
                    mainmenu.musicEnabled = true;
                    backgroundMusic.setText("ON");
                    // The flag is set before the call, so Music_Play can see the new musicEnabled
                    // value if it reads it.
                    mainmenu.Music_Play(true);
                    prefEditor.putBoolean("BackgroundMusicBool", mainmenu.musicEnabled);
                    prefEditor.putString("BackgroundMusic", backgroundMusic.getText().toString());
                }
                else{
                    //Disabled
                    mainmenu.musicEnabled = false;
                    backgroundMusic.setText("OFF");
                    mainmenu.Music_Play(false);
                    prefEditor.putBoolean("BackgroundMusicBool", mainmenu.musicEnabled);
                    prefEditor.putString("BackgroundMusic", backgroundMusic.getText().toString());
                }
                prefEditor.commit();
            }
        };
        backgroundMusic.setOnClickListener(musicListener);
    }

    /**
     * The pool is released here and again in onDestroy, however the screen is left.
     */
    public void MainMenu_Click(View view) {
        // finish only schedules the close; onPause still runs afterwards, so leaving through this
        // button also restores the user's system volume.
        finish();
        soundPool.release();
    }

}
