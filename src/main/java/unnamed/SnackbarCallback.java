package unnamed;

/**
 * What SnackbarManager asks of a snackbar it queues: to show itself, and to hide for one of
 * Snackbar.Callback's events (DISMISS_EVENT_TIMEOUT, DISMISS_EVENT_CONSECUTIVE).
 */
public interface SnackbarCallback {
  void show();

  void dismiss(int event);
}
