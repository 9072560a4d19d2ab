/*
 * Declares an empty public class with no members.
 */
package app.tasks;

public class Tasks {
}
