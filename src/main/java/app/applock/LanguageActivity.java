/*
 * Shows a list of language choices in a RecyclerView, and tapping a row saves that language
 * through LocaleHelper, closes every open activity and starts SplashActivity again. The activity
 * supplies its layout through getLayoutId and wires up the list in initViews. It looks up views
 * through findCachedView, which keeps found views in a map that is created on first use. The inner
 * adapter builds its eleven entries once, in its constructor. Each row shows an entry's author,
 * title and summary joined by spaces, and the summary is the value handed to
 * LocaleHelper.setLanguage when the row is tapped.
 */
package app.applock;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.dalvevan.cleaner.model.LanguageItem;
import com.dalvevan.cleaner.R;
import com.dalvevan.cleaner.ui.activitys.base.BaseActivity;
import com.dalvevan.cleaner.ui.base.ToolkitFragment.SpaceItemDecoration;
import com.dalvevan.cleaner.utils.LocaleHelper;
import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.main.StringDecoder;
import com.mobile.common.util.DimensionUtils;

import java.util.ArrayList;
import java.util.HashMap;

public final class LanguageActivity extends BaseActivity {
   /**
    * Maps a view id to the View found for it; stays null until the first findCachedView call
    * creates it.
    */
   private HashMap viewCache;

   @Override
   protected int getLayoutId() {
      return R.layout.activity_change_language;
   }

   @Override
   protected void initViews() {
      Logger.logError(StringDecoder.decode(""), StringDecoder.decode(""));

      LanguageAdapter adapter = new LanguageAdapter(this);
      // The lookup goes through the cache, so the second findCachedView call a few lines below
      // returns this same instance without searching the layout again.
      RecyclerView mRvList = (RecyclerView)this.findCachedView(R.id.mRvList);
      // Throws before the adapter is set if the layout has no mRvList view.
      Intrinsics.checkNotNullExpressionValue(mRvList, StringDecoder.decode(""));
      mRvList.setAdapter(adapter);
      ((RecyclerView)this.findCachedView(R.id.mRvList)).addItemDecoration(new SpaceItemDecoration(DimensionUtils.dpToPx(10)));

      // Arithmetic loop whose result is never used
      int value = 0;
      for (int step = 0; step <= 6; step++) {
         if (value / 2 == 0)
            value--;
         else
            value++;
      }
   }

   private static native long cjbZU();

   // Looks a view up once and keeps it for later calls
   public View findCachedView(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(id);
      // A failed lookup stores null, and get then returns null again, so a missing id is searched
      // for again on every call instead of staying cached.
      if (view == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   /**
    * The entry list is fixed once the constructor ends, since nothing here adds or removes items,
    * so getItemCount always reports the same size.
    */
   private final class LanguageAdapter extends RecyclerView.Adapter {
      private final Context context;
      private final ArrayList<LanguageItem> languages;

      /**
       * The context is kept only for inflating row layouts in createLanguageViewHolder.
       */
      public LanguageAdapter(Context context) {
         Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));

         this.context = context;
         this.languages = new ArrayList();

         // Each block creates a new LanguageItem before filling it, so the list holds distinct
         // objects, and the order of the add calls is the order of the rows.
         LanguageItem language = new LanguageItem();
         language.setSummary(StringDecoder.decode(""));
         language.setAuthor(StringDecoder.decode(""));
         language.setTitle(StringDecoder.decode(""));
         languages.add(language);

         language = new LanguageItem();
         language.setSummary(StringDecoder.decode(""));
         language.setAuthor(StringDecoder.decode(""));
         language.setTitle(StringDecoder.decode(""));
         languages.add(language);

         language = new LanguageItem();
         language.setSummary(StringDecoder.decode(""));
         language.setAuthor(StringDecoder.decode(""));
         language.setTitle(StringDecoder.decode(""));
         languages.add(language);

         language = new LanguageItem();
         language.setSummary(StringDecoder.decode(""));
         language.setAuthor(StringDecoder.decode(""));
         language.setTitle(StringDecoder.decode(""));
         languages.add(language);

         language = new LanguageItem();
         language.setSummary(StringDecoder.decode(""));
         language.setAuthor(StringDecoder.decode(""));
         language.setTitle(StringDecoder.decode(""));
         languages.add(language);

         language = new LanguageItem();
         language.setSummary(StringDecoder.decode(""));
         language.setAuthor(StringDecoder.decode(""));
         language.setTitle(StringDecoder.decode(""));
         languages.add(language);

         language = new LanguageItem();
         language.setSummary(StringDecoder.decode(""));
         language.setAuthor(StringDecoder.decode(""));
         language.setTitle(StringDecoder.decode(""));
         languages.add(language);

         language = new LanguageItem();
         language.setSummary(StringDecoder.decode(""));
         language.setAuthor(StringDecoder.decode(""));
         language.setTitle(StringDecoder.decode(""));
         languages.add(language);

         language = new LanguageItem();
         language.setSummary(StringDecoder.decode(""));
         language.setAuthor(StringDecoder.decode(""));
         language.setTitle(StringDecoder.decode(""));
         languages.add(language);

         language = new LanguageItem();
         language.setSummary(StringDecoder.decode(""));
         language.setAuthor(StringDecoder.decode(""));
         language.setTitle(StringDecoder.decode(""));
         languages.add(language);

         language = new LanguageItem();
         language.setSummary(StringDecoder.decode(""));
         language.setAuthor(StringDecoder.decode(""));
         language.setTitle(StringDecoder.decode(""));
         languages.add(language);
      }

      @Override
      public void onBindViewHolder(RecyclerView.ViewHolder i, int i1) {
         this.bindLanguageViewHolder((LanguageViewHolder)i, i1);
      }

      @Override
      public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int i) {
         return this.createLanguageViewHolder(group, i);
      }

