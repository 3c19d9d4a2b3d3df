/*
 * Shows one program's detail in the same layout as the news detail screen, reading every value
 * from the static Constants.programModel, so that model must be set before this fragment's view is
 * created. onCreateView fills the image, title, author, content and heart icon directly, then
 * creates the CustomRequest and context used by the like flow. A heart tap flips isLike and the
 * icon and posts a like to the programs/like path, and a failed request flips them back. While the
 * fragment is resumed, the back key opens HomeView.
 */
package a1byte.com.aplus.Views.Fragment.DetailFragment.ProgramDetail;

import a1byte.com.aplus.Interfaces.RequestResponce;
import a1byte.com.aplus.MOdel.ProgramModels.Playstation;
import a1byte.com.aplus.MOdel.ProgramModels.PlaystationModel;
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

public class ProgramDetailView extends Fragment  implements  View.OnClickListener{
    private ImageView headerImage,_fav;
    private TextView titleText,authorText,contentText;
    private CustomRequest _CustomRequest;
    /**
     * Tracks the heart shown on screen; it starts from programModel's like state and flips on each
     * tap and each failed request.
     */
    boolean  isLike;
    Context context;


    public ProgramDetailView() {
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
        headerImage=(ImageView)view.findViewById(R.id.headerIMage);
        titleText=(TextView)view.findViewById(R.id.titleText);
        authorText=(TextView)view.findViewById(R.id.authorText);
        contentText=(TextView)view.findViewById(R.id.content);
        _fav=(ImageView)view.findViewById(R.id.fav);



        // Glide.with(getActivity()) loads the background image asynchronously and ties the load to
        // the activity's lifecycle.
        Glide
                .with(getActivity())
                .load(Constants.programModel.getBackground())
                .into(headerImage);

        titleText.setText(Constants.programModel.getTitle());
        // An empty author name falls back to a fixed placeholder.
        if(Constants.programModel.getAutherName().length()>0){
            authorText.setText(  Constants.programModel.getAutherName());
        }
        else {
            authorText.setText( "Auth0r's name");
        }
        contentText.setText(Constants.programModel.getContent());
        // isLike must match the drawable chosen below, because onClick flips it and picks the icon
        // from the new value.
        isLike = Constants.programModel.getLikeState();
        _fav.setOnClickListener(this);
        if(Constants.programModel.getLikeState()){
            _fav.setBackgroundResource(R.drawable.like_filled);
        }
        else {
            _fav.setBackgroundResource(R.drawable.like);
        }
        _CustomRequest = new CustomRequest(getActivity());
        context = getActivity();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The root view needs focus to receive key events, so that the back-key listener below is
        // called.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {
                // Acting only on the UP event starts HomeView once per press, and returning true
                // keeps the default back handling from also running.
                if (event.getAction() == KeyEvent.ACTION_UP)
                {
                    if (keyCode == KeyEvent.KEYCODE_BACK)
                    {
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

    private void SendRequest(Playstation LikeModel ) {
        // Here the path is fixed to programs/like, where the news screen builds it from
        // Constants.typeCall.
        _CustomRequest.RequestAuthUserWithHeaders(com.android.volley.Request.Method.POST, Constants.baseUrl+"programs/like", true, PlaystationModel.SetParamsLike(LikeModel), new RequestResponce() {
            @Override
            public void requestStarted() {

            }

            @Override
            public void requestCompleted(String resp) {
                Log.e("RESP", resp);
                // Parsing a successful reply is left to PlaystationModel; the icon already shows
                // the new state.
                PlaystationModel.ParseLikeData(resp,context);
            }

            @Override
            public void requestEndedWithError(VolleyError error) {
                // The server did not take the like, so the icon flipped at the tap goes back.
                isLike = !isLike;
                _fav.setBackgroundResource(isLike ? R.drawable.like_filled : R.drawable.like);
                NetworkResponse response = error.networkResponse;
                // Volley leaves networkResponse null when no HTTP reply arrived; then only the
                // icon is reverted and no toast appears.
                if (response != null && response.data != null) {
                    String errorData;
                    // Only 400, 404 and 401 show the response body as an error toast; other
                    // statuses only revert the icon.
                    switch (response.statusCode) {
                        case 400:
                            errorData = new String(response.data);
                            if(errorData!=null){
                                CustomToast.ErrorToast(context,errorData);
                            }
                            break;
                        case 404:
                            errorData = new String(response.data);
                            if(errorData!=null){
                                CustomToast.ErrorToast(context,errorData);
                            }

                            break;
                        case 401:
                            errorData = new String(response.data);
                            if(errorData!=null){
                                CustomToast.ErrorToast(context,errorData);
                            }
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // When offline the tap is ignored, so the icon, isLike and the server all stay unchanged.
        if (view == _fav && Validator.isConnected(context)) {
            // The icon flips before the server answers, and a failed request reverts it.
            isLike = !isLike;
            if (isLike) {
               _fav.setBackgroundResource(R.drawable.like_filled);
            } else {
               _fav.setBackgroundResource(R.drawable.like);
            }
            // The program id is read from Constants.programModel at tap time.
            Playstation LikeModel=new Playstation(Constants.programModel.getId());
            SendRequest(LikeModel);
        }


    }
}
