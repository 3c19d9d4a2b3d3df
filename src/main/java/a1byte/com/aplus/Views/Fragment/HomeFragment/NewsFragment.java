/*
 * Lists news items fetched from the server in a vertical RecyclerView. onCreateView configures the
 * list and, when Validator reports a connection, sends one GET request for news. A reply with at
 * least one item becomes a new NewsAdpater set on the list. Parsing runs inside a try block, so an
 * exception while reading the reply is logged and the list stays empty. Error replies with status
 * 400, 404 or 401 show their body as an error toast, and other failures produce no message.
 */
package a1byte.com.aplus.Views.Fragment.HomeFragment;

import a1byte.com.aplus.Interfaces.RequestResponce;
import a1byte.com.aplus.MOdel.AplusModal.NewsModals.NewsModal;
import a1byte.com.aplus.MOdel.AplusModal.NewsModals.RootNews;
import a1byte.com.aplus.MOdel.NewsTable;
import a1byte.com.aplus.Network.CustomRequest;
import a1byte.com.aplus.R;
import a1byte.com.aplus.Utills.Constants;
import a1byte.com.aplus.Utills.CustomToast;
import a1byte.com.aplus.Utills.ProgressHUD;
import a1byte.com.aplus.Utills.Validator;
import a1byte.com.aplus.Views.Adapters.NewsAdapter.NewsAdpater;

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

public class NewsFragment extends Fragment {
    private RecyclerView recyclerView;
    private NewsAdpater adapter;
    private List<NewsTable> Modellist;
    private CustomRequest _CustomRequest;
    Context context;
    JsonObject jsonObject;
    /**
     * Read only by SendRequest to choose the flag it sends. It stays 1 in this class, so that flag
     * is true.
     */
    int offset = 1;
    List<NewsModal> localList;
    ProgressHUD progressHUD;
    LinearLayoutManager mLayoutManager;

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
          // The layout manager is kept in a field; it stacks rows vertically and uses the activity
          // as its context.
          mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Tells RecyclerView that its own size does not depend on the adapter's contents, so it
        // can skip a full layout pass when items change.
        recyclerView.setHasFixedSize(true);
        _CustomRequest = new CustomRequest(getActivity());
        // The error callback needs context for its toasts, so it is set before SendRequest is
        // called.
        context = getActivity();

        if (isValid()) {
            SendRequest();
        }

        return myFragmentView;
    }
    public boolean isValid() {
        return Validator.isConnected(getActivity());
    }

    private void SendRequest() {
        boolean lodaer;
        // With offset at 1 this picks true, which goes in as the third argument of the request.
        if (offset == 1) {
            lodaer = true;
        } else {
            lodaer = false;
        }
        _CustomRequest.RequestAuthUserWithHeaders(Request.Method.GET, Constants.baseUrl + "news", lodaer, new JSONObject(), new RequestResponce() {
            @Override
            public void requestStarted() {

            }

            @Override
            public void requestCompleted(String resp) {
                try {
                    {
                        Log.e("RESPNews",resp);
                        RootNews reposeModel = RootNews.ParseData(resp);
                        // A null model, a null list or an empty list skips the adapter, so in
                        // those cases the list shows nothing at all.
                        if (reposeModel != null &&reposeModel.getnewsList()!=null &&reposeModel.getnewsList().size()>0 ) {
                            adapter = new NewsAdpater(getActivity(), reposeModel.getnewsList());
                            recyclerView.setAdapter(adapter);


                        }
                    }


                } catch (Exception e) {
                    Log.e("Exc in RespNews",""+e);
                }
            }

            @Override
            public void requestEndedWithError(VolleyError error) {
                // A failure with no HTTP reply, such as a timeout, has a null networkResponse and
                // produces no toast.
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
