/*
 * A slide that asks the user to make this app the default messaging app and, in permission mode,
 * also to grant SMS, contacts and phone-state permissions. readArguments runs in onCreate to
 * choose the host mode (wizard or normal) and the request type. onViewCreated then binds the
 * views, wires the two RxView click streams and fills the texts. The action button launches
 * DefaultSmsApp.b while DefaultSmsApp.a is false and raises shouldShowDialogOnResume. onResume
 * then checks DefaultSmsApp.a again: in normal mode it may move on to ThreadsActivityCompanion.b,
 * and in wizard mode it unlocks canGoForward and jumps to the last slide. One-time events sent
 * through j3.y are gated by flags read from eb4.l and written through eb4.m.
 */
package ir.welratix.hodhod.ui.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.heinrichreimersoftware.materialintro.app.SlideFragment;
import com.jakewharton.rxbinding2.view.RxView;

import ir.welratix.hodhod.HodHodApplication;
import ir.welratix.hodhod.R;
import ir.welratix.hodhod.ui.views.wizard.WizardActivity;
import ir.welratix.widgets.Button;
import ir.welratix.widgets.TextView;
import ir.tapsell.plus.TypedBundleReader;
import ir.tapsell.plus.bv2;
import ir.tapsell.plus.PermissionRequestType;
import ir.tapsell.plus.DefaultSmsApp;
import ir.tapsell.plus.eb4;
import ir.tapsell.plus.fv1;
import ir.tapsell.plus.gd6;
import ir.tapsell.plus.iy0;
import ir.tapsell.plus.j3;
import ir.tapsell.plus.RuntimePermissionRequest;
import ir.tapsell.plus.ThreadsActivityCompanion;
import ir.tapsell.plus.SetDefaultMessagingAppFragmentCompanion;
import ir.tapsell.plus.y22;

import java.io.Serializable;

public final class SetDefaultMessagingAppFragment extends SlideFragment {
    /**
     * These keys are used with getSerializable only on releases before Android 13; the description
     * key is read with getString on every release.
     */
    private static final String ARG_FRAGMENT_TYPE = "arg_fragment_type";
    private static final String ARG_FRAGMENT_DESCRIPTION = "arg_fragment_description";
    private static final String ARG_FRAGMENT_HOST_ACTIVITY = "arg_fragment_host_activity";
    /**
     * Passed to DefaultSmsApp.b from both action-button branches; keep it distinct from other request codes
     * the host activity uses.
     */
    private static final int CHANGE_DEFAULT_MESSENGER_REQUEST_CODE = 12315;
    public static final SetDefaultMessagingAppFragmentCompanion Companion = new SetDefaultMessagingAppFragmentCompanion();

    /**
     * Text for tvDescription taken from the arguments; while it is null, fillData leaves the
     * layout's own text in place.
     */
    private String description;
    /**
     * Host mode that decides what onResume, fillData and the cancel button do; it stays
     * HOST_WIZARD when the arguments are missing or hold no usable value.
     */
    private y22 fragmentActivityHost = y22.HOST_WIZARD;
    /**
     * Request type that decides what both buttons do; it falls back to TYPE_SET_DEFAULT in the
     * same cases as the host mode.
     */
    private PermissionRequestType type = PermissionRequestType.TYPE_SET_DEFAULT;
    /**
     * These fields are assigned in initViews and are null until onViewCreated, so anything that
     * touches them must run after that call.
     */
    private Button btnActionButton, btnCancel;
    private TextView tvDescription, tvTitle;
    private ImageView ivShowcaseImage;

    /**
     * Stays false until wizard mode sees DefaultSmsApp.a true on resume or the user taps cancel in wizard
     * mode; the wizard reads it through canGoForward().
     */
    private boolean canGoForward = false;

    /**
     * Set just before DefaultSmsApp.b is launched, so a later resume that still finds DefaultSmsApp.a false shows the
     * restricted-setting dialog; the dialog clears it again.
     */
    private boolean shouldShowDialogOnResume = false;

    public SetDefaultMessagingAppFragment() {
    }

    /**
     * The wizard may always move back from this slide, whatever the default-app or permission
     * state.
     */
    @Override
    public boolean canGoBackward() {
        return true;
    }

