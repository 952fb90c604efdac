/*
 * Declares a single abstract execute step for subclasses to implement.
 */
package com.lorlebex.sdk.task;

public abstract class BaseTask {
    public abstract void execute();
}
