package com.franmontiel.persistentcookiejar;

import okhttp3.CookieJar;

/**
 * Stands in for PersistentCookieJar's ClearableCookieJar (the library is not served).
 */
public interface ClearableCookieJar extends CookieJar {

    /** Drops the session cookies, keeping the persisted ones. */
    void clearSession();
}
