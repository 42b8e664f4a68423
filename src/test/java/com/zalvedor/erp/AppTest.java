/*
 * Runs under Robolectric against the built app and checks its resources: manifest label, icon and
 * theme, raw files, styled theme attributes, dev-server and runtime values, and that every
 * generated R id maps back to its own type and name. All tests read through one Application, and
 * styled builds a fresh theme per call.
 */
package com.zalvedor.erp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void startsWithTheManifestsNameIconAndTheme() {
        ApplicationInfo info = app.getApplicationInfo();
        assertEquals("com.zalvedor.erp", app.getPackageName());
        assertEquals(0x7f10001d, info.labelRes);
        // Loading the label through the package manager must give the app_name string.
        assertEquals(app.getString(R.string.app_name), info.loadLabel(app.getPackageManager()).toString());
        assertEquals(R.mipmap.ic_launcher, info.icon);
        assertEquals(R.style.AppTheme, info.theme);
    }

    @Test
    public void everyRawIdOpensItsFileAndTheFontsAreTrueType() throws Exception {
        for (Field field : R.raw.class.getFields()) {
            try (InputStream in = app.getResources().openRawResource(field.getInt(null))) {
                // A file shorter than four bytes yields a shorter array and fails the comparison.
                // The "keep" entry must still open but its bytes go unchecked.
                byte[] head = in.readNBytes(4);
                if (!field.getName().equals("keep")) assertArrayEquals(field.getName(), new byte[] {0, 1, 0, 0}, head);
            }
        }
    }

    private TypedArray styled(int style, int... attrs) {
        Resources.Theme theme = app.getResources().newTheme();
        theme.applyStyle(style, true);
        // Values come back in the order of attrs, so index 0 is the first attribute. getColor(0,
        // 0) gives 0 if the style leaves it unset.
        return theme.obtainStyledAttributes(attrs);
    }

    @Test
    public void appThemeTakesColorPrimary() {
        assertEquals(app.getColor(R.color.colorPrimary), styled(R.style.AppTheme, android.R.attr.colorPrimary).getColor(0, 0));
    }

    @Test
    public void splashScreenTakesItsBackgroundIconAndResizeMode() {
        TypedArray splash = styled(R.style.Theme_App_SplashScreen,
                android.R.attr.windowSplashScreenBackground, android.R.attr.windowSplashScreenAnimatedIcon);
        assertEquals(app.getColor(R.color.splashscreen_background), splash.getColor(0, 0));
        assertEquals(R.drawable.splashscreen_logo, splash.getResourceId(1, 0));
        assertEquals("contain", app.getString(R.string.expo_splash_screen_resize_mode));
    }

    @Test
    public void devServerIsThisMachineAndRuntimeIsTheAppVersion() {
        assertEquals("localhost", app.getString(R.string.react_native_dev_server_ip));
        assertEquals(8081, app.getResources().getInteger(R.integer.react_native_dev_server_port));
        assertEquals("1.0.0", app.getString(R.string.expo_runtime_version));
    }

    @Test
    public void everyIdInRNamesItsResource() throws Exception {
        Resources resources = app.getResources();
        int contract = 0;
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                assertEquals(type.getSimpleName(), resources.getResourceTypeName(id));
                // Entry names may hold dots where R fields use underscores, e.g.
                // Theme.App.SplashScreen becomes Theme_App_SplashScreen.
                assertEquals(field.getName(), resources.getResourceEntryName(id).replace('.', '_'));
                // Int overflow wraps silently, and addition commutes, so the total does not depend
                // on getFields order.
                contract += field.getName().hashCode() * id;
            }
        }
        // The ids of the first commit's R: changing any of them changes this sum.
        assertEquals(515632866, contract);
        // An id that names no resource must throw rather than return a name.
        assertThrows(Resources.NotFoundException.class, () -> resources.getResourceName(0x7f050000));
    }
}
