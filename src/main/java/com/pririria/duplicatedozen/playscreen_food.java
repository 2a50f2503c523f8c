/*
 * Runs one round of a 20-card memory game with food pictures. SetLayout deals the values 0-9 twice
 * each into assignedLayoutCards. Card_OnClick finds the tapped slot and passes its value to
 * CardFlip, which shows the face and calls ActivateCard; ActivateCard fills matchChecker and hands
 * off to CardCheck. On a match CardCheck adds points; on a mismatch it runs ScoreKeeper and hides
 * the faces after 600 ms through ShowCard_Back. When all ten values are in completedPairs it calls
 * Ranking to show stars and save the high score. All of these methods share the public arrays and
 * counters, which ShowCard_Back and PlayAgain reset. onCreate has to fill Cards and build
 * soundPool before the first tap.
 */
package com.pririria.duplicatedozen;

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

/**
 * All game state lives in public fields, so a new round is started by resetting those fields in
 * place rather than by recreating the activity.
 */
public class playscreen_food extends AppCompatActivity {

    //Declare variables
    private SoundPool soundPool;
    /**
     * Set in onCreate to the player for the winning sound.
     */
    private MediaPlayer winning_sound;

    /**
     * Loaded in onCreate from the "Scoring" preferences under "HighScore_Food". Ranking overwrites
     * it with the final score before Save_HighScore runs, so after a round it holds that round's
     * score even when the stored best is higher.
     */
    private int highScore;


    // int arrays for rotating through XML Cards & assigning value
    // 0 - 19
    public int[] matchChecker = {-1, -1};
    /**
     * Indexed by card value 0-9. Entry v holds v once the pair of value v is matched, otherwise
     * -1. With ten entries for ten values, the game is over when no entry is -1.
     */
    public int[] completedPairs = {-1, -1, -1, -1, -1, -1, -1, -1, -1, -1};
    /**
     * Indexed by card value, not by slot. It holds v while a card of value v is face up and
     * unmatched, and ShowCard_Back uses it to find which slots to turn back over.
     */
    public int[] activeCards = {-1, -1, -1, -1, -1, -1, -1, -1, -1, -1};
    /**
     * Maps slot index 0-19, in the same order as Cards, to its card value 0-9.
     */
    public int[] assignedLayoutCards = new int[20];

    // Creates array of Images
    public ImageView[] Cards = new ImageView[20];

    //Click counting array for each item on the board
    public int[] CardClickCount = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    /**
     * Per-slot count of taps made while onlyTwo was at most 2. Only PlayAgain clears it, so it
     * builds up across turns, and ScoreKeeper turns it into a penalty for re-flipping cards
     * already seen.
     */
    public int[] ScoreCount = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    // Int to allow only two cards to be checked at a time
    public int onlyTwo = 0;
    /**
     * Raised in CardCheck and lowered in ScoreKeeper, which never pushes it below 0.
     */
    public int score = 0;
    /**
     * Starts at 1, rises by one after each match and drops back to 1 on a mismatch, so three
     * matches in a row add 10, 20 and 30, which is 60 in total.
     */
    public int scoreMulitplier = 1;

    //Layout randomizer
    /* Random 0-9 values are assigned to the 20 card positions.
       cardCounter tracks how many times each value has been set, so every value is used exactly twice.
    */

    public void SetLayout() {

        Log.i("SetLayout", "SetLayout() Mathod invoked");

        //Card check array for number of times set
        int[] cardCounter = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        // Holds the latest random draw in the range 0-9.
        int layoutScreenValue = 0;

        Random rand = new Random();
        // i only advances on an accepted draw, so it counts filled slots rather than attempts.
        int i = 0;

        // 20 slots with ten values capped at two uses each means every value ends with exactly two
        // slots.
        while (i < assignedLayoutCards.length) {

            layoutScreenValue = rand.nextInt(10);
            Log.i("SetLayout", "Random Number generated: " + layoutScreenValue);

            // Rejection sampling: a value already used twice is drawn again without filling a
            // slot. Near the end most draws are rejected; with one slot left only 1 draw in 10
            // fits.
            if(cardCounter[layoutScreenValue] == 2) {
                Log.i("SetLayout", "layoutScreenValue evaluated to 2. cardCounter[LayoutScreenValue] is: " + cardCounter[layoutScreenValue]);
                continue;
            }

            // Overwrites the array in place, so PlayAgain can reshuffle by calling this again.
            assignedLayoutCards[i] = layoutScreenValue;

            i ++;
            cardCounter[layoutScreenValue] ++;

        }

        for (int num : assignedLayoutCards)
            Log.i("LayoutSelection", num + "");

    }

    // Spins the two cards holding the given value
    public void Card_Animation(int cardAni) {

        // counter counts how many cards of the value have been spun. positionCounter advances in
        // step with the for-each, so Cards[positionCounter] is the view of the current num.
        int counter = 0;
        int positionCounter = 0;

        for (int num : assignedLayoutCards) {

            //If we find a match (and we haven't matched already)
            if(num == cardAni && counter < 2) {

                // rotationY sets an absolute angle, so a card already at 360 does not spin again
                // until PlayAgain sets it back to 0.
                Cards[positionCounter].animate().rotationY(360).setDuration(300);

                //Value of item in array, positionCounter (pos in int location)
                Log.i("Card Animate", "Animate called on Card: " + num + " at positionCounter " + positionCounter);

                counter++;
                positionCounter++;

                Log.i("Card Animate", "Successful match: positionCounter increased to " + positionCounter);

            } else if (num != cardAni && counter < 2){

                positionCounter++;
                Log.i("Card Animate", "No Match: positionCounter increased to " + positionCounter);

            }else if (counter == 2){

                // Reached on the iteration after the second card is found, which ends the scan
                // early.
                Log.i("Card Animate", "Break called");
                break;

            }
        }

    }


