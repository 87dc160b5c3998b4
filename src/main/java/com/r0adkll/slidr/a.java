package com.r0adkll.slidr;

import android.app.Activity;

import com.r0adkll.slidr.model.SlidrInterface;

import ir.tapsell.plus.k82;
import ir.tapsell.plus.l82;

/** Slidr.attach under its shrunk name: attaches the real slider with the config that k82 holds. */
public final class a {
    public static l82 a(Activity activity, k82 config) {
        SlidrInterface slidr = Slidr.attach(activity, config.build());
        return new l82() {
            @Override
            public void lock() {
                slidr.lock();
            }

            @Override
            public void unlock() {
                slidr.unlock();
            }
        };
    }
}
