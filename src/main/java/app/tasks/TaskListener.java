package app.tasks;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Listens to every outcome of a task: success, failure and cancellation.
 */
public interface TaskListener<T> extends OnSuccessListener<T>, OnFailureListener, OnCanceledListener {
}
