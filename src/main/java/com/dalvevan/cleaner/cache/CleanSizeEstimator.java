/*
 * Produces estimated cache and trash sizes in bytes from formulas over device readings, without
 * scanning files, and keeps each result until it is reset. Each get method calls its compute
 * method only while the stored byte count is 0. The compute method then fills any input field
 * still at 0 through its update method. Inputs come from storage usage, memory figures, a
 * millisecond timestamp read through PrefStore and a random factor. They stay fixed after first
 * use until an update method is called again.
 */
package com.dalvevan.cleaner.cache;

import android.content.Context;

import com.blankj.utilcode.util.SDCardUtils;
import com.dalvevan.cleaner.BoostApplication;
import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.cleaner.utils.Logger2;
import com.dalvevan.cleaner.utils.MemoryUtils;
import com.dalvevan.cleaner.utils.NumberUtils;
import com.dalvevan.cleaner.utils.StorageAccess;
import com.dalvevan.main.StringDecoder;
import com.mobile.common.app.AppContextHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * @描述: 估算可清理的缓存以及垃圾大小
 */
public class CleanSizeEstimator {
	/**
	 * Returns the shared instance, creating it on first call under the class lock, and logs the
	 * package name when an application context is available.
	 */
	public static CleanSizeEstimator getInstance() {
		Set<String> tmpSet = new HashSet<>(8);
		tmpSet.add(StringDecoder.decode(""));
		tmpSet.add(StringDecoder.decode(""));
		CleanSizeEstimator instance;
		if (tmpSet.isEmpty()) {
			instance = null;
		} else {
			tmpSet.add(StringDecoder.decode(""));
			if (INSTANCE == null) {
				synchronized (CleanSizeEstimator.class) {
					if (INSTANCE == null) INSTANCE = new CleanSizeEstimator();
				}
			}
			instance = INSTANCE;
		}
		Context vContext = AppContextHolder.Companion.getContext();
		if(vContext != null ){

			String vPackageName = vContext.getPackageName();
			Logger.logInfo(vPackageName);
		}
		return instance;
	}

	private static CleanSizeEstimator INSTANCE;
	/**
	 * Estimates in bytes, where 0 means not yet computed, so a result that is truly 0 is
	 * recomputed on every get call.
	 */
	private long cacheBytes = 0;
	private long trashBytes = 0;
	/**
	 * Formula inputs; a value of 0 counts as unset and is filled by the matching update method on
	 * the next compute.
	 */
	private int idleMinutes;
	private float storageUsedGb;
	private float cacheRandomFactor;

	private float memoryMb;
	private float ramFactor;
	private int trashIdleMinutes;
	private static final String TAG = CleanSizeEstimator.class.getSimpleName();
	private float trashRandomFactor;


	private CleanSizeEstimator() {}

	/**
	 * A null context in computeCacheSize leaves cacheBytes at 0, so this returns 0 and tries again
	 * on the next call.
	 */
	public long getCacheSize() {
		Logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
		if (cacheBytes == 0) computeCacheSize();
		Logger2.debug(TAG, StringDecoder.decode("") + cacheBytes + StringDecoder.decode(""));
		long cacheSize = this.cacheBytes;
		Logger.logInfo(StringDecoder.decode(""), StringDecoder.decode("")+System.currentTimeMillis());
		return cacheSize;
	}

	public void updateStorageUsed() {
		// Used external storage in bytes, turned into GiB below and capped at 100, so the storage
		// term of the cache formula is at most 1 + 100 × 0.04 = 5.
		storageUsedGb = SDCardUtils.getExternalTotalSize() - SDCardUtils.getExternalAvailableSize();
		storageUsedGb = storageUsedGb / 1024 / 1024 / 1024;
		storageUsedGb = Math.min(storageUsedGb, 100);
		Logger2.debug(TAG, StringDecoder.decode("") + storageUsedGb + StringDecoder.decode(""));
	}

