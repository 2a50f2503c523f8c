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
 * Memory game screen for the cars theme. Twenty face-down cards hold ten values, each exactly
 * twice, and the player turns two at a time looking for pairs. Values 0 to 9 index completedPairs,
 * activeCards and the card faces in CardFlip. Positions 0 to 19 index Cards, assignedLayoutCards,
 * CardClickCount and ScoreCount.
 */
public class playscreen_cars extends AppCompatActivity {
    //Create array for comparing selected cards to see if the values match
    public int[] matchChecker = new int[]{-1, -1};
    //Create array of completed pairs in order to count the number of cards matched to end the game
    public int[] completedPairs = new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1};
    //Create array in order for onClick methods to see which pairs are active.
    public int[] activeCards = new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1};
    //Initialize the array to hold the layout cards
    public int[] assignedLayoutCards = new int[20];
    //Initialize ImageView array to hold the card for easier methods to change the card images
    public ImageView[] Cards = new ImageView[20];
    //Create a click counter array to see how many times each card has been ACTIVATED (not clicked directly)
    public int[] CardClickCount = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    //Create a click counter array to track which cards are clicked to be deducted in the future on wrong matches
    public int[] ScoreCount = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    //Track the number of cards selected so that no more than two cards are flipped before ShowCard_Back() runs after the delay.
    public int onlyTwo = 0;
    //Initiate the number of score_tracker
    public int score = 0;
    //Initiate the score multiplier
    public int scoreMulitplier = 1;
    /**
     * Save_HighScore stores this field, not its parameter, so the field must hold the finished
     * score before that call.
     */
    private int highScore;
    //Sound played on the result screen
    private MediaPlayer winning_sound;
    //SoundPool for the sound effects
    private SoundPool soundPool;

    //Implement the method to set the cards randomly.
    public void SetLayout() {
        // Fills assignedLayoutCards so that every value 0 to 9 lands on exactly two of the 20
        // positions; position i is the value behind Cards[i]. Only this array changes, so it can
        // run before Cards is filled, as onCreate does.
        Log.i("SetLayout", "SetLayout() Mathod invoked");
        //Create an array to track and avoid three cards being selected (inserted into assignedLayoutCards[])
        int[] cardCounter = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        Random layoutScreen = new Random();
        int layoutScreenValue = 0;
        int positionCounter = 0;
        while (positionCounter < 20) {
            // A draw is thrown away and repeated once its value has been placed twice, so the loop
            // ends only when all 20 slots are filled with every count at 2. For example, if value
            // 3 already sits at positions 0 and 5, a later draw of 3 is skipped and the position
            // does not advance.
            layoutScreenValue = layoutScreen.nextInt(10);
            Log.i("SetLayout", "Random Number generated: " + layoutScreenValue);
            if (cardCounter[layoutScreenValue] == 2) {
                Log.i("SetLayout", "layoutScreenValue evaluated to 2. cardCounter[LayoutScreenValue] is: " + cardCounter[layoutScreenValue]);
                continue;
            }
            assignedLayoutCards[positionCounter] = layoutScreenValue;
            positionCounter = positionCounter + 1;
            cardCounter[layoutScreenValue] = cardCounter[layoutScreenValue] + 1;
        }
        //Run the LayoutSelection code to confirm the cardCounter array
        for (int x : assignedLayoutCards) {
            Log.i("LayoutSelection", x + "");
        }
}

    //Implement the animation upon the cards being matched
    public void Card_Animation(int matchedCard, boolean on) {
        // Only the true case does anything; the false calls from a mismatch leave the cards alone.
        // The walk starts at position 0 and spins the first two positions holding matchedCard,
        // which are its only two because SetLayout places each value twice. For a layout of 4, 1,
        // 4, ... and matchedCard 4, Cards[0] and Cards[2] spin and the walk stops at the next
        // entry.
        if (on) {
            int positionCounter = 0;
            int matchCounter = 0;
            for (int x : assignedLayoutCards) {
                if (x == matchedCard && matchCounter < 2) {
                    //Animate the matched card
                    Cards[positionCounter].animate().rotationY(360).setDuration(300);
                    Log.i("Card Animate", "Animate called on Card: " + x + " at positionCounter " + positionCounter);
                    matchCounter++;
                    positionCounter++;
                    Log.i("Card Animate", "Successful match: positionCounter increased to " + positionCounter);
                } else if (x != matchedCard && matchCounter < 2) {
                    positionCounter++;
                    Log.i("Card Animate", "No Match: positionCounter increased to " + positionCounter);
                } else if (matchCounter == 2) {
                    Log.i("Card Animate", "Break called");
                    break;
                }
            }
        }
    }
    //Create a method to activate cards in the array
    public void ActivateCard (int activeCard, boolean on){
        // Records the value of a newly turned card. The first value goes into matchChecker[0] and
        // the second into matchChecker[1]. Once both are filled, neither changes until CardCheck
        // or ShowCard_Back resets them. activeCards is indexed by value, so an active entry always
        // equals its own index.
        if (on) {
            if(matchChecker[0] == -1) {
    matchChecker[0] = activeCard;
    }
    else if (matchChecker[0] != -1 && matchChecker[1] == -1) {
        matchChecker[1] = activeCard;
    }
    activeCards[activeCard] = activeCard;
    //Run the checker to see if two cards match
    CardCheck(activeCard);
    }
    }

    /**
     * Judges the current turn from matchChecker, then checks whether the game is over. matchedCard
     * is the value of the card just activated. Two equal values always come from two different
     * positions, because Card_OnClick lets a card activate only once per turn.
     */
    public void CardCheck(int matchedCard) {
        Log.i("MatchCheck", "Current Active Cards: " + matchChecker[0] + " " + matchChecker[1]);
        TextView ScoreTextView = findViewById(R.id.text_ScoreValue);
        // Match. The award uses the multiplier before it is raised, so a streak of three matches
        // scores 10, 20 and 30, 60 in all; a mismatch drops it back to 1.
        if(matchChecker[1] != -1 && matchChecker[0] == matchChecker[1]) {
            Log.i("MatchCheck", "Completed Pair: " + matchChecker[0]);
            //Animate matching cards
            Card_Animation(matchChecker[0], true);
            SoundEffects("Match");
            score = score + (10*scoreMulitplier);
            ScoreTextView.setText(score+"");
            scoreMulitplier++;
            // Marks the value as found. CardFlip and ShowCard_Back check this entry and leave
            // these two cards face up from now on.
            completedPairs[matchedCard] = matchedCard;
            //Reset matchChecker array
            matchChecker[0] = -1;
            matchChecker[1] = -1;
            //onlyTwo integer is reset to 0 since two cards have been found a match. They cannot be checked anymore.
            onlyTwo = 0;
            // Clearing the per-turn click counts lets every card be activated again on the next
            // turn.
            for(int x = 0;x<CardClickCount.length;x++) {
                Log.i("MatchCheck", "ClickCounter reset to 0 from " + CardClickCount[x]);
                CardClickCount[x] = 0;
            }
        } else if (matchChecker[0] != -1 && matchChecker[1]!= -1 && matchChecker[0] != matchChecker[1]) {
            // Mismatch. onlyTwo stays at 2 until ShowCard_Back runs, so a third card clicked
            // during the delay is refused by CardFlip.
            Log.i("MatchCheck", "No Match on Cards: " + matchChecker[0] + " " + matchChecker[1] + ". Running ShowCard_Back()");
            //Set the scoreMultiplier to 1 since the streak of matching cards has been broken.
            scoreMulitplier = 1;
            //The non-matching cards are not animated
            Card_Animation(matchChecker[0], false);
            Card_Animation(matchChecker[1], false);
            //Play the no match audio sound
            SoundEffects("No_Match");
            //Run the deduction code to check which deductions apply
            ScoreKeeper();
            //Use the timer to delay turning the cards back by 600ms so the user can see the mismatched cards
            final Timer timerNoMatch = new Timer();
            // The TimerTask runs on the Timer's own thread, so the view changes are handed to the
            // UI thread with runOnUiThread.
            TimerTask ForNoMatch = new TimerTask() {
                @Override
                public void run() {
                    //Display the cards to their initial state prior to being selected
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ShowCard_Back(true);
                        }
                    });
                    timerNoMatch.cancel();
                }
            };
            timerNoMatch.schedule(ForNoMatch, 600);
        } else if (matchChecker[0] != -1 && matchChecker [1] == -1){
            // One card turned; there is nothing to judge until the second.
            Log.i("MatchCheck", "Only 1 card selected. MatchCheck values: " + matchChecker[0] + " :: " + matchChecker[1]);
        } else {
            Log.i("MatchCheck", "MatchCheck Method ran with no execution on 'TRUE'");
            Log.i("MatchCheck", "Only 1 card selected. MatchCheck values: " + matchChecker[0] + " :: " + matchChecker[1]);
        }
        //Count the completed pairs to see whether the game is over
        int CompletedPairCounter = 0;
        // The count stops at the first -1, so it reaches 10 only when every value has been found.
        for(int cards:completedPairs){
            if(cards == -1) {
                Log.i("MatchCheck", "Not all pairs have been found");
                break;
            } else{
                CompletedPairCounter = CompletedPairCounter + 1;
            }

        }
        if (CompletedPairCounter == 10) {
            //Run the ranking to show the totals for the user
            Ranking(true);
        }
    }

    /**
     * Click handler for a card view; the card is found by identity in Cards, and a view not in
     * Cards does nothing. The card's count rises on every click, but only the first click in a
     * turn (count 0 to 1) flips it and adds to onlyTwo and ScoreCount. Later clicks on the same
     * card are ignored until the counts are cleared after the turn.
     */
    public void Card_OnClick(View view) {
        //Scan the cards array to find which card was clicked and increase the number of clicks that have been recieved count.
        for(int x=0;x<Cards.length;x++) {
            if(view == Cards[x]) {
//Increase the count in CardClickCount[]
        CardClickCount[x] = CardClickCount[x] + 1;
        Log.i("Card_OnClick", "Card clicked " + Cards[x].getTag());
        //Check if less than two have been clicked and then run the CardFlip() method to activate
        if (CardClickCount[x] < 2) {
            ImageView tempCard = (ImageView) view;
            // onlyTwo is raised before CardFlip checks it, so the third card of a turn arrives
            // with 3 and is refused.
            onlyTwo = onlyTwo + 1;
            //Increase the score represented by ScoreCount by 1 to keep track of user clicks on the card
            if (onlyTwo <= 2) {
                ScoreCount[x] = ScoreCount[x] + 1;
            }
            CardFlip(tempCard, assignedLayoutCards[x], true);
        }
                break;
}
        }
        }

    /**
     * Called once per mismatch. Every card activated this turn (CardClickCount of 1) that had also
     * been turned earlier (ScoreCount above 1) costs 10 points for each earlier turn. For example,
     * a card on its third turn has ScoreCount 3 and costs 20. The cost repeats on every mismatch
     * that includes the card, and the score stops at 0 rather than going negative.
     */
    public void ScoreKeeper() {
        TextView score_Tracker = findViewById(R.id.text_ScoreValue);
        //Deduct 10 points for each click on a card beyond its first one
        for (int x = 0;x<ScoreCount.length;x++) {
            if(CardClickCount[x] == 1 && ScoreCount[x] > 1 && completedPairs[assignedLayoutCards[x]] != assignedLayoutCards[x]) {
                //Check if score is greater than 0 since the deduction cannot go negative.
                if (score >= 0) {
                    //Calculate the deduction.
                    if ((score - (ScoreCount[x] * 10 - 10)) >= 0) {
                        score = score - (ScoreCount[x] * 10 - 10);
                        Log.i("ScoreCount", "Score deduction: " + ScoreCount[x]);
                        //Display the score_tracker for the user.
                        score_Tracker.setText(score+"");
                    } else {
                        // For example, a score of 10 and a deduction of 20 gives 0.
                        score = 0;
                        //Display the score_tracker for the user.
                        score_Tracker.setText(score+"");
                    }
                }
            }
        }
    }
    /**
     * Play Again button handler. It hides the results and zeroes the score, multiplier and
     * ScoreCount, then reshuffles with SetLayout. After that, ShowCard_Back(false) turns all cards
     * face down and clears completedPairs, activeCards, matchChecker, onlyTwo and CardClickCount.
     */
    public void PlayAgain(View view) {
        Button play_Again = findViewById(R.id.button_PlayAgain);
        play_Again.setVisibility(View.INVISIBLE);
        Ranking(false);
        TextView score_tracker = findViewById(R.id.text_ScoreValue);
        score_tracker.setText("0");
        score = 0;
        scoreMulitplier = 1;
        //Reset the ScoreCount array to 0
        for (int x = 0; x < ScoreCount.length; x++) {
            ScoreCount[x] = 0;
        }
        //Change every second entry of the CompletedPairs array to "-1"; ShowCard_Back(false) resets all of them
        for (int x = 0; x < completedPairs.length; x = x + 2) {
            completedPairs[x] = -1;
        }

        //SetLayout() method will set the cards again randomly.
        SetLayout();
        ShowCard_Back(false);

        //Scan through the row ImageViews in order to reset the rotation.
        for(ImageView x:Cards) {
            // Matched cards were left at 360 degrees. Turning them back to 0 lets a later
            // rotationY(360) on a new match spin again instead of finding the card already there.
            x.animate().rotationY(0);
        }

    }

    /**
     * With show true, this displays the results panel, saves a record and fills stars. With false,
     * it hides the panel and the record badge and empties all five stars. onCreate calls it with
     * false before the cards are set up, which works because it only touches the results views.
     */
    public void Ranking(boolean show) {
        TextView finalScore = findViewById(R.id.text_ScoreFinal);
        ImageView HighScoreImage = findViewById(R.id.image_HighScore);
        ImageView ranking1 = findViewById(R.id.image_Ranking);
        ImageView ranking2 = findViewById(R.id.image_Ranking2);
        ImageView ranking3 = findViewById(R.id.image_Ranking3);
        ImageView ranking4 = findViewById(R.id.image_Ranking4);
        ImageView ranking5 = findViewById(R.id.image_Ranking5);
        TableLayout rankingTable = findViewById(R.id.table_Ranking);
        Button playAgain = findViewById(R.id.button_PlayAgain);
        Button changeTheme = findViewById(R.id.button_ChangeTheme);
        if (show){
            Log.i("Ranking", "Ranking method called with flag of 'Show Ranking'");
            // mainmenu.rankingEnabled gates only the winning sound; the panel shows either way.
            if (mainmenu.rankingEnabled) {
                winning_sound.start();
            }
            rankingTable.setVisibility(View.VISIBLE);
            finalScore.setText(score+"");
            playAgain.setVisibility(View.VISIBLE);
            changeTheme.setVisibility(View.VISIBLE);
            //Set and save the High Score for the Theme if it was exceeded.
            highScore = score;
            Save_HighScore(highScore);
            //Use timers to graphically show the ranking with a delay from 200ms to 1000ms for visual pleasure
            if(score >= 300) {
                final Timer timerRanking1 =  new Timer();
                TimerTask task_Ranking1 = new TimerTask() {
                    @Override
                    public void run() {
                        //Show a ranking star for the points the user accomplished
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ranking1.setImageResource(R.drawable.star_ranking);
                            }
                        });
                    }
                };
                timerRanking1.schedule(task_Ranking1, 200);
                final Timer timerRanking2 =  new Timer();
                TimerTask task_Ranking2 = new TimerTask() {
                    @Override
                    public void run() {
                        //Show a ranking star for the points the user accomplished
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ranking2.setImageResource(R.drawable.star_ranking);
                            }
                        });
                    }
                };
                timerRanking2.schedule(task_Ranking2, 400);
                final Timer timerRanking3 =  new Timer();
                TimerTask task_Ranking3 = new TimerTask() {
                    @Override
                    public void run() {
                        //Show a ranking star for the points the user accomplished
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ranking3.setImageResource(R.drawable.star_ranking);
                            }
                        });
                    }
                };
                timerRanking3.schedule(task_Ranking3, 600);
                final Timer timerRanking4 =  new Timer();
                TimerTask task_Ranking4 = new TimerTask() {
                    @Override
                    public void run() {
                        //Show a ranking star for the points the user accomplished
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ranking4.setImageResource(R.drawable.star_ranking);
                            }
                        });
                    }
                };
                timerRanking4.schedule(task_Ranking4, 800);
                final Timer timerRanking5 =  new Timer();
                TimerTask task_Ranking5 = new TimerTask() {
                    @Override
                    public void run() {
                        //Show a ranking star for the points the user accomplished
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ranking5.setImageResource(R.drawable.star_ranking);
                            }
                        });
                    }
                };
                timerRanking5.schedule(task_Ranking5, 1000);

            }
            else if(score >= 250 && score < 300) {
                final Timer timerRanking1 =  new Timer();
                TimerTask task_Ranking1 = new TimerTask() {
                    @Override
                    public void run() {
                        //Show a ranking star for the points the user accomplished
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ranking1.setImageResource(R.drawable.star_ranking);
                            }
                        });
                    }
                };
                timerRanking1.schedule(task_Ranking1, 200);
                final Timer timerRanking2 =  new Timer();
                TimerTask task_Ranking2 = new TimerTask() {
                    @Override
                    public void run() {
                        //Show a ranking star for the points the user accomplished
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ranking2.setImageResource(R.drawable.star_ranking);
                            }
                        });
                    }
                };
                timerRanking2.schedule(task_Ranking2, 400);
                final Timer timerRanking3 =  new Timer();
                TimerTask task_Ranking3 = new TimerTask() {
                    @Override
                    public void run() {
                        //Show a ranking star for the points the user accomplished
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ranking3.setImageResource(R.drawable.star_ranking);
                            }
                        });
                    }
                };
                timerRanking3.schedule(task_Ranking3, 600);
                final Timer timerRanking4 =  new Timer();
                TimerTask task_Ranking4 = new TimerTask() {
                    @Override
                    public void run() {
                        //Show a ranking star for the points the user accomplished
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ranking4.setImageResource(R.drawable.star_ranking);
                            }
                        });
                    }
                };
                timerRanking4.schedule(task_Ranking4, 800);
            }
            else if(score < 250 && score >= 200) {
                final Timer timerRanking1 =  new Timer();
                TimerTask task_Ranking1 = new TimerTask() {
                    @Override
                    public void run() {
                        //Show a ranking star for the points the user accomplished
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ranking1.setImageResource(R.drawable.star_ranking);
                            }
                        });
                    }
                };
                timerRanking1.schedule(task_Ranking1, 200);
                final Timer timerRanking2 =  new Timer();
                TimerTask task_Ranking2 = new TimerTask() {
                    @Override
                    public void run() {
                        //Show a ranking star for the points the user accomplished
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ranking2.setImageResource(R.drawable.star_ranking);
                            }
                        });
                    }
                };
                timerRanking2.schedule(task_Ranking2, 400);
                final Timer timerRanking3 =  new Timer();
                TimerTask task_Ranking3 = new TimerTask() {
                    @Override
                    public void run() {
                        //Show a ranking star for the points the user accomplished
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ranking3.setImageResource(R.drawable.star_ranking);
                            }
                        });
                    }
                };
                timerRanking3.schedule(task_Ranking3, 600);
            }
            else if(score < 200 && score >= 100) {
                final Timer timerRanking1 =  new Timer();
                TimerTask task_Ranking1 = new TimerTask() {
                    @Override
                    public void run() {
                        //Show a ranking star for the points the user accomplished
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ranking1.setImageResource(R.drawable.star_ranking);
                            }
                        });
                    }
                };
                timerRanking1.schedule(task_Ranking1, 200);
                final Timer timerRanking2 =  new Timer();
                TimerTask task_Ranking2 = new TimerTask() {
                    @Override
                    public void run() {
                        //Show a ranking star for the points the user accomplished
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ranking2.setImageResource(R.drawable.star_ranking);
                            }
                        });
                    }
                };
                timerRanking2.schedule(task_Ranking2, 400);
            }
            else if(score < 100 && score >= 10) {
                final Timer timerRanking1 =  new Timer();
                TimerTask task_Ranking1 = new TimerTask() {
                    @Override
                    public void run() {
                        //Show a ranking star for the points the user accomplished
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ranking1.setImageResource(R.drawable.star_ranking);
                            }
                        });
                    }
                };
                timerRanking1.schedule(task_Ranking1, 200);
            }
            else {
                // Below 10 the stars are set empty at once, with no delay.
                ranking1.setImageResource(R.drawable.star_ranking_empty);
                ranking2.setImageResource(R.drawable.star_ranking_empty);
                ranking3.setImageResource(R.drawable.star_ranking_empty);
                ranking4.setImageResource(R.drawable.star_ranking_empty);
                ranking5.setImageResource(R.drawable.star_ranking_empty);
            }
}
    else {
        // Hiding also resets the stars to empty. The show branch only ever fills stars, so without
        // this the next game would start from the previous game's result.
        rankingTable.setVisibility(View.INVISIBLE);
        playAgain.setVisibility(View.INVISIBLE);
        changeTheme.setVisibility(View.INVISIBLE);
        // Hides the record badge that Save_HighScore raises to alpha 1.
        HighScoreImage.setAlpha(0f);
        ranking1.setImageResource(R.drawable.star_ranking_empty);
        ranking2.setImageResource(R.drawable.star_ranking_empty);
        ranking3.setImageResource(R.drawable.star_ranking_empty);
        ranking4.setImageResource(R.drawable.star_ranking_empty);
        ranking5.setImageResource(R.drawable.star_ranking_empty);
    }
    }
    /**
     * Stops the music while the screen is hidden. It also gives back the system stream volume
     * saved by onResume, or mainmenu.volume_RestoreSystem if none was saved.
     */
    @Override
    //OnPause() will set client's system settings back to what they were prior to the client opening the game
    protected void onPause() {
        super.onPause();
        //Set on to false in order to stop it from playing
        mainmenu.Music_Play(false);
        //Set up volume controls for the theme
        SharedPreferences SystemControl = getSharedPreferences("SoundEffectState", Context.MODE_PRIVATE);
        //Call the system audio resources
        AudioManager maxVolume = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        //Reset the system volume to the setting that was stored in onResume() or the initial start of apps
        maxVolume.setStreamVolume(AudioManager.STREAM_SYSTEM, SystemControl.getInt("VolumeControlSystemRestore", mainmenu.volume_RestoreSystem), 0);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        winning_sound.release();
        soundPool.release();
    }

    /**
     * Saves the user's current system stream volume, then applies the game's effect volume. The
     * save must come first; reading after setStreamVolume would store the game volume as the one
     * to restore.
     */
    @Override
    //OnResume() will set client's system settings available in the app
    protected void onResume() {
        super.onResume();
        //Set on to true so it will play
        mainmenu.Music_Play(true);
        //Call the system audio resources
        AudioManager maxVolume = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        //Set up volume controls for the theme
        SharedPreferences SystemControl = getSharedPreferences("SoundEffectState", MODE_PRIVATE);
        SharedPreferences.Editor VolumeEditor = SystemControl.edit();
        //If the system volume is not equal to the stored setting, it was changed and the new value is stored for restoring
        if (maxVolume.getStreamVolume(AudioManager.STREAM_SYSTEM) != SystemControl.getInt("VolumeControlSystemRestore", mainmenu.volume_RestoreSystem)) {
            VolumeEditor.putInt("VolumeControlSystemRestore", maxVolume.getStreamVolume(AudioManager.STREAM_SYSTEM));
            VolumeEditor.commit();
        }
        //Change the system settings to game setting
        maxVolume.setStreamVolume(AudioManager.STREAM_SYSTEM, SystemControl.getInt("VolumeControlSE", mainmenu.volume_SE), 0);
    }
    /**
     * Registers the Main Menu button listener from code. Both sound players are released before
     * finish and cannot be used after release, so this must stay their last use.
     */
    public void MainMenu_Click() {
        Button mainmenu = findViewById(R.id.button_MainMenu);
        mainmenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                winning_sound.release();
                soundPool.release();
                finish();
            }
        });
    }

    /**
     * Order matters here. The card views are looked up after SetLayout, and the sound pool is
     * built before SoundEffects("Theme") uses it. winning_sound is also replaced by the
     * winning-resource player before Ranking(true) can start it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playscreen);
        //Add ad banner to the playscreen
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        // Load an ad into the AdMob banner view.
        // Gets a reference to our AdView.
        AdView adView = findViewById(R.id.adView);
        // Creates an ad request.
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // Start loading the ad in the background.
        adView.loadAd(adRequest);
        //Start background music for the playscreen
        mainmenu.Music_Play(true);
        //Hide the ranking table
        Ranking(false);
        //Run SetLayout() Method to initialize the Layout
        SetLayout();
        //Initialize ImageView to array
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
        //Initialize the cards to initial setting prior to playing
        Cards[0].setImageResource(R.drawable.tire);
        Cards[1].setImageResource(R.drawable.tire);
        Cards[2].setImageResource(R.drawable.tire);
        Cards[3].setImageResource(R.drawable.tire);
        Cards[4].setImageResource(R.drawable.tire);
        Cards[5].setImageResource(R.drawable.tire);
        Cards[6].setImageResource(R.drawable.tire);
        Cards[7].setImageResource(R.drawable.tire);
        Cards[8].setImageResource(R.drawable.tire);
        Cards[9].setImageResource(R.drawable.tire);
        Cards[10].setImageResource(R.drawable.tire);
        Cards[11].setImageResource(R.drawable.tire);
        Cards[12].setImageResource(R.drawable.tire);
        Cards[13].setImageResource(R.drawable.tire);
        Cards[14].setImageResource(R.drawable.tire);
        Cards[15].setImageResource(R.drawable.tire);
        Cards[16].setImageResource(R.drawable.tire);
        Cards[17].setImageResource(R.drawable.tire);
        Cards[18].setImageResource(R.drawable.tire);
        Cards[19].setImageResource(R.drawable.tire);
        //Call the MainMenu() method in order to click the main_menu button if clicked
        MainMenu_Click();
        ChangeTheme();
        //Initiate the sound for the level completion. Use media player since we are using R.RAW from resources.
        winning_sound = MediaPlayer.create(this, R.raw.winning);
        //Initiate playing sound effects
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();
            soundPool = new SoundPool.Builder()
                    .setMaxStreams(1)
                    .setAudioAttributes(audioAttributes)
                    .build();
        } else {
            soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        }

        SoundEffects("Theme");

        TextView HighScore_Tracker = findViewById(R.id.text_HighScoreValue);
        //Set up tracking all high scores for each theme
        SharedPreferences HighScore = getSharedPreferences("Scoring", Context.MODE_PRIVATE);
        // getInt returns the default for a missing key, which on a first run is the field's
        // initial 0. It throws a ClassCastException, a RuntimeException, only when the key holds a
        // value that is not an int.
        try {
            //Make sure the file has an existing initial value. If not, catch the error
            highScore = HighScore.getInt("HighScore_Cars", highScore);
            HighScore_Tracker.setText(highScore + "");
            Log.i("OnCreate", "HighScore set to: " + highScore);
        } catch (RuntimeException e) {
            Log.i("OnCreate", "RuntimeException occured when setting HighScore");
        }
    }

    /**
     * Picks one of eight other theme screens at random when the activity is created and binds the
     * Change Theme button to it. Repeated presses on this screen therefore always lead to the same
     * theme. nextInt(8) gives 0 to 7, one case each. Each listener starts the new screen, releases
     * both sound players and finishes this one.
     */
    public void ChangeTheme() {
        Button changeTheme = findViewById(R.id.button_ChangeTheme);
        Random randomSelection = new Random();
        switch (randomSelection.nextInt(8)) {
            case 0:
                changeTheme.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent playscreen_animals = new Intent(playscreen_cars.this, playscreen_animals.class);
                        startActivity(playscreen_animals);
                        winning_sound.release();
                        soundPool.release();
                        finish();
                    }
                });
                break;
            case 1:
                changeTheme.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent playscreen_gems = new Intent(playscreen_cars.this, playscreen_gems.class);
                        startActivity(playscreen_gems);
                        winning_sound.release();
                        soundPool.release();
                        finish();
                    }
                });
                break;
            case 2:
                changeTheme.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent playscreen_billiards = new Intent(playscreen_cars.this, playscreen_billiards.class);
                        startActivity(playscreen_billiards);
                        winning_sound.release();
                        soundPool.release();
                        finish();
                    }
                });
                break;
            case 3:
                changeTheme.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent playscreen_sports = new Intent(playscreen_cars.this, playscreen_sports.class);
                        startActivity(playscreen_sports);
                        winning_sound.release();
                        soundPool.release();
                        finish();
                    }
                });
                break;
            case 4:
                changeTheme.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent playscreen_coins = new Intent(playscreen_cars.this, playscreen_coins.class);
                        startActivity(playscreen_coins);
                        winning_sound.release();
                        soundPool.release();
                        finish();
                    }
                });
                break;
            case 5:
                changeTheme.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent playscreen_food = new Intent(playscreen_cars.this, playscreen_food.class);
                        startActivity(playscreen_food);
                        winning_sound.release();
                        soundPool.release();
                        finish();
                    }
                });
                break;
            case 6:
                changeTheme.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent playscreen_flowers = new Intent(playscreen_cars.this, playscreen_flowers.class);
                        startActivity(playscreen_flowers);
                        winning_sound.release();
                        soundPool.release();
                        finish();
                    }
                });
                break;
            case 7:
                changeTheme.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent playscreen_guns = new Intent(playscreen_cars.this, playscreen_guns.class);
                        startActivity(playscreen_guns);
                        winning_sound.release();
                        soundPool.release();
                        finish();
                    }
                });
                break;
        }
    }

    /**
     * Loads and plays one effect by name: "Theme", "Match" or "No_Match"; any other name does
     * nothing. Each call loads the sample again. load is asynchronous, so play waits for
     * onLoadComplete. Each call also replaces the pool's single load listener. The listener plays
     * the captured id at full volume on both sides, priority 0, no loop, normal rate.
     */
    public void SoundEffects(String playSound) {
        //Initiate int value to assign the sounds to in order to get the getOnLoadCompleteListener method to get the correct sound played match to the soundPool.load() method.
        switch (playSound) {
            case  "Theme":
                // Each effect is gated by its own mainmenu flag, so turning one off leaves the
                // others playing.
                if(mainmenu.themesEnabled) {
                    final int cars_sound = soundPool.load(getApplicationContext(), R.raw.cars, 1);
                    soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                        @Override
                        public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                            soundPool.play(cars_sound, 1, 1, 0, 0, 1);
                            Log.i("SoundPool","SoundPool load has completed");
                        }
                    });
                }
                break;
                case "Match":
                if (mainmenu.matchEnabled) {
                    final int match_sound = soundPool.load(getApplicationContext(), R.raw.match, 1);
                    soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                        @Override
                        public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                            soundPool.play(match_sound, 1, 1, 0, 0, 1);
                            Log.i("SoundPool", "SoundPool load has completed");
                        }
                    });
                }
                break;
                case "No_Match":
                if (mainmenu.noMatchEnabled) {
                    final int no_match_sound = soundPool.load(getApplicationContext(), R.raw.no_match, 1);
                    soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                        @Override
                        public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                            soundPool.play(no_match_sound, 1, 1, 0, 0, 1);
                            Log.i("SoundPool", "SoundPool load has completed");
                        }
                    });
                }
                break;

        }
    }

    /**
     * Compares the stored record, 0 if none, with Score_Tracker. Only when the new score is
     * strictly higher does it store highScore, show it and raise the record badge to alpha 1; a
     * tie keeps the old record. Callers must set highScore to the same score first, as Ranking
     * does.
     */
    public void Save_HighScore(int Score_Tracker){
        TextView HighScore_Tracker = findViewById(R.id.text_HighScoreValue);
        ImageView HighScore_Ranking = findViewById(R.id.image_HighScore);
        SharedPreferences HighScore = getSharedPreferences("Scoring", Context.MODE_PRIVATE);
        SharedPreferences.Editor highScoreEditor = HighScore.edit();
        try {
            if (HighScore.getInt("HighScore_Cars", 0) < Score_Tracker) {
                HighScore_Ranking.setAlpha(1f);
                highScoreEditor.putInt("HighScore_Cars", highScore);
                highScoreEditor.apply();
                HighScore_Tracker.setText(highScore+"");
                Log.i("Ranking", "HighScore set to: " + highScore);
            } else {
                Log.i("Ranking", "Current score did not exceed high score of: " + highScore);
            }
            //Catch if there was no original high score to be compared.
        } catch (RuntimeException e) {
            highScoreEditor.putInt("HighScore_Cars", highScore);
            highScoreEditor.apply();
            HighScore_Tracker.setText(highScore+"");
            Log.i("Ranking", "No HighScore set. New HighScore: " + highScore);
        }
    }

    /**
     * Shows the face for value cardNumber; values other than 0 to 9 do nothing, and flip false
     * does nothing. Unless the value is already a found pair, it activates the card for matching.
     * When onlyTwo is above 2 nothing happens, which is how a third card in a turn is refused. A
     * found pair's card is shown but gives its turn slot back by lowering onlyTwo, so clicking it
     * does not use up one of the two picks.
     */
    public void CardFlip(ImageView card, int cardNumber, boolean flip) {
        if(onlyTwo <= 2) {
            switch (cardNumber) {
                case 0:
                    if (flip) {
                        card.setImageResource(R.drawable.cadillac_355a);
                        Log.i("CardFlip", "Card " + card.getTag() + " executed CardFlip() with a value of " + cardNumber);
                        //Check if already part of a completed pair
                        if (completedPairs[cardNumber] != cardNumber) {
                            // ActivateCard runs CardCheck. On the second card of a turn, that
                            // check resets matchChecker and onlyTwo, or schedules their reset.
                            ActivateCard(cardNumber, true);
                            Log.i("CardFlip", "Card added to ActiveCards: " + cardNumber);
                        }else {
                            //Decrease the onlyTwo count by 1
                            onlyTwo--;
                            Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                        }
                    }
                    break;
                case 1:
                    if (flip) {
                        card.setImageResource(R.drawable.camaro);
                        Log.i("CardFlip", "Card " + card.getTag() + " executed CardFlip() with a value of " + cardNumber);
                        if (completedPairs[cardNumber] != cardNumber) {
                            ActivateCard(cardNumber, true);
                            Log.i("CardFlip", "Card added to ActiveCards: " + cardNumber);
                        }else {
                            //Decrease the onlyTwo count by 1
                            onlyTwo--;
                            Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                        }
                    }
                    break;
                case 2:
                    if (flip) {
                        card.setImageResource(R.drawable.charger);
                        Log.i("CardFlip", "Card " + card.getTag() + " executed CardFlip() with a value of " + cardNumber);
                        if (completedPairs[cardNumber] != cardNumber) {
                            ActivateCard(cardNumber, true);
                            Log.i("CardFlip", "Card added to ActiveCards: " + cardNumber);
                        }else {
                            //Decrease the onlyTwo count by 1
                            onlyTwo--;
                            Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                        }
                    }
                    break;
                case 3:
                    if (flip) {
                        card.setImageResource(R.drawable.cruiser);
                        Log.i("CardFlip", "Card " + card.getTag() + " executed CardFlip() with a value of " + cardNumber);
                        if (completedPairs[cardNumber] != cardNumber) {
                            ActivateCard(cardNumber, true);
                            Log.i("CardFlip", "Card added to ActiveCards: " + cardNumber);
                        }else {
                            //Decrease the onlyTwo count by 1
                            onlyTwo--;
                            Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                        }
                    }
                    break;
                case 4:
                    if (flip) {
                        card.setImageResource(R.drawable.ferrari);
                        Log.i("CardFlip", "Card " + card.getTag() + " executed CardFlip() with a value of " + cardNumber);
                        if (completedPairs[cardNumber] != cardNumber) {
                            ActivateCard(cardNumber, true);
                            Log.i("CardFlip", "Card added to ActiveCards: " + cardNumber);
                        }else {
                            //Decrease the onlyTwo count by 1
                            onlyTwo--;
                            Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                        }
                    }
                    break;
                case 5:
                    if (flip) {
                        card.setImageResource(R.drawable.lamborghini);
                        Log.i("CardFlip", "Card " + card.getTag() + " executed CardFlip() with a value of " + cardNumber);
                        if (completedPairs[cardNumber] != cardNumber) {
                            ActivateCard(cardNumber, true);
                            Log.i("CardFlip", "Card added to ActiveCards: " + cardNumber);
                        }else {
                            //Decrease the onlyTwo count by 1
                            onlyTwo--;
                            Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                        }
                    }
                    break;
                case 6:
                    if (flip) {
                        card.setImageResource(R.drawable.mustang);
                        Log.i("CardFlip", "Card " + card.getTag() + " executed CardFlip() with a value of " + cardNumber);
                        if (completedPairs[cardNumber] != cardNumber) {
                            ActivateCard(cardNumber, true);
                            Log.i("CardFlip", "Card added to ActiveCards: " + cardNumber);
                        }else {
                            //Decrease the onlyTwo count by 1
                            onlyTwo--;
                            Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                        }
                    }
                    break;
                case 7:
                    if (flip) {
                        card.setImageResource(R.drawable.ram);
                        Log.i("CardFlip", "Card " + card.getTag() + " executed CardFlip() with a value of " + cardNumber);
                        if (completedPairs[cardNumber] != cardNumber) {
                            ActivateCard(cardNumber, true);
                            Log.i("CardFlip", "Card added to ActiveCards: " + cardNumber);
                        }else {
                            //Decrease the onlyTwo count by 1
                            onlyTwo--;
                            Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                        }
                    }
                    break;
                case 8:
                    if (flip) {
                        card.setImageResource(R.drawable.raptor);
                        Log.i("CardFlip", "Card " + card.getTag() + " executed CardFlip() with a value of " + cardNumber);
                        if (completedPairs[cardNumber] != cardNumber) {
                            ActivateCard(cardNumber, true);
                            Log.i("CardFlip", "Card added to ActiveCards: " + cardNumber);
                        }else {
                            //Decrease the onlyTwo count by 1
                            onlyTwo--;
                            Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                        }
                    }
                    break;
                case 9:
                    if (flip) {
                        card.setImageResource(R.drawable.tundra);
                        Log.i("CardFlip", "Card " + card.getTag() + " executed CardFlip() with a value of " + cardNumber);
                        if (completedPairs[cardNumber] != cardNumber) {
                            ActivateCard(cardNumber, true);
                            Log.i("CardFlip", "Card added to ActiveCards: " + cardNumber);
                        }else {
                            //Decrease the onlyTwo count by 1
                            onlyTwo--;
                            Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                        }
                    }
                    break;
            }
        }
        }
        /**
         * Turns cards face down. With available true, after the mismatch delay, it hides both
         * positions of every active value that is not a found pair and then clears the turn state;
         * found pairs stay face up. With false, for Play Again, it hides all 20 cards and also
         * clears activeCards and completedPairs along with the turn state.
         */
        public void ShowCard_Back(boolean available) {
        if (available) {
            // Each entry is cleared only after it has been read, so the loop still sees the rest.
            for (int activeCard : activeCards) {
               //Skip cards that are not active or already part of a completed pair
                if (activeCard != -1 && completedPairs[activeCard] != activeCard) {
                    //Get the matching active cards on the active card row to display the back of the card
                    for (int x = 0; x < assignedLayoutCards.length; x++) {
                        // The whole layout is scanned because each value sits at two positions and
                        // both must be turned back.
                        if (assignedLayoutCards[x] == activeCard) {
                            Cards[x].setImageResource(R.drawable.tire);
                            //Deactivate the active card in the array
                            activeCards[activeCard] = -1;
                        }
                    }
                }
            }
            //Reset matchChecker to -1,-1
            matchChecker[0] = -1;
            matchChecker[1] = -1;
            //Reset onlyTwo integer to 0 so two new cards can be selected
            onlyTwo = 0;
            for (int x = 0; x < CardClickCount.length; x++) {
                CardClickCount[x] = 0;
            }
        }else {
            //Scan through the row ImageViews  in order to change the image.
            for(int x = 0;x<Cards.length;x++) {
            Cards[x].setImageResource(R.drawable.tire);
            Log.i("ShowCardBack", "Set on card: " + x);
        }
            for (int x = 0;x<activeCards.length;x++) {
                //Deactivate the active card in the array
                activeCards[x] = -1;
                Log.i("ShowCardBack", "ActiveCard " + x + " set to -1");
            }

            //Change the CompletedPairs array to "-1" in order to restore all 10 pairs
            for (int x = 0; x < completedPairs.length; x++) {
                completedPairs[x] = -1;
        }
            //Reset matchChecker to -1,-1
            matchChecker[0] = -1;
            matchChecker[1] = -1;
            //Reset onlyTwo integer to 0 so two new cards can be selected
            onlyTwo = 0;
        for(int x = 0;x<CardClickCount.length;x++) {
            Log.i("ShowCardBack", "ClickCounter reset to 0 from " + CardClickCount[x]);
            CardClickCount[x] = 0;
        }
        }
    }
    }
