/*
 * Goes from the main menu into the settings screen and checks each control against the
 * SoundEffectState preferences, the system volume and the menu's static state. The match switch,
 * the background music switch and the sound effect slider are each changed, then Main Menu closes
 * settings and the menu it was opened over comes back to the front.
 */
package com.pririria.duplicatedozen;

import static com.pririria.duplicatedozen.Board.*;
import static com.pririria.duplicatedozen.StartApp.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Switch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void before() {
        host();
    }

    @Test
    public void switchesSliderVolumeAndMainMenu() throws Exception {
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        // 6 is the device's own system volume, which the test expects back whenever the app's
        // screen is paused.
        audio.setStreamVolume(AudioManager.STREAM_SYSTEM, 6, 0);
        SharedPreferences state = preferences("SoundEffectState");
        // A stored effect level of 2 takes the place of the system volume once the app is in
        // front.
        state.edit().putInt("VolumeControlSE", 2).commit();
        Activity menu = open(new Intent(RuntimeEnvironment.getApplication(), mainmenu.class));
        menu.findViewById(R.id.button_Settings).performClick();
        Activity settings = run(100);
        assertTrue(settings instanceof settingsmenu);
        assertEquals(2, audio.getStreamVolume(AudioManager.STREAM_SYSTEM));

        Switch match = settings.findViewById(R.id.switch_Match);
        assertEquals("ON", match.getText().toString());
        match.performClick();
        assertEquals("OFF", match.getText().toString());
        // The switch writes its state twice, once as a boolean and once as ON or OFF text, and
        // also clears the static flag mainmenu.matchEnabled.
        assertFalse(state.getBoolean("MatchSoundsBool", true));
        assertEquals("OFF", state.getString("MatchSounds", "ON"));
        assertFalse(mainmenu.matchEnabled);
        match.performClick();
        assertTrue(state.getBoolean("MatchSoundsBool", false));

        Field field = mainmenu.class.getDeclaredField("menu_music");
        field.setAccessible(true);
        MediaPlayer music = (MediaPlayer) field.get(null);
        // The menu's static player keeps playing while settings is in front, so this switch acts
        // on the music of the menu underneath.
        assertTrue(music.isPlaying());
        settings.findViewById(R.id.switch_BackgroundMusic).performClick();
        assertFalse(music.isPlaying());
        assertFalse(state.getBoolean("BackgroundMusicBool", true));
        settings.findViewById(R.id.switch_BackgroundMusic).performClick();
        assertTrue(music.isPlaying());

        ((SeekBar) settings.findViewById(R.id.seekbar_SoundEffects)).setProgress(3);
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_SYSTEM));
        assertEquals(3, state.getInt("VolumeControlSE", 0));
        // Pausing the screen in front puts the volume back to 6, and resuming it restores the
        // app's level for the steps that follow.
        screens.get(screens.size() - 1).pause();
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_SYSTEM));
        screens.get(screens.size() - 1).resume();

        // Main Menu is found by its text, and run then closes the finished settings screen and
        // resumes the menu.
        withText(settings, "Main Menu").performClick();
        assertSame(menu, run(100));
        assertTrue(settings.isFinishing());
    }
}
