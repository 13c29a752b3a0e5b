package com.melbevex.cloudoa.contacts;

import com.melbevex.cloudoa.server.SignIn;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;

/** What the contacts tests share beside SignIn: a wait that fails the test when it times out. */
public class Session {

    /** {@link SignIn#await}, then the condition must hold. */
    public static void waitFor(BooleanSupplier c) throws InterruptedException {
        SignIn.await(c);
        assertTrue("timed out", c.getAsBoolean());
    }
}
