/*
 * Shows the child items of a parent whose id and type are read from saved preferences. onCreate
 * sets up the RecyclerView and then, if the id is not "0" and the device is connected, sends a GET
 * to baseUrl + type + "/" + id + "/children". On success the response is parsed into ChildModal
 * items and bound through a new ChildAdapter. Error replies with status 404, 400 or 401 show their
 * body in an error toast. LoadData fills the same list from a bundled JSON asset instead of the
 * network.
 */
package a1byte.com.aplus.Views.Activities.Home;

import a1byte.com.aplus.Interfaces.RequestResponce;
import a1byte.com.aplus.MOdel.AplusModal.ChildModal;
import a1byte.com.aplus.MOdel.AplusModal.RootChild;
import a1byte.com.aplus.Network.CustomRequest;
import a1byte.com.aplus.R;
import a1byte.com.aplus.Utills.Constants;
import a1byte.com.aplus.Utills.CustomToast;
import a1byte.com.aplus.Utills.GetLocalJson;
import a1byte.com.aplus.Utills.Prefrences;
import a1byte.com.aplus.Utills.StatusBarColor;
import a1byte.com.aplus.Utills.Validator;
import a1byte.com.aplus.Views.Adapters.AplusAdapters.ChildAdapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;

import java.util.List;

import org.json.JSONArray;

public class ChildViewActivity extends Activity {


    /**
     * Has no adapter until SendRequest's callback or LoadData sets one, so the list starts empty.
     */
    private RecyclerView recyclerView;
    private ChildAdapter adapter;
    /**
     * Created once in onCreate; SendRequest depends on it, so onCreate must run before any
     * request.
     */
    private CustomRequest _CustomRequest;
    Context context;
    /**
     * Page marker read by SendRequest. At 1 the request is sent with loader=true; any other value
     * sends false.
     */
    int offset = 1;

    /*-----------------------* ON CREATE *-----------------------*/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_child_view);

        StatusBarColor.SetColor(this);
        this.context = this;
        _CustomRequest = new CustomRequest(context);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Reads the preference once for the log; the next line reads it again for use.
        Log.e("**ID",Prefrences.loadPreferences(context, "parentID"));
        String parentID=Prefrences.loadPreferences(context,"parentID");
        String type=Prefrences.loadPreferences(context,"parentType");
       // An id of "0" skips the request, so the list keeps no adapter.
       if(!parentID.equals("0"))
       {
           // When offline, nothing is requested and no message is shown.
           if (isValid()) {
               Log.e("run","1");
               SendRequest(type,parentID);
           }
       }


    }

    /*-----------------------* IS VALID METHOD*-----------------------*/
    public boolean isValid() {
        // Connectivity is the only check made; it does not look at the preference values.
        return Validator.isConnected(context);
    }

    /*-----------------------* NETWORK REQUEST *-----------------------*/
    private void SendRequest(String type,String id) {
        Log.e("run","2");
        boolean loader;
        // With offset at 1, as set in the field, loader is true.
        if (offset == 1) {
            loader = true;
        } else {
            loader = false;
        }

        // For type "t" and id "5" the URL is baseUrl + "t/5/children". The body is an empty JSON
        // array.
        _CustomRequest.RequestAuthUserWithHeadersList(
                Request.Method.GET, Constants.baseUrl +type+"/"+id+"/children",
                loader, new JSONArray(), new RequestResponce() {
                    @Override
                    public void requestStarted() {

                    }

                    @Override
                    public void requestCompleted(String resp) {

                        try {
                            Log.e("RESPChild", resp);
                               // A null result leaves any earlier adapter in place. Parse errors
                               // land in the catch below and are only logged.
                               List<ChildModal> childs = RootChild.ParseData(resp);
                               if (childs != null) {
                                     adapter = new ChildAdapter(context,childs);
                                    recyclerView.setAdapter(adapter);
                               }

                        } catch (Exception e) {
                                 Log.e("Exc Child", "" + e);
                    }
                    }

                    @Override
                    public void requestEndedWithError(VolleyError error) {
                         Log.e("error", "" + error);
                         // Null when no HTTP reply arrived, for example on a timeout, so only the
                         // log line runs.
                         NetworkResponse networkResponse = error.networkResponse;
                         if (networkResponse != null && networkResponse.data != null) {
                           switch (networkResponse.statusCode) {
                               case 404:
                                 // The raw response bytes are decoded with the platform default
                                 // charset and shown as is.
                                 String jsonError = new String(networkResponse.data);
                                    if (jsonError != null)
                                    CustomToast.ErrorToast(context, "" + jsonError);
                               break;
                               case 400:
                               String jsonError2 = new String(networkResponse.data);
                               if (jsonError2 != null)
                               CustomToast.ErrorToast(context, "" + jsonError2);
                               break;
                               case 401:
                               String jsonError3 = new String(networkResponse.data);
                               if (jsonError3 != null)
                               CustomToast.ErrorToast(context, "" + jsonError3);
                               // The 401 case has no break and falls into default, which only
                               // breaks, so it acts like the other two cases.
                               default:
                               break;
                           }

                    }
                    }
                });
    }

    /*-----------------------* LOAD DATA FROM LOCAL JSON *-----------------------*/
    public void LoadData() {
        // The asset is read twice, once for this log and once for parsing below.
        Log.e("dataChild", "" + GetLocalJson.loadJSONFromAsset(Constants.localJsonChild, ChildViewActivity.this));
        List<ChildModal> childs = RootChild.ParseData(GetLocalJson.loadJSONFromAsset(
                Constants.localJsonChild, ChildViewActivity.this));
        if (childs != null) {
            adapter = new ChildAdapter(context, childs);
            recyclerView.setAdapter(adapter);
        }
    }

    /*-----------------------* BACK PRESS *-----------------------*/
    @Override
    public void onBackPressed() {
        // Ends this activity and returns to whatever started it.
        finish();
    }
}
