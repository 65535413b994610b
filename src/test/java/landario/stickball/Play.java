package landario.stickball;

import android.content.Intent;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: launches MainActivity as a phone would and plays a script of steps, one a line or
 * separated by ';', from the file named by -Dscript or from -Dsteps:
 * tap X Y, drag X1 Y1 X2 Y2, wait MILLISECONDS, shot NAME (target/NAME.png). Lines starting with #
 * are skipped. After each step it prints the activity, the screen, the score, the three best scores
 * and the activities the game asked for since the last line. It is not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
    @Rule
    public final Device device = new Device();

    @Test
    public void play() throws Exception {
        List<String> steps = new ArrayList<String>();
        String script = System.getProperty("script");
        if (script != null)
            steps.addAll(Files.readAllLines(Paths.get(script)));
        steps.addAll(Arrays.asList(System.getProperty("steps", "").split(";")));
        device.launch(MainActivity.class);
        System.out.println("launch -> " + state(device));
        for (String step : steps) {
            String[] w = step.trim().split("\\s+");
            if (w[0].isEmpty() || w[0].startsWith("#"))
                continue;
            switch (w[0]) {
                case "tap":
                    device.tap(Float.parseFloat(w[1]), Float.parseFloat(w[2]));
                    break;
                case "drag":
                    device.drag(Float.parseFloat(w[1]), Float.parseFloat(w[2]), Float.parseFloat(w[3]), Float.parseFloat(w[4]));
                    break;
                case "wait":
                    device.waitMs(Long.parseLong(w[1]));
                    break;
                case "shot":
                    device.shot(w[1]);
                    break;
                default:
                    throw new IllegalArgumentException("unknown step: " + step);
            }
            System.out.println(step.trim() + " -> " + state(device));
        }
    }

    static String state(Device device) {
        StringBuilder line = new StringBuilder(device.game().getClass().getSimpleName() + " "
                + device.screen().getClass().getSimpleName() + " score=" + Settings.score + " best=" + Settings.bestscore
                + " fast=" + Settings.bestfast + " dark=" + Settings.bestdark);
        for (Intent intent : device.started)
            line.append(" started: ").append(intent.getAction()).append(' ').append(intent.getData());
        device.started.clear();
        return line.toString();
    }
}
