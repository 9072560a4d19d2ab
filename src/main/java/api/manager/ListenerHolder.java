package api.manager;

/**
 * Declares no members; only its two type parameters carry information.
 */
public abstract class ListenerHolder<A extends com.google.android.gms.common.api.u3b4u6e15Bu6ef_2.u3b2Qu6d8u6efubau6fb_2, L> {
}
