package app.junk.scan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.LayoutInflater.Factory;
import android.view.LayoutInflater.Factory2;

import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.main.StringDecoder;
import com.mobile.common.app.AppContextHolder;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class InflaterFactoryInstaller {
   public static LayoutInflater installFactory(Context context, ClassLoader classLoader) {
      Logger.logInfo(
         StringDecoder.decode(""),
         StringDecoder.decode("")
      );

      LayoutInflater inflater = context.getSystemService(LayoutInflater.class);
      if (inflater == null) {
         throw new AssertionError(StringDecoder.decode(""));
      }

      Factory2 existingFactory2 = inflater.getFactory2();
      Factory existingFactory = inflater.getFactory();

      if (hasForeignFactory2(existingFactory2)) {
         ClassLoaderViewFactory wrapper = new ClassLoaderViewFactory(existingFactory2, classLoader);
         setFactory2Field(inflater, wrapper);
      } else if (shouldWrapFactory(existingFactory)) {
         ClassLoaderViewFactory wrapper = new ClassLoaderViewFactory(existingFactory, classLoader);
         setFactoryField(inflater, wrapper);
      }

      try {
         ArrayList diagnostics = new ArrayList<>(3);
         diagnostics.add(StringDecoder.decode(""));
         diagnostics.add(StringDecoder.decode(""));
         diagnostics.add(StringDecoder.decode(""));

         int size = diagnostics.size();
         if (size == 0) return null;

         for (int i = 0; i < size; i++) {
            String entry = "" + diagnostics.get(i);
            Logger.logInfo(entry);
         }

         return inflater;
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   private static boolean shouldWrapFactory(Factory existingFactory) {
      ArrayList test = new ArrayList<>(5);
      for (int i = 0; i < 5; i++) {
         if (i % 2 == 0) {
            test.add(StringDecoder.decode("") + i);
         }
      }
      boolean isEmpty = test.isEmpty();

      // a missing factory is wrapped as well; only an already installed wrapper is skipped
      boolean shouldWrap = !(isEmpty || (existingFactory != null && existingFactory instanceof ClassLoaderViewFactory));

      Context context = AppContextHolder.Companion.getContext();
      return context != null && shouldWrap;
   }

   private static boolean hasForeignFactory2(Factory2 existingFactory2) {
      return existingFactory2 != null && !(existingFactory2 instanceof ClassLoaderViewFactory);
   }

   private static void setFactoryField(LayoutInflater inflater, ClassLoaderViewFactory wrapper) {
      Logger.logVerbose(
         StringDecoder.decode(""),
         StringDecoder.decode("")
      );

      // the inflater's factory field is private, so it is replaced by reflection
      try {
         Field mFactoryField = LayoutInflater.class.getDeclaredField(StringDecoder.decode(""));
         mFactoryField.setAccessible(true);
         mFactoryField.set(inflater, wrapper);
      } catch (NoSuchFieldException e) {
         e.printStackTrace();
      } catch (IllegalAccessException e) {
         e.printStackTrace();
      }

      Logger.logDebug(
         StringDecoder.decode(""),
         StringDecoder.decode("")
      );
   }

   private static void setFactory2Field(LayoutInflater inflater, ClassLoaderViewFactory wrapper) {
      if (Logger.debugEnabled) {
         Logger.logWarning(StringDecoder.decode(""));
      }

      try {
         Field mFactory2Field = LayoutInflater.class.getDeclaredField(StringDecoder.decode(""));
         mFactory2Field.setAccessible(true);
         mFactory2Field.set(inflater, wrapper);
      } catch (NoSuchFieldException e) {
         e.printStackTrace();
      } catch (IllegalAccessException e) {
         e.printStackTrace();
      }

      Logger.logInfo(
         StringDecoder.decode(""),
         StringDecoder.decode("")
      );
   }
}
