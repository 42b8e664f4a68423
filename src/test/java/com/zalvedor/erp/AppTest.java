package com.zalvedor.erp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.pm.ApplicationInfo;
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
        assertEquals(app.getString(R.string.app_name), info.loadLabel(app.getPackageManager()).toString());
        assertEquals(R.mipmap.ic_launcher, info.icon);
        assertEquals(R.style.AppTheme, info.theme);
    }

    @Test
    public void everyRawIdOpensItsFileAndTheFontsAreTrueType() throws Exception {
        for (Field field : R.raw.class.getFields()) {
            try (InputStream in = app.getResources().openRawResource(field.getInt(null))) {
                byte[] head = in.readNBytes(4);
                if (!field.getName().equals("keep")) assertArrayEquals(field.getName(), new byte[] {0, 1, 0, 0}, head);
            }
        }
    }
}
