/*
 * Plays each of the nine theme screens, reached by tapping its icon on the main menu, under a
 * parameterized runner whose rows give the screen class, the name used in its HighScore_ key, the
 * menu icon, the card back drawable and the theme sound. On these screens the score starts at 0,
 * matches in a row add more each time, and repeated misses take 20 off with 0 as the floor. Tests
 * cover a full game with Play Again and Change Theme, the scoring rules, release of the winning
 * sound, star bands and a tied high score, the settings sound switches, and the system volume
 * while in front.
 */
package com.pririria.duplicatedozen;

import static com.pririria.duplicatedozen.Board.*;
import static com.pririria.duplicatedozen.StartApp.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/** The nine theme screens that the menu offers, each played through its menu icon. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ThemeScreensTest {

    /**
     * Also used by MainMenuTest, to check that New Game lands on one of these screens.
     */
    static final List<Class<?>> THEMES = Arrays.asList(playscreen_animals.class, playscreen_billiards.class,
            playscreen_cars.class, playscreen_coins.class, playscreen_flowers.class, playscreen_food.class,
            playscreen_gems.class, playscreen_guns.class, playscreen_sports.class);

    /**
     * {1} labels each run by the theme name in the second column.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{1}")
    public static Collection<Object[]> themes() {
        return Arrays.asList(new Object[][] {
                {playscreen_animals.class, "Animals", R.id.theme_Animals, R.drawable.animal_crossing, R.raw.zoo},
                {playscreen_billiards.class, "Billiards", R.id.theme_Billiards, R.drawable.billiardtable, R.raw.billiards},
                {playscreen_cars.class, "Cars", R.id.theme_Cars, R.drawable.tire, R.raw.cars},
                {playscreen_coins.class, "Coins", R.id.theme_Coins, R.drawable.money_sack, R.raw.coins},
                {playscreen_flowers.class, "Flowers", R.id.theme_Flowers, R.drawable.water_lilly, R.raw.flowers},
                {playscreen_food.class, "Food", R.id.theme_Food, R.drawable.grill, R.raw.food},
                {playscreen_gems.class, "Gems", R.id.theme_Gems, R.drawable.treasurechest3, R.raw.gems},
                {playscreen_guns.class, "Guns", R.id.theme_Guns, R.drawable.ammo_can, R.raw.guns},
                {playscreen_sports.class, "Sports", R.id.theme_Sports, R.drawable.trophy, R.raw.sports}});
    }

    private final Class<? extends Activity> theme;
    private final String name;
    private final int icon, back, themeSound;

    public ThemeScreensTest(Class<? extends Activity> theme, String name, int icon, int back, int themeSound) {
        this.theme = theme;
        this.name = name;
        this.icon = icon;
        this.back = back;
        this.themeSound = themeSound;
    }

    @Before
    public void before() {
        host();
    }

    private Activity openFromMenu() throws Exception {
        // A test that has already opened the menu itself, like the settings one, reuses the menu
        // in front.
        if (screens.isEmpty()) {
            open(new Intent(RuntimeEnvironment.getApplication(), mainmenu.class));
        }
        // The icon tap starts the theme screen, and run(100) brings it to the front and returns
        // it.
        front().findViewById(icon).performClick();
        Activity game = run(100);
        assertEquals(theme, game.getClass());
        return game;
    }

    private void assertAllBacks(Activity game) throws Exception {
        for (int position = 0; position < 20; position++) {
            assertEquals(back, shows(card(game, position)));
        }
    }

    @Test
    public void wholeGameThenPlayAgainChangeThemeAndMainMenu() throws Exception {
        Activity game = openFromMenu();
        assertAllBacks(game);
        assertEquals("0", text(game, R.id.text_ScoreValue));
        // plays reports whether SoundPool played the sound once it was loaded, and the theme sound
        // plays as soon as the screen opens.
        assertTrue(plays(game, themeSound));

        matchAll(game);
        // Ten matches with no miss fit each match adding 10 times its place in the run: 10 + 20 +
        // ... + 100 = 550.
        assertEquals("550", text(game, R.id.text_ScoreValue));
        assertTrue(plays(game, R.raw.match));
        assertTrue(((MediaPlayer) field(game, "winning_sound")).isPlaying());
        assertEquals(View.VISIBLE, game.findViewById(R.id.table_Ranking).getVisibility());
        assertEquals("550", text(game, R.id.text_ScoreFinal));
        run(1200);
        // 550 is past the 300 edge, so all five stars light, and the 1200 ms wait lets them
        // appear.
        assertEquals(5, stars(game));
        // The first game of a theme stores its score under HighScore_ followed by the theme name,
        // and a new record shows the high score image at alpha 1.
        assertEquals(550, preferences("Scoring").getInt("HighScore_" + name, 0));
        assertEquals(1f, game.findViewById(R.id.image_HighScore).getAlpha(), 0);
        assertEquals("550", text(game, R.id.text_HighScoreValue));

        game.findViewById(R.id.button_PlayAgain).performClick();
        assertEquals("0", text(game, R.id.text_ScoreValue));
        assertEquals(View.INVISIBLE, game.findViewById(R.id.table_Ranking).getVisibility());
        // Play Again hides the ranking and Change Theme, sets the score to 0 and turns every card
        // face down.
        assertEquals(View.INVISIBLE, game.findViewById(R.id.button_ChangeTheme).getVisibility());
        assertEquals(0, stars(game));
        assertAllBacks(game);
        matchAll(game);
        assertEquals("550", text(game, R.id.text_ScoreValue));

        // Change Theme finishes this screen and opens one of the other eight themes.
        game.findViewById(R.id.button_ChangeTheme).performClick();
        Activity next = run(100);
        assertTrue(game.isFinishing());
        assertTrue(THEMES.contains(next.getClass()));
        assertNotEquals(theme, next.getClass());

        next.findViewById(R.id.button_MainMenu).performClick();
        assertTrue(run(100) instanceof mainmenu);
    }

    @Test
    public void matchStreakRepeatRevealPenaltyAndItsFloor() throws Exception {
        Activity game = openFromMenu();
        int[] a = positions(game, 0), b = positions(game, 1), c = positions(game, 2), d = positions(game, 3);
        // Matching 0 and then 1 in a row scores 10 and then 20, for 30.
        tap(game, a);
        tap(game, b);
        assertEquals("30", text(game, R.id.text_ScoreValue));

        // A first miss, with both cards unseen before, costs nothing, leaves the second card face
        // up and plays the no-match sound.
        tap(game, c[0], d[0]);
        assertEquals("30", text(game, R.id.text_ScoreValue));
        assertNotEquals(back, shows(card(game, d[0])));
        assertTrue(plays(game, R.raw.no_match));
        run(700);
        assertEquals(back, shows(card(game, c[0])));
        assertEquals(back, shows(card(game, d[0])));

        tap(game, c[0], d[0]);
        // Repeating the miss with both cards seen costs 20: 30 falls to 10.
        assertEquals("10", text(game, R.id.text_ScoreValue));
        run(700);
        tap(game, c[0], d[0]);
        // Another repeat would take 20 from 10, and the score stops at 0 instead.
        assertEquals("0", text(game, R.id.text_ScoreValue));
        run(700);
        tap(game, c);
        // Matching 2 after the misses scores 10, because the misses broke the run.
        assertEquals("10", text(game, R.id.text_ScoreValue));
    }

    @Test
    public void tapsThatTurnNothingCostNothing() throws Exception {
        // Only the first match scores, and both later misses leave the score at 10.
        assertArrayEquals(new String[] {"10", "10"}, missesAfterTapsThatTurnNothing(openFromMenu()));
    }

    @Test
    public void leavingWithBackReleasesTheWinningSound() throws Exception {
        Activity game = openFromMenu();
        MediaPlayer winning = (MediaPlayer) field(game, "winning_sound");
        // Back finishes the game, and its winning player is released, so its shadow reports END.
        game.onBackPressed();
        assertTrue(run(100) instanceof mainmenu);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(winning).getState());
    }

    @Test
    public void starBandsAndHighScoreTie() throws Exception {
        openFromMenu();
        // These are the same edges as the menu's star count: 9 gives 0 and 10 gives 1, on up to
        // 299 with 4 and 300 with 5.
        int[] scores = {9, 10, 99, 100, 199, 200, 249, 250, 299, 300}, stars = {0, 1, 1, 2, 2, 3, 3, 4, 4, 5};
        assertStarBands(theme, scores, stars);

        // The band games leave 300 stored as the record, so a new game ended at 300 ties it: the
        // record image stays at alpha 0 and 300 stays stored and shown.
        Activity tie = end(Robolectric.buildActivity(theme).setup().get(), 300);
        assertEquals(0f, tie.findViewById(R.id.image_HighScore).getAlpha(), 0);
        assertEquals(300, preferences("Scoring").getInt("HighScore_" + name, 0));
        assertEquals("300", text(tie, R.id.text_HighScoreValue));
        // After Ranking is called with false, ending the same screen at 301 beats the tie, so the
        // image shows and 301 is stored.
        tie.getClass().getMethod("Ranking", boolean.class).invoke(tie, false);
        end(tie, 301);
        assertEquals(1f, tie.findViewById(R.id.image_HighScore).getAlpha(), 0);
        assertEquals(301, preferences("Scoring").getInt("HighScore_" + name, 0));
    }

    @Test
    public void soundsFollowTheSettingsSwitches() throws Exception {
        Activity menu = open(new Intent(RuntimeEnvironment.getApplication(), mainmenu.class));
        menu.findViewById(R.id.button_Settings).performClick();
        Activity settings = run(100);
        // Each tap turns one sound off: match, no match, winning trumpets and theme.
        for (int id : new int[] {R.id.switch_Match, R.id.switch_NoMatch, R.id.switch_WinningTrumpets, R.id.switch_Theme}) {
            settings.findViewById(id).performClick();
        }
        withText(settings, "Main Menu").performClick();
        assertSame(menu, run(100));

        Activity game = openFromMenu();
        // With its switch off, the theme sound counts as unplayed, whether it was never loaded or
        // loaded and not played.
        assertFalse(plays(game, themeSound));
        int[] a = positions(game, 0), b = positions(game, 1);
        tap(game, a[0], b[0]);
        assertFalse(plays(game, R.raw.no_match));
        // The miss turns back before matchAll taps every pair from value 0.
        run(700);
        matchAll(game);
        assertEquals(View.VISIBLE, game.findViewById(R.id.table_Ranking).getVisibility());
        assertFalse(plays(game, R.raw.match));
        assertFalse(((MediaPlayer) field(game, "winning_sound")).isPlaying());
    }

    @Test
    public void systemVolumeIsTheSoundEffectLevelOnlyWhileInFront() throws Exception {
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_SYSTEM, 6, 0);
        // The same setup as in SettingsTest: the device is at 6 and the stored effect level is 2.
        preferences("SoundEffectState").edit().putInt("VolumeControlSE", 2).commit();
        open(new Intent(RuntimeEnvironment.getApplication(), mainmenu.class));
        assertEquals(2, audio.getStreamVolume(AudioManager.STREAM_SYSTEM));

        openFromMenu();
        // The theme screen keeps the effect level while it is in front, pausing it restores 6, and
        // resuming it sets 2 again.
        assertEquals(2, audio.getStreamVolume(AudioManager.STREAM_SYSTEM));
        screens.get(screens.size() - 1).pause();
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_SYSTEM));
        screens.get(screens.size() - 1).resume();
        assertEquals(2, audio.getStreamVolume(AudioManager.STREAM_SYSTEM));
    }
}
