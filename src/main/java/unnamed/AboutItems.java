/*
 * Builds a fresh list on each call from resources, the package name and AppUtils.getAppVersion;
 * AboutItem is a holder of an icon resource id, a title and a subtitle.
 */
package unnamed;

import android.content.Context;

import com.stream.drakorindoawet.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the about screen. AboutAdapter acts by position: 0 about dialog, 3 privacy (GDPR)
 * dialog, 4 store page, so this order must stay.
 */
public class AboutItems {

    public static List<AboutItem> getItems(Context context) {
        List<AboutItem> items = new ArrayList<>();
        items.add(new AboutItem(R.mipmap.ic_launcher_round, context.getString(R.string.app_name), "Tentang aplikasi"));
        // The subtitle is empty when the package info can't be read, since getAppVersion returns
        // "" then.
        items.add(new AboutItem(android.R.drawable.ic_menu_info_details, "Versi", AppUtils.getAppVersion()));
        items.add(new AboutItem(android.R.drawable.ic_menu_manage, "Nama Paket", context.getPackageName()));
        items.add(new AboutItem(android.R.drawable.ic_lock_lock, "Kebijakan Privasi", "Privasi dan GDPR"));
        items.add(new AboutItem(android.R.drawable.btn_star_big_on, "Beri Rating", "Dukung kami di Play Store"));
        return items;
    }

    /**
     * Fields are final and set only by the constructor, so an item never changes after the list is
     * built.
     */
    public static class AboutItem {
        private final int image;
        private final String title, subTitle;

        public AboutItem(int image, String title, String subTitle) {
            this.image = image;
            this.title = title;
            this.subTitle = subTitle;
        }

        public int getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }

        public String getSubTitle() {
            return subTitle;
        }
    }
}
