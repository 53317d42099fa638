/*
 * Opens AchievementsActivity for a signed-in profile whose server defines three achievements, one
 * of them hidden, and checks the rows the RecyclerView binds. The @Before method unlocks
 * "first-win" before any panel opens, so each test sees one unlocked and two locked achievements.
 * openPanel polls until the adapter count and the bound rows are in place. text reads a row's
 * field, returning null for a view the row does not have and "" for one that is not visible.
 */
package com.netflix.mediaclient.ui.achievements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.netflix.games.achievements.Achievements;
import com.netflix.nfgsdk.R;
import com.netflix.nfgsdk.SignedInSdk;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubserver.Account;
import stubserver.StubServer;

/** The achievements panel of a signed-in profile, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AchievementsPanelTest {
    private SignedInSdk s;

    @Before
    public void startSdk() throws Exception {
        // The unlocked row is expected to show the second description string, so the first one
        // belongs to the locked state.
        s = SignedInSdk.start(new StubServer(new Account("ana@example.com", "secret", new Account.Profile("p-1", "Ana")))
                        .achievement(new StubServer.Achievement("first-win", "First win").descriptions("Win once", "You won"))
                        .achievement(new StubServer.Achievement("ten-wins", "Ten wins").descriptions("Win ten times", "Ten!"))
                        .achievement(new StubServer.Achievement("secret", "Secret room").descriptions("Find it", "Found").hidden()),
                "ana@example.com", "secret", "p-1");
        // The unlock must answer OK before any test opens the panel. Otherwise the unlocked-first
        // ordering has nothing to show.
        assertEquals(Achievements.Status.OK, SignedInSdk.<Achievements.UnlockAchievementResult>call(
                cb -> s.sdk.getAchievements().unlockAchievement("first-win", cb::accept)).getStatus());
    }

    @After
    public void stopServer() {
        s.stop();
    }

    /** Starts the panel and waits until its list holds the given number of items; gives the rows on screen (four fit). */
    private List<View> openPanel(int items) throws InterruptedException {
        AchievementsActivity activity = Robolectric.buildActivity(AchievementsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.achievements_list);
        // Waits up to 200 × 20 ms = 4 s. Both conditions are needed because the adapter can report
        // its full count before four rows have been laid out.
        for (int i = 0; i < 200 && (list.getAdapter().getItemCount() < items || list.getChildCount() < 4); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        List<View> rows = new ArrayList<>();
        // Only the children that were laid out are collected, not every adapter item.
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        // A timed-out wait surfaces here as a count mismatch.
        assertEquals(items, list.getAdapter().getItemCount());
        return rows;
    }

    private static String text(View row, int id) {
        TextView view = row.findViewById(id);
        // null means the row has no such view, as with the spacer. An empty string means the view
        // exists but is hidden.
        return view == null ? null : view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
    }

    /** Unlocked first with its date, then the locked ones; the hidden one keeps its details secret. */
    @Test
    public void panelListsTheProfilesAchievementsUnlockedFirstAndMasksHiddenOnes() throws InterruptedException {
        // Four items: the unlocked one, a spacer, and the two locked ones, the hidden one last.
        List<View> rows = openPanel(4);
        assertEquals("First win", text(rows.get(0), R.id.achievement_title));
        assertEquals("You won", text(rows.get(0), R.id.achievement_description));
        TextView status = rows.get(0).findViewById(R.id.achievement_status);
        // The status text carries the unlock date, and the content description puts "Unlocked " in
        // front of it.
        assertTrue(status.getContentDescription().toString().startsWith("Unlocked " + status.getText()));
        // a spacer of the card spacer's width starts the locked sublist
        assertEquals(null, text(rows.get(1), R.id.achievement_title));
        assertEquals(rows.get(1).getResources().getDimensionPixelSize(R.dimen.achievement_card_spacer_width),
                rows.get(1).getLayoutParams().width);
        assertEquals("Ten wins", text(rows.get(2), R.id.achievement_title));
        assertEquals("Locked", text(rows.get(2), R.id.achievement_status));
        assertEquals("Hidden achievement", text(rows.get(3), R.id.achievement_title));
        assertEquals("Keep playing to reveal this achievement.", text(rows.get(3), R.id.achievement_description));
        // The hidden achievement's status view is present but not visible.
        assertEquals("", text(rows.get(3), R.id.achievement_status));
    }

    /** With no network the panel starts with the offline card, the cards dimmed. */
    @Test
    public void offlinePanelShowsTheOfflineCardAndDimsTheCards() throws InterruptedException {
        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the panel treat the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Five items, because the offline card comes before the four of the online panel.
        List<View> rows = openPanel(5);
        // The offline card's row is itself the TextView.
        assertEquals("You are offline. Achievements may be out of date.", ((TextView) rows.get(0)).getText().toString());
        // The cards behind the offline card are drawn at half alpha, with 0.001 tolerance for the
        // float comparison.
        assertEquals(0.5f, rows.get(1).findViewById(R.id.achievement_card).getAlpha(), 0.001f);
    }
}