	public void updateIdleMinutes() {
		long lastClean = PrefStore.INSTANCE.getInstance().getLong(StringDecoder.decode(""), 0);
		// With no stored timestamp the idle time starts at Integer.MAX_VALUE / 1024 / 1024 = 2047,
		// which the cap below lowers to 1440.
		idleMinutes = Integer.MAX_VALUE / 1024 / 1024;
		if (lastClean > 0) {
			// Whole minutes since the stored millisecond timestamp; a clean three hours ago gives
			// 180.
			idleMinutes = (int) ((System.currentTimeMillis() - lastClean) / 60000);
		}
		// Capped at one day, so the idle term of the cache formula is at most 0.4 + 1440 / 1440 =
		// 1.4.
		idleMinutes = Math.min(idleMinutes, 24 * 60);
		Logger2.debug(TAG, StringDecoder.decode("") + idleMinutes + StringDecoder.decode(""));
	}

	/**
	 * 随机生成缓存估算系数（0.7 ~ 1.3）
	 */
	public void updateCacheRandomFactor() {
		cacheRandomFactor = NumberUtils.randomFloat(.7f, 1.3f);
		Logger2.debug(TAG, StringDecoder.decode("") + cacheRandomFactor);
	}

	 /**
	  * 清理缓存后调用，重置缓存估算值，下次会重新计算
	  */
	 public void resetCache(){
		Logger2.debug(TAG, StringDecoder.decode(""));
		// Only the byte count is cleared; storageUsedGb, idleMinutes and cacheRandomFactor keep
		// their values, so the next estimate reuses them unless their update methods are called.
		cacheBytes  = 0l;
	} 
	

	public long computeCacheSize() {
		long result;
		if (AppContextHolder.Companion.getContext() == null) {
			Logger.logWarning(StringDecoder.decode(""));
			result = 0;
		} else {
			if (storageUsedGb == 0) updateStorageUsed();
			if (idleMinutes == 0) updateIdleMinutes();
			if (cacheRandomFactor == 0) updateCacheRandomFactor();
			// Example: 50 GiB used, 1440 idle minutes and factor 1.0 give (1 + 2) × (0.4 + 1) ×
			// 1.0 = 4.2 MB.
			double cacheMb = (1.0 + storageUsedGb * 0.04) * (0.4 + idleMinutes / 1440f) * cacheRandomFactor;
			Logger2.info(TAG, StringDecoder.decode("") + cacheMb + StringDecoder.decode(""));
			Context context = BoostApplication.getInstance2();
			boolean hasPermission = StorageAccess.hasPersistedUriPermission(context);
			// Without a persisted URI permission the estimate drops to 30%, so 4.2 MB becomes 1.26
			// MB, which converts to 1321205 bytes.
			cacheMb = hasPermission ? cacheMb : (cacheMb * .3);
			cacheBytes = (long) (cacheMb * 1024 * 1024);
			// Clamps the stored size to int range.
			cacheBytes = cacheBytes > Integer.MAX_VALUE ? Integer.MAX_VALUE : cacheBytes;
			result = cacheBytes;
		}
		if (Logger.debugEnabled) {
			Logger.logWarning(StringDecoder.decode(""));
		}
		return result;
	}

	public long getTrashSize() {
		// Logs the value held before any recompute; computation happens only while trashBytes is
		// 0.
		Logger2.debug(TAG, StringDecoder.decode("") + trashBytes + StringDecoder.decode(""));
		if (trashBytes == 0) computeTrashSize();
		return trashBytes;
	}

	public void updateMemoryMb() {
		// Total memory divided by 1024 twice and clamped to 2..8. It is the divisor of the trash
		// formula, so the lower bound of 2 limits how large the result can get.
		memoryMb = MemoryUtils.instance.getTotalMemory() / 1024f / 1024f;
		memoryMb = Math.max(memoryMb, 2.0f);
		memoryMb = Math.min(memoryMb, 8.0f);
		
		Logger2.debug(TAG, StringDecoder.decode("") + memoryMb + StringDecoder.decode(""));
	}

