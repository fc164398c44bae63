// Stand-in for the YouTube player API's initialization result (initialising never fails here, so none is made).
package unnamed;

import android.app.Activity;
import android.app.Dialog;

public interface InitResult {
  boolean isUserRecoverableError();

  Dialog getErrorDialog(Activity activity, int requestCode);
}
