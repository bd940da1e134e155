package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.design.widget.Snackbar;

/**
 * Shows one snackbar at a time, with at most one pending. A newer request replaces the pending
 * one. All state changes happen under lock.
 */
public class SnackbarManager {

  private static SnackbarManager instance;

  private final Object lock;
  private final Handler handler;

  private CallbackRecord current;
  private CallbackRecord next;

  public static SnackbarManager getInstance() {
    if (instance == null) {
      instance = new SnackbarManager();
    }
    return instance;
  }

  private SnackbarManager() {
    lock = new Object();
    // Timeouts are posted to the main looper, so dismissal by timeout runs on the UI thread.
    handler = new Handler(Looper.getMainLooper(), new MessageCallback(this));
  }

  public void show(int duration, SnackbarCallback callback) {
    synchronized (lock) {
      if (isCurrent(callback)) {
        // Means that the callback is already being shown. We'll just update the duration
        current.duration = duration;

        // If this is the Snackbar currently being shown, remove the old timeouts and
        // reschedule
        handler.removeCallbacksAndMessages(current);
        scheduleTimeout(current);
        return;
      } else if (matchesNext(callback)) {
        next.duration = duration;
      } else {
        // Else, we need to create a new record and queue it
        next = new CallbackRecord(duration, callback);
      }

      if (current != null && notifyCallback(current, Snackbar.Callback.DISMISS_EVENT_CONSECUTIVE)) {
        // Means that we're already showing a Snackbar. Return and wait for the current
        // Snackbar to dismiss
        return;
      }

      // Else, we need to reset current and show the queued Snackbar
      current = null;
      // Also reached when the current callback has been collected, so the queue never stalls
      // behind a snackbar that is gone.
      showNext();
    }
  }

  public void dismiss(SnackbarCallback callback, int event) {
    synchronized (lock) {
      if (isCurrent(callback)) {
        notifyCallback(current, event);
      } else if (matchesNext(callback)) {
        notifyCallback(next, event);
      }
    }
  }

  /**
   * The snackbar must report here once hidden. Otherwise the pending one is never shown.
   */
  public void onDismissed(SnackbarCallback callback) {
    synchronized (lock) {
      if (isCurrent(callback)) {
        // If the callback is from a Snackbar currently show, remove it and show a
        // new one
        current = null;
        if (next != null) {
          showNext();
        }
      }
    }
  }

  public void restartTimeout(SnackbarCallback callback) {
    synchronized (lock) {
      if (isCurrent(callback)) {
        scheduleTimeout(current);
      }
    }
  }

  /**
   * Cancels the timeout by the record token. Resuming later restarts the full duration, not the
   * remainder.
   */
  public void pauseTimeout(SnackbarCallback callback) {
    synchronized (lock) {
      if (isCurrent(callback)) {
        handler.removeCallbacksAndMessages(current);
      }
    }
  }

  public void resumeTimeout(SnackbarCallback callback) {
    synchronized (lock) {
      if (isCurrent(callback)) {
        scheduleTimeout(current);
      }
    }
  }

  public boolean isCurrent(SnackbarCallback callback) {
    synchronized (lock) {
      return matchesCurrent(callback);
    }
  }

  public boolean isCurrentOrNext(SnackbarCallback callback) {
    synchronized (lock) {
      return matchesCurrent(callback) || matchesNext(callback);
    }
  }

  private void showNext() {
    if (next != null) {
      current = next;
      next = null;

      // Records hold callbacks weakly. A collected callback is dropped without being shown.
      final SnackbarCallback callback = current.callbackRef.get();
      if (callback != null) {
        callback.show();
      } else {
        // The callback doesn't exist any more, clear the record
        current = null;
      }
    }
  }

  private boolean notifyCallback(CallbackRecord record, int event) {
    final SnackbarCallback callback = record.callbackRef.get();
    if (callback != null) {
      callback.dismiss(event);
      return true;
    }
    return false;
  }

  private boolean matchesCurrent(SnackbarCallback callback) {
    return (current != null && current.matches(callback));
  }

  private boolean matchesNext(SnackbarCallback callback) {
    return (next != null && next.matches(callback));
  }

  /**
   * Snackbar's duration codes: LENGTH_INDEFINITE never times out, LENGTH_SHORT gives 1500 ms,
   * and a positive value is taken as milliseconds. Anything else, such as LENGTH_LONG, gives
   * 2750 ms.
   */
  private void scheduleTimeout(CallbackRecord r) {
    if (r.duration == Snackbar.LENGTH_INDEFINITE) {
      // If we're set to indefinite, we don't want to set a timeout
      return;
    }

    int durationMs = 2750;
    if (r.duration > 0) {
      durationMs = r.duration;
    } else if (r.duration == Snackbar.LENGTH_SHORT) {
      // Short duration
      durationMs = 1500;
    }
    // Any earlier timeout for this record is removed first, so only one is ever pending.
    handler.removeCallbacksAndMessages(r);
    handler.sendMessageDelayed(Message.obtain(handler, 0, r), durationMs);
  }

  void handleTimeout(CallbackRecord record) {
    synchronized (lock) {
      // A timeout for a record that is neither current nor next is stale and ignored.
      if (current == record || next == record) {
        notifyCallback(record, Snackbar.Callback.DISMISS_EVENT_TIMEOUT);
      }
    }
  }
}
