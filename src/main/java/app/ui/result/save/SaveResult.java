package app.ui.result.save;

/**
 * The outcome of a save: success, or the message that tells why it was refused.
 */
public class SaveResult {

  private final boolean success;
  private final String message;

  private SaveResult(boolean success, String message) {
    this.success = success;
    this.message = message;
  }

  public static SaveResult success() {
    return new SaveResult(true, null);
  }

  public static SaveResult failure(String message) {
    return new SaveResult(false, message);
  }

  public boolean isSuccess() {
    return success;
  }

  public String getMessage() {
    return message;
  }
}
