/*
 * Redirects any address to one server named by a system property.
 */
package com.bravotra.domain;

/**
 * The one setting that points every backend host of the app and the effects module at another
 * server, such as the backend stand-in on this machine: the system property "brainpix.backend",
 * for example http://127.0.0.1:8080. Unset, each address keeps the host the code names.
 */
public final class BackendHost {

    private BackendHost() {
    }

    /**
     * The address to use for url: its scheme and host replaced by the setting, its path and query kept.
     */
    public static String url(String url) {
        String backend = System.getProperty("brainpix.backend");
        if (backend == null || backend.isEmpty() || url == null) {
            return url;
        }
        int host = url.indexOf("://");
        int path = url.indexOf('/', host < 0 ? 0 : host + 3);
        return backend + (path < 0 ? "" : url.substring(path));
    }
}
