package landario.stickball;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.api.GoogleApiClient;

import framework.FileIO;
import framework.Screen;

import impl.AndroidGame;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * The game's shared state. The best scores, the sound flag and the ads flag are saved.
 */
public class Settings {
    static final String FILE = ".stickball";

    // The play screen that a revive video returns to.
    public static Screen screen;
    // Set by a revive: the round goes on, and for timeA ms after time nothing can hit.
    public static boolean isSecond = false;
    public static long time;
    public static long timeA = 3000;
    public static int score = 0;
    public static int bestscore = 0;
    public static int bestdark = 0;
    public static int bestfast = 0;
    public static boolean isZvuk = true;
    // 1 once the ads are removed, else 0.
    public static int isRADS = 0;
    public static InterstitialAd adsLarge;
    public static String adsLargeId = "ca-app-pub-0000000000000000/0000000000";
    public static GoogleApiClient mGoogleApiClient;
    public static boolean mShouldResolve = false;
    public static boolean mIsResolving = false;
    public static float scaleX;
    public static float scaleY;

    /**
     * Takes the game's scales and reads what save wrote. With nothing saved, the defaults stay.
     */
    public static void load(AndroidGame game, FileIO files) {
        scaleX = game.scaleX;
        scaleY = game.scaleY;
        try (BufferedReader in = new BufferedReader(new InputStreamReader(files.readFile(FILE)))) {
            bestscore = Integer.parseInt(in.readLine());
            bestfast = Integer.parseInt(in.readLine());
            bestdark = Integer.parseInt(in.readLine());
            isZvuk = Boolean.parseBoolean(in.readLine());
            isRADS = Integer.parseInt(in.readLine());
        } catch (IOException | NumberFormatException e) {
            // nothing saved yet
        }
    }

    public static void save(FileIO files) {
        try (Writer out = new OutputStreamWriter(files.writeFile(FILE))) {
            out.write(bestscore + "\n" + bestfast + "\n" + bestdark + "\n" + isZvuk + "\n" + isRADS + "\n");
        } catch (IOException e) {
            // the scores of this session are lost
        }
    }
}
