package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorlebex.antivirus.antivirus.activity.AppWallActivity;
import com.lorlebex.antivirus.appmanager.AppManagerActivity;
import com.lorlebex.antivirus.bigfile.activity.BigFilesPickActivity;
import com.lorlebex.antivirus.desktopshortcut.activity.DesktopSettingActivity;
import com.lorlebex.antivirus.deviceinfo.DeviceInfoActivity3;
import com.lorlebex.antivirus.notification.activity.NotificationGuideActivity;
import com.lorlebex.antivirus.similar.activity.Similar4Activity;
import com.lorlebex.antivirus.storage.activity.GalleryActivity;
import com.lorlebex.antivirus.storage.activity.MusicActivity;
import com.lorlebex.antivirus.storage.activity.SocialActivity;
import com.lorlebex.antivirus.storage.activity.VideoActivity;
import com.lorlebex.antivirusfree.R;

/**
 * The tools tab: storage, notification, device and shortcut tools, and more apps (the app wall).
 */
public class ListenerHost extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_tools, container, false);
        root.findViewById(R.id.ll_tools_bigfile).setOnClickListener(new LaunchClickListener(this,
                new Intent(getContext(), BigFilesPickActivity.class).putExtra("formmain", true), "tool_to_bigfile"));
        root.findViewById(R.id.ll_tools_similar).setOnClickListener(open(Similar4Activity.class, "tool_to_similar"));
        root.findViewById(R.id.ll_tools_gallery).setOnClickListener(open(GalleryActivity.class, "tool_to_gallery"));
        root.findViewById(R.id.ll_tools_video).setOnClickListener(open(VideoActivity.class, "tool_to_video"));
        root.findViewById(R.id.ll_tools_music).setOnClickListener(open(MusicActivity.class, "tool_to_music"));
        root.findViewById(R.id.ll_tools_social).setOnClickListener(open(SocialActivity.class, "tool_to_social"));
        root.findViewById(R.id.ll_tools_notification).setOnClickListener(open(NotificationGuideActivity.class, "tool_to_notification"));
        root.findViewById(R.id.ll_tools_device).setOnClickListener(open(DeviceInfoActivity3.class, "tool_to_deviceinfo"));
        root.findViewById(R.id.ll_tools_appmanager).setOnClickListener(open(AppManagerActivity.class, "tool_to_appmanager"));
        root.findViewById(R.id.ll_tools_shortcut).setOnClickListener(open(DesktopSettingActivity.class, "tool_to_desktop"));
        root.findViewById(R.id.ll_tools_toggle).setOnClickListener(new NotificationToggleClickListener(this));
        root.findViewById(R.id.ll_tools_more).setOnClickListener(open(AppWallActivity.class, "tool_to_more"));
        // A tap between the cards lands on the page itself and does nothing.
        root.setOnClickListener(new NoOpClickListener(this));
        return root;
    }

    private LaunchClickListener open(Class<?> target, String event) {
        return new LaunchClickListener(this, new Intent(getContext(), target), event);
    }
}
