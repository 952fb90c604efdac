package app.junk.scan;

public class RuntimeFlags {
   public static boolean settingA01 = true;
   public static long settingA02;
   public static long settingA03;
   public static boolean settingA04 = true;
   public static long settingA05;
   public static boolean settingA06 = true;
   public static boolean settingA07 = false;
   public static boolean settingA08 = false;
   public static volatile boolean settingA09 = false;
   public static boolean settingA10 = false;
   public static boolean settingA11 = true;
   public static long settingA12;
   public static int settingA13;
   public static long settingA14;
   public static int settingA15;
   public static int settingA16;
   public static long settingA17;
   public static int settingA18 = 0;
}
