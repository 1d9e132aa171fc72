/*
 * Robolectric tests that run MainActivity through its lifecycle and check the hosted screen. They
 * confirm that the grid lists fourteen launcher names in a fixed order, and that Cancel ends the
 * activity.
 */
package com.selvevo.theme.skullsd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void opensOnTheGridOfLaunchersAndCancel() {
        // setup() drives create, start and resume, so the fragment's views are attached before
        // findViewById looks for them.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.grid);
        String[] names = {"Apex", "Nova", "Aviate", "ADW", "Action Launcher", "Smart Launcher",
                "GO Launcher", "Atom", "KK Launcher", "L Launcher", "Lucid", "S Launcher",
                "Solo Launcher", "TSF Shell"};
        // The grid must hold exactly these fourteen entries in this order, since each position
        // below is matched to one name.
        assertEquals(names.length, grid.getAdapter().getCount());
        for (int i = 0; i < names.length; i++) {
            // Passing null as convertView builds a fresh tile for each position.
            assertEquals(names[i], ((TextView) grid.getAdapter().getView(i, null, grid)).getText());
        }
        assertEquals("Cancel", ((Button) activity.findViewById(R.id.btnCancel)).getText());
    }

    @Test
    public void cancelClosesTheActivity() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.btnCancel).performClick();
        // isFinishing turning true shows that the click handler called finish on the host
        // activity.
        assertTrue(activity.isFinishing());
    }
}
