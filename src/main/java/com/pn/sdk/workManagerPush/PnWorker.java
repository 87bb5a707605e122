/*
 * A WorkManager job that posts one notification from its input data. It returns success every
 * time, so WorkManager never retries it.
 */
package com.pn.sdk.workManagerPush;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.push.NotificationHelper;

/**
 * Posts the notification that WorkManagerHelper scheduled, from its "title" and "message" input.
 */
public class PnWorker extends Worker {

    public PnWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        // getString gives null for a key the input lacks; such nulls go to sendNotification as
        // they are, and the third argument is always null.
        NotificationHelper.sendNotification(getInputData().getString("title"), getInputData().getString("message"), null);
        return Result.success();
    }
}
