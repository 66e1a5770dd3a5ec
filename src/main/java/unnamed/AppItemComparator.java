package unnamed;

import android.content.Context;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;
import java.util.Set;

/**
 * Orders the notification settings list: the apps the cleaner leaves alone first, then by name in
 * the order of the device's language.
 */
public class AppItemComparator implements Comparator<AppItem> {

    public final Set<String> filteredPackages;
    private final Collator collator;

    public AppItemComparator(Context context, Set<String> filteredPackages) {
        this.filteredPackages = filteredPackages;
        Locale locale = context.getResources().getConfiguration().locale;
        this.collator = Collator.getInstance(locale == null ? Locale.getDefault() : locale);
    }

    @Override
    public int compare(AppItem first, AppItem second) {
        boolean firstFiltered = filteredPackages != null && filteredPackages.contains(first.packageName);
        boolean secondFiltered = filteredPackages != null && filteredPackages.contains(second.packageName);
        if (firstFiltered != secondFiltered) {
            return firstFiltered ? -1 : 1;
        }
        String a = first.label == null ? "" : first.label;
        String b = second.label == null ? "" : second.label;
        return collator.compare(a, b);
    }
}
