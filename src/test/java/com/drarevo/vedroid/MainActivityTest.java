/*
 * Robolectric tests of MainActivity and the match screen. setUp registers "Ann", which also
 * shuffles and stores the list, builds MainActivity and records the stored order of names, so the
 * expectations follow that order and not the catalogue's. tab clicks a BottomNavigation tab and
 * idles the main looper so the fragment change is committed; tap clicks a row and checks that
 * TinderActivity is started with that entry and position.
 */
package com.drarevo.vedroid;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.drarevo.vedroid.fr.Fragment1;
import com.drarevo.vedroid.fr.Fragment2;
import com.drarevo.vedroid.fr.Fragment3;
import com.drarevo.vedroid.model.Me;
import com.drarevo.vedroid.model.Tinder;
import com.drarevo.vedroid.ui.EditActivity;
import com.drarevo.vedroid.ui.MainActivity;
import com.drarevo.vedroid.ui.TinderActivity;
import com.drarevo.vedroid.util.DataManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity main;
    private List<String> names;

    @Before
    public void setUp() {
        Me.clearInstance();
        SplashActivityTest.register("Ann");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        names = names(DataManager.getSuper(main));
    }

    private static List<String> names(List<Tinder> list) {
        return list.stream().map(Tinder::getName).collect(Collectors.toList());
    }

    private Fragment tab(int position) {
        ((ViewGroup) main.findViewById(R.id.navigation)).getChildAt(position).performClick();
        // Fragment transactions run on the main looper; without idling, the container would still
        // hold the old fragment.
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private Intent tap(RecyclerView list, int pos) {
        list.getChildAt(pos).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(TinderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(names.get(pos), next.<Tinder>getParcelableExtra("tinder").getName());
        assertEquals(pos, next.getIntExtra("pos", -1));
        return next;
    }

    @Test
    public void mainScreenShowsTheProfileAndEachTab() {
        assertEquals("Ann", ((TextView) main.findViewById(R.id.me_name)).getText().toString());
        assertTrue(tab(0) instanceof Fragment1);
        assertTrue(tab(1) instanceof Fragment2);
        // The second tab(2) call clicks the tab that is already selected, and the fragment must
        // stay shown.
        assertTrue(tab(2).getView().isShown() && tab(2) instanceof Fragment3);
        main.findViewById(R.id.btn_edit).performClick();
        assertEquals(EditActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tabOneShowsTheTopThreeAsCardsAndTheWholeList() {
        // ViewPager2 holds its pages in an inner RecyclerView, its first child, whose adapter has
        // the top three entries.
        RecyclerView cards = (RecyclerView) ((ViewGroup) main.findViewById(R.id.pager_view)).getChildAt(0);
        assertEquals(3, cards.getAdapter().getItemCount());
        tap(cards, 0);
        RecyclerView list = main.findViewById(R.id.recycler_view);
        // The full list has all six entries.
        assertEquals(6, list.getAdapter().getItemCount());
        tap(list, 2);
    }

    @Test
    public void tabTwoShowsTheWholeList() {
        tap(tab(1).getView().findViewById(R.id.recycler_view), 3);
    }

    @Test
    public void catalogueRankingIsKeptAndTopIsItsHead() {
        assertEquals(names, names(DataManager.getSuper(main)));
        assertEquals(names.subList(0, 3), names(DataManager.getTop(main)));
        DataManager.shuffle(main);
        assertEquals(new HashSet<>(names), new HashSet<>(names(DataManager.getSuper(main))));
        assertEquals("12/30/1990", new Tinder("Alice", "30-12-1990", 0, "").getAge());
    }

    @Test
    public void matchScreenShowsThePersonTheMatchAndSharesIt() {
        // Row 1 with six entries gives 100*5/6 = 83 by integer division, shown as "83 %" and put
        // into the share text; the search intent carries the name.
        TinderActivity tinder = Robolectric.buildActivity(TinderActivity.class, tap(main.findViewById(R.id.recycler_view), 1)).setup().get();
        assertEquals(names.get(1), tinder.getTitle());
        assertEquals(DataManager.getSuper(main).get(1).getDes(), ((TextView) tinder.findViewById(R.id.tinder_des)).getText().toString());
        assertEquals("83 %", ((TextView) tinder.findViewById(R.id.tinder_percent)).getText().toString());
        tinder.findViewById(R.id.btn_send).performClick();
        Intent share = shadowOf(tinder).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(tinder.getString(R.string.tinder_share, names.get(1), 83), share.getStringExtra(Intent.EXTRA_TEXT));
        tinder.findViewById(R.id.btn_where).performClick();
        assertEquals(names.get(1), shadowOf(tinder).getNextStartedActivity().getStringExtra(SearchManager.QUERY));
    }
}
