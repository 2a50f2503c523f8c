/*
 * Runs one round of a flower-themed memory game in which twenty face-down card views hide ten
 * values, and each value sits on exactly two positions. A click handled by Card_OnClick passes
 * through CardFlip and ActivateCard to CardCheck. CardCheck either scores a pair, or on a mismatch
 * deducts points and turns the cards back after a delay. The shared arrays matchChecker,
 * activeCards and completedPairs, plus the per-position click counters, carry turn and game state
 * between these calls. When all ten pairs are found, Ranking shows the final score and stars, and
 * Save_HighScore stores a new best in SharedPreferences. onCreate must run SetLayout and fill
 * Cards before any click, and the lifecycle methods swap the system stream volume and release the
 * sound players.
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

public class playscreen_flowers extends AppCompatActivity {
    /**
     * Best score for this theme. onCreate loads it from the "Scoring" preferences, and
     * Ranking(true) overwrites it with the finished game's score just before Save_HighScore
     * compares it with the stored value.
     */
    private int highScore;
    /**
     * Plays the end-of-game sound in Ranking(true) when mainmenu.rankingEnabled is set. It is
     * created in onCreate and released on destroy, on the main-menu button and on a theme change.
     */
    private MediaPlayer winning_sound;
    /**
     * One-stream pool that SoundEffects uses for the theme, match and no-match sounds; onCreate
     * builds it with the API that suits the running Android version.
     */
    private SoundPool soundPool;

    //layoutSelection has a max length of 20 for 20 IDs in the Layout. Card Selection will be from an array of 10 (10x flowers), but no more than 2 of each.
    //Activecards will be defaulted to '-1'. It will be the value of the card if stored in the active array storing the current card selections. (if Card flowers 1 is clicked, activeCards[1]=1)
    //CompletedPairs is the global array storing the card values of all matched pairs.
    public int[] matchChecker = {-1,-1};
    /**
     * Indexed by card value 0-9. An entry equal to its own index marks that value's pair as found,
     * and -1 marks it as still open. CardFlip, ScoreKeeper and ShowCard_Back all test
     * completedPairs[v] == v, and CardCheck ends the game when no entry is -1.
     */
    public int[] completedPairs = {-1,-1,-1,-1,-1,-1,-1,-1,-1,-1};
    /**
     * Also indexed by card value: activeCards[v] == v once value v has been flipped in a turn.
     * ShowCard_Back(true) uses it to know which values to turn face down after a mismatch.
     */
    public int[] activeCards = {-1,-1,-1,-1,-1,-1,-1,-1,-1,-1};
    /**
     * Maps each of the 20 screen positions to its card value 0-9. SetLayout fills it so every
     * value appears on exactly two positions, and its indexes line up with those of Cards.
     */
    public int[] assignedLayoutCards = new int[20];
    /**
     * Card views in the same position order as assignedLayoutCards, filled in onCreate.
     * Card_OnClick finds a click's position by comparing the clicked view against each entry.
     */
    public ImageView[] Cards = new ImageView[20];
    /**
     * Clicks per position within the current turn. A position already at 1 ignores further clicks
     * until a match, the mismatch reset or a new game zeroes the array.
     */
    public int[] CardClickCount = {0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
    /**
     * Counts, per position, how many turns that card was among the first two flipped. It lasts the
     * whole game, since only PlayAgain clears it, and it drives the repeat-flip penalty in
     * ScoreKeeper.
     */
    public int[] ScoreCount = {0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
    /**
     * Number of cards flipped in the current turn. CardFlip acts only while it is at most 2, which
     * blocks a third flip during the 600 ms mismatch delay. Flipping an already matched card takes
     * its increment back.
     */
    public int onlyTwo = 0;

    /**
     * Running score shown in text_ScoreValue; ScoreKeeper keeps it from going below 0, and
     * PlayAgain sets it back to 0.
     */
    public int score=0;
    /**
     * Grows by one after each match and drops back to 1 on a mismatch, so consecutive matches earn
     * 10, 20, 30 and so on.
     */
    public int scoreMulitplier = 1;

    /**
     * Shuffles the board by drawing a random value for each of the 20 positions in turn, and
     * redrawing whenever that value already sits on two positions. Since 10 values times 2 equals
     * 20 slots, each value ends up on exactly two positions. The last slot can take only the one
     * leftover value, so it may need several draws.
     */
    public void SetLayout(){
        Log.i("SetLayout","SetLayout() Mathod invoked");
        int[] cardCounter = {0,0,0,0,0,0,0,0,0,0};//0=card flower1, 1=card flower2, etc.
        int positionCounter=0;

        Random random = new Random();

        //For loop to set # for each card in card position.
        for (int i =0; i<20; i++){
            // Repeats the draw for this position until a value with fewer than two uses comes up.
            boolean cardValueChosen=false;
            while (cardValueChosen != true) {
                // nextInt(10) yields 0-9 inclusive, one of the ten card values that CardFlip maps
                // to a face image.
                int LayoutScreenValue = random.nextInt(10);//each value differ from cards, ex 0=flowers 1, 1=flowers 2, etc.
                Log.i("SetLayout", "Random Number generated: " + LayoutScreenValue);
                // A rejected draw writes nothing and leaves positionCounter unchanged, so the next
                // pass fills the same position.
                if (cardCounter[LayoutScreenValue] == 2) {//If the value is already used twice, the while loop runs again and generates a new random #.
                    Log.i("SetLayout", "layoutScreenValue evaluated to 2. cardCounter[LayoutScreenValue] is: " + cardCounter[LayoutScreenValue]);
                } else {//if value is not the max, the assignedLayoutCards equals matching position of value from cardCounter array.
                    assignedLayoutCards[positionCounter] = LayoutScreenValue;
                    positionCounter++;
                    cardCounter[LayoutScreenValue]++;
                    cardValueChosen = true;
                }
            }
        }

        for (int i : assignedLayoutCards){
            Log.i("LayoutSelection",""+i);
        }
    }


    /**
     * Spins the two cards that hold matchedValue, walking assignedLayoutCards with positionCounter
     * as the current index. For example, with the value on positions 3 and 7, Cards[3] and
     * Cards[7] rotate to 360 degrees over 300 ms, and the loop breaks on reaching position 8.
     */
    public void Card_Animation(int matchedValue){
        int positionCounter = 0;
        int pairCounter =0;
        for (int i : assignedLayoutCards){
            if (i==matchedValue && pairCounter<2){
                // rotationY(360) shows a spin only when the card starts at 0; PlayAgain puts every
                // card back to 0 for the next game.
                Cards[positionCounter].animate().rotationY(360).setDuration(300);
                Log.i("Card Animate","Animate called on Card: "+i+" at positionCounter "+positionCounter);
                pairCounter++;
                positionCounter++;
                Log.i("Card Animate","Successful match: positionCounter increased to "+positionCounter);
            }
            else if (i!=matchedValue && pairCounter !=2){
                positionCounter++;
                Log.i("Card Animate","No Match: positionCounter increased to "+positionCounter);
            }
            else if (pairCounter ==2){
                Log.i("Card Animate","Break called");
                break;
            }
        }
    }



    //method called from CardFlip.
    public void ActivateCard (int card, boolean run){
        // Records a flipped value in the first free slot of matchChecker, marks it in activeCards,
        // then lets CardCheck settle the turn. With run false nothing happens. If both slots are
        // already taken, the value is not stored in matchChecker, but activeCards and CardCheck
        // still run.
        if (run==true) {//when activated, run the method
            // Slots fill in order: a turn's first flip goes to index 0 and its second to index 1.
            // CardCheck and ShowCard_Back put both back to -1.
            if (matchChecker[0] == -1) {//if matchChecker has no active cards, assign a value
                matchChecker[0] = card;
            }
            else if (matchChecker[0]!=-1&&matchChecker[1] ==-1){//if one active card, assign the second value
                matchChecker[1] = card;
            }
            activeCards[card] = card;
            CardCheck(card);
        }
    }



    //CardCheck method determines if 1 or 2 active cards.
    public void CardCheck(int card){
        // Settles the turn from matchChecker. Equal values score a pair, two different values
        // start the mismatch path, and a single value just waits for the second flip. Afterwards
        // it checks whether all ten pairs are found and, if so, opens the ranking screen.
        Log.i("MatchCheck","Current Active Cards: "+matchChecker[0]+" "+matchChecker[1]);

        TextView scoreText = findViewById(R.id.text_ScoreValue);
        //if 2 active cards, compare them. If their values differ, the 2 cards are not a match.
        if (matchChecker[1] !=-1 && matchChecker[0] == matchChecker[1]){//If a match is called on 2 same cards
            // Both slots hold the same value only when two different positions with that value
            // were flipped, because Card_OnClick ignores a second click on the same position
            // within a turn.
            Log.i("MatchCheck","Completed Pair: "+matchChecker[0]);
            Card_Animation(matchChecker[0]);
            SoundEffects("Match");
            // Points use the multiplier before it grows. A first match adds 10, a second match in
            // a row 20, and a third 30, for 60 in total.
            score = score + (10*scoreMulitplier);
            scoreText.setText(""+score);
            scoreMulitplier++;
            // Marking the value found keeps later clicks on its cards out of matchChecker, because
            // CardFlip gives back their onlyTwo slot, and it keeps ShowCard_Back from hiding them.
            completedPairs[card] = card;
            matchChecker[0]=-1;
            matchChecker[1]=-1;
            // Clearing onlyTwo and the per-turn click counts here opens the next turn at once,
            // with no delay as on the mismatch path.
            onlyTwo=0;
            for (int i= 0; i<CardClickCount.length; i++){
                Log.i("MatchCheck","ClickCounter reset to 0 from "+CardClickCount[i]);
                CardClickCount[i]=0;
            }
        }
        else if (matchChecker[0]!=-1&&matchChecker[1]!=-1 && matchChecker[0] != matchChecker[1]){//when both activeCard values are not equal, set cards to waterlilly
            // Mismatch: the multiplier resets, ScoreKeeper applies any repeat-flip penalty, and
            // both cards stay visible for 600 ms before they are turned back.
            Log.i("MatchCheck","No Match on Cards: "+matchChecker[0]+" "+matchChecker[1]+". Running ShowCard_Back()");
            scoreMulitplier=1;
            SoundEffects("No_Match");
            ScoreKeeper();
            // java.util.Timer runs its task on a background thread, so the view change is posted
            // with runOnUiThread. Until it runs, onlyTwo stays at 2, so CardFlip ignores further
            // flips.
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // ShowCard_Back(true) hides only this turn's unmatched cards and
                            // reopens the turn.
                            ShowCard_Back(true);
                        }
                    });
                    // Cancelling from inside the task ends this one-shot timer's thread once the
                    // task finishes.
                    timer.cancel();
                }
            }, 600);

        }
        else if (matchChecker[0]!=-1 && matchChecker[1]==-1){
            Log.i("MatchCheck","Only 1 card selected. MatchCheck values: "+matchChecker[0]+" :: "+matchChecker[1]);
        }
        else{
            Log.i("MatchCheck","MatchCheck Method ran with no execution on 'TRUE'");
            Log.i("MatchCheck","Only 1 card selected. MatchCheck values: "+matchChecker[0]+" :: "+matchChecker[1]);
        }

        // Counts completedPairs entries from the start up to the first -1, so the count reaches 10
        // only when every pair is found. For example, if value 2 is the first still open, the loop
        // stops there with counter 2.
        int counter =0;
        //For loop checking if all completed pairs have a non-"-1" value. A value of -1 in anyc ompleted pairs is auto-exit.
        for (int i : completedPairs){
            if (i==-1){
                Log.i("MatchCheck","Not all pairs have been found");
                break;
            }
            else{
                counter++;
            }
        }

        //If all values of completed pairs outputs that 10 of the 10 values are not -1, highscore updated
        if (counter ==10){
            // Ranking(true) also stores the score as the new high score when it beats the saved
            // one.
            Ranking(true);
        }
    }

    //OnClick method to determine which card is clicked. Code creates 20 cards for the 10 card layout (flowers1x1, flowers2x1, flowers1x2 = 20).
    public void Card_OnClick (View Card){

        // Finds the clicked position by identity comparison with each entry of Cards, then counts
        // the click. Only the first click on a position per turn flips the card.
        for (int z =0; z<Cards.length;z++){//traverses array to determine what card is clicked, counting clicks and keeping active cards from being reclicked and stall duplicates
            if (Card==Cards[z]){
                CardClickCount[z]++;
                Log.i("Card_OnClick","Card clicked "+Cards[z].getTag());
                if (CardClickCount[z]<2) { //If statement for flip-stall if 2 cards are active and a mismatch is shown
                    ImageView currentCard = (ImageView) Card;
                    onlyTwo++;
                    // Only a turn's first two flips add to ScoreCount. A click during the mismatch
                    // delay still raises onlyTwo past 2, and CardFlip then ignores it.
                    if (onlyTwo <= 2) {
                        ScoreCount[z]++;
                    }
                    // The card value from assignedLayoutCards, not the position, is passed on, so
                    // the rest of the turn logic works on values 0-9.
                    CardFlip(currentCard, assignedLayoutCards[z], true);
                }
                break;
            }
        }
    }


    /**
     * Runs on each mismatch and charges for cards the player had already seen. A position
     * qualifies when it was clicked this turn, has been among a turn's first two flips more than
     * once, and its value is not yet matched; it costs (ScoreCount - 1) * 10. For example, a card
     * flipped in its third turn and mismatched again costs 20, and with a score of 10 the score
     * becomes 0 instead of -10.
     */
    public void ScoreKeeper(){
        TextView scoreText = findViewById(R.id.text_ScoreValue);
        for (int x=0; x<ScoreCount.length;x++) {
            // Both mismatched cards can qualify, so one turn may deduct twice.
            if (CardClickCount[x]==1 && ScoreCount[x]>1 && completedPairs[assignedLayoutCards[x]]!=assignedLayoutCards[x]){
                if (score>=0) {
                    // The penalty is subtracted only if the result stays at 0 or more; otherwise
                    // the score is set to 0.
                    if (score - ((ScoreCount[x] * 10) - 10)>=0) {
                        score = score - ((ScoreCount[x] * 10) - 10);
                        Log.i("ScoreCount","Score deduction: "+ScoreCount[x]);
                        scoreText.setText(""+score);
                    }
                    else{
                        score=0;
                        scoreText.setText(""+score);
                    }
                }

            }
        }
    }


    //onclick for button Play Again. reloads layout to reshuffle and set new bard arrangement
    public void PlayAgain(View button){
        // Starts a new game in place. It hides the ranking and zeroes score, multiplier and
        // ScoreCount, then reshuffles with SetLayout. Finally ShowCard_Back(false) turns every
        // card face down and clears all turn state and every completedPairs entry.
        Button button_PlayAgain = findViewById(R.id.button_PlayAgain);
        button_PlayAgain.setVisibility(View.INVISIBLE);

        // Ranking(false) also sets the high-score star's alpha back to 0 and empties all five
        // ranking stars.
        Ranking(false);
        TextView scoreText = findViewById(R.id.text_ScoreValue);
        scoreText.setText("0");
        score =0;
        scoreMulitplier=1;

        for (int i=0; i<ScoreCount.length;i++){
            ScoreCount[i] =0;
        }

        //Reset every second Completed Pair to non-found (ie -1)
        for (int i=0; i<completedPairs.length;i++){
            completedPairs[i] =-1;
            i++;
        }

        // SetLayout must run before the next click, because Card_OnClick reads assignedLayoutCards
        // to get the flipped value.
        SetLayout();
        ShowCard_Back(false);
        // Returning rotationY to 0 lets the next game's rotationY(360) in Card_Animation show a
        // full spin again.
        for (ImageView card: Cards){
            card.animate().rotationY(0);
         }
    }

    /**
     * With rank true, shows the end-of-game table, buttons and final score, and stores the score
     * through Save_HighScore. It also fills stars by score band: 300 or more gives 5, 250-299
     * gives 4, 200-249 gives 3, 100-199 gives 2, 10-99 gives 1, and lower gives none. With rank
     * false, it hides all of this and empties the stars for a new game.
     */
    public void Ranking(boolean rank){
        TextView RankText = findViewById(R.id.text_ScoreFinal);
        ImageView star_HighScore = findViewById(R.id.image_HighScore);
        ImageView star_Ranking1 = findViewById(R.id.image_Ranking);
        ImageView star_Ranking2 = findViewById(R.id.image_Ranking2);
        ImageView star_Ranking3 = findViewById(R.id.image_Ranking3);
        ImageView star_Ranking4 = findViewById(R.id.image_Ranking4);
        ImageView star_Ranking5 = findViewById(R.id.image_Ranking5);
        TableLayout table_Ranking = findViewById(R.id.table_Ranking);
        Button button_PlayAgain = findViewById(R.id.button_PlayAgain);
        Button button_ChangeTheme = findViewById(R.id.button_ChangeTheme);

        //Ranking(true) will display the ranking information, ranking(false) will hide the information when selecting Play Again
        if (rank==true) {
            Log.i("Ranking","Ranking method called with flag of 'Show Ranking'");
            // mainmenu.rankingEnabled gates only the winning sound; the table, score and stars
            // appear either way.
            if (mainmenu.rankingEnabled) {
                winning_sound.start();
            }
            table_Ranking.setVisibility(View.VISIBLE);
            RankText.setText("" + score);
            button_PlayAgain.setVisibility(View.VISIBLE);
            button_ChangeTheme.setVisibility(View.VISIBLE);
            // The highScore field takes the finished score so Save_HighScore can store and display
            // it when it beats the saved value.
            highScore = score;
            Save_HighScore(highScore);

            // Each star gets its own Timer, scheduled 200 ms apart, and is set on the UI thread. A
            // score of 260, for example, lights stars one to four at 200, 400, 600 and 800 ms.
            if (score >= 300) {//Ranking 5 Star
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                star_Ranking1.setImageResource(R.drawable.star_ranking);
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
                                star_Ranking2.setImageResource(R.drawable.star_ranking);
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
                                star_Ranking3.setImageResource(R.drawable.star_ranking);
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
                                star_Ranking4.setImageResource(R.drawable.star_ranking);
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
                                star_Ranking5.setImageResource(R.drawable.star_ranking);
                            }
                        });
                    }
                }, 1000);
            }
            else if (score >= 250 && score < 300) {//Ranking 4 Star
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                star_Ranking1.setImageResource(R.drawable.star_ranking);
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
                                star_Ranking2.setImageResource(R.drawable.star_ranking);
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
                                star_Ranking3.setImageResource(R.drawable.star_ranking);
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
                                star_Ranking4.setImageResource(R.drawable.star_ranking);
                            }
                        });
                    }
                }, 800);
            }
            else if (score < 250 && score >= 200) {//Ranking 3 Star
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                star_Ranking1.setImageResource(R.drawable.star_ranking);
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
                                star_Ranking2.setImageResource(R.drawable.star_ranking);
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
                                star_Ranking3.setImageResource(R.drawable.star_ranking);
                            }
                        });
                    }
                }, 600);
            }
            else if (score < 200 && score >= 100) {//Ranking 2 Star
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                star_Ranking1.setImageResource(R.drawable.star_ranking);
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
                                star_Ranking2.setImageResource(R.drawable.star_ranking);
                            }
                        });
                    }
                }, 400);
            }
            else if (score < 100 && score >= 10) {//Ranking 1 Star
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                star_Ranking1.setImageResource(R.drawable.star_ranking);
                            }
                        });
                    }
                }, 200);
            }
            else{   //Ranking 0 Star
                // Below 10 points no timer is scheduled, and all five stars are set empty at once.
                star_Ranking1.setImageResource(R.drawable.star_ranking_empty);
                star_Ranking2.setImageResource(R.drawable.star_ranking_empty);
                star_Ranking3.setImageResource(R.drawable.star_ranking_empty);
                star_Ranking4.setImageResource(R.drawable.star_ranking_empty);
                star_Ranking5.setImageResource(R.drawable.star_ranking_empty);
            }

        }
        else{
            table_Ranking.setVisibility(View.INVISIBLE);
            button_PlayAgain.setVisibility(View.INVISIBLE);
            button_ChangeTheme.setVisibility(View.INVISIBLE);
            // Alpha 0 hides the high-score star that Save_HighScore shows at alpha 1 after a new
            // best.
            star_HighScore.setAlpha(0f);
            star_Ranking1.setImageResource(R.drawable.star_ranking_empty);
            star_Ranking2.setImageResource(R.drawable.star_ranking_empty);
            star_Ranking3.setImageResource(R.drawable.star_ranking_empty);
            star_Ranking4.setImageResource(R.drawable.star_ranking_empty);
            star_Ranking5.setImageResource(R.drawable.star_ranking_empty);
        }
    }



    //When the activity is paused, these volume settings take place
    @Override
    protected void onPause() {
        super.onPause();

        // The restore value comes from the "SoundEffectState" preferences that onResume wrote;
        // mainmenu.volume_RestoreSystem is used when none was saved.
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        SharedPreferences SE_Sharedprefs = getSharedPreferences("SoundEffectState", MODE_PRIVATE);

        // Puts back the system volume that onResume saved before it set the sound-effect volume.
        audioManager.setStreamVolume(AudioManager.STREAM_SYSTEM,SE_Sharedprefs.getInt("VolumeControlSystemRestore",mainmenu.volume_RestoreSystem),0);
        // mainmenu.Music_Play receives false here and true in onResume and onCreate.
        mainmenu.Music_Play(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees both players once the activity is gone.
        winning_sound.release();
        soundPool.release();
    }

    //When the activity is resumed, the game's volume Control will be set to the volume control range from last played.
    @Override
    protected void onResume() {
        super.onResume();
        //OnResume, the volume will be set to the appropriate audio range
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        SharedPreferences SE_Sharedprefs = getSharedPreferences("SoundEffectState", MODE_PRIVATE);
        SharedPreferences.Editor editor = SE_Sharedprefs.edit();

        //Store the current system volume if it differs from the stored restore value
        if (audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM)!=SE_Sharedprefs.getInt("VolumeControlSystemRestore",mainmenu.volume_RestoreSystem)){
            // Saving the current system volume has to happen before the setStreamVolume call
            // below; otherwise the player's own setting would be lost and onPause could not put it
            // back.
            editor.putInt("VolumeControlSystemRestore", audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM));
            // commit() writes synchronously, so the saved value is stored before the volume
            // changes.
            editor.commit();
        }
        // Sets the system stream to the sound-effect volume stored under "VolumeControlSE", or to
        // mainmenu.volume_SE when none is stored.
        audioManager.setStreamVolume(AudioManager.STREAM_SYSTEM,SE_Sharedprefs.getInt("VolumeControlSE",mainmenu.volume_SE),0);
        mainmenu.Music_Play(true);
    }

    //MainMenu_Click releases the sounds and closes this activity to return to the previous one
    public void MainMenu_Click(){
        // Not a click handler itself. onCreate calls it once to attach a listener to
        // button_MainMenu, and that listener releases both players and finishes this activity.
        Button button_MainMenu = findViewById(R.id.button_MainMenu);


        button_MainMenu.setOnClickListener(new View.OnClickListener(){
            public void onClick(View view){

                //Returns to last/parent activity
                winning_sound.release();
                soundPool.release();
                // finish() closes this activity after the players are released.
                playscreen_flowers.this.finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before any findViewById call below, including those made inside
        // Ranking(false).
        setContentView(R.layout.activity_playscreen);

        MobileAds.initialize(playscreen_flowers.this,"ca-app-pub-0000000000000000~0000000000");
        // Requests a banner ad for adView with a default AdRequest.
        AdView adMob = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adMob.loadAd(adRequest);

        mainmenu.Music_Play(true);
        // Starts with the ranking table, buttons and stars hidden and the stars empty.
        Ranking(false);
        // SetLayout fills assignedLayoutCards, and the positions are bound to views just below in
        // the same index order.
        SetLayout();

        //set all cards with layout R.id.card_TaskName x number of cards
        Cards[0] = findViewById(R.id.card_1Left);
        // The index order here ties each view to the assignedLayoutCards entry with the same
        // index.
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

        // All cards start face down, showing the water_lilly back image.
        Cards[0].setImageResource(R.drawable.water_lilly);
        Cards[1].setImageResource(R.drawable.water_lilly);
        Cards[2].setImageResource(R.drawable.water_lilly);
        Cards[3].setImageResource(R.drawable.water_lilly);
        Cards[4].setImageResource(R.drawable.water_lilly);
        Cards[5].setImageResource(R.drawable.water_lilly);
        Cards[6].setImageResource(R.drawable.water_lilly);
        Cards[7].setImageResource(R.drawable.water_lilly);
        Cards[8].setImageResource(R.drawable.water_lilly);
        Cards[9].setImageResource(R.drawable.water_lilly);
        Cards[10].setImageResource(R.drawable.water_lilly);
        Cards[11].setImageResource(R.drawable.water_lilly);
        Cards[12].setImageResource(R.drawable.water_lilly);
        Cards[13].setImageResource(R.drawable.water_lilly);
        Cards[14].setImageResource(R.drawable.water_lilly);
        Cards[15].setImageResource(R.drawable.water_lilly);
        Cards[16].setImageResource(R.drawable.water_lilly);
        Cards[17].setImageResource(R.drawable.water_lilly);
        Cards[18].setImageResource(R.drawable.water_lilly);
        Cards[19].setImageResource(R.drawable.water_lilly);

        MainMenu_Click();
        // ChangeTheme picks its random destination once here, so the change-theme button leads to
        // the same theme for this activity's whole life, including after Play Again.
        ChangeTheme();


        // The player for the winning sound; onDestroy releases it.
        winning_sound = MediaPlayer.create(playscreen_flowers.this, R.raw.winning);

        // SoundPool.Builder and AudioAttributes exist from API 21 on; older devices use the
        // constructor with the music stream type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();
            // With setMaxStreams(1), only one sound from this pool plays at a time.
            soundPool = new SoundPool.Builder()
                    .setMaxStreams(1)
                    .setAudioAttributes(audioAttributes)
                    .build();
        }
        else {
            // Arguments: one stream, the music stream type, and 0 for the source-quality setting.
            soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        }
        // Must come after the pool is built, since SoundEffects loads into soundPool.
        SoundEffects("Theme");

        TextView highScoreValue = findViewById(R.id.text_HighScoreValue);
        SharedPreferences highScore_sharedPref = getSharedPreferences("Scoring",MODE_PRIVATE);
        try {
            // The field's current value, 0 at this point, is the default when nothing is stored.
            highScore = highScore_sharedPref.getInt("HighScore_Flowers", highScore);
            highScoreValue.setText(""+highScore);
            Log.i("OnCreate","HighScore set to: "+highScore);
        }
        catch (RuntimeException e){
            // If reading fails, highScore keeps its previous value and the text is not set here.
            Log.i("OnCreate","RuntimeException occured when setting HighScore");
        }
    }




    /**
     * Draws one of eight other theme activities at random and sets a listener on
     * button_ChangeTheme. The listener starts that activity, releases both sound players and
     * finishes this one.
     */
    public void ChangeTheme(){
        Button change_theme = findViewById(R.id.button_ChangeTheme);
        Random random = new Random();

        // nextInt(8) yields 0-7, one case per destination; this flower screen is not among them.
        int themes = random.nextInt(8);
        switch (themes){
            case 0: change_theme.setOnClickListener(new View.OnClickListener(){
                public void onClick (View view){
                    // Each case differs only in the target activity class.
                    Intent intent = new Intent (playscreen_flowers.this, playscreen_cars.class);
                    startActivity(intent);
                    winning_sound.release();
                    soundPool.release();
                    playscreen_flowers.this.finish();
                }
            });break;

            case 1: change_theme.setOnClickListener(new View.OnClickListener(){
                public void onClick (View view){
                    Intent intent = new Intent (playscreen_flowers.this, playscreen_gems.class);
                    startActivity(intent);
                    winning_sound.release();
                    soundPool.release();
                    playscreen_flowers.this.finish();
                }
            });break;

            case 2: change_theme.setOnClickListener(new View.OnClickListener(){
                public void onClick (View view){
                    Intent intent = new Intent (playscreen_flowers.this, playscreen_billiards.class);
                    startActivity(intent);
                    winning_sound.release();
                    soundPool.release();
                    playscreen_flowers.this.finish();
                }
            });break;

            case 3: change_theme.setOnClickListener(new View.OnClickListener(){
                public void onClick (View view){
                    Intent intent = new Intent (playscreen_flowers.this, playscreen_sports.class);
                    startActivity(intent);
                    winning_sound.release();
                    soundPool.release();
                    playscreen_flowers.this.finish();
                }
            });break;

            case 4: change_theme.setOnClickListener(new View.OnClickListener(){
                public void onClick (View view){
                    Intent intent = new Intent (playscreen_flowers.this, playscreen_coins.class);
                    startActivity(intent);
                    winning_sound.release();
                    soundPool.release();
                    playscreen_flowers.this.finish();
                }
            });break;

            case 5: change_theme.setOnClickListener(new View.OnClickListener(){
                public void onClick (View view){
                    Intent intent = new Intent (playscreen_flowers.this, playscreen_food.class);
                    startActivity(intent);
                    winning_sound.release();
                    soundPool.release();
                    playscreen_flowers.this.finish();
                }
            });break;

            case 6: change_theme.setOnClickListener(new View.OnClickListener(){
                public void onClick (View view){
                    Intent intent = new Intent (playscreen_flowers.this, playscreen_animals.class);
                    startActivity(intent);
                    winning_sound.release();
                    soundPool.release();
                    playscreen_flowers.this.finish();
                }
            });break;

            case 7: change_theme.setOnClickListener(new View.OnClickListener(){
                public void onClick (View view){
                    Intent intent = new Intent (playscreen_flowers.this, playscreen_guns.class);
                    startActivity(intent);
                    winning_sound.release();
                    soundPool.release();
                    playscreen_flowers.this.finish();
                }
            });break;
        }

    }




    /**
     * Plays the sound named by directory: "Theme", "Match" or "No_Match", each only when its
     * mainmenu flag is set; any other string does nothing. Every call loads the raw resource into
     * soundPool again and replaces the pool's single load-complete listener, which plays the
     * sample once.
     */
    public void SoundEffects(String directory){
        switch (directory){
            case "Theme":
                if (mainmenu.themesEnabled) {
                    // load() returns the sample id at once, but playback has to wait until loading
                    // finishes, hence the listener.
                    final int flowers_sound = soundPool.load(getApplicationContext(), R.raw.flowers, 1);
                    soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                        @Override
                        public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                            // Arguments are left and right volume 1, priority 0, no loop and
                            // normal rate. The listener plays the id captured from this load call
                            // and does not look at sampleId or status.
                            soundPool.play(flowers_sound, 1, 1, 0, 0, 1);
                            Log.i("SoundPool", "SoundPool load has completed");
                        }
                    });
                } break;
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
                } break;
        }
    }





    //method to check against saved SharedPref high score, to save any going into high score key
    public void Save_HighScore(int HighScore){
        // Compares the stored "HighScore_Flowers" value (0 if none) with the given score. When the
        // score is higher, it shows the high-score star, saves the highScore field, which Ranking
        // has just set to the same score, and updates the on-screen value.
        TextView highScoreValue = findViewById(R.id.text_HighScoreValue);
        ImageView highScoreStar = findViewById(R.id.image_HighScore);
        //save either the score to highscore or set high score if created to current score value. (try, catch)
        SharedPreferences highScore_sharedPref = getSharedPreferences("Scoring",MODE_PRIVATE);
        SharedPreferences.Editor editScore = highScore_sharedPref.edit();

        try {
            if (highScore_sharedPref.getInt("HighScore_Flowers",0)<HighScore){
                highScoreStar.setAlpha(1f);
                // apply() writes to disk in the background, while the in-memory preferences change
                // at once.
                editScore.putInt("HighScore_Flowers",highScore);
                editScore.apply();
                highScoreValue.setText(""+highScore);
                Log.i("Ranking","HighScore set to: "+highScore);
            }
            else{
                Log.i("Ranking","Current score did not exceed high score of: "+highScore);
            }
        }
        catch (RuntimeException e){
            // Reached when reading or writing the key throws a RuntimeException, for example a
            // ClassCastException when the key holds a non-int value; the score is then written
            // over it.
            editScore.putInt("HighScore_Flowers",highScore);
            editScore.apply();
            highScoreValue.setText(""+highScore);
            Log.i("Ranking","No HighScore set. New HighScore: "+highScore);
        }
    }

    //the Card value from the OnClick method is called from Card Click via intCard. View IntCard from OnClick is called from CardFlip()
    public void CardFlip(ImageView currentImage, int intCard,boolean flip){
        // Shows the face image for intCard on the clicked view and passes the value to
        // ActivateCard, but only while onlyTwo is at most 2 and flip is true. A value whose pair
        // is already found is shown but not activated.
        if (onlyTwo<=2){
            // Cases 0-9 differ only in the face drawable; a value outside that range does nothing.
            switch (intCard) {
                case 0:
                    if (flip == true) {
                        currentImage.setImageResource(R.drawable.blue_flower);
                        Log.i("CardFlip", "Card " + currentImage.getTag() + " executed CardFlip() with a value of " + intCard);
                        if (completedPairs[intCard] != intCard) {
                            ActivateCard(intCard, true);
                            Log.i("CardFlip", "Card added to ActiveCards: " + intCard);
                        } else {
                            // Giving back the slot keeps a look at a matched card from counting as
                            // one of the turn's two flips.
                            onlyTwo--;
                            Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                        }
                    }
                    break;
                case 1:
                    if (flip == true) {
                        currentImage.setImageResource(R.drawable.daffodil);
                        Log.i("CardFlip", "Card " + currentImage.getTag() + " executed CardFlip() with a value of " + intCard);
                        if (completedPairs[intCard] != intCard) {
                            ActivateCard(intCard, true);
                            Log.i("CardFlip", "Card added to ActiveCards: " + intCard);

                        } else {
                            onlyTwo--;
                            Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                        }
                    }
                    break;
                case 2:
                    if (flip == true) {
                        currentImage.setImageResource(R.drawable.dandelion);
                        Log.i("CardFlip", "Card " + currentImage.getTag() + " executed CardFlip() with a value of " + intCard);
                        if (completedPairs[intCard] != intCard) {
                            ActivateCard(intCard, true);
                            Log.i("CardFlip", "Card added to ActiveCards: " + intCard);

                        } else {
                            onlyTwo--;
                            Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                        }
                    }
                    break;
                case 3:
                    if (flip == true) {
                        currentImage.setImageResource(R.drawable.jasmine);
                        Log.i("CardFlip", "Card " + currentImage.getTag() + " executed CardFlip() with a value of " + intCard);
                        if (completedPairs[intCard] != intCard) {
                            ActivateCard(intCard, true);
                            Log.i("CardFlip", "Card added to ActiveCards: " + intCard);

                        } else {
                            onlyTwo--;
                            Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                        }
                    }
                    break;
                case 4:
                    if (flip == true) {
                        currentImage.setImageResource(R.drawable.lilac);
                        Log.i("CardFlip", "Card " + currentImage.getTag() + " executed CardFlip() with a value of " + intCard);
                        if (completedPairs[intCard] != intCard) {
                            ActivateCard(intCard, true);
                            Log.i("CardFlip", "Card added to ActiveCards: " + intCard);

                        } else {
                            onlyTwo--;
                            Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                        }
                    }
                    break;
                case 5:
                    if (flip == true) {
                        currentImage.setImageResource(R.drawable.orchid);
                        Log.i("CardFlip", "Card " + currentImage.getTag() + " executed CardFlip() with a value of " + intCard);
                        if (completedPairs[intCard] != intCard) {
                            ActivateCard(intCard, true);
                            Log.i("CardFlip", "Card added to ActiveCards: " + intCard);

                        } else {
                            onlyTwo--;
                            Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                        }
                    }
                    break;
                case 6:
                    if (flip == true) {
                        currentImage.setImageResource(R.drawable.pink_tropical);
                        Log.i("CardFlip", "Card " + currentImage.getTag() + " executed CardFlip() with a value of " + intCard);
                        if (completedPairs[intCard] != intCard) {
                            ActivateCard(intCard, true);
                            Log.i("CardFlip", "Card added to ActiveCards: " + intCard);

                        } else {
                            onlyTwo--;
                            Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                        }
                    }
                    break;
                case 7:
                    if (flip == true) {
                        currentImage.setImageResource(R.drawable.rose);
                        Log.i("CardFlip", "Card " + currentImage.getTag() + " executed CardFlip() with a value of " + intCard);
                        if (completedPairs[intCard] != intCard) {
                            ActivateCard(intCard, true);
                            Log.i("CardFlip", "Card added to ActiveCards: " + intCard);

                        } else {
                            onlyTwo--;
                            Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                        }
                    }
                    break;
                case 8:
                    if (flip == true) {
                        currentImage.setImageResource(R.drawable.sunflower);
                        Log.i("CardFlip", "Card " + currentImage.getTag() + " executed CardFlip() with a value of " + intCard);
                        if (completedPairs[intCard] != intCard) {
                            ActivateCard(intCard, true);
                            Log.i("CardFlip", "Card added to ActiveCards: " + intCard);

                        } else {
                            onlyTwo--;
                            Log.i("CardFlip", "Card already a completed pair. Not added to ActiveCards. OnlyTwo: " + onlyTwo);
                        }
                    }
                    break;
                case 9:
                    if (flip == true) {
                        currentImage.setImageResource(R.drawable.tulip);
                        Log.i("CardFlip", "Card " + currentImage.getTag() + " executed CardFlip() with a value of " + intCard);
                        if (completedPairs[intCard] != intCard) {
                            ActivateCard(intCard, true);
                            Log.i("CardFlip", "Card added to ActiveCards: " + intCard);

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
     * With onlyActive true, after a mismatch, turns face down every position whose value is active
     * but not matched, then resets the turn state. With false, turns all 20 cards face down and
     * also clears activeCards and completedPairs for a fresh game.
     */
    public void ShowCard_Back(boolean onlyActive){
        if (onlyActive==true) {
            // Walks the values marked in activeCards. For example, after values 3 and 7 mismatch,
            // all four positions holding 3 or 7 are set to water_lilly, including the two that
            // were still face down.
            for (int i : activeCards) {
                if (i != -1) {
                    // Matched values stay marked in activeCards but are skipped here, so their
                    // cards stay face up.
                    if (completedPairs[i]!=i) {
                        for (int j = 0; j < assignedLayoutCards.length; j++) {
                            if (assignedLayoutCards[j] == i) {
                                Cards[j].setImageResource(R.drawable.water_lilly);
                                activeCards[i] = -1;
                            }
                        }
                    }
                }
            }
            // Resetting matchChecker, onlyTwo and the click counts opens the next turn; on the
            // mismatch path this runs on the UI thread after the 600 ms delay.
            matchChecker[0]=-1;
            matchChecker[1]=-1;
            onlyTwo=0;
            for (int i =0;i<CardClickCount.length;i++){
                CardClickCount[i] = 0;
            }
        }

        else{
            for (int i=0;i<Cards.length;i++){
                Cards[i].setImageResource(R.drawable.water_lilly);
                Log.i("ShowCardBack","Set on card: "+i);
            }
            for (int i =0; i<activeCards.length;i++){
                activeCards[i]=-1;
                Log.i("ShowCardBack","ActiveCard "+i+" set to -1");
            }
            for (int i=0; i<completedPairs.length;i++){
                completedPairs[i] = -1;
            }
            matchChecker[0]=-1;
            matchChecker[1]=-1;
            onlyTwo=0;
            for (int i =0;i<CardClickCount.length;i++){
                Log.i("ShowCardBack","ClickCounter reset to 0 from "+CardClickCount[i]);
                CardClickCount[i] = 0;
            }
        }
    }

}
