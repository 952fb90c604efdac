package com.mobile.business.ads.controller;

import android.content.Context;

import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.main.StringDecoder;
import com.mobile.business.activitytracker.ProcessLauncher;
import com.mobile.business.callback.AdCallback;
import com.mobile.business.status.ProductStatus;
import com.mobile.business.status.ResultHandler;
import com.mobile.business.support.UsageLimiter;
import com.mobile.common.app.AppContextHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Queue of fetched results, refilled through {@link #fetchInto(Context, ResultHandler)}.
 */
public abstract class TaskQueue implements AdCallback {

    /**
     * Fetched results that are ready to be handed out.
     *
     * @see #createAd(Context, ResultHandler)
     */
    private List<ProductStatus> pendingTasks = new ArrayList<>();
    /**
     * Results already handed out or delivered to a waiting listener.
     */
    private List<ProductStatus> loadedTasks = new ArrayList<>();
    /**
     * Listeners waiting for a result, with the time they were registered.
     *
     * @see #takeStaleListener()
     */
    private final Map<ResultHandler, Long> listenerTimes = new HashMap<>();

    /**
     * Identifies this queue in logs and reports.
     */
    protected String tag;
    /**
     * Time of the last request made without a listener; such requests are throttled to one per 10 seconds.
     *
     * @see #shouldRequest(ResultHandler)
     */
    private long lastRequestTime;

    protected abstract void fetchInto(Context context, ResultHandler listener);

    public TaskQueue(String tag) {
        this.tag = tag;
    }

    @Override
    public void preload(Context context) {
        com.mobile.business.support.Logger.debug(StringDecoder.decode("") + tag + StringDecoder.decode("") + pendingTasks.size());
        removeInvalid(pendingTasks);

        if(pendingTasks.isEmpty()){
            loadTasks(context,null);
        }
    }

    private void loadTasks(Context context,ResultHandler listener) {
        if (AppContextHolder.getContext() == null){
            Logger.logWarning(StringDecoder.decode(""));
        } else {
            com.mobile.business.support.Logger.debug(StringDecoder.decode("") + tag + StringDecoder.decode("") + loadedTasks.size());
            if (UsageLimiter.isFirstLimitReached() || UsageLimiter.isSecondLimitReached()){
                com.mobile.business.support.Logger.error(StringDecoder.decode("") + tag + StringDecoder.decode(""));
                if (listener != null){
                    listener.onError(10020, StringDecoder.decode(""));
                }
            }else if (!shouldRequest(listener)){
                com.mobile.business.support.Logger.error(StringDecoder.decode("") + tag + StringDecoder.decode(""));
            }else {
                if (loadedTasks.size() > 2) {
                    removeInvalid(loadedTasks);
                    pendingTasks.addAll(loadedTasks);
                    loadedTasks.clear();
                }
                com.mobile.business.support.Logger.debug(StringDecoder.decode("") + tag + StringDecoder.decode("") + loadedTasks.size());
                long startTime = System.currentTimeMillis();
                new ProcessLauncher().launchSimple(context, (byte) 1,
                        tag, "");
                fetchInto(context, new ResultHandler() {
                    @Override
                    public void onResult(ProductStatus productStatus) {
                        Logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
                        new ProcessLauncher().launchExtended(context, (byte) 2, tag,
                                productStatus.getProductName(), "", System.currentTimeMillis() - startTime);
                        ResultHandler listenerStub = takeStaleListener();
                        if (listenerStub != null){
                            listenerStub.onResult(productStatus);
                            loadedTasks.add(productStatus);
                            com.mobile.business.support.Logger.debug(StringDecoder.decode("") + tag + StringDecoder.decode("") + productStatus.getExpiryTime());
                        }else {
                            com.mobile.business.support.Logger.debug(StringDecoder.decode("") + tag + StringDecoder.decode("") + productStatus.getExpiryTime());
                            pendingTasks.add(productStatus);
                            // no one is waiting, so allow the next unthrottled request
                            lastRequestTime = 0L;
                        }
                        com.mobile.business.support.Logger.debug(StringDecoder.decode("") + tag + StringDecoder.decode("") + listenerStub);
                        int counter = 0;
                        for (int i = 0; i <= 10; i++) {
                            if (counter / 2 == 0) {
                                counter--;
                            } else {
                                counter++;
                            }
                        }
                    }

                    @Override
                    public void onError(int status, String err) {
                        HashSet<String> instase = new HashSet<>();
                        instase.add(StringDecoder.decode(""));
                        instase.add(StringDecoder.decode(""));
                        instase.add(StringDecoder.decode(""));
                        if (!instase.isEmpty()){
                            instase.add(StringDecoder.decode(""));
                            new ProcessLauncher().launchExtended(context, (byte) 5, tag,
                                    status + StringDecoder.decode("") + err, "", System.currentTimeMillis() - startTime);
                            ResultHandler listenerStub = takeStaleListener();
                            if (listenerStub != null){
                                listenerStub.onError(status,err);
                            }else {
                                lastRequestTime = 0L;
                            }
                            com.mobile.business.support.Logger.debug(StringDecoder.decode("") + tag + StringDecoder.decode("") + status
                                    + StringDecoder.decode("") + err);
                        }
                        Logger.logVerbose(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                });
            }
        }

        ArrayList<String> lists=new ArrayList<String>(7);
        for (int i = 0; i < 7 ; ++i){
            if (i%2 == 0){lists.add(StringDecoder.decode("") + i); }
        }
        lists.isEmpty();
    }

    /**
     * Returns the next queued result; when the queue is empty a fetch is started and null is returned.
     * */
    @Override
    public ProductStatus createAd(Context context, ResultHandler listener) {
        Context changer = AppContextHolder.getContext();
        if (changer != null){
            Logger.logInfo(changer.getPackageName());
        }

        com.mobile.business.support.Logger.debug(StringDecoder.decode("") + tag + StringDecoder.decode("") + pendingTasks.size());
        removeInvalid(pendingTasks);
        ProductStatus task = null;

        if(pendingTasks.isEmpty()){
            loadTasks(context,listener);
        }else {
            com.mobile.business.support.Logger.debug(StringDecoder.decode("") + tag + StringDecoder.decode("") + pendingTasks.size());
            task = pendingTasks.remove(0);
            loadedTasks.add(task);
            com.mobile.business.support.Logger.debug(StringDecoder.decode("") + tag + StringDecoder.decode("") + task.getExpiryTime());
        }
        Logger.logInfo(StringDecoder.decode(""), StringDecoder.decode(""));
        return task;
    }

    private synchronized void removeInvalid(List<ProductStatus> tasks) {
        Logger.logInfo(StringDecoder.decode(""), StringDecoder.decode(""));
        if (tasks != null && tasks.size() != 0) {
            for(Iterator<ProductStatus> iterator = tasks.iterator(); iterator.hasNext();) {
                ProductStatus task = iterator.next();
                if(task.isActive()) {
                    iterator.remove();
                    com.mobile.business.support.Logger.debug(StringDecoder.decode("") + tag + StringDecoder.decode("") + task.getExpiryTime());
                }
            }
        }
        if (Logger.debugEnabled){
            Logger.logWarning(StringDecoder.decode(""));
        }
    }

    /**
     * Decides whether a new fetch may start. A listener is registered and always allowed;
     * requests without a listener are throttled to one per 10 seconds.
     * */
    private boolean shouldRequest(ResultHandler listener) {
        try {
            ArrayList<String> entries = new ArrayList<String>(4);
            entries.add(StringDecoder.decode(""));
            entries.add(StringDecoder.decode(""));
            entries.add(StringDecoder.decode(""));
            int len = entries.size();
            if (len == 0) {
                Logger.logInfo(StringDecoder.decode(""), StringDecoder.decode(""));
                return false;
            }
            for (int i = 0; i < len; i++) {
                Logger.logInfo("" + entries.get(i));
            }
        } catch (Exception e){
            e.printStackTrace();
            Logger.logInfo(StringDecoder.decode(""), StringDecoder.decode(""));
            return false;
        }
        long currentTime = System.currentTimeMillis();
        if (listener != null) {
            listenerTimes.put(listener, currentTime);
            Logger.logInfo(StringDecoder.decode(""), StringDecoder.decode(""));
            return true;
        } else if (currentTime - lastRequestTime >= 10 * 1000
                || currentTime <= lastRequestTime ) {
            lastRequestTime = currentTime;
            Logger.logInfo(StringDecoder.decode(""), StringDecoder.decode(""));
            return true;
        } else {
            com.mobile.business.support.Logger.info(StringDecoder.decode("") + (currentTime - lastRequestTime)
                    + StringDecoder.decode("") + tag);
          }
        Logger.logInfo(StringDecoder.decode(""), StringDecoder.decode(""));
        return false;
    }

    /**
     * Removes registered listeners until one registered less than 120 seconds ago is found, and returns it.
     * */
    private ResultHandler takeStaleListener() {
        String seed = StringDecoder.decode("");
        int l = seed.length();
        StringBuilder builder = new StringBuilder(seed + StringDecoder.decode(""));
        for (int i = l - 1; i >= 0; i--){  builder.append(seed.charAt(i));}
        ResultHandler found = null;
        if (builder.toString() != null){
            ResultHandler listener;
            Iterator<ResultHandler> ite = listenerTimes.keySet().iterator();
            com.mobile.business.support.Logger.debug(StringDecoder.decode("") + tag + StringDecoder.decode("") + listenerTimes.size());
            while (ite.hasNext()){
                listener  = ite.next();
                com.mobile.business.support.Logger.debug(StringDecoder.decode("") + tag + StringDecoder.decode("") + listener);

                long startTime = listenerTimes.get(listener) == null ?
                        0 : listenerTimes.get(listener);
                ite.remove();

                if(System.currentTimeMillis() - startTime < 120 * 1000){
                    found = listener;
                    break;
                }

            }
        }
        if (Logger.debugEnabled){
            Logger.logWarning(StringDecoder.decode(""));
        }
        return found;
    }

}
