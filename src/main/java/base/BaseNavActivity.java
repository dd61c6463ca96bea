package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens: an AppCompatActivity, for the support action bar and fragment manager.
 */
public class BaseNavActivity extends AppCompatActivity {
}
