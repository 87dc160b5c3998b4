/*
 * One small adapter stands in for many single-method callback interfaces at once. Each instance
 * holds a target object and an integer id, and whichever callback method is invoked casts the
 * target to the type that method expects and forwards the call. Only a and accept consult the id,
 * using it to choose among several static handlers; the other methods use the same handler
 * whatever the id. Both fields are final, but the id and the target's type must agree, or the cast
 * fails with ClassCastException.
 */
package ir.tapsell.plus;

import android.app.Dialog;
import android.app.usage.UsageStatsManager;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentResultListener;

import com.adivery.sdk.G0$b;
import com.adivery.sdk.K;
import com.adivery.sdk.N0;
import com.adivery.sdk.W;
import com.bumptech.glide.util.GlideSuppliers;
import com.google.android.gms.tasks.Task;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.impl.J2;

import ir.welratix.hodhod.HodHodApplication;
import ir.welratix.hodhod.ui.adapters.theme.viewHolders.ImageViewHolder;
import ir.welratix.hodhod.ui.views.folderthreads.FolderThreadsActivity;
import ir.welratix.hodhod.ui.views.lock.LockActivity;
import ir.welratix.hodhod.ui.views.settings.general.GeneralSettingActivity;
import ir.welratix.hodhod.ui.views.settings.notification.NotificationSettingActivity;

import java.io.IOException;
import java.util.concurrent.CancellationException;

public final class CallbackDispatcher implements Listener3, FragmentResultListener, W, GlideSuppliers.GlideSupplier, TaskResultHandler, ClearableHolder, ValueHandler, InputConnectionCompat.OnCommitContentListener, FunctionWithThrowable, com.adivery.sdk.l0, EventHandler {
    /**
     * Selects the handler in a and accept; every other callback method ignores it.
     */
    public final int id;
    /**
     * Receiver handed to the chosen handler; its runtime type must match what the invoked method
     * casts it to.
     */
    public final Object target;

