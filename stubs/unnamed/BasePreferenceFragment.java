// Stand-in for material-preferences' preference fragment: a framework PreferenceFragment filled from the XML its subclass names.
package unnamed;

import android.os.Bundle;
import android.preference.PreferenceFragment;

public abstract class BasePreferenceFragment extends PreferenceFragment {
  public abstract int getPreferencesResId();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    addPreferencesFromResource(getPreferencesResId());
  }
}
