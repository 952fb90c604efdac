package app.junk.scan;

import com.dalvevan.main.StringDecoder;

public final class ResourceStrings {

   public static final String lookupString01 = StringDecoder.decode("");
   public static final String lookupString02 = StringDecoder.decode("");
   public static final String lookupString03 = StringDecoder.decode("");
   public static final String lookupString04 = StringDecoder.decode("");
   public static final String lookupString05 = StringDecoder.decode("");
   public static final String lookupString06 = StringDecoder.decode("");
   public static final String lookupString07 = StringDecoder.decode("");
   public static final String lookupString08 = StringDecoder.decode("");
   public static final String lookupString09 = StringDecoder.decode("");
   public static final String lookupString10 = StringDecoder.decode("");

   public static final String lookupString11 = StringDecoder.decode("");
   public static final String lookupString12 = StringDecoder.decode("");
   public static final String lookupString13 = StringDecoder.decode("");
   public static final String lookupString14 = StringDecoder.decode("");
   public static final String lookupString15 = StringDecoder.decode("");
   public static final String lookupString16 = StringDecoder.decode("");
   public static final String lookupString17 = StringDecoder.decode("");
   public static final String lookupString18 = StringDecoder.decode("");
   public static final String lookupString19 = StringDecoder.decode("");
   public static final String lookupString20 = StringDecoder.decode("");

   public static final String lookupString21 = StringDecoder.decode("");
   public static final String lookupString22 = StringDecoder.decode("");
   public static final String lookupString23 = StringDecoder.decode("");
   public static final String lookupString24 = StringDecoder.decode("");
   public static final String lookupString25 = StringDecoder.decode("");
   public static final String lookupString26 = StringDecoder.decode("");
   public static final String lookupString27 = StringDecoder.decode("");
   public static final String lookupString28 = StringDecoder.decode("");
   public static final String lookupString29 = StringDecoder.decode("");
   public static final String lookupString30 = StringDecoder.decode("");

   public static final String lookupString31 = StringDecoder.decode("");
   public static final String lookupString32 = StringDecoder.decode("");
   public static final String lookupString33 = StringDecoder.decode("");
   public static final String lookupString34 = StringDecoder.decode("");
   public static final String lookupString35 = StringDecoder.decode("");
   public static final String lookupString36 = StringDecoder.decode("");
   public static final String lookupString37 = StringDecoder.decode("");
   public static final String lookupString38 = StringDecoder.decode("");
   public static final String lookupString39 = StringDecoder.decode("");
   public static final String lookupString40 = StringDecoder.decode("");

   public static final String lookupString41 = StringDecoder.decode("");
   public static final String lookupString42 = StringDecoder.decode("");
   public static final String lookupString43 = StringDecoder.decode("");
   public static final String lookupString44 = StringDecoder.decode("");
   public static final String lookupString45 = StringDecoder.decode("");
   public static final String lookupString46 = StringDecoder.decode("");
   public static final String lookupString47 = StringDecoder.decode("");
   public static final String lookupString48 = StringDecoder.decode("");
   public static final String lookupString49 = StringDecoder.decode("");
   public static final String lookupString50 = StringDecoder.decode("");

   public static final String lookupString51 = StringDecoder.decode("");
   public static final String lookupString52 = StringDecoder.decode("");
   public static final String lookupString53 = StringDecoder.decode("");
   public static final String lookupString54 = StringDecoder.decode("");
   public static final String lookupString55 = StringDecoder.decode("");
   public static final String lookupString56 = StringDecoder.decode("");
   public static final String lookupString57 = StringDecoder.decode("");
   public static final String lookupString58 = StringDecoder.decode("");
   public static final String lookupString59 = StringDecoder.decode("");
   public static final String lookupString60 = StringDecoder.decode("");

   public static final String lookupString61 = StringDecoder.decode("");
   public static final String lookupString62 = StringDecoder.decode("");

   public static final ResourceStrings INSTANCE = new ResourceStrings();

   public final String getPrimaryValue() {
      return ResourceStrings.primaryValue;
   }

   public final String getSecondaryValue() {
      return ResourceStrings.secondaryValue;
   }

   private static String primaryValue = StringDecoder.decode("");

   private static String secondaryValue = StringDecoder.decode("");

   private ResourceStrings() {
   
   }
}
