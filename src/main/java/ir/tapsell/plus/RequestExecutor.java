/*
 * Four methods: a config getter, an enabled flag, and two calls returning hz1.
 */
package ir.tapsell.plus;

public interface RequestExecutor {
    q20 getConfig();
    boolean isEnabled();
    hz1 execute(gp1 request, ct0 listener);
    hz1 executeWithRetry(fz1 request, ev0 options, ct0 listener);
}
