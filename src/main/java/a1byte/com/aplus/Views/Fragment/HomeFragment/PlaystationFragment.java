/*
 * Plays a live stream in an embedded web video view and, while the page is visible, loads and
 * shows a full-screen interstitial ad every five minutes. onCreateView loads the stream and
 * prepares the ad object. setUserVisibleHint drives everything after that: it resumes or pauses
 * the video and flips the static Constants.isLivePause flag. repeat schedules the ad task on the
 * shared Timer, and showInterstitial reads the same flag, so that flag is what ties page
 * visibility to ad display. onDestroy cancels the Timer, and every scheduled ad task with it.
 */
package a1byte.com.aplus.Views.Fragment.HomeFragment;

import a1byte.com.aplus.Interfaces.RequestResponce;
import a1byte.com.aplus.MOdel.NewsTable;
import a1byte.com.aplus.Network.CustomRequest;
import a1byte.com.aplus.R;
import a1byte.com.aplus.Utills.BridWebVideoView;
import a1byte.com.aplus.Utills.Constants;
import a1byte.com.aplus.Utills.CustomToast;
import a1byte.com.aplus.Utills.ProgressHUD;
import a1byte.com.aplus.Utills.Validator;
import a1byte.com.aplus.Views.Adapters.ProgramAdapter.PlaystationAdpater;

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
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class PlaystationFragment extends Fragment {
    JsonObject jsonObject;
    ProgressHUD progressHUD;
    Context context;
    private RecyclerView recyclerView;
    private PlaystationAdpater adapter;
    private List<NewsTable> Modellist;
    private CustomRequest _CustomRequest;
    InterstitialAd mInterstitialAd;
    /**
     * This page's video view. setUserVisibleHint checks it for null because the hint can arrive
     * before onCreateView.
     */
    public BridWebVideoView mVideoView;
    /**
     * Built during field initialisation, so it is bound to the looper of the thread that
     * constructs the fragment. The ad task posts through it.
     */
    final android.os.Handler handler = new android.os.Handler();
    /**
     * One Timer thread serves the fragment's whole life. After onDestroy cancels it, it accepts no
     * new tasks, and a later schedule call throws IllegalStateException, which repeat's catch
     * absorbs.
     */
    Timer timer = new Timer();
    /** The periodic ad task; a new one replaces it each time the page becomes visible. */
    TimerTask adTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fregment_playstation, container, false);
        mVideoView = (BridWebVideoView) view.findViewById(R.id.bridWebVideoView);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        // The ad object is created once per view with the unit id from the ad_Interstitial string
        // resource, and every later load reuses it.
        mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId(getString(R.string.ad_Interstitial));
        Modellist = new ArrayList<>();
        jsonObject = new JsonObject();
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        _CustomRequest = new CustomRequest(getActivity());
        context = getActivity();
        Log.e("its", "Playstation");
        // The stream loads on every view creation, whether or not the page is visible;
        // setUserVisibleHint then pauses or resumes playback.
        LoadTv();

        return view;
    }

    /**
     * Each call starts a fresh load with a default AdRequest and installs a listener that tries to
     * show the ad as soon as it has loaded. The new listener replaces the one set by the previous
     * call.
     */
    private void loadInterstitialAd() {

        AdRequest adRequest = new AdRequest.Builder()
                .build();

        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                showInterstitial();
            }
        });
    }



    /**
     * Shows the ad only if it has finished loading and the page has not been hidden since. For
     * example, an ad that loads after the user swipes away finds isLivePause true and stays
     * unshown.
     */
    private void showInterstitial() {
        if (mInterstitialAd.isLoaded() && !Constants.isLivePause) {
            mInterstitialAd.show();
        }
    }

    public boolean isValid() {
        if (Validator.isConnected(getActivity())) {
            return true;
        } else {
            return false;
        }

    }


    private void SendRequest() {
        _CustomRequest.RequestAuthUserWithHeaders(Request.Method.GET, Constants.baseUrl + "playstation", true, new JSONObject(), new RequestResponce() {
            @Override
            public void requestStarted() {
            }

            @Override
            public void requestCompleted(String resp) {
                Log.e("RESPPLaystation", resp);


            }

            @Override
            public void requestEndedWithError(VolleyError error) {
                NetworkResponse networkResponse = error.networkResponse;

                if (networkResponse != null && networkResponse.data != null) {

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


    /**
     * Loads the preview player page for the stream whose content id is Constants.pakistLiveID into
     * the web view. Any exception, such as a null mVideoView, is only logged and the view stays
     * blank.
     */
    public void LoadTv() {
        try {
            mVideoView.loadUrl("http://services.brid.tv/previews/iphone/?type=video&player=979&content_id=" + Constants.pakistLiveID);
        } catch (Exception e) {
            Log.e("Exception in Videoid:", "" + e);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the Timer discards the current ad task and any other task still queued on it,
        // so no further load starts from this Timer.
        timer.cancel();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Becoming visible resumes the video, clears the pause flag and starts the ad cycle. The
        // flag must be cleared before repeat runs, because repeat does nothing while the flag is
        // true.
        if (isVisibleToUser) {
            try {
                if (mVideoView != null) {
                    mVideoView.onResume();

                }
                Constants.isLivePause = false;
                repeat();
            } catch (Exception e) {
            }

            Log.e("Live Fragment", "Visible");
        } else {
            // The flag is set before the video is paused. The scheduled ad task is left in place,
            // as the comment on repeat describes.
            Constants.isLivePause = true;
            try {
                if (mVideoView != null) {
                    mVideoView.onPause();

                }
            } catch (Exception e) {
            }

            Log.e("Live Fragment", "Invisible");

        }
    }


    /**
     * The task hops from the Timer thread to the handler and then to the UI thread before loading
     * an ad. A scheduled task keeps firing after the page is hidden, and only the pause flag in
     * showInterstitial stops the ad from showing, until the next call replaces the task or the
     * fragment is destroyed.
     */
    void repeat() {

        try {
            // While the page is paused this call schedules nothing, so the previously stored task
            // keeps running.
            if (!Constants.isLivePause) {
                TimerTask doAsynchronousTask = new TimerTask() {
                    @Override
                    public void run() {
                        handler.post(new Runnable() {
                            public void run() {
                                try {


                                    getActivity().runOnUiThread(new Runnable() {
                                        public void run() {
                                            loadInterstitialAd();
                                        }
                                    });


                                    Log.e("repeat", "yesy");
                                } catch (Exception e) {
                                }
                            }
                        });
                    }
                };
                // Cancelling the old task before storing the new one means at most one ad task
                // from this fragment is active. For example, showing, hiding and showing the page
                // again leaves a single five-minute cycle, not two.
                if (adTask != null) {
                    adTask.cancel();
                }
                adTask = doAsynchronousTask;
                // A delay of 0 loads an ad at once, and the period of 300000 ms is five minutes. A
                // page that becomes visible at 0:00 therefore triggers loads at 0:00, 5:00, 10:00
                // and so on.
                timer.schedule(doAsynchronousTask, 0, 300000);//execute in every 300000 ms
            }
        } catch (Exception e) {
        }

    }
}
