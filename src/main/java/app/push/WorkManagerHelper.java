/*
 * Schedules and cancels one-time WorkManager jobs that run PnWorker with a title and message as
 * input. enqueueScheduledWork turns an absolute "yyyy-MM-dd HH:mm:ss" time into a delay from now
 * and passes it to enqueueDelayedWork. enqueueDelayedWork tags the request with the caller's ID.
 * cancelWorkByTags later cancels by those tags, or cancels every job when given none. All calls
 * use the WorkManager instance for SdkApplication.appContext.
 */
package app.push;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import app.sdk.SdkApplication;
import alralor.util.DateUtils;
import alralor.util.Logger;

import com.pn.sdk.workManagerPush.PnWorker;

import java.text.ParseException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class WorkManagerHelper {
    /**
     * Cancels the work with the given tags, or all work when no tags are given.
     */
    public static void cancelWorkByTags(List<String> ids) {
        Logger.debug("DemoSDK WorkManagerHelper", "删除通知任务");
        // A null list and an empty list both reach cancelAllWork, so an empty list cancels every
        // enqueued job of the app, not none.
        if (ids != null && !ids.isEmpty()) {
            for (String id : ids) {
                Logger.debug("DemoSDK WorkManagerHelper", "cancelAllWorkByTag is: " + id);
                // Each ID is used as a tag, matching the tag set in enqueueDelayedWork; every
                // request carrying that tag is cancelled.
                WorkManager.getInstance(SdkApplication.appContext).cancelAllWorkByTag(id);
            }
        } else {
            Logger.debug("DemoSDK WorkManagerHelper", "ids is null , delete all work!");
            WorkManager.getInstance(SdkApplication.appContext).cancelAllWork();
        }
    }

    /**
     * Parses a date string into milliseconds.
     *
     * @param sdaTime yyyy-MM-dd HH:mm:ss string
     * @return the parsed time in milliseconds, or 0 if it cannot be parsed
     */
    private static long getDelayMillis(String sdaTime) {
        Logger.debug("DemoSDK WorkManagerHelper", "getDelayMilliseconds(String),string date: " + sdaTime);
        long timeStamp = 0;
        try {
            // A ParseException is caught and printed, so the method returns the initial 0.
            timeStamp = DateUtils.parseTimeMillis(sdaTime, "yyyy-MM-dd HH:mm:ss");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Logger.debug("DemoSDK WorkManagerHelper", "long time: " + (timeStamp));
        return timeStamp;
    }

    public static void enqueueDelayedWork(String sdaId, long delayMillis, String title, String body, Map param) {
        Logger.debug("DemoSDK WorkManagerHelper", "延迟执行通知任务：");
        Logger.debug("DemoSDK WorkManagerHelper", "id: " + sdaId
                + " title: " + title + " message: " + body
                + " delayTimeMillisSeconds: " + delayMillis);
        Data data = new Data.Builder()
                .putString("title", title)
                .putString("message", body)
                .build();
        // Tagging with sdaId makes the request cancellable through cancelWorkByTags; for example,
        // a delay of 60000 makes it eligible to run about a minute after enqueue.
        OneTimeWorkRequest pushWorkRequest = new OneTimeWorkRequest.Builder(PnWorker.class)
                .setInitialDelay(delayMillis, TimeUnit.MILLISECONDS)
                .setInputData(data)
                .addTag(sdaId)
                .build();
        WorkManager.getInstance(SdkApplication.appContext).enqueue(pushWorkRequest);
    }

    public static void enqueueScheduledWork(String sdaId, String sdaTime, String title, String body, Map param) {
        Logger.debug("DemoSDK WorkManagerHelper", "指定时间执行通知任务：");
        long currentTimeMillis = System.currentTimeMillis();
        // Example: if the parsed target is 90000 ms after the current time, the delay is 90000.
        long delayTimeMillis = getDelayMillis(sdaTime) - currentTimeMillis;
        // Only negative delays are dropped; a target equal to now gives 0 and is still enqueued to
        // run without delay.
        if (delayTimeMillis < 0) {
            Logger.debug("DemoSDK WorkManagerHelper", "时间已成为过去时，不加入任务！");
            return;
        }
        Logger.debug("DemoSDK WorkManagerHelper", "delayTimeMillis: " + delayTimeMillis);
        enqueueDelayedWork(sdaId, delayTimeMillis, title, body, param);
    }
}
