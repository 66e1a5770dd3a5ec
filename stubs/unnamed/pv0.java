// Stand-in for Play services' support lifecycle fragment (minified pv0): a Fragment that records how
// far its lifecycle got (W: 1 created, 2 started, 3 resumed, 4 stopped, 5 destroyed) and the saved
// state it was created with (X).
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class pv0 extends Fragment implements ActivityHost {
    public int W;
    public Bundle X;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        W = 1;
        X = savedInstanceState;
    }

    @Override
    public void onStart() {
        super.onStart();
        W = 2;
    }

    @Override
    public void onResume() {
        super.onResume();
        W = 3;
    }

    @Override
    public void onStop() {
        super.onStop();
        W = 4;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        W = 5;
    }
}
