package air.eu.inn.chibikings;

import android.app.Activity;

/**
 * Stand-in for the activity that AIR generates for the app: the one that runs the ActionScript
 * side and that the extensions get from FREContext.getActivity(). Notifications open it.
 */
public class AppEntry extends Activity
{
}
