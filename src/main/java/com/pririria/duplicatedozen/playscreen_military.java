/*
 * Runs a memory game over twenty face-down cards that hide ten values, two cards per value, and
 * the player turns up two cards at a time looking for pairs. onCreate deals the values with
 * SetLayout and binds the card views. Each tap then passes through Card_OnClick, CardFlip,
 * ActivateCard and CardCheck, which either spins and records a matched pair, or charges repeat
 * reveals through ScoreKeeper and turns the cards back 600 ms later. All these methods share
 * arrays indexed by slot (assignedLayoutCards, Cards, CardClickCount, ScoreCount) and arrays
 * indexed by card value (completedPairs, activeCards), with -1 marking an empty entry. Once every
 * value is matched, Ranking shows the final score with stars, and PlayAgain hides the results,
 * re-deals and resets the board.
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

/**
 * The game state lives in public fields that are changed on the UI thread, and delayed work from
 * timers comes back to it through runOnUiThread.
 */
public class playscreen_military extends AppCompatActivity {

    /**
     * Card values of the cards turned up in the current turn, not their slots; the first place is
     * filled before the second, and -1 means empty.
     */
    public int[] matchChecker = new int[]{-1, -1};
    /**
     * Indexed by card value 0–9; an entry equals its own index once that pair is matched and is -1
     * otherwise, so CardFlip, ScoreKeeper and ShowCard_Back compare entry to index to test for a
     * match.
     */
    public int[] completedPairs = new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1};
    /**
     * Indexed by card value; ActivateCard sets an entry to its own index when a card of that value
     * is turned up, and ShowCard_Back(true) clears the entries of values that stay unmatched.
     */
    public int[] activeCards = new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1};

    /**
     * Slot to card value, filled by SetLayout; slot i here and Cards[i] are the same physical
     * card.
     */
    public int[] assignedLayoutCards = new int[20];
    /**
     * Slot to card view, bound in onCreate; Card_OnClick finds the slot of a tapped view by
     * searching this array.
     */
    public ImageView[] Cards = new ImageView[20];

    /**
     * Taps on each slot since the last match or hide; a count of 1 marks a card turned up in this
     * turn, and any further tap on that slot pushes the count past 1 and is ignored.
     */
    public int[] CardClickCount = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    /**
     * Counted reveals of each slot over the whole game, reset only by PlayAgain, so ScoreKeeper's
     * penalty grows with every repeat look at the same card.
     */
    public int[] ScoreCount = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    /**
     * Cards tapped in the current turn; CardFlip acts only while this is at most 2, and a match or
     * a hide sets it back to 0.
     */
    public int onlyTwo = 0;
    /**
     * Starts at 100 and is changed only by ScoreKeeper, which never lets it drop below 0, and by
     * PlayAgain.
     */
    public int score = 100;


    // Deals 20 slots so that each of the 10 card values appears exactly twice
    public void SetLayout(){

        Log.i("SetLayout", "SetLayout() Mathod invoked");
        // How many slots each value has been given so far; a value is refused once its count
        // reaches 2.
        int[] chosenArray = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        int counter = 0;
        Random rand = new Random();

        // A draw is counted only when its value still has room, so later in the deal most draws
        // are thrown away and redrawn; the loop ends once all 20 slots are filled.
        while (counter < 20) {
            // nextInt(10) gives 0–9, the same range as CardFlip's switch cases.
            int LayoutScreenValue = rand.nextInt(10);
            Log.i("SetLayout", "Random Number generated: " + LayoutScreenValue);
            if(chosenArray[LayoutScreenValue] == 2){
              Log.i("SetLayout", "layoutScreenValue evaluated to 2. cardCounter[LayoutScreenValue] is: " + chosenArray[LayoutScreenValue]);
              continue;
            }
            else{
                assignedLayoutCards[counter] = LayoutScreenValue;
                chosenArray[LayoutScreenValue]++;
                counter++;
            }
        }

        for(int item : assignedLayoutCards){
            Log.i("LayoutSelection", item + "");
        }
    }

    // Spins the two cards that carry the matched value
    public void Card_Animation(final int matchValue){

        // Slot index kept in step with the for-each over assignedLayoutCards, so it addresses the
        // matching view in Cards.
        int cardCurrent = 0;
        int cardMatchfound = 0;

        // Example: a deal starting 3, 5, 3, 8 with matchValue 3 spins slots 0 and 2; at slot 3 two
        // are found and the loop breaks.
        for(int card : assignedLayoutCards){

            if(card == matchValue && cardMatchfound < 2){
                // rotationY animates to an absolute angle, and the card keeps 360 afterwards; that
                // is why PlayAgain turns every card back to 0 before the next game.
                Cards[cardCurrent].animate()
                        .rotationY(360)
                        .setDuration(300);

                Log.i("Card Animate", "Animate called on Card: " + card + " at positionCounter " + cardCurrent);
                cardMatchfound++;
                cardCurrent++;
                Log.i("Card Animate", "Successful match: positionCounter increased to " + cardCurrent);
                continue;
            }
            else if(card != matchValue && cardMatchfound < 2){
                cardCurrent++;
                Log.i("Card Animate", "No Match: positionCounter increased to " + cardCurrent);
                continue;
            }
            else if(cardMatchfound == 2){
                Log.i("Card Animate", "Break called");
                break;
            }
        }
    }

    /**
     * Writes the value into the first empty place of matchChecker; when both places are already
     * full the value is not stored there, but activeCards is still marked and CardCheck still
     * runs. Nothing happens when cardActive is false; CardFlip always passes true.
     */
    public void ActivateCard(int cardNum, boolean cardActive){

        if(cardActive) {
             if (matchChecker[0] == -1) {
                matchChecker[0] = cardNum;
            } else if (matchChecker[0] != -1 && matchChecker[1] == -1){
                matchChecker[1] = cardNum;
            }
            // Because this array is indexed by value, turning up both cards of a value writes the
            // same entry twice.
            activeCards[cardNum] = cardNum;
            // The check runs after every flip, so a turn is judged as soon as its second value is
            // stored.
            CardCheck(cardNum);
        }
    }

    /**
     * cardNum is the value just flipped. When a pair completes it equals matchChecker[0], so it
     * can index completedPairs.
     */
    public void CardCheck(final int cardNum){

        Log.i("MatchCheck", "Current Active Cards: " + matchChecker[0] + " " + matchChecker[1]);

        // The matchChecker[1] != -1 test is needed because two empty places both hold -1 and would
        // otherwise count as a match.
        if(matchChecker[1] != -1 && matchChecker[0] == matchChecker[1]){
            Log.i("MatchCheck", "Completed Pair: " + matchChecker[0]);
            // Uses matchChecker[0] before the lines below clear it.
            Card_Animation(matchChecker[0]);
            // From here on CardFlip treats this value as done, and ShowCard_Back(true) leaves its
            // cards face up.
            completedPairs[cardNum] = cardNum;
            matchChecker[0] = -1;
            matchChecker[1] = -1;
            // Clearing the turn counter and every tap count lets the next turn turn up two new
            // cards, including slots tapped in this turn.
            onlyTwo = 0;

            for(int counter = 0; counter < CardClickCount.length; counter++) {
                Log.i("MatchCheck", "ClickCounter reset to 0 from " + CardClickCount[counter]);
                CardClickCount[counter] = 0;
            }
        }
        else if(matchChecker[0] != -1 && matchChecker[1] != -1 && matchChecker[0] != matchChecker[1]){
            // Mismatch branch: both places are filled with different values.
            Log.i("MatchCheck", "No Match on Cards: " + matchChecker[0] + " " + matchChecker[1] + ". Running ShowCard_Back()");

            // Runs now, before the delayed hide resets CardClickCount, because ScoreKeeper picks
            // this turn's cards by their count of 1.
            ScoreKeeper();
            // Leave the mismatched cards visible briefly before turning them back
            java.util.Timer timer = new java.util.Timer();
            timer.schedule(
                    new java.util.TimerTask() {
                        @Override
                        public void run() {
                            // The TimerTask runs on the Timer's own thread, so the view changes in
                            // ShowCard_Back are posted to the UI thread.
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    ShowCard_Back(true);
                                }
                            });
                            // Cancelling inside its only task lets the Timer's thread end once the
                            // task returns.
                            timer.cancel();
                        }
                    }, 600);
        }
        else if(matchChecker[0] != -1 && matchChecker[1] == -1){
            Log.i("MatchCheck", "Only 1 card selected. MatchCheck values: " + matchChecker[0] + " :: " + matchChecker[1]);
        }
        else{
            Log.i("MatchCheck", "MatchCheck Method ran with no execution on 'TRUE'");
            Log.i("MatchCheck", "Only 1 card selected. MatchCheck values: " + matchChecker[0] + " :: " + matchChecker[1]);
        }

        // Counts entries from the start until the first -1; for example 0, 1, -1, … gives 2, and
        // only a full set of matches reaches 10.
        int pairCounter = 0;

        for(int x : completedPairs){
            if(x == -1){
                Log.i("MatchCheck", "Not all pairs have been found");
                break;
            }
            pairCounter++;
        }
        if(pairCounter == 10){
            Ranking(true);
            // At this point every entry equals its own index, so each pass reads entry i and sets
            // completedPairs[i] to -1, which empties the array and keeps later checks from ranking
            // again.
            for(int pair : completedPairs){completedPairs[pair] = -1;}
        }
    }

    /**
     * Finds the tapped card by comparing the view reference with each entry of Cards; a view that
     * is not in Cards changes nothing.
     */
    public void Card_OnClick(View view){

        for(int clickValue = 0; clickValue < Cards.length; clickValue++){
            if(view == Cards[clickValue]){
                // The count is raised before it is tested, so a second tap on the same slot
                // reaches 2 and is dropped by the test below.
                CardClickCount[clickValue]++;
                Log.i("Card_OnClick", "Card clicked " + Cards[clickValue].getTag());
                if(CardClickCount[clickValue] < 2) {
                    ImageView frontValue = (ImageView) view;
                    // The tap is counted even past two; for example a third card tapped during the
                    // 600 ms before a hide makes this 3, so CardFlip does nothing and ScoreCount
                    // stays as it was.
                    onlyTwo++;
                    // Counted only when CardFlip acts on the tap, so not for a third tap in one
                    // turn.
                    if (onlyTwo <= 2) {
                        ScoreCount[clickValue]++;
                    }
                    // The value dealt to this slot decides which face image is shown.
                    CardFlip(frontValue, assignedLayoutCards[clickValue], true);
                    break;
                }
                break;
            }
        }
    }

    // Deducts points for cards that were revealed more than once
    public void ScoreKeeper(){

        // The score label is updated on each deduction.
        TextView newScore = findViewById(R.id.text_ScoreValue);

        for(int position = 0; position < ScoreCount.length; position++){
            // Charges a slot only when it was tapped in this failed turn (count 1), has been
            // revealed before in this game, belongs to an unmatched value and the score is not
            // negative.
            if(CardClickCount[position] == 1 && ScoreCount[position] > 1 && completedPairs[assignedLayoutCards[position]] != assignedLayoutCards[position] && score >= 0) {

                // The penalty is 10 × (reveals − 1): a second reveal costs 10 and a third costs
                // 20. Example: score 15 with a third reveal gives 15 − 20 = −5, so the else branch
                // sets the score to 0.
                if((score - ((ScoreCount[position] * 10 - 10))) >= 0){
                    score = score - ((ScoreCount[position] * 10 - 10));
                    Log.i("ScoreCount", "Score deduction: " + ScoreCount[position]);
                    newScore.setText(score + "");
                }
                else{
                    score = 0;
                    newScore.setText(score + "");
                }
            }
        }
    }

    /**
     * Handler for the play-again button; it starts a fresh round on the same screen.
     */
    public void PlayAgain(View view){
        Button playAgainButton = findViewById(R.id.button_PlayAgain);

        playAgainButton.setVisibility(View.INVISIBLE);
        // Ranking(true) only lights stars and never clears them, so the false call here empties
        // the stars from the last game and hides the results table.
        Ranking(false);
        TextView newScore = findViewById(R.id.text_ScoreValue);
        newScore.setText("100");
        score = 100;

        // ShowCard_Back(false) leaves ScoreCount alone, so the per-slot reveal counts are cleared
        // here.
        for(int i = 0; i < ScoreCount.length; i++){ScoreCount[i] = 0;}

        // A new random deal replaces assignedLayoutCards before the board is reset.
        SetLayout();
        ShowCard_Back(false);
        // Cards matched earlier still sit at rotationY 360; without turning them back to 0,
        // animating to 360 again in the next game would not spin them.
        for(ImageView card : Cards){card.animate().rotationY(0);}
    }

    /**
     * true shows the result table, final score, play-again button and stars for the score; false
     * hides the table and button and empties all five stars.
     */
    public void Ranking(boolean rank) {
        final TextView scoreFinal = findViewById(R.id.text_ScoreFinal);
        final ImageView ranking1 = findViewById(R.id.image_Ranking);
        final ImageView ranking2 = findViewById(R.id.image_Ranking2);
        final ImageView ranking3 = findViewById(R.id.image_Ranking3);
        final ImageView ranking4 = findViewById(R.id.image_Ranking4);
        final ImageView ranking5 = findViewById(R.id.image_Ranking5);
        TableLayout rankingTable = findViewById(R.id.table_Ranking);
        Button playAgainButton = findViewById(R.id.button_PlayAgain);

        if(rank) {
            // winning_sound is created in onCreate, so this depends on onCreate having run and on
            // the player not having been released yet.
            winning_sound.start();
            rankingTable.setVisibility(View.VISIBLE);
            scoreFinal.setText(score + "");
            playAgainButton.setVisibility(View.VISIBLE);

            // Stars light up one after another, their number depending on the score
            if (score >= 90) {
                // Score 90 or more: five stars, each on its own Timer 200 ms after the one before,
                // and each image change posted to the UI thread.
                new java.util.Timer().schedule(
                        new java.util.TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        ranking1.setImageResource(R.drawable.star_ranking);
                                    }
                                });
                            }
                        }, 200);
                new java.util.Timer().schedule(
                        new java.util.TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        ranking2.setImageResource(R.drawable.star_ranking);
                                    }
                                });
                            }
                        }, 400);
                new java.util.Timer().schedule(
                        new java.util.TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        ranking3.setImageResource(R.drawable.star_ranking);
                                    }
                                });
                            }
                        }, 600);
                new java.util.Timer().schedule(
                        new java.util.TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        ranking4.setImageResource(R.drawable.star_ranking);
                                    }
                                });
                            }
                        }, 800);
                new java.util.Timer().schedule(
                        new java.util.TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        ranking5.setImageResource(R.drawable.star_ranking);
                                    }
                                });
                            }
                        }, 1000);
            }
            else if (score >= 70 && score < 90) {
                // Score 70–89: four stars, at 200 to 800 ms.
                new java.util.Timer().schedule(
                        new java.util.TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        ranking1.setImageResource(R.drawable.star_ranking);
                                    }
                                });
                            }
                        }, 200);
                new java.util.Timer().schedule(
                        new java.util.TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        ranking2.setImageResource(R.drawable.star_ranking);
                                    }
                                });
                            }
                        }, 400);
                new java.util.Timer().schedule(
                        new java.util.TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        ranking3.setImageResource(R.drawable.star_ranking);
                                    }
                                });
                            }
                        }, 600);
                new java.util.Timer().schedule(
                        new java.util.TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        ranking4.setImageResource(R.drawable.star_ranking);
                                    }
                                });
                            }
                        }, 800);
            }
            else if (score < 70 && score >= 50) {
                // Score 50–69: three stars, at 200 to 600 ms.
                new java.util.Timer().schedule(
                        new java.util.TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        ranking1.setImageResource(R.drawable.star_ranking);
                                    }
                                });
                            }
                        }, 200);
                new java.util.Timer().schedule(
                        new java.util.TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        ranking2.setImageResource(R.drawable.star_ranking);
                                    }
                                });
                            }
                        }, 400);
                new java.util.Timer().schedule(
                        new java.util.TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        ranking3.setImageResource(R.drawable.star_ranking);
                                    }
                                });
                            }
                        }, 600);
            }
            else if (score < 50 && score >= 20) {
                // Score 20–49: two stars, at 200 and 400 ms.
                new java.util.Timer().schedule(
                        new java.util.TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        ranking1.setImageResource(R.drawable.star_ranking);
                                    }
                                });
                            }
                        }, 200);
                new java.util.Timer().schedule(
                        new java.util.TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        ranking2.setImageResource(R.drawable.star_ranking);
                                    }
                                });
                            }
                        }, 400);
            }
            else if (score < 20 && score >= 10) {
                // Score 10–19: one star after 200 ms.
                new java.util.Timer().schedule(
                        new java.util.TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        ranking1.setImageResource(R.drawable.star_ranking);
                                    }
                                });
                            }
                        }, 200);
            }
            else {
                // Score under 10: all stars are set empty right away, with no timers.
                ranking1.setImageResource(R.drawable.star_ranking_empty);
                ranking2.setImageResource(R.drawable.star_ranking_empty);
                ranking3.setImageResource(R.drawable.star_ranking_empty);
                ranking4.setImageResource(R.drawable.star_ranking_empty);
                ranking5.setImageResource(R.drawable.star_ranking_empty);
            }
        } else {
            // Hidden state used at startup and on play again; the empty stars here are what the
            // timed tasks above later replace.
            rankingTable.setVisibility(View.INVISIBLE);
            playAgainButton.setVisibility(View.INVISIBLE);
            ranking1.setImageResource(R.drawable.star_ranking_empty);
            ranking2.setImageResource(R.drawable.star_ranking_empty);
            ranking3.setImageResource(R.drawable.star_ranking_empty);
            ranking4.setImageResource(R.drawable.star_ranking_empty);
            ranking5.setImageResource(R.drawable.star_ranking_empty);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playscreen);

        // Hides the results table and play-again button and empties the stars before the first
        // game.
        Ranking(false);
        ((TextView) findViewById(R.id.text_ScoreValue)).setText(score + "");

        // The deal must exist before any tap, since Card_OnClick reads assignedLayoutCards for the
        // tapped slot.
        SetLayout();

        // Slots follow the view ids row by row, four per row in the order Left, LeftCenter,
        // RightCenter, Right, so slot = (row − 1) × 4 + column; Cards[6] is row 2, third column.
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

        // Every card starts on medal_honor, the same back image that ShowCard_Back uses to turn
        // cards face down.
        Cards[0].setImageResource(R.drawable.medal_honor);
        Cards[1].setImageResource(R.drawable.medal_honor);
        Cards[2].setImageResource(R.drawable.medal_honor);
        Cards[3].setImageResource(R.drawable.medal_honor);
        Cards[4].setImageResource(R.drawable.medal_honor);
        Cards[5].setImageResource(R.drawable.medal_honor);
        Cards[6].setImageResource(R.drawable.medal_honor);
        Cards[7].setImageResource(R.drawable.medal_honor);
        Cards[8].setImageResource(R.drawable.medal_honor);
        Cards[9].setImageResource(R.drawable.medal_honor);
        Cards[10].setImageResource(R.drawable.medal_honor);
        Cards[11].setImageResource(R.drawable.medal_honor);
        Cards[12].setImageResource(R.drawable.medal_honor);
        Cards[13].setImageResource(R.drawable.medal_honor);
        Cards[14].setImageResource(R.drawable.medal_honor);
        Cards[15].setImageResource(R.drawable.medal_honor);
        Cards[16].setImageResource(R.drawable.medal_honor);
        Cards[17].setImageResource(R.drawable.medal_honor);
        Cards[18].setImageResource(R.drawable.medal_honor);
        Cards[19].setImageResource(R.drawable.medal_honor);

        // Registers the main menu button's listener once the layout is set.
        MainMenu_Click();

        // Ranking(true) starts this player; the main menu button and onDestroy release it.
        winning_sound = MediaPlayer.create(this, R.raw.winning);
    }

    @Override
    protected void onDestroy(){
        // Frees the player created in onCreate when the screen is torn down.
        super.onDestroy();
        winning_sound.release();
    }

    /**
     * Does nothing once onlyTwo exceeds 2 or when Activate is false. Otherwise it shows the face
     * image for value ImageRef and sends an unmatched value on to ActivateCard. A value outside
     * 0–9 matches no case and changes nothing.
     */
    public void CardFlip(ImageView card_image, int ImageRef, boolean Activate) {

        if (onlyTwo <= 2) {
            switch (ImageRef) {
                // Cases 0 to 9 take the same steps and differ only in the face drawable, which
                // fixes the image shared by both cards of a value.
                case 0:
                    if (Activate) {
                        card_image.setImageResource(R.drawable.second_lt);
                        Log.i("CardFlip", "Card " + card_image.getTag() + " executed CardFlip() with a value of " + ImageRef);
                        // A matched value is shown again but not sent on, so it cannot take a
                        // place in matchChecker.
                        if (completedPairs[ImageRef] != ImageRef) {
                            this.ActivateCard(ImageRef, true);
                            Log.i("CardFlip", "Card added to ActiveCards: " + ImageRef);
                        } else {
                            // Giving back the turn count means tapping an already matched card
                            // does not use up one of the two flips.
                            onlyTwo --;
                            Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                        }
                    }
                    break;
                case 1:
                    if (Activate) {
                        card_image.setImageResource(R.drawable.first_lt);
                        Log.i("CardFlip", "Card " + card_image.getTag() + " executed CardFlip() with a value of " + ImageRef);
                        if (completedPairs[ImageRef] != ImageRef) {
                            this.ActivateCard(ImageRef, true);
                            Log.i("CardFlip", "Card added to ActiveCards: " + ImageRef);
                        } else {
                            onlyTwo --;
                            Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                        }
                    }
                    break;
                case 2:
                    if (Activate) {
                        card_image.setImageResource(R.drawable.captain);
                        Log.i("CardFlip", "Card " + card_image.getTag() + " executed CardFlip() with a value of " + ImageRef);
                        if (completedPairs[ImageRef] != ImageRef) {
                            this.ActivateCard(ImageRef, true);
                            Log.i("CardFlip", "Card added to ActiveCards: " + ImageRef);
                        } else {
                            onlyTwo --;
                            Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                        }
                    }
                    break;
                case 3:
                    if (Activate) {
                        card_image.setImageResource(R.drawable.major);
                        Log.i("CardFlip", "Card " + card_image.getTag() + " executed CardFlip() with a value of " + ImageRef);
                        if (completedPairs[ImageRef] != ImageRef) {
                            this.ActivateCard(ImageRef, true);
                            Log.i("CardFlip", "Card added to ActiveCards: " + ImageRef);
                        } else {
                            onlyTwo --;
                            Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                        }
                    }
                    break;
                case 4:
                    if (Activate) {
                        card_image.setImageResource(R.drawable.lt_colonel);
                        Log.i("CardFlip", "Card " + card_image.getTag() + " executed CardFlip() with a value of " + ImageRef);
                        if (completedPairs[ImageRef] != ImageRef) {
                            this.ActivateCard(ImageRef, true);
                            Log.i("CardFlip", "Card added to ActiveCards: " + ImageRef);
                        } else {
                            onlyTwo --;
                            Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                        }
                    }
                    break;
                case 5:
                    if (Activate) {
                        card_image.setImageResource(R.drawable.colonel);
                        Log.i("CardFlip", "Card " + card_image.getTag() + " executed CardFlip() with a value of " + ImageRef);
                        if (completedPairs[ImageRef] != ImageRef) {
                            this.ActivateCard(ImageRef, true);
                            Log.i("CardFlip", "Card added to ActiveCards: " + ImageRef);
                        } else {
                            onlyTwo --;
                            Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                        }
                    }
                    break;
                case 6:
                    if (Activate) {
                        card_image.setImageResource(R.drawable.lance_corporal);
                        Log.i("CardFlip", "Card " + card_image.getTag() + " executed CardFlip() with a value of " + ImageRef);
                        if (completedPairs[ImageRef] != ImageRef) {
                            this.ActivateCard(ImageRef, true);
                            Log.i("CardFlip", "Card added to ActiveCards: " + ImageRef);
                        } else {
                            onlyTwo --;
                            Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                        }
                    }
                    break;
                case 7:
                    if (Activate) {
                        card_image.setImageResource(R.drawable.sergeant);
                        Log.i("CardFlip", "Card " + card_image.getTag() + " executed CardFlip() with a value of " + ImageRef);
                        if (completedPairs[ImageRef] != ImageRef) {
                            this.ActivateCard(ImageRef, true);
                            Log.i("CardFlip", "Card added to ActiveCards: " + ImageRef);
                        } else {
                            onlyTwo --;
                            Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                        }
                    }
                    break;
                case 8:
                    if (Activate) {
                        card_image.setImageResource(R.drawable.gunny);
                        Log.i("CardFlip", "Card " + card_image.getTag() + " executed CardFlip() with a value of " + ImageRef);
                        if (completedPairs[ImageRef] != ImageRef) {
                            this.ActivateCard(ImageRef, true);
                            Log.i("CardFlip", "Card added to ActiveCards: " + ImageRef);
                        } else {
                            onlyTwo --;
                            Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                        }
                    }
                    break;
                case 9:
                    if (Activate) {
                        card_image.setImageResource(R.drawable.sergeant_major);
                        Log.i("CardFlip", "Card " + card_image.getTag() + " executed CardFlip() with a value of " + ImageRef);
                        if (completedPairs[ImageRef] != ImageRef) {
                            this.ActivateCard(ImageRef, true);
                            Log.i("CardFlip", "Card added to ActiveCards: " + ImageRef);
                        } else {
                            onlyTwo --;
                            Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                        }
                    }
                    break;
            }
        }
    }

    // true: hide the unmatched active cards again; false: reset the whole board
    public void ShowCard_Back(boolean inList) {

        if (inList) {
            // Indexed by value, so set entries that are not in completedPairs are the values
            // turned up in the failed turn.
            for (int value : activeCards) {
                if (value != -1 && completedPairs[value] != value) {
                    // Scans every slot for the value, so both cards of that value end up face
                    // down, whichever one was shown.
                    for (int ActiveCard = 0; ActiveCard < assignedLayoutCards.length; ActiveCard++) {
                        if (assignedLayoutCards[ActiveCard] == value) {
                            Cards[ActiveCard].setImageResource(R.drawable.medal_honor);
                            // Entries equal their indices, so this clears the entry the loop has
                            // just read.
                            activeCards[value] = -1;
                        }
                    }
                }
            }
            // Clears the turn state so the next turn can turn up two cards, including the ones
            // just hidden.
            matchChecker[0] = -1;
            matchChecker[1] = -1;
            onlyTwo = 0;

            for(int counter = 0; counter < CardClickCount.length; counter++) {
                CardClickCount[counter] = 0;
            }
        }

        else {
            // Full reset: every card is turned face down and all match, active and turn state is
            // cleared; score and ScoreCount are reset by PlayAgain.
            for (int card = 0; card < Cards.length; card++) {
                Cards[card].setImageResource(R.drawable.medal_honor);
                Log.i("ShowCardBack", "Set on card: " + card);
            }
            for (int x = 0; x < activeCards.length; x++) {
                activeCards[x] = -1;
                Log.i("ShowCardBack", "ActiveCard " + x + " set to -1");
            }
            for (int x = 0; x < completedPairs.length; x++) {
                completedPairs[x] = -1;
            }
            matchChecker[0] = -1;
            matchChecker[1] = -1;
            onlyTwo = 0;

            for(int counter = 0; counter < CardClickCount.length; counter++) {
                Log.i("ShowCardBack", "ClickCounter reset to 0 from " + CardClickCount[counter]);
                CardClickCount[counter] = 0;
            }
        }
    }

    /**
     * The listener frees the sound player, opens the mainmenu activity and finishes this one so it
     * is removed from the back stack.
     */
    public void MainMenu_Click(){
        Button mainMenuButton = findViewById(R.id.button_MainMenu);

        mainMenuButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                winning_sound.release();
                Intent mainMenuIntent = new Intent(playscreen_military.this, mainmenu.class);
                startActivity(mainMenuIntent);
                finish();
            }
        });
    }

    /**
     * Created in onCreate; it stays null until then.
     */
    private MediaPlayer winning_sound;
}
