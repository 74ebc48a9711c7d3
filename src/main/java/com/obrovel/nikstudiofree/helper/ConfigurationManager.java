/*
 * Saves nickname records as one-line JSON files in a fixed external-storage folder and lists the
 * saved files by path. writeNickname creates the folder on first use and then writes one record
 * per call under a random seven-digit name. listConfigurations returns those paths.
 */
package com.obrovel.nikstudiofree.helper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigurationManager {
	public static final String	nicknamesPath	= "/sdcard/MyNickNames";

	/**
	 * @note: ONLY SAVE NICKNAME SETTINGS
	 *
	 * @param nickname_html
	 * @param nickname_unity_markup
	 * @throws org.json.JSONException
	 */
	public static void writeNickname(String nickname_html, String nickname_unity_markup)
			throws JSONException {
		File nicknamesFolder = new File(nicknamesPath);

		if (!nicknamesFolder.exists()) {
			nicknamesFolder.mkdirs();
		}

		JSONObject namesRecord = new JSONObject();
		namesRecord.put("nickname_html", nickname_html);
		namesRecord.put("nickname_unity_markup", nickname_unity_markup);
		// Names fall in 1000000 to 9000000 inclusive. A repeated name overwrites the earlier
		// record, because writeFile replaces the file's contents.
		String recordid = Integer.toString(Randomf.randomInteger(1000000, 9000000));
		FileUtils.writeFile(nicknamesPath + "/" + recordid, namesRecord.toString());
	}

	public static String[] listConfigurations() {
		List<String> configs = new ArrayList<String>();
		File nicknamesFolder = new File(nicknamesPath);
		File[] files = nicknamesFolder.listFiles();

		// The folder does not exist until the first nickname is saved
		if (files == null) {
			return new String[0];
		}

		// Every file in the folder is listed, whatever its content, in the order listFiles returns
		// them, which the platform does not fix.
		for (int i = 0; i < files.length; i++) {
			File f = files[i];

			try {
				String path = f.getPath();
				configs.add(path);
			}
			catch (NullPointerException ex) {
			}
		}

		return configs.toArray(new String[configs.size()]);
	}

}
