/*
 * Stand-in for the Shuzilm device-identity SDK's callback (cn.shuzilm.core, not served by any
 * registry): receives the id the SDK looked up.
 */
package cn.shuzilm.core;

public interface Listener {

    void handler(String id);
}
