/*
 * Holds five untyped values that two unrelated callbacks read with different casts. get passes
 * them straight to an Adivery call. onFetchTasks treats them as fetch settings, an installation-ID
 * task, an auth-token task, a fetch time and custom parameters. It expects both Firebase
 * Installations tasks to be complete and checks each one. It then performs the fetch and, for
 * status 0, chains tasks that process the payload before yielding the response. Each cast throws
 * ClassCastException if a field holds a different type.
 */
package ir.tapsell.plus;

import android.content.Context;

import com.adivery.sdk.AdiveryCallback;
import com.adivery.sdk.S0;
import com.adivery.sdk.l$a;
import com.google.android.gms.tasks.Task;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.Executor;

import org.json.JSONException;

public final class FetchTask implements TaskResultHandler, S0 {

    public final Object fetchConfig;
    public final Object installIdTask;
    public final Object authTokenTask;
    public final Object fetchTime;
    public final Serializable customParams;

    public FetchTask(Object fetchConfig, Object installIdTask, Object authTokenTask, Object fetchTime, Serializable customParams) {
        this.fetchConfig = fetchConfig;
        this.installIdTask = installIdTask;
        this.authTokenTask = authTokenTask;
        this.fetchTime = fetchTime;
        this.customParams = customParams;
    }

    @Override
    public Object get() throws JSONException {
        return l$a.a((com.adivery.sdk.l) this.fetchConfig, (AdiveryCallback) this.installIdTask, (l$a) this.authTokenTask, (Context) this.fetchTime, (String) this.customParams);
    }

    @Override
    public Object onFetchTasks(Task task) {
        FetchSettings fetchSettings = (FetchSettings) this.fetchConfig;
        Task installIdTask = (Task) this.installIdTask;
        Task authTokenTask = (Task) this.authTokenTask;
        Date fetchTime = (Date) this.fetchTime;
        HashMap customParams = (HashMap) this.customParams;

        // The ID task is checked first, so when both tasks fail the returned failure names the
        // installation ID.
        if (!installIdTask.isSuccessful()) {
            return TaskUtils.forException(new RemoteConfigClientException("Firebase Installations failed to get installation ID for fetch.", installIdTask.getException()));
        }

        if (!authTokenTask.isSuccessful()) {
            return TaskUtils.forException(new RemoteConfigClientException("Firebase Installations failed to get installation auth token for fetch.", authTokenTask.getException()));
        }

        // Results are read only after both success checks, because getResult on a failed task
        // throws.
        String installationId = (String) installIdTask.getResult();
        String authToken = ((AuthToken) authTokenTask.getResult()).token;

        PendingTask task3;

        try {
            FetchResponse fetchResponse = fetchSettings.fetch(installationId, authToken, fetchTime, customParams);
            // A non-zero status returns the response as it is. Status 0 sends the payload through
            // an IndexedCallable and then an IndexedContinuation on the holder's executor. The
            // last continuation, on fetchSettings.executor, produces the returned task.
            if (fetchResponse.status != 0)
                task3 = TaskUtils.forResult(fetchResponse);

            else {
                FetchExecutorHolder fetchExecutorHolder = (FetchExecutorHolder) fetchSettings.configStore;
                FetchPayload fetchPayload = fetchResponse.payload;
                Executor executor = fetchExecutorHolder.executor;
                PendingTask task1 = TaskUtils.call(new IndexedCallable(1, fetchExecutorHolder, fetchPayload), executor);
                PendingTask task2 = task1.continueWithTask(executor, new IndexedContinuation(2, fetchExecutorHolder, fetchPayload));

                Executor intExecutor = (Executor) fetchSettings.executor;
                IndexedResultContinuation resultContinuation = new IndexedResultContinuation(fetchResponse, 11);

                task3 = task2.continueWithTask(intExecutor, resultContinuation);
            }

        } catch (RemoteConfigException exception) {
            // Only a RemoteConfigException from fetch becomes a failed task. Other runtime
            // exceptions propagate to the caller.
            task3 = TaskUtils.forException(exception);

        }

        return task3;
    }
}
