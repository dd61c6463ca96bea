/*
 * Checks three pieces of LifecycleActivity's behaviour under Robolectric. It checks the lifecycle
 * events observers receive, the Lifecycle state after state is saved, and the routing of key
 * events between the focused view and the activity. ActivityController moves the activity one step
 * at a time, so each assertion sees the state right after a given callback.
 */
package app.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LifecycleActivityTest {
    @Test
    public void observersSeeTheActivitysEvents() {
        ActivityController<LifecycleActivity> controller = Robolectric.buildActivity(LifecycleActivity.class);
        List<Lifecycle.Event> events = new ArrayList<>();
        // The observer is added before setup, while the activity is not yet created, so it
        // receives ON_CREATE as well.
        controller.get().getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> events.add(event));
        // setup drives create, start and resume. pause and stop then add the last two events,
        // giving five in order.
        controller.setup().pause().stop();
        assertEquals(List.of(Lifecycle.Event.ON_CREATE, Lifecycle.Event.ON_START, Lifecycle.Event.ON_RESUME,
                Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP), events);
    }

    @Test
    public void savingStateDropsToCreated() {
        ActivityController<LifecycleActivity> controller = Robolectric.buildActivity(LifecycleActivity.class).setup();
        assertEquals(Lifecycle.State.RESUMED, controller.get().getLifecycle().getCurrentState());
        // Saving state marks the Lifecycle CREATED even though onPause and onStop were not called.
        controller.saveInstanceState(new Bundle());
        assertEquals(Lifecycle.State.CREATED, controller.get().getLifecycle().getCurrentState());
    }

    @Test
    public void keyEventsReachTheViewsFirstThenTheActivity() {
        LifecycleActivity activity = Robolectric.setupActivity(LifecycleActivity.class);
        View view = new View(activity);
        view.setFocusableInTouchMode(true);
        activity.setContentView(view);
        // Runs the tasks queued on the main looper so the new content view is in place before
        // focus is requested.
        ShadowLooper.idleMainLooper();
        view.requestFocus();
        // The listener consumes only ENTER, so dispatchKeyEvent returns true for it and the
        // activity never acts on it.
        view.setOnKeyListener((v, keyCode, event) -> keyCode == KeyEvent.KEYCODE_ENTER);

        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)));
        assertFalse(activity.isFinishing());
        // Back is not consumed by the views: the activity's default handling closes it.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The activity acts on back at key up after a tracked key down, so both events are sent
        // before checking that it is finishing.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }
}
