package app.junk.scan;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater.Factory;
import android.view.LayoutInflater.Factory2;
import android.view.View;

import com.dalvevan.cleaner.utils.Logger;
import com.dalvevan.main.StringDecoder;
import com.mobile.common.app.AppContextHolder;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class ClassLoaderViewFactory implements Factory, Factory2 {
   private Factory2 factory2Delegate;
   private Factory factoryDelegate;
   private ClassLoader classLoader;

   public ClassLoaderViewFactory(Factory factory, ClassLoader classLoader) {
      if (classLoader == null) {
         throw new IllegalArgumentException(StringDecoder.decode(""));
      } else {
         this.factoryDelegate = factory;
         this.classLoader = classLoader;
      }
   }

   public ClassLoaderViewFactory(Factory2 factory, ClassLoader classLoader) {
      if (classLoader == null) {
         throw new IllegalArgumentException(StringDecoder.decode(""));
      } else {
         this.factory2Delegate = factory;
         this.classLoader = classLoader;
      }
   }

   @Override
   public View onCreateView(String name, Context context, AttributeSet attrs) {
      Logger.logInfo(
         StringDecoder.decode(""),
         StringDecoder.decode("")
      );

      View view = null;
      String className = name;

      if ((name.contains(StringDecoder.decode("")) || !TextUtils.isEmpty(className = this.resolveClassName(name)))) {
         view = this.createViewInstance(className, context, attrs);
      }
      if (view == null && this.factoryDelegate != null && !(this.factoryDelegate instanceof ClassLoaderViewFactory)) {
         view = this.factoryDelegate.onCreateView(name, context, attrs);
      }

      if (TextUtils.isEmpty(StringDecoder.decode(""))) {
         String check = String.valueOf(System.currentTimeMillis());
         if (TextUtils.isEmpty(check)) {
            return null;
         }
      }

      return view;
   }

   @Override
   public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
      Logger.logVerbose(
         StringDecoder.decode(""),
         StringDecoder.decode("")
      );

      View view = null;
      String className = name;

      if ((name.contains(StringDecoder.decode("")) || !TextUtils.isEmpty(className = this.resolveClassName(name)))) {
         view = this.createViewInstance(className, context, attrs);
      }
      if (view == null && this.factory2Delegate != null && !(this.factory2Delegate instanceof ClassLoaderViewFactory)) {
         view = this.factory2Delegate.onCreateView(parent, name, context, attrs);
      }

      Logger.logVerbose(
         StringDecoder.decode(""),
         StringDecoder.decode("")
      );

      return view;
   }

   private String resolveClassName(String name) {
      String className = ViewNameResolver.lookupFullName(name);
      return className;
   }

   private View createViewInstance(String name, Context context, AttributeSet attrs) {
 
      View view = null;
      
      Context appContext = AppContextHolder.Companion.getContext();
      if(appContext != null) {
         try {
            Class clazz = this.classLoader.loadClass(name);
            Constructor constructor = clazz.getConstructor(Context.class, AttributeSet.class);
            view = (View) constructor.newInstance(context, attrs);
         } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InstantiationException | InvocationTargetException e) {
            // view stays null so the delegate factory can create it
         }
      }

      Logger.logInfo(
         StringDecoder.decode(""),
         StringDecoder.decode("")
      );

      return view;
   }
}
