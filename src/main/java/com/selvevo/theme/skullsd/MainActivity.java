/*
 * Puts the launcher-picking screen on show by adding one ApplyLauncherFragment to the window's
 * content view when the activity is first created.
 */
package com.selvevo.theme.skullsd;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.selvevo.theme.skullsd.fragment.ApplyLauncherFragment;

/** The launcher activity: hosts ApplyLauncherFragment, which closes it on Cancel. */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the earlier fragment itself, so adding here
        // again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new ApplyLauncherFragment())
                    .commit();
        }
    }
}
