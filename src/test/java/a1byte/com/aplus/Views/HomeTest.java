/*
 * Tests HomeView: the navigation drawer, the two-press back exit, the list on each tab, how card
 * adapters rebind a recycled row, the live tab's pause and ad timer, and the about and contact
 * pages. It also holds the helpers the other view tests use. openTab starts HomeView on a chosen
 * tab and waits for that page's list, row binds one position into a fresh holder, and text, titles
 * and items read rows or build model lists from JSON. Constants.TabValue is shared static state
 * that chooses the page HomeView opens on, so it has to be set before the activity is built.
 */
package a1byte.com.aplus.Views;

import a1byte.com.aplus.AppTest;
import a1byte.com.aplus.MOdel.AplusModal.ChildModal;
import a1byte.com.aplus.MOdel.AplusModal.DealModals.DealModal;
import a1byte.com.aplus.MOdel.AplusModal.NewsModals.NewsModal;
import a1byte.com.aplus.MOdel.AplusModal.PcModals.PcModal;
import a1byte.com.aplus.MOdel.AplusModal.Playstation;
import a1byte.com.aplus.MOdel.AplusModal.ReviewModals.ReviewModal;
import a1byte.com.aplus.MOdel.AplusModal.ShowsModals.ShowsModal;
import a1byte.com.aplus.MOdel.AplusModal.XboxModals.XboxModal;
import a1byte.com.aplus.R;
import a1byte.com.aplus.Utills.Constants;
import a1byte.com.aplus.Views.Activities.Home.HomeView;
import a1byte.com.aplus.Views.Adapters.AplusAdapters.ChildAdapter;
import a1byte.com.aplus.Views.Adapters.DealsAdpater;
import a1byte.com.aplus.Views.Adapters.NewsAdapter.NewsAdpater;
import a1byte.com.aplus.Views.Adapters.PackageAdapters.XboxAdpater;
import a1byte.com.aplus.Views.Adapters.PcAdpater;
import a1byte.com.aplus.Views.Adapters.ProgramAdapter.PlaystationAdpater;
import a1byte.com.aplus.Views.Adapters.ReviewAdpater;
import a1byte.com.aplus.Views.Adapters.ShowsAdpater;
import a1byte.com.aplus.Views.Fragment.Drawer.TabFragment;
import a1byte.com.aplus.Views.Fragment.HomeFragment.AboutUs;
import a1byte.com.aplus.Views.Fragment.HomeFragment.ContactUs;
import a1byte.com.aplus.Views.Fragment.HomeFragment.PlaystationFragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTest {

    static HomeView home() {
        return Robolectric.buildActivity(HomeView.class).setup().get();
    }

    /** Opens HomeView on the tab at Constants.TabValue and waits for that page's list. */
    static RecyclerView openTab(int tab) throws Exception {
        // Set before building, since HomeView reads it when it sets up its pages.
        Constants.TabValue = tab;
        final HomeView home = home();
        // FragmentPagerAdapter tags its pages android:switcher:<pager id>:<item id>, and the item
        // id equals the position by default; the tag finds the page fragment inside TabFragment's
        // child manager.
        final String tag = "android:switcher:" + R.id.viewpager + ":" + tab;
        // A one-element array lets the callback pass the list out, since an anonymous class can
        // only read final locals.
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
        // createViewHolder and bindViewHolder run the adapter's onCreateViewHolder and
        // onBindViewHolder; the holder is new and never attached, so the rows RecyclerView shows
        // are left alone.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static String text(HomeView home, int id) {
        // Searching inside containerView keeps the lookup to the fragment shown there.
        return text(home.findViewById(R.id.containerView), id);
    }

    static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each row layout is expected to carry a text view with id R.id.title.
            titles.add(text(row(list, i), R.id.title));
        }
        return titles;
    }

    @Test
    public void drawerListsNineEntriesAndOpensTheChosenOne() throws Exception {
        HomeView home = home();
        idle();
        // Before any choice is made, the container shows TabFragment.
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.containerView) instanceof TabFragment);
        ListView drawer = (ListView) home.findViewById(R.id.fragment_navigation_drawer);
        // The nine entries are indexed 0 to 8: entry 7 opens AboutUs, entry 8 ContactUs, and entry
        // 5 the tabbed pages on page 5.
        assertEquals(9, drawer.getAdapter().getCount());
        assertEquals("RECENTLY ADDED", drawer.getAdapter().getItem(6));
        assertEquals("Contact Us", drawer.getAdapter().getItem(8));

        // performItemClick with a null view calls the list's item click listener with this
        // position and id.
        drawer.performItemClick(null, 7, 7);
        idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.containerView) instanceof AboutUs);
        drawer.performItemClick(null, 8, 8);
        idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.containerView) instanceof ContactUs);
        drawer.performItemClick(null, 5, 5);
        idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.containerView) instanceof TabFragment);
        // viewPager is a static field on TabFragment, reached here without an instance.
        assertEquals(5, TabFragment.viewPager.getCurrentItem());
        // TabValue keeps the page on screen, not the last one built beside it.
        assertEquals(5, Constants.TabValue);
        TabFragment.viewPager.setCurrentItem(3);
        idle();
        assertEquals(3, Constants.TabValue);
    }

    @Test
    public void backTwiceWithinTwoSecondsMovesToBackground() throws Exception {
        HomeView home = home();
        // Worked timing: the first press only warns; after 2.1 s, past the two-second window, the
        // second press warns again (two toasts); a third press straight after falls inside the
        // window and moves the task back.
        home.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(shadowOf(home).isTaskMovedToBack());

        // Advances the main looper's clock by 2.1 s and runs what falls due, with no real waiting.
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
        // Six rows: 0 is a parent card, 1 to 3 are its nested items, whose cards are hidden, 4 is
        // a video and 5 is an article.
        assertEquals(6, list.getAdapter().getItemCount());
        View parent = row(list, 0);
        assertEquals("Welcome to the news section", text(parent, R.id.title));
        assertEquals(View.VISIBLE, parent.findViewById(R.id.cardView).getVisibility());
        // A parent card shows no read-more link; only the article at 5 does.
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

    static <T> List<T> items(Class<T> type, String... json) {
        List<T> items = new ArrayList<>();
        // Each string is parsed separately by Gson into one item, keeping the order given.
        for (String item : json) {
            items.add(new Gson().fromJson(item, type));
        }
        return items;
    }

    /** Binds item 0, once its picture shows, and then item 1 into the same holder, as scrolling does. */
    @SuppressWarnings("unchecked")
    static View recycle(FragmentActivity activity, RecyclerView.Adapter adapter) throws Exception {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // Both items are bound into a holder of view type 0.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        // On screen and laid out, so that the picture has a size to load at.
        activity.setContentView(holder.itemView);
        // 100 ms of main-looper time lets the layout pass finish before the first bind.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        adapter.bindViewHolder(holder, 0);
        final ImageView image = (ImageView) holder.itemView.findViewById(R.id.image);
        // The wait ends once item 0's picture is set on the image view.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return image.getDrawable() != null;
            }
        });
        adapter.bindViewHolder(holder, 1);
        // Item 1 has no thumbnail, so rebinding has to clear the old picture rather than leave it
        // showing.
        assertNull(image.getDrawable());
        return holder.itemView;
    }

    @Test
    public void aRecycledCardShowsOnlyTheNewItem() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A nested article with a picture, then a parent with children, no parent id and no picture.
        String[] json = {"{\"parentId\":\"n1\",\"title\":\"Old\",\"content\":\"Old text\",\"thumbnail\":\"blue.png\"}",
                "{\"title\":\"New\",\"content\":\"New text\",\"childrenIds\":[\"c1\"]}"};
        // Worked case: item 0 has parentId n1, so binding it hides cardView as for nested rows;
        // item 1 has none, so each adapter has to show the card again and replace "Old text" with
        // "New text".
        List<View> cards = Arrays.asList(
                recycle(activity, new NewsAdpater(activity, items(NewsModal.class, json))),
                recycle(activity, new XboxAdpater(activity, items(XboxModal.class, json))),
                recycle(activity, new PcAdpater(activity, items(PcModal.class, json))),
                recycle(activity, new DealsAdpater(activity, items(DealModal.class, json))),
                recycle(activity, new ReviewAdpater(activity, items(ReviewModal.class, json))),
                recycle(activity, new ShowsAdpater(activity, items(ShowsModal.class, json))),
                recycle(activity, new ChildAdapter(activity, items(ChildModal.class, json))));
        for (View card : cards) {
            assertEquals("New text", text(card, R.id.content));
            assertEquals(View.VISIBLE, card.findViewById(R.id.cardView).getVisibility());
        }
        // The live page's cards take the picture's whole address.
        json[0] = json[0].replace("blue.png", Constants.baseImagesUrl + "blue.png");
        // recycle itself asserts that the picture is cleared, so this call is a check too.
        recycle(activity, new PlaystationAdpater(activity, items(Playstation.class, json)));
    }

    static Set<Thread> timerThreads() {
        Set<Thread> timers = new HashSet<>();
        // java.util.Timer names its threads "Timer-" followed by a number, so this collects every
        // live Timer thread.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("Timer-")) {
                timers.add(thread);
            }
        }
        return timers;
    }

    @Test
    public void liveTabPlaysTheStreamAndRequestsAdsOnlyWhileVisible() throws Exception {
        Constants.TabValue = 1;
        // The Timer threads already running before this screen, kept so that only the ones it
        // starts are checked later.
        Set<Thread> timers = timerThreads();
        ActivityController<HomeView> controller = Robolectric.buildActivity(HomeView.class).setup();
        // Waits until something has been logged under the Ads tag.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !ShadowLog.getLogsForTag("Ads").isEmpty();
            }
        });
        PlaystationFragment live = (PlaystationFragment) controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.containerView).getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":1");
        assertFalse(Constants.isLivePause);
        // The live page loads a web address ending in the live content id held in Constants.
        assertTrue(shadowOf(live.mVideoView).getLastLoadedUrl()
                .endsWith("content_id=" + Constants.pakistLiveID));

        // Moving to page 3 has to pause the stream: isLivePause turns true and the web view's
        // onPause has run.
        TabFragment.viewPager.setCurrentItem(3);
        idle();
        assertTrue(Constants.isLivePause);
        assertTrue(shadowOf(live.mVideoView).wasOnPauseCalled());

        // The page's ad timer ends with the screen.
        Set<Thread> started = timerThreads();
        started.removeAll(timers);
        // At least one new Timer thread exists while the screen is up.
        assertFalse(started.isEmpty());
        controller.pause().stop().destroy();
        for (Thread timer : started) {
            // Each new timer thread gets up to 5 s to end after destroy; one still alive fails the
            // test.
            timer.join(5000);
            assertFalse(timer.isAlive());
        }
    }

    @Test
    public void dramasTabShowsTheDramasAsCards() throws Exception {
        assertEquals(Arrays.asList("Console tips for beginners", "Gameplay clip of the week"), titles(openTab(2)));
    }

    @Test
    public void scheduleTabHeadsOnlyTheFirstRow() throws Exception {
        RecyclerView list = openTab(3);
        // Five rows, where only row 0 shows the heading, with the program's name, day and time.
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
        // Only the count is checked for tab 6, not the titles.
        assertEquals(2, titles(openTab(6)).size());
    }

    @Test
    public void aboutUsShowsTheServersText() throws Exception {
        final HomeView home = home();
        home.onDrawerItemSelected(null, 7);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The about text comes from the server, so the test waits until it is non-empty
                // before checking the title.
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
        // The tap is expected to start a view intent for the link's full address, for a browser to
        // open.
        home.findViewById(R.id.twitterUrl).performClick();
        Intent browser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://twitter.com/example", browser.getDataString());
    }
}
