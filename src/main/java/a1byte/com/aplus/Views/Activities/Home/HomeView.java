/*
 * Hosts the navigation drawer and swaps the main content fragment. onCreate shows the fragment for
 * the saved Constants.TabValue, connects DrawerFragment with this activity as its listener, and
 * clears both like preference files. A drawer selection calls displayView with its position.
 * Positions 0 to 6 store the position in Constants.TabValue and show a TabFragment, 7 shows
 * AboutUs, 8 shows ContactUs, and any other position changes nothing. Back must be pressed twice
 * within two seconds to move the task to the background.
 */
package a1byte.com.aplus.Views.Activities.Home;

import a1byte.com.aplus.R;
import a1byte.com.aplus.Utills.Constants;
import a1byte.com.aplus.Utills.CustomToast;
import a1byte.com.aplus.Utills.StatusBarColor;
import a1byte.com.aplus.Views.Fragment.Drawer.DrawerFragment;
import a1byte.com.aplus.Views.Fragment.Drawer.TabFragment;
import a1byte.com.aplus.Views.Fragment.HomeFragment.AboutUs;
import a1byte.com.aplus.Views.Fragment.HomeFragment.ContactUs;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;

public class HomeView extends AppCompatActivity implements DrawerFragment.FragmentDrawerListener {

    private Toolbar toolbar;
    private DrawerFragment drawerFragment;
    /**
     * Set by the first back press and cleared by a delayed runnable 2000 ms after each press.
     */
    boolean doubleBackToExitPressedOnce = false;
    /*--------------------* ON CREATE *--------------------*/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_view);
        /*--------------* SET COLOR HERE *--------------*/
        StatusBarColor.SetColor(this);
        /*--------------* FIND ID HERE *--------------*/
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        drawerFragment=(DrawerFragment)getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
        // Constants.TabValue is static, so it keeps the last tab across recreations of this
        // activity while the process lives.
        displayView(Constants.TabValue);
        // The drawer is wired after the first fragment is placed. It needs the drawer layout and
        // toolbar found in this same layout.
        drawerFragment.setUp(R.id.fragment_navigation_drawer,(DrawerLayout)findViewById(R.id.drawer),toolbar);
        drawerFragment.setDrawerListener(this);
        // Runs on each onCreate, wiping the like state that DetailView saved, so icons depend only
        // on the server flag again.
        checkAppIsRestart();

    }/*--------------------* END ON CREATE METHOD *--------------------*/

    /*--------------------* ON DRAWER ITEM SELECTED *--------------------*/
    @Override
    public void onDrawerItemSelected(View view, int position) {
        /*--------------------* CALLED HERE DISPLAY VIEW *--------------------*/
        displayView(position);
    }

    /*--------------------* DISPLAY VIEW METHOD *--------------------*/
    public void displayView(int position)
    {
        Fragment fragment=null;
        /*--------------------* INIT FRAGMENT HERE *--------------------*/
        switch (position)
        {

            // Each tab case stores its position before creating the fragment. For example,
            // position 3 leaves TabValue at 3.
            case 0:
                Constants.TabValue=0;
                fragment=new TabFragment();
                break;
            case 1:
                Constants.TabValue=1;
                fragment=new TabFragment();
                break;
            case 2:
                Constants.TabValue=2;
                fragment=new TabFragment();
                break;
            case 3:
                Log.e("TABVALUE", "sdsdf");
                Constants.TabValue=3;
                fragment=new TabFragment();
                break;
            case 4:
                Log.e("TABVALUE", "sdsdf");
                Constants.TabValue=4;
                fragment=new TabFragment();
                break;
            case 5:
                Log.e("TABVALUE", "sdsdf");
                Constants.TabValue=5;
                fragment=new TabFragment();
                break;
            case 6:
                Log.e("TABVALUE", "sdsdf");
                Constants.TabValue=6;
                fragment=new TabFragment();
                break;
            case 7:
                // AboutUs and ContactUs leave TabValue alone. After picking 2 and then 7, a
                // recreated activity calls displayView(2).
                fragment=new AboutUs();
                break;
            case 8:
                fragment=new ContactUs();
                break;
            default:
                break;
        }
        /*--------------------* INIT FRAGMENT manager HERE *--------------------*/
        if(fragment!=null)
        {
            FragmentManager manager= getSupportFragmentManager();
            FragmentTransaction fragmentTransaction=manager.beginTransaction();
            // replace removes any fragment already in the container, so only one content fragment
            // is shown at a time.
            fragmentTransaction.replace(R.id.containerView,fragment);
            fragmentTransaction.commit();

        }
    }

    /*-----------------------* BACK PRESS *-----------------------*/
    @Override
    public void onBackPressed() {
        // A second press while the flag is still set moves the task to the background instead of
        // finishing the activity.
        if (doubleBackToExitPressedOnce) {
            Log.e("Its Back:", "2");
            moveTaskToBack(true);
        } else {
            this.doubleBackToExitPressedOnce = true;
            Log.e("Its Back:", "1");
            CustomToast.InfoToast(this, "Please click BACK again to exit");

        }
         // Every press posts its own reset. A press at 0 ms sets the flag, a press at 1500 ms
         // sends the task back, and the reset runs at 2000 ms.
         new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
        doubleBackToExitPressedOnce=false;
        }
        }, 2000);
        }

    /*-----------------------* Check App is Restarted on next session *-----------------------*/
    public void checkAppIsRestart() {
        try
        {
           // Both files are cleared with apply, which writes in the background. Any exception here
           // is swallowed without a log.
           SharedPreferences  getlike = getSharedPreferences("Like", MODE_PRIVATE);
            getlike.edit().clear().apply();

            SharedPreferences  getlikeHistory = getSharedPreferences("LikeHistory", MODE_PRIVATE);
            getlikeHistory.edit().clear().apply();

            Log.e("Shared Like","Clear");

        }
        catch (Exception ex)
        {

        }


    }

}/*---------------------------* END CLASS *---------------------------*/
