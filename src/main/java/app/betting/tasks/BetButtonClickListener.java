/*
 * Handles taps on the casino settings screen's buttons and, depending on the kind given at
 * construction, does one of three jobs on the shared settings fragment. Kind 0 checks one of four
 * colour radios, writes the matching number under "color" in the settings' raw JSON and saves the
 * settings through the DataWrapper singleton. Kind 1 and every other kind edit four rows of
 * pattern icons: each click appends an icon to a row along with a letter to that row's parallel
 * selection list, or undoes the last pair. SaveBettingPatternClickListener later reads those
 * lists, so each row and its list must grow and shrink together.
 */
package app.betting.tasks;

import app.belsator.data.DataWrapper;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galnerex.belsator.predictor.ui.setting.BelsatorCasinoSettingsFragment;
import com.galnerex.belsator.predictor2.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves one group of buttons. The fragment reference is kept so every click reads
 * and changes the fragment's radios, rows, lists and settings directly.
 */
public final class BetButtonClickListener implements View.OnClickListener {
    /**
     * 0 selects colour handling, 1 the big/small rows, and every other value the even/odd rows.
     */
    public final int kind;
    public final BelsatorCasinoSettingsFragment settingsFragment;

    public BetButtonClickListener(BelsatorCasinoSettingsFragment settingsFragment, int kind) {
        super();
        this.kind = kind;
        this.settingsFragment = settingsFragment;
    }

