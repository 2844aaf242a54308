// Stand-in for JPush (cn.jpush.android): a custom (in-app) message as the receiver gets it.
package cn.jpush.android.api;

public class CustomMessage {
}
