/*
 * Drives the main menu under Robolectric, opened fresh for each test through StartApp's host and
 * open, tapped with performClick and advanced with run so that its timed transitions end. Tests
 * cover the New Game and theme selection paths into play screens, the star backgrounds drawn from
 * stored high scores, the static menu music being replaced when the menu is recreated, and the
 * instructions panel sliding in and back. Backgrounds are compared by the resource id that a
 * shadow reports they were created from.
 */
package com.pririria.duplicatedozen;

import static com.pririria.duplicatedozen.StartApp.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    /**
     * Indexed by star count, so STAR_BACKGROUNDS[3] is the background expected for three stars.
     */
    static final int[] STAR_BACKGROUNDS = {R.drawable.dublz_theme_button_0star, R.drawable.dublz_theme_button_1star,
            R.drawable.dublz_theme_button_2star, R.drawable.dublz_theme_button_3star,
            R.drawable.dublz_theme_button_4star, R.drawable.dublz_theme_button_5star};

    private Activity menu;

    @Before
    public void openMenu() throws Exception {
        // host clears the list of open screens and gives MediaPlayer media info so that the menu
        // music can be created, so it runs before open.
        host();
        menu = open(new Intent(RuntimeEnvironment.getApplication(), mainmenu.class));
    }

    private static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void newGameOpensOneOfTheNineThemes() throws Exception {
        menu.findViewById(R.id.button_newGame).performClick();
        // run(100) lets the tap start a screen, brings that screen to the front and returns it.
        assertTrue(ThemeScreensTest.THEMES.contains(run(100).getClass()));
    }

    @Test
    public void selectThemeShowsEachThemesStarsAndOpensTheTappedTheme() throws Exception {
        String[] themes = {"Animals", "Billiards", "Cars", "Coins", "Flowers", "Food", "Gems", "Guns", "Sports"};
        int[] icons = {R.id.theme_Animals, R.id.theme_Billiards, R.id.theme_Cars, R.id.theme_Coins, R.id.theme_Flowers,
                R.id.theme_Food, R.id.theme_Gems, R.id.theme_Guns, R.id.theme_Sports};
        // Paired by index with themes: Animals at 10 expects 1 star, Food at 9 expects 0 and
        // Sports at 249 expects 3, the same bands that starCountBandsAtTheirEdges checks.
        int[] highScores = {10, 100, 200, 250, 300, 9, 99, 199, 249}, stars = {1, 2, 3, 4, 5, 0, 1, 2, 3};
        for (int i = 0; i < themes.length; i++) {
            // commit writes before it returns, so the scores are stored before the theme panel is
            // opened.
            Board.preferences("Scoring").edit().putInt("HighScore_" + themes[i], highScores[i]).commit();
        }
        menu.findViewById(R.id.button_selectTheme).performClick();
        run(900);
        assertEquals(View.VISIBLE, menu.findViewById(R.id.theme_TableLayout).getVisibility());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.text_AvailableThemes).getVisibility());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.button_MainMenu).getVisibility());
        for (int i = 0; i < themes.length; i++) {
            assertEquals(themes[i], STAR_BACKGROUNDS[stars[i]], background(menu.findViewById(icons[i])));
        }
        menu.findViewById(R.id.theme_Cars).performClick();
        assertTrue(run(100) instanceof playscreen_cars);
    }

    @Test
    public void aNewMenuReleasesTheMusicOfTheOneBefore() throws Exception {
        Field music = mainmenu.class.getDeclaredField("menu_music");
        music.setAccessible(true);
        // menu_music is static, so Field.get takes null for the instance.
        MediaPlayer before = (MediaPlayer) music.get(null);
        // screens holds only the menu here, so this recreates the menu and a new instance replaces
        // the static player.
        screens.get(0).recreate();
        assertNotSame(before, music.get(null));
        // END is the state a shadowed MediaPlayer reaches once it is released.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(before).getState());
    }

    @Test
    public void starCountBandsAtTheirEdges() {
        ImageView icon = new ImageView(menu);
        // Each band edge is tried from both sides: 9 gives 0 stars and 10 gives 1, on up to 299
        // with 4 and 300 with 5.
        int[] highScores = {9, 10, 99, 100, 199, 200, 249, 250, 299, 300}, stars = {0, 1, 1, 2, 2, 3, 3, 4, 4, 5};
        for (int i = 0; i < highScores.length; i++) {
            ((mainmenu) menu).Star_Count(highScores[i], icon);
            assertEquals("high score " + highScores[i], STAR_BACKGROUNDS[stars[i]], background(icon));
        }
    }

    @Test
    public void howToPlayShowsTheInstructionsAndMainMenuGoesBack() throws Exception {
        menu.findViewById(R.id.button_Instructions).performClick();
        run(900);
        assertEquals(View.VISIBLE, menu.findViewById(R.id.text_Instructions).getVisibility());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.button_MainMenu).getVisibility());
        // While the instructions show, the menu buttons are moved off to a translation of -1500.
        assertEquals(-1500, menu.findViewById(R.id.button_newGame).getTranslationX(), 0);

        menu.findViewById(R.id.button_MainMenu).performClick();
        // After 1000 ms the slide back has ended, so every menu button is at translation 0 again.
        run(1000);
        assertEquals(View.INVISIBLE, menu.findViewById(R.id.text_Instructions).getVisibility());
        assertEquals(View.INVISIBLE, menu.findViewById(R.id.button_MainMenu).getVisibility());
        for (int id : new int[] {R.id.button_newGame, R.id.button_selectTheme, R.id.button_Instructions, R.id.button_Settings}) {
            assertEquals(0, menu.findViewById(id).getTranslationX(), 0);
        }
    }
}