    @Override
    public void onClick(View binding) {
        // Defaults to 1, so a kind-0 click on a view whose id matches none of the four colour
        // buttons still writes colour 1.
        int color = 1;
        // Width and height of each appended icon in density-independent pixels, converted to
        // pixels further down.
        int iconSizeDp = 30;
        switch (this.kind) {
            case 0:
                // The four radios are set one by one so they behave as a single-choice group: the
                // tapped colour's radio is checked and the other three are cleared. Example:
                // tapping betColor2 checks the third radio and sets color to 3.
                if(binding.getId() == R.id.betColor0) {
                    settingsFragment.modeOneRadio.setChecked(true);
                    settingsFragment.modeTwoRadio.setChecked(false);
                    settingsFragment.modeThreeRadio.setChecked(false);
                    settingsFragment.modeFourRadio.setChecked(false);
                    color = 1;
                }
                else {
                    if (binding.getId() == R.id.betColor1) {
                        settingsFragment.modeOneRadio.setChecked(false);
                        settingsFragment.modeTwoRadio.setChecked(true);
                        settingsFragment.modeThreeRadio.setChecked(false);
                        settingsFragment.modeFourRadio.setChecked(false);
                        color = 2;

                    }
                    else {
                        if (binding.getId() == R.id.betColor2) {
                            settingsFragment.modeOneRadio.setChecked(false);
                            settingsFragment.modeTwoRadio.setChecked(false);
                            settingsFragment.modeThreeRadio.setChecked(true);
                            settingsFragment.modeFourRadio.setChecked(false);
                            color = 3;
                        }
                        else {
                            if (binding.getId() == R.id.betColor3) {
                                settingsFragment.modeOneRadio.setChecked(false);
                                settingsFragment.modeTwoRadio.setChecked(false);
                                settingsFragment.modeThreeRadio.setChecked(false);
                                settingsFragment.modeFourRadio.setChecked(true);
                                color = 4;

                            }
                        }
                    }
                }
                // Null or whitespace-only raw JSON takes the else branch. Otherwise the existing
                // object is parsed, so its other keys, such as saved patterns, survive the colour
                // change.
                if(settingsFragment.settings.rawJson != null && settingsFragment.settings.rawJson.trim().length() != 0) {


                    try {
                        // If the text does not parse, the JSONException is swallowed and rawJson
                        // keeps its old value, yet the settings are still saved below.
                        JSONObject obj = new JSONObject(settingsFragment.settings.rawJson);
                        obj.put("color", color);

                        settingsFragment.settings.rawJson = obj.toString();


                    } catch (JSONException err) {

                    }


                } else {
                    //initialize

                    try {

                        // Starts a new object whose only key is the colour, e.g. {"color":2}.
                        JSONObject param = new JSONObject();
                        param.put("color", color);
                        settingsFragment.settings.rawJson = param.toString();


                    } catch (JSONException err) {

                    }

                }

                // Saves the settings object whether or not the JSON edit succeeded.
                DataWrapper.getInstance().updateCasinoSetting(settingsFragment.settings);
                break;
            case 1:
                // A new icon view is created on every click, including undo clicks and unmatched
                // ids, but it is attached only when a row gains an icon.
                ImageView imgView = new ImageView(settingsFragment.requireContext());
                // Converts 30 dp to pixels for the current screen density and truncates the
                // result. At a density of 2.0 this gives 60, used for both width and height.
                int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, iconSizeDp, settingsFragment.requireContext().getResources().getDisplayMetrics());
                imgView.setLayoutParams(new ViewGroup.LayoutParams(size, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, iconSizeDp, settingsFragment.requireContext().getResources().getDisplayMetrics())));
                // bsb1 to bsb3 add S, B or T to the first row. The S and B icons depend on the
                // saved colour: colour 1 uses the table images and any other colour uses the
                // casino images.
                if (binding.getId() == R.id.bsb1) {
                    if (settingsFragment.settings.getColor() == 1) {
                        imgView.setImageResource(R.drawable.table_small);
                    }
                    else {
                        imgView.setImageResource(R.drawable.casino_small_2);
                    }
                    settingsFragment.bsRowOne.addView(imgView);
                    settingsFragment.bsSelectionsA.add("S");
                } else if (binding.getId() == R.id.bsb2) {
                    if (settingsFragment.settings.getColor() == 1) {
                        imgView.setImageResource(R.drawable.table_big);
                    }
                    else {
                        imgView.setImageResource(R.drawable.casino_big_2);
                    }
                    settingsFragment.bsRowOne.addView(imgView);
                    settingsFragment.bsSelectionsA.add("B");
                } else if (binding.getId() == R.id.bsb3) {
                    imgView.setImageResource(R.drawable.table_triple);
                    settingsFragment.bsRowOne.addView(imgView);
                    settingsFragment.bsSelectionsA.add("T");
                } else if (binding.getId() == R.id.bsb4) {
                    // bsb4 undoes the first row by dropping the last icon and the last letter.
                    // Each removal is guarded separately, so an empty row or an empty list is left
                    // alone. Example: icons S, B, T with list [S, B, T] become S, B with [S, B].
                    if (settingsFragment.bsRowOne.getChildCount() > 0) {
                        settingsFragment.bsRowOne.removeViewAt(settingsFragment.bsRowOne.getChildCount() - 1);
                    }
                    if (settingsFragment.bsSelectionsA.size() > 0) {
                        settingsFragment.bsSelectionsA.remove(settingsFragment.bsSelectionsA.size() - 1);
                    }
                } else if (binding.getId() == R.id.bsb5) {
                    // bsb5 and bsb6 append B or S to the second row, and bsb7 undoes it. The third
                    // row (bsb8 to bsb10) and the fourth row (bsb11 to bsb13) repeat this layout
                    // with their own images and lists.
                    imgView.setImageResource(R.drawable.casino_road_bo_1);
                    settingsFragment.bsRowTwo.addView(imgView);
                    settingsFragment.bsSelectionsB.add("B");
                } else if (binding.getId() == R.id.bsb6) {
                    imgView.setImageResource(R.drawable.casino_dot_se_1);
                    settingsFragment.bsRowTwo.addView(imgView);
                    settingsFragment.bsSelectionsB.add("S");
                } else if (binding.getId() == R.id.bsb7) {
                    if (settingsFragment.bsRowTwo.getChildCount() > 0) {
                        settingsFragment.bsRowTwo.removeViewAt(settingsFragment.bsRowTwo.getChildCount() - 1);
                    }
                    if (settingsFragment.bsSelectionsB.size() > 0) {
                        settingsFragment.bsSelectionsB.remove(settingsFragment.bsSelectionsB.size() - 1);
                    }
                } else if (binding.getId() == R.id.bsb8) {
                    imgView.setImageResource(R.drawable.casino_road_bo_2);
                    settingsFragment.bsRowThree.addView(imgView);
                    settingsFragment.bsSelectionsC.add("B");
                } else if (binding.getId() == R.id.bsb9) {
                    imgView.setImageResource(R.drawable.casino_dot_se_2);
                    settingsFragment.bsRowThree.addView(imgView);
                    settingsFragment.bsSelectionsC.add("S");
                } else if (binding.getId() == R.id.bsb10) {
                    if (settingsFragment.bsRowThree.getChildCount() > 0) {
                        settingsFragment.bsRowThree.removeViewAt(settingsFragment.bsRowThree.getChildCount() - 1);
                    }
                    if (settingsFragment.bsSelectionsC.size() > 0) {
                        settingsFragment.bsSelectionsC.remove(settingsFragment.bsSelectionsC.size() - 1);
                    }
                } else if (binding.getId() == R.id.bsb11) {
                    imgView.setImageResource(R.drawable.casino_road_bo_3);
                    settingsFragment.bsRowFour.addView(imgView);
                    settingsFragment.bsSelectionsD.add("B");
                } else if (binding.getId() == R.id.bsb12) {
                    imgView.setImageResource(R.drawable.casino_dot_se_3);
                    settingsFragment.bsRowFour.addView(imgView);
                    settingsFragment.bsSelectionsD.add("S");
                } else if (binding.getId() == R.id.bsb13) {
                    if (settingsFragment.bsRowFour.getChildCount() > 0) {
                        settingsFragment.bsRowFour.removeViewAt(settingsFragment.bsRowFour.getChildCount() - 1);
                    }
                    if (settingsFragment.bsSelectionsD.size() > 0) {
                        settingsFragment.bsSelectionsD.remove(settingsFragment.bsSelectionsD.size() - 1);
                    }
                }
                break;
            default:
                // Even/odd counterpart of kind 1. The same thirteen button ids drive the four oe
                // rows and oeSelections lists, with E and O in place of S and B.
                ImageView imgViewEo = new ImageView(settingsFragment.requireContext());
                int sizeEo = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, iconSizeDp, settingsFragment.requireContext().getResources().getDisplayMetrics());
                imgViewEo.setLayoutParams(new ViewGroup.LayoutParams(sizeEo, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, iconSizeDp, settingsFragment.requireContext().getResources().getDisplayMetrics())));
                // In the first row, bsb1 adds E and bsb2 adds O, again choosing table or casino
                // images by saved colour. bsb3 adds T with the shared triple image.
                if (binding.getId() == R.id.bsb1) {
                    if (settingsFragment.settings.getColor() == 1) {
                        imgViewEo.setImageResource(R.drawable.table_even);
                    }
                    else {
                        imgViewEo.setImageResource(R.drawable.casino_even_2);
                    }
                    settingsFragment.oeRowOne.addView(imgViewEo);
                    settingsFragment.oeSelectionsA.add("E");
                } else if (binding.getId() == R.id.bsb2) {
                    if (settingsFragment.settings.getColor() == 1) {
                        imgViewEo.setImageResource(R.drawable.table_odd);
                    }
                    else {
                        imgViewEo.setImageResource(R.drawable.casino_odd_2);
                    }
                    settingsFragment.oeRowOne.addView(imgViewEo);
                    settingsFragment.oeSelectionsA.add("O");
                } else if (binding.getId() == R.id.bsb3) {
                    imgViewEo.setImageResource(R.drawable.table_triple);
                    settingsFragment.oeRowOne.addView(imgViewEo);
                    settingsFragment.oeSelectionsA.add("T");
                } else if (binding.getId() == R.id.bsb4) {
                    if (settingsFragment.oeRowOne.getChildCount() > 0) {
                        settingsFragment.oeRowOne.removeViewAt(settingsFragment.oeRowOne.getChildCount() - 1);
                    }
                    if (settingsFragment.oeSelectionsA.size() > 0) {
                        settingsFragment.oeSelectionsA.remove(settingsFragment.oeSelectionsA.size() - 1);
                    }
                } else if (binding.getId() == R.id.bsb5) {
                    // In rows two to four, the first button of each trio adds O with a road image
                    // and the second adds E with a dot image. This matches how PatternAdapter
                    // draws O and E for the china keys.
                    imgViewEo.setImageResource(R.drawable.casino_road_bo_1);
                    settingsFragment.oeRowTwo.addView(imgViewEo);
                    settingsFragment.oeSelectionsB.add("O");
                } else if (binding.getId() == R.id.bsb6) {
                    imgViewEo.setImageResource(R.drawable.casino_dot_se_1);
                    settingsFragment.oeRowTwo.addView(imgViewEo);
                    settingsFragment.oeSelectionsB.add("E");
                } else if (binding.getId() == R.id.bsb7) {
                    if (settingsFragment.oeRowTwo.getChildCount() > 0) {
                        settingsFragment.oeRowTwo.removeViewAt(settingsFragment.oeRowTwo.getChildCount() - 1);
                    }
                    if (settingsFragment.oeSelectionsB.size() > 0) {
                        settingsFragment.oeSelectionsB.remove(settingsFragment.oeSelectionsB.size() - 1);
                    }
                } else if (binding.getId() == R.id.bsb8) {
                    imgViewEo.setImageResource(R.drawable.casino_road_bo_2);
                    settingsFragment.oeRowThree.addView(imgViewEo);
                    settingsFragment.oeSelectionsC.add("O");
                } else if (binding.getId() == R.id.bsb9) {
                    imgViewEo.setImageResource(R.drawable.casino_dot_se_2);
                    settingsFragment.oeRowThree.addView(imgViewEo);
                    settingsFragment.oeSelectionsC.add("E");
                } else if (binding.getId() == R.id.bsb10) {
                    if (settingsFragment.oeRowThree.getChildCount() > 0) {
                        settingsFragment.oeRowThree.removeViewAt(settingsFragment.oeRowThree.getChildCount() - 1);
                    }
                    if (settingsFragment.oeSelectionsC.size() > 0) {
                        settingsFragment.oeSelectionsC.remove(settingsFragment.oeSelectionsC.size() - 1);
                    }
                } else if (binding.getId() == R.id.bsb11) {
                    imgViewEo.setImageResource(R.drawable.casino_road_bo_3);
                    settingsFragment.oeRowFour.addView(imgViewEo);
                    settingsFragment.oeSelectionsD.add("O");
                } else if (binding.getId() == R.id.bsb12) {
                    imgViewEo.setImageResource(R.drawable.casino_dot_se_3);
                    settingsFragment.oeRowFour.addView(imgViewEo);
                    settingsFragment.oeSelectionsD.add("E");
                } else if (binding.getId() == R.id.bsb13) {
                    // Undo for the fourth even/odd row, trimming the icon and the letter
                    // independently in the same way as the other undo buttons.
                    if (settingsFragment.oeRowFour.getChildCount() > 0) {
                        settingsFragment.oeRowFour.removeViewAt(settingsFragment.oeRowFour.getChildCount() - 1);
                    }
                    if (settingsFragment.oeSelectionsD.size() > 0) {
                        settingsFragment.oeSelectionsD.remove(settingsFragment.oeSelectionsD.size() - 1);
                    }
                }
                break;


        }
    }


}
