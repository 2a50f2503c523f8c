/*
 * Runs the main menu: an ad banner, four buttons that slide in and out, a theme grid and an
 * instructions text, all in one layout whose parts SwitchMainView shows or hides. onCreate binds
 * listeners, reads sound settings from the "SoundEffectState" preferences and starts looping menu
 * music in a static MediaPlayer that Music_Play can also start or pause. While the menu is in
 * front, onResume swaps the system stream to the saved sound-effect volume and onPause puts the
 * saved system volume back. Each resume also draws a new random theme for the new-game button and
 * redraws the star badges from "Scoring" high scores.
 */
package com.pririria.duplicatedozen;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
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

public class mainmenu extends AppCompatActivity {

    /**
     * Index 0 to 8 of the theme the new-game button opens; Generate_Random sets it and
     * NewGame_Click reads it, so the pair must run in that order to take effect.
     */
    private int playBoardValue;
    /**
     * Static so the static Music_Play can reach it; each onCreate releases it and makes a new
     * player.
     */
    private static MediaPlayer menu_music = new MediaPlayer();
    /**
     * System-stream volume applied while this menu is in front, from "VolumeControlSE" or, if
     * never saved, the system volume read in onCreate.
     */
    public static int volume_SE;
    /**
     * System volume to put back on pause; only a fallback, since onPause and onResume read
     * "VolumeControlSystemRestore" first.
     */
    public static int volume_RestoreSystem;

