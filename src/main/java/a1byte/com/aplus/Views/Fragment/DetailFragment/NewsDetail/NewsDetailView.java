/*
 * Shows one news item's detail, reading its image URL, title, author, content and like state from
 * static fields in Constants rather than from fragment arguments. onCreateView finds the views and
 * fills them through loadData, then creates the CustomRequest and context that the like flow
 * needs. Tapping the heart flips isLike and the icon at once and posts a like request, and the
 * error callback flips both back. While the fragment is resumed, a back key press opens HomeView
 * in place of the default back handling.
 */
package a1byte.com.aplus.Views.Fragment.DetailFragment.NewsDetail;

import a1byte.com.aplus.Interfaces.RequestResponce;
import a1byte.com.aplus.MOdel.NewsModels.News;
import a1byte.com.aplus.MOdel.NewsModels.NewsModel;
import a1byte.com.aplus.Network.CustomRequest;
import a1byte.com.aplus.R;
import a1byte.com.aplus.Utills.Constants;
import a1byte.com.aplus.Utills.CustomToast;
import a1byte.com.aplus.Utills.Validator;
import a1byte.com.aplus.Views.Activities.Home.HomeView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;

public class NewsDetailView extends Fragment implements View.OnClickListener {
    private ImageView headerImage, _fav;
    private CustomRequest _CustomRequest;
    private TextView titleText, authorText, contentText;
    /**
     * Local like state, seeded from Constants.isLiked in loadData and flipped on each tap and each
     * failed request; it decides which heart drawable is shown.
     */
    boolean isLike;
    Context context;

    public NewsDetailView() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_news_detail, container, false);
        headerImage = (ImageView) view.findViewById(R.id.headerIMage);
        titleText = (TextView) view.findViewById(R.id.titleText);
        authorText = (TextView) view.findViewById(R.id.authorText);
        contentText = (TextView) view.findViewById(R.id.content);
        _fav = (ImageView) view.findViewById(R.id.fav);
        // loadData runs before _CustomRequest and context are set, which works because it uses
        // neither; both are ready by the time a tap can reach onClick.
        loadData();
        _fav.setOnClickListener(this);
        _CustomRequest = new CustomRequest(getActivity());
        context = getActivity();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The root view must be focusable and hold focus to receive key events, so that the key
        // listener below sees the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back arrives as a DOWN and then an UP event. Acting only on UP starts HomeView
                // once per press, and returning true consumes the key so the default back handling
                // does not also run.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        Log.e("TabValue", "" + Constants.TabValue);
                        // TabValue still holds the tab that was on screen, so the new HomeView
                        // opens on it.
                        startActivity(new Intent(getActivity(), HomeView.class));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    private void SendRequest(News LikeModel) {
        // The path is Constants.typeCall plus "/like", so the endpoint depends on the value
        // typeCall holds when the tap happens.
        _CustomRequest.RequestAuthUserWithHeaders(com.android.volley.Request.Method.POST, Constants.baseUrl + Constants.typeCall + "/like", true, NewsModel.SetParamsLike(LikeModel), new RequestResponce() {
            @Override
            public void requestStarted() {

            }

            @Override
            public void requestCompleted(String resp) {
                Log.e("RESP", resp);
                // Parsing a successful reply is left to NewsModel; the icon already shows the new
                // state from onClick.
                NewsModel.ParseLikeData(resp, context);
            }

            @Override
            public void requestEndedWithError(VolleyError error) {
                // The server did not take the like, so the icon flipped at the tap goes back.
                isLike = !isLike;
                _fav.setBackgroundResource(isLike ? R.drawable.like_filled : R.drawable.like);
                NetworkResponse response = error.networkResponse;
                // Volley leaves networkResponse null when no HTTP reply arrived, as on a timeout;
                // then only the icon is reverted and no toast is shown.
                if (response != null && response.data != null) {
                    String errorData;
                    // Only 400, 404 and 401 show the response body as an error toast; any other
                    // status reverts the icon without a message.
                    switch (response.statusCode) {
                        case 400:
                            errorData = new String(response.data);
                            if (errorData != null) {
                                CustomToast.ErrorToast(context, errorData);
                            }
                            break;
                        case 404:
                            errorData = new String(response.data);
                            if (errorData != null) {
                                CustomToast.ErrorToast(context, errorData);
                            }

                            break;
                        case 401:
                            errorData = new String(response.data);
                            if (errorData != null) {
                                CustomToast.ErrorToast(context, errorData);
                            }
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        try {
            // When offline the tap is ignored, so neither the icon nor isLike changes and no
            // request is sent.
            if (view == _fav && Validator.isConnected(context)) {
                // The icon flips at once, before the server answers. The error path below changes
                // it back.
                isLike = !isLike;
                if (isLike) {
                    _fav.setBackgroundResource(R.drawable.like_filled);
                } else {
                    _fav.setBackgroundResource(R.drawable.like);
                }
                Log.e("IDDDDDDDDDDD", Constants.id);
                // Constants.id names the item to like and is read at tap time, not when the
                // fragment opened.
                News LikeModel = new News(Constants.id);
                SendRequest(LikeModel);
            }
        } catch (Exception e) {
            Log.e("Exception on onFavClick", "" + e);
        }
    }

    void loadData() {
        // All steps share one try, so an exception stops the remaining fields from being filled
        // and is only logged.
        try {
            Glide
                    .with(getActivity())
                    .load(Constants.detailImageUrl)
                    .into(headerImage);
            titleText.setText(Constants.detailTitle);
            // An empty author string shows a fixed placeholder name in place of a blank line.
            if (Constants.detailAuthor.length() > 0) {
                authorText.setText(Constants.detailAuthor);
            } else {
                authorText.setText("Auth0r's name");
            }

            contentText.setText(Constants.detailContent);
            isLike = Constants.isLiked;
            _fav.setOnClickListener(this);
            if (Constants.isLiked) {
                _fav.setBackgroundResource(R.drawable.like_filled);
            } else {
                _fav.setBackgroundResource(R.drawable.like);
            }
        } catch (Exception e) {
            Log.e("Exc on call LoadDetail", "" + e);
        }
    }
}
