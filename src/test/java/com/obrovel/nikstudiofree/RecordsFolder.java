/*
 * Snapshots the records folder when created and later removes only the files added since, along
 * with the folder and its parent if neither existed before.
 */
package com.obrovel.nikstudiofree;

import com.obrovel.nikstudiofree.helper.ConfigurationManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Remembers what the records folder held when made, so that a test removes only what it added.
 */
public class RecordsFolder {

    private final File folder = new File(ConfigurationManager.nicknamesPath);
    private final boolean existed = folder.exists();
    private final boolean parentExisted = folder.getParentFile().exists();
    /**
     * Initialisers run in declaration order, so folder is set before names() reads it.
     */
    private final List<String> before = names();

    private List<String> names() {
        String[] names = folder.list();
        // File.list returns null for a missing folder, which counts here as an empty one.
        return names == null ? new ArrayList<String>() : new ArrayList<String>(Arrays.asList(names));
    }

    public List<File> added() {
        List<File> added = new ArrayList<File>();
        for (String name : names()) {
            if (!before.contains(name)) {
                added.add(new File(folder, name));
            }
        }
        return added;
    }

    public void removeAdded() {
        for (File file : added()) {
            file.delete();
        }
        if (!existed) {
            // File.delete fails on a non-empty directory, so contents that were there before are
            // left alone.
            folder.delete();
        }
        if (!parentExisted) {
            folder.getParentFile().delete();
        }
    }
}
