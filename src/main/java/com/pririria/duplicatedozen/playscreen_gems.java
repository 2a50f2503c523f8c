/*
 * Runs one gem-themed memory game on a board of five rows of four cards. SetLayout deals values
 * 0–9 twice each into assignedLayoutCards. Card_OnClick maps a tapped view to its slot and calls
 * CardFlip, which shows the face and passes the value through ActivateCard into matchChecker and
 * then CardCheck. CardCheck scores a pair, or on a mismatch runs ScoreKeeper and turns the turn's
 * cards back after 600 ms; once all ten values sit in completedPairs it calls Ranking. The shared
 * state is a set of arrays indexed by board position or by card value, and onCreate must bind
 * Cards and build both sound players before play starts.
 */
package com.pririria.duplicatedozen;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class playscreen_gems extends AppCompatActivity{
    /**
     * Best score for this theme. onCreate loads it from the "Scoring" preferences, and Ranking
     * sets it to the finished game's score just before Save_HighScore stores it.
     */
    private int highScore;
    /**
     * Built in onCreate with a single stream. SoundEffects loads and plays a clip on it for each
     * match, mismatch or theme cue. It is released on destroy and when the screen is left through
     * a button.
     */
    private SoundPool soundPool;
    /**
     * Values of the cards revealed this turn: slot 0 takes the first, slot 1 the second, and -1
     * marks an empty slot. CardCheck compares the two slots and clears both after a match;
     * ShowCard_Back clears them after a mismatch.
     */
    public int[] matchChecker = {-1, -1};
    /**
     * Indexed by card value: entry v becomes v once both cards of value v are matched and is -1
     * until then. CardFlip, ScoreKeeper and ShowCard_Back test completedPairs[v] == v to skip
     * finished pairs, and ten filled entries end the game.
     */
    public int[] completedPairs = {-1, -1, -1, -1, -1, -1, -1, -1, -1, -1};
    /**
     * Also indexed by card value: ActivateCard sets entry v to v while a card of that value is
     * face up. ShowCard_Back(true) clears only entries whose pair is not completed, so matched
     * values stay marked.
     */
    public int[] activeCards = {-1, -1, -1, -1, -1, -1, -1, -1, -1, -1};
    /**
     * Card value (0–9) dealt to each of the 20 board positions; index i pairs with Cards[i].
     */
    public int[] assignedLayoutCards = new int[20];
    /**
     * Card views in board order, bound in onCreate row by row from left to right. The position
     * index is shared with assignedLayoutCards, CardClickCount and ScoreCount.
     */
    public ImageView[] Cards = new ImageView[20];
    /**
     * Taps on each position during the current turn, reset to zero after a match or when cards are
     * turned back. A count of 2 or more blocks further flips of that card, and ScoreKeeper reads a
     * count of exactly 1 as revealed this turn.
     */
    public int[] CardClickCount = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    /**
     * Reveals of each position over the whole game, counted only while the card is among the first
     * two of a turn; ScoreKeeper turns repeats into penalties. Only PlayAgain resets it.
     */
    public int[] ScoreCount = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    /**
     * Cards revealed in the current turn. Card_OnClick raises it before calling CardFlip, and
     * CardFlip does nothing once it passes 2, which blocks a third card while two are showing.
     * Tapping an already matched card lowers it again.
     */
    public int onlyTwo = 0;
    /**
     * Running score shown in text_ScoreValue. Matches add to it, ScoreKeeper deducts from it but
     * never below zero, and Ranking grades it into stars.
     */
    public int score = 0;
    /**
     * Factor applied to the next match's 10 points. It starts at 1, rises by one after each match
     * and drops back to 1 after any mismatch.
     */
    public int scoreMulitplier = 1;
    /**
     * Set in onCreate to the player created for the winning clip.
     */
    private MediaPlayer winning_sound;

    //START GameplayLogic
    //***********************************************************************************************************************************
    //--------------------------------------------------------------------------------------------------------------------------------
    public void SetLayout()
    {
        // Deals a new board by rejection sampling: draw a value 0–9 and keep it only if fewer than
        // two copies are placed yet. Ten values capped at two copies each, filling twenty slots,
        // means each value ends up exactly twice. Late slots reject most draws; for the last slot
        // only one value in ten is accepted.
        Log.i("SetLayout", "SetLayout() Mathod invoked");

        // Copies placed so far per value; it is local, so every call starts from zero.
        int[] cardCounter = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

        Random generator = new Random();
        int layoutScreenValue;
        int i = 0;

        //Getting random number for cards until the value of each number is equal to 2.
        while (i < 20)
        {
            layoutScreenValue = generator.nextInt(10);
            Log.i("SetLayout", "Random Number generated: " + layoutScreenValue);
            if (cardCounter[layoutScreenValue] != 2)
            {
                assignedLayoutCards[i] = layoutScreenValue;
                cardCounter[layoutScreenValue]++;
                // The slot index advances only on acceptance, so a rejected draw retries the same
                // slot.
                i++;
            }
            else
            {
                Log.i("SetLayout", "layoutScreenValue evaluated to 2. cardCounter[LayoutScreenValue] is: " + cardCounter[layoutScreenValue]);
            }
        }

        // Logs the dealt board for debugging; the layout is already final at this point.
        for (final int cards : assignedLayoutCards)
        {
            Log.i("LayoutSelection", "" + cards);
        }
    }

    public void Card_Animation (final int matchedValue)
    {
        // Spins the two cards showing matchedValue. counter tracks the board position being
        // scanned and j counts matching cards found. Because each value appears exactly twice, the
        // scan stops after the second hit.
        int counter = 0;
        int j = 0;
        for (final int cards : assignedLayoutCards)
        {
            if ((cards == matchedValue) && (j < 2))
            {
                // Makes a full 360-degree turn about Y over 300 ms. PlayAgain sets rotation back
                // to 0, because animating to 360 again from 360 would not move the card.
                Cards[counter].animate().rotationY(360f).setDuration(300);
                Log.i("Card Animate", "Animate called on Card: " + cards + " at positionCounter " + counter);
                counter++;
                j++;
                Log.i("Card Animate", "Successful match: positionCounter increased to " + counter);
            }
            else if ((cards != matchedValue) && (j < 2))
            {
                // Non-matching positions are skipped but still advance counter, so it keeps
                // pointing at the next board index.
                counter++;
                Log.i("Card Animate", "No Match: positionCounter increased to " + counter);
            }
            else if (j == 2)
            {
                // Reached on the element after the second match, which ends the scan early.
                Log.i("Card Animate", "Break called");
                break;
            }
        }
    }

    //Main logic for checking MatchChecker
    public void ActivateCard(final int cardValue, boolean validCard)
    {
        //Checking matchChecker if it's just the initial run through
        if (validCard)
        {
            // Stores the revealed value in the first free slot of matchChecker: the first card of
            // a turn goes to slot 0 and the second to slot 1. A call with validCard false does
            // nothing at all.
            if (matchChecker[0] == -1) //If checker at beginning is equal to -1, then replace with card value
            {
                matchChecker[0] = cardValue;
            }
            else if ((matchChecker[0] != -1) && (matchChecker[1] == -1)) //If the first matchChecker is NOT -1 and the second matchChecker is -1, then replace with card value
            {
                matchChecker[1] = cardValue;
            }

            // Marks the value as face up; CardCheck then decides whether this reveal completes a
            // pair, misses, or only starts one.
            activeCards[cardValue] = cardValue;
            CardCheck(cardValue);
        }
    }

    //Handle Flipping Cards logic
    public void Card_OnClick(View view)
    {
        // Finds which board position the tapped view is by comparing identities against Cards. It
        // then reveals that card through CardFlip with the value dealt to that position.
        int counter = 0;
        for (counter = 0; counter < (Cards.length); counter++)
        {
            if (view == Cards[counter])
            {
                // The tap is counted even when the flip is then refused. A second tap on the same
                // card in one turn therefore reaches 2 and is ignored by the check below.
                CardClickCount[counter]++;

                Log.i("Card_OnClick", "Card clicked " + Cards[counter].getTag());

                if (CardClickCount[counter] < 2)
                {
                    final ImageView imageView = (ImageView) view;
                    // Incremented before CardFlip so that CardFlip's onlyTwo <= 2 guard counts
                    // this card. The first and second reveals pass with 1 and 2; a third tap makes
                    // it 3 and is refused.
                    onlyTwo++;
                    if (onlyTwo <= 2)
                    {
                        // Only the first two reveals of a turn add to this card's game-long count,
                        // so taps blocked during the 600 ms turn-back delay are not penalised
                        // later.
                        ScoreCount[counter]++;
                    }
                    CardFlip(imageView, assignedLayoutCards[counter], true);
                }

                // Each view appears once in Cards, so the search can stop at the first hit.
                break;
            }
        }
    }

    /**
     * Evaluates matchChecker after each reveal: two equal filled slots make a pair, two unequal
     * filled slots a miss, and one filled slot a half turn. Afterwards it checks whether every
     * value is completed and shows the ranking if so.
     */
    public void CardCheck(final int activeCardValue)
    {
        int i;

        Log.i("MatchCheck", "Current Active Cards: " + matchChecker[0] + " " + matchChecker[1]);

        final TextView score_Text = findViewById(R.id.text_ScoreValue);

        //If there are active cards trying to be flipped, then it will call the logic below.
        if ((matchChecker[1] != -1) && (matchChecker[0] == matchChecker[1]))
        {
            Log.i("MatchCheck", "Completed Pair: " + matchChecker[0]);

            // Both slots hold the same value here, so matchChecker[0] names the pair to spin.
            Card_Animation(matchChecker[0]);

            SoundEffects("Match");

            // For example, three matches in a row add 10, 20 and 30, for 60 in total; ten straight
            // matches would give 10 × (1+2+…+10) = 550.
            score = score + (10 * scoreMulitplier); //Multipliers will begin as the game progresses.

            score_Text.setText(score + "");

            // Raised after scoring, so the next consecutive match is worth 10 more; a miss resets
            // it to 1 below.
            scoreMulitplier++;

            // activeCardValue equals both slots here, because this reveal completed the pair.
            // Recording it makes later taps on these cards undo their onlyTwo increment in
            // CardFlip, and it keeps ShowCard_Back from hiding them.
            completedPairs[activeCardValue] =  activeCardValue;

            // Clearing the slots and the turn counters starts a fresh turn at once. The matched
            // cards stay face up because their images are not reset here.
            matchChecker[0] = -1;
            matchChecker[1] = -1;

            onlyTwo = 0;
            //Reset the click count of every card
            for (i = 0; i < CardClickCount.length; i++)
            {
                Log.i("MatchCheck", "ClickCounter reset to 0 from " + CardClickCount[i]);
                CardClickCount[i] = 0;
            }
        }

        //Else if there are two active cards. Determine if the two active cards are equal to one another or not.
        else if ((matchChecker[0] != -1) && (matchChecker[1] != -1) && (matchChecker[0] != matchChecker[1]))
        {
            Log.i("MatchCheck", "No Match on Cards: " + matchChecker[0] + " " + matchChecker[1] + ". Running ShowCard_Back()");
            // Any miss breaks the streak, so the next match is worth 10 again.
            scoreMulitplier = 1;
            SoundEffects("No_Match");
            // Runs before the delayed turn-back, while CardClickCount still marks this turn's
            // cards with 1; ScoreKeeper relies on that mark.
            ScoreKeeper();

            // Waits 600 ms so the player can see the second card. TimerTask runs on the timer's
            // own thread, so the view changes are posted to the UI thread, and the timer is
            // cancelled after its single run to stop that thread. During the wait onlyTwo stays at
            // 2, so further reveals are refused.
            Timer mTimer = new Timer();
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            ShowCard_Back(true);
                        }
                    });
                    mTimer.cancel();
                }
            }, 600);
        }

        //Else if only one card is selected, then do nothing
        else if ((matchChecker[0] != -1) && (matchChecker[1] == -1))
        {
            // First card of a turn: there is nothing to compare until the second card arrives.
            Log.i("MatchCheck", "Only 1 card selected. MatchCheck values: " + matchChecker[0] + " :: " + matchChecker[1]);
        }
        else
        {
            Log.i("MatchCheck", "MatchCheck Method ran with no execution on 'TRUE'");
            Log.i("MatchCheck", "Only 1 card selected. MatchCheck values: " + matchChecker[0] + " :: " + matchChecker[1]);
        }

        // Counts filled completedPairs entries from the start and stops at the first -1, so i
        // reaches 10 only when all ten values are matched.
        i = 0;
        for (int j : completedPairs)
        {
            if (j == -1)
            {
                Log.i("MatchCheck", "Not all pairs have been found");
                break;
            }
            i++;
        }
        // The game is over: show the stars, the final score and the end buttons.
        if (i == 10)
        {
            Ranking(true);
        }
    }

    /**
     * Penalises cards revealed again after being seen in earlier turns, and runs on each mismatch.
     * A card counts when it was tapped this turn (CardClickCount 1), has been revealed before
     * (ScoreCount above 1) and its pair is not done. The deduction is 10 per earlier reveal, so a
     * ScoreCount of 3 costs 20.
     */
    public void ScoreKeeper ()
    {
        int scoreCounter = 0;
        final TextView score_Text = findViewById(R.id.text_ScoreValue);


        for (int i = 0; i < ScoreCount.length; i++)
        {
            //Deduct points for a card clicked in this turn that has been flipped more than once
            if ((CardClickCount[i] == 1) && (ScoreCount[i] > 1) && (completedPairs[assignedLayoutCards[i]] != assignedLayoutCards[i]) && (score >= 0))
            {
                // Clamps at zero: with a score of 15 and a 20-point deduction, the score becomes 0
                // rather than -5.
                if ((score - ((ScoreCount[i] * 10) - 10)) >= 0)
                {
                    scoreCounter = ((ScoreCount[i] * 10) - 10);
                    score = score - scoreCounter;
                    Log.i("ScoreCount", "Score deduction: " + ScoreCount[i]);

                    score_Text.setText(score + "");
                }
                else
                {
                    score = 0;
                    score_Text.setText(score + "");
                }
            }
        }
    }

    /**
     * Starts a new game on the same screen. It hides the result panel, zeroes the score, the
     * streak and the game-long reveal counts, deals a fresh board and turns every card face down.
     * The View parameter is not read.
     */
    public void PlayAgain (View view)
    {
        Button playAgain = findViewById(R.id.button_PlayAgain);

        final TextView score_Text = findViewById(R.id.text_ScoreValue);

        playAgain.setVisibility(View.INVISIBLE);

        // Ranking(false) also empties the star images and fades out the high-score badge, so the
        // next result starts blank.
        Ranking(false);

        score_Text.setText("0");

        score = 0;

        scoreMulitplier = 1;

        for (int i = 0; i < ScoreCount.length; i++)
        {
            ScoreCount[i] = 0;
        }

        for (int i = 0; i < completedPairs.length; i+=2)
        {
            completedPairs[i] = -1;
        }

        // Deals a new board. ShowCard_Back(false) then puts every card image face down and clears
        // completedPairs, activeCards, matchChecker, onlyTwo and the tap counts.
        SetLayout();

        ShowCard_Back(false);

        //reset rotationY
        for (final ImageView imageView : Cards)
        {
            // Returns each card to 0 degrees, so the next match's spin to 360 is visible again.
            imageView.animate().rotationY(0);
        }
    }

    /**
     * Shows or hides the end-of-game panel. With true it plays the winning clip if that is
     * enabled, shows the final score and the Play Again and Change Theme buttons, saves the high
     * score and fills stars one at a time. With false it hides the panel and empties all five
     * stars.
     */
    public void Ranking (boolean displayRating)
    {
        final TextView scoreFinalText = findViewById(R.id.text_ScoreFinal);

        final ImageView HighScore_Logo = findViewById(R.id.image_HighScore);

        final ImageView ranking1 = findViewById(R.id.image_Ranking);
        final ImageView ranking2 = findViewById(R.id.image_Ranking2);
        final ImageView ranking3 = findViewById(R.id.image_Ranking3);
        final ImageView ranking4 = findViewById(R.id.image_Ranking4);
        final ImageView ranking5 = findViewById(R.id.image_Ranking5);

        TableLayout score_Table = findViewById(R.id.table_Ranking);

        Button playAgain = findViewById(R.id.button_PlayAgain);

        Button changeTheme = findViewById(R.id.button_ChangeTheme);

        //If ranking flag set to true, then show ranking. Else, hide Play Again Button and ranking.
        if (displayRating)
        {
            Log.i("Ranking", "Ranking method called with flag of 'Show Ranking'");

            // winning_sound is created in onCreate, so Ranking(true) must not run before that; the
            // enable flag lives on mainmenu.
            if (mainmenu.rankingEnabled == true)
            {
                winning_sound.start();
            }
            //Showing appropriate ranking
            score_Table.setVisibility(View.VISIBLE);

            // The final score goes into the result table.
            scoreFinalText.setText(score + "");
            playAgain.setVisibility(View.VISIBLE);

            //Show Change Theme Button
            changeTheme.setVisibility(View.VISIBLE);

            //Compare score to current high score, if exceeds it, then assign new high score.
                highScore = score;
                // Save_HighScore compares the score with the stored preference, not with this
                // field, and writes only when the score is higher.
                Save_HighScore(highScore);

            //Setting star rating based on score - 5 stars, 4 star, 3 star, 2 star, 1 star
            if (score >= 300)
            {
                // Score bands set how many stars light up: 300 or more gives five, 250–299 four,
                // 200–249 three, 100–199 two, 10–99 one, and below 10 none. Each star has its own
                // timer, 200 ms apart, so the stars appear in turn. The view update is posted to
                // the UI thread because TimerTask runs on a background thread.
                Timer myTimer = new Timer();
                    myTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ranking1.setImageResource(R.drawable.star_ranking);
                                }
                            });
                        }
                    }, 200);
                Timer myTimer2 = new Timer();
                    myTimer2.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ranking2.setImageResource(R.drawable.star_ranking);
                                }
                            });
                        }
                    }, 400);
                Timer myTimer3 = new Timer();
                    myTimer3.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ranking3.setImageResource(R.drawable.star_ranking);
                                }
                            });
                        }
                    }, 600);
                Timer myTimer4 = new Timer();
                    myTimer4.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ranking4.setImageResource(R.drawable.star_ranking);
                                }
                            });
                        }
                    }, 800);
                Timer myTimer5 = new Timer();
                    myTimer5.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ranking5.setImageResource(R.drawable.star_ranking);
                                }
                            });
                        }
                    }, 1000);
            }
                else if ((score >= 250) && (score < 300))
                {
                    // Four stars; for example, a score of 260 ends the sequence at 800 ms.
                    Timer myTimer = new Timer();
                    myTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ranking1.setImageResource(R.drawable.star_ranking);
                                }
                            });
                        }
                    }, 200);
                    Timer myTimer2 = new Timer();
                    myTimer2.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ranking2.setImageResource(R.drawable.star_ranking);
                                }
                            });
                        }
                    }, 400);
                    Timer myTimer3 = new Timer();
                    myTimer3.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ranking3.setImageResource(R.drawable.star_ranking);
                                }
                            });
                        }
                    }, 600);
                    Timer myTimer4 = new Timer();
                    myTimer4.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ranking4.setImageResource(R.drawable.star_ranking);
                                }
                            });
                        }
                    }, 800);
                }
                else if ((score < 250) && (score >= 200))
                {
                    // Three stars for 200–249, ending at 600 ms.
                    Timer myTimer = new Timer();
                    myTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ranking1.setImageResource(R.drawable.star_ranking);
                                }
                            });
                        }
                    }, 200);
                    Timer myTimer2 = new Timer();
                    myTimer2.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ranking2.setImageResource(R.drawable.star_ranking);
                                }
                            });
                        }
                    }, 400);
                    Timer myTimer3 = new Timer();
                    myTimer3.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ranking3.setImageResource(R.drawable.star_ranking);
                                }
                            });
                        }
                    }, 600);
                }
                else if ((score < 200) && (score >= 100))
                {
                    // Two stars for 100–199.
                    Timer myTimer = new Timer();
                    myTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ranking1.setImageResource(R.drawable.star_ranking);
                                }
                            });
                        }
                    }, 200);
                    Timer myTimer2 = new Timer();
                    myTimer2.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ranking2.setImageResource(R.drawable.star_ranking);
                                }
                            });
                        }
                    }, 400);
                }
                else if ((score < 100) && (score >= 10))
                {
                    // One star for 10–99.
                    Timer myTimer = new Timer();
                    myTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ranking1.setImageResource(R.drawable.star_ranking);
                                }
                            });
                        }
                    }, 200);
                }
                else
                {
                    // Below 10, including a zero after penalties, every star is set empty straight
                    // away with no timers.
                    ranking1.setImageResource(R.drawable.star_ranking_empty);
                    ranking2.setImageResource(R.drawable.star_ranking_empty);
                    ranking3.setImageResource(R.drawable.star_ranking_empty);
                    ranking4.setImageResource(R.drawable.star_ranking_empty);
                    ranking5.setImageResource(R.drawable.star_ranking_empty);
                }
        }
        else
        {
            // Hidden state, used at start-up and by PlayAgain.
            score_Table.setVisibility(View.INVISIBLE);
            playAgain.setVisibility(View.INVISIBLE);
            changeTheme.setVisibility(View.INVISIBLE);
            // The high-score badge is faded out here and faded back in only by Save_HighScore when
            // a new record is set.
            HighScore_Logo.setAlpha(0.0f);

            //Hiding Score Elements
            ranking1.setImageResource(R.drawable.star_ranking_empty);
            ranking2.setImageResource(R.drawable.star_ranking_empty);
            ranking3.setImageResource(R.drawable.star_ranking_empty);
            ranking4.setImageResource(R.drawable.star_ranking_empty);
            ranking5.setImageResource(R.drawable.star_ranking_empty);
        }
    }

    //START CardFlip()
    //**************************************************************************************
    public void CardFlip(final ImageView card, final int cardValue, boolean frontSideTrue)
    {
        // Shows the face image for cardValue (front side) or the chest image (back side). A face
        // reveal counts toward the turn only if its pair is not completed yet; otherwise onlyTwo
        // is lowered to undo Card_OnClick's increment. The whole body is skipped when onlyTwo is
        // above 2.
        if ((onlyTwo <= 2))
        {
            // The cases 0–9 differ only in the face image they draw.
            switch (cardValue)
            {
                case 0:
                    if (frontSideTrue)
                    {
                        card.setImageResource(R.drawable.diamond);
                        Log.i("CardFlip", "Card " + card.getTag() + " executed CardFlip() with a value of " + cardValue);

                        // completedPairs[v] == v marks a finished pair; an unfinished card goes
                        // through ActivateCard into the match logic.
                        if ((completedPairs[cardValue] != cardValue))
                        {
                            ActivateCard(cardValue, true);
                            Log.i("CardFlip", "Card added to ActiveCards: " + cardValue);
                        }
                        else
                        {
                            // Tapping an already matched card shows it but does not use up one of
                            // the turn's two reveals.
                            onlyTwo--;
                            Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                        }
                    }
                    else
                    {
                        // Back side: the chest image, the same one ShowCard_Back and onCreate use.
                        card.setImageResource(R.drawable.treasurechest3);
                    }
                    break;

                case 1:
                    if (frontSideTrue)
                    {
                        card.setImageResource(R.drawable.sapphire);
                        Log.i("CardFlip", "Card " + card.getTag() + " executed CardFlip() with a value of " + cardValue);

                        if ((completedPairs[cardValue] != cardValue))
                        {
                            ActivateCard(cardValue, true);
                            Log.i("CardFlip", "Card added to ActiveCards: " + cardValue);
                        }
                        else
                        {
                            onlyTwo--;
                            Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                        }
                    }
                    else
                    {
                        card.setImageResource(R.drawable.treasurechest3);
                    }
                    break;

                case 2:
                    if (frontSideTrue)
                    {
                        card.setImageResource(R.drawable.ruby);
                        Log.i("CardFlip", "Card " + card.getTag() + " executed CardFlip() with a value of " + cardValue);

                        if ((completedPairs[cardValue] != cardValue))
                        {
                            ActivateCard(cardValue, true);
                            Log.i("CardFlip", "Card added to ActiveCards: " + cardValue);
                        }
                        else
                        {
                            onlyTwo--;
                            Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                        }
                    }
                    else
                    {
                        card.setImageResource(R.drawable.treasurechest3);
                    }
                    break;

                case 3:
                    if (frontSideTrue)
                    {
                        card.setImageResource(R.drawable.emerald);
                        Log.i("CardFlip", "Card " + card.getTag() + " executed CardFlip() with a value of " + cardValue);

                        if ((completedPairs[cardValue] != cardValue))
                        {
                            ActivateCard(cardValue, true);
                            Log.i("CardFlip", "Card added to ActiveCards: " + cardValue);
                        }
                        else
                        {
                            onlyTwo--;
                            Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                        }
                    }
                    else
                    {
                        card.setImageResource(R.drawable.treasurechest3);
                    }
                    break;

                case 4:
                    if (frontSideTrue)
                    {
                        card.setImageResource(R.drawable.amethyst);
                        Log.i("CardFlip", "Card " + card.getTag() + " executed CardFlip() with a value of " + cardValue);

                        if ((completedPairs[cardValue] != cardValue))
                        {
                            ActivateCard(cardValue, true);
                            Log.i("CardFlip", "Card added to ActiveCards: " + cardValue);
                        }
                        else
                        {
                            onlyTwo--;
                            Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                        }
                    }
                    else
                    {
                        card.setImageResource(R.drawable.treasurechest3);
                    }
                    break;

                case 5:
                    if (frontSideTrue)
                    {
                        card.setImageResource(R.drawable.orangediamond);
                        Log.i("CardFlip", "Card " + card.getTag() + " executed CardFlip() with a value of " + cardValue);

                        if ((completedPairs[cardValue] != cardValue))
                        {
                            ActivateCard(cardValue, true);
                            Log.i("CardFlip", "Card added to ActiveCards: " + cardValue);
                        }
                        else
                        {
                            onlyTwo--;
                            Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                        }
                    }
                    else
                    {
                        card.setImageResource(R.drawable.treasurechest3);
                    }
                    break;

                case 6:
                    if (frontSideTrue)
                    {
                        card.setImageResource(R.drawable.diamond2);
                        Log.i("CardFlip", "Card " + card.getTag() + " executed CardFlip() with a value of " + cardValue);

                        if ((completedPairs[cardValue] != cardValue))
                        {
                            ActivateCard(cardValue, true);
                            Log.i("CardFlip", "Card added to ActiveCards: " + cardValue);
                        }
                        else
                        {
                            onlyTwo--;
                            Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                        }
                    }
                    else
                    {
                        card.setImageResource(R.drawable.treasurechest3);
                    }
                    break;

                case 7:
                    if (frontSideTrue)
                    {
                        card.setImageResource(R.drawable.topaz);
                        Log.i("CardFlip", "Card " + card.getTag() + " executed CardFlip() with a value of " + cardValue);

                        if ((completedPairs[cardValue] != cardValue))
                        {
                            ActivateCard(cardValue, true);
                            Log.i("CardFlip", "Card added to ActiveCards: " + cardValue);
                        }
                        else
                        {
                            onlyTwo--;
                            Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                        }
                    }
                    else
                    {
                        card.setImageResource(R.drawable.treasurechest3);
                    }
                    break;

                case 8:
                    if (frontSideTrue)
                    {
                        card.setImageResource(R.drawable.ruby2);
                        Log.i("CardFlip", "Card " + card.getTag() + " executed CardFlip() with a value of " + cardValue);

                        if ((completedPairs[cardValue] != cardValue))
                        {
                            ActivateCard(cardValue, true);
                            Log.i("CardFlip", "Card added to ActiveCards: " + cardValue);
                        }
                        else
                        {
                            onlyTwo--;
                            Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                        }
                    }
                    else
                    {
                        card.setImageResource(R.drawable.treasurechest3);
                    }
                    break;

                case 9:
                    if (frontSideTrue)
                    {
                        card.setImageResource(R.drawable.emerald2);
                        Log.i("CardFlip", "Card " + card.getTag() + " executed CardFlip() with a value of " + cardValue);

                        if ((completedPairs[cardValue] != cardValue))
                        {
                            ActivateCard(cardValue, true);
                            Log.i("CardFlip", "Card added to ActiveCards: " + cardValue);
                        }
                        else
                        {
                            onlyTwo--;
                            Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                        }
                    }
                    else
                    {
                        card.setImageResource(R.drawable.treasurechest3);
                    }
                    break;
            }
        }
    }

    /**
     * Turns cards face down. With true it ends a missed turn: only cards whose values are active
     * and unpaired are hidden, and the turn state is cleared. With false it resets the whole board
     * for a new game, including completedPairs.
     */
    public void ShowCard_Back(boolean activeOnly)
    {
        if (activeOnly)
        {
            //Active card values equal their index, so each value is kept while both of its cards are turned back
            for (int cardValue : activeCards)
            {
                // Completed values are skipped so matched cards stay face up. Each active value is
                // looked up across the whole board and every position holding it is hidden, which
                // covers whichever copy was revealed.
                if ((cardValue != -1) && (completedPairs[cardValue] != cardValue))
                {
                    for (int j = 0; j < assignedLayoutCards.length; j++)
                    {
                        if ((assignedLayoutCards[j]) == cardValue)
                        {
                            Cards[j].setImageResource(R.drawable.treasurechest3);
                            activeCards[cardValue] = -1;
                        }
                    }

                }
            }
            // Clearing the slots, onlyTwo and the tap counts here, after the 600 ms delay, is what
            // allows reveals again for the next turn.
            matchChecker[0] = -1;
            matchChecker[1] = -1;

            onlyTwo = 0;

            for (int i = 0; i < CardClickCount.length; i++)
            {
                CardClickCount[i] = 0;
            }
        }
        else
        {
            // Full reset: every card shows its back, and all value-indexed arrays return to -1.
            for (int i = 0; i < Cards.length; i++)
            {
                Cards[i].setImageResource(R.drawable.treasurechest3);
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

            matchChecker[0] = -1;
            matchChecker[1] = -1;

            onlyTwo = 0;

            for (int i = 0; i < CardClickCount.length; i++)
            {
                Log.i("ShowCardBack", "ClickCounter reset to 0 from " + CardClickCount[i]);
                CardClickCount[i] = 0;
            }
        }
    }

    //END GameplayLogic
    //***********************************************************************************************************************************
    //--------------------------------------------------------------------------------------------------------------------------------

    @Override
    protected void onPause()
    {
        // Leaving the screen: restores the system stream volume saved by onResume and pauses the
        // music.
        super.onPause();

        //Restore the stored system volume when leaving the screen
        AudioManager volume = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // The default mainmenu.volume_RestoreSystem is used when onResume has never stored a
        // value.
        SharedPreferences volumeRestore = getSharedPreferences("SoundEffectState", MODE_PRIVATE);
        int restoreVolume = volumeRestore.getInt("VolumeControlSystemRestore", mainmenu.volume_RestoreSystem);

        // Flag 0 changes the volume without showing the volume UI or playing a sound.
        volume.setStreamVolume(AudioManager.STREAM_SYSTEM, restoreVolume, 0); //Reverting back to system volume

        mainmenu.Music_Play(false);
    }

    @Override
    protected void onDestroy()
    {
        // Frees the native resources held by both sound players.
        super.onDestroy();
        winning_sound.release();
        soundPool.release();
    }

    @Override
    protected void onResume()
    {
        // Returning to the screen: it first records the current system volume if it differs from
        // the stored one. It then switches the system stream to the app's sound-effect volume and
        // resumes music.
        super.onResume();

        //Checking to see if current system volume equals the stored volume. If it doesn't then the system volume has been changed.
        AudioManager volume = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        SharedPreferences volumeRestore = getSharedPreferences("SoundEffectState", MODE_PRIVATE);
        SharedPreferences.Editor volumeEdit = volumeRestore.edit();
        int restoreVolume = volumeRestore.getInt("VolumeControlSystemRestore", mainmenu.volume_RestoreSystem);

        // A different reading means the volume was changed while the screen was away, so the
        // stored restore value is refreshed before it is overwritten below. Doing this after
        // setStreamVolume would store the app's own volume instead.
        if (volume.getStreamVolume(AudioManager.STREAM_SYSTEM) == restoreVolume) //Comparing current volume to stored volume
        {

        }
        else //if not current, then assign up to date volume to VolumeControlSystemRestore
        {
            // commit writes to disk synchronously and returns whether it succeeded.
            volumeEdit.putInt("VolumeControlSystemRestore", volume.getStreamVolume(AudioManager.STREAM_SYSTEM));
            volumeEdit.commit();
        }

        // The app's sound-effect volume, defaulting to mainmenu.volume_SE.
        int SE_Volume = volumeRestore.getInt("VolumeControlSE", mainmenu.volume_SE);

        volume.setStreamVolume(AudioManager.STREAM_SYSTEM, SE_Volume, 0); //setting app volume back

        mainmenu.Music_Play(true);
    }

    /**
     * Attaches a listener to the main menu button that releases both sound players and finishes
     * this activity. onCreate calls it once.
     */
    public void MainMenu_Click ()
    {
        Button mainMenu = findViewById(R.id.button_MainMenu);

        mainMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                winning_sound.release();
                soundPool.release();
                playscreen_gems.this.finish();
            }
        });
    }

    //Start OnCreate()
    //**********************************************************************************************************
    //----------------------------------------------------------------------------------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Builds the screen in an order the other methods depend on: ads, music, the hidden result
        // panel and a dealt board come first. The card views are then bound and set face down,
        // followed by the button listeners, the sound players, the theme cue and the stored high
        // score.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playscreen);

        // Initialises the Mobile Ads SDK with the app ID, then requests a banner for adView.
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");

        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        mainmenu.Music_Play(true); //Plays/Pauses Music
        // Hides the result panel before any play. It only looks up views, so it can run before
        // Cards is bound.
        Ranking(false); //Hide Ranking on create
        // The deal only fills assignedLayoutCards, so it needs no views.
        SetLayout();//Assign random board layout

        // Five rows of four, each row bound left to right; this order fixes which board position
        // each view represents.
        Cards[0] = findViewById(R.id.card_1Left); //Hardcoding ImageView ID to array for layout assignments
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

        Cards[0].setImageResource(R.drawable.treasurechest3); //Initialize Cards onCreate
        Cards[1].setImageResource(R.drawable.treasurechest3);
        Cards[2].setImageResource(R.drawable.treasurechest3);
        Cards[3].setImageResource(R.drawable.treasurechest3);
        Cards[4].setImageResource(R.drawable.treasurechest3);
        Cards[5].setImageResource(R.drawable.treasurechest3);
        Cards[6].setImageResource(R.drawable.treasurechest3);
        Cards[7].setImageResource(R.drawable.treasurechest3);
        Cards[8].setImageResource(R.drawable.treasurechest3);
        Cards[9].setImageResource(R.drawable.treasurechest3);
        Cards[10].setImageResource(R.drawable.treasurechest3);
        Cards[11].setImageResource(R.drawable.treasurechest3);
        Cards[12].setImageResource(R.drawable.treasurechest3);
        Cards[13].setImageResource(R.drawable.treasurechest3);
        Cards[14].setImageResource(R.drawable.treasurechest3);
        Cards[15].setImageResource(R.drawable.treasurechest3);
        Cards[16].setImageResource(R.drawable.treasurechest3);
        Cards[17].setImageResource(R.drawable.treasurechest3);
        Cards[18].setImageResource(R.drawable.treasurechest3);
        Cards[19].setImageResource(R.drawable.treasurechest3);

        //Return to Main Menu
        MainMenu_Click();

        //Assign new theme
        ChangeTheme();

        //Winning sound played when ranking is shown
        winning_sound = MediaPlayer.create(this, R.raw.winning);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) //SoundPool.Builder is only available from API 21
        {
            // With one stream, only one effect plays at a time.
            int streams = 1;
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();

            soundPool = new SoundPool.Builder()
                    .setMaxStreams(streams)
                    .setAudioAttributes(audioAttributes)
                    .build();
        }
        else
        {
            // The same single-stream setup through the older constructor, playing on the music
            // stream.
            int streams = 1;
            int streamType = AudioManager.STREAM_MUSIC;
            int quality = 0;

            soundPool = new SoundPool(streams, streamType, quality);
        }

        // soundPool must exist before this call.
        SoundEffects("Theme"); //Sound Effects on initial theme. Handled on create


        final TextView High_Score = findViewById(R.id.text_HighScoreValue);


        //Get the stored high score for this theme
        SharedPreferences prefs = getSharedPreferences("Scoring", MODE_PRIVATE);
        try
        {
            // The fallback is highScore's initial value of 0. getInt throws ClassCastException if
            // the key holds a non-integer; the catch below logs it, and High_Score is then not
            // updated.
            highScore = prefs.getInt("HighScore_Gems", highScore);
            High_Score.setText(highScore + "");

            Log.i("OnCreate", "HighScore set to: " + highScore);
        }
        catch (RuntimeException e)
        {
            Log.i("OnCreate", "RuntimeException occured when setting HighScore");
        }
    }
    //*****************************************************************************************************
    //-----------------------------------------------------------------------------------------------------

    public void ChangeTheme ()
    {
        // Picks one of eight other theme screens at random, once, and wires the Change Theme
        // button to it. onCreate is the only caller here, so the destination stays fixed for the
        // life of this activity, even across PlayAgain.
        Button changeTheme = findViewById(R.id.button_ChangeTheme);

        Random generateRandom = new Random ();
        // nextInt(8) gives 0–7, one value per case below.
        int randomTheme = generateRandom.nextInt(8);

        switch (randomTheme)
        {
            case 0:
                changeTheme.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Each case starts its screen, frees both sound players and finishes this
                        // one, which removes this board from the back stack.
                        Intent startIntent = new Intent(playscreen_gems.this, playscreen_cars.class);
                        playscreen_gems.this.startActivity(startIntent);
                        winning_sound.release();
                        soundPool.release();
                        playscreen_gems.this.finish();
                    }
                });
                break;

            case 1:
                changeTheme.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent startIntent = new Intent(playscreen_gems.this, playscreen_animals.class);
                        playscreen_gems.this.startActivity(startIntent);
                        winning_sound.release();
                        soundPool.release();
                        playscreen_gems.this.finish();
                    }
                });
                break;

            case 2:
                changeTheme.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent startIntent = new Intent(playscreen_gems.this, playscreen_billiards.class);
                        playscreen_gems.this.startActivity(startIntent);
                        winning_sound.release();
                        soundPool.release();
                        playscreen_gems.this.finish();
                    }
                });
                break;

            case 3:
                changeTheme.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent startIntent = new Intent(playscreen_gems.this, playscreen_sports.class);
                        playscreen_gems.this.startActivity(startIntent);
                        winning_sound.release();
                        soundPool.release();
                        playscreen_gems.this.finish();
                    }
                });
                break;

            case 4:
                changeTheme.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent startIntent = new Intent(playscreen_gems.this, playscreen_coins.class);
                        playscreen_gems.this.startActivity(startIntent);
                        winning_sound.release();
                        soundPool.release();
                        playscreen_gems.this.finish();
                    }
                });
                break;

            case 5:
                changeTheme.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent startIntent = new Intent(playscreen_gems.this, playscreen_food.class);
                        playscreen_gems.this.startActivity(startIntent);
                        winning_sound.release();
                        soundPool.release();
                        playscreen_gems.this.finish();
                    }
                });
                break;

            case 6:
                changeTheme.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent startIntent = new Intent(playscreen_gems.this, playscreen_flowers.class);
                        playscreen_gems.this.startActivity(startIntent);
                        winning_sound.release();
                        soundPool.release();
                        playscreen_gems.this.finish();
                    }
                });
                break;

                case 7:
                    changeTheme.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Intent startIntent = new Intent(playscreen_gems.this, playscreen_guns.class);
                            playscreen_gems.this.startActivity(startIntent);
                            winning_sound.release();
                            soundPool.release();
                            playscreen_gems.this.finish();
                        }
                    });
                    break;
        }
    }

    /**
     * Plays a named cue on soundPool when the matching enable flag on mainmenu is set: "Match",
     * "No_Match" or "Theme". Each call loads the clip again and plays it when loading completes.
     * Any other name does nothing.
     */
    public void SoundEffects(String request)
    {
        switch (request)
        {
            case "Match":
                if (mainmenu.matchEnabled == true)
                {
                    int match_sound = soundPool.load(getApplicationContext(), R.raw.match, 1);
                    // Playback waits for the load callback because a sample cannot play until it
                    // is loaded. Setting the listener replaces any earlier one, and the listener
                    // plays the id captured here rather than the callback's sampleId.
                    soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                        @Override
                        public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                            // Full volume on both channels, priority 0, no loop and normal rate.
                            soundPool.play(match_sound, 1.0f, 1.0f, 0, 0, 1);

                            Log.i("SoundPool", "SoundPool load has completed");
                        }
                    });
                }
                break;

            case "No_Match":
                if (mainmenu.noMatchEnabled == true)
                {

                    // The same load-then-play pattern, used for the mismatch clip.
                    int no_match_sound = soundPool.load(getApplicationContext(), R.raw.no_match, 1);
                    soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                        @Override
                        public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                            soundPool.play(no_match_sound, 1.0f, 1.0f, 0, 0, 1);

                            Log.i("SoundPool", "SoundPool load has completed");
                        }
                    });
                }
                break;

            case "Theme":
                if (mainmenu.themesEnabled == true)
                {
                    // The theme cue, played once from onCreate.
                    int gems_sound = soundPool.load(getApplicationContext(), R.raw.gems, 1);
                    soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                        @Override
                        public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                            soundPool.play(gems_sound, 1.0f, 1.0f, 0, 0, 1);

                            Log.i("SoundPool", "SoundPool load has completed");
                        }
                    });
                }
                break;
        }
    }

    /**
     * Stores a new record. It reads the saved "HighScore_Gems" value (0 if absent) and, only when
     * score is higher, writes it, shows it and fades the badge in. The value written is the
     * highScore field, which Ranking sets to the same score just before calling.
     */
    public void Save_HighScore(int score)
    {
        final TextView High_Score = findViewById(R.id.text_HighScoreValue);

        ImageView HighScore_Logo = findViewById(R.id.image_HighScore);

        SharedPreferences prefs = getSharedPreferences("Scoring", MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();

        try
        {
            int latestHighScore = prefs.getInt("HighScore_Gems", 0);

            if (latestHighScore < score)
            {
                HighScore_Logo.setAlpha(1.0f);

                // apply saves in the background, so it does not block the UI thread.
                edit.putInt("HighScore_Gems", highScore);
                edit.apply();
                High_Score.setText(highScore + "");

                Log.i("Ranking", "HighScore set to: " + highScore);
            }
            else
            {
                Log.i("Ranking", "Current score did not exceed high score of: " + highScore);
            }
        }
        catch (RuntimeException e)
        {
            // If the saved entry cannot be read as an int, it is overwritten with the current
            // score so that later reads succeed.
            edit.putInt("HighScore_Gems", highScore);
            edit.apply();
            High_Score.setText(highScore + "");

            Log.i("Ranking", "No HighScore set. New HighScore: " + highScore);
        }
    }

}
