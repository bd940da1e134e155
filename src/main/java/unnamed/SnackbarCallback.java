package unnamed;

/**
 * What SnackbarManager asks of a snackbar it queues: to show itself, and to hide for an event
 * (2 timed out, 4 replaced by another).
 */
public interface SnackbarCallback {
  void show();

  void dismiss(int event);
}
