package app.applock;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.junk.scan.ResourceStrings;

import com.dalvevan.cleaner.R;
import com.dalvevan.cleaner.ui.activitys.EggsActivity;
import com.dalvevan.cleaner.ui.activitys.base.BaseActivity;
import com.dalvevan.cleaner.utils.ClickThrottle;
import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.library.image.VersionUtils;
import com.dalvevan.main.StringDecoder;
import com.mobile.common.app.AppContextHolder;
import com.mobile.common.widgets.AutoMirroredImageView;

import java.util.ArrayList;
import java.util.HashMap;

public final class AboutUsActivity extends BaseActivity
  implements View.OnClickListener
{
  private HashMap viewCache;
  
  public static final void openActivityFrom(AboutUsActivity activity, Class activityClass)
  {
    activity.openActivity(activityClass);
  }
  
  @Override
  protected int getLayoutId()
  {
    return R.layout.activity_about_us;
  }
  
  @Override
  protected void initViews()
  {
    setup:
    {
      try
      {
        ArrayList list = new ArrayList<>(1);
        list.add(StringDecoder.decode(""));
        list.add(StringDecoder.decode(""));
        list.add(StringDecoder.decode(""));
        int size = list.size();
        if (size == 0) {
          break setup;
        }
        for (int i = 0; i < size; i++)
        {
          Logger.logInfo(new StringBuffer().append("").append(list.get(i)).toString());
        }
      }
      catch (Exception e)
      {
        e.printStackTrace();
        break setup;
      }
      
      TextView versionView = (TextView) findCachedView(R.id.tvAboutasVersion);
      versionView.setText((getString(R.string.appName) + StringDecoder.decode("")
          + VersionUtils.getVersionName(getAppContext())));
      
      TextView titleView = (TextView) findCachedView(R.id.tv_title);
      titleView.setText(getString(R.string.about_us));
      AutoMirroredImageView backIcon = (AutoMirroredImageView) findCachedView(R.id.iv_left_icon);
      backIcon.setVisibility(View.VISIBLE);
      ((AutoMirroredImageView) findCachedView(R.id.iv_left_icon)).setImageResource(R.drawable.ic_arrow_back);
      setupClickListeners();
      setupEasterEgg();
    }
    Logger.logInfo(StringDecoder.decode(""),
        new StringBuffer().append(StringDecoder.decode("")).append(System.currentTimeMillis()).toString());
  }
  
  private final void setupEasterEgg()
  {
    ClickThrottle.setThrottledClickListener((TextView) findCachedView(R.id.tv_title), new ClickThrottle.OnThrottledClick()
    {
      @Override
      public final void onThrottledClick(View view)
      {
        AboutUsActivity.openActivityFrom(AboutUsActivity.this, EggsActivity.class);
      }
    });
  }
  
  @Override
  public void onClick(View view)
  {
    if (AppContextHolder.Companion.getContext() != null)
    {
      Integer id;
      if (view != null) {
        id = view.getId();
      } else {
        id = null;
      }
      if ((id != null) && (id.intValue() == R.id.iv_left_icon))
      {
        finish();
      }
      else if ((id != null) && (id.intValue() == R.id.tvAboutasService))
      {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), getString(R.string.register_name));
        bundle.putString(StringDecoder.decode(""), ResourceStrings.INSTANCE.getPrimaryValue());
        openActivity(WebActivity.class, bundle);
      }
      else if ((id != null) && (id.intValue() == R.id.tvAboutasPolicy))
      {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), getString(R.string.privacy_name));
        bundle.putString(StringDecoder.decode(""), ResourceStrings.INSTANCE.getSecondaryValue());
        openActivity(WebActivity.class, bundle);
      }
    }
    Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""));
  }
  
  private final void setupClickListeners()
  {
    AutoMirroredImageView backIcon = (AutoMirroredImageView) findCachedView(R.id.iv_left_icon);
    View.OnClickListener listener = this;
    backIcon.setOnClickListener(listener);
    ((TextView) findCachedView(R.id.tvAboutasService)).setOnClickListener(listener);
    ((TextView) findCachedView(R.id.tvAboutasPolicy)).setOnClickListener(listener);
  }
  
  public View findCachedView(int id)
  {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }
    View view = (View)this.viewCache.get(Integer.valueOf(id));
    if (view == null)
    {
      view = findViewById(id);
      this.viewCache.put(Integer.valueOf(id), view);
    }
    return view;
  }
}
