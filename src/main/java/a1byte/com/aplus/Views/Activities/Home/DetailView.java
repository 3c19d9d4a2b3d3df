/*
 * Displays one news item whose fields come from static values in Constants (image URL, title,
 * author, content, like flag and id), and lets the user toggle a like on it. The icon's first
 * state combines Constants.isLiked with two preference files, "Like" and "LikeHistory", both keyed
 * "fav_" + id. A connected tap on the icon POSTs the id to baseUrl + typeCall + "/like". The
 * server's status message then picks the icon and updates both files. "Like" holds the id's JSON
 * while liked and "0" after an unlike, while "LikeHistory" gets the JSON after either action.
 * Banner, interstitial and native ads are loaded in onCreate, and the banner follows the pause,
 * resume and destroy events.
 */
package a1byte.com.aplus.Views.Activities.Home;

import a1byte.com.aplus.Interfaces.RequestResponce;
import a1byte.com.aplus.MOdel.AplusModal.LikeModal;
import a1byte.com.aplus.MOdel.NewsModels.News;
import a1byte.com.aplus.MOdel.NewsModels.NewsModel;
import a1byte.com.aplus.Network.CustomRequest;
import a1byte.com.aplus.R;
import a1byte.com.aplus.Utills.Constants;
import a1byte.com.aplus.Utills.CustomToast;
import a1byte.com.aplus.Utills.StatusBarColor;
import a1byte.com.aplus.Utills.Validator;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

import org.json.JSONObject;

public class DetailView extends AppCompatActivity implements View.OnClickListener {

    private ImageView headerImage,_fav;
    private TextView titleText,authorText,contentText;
    private AdView mAdView;
    /**
     * Created in onCreate before loadInterstitialAd uses it, and shown as soon as it loads.
     */
    InterstitialAd mInterstitialAd;

