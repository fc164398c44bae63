// Stand-in for AndroidX AppCompatActivity: a framework Activity with support fragments, a support action bar over a Toolbar and permission launchers.
package androidx.appcompat.app;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import unnamed.RequestPermissionContract;
import unnamed.ResultLauncher;

public class AppCompatActivity extends Activity {
    private final FragmentManager fragments = new FragmentManager(this);
    private final List<ResultLauncher<String>> launchers = new ArrayList<>();
    private ActionBar supportActionBar;

    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
        supportActionBar = new ActionBar(getActionBar());
    }

    public ActionBar getSupportActionBar() {
        return supportActionBar;
    }

    /** Must be called before the activity is created, like the library's. */
    public ResultLauncher<String> registerForActivityResult(RequestPermissionContract contract, Consumer<Boolean> callback) {
        // The library throws IllegalStateException when registration happens after the activity
        // has started; this stub accepts it at any time. Request codes count up from 0xA000 in
        // registration order.
        ResultLauncher<String> launcher = new ResultLauncher<>(this, 0xA000 + launchers.size(), contract, callback);
        launchers.add(launcher);
        return launcher;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragments.restore(savedInstanceState);
        fragments.moveHost(FragmentManager.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragments.moveHost(FragmentManager.STARTED);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        fragments.moveHost(FragmentManager.RESUMED);
    }

    @Override
    protected void onPause() {
        fragments.moveHost(FragmentManager.STARTED);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        fragments.moveHost(FragmentManager.NONE);
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        fragments.save(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (ResultLauncher<String> launcher : launchers) launcher.deliver(requestCode, grantResults);
    }
}
