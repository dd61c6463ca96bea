/*
 * Opens the app's Play Store web page, with the English language parameter, through the activity
 * held by a MainActivityDialogHolder.
 */
package in.ralvevia.achal.wbcs_question_paper;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class StoreLinkClickListener implements DialogInterface.OnClickListener {
    public final MainActivity.MainActivityDialogHolder host;

    public StoreLinkClickListener(MainActivity.MainActivityDialogHolder host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The which index is ignored, so every dialog button using this listener leads to the same
        // page.
        host.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + host.activity.getPackageName() + "&hl=en")));
    }
}
