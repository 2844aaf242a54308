/*
 * Names five backpressure strategies as plain constants, with no values or behavior.
 */
package unnamed;

/**
 * 背压策略
 */
public enum BackpressureStrategy {

    MISSING,

    ERROR,

    BUFFER,

    DROP,

    LATEST
}
