/*
 * Runs one round of a twenty-card pairs memory game with animal faces, along with the end-of-round
 * star rating, sounds and high score. SetLayout deals two copies of each value 0 to 9 into
 * assignedLayoutCards. Each tap then passes through Card_OnClick, CardFlip, ActivateCard and
 * CardCheck, which either records a pair and raises the score or, after a 600 ms pause, turns a
 * miss back over through ShowCard_Back. The turn state in matchChecker, onlyTwo and CardClickCount
 * is cleared at every turn end. Once all ten values are in completedPairs, Ranking(true) shows
 * stars by score and Save_HighScore keeps a better score in shared preferences.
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
 * All game state lives in instance arrays. Each array is indexed either by board position 0-19
 * (Cards, assignedLayoutCards, CardClickCount, ScoreCount) or by card value 0-9 (completedPairs,
 * activeCards), so a maintainer must keep track of which index kind each array takes.
 */
public class playscreen_animals extends AppCompatActivity {

    /**
     * Holds the card values, not the positions, of the first and second face shown in the current
     * turn, filling slot 0 before slot 1. Two equal values mean a pair, because each value sits at
     * exactly two positions and one position cannot be tapped twice in a turn.
     */
    public int[] matchChecker = {-1, -1};
    //-1, -1 should be set to reset counter values

    public int[] completedPairs = {-1, -1, -1, -1, -1, -1, -1, -1, -1, -1};
    //0-9 values, -1 signifies that no pair has been matched

    public int[] activeCards = {-1, -1, -1, -1, -1, -1, -1, -1, -1, -1};
    //0-9 Values, -1 is for disabled and inactive cards

    public int[] assignedLayoutCards = new int[20];
    //List of cards from 0-9. Two instances of each card value is put into the List randomly in SetLayout Method

    public ImageView[] Cards = new ImageView[20];
    /**
     * Taps per position within the current turn. ScoreKeeper reads a count of 1 as "shown this
     * turn", and every entry returns to 0 when a turn ends.
     */
    public int[] CardClickCount = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    /**
     * Per position, the number of turns in which that card was shown. Only PlayAgain clears it, so
     * it builds up over a round and sets the size of the ScoreKeeper penalty.
     */
    public int[] ScoreCount = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    /**
     * Number of accepted taps in this turn. Any value above 2 makes CardFlip do nothing, and
     * CardFlip lowers it again when the tapped card belongs to a pair already found.
     */
    public int onlyTwo = 0; //Set to 0 as no playable cards have been selected yet, used in CardFlip method

    public int score = 0;
    /**
     * Loaded from preferences in onCreate. Ranking(true) overwrites it with the final score before
     * Save_HighScore compares it with the stored value.
     */
    private int highScore;
    /**
     * Each match adds 10 times this value and then raises it by one, while a miss sets it back to
     * 1. Ten matches in a row score 10+20+...+100 = 550.
     */
    public int scoreMulitplier = 1;
    /**
     * Set by MediaPlayer.create in onCreate; released when leaving through the menu or theme
     * buttons, and in onDestroy.
     */
    private MediaPlayer winning_sound;
    /**
     * Built in onCreate with room for one stream. SoundEffects loads and plays clips through it,
     * and it is released on each way out of the screen.
     */
    private SoundPool soundPool;

    /**
     * Deals a new board by rejection sampling: each of the 20 positions draws a value 0-9 and
     * draws again while that value already has two copies, so every value ends up exactly twice.
     * It writes only assignedLayoutCards and leaves the images as they are.
     */
    public void SetLayout() {

        Log.i("SetLayout", "SetLayout() Mathod invoked");

        int[] cardCounter = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        //Card Counter Array Values correspond with the Card Values. Increases when the number is set into Layout.
        //Layout using the same number 3 times will be rejected
        Random rand = new Random();

        for (int i = 0; i < 20; i++) {
            int layoutScreenValue;
            layoutScreenValue = rand.nextInt(10);
            // Gets a Random Value between 0 and 9 and then assigns it to layoutScreenValue
            Log.i("SetLayout", "Random Number generated: " + layoutScreenValue);

            // This value is full. The i-- together with the loop's i++ keeps the same position for
            // the next draw. The loop always ends, because while positions remain some value still
            // has fewer than two copies. At the last position only one value is free, so about ten
            // draws are needed there on average.
            if (cardCounter[layoutScreenValue] == 2) {

                Log.i("SetLayout", "layoutScreenValue evaluated to 2. cardCounter[LayoutScreenValue] is: " + cardCounter[layoutScreenValue]);
                i--;
                //i-- causes the loop to repeat so that the fail doesn't throw off the intended functionality
            } else {
                assignedLayoutCards[i] = layoutScreenValue;
                cardCounter[layoutScreenValue]++;
            }
        }
        for (int s : assignedLayoutCards) {
            Log.i("LayoutSelection", "" + s);
        }
    }

