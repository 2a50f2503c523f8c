/*
 * Runs a 20-card memory game with ten card values, each placed at exactly two grid positions. A
 * click goes from Card_OnClick to CardFlip and ActivateCard, then CardCheck settles the turn: a
 * match stays face up, and a mismatch costs points in ScoreKeeper and is turned back after 600 ms
 * by ShowCard_Back. All methods share the int arrays below, indexed either by grid position (0–19)
 * or by card value (0–9), with -1 meaning empty. When all ten pairs are found, Ranking shows stars
 * for the score. PlayAgain resets the state in place for a new deal.
 */
package com.pririria.duplicatedozen;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class playscreen_dbz extends AppCompatActivity
{
    /**
     * Holds the values (0–9) of up to two cards picked in the current turn, with -1 for an empty
     * slot; the first slot fills first, and CardCheck resets both to -1 once a turn is settled.
     */
    public int[] matchChecker = {-1, -1};
    /**
     * Indexed by card value: entry v equals v once the pair with value v is matched, -1 otherwise;
     * the end-of-game check needs all ten entries filled.
     */
    public int[] completedPairs = {-1, -1, -1, -1, -1, -1, -1, -1, -1, -1};
    /**
     * Indexed by card value: entry v equals v while a card of that value is face up, which lets
     * ShowCard_Back find the positions to turn back.
     */
    public int[] activeCards = {-1, -1, -1, -1, -1, -1, -1, -1, -1, -1};

    /**
     * Maps grid position (0–19) to card value (0–9); SetLayout puts each value at exactly two
     * positions.
     */
    public int[] assignedLayoutCards = new int[20]; // Only changes with new layout
    /**
     * Index follows the row-major binding in onCreate, row r and column c at r*4 + c, so index 6
     * is the second row, third column.
     */
    public ImageView[] Cards = new ImageView[20]; // Holds GUI card information
    /**
     * Clicks per position since the last turn reset; only a count of 1 flips a card, so clicking a
     * face-up card again neither re-adds it nor pairs it with itself.
     */
    public int[] CardClickCount = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    /**
     * Per position, how many turns the card was among the first two picks; only PlayAgain resets
     * it, so it builds up across turns and drives the growing penalty in ScoreKeeper.
     */
    public int[] ScoreCount = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    /**
     * Cards flipped in the current turn; CardFlip ignores flips once this passes 2, which blocks a
     * third card during the delay before a mismatch is turned back.
     */
    public int onlyTwo = 0;
    /**
     * Starts at 100 and is lowered only by ScoreKeeper, which keeps it from going below 0.
     */
    public int score = 100;

    /**
     * Replaced in onCreate by a player loaded with the winning sound.
     */
    private MediaPlayer winning_sound = new MediaPlayer();

    /**
     * Fills assignedLayoutCards by rejection sampling: each slot draws a value 0–9 and, if that
     * value is already placed twice, the slot is drawn again. With 20 slots and ten values capped
     * at two each, every value ends up exactly twice. The last slot can take several draws, since
     * only one value is still open, a 1-in-10 chance per draw.
     */
    public void SetLayout()
    {
        Log.i("SetLayout", "SetLayout() Mathod invoked");

        // Times each value has been placed so far in this deal.
        int[] cardCounter = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        Random rand = new Random();

        for(int i = 0; i < 20; i++)
        {
            int layoutScreenValue = rand.nextInt(10);

            Log.i("SetLayout", "Random Number generated: " + layoutScreenValue);

            if(cardCounter[layoutScreenValue] == 2)
            {
                Log.i("SetLayout", "layoutScreenValue evaluated to 2. cardCounter[LayoutScreenValue] is: " + cardCounter[layoutScreenValue]);

                // Undoes the loop's increment so the same slot i is drawn again.
                i--;
            }
            else
            {
                assignedLayoutCards[i] = layoutScreenValue;

                cardCounter[layoutScreenValue] += 1;
            }
        }

        for(int layoutSelection: assignedLayoutCards)
        {
            Log.i("LayoutSelection", layoutSelection + "");
        }
    }

    /**
     * Spins the two positions holding cardNumber a full turn (rotationY to 360 over 300 ms) to
     * mark a completed pair. It walks assignedLayoutCards in position order, with positionCounter
     * as the matching index into Cards. It stops after two hits because each value occurs exactly
     * twice.
     */
    public void Card_Animation(int cardNumber)
    {
        int secondFlipCheck = 0;
        int positionCounter = 0;
        for(int cardValue: assignedLayoutCards)
        {
            if(cardValue == cardNumber && secondFlipCheck < 2)
            {
                Cards[positionCounter].animate().rotationY(360).setDuration(300);
                Log.i("Card Animate", "Animate called on Card: " + cardValue + " at positionCounter " + positionCounter);
                secondFlipCheck++;
                positionCounter++;
                Log.i("Card Animate", "Successful match: positionCounter increased to " + positionCounter);
            }
            else if(cardValue != cardNumber && secondFlipCheck < 2)
            {
                positionCounter++;
                Log.i("Card Animate", "No Match: positionCounter increased to " + positionCounter);
            }
            else if (secondFlipCheck == 2)
            {
                Log.i("Card Animate", "Break called");
                break;
            }
        }
    }

    /**
     * Records a flipped value for the current turn and passes it to CardCheck. The value goes into
     * the first empty matchChecker slot; if both slots are already full, neither changes. With
     * cardAction false nothing happens, and CardFlip always passes true.
     */
    public void ActivateCard(int cardNumber, boolean cardAction) // Adds picked cards as to check if they match.
    {
        if(cardAction)
        {
            if(matchChecker[0] == -1)
            {
                matchChecker[0] = cardNumber;
            }
            else if (matchChecker[0] != -1 && matchChecker[1] == -1)
            {
                matchChecker[1] = cardNumber;
            }

            // Marks the value face up so ShowCard_Back can turn it back on a mismatch.
            activeCards[cardNumber] = cardNumber;

            // Runs for every activation, including the first card of a turn, where CardCheck only
            // logs.
            CardCheck(cardNumber);
        }

    }

    /**
     * Settles the turn from the two values in matchChecker: equal values complete the pair,
     * different values cost points and are turned face down after a delay, and a single value
     * waits for a second pick. It then checks whether all ten pairs are complete and, if so, shows
     * the ranking.
     */
    public void CardCheck(int cardNumber)
    {
        // matchChecker array hold the current two 'ActiveCards'
        Log.i("MatchCheck", "Current Active Cards: " + matchChecker[0] + " " + matchChecker[1]);

        // The check that the second slot is not -1 excludes the case where both slots are empty
        // and so compare equal.
        if (matchChecker[0] == matchChecker[1] && matchChecker[1] != -1) // If true: Set pair as complete and remove from valid picks
        {
            Log.i("MatchCheck", "Completed Pair: " + matchChecker[0]);

            // Animates before matchChecker is cleared, because the value is read from it.
            Card_Animation(matchChecker[0]);

            // cardNumber equals matchChecker[1] here, since ActivateCard just stored it there, so
            // it is the matched value.
            completedPairs[cardNumber] = cardNumber;

            matchChecker[0] = -1;
            matchChecker[1] = -1;

            // Resets the turn counters at once, so the next two clicks start a new turn with no
            // delay.
            onlyTwo = 0;

            for(int i = 0; i < CardClickCount.length;i++)
            {
                Log.i("MatchCheck", "ClickCounter reset to 0 from " + CardClickCount[i]);
                CardClickCount[i] = 0;
            }

        }
        else if (matchChecker[0] != -1 && matchChecker[1] != -1 && matchChecker[0] != matchChecker[1]) // Two different cards: deduct score and flip them back
        {
            Log.i("MatchCheck", "No Match on Cards: " + matchChecker[0] + " " + matchChecker[1] + ". Running ShowCard_Back()");

            // Runs while the two mismatched cards still have a click count of 1 for this turn,
            // which is how ScoreKeeper picks them out.
            ScoreKeeper();

            // Timer runs its task on a background thread, and views may only be changed on the UI
            // thread, so the flip back is posted with runOnUiThread. During the 600 ms both faces
            // stay visible, and a third click pushes onlyTwo to 3, so CardFlip ignores it.
            Timer resetCard = new Timer();
            resetCard.schedule(new TimerTask()
            {
                @Override
                public void run()
                {
                    runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            ShowCard_Back(true);
                        }
                    });
                    // Cancelling after the single run ends the timer's thread; the UI work has
                    // already been posted.
                    resetCard.cancel();
                }
            }, 600);
        }
        else if (matchChecker[0] != -1 && matchChecker[1] == -1)
        {
            Log.i("MatchCheck", "Only 1 card selected. MatchCheck values: " + matchChecker[0] + " :: " + matchChecker[1]);
        }
        else
        {
            Log.i("MatchCheck", "MatchCheck Method ran with no execution on 'TRUE'");

            Log.i("MatchCheck", "Only 1 card selected. MatchCheck values: " + matchChecker[0] + " :: " + matchChecker[1]);
        }

        // Counts entries up to the first -1; the loop breaks at the first gap, so the count
        // reaches 10 only when every pair is complete.
        int foundCards = 0; //Resets every time CardCheck is run.

        for (int cardCheck: completedPairs) // Simple for loop to determine if game is over. No duplicate values.
        {
            if (cardCheck == -1)
            {
                Log.i("MatchCheck", "Not all pairs have been found");
                break;
            }
            else
            {
                foundCards += 1;
            }
        }

        if (foundCards == 10)
        {
            Ranking(true); // Game complete: display Star Ranking and score

            // When all pairs are found, each entry equals its own index, so
            // completedPairs[cardValue] clears entries in order; for example, entry 3 holds 3 and
            // becomes -1 when the loop reaches it.
            for(int cardValue: completedPairs)
            {
                completedPairs[cardValue] = -1; // Reset Completed Pairs for new game.
            }
        }

    }

    /**
     * Finds the clicked view's position in Cards by identity. Only the first click since the last
     * turn reset counts toward onlyTwo and flips the card. ScoreCount rises only while onlyTwo is
     * at most 2, so a blocked third click does not add to that card's penalty.
     */
    public void Card_OnClick(View view) // This checks # of times a card is clicked, runs animation, records click for score keeping. 10 points off if selected more than once
    {
        for(int i = 0; i < Cards.length; i++)
        {
            if (view == Cards[i])
            {
                CardClickCount[i] += 1;
                Log.i("Card_OnClick", "Card clicked " + view.getTag());

                if (CardClickCount[i] < 2)
                {
                    ImageView imageView = (ImageView) view;
                    onlyTwo += 1;
                    if (onlyTwo <= 2)
                    {
                        ScoreCount[i] += 1;
                    }
                    // The position's value in assignedLayoutCards decides which face CardFlip
                    // shows.
                    CardFlip(imageView, assignedLayoutCards[i], true);
                }
                // Each view appears once in Cards, so the search stops at the first hit.
                break;
            }

        }
    }

    /**
     * Applies the mismatch penalty. It checks each position clicked exactly once this turn that is
     * not part of a completed pair. If that card was revealed in more than one turn, it deducts
     * (ScoreCount * 10) - 10, so the second reveal costs 10, the third 20, and so on. Example: at
     * score 100, two mismatched cards with ScoreCount 3 and 1 cost 20 and 0, leaving 80.
     */
    public void ScoreKeeper()
    {
        TextView finalScore = findViewById(R.id.text_ScoreValue);

        for(int scorePunishCounter = 0; scorePunishCounter < ScoreCount.length; scorePunishCounter++)
        {
            if(CardClickCount[scorePunishCounter] == 1 && ScoreCount[scorePunishCounter] > 1 && completedPairs[assignedLayoutCards[scorePunishCounter]] != assignedLayoutCards[scorePunishCounter] && score >= 0)
            {
                // Previews the result so that a deduction bigger than the remaining score sets it
                // to 0 instead of going negative.
                int deductionCheck = score - ((ScoreCount[scorePunishCounter] * 10) - 10);

                if(deductionCheck >= 0)
                {
                    score -= (ScoreCount[scorePunishCounter] * 10) - 10;
                    Log.i("ScoreCount", "Score deduction: " +  ScoreCount[scorePunishCounter]);
                    finalScore.setText(score + "");
                }

                else
                {
                    score = 0;
                    finalScore.setText(score + "");
                }
            }
        }
    }

    /**
     * Starts a new game without leaving the activity. It hides the ranking and the button,
     * restores the score to 100 and clears ScoreCount. It then deals a new layout, and
     * ShowCard_Back(false) clears all turn and pair state and shows every card back.
     */
    public void PlayAgain(View v)
    {
        Button playAgain = findViewById(R.id.button_PlayAgain);

        playAgain.setVisibility(View.INVISIBLE);

        Ranking(false); // If false, "hide" score ranking!

        TextView resetScore = findViewById(R.id.text_ScoreValue);

        resetScore.setText("100");

        score = 100;

        for(int clickedReset = 0; clickedReset < ScoreCount.length; clickedReset++) // Reset clicked value.
        {
            ScoreCount[clickedReset] = 0;
        }

        SetLayout();
        ShowCard_Back(false);

        for(ImageView reset: Cards)
        {
            // Match animations leave cards at rotationY 360; setting them back to 0 lets the next
            // match spin them again, since animating from 360 to 360 would not move.
            reset.animate().rotationY(0);
        }

    }

    /**
     * With gameStatus true, it plays the winning sound and shows the star table, the final score
     * and the Play Again button. It lights stars by score: 90+ five, 70–89 four, 50–69 three,
     * 20–49 two, 10–19 one, below 10 none. Example: a score of 60 lights stars one to three at
     * 200, 400 and 600 ms. With false, it hides the table and button and empties all five stars,
     * which is how onCreate and PlayAgain clear the last result.
     */
    public void Ranking(final boolean gameStatus) // If GameStatus == FALSE, then game is not complete!
    {
        // These views are final because the anonymous TimerTask and Runnable classes below use
        // them.
        final TextView ScoreDisplay = findViewById(R.id.text_ScoreFinal);
        final ImageView ranking1 = findViewById(R.id.image_Ranking);
        final ImageView ranking2 = findViewById(R.id.image_Ranking2);
        final ImageView ranking3 = findViewById(R.id.image_Ranking3);
        final ImageView ranking4 = findViewById(R.id.image_Ranking4);
        final ImageView ranking5 = findViewById(R.id.image_Ranking5);
        final TableLayout starGrid = findViewById(R.id.table_Ranking);
        final Button playAgain = findViewById(R.id.button_PlayAgain);

        if (gameStatus)
        {
            winning_sound.start();

            starGrid.setVisibility(View.VISIBLE); //Show the score results! GAME IS OVER.
            ScoreDisplay.setText(score + "");
            playAgain.setVisibility(View.VISIBLE);

            // Each star gets its own Timer, 200 ms apart, so the stars appear one by one; each
            // update goes through runOnUiThread because TimerTask runs off the UI thread.
            if (score >= 90) // Rank: 90 or greater, 5 stars
            {
                Timer oneStar = new Timer();
                oneStar.schedule(new TimerTask()
                {
                    @Override
                    public void run()
                    {
                        runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                ranking1.setImageResource(R.drawable.star_ranking);
                            }
                        });
                    }
                }, 200);

                Timer twoStar = new Timer();
                twoStar.schedule(new TimerTask()
                {
                    @Override
                    public void run()
                    {
                        runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                ranking2.setImageResource(R.drawable.star_ranking);
                            }
                        });
                    }
                }, 400);

                Timer threeStar = new Timer();
                threeStar.schedule(new TimerTask()
                {
                    @Override
                    public void run()
                    {
                        runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                ranking3.setImageResource(R.drawable.star_ranking);
                            }
                        });
                    }
                }, 600);

                Timer fourStar = new Timer();
                fourStar.schedule(new TimerTask()
                {
                    @Override
                    public void run()
                    {
                        runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                ranking4.setImageResource(R.drawable.star_ranking);
                            }
                        });
                    }
                }, 800);

                Timer fiveStar = new Timer();
                fiveStar.schedule(new TimerTask()
                {
                    @Override
                    public void run()
                    {
                        runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                ranking5.setImageResource(R.drawable.star_ranking);
                            }
                        });
                    }
                }, 1000);
            }

            else if (score >= 70 && score < 90) // Rank: 70 or under 90. 4 stars
            {
                Timer oneStar = new Timer();
                oneStar.schedule(new TimerTask()
                {
                    @Override
                    public void run()
                    {
                        runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                ranking1.setImageResource(R.drawable.star_ranking);
                            }
                        });
                    }
                }, 200);

                Timer twoStar = new Timer();
                twoStar.schedule(new TimerTask()
                {
                    @Override
                    public void run()
                    {
                        runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                ranking2.setImageResource(R.drawable.star_ranking);
                            }
                        });
                    }
                }, 400);

                Timer threeStar = new Timer();
                threeStar.schedule(new TimerTask()
                {
                    @Override
                    public void run()
                    {
                        runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                ranking3.setImageResource(R.drawable.star_ranking);
                            }
                        });
                    }
                }, 600);

                Timer fourStar = new Timer();
                fourStar.schedule(new TimerTask()
                {
                    @Override
                    public void run()
                    {
                        runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                ranking4.setImageResource(R.drawable.star_ranking);
                            }
                        });
                    }
                }, 800);
            }

            else if (score < 70 && score >= 50) // Rank: 50 or under 70. 3 stars
            {
                Timer oneStar = new Timer();
                oneStar.schedule(new TimerTask()
                {
                    @Override
                    public void run()
                    {
                        runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                ranking1.setImageResource(R.drawable.star_ranking);
                            }
                        });
                    }
                }, 200);

                Timer twoStar = new Timer();
                twoStar.schedule(new TimerTask()
                {
                    @Override
                    public void run()
                    {
                        runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                ranking2.setImageResource(R.drawable.star_ranking);
                            }
                        });
                    }
                }, 400);

                Timer threeStar = new Timer();
                threeStar.schedule(new TimerTask()
                {
                    @Override
                    public void run()
                    {
                        runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                ranking3.setImageResource(R.drawable.star_ranking);
                            }
                        });
                    }
                }, 600);
            }

            else if (score < 50 && score >= 20) // Rank: 20 or under 50. 2 stars
            {
                Timer oneStar = new Timer();
                oneStar.schedule(new TimerTask()
                {
                    @Override
                    public void run()
                    {
                        runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                ranking1.setImageResource(R.drawable.star_ranking);
                            }
                        });
                    }
                }, 200);

                Timer twoStar = new Timer();
                twoStar.schedule(new TimerTask()
                {
                    @Override
                    public void run()
                    {
                        runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                ranking2.setImageResource(R.drawable.star_ranking);
                            }
                        });
                    }
                }, 400);
            }

            else if (score < 20 && score >= 10) // Rank: 10 or under 20. 1 star
            {
                Timer oneStar = new Timer();
                oneStar.schedule(new TimerTask()
                {
                    @Override
                    public void run()
                    {
                        runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                ranking1.setImageResource(R.drawable.star_ranking);
                            }
                        });
                    }
                }, 200);
            }

            else // Default Case: 0 stars >> dead loser
            {
                // Below 10 no star is lit; the empty images are set here as well, even though
                // Ranking(false) already shows them.
                ranking1.setImageResource(R.drawable.star_ranking_empty);
                ranking2.setImageResource(R.drawable.star_ranking_empty);
                ranking3.setImageResource(R.drawable.star_ranking_empty);
                ranking4.setImageResource(R.drawable.star_ranking_empty);
                ranking5.setImageResource(R.drawable.star_ranking_empty);
            }

        }

        else
        {
            starGrid.setVisibility(View.INVISIBLE);
            playAgain.setVisibility(View.INVISIBLE);

            ranking1.setImageResource(R.drawable.star_ranking_empty);
            ranking2.setImageResource(R.drawable.star_ranking_empty);
            ranking3.setImageResource(R.drawable.star_ranking_empty);
            ranking4.setImageResource(R.drawable.star_ranking_empty);
            ranking5.setImageResource(R.drawable.star_ranking_empty);
        }
    }


    /**
     * setContentView must come first, because every findViewById here and in Ranking reads from
     * that layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_playscreen);

        Ranking(false); // If false, "hide" score ranking!
        ((TextView) findViewById(R.id.text_ScoreValue)).setText(score + "");

        // SetLayout only fills assignedLayoutCards and touches no views, so it can run before
        // Cards is bound.
        SetLayout();

        // Binds in row-major order, rows 1 to 5, each Left, LeftCenter, RightCenter, Right;
        // Card_OnClick and ShowCard_Back rely on this order matching the positions in
        // assignedLayoutCards.
        Cards[0] = findViewById(R.id.card_1Left);
        Cards[1] = findViewById(R.id.card_1LeftCenter);
        Cards[2] = findViewById(R.id.card_1RightCenter);
        Cards[3] = findViewById(R.id.card_1Right);
        Cards[4] = findViewById(R.id.card_2Left);
        Cards[5] = findViewById(R.id.card_2LeftCenter);
        Cards[6] = findViewById(R.id.card_2RIghtCenter);
        Cards[7] = findViewById(R.id.card_2Right);
        Cards[8] = findViewById(R.id.card_3Left);
        Cards[9] = findViewById(R.id.card_3LeftCenter);
        Cards[10] = findViewById(R.id.card_3RightCenter);
        Cards[11] = findViewById(R.id.card_3Right);
        Cards[12] = findViewById(R.id.card_4Left);
        Cards[13] = findViewById(R.id.card_4LeftCenter);
        Cards[14] = findViewById(R.id.card_4RightCenter);
        Cards[15] = findViewById(R.id.card_4Right);
        Cards[16] = findViewById(R.id.card_5Left);
        Cards[17] = findViewById(R.id.card_5LeftCenter);
        Cards[18] = findViewById(R.id.card_5RightCenter);
        Cards[19] = findViewById(R.id.card_5Right);

        // Every card starts with the back image, the same one ShowCard_Back restores.
        Cards[0].setImageResource(R.drawable.fourstar_dragonball);
        Cards[1].setImageResource(R.drawable.fourstar_dragonball);
        Cards[2].setImageResource(R.drawable.fourstar_dragonball);
        Cards[3].setImageResource(R.drawable.fourstar_dragonball);
        Cards[4].setImageResource(R.drawable.fourstar_dragonball);
        Cards[5].setImageResource(R.drawable.fourstar_dragonball);
        Cards[6].setImageResource(R.drawable.fourstar_dragonball);
        Cards[7].setImageResource(R.drawable.fourstar_dragonball);
        Cards[8].setImageResource(R.drawable.fourstar_dragonball);
        Cards[9].setImageResource(R.drawable.fourstar_dragonball);
        Cards[10].setImageResource(R.drawable.fourstar_dragonball);
        Cards[11].setImageResource(R.drawable.fourstar_dragonball);
        Cards[12].setImageResource(R.drawable.fourstar_dragonball);
        Cards[13].setImageResource(R.drawable.fourstar_dragonball);
        Cards[14].setImageResource(R.drawable.fourstar_dragonball);
        Cards[15].setImageResource(R.drawable.fourstar_dragonball);
        Cards[16].setImageResource(R.drawable.fourstar_dragonball);
        Cards[17].setImageResource(R.drawable.fourstar_dragonball);
        Cards[18].setImageResource(R.drawable.fourstar_dragonball);
        Cards[19].setImageResource(R.drawable.fourstar_dragonball);

        // When called from here, winning_sound still holds the player from the field initializer,
        // which MainMenu_Click releases; the next line replaces it.
        MainMenu_Click();

        // MediaPlayer.create returns a player already loaded with the sound, so Ranking can call
        // start() directly.
        winning_sound = MediaPlayer.create(this, R.raw.winning);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Frees the sound player's native resources when the activity goes away.
        winning_sound.release();
    }

    /**
     * Shows the face image for cardValue (0–9) on the given view and, unless that value's pair is
     * already complete, passes it to ActivateCard. The cases differ only in their drawable. For a
     * completed value, onlyTwo is decremented, undoing Card_OnClick's increment, so revealing a
     * matched card does not use up a pick. Nothing happens when more than two cards were picked
     * this turn, when flipValue is false, or when the value is outside 0–9.
     */
    public void CardFlip(ImageView card, int cardValue, boolean flipValue) // Card value to take a value 0-9. Use [cardValue] to execute. Takes view passed-in from 'Card_OnClick' to assign appropriate value when "triggered".
    {
        if (onlyTwo <= 2)
        {
            switch (cardValue)
            {
                case 0:
                    if (flipValue)
                    {
                        card.setImageResource(R.drawable.vegeta);
                        Log.i("CardFlip", "Card " + card.getTag() + " executed CardFlip() with a value of " + cardValue);

                        if (completedPairs[cardValue] != cardValue)
                        {
                            ActivateCard(cardValue, true);
                            Log.i("CardFlip", "Card added to ActiveCards: " + cardValue);
                        }
                        else
                        {
                            onlyTwo -= 1;
                            Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                        }
                    }
                    break;
                case 1:
                    if (flipValue)
                    {
                        card.setImageResource(R.drawable.goku);
                        Log.i("CardFlip", "Card " + card.getTag() + " executed CardFlip() with a value of " + cardValue);

                        if (completedPairs[cardValue] != cardValue)
                        {
                            ActivateCard(cardValue, true);
                            Log.i("CardFlip", "Card added to ActiveCards: " + cardValue);
                        }
                        else
                        {
                            onlyTwo -= 1;
                            Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                        }

                    }
                    break;
                case 2:
                    if (flipValue)
                    {
                        card.setImageResource(R.drawable.piccalo);
                        Log.i("CardFlip", "Card " + card.getTag() + " executed CardFlip() with a value of " + cardValue);

                        if (completedPairs[cardValue] != cardValue)
                        {
                            ActivateCard(cardValue, true);
                            Log.i("CardFlip", "Card added to ActiveCards: " + cardValue);
                        }
                        else
                        {
                            onlyTwo -= 1;
                            Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                        }

                    }
                    break;
                case 3:
                    if (flipValue)
                    {
                        card.setImageResource(R.drawable.cell);
                        Log.i("CardFlip", "Card " + card.getTag() + " executed CardFlip() with a value of " + cardValue);

                        if (completedPairs[cardValue] != cardValue)
                        {
                            ActivateCard(cardValue, true);
                            Log.i("CardFlip", "Card added to ActiveCards: " + cardValue);
                        }
                        else
                        {
                            onlyTwo -= 1;
                            Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                        }
                    }
                    break;
                case 4:
                    if (flipValue)
                    {
                        card.setImageResource(R.drawable.buu);
                        Log.i("CardFlip", "Card " + card.getTag() + " executed CardFlip() with a value of " + cardValue);

                        if (completedPairs[cardValue] != cardValue)
                        {
                            ActivateCard(cardValue, true);
                            Log.i("CardFlip", "Card added to ActiveCards: " + cardValue);
                        }
                        else
                        {
                            onlyTwo -= 1;
                            Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                        }
                    }
                    break;
                case 5:
                    if (flipValue)
                    {
                        card.setImageResource(R.drawable.freiza);
                        Log.i("CardFlip", "Card " + card.getTag() + " executed CardFlip() with a value of " + cardValue);

                        if (completedPairs[cardValue] != cardValue)
                        {
                            ActivateCard(cardValue, true);
                            Log.i("CardFlip", "Card added to ActiveCards: " + cardValue);
                        }
                        else
                        {
                            onlyTwo -= 1;
                            Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                        }
                    }
                    break;
                case 6:
                    if (flipValue)
                    {
                        card.setImageResource(R.drawable.android_16);
                        Log.i("CardFlip", "Card " + card.getTag() + " executed CardFlip() with a value of " + cardValue);

                        if (completedPairs[cardValue] != cardValue)
                        {
                            ActivateCard(cardValue, true);
                            Log.i("CardFlip", "Card added to ActiveCards: " + cardValue);
                        }
                        else
                        {
                            onlyTwo -= 1;
                            Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                        }
                    }
                    break;
                case 7:
                    if (flipValue)
                    {
                        card.setImageResource(R.drawable.gohan);
                        Log.i("CardFlip", "Card " + card.getTag() + " executed CardFlip() with a value of " + cardValue);

                        if (completedPairs[cardValue] != cardValue)
                        {
                            ActivateCard(cardValue, true);
                            Log.i("CardFlip", "Card added to ActiveCards: " + cardValue);
                        }
                        else
                        {
                            onlyTwo -= 1;
                            Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                        }
                    }
                    break;
                case 8:
                    if (flipValue)
                    {
                        card.setImageResource(R.drawable.krillin);
                        Log.i("CardFlip", "Card " + card.getTag() + " executed CardFlip() with a value of " + cardValue);

                        if (completedPairs[cardValue] != cardValue)
                        {
                            ActivateCard(cardValue, true);
                            Log.i("CardFlip", "Card added to ActiveCards: " + cardValue);
                        }
                        else
                        {
                            onlyTwo -= 1;
                            Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                        }
                    }
                    break;
                case 9:
                    if (flipValue)
                    {
                        card.setImageResource(R.drawable.masterroshi);
                        Log.i("CardFlip", "Card " + card.getTag() + " executed CardFlip() with a value of " + cardValue);

                        if (completedPairs[cardValue] != cardValue)
                        {
                            ActivateCard(cardValue, true);
                            Log.i("CardFlip", "Card added to ActiveCards: " + cardValue);
                        }
                        else
                        {
                            onlyTwo -= 1;
                            Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * With pairCheck true, it ends a mismatched turn: every value in activeCards that is not
     * completed has all its positions set back to the back image and leaves activeCards, then the
     * turn state resets. With false, it shows all backs and clears activeCards, completedPairs,
     * matchChecker, onlyTwo and the click counts for a new game; score and ScoreCount are reset by
     * PlayAgain instead.
     */
    public void ShowCard_Back(boolean pairCheck) // 'True' if the cards do NOT match. 'False' if new game is played
    {
        if (pairCheck)
        {
            for (int hideCard : activeCards) // This loop checks SPECIFICALLY for two cards on mismatch
            {

                // Completed values stay in activeCards but are skipped here, so matched cards stay
                // face up.
                if (hideCard != -1 && completedPairs[hideCard] != hideCard)
                {
                    // Searching all positions turns back both cards of the value; the one already
                    // face down is just set again.
                    for (int i = 0; i < assignedLayoutCards.length; i++)
                    {
                        if (assignedLayoutCards[i] == hideCard)
                        {
                            Cards[i].setImageResource(R.drawable.fourstar_dragonball);
                            // Clearing entry hideCard changes only the element already read, since
                            // activeCards[v] holds v.
                            activeCards[hideCard] = -1; // At this point, card is removed from 'activeCards'...
                        }
                    }

                }

            }

            // Reset only after the flips, so the next pick starts a fresh turn.
            matchChecker[0] = -1; // AFTER all cards are flip back, reset matchCheck
            matchChecker[1] = -1;
            onlyTwo = 0; // Reset

            for (int i = 0; i < CardClickCount.length; i++)
            {
                CardClickCount[i] = 0;
            }
        }

        else
        {
            for (int i = 0; i < Cards.length; i++)
            {
                Cards[i].setImageResource(R.drawable.fourstar_dragonball);
                Log.i("ShowCardBack", "Set on card: " + i);
            }

            for (int i = 0; i < activeCards.length; i++)
            {
                activeCards[i] = -1;
                Log.i("ShowCardBack", "ActiveCard " + i + " set to -1");
            }

            for (int i = 0; i < completedPairs.length; i++)
            {
                completedPairs[i] = -1;
            }

            matchChecker[0] = -1; // AFTER all cards are flip back, reset matchCheck
            matchChecker[1] = -1;
            onlyTwo = 0; // Reset

            for (int i = 0; i < CardClickCount.length; i++)
            {
                Log.i("ShowCardBack", "ClickCounter reset to 0 from " + CardClickCount[i]);
                CardClickCount[i] = 0;
            }
        }
    }

    /**
     * Wires the main menu button to open mainmenu and then finish this activity, which removes the
     * game screen from the back stack and leads to onDestroy.
     */
    public void MainMenu_Click()
    {
        Button mainMenuButton = findViewById(R.id.button_MainMenu);

        winning_sound.release();

        mainMenuButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(playscreen_dbz.this, mainmenu.class);
                startActivity(intent);
                finish();
            }
        });
    }
}
