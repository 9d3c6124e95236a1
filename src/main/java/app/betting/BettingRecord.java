/*
 * Holds one betting record, moves it through Android parcels and parses its rawJson text into
 * pattern lists and a color code when asked. writeToParcel writes the fields in a fixed order,
 * with a presence byte before each nullable Long, so whatever reads the parcel must take them back
 * in exactly that order. getBettingPatterns and getBettingPatternsOe parse rawJson again on every
 * call and turn each pattern object into a sorted map from key to string list. getColor reads one
 * top-level value. All three swallow parse errors and fall back to an empty list or to 1.
 */
package app.betting;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import common.ParcelCreator;

public final class BettingRecord extends app.model.BaseModel implements Parcelable {

    public Long gameId;

    public String status;

    public String name;

    public String code;

    public String result;

    public Long timestamp;

    /**
     * Source text for all three parsers. When it is null they return an empty list or 1 without
     * parsing.
     */
    public String rawJson;

    @Override
    public int describeContents() {
        // No special objects such as file descriptors are flattened into the parcel, so the flags
        // value is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeLong cannot carry null, so a 0 or 1 byte first marks whether a Long follows.
        // A null gameId writes just 0; a gameId of 7 writes 1 and then 7.
        if (gameId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(gameId);
        }
        // writeString carries null itself, so the string fields need no marker byte.
        dest.writeString(name);
        dest.writeString(code);
        dest.writeString(result);
        if (timestamp == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(timestamp);
        }
        // status is written after timestamp, not in declaration order. The reading side must
        // follow this write order.
        dest.writeString(status);
        dest.writeString(rawJson);
    }

    /**
     * The shared creator has to consume the fields in the same order that writeToParcel produces
     * them.
     */
    public static final Creator<BettingRecord> CREATOR = new ParcelCreator(11);

    /**
     * Returns one TreeMap per element of the "betting_pattern" array, mapping up to nine keys
     * (aone, china1, china2, china3, hl, oe, color, dozen, column) to their string values. A key
     * whose array is missing or empty is left out, so a map can be empty. TreeMap keeps its keys
     * in alphabetical order.
     */
    public ArrayList getBettingPatterns() {
        ArrayList list = new ArrayList();
        if (this.rawJson != null) {
            try {
                // If the key is absent or rawJson is not a JSON object, this throws and the outer
                // catch returns the empty list. If a later element is not an object, the loop
                // stops there, but maps already added stay in the result.
                org.json.JSONArray jarr = new JSONObject(this.rawJson).getJSONArray("betting_pattern");
                if (jarr != null && jarr.length() > 0) {
                    for (int i = 0; i < jarr.length(); i++) {
                        JSONObject obj = jarr.getJSONObject(i);
                        TreeMap patMap = new TreeMap<String, ArrayList<String>>();
                        JSONArray innerArr = null;
                        // The per-key catch keeps one missing key from aborting the whole element.
                        // innerArr stays null and that key is skipped.
                        try {
                            innerArr = obj.getJSONArray("aone");
                        } catch (JSONException e) {
                        }
                        if (innerArr != null && innerArr.length() > 0) {
                            ArrayList aone = new ArrayList();
                            for (int j = 0; j < innerArr.length(); j++) {
                                aone.add(innerArr.getString(j));// 将JSON对象元素加入列表
                            }
                            patMap.put("aone", aone);
                        }

                        // innerArr is reset before each lookup. Otherwise, when this lookup
                        // throws, the previous key's array would be stored under the new key.
                        innerArr = null;
                        try {
                            innerArr = obj.getJSONArray("china1");
                        } catch (JSONException e) {
                        }
                        if (innerArr != null && innerArr.length() > 0) {
                            ArrayList china1 = new ArrayList();
                            for (int j = 0; j < innerArr.length(); j++) {
                                china1.add(innerArr.getString(j));// 将JSON对象元素加入列表
                            }
                            patMap.put("china1", china1);
                        }

                        innerArr = null;
                        try {
                            innerArr = obj.getJSONArray("china2");
                        } catch (JSONException e) {
                        }
                        if (innerArr != null && innerArr.length() > 0) {
                            ArrayList china2 = new ArrayList();
                            for (int j = 0; j < innerArr.length(); j++) {
                                china2.add(innerArr.getString(j));// 将JSON对象元素加入列表
                            }
                            patMap.put("china2", china2);
                        }

                        innerArr = null;
                        try {
                            innerArr = obj.getJSONArray("china3");
                        } catch (JSONException e) {
                        }
                        if (innerArr != null && innerArr.length() > 0) {
                            ArrayList china3 = new ArrayList();
                            for (int j = 0; j < innerArr.length(); j++) {
                                china3.add(innerArr.getString(j));// 将JSON对象元素加入列表
                            }
                            patMap.put("china3", china3);
                        }

                        innerArr = null;
                        try {
                            innerArr = obj.getJSONArray("hl");
                        } catch (JSONException e) {
                        }
                        if (innerArr != null && innerArr.length() > 0) {
                            ArrayList hl = new ArrayList();
                            for (int j = 0; j < innerArr.length(); j++) {
                                hl.add(innerArr.getString(j));// 将JSON对象元素加入列表
                            }
                            patMap.put("hl", hl);
                        }

                        innerArr = null;
                        try {
                            innerArr = obj.getJSONArray("oe");
                        } catch (JSONException e) {
                        }
                        if (innerArr != null && innerArr.length() > 0) {
                            ArrayList oe = new ArrayList();
                            for (int j = 0; j < innerArr.length(); j++) {
                                oe.add(innerArr.getString(j));// 将JSON对象元素加入列表
                            }
                            patMap.put("oe", oe);
                        }

                        innerArr = null;
                        try {
                            innerArr = obj.getJSONArray("color");
                        } catch (JSONException ex) {
                        }
                        if (innerArr != null && innerArr.length() > 0) {
                            ArrayList color = new ArrayList();
                            for (int j = 0; j < innerArr.length(); j++) {
                                color.add(innerArr.getString(j));// 将JSON对象元素加入列表
                            }
                            patMap.put("color", color);
                        }

                        innerArr = null;
                        try {
                            innerArr = obj.getJSONArray("dozen");
                        } catch (JSONException e) {
                        }
                        if (innerArr != null && innerArr.length() > 0) {
                            ArrayList dozen = new ArrayList();
                            for (int j = 0; j < innerArr.length(); j++) {
                                dozen.add(innerArr.getString(j));// 将JSON对象元素加入列表
                            }
                            patMap.put("dozen", dozen);
                        }

                        innerArr = null;
                        try {
                            innerArr = obj.getJSONArray("column");
                        } catch (JSONException e) {
                        }
                        if (innerArr != null && innerArr.length() > 0) {
                            ArrayList column = new ArrayList();
                            for (int j = 0; j < innerArr.length(); j++) {
                                column.add(innerArr.getString(j));// 将JSON对象元素加入列表
                            }
                            patMap.put("column", column);
                        }

                        // The map is added even when no key matched. A full parse therefore gives
                        // one map per array element.
                        list.add(patMap);
                    }
                }
            } catch (Exception e) {
            }
        }
        return list;
    }

