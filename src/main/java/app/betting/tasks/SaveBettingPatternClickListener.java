/*
 * Runs on a dialog button click and stores the rows built through BetButtonClickListener as one
 * new pattern record. Kind 0 reads the four bs selection lists and appends to the betting_pattern
 * array in the settings' raw JSON. Any other kind reads the oe lists and appends to
 * betting_pattern_oe. The settings are then saved through DataWrapper, and the matching adapter on
 * the fragment reloads its patterns from the settings, takes images chosen by the saved colour,
 * and refreshes fully.
 */
package app.betting.tasks;

import app.belsator.data.DataWrapper;

import android.content.DialogInterface;

import com.galnerex.belsator.predictor.ui.setting.BelsatorCasinoSettingsFragment;
import com.galnerex.belsator.predictor2.R;

import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SaveBettingPatternClickListener implements DialogInterface.OnClickListener {
    /**
     * 0 saves the big/small rows, any other value the even/odd rows.
     */
    public final int kind;
    public final BelsatorCasinoSettingsFragment settingsFragment;

    public SaveBettingPatternClickListener(BelsatorCasinoSettingsFragment settingsFragment, int kind) {
        super();
        this.kind = kind;
        this.settingsFragment = settingsFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // The id of the pressed dialog button is not checked, so any click routed to this listener
        // saves.
        switch (this.kind) {
            case 0:
                // A TreeMap keeps the keys sorted, so the record is built in the order aone,
                // china1, china2, china3. Null or empty lists are skipped, so a row with no icons
                // adds no key.
                TreeMap newPattern = new TreeMap();
                if (settingsFragment.bsSelectionsA != null && settingsFragment.bsSelectionsA.size() > 0) {
                    newPattern.put("aone", settingsFragment.bsSelectionsA);
                }

                if (settingsFragment.bsSelectionsB != null && settingsFragment.bsSelectionsB.size() > 0) {
                    newPattern.put("china1", settingsFragment.bsSelectionsB);
                }

                if (settingsFragment.bsSelectionsC != null && settingsFragment.bsSelectionsC.size() > 0) {
                    newPattern.put("china2", settingsFragment.bsSelectionsC);
                }

                if (settingsFragment.bsSelectionsD != null && settingsFragment.bsSelectionsD.size() > 0) {
                    newPattern.put("china3", settingsFragment.bsSelectionsD);
                }

                // With existing JSON, the new record is appended to the patterns already stored,
                // and every other key, such as color, is kept.
                if (settingsFragment.settings.rawJson != null && settingsFragment.settings.rawJson.trim().length() != 0) {

                    try {
                        // If all four lists are empty nothing is written, but the settings are
                        // still saved and the adapter refreshed below.
                        if (newPattern.size() > 0) {

                            JSONObject rootObject = new JSONObject(settingsFragment.settings.rawJson);

                            JSONArray patterns = null;

                            try {
                                // get throws when the key is absent. That exception is caught so
                                // the first saved pattern starts a new array.
                                patterns = (JSONArray) rootObject.get("betting_pattern");

                            } catch (JSONException err) {

                            }

                            //first check if betting pattern is exist in json
                            if (patterns == null || patterns.length() == 0) {
                                patterns = new JSONArray();
                            }

                            JSONObject newRecord = new JSONObject();

                            Iterator pIt = newPattern.keySet().iterator();

                            while (pIt.hasNext()) {
                                String key = (String) pIt.next();
                                List v = (List) newPattern.get(key);
                                // Letters are copied into a new JSONArray, so later edits to the
                                // selection lists do not change what was stored.
                                JSONArray arr = new JSONArray();


                                Iterator vIt = v.iterator();
                                while (vIt.hasNext()) {
                                    Object vStr = vIt.next();
                                    arr.put(vStr);

                                }

                                newRecord.put(key, arr);

                            }

                            // Example: lists A = [S, B] and C = [S] with two patterns already
                            // stored give a third record {"aone":["S","B"],"china2":["S"]}.
                            patterns.put(newRecord);
                            rootObject.put("betting_pattern", patterns);

                            settingsFragment.settings.rawJson = rootObject.toString();
                        }

                    } catch (JSONException err) {
                        // Raw JSON that fails to parse ends up here and is left unchanged.
                        err.printStackTrace();
                    }


                } else {
                    //initialize

                    try {

                        if (newPattern.size() > 0) {

                            // With blank raw JSON, the new root holds only the pattern array.
                            JSONArray patterns = new JSONArray();


                            JSONObject newRecord = new JSONObject();

                            Iterator pIt = newPattern.keySet().iterator();

                            while (pIt.hasNext()) {
                                String key = (String) pIt.next();
                                List v = (List) newPattern.get(key);
                                JSONArray arr = new JSONArray();


                                Iterator vIt = v.iterator();
                                while (vIt.hasNext()) {
                                    Object vStr = vIt.next();
                                    arr.put(vStr);

                                }

                                newRecord.put(key, arr);

                            }

                            patterns.put(newRecord);

                            JSONObject rootObject = new JSONObject();
                            rootObject.put("betting_pattern", patterns);
                            settingsFragment.settings.rawJson = rootObject.toString();

                        }

                    } catch (JSONException err) {
                        err.printStackTrace();
                    }

                }


                // Saved even when nothing was added or parsing failed.
                DataWrapper.getInstance().updateCasinoSetting(settingsFragment.settings);

                //update adapter
                settingsFragment.bsAdapter.bettingState = settingsFragment.settings;
                // The adapter's list comes from the settings object, not from the record built
                // above.
                settingsFragment.bsAdapter.items = settingsFragment.settings.getBettingPatterns();
                // Colour 1 selects the table images and any other colour the casino images. The
                // triple image is shared by both.
                if (settingsFragment.settings.getColor() == 1) {
                    settingsFragment.bsAdapter.primaryImageRes = R.drawable.table_small;
                    settingsFragment.bsAdapter.secondaryImageRes = R.drawable.table_big;
                    settingsFragment.bsAdapter.defaultImageRes = R.drawable.table_triple;
                } else {
                    settingsFragment.bsAdapter.primaryImageRes = R.drawable.casino_small_2;
                    settingsFragment.bsAdapter.secondaryImageRes = R.drawable.casino_big_2;
                    settingsFragment.bsAdapter.defaultImageRes = R.drawable.table_triple;
                }

                // A full refresh rebinds every visible item.
                settingsFragment.bsAdapter.notifyDataSetChanged();
                break;
            default:
                // Even/odd path: the same steps using the oe lists, the betting_pattern_oe key and
                // the oeAdapter.
                TreeMap newPatternOE = new TreeMap();
                if (settingsFragment.oeSelectionsA != null && settingsFragment.oeSelectionsA.size() > 0) {
                    newPatternOE.put("aone", settingsFragment.oeSelectionsA);
                }

                if (settingsFragment.oeSelectionsB != null && settingsFragment.oeSelectionsB.size() > 0) {
                    newPatternOE.put("china1", settingsFragment.oeSelectionsB);
                }

                if (settingsFragment.oeSelectionsC != null && settingsFragment.oeSelectionsC.size() > 0) {
                    newPatternOE.put("china2", settingsFragment.oeSelectionsC);
                }

                if (settingsFragment.oeSelectionsD != null && settingsFragment.oeSelectionsD.size() > 0) {
                    newPatternOE.put("china3", settingsFragment.oeSelectionsD);
                }


                if (settingsFragment.settings.rawJson != null && settingsFragment.settings.rawJson.trim().length() != 0) {

                    try {
                        if (newPatternOE.size() > 0) {

                            JSONObject rootObject = new JSONObject(settingsFragment.settings.rawJson);

                            JSONArray patterns = null;

                            try {
                                // Absence of the key is caught exactly as for betting_pattern,
                                // starting a new array.
                                patterns = (JSONArray) rootObject.get("betting_pattern_oe");

                            } catch (JSONException err) {

                            }

                            //first check if betting pattern is exist in json
                            if (patterns == null || patterns.length() == 0) {
                                patterns = new JSONArray();
                            }

                            JSONObject newRecord = new JSONObject();

                            Iterator pIt = newPatternOE.keySet().iterator();

                            while (pIt.hasNext()) {
                                String key = (String) pIt.next();
                                List v = (List) newPatternOE.get(key);
                                JSONArray arr = new JSONArray();


                                Iterator vIt = v.iterator();
                                while (vIt.hasNext()) {
                                    Object vStr = vIt.next();
                                    arr.put(vStr);

                                }

                                newRecord.put(key, arr);

                            }

                            patterns.put(newRecord);
                            rootObject.put("betting_pattern_oe", patterns);

                            settingsFragment.settings.rawJson = rootObject.toString();
                        }

                    } catch (JSONException err) {
                        err.printStackTrace();
                    }


                } else {
                    //initialize

                    try {

                        if (newPatternOE.size() > 0) {


                            JSONArray patterns = new JSONArray();


                            JSONObject newRecord = new JSONObject();

                            Iterator pIt = newPatternOE.keySet().iterator();

                            while (pIt.hasNext()) {
                                String key = (String) pIt.next();
                                List v = (List) newPatternOE.get(key);
                                JSONArray arr = new JSONArray();


                                Iterator vIt = v.iterator();
                                while (vIt.hasNext()) {
                                    Object vStr = vIt.next();
                                    arr.put(vStr);

                                }

                                newRecord.put(key, arr);

                            }

                            patterns.put(newRecord);

                            JSONObject rootObject = new JSONObject();
                            rootObject.put("betting_pattern_oe", patterns);
                            settingsFragment.settings.rawJson = rootObject.toString();

                        }

                    } catch (JSONException err) {
                        err.printStackTrace();
                    }

                }


                DataWrapper.getInstance().updateCasinoSetting(settingsFragment.settings);

                //update adapter
                settingsFragment.oeAdapter.bettingState = settingsFragment.settings;
                // Loaded through getBettingPatternsOe and drawn with the even and odd images
                // chosen by colour.
                settingsFragment.oeAdapter.items = settingsFragment.settings.getBettingPatternsOe();
                if (settingsFragment.settings.getColor() == 1) {
                    settingsFragment.oeAdapter.primaryImageRes = R.drawable.table_even;
                    settingsFragment.oeAdapter.secondaryImageRes = R.drawable.table_odd;
                    settingsFragment.oeAdapter.defaultImageRes = R.drawable.table_triple;
                } else {
                    settingsFragment.oeAdapter.primaryImageRes = R.drawable.casino_even_2;
                    settingsFragment.oeAdapter.secondaryImageRes = R.drawable.casino_odd_2;
                    settingsFragment.oeAdapter.defaultImageRes = R.drawable.table_triple;
                }

                settingsFragment.oeAdapter.notifyDataSetChanged();

        }

    }
}
