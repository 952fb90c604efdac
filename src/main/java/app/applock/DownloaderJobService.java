package app.applock;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.main.StringDecoder;
import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;
import com.mobile.common.app.AppContextHolder;

public final class DownloaderJobService
  extends JobIntentService
{
  public static final String downloadAction = StringDecoder.decode("");
  public static final Companion Companion = new Companion();
  private boolean handled;
  private final String tag = DownloaderJobService.class.getSimpleName();
  
  private final void startDownloader()
  {
    initDownloader();
  }
  
  private final void initDownloader()
  {
    PRDownloaderConfig config = PRDownloaderConfig.newBuilder().setDatabaseEnabled(true).build();
    PRDownloader.initialize(this, config);
  }
  
  @Override
  protected void onHandleWork(Intent intent)
  {
    Context context = AppContextHolder.Companion.getContext();
    if (context != null)
    {
      Logger.logInfo(context.getPackageName());
    }
    if (!handled)
    {
      String action = intent.getAction();
      if (downloadAction.equals(action))
      {
        startDownloader();
        handled = true;
      }
    }
    
    if (AppContextHolder.Companion.getContext() == null)
    {
      Logger.logDebug(StringDecoder.decode(""));
    }
  }
  
  private native boolean K(byte value);
  
  public static final class Companion
  {
    private Companion() {}
  }
}
