/*
 * An abstract unit of work; a subclass puts its whole step in execute.
 */
package ixtetec;

/**
 * One step that runs when execute is called.
 */
public abstract class BaseTask {
    public abstract void execute();
}
