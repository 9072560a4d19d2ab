package api.manager;

import android.os.RemoteException;

import app.tasks.TaskCompletionSource;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RemoteCall;

import com.google.android.gms.common.internal.Preconditions;

/**
 * An API method call that is executed on a client. A call may require
 * specific {@link Feature}s to be available.
 *
 * @param <A> The type of the client.
 * @param <ResultT> The result type of the call.
 **/
public abstract class ApiCall<A extends Api.AnyClient, ResultT> {

  public final Feature[] features;
  public final boolean autoResolve;
  public final int version;

  /**
   * Creates an ApiCall; auto-resolve is only enabled when features are given.
   */
  public ApiCall(Feature[] features, boolean autoResolve, int version) {
    this.features = features;
    // A null feature list forces autoResolve to false. For example, features null with autoResolve
    // true gives false.
    this.autoResolve = features != null && autoResolve;
    this.version = version;
  }

  /** Creates a builder for a {@code ApiCall}. */
  public static <A extends Api.AnyClient, ResultT> Builder<A, ResultT> newBuilder() {
    return new Builder<A, ResultT>();
  }

  /**
   * Returns the stored array itself, so changes to it affect this call.
   */
  public final Feature[] getFeatures() {
    return features;
  }

  /**
   * Returns whether auto-resolve is enabled for this call.
   */
  public boolean isResolvable() {
    return autoResolve;
  }

  /**
   * Executes the call on the client and resolves the task source.
   *
   * @param client the client of the API
   * @param taskSource the TaskSource to resolve
   *
   * @throws RemoteException if the exception is received from the service.
   */
  public abstract void doExecute(A client, TaskCompletionSource<ResultT> taskSource)
      throws RemoteException;

  public final int getVersion() {
    return version;
  }
  
  /**
   * builder for {@code ApiCall}.
   *
   * @param <A> The type of the API client.
   * @param <ResultT> The result type of the call.
   */
  public static class Builder<A extends Api.AnyClient, ResultT> {
    public Feature[] features;
    public RemoteCall<A, TaskCompletionSource<ResultT>> remoteCall;
    /**
     * Defaults: autoResolve true and version 0. Features stay null until set, which turns
     * auto-resolve off in the built call.
     */
    public boolean autoResolve = true;
    public int version = 0;

    /**
     * Instances come only from ApiCall.newBuilder().
     */
    private Builder() {}

    public static RemoteCall getRemoteCall(Builder builder) {
      return builder.remoteCall;
    }
    
    /** Sets the client version. */
    public Builder<A, ResultT> setVersion(int version) {
      this.version = version;
      return this;
    }

    /** Sets the required features for the API call. */
    public Builder<A, ResultT> setFeatures(Feature... features) {
      // Calling with no arguments stores an empty, non-null array, so auto-resolve keeps its set
      // value.
      this.features = features;
      return this;
    }

    /**
     * Sets the callback that executes the call.
     */
    public Builder<A, ResultT> setRemoteCall(RemoteCall<A, TaskCompletionSource<ResultT>> remoteCall){
      this.remoteCall = remoteCall;
      return this;
    }

    /**
     * Sets the auto-resolve flag; {@code true} by default.
     */
    public Builder<A, ResultT> setAutoResolve(boolean autoResolve) {
      this.autoResolve = autoResolve;
      return this;
    }

    /**
     * Constructs an instance of {@code ApiCall<A, ResultT>} with the parameters of this
     * builder.
     */
    public ApiCall<A, ResultT> build() {
      // remoteCall is the only required setting; build fails the argument check without it.
      Preconditions.checkArgument(remoteCall != null, "execute parameter required");
      // The builder itself is passed along with the copied settings.
      return new BuiltApiCall(this, features, autoResolve, version);
    }
  }
}
