/*
 * Lists deals fetched from the server in a vertical RecyclerView. onCreateView sets up the list
 * with a linear layout manager and, when a connection is present, sends one GET request. If the
 * reply holds at least one deal, it is wrapped in a new DealsAdpater that is set on the list. A
 * reply that parses to null or to no deals leaves the list without an adapter, so it shows
 * nothing. Error replies with status 400, 404 or 401 show their body in a toast.
 */
package a1byte.com.aplus.Views.Fragment.HomeFragment;

import a1byte.com.aplus.Interfaces.RequestResponce;
import a1byte.com.aplus.MOdel.AplusModal.DealModals.RootDeal;
import a1byte.com.aplus.MOdel.NewsTable;
import a1byte.com.aplus.Network.CustomRequest;
import a1byte.com.aplus.R;
import a1byte.com.aplus.Utills.Constants;
import a1byte.com.aplus.Utills.CustomToast;
import a1byte.com.aplus.Utills.Validator;
import a1byte.com.aplus.Views.Adapters.DealsAdpater;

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

public class DealsFrag extends Fragment {
    private RecyclerView recyclerView;
    private DealsAdpater adapter;
    private List<NewsTable> Modellist;
    private CustomRequest _CustomRequest;
    Context context;
    JsonObject jsonObject;

      @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        /**
         *Inflate fragment_news and setup Views.
         */
        View myFragmentView =  inflater.inflate(R.layout.fragment_news,container,false);
        recyclerView = (RecyclerView)myFragmentView.findViewById(R.id.recycler_view);
        Modellist = new ArrayList<>();
        jsonObject = new JsonObject();

        // The layout manager gets the application context rather than the activity, and it lays
        // out rows from top to bottom.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The request helper and context both come from the hosting activity, so this must run
        // while the fragment is attached. The error callback reads context later.
        _CustomRequest = new CustomRequest(getActivity());
        context = getActivity();
        // Without a connection no request is sent and nothing retries, so the list stays empty
        // until the view is created again.
        if (isValid()) {
            SendRequest();
        }

        return myFragmentView;
    }
    public boolean isValid() {
        return Validator.isConnected(getActivity());
    }

    private void SendRequest() {
        _CustomRequest.RequestAuthUserWithHeaders(Request.Method.GET, Constants.baseUrl + "deals", true, new JSONObject(), new RequestResponce() {
            @Override
            public void requestStarted() {

            }

            @Override
            public void requestCompleted(String resp) {
                Log.e("RESPDeal",resp);
                RootDeal reposeModel = RootDeal.ParseData(resp);
                // Each check guards the next one: a null model, a null list or an empty list all
                // skip the adapter. A successful reply builds a fresh adapter instead of updating
                // an existing one, so fetching again after the view is recreated replaces the
                // whole list.
                if (reposeModel != null &&reposeModel.getDealList()!=null &&reposeModel.getDealList().size()>0 ) {
                    adapter = new DealsAdpater(getActivity(), reposeModel.getDealList());
                    recyclerView.setAdapter(adapter);

                }
            }

            @Override
            public void requestEndedWithError(VolleyError error) {
                // With no HTTP reply, as on a timeout, networkResponse is null and no toast is
                // shown. Codes other than 400, 404 and 401 are also passed over.
                NetworkResponse response = error.networkResponse;
                if (response != null && response.data != null) {
                    switch (response.statusCode) {
                        case 400:
                            String json = new String(response.data);
                            if (json != null) {
                                CustomToast.ErrorToast(context, json);
                            }
                            break;
                        case 404:
                            json = new String(response.data);
                            if (json != null) {
                                CustomToast.ErrorToast(context, json);

                            }
                            break;
                        case 401:
                            json = new String(response.data);
                            if (json != null) {
                                CustomToast.ErrorToast(context, json);
                            }
                            break;

                    }

                }
            }
        });
    }



}
