/*
 * Builds MainActivity once and checks its starting screen: the labels of three buttons, and the
 * details line for the 12-character starting nickname with no colour code. It also checks that
 * startup's last permission request asked for write and then read external storage, in that order.
 */
package com.obrovel.nikstudiofree;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsWithItsMainScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Set", ((Button) activity.findViewById(R.id.btnSetNickname)).getText().toString());
        assertEquals("Colors", ((Button) activity.findViewById(R.id.btnMultiColor)).getText().toString());
        assertEquals("Export", ((Button) activity.findViewById(R.id.btnExport)).getText().toString());
        assertEquals("nickname size: 12 code size: 12",
                ((TextView) activity.findViewById(R.id.txtDetails)).getText().toString());
        // assertArrayEquals compares order too, and only the most recent request is inspected.
        assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }
}
