/*
 * Callbacks a network request fires when it starts, succeeds with text, or fails.
 */
package a1byte.com.aplus.Interfaces;

import com.android.volley.VolleyError;

public interface RequestResponce {

    void requestStarted();

    void requestCompleted(String response);

    void requestEndedWithError(VolleyError error);

}
