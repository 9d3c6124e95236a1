// Stand-in for AndroidX ListPreferenceDialogFragmentCompat.
package preferences;

import fragment.FragmentHost;

public class ListChoiceDialogFragment extends FragmentHost {
    /** The tapped list entry. */
    public int selectedIndex;
    /** The button that closed the dialog. */
    public int clickedButton;
}
