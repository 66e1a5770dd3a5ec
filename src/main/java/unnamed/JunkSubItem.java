/*
 * A list entry for one group of junk files, holding a name, size, package, type code, check state
 * and child entries. compareTo orders entries by size and puts the system cache entry after the
 * others. bindViewHolder fills a JunkHeaderHolder with the name, formatted size, check icon and
 * type icon. For type 1 it also inflates one row per child and keeps selectedChildren in line with
 * each child's checked flag. key is built from the type and package, and updateTag adds the name.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlebex.antivirus.base.MyApplication;
import com.lorlebex.antivirusfree.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class JunkSubItem extends BaseJunkItem implements Comparable, SearchableItem, BindableItem {
    public ArrayList<JunkSubItem2> children;
    public long size;
    public JunkParent parent;
    public String name;
    public Set<JunkSubItem2> selectedChildren;
    public boolean showDetail;
    public String sortKey;
    public String packageName;
    public int type;
    public int checkState;

    public JunkSubItem(int type) {
        this.type = 9;
        new ArrayList();
        // Both collections start empty, so binding works before any child is added.
        this.children = new ArrayList();
        this.selectedChildren = new HashSet();
        this.type = type;
    }

    @Override
    public int compareTo(Object obj) {
        JunkSubItem junkSubItem = (JunkSubItem) obj;
        // The label is read through MyApplication.instance, so the application must be set up
        // before entries are compared.
        String string = MyApplication.instance.getString(R.string.system_cache);
        // The system cache entry compares greater than any other entry
        if (this.name != null && this.name.equals(string)) {
            return 1;
        }
        if (junkSubItem.name != null && junkSubItem.name.equals(string)) {
            return -1;
        }
        // Apart from the system cache, entries sort by size in ascending order. For example, 10
        // against 20 gives -1, 20 against 10 gives 1, and equal sizes give 0.
        if (this.size > junkSubItem.size) {
            return 1;
        }
        if (this.size >= junkSubItem.size) {
            return 0;
        }
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, JunkController junktype) {
        return new JunkHeaderHolder(view, junktype);
    }

    @Override
    public boolean matchesQuery(String type) {
        // Only the title is lowercased, so callers must pass a lowercase query for the match to
        // ignore case.
        return this.title != null && this.title.toLowerCase().trim().contains(type);
    }

    @Override
    public JunkParent getParent() {
        return this.parent;
    }

    @Override
    public void bindViewHolder(JunkController junktype, RecyclerView.ViewHolder shape, int packageName2, List owner) {
        Drawable drawable2;
        JunkHeaderHolder junkHeaderHolder4 = (JunkHeaderHolder) shape;
        Context context = junkHeaderHolder4.nameText.getContext();
        // Unwrap the context until the hosting activity is found
        Activity activity;
        // Walks base contexts until an Activity is found. A context that is not a ContextWrapper
        // ends the walk with activity set to null.
        while (true) {
            if (!(context instanceof ContextWrapper)) {
                activity = null;
                break;
            }
            if (context instanceof Activity) {
                activity = (Activity) context;
                break;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        junkHeaderHolder4.nameText.setText(this.name);
        junkHeaderHolder4.sizeText.setText(Formatter.formatShortFileSize(activity, this.size));
        // 0 shows the all-checked icon, 1 the unchecked icon and 2 the partly checked icon. Any
        // other value leaves whatever image the view already shows.
        switch (this.checkState) {
            case 0:
                junkHeaderHolder4.checkImage.setImageResource(R.drawable.ic_checked_all);
                break;
            case 1:
                junkHeaderHolder4.checkImage.setImageResource(R.drawable.ic_unchecked_all);
                break;
            case 2:
                junkHeaderHolder4.checkImage.setImageResource(R.drawable.ic_checked_part);
                break;
        }
        // The position is stored on the holder before the listeners below are built.
        junkHeaderHolder4.position = packageName2;
        // Types 0, 1 and 3 show the app's own icon. Type 6 shows the ad icon, type 2 the residual
        // icon, and every other type the log icon. For example, type 4 falls through both inner
        // switches to the log icon.
        switch (this.type) {
            case 0:
            case 1:
            case 3:
                drawable2 = AppUtils.getAppIcon(this.packageName);
                junkHeaderHolder4.iconImage.setImageDrawable(drawable2);
                break;
            default:
                switch (this.type) {
                    case 6:
                        junkHeaderHolder4.iconImage.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.junk_ad_junk));
                        break;
                    default:
                        switch (this.type) {
                            case 2:
                                junkHeaderHolder4.iconImage.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.junk_residual));
                                break;
                            default:
                                junkHeaderHolder4.iconImage.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.junk_log_child_ic));
                                break;
                        }
                }
        }
        if (this.showDetail) {
            junkHeaderHolder4.detailLayout.setVisibility(View.VISIBLE);
        } else {
            junkHeaderHolder4.detailLayout.setVisibility(View.GONE);
        }
        // The listeners are recreated on every bind, so each one captures the current holder and
        // position.
        junkHeaderHolder4.clickLayout.setOnClickListener(new CheckClickListener(this, junkHeaderHolder4, junktype, packageName2));
        junkHeaderHolder4.expandButton.setOnClickListener(new ExpandClickListener(this, junkHeaderHolder4));
        // Only type 1 shows children inline. The rows are removed first and rebuilt each bind, so
        // repeated binds don't add duplicate rows.
        if (this.type == 1) {
            junkHeaderHolder4.childContainer.removeAllViews();
            for (int i3 = 0; i3 < this.children.size(); i3++) {
                JunkSubItem2 junkSubItem2 = this.children.get(i3);
                View shape3 = LayoutInflater.from(activity).inflate(R.layout.item_junkinfo_child, null);
                TextView childText = (TextView) shape3.findViewById(R.id.tv_child);
                TextView childSizeText = (TextView) shape3.findViewById(R.id.tv_child_size);
                LinearLayout childClickLayout = (LinearLayout) shape3.findViewById(R.id.ll_child_all);
                ImageView checkbox = (ImageView) shape3.findViewById(R.id.iv_check);
                LinearLayout childcheckcliklayout = (LinearLayout) shape3.findViewById(R.id.ll_click);
                childText.setText(junkSubItem2.name);
                String checkedSizeText = Formatter.formatShortFileSize(activity, junkSubItem2.size);
                childSizeText.setText(checkedSizeText);
                checkbox.setSelected(junkSubItem2.checked);
                // The selection set follows each child's checked flag as of the latest bind.
                if (junkSubItem2.checked) {
                    this.selectedChildren.add(junkSubItem2);
                } else {
                    this.selectedChildren.remove(junkSubItem2);
                }
                childClickLayout.setOnClickListener(new ChildClickListener(this, activity, junkSubItem2, checkedSizeText));
                childcheckcliklayout.setOnClickListener(new ChildCheckClickListener(this));
                junkHeaderHolder4.childContainer.addView(shape3);
            }
            return;
        } else {
            // Every type other than 1 drops any selection and child rows left from an earlier
            // bind.
            this.selectedChildren.clear();
            junkHeaderHolder4.childContainer.removeAllViews();
            return;
        }
    }

    public void updateTag() {
        // The key now includes the name. For example, type 2, package com.a and name cache give
        // "type_2_pkg_com.a_name_cache".
        this.key = "type_" + this.type + "_pkg_" + this.packageName + "_name_" + this.name;
    }

    @Override
    public String toString() {
        return "SubItem[" + super.toString() + "]";
    }

    public JunkSubItem(int type, String packageName2) {
        this.type = 9;
        new ArrayList();
        this.children = new ArrayList();
        this.selectedChildren = new HashSet();
        this.type = type;
        this.packageName = packageName2;
        // The key has no name part until updateTag runs. A null package appears as the text
        // "null", as in "type_0_pkg_null".
        this.key = "type_" + this.type + "_pkg_" + this.packageName;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_junk_scan_child_revolution;
    }
}
