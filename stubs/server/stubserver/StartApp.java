// Launcher for the README's start command: it does the host's part (Android, here Robolectric)
// and no more. It starts the stub API server, runs ActivitySplash with the remote-config setting
// pointing at that server, follows it to MainActivity and prints the texts the screen shows.
package stubserver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.stream.drakorindoawet.activities.ActivitySplash;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubApiServer server = StubApiServer.start(Integer.getInteger("stub.port", 0));
        System.setProperty("drakor.remoteconfig.url", server.baseUrl() + "remote_config");
        try {
            Activity splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
            System.out.println("== " + splash.getClass().getSimpleName());
            print(splash.getWindow().getDecorView());
            run(splash::isFinishing);
            Intent next = shadowOf(splash).getNextStartedActivity();
            if (next == null) {
                System.out.println("== the splash stays (remote config unreachable?)");
                return;
            }
            Activity main = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
            View root = main.getWindow().getDecorView();
            run(() -> hasListItems(root));
            System.out.println("== " + main.getClass().getSimpleName());
            print(root);
        } finally {
            server.stop();
        }
    }

    private static void run(BooleanSupplier until) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!until.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean hasListItems(View view) {
        if (view instanceof RecyclerView && view.isShown()) {
            RecyclerView.Adapter<?> adapter = ((RecyclerView) view).getAdapter();
            return adapter != null && adapter.getItemCount() > 1;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasListItems(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