    /**
     * Spins the views that show the just-matched value through a full turn in 300 ms.
     * positionCounter rises on every element, so it always equals the array index. The loop breaks
     * on the element after the second hit, or runs to the end if the second copy sits at position
     * 19.
     */
    public void Card_Animation(int Match) {

        int matchCounter = 0;
        int positionCounter = 0;
        for (int s : assignedLayoutCards) {
            if (s == Match && matchCounter < 2) {
                Cards[positionCounter].animate().rotationY(360).setDuration(300);
                Log.i("Card Animate", "Animate called on Card: " + s + " at positionCounter " + positionCounter);
                matchCounter++;
                positionCounter++;
                Log.i("Card Animate", "Successful match: positionCounter increased to " + positionCounter);
            } else if (s != Match && matchCounter < 2) {
                positionCounter++;
                Log.i("Card Animate", "No Match: positionCounter increased to " + positionCounter);
            } else if (matchCounter == 2) {
                Log.i("Card Animate", "Break called");
                break;
            }
        }
    }

    /**
     * Records a newly shown, unmatched value and passes it to CardCheck. The value goes into the
     * first empty slot of matchChecker and is marked in activeCards. With state false nothing
     * happens.
     */
    public void ActivateCard(int input, boolean state) {

        if (state) {

            if (matchChecker[0] == -1) {
                matchChecker[0] = input;
            } else if (matchChecker[0] != -1 && matchChecker[1] == -1) {
                matchChecker[1] = input;
            }
            activeCards[input] = input;
            CardCheck(input);
        }
    }

    /**
     * Finds the tapped view's position by identity in Cards. Example in a fresh turn: a tap on
     * position 5 sets CardClickCount[5] to 1, onlyTwo to 1 and ScoreCount[5] to 1, and the card
     * flips. Another tap on 5 makes its count 2 and is ignored. A tap on 9 makes onlyTwo 2 and
     * flips. A tap on a third new position makes onlyTwo 3, so CardFlip shows nothing.
     */
    public void Card_OnClick(View view) {

        //Method for checking what Card view was clicked.

        for (int i = 0; i < Cards.length; i++) {
            if (view == Cards[i]) {
                //view param is compared to Cards array to check which card is being clicked
                //If view param = card match, then CardFlip() method is run to change the image on that card
                CardClickCount[i]++;
                Log.i("Card_OnClick", "Card clicked " + Cards[i].getTag());

                // Only the first tap on a position within a turn is passed on. onlyTwo rises
                // before CardFlip checks it; ScoreCount rises only for a tap that CardFlip takes.
                if (CardClickCount[i] < 2) {
                    ImageView targetCard = (ImageView) view;
                    onlyTwo++;
                    if (onlyTwo <= 2) {
                        ScoreCount[i]++;
                    }
                    // The value is read from assignedLayoutCards at the same index as the view, so
                    // the face shown always belongs to the tapped position.
                    CardFlip(targetCard, assignedLayoutCards[i], true);
                }
                break;
            }
        }
    }

    /**
     * Runs after a miss, while CardClickCount still marks the positions shown in this turn. For
     * each such unmatched position that was also shown in earlier turns, it takes off 10 points
     * per earlier turn, so ScoreCount 3 costs 20. The score never drops below 0: a penalty of 20
     * at score 15 leaves 0. The text box changes only when a penalty applies.
     */
    public void ScoreKeeper() {

        // Decreases score if a card has been flipped more than once without a successful match
        TextView scoreTextBox = findViewById(R.id.text_ScoreValue);

        for (int i = 0; i < ScoreCount.length; i++) {

            if (CardClickCount[i] == 1 && ScoreCount[i] > 1 && completedPairs[assignedLayoutCards[i]] != assignedLayoutCards[i] && score >= 0) {
                if (score - (ScoreCount[i] * 10 - 10) >= 0) {
                    score = score - (ScoreCount[i] * 10 - 10);
                    Log.i("ScoreCount", "Score deduction: " + ScoreCount[i]);
                    scoreTextBox.setText(score + "");
                } else {
                    score = 0;
                    scoreTextBox.setText(score + "");
                }
            }
        }
    }

