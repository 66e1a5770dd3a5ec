/*
 * Shows one app's media in a three-column grid for selection, with the app chosen by the
 * "packageName" extra of the starting intent. The adapter gets this activity, a selection callback
 * and the package name, and a touch listener on the next view and a click listener on the
 * select-all area also get this activity.
 */
package com.lorlebex.antivirus.storage.activity;

import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlebex.antivirusfree.R;

import unnamed.BaseActivity2;
import unnamed.SelectAllClickListener;
import unnamed.SelectionCallback;
import unnamed.GalleryTouchListener;
import unnamed.SocialGalleryAdapter;
import unnamed.StatusBarHelper;

public class SocialGalleryActivity extends BaseActivity2 {
    public TextView nameView;

    public RecyclerView recyclerView;
    public SocialGalleryAdapter adapter;

    public Animation animation;

    public TextView nextView;
    public FrameLayout selectAllLayout;
    public ImageView selectIcon;
    public String packageName;
    public int selectedCount;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_social_gallery);
        final int statusColor = this.getResources().getColor(R.color.tab);
        try{
            StatusBarHelper.setStatusBarColor(this, statusColor);
        } catch (Exception e) {}

        // getStringExtra returns null when the intent carries no such extra.
        packageName = getIntent().getStringExtra("packageName");
        nameView = findViewById(R.id.tv_name);
        // The title is the same string resource for every package.
        nameView.setText(getResources().getString(R.string.notification_toggle_gallery));
        recyclerView = findViewById(R.id.rv_main);
        nextView = findViewById(R.id.tv_next);
        selectAllLayout = findViewById(R.id.fl_all_select);
        selectIcon = findViewById(R.id.iv_select);

        // Reads the extra again rather than using packageName; both hold the same value.
        adapter = new SocialGalleryAdapter(this, new SelectionCallback(this), getIntent().getStringExtra("packageName"));
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
        nextView.setOnTouchListener(new GalleryTouchListener(this));
        selectAllLayout.setOnClickListener(new SelectAllClickListener(this));
    }
}
