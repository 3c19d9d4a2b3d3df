/*
 * Hosts a seven-page ViewPager with a matching TabLayout, and the inner adapter builds each page
 * as a child fragment when it is needed. onCreateView inflates the layout and attaches the
 * adapter. It then records each selected page in Constants.TabValue and reopens the pager on the
 * page stored there. Only after that does it link the tab strip to the pager. The pager and tab
 * strip are held in static fields, so they refer to the views of the most recently created
 * instance.
 */
package a1byte.com.aplus.Views.Fragment.Drawer;

import a1byte.com.aplus.R;
import a1byte.com.aplus.Utills.Constants;
import a1byte.com.aplus.Views.Fragment.HomeFragment.DealsFrag;
import a1byte.com.aplus.Views.Fragment.HomeFragment.NewsFragment;
import a1byte.com.aplus.Views.Fragment.HomeFragment.PcFragment;
import a1byte.com.aplus.Views.Fragment.HomeFragment.PlaystationFragment;
import a1byte.com.aplus.Views.Fragment.HomeFragment.ReviewFrag;
import a1byte.com.aplus.Views.Fragment.HomeFragment.ShowsFrag;
import a1byte.com.aplus.Views.Fragment.HomeFragment.XboxFragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class TabFragment extends Fragment {

    public static TabLayout tabLayout;
    public static ViewPager viewPager;
    /**
     * Page count that the adapter reports. It must match the cases in getItem and getPageTitle,
     * which cover positions 0 to 6.
     */
    public static int int_items = 7;
    public static int pos=0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        /**
         *Inflate fragment_tab and setup Views.
         */
        View x =  inflater.inflate(R.layout.fragment_tab,container,false);
        tabLayout = (TabLayout) x.findViewById(R.id.tabs);
        viewPager = (ViewPager) x.findViewById(R.id.viewpager);
        /**
         *Set an Apater for the View Pager
         */
        viewPager.setAdapter(new MyAdapter(getChildFragmentManager()));
        // Constants.TabValue follows the page on screen, so HomeView reopens on it.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Constants.TabValue = position;
            }
        });
        Log.e("TabValueasd",Constants.TabValue+"");
        // Moves to the stored page before the tabs are linked, because setupWithViewPager selects
        // the tab that matches the pager's current item.
        viewPager.setCurrentItem(Constants.TabValue);

        tabLayout.setupWithViewPager(viewPager);
        return x;
    }

    /**
     * Supplies page fragments and tab titles by position. It is built on the child fragment
     * manager, so the pages belong to this fragment rather than to the activity.
     * FragmentPagerAdapter calls getItem only when that manager does not already hold a fragment
     * for the position.
     */
    class MyAdapter extends FragmentPagerAdapter{

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Return fragment with respect to Position .
         */

        @Override
        public Fragment getItem(int position)
        {

            Fragment fr = null;
            // ViewPager also builds the pages beside the visible one, so Constants.TabValue is
            // set when a page is selected, not here.
            switch (position){
                case 0 : fr = new NewsFragment();break;
                case 1 : fr = new PlaystationFragment();break;
                case 2 : fr = new XboxFragment();break;
                case 3 : fr = new PcFragment();break;
                case 4 : fr = new DealsFrag();break;
                case 5 : fr = new ReviewFrag();break;
                case 6 : fr = new ShowsFrag();break;

            }


            return fr;
        }

        @Override
        public int getCount() {

            return int_items;

        }

        /**
         * This method returns the title of the tab according to the position.
         */

        @Override
        public CharSequence getPageTitle(int position) {

            // Titles use the same positions as getItem, so position 4 shows DealsFrag under the
            // title "OSTs". Positions outside 0 to 6 get null.
            switch (position){
                case 0 :return "HOME";
                case 1 : return "LIVE";
                case 2 : return "DRAMAS";
                case 3 : return "SCHEDULE";
                case 4 : return "OSTs";
                case 5 : return "GALLERY";
                case 6:return "RECENTLY ADDED";


            }
            return null;
        }
    }


}
