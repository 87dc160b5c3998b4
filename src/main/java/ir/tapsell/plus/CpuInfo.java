/*
 * Caches the JVM's available processor count once, at class initialization.
 */
package ir.tapsell.plus;

public abstract class CpuInfo
{
    public static final int processorCount;
    
    static {
        processorCount = Runtime.getRuntime().availableProcessors();
    }
}
