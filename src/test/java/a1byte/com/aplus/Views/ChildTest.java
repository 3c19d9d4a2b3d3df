/*
 * Checks ChildViewActivity's list: after setup, a direct LoadData call must leave recycler_view
 * holding exactly the titles "First child" and "Second child", in that order. The assertion
 * follows at once with no waiting, and HomeTest.titles reads each title by binding a fresh row.
 */
package a1byte.com.aplus.Views;

import a1byte.com.aplus.Views.Activities.Home.ChildViewActivity;

import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ChildTest {

    @Test
    public void loadDataListsTheChildrenOfTheAsset() throws Exception {
        ChildViewActivity children = Robolectric.buildActivity(ChildViewActivity.class).setup().get();
        children.LoadData();
        RecyclerView list = (RecyclerView) children.findViewById(a1byte.com.aplus.R.id.recycler_view);
        assertEquals(Arrays.asList("First child", "Second child"), HomeTest.titles(list));
    }
}