    @Override
    public boolean canGoForward() {
        return canGoForward;
    }

    /**
     * The arguments are read here, before onViewCreated, so fillData and the click listeners
     * already see the final host mode, type and description.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_set_default_messaging_app_and_permission, container, false);
    }

    /**
     * initViews must run first, because initListeners and fillData dereference the view fields it
     * assigns.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        initListeners();
        fillData();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, including the return from the DefaultSmsApp.b screen, so the slide always
        // reflects the latest DefaultSmsApp.a result.
        if (DefaultSmsApp.a(requireContext())) {
            // set default
            if (fragmentActivityHost == y22.HOST_NORMAL) {
                // if we are in normal mode then go to main activity
                if (iy0.u(getContext())) {
                    // This is reached only when iy0.u is also true; otherwise a normal-mode resume
                    // that finds DefaultSmsApp.a true leaves the slide as it is.
                    goToThreadsActivity();
                }
            } else {

                // This unlocks forward movement for the wizard, which reads canGoForward().
                // Nothing in this class ever sets the flag back to false.
                canGoForward = true;
                // In wizard mode
                btnActionButton.setVisibility(View.GONE);
                // With the action button hidden, the cancel button becomes a green label that
                // cannot be clicked and shows the enabled state, since nothing is left to set.
                btnCancel.setClickable(false);
                btnCancel.setText(R.string.wizard_hodhod_is_enable);
                btnCancel.setTextColor(ContextCompat.getColor(requireContext(), R.color.md_green_400));
                // getActivity() is null once the fragment is detached, and the cast assumes the
                // wizard host is a WizardActivity.
                WizardActivity wizardActivity = (WizardActivity) getActivity();
                if (wizardActivity != null)
                    wizardActivity.goToLastSlide();


                // The flag is read before it is written, so the "set_default" event is sent only
                // on the first resume that sees DefaultSmsApp.a true. If eb4.l or eb4.m is null, the read
                // gives false and nothing is saved, so the event is sent on every such resume.
                SharedPreferences prefs = eb4.l;
                boolean alreadySetDefault = prefs != null && prefs.getBoolean("is_set_app_to_default", false);
                SharedPreferences.Editor editor = eb4.m;
                if (editor != null) {
                    SharedPreferences.Editor updatedEditor = editor.putBoolean("is_set_app_to_default", true);
                    if (updatedEditor != null) {
                        updatedEditor.apply();
                    }
                }
                // Example: the first such resume reads false, stores true and sends set_default;
                // the next resume reads true and sends nothing.
                if (!alreadySetDefault) {
                    //track default set event
                    Bundle bundle = fv1.m("set_default_status", "set_default");
                    j3.y(HodHodApplication.Companion, "wizard_view", bundle, "AnalyticsEvent");
                }
            }

        } else {
            // Only an action-button tap raises this flag, so a resume without that tap shows no
            // dialog even when DefaultSmsApp.a is false.
            if (shouldShowDialogOnResume) {
                showEnableRestrictedSettingDialog();
            }
        }
    }

    /**
     * Called once per onViewCreated, after initViews. It sets the cancel text by host mode and
     * records the first view of the wizard page.
     */
    private void fillData() {
        if (description != null) {
            tvDescription.setText(description);
        }
        if (fragmentActivityHost == y22.HOST_WIZARD) {
            btnCancel.setText(R.string.msg_try_later);

            SharedPreferences prefs = eb4.l;
            // This uses the same read-then-write pattern as onResume: the first wizard view reads
            // false and sends the viewed event, and every later view reads true and sends nothing.
            boolean alreadVisited = prefs != null && prefs.getBoolean("is_pages_viewed", false);
            SharedPreferences.Editor editor = eb4.m;
            if (editor != null) {
                SharedPreferences.Editor updatedEditor = editor.putBoolean("is_pages_viewed", true);
                if (updatedEditor != null) {
                    updatedEditor.apply();
                }
            }
            if (!alreadVisited) {
                Bundle bundle = fv1.m("page_view_status", "viewed");
                j3.y(HodHodApplication.Companion, "wizard_view", bundle, "AnalyticsEvent");
            }

        } else if (fragmentActivityHost == y22.HOST_NORMAL) {
            // Any host value other than the two compared here leaves the cancel button with the
            // text from the layout.
            btnCancel.setText(R.string.msg_back);
        }

        // This runs for every host mode, after the host-specific block, each time the view is
        // created.
        gd6.l("First_Run", false);
    }

