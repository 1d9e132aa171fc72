/*
 * Checks that Utils.isPackageInstalled reads Robolectric's package manager. A package registered
 * through installPackage reports true, and one that was never registered reports false.
 */
package com.selvevo.theme.skullsd.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void tellsAnInstalledPackageFromAMissingOne() {
        Application context = RuntimeEnvironment.getApplication();
        PackageInfo nova = new PackageInfo();
        nova.packageName = "com.teslacoilsw.launcher";
        // The package is registered only in this application's shadow package manager, so the same
        // context must be passed to the method under test.
        shadowOf(context.getPackageManager()).installPackage(nova);

        assertTrue(Utils.isPackageInstalled("com.teslacoilsw.launcher", context));
        assertFalse(Utils.isPackageInstalled("com.anddoes.launcher", context));
    }
}
