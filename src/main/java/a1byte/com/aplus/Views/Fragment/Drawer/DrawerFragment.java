/*
 * Builds the navigation drawer's item list and reports taps to a listener after closing the
 * drawer. The items come from the drawer_items string array, and each tap passes the tapped row's
 * position. setUp supplies the drawer layout and the container view, and it hooks the toolbar
 * toggle into the drawer. setDrawerListener supplies the receiver of taps. Both must run before
 * the first tap, because the click handler uses the fields they set.
 */
package a1byte.com.aplus.Views.Fragment.Drawer;

import a1byte.com.aplus.R;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The navigation drawer: a plain list of the entries of HomeView.displayView, in its order.
 */
public class DrawerFragment extends Fragment {

    private DrawerLayout mDrawerLayout;
    private View containerView;
    private FragmentDrawerListener drawerListener;

    public interface FragmentDrawerListener {
        void onDrawerItemSelected(View view, int position);
    }

    public void setDrawerListener(FragmentDrawerListener listener) {
        this.drawerListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment machinery adds the returned view to its
        // container.
        View layout = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        ListView list = (ListView) layout.findViewById(R.id.drawerList);
        // Rows appear in the array's order, so a position's meaning depends on that order.
        list.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.drawer_items)));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Closes the drawer before forwarding, so the drawer is already closing when the
                // listener switches screens.
                mDrawerLayout.closeDrawer(containerView);
                // Only the position matters for choosing a screen, for example 0 for the array's
                // first entry.
                drawerListener.onDrawerItemSelected(view, position);
            }
        });
        return layout;
    }

    /**
     * Puts the drawer toggle on the toolbar.
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout, Toolbar toolbar) {
        // This is the drawer view that closeDrawer targets, found in the activity's layout by the
        // given id.
        containerView = getActivity().findViewById(fragmentId);
        mDrawerLayout = drawerLayout;
        final ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(getActivity(), drawerLayout, toolbar,
                R.string.drawer_open, R.string.drawer_close);
        // Registering the toggle as a drawer listener keeps its icon in step as the drawer slides.
        mDrawerLayout.addDrawerListener(toggle);
        // Brings the toggle icon in line with the drawer's current open or closed state.
        toggle.syncState();
    }
}