    /**
     * Decides the turn from matchChecker: equal values mean a pair, different values mean a miss,
     * and a single value means it waits for the second tap. The parameter is the value just shown
     * and is used only to mark the found pair. After that decision it checks whether the round is
     * won.
     */
    public void CardCheck(int CardValueForComparison) {

        Log.i("MatchCheck", "Current Active Cards: " + matchChecker[0] + " " + matchChecker[1]);

        TextView scoreTextBox = findViewById(R.id.text_ScoreValue);

        // Two -1 slots would also compare equal, so slot 1 must be filled before a pair can count.
        if (matchChecker[1] != -1 && matchChecker[0] == matchChecker[1]) {

            Log.i("MatchCheck", "Completed Pair: " + matchChecker[0]);
            Card_Animation(matchChecker[0]);
            SoundEffects("Match");
            // Example: with a multiplier of 3, the pair adds 30 and the multiplier becomes 4 for
            // the next pair.
            score = score + (scoreMulitplier * 10);
            scoreTextBox.setText(score + "");
            scoreMulitplier++;
            // The turn ends at once, with no pause, because both matched faces stay up.
            completedPairs[CardValueForComparison] = CardValueForComparison;

            //Reset
            matchChecker[0] = -1;
            matchChecker[1] = -1;
            onlyTwo = 0;

            // Clearing every tap count lets any position be tapped again in the next turn.
            for (int i = 0; i < CardClickCount.length; i++) {

                Log.i("MatchCheck", "ClickCounter reset to 0 from " + CardClickCount[i]);

                CardClickCount[i] = 0;
            }

        } else if (matchChecker[0] != -1 && matchChecker[1] != -1 && matchChecker[0] != matchChecker[1]) {

            Log.i("MatchCheck", "No Match on Cards: " + matchChecker[0] + " " + matchChecker[1] + ". Running ShowCard_Back()");
            // The miss breaks the streak. ScoreKeeper must run now, before ShowCard_Back clears
            // CardClickCount, because it relies on those counts to find this turn's positions.
            scoreMulitplier = 1;
            SoundEffects("No_Match");
            ScoreKeeper();

            //Following code creates a slight pause before cards are flipped back
            Timer timer = new Timer();
            // Timer runs the task on its own thread, so the view change is posted to the UI
            // thread. onlyTwo is not reset until then, so any tap during the pause pushes it past
            // 2 and CardFlip shows nothing.
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ShowCard_Back(true);
                        }
                    });
                    // Ends this timer's thread after its single run.
                    timer.cancel();
                }
            };
            // Both mismatched faces stay visible for 600 ms before they are turned back.
            timer.schedule(task, 600);

        } else if (matchChecker[0] != -1 && matchChecker[1] == -1) {

            Log.i("MatchCheck", "Only 1 card selected. MatchCheck values: " + matchChecker[0] + " :: " + matchChecker[1]);

        } else {

            Log.i("MatchCheck", "MatchCheck Method ran with no execution on 'TRUE'");
            Log.i("MatchCheck", "Only 1 card selected. MatchCheck values: " + matchChecker[0] + " :: " + matchChecker[1]);

        }

        //Checks to see if all cards have been found, catches and displays the Replay screen.
        int counter = 0;

        // Counts set entries up to the first -1, so counter reaches 10 only when every value has
        // been matched.
        for (int s : completedPairs) {
            if (s == -1) {
                Log.i("MatchCheck", "Not all pairs have been found");
                break;
            } else {
                counter++;
            }
        }
        // Reached on the tap that completes the tenth pair. After that every value is complete, so
        // CardFlip no longer calls ActivateCard and this check does not fire again.
        if (counter == 10) {
            Ranking(true);
        }
    }

    /**
     * Starts a new round on the same screen. It hides the end panel, clears score, multiplier and
     * ScoreCount, deals a new layout, and resets every card image and all turn state through
     * ShowCard_Back(false).
     */
    public void PlayAgain(View view) {

        Button playAgainButton = findViewById(R.id.button_PlayAgain);
        playAgainButton.setVisibility(View.INVISIBLE);
        Ranking(false);

        //Text Box updated with 0 score, and resets internal Score value
        TextView scoreTextBox = findViewById(R.id.text_ScoreValue);
        scoreTextBox.setText("0");
        score = 0;
        scoreMulitplier = 1;

        //Resets values in ScoreCount array to 0
        for (int i = 0; i < ScoreCount.length; i++) {
            ScoreCount[i] = 0;
        }

        //Resets every other value in completedPairs to -1
        for (int i = 0; i < completedPairs.length; i = i + 2) {
            completedPairs[i] = -1;
        }

        // SetLayout changes only the values. The faces from the last round keep showing until
        // ShowCard_Back(false) turns every card to its back.
        SetLayout();
        ShowCard_Back(false);

        // Matched cards were spun to 360 degrees. Turning rotation back to 0 lets the next match
        // animate a full turn again, because animating to the rotation a view already has shows no
        // movement.
        for (final ImageView card : Cards) {
            card.animate().rotationY(0);
        }
    }

    /**
     * Shows or hides the end-of-round panel. With true, it plays the win sound when
     * mainmenu.rankingEnabled is set, shows the final score and both buttons, stores the high
     * score, and lights stars by score band. With false, it hides the panel, the buttons and the
     * new-high-score image, and empties all five stars.
     */
    public void Ranking(boolean activate) {

        TextView scoreTextBox = findViewById(R.id.text_ScoreFinal);
        ImageView imageHighScore = findViewById(R.id.image_HighScore);

        final ImageView ranking1 = findViewById(R.id.image_Ranking);
        final ImageView ranking2 = findViewById(R.id.image_Ranking2);
        final ImageView ranking3 = findViewById(R.id.image_Ranking3);
        final ImageView ranking4 = findViewById(R.id.image_Ranking4);
        final ImageView ranking5 = findViewById(R.id.image_Ranking5);
        TableLayout tableLayout = findViewById(R.id.table_Ranking);
        Button playAgainButton = findViewById(R.id.button_PlayAgain);
        Button changeTheme = findViewById(R.id.button_ChangeTheme);

        if (activate) {

            Log.i("Ranking", "Ranking method called with flag of 'Show Ranking'");

            if (mainmenu.rankingEnabled) {
                winning_sound.start();
            }

            tableLayout.setVisibility(View.VISIBLE);
            scoreTextBox.setText(score + "");
            playAgainButton.setVisibility(View.VISIBLE);
            changeTheme.setVisibility(View.VISIBLE);

            // highScore takes this round's score before Save_HighScore decides whether it beats
            // the stored value.
            highScore = score;
            Save_HighScore(highScore);


            // Score bands: 300 and up gives five stars, 250-299 four, 200-249 three, 100-199 two,
            // 10-99 one, and below 10 none. A perfect streak of ten pairs scores 550, while ten
            // pairs with a miss between each score 100 less any penalties.
            if (score >= 300) {
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ranking1.setImageResource(R.drawable.star_ranking);
                            }
                        });
                    }
                };
                // Each star gets its own Timer, started now, so the delays of 200, 400, 600 ms and
                // so on are all measured from this call and the stars light in order.
                new Timer().schedule(task, 200);

                TimerTask task1 = new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ranking2.setImageResource(R.drawable.star_ranking);
                            }
                        });
                    }
                };
                new Timer().schedule(task1, 400);

                TimerTask task2 = new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ranking3.setImageResource(R.drawable.star_ranking);
                            }
                        });
                    }
                };
                new Timer().schedule(task2, 600);

                TimerTask task3 = new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ranking4.setImageResource(R.drawable.star_ranking);
                            }
                        });
                    }
                };
                new Timer().schedule(task3, 800);

                TimerTask task4 = new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ranking5.setImageResource(R.drawable.star_ranking);
                            }
                        });
                    }
                };
                new Timer().schedule(task4, 1000);

            } else if (score >= 250 && score < 300) {
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ranking1.setImageResource(R.drawable.star_ranking);
                            }
                        });
                    }
                };
                new Timer().schedule(task, 200);

                TimerTask task1 = new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ranking2.setImageResource(R.drawable.star_ranking);
                            }
                        });
                    }
                };
                new Timer().schedule(task1, 400);

                TimerTask task2 = new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ranking3.setImageResource(R.drawable.star_ranking);
                            }
                        });
                    }
                };
                new Timer().schedule(task2, 600);

                TimerTask task3 = new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ranking4.setImageResource(R.drawable.star_ranking);
                            }
                        });
                    }
                };
                new Timer().schedule(task3, 800);

            } else if (score < 250 && score >= 200) {
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ranking1.setImageResource(R.drawable.star_ranking);
                            }
                        });
                    }
                };
                new Timer().schedule(task, 200);

                TimerTask task1 = new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ranking2.setImageResource(R.drawable.star_ranking);
                            }
                        });
                    }
                };
                new Timer().schedule(task1, 400);

                TimerTask task2 = new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ranking3.setImageResource(R.drawable.star_ranking);
                            }
                        });
                    }
                };
                new Timer().schedule(task2, 600);

            } else if (score < 200 && score >= 100) {
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ranking1.setImageResource(R.drawable.star_ranking);
                            }
                        });
                    }
                };
                new Timer().schedule(task, 200);

                TimerTask task1 = new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ranking2.setImageResource(R.drawable.star_ranking);
                            }
                        });
                    }
                };
                new Timer().schedule(task1, 400);

            } else if (score < 100 && score >= 10) { //Minimum number of points required to obtain 1 Star (10)
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ranking1.setImageResource(R.drawable.star_ranking);
                            }
                        });
                    }
                };
                new Timer().schedule(task, 200);
            } else { //Resets stars if score is less than 10
                ranking1.setImageResource(R.drawable.star_ranking_empty);
                ranking2.setImageResource(R.drawable.star_ranking_empty);
                ranking3.setImageResource(R.drawable.star_ranking_empty);
                ranking4.setImageResource(R.drawable.star_ranking_empty);
                ranking5.setImageResource(R.drawable.star_ranking_empty);
            }

        } else {

            // onCreate and PlayAgain use this branch so that each round starts with the panel
            // hidden and no star lit.
            tableLayout.setVisibility(View.INVISIBLE);
            playAgainButton.setVisibility(View.INVISIBLE);
            changeTheme.setVisibility(View.INVISIBLE);

            imageHighScore.setAlpha(0.0f);
            ranking1.setImageResource(R.drawable.star_ranking_empty);
            ranking2.setImageResource(R.drawable.star_ranking_empty);
            ranking3.setImageResource(R.drawable.star_ranking_empty);
            ranking4.setImageResource(R.drawable.star_ranking_empty);
            ranking5.setImageResource(R.drawable.star_ranking_empty);
        }
    }

    /**
     * Stops the shared music and puts the system stream volume back to the value saved under
     * VolumeControlSystemRestore, which onResume keeps up to date. When nothing is stored, the
     * default comes from mainmenu.volume_RestoreSystem.
     */
    @Override
    protected void onPause() {

        super.onPause();

        mainmenu.Music_Play(false); //Stops music if app is out of focus

        //Resets Hardware Volume control if volume was adjusted in the game
        final AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        SharedPreferences backupStoredVolumeSE = getSharedPreferences("SoundEffectState", Context.MODE_PRIVATE);
        int volumeSERestore = backupStoredVolumeSE.getInt("VolumeControlSystemRestore", mainmenu.volume_RestoreSystem);
        audioManager.setStreamVolume(AudioManager.STREAM_SYSTEM, volumeSERestore, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        winning_sound.release();
        soundPool.release();
    }

    /**
     * Saves the player's system stream volume first and only then sets that stream to the stored
     * sound-effect volume. Setting it first would save the game's level instead. Example: the
     * player has 5 and the game uses 3, so onResume stores 5 and sets 3, and onPause restores 5.
     * On the next resume the current 5 equals the stored 5, so nothing is written.
     */
    @Override
    protected void onResume() {

        super.onResume();

        final AudioManager checkingAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        SharedPreferences checkingStoredVolumeSE = getSharedPreferences("SoundEffectState", Context.MODE_PRIVATE);
        SharedPreferences.Editor checkingVolumeSERestoreEdit = checkingStoredVolumeSE.edit();

        //Adjusts backup Hardware Volume control value to what it was before the app was opened/resumed
        if (checkingAudioManager.getStreamVolume(AudioManager.STREAM_SYSTEM) != checkingStoredVolumeSE.getInt("VolumeControlSystemRestore", mainmenu.volume_RestoreSystem)) {
            checkingVolumeSERestoreEdit.putInt("VolumeControlSystemRestore", checkingAudioManager.getStreamVolume(AudioManager.STREAM_SYSTEM));
            // commit writes synchronously, so the saved value is in place before the volume is
            // changed below.
            checkingVolumeSERestoreEdit.commit();
        }
        checkingAudioManager.setStreamVolume(AudioManager.STREAM_SYSTEM,
                checkingStoredVolumeSE.getInt("VolumeControlSE", mainmenu.volume_SE),
                0);
        mainmenu.Music_Play(true);
    }

    /**
     * Installs the main-menu button listener once, from onCreate. The click frees both sound
     * players and finishes this activity without starting another.
     */
    public void MainMenu_Click() {

        Button mainMenuButton = findViewById(R.id.button_MainMenu);

        mainMenuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                winning_sound.release();
                soundPool.release();
                finish();
            }
        });
    }

    /**
     * Builds the screen in this order: ad banner, music, hidden end panel, a dealt layout, the 20
     * card views set to their back image, button listeners, sound players, the theme sound, and
     * then the stored high score.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playscreen);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        final AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mainmenu.Music_Play(true);

        Ranking(false);
        SetLayout();

        // Positions 0-19 follow the view ids row 1 to 5, left to right within each row.
        // assignedLayoutCards and the count arrays use the same indices.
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

        // Every card starts face down, showing the same back image that ShowCard_Back uses.
        Cards[0].setImageResource(R.drawable.animal_crossing);
        Cards[1].setImageResource(R.drawable.animal_crossing);
        Cards[2].setImageResource(R.drawable.animal_crossing);
        Cards[3].setImageResource(R.drawable.animal_crossing);
        Cards[4].setImageResource(R.drawable.animal_crossing);
        Cards[5].setImageResource(R.drawable.animal_crossing);
        Cards[6].setImageResource(R.drawable.animal_crossing);
        Cards[7].setImageResource(R.drawable.animal_crossing);
        Cards[8].setImageResource(R.drawable.animal_crossing);
        Cards[9].setImageResource(R.drawable.animal_crossing);
        Cards[10].setImageResource(R.drawable.animal_crossing);
        Cards[11].setImageResource(R.drawable.animal_crossing);
        Cards[12].setImageResource(R.drawable.animal_crossing);
        Cards[13].setImageResource(R.drawable.animal_crossing);
        Cards[14].setImageResource(R.drawable.animal_crossing);
        Cards[15].setImageResource(R.drawable.animal_crossing);
        Cards[16].setImageResource(R.drawable.animal_crossing);
        Cards[17].setImageResource(R.drawable.animal_crossing);
        Cards[18].setImageResource(R.drawable.animal_crossing);
        Cards[19].setImageResource(R.drawable.animal_crossing);

        MainMenu_Click();
        ChangeTheme();
        // Ranking(true) plays this sound, so it must exist before any round can end.
        winning_sound = MediaPlayer.create(this, R.raw.winning);

        // AudioAttributes and SoundPool.Builder exist only from API 21. Older systems get the
        // constructor form on the music stream. Both forms allow one stream at a time.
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

        // Plays the zoo clip once its load completes, but only when mainmenu.themesEnabled is set.
        SoundEffects("Theme");

        TextView highScoreTextBox = findViewById(R.id.text_HighScoreValue);

        // The field is still 0 here, so 0 is shown when nothing is stored. getInt throws a
        // ClassCastException if the key holds something other than an int. That exception is
        // caught, and the text box then keeps the text it had.
        SharedPreferences PlayerHighScore = getSharedPreferences("Scoring",Context.MODE_PRIVATE);
        try {
            highScore = PlayerHighScore.getInt("HighScore_Animals", highScore);
            highScoreTextBox.setText(highScore + "");
            Log.i("OnCreate", "HighScore set to: " + highScore);
        } catch (RuntimeException e) {
            Log.i("OnCreate", "RuntimeException occured when setting HighScore");
        }
    }

    /**
     * Picks one of eight other theme screens once, when onCreate calls it, and binds the button to
     * that screen, so every click on this screen instance leads to the same theme. Each listener
     * starts the new screen, frees both sound players and finishes this one so it is not kept on
     * the back stack.
     */
    public void ChangeTheme() {

        Button changeTheme = findViewById(R.id.button_ChangeTheme);
        Random randomThemeChange = new Random();

        // nextInt(8) gives 0-7, one value per case, so every draw binds a listener.
        int destination = randomThemeChange.nextInt(8);

        //Explicit Intent to a randomly chosen theme with switch statement
        switch (destination) {
            case 0 :
                changeTheme.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent goCars = new Intent(playscreen_animals.this, playscreen_cars.class);
                        startActivity(goCars);
                        winning_sound.release();
                        soundPool.release();
                        finish();
                    }
                });
                break;
            case 1 :
                changeTheme.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent goGems = new Intent(playscreen_animals.this, playscreen_gems.class);
                        startActivity(goGems);
                        winning_sound.release();
                        soundPool.release();
                        finish();
                    }
                });
                break;
            case 2 :
                changeTheme.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent goBilliards = new Intent(playscreen_animals.this, playscreen_billiards.class);
                        startActivity(goBilliards);
                        winning_sound.release();
                        soundPool.release();
                        finish();
                    }
                });
                break;
            case 3 :
                changeTheme.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent goSports = new Intent(playscreen_animals.this, playscreen_sports.class);
                        startActivity(goSports);
                        winning_sound.release();
                        soundPool.release();
                        finish();
                    }
                });
                break;
            case 4 :
                changeTheme.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent goCoins = new Intent(playscreen_animals.this, playscreen_coins.class);
                        startActivity(goCoins);
                        winning_sound.release();
                        soundPool.release();
                        finish();
                    }
                });
                break;
            case 5 :
                changeTheme.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent goFood = new Intent(playscreen_animals.this, playscreen_food.class);
                        startActivity(goFood);
                        winning_sound.release();
                        soundPool.release();
                        finish();
                    }
                });
                break;
            case 6 :
                changeTheme.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent goFlowers = new Intent(playscreen_animals.this, playscreen_flowers.class);
                        startActivity(goFlowers);
                        winning_sound.release();
                        soundPool.release();
                        finish();
                    }
                });
                break;
            case 7 :
                changeTheme.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent goGuns = new Intent(playscreen_animals.this, playscreen_guns.class);
                        startActivity(goGuns);
                        winning_sound.release();
                        soundPool.release();
                        finish();
                    }
                });
                break;
        }
    }

    /**
     * Compares the stored HighScore_Animals (0 if absent) with currentScore. Only when that score
     * is beaten does it show the new-high-score image, write highScore through apply (which saves
     * in the background) and update the text box. Ranking copies the score into highScore first,
     * so both hold the same number. Example: stored 180 and score 210 saves and shows 210, while a
     * score of 180 changes nothing, since a tie does not count.
     */
    public void Save_HighScore(int currentScore) {

        TextView highScoreTextBox = findViewById(R.id.text_HighScoreValue);
        ImageView newHighScore = findViewById(R.id.image_HighScore);

        SharedPreferences PlayerHighScore = getSharedPreferences("Scoring",Context.MODE_PRIVATE);
        SharedPreferences.Editor PlayerHighScoreEdit = PlayerHighScore.edit();
        try {
            int currentHighScore = PlayerHighScore.getInt("HighScore_Animals", 0);
            if (currentHighScore < currentScore) {
                newHighScore.setAlpha(1.0f);
                PlayerHighScoreEdit.putInt("HighScore_Animals", highScore);
                PlayerHighScoreEdit.apply();
                highScoreTextBox.setText(highScore + "");
                Log.i("Ranking", "HighScore set to: " + highScore);
            } else {
                Log.i("Ranking", "Current score did not exceed high score of: " + highScore);
            }
        } catch (RuntimeException e) {
            PlayerHighScoreEdit.putInt("HighScore_Animals", highScore);
            PlayerHighScoreEdit.apply();
            highScoreTextBox.setText(highScore + "");
            Log.i("Ranking", "No HighScore set. New HighScore: " + highScore);
        }
    }

    /**
     * Plays one of three named clips through soundPool, each only when its mainmenu switch is on;
     * any other name does nothing. The clip is loaded on every call and played from the
     * load-complete listener, because a SoundPool sample cannot play before loading ends. Each
     * call replaces the single listener, and that listener plays the id it captured.
     */
    public void SoundEffects(String effect) {

        switch (effect) {

            case "Theme" :
                if (mainmenu.themesEnabled) {
                    final int Animals = soundPool.load(getApplicationContext(), R.raw.zoo, 1);
                    soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                        @Override
                        public void onLoadComplete(SoundPool soundPool, int sampleID, int status) {
                            soundPool.play(Animals, 1f, 1f, 0, 0, 1f);
                            Log.i("SoundPool", "SoundPool load has completed");
                        }
                    });
                }
                break;
            case "No_Match" :
                if (mainmenu.noMatchEnabled) {
                    final int NoMatch = soundPool.load(getApplicationContext(), R.raw.no_match, 1);
                    soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                        @Override
                        public void onLoadComplete(SoundPool soundPool, int sampleID, int status) {
                            soundPool.play(NoMatch, 1f, 1f, 0, 0, 1f);
                            Log.i("SoundPool", "SoundPool load has completed");
                        }
                    });
                }
                break;
            case "Match" :
                if (mainmenu.matchEnabled) {
                    final int Match = soundPool.load(getApplicationContext(), R.raw.match, 1);
                    soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                        @Override
                        public void onLoadComplete(SoundPool soundPool, int sampleID, int status) {
                            soundPool.play(Match, 1f, 1f, 0, 0, 1f);
                            Log.i("SoundPool", "SoundPool load has completed");
                        }
                    });
                }
                break;
        }
    }

    /**
     * Shows the face for CardValue 0-9 on the given view. It then either registers the value with
     * ActivateCard or, when that pair is already found, lowers onlyTwo so the tap does not use up
     * one of the turn's two picks. Nothing happens when onlyTwo is above 2, when state is false,
     * or for a value outside 0-9.
     */
    public void CardFlip(ImageView Center, int CardValue, boolean state) {

        //The method receives the input of the instance of the Card as Center and the CardValue, is then filtered through
        //the switch statement to match the value passed in to the code, and calls the instance of the Card using
        //the Center object as 'Parent' and R.drawable as the 'Child', completing the ImageView and Image Resource

        if (onlyTwo <= 2) {

            switch (CardValue) {
                case 0:
                    if (state == true) {
                        Center.setImageResource(R.drawable.bear);
                        Log.i("CardFlip", "Card " + Center.getTag() + " executed CardFlip() with a value of " + CardValue + "");
                        // Example: if value 0 is already matched, completedPairs[0] is 0, so the
                        // bear face shows again, onlyTwo drops back, and the player still has two
                        // picks this turn.
                        if (completedPairs[CardValue] != CardValue) {
                            ActivateCard(CardValue, true);
                            Log.i("CardFlip", "Card added to ActiveCards: " + CardValue);
                        } else {
                            onlyTwo--;
                            Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                        }
                    }
                    break;
                // Cases 1 to 9 repeat case 0 and differ only in the face image.
                case 1:
                    if (state) {
                        Center.setImageResource(R.drawable.lion);
                        Log.i("CardFlip", "Card " + Center.getTag() + " executed CardFlip() with a value of " + CardValue + "");
                        if (completedPairs[CardValue] != CardValue) {
                            ActivateCard(CardValue, true);
                            Log.i("CardFlip", "Card added to ActiveCards: " + CardValue);
                        } else {
                            onlyTwo--;
                            Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                        }
                    }
                    break;
                case 2:
                    if (state) {
                        Center.setImageResource(R.drawable.dog);
                        Log.i("CardFlip", "Card " + Center.getTag() + " executed CardFlip() with a value of " + CardValue + "");
                        if (completedPairs[CardValue] != CardValue) {
                            ActivateCard(CardValue, true);
                            Log.i("CardFlip", "Card added to ActiveCards: " + CardValue);
                        } else {
                            onlyTwo--;
                            Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                        }
                    }
                    break;
                case 3:
                    if (state) {
                        Center.setImageResource(R.drawable.cat);
                        Log.i("CardFlip", "Card " + Center.getTag() + " executed CardFlip() with a value of " + CardValue + "");
                        if (completedPairs[CardValue] != CardValue) {
                            ActivateCard(CardValue, true);
                            Log.i("CardFlip", "Card added to ActiveCards: " + CardValue);
                        } else {
                            onlyTwo--;
                            Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                        }
                    }
                    break;
                case 4:
                    if (state) {
                        Center.setImageResource(R.drawable.orca);
                        Log.i("CardFlip", "Card " + Center.getTag() + " executed CardFlip() with a value of " + CardValue + "");
                        if (completedPairs[CardValue] != CardValue) {
                            ActivateCard(CardValue, true);
                            Log.i("CardFlip", "Card added to ActiveCards: " + CardValue);
                        } else {
                            onlyTwo--;
                            Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                        }
                    }
                    break;
                case 5:
                    if (state) {
                        Center.setImageResource(R.drawable.eagle);
                        Log.i("CardFlip", "Card " + Center.getTag() + " executed CardFlip() with a value of " + CardValue + "");
                        if (completedPairs[CardValue] != CardValue) {
                            ActivateCard(CardValue, true);
                            Log.i("CardFlip", "Card added to ActiveCards: " + CardValue);
                        } else {
                            onlyTwo--;
                            Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                        }
                    }
                    break;
                case 6:
                    if (state) {
                        Center.setImageResource(R.drawable.elephant);
                        Log.i("CardFlip", "Card " + Center.getTag() + " executed CardFlip() with a value of " + CardValue + "");
                        if (completedPairs[CardValue] != CardValue) {
                            ActivateCard(CardValue, true);
                            Log.i("CardFlip", "Card added to ActiveCards: " + CardValue);
                        } else {
                            onlyTwo--;
                            Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                        }
                    }
                    break;
                case 7:
                    if (state) {
                        Center.setImageResource(R.drawable.fox);
                        Log.i("CardFlip", "Card " + Center.getTag() + " executed CardFlip() with a value of " + CardValue + "");
                        if (completedPairs[CardValue] != CardValue) {
                            ActivateCard(CardValue, true);
                            Log.i("CardFlip", "Card added to ActiveCards: " + CardValue);
                        } else {
                            onlyTwo--;
                            Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                        }
                    }
                    break;
                case 8:
                    if (state) {
                        Center.setImageResource(R.drawable.kangaroo);
                        Log.i("CardFlip", "Card " + Center.getTag() + " executed CardFlip() with a value of " + CardValue + "");
                        if (completedPairs[CardValue] != CardValue) {
                            ActivateCard(CardValue, true);
                            Log.i("CardFlip", "Card added to ActiveCards: " + CardValue);
                        } else {
                            onlyTwo--;
                            Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                        }
                    }
                    break;
                case 9:
                    if (state) {
                        Center.setImageResource(R.drawable.shark);
                        Log.i("CardFlip", "Card " + Center.getTag() + " executed CardFlip() with a value of " + CardValue + "");
                        if (completedPairs[CardValue] != CardValue) {
                            ActivateCard(CardValue, true);
                            Log.i("CardFlip", "Card added to ActiveCards: " + CardValue);
                        } else {
                            onlyTwo--;
                            Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                        }

                    }
                    break;
            }
        }
    }

    /**
     * With true, ends a missed turn by turning back every position whose value is shown but
     * unmatched, then clears the turn state. With false, resets the whole board for a new round:
     * every card shows its back, and activeCards, completedPairs, matchChecker, onlyTwo and
     * CardClickCount are all cleared.
     */
    public void ShowCard_Back(boolean state) {

        if (state) {

            for (int s : activeCards) {
                // Matched values are skipped so their faces stay up. For each remaining value,
                // both of its positions get the back image, including the one never turned, which
                // already shows it.
                if (s != -1 && completedPairs[s] != s) {
                    for (int k = 0; k < assignedLayoutCards.length; k++) {
                        if (assignedLayoutCards[k] == s) {
                            Cards[k].setImageResource(R.drawable.animal_crossing);
                            // activeCards stores each value at its own index, so this writes the
                            // element the loop is on, which was already read into s.
                            activeCards[s] = -1;
                        }
                    }
                }
            }

            // Turn state is cleared only here, after the 600 ms pause, so taps made during the
            // pause stay blocked.
            matchChecker[0] = -1;
            matchChecker[1] = -1;
            onlyTwo = 0;

            for (int i = 0; i < CardClickCount.length; i++) {

                CardClickCount[i] = 0;
            }

        } else {

            // Matched cards keep their 360-degree rotation here. PlayAgain sets rotation back to 0
            // after calling this.
            for (int i = 0; i < Cards.length; i++) {

                Cards[i].setImageResource(R.drawable.animal_crossing);

                Log.i("ShowCardBack", "Set on card: " + i);
            }

            for (int i = 0; i < activeCards.length; i++) {

                activeCards[i] = -1;
                Log.i("ShowCardBack", "ActiveCard " + i + " set to -1");
            }

            for (int i = 0; i < completedPairs.length; i++) {

                completedPairs[i] = -1;
            }

            matchChecker[0] = -1;
            matchChecker[1] = -1;
            onlyTwo = 0;

            for (int i = 0; i < CardClickCount.length; i++) {

                Log.i("ShowCardBack", "ClickCounter reset to 0 from " + CardClickCount[i]);

                CardClickCount[i] = 0;
            }
        }
    }
}
