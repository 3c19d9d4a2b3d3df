/*
 * Login entry screen that starts the Facebook SDK, logs signing-key hashes, shows two buttons and
 * swaps a login or sign-up fragment into the R.id.output container when one is clicked. The
 * clicked button gets the black background and the other gets the plain one, so the highlight
 * follows the shown fragment. Activity results are passed on to whichever fragment sits in that
 * container.
 */
package a1byte.com.aplus.Views.Activities.RegisterViews;

import a1byte.com.aplus.R;
import a1byte.com.aplus.Utills.Constants;
import a1byte.com.aplus.Utills.StatusBarColor;
import a1byte.com.aplus.Views.Fragment.Register.LoginFragment;
import a1byte.com.aplus.Views.Fragment.Register.SignUpFragment;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.FacebookSdk;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MainLoginView extends AppCompatActivity implements View.OnClickListener{


    @InjectView(R.id.signInBtn)
    Button _signInBtn;
    @InjectView(R.id.signUpBtn)
    Button _signupBtn;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /************************************************************************
         * @set status bar color
         */
        StatusBarColor.SetColor(this);


        // Initialised with the application context before the layout is set and before any
        // fragment is placed.
        FacebookSdk.sdkInitialize(getApplicationContext());

        // For each signing certificate of the package named in the call, logs the Base64 text of
        // its SHA digest under the tag shown. A missing package or digest algorithm is ignored and
        // startup goes on.
        try {
            PackageInfo info = getPackageManager().getPackageInfo("a1byte.co.aplus", PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.e("KeyHashAlus:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException ignored) {}

        setContentView(R.layout.content_main_login_view);
        // Must follow setContentView, because the injector looks the buttons up by id in the views
        // already set. The listeners below would otherwise hit null fields.
        ButterKnife.inject(this);
        // The sign-in button starts highlighted, which matches the colour onClick gives it when
        // its fragment is shown.
        _signInBtn.setBackgroundResource(R.drawable.button_bg_black);

        _signInBtn.setOnClickListener(this);
        _signupBtn.setOnClickListener(this);
        // Resets the shared static Constants.TabValue to 0 each time this screen is created.
        Constants.TabValue=0;

    }

    /**
     * Builds a new fragment on every click, so clicking the same button again replaces the shown
     * fragment with a fresh instance. The replace drops whatever fragment was in R.id.output.
     */
    @Override
    public void onClick(View view) {
        /************************************************************************
         * @declare fragment
         */
        Fragment fragment = null;
        /***
         * Check sign In button click
         */
        if (view == _signInBtn) {
            /************************************************************************
             * @call sign In Fragment
             */
            fragment = new LoginFragment();
            _signInBtn.setBackgroundResource(R.drawable.button_bg_black);
            _signupBtn.setBackgroundResource(R.drawable.button_bg);
            /***
             * Else call Signup Fragment
             */
        }else if ( view == _signupBtn ){
            fragment = new SignUpFragment();
            _signupBtn.setBackgroundResource(R.drawable.button_bg_black);
            _signInBtn.setBackgroundResource(R.drawable.button_bg);

        }





        /************************************************************************
         * @ Calling fragment manager
         */

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        /***
         * @Replacing fragments
         */
        transaction.replace(R.id.output, fragment);
        /***
         * @Committing fragments
         */
        transaction.commit();



    }

    /**
     * Passes each result on to the fragment now in R.id.output, so a fragment that started an
     * activity through this host still receives its result. With an empty container nothing is
     * forwarded.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.output);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