    /**
     * Does nothing unless cardFlip is true. Because activeCards is keyed by value, both cards of a
     * pair share one entry.
     */
    public void ActivateCard(int cardNum, boolean cardFlip) {

        // if something can be set in Active Cards and you come here, add it to activeCards
        // Once set, it needs to be deactivated if there's no match

        if(cardFlip) {

            //If no card has been set yet in MatchChecker
            if (matchChecker[0] == -1) {

                // The first flip of a turn takes slot 0.
                matchChecker[0] = cardNum;

            }  else if (matchChecker[0] != -1 && matchChecker[1] == -1){ //If a card already has been selected but not a second

                // The second flip takes slot 1. If both slots are already full, neither is
                // overwritten, yet the card is still marked active and CardCheck still runs.
                matchChecker[1] = cardNum;

                //From here bubble to CardCheck

            }

            //Sets activeCards array to match internal CardValue of card
            activeCards[cardNum] = cardNum;
            // CardCheck runs on every accepted flip, including the first one of a turn, where it
            // only logs and tests for the end of the game.
            CardCheck(cardNum);

        }

    }

    /**
     * Finds the slot by comparing the view reference against each entry of Cards, so Cards must be
     * filled before any tap.
     */
    public void Card_OnClick(View v) {

        //From here we can look at OnlyTwo for total cards flipped.

        for (int i = 0; i < Cards.length; i++) {

            if (v == Cards[i]) {

                // Counts taps on this slot during the current turn. CardCheck and ShowCard_Back
                // set it back to 0.
                CardClickCount[i] ++;
                Log.i("Card_OnClick", "Card clicked " + Cards[i].getTag());

                // Only the first tap on a slot in a turn flips it; tapping the same face-up card
                // again is ignored until the counters reset.
                if (CardClickCount[i] < 2) {

                    ImageView cardPressed = (ImageView) v;
                    // Counts every accepted tap in the turn, including a third or later tap made
                    // during the mismatch delay.
                    onlyTwo ++;

                    if (onlyTwo <= 2) {
                        // Only the first two flips of a turn count toward the re-flip penalty.
                        ScoreCount[i] ++;
                    }
                    // CardFlip ignores the call itself once onlyTwo is above 2, so a third tap
                    // during the 600 ms delay shows nothing.
                    CardFlip(cardPressed, assignedLayoutCards[i], true);

                }

                break;

            }
        }
    }

    /**
     * Runs only on a mismatch, while the two slots flipped this turn still have CardClickCount 1.
     * Each such slot that was also flipped in earlier turns, and whose pair is not done, costs 10
     * for every extra flip. For example, a slot flipped in three turns has ScoreCount 3 and costs
     * 20, so a score of 50 becomes 30. The charge is applied again on each later mismatch that
     * includes that slot.
     */
    public void ScoreKeeper() {

        /* Added to control and deduct points on incorrect card clicks
         */

        //Pull in front-end display of score
        TextView scoreUpdate = findViewById(R.id.text_ScoreValue);

        //Deduct for cards that have been flipped more than once
        for(int i = 0; i < ScoreCount.length; i++){

            //Deduction: 10 * (# of clicks - 1)
            if((CardClickCount[i] == 1) && (ScoreCount[i] > 1) && (completedPairs[assignedLayoutCards[i]] != assignedLayoutCards[i]) && (score >= 0)) {

                //If score minus deduction for total clicks is not below 0
                if((score - (( 10 * ScoreCount[i] ) - 10)) >= 0 ) {

                    // First click sets the score count to 1 and leaves it be. Any further click of this card
                    // raises the count and removes 10 score for it.
                    score = score - ( ( 10 * ScoreCount[i] ) - 10);

                    // Logs the running flip count, not the points taken off.
                    Log.i("ScoreCount", "Score deduction: " + ScoreCount[i]);
                    // The view is refreshed for each slot charged, so the last update shows the
                    // final value.
                    scoreUpdate.setText(score + "");

                }else{ //Otherwise the score bottoms out at 0.

                    //Set score to 0
                    score = 0;
                    // When the charge would go below zero, the score is set to 0 instead; e.g. a
                    // score of 10 facing a charge of 20 becomes 0.
                    scoreUpdate.setText(score + "");

                }

            }

        }

    }

