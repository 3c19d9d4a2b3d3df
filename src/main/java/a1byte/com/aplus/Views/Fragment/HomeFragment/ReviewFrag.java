/*
 * Displays the review list fetched once from the server's review endpoint. onCreateView builds a
 * vertical RecyclerView, records the activity as context and sends one authenticated GET, but only
 * when Validator reports a connection. A successful body is parsed by RootReview and shown through
 * a new ReviewAdpater if it holds at least one review. A 400, 401 or 404 shows the raw error body
 * as a toast, and any other outcome leaves the list without an adapter.
 */
package a1byte.com.aplus.Views.Fragment.HomeFragment;

import a1byte.com.aplus.Interfaces.RequestResponce;
import a1byte.com.aplus.MOdel.AplusModal.ReviewModals.RootReview;
import a1byte.com.aplus.MOdel.NewsTable;
import a1byte.com.aplus.Network.CustomRequest;
import a1byte.com.aplus.R;
import a1byte.com.aplus.Utills.Constants;
import a1byte.com.aplus.Utills.CustomToast;
import a1byte.com.aplus.Utills.Validator;
import a1byte.com.aplus.Views.Adapters.ReviewAdpater;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ReviewFrag extends Fragment {
    JsonObject jsonObject;
    /**
     * Set from getActivity in onCreateView before the request is sent. The error callback passes
     * it to CustomToast.
     */
    Context context;
    private RecyclerView recyclerView;
    private ReviewAdpater adapter;
    private List<NewsTable> Modellist;
    private CustomRequest _CustomRequest;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        Modellist = new ArrayList<>();
        jsonObject = new JsonObject();
        // A LinearLayoutManager built with only a context stacks reviews vertically. It receives
        // the application context, not the activity.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        _CustomRequest = new CustomRequest(getActivity());
        context = getActivity();
        // Without a connection, no request is made and nothing tells the user. The screen stays
        // blank until the view is created again.
        if (isValid()) {
            SendRequest();
        }
        return view;
    }


    /**
     * Returns Validator.isConnected for the host activity. onCreateView uses it as the only gate
     * before sending the request.
     */
    public boolean isValid() {
        if (Validator.isConnected(getActivity())) {
            return true;
        } else {
            return false;
        }

    }


    private void SendRequest() {

        // GET to baseUrl plus "review" with an empty JSON object as body. Results arrive only
        // through the callbacks in this anonymous RequestResponce.
        _CustomRequest.RequestAuthUserWithHeaders(Request.Method.GET, Constants.baseUrl + "review", true, new JSONObject(), new RequestResponce() {
            @Override
            public void requestStarted() {
            }

            @Override
            public void requestCompleted(String resp) {
                Log.e("RESPReview", resp);
                // No try block surrounds this parse, so any exception thrown by ParseData or by
                // the adapter's constructor propagates to whatever invokes requestCompleted.
                RootReview rootReview = RootReview.ParseData(resp);
                // A null root, a null list and zero reviews all leave the RecyclerView as it was.
                // For example, an empty list keeps the screen with no adapter and no message.
                if (rootReview != null && rootReview.getReviewsList() != null) {
                    if (rootReview.getReviewsList().size() > 0) {
                        // A new adapter wraps the parsed list on each success and replaces any
                        // earlier one.
                        adapter = new ReviewAdpater(getActivity(), rootReview.getReviewsList());
                        recyclerView.setAdapter(adapter);
                    }
                }

            }

            @Override
            public void requestEndedWithError(VolleyError error) {
                NetworkResponse networkResponse = error.networkResponse;

                // Failures that carry no response body, such as timeouts or no route to the
                // server, produce no toast.
                if (networkResponse != null && networkResponse.data != null) {

                    // Only 400, 401 and 404 produce a toast, containing the body decoded with the
                    // platform charset. Every other status code falls through silently.
                    switch (networkResponse.statusCode) {
                        case 400:
                            String json = new String(networkResponse.data);
                            if (json != null)
                                CustomToast.ErrorToast(context, json);
                            break;
                        case 401:
                            String json1 = new String(networkResponse.data);
                            if (json1 != null)
                                CustomToast.ErrorToast(context, json1);
                            break;
                        case 404:
                            String json2 = new String(networkResponse.data);
                            if (json2 != null)
                                CustomToast.ErrorToast(context, json2);
                            break;
                    }
                }
            }
        });
    }
}
