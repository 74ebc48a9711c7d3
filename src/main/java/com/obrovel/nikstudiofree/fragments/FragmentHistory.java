/*
 * Lists saved nickname configurations and lets the user copy one as HTML or Unity markup.
 * instantiate builds the dialog and list once and stores the row resource, and show needs both of
 * these. show reads every file from ConfigurationManager, parses each as JSON and keeps the usable
 * records in listMapping by list position. It then shows their nickname_html values as rendered
 * HTML through a new HistoryAdapter. Tapping a row looks up its record by position, keeps both
 * markup strings, and asks which one to copy.
 */
package com.obrovel.nikstudiofree.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.obrovel.nikstudiofree.helper.ConfigurationManager;
import com.obrovel.nikstudiofree.helper.DisplayMessage;
import com.obrovel.nikstudiofree.helper.FileUtils;
import com.obrovel.nikstudiofree.helper.Utils;
import com.obrovel.nikstudiofree.objects.PublicStorage;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows and manages the history configurations
 */
public class FragmentHistory
{
    /**
     * Maps list position to parsed JSON record. Keys count only files that parsed and had
     * nickname_html, so they line up with the adapter rows.
     */
    public static Hashtable listMapping = new Hashtable();
    public static int mainLayoutResource;
    public static int listTextResource;
    /**
     * Set on item click and read later by the copy listeners when the user answers.
     */
    public static String selectedHtml;
    public static String selectedUnityMarkup;
    public static AlertDialog mainDialog;
    public static ListView mainList;

    public static void instantiate(int mainLayout, int listViewResource, int layoutResource)
    {
        Activity mainActivity = PublicStorage.ACTIVITY_MAIN;
        AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
        builder.setTitle("History");
        ArrayList array = new ArrayList();
        LayoutInflater inflater = mainActivity.getLayoutInflater();
        View layout = inflater.inflate(mainLayout, null);
        ListView list = (ListView) layout.findViewById(listViewResource);
        // Starts with an empty adapter; show replaces it with a filled HistoryAdapter every time
        // it runs.
        ArrayAdapter adapter = new ArrayAdapter(mainActivity, layoutResource, array);
        list.setAdapter(adapter);
        builder.setView(layout);
        list.setOnItemClickListener(new HistoryItemClickListener());
        mainList = list;
        mainDialog = builder.create();
        mainLayoutResource = mainLayout;
        listTextResource = layoutResource;
    }

    static class HistoryItemClickListener implements AdapterView.OnItemClickListener
    {
        /**
         * Reads selectedHtml when the button is pressed, so the copy uses the row tapped last.
         */
        static class CopyHtmlListener implements DialogInterface.OnClickListener
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                Utils.copy(selectedHtml);
            }
        }

        static class CopyUnityMarkupListener implements DialogInterface.OnClickListener
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                Utils.copy(selectedUnityMarkup);
            }
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int index, long l)
        {

            try
            {
                // The ListView position equals the listMapping key because both count only records
                // that were shown.
                JSONObject jObj = (JSONObject) listMapping.get(index);
                // If a record lacks either key, a JSONException is thrown and caught, so no copy
                // prompt appears.
                selectedHtml = jObj.getString("nickname_html");
                selectedUnityMarkup = jObj.getString("nickname_unity_markup");
                CopyHtmlListener htmlListener = new CopyHtmlListener();
                CopyUnityMarkupListener unityMarkupListener = new CopyUnityMarkupListener();
                DisplayMessage.ShowAsk("Copy as HTML or UnityMarkup?", "Use UnityMarkup for Unity Games", "Html", "UnityMarkup", htmlListener, unityMarkupListener);

            } catch (JSONException ex)
            {
            }
        }


    }

    public static void show(int textViewByIdForHtml)
    {

        ArrayList<String> htmlNicknames = new ArrayList<String>();
        String[] registers;
        try
        {
            // Any failure while listing, such as missing storage permission, shows an alert and
            // returns without opening the dialog.
            registers = ConfigurationManager.listConfigurations();
        } catch (Exception ex)
        {
            DisplayMessage.ShowAlert("You haven't history, or you didn't allow storage permission.", "Ooops!!");
            return;
        }
        // index is separate from i so rows stay contiguous when files fail. With three files where
        // the second fails, i=0 gives key 0 and i=2 gives key 1.
        int index = 0;
        listMapping.clear();

        for (int i = 0; i < registers.length; i++)
        {
            try
            {
                JSONObject record = new JSONObject(FileUtils.readFile(registers[i]));
                // The record is stored before getString. If getString then fails, index is not
                // advanced, and the next good record overwrites that key.
                listMapping.put(index, record);
                htmlNicknames.add(record.getString("nickname_html"));
                index++;
            } catch (JSONException ex)
            {
            }
        }
        HistoryAdapter adapter = new HistoryAdapter(PublicStorage.ACTIVITY_MAIN, listTextResource, htmlNicknames, textViewByIdForHtml);
        FragmentHistory.mainList.setAdapter(adapter);
        mainDialog.show();
    }

    static class HistoryAdapter extends ArrayAdapter<String>
    {
        private final int textViewId;

        /**
         * super.getView first binds the raw string; this method then reads that text back and
         * replaces it with parsed HTML.
         */
        public View getView(int position, View convertView, ViewGroup parent)
        {
            View view = super.getView(position, convertView, parent);
            TextView v = (TextView) view.findViewById(textViewId);
            // Html.fromHtml turns markup into styled text, for example "<b>a</b>" shows a bold
            // "a".
            v.setText(Html.fromHtml(v.getText().toString()));
            return view;
        }

        HistoryAdapter(Context context, int resource, List<String> objects, int _textViewId)
        {
            super(context, resource, objects);
            textViewId = _textViewId;
        }
    }
}
