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
 * Memory board for the sports theme: 20 cards holding 10 pairs of values 0..9. The arrays below
 * are indexed either by board position (0..19) or by pair value (0..9), so keep each array on the
 * index kind it is written for.
 */
public class playscreen_sports extends AppCompatActivity {

    //Declare global integer arrays and their values as they are accessed in different methods.
    public int[] matchChecker = {-1,-1};
    /**
     * Indexed by pair value. A slot holds its own value once that pair is matched and -1
     * otherwise. CardCheck ends the game when no slot is -1.
     */
    public int[] completedPairs = {-1,-1,-1,-1,-1,-1,-1,-1,-1,-1};     // for matches 0..9
    /**
     * Indexed by pair value. It holds the value while a card of that pair is face up. Matched
     * values stay here, and ShowCard_Back(true) skips them because of completedPairs.
     */
    public int[] activeCards = {-1,-1,-1,-1,-1,-1,-1,-1,-1,-1};       // for matches 0..9
    /**
     * Board position to pair value. After SetLayout, every value 0..9 appears exactly twice, and
     * Cards[i] shows assignedLayoutCards[i].
     */
    public int[] assignedLayoutCards = new int[20];  //for final 20 cards
    /**
     * Filled in onCreate in the same position order as assignedLayoutCards.
     */
    public ImageView[] Cards = new ImageView[20];          //for card ImageView objects
    /**
     * Per board position. Only a count of 1 lets a card flip, so a card can be turned once per
     * turn. It is cleared after a match or a turn-back.
     */
    public int[] CardClickCount = {0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};     //for counting clicks -- then to be reset to 0.
    /**
     * Per board position. It counts accepted flips over the whole game and is cleared only by
     * PlayAgain. ScoreKeeper charges for every flip after the first.
     */
    public int[] ScoreCount = {0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
    /**
     * Cards flipped in the current turn. CardFlip ignores a flip once this passes 2. It drops back
     * by one when the flipped card already belongs to a completed pair.
     */
    public int onlyTwo = 0;
    public int score = 0;
    /**
     * Starts at 1, rises by one per match and goes back to 1 on a miss. Three matches in a row
     * score 10 + 20 + 30 = 60.
     */
    public int scoreMulitplier = 1;

    private int highScore;                      //High score accessible in different methods.

    /**
     * Set in onCreate by MediaPlayer.create with the winning sound.
     */
    private MediaPlayer winning_sound;  //MediaPlayer to play winning sound when game is completed
    /**
     * Built in onCreate with room for one stream. It is released when the screen is left through
     * the main menu or a theme change.
     */
    private SoundPool soundPool;

    //Sets the random values for the Cards in the layout mixing duplicates. A match is duplicated so will require 10 random numbers.
    //0..9 will be assigned to int[10] cardCounter. If the int value should equal duplicate, it will be recorded.

    public void SetLayout () {

        // Rejection sampling: a draw of a value already placed twice is thrown away, so the loop
        // ends with each of the 10 values placed exactly twice. The number of draws varies and
        // grows toward the end as more values are full. All 20 entries are overwritten, so no
        // prior reset is needed.
        Log.i("SetLayout", "SetLayout() Mathod invoked");
        int layoutScreenValue;                                 //local variable to track the random number being assigned
        int loopCounter = 0;                                   //loop counter for position values
        // Local, so the counts start from zero on every call, including PlayAgain.
        int [] cardCounter = {0,0,0,0,0,0,0,0,0,0};            //counts how many times the random value has been assigned
        final Random ranNum = new Random();

        while (loopCounter < assignedLayoutCards.length) {   //loops until loopCounter = length of layout[] -- outer while loop

            //set the random number value to be assigned to the layout card
            layoutScreenValue = ranNum.nextInt(10);
            Log.i("SetLayout", "Random Number generated: "+layoutScreenValue);

            //Assigns the random number if it is NOT 2 values only. -- inner if statement
            if (cardCounter[layoutScreenValue] != 2) {
                // Only an accepted draw advances the position. A rejected one is drawn again for
                // the same slot.
                assignedLayoutCards [loopCounter] = layoutScreenValue;
                cardCounter[layoutScreenValue]++;
                loopCounter++;
            }//end inner if statement

            else {  //used for debugging--may not be needed
                Log.i("SetLayout", "layoutScreenValue evaluated to 2. cardCounter[LayoutScreenValue] is: "+cardCounter[layoutScreenValue]);
            }//end else
        }//end of while loop

        //This debug for loop prints in a new line for each test.
        for (int value : assignedLayoutCards) {
            Log.i("LayoutSelection", ""+value);
        }

    }//end SetLayout Method

    /*Method to animate a match card when the match is found. The method will be called on all of the matched cards as opposed to a
    single card at a time. Excess aspects of the method will not run.*/
    public void Card_Animation (int matchID){
        // Spins the first two board positions holding matchID a full 360 degrees over 300 ms. The
        // card ends at the same angle, so PlayAgain turns rotationY back to 0 for the spin to show
        // again next game.
        int positionCounter = 0;
        int animationCounter = 0;

        //loop traversing the layout[] looking for a match
        for (int findMatch: assignedLayoutCards) {
            if (findMatch == matchID && animationCounter < 2) {//as long as the match hasnt occured twice -- will flip both duplicates
                //if there is a match on assignedLayoutCards[..] animate the card found at the same position in Cards[]
                Cards[positionCounter].animate().rotationY(360).setDuration(300);   //applies the flip
                Log.i("Card Animate", "Animate called on Card: " + matchID + " at positionCounter " + positionCounter);
                animationCounter++;     //after the animation occurs this increases the counter
                // Raised on both the match and no-match paths, so it always equals the index of
                // findMatch.
                positionCounter++;      //after the if statements it increases the position in the Layout so the match can be found
                Log.i("Card Animate", "Successful match: positionCounter increased to " + positionCounter);
            }//end if
            else if (findMatch != matchID && animationCounter < 2) { //no match so it will continue until a match is found as long as match hasnt already been found 2x
                positionCounter++;
                Log.i("Card Animate", "No Match: positionCounter increased to " + positionCounter);
            }//end else if
            else if (animationCounter == 2) {
                Log.i("Card Animate", "Break called");
                break;      //both cards of the pair have been animated
            }
        }//end
    }//end Card_Animate

    /*Method to keep track of what cards are in use */
    public void ActivateCard(int cardActive, boolean activateIt) {

        //condition to setup an active card
        if (activateIt == true) {
            //if statements to set current version of matching cards
            if (matchChecker [0] == -1) {
                // The first card of a turn goes in slot 0 and the second in slot 1. When both are
                // taken, cardActive is not stored here but is still marked active and checked.
                matchChecker [0] = cardActive;
            }// if == -1 means no matches yet so set to [0] position
            else if (matchChecker [0] != -1 && matchChecker [1] == -1) {
                matchChecker [1] = cardActive;
            }// if [0] is set and [1] is not, set to [1]
            //put the flipped card into the activeCards array to track how many are flipped
            activeCards[cardActive] = cardActive;
            //because a card was just added to activeCards, we need to call CardCheck() to now review against matchChecker
            CardCheck(cardActive);
        }//end if
    }//end ActivateCard

    /*Card_OnClick Method from the onClick in activity_playscreen.xml
    defines what will happen on a click.
    Method will take any click into account with the for loop where the IF statement can
    ID what was clicked.
    Method also takes a ClickCounter as we want to limit the number of clicks to two and
    then only allow non-activated cards*/
    public void Card_OnClick (View view) {

        // Finds the clicked card by comparing the view with each entry of Cards, so its index is
        // the board position.
        for (int i = 0; i < Cards.length; i++) {
            if (view == Cards[i]) {
                CardClickCount[i]++;
                Log.i("Card_OnClick", "Card clicked " + Cards[i].getTag());
                //keeps the click to a max of 1 per card, disabling further clicks
                if (CardClickCount[i] < 2 ) {
                    ImageView clickedCard = (ImageView) view;
                    // Counted before CardFlip, which accepts 1 and 2 and ignores the third card of
                    // a turn. ScoreCount below is raised only for a card it accepts.
                    onlyTwo++;          //counts the cards flipped this turn
                    if (onlyTwo <= 2) {
                        ScoreCount[i]++;
                    }
                    CardFlip(clickedCard, assignedLayoutCards[i], true);
                }//end if
            // A view matches at most one position, so the search stops there whether or not the
            // flip was allowed.
            break;
        }//end if

        }//end for

    }

    /**
     * Runs only on a miss, before ShowCard_Back clears CardClickCount. The count of 1 still marks
     * the two cards of this turn. Each of those cards costs 10 for every flip after its first in
     * the game.
     */
    public void ScoreKeeper() {

        //sets the ScoreView so it can update as we go
        TextView ScoreView = findViewById(R.id.text_ScoreValue);

        //start of for loop for the ScoreCount[] array
        for (int i = 0; i < ScoreCount.length; i++) {
            //deducts for each card flipped more than once
            if (CardClickCount[i] == 1 && ScoreCount[i] > 1 && completedPairs[assignedLayoutCards[i]] != assignedLayoutCards[i] && score >= 0) {           //puts a potential min score of 0 in check for
                //checks to make sure the deduction doesnt take the score below 0
                if ((score - ((ScoreCount[i]*10)-10)) >= 0) {
                    // A card on its third flip (ScoreCount 3) costs 30 - 10 = 20. A card that
                    // misses on its 2nd and 3rd flips costs 10 + 20 = 30 in total.
                    score -= ((ScoreCount[i]*10)-10);
                    Log.i("ScoreCount", "Score deduction: " + ScoreCount[i]);
                    //have the score print in the view
                    ScoreView.setText(score + "");
                } else {
                    // A deduction larger than the score sets it to 0 instead, so the score never
                    // goes negative.
                    score = 0;
                    ScoreView.setText(score + "");
                }



            }//end number of tries is over 1 if statement
        }//end array value i
    }//end ScoreKeeper method

    /*We need to check if there is an available (if not first) Card Clicked. If so is this match the same card so match is found.
    If there is a match, the pair is completed and scored; otherwise the cards are turned back.
    Also checks whether all pairs have been found.*/
    public void CardCheck (int clickedCard) {
        // Called after every activated flip. It scores a pair, schedules a turn-back on a miss, or
        // waits when only one card is up. Afterwards it checks whether the board is complete.
        int matchCounter = 0;

        Log.i("MatchCheck", "Current Active Cards: " + matchChecker [0] + " " + matchChecker [1]);

        TextView scoreView = findViewById(R.id.text_ScoreValue);

        //start of if statements to determine if the values in the matchChecker array are both the same

        if (matchChecker [1] != -1 && matchChecker [0] == matchChecker [1]) {     /*if it passes this condition, if the value from [1] == [0] then the match is true.
            The -1 is included to check for one value which is your typical if matchChecker[1] != -1 -- so only 1 value exists */

            Log.i("MatchCheck", "Completed Pair: " + matchChecker [0]);
            //run an animation on the two matches
            Card_Animation(matchChecker [0]);
            SoundEffects("Match");

            //Add some score
            score = score + 10*(scoreMulitplier);
            scoreView.setText(score + "");
            // Raised after the score is added, so the first match in a streak earns 10 times the
            // old multiplier.
            scoreMulitplier = scoreMulitplier + 1;

            // clickedCard is the pair value passed through ActivateCard and equals
            // matchChecker[0]. Marking it here is also what keeps this pair face up during later
            // turn-backs.
            completedPairs[clickedCard] = clickedCard;

            // Emptied so the next turn starts filling from slot 0.
            matchChecker [0] = -1;                                           //reset to blank condition
            matchChecker [1] = -1;

            onlyTwo = 0;                                                    //reset for safety

            //clear the ClickCount counters for the next pair of matches
            for (int m = 0; m < CardClickCount.length; m++) {
                Log.i("MatchCheck", "ClickCounter reset to 0 from " + CardClickCount[m]);
                // Every card becomes clickable again. A face-up matched card clicked later is
                // shown but not counted toward the turn by CardFlip.
                CardClickCount[m] = 0;
            }//end for loop

        }//end if matchChecker [1] == matchChecker [0]

        //else if statement if both arrays have values but the values dont match -- this will reset the cards after 600ms.
        else if (matchChecker [0] != -1 && matchChecker [1] != -1 && matchChecker [0] != matchChecker [1]) {

            Log.i("MatchCheck", "No Match on Cards: " + matchChecker [0] + " " + matchChecker [1] + ". Running ShowCard_Back()");
            //reset the multiplier since we didnt have a match
            scoreMulitplier = 1;
            SoundEffects("No_Match");

            // Must run now, while CardClickCount still marks this turn's cards. ShowCard_Back
            // resets those counts after the delay.
            ScoreKeeper();

            //600ms delay so the user has a chance to review their selections
            Timer timer = new Timer();
            // TimerTask runs off the UI thread, so the view changes are posted with runOnUiThread.
            // Until it fires, onlyTwo stays at 2 and further flips are ignored.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            ShowCard_Back(true);
                        }
                    });
                    timer.cancel();
                }
            }, 600);
        }//end no match else if

        else if (matchChecker [0] != -1 && matchChecker [1] == -1) {
            // One card up: nothing to score until the second arrives.
            Log.i("MatchCheck", "Only 1 card selected. MatchCheck values: " + matchChecker [0] + " :: " + matchChecker [1]);

        }
        else {
            Log.i("MatchCheck", "MatchCheck Method ran with no execution on 'TRUE'");
            Log.i("MatchCheck", "Only 1 card selected. MatchCheck values: " + matchChecker [0] + " :: " + matchChecker [1]);
        }//else statement for when the method is called in error

        //checks if all pairs of matches have been found by cycling through completedPairs[]
        for (int m : completedPairs) {
            // Counts completed pairs and stops at the first pair still open.
            if (m == -1) {
                Log.i("MatchCheck", "Not all pairs have been found");
                break;
            }
            else {
                matchCounter++;
            }
        }//end for loop
        // True only on the call that fills the last of the 10 slots. Matched cards never reach
        // ActivateCard again, so the ranking is not repeated.
        if (matchCounter == 10) {
            Ranking(true);
        }

    }//end CardCheck method

    //PlayAgain method to have the whole screen reset on click.
    //Will have to ReRandomize the cards and reset status on the array values
    public void PlayAgain(View view) {

        findViewById(R.id.button_PlayAgain).setVisibility(View.INVISIBLE);
        // Hides the ranking table and buttons and empties the stars before the new game.
        Ranking(false);

        //reset the ScoreView values and the array and its in-method variables
        TextView ScoreView = findViewById(R.id.text_ScoreValue);

        ScoreView.setText("0");
        score = 0;
        scoreMulitplier = 1;

        // Deductions depend on per-position flip counts, so these must start over with a new
        // layout.
        for (int i = 0; i < ScoreCount.length; i++) {
            ScoreCount[i] = 0;
        }

        for (int i = 0; i < completedPairs.length; i = i+2) {
            completedPairs[i] = -1;
        }


        // New values for every position. ShowCard_Back(false) then turns all cards back and clears
        // every tracking array.
        SetLayout();            //reset and get 10 new matches
        ShowCard_Back(false);   //false.. we want to reset them all since its a new play.

        //resets any of the cards that had been flipped
        for(ImageView cards_Reset : Cards) {
            // A matched card was left at 360 degrees. Without this, rotationY(360) on the next
            // match would not move it.
            cards_Reset.animate().rotationY(0);
        }
    }//end PlayAgain method

    /**
     * With result true, it shows the final table, saves the score and reveals stars one at a time,
     * 200 ms apart. The star count depends on score: 300 and up gives 5, 250 to 299 gives 4, 200
     * to 249 gives 3, 100 to 199 gives 2, 10 to 99 gives 1, and below 10 gives none. A score of
     * 260 lights four stars at 200, 400, 600 and 800 ms. With result false, it hides all of this
     * and empties the stars, as in onCreate and PlayAgain.
     */
    public void Ranking (boolean result) {

        final TextView ScoreView = findViewById(R.id.text_ScoreFinal);
        final ImageView ViewHighScore = findViewById(R.id.image_HighScore);
        final ImageView ranking1 = findViewById(R.id.image_Ranking);
        final ImageView ranking2 = findViewById(R.id.image_Ranking2);
        final ImageView ranking3 = findViewById(R.id.image_Ranking3);
        final ImageView ranking4 = findViewById(R.id.image_Ranking4);
        final ImageView ranking5 = findViewById(R.id.image_Ranking5);
        TableLayout ScoringTable = findViewById(R.id.table_Ranking);
        Button PlayAgain = findViewById(R.id.button_PlayAgain);
        Button ChangeTheme = findViewById(R.id.button_ChangeTheme);

        if (result) {
            Log.i("Ranking", "Ranking method called with flag of 'Show Ranking'");

            //part of adding check to make sure ranking can be turned on/off
            if (mainmenu.rankingEnabled) {
                // Played only when mainmenu.rankingEnabled is set.
                winning_sound.start();
            }//end rankingEnabled condition if statement


            ScoringTable.setVisibility(View.VISIBLE);
            ScoreView.setText(score+"");

            PlayAgain.setVisibility(View.VISIBLE);
            ChangeTheme.setVisibility(View.VISIBLE);

            // Save_HighScore stores this field, not its argument, so the assignment has to come
            // first.
            highScore = score;              //set this.highScore to the score variable which will be accessed in different methods
            Save_HighScore(highScore);      //pass highScore to the Save_HighScore.

            //cycle to reveal ranking stars
            if (score >= 300) {                   //full 5 stars

                // Each star gets its own Timer. The image change is posted to the UI thread
                // because TimerTask runs elsewhere.
                Timer myTimer = new Timer();
                myTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {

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

                            public void run() {
                                ranking5.setImageResource(R.drawable.star_ranking);
                            }
                        });
                    }

                }, 1000);
            }//end top 5 stars IF statement

            else if (score >= 250 && score < 300) {
                Timer myTimer = new Timer();
                myTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {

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

                            public void run() {
                                ranking4.setImageResource(R.drawable.star_ranking);
                            }
                        });
                    }
                }, 800);
            }//end 4 stars else if

            else if (score < 250  && score >= 200){
                Timer myTimer = new Timer();
                myTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {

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

                            public void run() {

                                ranking3.setImageResource(R.drawable.star_ranking);
                            }
                        });
                    }
                }, 600);
            }//end else if 3 stars

            else if (score < 200  && score >= 100){
                Timer myTimer = new Timer();
                myTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {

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

                            public void run() {

                                ranking2.setImageResource(R.drawable.star_ranking);
                            }
                        });
                    }
                }, 400);
            }//end else if top 2 stars

            else if (score < 100 && score >= 10){
                Timer myTimer = new Timer();
                myTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {

                            public void run() {
                                ranking1.setImageResource(R.drawable.star_ranking);
                            }
                        });
                    }
                }, 200);

            }//end else if top star

            else /*(score < 10)*/ {

                // Below 10, the stars are set empty at once with no delay.
                ranking1.setImageResource(R.drawable.star_ranking_empty);
                ranking2.setImageResource(R.drawable.star_ranking_empty);
                ranking3.setImageResource(R.drawable.star_ranking_empty);
                ranking4.setImageResource(R.drawable.star_ranking_empty);
                ranking5.setImageResource(R.drawable.star_ranking_empty);

            }//end else condition

        }//end (result) true IF Condition

        else {                      //else will occur the first time on create and running play again where Ranking(false).

            ScoringTable.setVisibility(View.INVISIBLE);
            PlayAgain.setVisibility(View.INVISIBLE);
            ChangeTheme.setVisibility(View.INVISIBLE);
            // The high score icon stays invisible until Save_HighScore records a new best.
            ViewHighScore.setAlpha(0f);

            ranking1.setImageResource(R.drawable.star_ranking_empty);
            ranking2.setImageResource(R.drawable.star_ranking_empty);
            ranking3.setImageResource(R.drawable.star_ranking_empty);
            ranking4.setImageResource(R.drawable.star_ranking_empty);
            ranking5.setImageResource(R.drawable.star_ranking_empty);

        }

    }  //end Ranking method

    @Override
    protected void onPause() {
        // Puts back the system stream volume saved in onResume, falling back to
        // mainmenu.volume_RestoreSystem. Flag 0 shows no volume UI. Music stops while the screen
        // is not visible.
        super.onPause();
        //restore the saved system volume during onPause

        AudioManager amAdjust = (AudioManager)getSystemService(AUDIO_SERVICE);
        SharedPreferences SoundEffectState = getSharedPreferences("SoundEffectState",MODE_PRIVATE);
        amAdjust.setStreamVolume(AudioManager.STREAM_SYSTEM,SoundEffectState.getInt("VolumeControlSystemRestore",mainmenu.volume_RestoreSystem),0);

        //turn music off during onPause()
        mainmenu.Music_Play(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        winning_sound.release();
        soundPool.release();
    }

    @Override
    protected void onResume() {

        // The player's system volume must be saved before the game volume replaces it. Otherwise
        // the game level would later be restored as the player's own. It is stored only when it
        // differs from the saved value.
        super.onResume();
        //Save system sound settings to restore later. Sound later set to SE_Volume
        AudioManager amResume = (AudioManager)getSystemService(AUDIO_SERVICE);
        SharedPreferences SoundEffectState = getSharedPreferences("SoundEffectState",MODE_PRIVATE);
        SharedPreferences.Editor SoundEffectStateEditor = SoundEffectState.edit();
        int VolumeControlSystemCheck = amResume.getStreamVolume(AudioManager.STREAM_SYSTEM);   //check if current system setting differs from the saved one
        if (VolumeControlSystemCheck != SoundEffectState.getInt("VolumeControlSystemRestore",mainmenu.volume_RestoreSystem)){
            SoundEffectStateEditor.putInt("VolumeControlSystemRestore",amResume.getStreamVolume(AudioManager.STREAM_SYSTEM));
            SoundEffectStateEditor.commit();
        }
        // While this screen is visible, the system stream plays at the saved sound effect level,
        // falling back to mainmenu.volume_SE.
        amResume.setStreamVolume(AudioManager.STREAM_SYSTEM,SoundEffectState.getInt("VolumeControlSE",mainmenu.volume_SE),0);
        //we want the music to come back on: true.
        mainmenu.Music_Play(true);
    }//end of onResume() method

    /**
     * Only attaches the listener, so it must be called from onCreate. Both sound players are
     * released before finishing and cannot be used afterwards.
     */
    public void MainMenu_Click() {

        //Just a typical OnClick Listener to bring the main menu up.
        findViewById(R.id.button_MainMenu).setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                //release music
                winning_sound.release();
                soundPool.release();

                playscreen_sports.this.finish();
            }
        });

    }//end of MainMenu_Click

    @Override
    protected void onCreate(Bundle savedInstanceState) {                //Begin of onCreate Method
        // Order matters: soundPool must exist before SoundEffects("Theme"). The stored high score
        // is read only after the layout is set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playscreen);               //Sets the layout to the playscreen XML file

        //Advertisement setup
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Music starts here as well as in onResume.
        mainmenu.Music_Play(true);

        //hides the Ranking Element at start which will determine when the board is completed.
        Ranking(false);

        //Gets the random matching cards
        SetLayout();

        //Set the Card Array which will have a total of 20 elements or 0-19.
        Cards[0] = findViewById(R.id.card_1Left);
        // Indexes run row by row, left to right, and must match the board positions used by
        // assignedLayoutCards and Card_OnClick.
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

        //This sets all Cards to be the back-facing no image.
        Cards[0].setImageResource(R.drawable.trophy);
        Cards[1].setImageResource(R.drawable.trophy);
        Cards[2].setImageResource(R.drawable.trophy);
        Cards[3].setImageResource(R.drawable.trophy);
        Cards[4].setImageResource(R.drawable.trophy);
        Cards[5].setImageResource(R.drawable.trophy);
        Cards[6].setImageResource(R.drawable.trophy);
        Cards[7].setImageResource(R.drawable.trophy);
        Cards[8].setImageResource(R.drawable.trophy);
        Cards[9].setImageResource(R.drawable.trophy);
        Cards[10].setImageResource(R.drawable.trophy);
        Cards[11].setImageResource(R.drawable.trophy);
        Cards[12].setImageResource(R.drawable.trophy);
        Cards[13].setImageResource(R.drawable.trophy);
        Cards[14].setImageResource(R.drawable.trophy);
        Cards[15].setImageResource(R.drawable.trophy);
        Cards[16].setImageResource(R.drawable.trophy);
        Cards[17].setImageResource(R.drawable.trophy);
        Cards[18].setImageResource(R.drawable.trophy);
        Cards[19].setImageResource(R.drawable.trophy);

        MainMenu_Click();               //call this in the onCreate state to set the main menu button ON on the screen during creation

        // The target theme is drawn once per onCreate. PlayAgain keeps the same one.
        ChangeTheme();

        winning_sound = MediaPlayer.create(this, R.raw.winning);

        //sets the SoundPool based on which version of Android is being run
        //If Android API level 21 or higher
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //use newer API
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();
            // Room for one stream, so only one effect is heard at a time.
            soundPool = new SoundPool.Builder()
                    .setMaxStreams(1)
                    .setAudioAttributes(audioAttributes)
                    .build();
        } else {
            //use deprecated style back to API 1

            soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);

        }//end else Version Check


        // Needs soundPool from the block above.
        SoundEffects("Theme");

        //creates a High Score variable in the game.
        TextView HighScoreValueText = findViewById(R.id.text_HighScoreValue);

        //sets the sharedPreferences "Scoring" values
        SharedPreferences HighScore = getSharedPreferences("Scoring", MODE_PRIVATE);

        //read the saved high score, if there is one, and show it
        try {

            // highScore is still 0 here, so 0 is shown when nothing is stored. A stored value that
            // is not an int makes getInt throw, and the catch below leaves the label as it was.
            highScore = HighScore.getInt("HighScore_Sports", highScore);
            HighScoreValueText.setText("" + highScore);
            Log.i("OnCreate", "HighScore set to: " + highScore);
        } catch (RuntimeException e) {
            Log.i("OnCreate", "RuntimeException occured when setting HighScore");
        }//end catch runtime exception

    }//end of onCreate method

    //picks a random theme and sets the ChangeTheme button to launch its activity
    public void ChangeTheme() {
        // Draws 0..7 and sets the ChangeTheme button to open that theme. bound must equal the
        // number of cases. A draw with no case leaves the button without a listener. Each listener
        // starts the new screen, releases both sound players and finishes this one.
        int randomPick;
        Button ChangeTheme_Button = findViewById(R.id.button_ChangeTheme);
        int bound = 8;
        final Random randomGen = new Random();  //used for when the user wants to change to any theme
        randomPick = randomGen.nextInt(bound);
        switch (randomPick) {
            case 0: {

                ChangeTheme_Button.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View view) {
                        Intent switchActivities_Cars = new Intent(playscreen_sports.this, playscreen_cars.class);
                        playscreen_sports.this.startActivity(switchActivities_Cars);
                        winning_sound.release();
                        soundPool.release();
                        playscreen_sports.this.finish();
                    }
                });
            }

            break;

            case 1: {

                ChangeTheme_Button.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View view) {
                        Intent switchActivities_Gems = new Intent(playscreen_sports.this, playscreen_gems.class);
                        playscreen_sports.this.startActivity(switchActivities_Gems);
                        winning_sound.release();
                        soundPool.release();
                        playscreen_sports.this.finish();
                    }
                });
            }

            break;

            case 2: {
                ChangeTheme_Button.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View view) {
                        Intent switchActivities_Billiards = new Intent(playscreen_sports.this, playscreen_billiards.class);
                        playscreen_sports.this.startActivity(switchActivities_Billiards);
                        winning_sound.release();
                        soundPool.release();
                        playscreen_sports.this.finish();
                    }
                });
            }
            break;

            case 3: {

                ChangeTheme_Button.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View view) {
                        Intent switchActivities_Animals = new Intent(playscreen_sports.this, playscreen_animals.class);
                        playscreen_sports.this.startActivity(switchActivities_Animals);
                        winning_sound.release();
                        soundPool.release();
                        playscreen_sports.this.finish();
                    }
                });
            }
            break;

            case 4: {

                ChangeTheme_Button.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View view) {
                        Intent switchActivities_Coins = new Intent(playscreen_sports.this, playscreen_coins.class);
                        playscreen_sports.this.startActivity(switchActivities_Coins);
                        winning_sound.release();
                        soundPool.release();
                        playscreen_sports.this.finish();
                    }
                });
            }
            break;

            case 5: {

                ChangeTheme_Button.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View view) {
                        Intent switchActivities_Food = new Intent(playscreen_sports.this, playscreen_food.class);
                        playscreen_sports.this.startActivity(switchActivities_Food);
                        winning_sound.release();
                        soundPool.release();
                        playscreen_sports.this.finish();
                    }
                });
            }
            break;

            case 6: {

                ChangeTheme_Button.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View view) {
                        Intent switchActivities_Flowers = new Intent(playscreen_sports.this, playscreen_flowers.class);
                        playscreen_sports.this.startActivity(switchActivities_Flowers);
                        winning_sound.release();
                        soundPool.release();
                        playscreen_sports.this.finish();
                    }
                });
            }
            break;

            case 7: {

                ChangeTheme_Button.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View view) {
                        Intent switchActivities_Guns = new Intent(playscreen_sports.this, playscreen_guns.class);
                        playscreen_sports.this.startActivity(switchActivities_Guns);
                        winning_sound.release();
                        soundPool.release();
                        playscreen_sports.this.finish();
                    }
                });
            }
            break;
        }
    }//end ChangeTheme method

    //Will handle the SoundEffects on the screen.
    //Will need to know the sound connected to the event and the option to output it
    //The three events that will call this are: Theme, Match and No_Match
    public void SoundEffects (String soundAction) {
        // The sample is loaded on every call and played from the load-complete callback, because a
        // sample can only be played once loaded. Setting the listener replaces the pool's previous
        // one. An unknown soundAction, or a disabled mainmenu flag, plays nothing.
        switch (soundAction) {
            case "Theme":
                if (mainmenu.themesEnabled) {
                    final int sports_sound = soundPool.load(getApplicationContext(), R.raw.sports, 1);
                    soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                        @Override
                        public void onLoadComplete(SoundPool soundPool, int sampleID,
                                                   int status) {

                            soundPool.play(sports_sound, 1, 1, 0, 0, 1);
                            Log.i("SoundPool","SoundPool load has completed");
                        }
                    });
                }//end if
                break;

            case "Match":
                if (mainmenu.matchEnabled) {
                    final int match_sound = soundPool.load(getApplicationContext(), R.raw.match, 1);
                    soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                        @Override
                        public void onLoadComplete(SoundPool soundPool, int sampleID,
                                                   int status) {

                            soundPool.play(match_sound, 1, 1, 0, 0, 1);
                            Log.i("SoundPool", "SoundPool load has completed");
                        }
                    });
                }//end if
                break;

            case "No_Match":
                if (mainmenu.noMatchEnabled) {
                    final int no_match_sound = soundPool.load(getApplicationContext(), R.raw.no_match, 1);
                    soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                        @Override
                        public void onLoadComplete(SoundPool soundPool, int sampleID,
                                                   int status) {

                            soundPool.play(no_match_sound, 1, 1, 0, 0, 1);
                            Log.i("SoundPool","SoundPool load has completed");
                        }
                    });
                }//end if
                break;
        }//end switch

    }//end SoundEffects() method

    /**
     * Only a score strictly above the stored one, or 0 when none is stored, becomes the new high
     * score. With 250 stored, a score of 250 changes nothing and the icon stays hidden. apply
     * saves in the background.
     */
    public void Save_HighScore(int currentScore){

        //creates a High Score variable in the game.
        TextView HighScoreValueText = findViewById(R.id.text_HighScoreValue);
        //necessary to grab the image view for when a highscore it set so we can reveal the icon
        ImageView HighScoreIcon = findViewById(R.id.image_HighScore);

        //sets the sharedPreferences "Scoring" values
        SharedPreferences HighScore = getSharedPreferences("Scoring", MODE_PRIVATE);
        SharedPreferences.Editor HighScoreEditor = HighScore.edit();


        //try catch runs to first see if there is a High Score.
        try {
            //the saved high score, or 0 if none exists
            int savedHighScore = HighScore.getInt("HighScore_Sports", 0);

            if (savedHighScore < currentScore) {                  //if the passed score is greater than the saved one, true
                HighScoreIcon.setAlpha(1f);

                //sets the HighScore_Sports with the new highScore variable
                HighScoreEditor.putInt("HighScore_Sports", highScore);
                HighScoreEditor.apply();
                HighScoreValueText.setText("" + highScore);
                Log.i("Ranking", "HighScore set to: " + highScore);
            }//end highScore set/new IF statement

            else
            {
                Log.i("Ranking", "Current score did not exceed high score of: " + highScore);
            }//end not better Highscore ELSE statement

        } catch (RuntimeException e) {      //saves the high score if reading the saved one fails
            // Reached when the stored value cannot be read as an int. It is overwritten with this
            // game's score.
            HighScoreEditor.putInt("HighScore_Sports", highScore);
            HighScoreEditor.apply();
            HighScoreValueText.setText("" + highScore);
            Log.i("Ranking", "No HighScore set. New HighScore: " + highScore);
        }//end catch Runtime exception CATCH

    }//end Save_HighScore method

    /*Shows the face of the clicked card for its assigned value when flip is true, or its back when false.
    A flipped card that is not already part of a completed pair is activated.
    */
    public void CardFlip (ImageView card, int cardValue, boolean flip){
        // Card_OnClick raises onlyTwo before calling, so the first and second cards of a turn pass
        // at 1 and 2 and a third at 3 is dropped. Values outside 0..9 match no case and change
        // nothing.
        if (onlyTwo <=2) {
            switch (cardValue) {

                case 0:
                    if (flip) {
                        card.setImageResource(R.drawable.football);
                        Log.i("CardFlip", "Card " + card.getTag() + " executed CardFlip() with a value of " + cardValue);
                        // A card of an already completed pair is shown but not activated. Lowering
                        // onlyTwo keeps it from using up one of the turn's two flips. Every case
                        // below follows the same rule.
                        if (completedPairs[cardValue] != cardValue) {
                            ActivateCard(cardValue, true);
                            Log.i("CardFlip", "Card added to ActiveCards: " + cardValue);
                        } else {
                            onlyTwo--;
                            Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                        }
                    } else { //flip the card back over
                        card.setImageResource(R.drawable.trophy);
                    }//end else

                    break;
                case 1:
                    if (flip) {
                        card.setImageResource(R.drawable.baseball);
                        Log.i("CardFlip", "Card " + card.getTag() + " executed CardFlip() with a value of " + cardValue);
                        if (completedPairs[cardValue] != cardValue) {
                            ActivateCard(cardValue, true);
                            Log.i("CardFlip", "Card added to ActiveCards: " + cardValue);
                        } else {
                            onlyTwo--;
                            Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                        }
                    } else { //flip the card back over
                        card.setImageResource(R.drawable.trophy);
                    }//end else

                    break;
                case 2:
                    if (flip) {
                        card.setImageResource(R.drawable.basketball);
                        Log.i("CardFlip", "Card " + card.getTag() + " executed CardFlip() with a value of " + cardValue);
                        if (completedPairs[cardValue] != cardValue) {
                            ActivateCard(cardValue, true);
                            Log.i("CardFlip", "Card added to ActiveCards: " + cardValue);
                        } else {
                            onlyTwo--;
                            Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                        }
                    } else { //flip the card back over
                        card.setImageResource(R.drawable.trophy);
                    }//end else

                    break;
                case 3:
                    if (flip) {
                        card.setImageResource(R.drawable.volleyball);
                        Log.i("CardFlip", "Card " + card.getTag() + " executed CardFlip() with a value of " + cardValue);
                        if (completedPairs[cardValue] != cardValue) {
                            ActivateCard(cardValue, true);
                            Log.i("CardFlip", "Card added to ActiveCards: " + cardValue);
                        } else {
                            onlyTwo--;
                            Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                        }
                    } else { //flip the card back over
                        card.setImageResource(R.drawable.trophy);
                    }//end else

                    break;
                case 4:
                    if (flip) {
                        card.setImageResource(R.drawable.soccerball);
                        Log.i("CardFlip", "Card " + card.getTag() + " executed CardFlip() with a value of " + cardValue);
                        if (completedPairs[cardValue] != cardValue) {
                            ActivateCard(cardValue, true);
                            Log.i("CardFlip", "Card added to ActiveCards: " + cardValue);
                        } else {
                            onlyTwo--;
                            Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                        }
                    } else { //flip the card back over
                        card.setImageResource(R.drawable.trophy);
                    }//end else

                    break;
                case 5:
                    if (flip) {
                        card.setImageResource(R.drawable.bowlingball);
                        Log.i("CardFlip", "Card " + card.getTag() + " executed CardFlip() with a value of " + cardValue);
                        if (completedPairs[cardValue] != cardValue) {
                            ActivateCard(cardValue, true);
                            Log.i("CardFlip", "Card added to ActiveCards: " + cardValue);
                        } else {
                            onlyTwo--;
                            Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                        }
                    } else { //flip the card back over
                        card.setImageResource(R.drawable.trophy);
                    }//end else

                    break;
                case 6:
                    if (flip) {
                        card.setImageResource(R.drawable.dodgeball);
                        Log.i("CardFlip", "Card " + card.getTag() + " executed CardFlip() with a value of " + cardValue);
                        if (completedPairs[cardValue] != cardValue) {
                            ActivateCard(cardValue, true);
                            Log.i("CardFlip", "Card added to ActiveCards: " + cardValue);
                        } else {
                            onlyTwo--;
                            Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                        }
                    } else { //flip the card back over
                        card.setImageResource(R.drawable.trophy);
                    }//end else

                    break;
                case 7:
                    if (flip) {
                        card.setImageResource(R.drawable.tennisball);
                        Log.i("CardFlip", "Card " + card.getTag() + " executed CardFlip() with a value of " + cardValue);
                        if (completedPairs[cardValue] != cardValue) {
                            ActivateCard(cardValue, true);
                            Log.i("CardFlip", "Card added to ActiveCards: " + cardValue);
                        } else {
                            onlyTwo--;
                            Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                        }
                    } else { //flip the card back over
                        card.setImageResource(R.drawable.trophy);
                    }//end else

                    break;
                case 8:
                    if (flip) {
                        card.setImageResource(R.drawable.golfball);
                        Log.i("CardFlip", "Card " + card.getTag() + " executed CardFlip() with a value of " + cardValue);
                        if (completedPairs[cardValue] != cardValue) {
                            ActivateCard(cardValue, true);
                            Log.i("CardFlip", "Card added to ActiveCards: " + cardValue);
                        } else {
                            onlyTwo--;
                            Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                        }
                    } else { //flip the card back over
                        card.setImageResource(R.drawable.trophy);
                    }//end else

                    break;
                case 9:
                    if (flip) {
                        card.setImageResource(R.drawable.rugbyball);
                        Log.i("CardFlip", "Card " + card.getTag() + " executed CardFlip() with a value of " + cardValue);
                        if (completedPairs[cardValue] != cardValue) {
                            ActivateCard(cardValue, true);
                            Log.i("CardFlip", "Card added to ActiveCards: " + cardValue);
                        } else {
                            onlyTwo--;
                            Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                        }
                    } else { //flip the card back over
                        card.setImageResource(R.drawable.trophy);
                    }//end else

                    break;

            }//end switch statement
        }//end if statement
    }//end CardFlip() method

    /*Sets all unpaired cards back to their default state if unmatched.
    The boolean flag selects between turning back only the unpaired active cards or a full board reset.*/
    public void ShowCard_Back ( boolean partialBoard) {
        // With partialBoard true, only unmatched face-up pairs are turned back and the turn state
        // is cleared for the next turn. With false, every card is turned back and all pair
        // tracking is cleared. Score and rotation are left to PlayAgain.
        if (partialBoard) {
            for (int unpaired: activeCards) {
                // Skipping completed values keeps matched pairs face up.
                if (unpaired != -1 && completedPairs[unpaired] != unpaired) {
                    for (int i = 0; i < assignedLayoutCards.length; i++) {
                        // Both positions holding the value are reset, whichever of them was face
                        // up.
                        if (assignedLayoutCards[i] == unpaired) {
                            Cards[i].setImageResource(R.drawable.trophy);
                            activeCards[unpaired] = -1;
                        }//end if
                    }//end for
                }//end if
            }//end for

            // Clears the turn so the next card goes into slot 0, onlyTwo counts from zero again
            // and every card can be clicked.
            matchChecker [0] = -1;
            matchChecker [1] = -1;
            //Return the onlyTwo to 0
            onlyTwo = 0;
            //return clicks to 0
            for (int j = 0; j < CardClickCount.length; j++) {
                CardClickCount[j] = 0;
            }//end for ClickCounter
        }//end if partialBoard
        else {
            for (int i =0; i<Cards.length; i++) {
                Cards[i].setImageResource(R.drawable.trophy);
                Log.i("ShowCardBack","Set on card: "+i);
            }//end for i Card backs

            for (int j =0; j<activeCards.length; j++) {
                activeCards[j] = -1;
                Log.i("ShowCardBack","ActiveCard "+j+" set to -1");
            }//end for j Active Cards

            // Needed for a new game: any value left in place would keep that pair face up and
            // count toward completion.
            for (int k =0; k<completedPairs.length; k++) {
                completedPairs [k] = -1;
            }//end for k Completed Pairs

            matchChecker [0] = -1;
            matchChecker [1] = -1;
            onlyTwo = 0;
            for (int l = 0; l < CardClickCount.length; l++) {
                Log.i("ShowCardBack", "ClickCounter reset to 0 from " + CardClickCount[l]);
                CardClickCount[l] = 0;
            }//end for l CardClickCount
        }//end else fullBoard
    }//end ShowCard_Back

}//end class
