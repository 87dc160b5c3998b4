/*
 * Callback interface that receives a parameter bundle, indexed input events with timestamps, and
 * lifecycle signals for start, flush, idle and shutdown.
 */
package ir.tapsell.plus;

import android.os.Bundle;

public interface AnalyticsListener2 {

    void onParameters(Bundle parameters);

    void onInput(int index, int offset, int size, long timestamp);

    void onSecureInput(int index, InputInfo info, long timestamp, int flags);

    void onStart();

    void onFlush();

    void onShutdown();

    void onIdle();

}
