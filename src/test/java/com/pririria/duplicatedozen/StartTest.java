/*
 * Opens the launch screen and checks that it sets the music volume to 8 while it shows, ignores
 * Back, and within 4.6 seconds hands over to the main menu and puts back the earlier volume of 12.
 */
package com.pririria.duplicatedozen;

import static com.pririria.duplicatedozen.StartApp.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void before() {
        host();
    }

    @Test
    public void splashOpensTheMainMenuAndPutsBackTheMusicVolume() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 12, 0);

        Activity splash = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        assertTrue(splash instanceof loading_startscreen);
        assertEquals(8, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // Back is sent straight to the splash, and it stays unfinished, so Back cannot skip it.
        splash.onBackPressed();
        assertFalse(splash.isFinishing());

        assertTrue(run(4600) instanceof mainmenu);
        assertTrue(splash.isFinishing());
        assertEquals(12, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}
