package ixtetec;

import android.content.Context;

import app.apiclient.ApiClient;

import client.ClientImpl;

public class ClientFactory {

    /**
     * Creates a new client.
     *
     * @param context The context.
     * @param type The client type.
     * @return The created client.
     */
    public static ApiClient createClient(Context context, ClientType type) {
        // Every call builds a new ClientImpl; nothing is cached or shared.
        return new ClientImpl(context, type);
    }

    /**
     * Creates the default client.
     *
     * @param context The context.
     * @return The created client.
     */
    public static ApiClient createDefaultClient(Context context) {
        return createClient(context, ClientType.DEFAULT);
    }
}
