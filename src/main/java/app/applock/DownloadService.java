package app.applock;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.dalvevan.cleaner.R;
import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.main.StringDecoder;
import com.mobile.common.app.AppContextHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;

public class DownloadService
  extends Service
{
  static File cacheFile;
  static String fileName;
  private ProgressListener listener;
  Intent localIntent;
  PendingIntent pendingIntent;
  NotificationManager mNotificationManager;
  int NOTIFICATION_ID = 11;
  NotificationCompat.Builder mNotifyBuilder;
  Notification notification;
  RemoteViews notificationView;
  String url = null;
  
  static
  {
    fileName = StringDecoder.decode("");
  }
  
  @Override
  public IBinder onBind(Intent intent)
  {
    Logger.logVerbose(StringDecoder.decode(""), StringDecoder.decode(""));
    if ((intent != null) && (intent.getExtras() != null))
    {
      this.url = intent.getExtras().getString(StringDecoder.decode(""));
      fileName = intent.getExtras().getString(StringDecoder.decode(""));
      File file = new File(getCacheDir().getPath() + StringDecoder.decode("") + fileName + StringDecoder.decode(""));
      cacheFile = isInsideCacheDir(file) ? file : null;
      if (cacheFile != null)
      {
        showNotification();
        startDownload();
      }
    }
    else
    {
      stopWithDelay();
    }
    DownloadBinder binder = new DownloadBinder();
    ArrayList list = new ArrayList<>(5);
    for (int i = 0; i < 5; i++)
    {
      if (i % 2 == 0) {
        list.add(new StringBuffer().append(StringDecoder.decode("")).append(i).toString());
      }
    }
    return list.isEmpty() ? null : binder;
  }
  
  private boolean isInsideCacheDir(File file)
  {
    try
    {
      String base = getCacheDir().getCanonicalPath();
      return file.getCanonicalPath().startsWith(base + File.separator);
    }
    catch (IOException e)
    {
      return false;
    }
  }
  
  public void setListener(ProgressListener progressListener)
  {
    this.listener = progressListener;
  }
  
  public void showNotification()
  {
    Context context = AppContextHolder.Companion.getContext();
    if (context != null) {
      Logger.logInfo(context.getPackageName());
    }
    this.mNotificationManager = getSystemService(NotificationManager.class);
    this.mNotifyBuilder = new NotificationCompat.Builder(this);
    this.localIntent = new Intent(this, MainActivity.class);
    this.localIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    this.pendingIntent = PendingIntent.getActivity(this, 0, this.localIntent, PendingIntent.FLAG_IMMUTABLE);
    this.mNotifyBuilder.setWhen(System.currentTimeMillis()).setContentIntent(this.pendingIntent).setPriority(NotificationCompat.PRIORITY_DEFAULT).setOngoing(true).setDefaults(64).setSmallIcon(R.mipmap.ic_launcher_logo);
    this.notificationView = new RemoteViews(getPackageName(), R.layout.notification_item);
    this.notificationView.setImageViewResource(R.id.image, R.mipmap.ic_launcher_logo);
    this.notificationView.setTextViewText(R.id.notificationTitle, StringDecoder.decode(""));
    this.notificationView.setTextViewText(R.id.notificationPercent, StringDecoder.decode(""));
    this.notificationView.setProgressBar(R.id.notificationProgress, 100, 0, false);
    this.mNotifyBuilder.setTicker(StringDecoder.decode(""));
    this.notification = this.mNotifyBuilder.build();
    this.notification.contentView = this.notificationView;
    this.mNotificationManager.notify(this.NOTIFICATION_ID, this.notification);
    AppContextHolder.Companion.getContext();
  }
  
  public void startDownload()
  {
    String seed = StringDecoder.decode("");
    int i = seed.length();
    
    StringBuilder sb = new StringBuilder(new StringBuffer().append(seed).append(StringDecoder.decode("")).toString());
    
    while (i > 0) {
      sb.append(seed.charAt(i - 1));
      i--;
    }
    
    if (sb.toString() != null) {
      final Handler handler = new Handler()
      {
        @Override
        public void handleMessage(Message message)
        {
          Logger.logVerbose(StringDecoder.decode(""), StringDecoder.decode(""));
          switch (message.what)
          {
          case 1: 
            if (DownloadService.this.listener != null) {
              DownloadService.this.listener.onComplete();
            }
            DownloadService.this.installApk(DownloadService.cacheFile);
            DownloadService.this.stopWithDelay();
            break;
          case 2: 
            DownloadService.this.notificationView.setTextViewText(R.id.notificationPercent, StringDecoder.decode(""));
            DownloadService.this.notificationView.setProgressBar(R.id.notificationProgress, 0, 0, false);
            DownloadService.this.mNotificationManager.notify(DownloadService.this.NOTIFICATION_ID, DownloadService.this.notification);
            DownloadService.this.stopWithDelay();
            break;
          case 3: 
            DownloadService.this.notificationView.setTextViewText(R.id.notificationPercent, message.arg1 + StringDecoder.decode(""));
            DownloadService.this.notificationView.setProgressBar(R.id.notificationProgress, 100, message.arg1, false);
            DownloadService.this.mNotificationManager.notify(DownloadService.this.NOTIFICATION_ID, DownloadService.this.notification);
            if (DownloadService.this.listener != null) {
              DownloadService.this.listener.onProgress(message.arg1);
            }
            break;
          default: 
            DownloadService.this.stopWithDelay();
          }//end switch
          AppContextHolder.Companion.getContext();
        }
      };
      final Message resultMessage = new Message();
      new Thread(new Runnable()
      {
        @Override
        public void run()
        {
          Context context = AppContextHolder.Companion.getContext();
          
          if (context == null || context.getPackageName() != null)
          {
            try
            {
              if (DownloadService.this.downloadFile(handler, DownloadService.this.url, DownloadService.cacheFile.toString()) > 0L)
              {
                resultMessage.what = 1;
                handler.sendMessage(resultMessage);
              }
            }
            catch (Exception e)
            {
              e.printStackTrace();
              resultMessage.what = 2;
              handler.sendMessage(resultMessage);
            }
          }
          if (AppContextHolder.Companion.getContext() == null)
          {
            Logger.logDebug(StringDecoder.decode(""));
          }
        }
      }).start();
    }
    
    try
    {
      ArrayList list = new ArrayList(10);
      list.add(StringDecoder.decode(""));
      list.add(StringDecoder.decode(""));
      list.add(StringDecoder.decode(""));
      int size = list.size();
      if (size == 0) {
        return;
      }
      for (int k = 0; k < size; k++) {
        Logger.logInfo(new StringBuffer().append("").append(list.get(k)).toString());
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  private void installApk(File file)
  {
    if (Build.VERSION.SDK_INT >= 16)
    {
      Intent intent = new Intent(StringDecoder.decode(""));
      if (Build.VERSION.SDK_INT < 24) {
        intent.setDataAndType(Uri.fromFile(file), StringDecoder.decode(""));
      } else {
        intent.setDataAndType(FileProvider.getUriForFile(getApplicationContext(), getPackageName(), file), StringDecoder.decode(""));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      }
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      startActivity(intent);
    }
    if (TextUtils.isEmpty(StringDecoder.decode(""))
        && TextUtils.isEmpty(String.valueOf(System.currentTimeMillis()))) {}
  }
  
  private long downloadFile(Handler handler, String url, String filePath)
    throws Exception
  {
    Logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
    
    HttpURLConnection connection = (HttpURLConnection)new URL(url).openConnection();
    connection.setConnectTimeout(5000);
    connection.setReadTimeout(5000);
    int contentLength = connection.getContentLength();
    
    if (connection.getResponseCode() == 404)
    {
      throw new Exception(StringDecoder.decode(""));
    }
    InputStream inputStream = connection.getInputStream();
    OutputStream outputStream = new FileOutputStream(filePath, false);
    byte[] buffer = new byte[1024];
    int total = 0;
    int progress = 0;
    for (;;)
    {
      int read = inputStream.read(buffer);
      if (read == -1) {
        break;
      }
      outputStream.write(buffer, 0, read);
      total += read;
      // one progress message per percent; without a usable length only the first one is sent
      if ((progress == 0) || ((contentLength >= 100) && (total / (contentLength / 100) - 1 >= progress)))
      {
        progress += 1;
        Message message = new Message();
        message.what = 3;
        message.arg1 = progress;
        handler.sendMessage(message);
      }
    }
    if (connection != null) {
      connection.disconnect();
    }
    inputStream.close();
    outputStream.close();
    
    long l = total;
    HashSet set = new HashSet<>();
    set.add(StringDecoder.decode(""));
    set.add(StringDecoder.decode(""));
    set.add(StringDecoder.decode(""));
    if (set.isEmpty()) {
      return 0L;
    }
    set.add(StringDecoder.decode(""));
    return l;
  }
  
  private void stopWithDelay()
  {
    Logger.logInfo(StringDecoder.decode(""),
        new StringBuffer().append(StringDecoder.decode("")).append(System.currentTimeMillis()).toString());
    new Handler().postDelayed(new Runnable()
    {
      @Override
      public void run()
      {
        DownloadService.this.mNotificationManager.cancel(DownloadService.this.NOTIFICATION_ID);
        DownloadService.this.stopSelf();
      }
    }, 3000L);
    Logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
  }
  
  public interface ProgressListener
  {
    void onComplete();
    
    void onProgress(int progress);
  }
  
  public class DownloadBinder
    extends Binder
  {
    public DownloadService getService()
    {
      return DownloadService.this;
    }
  }
}
