// Stand-in for Facebook's CallbackManager: takes activity results for login; no sign-in activity runs here, so it claims none.
package unnamed;

import android.content.Intent;

public class CallbackManager {

  // Returns whether the result belonged to a login; none does.
  public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
    return false;
  }

  public static class Factory {
    public static CallbackManager create() {
      return new CallbackManager();
    }
  }
}
