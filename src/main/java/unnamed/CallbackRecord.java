/*
 * Holds a snackbar callback only through a weak reference, together with its duration code, so a
 * queued record never keeps the callback alive.
 */
package unnamed;

import java.lang.ref.WeakReference;

 class CallbackRecord {
  final WeakReference<SnackbarCallback> callbackRef;
  int duration;

  CallbackRecord(int duration, SnackbarCallback callback) {
    this.callbackRef = new WeakReference<>(callback);
    this.duration = duration;
  }

  /**
   * Identity check, so a null callback, or one that has been garbage collected, never matches.
   */
  boolean matches(SnackbarCallback callback) {
    return (callback != null && callbackRef.get() == callback);
  }
}
