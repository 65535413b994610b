package landario.stickball;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import framework.Screen;

import impl.AndroidFastRenderView;
import impl.AndroidGame;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The phone the game runs on under Robolectric: it launches activities on a display of their
 * orientation, starts the game's own activities when the game asks for them, sends touches to the
 * render view and lets the main looper run what is posted to it. As a test rule it stops the game
 * at the end of each test, so that no render loop goes on into the next one.
 */
public class Device extends ExternalResource {
    /**
     * A SurfaceView whose holder has a valid surface; lockCanvas draws on a display-sized bitmap
     * about sixty times a second, and each posted frame is kept.
     */
    @Implements(SurfaceView.class)
    public static class Display extends ShadowSurfaceView {
        final Holder holder = new Holder();
        Bitmap drawing;
        Bitmap posted;
        long lastFrame;

        @Implementation
        protected SurfaceHolder getHolder() {
            return holder;
        }

        class Holder extends FakeSurfaceHolder {
            final Surface surface = new Surface() {
                @Override
                public boolean isValid() {
                    return true;
                }
            };

            @Override
            public Surface getSurface() {
                return surface;
            }

            @Override
            public Canvas lockCanvas() {
                sleep(lastFrame + 16 - System.currentTimeMillis());
                lastFrame = System.currentTimeMillis();
                if (drawing == null) {
                    android.view.Display d = ((Activity) realView.getContext()).getWindowManager().getDefaultDisplay();
                    drawing = Bitmap.createBitmap(d.getWidth(), d.getHeight(), Bitmap.Config.ARGB_8888);
                    posted = drawing.copy(Bitmap.Config.ARGB_8888, true);
                }
                return new Canvas(drawing);
            }

            @Override
            public void unlockCanvasAndPost(Canvas canvas) {
                synchronized (Display.this) {
                    Bitmap frame = posted;
                    posted = drawing;
                    drawing = frame;
                }
            }
        }

        synchronized void save(File file) throws IOException {
            try (FileOutputStream out = new FileOutputStream(file)) {
                posted.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    ActivityController<? extends AndroidGame> controller;
    boolean left;
    final List<Intent> started = new ArrayList<Intent>();
    volatile Throwable crash;

    /** A phone with the game freshly installed: Settings holds its first values. */
    public Device() {
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash = e);
        newProcess();
    }

    /** The game's process starts anew, so Settings' fields hold their first values again. */
    static void newProcess() {
        Settings.screen = null;
        Settings.isSecond = false;
        Settings.score = 0;
        Settings.bestscore = 0;
        Settings.bestfast = 0;
        Settings.bestdark = 0;
        Settings.isZvuk = true;
        Settings.isRADS = 0;
        Settings.adsLarge = null;
        Settings.mGoogleApiClient = null;
        Settings.mShouldResolve = false;
        Settings.mIsResolving = false;
    }

    /** Launches the game itself, Straight, and waits for its menu. */
    public AndroidGame menu() {
        launch(Straight.class);
        waitForScreen(StartScreen.class);
        return game();
    }

    /** Launches an activity as Android would, on a display of the orientation its manifest gives. */
    public AndroidGame launch(Intent intent) {
        try {
            ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                    .getActivityInfo(intent.getComponent(), 0);
            boolean land = info.screenOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            RuntimeEnvironment.setQualifiers(land ? "w1024dp-h768dp-land-mdpi" : "w768dp-h1024dp-port-mdpi");
            @SuppressWarnings("unchecked")
            Class<? extends AndroidGame> type = (Class<? extends AndroidGame>) Class.forName(intent.getComponent().getClassName());
            controller = Robolectric.buildActivity(type, intent).setup();
            left = false;
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalArgumentException("not an activity of the game: " + intent, e);
        }
        turn();
        return game();
    }

    public AndroidGame launch(Class<? extends AndroidGame> type) {
        return launch(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    public AndroidGame game() {
        return controller.get();
    }

    public Screen screen() {
        return game().getCurrentScreen();
    }

    /** Pauses and stops the game, as when the player leaves it. */
    public void leave() {
        controller.pause().stop();
        left = true;
    }

    @Override
    protected void after() {
        if (controller != null && !left)
            leave();
    }

    /**
     * One turn of the device: the main looper runs what is due, and an activity of the game that
     * was asked for replaces the current one; any other is kept in started.
     */
    void turn() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        Intent intent;
        while ((intent = shadowOf(game()).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(game().getPackageName())) {
                leave();
                launch(intent);
            } else {
                started.add(intent);
            }
        }
        if (crash != null)
            throw new AssertionError("the game stopped", crash);
    }

    /** A real sleep: Robolectric's SystemClock.sleep only moves its clock on. */
    static void sleep(long ms) {
        try {
            if (ms > 0)
                Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public void waitMs(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            turn();
            sleep(5);
        } while (System.currentTimeMillis() < end);
    }

    public void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out waiting for " + what);
            waitMs(10);
        }
    }

    public <T extends Screen> T waitForScreen(Class<T> type) {
        waitFor(type.getSimpleName(), () -> type.isInstance(screen()));
        return type.cast(screen());
    }

    AndroidFastRenderView renderView() {
        View view = ((ViewGroup) game().findViewById(android.R.id.content)).getChildAt(0);
        if (view instanceof ViewGroup)
            view = ((ViewGroup) view).getChildAt(0);
        return (AndroidFastRenderView) view;
    }

    /** Whether the game's layout holds the ad banner. */
    public boolean bannerShown() {
        ViewGroup layout = (ViewGroup) renderView().getParent();
        for (int i = 0; i < layout.getChildCount(); i++)
            if (layout.getChildAt(i) instanceof AdView)
                return true;
        return false;
    }

    void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        renderView().dispatchTouchEvent(event);
        event.recycle();
    }

    public void press(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        waitMs(50);
    }

    public void move(float x, float y) {
        touch(MotionEvent.ACTION_MOVE, x, y);
        waitMs(50);
    }

    public void release(float x, float y) {
        touch(MotionEvent.ACTION_UP, x, y);
        waitMs(50);
    }

    public void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        waitMs(100);
    }

    /** Press, five moves and a release. */
    public void drag(float x1, float y1, float x2, float y2) {
        press(x1, y1);
        for (int i = 1; i <= 5; i++)
            move(x1 + (x2 - x1) * i / 5, y1 + (y2 - y1) * i / 5);
        release(x2, y2);
    }

    /** Saves the last frame the render loop posted. */
    public File shot(String name) throws IOException {
        File file = new File("target", name + ".png");
        ((Display) Shadow.extract(renderView())).save(file);
        return file;
    }
}
