/*
 * Exercises the SnackbarManager singleton with Bar callbacks that log "name shown" and "name
 * dismissed N" to events, so queueing and timeouts are checked as one ordered log. Time moves only
 * when after() advances the main looper.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import dalnelia.tamilmeme.AppTest;

public class SnackbarManagerTest extends AppTest {
    /**
     * The singleton outlives each test, so every bar shown is handed to onDismissed before the
     * test ends.
     */
    private final SnackbarManager manager = SnackbarManager.getInstance();
    private final List<String> events = new ArrayList<>();

    /** A snackbar that reports its events and, once told to go, reports itself gone. */
    private class Bar implements SnackbarCallback {
        final String name;

        Bar(String name) {
            this.name = name;
        }

        @Override
        public void show() {
            events.add(name + " shown");
        }

        @Override
        public void dismiss(int event) {
            events.add(name + " dismissed " + event);
        }
    }

    private void after(long millis) {
        // idleFor moves the looper clock forward and runs every task that falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void showsOneAtATimeAndTheNewestRequestWaits() {
        Bar first = new Bar("first");
        Bar second = new Bar("second");
        Bar third = new Bar("third");
        manager.show(-2, first);
        manager.show(-2, second);
        manager.show(-2, third);
        // Second and third each ask while first is showing, and each time first is told to go with
        // event 4; neither is shown yet.
        assertEquals(Arrays.asList("first shown", "first dismissed 4", "first dismissed 4"), events);
        manager.onDismissed(first);
        // Once first is gone, the newest waiting request, third, shows; second was replaced and
        // never shows.
        assertEquals("third shown", events.get(3));
        manager.onDismissed(third);
        assertEquals(4, events.size());
    }

    @Test
    public void timesOutByItsDuration() {
        // Pairs of duration and expected timeout in ms: -1 gives 1500, 0 gives 2750 and 4000 gives
        // 4000.
        long[][] cases = {{-1, 1500}, {0, 2750}, {4000, 4000}};
        for (long[] each : cases) {
            Bar bar = new Bar("bar");
            events.clear();
            manager.show((int) each[0], bar);
            manager.restartTimeout(bar);
            // One ms before the timeout nothing happens; the final ms brings event 2.
            after(each[1] - 1);
            assertEquals(Arrays.asList("bar shown"), events);
            after(1);
            assertEquals(Arrays.asList("bar shown", "bar dismissed 2"), events);
            manager.onDismissed(bar);
        }
        Bar forever = new Bar("forever");
        // Duration -2 never times out, even after an hour.
        manager.show(-2, forever);
        manager.restartTimeout(forever);
        after(3600000);
        assertEquals("forever shown", events.get(events.size() - 1));
        manager.onDismissed(forever);
    }
}