      public LanguageActivity.LanguageViewHolder createLanguageViewHolder(ViewGroup group, int i) {
         Intrinsics.checkNotNullExpressionValue(group, StringDecoder.decode(""));
         // Passing the parent with attachToRoot false gives the row its layout params, while
         // RecyclerView attaches the view itself.
         View view = LayoutInflater.from(this.context).inflate(R.layout.item_language, group, false);
         Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
         return new LanguageActivity.LanguageViewHolder(view);
      }

      public void bindLanguageViewHolder(LanguageViewHolder holder, int i) {
         if (Logger.debugEnabled) {
            Logger.logDebug(StringDecoder.decode(""));
         }

         Intrinsics.checkNotNullExpressionValue(holder, StringDecoder.decode(""));
         // The position must lie between 0 and size minus 1, otherwise ArrayList.get throws
         // IndexOutOfBoundsException.
         Object item = this.languages.get(i);
         Intrinsics.checkNotNullExpressionValue(item, StringDecoder.decode(""));
         LanguageItem language = (LanguageItem)item;
         TextView nameView = holder.getNameView();
         // For example, author "A", title "B" and summary "C" produce the text "A B C". A null
         // author makes this constructor throw a NullPointerException.
         StringBuilder text = new StringBuilder(language.getAuthor());
         text.append(" ");
         text.append(language.getTitle());
         text.append(" ");
         text.append(language.getSummary());
         nameView.setText(text);
         // Holders are recycled, so each bind sets a new listener that replaces the previous one
         // and captures the item for this position.
         holder.itemView.setOnClickListener((new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
               // The language is saved before the activities are finished, and SplashActivity is
               // started last, once the stack has been cleared.
               LocaleHelper.setLanguage(LanguageActivity.this, language.getSummary());
               ActivityUtils.finishAllActivities();
               ActivityUtils.startActivity(SplashActivity.class);
            }
         }));
         Logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
      }

      @Override
      public int getItemCount() {
         return this.languages.size();
      }
   }

   /**
    * Holds the row's TextView so binding does not search the row layout again each time.
    */
   private static final class LanguageViewHolder extends RecyclerView.ViewHolder {
      private TextView nameView;

      public LanguageViewHolder(View view) {
         super(view);
         Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
         // Throws if item_language has no mTvLanguageName view; the cast below assumes that view
         // is a TextView.
         View nameText = view.findViewById(R.id.mTvLanguageName);
         Intrinsics.checkNotNullExpressionValue(nameText, StringDecoder.decode(""));
         this.nameView = (TextView)nameText;
      }

      public final TextView getNameView() {
         return this.nameView;
      }
   }
}
