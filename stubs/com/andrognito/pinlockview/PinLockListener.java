package com.andrognito.pinlockview;

/** Stand-in for PinLockView's PinLockListener (not served here). */
public interface PinLockListener {
    void onComplete(String pin);

    void onEmpty();

    void onPinChange(int pinLength, String intermediatePin);
}
