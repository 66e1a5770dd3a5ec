package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorlebex.antivirus.main.PrivacyAndServiceActivity;
import com.lorlebex.antivirus.me.AboutActivity;
import com.lorlebex.antivirus.me.CleanDataActivity;
import com.lorlebex.antivirusfree.R;

/**
 * The me tab: settings, about, clean history, privacy policy and terms.
 */
public class MeFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_me, container, false);
        root.findViewById(R.id.ll_me_setting).setOnClickListener(new SettingsButtonClickListener(this));
        root.findViewById(R.id.ll_me_about).setOnClickListener(open(new Intent(getContext(), AboutActivity.class), "me_to_about"));
        root.findViewById(R.id.ll_me_clean_data).setOnClickListener(open(new Intent(getContext(), CleanDataActivity.class), "me_to_clean_data"));
        root.findViewById(R.id.ll_me_privacy).setOnClickListener(open(
                new Intent(getContext(), PrivacyAndServiceActivity.class).putExtra("gotoWebview", 0), "me_to_privacy"));
        root.findViewById(R.id.ll_me_terms).setOnClickListener(open(
                new Intent(getContext(), PrivacyAndServiceActivity.class).putExtra("gotoWebview", 1), "me_to_terms"));
        return root;
    }

    private LaunchClickListener open(Intent intent, String event) {
        return new LaunchClickListener(this, intent, event);
    }
}
