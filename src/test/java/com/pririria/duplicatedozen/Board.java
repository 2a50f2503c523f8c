package com.pririria.duplicatedozen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.SoundPool;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Reads and taps the board of a play screen, whose game state every screen keeps in fields. */
final class Board {

    static Object field(Object screen, String name) throws Exception {
        Field field = screen.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(screen);
    }

    static ImageView card(Activity screen, int position) throws Exception {
        return ((ImageView[]) field(screen, "Cards"))[position];
    }

    /** The two positions that the deal gave the value. */
    static int[] positions(Activity screen, int value) throws Exception {
        int[] layout = (int[]) field(screen, "assignedLayoutCards"), found = new int[2];
        for (int position = 0, n = 0; position < layout.length; position++) {
            if (layout[position] == value) {
                found[n++] = position;
            }
        }
        return found;
    }

    static void tap(Activity screen, int... positions) throws Exception {
        for (int position : positions) {
            card(screen, position).performClick();
        }
    }

    static void matchAll(Activity screen) throws Exception {
        for (int value = 0; value < 10; value++) {
            tap(screen, positions(screen, value));
        }
    }

    /**
     * Matches value 0, misses with 1 and 2 and taps a card of 3 while that miss waits to turn back,
     * misses with that card and one of 4, then taps a matched card and misses with 1 and 2 again.
     * The last two misses reveal each of their cards for the first time. Returns the score shown
     * after each of them.
     */
    static String[] missesAfterTapsThatTurnNothing(Activity game) throws Exception {
        int[] a = positions(game, 0), b = positions(game, 1), c = positions(game, 2), d = positions(game, 3), e = positions(game, 4);
        tap(game, a);
        tap(game, b[0], c[0], d[0]);
        StartApp.run(700);
        tap(game, d[0], e[0]);
        String first = text(game, R.id.text_ScoreValue);
        StartApp.run(700);
        tap(game, a[0], b[1], c[1]);
        return new String[] {first, text(game, R.id.text_ScoreValue)};
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static int shows(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    static int stars(Activity screen) {
        int lit = 0;
        for (int id : new int[] {R.id.image_Ranking, R.id.image_Ranking2, R.id.image_Ranking3, R.id.image_Ranking4, R.id.image_Ranking5}) {
            lit += shows(screen.findViewById(id)) == R.drawable.star_ranking ? 1 : 0;
        }
        return lit;
    }

    /** Whether the sound plays once SoundPool has loaded it; a sound never loaded does not. */
    static boolean plays(Activity screen, int sound) throws Exception {
        ShadowSoundPool pool = shadowOf((SoundPool) field(screen, "soundPool"));
        try {
            pool.notifyResourceLoaded(sound, true);
        } catch (IllegalArgumentException neverLoaded) {
            return false;
        }
        return pool.wasResourcePlayed(sound);
    }

    /** Ends the game with the given score, as the last pair does. */
    static Activity end(Activity game, int score) throws Exception {
        game.getClass().getField("score").setInt(game, score);
        game.getClass().getMethod("Ranking", boolean.class).invoke(game, true);
        return game;
    }

    /** Ends one game of the screen with each score, then checks the stars that each shows. */
    static void assertStarBands(Class<? extends Activity> screen, int[] scores, int[] stars) throws Exception {
        List<Activity> ended = new ArrayList<>();
        for (int score : scores) {
            ended.add(end(Robolectric.buildActivity(screen).setup().get(), score));
        }
        StartApp.run(1200);
        for (int i = 0; i < scores.length; i++) {
            assertEquals("score " + scores[i], stars[i], stars(ended.get(i)));
        }
    }

    static View withText(Activity screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    static SharedPreferences preferences(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
