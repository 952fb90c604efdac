package app.factory;

import runtime.component.ComponentType;
import runtime.component.impl.DefaultComponent;
import app.exception.SuppressedExceptionHandler;

public class DefaultInstanceFactory extends SuppressedExceptionHandler {
   @Override
   public ComponentType createInstance() {
      return (ComponentType) new DefaultComponent();
   }
}