    /**
     * Sound toggles loaded in onCreate, each true when never saved; of these only musicEnabled is
     * read in this class, by onResume and Music_Play.
     */
    public static boolean matchEnabled;
    public static boolean noMatchEnabled;
    public static boolean rankingEnabled;
    public static boolean themesEnabled;
    public static boolean musicEnabled;



    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mainmenu);

        // Initializes the ads SDK before the banner request is built and loaded below.
        MobileAds.initialize (this, "ca-app-pub-0000000000000000~0000000000");
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //Main Menu Buttons
        final Button randomBoard = findViewById(R.id.button_newGame);
        final Button selectTheme = findViewById(R.id.button_selectTheme);
        final Button howtoplay = findViewById(R.id.button_Instructions);
        final Button settings = findViewById(R.id.button_Settings);
        // The buttons start pushed 1500 px to the right so the SwitchMainView("Main") call below
        // can slide them into place.
        randomBoard.setTranslationX(1500);
        selectTheme.setTranslationX(1500);
        howtoplay.setTranslationX(1500);
        settings.setTranslationX(1500);

        SwitchMainView("Main");

        //Generate random layout, starts the random board by listener of randomBoard button.
        NewGame_Click();
        // Runs after NewGame_Click, so the listener bound just above still used the default
        // playBoardValue 0 (cars); onResume, which follows onCreate, draws again and rebinds in
        // the right order.
        Generate_Random(9);

        //Sets listeners for the settings button and the theme icons.
        Settings_Click();
        Cars_Click();
        Gems_Click();
        Billiards_Click();
        Sports_Click();
        Animals_Click();
        Food_Click();
        Flowers_Click();
        Guns_Click();
        Coins_Click();

        //Audio and Sound Setup

        AudioManager DUBLZ_Audio_Manager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        SharedPreferences soundEffectsState = getSharedPreferences ("SoundEffectState", Context.MODE_PRIVATE);
        volume_RestoreSystem = DUBLZ_Audio_Manager.getStreamVolume(AudioManager.STREAM_SYSTEM);
        // The live system volume is only the default; a restore value already saved, e.g. by the
        // loading screen, wins.
        volume_RestoreSystem = soundEffectsState.getInt("VolumeControlSystemRestore", volume_RestoreSystem);
        volume_SE = DUBLZ_Audio_Manager.getStreamVolume(AudioManager.STREAM_SYSTEM);
        matchEnabled = soundEffectsState.getBoolean("MatchSoundsBool", true);
        noMatchEnabled = soundEffectsState.getBoolean("NoMatchSoundsBool", true);
        rankingEnabled = soundEffectsState.getBoolean("RankingSoundsBool", true);
        themesEnabled = soundEffectsState.getBoolean("ThemesSoundsBool", true);
        musicEnabled = soundEffectsState.getBoolean("BackgroundMusicBool", true);
        // Same pattern for the sound-effect volume: the saved "VolumeControlSE" wins over the
        // system volume read above.
        volume_SE = soundEffectsState.getInt("VolumeControlSE", volume_SE);

        // Releases the player held by the static field, the empty initial one or one left by an
        // earlier menu, before replacing it, so only one menu player is held.
        menu_music.release();
        menu_music = MediaPlayer.create(this, R.raw.main_menu2);

        // Starting and then pausing when music is off leaves a looping player that onResume or
        // Music_Play can simply start later.
        menu_music.start();
        menu_music.setLooping(true);
        if (musicEnabled == false) {
            menu_music.pause();
        }

    }


    @Override
    protected void onPause(){
        super.onPause();
            menu_music.pause();
        //Restore system volume
        AudioManager DUBLZ_Audio_Manager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        SharedPreferences soundEffectsState = getSharedPreferences ("SoundEffectState", Context.MODE_PRIVATE);
        // Puts the system stream back to its own level, e.g. 5 after the menu had set it to a
        // sound-effect level of 3.
        DUBLZ_Audio_Manager.setStreamVolume(AudioManager.STREAM_SYSTEM, soundEffectsState.getInt("VolumeControlSystemRestore", volume_RestoreSystem),0);
    }

    @Override
    protected void onResume() {
        super.onResume();
            //Set music
            AudioManager DUBLZ_Audio_Manager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            SharedPreferences soundEffectsState = getSharedPreferences("SoundEffectState", Context.MODE_PRIVATE);
            SharedPreferences.Editor restoreVolume = soundEffectsState.edit();
            //Restore system volume
            if (DUBLZ_Audio_Manager.getStreamVolume(AudioManager.STREAM_SYSTEM) != soundEffectsState.getInt("VolumeControlSystemRestore", volume_RestoreSystem)) {
                restoreVolume.putInt("VolumeControlSystemRestore", DUBLZ_Audio_Manager.getStreamVolume(AudioManager.STREAM_SYSTEM));
                restoreVolume.commit();
            }

            // Switches the system stream to the sound-effect volume only after the level to
            // restore has been secured above.
            DUBLZ_Audio_Manager.setStreamVolume(AudioManager.STREAM_SYSTEM, soundEffectsState.getInt("VolumeControlSE",volume_SE), 0);

            if (musicEnabled == true) {
                menu_music.start();
            }

            // A fresh draw on every resume, so each return may point the new-game button at a
            // different theme; the listener is rebound right after, in the order Generate_Random
            // then NewGame_Click.
            Generate_Random(9);
            NewGame_Click();

            //Set theme icons
            ImageView guns = findViewById(R.id.theme_Guns);
            ImageView gems = findViewById(R.id.theme_Gems);
            ImageView billiards = findViewById(R.id.theme_Billiards);
            ImageView food = findViewById(R.id.theme_Food);
            ImageView animals = findViewById(R.id.theme_Animals);
            ImageView sports = findViewById(R.id.theme_Sports);
            ImageView coins = findViewById(R.id.theme_Coins);
            ImageView flowers = findViewById(R.id.theme_Flowers);
            ImageView cars = findViewById(R.id.theme_Cars);

            // Redraws the star badges so a high score stored while another screen was open shows
            // on return; a missing key counts as 0, which means no stars.
            SharedPreferences scoring = getSharedPreferences ("Scoring", Context.MODE_PRIVATE);

            //Animals
            int highScore_Value = scoring.getInt("HighScore_Animals", 0);
            Star_Count(highScore_Value, animals);
            //Billiards
            highScore_Value = scoring.getInt("HighScore_Billiards", 0);
            Star_Count(highScore_Value, billiards);
            //Cars
            highScore_Value = scoring.getInt("HighScore_Cars", 0);
            Star_Count(highScore_Value, cars);
            //Coins
            highScore_Value = scoring.getInt("HighScore_Coins", 0);
            Star_Count(highScore_Value, coins);
            //Flowers
            highScore_Value = scoring.getInt("HighScore_Flowers", 0);
            Star_Count(highScore_Value, flowers);
            //Food
            highScore_Value = scoring.getInt("HighScore_Food", 0);
            Star_Count(highScore_Value, food);
            //Gems
            highScore_Value = scoring.getInt("HighScore_Gems", 0);
            Star_Count(highScore_Value, gems);
            //Guns
            highScore_Value = scoring.getInt("HighScore_Guns", 0);
            Star_Count(highScore_Value, guns);
            //Sports
            highScore_Value = scoring.getInt("HighScore_Sports", 0);
            Star_Count(highScore_Value, sports);

    }

    //Generate random board layout.
    public void Generate_Random(int themesAvailable) {
        Random rand = new Random();
        // nextInt(9) yields 0 to 8, one value per case in NewGame_Click.
        playBoardValue = rand.nextInt(themesAvailable);
        Log.i("GenerateRandom", "playBoardValue is set to: " + playBoardValue);
    }

    //Main Menu Setup Button
    public void NewGame_Click(){
                Button newGame = findViewById(R.id.button_newGame);
                // setOnClickListener replaces any earlier listener, so only the latest draw
                // counts; with no default case, a value outside 0 to 8 would leave the old
                // listener in place.
                switch (playBoardValue) {
                    case 0:
                        newGame.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent newGame = new Intent(mainmenu.this, playscreen_cars.class);
                                startActivity(newGame);
                            }
                        });
                        break;
                    case 1:
                        newGame.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent newGame = new Intent(mainmenu.this, playscreen_gems.class);
                                startActivity(newGame);
                            }
                        });
                        break;
                    case 2:
                        newGame.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent newGame = new Intent(mainmenu.this, playscreen_billiards.class);
                                startActivity(newGame);
                            }
                        });
                        break;
                    case 3:
                        newGame.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent newGame = new Intent(mainmenu.this, playscreen_sports.class);
                                startActivity(newGame);
                            }
                        });
                        break;
                    case 4:
                        newGame.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent newGame = new Intent(mainmenu.this, playscreen_animals.class);
                                startActivity(newGame);
                            }
                        });
                        break;
                    case 5:
                        newGame.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent newGame = new Intent(mainmenu.this, playscreen_food.class);
                                startActivity(newGame);
                            }
                        });
                        break;
                    case 6:
                        newGame.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent newGame = new Intent(mainmenu.this, playscreen_flowers.class);
                                startActivity(newGame);
                            }
                        });
                        break;
                    case 7:
                        newGame.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent newGame = new Intent(mainmenu.this, playscreen_guns.class);
                                startActivity(newGame);
                            }
                        });
                        break;
                    case 8:
                        newGame.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent newGame = new Intent(mainmenu.this, playscreen_coins.class);
                                startActivity(newGame);
                            }
                        });
                        break;
                }
    }


    //New Game themes, picks a theme
    public void Cars_Click() {
        // Theme icons open their play screen directly, ignoring playBoardValue;
        // SwitchMainView("Main") then resets the menu so the buttons, not the grid, show on
        // return. The eight methods below follow the same pattern.
        ImageView cars = findViewById(R.id.theme_Cars);
        cars.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent newGame = new Intent(mainmenu.this, playscreen_cars.class);
                startActivity(newGame);
                SwitchMainView("Main");
            }
        });
    }

    public void Gems_Click() {
        ImageView gems = findViewById(R.id.theme_Gems);
        gems.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent newGame = new Intent(mainmenu.this, playscreen_gems.class);
                startActivity(newGame);
                SwitchMainView("Main");
            }
        });
    }
    public void Billiards_Click() {
        ImageView billiards = findViewById(R.id.theme_Billiards);
        billiards.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent newGame = new Intent(mainmenu.this, playscreen_billiards.class);
                startActivity(newGame);
                SwitchMainView("Main");
            }
        });
    }
    public void Sports_Click() {
        ImageView sports = findViewById(R.id.theme_Sports);
        sports.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent newGame = new Intent(mainmenu.this, playscreen_sports.class);
                startActivity(newGame);
                SwitchMainView("Main");
            }
        });
    }
    public void Animals_Click(){
        ImageView animals = findViewById(R.id.theme_Animals);
        animals.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent newGame = new Intent(mainmenu.this, playscreen_animals.class);
                startActivity(newGame);
                SwitchMainView("Main");
            }
        });
    }
    public void Food_Click(){
        ImageView food = findViewById(R.id.theme_Food);
        food.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent newGame = new Intent(mainmenu.this, playscreen_food.class);
                startActivity(newGame);
                SwitchMainView("Main");
            }
        });
    }
    public void Flowers_Click(){
        ImageView flowers = findViewById(R.id.theme_Flowers);
        flowers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent newGame = new Intent(mainmenu.this, playscreen_flowers.class);
                startActivity(newGame);
                SwitchMainView("Main");
            }
        });
    }
    public void Guns_Click(){
        ImageView guns = findViewById(R.id.theme_Guns);
        guns.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent newGame = new Intent(mainmenu.this, playscreen_guns.class);
                startActivity(newGame);
                SwitchMainView("Main");
            }
        });
    }
    public void Coins_Click(){
        ImageView coins = findViewById(R.id.theme_Coins);
        coins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent newGame = new Intent(mainmenu.this, playscreen_coins.class);
                startActivity(newGame);
                SwitchMainView("Main");
            }
        });
    }
    //Control background music
    public static void Music_Play(Boolean userInput) {
        // Plays only when the caller asks and the music setting is on; any other combination
        // pauses. Being static it needs no menu instance, and a null userInput throws
        // NullPointerException when unboxed.
        if (userInput == true && musicEnabled == true) {
            menu_music.start();
            menu_music.setLooping(true);
        } else {
            menu_music.pause();
        }
    }
    //Back Button
    public void MainMenu_Click(View view) {
        // Its (View) signature is the one Android requires of layout onClick handlers; nothing in
        // this class calls it, nor SelectTheme_Click or Instructions_Click.
        SwitchMainView("Main");
    }

    //Select Theme button
    public void SelectTheme_Click(View view) {
        // Star badges are redrawn each time the grid opens, in addition to the redraw in onResume,
        // using the same thresholds in Star_Count.
        SwitchMainView("Themes");

        //Setup for theme stars.
        ImageView guns = findViewById(R.id.theme_Guns);
        ImageView gems = findViewById(R.id.theme_Gems);
        ImageView billiards = findViewById(R.id.theme_Billiards);
        ImageView food = findViewById(R.id.theme_Food);
        ImageView animals = findViewById(R.id.theme_Animals);
        ImageView sports = findViewById(R.id.theme_Sports);
        ImageView coins = findViewById(R.id.theme_Coins);
        ImageView flowers = findViewById(R.id.theme_Flowers);
        ImageView cars = findViewById(R.id.theme_Cars);

        SharedPreferences scoring = getSharedPreferences ("Scoring", Context.MODE_PRIVATE);

        //Animals
        int highScore_Value = scoring.getInt("HighScore_Animals", 0);
        Star_Count(highScore_Value, animals);
        //Billiards
        highScore_Value = scoring.getInt("HighScore_Billiards", 0);
        Star_Count(highScore_Value, billiards);
        //Cars
        highScore_Value = scoring.getInt("HighScore_Cars", 0);
        Star_Count(highScore_Value, cars);
        //Coins
        highScore_Value = scoring.getInt("HighScore_Coins", 0);
        Star_Count(highScore_Value, coins);
        //Flowers
        highScore_Value = scoring.getInt("HighScore_Flowers", 0);
        Star_Count(highScore_Value, flowers);
        //Food
        highScore_Value = scoring.getInt("HighScore_Food", 0);
        Star_Count(highScore_Value, food);
        //Gems
        highScore_Value = scoring.getInt("HighScore_Gems", 0);
        Star_Count(highScore_Value, gems);
        //Guns
        highScore_Value = scoring.getInt("HighScore_Guns", 0);
        Star_Count(highScore_Value, guns);
        //Sports
        highScore_Value = scoring.getInt("HighScore_Sports", 0);
        Star_Count(highScore_Value, sports);
    }

    //Instructions button
    public void Instructions_Click(View view){
        SwitchMainView("Instructions");
    }

    //Settings button
    public void Settings_Click() {
        // Unlike the theme icons, the settings screen is opened without resetting the menu view.
        Button settings = findViewById(R.id.button_Settings);
        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mainmenu.this, settingsmenu.class);
                startActivity(intent);
            }
        });
    }

    //Navigation for main and sub menus
    public void SwitchMainView (String userDecision) {


        // Branches match the literals "Main", "Themes" and "Instructions" passed by this class's
        // callers; any other string changes nothing.
        if (userDecision == "Main") {
            //Disable Themes
            TableLayout themeTable = findViewById(R.id.theme_TableLayout);
            Button mainMenu = findViewById(R.id.button_MainMenu);
            TextView availableThemes = findViewById(R.id.text_AvailableThemes);
                // Hiding happens at once, while the buttons return only after the delay below.
                themeTable.setVisibility(View.INVISIBLE);
                mainMenu.setVisibility(View.INVISIBLE);
                availableThemes.setVisibility(View.INVISIBLE);
            //Disable Instructions
            TextView instructions = findViewById(R.id.text_Instructions);
            instructions.setVisibility(View.INVISIBLE);

            //Animate menu buttons
            final Button randomBoard = findViewById(R.id.button_newGame);
            final Button selectTheme = findViewById(R.id.button_selectTheme);
            final Button howtoplay = findViewById(R.id.button_Instructions);
            final Button settings = findViewById(R.id.button_Settings);

            // After 150 ms the buttons slide back in with durations of 300, 450, 600 and 750 ms,
            // so they arrive one after another, the last at 900 ms.
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            randomBoard.animate().translationX(0).setDuration(300);
                            selectTheme.animate().translationX(0).setDuration(450);
                            howtoplay.animate().translationX(0).setDuration(600);
                            settings.animate().translationX(0).setDuration(750);
                        }
                    });
                }
            }, 150);
        }
        if (userDecision == "Themes") {
            //Disable main menu buttons
            final Button randomBoard = findViewById(R.id.button_newGame);
            final Button selectTheme = findViewById(R.id.button_selectTheme);
            final Button howtoplay = findViewById(R.id.button_Instructions);
            final Button settings = findViewById(R.id.button_Settings);
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Slides the buttons out 1500 px to the right with the same staggered
                            // timing as the slide-in.
                            randomBoard.animate().translationX(1500).setDuration(300);
                            selectTheme.animate().translationX(1500).setDuration(450);
                            howtoplay.animate().translationX(1500).setDuration(600);
                            settings.animate().translationX(1500).setDuration(750);
                        }
                    });
                }
            }, 150);

            //Activate theme menu
            final TableLayout themeTable = findViewById(R.id.theme_TableLayout);
            final Button mainMenu = findViewById(R.id.button_MainMenu);
            final TextView availableThemes = findViewById(R.id.text_AvailableThemes);
            // At 700 ms the grid, back button and title appear, while the settings button is still
            // sliding until 900 ms.
            new Timer().schedule (new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            themeTable.setVisibility(View.VISIBLE);
                            mainMenu.setVisibility(View.VISIBLE);
                            availableThemes.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }, 700);
        }
        if (userDecision == "Instructions") {
            //Disable main menu buttons
            final Button randomBoard = findViewById(R.id.button_newGame);
            final Button selectTheme = findViewById(R.id.button_selectTheme);
            final Button howtoplay = findViewById(R.id.button_Instructions);
            final Button settings = findViewById(R.id.button_Settings);
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Slides the buttons out to the left instead; the Main branch returns
                            // them to 0 from either side.
                            randomBoard.animate().translationX(-1500).setDuration(300);
                            selectTheme.animate().translationX(-1500).setDuration(450);
                            howtoplay.animate().translationX(-1500).setDuration(600);
                            settings.animate().translationX(-1500).setDuration(750);
                        }
                    });
                }
            }, 150);

            //Activate instructions menu
            final TextView availInstructions = findViewById(R.id.text_Instructions);
            final Button MMButton = findViewById(R.id.button_MainMenu);
            // The instructions text and back button appear at 700 ms, the same point the theme
            // grid would.
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            availInstructions.setVisibility(View.VISIBLE);
                            MMButton.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }, 700);
        }
    }

    /**
     * Thresholds: below 10 none, 10 to 99 one star, 100 to 199 two, 200 to 249 three, 250 to 299
     * four, 300 and up five; e.g. 120 gives two stars and a negative score none. Each score falls
     * in exactly one branch.
     */
    public void Star_Count(int highScore_Value, ImageView themeSelection) {
        //No stars
        if (highScore_Value < 10) {
            themeSelection.setBackgroundResource(R.drawable.dublz_theme_button_0star);
        }
        //1 star
        else if (highScore_Value >= 10 && highScore_Value < 100) {
            themeSelection.setBackgroundResource(R.drawable.dublz_theme_button_1star);
        }
        //2 Stars
        else if (highScore_Value >= 100 && highScore_Value < 200) {
            themeSelection.setBackgroundResource(R.drawable.dublz_theme_button_2star);
        }
        //3 Stars
        else if (highScore_Value >= 200 && highScore_Value < 250) {
            themeSelection.setBackgroundResource(R.drawable.dublz_theme_button_3star);
        }
        //4 Stars
        else if (highScore_Value >= 250 && highScore_Value < 300) {
            themeSelection.setBackgroundResource(R.drawable.dublz_theme_button_4star);
        }
        //5 Stars
        else if (highScore_Value >= 300) {
            themeSelection.setBackgroundResource(R.drawable.dublz_theme_button_5star);
        }
    }
}
