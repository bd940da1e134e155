/*
 * Handler callback that sends timeout messages, which use what code 0 and carry a CallbackRecord,
 * to the snackbar manager; it returns false for any other message.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

 class MessageCallback implements Handler.Callback {
  final SnackbarManager manager;

  MessageCallback(SnackbarManager manager) {
    this.manager = manager;
  }

  @Override
  public boolean handleMessage(Message message) {
    switch (message.what) {
      // Timeout message
      case 0:
        manager.handleTimeout((CallbackRecord) message.obj);
        return true;
    }
    return false;
  }
}
