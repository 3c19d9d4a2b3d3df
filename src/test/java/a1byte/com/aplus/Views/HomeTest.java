package a1byte.com.aplus.Views;

import a1byte.com.aplus.AppTest;
import a1byte.com.aplus.R;
import a1byte.com.aplus.Utills.Constants;
import a1byte.com.aplus.Views.Activities.Home.HomeView;
import a1byte.com.aplus.Views.Fragment.Drawer.TabFragment;
import a1byte.com.aplus.Views.Fragment.HomeFragment.AboutUs;
import a1byte.com.aplus.Views.Fragment.HomeFragment.ContactUs;
import a1byte.com.aplus.Views.Fragment.HomeFragment.PlaystationFragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTest {

    static HomeView home() {
        return Robolectric.buildActivity(HomeView.class).setup().get();
    }

    /** Opens HomeView on the tab at Constants.TabValue and waits for that page's list. */
    static RecyclerView openTab(int tab) throws Exception {
        Constants.TabValue = tab;
        final HomeView home = home();
        final String tag = "android:switcher:" + R.id.viewpager + ":" + tab;
        final RecyclerView[] list = new RecyclerView[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Fragment tabs = home.getSupportFragmentManager().findFragmentById(R.id.containerView);
                list[0] = (RecyclerView) tabs.getChildFragmentManager().findFragmentByTag(tag)
                        .getView().findViewById(R.id.recycler_view);
                return list[0].getAdapter() != null;
            }
        });
        return list[0];
    }

    /** Binds the row at the position the way RecyclerView does, and returns its view. */
    @SuppressWarnings("unchecked")
    public static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static String text(HomeView home, int id) {
        return text(home.findViewById(R.id.containerView), id);
    }

    static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            titles.add(text(row(list, i), R.id.title));
        }
        return titles;
    }

    @Test
    public void drawerListsNineEntriesAndOpensTheChosenOne() throws Exception {
        HomeView home = home();
        idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.containerView) instanceof TabFragment);
        ListView drawer = (ListView) home.findViewById(R.id.fragment_navigation_drawer);
        assertEquals(9, drawer.getAdapter().getCount());
        assertEquals("RECENTLY ADDED", drawer.getAdapter().getItem(6));
        assertEquals("Contact Us", drawer.getAdapter().getItem(8));

        drawer.performItemClick(null, 7, 7);
        idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.containerView) instanceof AboutUs);
        drawer.performItemClick(null, 8, 8);
        idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.containerView) instanceof ContactUs);
        drawer.performItemClick(null, 5, 5);
        idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.containerView) instanceof TabFragment);
        assertEquals(5, TabFragment.viewPager.getCurrentItem());
    }

    @Test
    public void backTwiceWithinTwoSecondsMovesToBackground() throws Exception {
        HomeView home = home();
        home.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(shadowOf(home).isTaskMovedToBack());

        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        home.onBackPressed();
        assertFalse(shadowOf(home).isTaskMovedToBack());
        assertEquals(2, ShadowToast.shownToastCount());

        home.onBackPressed();
        assertTrue(shadowOf(home).isTaskMovedToBack());
    }

    @Test
    public void homeTabShowsTheNewsAsCards() throws Exception {
        RecyclerView list = openTab(0);
        assertEquals(6, list.getAdapter().getItemCount());
        View parent = row(list, 0);
        assertEquals("Welcome to the news section", text(parent, R.id.title));
        assertEquals(View.VISIBLE, parent.findViewById(R.id.cardView).getVisibility());
        assertEquals(View.GONE, parent.findViewById(R.id.readMore).getVisibility());
        for (int nested = 1; nested <= 3; nested++) {
            assertEquals(View.GONE, row(list, nested).findViewById(R.id.cardView).getVisibility());
        }
        View video = row(list, 4);
        assertEquals("Play Video", text(video, R.id.content));
        assertEquals(View.GONE, video.findViewById(R.id.readMore).getVisibility());
        View article = row(list, 5);
        assertEquals("A plain placeholder article about a day at the studio.", text(article, R.id.content));
        assertEquals(View.VISIBLE, article.findViewById(R.id.readMore).getVisibility());
    }

    @Test
    public void liveTabPlaysTheStreamAndRequestsAdsOnlyWhileVisible() throws Exception {
        Constants.TabValue = 1;
        HomeView home = home();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !ShadowLog.getLogsForTag("Ads").isEmpty();
            }
        });
        assertFalse(Constants.isLivePause);
        assertTrue(shadowOf(PlaystationFragment.mVideoView).getLastLoadedUrl()
                .endsWith("content_id=" + Constants.pakistLiveID));

        TabFragment.viewPager.setCurrentItem(3);
        idle();
        assertTrue(Constants.isLivePause);
        assertTrue(shadowOf(PlaystationFragment.mVideoView).wasOnPauseCalled());
    }

    @Test
    public void dramasTabShowsTheDramasAsCards() throws Exception {
        assertEquals(Arrays.asList("Console tips for beginners", "Gameplay clip of the week"), titles(openTab(2)));
    }

    @Test
    public void scheduleTabHeadsOnlyTheFirstRow() throws Exception {
        RecyclerView list = openTab(3);
        assertEquals(5, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.headerHeading).getVisibility());
        assertEquals("Sample Drama One", text(first, R.id.programText));
        assertEquals("Monday", text(first, R.id.dateText));
        assertEquals("18:00", text(first, R.id.daysText));
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.headerHeading).getVisibility());
    }

    @Test
    public void ostsTabShowsItsList() throws Exception {
        assertEquals(Arrays.asList("Weekend offer", "Bundle of the month"), titles(openTab(4)));
    }

    @Test
    public void galleryTabShowsItsList() throws Exception {
        assertEquals(Arrays.asList("A sample game review", "A sample accessory review"), titles(openTab(5)));
    }

    @Test
    public void recentlyAddedTabShowsItsList() throws Exception {
        assertEquals(2, titles(openTab(6)).size());
    }

    @Test
    public void aboutUsShowsTheServersText() throws Exception {
        final HomeView home = home();
        home.onDrawerItemSelected(null, 7);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(home, R.id.aboutText).length() > 0;
            }
        });
        assertFalse(text(home, R.id.title).isEmpty());
    }

    @Test
    public void contactUsOpensATappedLinkInABrowser() throws Exception {
        final HomeView home = home();
        home.onDrawerItemSelected(null, 8);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(home, R.id.webSite).length() > 0;
            }
        });
        assertEquals("www.example.com", text(home, R.id.webSite));
        home.findViewById(R.id.twitterUrl).performClick();
        Intent browser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://twitter.com/example", browser.getDataString());
    }
}