	public void updateRamFactor() {
		Context context = BoostApplication.getInstance2();
		// Used memory, scaled the same way and clamped to 1..8, so ramFactor - 1 in the trash
		// formula runs from 0 to 7.
		ramFactor = MemoryUtils.instance.getUsedMemory(context) / 1024f/1024f;
		ramFactor = Math.max(ramFactor, 1.0f);
		ramFactor = Math.min(ramFactor, 8.0f);
		Logger2.debug(TAG, StringDecoder.decode("") + ramFactor + StringDecoder.decode(""));
	}

	 public void updateTrashIdleMinutes(){
		 long lastClean = PrefStore.INSTANCE.getInstance()
		 .getLong(StringDecoder.decode(""), 0);
		 // With no stored timestamp the idle time starts at the 360-minute cap.
		 trashIdleMinutes = 24 * 15;
		 if (lastClean > 0) {
		 trashIdleMinutes = (int) ((System.currentTimeMillis() - lastClean) / 60000);
		}

		 // Capped at 360 minutes, so idleRatio in computeTrashSize is at most 0.5.
		 trashIdleMinutes = Math.min(trashIdleMinutes, 24 * 15);
		 Logger2.debug(TAG, StringDecoder.decode("") + trashIdleMinutes + StringDecoder.decode(""));
	}
   public void updateTrashRandomFactor(){
		 // Trash factor range is 0.7 to 0.9, narrower and lower than the cache factor.
		 trashRandomFactor = NumberUtils.randomFloat(.7f, .9f);
		 Logger2.debug(TAG, StringDecoder.decode("") + trashRandomFactor);
	  
	  } 
	 public void resetTrash(){
		 Logger2.debug(TAG, StringDecoder.decode(""));
		 // Only trashBytes is cleared; the four trash inputs are kept for the next compute.
		 trashBytes = 0l;
	}

	public long computeTrashSize() {
		Logger.logError(StringDecoder.decode(""),StringDecoder.decode(""));
		if (trashRandomFactor == 0) updateTrashRandomFactor();
		if (ramFactor == 0) updateRamFactor();
		if (memoryMb == 0) updateMemoryMb();
		if (trashIdleMinutes == 0) updateTrashIdleMinutes();
		// ramTerm grows with the square of the used-memory offset: ramFactor 3 gives 2² + 1 = 5,
		// and ramFactor 1 gives 1.
		double ramOffset = ramFactor - 1;
		double ramTerm = ramOffset * ramOffset + 1;
		// idleTerm runs from 0.5 at 0 minutes to 1.0 at the 360-minute cap.
		float idleRatio = trashIdleMinutes / 720f;
		float idleTerm = 0.5f + idleRatio;
		// Example: ramTerm 5, memoryMb 4, 360 idle minutes and factor 0.8 give 5 / 4 × 1.0 × 0.8 =
		// 1.0 MB, or 1048576 bytes. The largest result, with ramFactor 8 and memoryMb 2, is 50 / 2
		// × 1.0 × 0.9 = 22.5 MB.
		double trashMb = ramTerm / memoryMb * idleTerm * trashRandomFactor;
		Logger2.info(TAG, StringDecoder.decode("") + trashMb + StringDecoder.decode(""));
		trashBytes = (long) (trashMb * 1024 * 1024);
		trashBytes = trashBytes > Integer.MAX_VALUE ? Integer.MAX_VALUE : trashBytes; // fit int type
		long trashSize = trashBytes;
		List<String> tmpList = new ArrayList<>(8);
		for (int i = 0; i < 8; i++) {
			if(i%2==0){
				tmpList.add(StringDecoder.decode("")+i);
			}
		}
		if(tmpList.isEmpty()){
			return 0;
		}

		return trashSize;
	}
	 /**
	  * Keeps a running total in PrefStore by reading the stored long, with 0 as default, adding
	  * cleanedBytes and writing the sum back.
	  */
	 public void addCleanedBytes(long cleanedBytes) {
		 long cleaned = PrefStore.INSTANCE.getInstance()
		 .getLong(StringDecoder.decode(""), 0);
		 cleaned += cleanedBytes;
		 PrefStore.INSTANCE.getInstance().putLong(StringDecoder.decode(""), cleaned);
	}


}
