/*
 * UI callback interface that also receives a Fragment once it is ready.
 */
package ir.tapsell.plus;

import androidx.fragment.app.Fragment;

public interface FragmentCallbacks extends UiCallbacks {
    void onFragmentReady(Fragment fragment);
}