    /**
     * Follows the same scheme as getBettingPatterns, but reads "betting_pattern_oe" and only the
     * four keys aone, china1, china2 and china3.
     */
    public ArrayList getBettingPatternsOe() {
        ArrayList list = new ArrayList();
        if (this.rawJson != null) {
            try {
                org.json.JSONArray jarr = new JSONObject(this.rawJson).getJSONArray("betting_pattern_oe");
                if (jarr != null && jarr.length() > 0) {
                    for (int i = 0; i < jarr.length(); i++) {
                        JSONObject obj = jarr.getJSONObject(i);
                        TreeMap patMap = new TreeMap<String, ArrayList<String>>();
                        JSONArray innerArr = null;
                        try {
                            innerArr = obj.getJSONArray("aone");
                        } catch (JSONException e) {
                        }
                        if (innerArr != null && innerArr.length() > 0) {
                            ArrayList aone = new ArrayList();
                            for (int j = 0; j < innerArr.length(); j++) {
                                aone.add(innerArr.getString(j));// 将JSON对象元素加入列表
                            }
                            patMap.put("aone", aone);
                        }

                        innerArr = null;
                        try {
                            innerArr = obj.getJSONArray("china1");
                        } catch (JSONException e) {
                        }
                        if (innerArr != null && innerArr.length() > 0) {
                            ArrayList china1 = new ArrayList();
                            for (int j = 0; j < innerArr.length(); j++) {
                                china1.add(innerArr.getString(j));// 将JSON对象元素加入列表
                            }
                            patMap.put("china1", china1);
                        }

                        innerArr = null;
                        try {
                            innerArr = obj.getJSONArray("china2");
                        } catch (JSONException e) {
                        }
                        if (innerArr != null && innerArr.length() > 0) {
                            ArrayList china2 = new ArrayList();
                            for (int j = 0; j < innerArr.length(); j++) {
                                china2.add(innerArr.getString(j));// 将JSON对象元素加入列表
                            }
                            patMap.put("china2", china2);
                        }

                        innerArr = null;
                        try {
                            innerArr = obj.getJSONArray("china3");
                        } catch (JSONException e) {
                        }
                        if (innerArr != null && innerArr.length() > 0) {
                            ArrayList china3 = new ArrayList();
                            for (int j = 0; j < innerArr.length(); j++) {
                                china3.add(innerArr.getString(j));// 将JSON对象元素加入列表
                            }
                            patMap.put("china3", china3);
                        }

                        // Empty maps are kept here too, so list positions line up with the array's
                        // elements.
                        list.add(patMap);
                    }
                }
            } catch (Exception e) {
            }
        }
        return list;
    }

    /**
     * A JSON value such as 2 comes back as an Integer and unboxes to 2. A value of 2.5, a string,
     * or a missing key throws, the exception is caught, and 1 is returned.
     */
    public int getColor() {
        try {
            if (this.rawJson != null) {
                return (int) new JSONObject(this.rawJson).get("color");
            }
        } catch (Exception ignored) {
        }
        // 1 is the fallback for a null rawJson, unparsable text, or a missing or non-Integer
        // color.
        return 1;
    }
}
