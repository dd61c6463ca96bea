/*
 * Shows the rate screen and wires its button to open this app's store listing. If no app can
 * handle the market link, the button opens the Play Store web page instead.
 */
package in.ralvevia.achal.wbcs_question_paper;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import base.BaseNavActivity;

public class RateNav extends BaseNavActivity {

    @Override
    public void onCreate(Bundle savedInstanceState)
	{
        super.onCreate(savedInstanceState);
		
        setContentView(R.layout.nav_rate);

		
		// Read once here and captured by the click listener below.
		String packageName = this.getPackageName();
		Button rate = findViewById(R.id.button2);
		rate.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Uri uri = Uri.parse("market://details?id=" + packageName);
					Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
					// NO_HISTORY keeps the store screen off the back stack once the user leaves
					// it, and MULTIPLE_TASK with NEW_DOCUMENT open it in a task of its own rather
					// than on top of this one.
					goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
										Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
					try {
						startActivity(goToMarket);
					} catch (ActivityNotFoundException e) {
						// No store app installed, fall back to the web page
						startActivity(new Intent(Intent.ACTION_VIEW,
												 Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
					}

				}
			});
	    // The title is set after the content view and listener are in place.
	    setTitle(R.string.title);
	}

}