    public CallbackDispatcher(final Object target, final int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public void a(final Object o) {
        final int id = this.id;
        final Object target = this.target;
        // Id 5 routes to the AdCallback handler, and every other id, not only one specific value,
        // falls through to the SwitchFunction handler.
        switch (id) {
            case 5: {
                G0$b.b((AdCallback) target, o);
                return;
            }
            default: {
                N0.a((SwitchFunction) target, o);
                return;
            }
        }
    }

    @Override
    public void accept(final Object o) {
        final int id = this.id;
        final Object target = this.target;
        // Ids 0 to 3 go to the folder-threads screen, 6 to 10 to general settings, 18 to 20 to the
        // lock screen and 23 to 28 to notification settings. Any unlisted id, for example 4 or 29,
        // lands in the default branch and calls invokeMessageAction with the target cast to
        // NotifCallback.
        switch (id) {
            case 0: {
                FolderThreadsActivity.applySelection((SelectionState) target, o);
                return;
            }
            case 1: {
                FolderThreadsActivity.onFolderResult((FolderCallback) target, o);
                return;
            }
            case 2: {
                FolderThreadsActivity.onDialogResult((AppCompatDialog) target, o);
                return;
            }
            case 3: {
                FolderThreadsActivity.onCheckBoxResult((AppCompatCheckBox) target, o);
                return;
            }
            case 6: {
                GeneralSettingActivity.applySwitchValue((SwitchFunction) target, o);
                return;
            }
            case 7: {
                GeneralSettingActivity.updateSwitchValue((SwitchFunction) target, o);
                return;
            }
            case 8: {
                GeneralSettingActivity.onOptionChanged((OptionHolder) target, o);
                return;
            }
            case 9: {
                GeneralSettingActivity.onOptionSelected((OptionHolder) target, o);
                return;
            }
            case 10: {
                GeneralSettingActivity.onOptionApplied((OptionHolder) target, o);
                return;
            }
            case 18: {
                LockActivity.onLockResult((LockActivity) target, o);
                return;
            }
            case 19: {
                LockActivity.invokeFirstCallback((BindingCallback) target, o);
                return;
            }
            case 20: {
                LockActivity.invokeSecondCallback((CallbackWrapper2) target, o);
                return;
            }
            case 23: {
                NotificationSettingActivity.invokeOnScreenAction((NotifCallback) target, o);
                return;
            }
            case 24: {
                NotificationSettingActivity.invokeVibrationAction((CallbackWrapper2) target, o);
                return;
            }
            case 25: {
                NotificationSettingActivity.applySwitchValue((SwitchFunction) target, o);
                return;
            }
            case 26: {
                NotificationSettingActivity.updateSwitchValue((SwitchFunction) target, o);
                return;
            }
            case 27: {
                NotificationSettingActivity.invokeBindingAction((BindingCallback) target, o);
                return;
            }
            case 28: {
                NotificationSettingActivity.invokeNameAction((NotifCallback) target, o);
                return;
            }
            default: {
                NotificationSettingActivity.invokeMessageAction((NotifCallback) target, o);
                return;
            }
        }
    }

    @Override
    public Object apply(final Object o) {
        // Ignores id; the argument must be a UsageStatsManager and the target an r2.
        return J2.b((io.appmetrica.analytics.impl.r2) this.target, (UsageStatsManager) o);
    }

    @Override
    public Object get() {
        // Builds a new RequestHolder on each call rather than returning a shared one.
        return new RequestHolder();
    }

    @Override
    public Object onTaskResult(final Task task) {
        // The target is first cast to TaskClient and null-checked, so a wrong or missing target
        // fails before the task is inspected. Every throwable raised inside, checked or not,
        // leaves unchanged through sneakyThrow.
        try {
            ((TaskClient) this.target).getClass();
            final CompletableTask completableTask = (CompletableTask) task;
            final Object result;
            // State is read under the task's lock, so complete, canceled, exception and result
            // form one consistent snapshot. The order of checks decides the outcome. An incomplete
            // task fails the state check and a canceled one throws CancellationException. An
            // IOException is rethrown as itself, and any other stored exception is wrapped in
            // TaskExecutionException. Only after all of these is the result taken.
            synchronized (completableTask.lock) {
                StateChecks.checkState(completableTask.complete, "Task is not yet complete");
                if (completableTask.canceled) {
                    throw new CancellationException("Task is already canceled.");
                }
                final boolean isIoException = IOException.class.isInstance(completableTask.exception);
                final Exception exception = completableTask.exception;
                if (isIoException) {
                    throw (Throwable) IOException.class.cast(exception);
                }
                if (exception != null) {
                    throw new TaskExecutionException(exception);
                }
                result = completableTask.result;
            }
            // The result is read as a response Bundle. registration_id is checked first, then
            // unregistered, and the first present value is returned. Otherwise the error key
            // decides: error=RST gives INSTANCE_ID_RESET, and error=FOO passes FOO through. With
            // no error key, the whole bundle is logged and SERVICE_NOT_AVAILABLE is raised.
            final BaseBundle bundle = (Bundle) result;
            if (bundle != null) {
                final String registrationId = bundle.getString("registration_id");
                if (registrationId != null) {
                    return registrationId;
                }
                final String unregistered = bundle.getString("unregistered");
                if (unregistered != null) {
                    return unregistered;
                }
                final String error = bundle.getString("error");
                if (!"RST".equals(error)) {
                    if (error != null) {
                        IoFailure.raise(error);
                        return null;
                    }
                    Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                    IoFailure.raise("SERVICE_NOT_AVAILABLE");
                    return null;
                }
                IoFailure.raise("INSTANCE_ID_RESET");
                return null;
            }
            // A null result Bundle is handled the same as an unavailable service.
            IoFailure.raise("SERVICE_NOT_AVAILABLE");
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public boolean onCommitContent(final InputContentInfoCompat inputContentInfoCompat, final int n, final Bundle bundle) {
        // Delegates commit-content handling with the target as the View and passes the returned
        // flag back unchanged.
        return InputConnectionCompat.a((View) this.target, inputContentInfoCompat, n, bundle);
    }

    @Override
    public void onDialogAction(final Dialog dialog, final boolean b) {
        // Forwards the dialog and its boolean choice to the image view holder's onDeleteConfirmed
        // handler.
        ImageViewHolder.onDeleteConfirmed((ImageViewHolder) this.target, dialog, b);
    }

    @Override
    public void onFragmentResult(final String s, final Bundle bundle) {
        FragmentKt.a((FragmentResultCallback) this.target, s, bundle);
    }

    @Override
    public void run() {
        // Runnable entry point that runs initEmojiesFor on the target HodHodApplication.
        HodHodApplication.initEmojiesFor((HodHodApplication) this.target);
    }

    @Override
    public Object transform(final Object o) {
        return K.a((TransformFunction) this.target, o);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable escapes without a throws clause.
        // The RuntimeException return type lets callers write throw sneakyThrow(x).
        throw (T) thrown;
    }
}
