package app.exception;

import runtime.platform.ExceptionHandlerBase;
import runtime.util.checks.ArgumentChecks;

public class SuppressedExceptionHandler extends ExceptionHandlerBase {
   @Override
   public void addSuppressed(Throwable cause, Throwable exception) {
      ArgumentChecks.checkParameterNotNull(cause, "cause");
      ArgumentChecks.checkParameterNotNull(exception, "exception");
      
      cause.addSuppressed(exception);
   }
}
