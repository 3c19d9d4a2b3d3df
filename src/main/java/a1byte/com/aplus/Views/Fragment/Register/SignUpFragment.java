/*
 * The sign-up form. Tapping submit while a network is connected builds a User from the three text
 * fields. It posts that User as a JSON body, made by UserModel.SetParamsRegister, to "register".
 * The answer text goes to UserModel.ParseData with HomeView.class, and errors go to the shared
 * error toast. Offline taps do nothing.
 */
package a1byte.com.aplus.Views.Fragment.Register;

import a1byte.com.aplus.Interfaces.RequestResponce;
import a1byte.com.aplus.MOdel.UserModels.User;
import a1byte.com.aplus.MOdel.UserModels.UserModel;
import a1byte.com.aplus.Network.CustomRequest;
import a1byte.com.aplus.R;
import a1byte.com.aplus.Utills.Constants;
import a1byte.com.aplus.Utills.CustomToast;
import a1byte.com.aplus.Utills.Validator;
import a1byte.com.aplus.Views.Activities.Home.HomeView;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.android.volley.Request;
import com.android.volley.VolleyError;

/**
 * The sign-up form: posts name, email and password as JSON to "register".
 */
public class SignUpFragment extends Fragment implements View.OnClickListener {
    private EditText nameText, emailText, passwordText;
    Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated unattached; the fragment machinery places the returned view.
        View view = inflater.inflate(R.layout.fragment_sign_up, container, false);
        nameText = (EditText) view.findViewById(R.id.nameText);
        emailText = (EditText) view.findViewById(R.id.emailText);
        passwordText = (EditText) view.findViewById(R.id.passwordText);
        // Only the submit button is wired to this fragment's onClick.
        view.findViewById(R.id.signUpSubmit).setOnClickListener(this);
        // The context is set before any tap, for onClick and the request callbacks to use.
        context = getActivity();
        return view;
    }

    @Override
    public void onClick(View view) {
        // No request is sent and no message is shown without a connection.
        if (Validator.isConnected(context)) {
            // The fields are taken as typed, with no trimming or checks. Empty fields become empty
            // strings.
            User user = new User(nameText.getText().toString(), emailText.getText().toString(), passwordText.getText().toString());
            // JSON body, unlike the login form's form fields. The extra true is passed through to
            // the request helper unchanged.
            new CustomRequest(context).RequestJsonMethod(Request.Method.POST, Constants.baseUrl + "register", true, UserModel.SetParamsRegister(user), new RequestResponce() {
                @Override
                public void requestStarted() {
                }

                @Override
                public void requestCompleted(String resp) {
                    // This uses ParseData, where login uses ParseLoginData, and hands over
                    // HomeView.class as the next screen.
                    UserModel.ParseData(resp, context, HomeView.class);
                }

                @Override
                public void requestEndedWithError(VolleyError error) {
                    // Only 400, 401 or 404 answers with a body show their text.
                    CustomToast.ErrorToast(context, error);
                }
            });
        }
    }
}
