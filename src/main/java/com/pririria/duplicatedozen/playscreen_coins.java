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
import java.util.TimerTask;

public class playscreen_coins extends AppCompatActivity {

    /**
     * matchChecker holds the image values (0-9) of the up to two cards opened this round, with -1
     * for an empty slot. completedPairs and activeCards are indexed by image value, where entry v
     * == v means set and -1 means clear.
     */
    public int[] matchChecker = {-1, -1}, //Holds the values of the active cards
    completedPairs = {-1, -1, -1, -1, -1, -1, -1, -1, -1, -1},
    activeCards = {-1, -1, -1, -1, -1, -1, -1, -1, -1, -1},
    assignedLayoutCards = new int[20]; //Allows regular logic to use the layout assignments vs the static individual Card IDs

    /**
     * Cards is indexed by board position 0-19, the same index used by assignedLayoutCards,
     * CardClickCount and ScoreCount.
     */
    public ImageView[] Cards = new ImageView[20]; //Holding all of the objects from the Layout
    /**
     * CardClickCount is per position and per round. ScoreCount is per position for the whole game,
     * and PlayAgain clears it.
     */
    public int[] CardClickCount = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, //Keeps track of each individual Card's click count to allow multiple actions-per-click
    ScoreCount = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}; //Allows the Score Loss calculation by comparing QUANITIES of clicks

    /**
     * onlyTwo counts cards opened in the current round, including a rejected third one. It goes
     * back to 0 after a match or mismatch.
     */
    public int onlyTwo = 0; //Similar to the Active Cards array, this just keeps track of the max cards chosen at one time

    public int score = 0; //Keeps track of the score and can vary in amount
    /**
     * This starts at 1 and goes up by one per consecutive match.
     */
    public int scoreMulitplier = 1; //Keeps track of the score multiplier amount per increase in points
    private int highScore; //Holds the value of highscore

    //Sounds
    private SoundPool soundPool; //SoundPool
    private MediaPlayer winning_sound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playscreen); //Layout connected to class

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mainmenu.Music_Play(true);

        // The ranking panel and buttons are hidden before play starts. Only ranking views are
        // touched here, so this can run before Cards is bound.
        Ranking(false);

        // SetLayout only fills assignedLayoutCards, so it can run before the card views are bound.
        SetLayout();

        //Binds each layout position to its Card object.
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

        // Every position starts face down.
        Cards[0].setImageResource(R.drawable.money_sack); //Sets the back image of every card
        Cards[1].setImageResource(R.drawable.money_sack);
        Cards[2].setImageResource(R.drawable.money_sack);
        Cards[3].setImageResource(R.drawable.money_sack);
        Cards[4].setImageResource(R.drawable.money_sack);
        Cards[5].setImageResource(R.drawable.money_sack);
        Cards[6].setImageResource(R.drawable.money_sack);
        Cards[7].setImageResource(R.drawable.money_sack);
        Cards[8].setImageResource(R.drawable.money_sack);
        Cards[9].setImageResource(R.drawable.money_sack);
        Cards[10].setImageResource(R.drawable.money_sack);
        Cards[11].setImageResource(R.drawable.money_sack);
        Cards[12].setImageResource(R.drawable.money_sack);
        Cards[13].setImageResource(R.drawable.money_sack);
        Cards[14].setImageResource(R.drawable.money_sack);
        Cards[15].setImageResource(R.drawable.money_sack);
        Cards[16].setImageResource(R.drawable.money_sack);
        Cards[17].setImageResource(R.drawable.money_sack);
        Cards[18].setImageResource(R.drawable.money_sack);
        Cards[19].setImageResource(R.drawable.money_sack);

        // Only the listener is attached here; the players it releases are created further down,
        // before any click can arrive.
        MainMenu_Click();
        ChangeTheme();

        //SOUNDS
        winning_sound = MediaPlayer.create(this, R.raw.winning);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            AudioAttributes attributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();

            // With one stream, only one effect sounds at a time.
            soundPool = new SoundPool.Builder()
                    .setMaxStreams(1)
                    .setAudioAttributes(attributes)
                    .build();
        } else {
            // SoundPool.Builder needs API 21, so older devices use the deprecated constructor.
            soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        }

        // soundPool must exist before this call, because SoundEffects loads into it.
        SoundEffects("Theme");
        //END SOUNDS

        final TextView HighScoreValue = findViewById(R.id.text_HighScoreValue);
        SharedPreferences Known_Scores_Coins = getSharedPreferences("Scoring", MODE_PRIVATE);

        try {
            // The default is the field's initial value 0. getInt throws ClassCastException if the
            // key holds a non-int, which the catch below absorbs.
            highScore = Known_Scores_Coins.getInt("HighScore_Coins", highScore);
            HighScoreValue.setText(highScore + "");
            Log.i("OnCreate", "HighScore set to: " + highScore);
        } catch (RuntimeException ex) {
            Log.i("OnCreate", "RuntimeException occured when setting HighScore");
        }

    }


    /**
     * This fills assignedLayoutCards with a random arrangement in which each of the 10 image
     * values appears exactly twice.
     */
    public void SetLayout() {
        Log.i("SetLayout", "SetLayout() Mathod invoked");

        //Card layout selector code to allow setting which card image (ImageCount) will be at position "assignedLayoutCards(i)".
        //Each image can only be used 2 times so that every card has exactly one duplicate
        int ImageCount[] = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        Random layoutSelection = new Random();

        // i only advances when a value is accepted. The 10 values * 2 copies exactly fill the 20
        // positions, so the loop ends once every value has been used twice. Late picks are
        // rejected more often as values fill up.
        for (int i = 0; i < assignedLayoutCards.length; ) { //Continues to randomize the layout until all 20 cards have integer assignments
            int layoutScreenValue = layoutSelection.nextInt(10); //Picks a random integers value from 0-9 for each run
            Log.i("SetLayout", "Random Number generated: " + layoutScreenValue);

            // This value already has both copies placed, so it is drawn again without advancing i.
            if (ImageCount[layoutScreenValue] == 2) {
                Log.i("SetLayout", "layoutScreenValue evaluated to 2. cardCounter[LayoutScreenValue] is: " + ImageCount[layoutScreenValue]);
            } else {
                // assignedLayoutCards[position] holds the image value (0-9) shown at that
                // position. Each value occurs exactly twice.
                assignedLayoutCards[i] = layoutScreenValue; //Assigns the int value (0-9) to the position of the values of "i" (increments after run).

                ImageCount[layoutScreenValue]++;
                i++;
            }
        }

        for (int value : assignedLayoutCards) { //Debug purposes: shows the Layout Selection assignments
            Log.i("LayoutSelection", value + "");
        }
    }

    /**
     * This spins the two board positions that hold the given image value.
     */
    public void Card_Animation(int matchedValue) { //Handles the Animations of cards
        //This will loop through the AssignedLayoutCards Array to find within the array the matching numbers to trigger "Animate"
        //in order to access the object in the main Cards array being linked to the layout.
        int ImageCount = 0, CardsCount = 0;
        // This walks the positions in order and animates the first two whose value equals
        // matchedValue. CardsCount is the position index of the element being examined.
        for (int value : assignedLayoutCards) {
            if (value == matchedValue && ImageCount < 2) { //Find a match in the array and if found and less than 2 run code
                Cards[CardsCount].animate().rotationY(360).setDuration(300); //Animates the spinning of the selected card a full 360 degrees
                Log.i("Card Animate", "Animate called on Card: " + value + " at positionCounter " + CardsCount);
                ImageCount++;
                CardsCount++;
                Log.i("Card Animate", "Successful match: positionCounter increased to " + CardsCount);
            } else if (value != matchedValue && ImageCount < 2) {//If this is not a match still allow it to continue the loop
                // and add to the positionCounter.
                CardsCount++;
                Log.i("Card Animate", "No Match: positionCounter increased to " + CardsCount);
            } else if (ImageCount == 2) {
                // This only runs on the element after the second hit. If the second hit is the
                // last position, the loop simply ends.
                Log.i("Card Animate", "Break called"); //Break loop if 2 successful matches found.
                break;
            }

        }
    }

    /**
     * Called with the image value of an opened card that is not yet part of a completed pair.
     */
    public void ActivateCard(int cardValue, boolean ready) { //Supports points related to the CardFlip mechanics
        if (ready) { //Takes in the int value of the active card from yhe CardFlip Method.
            // A value goes into the first free slot. When both slots are already filled, neither
            // slot changes.
            if (matchChecker[0] == -1) { //If value 0 is equal to -1 change it to the value from the CardFlip Method.

                matchChecker[0] = cardValue;

            } else if (matchChecker[0] != -1 && matchChecker[1] == -1) { //Else if value 0 is not -1 and value 1 remains -1
                // change value 1 it to the value from the CardFlip Method.

                matchChecker[1] = cardValue;
            }

            // activeCards is indexed by image value, not by position, and keeps the values
            // ShowCard_Back(true) will turn face down.
            activeCards[cardValue] = cardValue;//Sets the Active Cards AFTER the above logic.

            CardCheck(cardValue); //Calls the CardCheck Method and passes it the int value from the CardFlip Method related to the Active Card triggering the call

        }

    }

    /**
     * This decides between match, mismatch and waiting for a second card, then checks whether all
     * 10 pairs are done.
     */
    public void CardCheck(int cardValue) { //Handles the overall logic of how cards match and tracks COMPLEMENTING CardClick Counter

        int pairsFound = 0; //Counts how many pairs have been found.

        Log.i("MatchCheck", "Current Active Cards: " + matchChecker[0] + " " + matchChecker[1]); //displays the current number values active at time of message
        final TextView score_label = findViewById(R.id.text_ScoreValue); //Creates an object called score_label linking to the UI object of the same name to allow score updates


        // matchChecker holds image values, not positions. Two equal values means the two opened
        // cards are the two copies of one image.
        if (matchChecker[1] != -1 && matchChecker[0] == matchChecker[1]) { //Only if both values are set and they match.

            Log.i("MatchCheck", "Completed Pair: " + matchChecker[0]);

            Card_Animation(matchChecker[0]);
            SoundEffects("Match");

            //MATCHING SCORING
            score = score + (10 * scoreMulitplier); //This statement adds the following score adds on. 1st match successful equals 10
            //2nd successful match will add 20 and so on as the multiplier increases.
            score_label.setText(score + "");
            scoreMulitplier++; //scoreMultiplier increases by 1 per match.
            //END MATCHING SCORING

            completedPairs[cardValue] = cardValue; //Marks the pair as completed
            // Here cardValue equals matchChecker[0], since both slots hold the same value.
            matchChecker[0] = -1; //Sets the values back to -1 to allow for further comparisons.
            matchChecker[1] = -1;
            onlyTwo = 0; //Allow more than 2 clicks if previously chosen cards are a match
            // The click counts are cleared for every position so the next round can open any card
            // again.
            for (int x = 0; x < CardClickCount.length; x++) { //Resets the counter of all of the CardClicks to allow 1 more option.
                Log.i("MatchCheck", "ClickCounter reset to 0 from " + CardClickCount[x]);
                CardClickCount[x] = 0;
            }
        } else if (matchChecker[0] != -1 && matchChecker[1] != -1 && (matchChecker[0] != matchChecker[1])) { //Else if 2 values are active but not a match.
            Log.i("MatchCheck", "No Match on Cards: " + matchChecker[0] + " " + matchChecker[1] + ". Running ShowCard_Back()");
            scoreMulitplier = 1; //Resets scoreMultiplier
            SoundEffects("No_Match");

            // ScoreKeeper must run before ShowCard_Back(true), because it uses CardClickCount == 1
            // to find the cards of this round, and ShowCard_Back(true) sets every click count back
            // to 0.
            ScoreKeeper();
            // The delay leaves both mismatched cards face up for 600 ms. The TimerTask runs on the
            // Timer's own thread, so the flip-back is posted with runOnUiThread because views may
            // only be changed on the UI thread.
            java.util.Timer timer = new java.util.Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ShowCard_Back(true); //in 600ms turn over the active cards to their back-sides only
                        }
                    });
                    timer.cancel();
                }
            }, 600);

        } else if (matchChecker[0] != -1 && matchChecker[1] == -1) { //If 1 value exists to allow 2 to be active
            Log.i("MatchCheck", "Only 1 card selected. MatchCheck values: " + matchChecker[0] + " :: " + matchChecker[1]);

        } else { //For debugging, this will tell me if any errors occur with matching logic
            Log.i("MatchCheck", "MatchCheck Method ran with no execution on 'TRUE'"); //if this occurs there is an issue with Card CardFlip
            Log.i("MatchCheck", "Only 1 card selected. MatchCheck values: " + matchChecker[0] + " :: " + matchChecker[1]);
        }

        // Counting stops at the first -1, so pairsFound only reaches 10 when every pair value has been
        // recorded.
        for (int completedPairs_value : completedPairs) { //Counts the completed pairs in the array.
            if (completedPairs_value == -1) {
                Log.i("MatchCheck", "Not all pairs have been found");
                break;
            } else if (completedPairs_value != -1) {
                pairsFound++;
            }
        }
        // Ranking(true) runs once, right after the tenth pair is found.
        if (pairsFound == 10) { //If all 10 pairs have been found trigger the winner section.
            Ranking(true);
        }
    }

    /**
     * The clicked view is found by identity among Cards, and its position selects the image value
     * from assignedLayoutCards.
     */
    public void Card_OnClick(View v) { //Card Clicking and score logic

        for (int position = 0; position < Cards.length; position++) { //Selects the "Cards" item most like the view item clicked.
            // in this case not reliant on assignedLayoutCards.
            if (v == Cards[position]) {

                CardClickCount[position]++; //Once the item is found, increments the specific card's click count.
                Log.i("Card_OnClick", "Card clicked " + Cards[position].getTag());

                // CardClickCount stops a face-up card from being counted twice in one round; it is
                // reset to 0 after every match or mismatch.
                if (CardClickCount[position] < 2) { //Runs the following IF the card's counter is less than 2. OnlyTwo is used to limit the flip to 2.
                    // onlyTwo is raised before CardFlip checks onlyTwo <= 2. A third card clicked
                    // during the 600 ms mismatch delay makes it 3, and CardFlip then does nothing
                    // until onlyTwo is reset to 0.
                    onlyTwo++;//OnlyTwo increment here.
                    if (onlyTwo <= 2) {
                        ScoreCount[position]++; //Used to count the number of actions per card.
                    }
                    this.CardFlip((ImageView) v, assignedLayoutCards[position], true);//Maintains the logic for the CardFlip method to take the above sent values and relate
                    //it to the Cards assigned layout through pointing to the assignedlayoutcards index value and then passes
                    //the value that has been assigned to the layout creating the ability to change the images without affecting the ids of the card.

                }
                // Only one position can match the clicked view, so the search stops there.
                break;
            }
        }

    }

    /**
     * This applies the repeat-flip penalty for the cards of a mismatched round.
     */
    public void ScoreKeeper() {

        final TextView ScoreValue = findViewById(R.id.text_ScoreValue);

        for (int position = 0; position < ScoreCount.length; position++) {

            int scoreReduction;

            // Only positions clicked in the current round have CardClickCount == 1. A card's
            // first-ever flip (ScoreCount 1) costs nothing; repeats cost more each time.
            if (CardClickCount[position] == 1 && ScoreCount[position] > 1 && completedPairs[assignedLayoutCards[position]] != assignedLayoutCards[position] && score >= 0) { //When ever 1 or more ACTIONS are performed that are not matches

                // actionCount  1 or 0     && if actionCount > 1  && score >= 0     reduce score.
                scoreReduction = (ScoreCount[position] * 10) - 10; //Logic for how much the score should reduce by. Current is 10 less per action after the 1st action.

                // The score is clamped at 0, so a deduction larger than the current score leaves 0
                // instead of a negative value.
                if ((score - scoreReduction) >= 0) { //If the reduced score is greater than or equal to 0 run this code.
                    score = score - scoreReduction;
                    Log.i("ScoreCount", "Score deduction: " + ScoreCount[position]);
                    ScoreValue.setText(score + ""); //Sets the UIview variable text to the score after incremental change.
                } else {
                    score = 0;
                    ScoreValue.setText(score + "");
                }
            }
        }
    }

    /**
     * This resets score, multiplier, per-card counts, layout and card faces for a new game in the
     * same activity.
     */
    public void PlayAgain(View v) { //Replay features like clearing previous game data and game state to play another game without player needing to exit app
        Button button_PlayAgain = findViewById(R.id.button_PlayAgain); //Attaches the button object to the XML obj of the same name.
        button_PlayAgain.setVisibility(View.INVISIBLE); //Sets button to hide.
        // The ranking panel is hidden before the score is cleared.
        Ranking(false); //Reset the Ranking layout
        TextView labelScore = findViewById(R.id.text_ScoreValue); //Clears scores for the new game
        labelScore.setText("0");//^^
        score = 0; //^^
        scoreMulitplier = 1; //^^

        for (int x = 0; x < ScoreCount.length; x++) { //Resets the score count for each card (per game)
            ScoreCount[x] = 0;
        }

        for (int x = 0; x < completedPairs.length; x++, x++) {//Resets completed pairs clearing all of the ints
            completedPairs[x] = -1;
        }

        // The new layout is drawn before the board is reset, so ShowCard_Back(false) and later
        // clicks read the new assignments.
        SetLayout();
        // This also clears every entry of completedPairs and activeCards and resets matchChecker,
        // onlyTwo and the click counts.
        ShowCard_Back(false);//Flips all cards from the front to the back of the card
        // Card_Animation animates to an absolute rotationY of 360. Without returning each card to
        // 0, a matched card in the next game would already sit at 360 and not visibly spin.
        for (ImageView iv : Cards) { //Resets the rotation of every card
            iv.animate().rotationY(0);
        }

    }

    public void Ranking(boolean show) { //Star imaging logic and menu positioning
        final TextView ScoreFinal = findViewById(R.id.text_ScoreFinal);//Loads the ScoreFinal TextView and binds to label
        ImageView image_HighScore = findViewById(R.id.image_HighScore);
        final ImageView ranking1 = findViewById(R.id.image_Ranking); //Creates objects for the subsequent 5 Ranking fields into their assigned objects.
        final ImageView ranking2 = findViewById(R.id.image_Ranking2);
        final ImageView ranking3 = findViewById(R.id.image_Ranking3);
        final ImageView ranking4 = findViewById(R.id.image_Ranking4);
        final ImageView ranking5 = findViewById(R.id.image_Ranking5);
        TableLayout tableRanking = findViewById(R.id.table_Ranking);
        Button button_PlayAgain = findViewById(R.id.button_PlayAgain);
        Button button_ChangeTheme = findViewById(R.id.button_ChangeTheme);

        // true shows the end-of-game panel for the finished game; false hides it and empties the
        // stars for a new game.
        if (show == true) { //If show equals true then show Ranking
            Log.i("Ranking", "Ranking method called with flag of 'Show Ranking'");
            if(mainmenu.rankingEnabled) {
                winning_sound.start();
            }

            tableRanking.setVisibility(View.VISIBLE);
            ScoreFinal.setText(score + "");
            button_PlayAgain.setVisibility(View.VISIBLE);
            button_ChangeTheme.setVisibility(View.VISIBLE);

            // highScore takes the finished game's score. Save_HighScore decides whether it beats
            // the stored value.
            highScore = score;

            Save_HighScore(highScore);

            // Star thresholds: 300+ gives 5, 250-299 gives 4, 200-249 gives 3, 100-199 gives 2,
            // 10-99 gives 1, and below 10 gives none. Stars appear one by one, 200 ms apart.
            if (score >= 300) { //And Whatever score is >= 300 STAR RANKING
                // Code for displaying 5 stars (time delay per image active) using a timer for each star image.
                //Star Image 1 pop in
                new java.util.Timer().schedule(new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ranking1.setImageResource(R.drawable.star_ranking);

                                    }
                                });
                            }
                        },
                        200
                );
                //Star Image 2 pop in
                new java.util.Timer().schedule(new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ranking2.setImageResource(R.drawable.star_ranking);

                                    }
                                });
                            }
                        },
                        400
                );
                //Star Image 3 pop in
                new java.util.Timer().schedule(new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ranking3.setImageResource(R.drawable.star_ranking);

                                    }
                                });
                            }
                        },
                        600
                );
                //Star Image 4 pop in
                new java.util.Timer().schedule(new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ranking4.setImageResource(R.drawable.star_ranking);

                                    }
                                });
                            }
                        },
                        800
                );
                //Star Image 5 pop in
                new java.util.Timer().schedule(new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ranking5.setImageResource(R.drawable.star_ranking);

                                    }
                                });
                            }
                        },
                        1000
                );

            } else if (score >= 250 && score < 300) { //Whatever score is between 250 and 300.

                new java.util.Timer().schedule(new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ranking1.setImageResource(R.drawable.star_ranking);

                                    }
                                });
                            }
                        },
                        200
                );
                new java.util.Timer().schedule(new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ranking2.setImageResource(R.drawable.star_ranking);

                                    }
                                });
                            }
                        },
                        400
                );
                new java.util.Timer().schedule(new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ranking3.setImageResource(R.drawable.star_ranking);

                                    }
                                });
                            }
                        },
                        600
                );
                new java.util.Timer().schedule(new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ranking4.setImageResource(R.drawable.star_ranking);

                                    }
                                });
                            }
                        },
                        800
                );

            } else if (score < 250 && score >= 200) { //Whatever score is between 250 and 200.

                new java.util.Timer().schedule(new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ranking1.setImageResource(R.drawable.star_ranking);

                                    }
                                });
                            }
                        },
                        200
                );
                new java.util.Timer().schedule(new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ranking2.setImageResource(R.drawable.star_ranking);

                                    }
                                });
                            }
                        },
                        400
                );
                new java.util.Timer().schedule(new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ranking3.setImageResource(R.drawable.star_ranking);

                                    }
                                });
                            }
                        },
                        600
                );

            } else if (score < 200 && score >= 100) { //Whatever score is between 200 and 100.
                new java.util.Timer().schedule(new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ranking1.setImageResource(R.drawable.star_ranking);

                                    }
                                });
                            }
                        },
                        200
                );
                new java.util.Timer().schedule(new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ranking2.setImageResource(R.drawable.star_ranking);

                                    }
                                });
                            }
                        },
                        400
                );

            } else if (score < 100 && score >= 10) { //Whatever score is between 100 and 10.

                new java.util.Timer().schedule(new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ranking1.setImageResource(R.drawable.star_ranking);

                                    }
                                });
                            }
                        },
                        200
                );

            } else { //otherwise placehold stars.
                // Below 10 points, all five stars stay empty.
                ranking1.setImageResource(R.drawable.star_ranking_empty);
                ranking2.setImageResource(R.drawable.star_ranking_empty);
                ranking3.setImageResource(R.drawable.star_ranking_empty);
                ranking4.setImageResource(R.drawable.star_ranking_empty);
                ranking5.setImageResource(R.drawable.star_ranking_empty);
            }

        } else {
            // The Play Again and Change Theme buttons are only reachable after a win, because they
            // are hidden here.
            tableRanking.setVisibility(View.INVISIBLE);
            button_PlayAgain.setVisibility(View.INVISIBLE);
            button_ChangeTheme.setVisibility(View.INVISIBLE);

            image_HighScore.setAlpha(0f);

            ranking1.setImageResource(R.drawable.star_ranking_empty);
            ranking2.setImageResource(R.drawable.star_ranking_empty);
            ranking3.setImageResource(R.drawable.star_ranking_empty);
            ranking4.setImageResource(R.drawable.star_ranking_empty);
            ranking5.setImageResource(R.drawable.star_ranking_empty);

        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        //Handles the methods behind permanently saved data

        AudioManager myAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        SharedPreferences VolumeSystem = getSharedPreferences("SoundEffectState", MODE_PRIVATE);

        // This restores the system stream to the volume recorded in onResume; if none was saved,
        // the default from mainmenu is used.
        myAudioManager.setStreamVolume(AudioManager.STREAM_SYSTEM, VolumeSystem.getInt("VolumeControlSystemRestore", mainmenu.volume_RestoreSystem), 0);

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
        super.onResume();
        //Handles the methods behind permanently saved data

        AudioManager myAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        SharedPreferences VolumeSystem = getSharedPreferences("SoundEffectState", MODE_PRIVATE);
        SharedPreferences.Editor VolumeSystemEditor = VolumeSystem.edit();

        // The user's own system volume is recorded first, so onPause can put it back after it is
        // overridden below.
        if (myAudioManager.getStreamVolume(AudioManager.STREAM_SYSTEM) != (VolumeSystem.getInt("VolumeControlSystemRestore", mainmenu.volume_RestoreSystem))) {
            VolumeSystemEditor.putInt("VolumeControlSystemRestore", myAudioManager.getStreamVolume(AudioManager.STREAM_SYSTEM));
            // commit() writes synchronously, so the saved value is already stored when the volume
            // is changed on the next lines.
            VolumeSystemEditor.commit();
        }

        // While the game is in the foreground, the system stream uses the sound-effect volume.
        myAudioManager.setStreamVolume(AudioManager.STREAM_SYSTEM, VolumeSystem.getInt("VolumeControlSE", mainmenu.volume_SE), 0);

        mainmenu.Music_Play(true);
    }

    //Handles back-to-menu navigation
    public void MainMenu_Click() { //On Click Listener for main menu return
        Button button_MainMenu = findViewById(R.id.button_MainMenu);
        button_MainMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both players are released before leaving; after release neither may be used
                // again.
                winning_sound.release();
                soundPool.release();
                finish();
            }
        });
    }

    //More BackView/FrontView image Display
    public void CardFlip(ImageView card, int image, boolean flip) { //Shows the front image of a card

        //each section provides the image to use, an output of debug information, and reporting matching information
        if (onlyTwo <= 2) { //Holds the active cards to only a pair
            // The image value (0-9) picks the face drawable; each value occurs on exactly two
            // positions. With flip false, or a value outside 0-9, nothing happens.
            if (image == 0) {
                if (flip == true) { //if flip is true show a set image

                    card.setImageResource(R.drawable.dime);
                    Log.i("CardFlip", "Card " + card.getTag() + " executed CardFlip() with a value of " + image);

                    // completedPairs[v] == v marks pair v as already found. Reopening such a card
                    // does not use up one of the two slots, so onlyTwo is given back.
                    if (completedPairs[image] != image) { //If the value of the item in the completed array at position of tempInt does not equal int then..
                        ActivateCard(image, true);//Activate the Card with the value of image and set the boolean to true.
                        Log.i("CardFlip", "Card added to ActiveCards: " + image);
                    } else {
                        // Same rule as above: a card from a completed pair returns its slot in
                        // onlyTwo.
                        onlyTwo--;
                        Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                    }
                }
            } else if (image == 1) {
                if (flip == true) { //if flip is true show a set image
                    card.setImageResource(R.drawable.dollar_coin);
                    Log.i("CardFlip", "Card " + card.getTag() + " executed CardFlip() with a value of " + image);

                    if (completedPairs[image] != image) { //If the value of the item in the completed array at position of tempInt does not equal int then..
                        ActivateCard(image, true);
                        Log.i("CardFlip", "Card added to ActiveCards: " + image);
                    } else {
                        onlyTwo--;
                        Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                    }
                }
            } else if (image == 2) {
                if (flip == true) { //if flip is true show a set image
                    card.setImageResource(R.drawable.five_dollar);
                    Log.i("CardFlip", "Card " + card.getTag() + " executed CardFlip() with a value of " + image);

                    if (completedPairs[image] != image) { //If the value of the item in the completed array at position of tempInt does not equal int then..
                        ActivateCard(image, true);
                        Log.i("CardFlip", "Card added to ActiveCards: " + image);
                    } else {
                        onlyTwo--;
                        Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                    }
                }
            } else if (image == 3) {
                if (flip == true) { //if flip is true show a set image
                    card.setImageResource(R.drawable.half_dollar);
                    Log.i("CardFlip", "Card " + card.getTag() + " executed CardFlip() with a value of " + image);

                    if (completedPairs[image] != image) { //If the value of the item in the completed array at position of tempInt does not equal int then..
                        ActivateCard(image, true);
                        Log.i("CardFlip", "Card added to ActiveCards: " + image);
                    } else {
                        onlyTwo--;
                        Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                    }
                }
            } else if (image == 4) {
                if (flip == true) { //if flip is true show a set image
                    card.setImageResource(R.drawable.liberty_bronze);
                    Log.i("CardFlip", "Card " + card.getTag() + " executed CardFlip() with a value of " + image);

                    if (completedPairs[image] != image) { //If the value of the item in the completed array at position of tempInt does not equal int then..
                        ActivateCard(image, true);
                        Log.i("CardFlip", "Card added to ActiveCards: " + image);
                    } else {
                        onlyTwo--;
                        Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                    }
                }
            } else if (image == 5) {
                if (flip == true) { //if flip is true show a set image
                    card.setImageResource(R.drawable.liberty_silver);
                    Log.i("CardFlip", "Card " + card.getTag() + " executed CardFlip() with a value of " + image);

                    if (completedPairs[image] != image) { //If the value of the item in the completed array at position of tempInt does not equal int then..
                        ActivateCard(image, true);
                        Log.i("CardFlip", "Card added to ActiveCards: " + image);
                    } else {
                        onlyTwo--;
                        Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                    }
                }
            } else if (image == 6) {
                if (flip == true) { //if flip is true show a set image
                    card.setImageResource(R.drawable.nickle);
                    Log.i("CardFlip", "Card " + card.getTag() + " executed CardFlip() with a value of " + image);

                    if (completedPairs[image] != image) { //If the value of the item in the completed array at position of tempInt does not equal int then..
                        ActivateCard(image, true);
                        Log.i("CardFlip", "Card added to ActiveCards: " + image);
                    } else {
                        onlyTwo--;
                        Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                    }
                }
            } else if (image == 7) {
                if (flip == true) { //if flip is true show a set image
                    card.setImageResource(R.drawable.penny);
                    Log.i("CardFlip", "Card " + card.getTag() + " executed CardFlip() with a value of " + image);
                    if (completedPairs[image] != image) { //If the value of the item in the completed array at position of tempInt does not equal int then..
                        ActivateCard(image, true);
                        Log.i("CardFlip", "Card added to ActiveCards: " + image);
                    } else {
                        onlyTwo--;
                        Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                    }
                }
            } else if (image == 8) {
                if (flip == true) { //if flip is true show a set image
                    card.setImageResource(R.drawable.quarter);
                    Log.i("CardFlip", "Card " + card.getTag() + " executed CardFlip() with a value of " + image);
                    if (completedPairs[image] != image) { //If the value of the item in the completed array at position of tempInt does not equal int then..
                        ActivateCard(image, true);
                        Log.i("CardFlip", "Card added to ActiveCards: " + image);
                    } else {
                        onlyTwo--;
                        Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                    }
                }
            } else if (image == 9) {
                if (flip == true) { //if flip is true show a set image
                    card.setImageResource(R.drawable.ten_dollar);
                    Log.i("CardFlip", "Card " + card.getTag() + " executed CardFlip() with a value of " + image);

                    if (completedPairs[image] != image) { //If the value of the item in the completed array at position of tempInt does not equal int then..
                        ActivateCard(image, true);
                        Log.i("CardFlip", "Card added to ActiveCards: " + image);
                    } else {
                        onlyTwo--;
                        Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                    }
                }
            }
        }

    }

    /**
     * true turns back the unmatched cards of a failed round; false resets the whole board.
     */
    public void ShowCard_Back(boolean onlyActive) { //More onClick functionality. Similar to CardFlip but reverse action
        //TRUE: the two shown cards did not match, so only the unmatched Active Cards are turned back to the back of the card image
        //FALSE: the whole board is reset for a new game
        if (onlyActive == true) {
            // The array is read element by element, so entries reset to -1 further on are seen as
            // -1 when reached.
            for (int change : activeCards) { //Looking through ActiveCards array for values that are not already set to -1

                // Values of completed pairs are skipped so found pairs stay face up.
                if (change != -1 && completedPairs[change] != change) {//If the value does not match on an index of completedPairs
                    // and the item in activeCards does not equal -1 continue code.

                    for (int position = 0; position < assignedLayoutCards.length; position++) { //search through assignedLayoutCards for matches to the active cards
                        // Every position holding this value is set to the back image, which covers
                        // the one card that was actually shown.
                        if (assignedLayoutCards[position] == change) {
                            Cards[position].setImageResource(R.drawable.money_sack); //Sets the corresponding card back to the back image
                            activeCards[change] = -1; //Reset the active Card value to -1 to not be counted in future loops
                        }
                    }
                }
            }

            // This clears the round so the next two clicks start a new comparison.
            matchChecker[0] = -1; //Reset the math elements.
            matchChecker[1] = -1;

            // Both cards of the round are face down again, so two new cards may be opened.
            onlyTwo = 0;

            for (int counterElement = 0; counterElement < CardClickCount.length; counterElement++) { //Resets the counter for the number of clicks per run
                CardClickCount[counterElement] = 0;
            }

        } else { //Turns every card to its back and clears all active cards, completed pairs and counters.

            // Every position shows the back image again, regardless of completed pairs.
            for (int SetBackImage = 0; SetBackImage < Cards.length; SetBackImage++) {
                Cards[SetBackImage].setImageResource(R.drawable.money_sack);
                Log.i("ShowCardBack", "Set on card: " + SetBackImage);
            }

            for (int clearActiveCards = 0; clearActiveCards < activeCards.length; clearActiveCards++) {
                activeCards[clearActiveCards] = -1;
                Log.i("ShowCardBack", "ActiveCard " + clearActiveCards + " set to -1");
            }

            for (int clearCompletedPairs = 0; clearCompletedPairs < completedPairs.length; clearCompletedPairs++) {
                completedPairs[clearCompletedPairs] = -1;
            }

            matchChecker[0] = -1;
            matchChecker[1] = -1;

            onlyTwo = 0;

            for (int resetClickCounter = 0; resetClickCounter < CardClickCount.length; resetClickCounter++) { //Resets the counter for the number of clicks per run
                Log.i("ShowCardBack", "ClickCounter reset to 0 from " + CardClickCount[resetClickCounter]);
                CardClickCount[resetClickCounter] = 0;
            }
        }
    }

    /**
     * Each sound plays only when its mainmenu flag is enabled. Unknown names do nothing.
     */
    public void SoundEffects(String effect) {
        switch (effect) {
            case ("Theme"):
                if(mainmenu.themesEnabled) {
                    final int coins_sound = soundPool.load(getApplicationContext(), R.raw.coins, 1);
                    // A SoundPool sample cannot be played until loading finishes, so playback
                    // happens in the load-complete listener. Each call loads the sample again and
                    // replaces the previous listener.
                    soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                        @Override
                        public void onLoadComplete(SoundPool soundPool, int sampleId,
                                                   int status) {
                            soundPool.play(coins_sound, 1, 1, 0, 0, 1);
                            Log.i("SoundPool", "SoundPool load has completed");
                        }
                    });
                }
                break;
            case ("Match"):
                if(mainmenu.matchEnabled) {
                    final int match_sound = soundPool.load(getApplicationContext(), R.raw.match, 1);
                    soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                        @Override
                        public void onLoadComplete(SoundPool soundPool, int sampleId,
                                                   int status) {
                            soundPool.play(match_sound, 1, 1, 0, 0, 1);
                            Log.i("SoundPool", "SoundPool load has completed");
                        }
                    });
                }
                break;
            case ("No_Match"):
                if(mainmenu.noMatchEnabled) {
                    final int no_match_sound = soundPool.load(getApplicationContext(), R.raw.no_match, 1);
                    soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                        @Override
                        public void onLoadComplete(SoundPool soundPool, int sampleId,
                                                   int status) {
                            soundPool.play(no_match_sound, 1, 1, 0, 0, 1);
                            Log.i("SoundPool", "SoundPool load has completed");
                        }
                    });
                }
                break;
            default:
                break;
        }

    }

    /**
     * This compares currentScore with the stored best, but writes the field highScore. Ranking
     * sets both to the same value right before calling this.
     */
    public void Save_HighScore(int currentScore) {

        final TextView HighScoreValue = findViewById(R.id.text_HighScoreValue);
        ImageView image_HighScore = findViewById(R.id.image_HighScore);
        SharedPreferences Known_Scores_Coins;

        Known_Scores_Coins = getSharedPreferences("Scoring", MODE_PRIVATE);

        SharedPreferences.Editor KSEditor = Known_Scores_Coins.edit();

        try {
            int blueBack = Known_Scores_Coins.getInt("HighScore_Coins", 0);

            // The stored best is only replaced by a strictly higher score. A tie keeps the old
            // record and does not show the badge.
            if (blueBack < currentScore) {
                // This shows the high-score badge; Ranking(false) hides it again with alpha 0.
                image_HighScore.setAlpha(1f);
                KSEditor.putInt("HighScore_Coins", highScore);
                // apply() writes asynchronously; the TextView is updated immediately.
                KSEditor.apply();
                HighScoreValue.setText(highScore + "");

                Log.i("Ranking", "HighScore set to: " + highScore);
            } else {
                Log.i("Ranking", "Current score did not exceed high score of: " + highScore);
            }
        } catch (RuntimeException ex) {
            // Reached when the stored entry is not an int; it is then overwritten with the current
            // score.
            KSEditor.putInt("HighScore_Coins", highScore);
            KSEditor.apply();
            HighScoreValue.setText(highScore + "");
            Log.i("Ranking", "No HighScore set. New HighScore: " + highScore);
        }



    }


    //Additional actions to allow the selection of a random theme per session.
    public void ChangeTheme() {

        Button button_ChangeTheme = findViewById(R.id.button_ChangeTheme);
        Random themePicker = new Random();
        final int maxThemes = 8;

        // A target theme is drawn once per onCreate and bound to the button. nextInt(8) returns
        // 0-7, so the default case is never taken.
        switch (themePicker.nextInt(maxThemes)) {
            case 0:
                button_ChangeTheme.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The next theme is started before the audio is released and this screen
                        // finishes.
                        Intent gotoNextTheme = new Intent(getApplicationContext(), playscreen_cars.class);
                        startActivity(gotoNextTheme);
                        winning_sound.release();
                        soundPool.release();
                        finish();
                    }
                });
                break;
            case 1:
                button_ChangeTheme.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent gotoNextTheme = new Intent(getApplicationContext(), playscreen_gems.class);
                        startActivity(gotoNextTheme);
                        winning_sound.release();
                        soundPool.release();
                        finish();
                    }
                });
                break;
            case 2:
                button_ChangeTheme.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent gotoNextTheme = new Intent(getApplicationContext(), playscreen_billiards.class);
                        startActivity(gotoNextTheme);
                        winning_sound.release();
                        soundPool.release();
                        finish();
                    }
                });
                break;
            case 3:
                button_ChangeTheme.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent gotoNextTheme = new Intent(getApplicationContext(), playscreen_sports.class);
                        startActivity(gotoNextTheme);
                        winning_sound.release();
                        soundPool.release();
                        finish();
                    }
                });
                break;
            case 4:
                button_ChangeTheme.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent gotoNextTheme = new Intent(getApplicationContext(), playscreen_animals.class);
                        startActivity(gotoNextTheme);
                        winning_sound.release();
                        soundPool.release();
                        finish();
                    }
                });
                break;
            case 5:
                button_ChangeTheme.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent gotoNextTheme = new Intent(getApplicationContext(), playscreen_food.class);
                        startActivity(gotoNextTheme);
                        winning_sound.release();
                        soundPool.release();
                        finish();
                    }
                });
                break;
            case 6:
                button_ChangeTheme.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent gotoNextTheme = new Intent(getApplicationContext(), playscreen_flowers.class);
                        startActivity(gotoNextTheme);
                        winning_sound.release();
                        soundPool.release();
                        finish();
                    }
                });
                break;
            case 7:
                button_ChangeTheme.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent gotoNextTheme = new Intent(getApplicationContext(), playscreen_guns.class);
                        startActivity(gotoNextTheme);
                        winning_sound.release();
                        soundPool.release();
                        finish();
                    }
                });
                break;
            default:
                break;
        }

    }

}
