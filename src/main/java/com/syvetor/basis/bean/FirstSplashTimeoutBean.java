package com.syvetor.basis.bean;

/** The first splash ad's time-out (seconds) for one user group, as the server config lists them. */
public class FirstSplashTimeoutBean {
    /**
     * Boxed, so either may be null when the config leaves it out, and unboxing then throws.
     */
    public Integer userGroup;
    public Integer timeout;
}
