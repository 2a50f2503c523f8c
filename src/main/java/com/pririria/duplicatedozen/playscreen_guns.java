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
              * One theme screen of the memory game, with 20 cards laid out as 10 value pairs on a
              * 5 by 4 grid. A turn is up to two cards: a matching pair stays face up and scores,
              * while a mismatch is turned back after a short delay. Finding all 10 pairs shows the
              * star ranking and saves the high score.
              */
             public class playscreen_guns extends AppCompatActivity {

             /*Instance declarations*/
             public int[] matchChecker = new int[2];
             {matchChecker[0] = -1; matchChecker[1] = -1;} //Initialize pair of values to -1
             /**
              * Pairs are recorded by value: completedPairs[v] holds v once pair v is found and -1
              * otherwise. The -1 start is needed because Java fills new int arrays with 0, which
              * would already mark value 0 as found.
              */
             public int[] completedPairs = new int[10];
             {completedPairs[0] = -1; completedPairs[1] = -1; completedPairs[2] = -1; completedPairs[3] = -1; completedPairs[4] = -1; completedPairs[5] = -1; completedPairs[6] = -1; completedPairs[7] = -1; completedPairs[8] = -1; completedPairs[9] = -1;} //Initialize cards in array to "not a value"
             /**
              * Indexed by value, like completedPairs. activeCards[v] holds v after a card of value
              * v is turned up, and goes back to -1 only when ShowCard_Back clears it. After a
              * match the entry stays set, and ShowCard_Back skips it because the pair is complete.
              */
             public int[] activeCards = new int[10];
             {activeCards[0] = -1; activeCards[1] = -1; activeCards[2] = -1; activeCards[3] = -1; activeCards[4] = -1; activeCards[5] = -1; activeCards[6] = -1; activeCards[7] = -1; activeCards[8] = -1; activeCards[9] = -1;} //Initialize cards in array to "not a value"
             /**
              * Maps each of the 20 board positions to a card value 0-9, with every value placed
              * exactly twice by SetLayout. Its indexes match Cards, CardClickCount and ScoreCount.
              */
             public int[] assignedLayoutCards = new int[20];
             public ImageView[] Cards = new ImageView[20]; //ImageView array which is assigned the XML physical View properties below
             /**
              * Counts clicks on each position during the current turn. All counts return to 0
              * whenever a turn ends, so a count of 2 or more means the same face-up card was
              * tapped again.
              */
             public int[] CardClickCount = new int[20];
             {CardClickCount[0] = 0; CardClickCount[1] = 0; CardClickCount[2] = 0; CardClickCount[3] = 0; CardClickCount[4] = 0; CardClickCount[5] = 0; CardClickCount[6] = 0; CardClickCount[7] = 0; CardClickCount[8] = 0; CardClickCount[9] = 0; CardClickCount[10] = 0; CardClickCount[11] = 0; CardClickCount[12] = 0; CardClickCount[13] = 0; CardClickCount[14] = 0; CardClickCount[15] = 0; CardClickCount[16] = 0; CardClickCount[17] = 0; CardClickCount[18] = 0; CardClickCount[19] = 0;}
             /**
              * Counts reveals of each position over the whole game; only PlayAgain resets it.
              * ScoreKeeper charges for repeat reveals based on this count.
              */
             public int[] ScoreCount = new int[20];
             {ScoreCount[0] = 0; ScoreCount[1] = 0; ScoreCount[2] = 0; ScoreCount[3] = 0; ScoreCount[4] = 0; ScoreCount[5] = 0; ScoreCount[6] = 0; ScoreCount[7] = 0; ScoreCount[8] = 0; ScoreCount[9] = 0; ScoreCount[10] = 0; ScoreCount[11] = 0; ScoreCount[12] = 0; ScoreCount[13] = 0; ScoreCount[14] = 0; ScoreCount[15] = 0; ScoreCount[16] = 0; ScoreCount[17] = 0; ScoreCount[18] = 0; ScoreCount[19] = 0;}
             /**
              * Number of cards turned up in the current turn. Card_OnClick raises it before
              * CardFlip, which turns a card only while it is at most 2. It returns to 0 whenever a
              * turn ends.
              */
             public int onlyTwo = 0;
             public int score = 0;
             /**
              * Rises by one with each match in a row and drops back to 1 on a miss, so consecutive
              * pairs are worth 10, 20, 30 and so on.
              */
             public int scoreMulitplier = 1;
             /**
              * Set in onCreate by MediaPlayer.create. It is released together with soundPool
              * on every path that leaves this screen.
              */
             private MediaPlayer winning_sound; //MediaPlayer for 'winning sound'
             private SoundPool soundPool;
             /**
              * Set to the final score when the board is completed, and read from the saved scores
              * in onCreate.
              */
             private int highScore;

             /**
              * Deals a new board. It draws random values 0-9 and rejects any value already used
              * twice, so every value ends up in exactly two of the 20 positions.
              */
             public void SetLayout()
                    {
                    //Create a log entry to deliver information relevant at any point during runtime
                    Log.i("SetLayout", "SetLayout() Mathod invoked");

                    //Declare new local integer array which counts how many times each card value has been assigned
                    int[] cardCounter = new int[10];
                    cardCounter[0] = 0; cardCounter[1] = 0; cardCounter[2] = 0; cardCounter[3] = 0; cardCounter[4] = 0; cardCounter[5] = 0; cardCounter[6] = 0; cardCounter[7] = 0; cardCounter[8] = 0; cardCounter[9] = 0; //Start every count at zero

                    //The below is a randomizer which selects a value 0-9 for each of the 20 positions, using every value exactly twice
                    Random randNumb = new Random(); //New instance 'randNumb' of Class Random used to obtain randomized values
                    // counter advances only when a draw is accepted, so it always names the next
                    // position to fill; a rejected draw simply draws again. The loop ends because
                    // some value with fewer than two uses remains until all 20 positions are
                    // filled. Near the end most draws are rejected: for the last position only 1
                    // draw in 10 is accepted.
                    int counter = 0; //Declare counter integer to track loop count
                    while (counter < 20)
                        {
                        //Create a new integer value 'randInt' which receives the value of our randNumb instance
                        int randInt = randNumb.nextInt(10);
                        Log.i("SetLayout", "Random Number generated: " + randInt);

                        //Compare randInt with assignedLayoutValue using if loop to check this newly obtained random value against assignedLayoutValue
                        if (cardCounter[randInt] == 2) //Check to see if the assignedLayoutValue is 2, where 2 is the limit in same-cards
                            {
                            //Create a log entry to store the value of the 'layoutScreenValue' when the if loop returns true
                            Log.i("SetLayout", "layoutScreenValue evaluated to 2. cardCounter[LayoutScreenValue] is: " + cardCounter[randInt]);
                            }
                        else
                            {
                            assignedLayoutCards[counter] = randInt; //Assign values of our 20 array index's (0-19)
                            cardCounter[randInt]++; //Increments the count of this card value (i.e: initially 0 but then changes value to 1 or 2)
                            counter++; //Increase counter once a value array has been assigned
                            }
                        }

                    //Create a foreach loop which will log values from our layoutSelection array
                    for (int value : assignedLayoutCards)
                        {
                        Log.i("LayoutSelection", "" + value);
                        }
                    }
             //AnimationCode
             public void Card_Animation(int assignedLayoutValue)
                    {
                    // Spins the two positions that hold the given value. positionCounter moves in
                    // step with the array, and the loop stops once two hits are found. Since
                    // SetLayout places every value exactly twice, both cards of the pair are
                    // always reached.
                    int positionCounter = 0;
                    int successfulMatch = 0;
                    for (int cardValue : assignedLayoutCards)
                        {
                        if (cardValue == assignedLayoutValue && successfulMatch < 2)
                            {
                            ImageView cardAnimation = Cards[positionCounter];
                            // rotationY sets an absolute target, so a card already at 360 degrees
                            // does not turn again. PlayAgain sets every card back to 0 so that
                            // matches in the next game animate.
                            cardAnimation.animate().rotationY(360).setDuration(300); //Passes the rotation as a float value
                            Log.i("Card Animate", "Animate called on Card: " + cardValue + " at positionCounter " + positionCounter);
                            successfulMatch++;
                            positionCounter++;
                            Log.i("Card Animate", "Successful match: positionCounter increased to " + positionCounter);
                            }
                        else if (cardValue != assignedLayoutValue && successfulMatch < 2)
                            {
                            positionCounter++;
                            Log.i("Card Animate", "No Match: positionCounter increased to " + positionCounter);
                            }
                        else if (successfulMatch == 2) { Log.i("Card Animate", "Break called"); break;}
                        }
                    }

             /**
              * Records a turned-up card of the given value in the current turn and then evaluates
              * the turn. Nothing happens when Active is false.
              */
             public void ActivateCard(int cardValue, boolean Active)
                    {
                    if (Active == true)
                        {
                        // Fills slot 0, then slot 1. If both slots are already full, the value is
                        // not recorded; CardFlip's onlyTwo check keeps a third card from reaching
                        // here in one turn.
                        if (matchChecker[0] == -1) {matchChecker[0] = cardValue;}
                        else if (matchChecker[0] != -1 && matchChecker[1] == -1) {matchChecker[1] = cardValue;}
                        //Place our card into the activeCards instance which stores the out-of-two cards actually selected
                        activeCards[cardValue] = cardValue;
                        // activeCards is set before CardCheck so that, on a mismatch,
                        // ShowCard_Back can find both values to turn back.
                        CardCheck(cardValue); //The CardCheck method is invoked on click
                        }
                    }
             /**
              * Evaluates the turn after each new card. A pair scores, a mismatch schedules the
              * turn-back, and a single card just waits. The argument is the value just turned up.
              * It equals matchChecker[0] whenever a pair is found, which is why it can index
              * completedPairs.
              */
             public void CardCheck(int assignedLayoutValue) //Int represents our new assigned layout value, based on click
                    {
                    Log.i("MatchCheck", "Current Active Cards: " + matchChecker[0] + " " + matchChecker[1]);
                    //Runs on every click (when assigned layout value passed in)
                    TextView txt_Score = findViewById(R.id.text_ScoreValue); //Sets the 'txt_Score' instance to it's respective physical ID

                    // The matchChecker[1] check is needed because two empty slots, -1 and -1, are
                    // also equal and would otherwise count as a pair.
                    if (matchChecker[1] != -1 && matchChecker[0] == matchChecker[1])
                        {
                        Log.i("MatchCheck", "Completed Pair: " + matchChecker[0]);
                        Card_Animation(matchChecker[0]);
                        SoundEffects("Match");
                            // Example: with the multiplier at 3, this pair adds 30 and the next
                            // pair in a row adds 40. Ten pairs in a row without a miss give 10 +
                            // 20 + ... + 100 = 550, the highest score the game allows.
                            score += (10 * scoreMulitplier);
                            txt_Score.setText(score + "");
                            scoreMulitplier++;
                            //Assign the completedPairs index to that of the value obtained by assignedLayoutValue (which is passed in)

                        completedPairs[assignedLayoutValue] = assignedLayoutValue;
                        // The turn ends at once on a match. The two cards stay face up because
                        // ShowCard_Back(true) skips values found in completedPairs.
                        matchChecker[0] = -1; matchChecker[1] = -1;
                            onlyTwo = 0;


                        // Clearing every click count lets any card be tapped in the next turn,
                        // including the cards of the pair just found.
                        for (int clickCounter = 0; clickCounter < CardClickCount.length; clickCounter++)
                            {
                            Log.i("MatchCheck", "ClickCounter reset to 0 from " + CardClickCount[clickCounter]);
                            CardClickCount[clickCounter] = 0;
                            }
                        }

                    else if (matchChecker[0] != -1 && matchChecker[1] != -1 && matchChecker[0] != matchChecker[1])
                        {
                        Log.i("MatchCheck", "No Match on Cards: " + matchChecker[0] + " " + matchChecker[1] + ". Running ShowCard_Back()");
                        scoreMulitplier = 1;
                        SoundEffects("No_Match");
                        // ScoreKeeper reads CardClickCount to find this turn's cards, and
                        // ShowCard_Back clears those counts when the delayed task runs. This call
                        // must therefore stay ahead of the turn-back.
                        ScoreKeeper(); //Called to detect if card clicks were greater than one, and if deduction was nescessary

                        //On no match, delay turning the cards back by scheduling the task on a new timer
                            Timer timer = new Timer();
                            // The delay lets the player see both cards before they are turned
                            // back. Until the task runs, onlyTwo stays at 2, so CardFlip refuses
                            // any further card.
                            long cardFlipDelay = 600; //Delay before the cards are turned back, in milliseconds
                            TimerTask cardFlipTask = new TimerTask() {
                                @Override
                                public void run() {
                                    // Timer tasks run on the Timer's own background thread, and
                                    // views may only be changed on the UI thread, so the turn-back
                                    // is passed on with runOnUiThread.
                                    runOnUiThread(new Runnable()
                                    {
                                        @Override
                                        public void run()
                                        {
                                            ShowCard_Back(true);
                                        }
                                    });
                                    timer.cancel();
                                }

                            };
                            // The task runs once, after cardFlipDelay.
                            timer.schedule(cardFlipTask, cardFlipDelay); //Calls our task method above which then enacts the new TimerTask being set
                        }
                    else if (matchChecker[0] != -1 && matchChecker[1] == -1) {Log.i("MatchCheck", "Only 1 card selected. MatchCheck values: " + matchChecker[0] + " :: " + matchChecker[1]);} //Log entry to store any out-of-two instance where the card click is not triggered on a 'match'
                    else { Log.i("MatchCheck", "MatchCheck Method ran with no execution on 'TRUE'"); Log.i("MatchCheck", "Only 1 card selected. MatchCheck values: " + matchChecker[0] + " :: " + matchChecker[1]); } //Generic log entry

                        //Loop through CompletedPairs (using our field array 'completedPairs') to check all properties against -1
                        int i = 0;

                        //Scan the completedPairs for any -1 value, to assess whether all pairs have been found
                        for (int completedCheck : completedPairs) {
                            // The count stops at the first -1, so i reaches 10 only when every
                            // value has been found.
                            if (completedCheck == -1) { Log.i("MatchCheck", "Not all pairs have been found"); break; } //Break our statement if any value found is equal to -1
                            else { i++;} //Increment the counter for every completed pair
                        }
                        // This runs after every card, so Ranking(true) fires on the turn that
                        // completes the last pair.
                        if (i == 10) { Ranking(true); } //Detect if ALL 10 pairs have been found
                }

             /**
              * Click handler for the card views. The position is found by comparing view
              * references with Cards, and a view that is not in Cards is ignored.
              */
             public void Card_OnClick(View view)
                    {
                    //Use a for loop to cycle through the Implementation array index's (20 in total)
                    for (int cardValue = 0; cardValue < Cards.length; cardValue++)
                        {
                        //Use if loop to check agaist implementation array (view) with actual clicked item (view passed into program)
                        if (view == Cards[cardValue]) //Will check all values through the loop
                            {CardClickCount[cardValue]+=1; Log.i("Card_OnClick", "Card clicked " + Cards[cardValue].getTag());

                                // Only the first tap on a position in a turn goes further. A
                                // second tap on the same face-up card would otherwise put its
                                // value in both matchChecker slots and score a pair from a single
                                // card.
                                if (CardClickCount[cardValue] < 2)
                                {
                                //Typecast our passed in view to a RealTimeImageView

                                ImageView RealTimeImageView = (ImageView) view;

                                // Raised before CardFlip because CardFlip tests it against 2.
                                // CardFlip lowers it again when the card belongs to a pair already
                                // found.
                                onlyTwo+=1;
                                // Raised only for a tap that CardFlip turns, not for a third card
                                // tapped while a missed pair waits to be turned back.
                                if (onlyTwo <= 2) {ScoreCount[cardValue] += 1;}

                                CardFlip(RealTimeImageView, assignedLayoutCards[cardValue], true); //Checks the card value and passes in true, which loads the updated ImageResource(s)
                                }
                            //If the card was already clicked, do nothing
                            break; //Break once successful iteration on clicked view has been made
                            }
                        //If no value is selected, keep executing loop until array is complete. If no value is found, nothing is run (no error thrown or crash)
                        }
                }

             /**
              * Applies the memory penalty on a missed turn. Each card turned in this turn that had
              * already been revealed earlier in the game loses 10 points per earlier reveal. The
              * score never drops below 0.
              */
             public void ScoreKeeper()
                    {
                    TextView txt_Score = findViewById(R.id.text_ScoreValue); //Sets the 'txt_Score' instance to it's respective physical ID

                    //Loop through the ScoreCount array and check for cards clicked once in this turn that have been revealed more than once
                    for (int i = 0; i < ScoreCount.length; i++)
                        if (CardClickCount[i] == 1 && ScoreCount[i] > 1 && completedPairs[assignedLayoutCards[i]] != assignedLayoutCards[i] && score >= 0)
                            {
                            // Only positions tapped exactly once this turn are charged. A card
                            // tapped again while face up has a click count of 2 and is skipped.
                            // Example: a card on its third reveal has ScoreCount 3, so 10*3-10 =
                            // 20 points are taken. With a score of 15, the else branch sets the
                            // score to 0 instead of -5.
                            if (score - (10*ScoreCount[i]-10) >= 0) {score -= ((10*ScoreCount[i])-10); Log.i("ScoreCount", "Score deduction: " + ScoreCount[i]); txt_Score.setText("" + score);} //Ensure no negative value will be the result
                            else {score = 0; txt_Score.setText("" + score);}
                            }
                    }

             /**
              * Handler for the Play Again button. It clears the score, the streak and the reveal
              * counts, deals a new board and turns every card face down.
              */
             public void PlayAgain(View view)
                    {
                    Button playAgainButton = findViewById(R.id.button_PlayAgain); playAgainButton.setVisibility(View.INVISIBLE); //The Play Again button is set to visibility 'invisible' immediately on view passed in being clicked
                    Ranking(false); //Pass in boolean false to Ranking() method which sets methods and items to disappear/visibility 'invisible'
                    TextView txt_Score = findViewById(R.id.text_ScoreValue); //Sets the 'txt_Score' instance to it's respective physical ID and sets it's text to 0
                    txt_Score.setText("0");score = 0; scoreMulitplier = 1;
                    // ScoreCount is reset only here; ShowCard_Back(false) leaves it alone.
                    for (int scoreCount = 0; scoreCount < ScoreCount.length; scoreCount++) { ScoreCount[scoreCount] = 0; } //Resets the 'scoreCount' integer to zero
                    for (int i = 0; i < completedPairs.length; i+=2) { completedPairs[i] = -1; } //Resets our completed pairs to allow for detection during normal onlyTwo playbacks
                    SetLayout(); //Call the SetLayout method to set new card layout
                    // Also clears completedPairs, activeCards, matchChecker, onlyTwo and the click
                    // counts.
                    ShowCard_Back(false); //Call the Showcard_Back method and pass in argument 'false' to turn all cards back and reset all card state
                    // Returns each card to 0 degrees so that Card_Animation's rotation to 360 is
                    // visible again in the next game.
                    for (ImageView card : Cards) { card.animate().rotationY(0f); }
                    }

             /**
              * Result panel with up to five stars. When rankType is true, it shows the final
              * score, the stars earned and the buttons for the next step. When false, it hides the
              * panel and the high-score badge and empties the stars; onCreate uses this to start
              * with the panel hidden.
              */
             public void Ranking(final boolean rankType) //Shows the ranking when rankType is true, hides it otherwise
                    {
                    //Establish any instances using physical components for future use
                    TextView txt_ScoreFinal = findViewById(R.id.text_ScoreFinal);
                    final ImageView rank_Star2 = findViewById(R.id.image_Ranking2);
                    final ImageView rank_Star3 = findViewById(R.id.image_Ranking3);
                    ImageView rank_HighScore = findViewById(R.id.image_HighScore);
                    final ImageView rank_Star1 = findViewById(R.id.image_Ranking);
                    final ImageView rank_Star4 = findViewById(R.id.image_Ranking4);
                    final ImageView rank_Star5 = findViewById(R.id.image_Ranking5);
                    TableLayout rankTable = findViewById(R.id.table_Ranking);
                    Button playAgain = findViewById(R.id.button_PlayAgain);
                    Button chTheme = findViewById(R.id.button_ChangeTheme);

                    if (rankType == true)
                        {
                        Log.i("Ranking", "Ranking method called with flag of 'Show Ranking'");
                        //Run sound on call to ranking flag
                        if (mainmenu.rankingEnabled)
                            {
                            // Plays only while the menu's ranking sound setting is on.
                            winning_sound.start();
                            }
                        rankTable.setVisibility(View.VISIBLE); //Set the table to visible
                            txt_ScoreFinal.setText("" + score); //Set the final score value
                            playAgain.setVisibility(View.VISIBLE); //Set the 'Play Again' button to visible
                            chTheme.setVisibility(View.VISIBLE);

                        // Save_HighScore compares against its argument but stores the field
                        // highScore, so the field must hold the score before the call.
                        highScore = score; Save_HighScore(highScore); //Set highScore to score and call the Save_HighScore method to change the value if needed
                            // Star bands: 300 and above gets five stars, 250-299 four, 200-249
                            // three, 100-199 two, 10-99 one, and below 10 none. Each star fills
                            // 200 ms after the one before, at 200, 400, 600, 800 and 1000 ms.
                            if (score >= 300)
                                {
                                // Each Timer runs its task on its own thread, so the image change
                                // is handed to the UI thread with runOnUiThread.
                                Timer timer1 = new Timer();
                                TimerTask task1 = new TimerTask()
                                {
                                    @Override
                                    public void run()
                                    {
                                        runOnUiThread(new Runnable()
                                        {
                                            @Override
                                            public void run()
                                            {
                                                rank_Star1.setImageResource(R.drawable.star_ranking); //Set the image of Rank_Star1 to it's associative image value
                                            }
                                        });
                                    }
                                };
                                timer1.schedule(task1, 200);

                                Timer timer2 = new Timer();
                                TimerTask task2 = new TimerTask()
                                {
                                    @Override
                                    public void run()
                                    {
                                        runOnUiThread(new Runnable()
                                        {
                                            @Override
                                            public void run()
                                            {
                                                rank_Star2.setImageResource(R.drawable.star_ranking); //Set the image of Rank_Star2 to it's associative image value
                                            }
                                        });
                                    }
                                };
                                timer2.schedule(task2, 400);

                                Timer timer3 = new Timer();
                                TimerTask task3 = new TimerTask()
                                {
                                    @Override
                                    public void run()
                                    {
                                        runOnUiThread(new Runnable()
                                        {
                                            @Override
                                            public void run()
                                            {
                                                rank_Star3.setImageResource(R.drawable.star_ranking); //Set the image of Rank_Star3 to it's associative image value
                                            }
                                        });
                                    }
                                };
                                timer3.schedule(task3, 600);

                                Timer timer4 = new Timer();
                                TimerTask task4 = new TimerTask()
                                {
                                    @Override
                                    public void run()
                                    {
                                        runOnUiThread(new Runnable()
                                        {
                                            @Override
                                            public void run()
                                            {
                                                rank_Star4.setImageResource(R.drawable.star_ranking); //Set the image of Rank_Star4 to it's associative image value
                                            }
                                        });
                                    }
                                };
                                timer4.schedule(task4, 800);

                                Timer timer5 = new Timer();
                                TimerTask task5 = new TimerTask()
                                {
                                    @Override
                                    public void run()
                                    {
                                        runOnUiThread(new Runnable()
                                        {
                                            @Override
                                            public void run()
                                            {
                                                rank_Star5.setImageResource(R.drawable.star_ranking); //Set the image of Rank_Star5 to it's associative image value
                                            }
                                        });
                                    }
                                };
                                timer5.schedule(task5, 1000);
                                }
                            else if (score >= 250 && score < 300) //If score is at least 250 but less than 300, then display four stars
                                {
                                // Four stars, filled at 200, 400, 600 and 800 ms.
                                Timer timer1 = new Timer();
                                TimerTask task1 = new TimerTask()
                                {
                                    @Override
                                    public void run()
                                    {
                                        runOnUiThread(new Runnable()
                                        {
                                            @Override
                                            public void run()
                                            {
                                                rank_Star1.setImageResource(R.drawable.star_ranking); //Set the image of Rank_Star1 to it's associative image value
                                            }
                                        });
                                    }
                                };
                                timer1.schedule(task1, 200);

                                Timer timer2 = new Timer();
                                TimerTask task2 = new TimerTask()
                                {
                                    @Override
                                    public void run()
                                    {
                                        runOnUiThread(new Runnable()
                                        {
                                            @Override
                                            public void run()
                                            {
                                                rank_Star2.setImageResource(R.drawable.star_ranking); //Set the image of Rank_Star2 to it's associative image value
                                            }
                                        });
                                    }
                                };
                                timer2.schedule(task2, 400);

                                Timer timer3 = new Timer();
                                TimerTask task3 = new TimerTask()
                                {
                                    @Override
                                    public void run()
                                    {
                                        runOnUiThread(new Runnable()
                                        {
                                            @Override
                                            public void run()
                                            {
                                                rank_Star3.setImageResource(R.drawable.star_ranking); //Set the image of Rank_Star3 to it's associative image value
                                            }
                                        });
                                    }
                                };
                                timer3.schedule(task3, 600);

                                Timer timer4 = new Timer();
                                TimerTask task4 = new TimerTask()
                                {
                                    @Override
                                    public void run()
                                    {
                                        runOnUiThread(new Runnable()
                                        {
                                            @Override
                                            public void run()
                                            {
                                                rank_Star4.setImageResource(R.drawable.star_ranking); //Set the image of Rank_Star4 to it's associative image value
                                            }
                                        });
                                    }
                                };
                                timer4.schedule(task4, 800);
                                }
                            //If score is at least 200 but less than 250, then display three stars
                            else if (score < 250 && score >= 200)
                                {
                                // Three stars, filled at 200, 400 and 600 ms.
                                Timer timer1 = new Timer();
                                TimerTask task1 = new TimerTask()
                                {
                                    @Override
                                    public void run() {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                rank_Star1.setImageResource(R.drawable.star_ranking); //Set the image of Rank_Star1 to it's associative image value
                                            }
                                        });
                                    }
                                };
                                    timer1.schedule(task1, 200);

                                Timer timer2 = new Timer();
                                TimerTask task2 = new TimerTask()
                                {
                                    @Override
                                    public void run() {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                rank_Star2.setImageResource(R.drawable.star_ranking);
                                            }
                                        });
                                    }
                                };
                                    timer2.schedule(task2, 400);

                                        Timer timer3 = new Timer();
                                        TimerTask task3 = new TimerTask()
                                        {
                                            @Override
                                            public void run() {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        rank_Star3.setImageResource(R.drawable.star_ranking); //Set the image of Rank_Star3 to it's associative image value
                                                    }
                                                });
                                            }
                                            };
                                timer3.schedule(task3, 600);
                                }
                            //If score is at least 100 but less than 200, then display two stars

                            else if (score < 200 && score >= 100)
                                {
                                // Two stars, filled at 200 and 400 ms.
                                Timer timer1 = new Timer();
                                TimerTask task1 = new TimerTask()
                                {
                                    @Override
                                    public void run() {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                rank_Star1.setImageResource(R.drawable.star_ranking); //Set the image of Rank_Star1 to it's associative image value
                                            }
                                        });
                                    }
                                };
                                timer1.schedule(task1, 200);

                                Timer timer2 = new Timer();
                                TimerTask task2 = new TimerTask()
                                {
                                    @Override
                                    public void run() {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                rank_Star2.setImageResource(R.drawable.star_ranking);
                                            }
                                        });
                                    }
                                };
                                    timer2.schedule(task2, 400);

                                }
                            else if (score < 100 && score >= 10)
                                {
                                // One star, filled at 200 ms.
                                Timer timer1 = new Timer();
                                TimerTask task1 = new TimerTask()
                                {
                                    @Override
                                    public void run() {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                rank_Star1.setImageResource(R.drawable.star_ranking); //Set the image of Rank_Star1 to it's associative image value
                                            }
                                        });
                                    }
                                };
                                timer1.schedule(task1, 200);


                                    }
                                else
                                    {
                                    // A score below 10 leaves all five stars empty.
                                    rank_Star1.setImageResource(R.drawable.star_ranking_empty);
                                    rank_Star2.setImageResource(R.drawable.star_ranking_empty);
                                    rank_Star3.setImageResource(R.drawable.star_ranking_empty);
                                    rank_Star4.setImageResource(R.drawable.star_ranking_empty);
                                    rank_Star5.setImageResource(R.drawable.star_ranking_empty);
                                    }
                    }
                    else
                        {
                        rankTable.setVisibility(View.INVISIBLE); //Set the table to invisible
                            playAgain.setVisibility(View.INVISIBLE); //Set the 'Play Again' button to invisible
                            chTheme.setVisibility(View.INVISIBLE);
                            // Alpha 0 hides the high-score badge, which Save_HighScore raises to 1
                            // for a new record.
                            rank_HighScore.setAlpha(0.0f);
                            rank_Star1.setImageResource(R.drawable.star_ranking_empty);
                            rank_Star2.setImageResource(R.drawable.star_ranking_empty);
                            rank_Star3.setImageResource(R.drawable.star_ranking_empty);
                            rank_Star4.setImageResource(R.drawable.star_ranking_empty);
                            rank_Star5.setImageResource(R.drawable.star_ranking_empty); //Updates all star images to their corresponding EMPTY icons


                        }
                    }
             /**
              * Gives back the system stream volume stored when this screen resumed and stops the
              * menu music. This puts the system volume back at the level it had before this screen
              * changed it.
              */
             @Override
             protected void onPause(){
                    super.onPause();
                    //Restore the saved System stream volume
                    AudioManager audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
                    SharedPreferences sePref = getSharedPreferences("SoundEffectState", MODE_PRIVATE);
                    // When nothing is stored yet, the restore value falls back to
                    // mainmenu.volume_RestoreSystem.
                    audioManager.setStreamVolume(AudioManager.STREAM_SYSTEM, sePref.getInt("VolumeControlSystemRestore", mainmenu.volume_RestoreSystem), 0);
                    mainmenu.Music_Play(false);
                    }

             @Override
             protected void onDestroy(){
                    super.onDestroy();
                    winning_sound.release(); soundPool.release(); //Releases the sounds however the screen is left
                    }

             /**
              * While this screen is shown, the system stream carries the sound-effect volume. The
              * user's own level is kept under "VolumeControlSystemRestore" so that onPause can put
              * it back.
              */
             @Override
             protected void onResume(){
                    super.onResume();
                    //Instantiate AudioManager in order to update current System stream volume
                    AudioManager audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);

                    //Instantiate and Declare a SharedPreferences instance holding the sound effect volume settings
                    SharedPreferences sePref = getSharedPreferences("SoundEffectState", MODE_PRIVATE);
                    // If the system volume differs from the stored restore value, it was changed
                    // outside this screen, so it is saved as the new restore value. This must
                    // happen before the stream is set to the sound-effect level below, or the
                    // game's own level would be saved as the one to restore.
                    SharedPreferences.Editor editor_SE = sePref.edit();

                    //If the current System stream volume does not equal the saved preferences "VolumeControlSystemRestore"
                    if (audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM) != sePref.getInt("VolumeControlSystemRestore", mainmenu.volume_RestoreSystem))
                        {
                        //If a conflict arises, update the current System stream value and update SharedPreferences
                        editor_SE.putInt("VolumeControlSystemRestore", audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM)); //Saves the current System stream volume as the new restore value
                        // commit writes synchronously, so the new restore value is stored before
                        // onPause can read it.
                        editor_SE.commit(); //Set the new edit data
                        }
                    //Set the System stream to our custom control
                    audioManager.setStreamVolume(AudioManager.STREAM_SYSTEM, sePref.getInt("VolumeControlSE", mainmenu.volume_SE), 0); //Sets the custom S.E. value in SharedPreferences
                    mainmenu.Music_Play(true);
                    }

             /**
              * Binds the Main Menu button. Both sound objects are released before finish and must
              * not be used afterwards; the Change Theme listeners release them the same way.
              */
             public void MainMenu_Click() //Binds the Main Menu button to its OnClick response
                    {
                    Button btn_MainMenu = findViewById(R.id.button_MainMenu);

                    //Using an anonymous inner class to dictate a response to the Button, bound to OnClickListener
                    btn_MainMenu.setOnClickListener(new View.OnClickListener()
                        {
                        @Override
                        public void onClick(View v) { winning_sound.release(); soundPool.release(); finish();} //Releases the sounds and finishes the activity to return to Main Menu
                        });

                    }

             @Override
             protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // Must come first, since every findViewById in this class reads this layout.
                setContentView(R.layout.activity_playscreen);
                //Initialize the mobile ads services using the AdMob app ID
                MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

                    AdView Banner = findViewById(R.id.adView);
                    AdRequest adRequest = new AdRequest.Builder().build();
                    Banner.loadAd(adRequest);

                // onResume follows onCreate and also calls Music_Play(true).
                mainmenu.Music_Play(true);

                 // Hides the result panel when the screen starts.
                 Ranking(false);
                // SetLayout only fills assignedLayoutCards, so it may run before the card views
                // are looked up.
                SetLayout(); //Call the SetLayout() method
                    // Positions run row by row, four to a row, so index = row * 4 + column. For
                    // example, card_3RightCenter is 2 * 4 + 2 = 10. These indexes are the
                    // positions used by assignedLayoutCards, CardClickCount and ScoreCount.
                    Cards[0] = findViewById(R.id.card_1Left); Cards[1] = findViewById(R.id.card_1LeftCenter); Cards[2]  = findViewById(R.id.card_1RightCenter); Cards[3] = findViewById(R.id.card_1Right); //Row 1
                    Cards[4] = findViewById(R.id.card_2Left); Cards[5] = findViewById(R.id.card_2LeftCenter); Cards[6]  = findViewById(R.id.card_2RIghtCenter); Cards[7] = findViewById(R.id.card_2Right); //Row 2
                    Cards[8] = findViewById(R.id.card_3Left); Cards[9] = findViewById(R.id.card_3LeftCenter); Cards[10]  = findViewById(R.id.card_3RightCenter); Cards[11] = findViewById(R.id.card_3Right); //Row 3
                    Cards[12] = findViewById(R.id.card_4Left); Cards[13] = findViewById(R.id.card_4LeftCenter); Cards[14]  = findViewById(R.id.card_4RightCenter); Cards[15] = findViewById(R.id.card_4Right); //Row 4
                    Cards[16] = findViewById(R.id.card_5Left); Cards[17] = findViewById(R.id.card_5LeftCenter); Cards[18]  = findViewById(R.id.card_5RightCenter); Cards[19] = findViewById(R.id.card_5Right); //Row 5
                    // ammo_can is the face-down image; ShowCard_Back restores it when cards are
                    // turned back.
                    Cards[0].setImageResource(R.drawable.ammo_can); Cards[1].setImageResource(R.drawable.ammo_can); Cards[2].setImageResource(R.drawable.ammo_can); Cards[3].setImageResource(R.drawable.ammo_can); //Row 1
                    Cards[4].setImageResource(R.drawable.ammo_can); Cards[5].setImageResource(R.drawable.ammo_can); Cards[6].setImageResource(R.drawable.ammo_can); Cards[7].setImageResource(R.drawable.ammo_can); //Row 2
                    Cards[8].setImageResource(R.drawable.ammo_can); Cards[9].setImageResource(R.drawable.ammo_can); Cards[10].setImageResource(R.drawable.ammo_can); Cards[11].setImageResource(R.drawable.ammo_can); //Row 3
                    Cards[12].setImageResource(R.drawable.ammo_can); Cards[13].setImageResource(R.drawable.ammo_can); Cards[14].setImageResource(R.drawable.ammo_can); Cards[15].setImageResource(R.drawable.ammo_can); //Row 4
                    Cards[16].setImageResource(R.drawable.ammo_can); Cards[17].setImageResource(R.drawable.ammo_can); Cards[18].setImageResource(R.drawable.ammo_can); Cards[19].setImageResource(R.drawable.ammo_can); //Row 5

                    MainMenu_Click(); //Call the custom MainMenu
                    // The target theme is picked once here, not on each tap.
                    ChangeTheme();


                 //Initiate the 'winning_sound' sound file and bind it to private connection
                    winning_sound = MediaPlayer.create(this, R.raw.winning);

                 //Pre-lollipop, declare a new instance of sound pool with the legacy constructor
                 //From lollipop on, build the sound pool with the builder and audio attributes
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) { soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);} //Declared new instance of SoundPool and passed a max stream count, 'STREAM_TYPE' and source quality

                    else
                        {
                        AudioAttributes audioAttributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build();
                        // With one stream at most, only one sound effect plays at a time.
                        soundPool = new SoundPool.Builder().setMaxStreams(1).setAudioAttributes(audioAttributes).build(); //Build with builder class and allow user parameters specific to this sound pool
                        }

                    // Must follow the sound pool set-up above, since SoundEffects uses soundPool.
                    SoundEffects("Theme");

                    TextView txt_HighScore = findViewById(R.id.text_HighScoreValue);
                    SharedPreferences scorePref = getSharedPreferences("Scoring", MODE_PRIVATE);
                    try {
                        // The field is still 0 at this point, so a missing stored value shows 0.
                        highScore = scorePref.getInt("HighScore_Guns", highScore);
                        txt_HighScore.setText(highScore + ""); //Sets the value of the text box to the current highScore integer
                        Log.i("OnCreate", "HighScore set to: "+ highScore);
                    }
                    catch (RuntimeException e) { Log.i("OnCreate", "RuntimeException occured when setting HighScore"); }
                }

            /**
             * Binds the Change Theme button to one of eight other theme screens. The target is
             * chosen at random each time this screen is created, and every tap goes to that same
             * screen until it is created again.
             */
            public void ChangeTheme()
                {
                Button btn_ChangeTheme = findViewById(R.id.button_ChangeTheme);
                Random randTheme = new Random();
                // nextInt(8) gives 0-7, one value for each case below, so the button is always
                // bound.
                int numbRand = randTheme.nextInt(8);
                switch (numbRand)
                    {
                    // The next screen is started before this one finishes. The sounds are released
                    // because this screen will not play them again.
                    case 0: btn_ChangeTheme.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) {Intent intent = new Intent(playscreen_guns.this, playscreen_cars.class); startActivity(intent); winning_sound.release(); soundPool.release(); finish();} });
                    break;
                    case 1: btn_ChangeTheme.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) {Intent intent = new Intent(playscreen_guns.this, playscreen_gems.class); startActivity(intent); winning_sound.release(); soundPool.release(); finish();} });
                    break;
                    case 2: btn_ChangeTheme.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) {Intent intent = new Intent(playscreen_guns.this, playscreen_billiards.class); startActivity(intent); winning_sound.release(); soundPool.release(); finish();} });
                    break;
                    case 3: btn_ChangeTheme.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) {Intent intent = new Intent(playscreen_guns.this, playscreen_sports.class); startActivity(intent); winning_sound.release(); soundPool.release(); finish();} });
                    break;
                    case 4: btn_ChangeTheme.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) {Intent intent = new Intent(playscreen_guns.this, playscreen_coins.class); startActivity(intent); winning_sound.release(); soundPool.release(); finish();} });
                    break;
                    case 5: btn_ChangeTheme.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) {Intent intent = new Intent(playscreen_guns.this, playscreen_food.class); startActivity(intent); winning_sound.release(); soundPool.release(); finish();} });
                    break;
                    case 6: btn_ChangeTheme.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) {Intent intent = new Intent(playscreen_guns.this, playscreen_flowers.class); startActivity(intent); winning_sound.release(); soundPool.release(); finish();} });
                    break;
                    case 7: btn_ChangeTheme.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) {Intent intent = new Intent(playscreen_guns.this, playscreen_animals.class); startActivity(intent); winning_sound.release(); soundPool.release(); finish();} });
                    break;
                    }
                }

            //Sound effects
            public void SoundEffects(String soundCase) //Pass in switch test case
                    {
                    // Plays the named effect when its setting in mainmenu is on; an unknown name
                    // does nothing. Each call loads the raw file into the pool again and replaces
                    // the pool's single load-complete listener.
                    switch (soundCase)
                        {
                        //Theme audio when starting this Activity
                        case "Theme":
                            if (mainmenu.themesEnabled)
                                {
                                //Load the theme sound into the SoundPool with priority 1
                                final int guns_sound = soundPool.load(getApplicationContext(), R.raw.guns, 1);

                                //Create an anonymous listener subclass which plays the sound once the soundPool load has completed
                                soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                                    @Override
                                    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                                        // Plays the id returned by load above, not the callback's
                                        // sampleId, at full volume on both channels, with no loop
                                        // and at normal rate.
                                        soundPool.play(guns_sound, 1.0f, 1.0f, 0, 0, 1.0f); //Play the loaded sound effect
                                        Log.i("SoundPool", "SoundPool load has completed"); //Loading is asynchronous, so playback waits for this callback
                                    }
                                });
                                }
                        break; //Exit switch method

                        case "Match":
                            if (mainmenu.matchEnabled)
                                {
                                final int match_sound = soundPool.load(getApplicationContext(), R.raw.match, 1);
                                soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                                    @Override
                                    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                                        soundPool.play(match_sound, 1.0f, 1.0f, 0, 0, 1.0f);
                                        Log.i("SoundPool", "SoundPool load has completed");
                                    }
                                });
                                }
                        break; //Exit switch method

                        case "No_Match":
                            if (mainmenu.noMatchEnabled)
                                {
                                final int no_match_sound = soundPool.load(getApplicationContext(), R.raw.no_match, 1);
                                soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                                    @Override
                                    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                                        soundPool.play(no_match_sound, 1.0f, 1.0f, 0, 0, 1.0f);
                                        Log.i("SoundPool", "SoundPool load has completed");
                                    }
                                });
                                }
                        break; //Exit switch method
                        }

                    }

             /**
              * Stores a new high score when the given score beats the stored one. A tie does not
              * count, and with nothing stored a score of 0 is never saved.
              */
             public void Save_HighScore(int highScore_Ranking) //New method accepting integer from current score for point comparison and overwrite
                    {
                    TextView HSTextView = findViewById(R.id.text_HighScoreValue);
                    ImageView rank_HighScore = findViewById(R.id.image_HighScore);
                    SharedPreferences scorePref = getSharedPreferences("Scoring", MODE_PRIVATE);
                    SharedPreferences.Editor editor_HighScore = scorePref.edit();

                    try
                        {
                        // The argument is compared here, but the field highScore is what gets
                        // written. Ranking sets both to the same score just before calling.
                        if (scorePref.getInt("HighScore_Guns", 0) < highScore_Ranking) //If the value of 'score' is greater than highest value in the HighScore_Guns save location, save the new value. If not, do nothing.
                            {
                            rank_HighScore.setAlpha(1.0f); //Sets the image/view of highScore on the GUI to '1' for fullly visible
                            editor_HighScore.putInt("HighScore_Guns", highScore); //Adds the value of 'highScore' to the ID 'HighScore_Guns'
                            // apply writes in the background; the score text on screen is updated
                            // at once below.
                            editor_HighScore.apply(); //Store the value into the saved location
                            HSTextView.setText(highScore + "");
                            Log.i("Ranking", "HighScore set to: "+ highScore);
                            }
                        else { Log.i("Ranking", "Current score did not exceed high score of: "+ highScore); }
                        }
                    catch (RuntimeException e) //If the saved high score cannot be read, then do as follows
                        {
                        // A stored value of another type makes getInt throw ClassCastException. In
                        // that case the stored entry is overwritten with the current score.
                        editor_HighScore.putInt("HighScore_Guns", highScore); //Adds the value of 'highScore' to the ID 'HighScore_Guns'
                        editor_HighScore.apply(); //Store the value into the saved location
                        HSTextView.setText(highScore + "");
                        Log.i("Ranking", "No HighScore set. New HighScore: "+ highScore);
                        }

                    }

            //The below method is called ONLY when the card is clicked on. It proceeds only while at most 2 cards are shown (onlyTwo), and determines the image depending on cardValue (see below)
            public void CardFlip(ImageView RealTimeImageView, int cardValue, boolean onClick) //Pass in our specific ImageView
                    {
                    // Shows the face for the card's value and hands the value to ActivateCard,
                    // unless two cards are already up in this turn. A card whose pair is already
                    // found only shows its face and is not added to the turn. Values outside 0-9,
                    // and calls with onClick false, change nothing. The ten cases differ only in
                    // the face image.
                    if (onlyTwo <= 2) //Check to ensure only 2 cards max are displayed
                        switch (cardValue) //Select proper card from implemented array and apply properties associative to it's spot
                            {
                            case 0:
                                if (onClick == true) //If the CardFlip method is called via Card_OnClick
                                    {
                                    RealTimeImageView.setImageResource(R.drawable.assult_rifle);
                                    Log.i("CardFlip", "Card " + RealTimeImageView.getTag() + " executed CardFlip() with a value of " + cardValue); //getTag() is just a placeholder refference for the card selected


                                    // A value stored at its own index in completedPairs means this
                                    // pair is finished, so the card must not start or complete a
                                    // turn.
                                    if (completedPairs[cardValue] != cardValue) //Pass cardValue which represents the randomly assigned card values
                                        {
                                        //If the card value is not already considered a completed pair, then we can execute our ActivateCard method and enable the card to be considered active
                                        ActivateCard(cardValue, true); //Along with our cardValue, our boolean status is set to true, signifying that yes, the card is enabled and settings can be processed
                                        Log.i("CardFlip", "Card added to ActiveCards: " + cardValue);
                                        }
                                    else
                                        {
                                        //If the card has been considered a completed pair, then it should not be enabled/added to ActiveCards
                                        onlyTwo+=-1; //Set our value back to what it was before when adding this card, since no card was in fact flipped (technically)
                                        Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                                        }
                                    }
                            break;

                            case 1: //Execute ActivateCard or perform or action defined in respective card spot using above code
                                if (onClick == true)
                                    {
                                    RealTimeImageView.setImageResource(R.drawable.grenade);
                                    Log.i("CardFlip", "Card " + RealTimeImageView.getTag() + " executed CardFlip() with a value of " + cardValue); //getTag() is just a placeholder refference for the card selected

                                    if (completedPairs[cardValue] != cardValue) //Pass cardValue which represents the randomly assigned card values
                                        {
                                        //If the card value is not already considered a completed pair, then we can execute our ActivateCard method and enable the card to be considered active
                                        ActivateCard(cardValue, true); //Along with our cardValue, our boolean status is set to true, signifying that yes, the card is enabled and settings can be processed
                                        Log.i("CardFlip", "Card added to ActiveCards: " + cardValue);
                                        }
                                    else
                                        {
                                        //If the card has been considered a completed pair, then it should not be enabled/added to ActiveCards
                                        onlyTwo+=-1; //Set our value back to what it was before when adding this card, since no card was in fact flipped (technically)
                                        Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                                        }
                                    }
                            break;

                            case 2: //Execute ActivateCard or perform or action defined in respective card spot using above code
                                if (onClick == true)
                                    {
                                    RealTimeImageView.setImageResource(R.drawable.pistol_1911);
                                    Log.i("CardFlip", "Card " + RealTimeImageView.getTag() + " executed CardFlip() with a value of " + cardValue); //getTag() is just a placeholder refference for the card selected

                                    if (completedPairs[cardValue] != cardValue) //Pass cardValue which represents the randomly assigned card values
                                        {
                                        //If the card value is not already considered a completed pair, then we can execute our ActivateCard method and enable the card to be considered active
                                        ActivateCard(cardValue, true); //Along with our cardValue, our boolean status is set to true, signifying that yes, the card is enabled and settings can be processed
                                        Log.i("CardFlip", "Card added to ActiveCards: " + cardValue);
                                        }
                                    else
                                        {
                                        //If the card has been considered a completed pair, then it should not be enabled/added to ActiveCards
                                        onlyTwo+=-1; //Set our value back to what it was before when adding this card, since no card was in fact flipped (technically)
                                        Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                                        }
                                    }
                            break;

                            case 3: //Execute ActivateCard or perform or action defined in respective card spot using above code
                                if (onClick == true)
                                    {
                                    RealTimeImageView.setImageResource(R.drawable.ammo_belt);
                                    Log.i("CardFlip", "Card " + RealTimeImageView.getTag() + " executed CardFlip() with a value of " + cardValue); //getTag() is just a placeholder refference for the card selected

                                    if (completedPairs[cardValue] != cardValue) //Pass cardValue which represents the randomly assigned card values
                                        {
                                        //If the card value is not already considered a completed pair, then we can execute our ActivateCard method and enable the card to be considered active
                                        ActivateCard(cardValue, true); //Along with our cardValue, our boolean status is set to true, signifying that yes, the card is enabled and settings can be processed
                                        Log.i("CardFlip", "Card added to ActiveCards: " + cardValue);
                                        }
                                    else
                                        {
                                        //If the card has been considered a completed pair, then it should not be enabled/added to ActiveCards
                                        onlyTwo+=-1; //Set our value back to what it was before when adding this card, since no card was in fact flipped (technically)
                                        Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                                        }
                                    }
                            break;

                            case 4: //Execute ActivateCard or perform or action defined in respective card spot using above code
                                if (onClick == true)
                                    {
                                    RealTimeImageView.setImageResource(R.drawable.bullet);
                                    Log.i("CardFlip", "Card " + RealTimeImageView.getTag() + " executed CardFlip() with a value of " + cardValue); //getTag() is just a placeholder refference for the card selected

                                    if (completedPairs[cardValue] != cardValue) //Pass cardValue which represents the randomly assigned card values
                                        {
                                        //If the card value is not already considered a completed pair, then we can execute our ActivateCard method and enable the card to be considered active
                                        ActivateCard(cardValue, true); //Along with our cardValue, our boolean status is set to true, signifying that yes, the card is enabled and settings can be processed
                                        Log.i("CardFlip", "Card added to ActiveCards: " + cardValue);
                                        }
                                    else
                                        {
                                        //If the card has been considered a completed pair, then it should not be enabled/added to ActiveCards
                                        onlyTwo+=-1; //Set our value back to what it was before when adding this card, since no card was in fact flipped (technically)
                                        Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                                        }
                                    }
                            break;

                            case 5: //Execute ActivateCard or perform or action defined in respective card spot using above code
                                if (onClick == true)
                                    {
                                    RealTimeImageView.setImageResource(R.drawable.pistol);
                                    Log.i("CardFlip", "Card " + RealTimeImageView.getTag() + " executed CardFlip() with a value of " + cardValue); //getTag() is just a placeholder refference for the card selected

                                    if (completedPairs[cardValue] != cardValue) //Pass cardValue which represents the randomly assigned card values
                                        {
                                        //If the card value is not already considered a completed pair, then we can execute our ActivateCard method and enable the card to be considered active
                                        ActivateCard(cardValue, true); //Along with our cardValue, our boolean status is set to true, signifying that yes, the card is enabled and settings can be processed
                                        Log.i("CardFlip", "Card added to ActiveCards: " + cardValue);
                                        }
                                    else
                                        {
                                        //If the card has been considered a completed pair, then it should not be enabled/added to ActiveCards
                                        onlyTwo+=-1; //Set our value back to what it was before when adding this card, since no card was in fact flipped (technically)
                                        Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                                        }
                                    }
                            break;

                            case 6: //Execute ActivateCard or perform or action defined in respective card spot using above code
                                if (onClick == true)
                                    {
                                    RealTimeImageView.setImageResource(R.drawable.revolver);
                                    Log.i("CardFlip", "Card " + RealTimeImageView.getTag() + " executed CardFlip() with a value of " + cardValue); //getTag() is just a placeholder refference for the card selected

                                    if (completedPairs[cardValue] != cardValue) //Pass cardValue which represents the randomly assigned card values
                                        {
                                        //If the card value is not already considered a completed pair, then we can execute our ActivateCard method and enable the card to be considered active
                                        ActivateCard(cardValue, true); //Along with our cardValue, our boolean status is set to true, signifying that yes, the card is enabled and settings can be processed
                                        Log.i("CardFlip", "Card added to ActiveCards: " + cardValue);
                                        }
                                    else
                                        {
                                        //If the card has been considered a completed pair, then it should not be enabled/added to ActiveCards
                                        onlyTwo+=-1; //Set our value back to what it was before when adding this card, since no card was in fact flipped (technically)
                                        Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                                        }
                                    }
                            break;

                            case 7: //Execute ActivateCard or perform or action defined in respective card spot using above code
                                if (onClick == true)
                                    {
                                    RealTimeImageView.setImageResource(R.drawable.claymore);
                                    Log.i("CardFlip", "Card " + RealTimeImageView.getTag() + " executed CardFlip() with a value of " + cardValue); //getTag() is just a placeholder refference for the card selected

                                    if (completedPairs[cardValue] != cardValue) //Pass cardValue which represents the randomly assigned card values
                                        {
                                        //If the card value is not already considered a completed pair, then we can execute our ActivateCard method and enable the card to be considered active
                                        ActivateCard(cardValue, true); //Along with our cardValue, our boolean status is set to true, signifying that yes, the card is enabled and settings can be processed
                                        Log.i("CardFlip", "Card added to ActiveCards: " + cardValue);
                                        }
                                    else
                                        {
                                        //If the card has been considered a completed pair, then it should not be enabled/added to ActiveCards
                                        onlyTwo+=-1; //Set our value back to what it was before when adding this card, since no card was in fact flipped (technically)
                                        Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                                        }
                                    }
                            break;

                            case 8: //Execute ActivateCard or perform or action defined in respective card spot using above code
                                if (onClick == true)
                                    {
                                    RealTimeImageView.setImageResource(R.drawable.shotgun);
                                    Log.i("CardFlip", "Card " + RealTimeImageView.getTag() + " executed CardFlip() with a value of " + cardValue); //getTag() is just a placeholder refference for the card selected

                                    if (completedPairs[cardValue] != cardValue) //Pass cardValue which represents the randomly assigned card values
                                        {
                                        //If the card value is not already considered a completed pair, then we can execute our ActivateCard method and enable the card to be considered active
                                        ActivateCard(cardValue, true); //Along with our cardValue, our boolean status is set to true, signifying that yes, the card is enabled and settings can be processed
                                        Log.i("CardFlip", "Card added to ActiveCards: " + cardValue);
                                        }
                                    else
                                        {
                                        //If the card has been considered a completed pair, then it should not be enabled/added to ActiveCards
                                        onlyTwo+=-1; //Set our value back to what it was before when adding this card, since no card was in fact flipped (technically)
                                        Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                                        }
                                    }
                            break;

                            case 9: //Execute ActivateCard or perform or action defined in respective card spot using above code
                                if (onClick == true)
                                    {
                                    RealTimeImageView.setImageResource(R.drawable.magazine);
                                    Log.i("CardFlip", "Card " + RealTimeImageView.getTag() + " executed CardFlip() with a value of " + cardValue); //getTag() is just a placeholder refference for the card selected

                                    if (completedPairs[cardValue] != cardValue) //Pass cardValue which represents the randomly assigned card values
                                        {
                                        //If the card value is not already considered a completed pair, then we can execute our ActivateCard method and enable the card to be considered active
                                        ActivateCard(cardValue, true); //Along with our cardValue, our boolean status is set to true, signifying that yes, the card is enabled and settings can be processed
                                        Log.i("CardFlip", "Card added to ActiveCards: " + cardValue);
                                        }
                                    else
                                        {
                                        //If the card has been considered a completed pair, then it should not be enabled/added to ActiveCards
                                        onlyTwo+=-1; //Set our value back to what it was before when adding this card, since no card was in fact flipped (technically)
                                        Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                                        }
                                    }
                            break;
                            }
                    }

             //Show Assigned Card Back
             public void ShowCard_Back(boolean ShowAllCards) //true turns back only the active unmatched cards, false turns back all cards and resets the game state
                    {
                    // true ends a missed turn: every active value not yet found is turned face
                    // down at both of its positions, and the turn state is cleared. false resets
                    // the whole board for a new game; score and ScoreCount are left to the caller.
                    if (ShowAllCards == true)
                        {
                        // activeCards[v] holds v, so the loop variable is both the value and its
                        // index. Setting activeCards[i] below changes only the entry already read.
                        for (int i : activeCards)
                            {
                            if (i != -1) //If the value is not -1
                                {
                                // Cards of found pairs keep their faces.
                                if (completedPairs[i] != i) //If the value is not within our completed pairs list
                                    {
                                    //Determine what card on the respective screen corresponds to the active card's value
                                    for (int j = 0; j < assignedLayoutCards.length; j++)
                                        {
                                        //Compare each value on the assigned Layout to the iteration of activeCards on the iteration of j
                                        if (assignedLayoutCards[j] == i) //Cycle through all 20 and compare 'j' value to our current value stored in 'i'
                                            {
                                            // Both positions of the value are set face down, which
                                            // also covers a position that was never turned.
                                            Cards[j].setImageResource(R.drawable.ammo_can); //Sets the implemented ammo_can to it's associtieve card, based off of assignment method entitled SetLayout.
                                            activeCards[i] = -1; //Sets this values position to -1 and clears it for re-use
                                            }
                                        }
                                    }
                                }
                            }
                        matchChecker[0] = -1;matchChecker[1] = -1; //Reset Currently Active Cards to 'not a value'
                        onlyTwo = 0; //OnlyTwo flag is set back to it's starting point
                        // The turn is over, so the cards tapped in it may be tapped again.
                        for (int clickCounter = 0; clickCounter < CardClickCount.length; clickCounter++) { CardClickCount[clickCounter] = 0; } //Resets our ClickCount[] to 0 for future iterations on cards
                        }
                    else //If 'ShowAllCards' is passed in as `false`
                        {
                        for (int i = 0; i < Cards.length; i++) //Cycle through all 20 [0 -> 19] card img values
                            {
                            Cards[i].setImageResource(R.drawable.ammo_can); Log.i("ShowCardBack", "Set on card: " + i); //Sets the implemented ammo_can to it's associtieve card, based off of assignment method entitled SetLayout.
                            }
                        for (int i = 0; i < activeCards.length; i++) //Cycle through all 10 activeCards [0 -> 9] index's and set them to -1 for re-use
                            {
                            activeCards[i] = -1; Log.i("ShowCardBack", "ActiveCard "+ i +" set to -1");
                            }
                        // Back to -1, not 0, because 0 would mark value 0 as found.
                        for (int i = 0; i < completedPairs.length; i++) //Cycle through all 10 completedPairs [0 -> 9] index's and set them to -1 for re-use
                            {
                            completedPairs[i] = -1;
                            }
                        matchChecker[0] = -1;matchChecker[1] = -1; //Reset Currently Active Cards to 'not a value'
                        onlyTwo = 0; //Resets OnlyTwo to 0 (re-use)

                        for (int clickCounter = 0; clickCounter < CardClickCount.length; clickCounter++) { Log.i("ShowCardBack", "ClickCounter reset to 0 from " + CardClickCount[clickCounter]); CardClickCount[clickCounter] = 0; } //Resets our ClickCount[] to 0 for future iterations on cards
                        }
                    }
             }