    /**
     * Backed by the "Like" file; the same file AlreadtFavourite reads through the activity.
     */
    SharedPreferences pUserLikeInfo;
    /**
     * Backed by the "LikeHistory" file, which AlreadtFavouriteHistory reads.
     */
    SharedPreferences pIsHistoryContain;
    /**
     * Both editors are obtained once in onCreate and reused by the like request callback.
     */
    SharedPreferences.Editor editor;
    SharedPreferences.Editor editor2;
    Context context;
    private CustomRequest _CustomRequest;
    /**
     * Copied from Constants.isLiked in loadData and inverted on each connected tap, before the
     * server replies.
     */
    boolean isLike;
    /*-----------------------* ON CREATE *-----------------------*/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_view);

        StatusBarColor.SetColor(this);

        /*****************************************************
         *                 FIND ALL VIEW ID
         * ***************************************************/
        headerImage= (ImageView) findViewById(R.id.headerIMage);
        titleText= (TextView) findViewById(R.id.titleText);
        authorText= (TextView) findViewById(R.id.authorText);
        contentText= (TextView) findViewById(R.id.content);
        mAdView = (AdView) findViewById(R.id.adView);
        // The interstitial must exist before loadInterstitialAd, because that method loads it and
        // attaches its listener.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.ad_Interstitial));
        /*----------* FIND FAV ID *---------*/
        _fav= (ImageView) findViewById(R.id.fav);

       /*-------------------------* SHAREDPRFERENCE*------------------*/
        pUserLikeInfo = getApplication()
                .getSharedPreferences("Like", MODE_PRIVATE);

        pIsHistoryContain = getApplication()
                .getSharedPreferences("LikeHistory", MODE_PRIVATE);

        // The editors must be created before any tap, because the request callback writes through
        // them.
        editor = pUserLikeInfo.edit();
        editor2 =pIsHistoryContain.edit();

        /*-------------* LOAD DATA METHOD-----------------*/
        loadData();
        /*-----------* SET CLICK LISTENER ON FAV-----------*/
        _fav.setOnClickListener(this);
        _CustomRequest=new CustomRequest(this);
        // context is set after loadData. loadData and the preference checks do not use it, but
        // onClick and the callbacks do.
        this.context=this;

        // The banner is loaded first, then the interstitial, which shows itself on load, then the
        // native ad.
        loadBannerAd();
        loadInterstitialAd();
        stratNativeAd();
    }

    /*-----------------------* LOAD DATA METHOD*-----------------------*/
    void loadData() {
        try {
            // A null URL skips Glide, so the header keeps whatever the layout gives it.
            if(Constants.imageUrl!=null)
            {
                Glide.with(this).load(Constants.imageUrl).into(headerImage);
            }
            titleText.setText(Constants.title);
            // A null or empty author name falls back to the fixed text "Author's Name".
            if(Constants.autherName!=null)
            {
                if(Constants.autherName.length()>0)
                {
                    authorText.setText(Constants.autherName);
                }
                else
                {
                    authorText.setText("Author's Name");
                }

            }
            else
            {
                authorText.setText("Author's Name");
            }

            contentText.setText(Constants.content);
            isLike=Constants.isLiked;

            _fav.setOnClickListener(this);
            // Both branches combine the server flag with this session's saved state. If the server
            // says liked but LikeHistory holds the id and Like does not (an unlike here), the
            // outline icon shows. If the server says not liked but Like holds the id (a like
            // here), the filled icon shows.
            if(Constants.isLiked)
            {
                _fav.setBackgroundResource(R.drawable.like_filled);
                if(AlreadtFavouriteHistory())
                {
                    Log.e("run","1.0");
                    if(!AlreadtFavourite())
                    {
                        Log.e("run","0.0");
                        _fav.setBackgroundResource(R.drawable.like);
                    }
                }


            }
            else if(!Constants.isLiked)
            {
               if(!AlreadtFavourite())
               {
                   Log.e("run","1");
                   _fav.setBackgroundResource(R.drawable.like);
               }
               else
               {
                   Log.e("run","1.1");
                   _fav.setBackgroundResource(R.drawable.like_filled);
               }

            }
        }
        catch (Exception ex)
        {
            // Any exception in the block is logged, and the rest of the setup inside the try is
            // skipped.
            Log.e("Exc on call LoadDetail",""+ex);
        }

    }

    /*----------------* LOAD INTERSTITIAL AD*----------------*/
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        // The listener is attached after loadAd, and onAdLoaded shows the ad at once, so it
        // appears as soon as it is ready.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                showInterstitial();
            }
        });
    }

    /*----------------* SHOW INTERSTITIAL AD*----------------*/
    private void showInterstitial() {
        // The isLoaded check keeps show from being called on an ad that has not finished loading.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    /*----------------* ONCLICK FOR BUTTON CLICK LISTENER*----------------
    throw exception => If any error occur that error will throw by (try _ catch ) block on catch there is Log.e("Exception on onFavClick",""+ex)
    */
    @Override
    public void onClick(View view) {
        // Only the like icon is handled; taps on any other view routed here are ignored.
        if (view == _fav) {
            try {
                // When offline, a tap changes neither isLike nor the icon, sends no request and
                // shows no message.
                if (Validator.isConnected(context)) {
                    isLike = !isLike;
                    Log.e("IDDDDDDDDDDD", Constants.id);
                    // Only Constants.id is passed to the request model, which
                    // NewsModel.SetParamsLike turns into the POST body.
                    News news = new News(Constants.id);
                   SendRequest(news);
                       }

            } catch (Exception e) {
                // Any exception in the tap handling is logged, and the icon is left unchanged.
                Log.e("Exception on onFavClick", "" + e);
            }

        }

    }

    /*----------------* SEND REQUEST ON NETWORK REQUEST*----------------*/
    private void SendRequest(News news) {
        /*               SEND |news| OBJECT HERE
         *******************************************************/
        _CustomRequest.RequestAuthUserWithHeaders(
                Request.Method.POST, Constants.baseUrl + Constants.typeCall+"/like",
                true, NewsModel.SetParamsLike(news),
                new RequestResponce() {
                    // The request targets baseUrl + typeCall + "/like" with loader=true; nothing
                    // is done when it starts.
                    @Override
                    public void requestStarted() {

                    }

                    @Override
                    public void requestCompleted(String resp) {
                        Log.e("RESP", resp);
                        // The reply is parsed before the try, so only the steps after it are
                        // covered by the catch.
                        final NewsModel model = NewsModel.ParseLikeData(resp,context);
                        try {
                            if (model != null) {
                                Log.e("Liked message",model.getStatus().getMessage());

                                // The reply is matched by its exact message text. Any other
                                // message leaves the icon and both files unchanged.
                                if (model.getStatus().getMessage().equals("You have successfully liked")) {

                                    // On a like, the icon turns filled and both files get the id's
                                    // JSON.
                                    _fav.setBackgroundResource(R.drawable.like_filled);
                                    /*---------* NEWS LIKE MODAL IS USED HERE BECOZ IN LIKE MODAL _id CONTAIN NEWS ID *--------*/
                                    LikeModal modal = new LikeModal(Constants.id);

                                    Log.e("Added", LikeModal.ToJson(modal).toString());

                                    // For id "42" the key is "fav_42". commit writes to disk
                                    // before the next line runs.
                                    editor.putString("fav_" + Constants.id,
                                            LikeModal.ToJson(modal).toString());
                                    editor.commit();

                                    editor2.putString("fav_" + Constants.id,
                                            LikeModal.ToJson(modal).toString());
                                    editor2.commit();

                                }
                                else if( model.getStatus().getMessage().equals("You have successfully unliked"))
                                {
                                    // On an unlike, Like stores "0", which AlreadtFavourite reads
                                    // as not liked. LikeHistory still gets the JSON, so loadData
                                    // can tell the state changed in this session.
                                    _fav.setBackgroundResource(R.drawable.like);
                                    LikeModal modal = new LikeModal(Constants.id);
                                    Log.e("Dell", LikeModal.ToJson(modal).toString());

                                    editor.putString("fav_" + Constants.id,"0");
                                    editor.commit();

                                    editor2.putString("fav_" + Constants.id,
                                            LikeModal.ToJson(modal).toString());
                                    editor2.commit();

                                }


                            }
                        } catch (Exception e) {
                            // A reply with no status or message object ends here and is only
                            // logged.
                            Log.e("Like reply", "" + e);
                        }
                    }

                    @Override
                    public void requestEndedWithError(VolleyError error) {
                        NetworkResponse networkResponse = error.networkResponse;
                        // With no HTTP reply, for example on a timeout, nothing is shown to the
                        // user.
                        if (networkResponse != null && networkResponse.data != null) {
                            switch (networkResponse.statusCode) {
                                case 404:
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
                                // The 401 case falls into default, which only breaks, so it acts
                                // like the cases above it.
                                default:
                                    break;
                            }

                        }

                    }
                });
    }

    /*--------------* IS ALREADY FAVOURITE METHOD CALL*--------------
                        RETURN TRUE OR FALSE
    */
    public boolean AlreadtFavourite() {

        // Reads "fav_" + Constants.id from "Like", where the default "0" means not liked.
        // Otherwise it compares the JSON "id" field with Constants.id, ignoring case. For example,
        // a stored {"id":"AbC"} with Constants.id "abc" returns true. JSON that cannot be parsed
        // is logged and returns false.
        boolean isFavourite = false;
        try {
            // Uses the same named file as the editor opened through the Application in onCreate,
            // so writes from the callback are seen here.
            SharedPreferences getPref = getSharedPreferences("Like", MODE_PRIVATE);
            if (getPref != null) {
                String likeJson = getPref.getString("fav_" + Constants.id, "0");
                Log.e("*****PREF:", likeJson);
                if (likeJson.equals("0")) {

                    isFavourite = false;

                } else {
                    try {
                        String id = new JSONObject(likeJson).get("id").toString().toLowerCase();
                        String check = Constants.id.toLowerCase();

                        if (check.equals(id)) {
                            Log.e("Liked", "yes");
                            isFavourite = true;
                        } else {
                            isFavourite = false;

                        }

                    } catch (Throwable tx) {
                        Log.e("Error:", "" + tx);
                    }
                }
            }
        } catch (Exception ex)
        {
            Log.e("Like Exception", "" + ex);
        }
        return isFavourite;
    }

    /*--------------* IS ALREADY FAVOURITE HISTORY *--------------

    */
    public boolean AlreadtFavouriteHistory() {

        // Follows the same logic as AlreadtFavourite, but reads "LikeHistory". Because both like
        // and unlike write JSON there, true means either action succeeded for this id since
        // HomeView last cleared the file.
        boolean isFavourite = false;
        try {
            SharedPreferences getPref = getSharedPreferences("LikeHistory", MODE_PRIVATE);
            if (getPref != null) {
                String likeJson = getPref.getString("fav_" + Constants.id, "0");
                Log.e("*****PREF:", likeJson);
                if (likeJson.equals("0")) {

                    isFavourite = false;

                } else {
                    try {
                        String id = new JSONObject(likeJson).get("id").toString().toLowerCase();
                        String check = Constants.id.toLowerCase();

                        if (check.equals(id)) {
                            Log.e("Liked", "yes");
                            isFavourite = true;
                        } else {
                            isFavourite = false;

                        }

                    } catch (Throwable tx) {
                        Log.e("Error:", "" + tx);
                    }
                }
            }
        } catch (Exception ex)
        {
            Log.e("Like Exception", "" + ex);
        }
        return isFavourite;
    }

    /**
     * The banner view must already be found in onCreate, because this method uses mAdView
     * directly.
     */
    public void loadBannerAd() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad.
        mAdView.loadAd(adRequest);
    }
    @Override
    public void onPause() {
        // The banner pauses before the activity does and resumes only after it does.
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        if ( mAdView != null) {
            mAdView.resume();
        }
    }
    @Override
    protected void onStart() {
        super.onStart();
    }
    @Override
    protected void onStop() {
        super.onStop();
    }
    @Override
    public void onDestroy() {
        // The banner is destroyed before super.onDestroy, so it stops with the screen.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Any exception while finding or loading the native ad is caught and ignored. The screen is
     * then left without that ad, and nothing is logged.
     */
    void stratNativeAd(){
        try {
            NativeExpressAdView adView = (NativeExpressAdView) this.findViewById(R.id.adViewNativ);
            AdRequest request = new AdRequest.Builder().build();
            adView.loadAd(request);
        }
        catch (Exception ex)
        {

        }

    }
}
