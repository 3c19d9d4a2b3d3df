/*
 * Shows the items of the "xbox" endpoint in a vertical list. onCreateView sets up the RecyclerView
 * and a CustomRequest, then sends the request only when a network is connected. An authorised GET
 * fetches the answer, and RootXbox parses it. An adapter is attached only when that parsing yields
 * at least one item. A failure is passed to the shared error toast.
 */
package a1byte.com.aplus.Views.Fragment.HomeFragment;

import a1byte.com.aplus.Interfaces.RequestResponce;
import a1byte.com.aplus.MOdel.AplusModal.XboxModals.RootXbox;
import a1byte.com.aplus.Network.CustomRequest;
import a1byte.com.aplus.R;
import a1byte.com.aplus.Utills.Constants;
import a1byte.com.aplus.Utills.CustomToast;
import a1byte.com.aplus.Utills.Validator;
import a1byte.com.aplus.Views.Adapters.PackageAdapters.XboxAdpater;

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

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Lists the dramas from the "xbox" endpoint, reusing the news list layout.
 */
public class XboxFragment extends Fragment {
    private RecyclerView recyclerView;
    private CustomRequest _CustomRequest;
    Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the news layout, so the list must keep the recycler_view id.
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        // The layout manager gets the application context instead of the activity.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Kept in a field so SendRequest reuses the same request helper.
        _CustomRequest = new CustomRequest(getActivity());
        context = getActivity();
        // With no connection, nothing is sent and nothing is shown, so the list stays empty
        // without a message.
        if (Validator.isConnected(context)) {
            SendRequest();
        }
        return view;
    }

    private void SendRequest() {
        // The GET goes to baseUrl plus "xbox", with an empty JSON object as its body.
        _CustomRequest.RequestAuthUserWithHeaders(Request.Method.GET, Constants.baseUrl + "xbox", true, new JSONObject(), new RequestResponce() {
            @Override
            public void requestStarted() {
            }

            @Override
            public void requestCompleted(String resp) {
                Log.e("RESPXbox", resp);
                // Parses the raw answer text that the callback hands over.
                RootXbox rootXbox = RootXbox.ParseData(resp);
                // An unparsable answer, a missing list or an empty list attaches no adapter, so
                // the list stays blank. One item or more fills it.
                if (rootXbox != null && rootXbox.getXboxList() != null && rootXbox.getXboxList().size() > 0) {
                    // Each successful answer replaces the adapter with a fresh one built from the
                    // new list.
                    recyclerView.setAdapter(new XboxAdpater(getActivity(), rootXbox.getXboxList()));
                }
            }

            @Override
            public void requestEndedWithError(VolleyError error) {
                // Only 400, 401 or 404 answers with a body reach the user as a toast.
                CustomToast.ErrorToast(context, error);
            }
        });
    }
}
