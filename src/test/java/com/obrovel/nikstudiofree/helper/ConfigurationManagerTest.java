/*
 * Writes a record through ConfigurationManager and drops a non-JSON file beside it. It then checks
 * that FragmentHistory lists only the record, maps its row to the parsed JSON, and leaves no file
 * descriptors open after listing again.
 */
package com.obrovel.nikstudiofree.helper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListAdapter;

import com.obrovel.nikstudiofree.MainActivity;
import com.obrovel.nikstudiofree.R;
import com.obrovel.nikstudiofree.RecordsFolder;
import com.obrovel.nikstudiofree.fragments.FragmentHistory;

import java.io.File;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Records that ConfigurationManager writes, as FragmentHistory lists them.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigurationManagerTest {

    private final RecordsFolder records = new RecordsFolder();

    @After
    public void removeRecords() {
        records.removeAdded();
    }

    private static ListAdapter history() {
        // The list is filled by work posted on the main looper, so the looper is idled before the
        // adapter is read.
        FragmentHistory.show(R.id.lstHistoryTextView);
        shadowOf(Looper.getMainLooper()).idle();
        return FragmentHistory.mainList.getAdapter();
    }

    @Test
    public void aWrittenRecordIsListedAndAFileThatIsNotJsonIsSkipped() throws Exception {
        // MainActivity is built first, as the app does before history is opened.
        Robolectric.buildActivity(MainActivity.class).setup();
        int before = history().getCount();

        ConfigurationManager.writeNickname("<font color=#123456>q</font>", "<color=#123456>q</color>");
        FileUtils.writeFile(ConfigurationManager.nicknamesPath + "/not-a-record", "not json");
        ListAdapter list = history();

        // Both the record and the non-JSON file landed in the folder.
        assertEquals(2, records.added().size());
        // The list grew by one only, so the file that fails to parse is skipped.
        assertEquals(before + 1, list.getCount());
        int row = 0;
        while (!list.getItem(row).equals("<font color=#123456>q</font>")) {
            row++;
        }
        // listMapping holds the parsed record for each row, in the adapter's row order.
        JSONObject record = (JSONObject) FragmentHistory.listMapping.get(row);
        assertEquals("<color=#123456>q</color>", record.getString("nickname_unity_markup"));

        // Counting /proc/self/fd entries before and after another listing shows that reading the
        // records closes every file; this needs a system with /proc.
        int openFiles = new File("/proc/self/fd").list().length;
        history();
        assertEquals(openFiles, new File("/proc/self/fd").list().length);
    }
}
