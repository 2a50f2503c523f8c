/*
 * Plays each of two screens whose score starts at 100 and only falls through misses, parameterized
 * by screen class and by the drawable its cards show face down. One test plays a whole game: a
 * first miss costs nothing and repeating it costs 20, then it checks the ranking, the reset by
 * Play Again and the way back to the menu. The other tests check taps that turn no card and the
 * star bands of the end screen.
 */
package com.pririria.duplicatedozen;

import static com.pririria.duplicatedozen.Board.*;
import static com.pririria.duplicatedozen.StartApp.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collection;

/** The two play screens that start at 100 and that an explicit intent opens. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class PenaltyScreensTest {

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> screens() {
        // Each row is a screen class and its card back drawable, and the name pattern labels each
        // run by the class.
        return Arrays.asList(new Object[][] {
                {playscreen_dbz.class, R.drawable.fourstar_dragonball},
                {playscreen_military.class, R.drawable.medal_honor}});
    }

    private final Class<? extends Activity> screen;
    private final int back;

    public PenaltyScreensTest(Class<? extends Activity> screen, int back) {
        this.screen = screen;
        this.back = back;
    }

    @Before
    public void before() {
        host();
    }

    @Test
    public void wholeGameFromOneHundredThenPlayAgainAndMainMenu() throws Exception {
        Activity game = open(new Intent(RuntimeEnvironment.getApplication(), screen));
        assertEquals("100", text(game, R.id.text_ScoreValue));
        int[] a = positions(game, 0), b = positions(game, 1);
        // A first miss, with neither card seen before, leaves the score at 100.
        tap(game, a[0], b[0]);
        assertEquals("100", text(game, R.id.text_ScoreValue));
        // 700 ms lets the missed pair turn face down again.
        run(700);
        assertEquals(back, shows(card(game, a[0])));
        tap(game, a[0], b[0]);
        // The same miss again, now with both cards seen, costs 20: 100 becomes 80.
        assertEquals("80", text(game, R.id.text_ScoreValue));
        run(700);

        matchAll(game);
        assertEquals(View.VISIBLE, game.findViewById(R.id.table_Ranking).getVisibility());
        assertEquals("80", text(game, R.id.text_ScoreFinal));
        run(1200);
        // 80 falls in the band from 70 to 89, which lights four stars.
        assertEquals(4, stars(game));

        game.findViewById(R.id.button_PlayAgain).performClick();
        assertEquals("100", text(game, R.id.text_ScoreValue));
        assertEquals(View.INVISIBLE, game.findViewById(R.id.table_Ranking).getVisibility());
        assertEquals(0, stars(game));
        for (int position = 0; position < 20; position++) {
            assertEquals(back, shows(card(game, position)));
        }

        game.findViewById(R.id.button_MainMenu).performClick();
        assertTrue(run(100) instanceof mainmenu);
        assertTrue(game.isFinishing());
    }

    @Test
    public void tapsThatTurnNothingCostNothing() throws Exception {
        Activity game = open(new Intent(RuntimeEnvironment.getApplication(), screen));
        assertArrayEquals(new String[] {"100", "100"}, missesAfterTapsThatTurnNothing(game));
    }

    @Test
    public void starBandsAtTheirEdges() throws Exception {
        // Each edge is tried from both sides: 9 gives 0 stars and 10 gives 1, on up to 89 with 4
        // and 90 with 5.
        int[] scores = {9, 10, 19, 20, 49, 50, 69, 70, 89, 90}, stars = {0, 1, 1, 2, 2, 3, 3, 4, 4, 5};
        assertStarBands(screen, scores, stars);
    }
}
