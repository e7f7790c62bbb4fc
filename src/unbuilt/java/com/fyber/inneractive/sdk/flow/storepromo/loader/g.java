/*
 * Tracks a batch of promo resource downloads and reports a single outcome to the listener c. Each
 * finished download calls a(errorType, failed, ...), which counts down the latch b. The first
 * failure runs a() on the tasks held in e and reports an error. Success is reported only once the
 * latch reaches zero with no failure seen. Flag i marks that an outcome was delivered and h that a
 * failure happened, so later calls only count down. The latch b must be assigned before the first
 * callback arrives.
 */
package com.fyber.inneractive.sdk.flow.storepromo.loader;

import android.text.TextUtils;

import com.fyber.inneractive.sdk.config.IAConfigManager;
import com.fyber.inneractive.sdk.model.vast.v;
import com.fyber.inneractive.sdk.network.l0;
import com.fyber.inneractive.sdk.network.t0;
import com.fyber.inneractive.sdk.util.IAlog;
import com.fyber.inneractive.sdk.util.r;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.concurrent.CountDownLatch;

public final class g {
    public final com.fyber.inneractive.sdk.flow.storepromo.b_2 c;
    public final com.fyber.inneractive.sdk.flow.storepromo.model.c_2 d;
    public final v a;
    public CountDownLatch b;
    public final ArrayList e = new ArrayList();
    public final int f;
    public int g = 0;
    public boolean h = false;
    public boolean i = false;

    public g(v vast, com.fyber.inneractive.sdk.flow.storepromo.b_2 listener) {
        this.a = vast;
        this.f = vast.f.size();
        this.c = listener;
        this.d = new com.fyber.inneractive.sdk.flow.storepromo.model.c_2(vast);
    }

    public final void a(com.fyber.inneractive.sdk.flow.storepromo.events.a_2 errorType, boolean failed, String errorMessage, String errorDetails) {
        // The countdown happens before any flag check, so every callback moves the latch, even
        // after the outcome is settled.
        this.b.countDown();
        if (this.i) {
            return;
        }
        if (failed) {
            this.i = true;
            this.h = true;
            // Runs a() on the tasks still held in e before the error is passed to the listener.
            a();
            if (TextUtils.isEmpty(errorMessage)) {
                errorMessage = "Something went wrong during promo's resources download";
            }
            com.fyber.inneractive.sdk.flow.storepromo.b_2 promoListener = this.c;
            if (promoListener != null) {
                // A null type falls back to DOWNLOAD_RESOURCE_ERROR and an empty message to a
                // fixed text, so the listener always receives both.
                if (errorType == null) {
                    errorType = com.fyber.inneractive.sdk.flow.storepromo.events.a_2.DOWNLOAD_RESOURCE_ERROR;
                }
                promoListener.a(errorType.name(), errorMessage, errorDetails);
                return;
            }
            return;
        }
        // Success waits for every expected callback: with a latch of 3, the first two successful
        // calls return here and the third proceeds.
        if (this.b.getCount() != 0 || this.h) {
            return;
        }
        this.i = true;
        // The model's list d.a is sorted in natural order before the model is handed to the new
        // controller.
        Collections.sort(this.d.a);
        this.e.clear();
        com.fyber.inneractive.sdk.flow.storepromo.b_2 promoListener = this.c;
        if (promoListener != null) {
            com.fyber.inneractive.sdk.flow.storepromo.model.c_2 model = this.d;
            IAlog.a("StorePromoManager : onPromoLoadSucceed", new Object[0]);
            com.fyber.inneractive.sdk.flow.storepromo.controller.b_2 controller = promoListener.d = new com.fyber.inneractive.sdk.flow.storepromo.controller.b_2(model, promoListener, promoListener, promoListener, promoListener.b, promoListener.c);
            promoListener.g = model.i;
            com.fyber.inneractive.sdk.flow.storepromo.controller.c_2 subController = controller.c;
            if (subController != null) {
                f loaderItem = subController.d;
                if (loaderItem != null) {
                    d callback = new d(loaderItem);
                    r.a.execute(new e(loaderItem, callback));
                }
            }
        }
    }

    /**
     * Calls c() on every task in e and then empties the list, so a repeated call does nothing.
     */
    public final void a() {
        Iterator it = this.e.iterator();
        while (it.hasNext()) {
            t0 task = (t0) it.next();
            l0 requestHandler = IAConfigManager.Q.s;
            String url = task.g_2;
            requestHandler.getClass();
            task.c();
        }
        this.e.clear();
    }
}
