/*
 * Receives boolean state and result notifications, with or without a message, and failures with
 * text.
 */
package unnamed;

public interface StateListener{
  void notifyState(boolean state);
  void notifyStateMessage(boolean state,String message);
  void notifyResult(boolean state);
  void notifyResultMessage(boolean state,String message);
  void notifyFailure(boolean state,String failureMsg);
}
