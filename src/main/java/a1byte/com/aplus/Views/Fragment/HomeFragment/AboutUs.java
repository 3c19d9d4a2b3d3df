/*
 * Shows a title and body text fetched from the server. onCreateView inflates the layout and keeps
 * the activity as context. When Validator reports a connection, it sends one GET request whose
 * callback fills both text views from the parsed response. Error replies with status 400, 404 or
 * 401 that carry a body appear as an error toast; any other failure leaves the screen as inflated.
 */
package a1byte.com.aplus.Views.Fragment.HomeFragment;

import a1byte.com.aplus.Interfaces.RequestResponce;
import a1byte.com.aplus.MOdel.AboutUsModels.AboutModel;
import a1byte.com.aplus.Network.CustomRequest;
import a1byte.com.aplus.R;
import a1byte.com.aplus.Utills.Constants;
import a1byte.com.aplus.Utills.CustomToast;
import a1byte.com.aplus.Utills.Validator;

import android.content.Context;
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

public class AboutUs extends Fragment {
    TextView title;
      TextView textView;
    private CustomRequest _CustomRequest;
    Context context;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        /**
         *Inflate fragment_about_us and setup Views.
         */
        View x =  inflater.inflate(R.layout.fragment_about_us,container,false);
        textView= (TextView) x.findViewById(R.id.aboutText);
        title= (TextView) x.findViewById(R.id.title);

        _CustomRequest = new CustomRequest(getActivity());
        // The callbacks below use context for parsing and toasts, so it is set before the request
        // goes out.
        context = getActivity();
        // Without a connection no request is made and nothing retries later, so the views keep the
        // layout's text until the view is created again.
        if (isValid()) {
            SendRequest();
        }
        return x;
    }

    public boolean isValid() {
        return Validator.isConnected(getActivity());
    }

    private void SendRequest() {
        // The third argument is passed as true here, and the empty JSONObject is the body sent
        // with this GET.
        _CustomRequest.RequestAuthUserWithHeaders(Request.Method.GET, Constants.baseUrl + "abooutUs", true, new JSONObject(), new RequestResponce() {
            @Override
            public void requestStarted() {

            }

            @Override
            public void requestCompleted(String resp) {
                try {
                    Log.e("RESP",resp);
                    // The response is parsed once for each field. Any exception here is logged
                    // and the views stay unchanged.
                    title.setText(AboutModel.ParseData(resp,context).getTitle());
                    textView.setText(AboutModel.ParseData(resp,context).getContent());

                } catch (Exception e) {
                    Log.e("About Us", "" + e);
                }
            }

            @Override
            public void requestEndedWithError(VolleyError error) {
                // networkResponse is null when the failure had no HTTP reply, such as a timeout or
                // lost connection, and then no toast is shown.
                NetworkResponse response = error.networkResponse;
                if (response != null && response.data != null) {
                    // The toast shows the raw response body, decoded with the platform default
                    // charset. Status codes other than these three fall through without any
                    // message.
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
