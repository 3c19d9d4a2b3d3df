/*
 * Shows toasts, either from plain text or from the body of a failed Volley response.
 */
package a1byte.com.aplus.Utills;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

public class CustomToast {

    /**
     * Shown for the long duration; the success and info toasts use the short one.
     */
    public static void ErrorToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    /**
     * Shows the body of a 400, 401 or 404 answer; other failures show nothing.
     */
    public static void ErrorToast(Context context, VolleyError error) {
        NetworkResponse response = error.networkResponse;
        // A timeout or lost connection has no networkResponse, and codes such as 500 fail the
        // check, so neither shows anything.
        if (response != null && response.data != null
                && (response.statusCode == 400 || response.statusCode == 401 || response.statusCode == 404)) {
            // Decodes the body with the platform's default charset. For example, a 401 whose body
            // is "Bad token" shows exactly that text.
            ErrorToast(context, new String(response.data));
        }
    }

    public static void SuccessToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void InfoToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
