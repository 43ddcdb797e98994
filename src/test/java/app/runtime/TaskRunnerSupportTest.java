package app.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.widget.TextView;

import app.binding.ViewBindings;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** TaskRunner kinds 0 (serial step), 1 (typeface hand-over) and 2 (delayed ContextTask). */
@RunWith(RobolectricTestRunner.class)
public class TaskRunnerSupportTest {
    @Test
    public void serialStepRunsTaskThenHandsOnTheNext() {
        List<Runnable> backing = new ArrayList<>();
        List<String> log = new ArrayList<>();
        SerialExecutor serial = new SerialExecutor(backing::add);
        serial.execute(() -> log.add("a"));
        serial.execute(() -> log.add("b"));
        assertEquals(1, backing.size());
        backing.get(0).run();
        assertEquals(List.of("a"), log);
        backing.get(1).run();
        assertEquals(List.of("a", "b"), log);
    }

    @Test
    public void typefaceReachesTheBoundTextView() {
        TextView text = new TextView(RuntimeEnvironment.getApplication());
        new TaskRunner(new ViewBindings(text), 1, Typeface.MONOSPACE).run();
        assertSame(Typeface.MONOSPACE, text.getTypeface());
    }

    // ContextTask(context, 1) sends the package-local broadcast "app.runtime.CONTEXT_TASK" with extra
    // "kind" = 1; kind 2 posts it on the main looper 5000-5999 ms later.
    @Test
    public void contextTaskRunsBetween5000And5999MsLater() {
        Application app = RuntimeEnvironment.getApplication();
        new TaskRunner(null, 2, app).run();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4999));
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Intent sent = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("app.runtime.CONTEXT_TASK", sent.getAction());
        assertEquals(1, sent.getIntExtra("kind", 0));
    }
}