    /**
     * Calls ThreadsActivityCompanion.b, then finishes the host activity if one is still attached.
     */
    private void goToThreadsActivity() {
        // Both a normal-mode resume that finds the app set as default and a full permission grant
        // end here.
        ThreadsActivityCompanion.b(requireContext(), null);
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    private void initListeners() {
        // Each tap runs this lambda with the type and host fixed earlier by readArguments.
        RxView.clicks(btnActionButton).subscribe(o -> {
            // Both types launch DefaultSmsApp.b while DefaultSmsApp.a is false. Only TYPE_PERMISSION goes on to
            // request permissions, and only once DefaultSmsApp.a is true.
            if (type == PermissionRequestType.TYPE_SET_DEFAULT) {

                // If DefaultSmsApp.a is already true, a tap in TYPE_SET_DEFAULT does nothing.
                if (!DefaultSmsApp.a(requireActivity())) {
                    shouldShowDialogOnResume = true;
                    DefaultSmsApp.b(requireActivity(), CHANGE_DEFAULT_MESSENGER_REQUEST_CODE);
                }

            } else if (type == PermissionRequestType.TYPE_PERMISSION) {
                if (!DefaultSmsApp.a(requireActivity())) {
                    shouldShowDialogOnResume = true;
                    DefaultSmsApp.b(requireActivity(), CHANGE_DEFAULT_MESSENGER_REQUEST_CODE);
                } else {
                    RuntimePermissionRequest permissionRequest = new RuntimePermissionRequest(7);
                    permissionRequest.b = requireActivity();
                    // All requested permissions must be granted. Any denial, permanent or not,
                    // shows the toast and keeps the slide. Storage is asked only up to API 28, the
                    // manifest's maxSdkVersion for it; later hosts never grant it.
                    String[] permissions = Build.VERSION.SDK_INT > Build.VERSION_CODES.P
                            ? new String[]{Manifest.permission.READ_SMS, Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE}
                            : new String[]{Manifest.permission.READ_SMS, Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    permissionRequest
                            .n(permissions)
                            .e((isGranted, deniedPermissions, permanentlyDeniedPermissions) -> {
                                // Only a full grant leaves the slide; goToThreadsActivity also
                                // finishes the host activity.
                                if (isGranted) {
                                    goToThreadsActivity();
                                } else {
                                    Toast.makeText(getContext(), getString(R.string.message_we_need_all_permissions), Toast.LENGTH_LONG).show();
                                }
                            });
                }
            }
        });

        RxView.clicks(btnCancel).subscribe(o -> {

            if (type == PermissionRequestType.TYPE_SET_DEFAULT) {

                // In normal mode, cancel only closes the host activity; no flag is written and no
                // event is sent.
                if (fragmentActivityHost == y22.HOST_NORMAL) {
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                } else if (fragmentActivityHost == y22.HOST_WIZARD) {
                    // Set before nextSlide is called, so by then the slide already reports that it
                    // may go forward.
                    canGoForward = true;
                    WizardActivity wizardActivity = (WizardActivity) getActivity();
                    if (wizardActivity != null)
                        wizardActivity.nextSlide();

                    // This writes the same is_set_app_to_default key as onResume, so only the
                    // first of the two events is ever sent. Example: a cancel first sends
                    // not_set_default, and a later resume with DefaultSmsApp.a true sends nothing.
                    SharedPreferences prefs = eb4.l;
                    boolean alreadSetDefault = prefs != null && prefs.getBoolean("is_set_app_to_default", false);
                    SharedPreferences.Editor editor = eb4.m;
                    if (editor != null) {
                        SharedPreferences.Editor updatedEditor = editor.putBoolean("is_set_app_to_default", true);
                        if (updatedEditor != null) {
                            updatedEditor.apply();
                        }
                    }
                    if (!alreadSetDefault) {
                        //track default set event
                        Bundle bundle = fv1.m("set_default_status", "not_set_default");
                        j3.y(HodHodApplication.Companion, "wizard_view", bundle, "AnalyticsEvent");
                    }
                }
            } else if (type == PermissionRequestType.TYPE_PERMISSION) {

                // In permission mode, cancel moves the whole task to the background instead of
                // finishing the activity, so the slide is still there when the task returns.
                Activity activity = getActivity();
                if (activity != null) {
                    activity.moveTaskToBack(true);
                }
            }
        });

    }

    /**
     * Looks up the five views in the inflated layout; btnActionButton is the view with id
     * btn_set_default.
     */
    private void initViews(@NonNull View view) {

        btnCancel = view.findViewById(R.id.btn_cancel);
        btnActionButton = view.findViewById(R.id.btn_set_default);
        tvDescription = view.findViewById(R.id.tv_description);
        tvTitle = view.findViewById(R.id.tv_title);
        ivShowcaseImage = view.findViewById(R.id.iv_showcase_image);
    }

    /**
     * With no arguments bundle, all three fields keep their initial values: HOST_WIZARD,
     * TYPE_SET_DEFAULT and a null description.
     */
    private void readArguments() {
        final Bundle args = getArguments();
        if (args != null) {
            // From Android 13 (TIRAMISU) on, the values come from TypedBundleReader.u and TypedBundleReader.x. Older releases
            // use getSerializable and drop values of the wrong class. A null on either path falls
            // back to the default.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                this.fragmentActivityHost = (y22) TypedBundleReader.u(args);
            } else {
                Serializable hostArg = args.getSerializable(ARG_FRAGMENT_HOST_ACTIVITY);
                this.fragmentActivityHost = hostArg instanceof y22 ? (y22) hostArg : null;
            }
            if (this.fragmentActivityHost == null) {
                this.fragmentActivityHost = y22.HOST_WIZARD;
            }
            // getString returns null when the key is missing, and fillData then keeps the layout's
            // text.
            this.description = args.getString(ARG_FRAGMENT_DESCRIPTION);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                this.type = (PermissionRequestType) TypedBundleReader.x(args);
            } else {
                Serializable typeArg = args.getSerializable(ARG_FRAGMENT_TYPE);
                this.type = typeArg instanceof PermissionRequestType ? (PermissionRequestType) typeArg : null;
            }
            if (this.type == null) {
                this.type = PermissionRequestType.TYPE_SET_DEFAULT;
            }
        }
    }

