package ir.tapsell.plus;

import java.util.Set;

/** Activity class names by transition: a fade in and out, b keep their own transitions. */
public final class ActivityTransitionLists {
    public static final Set<String> a = Set.of(
            "ir.welratix.hodhod.ui.views.setdefaultandpermissions.SetDefaultAndPermissionsActivity",
            "ir.welratix.hodhod.ui.views.update.UpdateAppActivity",
            "ir.welratix.hodhod.ui.views.contactpicker.ContactPickerActivity");
    public static final Set<String> b = Set.of(
            "ir.welratix.hodhod.ui.views.popup.PopupActivity",
            "ir.welratix.hodhod.ui.views.lock.LockActivity",
            "ir.welratix.hodhod.ui.views.wizard.WizardActivity");
}
