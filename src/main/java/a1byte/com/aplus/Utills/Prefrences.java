package a1byte.com.aplus.Utills;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Plain key-value storage in the app's default preferences.
 */
public class Prefrences {

    public static void savePreferences(String key, String value, Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    /**
     * Returns "0" where nothing is saved under the key.
     */
    public static String loadPreferences(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "0");
    }
}
