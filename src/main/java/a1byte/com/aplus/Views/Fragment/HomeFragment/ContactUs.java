/*
 * Shows contact details fetched from the server and opens each link when it is tapped.
 * onCreateView binds six text views and registers this fragment as click listener on the five link
 * views. When a connection is present, it sends one GET request, and the callback copies each
 * non-null field of the parsed Contact into its matching view. A tap reads the text the tapped
 * view currently shows and opens it as a web address. A tap made before the response arrives
 * therefore uses the layout's own text.
 */
package a1byte.com.aplus.Views.Fragment.HomeFragment;

import a1byte.com.aplus.Interfaces.RequestResponce;
import a1byte.com.aplus.MOdel.AplusModal.ContactUsModals.Contact;
import a1byte.com.aplus.MOdel.AplusModal.ContactUsModals.RootContact;
import a1byte.com.aplus.Network.CustomRequest;
import a1byte.com.aplus.R;
import a1byte.com.aplus.Utills.Constants;
import a1byte.com.aplus.Utills.CustomToast;
import a1byte.com.aplus.Utills.Validator;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class ContactUs extends Fragment implements View.OnClickListener {
    public TextView title;

    public TextView website;
    public TextView instragram;
    public TextView twitter;
    public TextView youtubeURL;
    public TextView facebookURL;
      private CustomRequest _CustomRequest;
      Context context;
      /**
       * Read only by SendRequest to pick the flag it passes. Nothing in this class changes it from
       * 1.
       */
      int offset = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        /**
         *Inflate fragment_contact_us and setup Views.
         */
        View x =  inflater.inflate(R.layout.fragment_contact_us,container,false);
         website = (TextView) x.findViewById(R.id.webSite);
         instragram = (TextView) x.findViewById(R.id.instagramURL);
         twitter = (TextView) x.findViewById(R.id.twitterUrl);
         youtubeURL = (TextView) x.findViewById(R.id.youtubeURL);
         facebookURL = (TextView) x.findViewById(R.id.facebookURL);
        title= (TextView) x.findViewById(R.id.title);







        // The title view gets no listener, so tapping it does nothing. onClick tells the other
        // five apart by identity.
        website.setOnClickListener(this);
        instragram.setOnClickListener(this);
        twitter.setOnClickListener(this);
        youtubeURL.setOnClickListener(this);
        facebookURL.setOnClickListener(this);
        _CustomRequest = new CustomRequest(getActivity());
         // The error callback reads context for its toasts, so it is assigned before SendRequest
         // runs.
         context = getActivity();
            if (isValid()) {
                SendRequest();
            }




        return x;
    }
    public boolean isValid() {
        return Validator.isConnected(getActivity());
    }

    private void SendRequest() {
        boolean lodaer;
        // Since offset is 1, this yields true, which becomes the third argument of the request.
        if (offset == 1) {
            lodaer = true;
        } else {
            lodaer = false;
        }
        _CustomRequest.RequestAuthUserWithHeaders(Request.Method.GET, Constants.baseUrl + "contactus", lodaer, new JSONObject(), new RequestResponce() {
            @Override
            public void requestStarted() {

            }
            @Override
            public void requestCompleted(String resp) {
                try {
                    Log.e("RESPNews",resp);
                                     // ParseData may give null or a root with no Contact, and in
                                     // both cases every view stays unchanged.
                                     RootContact reposeModel = RootContact.ParseData(resp);

                    // Each field is written only when it is non-null, so a missing field keeps the
                    // text from the layout. Any exception during parsing is logged.
                    if (reposeModel != null &&reposeModel.getContact()!=null) {

                        Contact ite = reposeModel.getContact();

                        if (ite != null) {

                            if (ite.getTitle() != null) {
                                title.setText(ite.getTitle() );
                            }
                            if (ite.getWebsiteURL() != null) {
                                website.setText(ite.getWebsiteURL() );
                            }
                            if (ite.getTwitterURL() != null) {
                                twitter.setText(ite.getTwitterURL());
                            }
                            if (ite.getInstagramURL() != null) {
                                instragram.setText(ite.getInstagramURL());
                            }
                            if (ite.getYoutubeURL() != null) {
                                youtubeURL.setText(ite.getYoutubeURL());
                            }
                            if (ite.getFacebookURL() != null) {
                                facebookURL.setText(ite.getFacebookURL());
                            }


                        }


                    }
                } catch (Exception e) {
                    Log.e("Contact Us", "" + e);
                }
            }

            @Override
            public void requestEndedWithError(VolleyError error) {
                // Only HTTP replies that have a body and status 400, 404 or 401 produce a toast,
                // which carries the raw body text. Failures with no reply, such as timeouts, and
                // other codes produce no message.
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

    @Override
    public void onClick(View view) {

        // Views are compared by reference against the fields set in onCreateView, and the tapped
        // view's current text is passed to openWeb.
        if (view == website) {
            if (website.getText().toString()!=null) {
                openWeb(website.getText().toString());
            }

        }
        else if(view == youtubeURL) {
            if (youtubeURL.getText().toString()!=null) {
                openWeb(youtubeURL.getText().toString());
            }
        }

        else if(view == twitter) {
            if (twitter.getText().toString()!=null) {
                openWeb(twitter.getText().toString());
            }
        }
        else if(view == facebookURL) {
            if (facebookURL.getText().toString()!=null) {
                openWeb(facebookURL.getText().toString());
            }
        }
        else if(view == instragram) {
            if (instragram.getText().toString()!=null) {
                openWeb(instragram.getText().toString());
            }
        }

    }
    /**
     * Opens the given text in an app that handles web links. Any exception thrown while parsing or
     * starting the activity is caught and ignored, for example ActivityNotFoundException when no
     * such app exists, and the tap then does nothing.
     */
    void openWeb(String Url){
        try {
            // Empty text is skipped. Otherwise the text gets the https scheme prepended and is
            // sent as an ACTION_VIEW intent.
            if (Url!=null && !Url.equals("") ) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://" + Url));
                startActivity(i);
            }

        }catch (Exception e){

        }
    }
}
