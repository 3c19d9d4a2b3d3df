/*
 * Sends HTTP requests through Volley for screens and hands the reply text to a RequestResponce
 * callback. Each public method builds one request type: form-parameter string, JSON object, JSON
 * object with a Bearer header, or JSON array with that header. It may show the progress HUD, gives
 * the request this instance's priority and queues it through AppController with the string "abc".
 * The methods return Constants.RESPONSE at once; the actual result arrives later through
 * requestCompleted or requestEndedWithError. All requests started by one instance share its
 * progressHUD field.
 */
package a1byte.com.aplus.Network;

import a1byte.com.aplus.Applications.AppController;
import a1byte.com.aplus.Interfaces.RequestResponce;
import a1byte.com.aplus.Utills.Constants;
import a1byte.com.aplus.Utills.ProgressHUD;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/*
	This Class set a common configurations for all type of Request(Backgroung processing and UI changing).
	You can also specify configurations. Please read the comments.
*/
public class CustomRequest {
	private Response.Listener<JSONObject> listener;
	private Map<String, String> params;
    ProgressHUD progressHUD;
    Context mcontext;
    private String Response;
    private ProgressDialog pDialog;
	/**
	 * Set to HIGH in the constructor and returned by every request's getPriority, so Volley takes
	 * these requests ahead of queued NORMAL and LOW ones.
	 */
	Request.Priority priority;
    /**
     * The context is used to show the progress HUD. Every request is sent through the
     * AppController queue.
     */
    public CustomRequest(Context context)
    {
        this.mcontext=context;
        pDialog = new ProgressDialog(context);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        priority = Request.Priority.HIGH;

    }

	protected Map<String, String> getParams()
			throws com.android.volley.AuthFailureError {
		return params;
	}


    /**
     * Always shows the HUD, unlike the JSON methods. The map reaches Volley through the anonymous
     * getParams below, which Volley encodes as a form body for POST and PUT.
     */
    public String RequestMethod(int method,String URL, final Map<String, String> params, final RequestResponce Rresponse )
    {


        showpDialog();

        StringRequest sr = new StringRequest(method, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The HUD is hidden before the callback runs, so a callback that starts another
                // request through this instance can show it again.
                hidepDialog();
                Rresponse.requestCompleted(response);
                Log.e("Res", response);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // On error the callback runs first and the HUD is hidden afterwards, which is the
                // reverse of the success order.
                Rresponse.requestEndedWithError(error);
                hidepDialog();
                if (error instanceof NoConnectionError) {

                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return params;
            }

            @Override
            public Priority getPriority() {
                return priority;
            }
        };

        AppController.getInstance().addToRequestQueue(sr, "abc");
        // Returned right after queuing; it does not hold the server's reply.
        return Constants.RESPONSE;
    }

    /**
     * Sends the JSON object as the body with no extra headers, and isShow decides whether the HUD
     * is shown and later hidden. The JSON reply is turned back into a string so callers can parse
     * it with Gson, as the models' ParseData methods do.
     */
    public String RequestJsonMethod(int method, String URL, final boolean isShow, final JSONObject params, final RequestResponce Rresponse )
    {

        if (isShow)
        {
            showpDialog();
        }
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(method, URL, params, new Response.Listener<JSONObject>()
        {

            @Override
            public void onResponse(JSONObject response) {
                if (isShow)
                {
                    hidepDialog();
                }
                Rresponse.requestCompleted(response.toString());

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Rresponse.requestEndedWithError(error);
                Log.e("ERROR", "Error: " + error.getMessage());
                if (isShow)
                {
                    hidepDialog();
                }
                if (error instanceof NoConnectionError) {

                }
            }
        }){
            @Override
            public Priority getPriority() {
                return priority;
            }
        };

        AppController.getInstance().addToRequestQueue(jsObjRequest, "abc");
        return Constants.RESPONSE;
    }
    /**
     * Works like RequestJsonMethod but adds an Authorization header, for endpoints that need the
     * token saved at login.
     */
    public String RequestAuthUserWithHeaders(int method, String URL, final boolean isShow, final JSONObject params, final RequestResponce Rresponse) {

        if (isShow)
        {
            showpDialog();
        }


        JsonObjectRequest jsObjRequest = new JsonObjectRequest(method, URL, params, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {

                if (isShow)
                {
                    hidepDialog();
                }

                Rresponse.requestCompleted(response.toString());

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Rresponse.requestEndedWithError(error);
                if (isShow)
                {
                    hidepDialog();
                }
                if (error instanceof NoConnectionError) {

                }
            }
        }) {


            /** Passing some request headers* */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Volley calls getHeaders when it sends the request, so the header uses the value
                // Constants.publicKey holds at that moment, not its value when this method was
                // called.
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization", "Bearer " + Constants.publicKey);
                return headers;
            }
            @Override
            public Priority getPriority() {
                return priority;
            }
        };

        AppController.getInstance().addToRequestQueue(jsObjRequest, "abc");
        return Constants.RESPONSE;
    }

    /**
     * Same as the header variant above, except that both the body and the reply are JSON arrays;
     * the reply array is passed on in string form.
     */
    public String RequestAuthUserWithHeadersList(int method, String URL, final boolean isShow, final JSONArray params, final RequestResponce Rresponse) {

        if (isShow)
        {
            showpDialog();
        }


        JsonArrayRequest jsObjRequest = new JsonArrayRequest(method, URL, params, new Response.Listener<JSONArray>() {

            @Override
            public void onResponse(JSONArray response) {

                if (isShow)
                {
                    hidepDialog();
                }

                Rresponse.requestCompleted(response.toString());

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Rresponse.requestEndedWithError(error);
                if (isShow)
                {
                    hidepDialog();
                }
                if (error instanceof NoConnectionError) {

                }
            }
        }) {


            /** Passing some request headers* */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization", "Bearer " + Constants.publicKey);
                return headers;
            }
            @Override
            public Priority getPriority() {
                return priority;
            }
        };

        AppController.getInstance().addToRequestQueue(jsObjRequest, "abc");
        return Constants.RESPONSE;
    }
    /**
     * Only one HUD reference is kept. While it shows, overlapping requests share it, and the first
     * of them to finish dismisses it.
     */
    private void showpDialog() {

        // progressHUD starts null, so the first call always creates a HUD.
        if (progressHUD == null || !progressHUD.isShowing()) {
            progressHUD = ProgressHUD.show(mcontext);
        }
    }

    /**
     * Called only on paths that ran showpDialog first, which leaves progressHUD non-null. If
     * another request has already dismissed the HUD, nothing happens.
     */
    private void hidepDialog() {
        if (progressHUD.isShowing()) {
            progressHUD.dismiss();
        }
    }
}
