package ir.tapsell.plus;

import android.os.Bundle;

import ir.welratix.hodhod.ui.fragments.SetDefaultMessagingAppFragment;

/** Companion object of SetDefaultMessagingAppFragment: builds it with its arguments. */
public final class SetDefaultMessagingAppFragmentCompanion {
    public static SetDefaultMessagingAppFragment a(PermissionRequestType type, y22 host, String description) {
        Bundle args = new Bundle();
        args.putSerializable("arg_fragment_type", type);
        args.putSerializable("arg_fragment_host_activity", host);
        args.putString("arg_fragment_description", description);
        SetDefaultMessagingAppFragment fragment = new SetDefaultMessagingAppFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
