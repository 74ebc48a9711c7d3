/*
 * Reads and writes whole text files by path and swallows IO failures instead of throwing them.
 * writeFile replaces a file's contents. readFile returns the file's lines joined, or an empty
 * string when the file cannot be opened or read, so callers cannot tell a missing file from an
 * empty one.
 */
package com.obrovel.nikstudiofree.helper;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class FileUtils {

    /**
     * Overwrites the file with text; an IOException is ignored, and the writer is closed either way.
     */
    public static void writeFile(String name, String text) {
        try {
            File file = new File(name);
            FileWriter fstream = new FileWriter(file);
            try (BufferedWriter out = new BufferedWriter(fstream)) {
                out.write(text);
            }

        } catch (IOException e) {
        }

    }

    /**
     * Line breaks are dropped: a file holding "ab", a newline, then "cd" reads back as "abcd". A
     * one-line JSON record from ConfigurationManager therefore survives the round trip.
     */
    public static String readFile(String name) {
        try {
            File file = new File(name);
            FileReader fstream = new FileReader(file);
            String line = null;
            StringBuilder stringBuilder = new StringBuilder();
            // Try-with-resources closes the reader even when readLine throws.
            try (BufferedReader in = new BufferedReader(fstream)) {
                while ((line = in.readLine()) != null) {
                    stringBuilder.append(line);
                }
            }
            return stringBuilder.toString();
        } catch (IOException e) {
            return "";
        }

    }
}
