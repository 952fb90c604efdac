package app.factory;

import kotlin.random.Random;
import kotlin.random.jdk8.PlatformThreadLocalRandom;
import app.exception.SuppressedExceptionHandler;

public class DefaultInstanceFactory extends SuppressedExceptionHandler {
   @Override
   public Random defaultPlatformRandom() {
      return new PlatformThreadLocalRandom();
   }
}