    /**
     * Called after every accepted flip. It sorts the state into three cases: two equal values, two
     * different values, or one card waiting. It then checks whether every pair is complete.
     */
    public void CardCheck(int cardInternal){

        //View two selected cards (activeCards)
        Log.i("MatchCheck", "Current Active Cards: " + matchChecker[0] + " " + matchChecker[1]);

        //Find item on screen, Text value of score
        TextView scoreAdd = findViewById(R.id.text_ScoreValue);

        //If the two values of matchChecker match
        if ((matchChecker[1] != -1) && (matchChecker[0] == matchChecker[1])) {

            // A completed pair needs two filled slots holding the same value.
            Log.i("MatchCheck", "Completed Pair: " + matchChecker[0]);

            //Trigger animation
            Card_Animation(matchChecker[0]);

            // Plays the match effect only if the main menu's matchEnabled flag is set.
            SoundEffects("Match");

            //Score updater

            score = score + (10 * scoreMulitplier);
            // The multiplier in use is the one from before this match, so the first match of a
            // streak adds 10.
            scoreAdd.setText(score + "");
            scoreMulitplier ++;

            //Add to completedPairs array
            completedPairs[cardInternal] = cardInternal;

            //Reset MatchChecker Values back to -1
            matchChecker[0] = -1;
            // Clearing both slots lets the next tap start a new pair. The matched cards stay face
            // up because ShowCard_Back is not called here.
            matchChecker[1] = -1;

            //Resets click counters
            onlyTwo = 0;

            // Clearing every slot's tap count lets any card, including the two just matched, be
            // tapped again in the next turn.
            for (int i = 0; i < CardClickCount.length; i++) {

                Log.i("MatchCheck", "ClickCounter reset to 0 from " + CardClickCount[i]);

                CardClickCount[i] = 0;

            }

        }else if ((matchChecker[0] != -1) && (matchChecker[1] != -1) && (matchChecker[0] != matchChecker[1])  ) {

            Log.i("MatchCheck", "No Match on Cards: " + matchChecker[0] + " " + matchChecker[1] + ". Running ShowCard_Back()");

            // A mismatch ends the streak, so the next match adds 10 again.
            scoreMulitplier = 1;

            SoundEffects("No_Match");
            // Charges re-flip penalties now, while CardClickCount still marks this turn's slots;
            // ShowCard_Back clears it when the timer fires.
            ScoreKeeper();

            //If there is no match, show cards back after a short delay on the UI thread
            Timer timer = new Timer();
            // The task runs on the Timer's own thread, so the view changes are sent through
            // runOnUiThread. Until then onlyTwo stays at 2 or more, which blocks further flips.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            ShowCard_Back(true);
                        }
                    });
                    // Cancelling after the one run ends this Timer's background thread.
                    timer.cancel();
                }
            }, 600);

            //If there's only one card, lock it's value in the array so you can start a pair.
        } else if (matchChecker[0] != -1 && matchChecker[1] == -1) {

            // One face-up card waits for its partner; nothing is scored yet.
            Log.i("MatchCheck", "Only 1 card selected. MatchCheck values: " + matchChecker[0] + " :: " + matchChecker[1]);

        } else {

            // Reached when matchChecker[0] is still -1, which ActivateCard's order of filling does
            // not produce.
            Log.i("MatchCheck", "MatchCheck Method ran with no execution on 'TRUE'");
            Log.i("MatchCheck", "Only 1 card selected. MatchCheck values: " + matchChecker[0] + " :: " + matchChecker[1]);

        }

        // Once all 10 values are set in completedPairs, the game is finished.
        int arrayCount = 0;

        //Walks array looking for values to be set
        for(int i : completedPairs){

            //A pair has not been found yet
            if(i == -1){

                Log.i("MatchCheck", "Not all pairs have been found");
                // Stops at the first unset entry, so arrayCount reaches 10 only when all ten
                // values are matched.
                break;

            }else{

                arrayCount ++;

            }
        }

        if(arrayCount == 10) {

            // Taps on matched cards no longer reach CardCheck, because CardFlip skips completed
            // values, so this end-of-game branch does not repeat from those taps.
            Ranking(true);

        }
    }

    //Play Again button
    public void PlayAgain(View view) {

        //Hide Play Again button
        Button PlayAgain = findViewById(R.id.button_PlayAgain);
        // Hides the button that was shown by Ranking(true).
        PlayAgain.setVisibility(View.INVISIBLE);

        //Hide the ranking table
        Ranking(false);

        //Set Scorekeeping Front end to 0
        TextView scoreUpdate = findViewById(R.id.text_ScoreValue);
        // Resets the display only. The score field is zeroed on the next line so the two agree.
        scoreUpdate.setText("0");

        //Reset Score Related Counters
        score = 0;
        // A new round starts its streak at 10 points.
        scoreMulitplier = 1;

        //Reset Completer and ScoreCounters
        for(int i  = 0; i < ScoreCount.length; i++){

            // ScoreCount is cleared only here, so the penalty history covers the whole round.
            ScoreCount[i] = 0;

        }

        for(int i  = 0; i < completedPairs.length; i++){

            completedPairs[i] = -1;
            i ++;

        }


        //Reset Card Assignments
        SetLayout();

        // Re-sets cards back to their original state
        ShowCard_Back(false);

        for (ImageView card : Cards) {

            // Puts rotation back to 0 so Card_Animation's turn to 360 is visible again in the next
            // round.
            card.animate().rotationY(0);

        }

    }

    /**
     * With true it shows the result table, stars, buttons and high score. With false it hides all
     * of these and empties the stars.
     */
    public void Ranking(boolean wintheday) {

        final TextView finalScore = findViewById(R.id.text_ScoreFinal);
        final ImageView highScoreImage = findViewById(R.id.image_HighScore);
        final ImageView rank1 = findViewById(R.id.image_Ranking);
        final ImageView rank2 = findViewById(R.id.image_Ranking2);
        final ImageView rank3 = findViewById(R.id.image_Ranking3);
        final ImageView rank4 = findViewById(R.id.image_Ranking4);
        final ImageView rank5 = findViewById(R.id.image_Ranking5);

        //TableLayout for rankingTable
        TableLayout ranking = findViewById(R.id.table_Ranking);

        //Toggled play again and change theme buttons.
        Button PlayAgain = findViewById(R.id.button_PlayAgain);
        Button ChangeTheme = findViewById(R.id.button_ChangeTheme);


        // Reached only from CardCheck, once all ten pairs are done.
        if (wintheday) {

            Log.i("Ranking", "Ranking method called with flag of 'Show Ranking'");

            // The winning sound plays only when the main menu's rankingEnabled flag is set.
            if(mainmenu.rankingEnabled == true) {

                winning_sound.start();

            }

            ranking.setVisibility(View.VISIBLE);
            // The final score shown in the table matches the score field at the end of the round.
            finalScore.setText(score + "");

            //Play again - Show
            PlayAgain.setVisibility(View.VISIBLE);

            //Change theme - Show
            ChangeTheme.setVisibility(View.VISIBLE);

            // Save_HighScore writes this field rather than its parameter, so it must be set first.
            highScore = score;

            Save_HighScore(highScore);

            // Stars are shown one after another, based on the score
            if (score >= 300) {

                // Stars by score: 300 or more gives five, 250-299 four, 200-249 three, 100-199
                // two, 10-99 one. Each star has its own Timer, 200 ms after the one before; for
                // example, 260 shows four stars at 200, 400, 600 and 800 ms.
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                rank1.setImageResource(R.drawable.star_ranking);

                            }

                        });
                    }
                }, 200);

                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                rank2.setImageResource(R.drawable.star_ranking);

                            }

                        });
                    }
                }, 400);

                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                rank3.setImageResource(R.drawable.star_ranking);

                            }

                        });
                    }
                }, 600);

                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                rank4.setImageResource(R.drawable.star_ranking);

                            }

                        });
                    }
                }, 800);

                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                rank5.setImageResource(R.drawable.star_ranking);

                            }

                        });
                    }
                }, 1000);

            } else if (score >= 250 && score < 300) {

                // Four stars, the last shown at 800 ms.
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {

                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {

                                rank1.setImageResource(R.drawable.star_ranking);

                            }

                        });
                    }
                }, 200);

                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                rank2.setImageResource(R.drawable.star_ranking);
                            }

                        });
                    }
                }, 400);
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                rank3.setImageResource(R.drawable.star_ranking);

                            }

                        });
                    }
                }, 600);

                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                rank4.setImageResource(R.drawable.star_ranking);

                            }

                        });
                    }
                }, 800);

            } else if (score < 250 && score >= 200) {

                // Three stars, the last shown at 600 ms.
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {

                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {

                                rank1.setImageResource(R.drawable.star_ranking);

                            }

                        });
                    }
                }, 200);

                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                rank2.setImageResource(R.drawable.star_ranking);
                            }

                        });
                    }
                }, 400);

                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                rank3.setImageResource(R.drawable.star_ranking);

                            }

                        });
                    }
                }, 600);

            } else if (score < 200 && score >= 100) {

                // Two stars, shown at 200 and 400 ms.
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {

                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {

                                rank1.setImageResource(R.drawable.star_ranking);
                            }

                        });
                    }
                }, 200);

                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                rank2.setImageResource(R.drawable.star_ranking);

                            }

                        });
                    }
                }, 400);

            } else if (score < 100 && score >= 10) {

                // One star, shown after 200 ms.
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {

                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {

                                rank1.setImageResource(R.drawable.star_ranking);

                            }

                        });
                    }
                }, 200);

            } else {

                // Below 10 every star is set to empty right away on this thread, with no timer.
                rank1.setImageResource(R.drawable.star_ranking_empty);
                rank2.setImageResource(R.drawable.star_ranking_empty);
                rank3.setImageResource(R.drawable.star_ranking_empty);
                rank4.setImageResource(R.drawable.star_ranking_empty);
                rank5.setImageResource(R.drawable.star_ranking_empty);

            }

        } else {

            // Hide path, used by onCreate and PlayAgain so a new round starts without results
            // showing.
            ranking.setVisibility(View.INVISIBLE);
            PlayAgain.setVisibility(View.INVISIBLE);
            ChangeTheme.setVisibility(View.INVISIBLE);

            // Alpha 0 hides the high-score badge that Save_HighScore sets to alpha 1.
            highScoreImage.setAlpha(0f);

            rank1.setImageResource(R.drawable.star_ranking_empty);
            rank2.setImageResource(R.drawable.star_ranking_empty);
            rank3.setImageResource(R.drawable.star_ranking_empty);
            rank4.setImageResource(R.drawable.star_ranking_empty);
            rank5.setImageResource(R.drawable.star_ranking_empty);

        }

    }

    @Override
    protected void onPause(){

        super.onPause();
        AudioManager sys = (AudioManager)getSystemService(AUDIO_SERVICE);
        // Preferences shared with the main menu through the "SoundEffectState" file.
        SharedPreferences systemVolumeController = getSharedPreferences("SoundEffectState", MODE_PRIVATE);
        //Restore the system volume saved on resume
        sys.setStreamVolume(AudioManager.STREAM_SYSTEM, systemVolumeController.getInt("VolumeControlSystemRestore", mainmenu.volume_RestoreSystem), 0);

        // Stops the music that onResume and onCreate start through mainmenu.Music_Play(true).
        mainmenu.Music_Play(false);

    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        // Both sound objects are created in onCreate, so they exist by the time this runs.
        winning_sound.release();
        soundPool.release();
    }

    @Override
    protected void onResume(){

        super.onResume();
        // Works as a pair with onPause: the system stream is switched to the sound-effect volume
        // here and put back there.
        AudioManager sys = (AudioManager)getSystemService(AUDIO_SERVICE);

        SharedPreferences systemVolumeController = getSharedPreferences("SoundEffectState", MODE_PRIVATE);
        final SharedPreferences.Editor comingRestore = systemVolumeController.edit();

        //Check system volume vs. shared pref. If out of sync, persist system volume
        if (sys.getStreamVolume(AudioManager.STREAM_SYSTEM) != systemVolumeController.getInt("VolumeControlSystemRestore", mainmenu.volume_RestoreSystem)) {

            comingRestore.putInt("VolumeControlSystemRestore", sys.getStreamVolume(AudioManager.STREAM_SYSTEM));
            // commit writes synchronously, so the stored value is updated before it is read two
            // lines below.
            comingRestore.commit();

        }

        //Volume setting to persist values between classes
        sys.setStreamVolume(AudioManager.STREAM_SYSTEM, systemVolumeController.getInt("VolumeControlSE", mainmenu.volume_SE), 0);
        mainmenu.Music_Play(true);

    }

    /**
     * Only attaches the listener; the button does nothing until this runs in onCreate.
     */
    public void MainMenu_Click(){

        Button goHome = findViewById(R.id.button_MainMenu);
        goHome.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                //finish class, return to main menu.
                winning_sound.release();
                // Frees the sound objects before finishing and returning to the activity below.
                soundPool.release();
                finish();

            }

        });

    }

    @Override

    protected void onCreate (Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById in this method, and before the calls to
        // Ranking and SetLayout that look up views.
        setContentView(R.layout.activity_playscreen);

        //init mobile ads
        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");

        //build/load ad request
        AdView mAdView = findViewById(R.id.adView);
        // A default request with no extra targeting.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //Start music
        mainmenu.Music_Play(true);

        // Hides the leaderboard
        Ranking(false);

        // Runs method to set layout
        SetLayout();

        //Push cards on screen to array
        Cards[0] = findViewById(R.id.card_1Left);
        // Slots are filled row by row, four per row across five rows. Index i here is the same i
        // used by assignedLayoutCards and CardClickCount.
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


        // Every card starts face down on the grill image, which ShowCard_Back also uses as the
        // back.
        Cards[0].setImageResource(R.drawable.grill);
        Cards[1].setImageResource(R.drawable.grill);
        Cards[2].setImageResource(R.drawable.grill);
        Cards[3].setImageResource(R.drawable.grill);
        Cards[4].setImageResource(R.drawable.grill);
        Cards[5].setImageResource(R.drawable.grill);
        Cards[6].setImageResource(R.drawable.grill);
        Cards[7].setImageResource(R.drawable.grill);
        Cards[8].setImageResource(R.drawable.grill);
        Cards[9].setImageResource(R.drawable.grill);
        Cards[10].setImageResource(R.drawable.grill);
        Cards[11].setImageResource(R.drawable.grill);
        Cards[12].setImageResource(R.drawable.grill);
        Cards[13].setImageResource(R.drawable.grill);
        Cards[14].setImageResource(R.drawable.grill);
        Cards[15].setImageResource(R.drawable.grill);
        Cards[16].setImageResource(R.drawable.grill);
        Cards[17].setImageResource(R.drawable.grill);
        Cards[18].setImageResource(R.drawable.grill);
        Cards[19].setImageResource(R.drawable.grill);

        //Main menu via button
        MainMenu_Click();

        //Theme_Change button
        ChangeTheme();

        //Resource audio converted to MediaPlayer object on create
        winning_sound = MediaPlayer.create(this, R.raw.winning);

        // SoundPool.Builder and AudioAttributes need API 21, so older devices use the stream-type
        // constructor instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            AudioAttributes audioAttrib = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();

            // With one stream, a new effect takes over from any effect still playing.
            soundPool = new SoundPool.Builder()
                    .setMaxStreams(1)
                    .setAudioAttributes(audioAttrib)
                    .build();

        } else {

            // Older devices play effects on the music stream.
            soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);

        }

        //Theme sound for this sound pack
        SoundEffects("Theme");

        // The high-score label is filled from stored preferences before any round ends.
        final TextView HighScoreValue = findViewById(R.id.text_HighScoreValue);
        final SharedPreferences scores = getSharedPreferences("Scoring", MODE_PRIVATE);

        try {

            // The default is the field's current value, which is 0 on a fresh create, so a missing
            // key shows 0.
            highScore = scores.getInt("HighScore_Food", highScore);
            HighScoreValue.setText(highScore + "");
            Log.i("OnCreate", "HighScore set to: " + highScore);

        } catch (RuntimeException e) {

            // A stored value that is not an int makes getInt throw; the label then keeps its
            // layout text.
            Log.i("OnCreate", "RuntimeException occured when setting HighScore");

        }

    }

    /*  Based on a random number, the Change Theme button is set to open one of the other themes.
    */

    public void ChangeTheme() {

        // Access ChangeTheme button
        Button button = findViewById(R.id.button_ChangeTheme);

        //Generate a random int 0 - 7
        Random rand = new Random();

        //int value = 0(inclusive) - 8(exclusive)
        switch (rand.nextInt(8)) {

            // The target is picked once per creation and stays the same for the life of the
            // activity, including after PlayAgain. Each case starts one of the other eight themes,
            // frees the sounds and finishes this screen.
            case 0:

                button.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        //Start playscreen_cars
                        Intent myIntent = new Intent(playscreen_food.this, playscreen_cars.class);
                        // Starts the next theme before finishing, so it replaces this screen.
                        playscreen_food.this.startActivity(myIntent);
                        //Clean up resources. finish our soundpool and winning sounds.
                        winning_sound.release();
                        soundPool.release();
                        finish();
                    }

                });

                break;

            case 1:

                button.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        //Start playscreen_gems
                        Intent myIntent = new Intent(playscreen_food.this, playscreen_gems.class);
                        // Same pattern as the other cases, with a different target activity.
                        playscreen_food.this.startActivity(myIntent);
                        //Clean up resources. finish our soundpool and winning sounds.
                        winning_sound.release();
                        soundPool.release();
                        finish();

                    }

                });

                break;

            case 2:
                button.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        //Start playscreen_billiards
                        Intent myIntent = new Intent(playscreen_food.this, playscreen_billiards.class);
                        playscreen_food.this.startActivity(myIntent);
                        //Clean up resources. finish our soundpool and winning sounds.
                        winning_sound.release();
                        soundPool.release();
                        finish();

                    }

                });

                break;

            case 3:
                button.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        //Start playscreen_sports
                        Intent myIntent = new Intent(playscreen_food.this, playscreen_sports.class);
                        playscreen_food.this.startActivity(myIntent);
                        //Clean up resources. finish our soundpool and winning sounds.
                        winning_sound.release();
                        soundPool.release();
                        finish();
                    }

                });

                break;

            case 4:
                button.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        //Start playscreen_coins
                        Intent myIntent = new Intent(playscreen_food.this, playscreen_coins.class);
                        playscreen_food.this.startActivity(myIntent);
                        //Clean up resources. finish our soundpool and winning sounds.
                        winning_sound.release();
                        soundPool.release();
                        finish();
                    }

                });

                break;

            case 5:
                button.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        //Start playscreen_animals
                        Intent myIntent = new Intent(playscreen_food.this, playscreen_animals.class);
                        playscreen_food.this.startActivity(myIntent);
                        //Clean up resources. finish our soundpool and winning sounds.
                        winning_sound.release();
                        soundPool.release();
                        finish();
                    }

                });

                break;

            case 6:
                button.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        //Start playscreen_flowers
                        Intent myIntent = new Intent(playscreen_food.this, playscreen_flowers.class);
                        playscreen_food.this.startActivity(myIntent);
                        //Clean up resources. finish our soundpool and winning sounds.
                        winning_sound.release();
                        soundPool.release();
                        finish();
                    }

                });

                break;

            case 7:
                button.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        //Start playscreen_guns
                        Intent myIntent = new Intent(playscreen_food.this, playscreen_guns.class);
                        playscreen_food.this.startActivity(myIntent);
                        //Clean up resources. finish our soundpool and winning sounds.
                        winning_sound.release();
                        soundPool.release();
                        finish();
                    }

                });

                break;

        }

    }

    // Plays the sound effect for what's happening on the screen
    public void SoundEffects(String effect) {

        // Strings other than "Theme", "No_Match" and "Match" fall through without any sound.
        switch (effect) {

            case "Theme":

                if (mainmenu.themesEnabled == true) {

                    // Each call loads the sample again. load returns before decoding ends, so
                    // playback has to wait for the listener below.
                    final int food_sound = soundPool.load(getApplicationContext(), R.raw.food, 1);

                    // The pool has a single load listener, and each call replaces it. Playback
                    // uses the id captured here rather than the sampleId argument; the arguments
                    // are full left and right volume, priority 0, no loop and normal rate.
                    soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                        public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                            soundPool.play(food_sound, 1, 1, 0, 0, 1);
                            Log.i("SoundPool", "SoundPool load has completed");
                        }
                    });

                }

                break;

            case "No_Match":

                // Gated by the main menu's noMatchEnabled flag.
                if (mainmenu.noMatchEnabled == true) {

                    final int no_match_sound = soundPool.load(getApplicationContext(), R.raw.no_match, 1);

                    //SFX On Load Complete no match
                    soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                        public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                            soundPool.play(no_match_sound, 1, 1, 0, 0, 1);
                            Log.i("SoundPool", "SoundPool load has completed");
                        }

                    });

                }

                break;

            case "Match":

                // Gated by the main menu's matchEnabled flag.
                if (mainmenu.matchEnabled == true) {

                    final int match_sound = soundPool.load(getApplicationContext(), R.raw.match, 1);

                    //SFX On Load Complete match
                    soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                        public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                            soundPool.play(match_sound, 1, 1, 0, 0, 1);
                            Log.i("SoundPool", "SoundPool load has completed");
                        }
                    });

                }

                break;

        }

    }

    /**
     * Saves only when the score beats the stored value, defaulting to 0, so a final score of 0 is
     * never saved. apply writes in the background.
     */
    public void Save_HighScore(int score) {

        final TextView highScoreValue = findViewById(R.id.text_HighScoreValue);
        final ImageView highScoreImage = findViewById(R.id.image_HighScore);

        final SharedPreferences scores = getSharedPreferences("Scoring", MODE_PRIVATE);
        final SharedPreferences.Editor highs = scores.edit();

        try {

            // A strict comparison, so a score equal to the record neither saves nor shows the
            // badge.
            if (scores.getInt("HighScore_Food", 0) < score) {

                // Shows the badge that Ranking(false) hides when the next round starts.
                highScoreImage.setAlpha(1f);

                highs.putInt("HighScore_Food", highScore);
                highs.apply();
                highScoreValue.setText(highScore + "");
                Log.i("Ranking", "HighScore set to: " + highScore);

            } else {

                Log.i("Ranking", "Current score did not exceed high score of: " + highScore);

            }

        } catch (RuntimeException e) {

            // Reached when the stored value is not an int. The current score is written over it.
            highs.putInt("HighScore_Food", highScore);
            highs.apply();
            highScoreValue.setText(highScore + "");

            Log.i("Ranking", "No HighScore set. New HighScore: " + highScore);

        }

    }

    /**
     * Shows the face for the card's value and, unless the value is already matched, passes it to
     * ActivateCard. When FrontBack is false, or more than two cards have been flipped this turn,
     * nothing happens. The ten value branches differ only in their image.
     */
    public void CardFlip(ImageView cardFlipper, int cardPressed, boolean FrontBack){

        //If no more than two cards have been selected
        if (onlyTwo <= 2){

            //If Card is set to 0
            if (cardPressed == 0){

                //If true
                if (FrontBack == true){

                    // Value 0 shows the cheeseburger face.
                    cardFlipper.setImageResource(R.drawable.cheeseburger);

                    Log.i("CardFlip", "Card " + cardFlipper.getTag() + " executed CardFlip() with a value of " + cardPressed);

                    //If card is NOT in completedPairs
                    if (!(completedPairs[cardPressed] == cardPressed)){

                        //Change Active Cards
                        ActivateCard(cardPressed, true);

                        Log.i("CardFlip", "Card added to ActiveCards: " + cardPressed);

                    }else{

                        //completedPairs already lists the card
                        onlyTwo --;

                        // Undoes Card_OnClick's increment, so tapping a card that is already
                        // matched does not use one of the turn's two flips.
                        Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);

                    }
                }

            }

            //If it's a 1
            if (cardPressed == 1){

                if (FrontBack == true){

                    //Flip to proper image
                    cardFlipper.setImageResource(R.drawable.hotdog);

                    Log.i("CardFlip", "Card " + cardFlipper.getTag() + " executed CardFlip() with a value of " + cardPressed);

                    if (!(completedPairs[cardPressed] == cardPressed)){

                        //Add active cards
                        ActivateCard(cardPressed, true);

                        Log.i("CardFlip", "Card added to ActiveCards: " + cardPressed);

                    }else{

                        onlyTwo --;

                        Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);

                    }
                }

            }

            if (cardPressed == 2){

                if (FrontBack){

                    //Flip Card Image
                    cardFlipper.setImageResource(R.drawable.burrito);

                    Log.i("CardFlip", "Card " + cardFlipper.getTag() + " executed CardFlip() with a value of " + cardPressed);

                    if (!(completedPairs[cardPressed] == cardPressed)){

                        ActivateCard(cardPressed, true);

                        Log.i("CardFlip", "Card added to ActiveCards: " + cardPressed);

                    }else{

                        onlyTwo --;

                        Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);

                    }
                }

            }

            //Its a 3
            if (cardPressed == 3){

                //if flipping over
                if (FrontBack){

                    //Change card item
                    cardFlipper.setImageResource(R.drawable.pizza);

                    Log.i("CardFlip", "Card " + cardFlipper.getTag() + " executed CardFlip() with a value of " + cardPressed);

                    if (!(completedPairs[cardPressed] == cardPressed)){

                        ActivateCard(cardPressed, true);

                        Log.i("CardFlip", "Card added to ActiveCards: " + cardPressed);

                    }else{

                        onlyTwo --;

                        Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);

                    }
                }
            }

            if (cardPressed == 4){

                if (FrontBack){

                    // Value 4 shows the salad face.
                    cardFlipper.setImageResource(R.drawable.salad);

                    Log.i("CardFlip", "Card " + cardFlipper.getTag() + " executed CardFlip() with a value of " + cardPressed);

                    if (!(completedPairs[cardPressed] == cardPressed)){

                        ActivateCard(cardPressed, true);

                        Log.i("CardFlip", "Card added to ActiveCards: " + cardPressed);

                    }else{

                        onlyTwo --;

                        Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);

                    }
                }

            }

            if (cardPressed == 5){

                if (FrontBack){

                    // Value 5 shows the soup face.
                    cardFlipper.setImageResource(R.drawable.soup);

                    Log.i("CardFlip", "Card " + cardFlipper.getTag() + " executed CardFlip() with a value of " + cardPressed);

                    if (!(completedPairs[cardPressed] == cardPressed)){

                        ActivateCard(cardPressed, true);

                        Log.i("CardFlip", "Card added to ActiveCards: " + cardPressed);

                    }else{

                        onlyTwo --;

                        Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);

                    }
                }

            }

            if (cardPressed == 6){

                if (FrontBack){

                    // Value 6 shows the taco face.
                    cardFlipper.setImageResource(R.drawable.taco);

                    Log.i("CardFlip", "Card " + cardFlipper.getTag() + " executed CardFlip() with a value of " + cardPressed);

                    if (!(completedPairs[cardPressed] == cardPressed)){

                        ActivateCard(cardPressed, true);

                        Log.i("CardFlip", "Card added to ActiveCards: " + cardPressed);

                    }else{

                        onlyTwo --;

                        Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);

                    }
                }
            }

            if (cardPressed == 7){

                if (FrontBack){

                    // Value 7 shows the sushi face.
                    cardFlipper.setImageResource(R.drawable.sushi);

                    Log.i("CardFlip", "Card " + cardFlipper.getTag() + " executed CardFlip() with a value of " + cardPressed);

                    if (!(completedPairs[cardPressed] == cardPressed)){

                        ActivateCard(cardPressed, true);

                        Log.i("CardFlip", "Card added to ActiveCards: " + cardPressed);

                    }else{

                        onlyTwo --;

                        Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);

                    }
                }
            }

            if (cardPressed == 8){

                if (FrontBack){

                    // Value 8 shows the french fries face.
                    cardFlipper.setImageResource(R.drawable.frenchfries);

                    Log.i("CardFlip", "Card " + cardFlipper.getTag() + " executed CardFlip() with a value of " + cardPressed);

                    if (!(completedPairs[cardPressed] == cardPressed)){

                        ActivateCard(cardPressed, true);

                        Log.i("CardFlip", "Card added to ActiveCards: " + cardPressed);

                    }else{

                        onlyTwo --;

                        Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);

                    }
                }

            }

            if ((cardPressed == 9)){

                if (FrontBack){

                    // Value 9 shows the fruit basket face.
                    cardFlipper.setImageResource(R.drawable.fruit_basket);

                    Log.i("CardFlip", "Card " + cardFlipper.getTag() + " executed CardFlip() with a value of " + cardPressed);

                    if (!(completedPairs[cardPressed] == cardPressed)){

                        ActivateCard(cardPressed, true);

                        Log.i("CardFlip", "Card added to ActiveCards: " + cardPressed);

                    }else{

                        // Same undo as in the other branches; a completed value never reaches
                        // ActivateCard again.
                        onlyTwo --;

                        Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);

                    }
                }

            }

        }

    }

    // If there has been 2 flipped without a match OR there's a game reset
    public void ShowCard_Back(boolean partialReset) {

        // Partial reset: flip back active cards that are not already a completed pair
        if (partialReset) {

            // Partial reset after a mismatch: each active, unmatched value has both its slots
            // turned face down, while matched values keep their faces.
            for (int i : activeCards ) {

                if ((i != -1) && (completedPairs[i] != i)) {

                    for (int j = 0; j < assignedLayoutCards.length; j++ ) {

                        // A value sits in two slots, so the whole layout is scanned rather than
                        // stopping at the first hit.
                        if (assignedLayoutCards[j] == i) {

                            Cards[j].setImageResource(R.drawable.grill);
                            // Clearing the entry keeps the next partial reset from touching this
                            // value unless it is flipped again.
                            activeCards[i] = -1;

                        }

                    }

                }

            }

            // Emptying both slots lets the next tap start a new pair.
            matchChecker[0] = -1;
            matchChecker[1] = -1;

            //Resets click and on off counters
            onlyTwo = 0;

            // Clearing every slot's tap count lets the just-hidden cards be flipped again in the
            // next turn.
            for (int i = 0; i < CardClickCount.length; i++ ) {

                CardClickCount[i] = 0;

            }

        } else {

            //If the request to reset the game has been met.
            for (int i = 0; i < Cards.length; i++ ) {

                //Set entire card image array to tile
                Cards[i].setImageResource(R.drawable.grill);

                // Full reset for a new round: every slot goes face down, matched or not.
                Log.i("ShowCardBack", "Set on card: " + i );

            }

            //Sets all values of activeCards back to -1
            for (int i = 0; i < activeCards.length; i++ ) {

                // Every value is marked inactive, including values left over from the last turn.
                activeCards[i] = -1;

                Log.i("ShowCardBack", "ActiveCard " + i + " set to -1");

            }

            for (int i = 0; i < completedPairs.length; i++) {

                // Clearing completedPairs resets the end-of-game check in CardCheck and makes
                // every value flippable again.
                completedPairs[i] = -1;

            }

            matchChecker[0] = -1;
            // Clears any half-made pair left from the last round.
            matchChecker[1] = -1;

            //Resets click and on off counters
            onlyTwo = 0;

            for (int i = 0; i < CardClickCount.length; i++) {

                Log.i("ShowCardBack", "ClickCounter reset to 0 from " + CardClickCount[i]);

                // Leaves the board ready for its first tap. ScoreCount is left as it is, and
                // PlayAgain clears it separately.
                CardClickCount[i] = 0;

            }

        }

    }
}
