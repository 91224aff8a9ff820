// Stand-in for a Google Play services client, which cannot be had here. It does not reach any
// service: h only records what it was asked for.
package com.google.android.gms.common.internal;

import java.util.Set;

import app.crypto.ListenerWrapper;

public class a_2 {
    /** The scopes to ask the remote service for. */
    public Set x;
    /** Wraps the failure listener, or is null. */
    public ListenerWrapper o;

    public int requestCount;
    public Object requestedAccessor;
    public Set requestedScopes;

    /** Asks for the remote service with these scopes; the stand-in records the request. */
    public void h(Object accessor, Set scopes) {
        requestCount++;
        requestedAccessor = accessor;
        requestedScopes = scopes;
    }
}
