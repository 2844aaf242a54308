// Stand-in for JsBridge (com.github.lzyzsd.jsbridge): handles a message the page sends to a registered handler name;
// the answer goes back through the given function.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
