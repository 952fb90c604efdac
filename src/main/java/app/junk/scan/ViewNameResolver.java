package app.junk.scan;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import java.util.HashMap;

class ViewNameResolver {
   private static HashMap<String, String> fullNames = new HashMap();

   static {
      registerViewClass(View.class);
      registerViewClass(ViewGroup.class);
      registerViewClass(ViewStub.class);
   }

   static String lookupFullName(String name) {
      String fullName = fullNames.get(name);
      return TextUtils.isEmpty(fullName) ? null : fullName;
   }

   private static void registerViewClass(Class clazz) {
      fullNames.put(clazz.getSimpleName(), clazz.getName());
   }
}
