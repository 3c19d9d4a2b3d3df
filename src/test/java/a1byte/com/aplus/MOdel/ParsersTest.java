/*
 * Checks every list parser plus the about parser against a success answer and a refused one. ok
 * and refused build the two kinds of answer text. A success must give the two items, or the one
 * schedule row or about text, without any toast. A refused answer must give an empty result and
 * toast its message. The toast check runs once, at the end, for all nine messages.
 */
package a1byte.com.aplus.MOdel;

import a1byte.com.aplus.MOdel.AboutUsModels.AboutModel;
import a1byte.com.aplus.MOdel.NewsModels.NewsModel;
import a1byte.com.aplus.MOdel.PackageModels.XboxModel;
import a1byte.com.aplus.MOdel.ProgramModels.PlaystationModel;
import a1byte.com.aplus.MOdel.ScheduleModels.SheduleModels;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ParsersTest {

    /**
     * Two items, so the check on size 2 and the second title "Second" proves the order is kept.
     */
    static final String ITEMS = "[{\"id\":\"a\",\"title\":\"First\"},{\"id\":\"b\",\"title\":\"Second\"}]";

    /**
     * Wraps a payload under a key. For example, ok("pc", ITEMS) gives
     * {"status":{"code":200,"message":"OK"},"pc":[...]}.
     */
    static String ok(String key, String value) {
        return "{\"status\":{\"code\":200,\"message\":\"OK\"},\"" + key + "\":" + value + "}";
    }

    /**
     * Code 500 differs from the success code 200, and the message is what each parser should
     * toast.
     */
    static String refused(String message) {
        return "{\"status\":{\"code\":500,\"message\":\"" + message + "\"}}";
    }

    /**
     * Any item subclass qualifies, since every list parser returns ChildModal descendants.
     */
    static void assertItems(List<? extends a1byte.com.aplus.MOdel.AplusModal.ChildModal> list) {
        assertEquals(2, list.size());
        assertEquals("Second", list.get(1).getTitle());
    }

    @Test
    public void successGivesTheListAnythingElseToastsTheMessage() {
        Context context = RuntimeEnvironment.getApplication();
        assertItems(NewsModel.ParseData(ok("news", ITEMS), context));
        assertItems(XboxModel.ParseData(ok("xbox", ITEMS), context));
        assertItems(PcModel.ParseData(ok("pc", ITEMS), context));
        assertItems(DealsModel.ParseData(ok("deals", ITEMS), context));
        assertItems(ReviewModel.ParseData(ok("review", ITEMS), context));
        assertItems(ShowsModel.ParseData(ok("shows", ITEMS), context));
        assertItems(PlaystationModel.ParseData(ok("playstation", ITEMS), context));
        assertEquals("Tuesday", SheduleModels.ParseData(ok("scheduleData", "[{\"drama\":\"D\",\"day\":\"Tuesday\"}]"), context).get(0).getDay());
        assertEquals("About text", AboutModel.ParseData(ok("about", "{\"title\":\"T\",\"content\":\"About text\"}"), context).getContent());
        // A successful parse must show no toast at all.
        assertEquals(0, ShadowToast.shownToastCount());

        assertTrue(NewsModel.ParseData(refused("no news"), context).isEmpty());
        assertTrue(XboxModel.ParseData(refused("no xbox"), context).isEmpty());
        assertTrue(PcModel.ParseData(refused("no pc"), context).isEmpty());
        assertTrue(DealsModel.ParseData(refused("no deals"), context).isEmpty());
        assertTrue(ReviewModel.ParseData(refused("no review"), context).isEmpty());
        assertTrue(ShowsModel.ParseData(refused("no shows"), context).isEmpty());
        assertTrue(PlaystationModel.ParseData(refused("no playstation"), context).isEmpty());
        assertTrue(SheduleModels.ParseData(refused("no schedule"), context).isEmpty());
        // A refused about answer still returns an object, but one whose fields are all null.
        assertNull(AboutModel.ParseData(refused("no about"), context).getTitle());
        for (String what : new String[]{"news", "xbox", "pc", "deals", "review", "shows", "playstation", "schedule", "about"}) {
            // Each refusal toasts its own message. For example, the pc answer shows "no pc".
            assertTrue(what, ShadowToast.showedToast("no " + what));
        }
    }
}
