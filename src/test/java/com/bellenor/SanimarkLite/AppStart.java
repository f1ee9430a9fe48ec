/*
 * Asks the package manager for the app's launcher activities and starts the one whose class name
 * ends with the wanted screen. It then lets the main looper run for three seconds so server
 * replies land, and prints the visible text gathered by screenText.
 */
package com.bellenor.SanimarkLite;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The start: launches the manifest's launcher activity under Robolectric against the server stand-in
 * and prints what its screen shows. -Dentry=provider launches the service provider's launcher.
 * Run: mvn test -Dtest=AppStart [-Dentry=provider]
 */
public class AppStart extends AppTestCase {

    @Test
    public void start() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        // Without -Dentry=provider the target is the home screen.
        String wanted = "provider".equals(System.getProperty("entry")) ? "SupplierInitRegisterationActivity" : "HomeActivity";
        for (ResolveInfo launcher : launchers) {
            // Matching on the end of the fully qualified name ignores the package. The first match
            // is started and the method returns, so later launchers are never tried.
            if (launcher.activityInfo.name.endsWith(wanted)) {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(launcher.activityInfo.name);
                // The launch intent is the MAIN/LAUNCHER intent with the class name set, so the
                // screen receives what a home-screen launch would give it.
                Activity activity = Robolectric.buildActivity(screen, new Intent(main).setClassName(RuntimeEnvironment.getApplication(), launcher.activityInfo.name)).setup().get();
                // idleUntil keeps running the main looper until three seconds have passed, well
                // inside its ten-second limit.
                long settle = System.currentTimeMillis() + 3000;
                idleUntil(() -> System.currentTimeMillis() > settle);
                System.out.println("== " + launcher.activityInfo.name + " shows:\n" + screenText(activity));
                return;
            }
        }
        throw new AssertionError("no launcher " + wanted + " in the manifest");
    }
}
