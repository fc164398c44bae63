// Stand-in for AndroidX's ActivityResultLauncher: asks for the permission its activity registered it for and hands the answer to the callback.
package unnamed;

import android.app.Activity;

import java.util.function.Consumer;

public class ResultLauncher<I> {
  private final Activity activity;
  private final int requestCode;
  private final RequestPermissionContract contract;
  private final Consumer<Boolean> callback;

  public ResultLauncher(Activity activity, int requestCode, RequestPermissionContract contract, Consumer<Boolean> callback) {
    this.activity = activity;
    this.requestCode = requestCode;
    this.contract = contract;
    this.callback = callback;
  }

  public void launch(I permission) {
    String name = String.valueOf(permission);
    if (contract.isGranted(activity, name)) {
      callback.accept(true);
    } else {
      activity.requestPermissions(new String[] {name}, requestCode);
    }
  }

  /** Called by the activity with every permission result; takes only its own request code. */
  public void deliver(int code, int[] grantResults) {
    if (code == requestCode) callback.accept(contract.parseResult(grantResults));
  }
}
