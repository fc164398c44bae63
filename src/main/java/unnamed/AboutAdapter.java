/*
 * Drives a RecyclerView of about-screen rows and turns taps on certain row positions into actions.
 * Each row binds an image resource, title and subtitle from the item list, and its click goes
 * through onItemClick, which chooses by position: 0 opens a custom about dialog, 3 opens an alert
 * dialog with HTML privacy text, 4 hands off to AppHelper.launch, and any other position only
 * logs. The about dialog reads the "remove_ads" preference to pick the app name it shows and
 * offers a button that opens the app's store page.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.stream.drakorindoawet.R;

import java.util.List;
import java.util.Objects;

public class AboutAdapter extends RecyclerView.Adapter<AboutAdapter.AboutViewHolder> {
    /**
     * Held by reference, so adapter positions are indices into this list and the count follows its
     * size.
     */
    private List<AboutItems.AboutItem> items;
    private Context context;

    public AboutAdapter(List<AboutItems.AboutItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public static class AboutViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title, subTitle;
        RelativeLayout layoutParent;

        AboutViewHolder(View itemView) {
            super(itemView);
            this.image = itemView.findViewById(com.onesignal.R.id.image);
            this.title = itemView.findViewById(com.onesignal.R.id.title);
            this.subTitle = itemView.findViewById(R.id.sub_title);
            this.layoutParent = itemView.findViewById(R.id.lyt_parent);
        }
    }

    @Override
    public AboutViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching to a parent; the RecyclerView attaches the returned holder
        // view itself.
        View v = LayoutInflater.from(context).inflate(R.layout.lsv_item_about, null);
        return new AboutViewHolder(v);
    }

    @Override
    public void onBindViewHolder(AboutViewHolder holder, final int position) {
        //getting the item at the current position
        AboutItems.AboutItem item = items.get(position);

        //binding the data with the viewholder views
        holder.image.setImageResource(item.getImage());
        holder.title.setText(item.getTitle());
        holder.subTitle.setText(item.getSubTitle());
        // The position captured at bind time is the value onItemClick receives when this row is
        // tapped.
        holder.layoutParent.setOnClickListener(v -> onItemClick(position, v));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Only positions 0, 3 and 4 do anything; for example, a tap on the row at index 1, 2 or 5
     * reaches the log branch.
     */
    private void onItemClick(int position, View view) {
        if (position == 0) {
            showAboutDialog();
        } else if (position == 3) {
            View dialogView = LayoutInflater.from(context).inflate(R.layout.lyt_dialog, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setView(dialogView);
            TextView tvGdpr = dialogView.findViewById(R.id.privacy_policy);
            // Html.fromHtml renders the markup in the string resource as styled text.
            tvGdpr.setText(Html.fromHtml(context.getResources().getString(R.string.gdpr_content)));
            // The listener does nothing itself; AlertDialog closes the dialog when one of its
            // buttons is pressed.
            builder.setPositiveButton("Ok", AboutAdapter::onDialogOk);
            final AlertDialog alertDialog = builder.create();
            alertDialog.show();
            ImageView closeImage = dialogView.findViewById(R.id.img_dialog_fullscreen_close);
            // The close image is wired after show and dismisses this same dialog instance.
            closeImage.setOnClickListener(v -> dismissAlertDialog(alertDialog, v));
        } else if (position == 4) {
            AppHelper.launch(context);
        } else {
            Log.d("Log","Do Nothing!");
        }
    }

    private static void onDialogOk(DialogInterface dialog, int which) {
    }

    private static void dismissAlertDialog(AlertDialog alertDialog, View v) {
        alertDialog.dismiss();
    }

    /**
     * Tries the market URI first; if no activity can handle it, the ActivityNotFoundException
     * leads to the web store address for the same package name.
     */
    private void openPlayStore(View v) {
        final String appPackageName = context.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    @SuppressLint("SetTextI18n")
    private void showAboutDialog() {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_about);
        dialog.setCancelable(true);
        // requireNonNull throws if the dialog has no window; the transparent background lets the
        // layout's own background show.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Starts from the window's current attributes so only width and height change.
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Defaults to false when the key is absent, so the regular app name stays in place.
        boolean adsGone = sp.getBoolean("remove_ads", false);
        TextView name = dialog.findViewById(R.id.about_app_name);
        name.setText(context.getResources().getString(com.onesignal.R.string.app_name));
        if (adsGone) {
            name = dialog.findViewById(R.id.about_app_name);
            // Overwrites the name set just above with the premium name when the flag is on.
            name.setText(AppHelper.getPremiumAppName(Objects.requireNonNull(context)));
        }
        TextView tvVer = dialog.findViewById(R.id.tv_version);
        tvVer.setText("Version 1.5");
        dialog.findViewById(R.id.bt_getcode).setOnClickListener(this::openPlayStore);
        dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dismissDialog(dialog, v));
        dialog.show();
        // Applies the wrap-content width and height prepared earlier to the now-shown dialog
        // window.
        dialog.getWindow().setAttributes(layoutParams);
    }

    private static void dismissDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }
}