    /**
     * Called only from onResume, and it shows the dialog only on API 35 or later.
     */
    private void showEnableRestrictedSettingDialog() {
        // Below API 35 this returns before the flag is cleared, so the flag stays raised and every
        // later resume with DefaultSmsApp.a false calls here again.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) return;

        // The flag is cleared before the dialog is built, so one action-button tap leads to at
        // most one dialog.
        shouldShowDialogOnResume = false;
        View dialogView = getLayoutInflater().inflate(R.layout.dlg_message_enable_restricted_setting, null, false);
        // The positive button leads to the App Info page; the negative button only dismisses the
        // dialog.
        final AlertDialog dialogEditAction = new AlertDialog.Builder(requireActivity())
                .setView(dialogView)
                .setPositiveButton(R.string.auto_start_enable, (dialog1, which) -> {
                    dialog1.dismiss();
                    Context context = requireActivity();
                    if (context == null) return;
                    //Open the specific App Info page:
                    Intent intent = new Intent();
                    // Opens the system App Info page for this app, addressed by a package: URI
                    // built from its own package name.
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                    context.startActivity(intent);

                })
                .setNegativeButton(R.string.msg_back, (dialog12, which) -> dialog12.dismiss())
                .create();

        // The dialog is skipped when the activity is already destroyed, since it could not be
        // attached; the flag stays cleared in that case.
        if (!requireActivity().isDestroyed()) {
            dialogEditAction.show();
            // init some property
            dialogView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.md_white));
            // getButton returns null until the dialog has been shown, so this button styling must
            // come after show().
            dialogEditAction.getButton(AlertDialog.BUTTON_POSITIVE).setTypeface(bv2.h);
            dialogEditAction.getButton(AlertDialog.BUTTON_NEGATIVE).setTypeface(bv2.h);
            dialogEditAction.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(requireContext(), R.color.md_grey_800));
        }

    }
}
