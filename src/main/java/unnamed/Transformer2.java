/*
 * Maps one upstream value to a downstream value through a single apply method.
 */
package unnamed;

/**
 * 订阅之间的转换
 *
 */
public interface Transformer2<Upstream, Downstream> {
    Downstream apply(Upstream upstream);
}
