/*
 * Runs one twenty-card memory game. SetLayout deals ten values, two of each, into random slots.
 * Each tap goes through Card_OnClick, CardFlip, ActivateCard and CardCheck, which either scores a
 * pair or, after 600 ms, calls ShowCard_Back to turn a mismatch face down. matchChecker,
 * activeCards, CardClickCount and onlyTwo hold the current turn and are cleared at its end;
 * completedPairs, ScoreCount, score and scoreMulitplier last for the whole game. Once every value
 * is in completedPairs, Ranking shows stars and Save_HighScore stores the best score in
 * SharedPreferences, and PlayAgain resets everything and deals again. The activity also swaps the
 * system stream volume on resume and pause, plays effects through a one-stream SoundPool, and
 * wires buttons that leave for the menu or a randomly chosen other themed screen.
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

/**
 * Game state lives in public arrays indexed two ways: those of length 20 by grid position (Cards,
 * assignedLayoutCards, CardClickCount, ScoreCount) and those of length 10 by card value
 * (completedPairs, activeCards). A position's entry in assignedLayoutCards is what links the two.
 */
public class playscreen_billiards extends AppCompatActivity {

    /**
     * Values of the first and second card turned in this turn, -1 when a slot is empty; two equal
     * values mean a pair.
     */
    public int[] matchChecker = new int[]{-1, -1};
    /**
     * Indexed by card value; an entry equals its own index once that pair is found and is -1
     * otherwise, so completedPairs[v] != v is the "not yet matched" test used throughout.
     */
    public int[] completedPairs = new int[]{-1,-1,-1,-1,-1,-1,-1,-1,-1,-1};
    /**
     * Indexed by card value; holds the value while a card of it is face up and not yet matched,
     * and ShowCard_Back uses it to find which positions to turn back.
     */
    public int[] activeCards = new int[]{-1,-1,-1,-1,-1,-1,-1,-1,-1,-1};
    /**
     * Card value 0 to 9 for each of the 20 positions; SetLayout puts each value in exactly two
     * slots.
     */
    public int[] assignedLayoutCards = new int[20];
    /**
     * Views for the 20 positions, bound in onCreate in position order, so Cards[i] shows the value
     * assignedLayoutCards[i].
     */
    public ImageView[] Cards = new ImageView[20];
    /**
     * Taps per position in the current turn; only a position's first tap (count 1) flips it, and
     * the array is zeroed when the turn ends.
     */
    public int[] CardClickCount = {0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
    /**
     * Per position, how many turns of this game it was picked in; a turn never clears it, only
     * PlayAgain does, and ScoreKeeper uses it to charge repeat picks.
     */
    public int[] ScoreCount = {0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
    /**
     * Cards taken in the current turn; CardFlip acts only while this is at most 2, which blocks a
     * third card during the 600 ms mismatch delay.
     */
    public int onlyTwo = 0;
    public int score = 0;
    /**
     * Grows by one with each consecutive pair and drops back to 1 on a mismatch; a pair scores 10
     * times its current value.
     */
    public int scoreMulitplier = 1;
    /**
     * Best score; loaded from preferences in onCreate and set to the final score in Ranking.
     */
    private int highScore;

    /**
     * Played on the results screen; created in onCreate and released before the activity leaves.
     */
    private MediaPlayer winning_sound;
    /**
     * Built in onCreate with a single stream, so a new effect can stop one still playing.
     */
    private SoundPool soundPool;


    //Assigns layout images
    public void SetLayout(){
        // Deals the board. For each of the 20 slots it draws a value from 0 to 9 and keeps it only
        // if that value has been placed fewer than twice; otherwise it draws again for the same
        // slot. Twenty slots, ten values and a cap of two force every value to appear exactly
        // twice. The number of draws is not fixed: near the end most draws are rejected, and the
        // last slot has one allowed value, so each of its draws succeeds with chance 1 in 10.
        Log.i("SetLayout", "SetLayout() Mathod invoked");

        int LayoutScreenValue;
        // Placements made so far for each value, indexed 0 to 9.
        int[] LayoutCounter = {0,0,0,0,0,0,0,0,0,0};
        Random randomGenerator = new Random();

        for(int a = 0; a < assignedLayoutCards.length; a++){
            // nextInt(10) gives 0 to 9, the same range as the value-indexed arrays.
            LayoutScreenValue = randomGenerator.nextInt(10);

            Log.i("SetLayout", "Random Number generated: " + LayoutScreenValue);

            // A value may fill at most two slots, one pair.
            if(LayoutCounter[LayoutScreenValue] != 2){
                assignedLayoutCards[a] = LayoutScreenValue;
                LayoutCounter[LayoutScreenValue] += 1;

            }
            else{
                Log.i("SetLayout", "layoutScreenValue evaluated to 2. cardCounter[LayoutScreenValue] is: " + LayoutCounter[LayoutScreenValue]);
                // Example: if value 4 is drawn for slot 18 after both 4s are placed, a drops to 17
                // and the loop's a++ brings it back to 18 for another draw.
                a -= 1; //Prevents index from moving forward when iteration does not occur. Fill exactly 20 locations
            }

        }

        //Verification Output
        for(int LayoutSelection : assignedLayoutCards){
            Log.i("LayoutSelection", "" + LayoutSelection);
        }
    }

    //Card Animation - Used when two matching cards are selected
    public void Card_Animation(int matchedValue) {

        // Spins the two cards of a just-matched value. It walks assignedLayoutCards in position
        // order, with positionCounter as the index, and rotates the Cards entry at each position
        // whose value equals matchedValue until two are found. The break happens on the element
        // after the second hit; if that hit is the last slot the loop just ends. Example: value 7
        // at positions 3 and 12 rotates Cards[3] and Cards[12] and breaks at position 13.
        // rotationY(360f) targets an absolute angle, which is why PlayAgain sets cards back to 0.
        int positionCounter = 0;
        // Matching positions animated so far; it stops at 2 because each value fills exactly two
        // slots.
        int sequenceBreaker = 0;

        //Check each card in Cards array to find a match
        for(int card: assignedLayoutCards){

            //Card Matched
            if(card == matchedValue && sequenceBreaker < 2){

                //Animate both matching Animated Cards
                Cards[positionCounter].animate().rotationY(360f).setDuration(300);

                Log.i("Card Animate", "Animate called on Card: " + card + " at positionCounter " + positionCounter);

                sequenceBreaker += 1;

                // positionCounter grows on every visited slot in both branches, so it stays equal
                // to the loop index until the break.
                positionCounter += 1;

                Log.i("Card Animate", "Successful match: positionCounter increased to " + positionCounter);

            }

            else if(card != matchedValue && sequenceBreaker < 2){

                positionCounter += 1;

                Log.i("Card Animate", "No Match: positionCounter increased to " + positionCounter);

            }

            else if(sequenceBreaker == 2){

                Log.i("Card Animate", "Break called");

                break;
            }

        }

    }

    //Adds cards to activeCards array when selected
    public void ActivateCard(int AssignedValue, boolean isActive){

        // Records a newly shown card for the turn and runs the match check at once, within the
        // same tap; nothing happens when isActive is false. The value goes into the first empty
        // slot of matchChecker. If both slots are already set, neither is replaced, but
        // activeCards is still updated and CardCheck still runs.
        if (isActive){


            if(matchChecker[0] == -1){

                matchChecker[0] = AssignedValue;
            }

            else if(matchChecker[0] != -1 && matchChecker[1] == -1){

                matchChecker[1] = AssignedValue;
            }

            // Indexed by value, so both cards of a pair share one entry; ShowCard_Back later reads
            // it to turn unmatched cards back.
            activeCards[AssignedValue] = AssignedValue;

            // Runs on every activation, so a lone first card also goes through CardCheck, which
            // then only logs and checks for the end of the game.
            CardCheck(AssignedValue);

        }

    }

    //Determines if cards flipped match, corrects if necessary, increases score accordingly
    public void CardCheck(int cardMatch){
        //CardMatch = the Assigned Value of the card object that was clicked.

        //Verification Output
        Log.i("MatchCheck", "Current Active Cards: " + matchChecker[0] + " " + matchChecker[1]);

        //Winning Screen
        int countingPairs = 0;

        //Connect to Score TextView
        TextView score_TextView = findViewById(R.id.text_ScoreValue);

        // Decides the turn from matchChecker: two equal values are a pair, two different values a
        // mismatch, and a single value waits for a second card. The pair test also needs
        // matchChecker[1] set, because two empty slots (-1 and -1) are equal too. Card_OnClick
        // lets each position flip only once per turn and each value sits in two positions, so
        // equal values come from the two different cards of that value. Afterwards completedPairs
        // is counted from the start, stopping at the first -1, and Ranking(true) runs only when
        // all 10 are set.
        if(matchChecker[1] != -1 && matchChecker[0] == matchChecker[1]){

            Log.i("MatchCheck", "Completed Pair: " + matchChecker[0]);

            // Runs before matchChecker is cleared below, since it needs the matched value.
            Card_Animation(matchChecker[0]);

            SoundEffects("Match");

            //We start at 1, then add bonus points for consecutive card matches found
            score += (10 * scoreMulitplier);

            //Update the score text view accordingly
            score_TextView.setText("" + score);
            // Example: three pairs in a row score 10, 20, then 30, 60 in total; the multiplier is
            // raised only after it has been used.
            scoreMulitplier += 1;

            //Set this card to reflect in completedPairs array
            completedPairs[cardMatch] = cardMatch;

            //Clear entries in the CheckMatch array
            matchChecker[0] = -1;
            matchChecker[1] = -1;

            //Clear the onlyTwo counter
            onlyTwo = 0;

            //Reset the counter values for clicked cards so 2 cannot be exceeded before Card Flip Back
            for(int x = 0; x < CardClickCount.length; x++){
                // Zeroing every position lets each card be tapped again next turn; tapping a card
                // from a matched pair then goes through CardFlip's completed-pair branch.
                Log.i("MatchCheck", "ClickCounter reset to 0 from " + CardClickCount[x]);
                CardClickCount[x] = 0;
            }

        }

        else if(matchChecker[0] != -1 && matchChecker[1] != -1 && matchChecker[0] != matchChecker[1]){

            // The two values differ. The streak ends, ScoreKeeper charges repeat picks while
            // CardClickCount still marks this turn's cards, and both faces stay visible for 600 ms
            // before ShowCard_Back(true) hides them.
            Log.i("MatchCheck", "No Match on Cards: " + matchChecker[0] + " " + matchChecker[1] + ". Running ShowCard_Back()");

            scoreMulitplier = 1;

            SoundEffects("No_Match");

            // Must run before ShowCard_Back, which zeroes the CardClickCount values that
            // ScoreKeeper reads.
            ScoreKeeper();

            //Delay showing cards
            Timer disPlayCardsBack = new Timer();

            // A TimerTask runs on the Timer's own background thread, so the view change is posted
            // with runOnUiThread. onlyTwo stays at 2 until then, so taps in the meantime flip
            // nothing.
            disPlayCardsBack.schedule(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ShowCard_Back(true);
                        }
                    });
                    // Cancelling from inside the task ends this one-shot Timer's thread once the
                    // UI work has been posted.
                    disPlayCardsBack.cancel();
                }
            },600);

        }

        else if(matchChecker[0] != -1 && matchChecker[1] == -1){

            // First card of a turn: nothing to compare yet.
            Log.i("MatchCheck", "Only 1 card selected. MatchCheck values: " + matchChecker[0] + " :: " + matchChecker[1]);
        }

        else{

            // Reached only when matchChecker[0] is still -1.
            Log.i("MatchCheck", "MatchCheck Method ran with no execution on 'TRUE'");
            Log.i("MatchCheck", "Only 1 card selected. MatchCheck values: " + matchChecker[0] + " :: " + matchChecker[1]);

        }

        //Game End
        for(int x : completedPairs){

            // Any -1 means a value is still unmatched, so counting stops early; countingPairs
            // reaches 10 only when every value is marked.
            if(x == -1){

                Log.i("MatchCheck", "Not all pairs have been found");

                break;
            }
            else{
                countingPairs += 1;
            }
        }

        //Check to see if countingPairs variable has reached completedPairs length.
        if(countingPairs == completedPairs.length){

            // Checked after every card activation, so the results screen opens on the same tap
            // that completes the tenth pair.
            Ranking(true);

        }

    }

    //Registers onClick when cards are pressed
    public void Card_OnClick(View v){

        // Finds the tapped view's position by comparing references against Cards, then lets that
        // position flip only on its first tap in the current turn. onlyTwo is raised before
        // CardFlip, which does nothing once it passes 2. ScoreCount is raised only for the first
        // two cards of a turn, and that includes taps on already matched cards. Example: tapping
        // position 5 twice in one turn gives CardClickCount[5] = 2 on the second tap, so nothing
        // flips.
        for(int x = 0; x < Cards.length; x++){

            if(v == Cards[x]){

                CardClickCount[x] += 1;
                //Output to logcat

                Log.i("Card_OnClick", "Card clicked " + Cards[x].getTag());

                // Checked after the increment, so a count below 2 means this is the position's
                // first tap this turn.
                if(CardClickCount[x] < 2){

                    ImageView Card = (ImageView)v;
                    onlyTwo += 1;
                    if (onlyTwo <= 2) {
                        ScoreCount[x] +=1;
                    }

                    // Passes the position's dealt value; CardFlip picks the face image from it and
                    // starts the match check.
                    CardFlip(Card, assignedLayoutCards[x], true);

                }
                // Each view sits at one position, so the search stops at the first hit; a view not
                // in Cards is ignored.
                break;
            }

        }

    }

    //Handles score deductions in the event of Consecutive No Match selections
    public void ScoreKeeper(){

        // Charges points on a mismatch for cards picked again. For each position tapped this turn
        // (CardClickCount 1) whose value is still unmatched and whose ScoreCount is above 1, it
        // subtracts (ScoreCount - 1) * 10, never going below 0. Example: with score 50, a card on
        // its third pick (ScoreCount 3) costs 20, leaving 30; with score 10 the same card leaves 0
        // instead of -10. It is called only from CardCheck's mismatch branch.
        int pointDeduction;

        //Access textview of score
        TextView score_TextView = findViewById(R.id.text_ScoreValue);


        //Deduct 10 points for each earlier time a currently flipped card was picked, never going below zero
        for(int x = 0; x < ScoreCount.length; x++){

            if(CardClickCount[x] == 1 && ScoreCount[x] > 1 && completedPairs[assignedLayoutCards[x]] != assignedLayoutCards[x] && score >= 0){

                // The score this deduction would leave, tested first so the score can fall to 0
                // but not below.
                pointDeduction = score - ((ScoreCount[x] * 10) - 10);

                if(pointDeduction >= 0){

                    score -= (ScoreCount[x] * 10) - 10;

                    Log.i("ScoreCount", "Score deduction: " + ScoreCount[x]);

                    score_TextView.setText("" + score);

                }
                else{

                    // The deduction is larger than the score, so the score is set to 0 instead of
                    // going negative.
                    score = 0;

                    score_TextView.setText("" + score);

                }

            }

        }


    }

    //Reset Score, Reset Score Bonus, Reset Score Count, Reset Layout
    public void PlayAgain(View v){

        // Starts a new game on the same screen. It hides the results, zeroes score, multiplier and
        // ScoreCount, and deals a new layout. ShowCard_Back(false) then turns every card face down
        // and clears completedPairs, activeCards, matchChecker, onlyTwo and CardClickCount.
        Button PlayAgain = findViewById(R.id.button_PlayAgain);
        PlayAgain.setVisibility(View.INVISIBLE);

        // Hides the ranking table and buttons and empties the stars before the next game.
        Ranking(false);

        TextView ScoreText = findViewById(R.id.text_ScoreValue);
        ScoreText.setText("0");

        score = 0;
        scoreMulitplier = 1;

        for(int x = 0; x < ScoreCount.length; x++){
            ScoreCount[x] = 0;
        }

        for(int x = 0; x < completedPairs.length; x++){
            completedPairs[x] = -1;
            x += 1;
        }

        // Deals the new layout before the views are reset, so the next taps read the new values.
        SetLayout();

        ShowCard_Back(false);

        for(ImageView card : Cards){

            // Card_Animation turns matched cards to an absolute 360 degrees; bringing them back to
            // 0 lets the spin show again in the next game.
            card.animate().rotationY(0);

        }


    }

    //Handles the winning screen showing ranking stars and high score get/set
    public void Ranking(boolean rank){

        //TextView Access & Connection
        TextView FinalScoreText = findViewById(R.id.text_ScoreFinal);
        // Shows or hides the results screen. With rank true it plays the winning sound when
        // mainmenu.rankingEnabled is set, and shows the table, the final score and the play-again
        // and change-theme buttons. It then copies the score into highScore for Save_HighScore and
        // fills stars by score band. With rank false it hides those views and the high-score badge
        // and empties all five stars; onCreate and PlayAgain use this path to start from a clean
        // screen.
        ImageView HighScoreImage = findViewById(R.id.image_HighScore);

        //ImageView Access & Connection
        final ImageView ranking1 = findViewById(R.id.image_Ranking);
        // These views are final because the anonymous TimerTask and Runnable classes below capture
        // them.
        final ImageView ranking2 = findViewById(R.id.image_Ranking2);
        final ImageView ranking3 = findViewById(R.id.image_Ranking3);
        final ImageView ranking4 = findViewById(R.id.image_Ranking4);
        final ImageView ranking5 = findViewById(R.id.image_Ranking5);


        //TableLayout Access & Connection
        TableLayout ranking_TableLayout = findViewById(R.id.table_Ranking);

        //Button Access & Connection
        Button ranking_PlayAgain = findViewById(R.id.button_PlayAgain);
        Button changeTheme_Button = findViewById(R.id.button_ChangeTheme);

        //Method Called with boolean TRUE - Ranking Screen
        if(rank){

            Log.i("Ranking", "Ranking method called with flag of 'Show Ranking'");

            //Ranked Winning Sound Effect Conditional
            if(mainmenu.rankingEnabled){
                winning_sound.start();
            }

            //Make Ranking Screen Visible
            ranking_TableLayout.setVisibility(View.VISIBLE);

            //Display Final Score
            FinalScoreText.setText(score + "");

            //Enable Buttons
            ranking_PlayAgain.setVisibility(View.VISIBLE);
            changeTheme_Button.setVisibility(View.VISIBLE);

            //Set highScore Variable
            highScore = score;
            // highScore is set first because Save_HighScore writes the field, not its argument;
            // here both hold the same value.
            Save_HighScore(highScore);

            //Ranked Stars
            if(score >= 300){

                // Bands: 300 or more lights five stars, 250 to 299 four, 200 to 249 three, 100 to
                // 199 two, 10 to 99 one, and below 10 none. Each star gets its own Timer, delayed
                // in 200 ms steps, so the stars appear one at a time; each callback runs on a
                // Timer thread and posts the image change to the UI thread.
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ranking1.setImageResource(R.drawable.star_ranking);
                            }
                        });
                    }
                },200);

                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ranking2.setImageResource(R.drawable.star_ranking);
                            }
                        });
                    }
                },400);

                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ranking3.setImageResource(R.drawable.star_ranking);
                            }
                        });
                    }
                },600);

                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ranking4.setImageResource(R.drawable.star_ranking);
                            }
                        });
                    }
                },800);

                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ranking5.setImageResource(R.drawable.star_ranking);
                            }
                        });
                    }
                },1000);
            }

            else if (score >= 250 && score < 300){

                // Four stars, lit in the same 200 ms steps.
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ranking1.setImageResource(R.drawable.star_ranking);
                            }
                        });
                    }
                },200);

                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ranking2.setImageResource(R.drawable.star_ranking);
                            }
                        });
                    }
                },400);

                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ranking3.setImageResource(R.drawable.star_ranking);
                            }
                        });
                    }
                },600);

                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ranking4.setImageResource(R.drawable.star_ranking);
                            }
                        });
                    }
                },800);

            }

            else if (score < 250 && score >= 200){

                // Three stars, lit at 200, 400 and 600 ms.
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ranking1.setImageResource(R.drawable.star_ranking);
                            }
                        });
                    }
                },200);

                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ranking2.setImageResource(R.drawable.star_ranking);
                            }
                        });
                    }
                },400);

                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ranking3.setImageResource(R.drawable.star_ranking);
                            }
                        });
                    }
                },600);

            }

            else if (score < 200 && score >= 100){

                // Two stars, lit at 200 and 400 ms.
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ranking1.setImageResource(R.drawable.star_ranking);
                            }
                        });
                    }
                },200);

                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ranking2.setImageResource(R.drawable.star_ranking);
                            }
                        });
                    }
                },400);

            }

            else if (score < 100 && score >= 10){

                // One star, lit at 200 ms.
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ranking1.setImageResource(R.drawable.star_ranking);
                            }
                        });
                    }
                },200);

            }

            else{
                // Below 10 points, including 0, no Timer starts and every star is set empty at
                // once.
                ranking1.setImageResource(R.drawable.star_ranking_empty);
                ranking2.setImageResource(R.drawable.star_ranking_empty);
                ranking3.setImageResource(R.drawable.star_ranking_empty);
                ranking4.setImageResource(R.drawable.star_ranking_empty);
                ranking5.setImageResource(R.drawable.star_ranking_empty);
            }


        }

        //Method Called with boolean FALSE - No Ranking Screen
        else{

            // Reset path: the ranking views go back to hidden and the stars to empty, so a later
            // call with rank true starts from empty stars.
            ranking_TableLayout.setVisibility(View.INVISIBLE);
            ranking_PlayAgain.setVisibility(View.INVISIBLE);
            changeTheme_Button.setVisibility(View.INVISIBLE);
            // Alpha 0 hides the new-record badge; Save_HighScore sets it back to 1 when a record
            // is set.
            HighScoreImage.setAlpha(0f);
            //Reset Stars
            ranking1.setImageResource(R.drawable.star_ranking_empty);
            ranking2.setImageResource(R.drawable.star_ranking_empty);
            ranking3.setImageResource(R.drawable.star_ranking_empty);
            ranking4.setImageResource(R.drawable.star_ranking_empty);
            ranking5.setImageResource(R.drawable.star_ranking_empty);

        }


    }

    //Themes music
    @Override
    protected void onPause(){
        // On leaving the screen, it calls mainmenu.Music_Play with false. It then puts the system
        // stream back to the level saved under VolumeControlSystemRestore, using
        // mainmenu.volume_RestoreSystem when nothing is stored.
        super.onPause();

        SharedPreferences restoreSystemVolume = getSharedPreferences("SoundEffectState", MODE_PRIVATE);

        mainmenu.Music_Play(false);

        AudioManager audioManager = (AudioManager) playscreen_billiards.this.
                getSystemService(Context.AUDIO_SERVICE);

        // Flag 0 changes the volume without showing the system volume UI or playing a sound.
        audioManager.setStreamVolume(AudioManager.STREAM_SYSTEM,
                restoreSystemVolume.getInt("VolumeControlSystemRestore",
                        mainmenu.volume_RestoreSystem),0);
    }

    /**
     * Frees both audio players when the activity is destroyed.
     */
    @Override
    protected void onDestroy(){
        super.onDestroy();
        winning_sound.release();
        soundPool.release();
    }

    //Themes music
    @Override
    protected void onResume(){
        // Saves the user's current system stream volume, switches the stream to the effect level
        // stored under VolumeControlSE (default mainmenu.volume_SE), then calls
        // mainmenu.Music_Play with true; onPause undoes the volume change.
        super.onResume();

        //Change system volume based on device volume
        AudioManager deviceVolume = (AudioManager) playscreen_billiards.this.getSystemService(Context.AUDIO_SERVICE);

        SharedPreferences systemVolInstall = playscreen_billiards.this.getSharedPreferences("SoundEffectState", MODE_PRIVATE);
        SharedPreferences.Editor sysVolEdit = systemVolInstall.edit();

        // Writes only when the level differs from the saved one. Saving before the setStreamVolume
        // call below matters: the other way round, the stored restore level would become the
        // effect level. commit() writes synchronously, so the value is stored before the volume
        // changes.
        if(deviceVolume.getStreamVolume(AudioManager.STREAM_SYSTEM) != systemVolInstall.getInt("VolumeControlSystemRestore", mainmenu.volume_RestoreSystem)){
            sysVolEdit.putInt("VolumeControlSystemRestore", deviceVolume.getStreamVolume(AudioManager.STREAM_SYSTEM));
            sysVolEdit.commit();
        }

        deviceVolume.setStreamVolume(AudioManager.STREAM_SYSTEM, systemVolInstall.getInt("VolumeControlSE", mainmenu.volume_SE), 0);

        mainmenu.Music_Play(true);
    }

    //Handles action of pressing the main menu button
    public void MainMenu_Click(){

        // Attaches the main-menu button's handler; onCreate calls it once. The click releases both
        // sound players and finishes this activity.
        Button exitToMainMenu = findViewById(R.id.button_MainMenu);

        exitToMainMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                winning_sound.release();
                soundPool.release();

                //Close Activity/Return to main menu
                finish();

            }
        });

    }

    //Initialize this view
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets up the screen in order: content view and banner ad, music, hidden results, a new
        // deal, then the 20 card views, each showing the table image as its back. It then creates
        // the audio players, plays the theme effect, wires the menu and theme buttons, shows the
        // stored high score and picks the change-theme target. Cards must be filled before any
        // tap, since Card_OnClick, ShowCard_Back and Card_Animation index it by position.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_playscreen);

        // Initialises the mobile ads SDK with the app ID before the banner below requests an ad.
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");

        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        mainmenu.Music_Play(true);

        //Hide ranking elements
        Ranking(false);

        //Assign card layout
        SetLayout();
        
        //Connect ImageView array with selectable images
        Cards[0] = findViewById(R.id.card_1Left);
        // Index order runs through the layout IDs row by row, four per row, and must stay in step
        // with the positions of assignedLayoutCards.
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

        //Image Bound Cards
        Cards[0].setImageResource(R.drawable.billiardtable);
        // Every card starts face down; the table image is the back that ShowCard_Back also
        // restores.
        Cards[1].setImageResource(R.drawable.billiardtable);
        Cards[2].setImageResource(R.drawable.billiardtable);
        Cards[3].setImageResource(R.drawable.billiardtable);
        Cards[4].setImageResource(R.drawable.billiardtable);
        Cards[5].setImageResource(R.drawable.billiardtable);
        Cards[6].setImageResource(R.drawable.billiardtable);
        Cards[7].setImageResource(R.drawable.billiardtable);
        Cards[8].setImageResource(R.drawable.billiardtable);
        Cards[9].setImageResource(R.drawable.billiardtable);
        Cards[10].setImageResource(R.drawable.billiardtable);
        Cards[11].setImageResource(R.drawable.billiardtable);
        Cards[12].setImageResource(R.drawable.billiardtable);
        Cards[13].setImageResource(R.drawable.billiardtable);
        Cards[14].setImageResource(R.drawable.billiardtable);
        Cards[15].setImageResource(R.drawable.billiardtable);
        Cards[16].setImageResource(R.drawable.billiardtable);
        Cards[17].setImageResource(R.drawable.billiardtable);
        Cards[18].setImageResource(R.drawable.billiardtable);
        Cards[19].setImageResource(R.drawable.billiardtable);

        
        //Winning Music
        winning_sound = MediaPlayer.create(this, R.raw.winning);

        //Handle how SoundEffects are handled based on Android API version
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {

            // Before Lollipop the older constructor is used: one stream, on the music stream,
            // quality 0.
            soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);

        }
        else{

            // From Lollipop on, the builder with sonification attributes is used instead; still
            // one stream.
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build();

            soundPool = new SoundPool.Builder().setMaxStreams(1).setAudioAttributes(audioAttributes).build();

        }

        // Plays the board's theme sound once on entry, if enabled.
        SoundEffects("Theme");

        //Connect codebehind to UI for main menu
        MainMenu_Click();

        //Set HighScore
        //Connect to Scoring Preferences File
        TextView high_score = findViewById(R.id.text_HighScoreValue);
        // The same "Scoring" file and HighScore_Billiards key are written by Save_HighScore.
        SharedPreferences score_Save = getSharedPreferences("Scoring", MODE_PRIVATE);

        //Get value of highScore
        try{
            // The field is still 0 here, so a missing key shows 0. getInt throws
            // ClassCastException, a RuntimeException, when the key holds a non-int value, and the
            // catch then leaves the text as it is.
            highScore = score_Save.getInt("HighScore_Billiards", highScore);
            high_score.setText(highScore + "");
            Log.i("OnCreate", "HighScore set to: " + highScore);
        }
        catch (RuntimeException e){
            Log.i("OnCreate", "RuntimeException occured when setting HighScore");
        }

        //Theme Changing
        ChangeTheme();

    }

    /**
     * Picks one of eight other themed play screens at random and binds it to the change-theme
     * button; onCreate calls this once, so the target stays fixed for this activity instance. Each
     * handler starts the chosen activity, releases this screen's sound players and finishes this
     * one. nextInt(8) returns 0 to 7, so the default case is never taken.
     */
    public void ChangeTheme(){

        //Connect codebehind to UI for change theme
        Button theme_Button = findViewById(R.id.button_ChangeTheme);

        //Change theme
        switch(new Random().nextInt(8)) {

            case 0:

                theme_Button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent change = new Intent(playscreen_billiards.this, playscreen_cars.class);
                        startActivity(change);

                        // Released before finish, since this activity will not play sound again.
                        winning_sound.release();
                        soundPool.release();

                        //Close Activity
                        finish();

                    }
                });

                break;
            case 1:

                theme_Button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent change = new Intent(playscreen_billiards.this, playscreen_gems.class);
                        startActivity(change);

                        winning_sound.release();
                        soundPool.release();

                        //Close Activity
                        finish();

                    }
                });

                break;
            case 2:

                theme_Button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent change = new Intent(playscreen_billiards.this, playscreen_animals.class);
                        startActivity(change);

                        winning_sound.release();
                        soundPool.release();

                        //Close Activity
                        finish();

                    }
                });

                break;
            case 3:

                theme_Button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent change = new Intent(playscreen_billiards.this, playscreen_sports.class);
                        startActivity(change);

                        winning_sound.release();
                        soundPool.release();

                        //Close Activity
                        finish();

                    }
                });

                break;
            case 4:

                theme_Button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent change = new Intent(playscreen_billiards.this, playscreen_coins.class);
                        startActivity(change);

                        winning_sound.release();
                        soundPool.release();

                        //Close Activity
                        finish();

                    }
                });

                break;
            case 5:

                theme_Button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent change = new Intent(playscreen_billiards.this, playscreen_food.class);
                        startActivity(change);

                        winning_sound.release();
                        soundPool.release();

                        //Close Activity
                        finish();

                    }
                });

                break;
            case 6:

                theme_Button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent change = new Intent(playscreen_billiards.this, playscreen_flowers.class);
                        startActivity(change);

                        winning_sound.release();
                        soundPool.release();

                        //Close Activity
                        finish();

                    }
                });

                break;
            case 7:

                theme_Button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent change = new Intent(playscreen_billiards.this, playscreen_guns.class);
                        startActivity(change);

                        winning_sound.release();
                        soundPool.release();

                        //Close Activity
                        finish();

                    }
                });

                break;
            default:
                break;
        }

    }

    //Sound Effect Handling for Theme, No Match, Match
    public void SoundEffects(String SoundPlay) {

        // Plays one of three effects by name, "Theme", "Match" or "No_Match", each only if its
        // flag in mainmenu is set; any other string does nothing. Every call loads the raw file
        // into the SoundPool again and plays it from the load-complete callback, because
        // SoundPool.load is asynchronous and a sample cannot be played before loading finishes.
        // setOnLoadCompleteListener replaces any earlier listener, and each listener plays the
        // sample ID captured from its own load call.
        switch (SoundPlay) {
            case "Theme":

                //Themed Sound Effect Conditional
                if(mainmenu.themesEnabled){
                    //Variables
                    final int billiards_sound = soundPool.load(getApplicationContext(), R.raw.billiards, 1);

                    //Load Sounds
                    soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                        @Override
                        public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                            // Arguments: full left and right volume, priority 0, no loop, normal
                            // rate.
                            soundPool.play(billiards_sound, 1,1,0,0,1);
                            Log.i("SoundPool", "SoundPool load has completed");
                        }
                    });
                }

                break;
            case "Match":

                //Match Sound Effect Conditional
                if(mainmenu.matchEnabled){
                    //Variables
                    final int match_sound = soundPool.load(getApplicationContext(), R.raw.match, 1);

                    //Load Sounds
                    soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                        @Override
                        public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                            soundPool.play(match_sound, 1,1,0,0,1);
                            Log.i("SoundPool", "SoundPool load has completed");
                        }
                    });
                }

                break;
            case "No_Match":

                //No Match Sound Effect Conditional
                if(mainmenu.noMatchEnabled){
                    //Variables
                    final int noMatch_sound = soundPool.load(getApplicationContext(), R.raw.no_match, 1);

                    //Load Sounds
                    soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                        @Override
                        public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                            soundPool.play(noMatch_sound, 1,1,0,0,1);
                            Log.i("SoundPool", "SoundPool load has completed");
                        }
                    });
                }

                break;

        }

    }

    //Saves the current HighScore
    public void Save_HighScore(int HighScore){

        // Saves a new best score. It reads HighScore_Billiards (0 when absent) and, only if the
        // given score is higher, shows the record badge, stores the value with apply(), which
        // writes asynchronously, and updates the shown best. Example: stored 180 and a final score
        // of 220 stores 220; a final score of 180 changes nothing, since a tie is not a record.
        // The value written is the highScore field, which Ranking sets equal to the argument just
        // before this call.
        TextView high_score = findViewById(R.id.text_HighScoreValue);
        ImageView HighScoreImage = findViewById(R.id.image_HighScore);

        //Write HighScore
        SharedPreferences score_Save = getSharedPreferences("Scoring", MODE_PRIVATE);
        SharedPreferences.Editor score_Edit = score_Save.edit();

        //Check for existing HighScore & Compare with current score
        try{

            if(score_Save.getInt("HighScore_Billiards", 0) < HighScore){

                //If current score exceeds already existing high score...
                HighScoreImage.setAlpha(1f);
                score_Edit.putInt("HighScore_Billiards", highScore);
                score_Edit.apply();
                high_score.setText(highScore + "");
                Log.i("Ranking", "HighScore set to: " + highScore);
            }
            else{
                Log.i("Ranking", "Current score did not exceed high score of: " + highScore);
            }

        }
        catch (RuntimeException e){

            // Reached when getInt throws, such as a ClassCastException for a value of another
            // type; the stored entry is then replaced with the current score.
            score_Edit.putInt("HighScore_Billiards", highScore);
            score_Edit.apply();
            high_score.setText(highScore + "");
            Log.i("Ranking", "No HighScore set. New HighScore: " + highScore);

        }

    }

    //Flips cards white to their assigned value - 10 cards total - And handles card manipulation in ActiveCards array
    public void CardFlip(ImageView identity, int assignedValue, boolean card_Flip_Back) {

        //Clicked Card
        if(onlyTwo <= 2){

            // Shows the face of a dealt value from 0 to 9, each with its own ball image, but only
            // while onlyTwo is at most 2. With card_Flip_Back true, an unmatched value goes on to
            // ActivateCard and so to the match check. A value already in completedPairs only shows
            // its face and hands its turn slot back by lowering onlyTwo, so tapping a solved card
            // does not use up the turn. With false, each case sets the table image and falls
            // through to the next, ending at case 9's break with the card showing its back.
            switch (assignedValue) {

                case 0:
                    if (card_Flip_Back) {
                        //Show card in play
                        identity.setImageResource(R.drawable.billiardball1);

                        Log.i("CardFlip", "Card " + identity.getTag() + " executed CardFlip() with a value of " + assignedValue);

                        if (completedPairs[assignedValue] != assignedValue) {

                            //Add card to activeCards
                            ActivateCard(assignedValue, true);

                            Log.i("CardFlip", "Card added to ActiveCards: " + assignedValue);

                        } else {

                            // Undoes Card_OnClick's onlyTwo increment, because an already matched
                            // card does not count as a pick.
                            onlyTwo -= 1;

                            Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                        }
                        // Returning here keeps the shown face from falling through into the next
                        // case's branches.
                        return;
                    } else {
                        //Show card in place
                        identity.setImageResource(R.drawable.billiardtable);
                    }

                case 1:
                    //Runs method if card selected is flipped back
                    if (card_Flip_Back) {
                        //Show card in play
                        identity.setImageResource(R.drawable.billiardball2);

                        Log.i("CardFlip", "Card " + identity.getTag() + " executed CardFlip() with a value of " + assignedValue);

                        if (completedPairs[assignedValue] != assignedValue) {

                            //Add card to activeCards
                            ActivateCard(assignedValue, true);

                            Log.i("CardFlip", "Card added to ActiveCards: " + assignedValue);

                        } else {

                            onlyTwo -= 1;

                            Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                        }
                        return;
                    } else {
                        //Show card in place
                        identity.setImageResource(R.drawable.billiardtable);
                    }

                case 2:
                    //Runs method if card selected is flipped back
                    if (card_Flip_Back) {
                        //Show card in play
                        identity.setImageResource(R.drawable.billiardball4);

                        Log.i("CardFlip", "Card " + identity.getTag() + " executed CardFlip() with a value of " + assignedValue);

                        if (completedPairs[assignedValue] != assignedValue) {

                            //Add card to activeCards
                            ActivateCard(assignedValue, true);

                            Log.i("CardFlip", "Card added to ActiveCards: " + assignedValue);

                        } else {

                            onlyTwo -= 1;

                            Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                        }
                        return;
                    } else {
                        //Show card in place
                        identity.setImageResource(R.drawable.billiardtable);
                    }

                case 3:
                    //Runs method if card selected is flipped back
                    if (card_Flip_Back) {
                        //Show card in play
                        identity.setImageResource(R.drawable.billiardball5);

                        Log.i("CardFlip", "Card " + identity.getTag() + " executed CardFlip() with a value of " + assignedValue);

                        if (completedPairs[assignedValue] != assignedValue) {

                            //Add card to activeCards
                            ActivateCard(assignedValue, true);

                            Log.i("CardFlip", "Card added to ActiveCards: " + assignedValue);

                        } else {

                            onlyTwo -= 1;

                            Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                        }
                        return;
                    } else {
                        //Show card in place
                        identity.setImageResource(R.drawable.billiardtable);
                    }

                case 4:
                    //Runs method if card selected is flipped back
                    if (card_Flip_Back) {
                        //Show card in play
                        identity.setImageResource(R.drawable.billiardball8);

                        Log.i("CardFlip", "Card " + identity.getTag() + " executed CardFlip() with a value of " + assignedValue);

                        if (completedPairs[assignedValue] != assignedValue) {

                            //Add card to activeCards
                            ActivateCard(assignedValue, true);

                            Log.i("CardFlip", "Card added to ActiveCards: " + assignedValue);

                        } else {

                            onlyTwo -= 1;

                            Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                        }
                        return;
                    } else {
                        //Show card in place
                        identity.setImageResource(R.drawable.billiardtable);
                    }

                case 5:
                    //Runs method if card selected is flipped back
                    if (card_Flip_Back) {
                        //Show card in play
                        identity.setImageResource(R.drawable.billiardball9);

                        Log.i("CardFlip", "Card " + identity.getTag() + " executed CardFlip() with a value of " + assignedValue);

                        if (completedPairs[assignedValue] != assignedValue) {

                            //Add card to activeCards
                            ActivateCard(assignedValue, true);

                            Log.i("CardFlip", "Card added to ActiveCards: " + assignedValue);

                        } else {

                            onlyTwo -= 1;

                            Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                        }
                        return;
                    } else {
                        //Show card in place
                        identity.setImageResource(R.drawable.billiardtable);
                    }

                case 6:
                    //Runs method if card selected is flipped back
                    if (card_Flip_Back) {
                        //Show card in play
                        identity.setImageResource(R.drawable.billiardball10);

                        Log.i("CardFlip", "Card " + identity.getTag() + " executed CardFlip() with a value of " + assignedValue);

                        if (completedPairs[assignedValue] != assignedValue) {

                            //Add card to activeCards
                            ActivateCard(assignedValue, true);

                            Log.i("CardFlip", "Card added to ActiveCards: " + assignedValue);

                        } else {

                            onlyTwo -= 1;

                            Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                        }
                        return;
                    } else {
                        //Show card in place
                        identity.setImageResource(R.drawable.billiardtable);
                    }

                case 7:
                    //Runs method if card selected is flipped back
                    if (card_Flip_Back) {
                        //Show card in play
                        identity.setImageResource(R.drawable.billiardball12);

                        Log.i("CardFlip", "Card " + identity.getTag() + " executed CardFlip() with a value of " + assignedValue);

                        if (completedPairs[assignedValue] != assignedValue) {

                            //Add card to activeCards
                            ActivateCard(assignedValue, true);

                            Log.i("CardFlip", "Card added to ActiveCards: " + assignedValue);

                        } else {

                            onlyTwo -= 1;

                            Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                        }
                        return;
                    } else {
                        //Show card in place
                        identity.setImageResource(R.drawable.billiardtable);
                    }

                case 8:
                    //Runs method if card selected is flipped back
                    if (card_Flip_Back) {
                        //Show card in play
                        identity.setImageResource(R.drawable.billiardball14);

                        Log.i("CardFlip", "Card " + identity.getTag() + " executed CardFlip() with a value of " + assignedValue);

                        if (completedPairs[assignedValue] != assignedValue) {

                            //Add card to activeCards
                            ActivateCard(assignedValue, true);

                            Log.i("CardFlip", "Card added to ActiveCards: " + assignedValue);

                        } else {

                            onlyTwo -= 1;

                            Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                        }
                        return;
                    } else {
                        //Show card in place
                        identity.setImageResource(R.drawable.billiardtable);
                    }

                case 9:

                    // The last case has no return; its break ends the switch in either branch.
                    if (card_Flip_Back) {
                        //Show card in play
                        identity.setImageResource(R.drawable.billiardball15);

                        Log.i("CardFlip", "Card " + identity.getTag() + " executed CardFlip() with a value of " + assignedValue);

                        if (completedPairs[assignedValue] != assignedValue) {

                            //Add card to activeCards
                            ActivateCard(assignedValue, true);

                            Log.i("CardFlip", "Card added to ActiveCards: " + assignedValue);

                        } else {

                            onlyTwo -= 1;

                            Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                        }
                    } else {
                        //Show card in place
                        identity.setImageResource(R.drawable.billiardtable);
                    }
                    break;
            }
        }

    }

    //Flips any (stage of cards): unmatched card(s) back to white
    public void ShowCard_Back(boolean specificationCheck) {

        // With true, ends a failed turn. Each value in activeCards that is set and not yet matched
        // has both of its positions turned to the table image and its entry cleared, so cards
        // already matched stay face up; the turn counters are then cleared. With false, resets the
        // whole board for a new game, completedPairs included. Example: after a mismatch of values
        // 2 and 6, every position holding 2 or 6 shows the back, while pairs already found keep
        // their faces.
        if (specificationCheck) {

            //Runs method only if contents exist in activeCards array
            for (int lc : activeCards) {

                // Entries of matched values stay in activeCards; the completedPairs test skips
                // them here.
                if (lc != -1 && completedPairs[lc] != lc) {

                    for (int y = 0; y < assignedLayoutCards.length; y++) {

                        // Both positions of the value are reset, and the one that was not flipped
                        // simply stays face down. lc keeps its value after activeCards[lc] is
                        // cleared, so the second position is still found.
                        if (assignedLayoutCards[y] == lc) {

                            //Shows unmatched card image as white
                            Cards[y].setImageResource(R.drawable.billiardtable);

                            //Reset activeCards array
                            activeCards[lc] = -1;
                        }
                    }
                }

            }

            //Sets matchChecker array to default values once images have been refilled / selected cards redisbled
            matchChecker[0] = -1;
            // The turn reopens only after the faces are hidden, which keeps a third card blocked
            // during the 600 ms delay.
            matchChecker[1] = -1;

            //Clears the onlyTwo counter
            onlyTwo = 0;

            //Reset the counter values for clicked cards so 2 cannot be exceeded before Card Flip Back
            for(int x = 0; x < CardClickCount.length; x++){
                CardClickCount[x] = 0;
            }

        } else {
            //Resets all card backgrounds to initial display image
            for (int i = 0; i < Cards.length; i++) {

                // Every position, matched ones included, goes back to the table image.
                Cards[i].setImageResource(R.drawable.billiardtable);

                Log.i("ShowCardBack", "Set on card: " + i);
            }

            //resets the activeCards array
            for (int i = 0; i < activeCards.length; i++) {
                activeCards[i] = -1;

                Log.i("ShowCardBack", "ActiveCard " + i + " set to -1");
            }

            //reset completedPairs array
            for (int i = 0; i < completedPairs.length; i++) {
                // With all ten values cleared, CardCheck's end-of-game count cannot reach 10 until
                // ten new pairs are found.
                completedPairs[i] = -1;
            }

            //sets matchChecker array to default values once card backgrounds have been refilled
            matchChecker[0] = -1;
            matchChecker[1] = -1;

            //resets the onlyTwo counter
            onlyTwo = 0;

            //Reset the counter values for clicked cards so 2 cannot be exceeded before Card Flip Back
            for(int x = 0; x < CardClickCount.length; x++){
                Log.i("ShowCardBack", "ClickCounter reset to 0 from " + CardClickCount[x]);
                CardClickCount[x] = 0;
            }
        }
    }

}
