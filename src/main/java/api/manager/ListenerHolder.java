/*
 * Empty abstract type parameterised by a client type and a listener type.
 */
package api.manager;

import com.google.android.gms.common.api.Api;

public abstract class ListenerHolder<A extends Api.AnyClient, L> {
}
