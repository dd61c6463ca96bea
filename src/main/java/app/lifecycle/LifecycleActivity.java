package app.lifecycle;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.KeyEventDispatcher;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ReportFragment;

/**
 * Base class for activities that enables composition of lifecycle aware components.
 */
@SuppressWarnings("WeakerAccess")
public class LifecycleActivity extends Activity implements LifecycleOwner, KeyEventDispatcher.Component {

    /**
     * The registry drives the lifecycle state that observers of this activity see.
     */
    public LifecycleRegistry mLifecycleRegistry = new LifecycleRegistry(this);

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The state drops to CREATED before saving, so observers treat the activity as stopped
        // once its state is saved.
        mLifecycleRegistry.markState(Lifecycle.State.CREATED);
        super.onSaveInstanceState(outState);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return mLifecycleRegistry;
    }

    /**
     * Lets the decor view handle the event before the view hierarchy does.
     * @see #dispatchKeyShortcutEvent(KeyEvent)
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The decor view gets the first chance at the event, before the view hierarchy.
        View decorView = getWindow().getDecorView();
        if (decorView != null && KeyEventDispatcher.dispatchBeforeHierarchy(decorView, event)) {
            return true;
        }
        // When the decor view does not consume it, KeyEventDispatcher continues through
        // superDispatchKeyEvent, which is the Activity's default handling.
        return KeyEventDispatcher.dispatchKeyEvent(this, decorView, this, event);
    }

    /**
     * Override to be aligned with {@link #dispatchKeyEvent(KeyEvent)}
     * @see #dispatchKeyEvent(KeyEvent)
     */
    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        View decorView = getWindow().getDecorView();
        if (decorView != null && KeyEventDispatcher.dispatchBeforeHierarchy(decorView, event)) {
            return true;
        }
        return super.dispatchKeyShortcutEvent(event);
    }

    @Override
    public boolean superDispatchKeyEvent(KeyEvent event) {
        // Let the activity's default handling process this event.
        return super.dispatchKeyEvent(event);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onCreate(Bundle save) {
        super.onCreate(save);
        // Injects ReportFragment so lifecycle events are reported for this plain Activity.
        ReportFragment.injectIfNeededIn(this);
    }
}
