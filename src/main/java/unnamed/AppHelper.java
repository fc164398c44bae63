package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.stream.drakorindoawet.R;

/**
 * Store page and premium name of this app, for the about screen.
 */
public class AppHelper {

    /**
     * Opens this app's store page in the store app, or on the web when no app handles market:
     * links.
     */
    public static void launch(Context context) {
        String id = context.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
        }
    }

    /**
     * The name shown once ads are removed.
     */
    public static String getPremiumAppName(Context context) {
        return context.getString(R.string.app_name) + " Premium";
    }
}
