/*
 * Shows and dismisses dialog fragments by tag, even after the host's state is saved.
 */
package com.torravel.base.dialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class DialogFactory {

    /**
     * Adds the dialog under tag; allowed after the state is saved.
     */
    public static void showDialogFragment(FragmentManager fragmentManager, DialogFragment dialog, String tag) {
        // The dialog can be lost if the host is restored after this late commit.
        fragmentManager.beginTransaction().add(dialog, tag).commitAllowingStateLoss();
    }

    public static void dismissDialogFragment(FragmentManager fragmentManager, String tag) {
        // A missing tag or a non-dialog fragment does nothing.
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).dismissAllowingStateLoss();
        }
    }
}
