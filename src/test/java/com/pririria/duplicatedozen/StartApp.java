package com.pririria.duplicatedozen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app under Robolectric, its host here, and does the host's part: media info for
 * MediaPlayer, the main looper idled while real time passes (the app's timers are
 * java.util.Timer threads), each started activity brought to the front and each finished one
 * closed. Prints the screen in front and its visible texts until the main menu has been in front
 * for a second.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** The screens open now, the one in front last. */
    static final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    @Before
    public void before() {
        host();
    }

    /** MediaPlayer.create returns null under Robolectric until it knows its media: an hour each. */
    static void host() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
        screens.clear();
    }

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        String shown = "";
        long inFront = 0;
        while (inFront < 1000) {
            run(100);
            String now = front().getClass().getSimpleName() + ":" + texts(front().getWindow().getDecorView());
            if (!now.equals(shown)) {
                System.out.println(shown = now);
            }
            inFront = front() instanceof mainmenu ? inFront + 100 : 0;
        }
    }

    static Activity front() {
        return screens.get(screens.size() - 1).get();
    }

    /** Starts the activity that the intent names and brings it to the front. */
    static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        screens.add(Robolectric.buildActivity(screen, intent).setup());
        return front();
    }

    /**
     * Idles the main looper while the given real time passes, Robolectric's clock kept with it, and
     * follows the screen in front: the activity it starts comes to the front, and a finished one
     * closes, so that the one below it resumes.
     */
    static Activity run(long millis) throws Exception {
        long start = System.currentTimeMillis(), last = start;
        while (true) {
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
            last = now;
            if (!screens.isEmpty()) {
                follow(screens.get(screens.size() - 1));
            }
            if (now - start >= millis) {
                return screens.isEmpty() ? null : front();
            }
            Thread.sleep(10);
        }
    }

    private static void follow(ActivityController<? extends Activity> front) throws Exception {
        Intent next = shadowOf(front.get()).getNextStartedActivity();
        if (next != null || front.get().isFinishing()) {
            front.pause();
        }
        if (front.get().isFinishing()) {
            screens.remove(front.destroy());
        }
        if (next != null) {
            open(next);
        } else if (front.get().isFinishing() && !screens.isEmpty()) {
            screens.get(screens.size() - 1).resume();
        }
    }

    /** The texts of the views that show, that is are visible and not wholly transparent. */
    static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE || view.getAlpha() == 0) {
            return "";
        }
        String texts = view instanceof TextView && ((TextView) view).length() > 0 ? " [" + ((TextView) view).getText() + "]" : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts += texts(((ViewGroup) view).getChildAt(i));
        }
        return texts;
    }
}
